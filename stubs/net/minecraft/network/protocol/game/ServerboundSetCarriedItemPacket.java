// Stand-in for Minecraft's ServerboundSetCarriedItemPacket: only what Jalvabex calls.
package net.minecraft.network.protocol.game;

public class ServerboundSetCarriedItemPacket {
}
