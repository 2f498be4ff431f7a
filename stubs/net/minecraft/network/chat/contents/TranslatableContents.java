// Stand-in for Minecraft's TranslatableContents: only what Jalvabex calls.
package net.minecraft.network.chat.contents;

import java.util.Arrays;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, String fallback, Object[] args) { this.key = key; this.args = args; }

    public String m_237508_() { return key; }

    // No language is loaded on this side: the text of a translatable is its key, as the engine's fallback.
    @Override public String text() {
        if (args.length == 0 || !key.contains("%")) return key;
        Object[] a = Arrays.stream(args).map(o -> o instanceof Component c ? c.getString() : o).toArray();
        try { return String.format(key, a); } catch (RuntimeException e) { return key; }
    }
    @Override public boolean equals(Object o) { return o instanceof TranslatableContents t && t.key.equals(key) && Arrays.equals(t.args, args); }
    @Override public int hashCode() { return 31 * key.hashCode() + Arrays.hashCode(args); }
    @Override public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
