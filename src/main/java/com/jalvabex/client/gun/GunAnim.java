/*
 * Keeps per-client first-person gun animation state in one shared instance. tick advances an
 * integer clock once per client tick, updates aim, sprint and kick, detects weapon switches, and
 * tracks reload stages and their sounds. onFire and inspect record start ticks. The render-side
 * accessors combine the clock with a partial tick to give interpolated or progress values, and the
 * progress ones return -1 when inactive.
 */
package com.jalvabex.client.gun;

import com.jalvabex.item.GunItem;
import com.jalvabex.item.GunType;
import com.jalvabex.registry.RSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

/**
 * Состояние анимации оружия от первого лица: доставание, выстрел, перезарядка, прицеливание, спринт, осмотр.
 * Один экземпляр на клиента.
 */
public final class GunAnim {
    /**
     * The single shared instance that FirstPersonGun reads while drawing.
     */
    public static final GunAnim I = new GunAnim();

    /**
     * Client tick clock; all start fields are measured against it.
     */
    private int tick;
    private ItemStack held = ItemStack.f_41583_;
    /**
     * -1 means no gun was held, so the next gun seen always counts as a switch.
     */
    private int heldSlot = -1;
    /** Тик начала доставания. */
    public int equipStart = -100;
    /** Тик последнего выстрела. */
    public int lastShot = -100;
    /** Счётчик выстрелов для чередования анимации. */
    public int shots;
    /** Мгновенная «отдача» ствола 0..1.6, гасится каждый тик. */
    public float kick, kickO;
    /** Сведение АДС 0..1. */
    public float aim, aimO;
    /** Насколько опущено в спринте (ствол к груди), 0..1. */
    public float sprint, sprintO;
    /** Стадии перезарядки: тик старта и длина. */
    public int reloadStart = -1, reloadLen = 1;
    public int inspectStart = -100;
    public int chargeStart = -1;

    /**
     * Reload sound stage, 0 to 3, so each click plays once per reload.
     */
    private int stage;

    private GunAnim() {}

    public float time(float partial) {
        return tick + partial;
    }

    /** Вызывать раз в клиентский тик. */
    public void tick(LocalPlayer p, boolean aiming) {
        // Without a gun, reload, charge and aim are reset. Kick and sprint keep their values.
        tick++;
        ItemStack stack = p.m_21205_();
        boolean gun = stack.m_41720_() instanceof GunItem;
        if (!gun) {
            held = ItemStack.f_41583_;
            heldSlot = -1;
            reloadStart = -1;
            chargeStart = -1;
            aimO = aim = 0;
            return;
        }
        GunItem g = (GunItem) stack.m_41720_();

        // Смена оружия/слота — анимация доставания заново.
        if (p.m_150109_().f_35977_ != heldSlot || !held.m_150930_(stack.m_41720_())) {
            equipStart = tick;
            reloadStart = -1;
            inspectStart = -100;
            heldSlot = p.m_150109_().f_35977_;
            play(RSounds.GUN_EQUIP.get(), 0.7f, 1f + p.m_217043_().m_188501_() * 0.1f);
        }
        held = stack;

        kickO = kick;
        // Kick decays by 0.62 per tick: 1.0, then 0.62, then about 0.38.
        kick *= 0.62f;

        aimO = aim;
        // Aim moves 0.2 per tick, so it takes 5 ticks to go fully in or out. Aiming is blocked
        // while a reload runs.
        aim = Mth.m_14036_(aim + (aiming && reloadStart < 0 ? 0.20f : -0.20f), 0, 1);

        sprintO = sprint;
        sprint = Mth.m_14036_(sprint + (p.m_20142_() && !aiming ? 0.15f : -0.20f), 0, 1);

        // Перезарядка: стартуем, когда у предмета осталось время перезарядки.
        int left = GunItem.reloadLeft(stack);
        if (left > 0 && reloadStart < 0) {
            reloadStart = tick;
            reloadLen = Math.max(1, g.type.reload);
            stage = 0;
            inspectStart = -100;
        } else if (left == 0 && reloadStart >= 0 && tick - reloadStart > 3) {
            reloadStart = -1;
        }

        // Щелчки по стадиям перезарядки, как в анимации.
        if (reloadStart >= 0) {
            // Progress is read with partial 0. Stages advance at 0.20, 0.62 and 0.84, by at most
            // one per tick.
            float pr = reload(0);
            if (stage == 0 && pr > 0.20f) {
                stage = 1;
                play(RSounds.GUN_MAG_OUT.get(), 0.8f, 1f);
            } else if (stage == 1 && pr > 0.62f) {
                stage = 2;
                play(RSounds.GUN_MAG_IN.get(), 0.9f, 1f);
            } else if (stage == 2 && pr > 0.84f) {
                stage = 3;
                // у дробового бластера звук ниже
                play(RSounds.GUN_CHARGE.get(), 0.8f, g.type == GunType.SCATTER_BLASTER ? 0.8f : 1f);
            }
        }
    }

    private static void play(SoundEvent e, float vol, float pitch) {
        Minecraft.m_91087_().m_91106_()
                .m_120367_(SimpleSoundInstance.m_119755_(e, pitch, vol));
    }

    /** Вызывать на каждый выстрел. */
    public void onFire(GunRig rig) {
        lastShot = tick;
        shots++;
        // Kick adds 0.55 × the rig's kick + 0.2, capped at 1.6. From rest with a kick of 1, that
        // gives 0.75.
        kick = Math.min(1.6f, kick + 0.55f * rig.kick() + 0.2f);
        inspectStart = -100;
    }

    public void inspect() {
        // Inspect starts only when no reload is running and more than 60 ticks have passed since
        // the last inspect start.
        if (reloadStart < 0 && tick - inspectStart > 60) {
            inspectStart = tick;
            play(RSounds.GUN_INSPECT.get(), 0.6f, 1f);
        }
    }

    /** Прогресс перезарядки 0..1 с учётом partialTick, либо -1. */
    public float reload(float partial) {
        if (reloadStart < 0) return -1;
        // Example: with reloadLen 40, progress is 0.25 after 10 ticks.
        return Mth.m_14036_((tick - reloadStart + partial) / reloadLen, 0, 1);
    }

    public float inspect(float partial) {
        // The inspect window lasts 60 ticks. A start of -100 puts t above 1, which returns -1.
        float t = (tick - inspectStart + partial) / 60f;
        return t >= 0 && t <= 1 ? t : -1;
    }

    public float equip(float partial) {
        // Equip runs from 0 to 1 over 9 ticks.
        return Mth.m_14036_((tick - equipStart + partial) / 9f, 0, 1);
    }

    public float sinceShot(float partial) {
        return (tick - lastShot) + partial;
    }

    public float kick(float partial) {
        return Mth.m_14179_(partial, kickO, kick);
    }

    public float aim(float partial) {
        return Mth.m_14179_(partial, aimO, aim);
    }

    public float sprint(float partial) {
        return Mth.m_14179_(partial, sprintO, sprint);
    }

    public float charge(float partial) {
        // When chargeStart is below 0, charge is 0. Otherwise it reaches 1 after
        // GunType.RAIL_CHARGE ticks.
        return chargeStart < 0 ? 0 : Mth.m_14036_((tick - chargeStart + partial) / GunType.RAIL_CHARGE, 0, 1);
    }

    public int tickNow() {
        return tick;
    }
}
