// Stand-in for Minecraft's LocalPlayer: only what Jalvabex calls.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

public class LocalPlayer extends AbstractClientPlayer {
    public final ClientPacketListener f_108617_;
    public final Input f_108618_ = new Input();

    public LocalPlayer(ClientLevel level, GameProfile profile, ClientPacketListener connection) {
        super(level, profile);
        this.f_108617_ = connection;
    }

    /** The movement keys become the input, which Forge's event may change; the player then moves by it, jumping off the ground while jump is held. */
    @Override
    public void m_8107_() {
        Options keys = Minecraft.m_91087_().f_91066_;
        Input in = f_108618_;
        in.f_108568_ = keys.f_92085_.m_90857_();
        in.f_108572_ = keys.f_92089_.m_90857_();
        in.f_108573_ = keys.f_92090_.m_90857_();
        in.f_108567_ = in.f_108568_ ? 1.0F : 0.0F;
        in.f_108566_ = 0.0F;
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(this, in));
        m_20260_(in.f_108573_);
        f_20900_ = in.f_108566_;
        f_20902_ = in.f_108567_;
        if (in.f_108572_ && m_20096_()) m_20334_(m_20184_().f_82479_, 0.42, m_20184_().f_82481_);
        super.m_8107_();
    }
}
