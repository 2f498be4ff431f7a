// Stand-in for Mojang's Window: only what Jalvabex calls.
package com.mojang.blaze3d.platform;

public final class Window {
    private final int width;
    private final int height;
    private final int guiScale;

    /**
     * Always the largest fitting scale, unlike Minecraft's GUI-scale option.
     */
    public Window(int width, int height) {
        this.width = width;
        this.height = height;
        int scale = 1;
        while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) scale++;
        this.guiScale = scale;
    }

    public int m_85445_() { return (width + guiScale - 1) / guiScale; }

    public int m_85446_() { return (height + guiScale - 1) / guiScale; }
}
