// Stand-in for the Bukkit API (1.6.2): one burst of a firework.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
    public enum Type { BALL, BALL_LARGE }

    private final Type type;
    private final List<Color> colors;

    private FireworkEffect(Type type, List<Color> colors) {
        this.type = type;
        this.colors = colors;
    }

    public static Builder builder() { return new Builder(); }

    @Override
    public String toString() { return type + " " + colors; }

    public static final class Builder {
        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<Color>();

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public Builder withColor(Color color) {
            colors.add(color);
            return this;
        }

        /**
         * This builds even with no colour added; Bukkit's build throws when there is no colour.
         */
        public FireworkEffect build() {
            return new FireworkEffect(type, new ArrayList<Color>(colors));
        }
    }
}
