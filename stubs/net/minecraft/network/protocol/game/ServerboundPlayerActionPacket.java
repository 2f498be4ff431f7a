// Stand-in for Minecraft's ServerboundPlayerActionPacket: only the release of a held use, which the stand-in client's game mode sends.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.Packet;

public class ServerboundPlayerActionPacket implements Packet<ServerGamePacketListener> {
    private final Action action;

    public ServerboundPlayerActionPacket(Action action, BlockPos pos, Direction direction) { this.action = action; }

    public Action m_134285_() { return action; }

    public enum Action { RELEASE_USE_ITEM }
}
