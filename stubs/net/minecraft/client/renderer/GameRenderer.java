// Stand-in for Minecraft's GameRenderer: only what Jalvabex calls.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera mainCamera = new Camera();

    public Camera m_109153_() { return mainCamera; }

    /**
     * Null here; Minecraft's returns the loaded shader.
     */
    public static ShaderInstance m_172811_() { return null; }

    public static ShaderInstance m_172817_() { return null; }

    public static ShaderInstance m_172820_() { return null; }
}
