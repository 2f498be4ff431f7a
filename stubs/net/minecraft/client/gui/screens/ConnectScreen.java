// Stand-in for Minecraft's ConnectScreen: only what Jalvabex calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;

/** Shown while the client connects; the launcher, as the network, completes the connection on the next client tick. */
public class ConnectScreen extends Screen {
    public final ServerAddress address;

    private ConnectScreen(ServerAddress address) {
        super(Component.m_237115_("connect.connecting"));
        this.address = address;
    }

    public static void m_278792_(Screen parent, Minecraft minecraft, ServerAddress address, ServerData data, boolean quickPlay) {
        // Parent, data and quickPlay are ignored here, unlike Minecraft.
        minecraft.m_91152_(new ConnectScreen(address));
    }
}
