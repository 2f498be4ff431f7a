// Stand-in for Minecraft's KeyMapping: only what Jalvabex calls.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.network.chat.Component;

public class KeyMapping {
    private static final Map<InputConstants.Key, List<KeyMapping>> BY_KEY = new HashMap<>();
    private final String name;
    private final String category;
    private final InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) { this(name, InputConstants.Type.KEYSYM, keyCode, category); }

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.key = type.m_84895_(keyCode);
        BY_KEY.computeIfAbsent(key, k -> new ArrayList<>()).add(this);
    }

    public KeyMapping(String name, net.minecraftforge.client.settings.IKeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        // The conflict context is dropped, so every mapping on a key reacts, unlike Forge, which
        // lets only mappings whose context is active respond.
        this(name, type, keyCode, category);
    }

    public static void m_90835_(InputConstants.Key key) {
        for (KeyMapping m : BY_KEY.getOrDefault(key, List.of())) m.clickCount++;
    }

    public static void m_90837_(InputConstants.Key key, boolean down) {
        for (KeyMapping m : BY_KEY.getOrDefault(key, List.of())) m.isDown = down;
    }

    public InputConstants.Key getKey() { return key; }

    public boolean m_90857_() { return isDown; }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public Component m_90863_() { return key.m_84875_(); }

    @Override public String toString() { return name + " (" + category + ")"; }
}
