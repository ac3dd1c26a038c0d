// Stand-in for the Bukkit API (1.6.2): a sign block.
package org.bukkit.block;

public interface Sign extends BlockState {
    String[] getLines();
    void setLine(int index, String line);
}
