// Stand-in for the Bukkit API (1.6.2): dye colours with their wool data values.
package org.bukkit;

public enum DyeColor {
    PURPLE(10),
    BLUE(11),
    GREEN(13),
    RED(14);

    private final byte data;

    DyeColor(int data) {
        this.data = (byte) data;
    }

    public byte getData() {
        return data;
    }
}
