// Stand-in for Minecraft's ChatComponent: only what Jalvabex calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;

public class ChatComponent {
    public ChatComponent(Minecraft minecraft) {}

    public void m_93795_(boolean clearSentHistory) {}
}
