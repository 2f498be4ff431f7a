// Stand-in for Minecraft's ToastComponent: only what Jalvabex calls.
package net.minecraft.client.gui.components.toasts;

public class ToastComponent {
    /**
     * Clears nothing; Minecraft drops all shown and queued toasts.
     */
    public void m_94919_() {}
}
