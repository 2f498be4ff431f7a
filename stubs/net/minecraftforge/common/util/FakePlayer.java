// Stand-in for Forge's FakePlayer: only what Jalvabex calls.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
    public FakePlayer(ServerLevel level, GameProfile profile) {
        super(level.m_7654_(), level, profile);
    }

    @Override public void m_8119_() {}
    @Override public boolean m_6673_(net.minecraft.world.damagesource.DamageSource source) { return true; }
    @Override public void m_6667_(net.minecraft.world.damagesource.DamageSource source) {}
}
