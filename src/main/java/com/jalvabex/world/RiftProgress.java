package com.jalvabex.world;

import com.jalvabex.entity.boss.BossKind;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

/** Per-player boss progression, stored in the player's "PlayerPersisted" data tag. */
public final class RiftProgress {
    private RiftProgress() {}

    private static CompoundTag data(Player player) {
        CompoundTag host = player.getPersistentData();
        // Even a read creates the empty subtag on first access.
        if (!host.m_128441_("PlayerPersisted")) host.m_128365_("PlayerPersisted", new CompoundTag());
        return host.m_128469_("PlayerPersisted");
    }

    public static boolean defeated(Player player, BossKind kind) {
        return data(player).m_128471_(kind.flag());
    }

    public static void markDefeated(Player player, BossKind kind) {
        data(player).m_128379_(kind.flag(), true);
    }

    public static void reset(Player player) {
        // Removes the flags rather than setting them false, so defeated() reads false again.
        for (BossKind k : BossKind.values()) data(player).m_128473_(k.flag());
    }

    /** The next boss this player must face, or {@code null} once all are defeated. */
    public static BossKind next(Player player) {
        // Declaration order of BossKind sets the order; the first undefeated boss is returned even
        // if later ones are defeated.
        for (BossKind k : BossKind.values()) {
            if (!defeated(player, k)) return k;
        }
        return null;
    }
}
