// Stand-in for Minecraft's LerpingBossEvent: only what Jalvabex calls.
package net.minecraft.client.gui.components;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public class LerpingBossEvent extends net.minecraft.world.BossEvent {
    public LerpingBossEvent(UUID id, Component name, float progress, BossBarColor color, BossBarOverlay overlay,
            boolean darkenScreen, boolean bossMusic, boolean worldFog) {
        super(id, name, color, overlay);
        this.f_146638_ = progress;
        this.f_18844_ = darkenScreen;
        this.f_18845_ = bossMusic;
        this.f_18846_ = worldFog;
    }
}
