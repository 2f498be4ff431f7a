package com.jalvabex.client;

import com.jalvabex.client.gun.GunAnim;
import com.jalvabex.client.gun.GunRig;
import com.jalvabex.item.GunItem;
import com.jalvabex.item.GunType;
import com.jalvabex.network.FirePacket;
import com.jalvabex.network.ReloadPacket;
import com.jalvabex.network.RiftNet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Fire input discipline:
 * - full-auto guns fire while the button is held, on the cooldown
 * - semi-auto guns fire on press
 * - a dry trigger press sends a ReloadPacket
 * - the rail cannon starts charging on press and fires on release
 * - the use key aims; vanilla attack clicks are cancelled while a gun is held
 */
@Mod.EventBusSubscriber(modid = "jalvabex", value = Dist.CLIENT)
public final class GunInput {

    private GunInput() {}

    /**
     * Trigger state from the previous tick. Press and release edges are derived from it. It is
     * cleared whenever no gun is held, so a trigger already down when a gun is drawn counts as a
     * fresh press.
     */
    private static boolean wasDown;
    /**
     * Tick on the GunAnim clock before which no shot is sent. It is not reset on gun swap, so a
     * cooldown carries over to the next gun.
     */
    private static int nextShot;

    public static boolean holdingGun() {
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        return p != null && p.m_21205_().m_41720_() instanceof GunItem;
    }

    public static void tick(Minecraft mc, LocalPlayer p) {
        boolean free = mc.f_91080_ == null;
        boolean aiming = holdingGun() && free && (mc.f_91066_.f_92095_.m_90857_() || fakeAim) && !p.m_20142_();
        // Runs before the gun check so the aim blend can ease out after switching away from a gun.
        GunAnim.I.tick(p, aiming);
        if (!(p.m_21205_().m_41720_() instanceof GunItem gun)) {
            wasDown = false;
            return;
        }
        boolean down = free && (mc.f_91066_.f_92096_.m_90857_() || fakeTrigger > 0);
        // Counts down once per tick, so setting it to 3 holds the trigger for three ticks.
        if (fakeTrigger > 0) fakeTrigger--;
        int now = GunAnim.I.tickNow();
        boolean pressed = down && !wasDown;
        boolean released = !down && wasDown;
        wasDown = down;

        ItemStack stack = p.m_21205_();
        // A reload drops any rail charge, so a release during or after the reload fires nothing.
        // Edges seen during the reload are consumed, since wasDown is already updated.
        if (GunItem.reloadLeft(stack) > 0) { GunAnim.I.chargeStart = -1; return; }
        if (gun.type == GunType.RAIL_CANNON) {
            if (pressed && GunItem.ammo(stack) > 0 && now >= nextShot) {
                GunAnim.I.chargeStart = now;
                RiftNet.toServer(new FirePacket(1, aiming));
            } else if (pressed && GunItem.ammo(stack) <= 0) {
                RiftNet.toServer(new ReloadPacket());
            } else if (released && GunAnim.I.chargeStart >= 0) {
                // An early release still sends mode 2, but only a full charge plays recoil and
                // starts the cooldown.
                boolean full = now - GunAnim.I.chargeStart >= GunType.RAIL_CHARGE;
                GunAnim.I.chargeStart = -1;
                RiftNet.toServer(new FirePacket(2, aiming));
                if (full) {
                    GunAnim.I.onFire(GunRig.of(gun.type));
                    nextShot = now + gun.type.cooldown;
                }
            }
            return;
        }
        // Full-auto fires on every held tick once the cooldown has passed. Semi-auto fires only on
        // the press edge.
        boolean wants = gun.type.auto ? down : pressed;
        if (!wants || now < nextShot) return;
        if (GunItem.ammo(stack) <= 0) {
            // Reload is requested only on the press edge, so holding a dry full-auto trigger does
            // not send a packet every tick.
            if (pressed) RiftNet.toServer(new ReloadPacket());
            return;
        }
        RiftNet.toServer(new FirePacket(0, aiming));
        GunAnim.I.onFire(GunRig.of(gun.type));
        // With a cooldown of 4 at tick 100, the next shot is allowed at tick 104.
        nextShot = now + gun.type.cooldown;
    }

    @SubscribeEvent
    public static void onClickInput(InputEvent.InteractionKeyMappingTriggered event) {
        if (holdingGun() && event.isAttack()) {
            event.setCanceled(true);
            event.setSwingHand(false);
        }
    }

    /** smooth zoom rides the same aim blend — fov glides in/out instead of snapping */
    @SubscribeEvent
    public static void onFov(ComputeFovModifierEvent event) {
        ItemStack s = event.getPlayer().m_21205_();
        if (!(s.m_41720_() instanceof GunItem g)) return;
        float aim = GunAnim.I.aim(Minecraft.m_91087_().m_91296_());
        // Scales the fov by 1 - aim * zoom. A zoom of 0.3 at full aim gives 70% of the fov, and
        // aim 0 leaves it unchanged.
        event.setNewFovModifier(event.getNewFovModifier() * (1f - aim * GunRig.of(g.type).zoom()));
    }

    /** the HUD's own crosshair replaces the vanilla one while a gun is held. */
    @SubscribeEvent
    public static void onOverlay(net.minecraftforge.client.event.RenderGuiOverlayEvent.Pre event) {
        if (!event.getOverlay().id().equals(net.minecraftforge.client.gui.overlay.VanillaGuiOverlay.CROSSHAIR.id())) return;
        if (!holdingGun()) return;
        Minecraft mc = Minecraft.m_91087_();
        if (!mc.f_91066_.m_92176_().m_90612_()) return; // third-person keeps the vanilla cross
        event.setCanceled(true);
    }

    /** test hook: number of ticks the trigger is treated as held. */
    public static int fakeTrigger;

    /** test hook: when true, aiming treats the use key as held. */
    public static boolean fakeAim;
}
