// Stand-in for the Bukkit API (1.6.2): an RGB colour.
package org.bukkit;

public final class Color {
    public static final Color BLUE = fromRGB(0x0000FF);
    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public static Color fromRGB(int rgb) { return new Color(rgb); }

    @Override
    public String toString() { return String.format("#%06X", rgb); }
}
