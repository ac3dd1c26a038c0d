// Stand-in for CraftBukkit (1.6.2): a sign and its four lines.
package org.bukkit.craftbukkit.v1_6_R2.block;

import org.bukkit.block.Sign;

public class CraftSign extends CraftBlockState implements Sign {
    public CraftSign(CraftBlock block) {
        super(block);
    }

    public String[] getLines() { return (String[]) block.getTile(new String[] { "", "", "", "" }); }
    public void setLine(int index, String line) { getLines()[index] = line; }
}
