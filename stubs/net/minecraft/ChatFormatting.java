// Stand-in for Minecraft's ChatFormatting: only what Jalvabex calls.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED('4', 0xAA0000), DARK_PURPLE('5', 0xAA00AA), GOLD('6', 0xFFAA00), GRAY('7', 0xAAAAAA),
    GREEN('a', 0x55FF55), AQUA('b', 0x55FFFF), DARK_AQUA('3', 0x00AAAA), RED('c', 0xFF5555),
    LIGHT_PURPLE('d', 0xFF55FF), YELLOW('e', 0xFFFF55), BOLD('l', -1);

    private final char code;
    private final int color;
    ChatFormatting(char code, int color) { this.code = code; this.color = color; }

    public boolean m_126664_() { return color >= 0; }
    public Integer m_126665_() { return color < 0 ? null : color; }
    @Override public String toString() { return "\u00a7" + code; }
}
