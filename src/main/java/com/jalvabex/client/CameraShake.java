/*
 * Keeps one shared shake in static fields: strength, end tick and length. start records it against
 * the client level's game time. onCamera, on each camera-angles event, adds sine and cosine
 * offsets to pitch, yaw and roll that shrink linearly until the end tick, then zeroes intensity.
 */
package com.jalvabex.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Client-side camera-shake state; the effect is applied every frame in the camera-angles event. */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "jalvabex")
public final class CameraShake {

    private static float intensity;
    private static long end;
    private static long length = 1;

    private CameraShake() {}

    public static void start(float strength, int ticks) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;
        // Overlapping shakes keep the stronger intensity, but the newest call alone sets length
        // and end; the floor of 1 keeps the later division nonzero.
        intensity = Math.max(intensity, strength);
        length = Math.max(1, ticks);
        end = level.m_46467_() + ticks;
    }

    @SubscribeEvent
    public static void onCamera(ViewportEvent.ComputeCameraAngles event) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null || intensity <= 0F) return;
        float left = (end - level.m_46467_()) - (float) event.getPartialTick();
        if (left <= 0F) {
            intensity = 0F;
            return;
        }
        // Linear decay: with length 20 and 5 ticks left, f is a quarter of intensity.
        float f = intensity * (left / length);
        float t = (level.m_46467_() + (float) event.getPartialTick()) * 1.7F;
        event.setPitch(event.getPitch() + Mth.m_14031_(t * 2.3F) * 2.2F * f);
        event.setYaw(event.getYaw() + Mth.m_14089_(t * 1.9F) * 2.2F * f);
        event.setRoll(event.getRoll() + Mth.m_14031_(t * 3.1F) * 1.5F * f);
    }
}
