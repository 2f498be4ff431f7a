// Stand-in for Minecraft's ClientboundBossEventPacket: a boss bar shown to a player, with what the client draws of it, or taken away.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.BossEvent;

public class ClientboundBossEventPacket implements Packet<ClientGamePacketListener> {
    public final UUID id;
    /** The bar's name, none when the bar is removed. */
    @Nullable public final Component name;
    public final float progress;
    public final BossEvent.BossBarColor color;
    public final BossEvent.BossBarOverlay overlay;

    private ClientboundBossEventPacket(UUID id, @Nullable Component name, float progress, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        this.id = id;
        this.name = name;
        this.progress = progress;
        this.color = color;
        this.overlay = overlay;
    }

    /** The whole bar: the stand-in also sends it for each change, where the game sends only what changed. */
    public static ClientboundBossEventPacket m_178639_(BossEvent bar) {
        return new ClientboundBossEventPacket(bar.m_18860_(), bar.m_18861_(), bar.m_142717_(), bar.m_18862_(), bar.m_18863_());
    }

    public static ClientboundBossEventPacket m_178641_(UUID id) { return new ClientboundBossEventPacket(id, null, 0.0F, null, null); }
}
