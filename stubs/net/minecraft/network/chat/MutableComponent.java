// Stand-in for Minecraft's MutableComponent: only what Jalvabex calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings;
    private Style style;

    MutableComponent(ComponentContents contents, List<Component> siblings, Style style) { this.contents = contents; this.siblings = siblings; this.style = style; }

    public static MutableComponent m_237204_(ComponentContents contents) { return new MutableComponent(contents, new ArrayList<>(), Style.f_131099_); }

    @Override public ComponentContents m_214077_() { return contents; }
    @Override public List<Component> m_7360_() { return siblings; }
    @Override public Style m_7383_() { return style; }
    @Override public MutableComponent m_6879_() { return new MutableComponent(contents, new ArrayList<>(), Style.f_131099_); }
    @Override public MutableComponent m_6881_() {
        MutableComponent c = new MutableComponent(contents, new ArrayList<>(), style);
        for (Component s : siblings) c.m_7220_(s.m_6881_());
        return c;
    }

    public MutableComponent m_130948_(Style s) { this.style = s.m_131146_(style); return this; }
    public MutableComponent m_7220_(Component c) { siblings.add(c); return this; }
    public MutableComponent m_130940_(ChatFormatting f) { this.style = style.m_131157_(f); return this; }
    public MutableComponent m_130944_(ChatFormatting... fs) { for (ChatFormatting f : fs) m_130940_(f); return this; }

    @Override public boolean equals(Object o) { return o == this || (o instanceof MutableComponent m && contents.equals(m.contents) && style.equals(m.style) && siblings.equals(m.siblings)); }
    @Override public int hashCode() { return contents.hashCode() * 31 + siblings.hashCode(); }
    /**
     * This stub gives only the plain text, where Minecraft prints the contents, style and siblings
     * in a structured form.
     */
    @Override public String toString() { return getString(); }
}
