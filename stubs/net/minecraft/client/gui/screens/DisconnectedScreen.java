// Stand-in for Minecraft's DisconnectedScreen: only what Jalvabex calls.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class DisconnectedScreen extends Screen {
    public DisconnectedScreen(Screen parent, Component title, Component reason) {
        // Drops parent and reason; Minecraft shows the reason.
        super(title);
    }
}
