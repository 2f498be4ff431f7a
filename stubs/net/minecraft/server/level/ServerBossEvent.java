// Stand-in for Minecraft's ServerBossEvent: only what Jalvabex calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBossEventPacket;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;

/** A bar its players' clients show: each is sent the bar when added, again when it changes, and its removal. */
public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(java.util.UUID.randomUUID(), name, color, overlay);
    }

    @Override public void m_142711_(float progress) {
        progress = Mth.m_14036_(progress, 0.0f, 1.0f);
        if (progress == f_146638_) return;
        super.m_142711_(progress);
        changed();
    }

    @Override public void m_6456_(Component name) {
        if (Objects.equals(name, f_18840_)) return;
        super.m_6456_(name);
        changed();
    }

    @Override public void m_6451_(BossBarColor color) {
        if (color == f_18842_) return;
        super.m_6451_(color);
        changed();
    }

    private void changed() {
        if (visible) for (ServerPlayer p : players) p.f_8906_.m_9829_(ClientboundBossEventPacket.m_178639_(this));
    }

    public void m_6543_(ServerPlayer player) {
        if (players.add(player) && visible) player.f_8906_.m_9829_(ClientboundBossEventPacket.m_178639_(this));
    }

    public void m_6539_(ServerPlayer player) {
        if (players.remove(player) && visible) player.f_8906_.m_9829_(ClientboundBossEventPacket.m_178641_(m_18860_()));
    }

    public void m_7706_() { for (ServerPlayer p : new ArrayList<>(players)) m_6539_(p); }
    public Collection<ServerPlayer> m_8324_() { return Collections.unmodifiableCollection(players); }

    public void m_8321_(boolean visible) {
        if (visible == this.visible) return;
        this.visible = visible;
        for (ServerPlayer p : players)
            p.f_8906_.m_9829_(visible ? ClientboundBossEventPacket.m_178639_(this) : ClientboundBossEventPacket.m_178641_(m_18860_()));
    }
}
