// Stand-in for Minecraft's Style: only what Jalvabex calls.
package net.minecraft.network.chat;

import java.util.Objects;
import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style f_131099_ = new Style(null, null);
    private final Integer color;
    private final Boolean bold;

    private Style(Integer color, Boolean bold) { this.color = color; this.bold = bold; }

    /**
     * Only color and bold take effect in this stub; Minecraft also applies the other formats, and
     * reset empties the style.
     */
    public Style m_131157_(ChatFormatting f) { return f.m_126664_() ? new Style(f.m_126665_(), bold) : f == ChatFormatting.BOLD ? new Style(color, true) : this; }
    public Style m_131146_(Style parent) { return new Style(color != null ? color : parent.color, bold != null ? bold : parent.bold); }

    @Override public boolean equals(Object o) { return o instanceof Style s && Objects.equals(s.color, color) && Objects.equals(s.bold, bold); }
    @Override public int hashCode() { return Objects.hash(color, bold); }
}
