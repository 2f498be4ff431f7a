// Stand-in for Minecraft's ClientboundEntityEventPacket: only what the launcher's client reads.
package net.minecraft.network.protocol.game;

import javax.annotation.Nullable;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientboundEntityEventPacket implements Packet<ClientGamePacketListener> {
    private final int entityId;
    private final byte eventId;

    public ClientboundEntityEventPacket(Entity entity, byte eventId) {
        this.entityId = entity.m_19879_();
        this.eventId = eventId;
    }

    /** The client's entity of the same id. */
    @Nullable public Entity m_132094_(Level level) { return level.m_6815_(entityId); }
    public byte m_132102_() { return eventId; }
}
