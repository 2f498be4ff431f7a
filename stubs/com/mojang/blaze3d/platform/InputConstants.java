// Stand-in for Mojang's InputConstants: only what Jalvabex calls.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;

public class InputConstants {
    public enum Type {
        KEYSYM("key.keyboard"), MOUSE("key.mouse");

        private final String prefix;
        private final Map<Integer, Key> keys = new HashMap<>();

        Type(String prefix) { this.prefix = prefix; }

        public Key m_84895_(int value) { return keys.computeIfAbsent(value, v -> new Key(this, v, prefix + "." + keyName(this, v))); }

        private static String keyName(Type type, int v) {
            if (type == MOUSE) return v == 0 ? "left" : v == 1 ? "right" : v == 2 ? "middle" : String.valueOf(v + 1);
            if ((v >= 'A' && v <= 'Z') || (v >= '0' && v <= '9')) return String.valueOf(Character.toLowerCase((char) v));
            // Keys other than letters, digits, space, left shift, left control and escape all end
            // in "unknown" in this stub, while the game names many more keys.
            return v == 32 ? "space" : v == 340 ? "left.shift" : v == 341 ? "left.control" : v == 256 ? "escape" : "unknown";
        }
    }

    public static final class Key {
        private final Type type;
        private final int value;
        private final String name;

        Key(Type type, int value, String name) { this.type = type; this.value = value; this.name = name; }

        public Component m_84875_() {
            if (type == Type.KEYSYM && ((value >= 'A' && value <= 'Z') || (value >= '0' && value <= '9')))
                return Component.m_237113_(String.valueOf((char) value));
            return Component.m_237115_(name);
        }

        @Override public String toString() { return name; }
    }
}
