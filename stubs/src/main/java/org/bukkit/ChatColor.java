// Stand-in for the Bukkit API (1.6.2): chat colour and format codes.
package org.bukkit;

public enum ChatColor {
    DARK_GREEN('2'),
    DARK_PURPLE('5'),
    GRAY('7'),
    BLUE('9'),
    GREEN('a'),
    RED('c'),
    BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
