// Stand-in for Minecraft's AbstractClientPlayer: only what Jalvabex calls.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
    private static final ResourceLocation WIDE = new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");
    private static final ResourceLocation SLIM = new ResourceLocation("minecraft", "textures/entity/player/slim/alex.png");

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) { super(level, BlockPos.f_121853_, 0F, profile); }

    /**
     * Ignores the player's own skin, which Minecraft's uses when it has one.
     */
    public ResourceLocation m_108560_() { return "slim".equals(m_108564_()) ? SLIM : WIDE; }

    public String m_108564_() { return (m_20148_().hashCode() & 1) == 1 ? "slim" : "default"; }

    /** The field of view's modifier: 1, as the stand-in widens it for no speed or bow, then as the Forge event leaves it. */
    public float m_108565_() {
        ComputeFovModifierEvent event = new ComputeFovModifierEvent(this, 1F);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getNewFovModifier();
    }
}
