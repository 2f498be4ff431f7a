// Stand-in for Minecraft's ConnectScreen: only what Jalvabex calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;

public class ConnectScreen extends Screen {
    private ConnectScreen() { super(Component.m_237115_("connect.connecting")); }

    public static void m_278792_(Screen parent, Minecraft minecraft, ServerAddress address, ServerData data, boolean quickPlay) {}
}
