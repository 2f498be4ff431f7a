// Stand-in for Minecraft's ServerboundInteractPacket: only the attack, which the stand-in client's game mode sends.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class ServerboundInteractPacket implements Packet<ServerGamePacketListener> {
    private final int entityId;

    private ServerboundInteractPacket(int entityId) { this.entityId = entityId; }

    /** The player attacks the entity. */
    public static ServerboundInteractPacket m_179605_(Entity entity, boolean sneaking) { return new ServerboundInteractPacket(entity.m_19879_()); }

    public Entity m_179603_(ServerLevel level) { return level.m_6815_(entityId); }
}
