/*
 * Exercises the guns end to end in the shared test game. A shot starts as client trigger input
 * through GunInput.fakeTrigger, or as packets sent with RiftNet.toServer, and the tests cover
 * server-side firing, reloads, cooldowns and the EnergyBolt entities that carry damage and
 * effects. The helpers lay a stone floor around x = 7000, put the player there facing +x with the
 * gun in hotbar slot 0, and stand AI-less mobs on or off the line of fire. putBack clears entities
 * and blocks in AREA, resets the player and ticks until any queued client recoil has settled, so
 * each test starts still.
 */
package com.jalvabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvabex.client.GunInput;
import com.jalvabex.entity.projectile.EnergyBolt;
import com.jalvabex.item.GunItem;
import com.jalvabex.item.GunType;
import com.jalvabex.network.FirePacket;
import com.jalvabex.network.ReloadPacket;
import com.jalvabex.network.RiftNet;
import com.jalvabex.registry.REffects;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 3 and 4: guns fired from the client's input through RiftNet, reloads, and the energy bolts they shoot. */
class GunTest {
    /**
     * Covers the floor, walls and shots of every test; bolts() counts bolts within it and putBack
     * clears it.
     */
    private static final AABB AREA = new AABB(6990, 50, -12, 7040, 90, 12);
    private static final ServerPlayer P = TestGame.GAME.player;
    private static final ServerLevel LEVEL = TestGame.GAME.server.m_129783_();

    @Test
    void pistolClickSpendsARoundSpawnsABoltAndKicksTheView() {
        ItemStack gun = hold(RItems.PLASMA_PISTOL.get());
        GunInput.fakeTrigger = 1; // the attack key, pressed for one client tick
        ticks(2);                 // the client sends a FirePacket; the server fires on the next tick

        // One round of the 12 is spent, and the tooltip's first line shows 11 of 12.
        assertEquals(11, GunItem.ammo(gun));
        assertTrue(P.m_36335_().m_41519_(gun.m_41720_()));
        assertEquals(1, bolts().size());
        List<Component> tip = new ArrayList<>();
        gun.m_41720_().m_7373_(gun, LEVEL, tip, null);
        assertEquals(Component.m_237110_("tooltip.jalvabex.gun.ammo", 11, 12).m_214077_(), tip.get(0).m_214077_());
        assertEquals(12, gun.m_41720_().m_142158_(gun));

        float pitch = Minecraft.m_91087_().f_91074_.m_146909_();
        ticks(1);
        assertTrue(Minecraft.m_91087_().f_91074_.m_146909_() < pitch, "the GunFxPacket's recoil raises the view, frame by frame");
    }

    @Test
    void scatterBlasterSpawnsItsPelletsWhichFizzleAfterTheirLife() {
        ItemStack gun = hold(RItems.SCATTER_BLASTER.get());
        P.m_146926_(-30F); // up into open air
        send(new FirePacket(0, true));
        // A single send fires every pellet at once, each as its own bolt, and the shot costs one
        // round.
        assertEquals(GunType.SCATTER_BLASTER.pellets, bolts().size());
        assertEquals(5, GunItem.ammo(gun));
        send(new FirePacket(0, true)); // still cooling down
        assertEquals(5, GunItem.ammo(gun));
        // Together with the tick in send, 15 ticks outlast every pellet's life, so none is left.
        ticks(14);
        assertEquals(0, bolts().size());
    }

    @Test
    void railChargeAndReleaseHitsEveryMobOnTheRayUpToAWall() {
        ItemStack gun = hold(RItems.RAIL_CANNON.get());
        // Near and far stand on the ray along +x at z = 0.5. Aside is 4 blocks off the ray, and
        // walled stands behind the stone column at x = 7016.
        Mob near = mob(REntities.LUMEN_DEER.get(), 7006.5, 0.5), far = mob(REntities.LUMEN_DEER.get(), 7012.5, 0.5);
        Mob aside = mob(REntities.LUMEN_DEER.get(), 7009.5, 4.5), walled = mob(REntities.LUMEN_DEER.get(), 7020.5, 0.5);
        for (int y = 64; y < 68; y++) LEVEL.m_7731_(new BlockPos(7016, y, 0), Blocks.f_50652_.m_49966_(), 3);

        GunInput.fakeTrigger = 5; // released before the charge completes: no shot
        // Five ticks of hold fall short of the charge, so after 8 ticks all 4 rounds are kept.
        ticks(8);
        assertEquals(4, GunItem.ammo(gun));
        GunInput.fakeTrigger = 30; // press sends action 1, release 30 ticks later action 2
        ticks(32);
        assertEquals(3, GunItem.ammo(gun));
        // Deer start at 14 health: the rail kills both deer on the ray and leaves the one off the
        // ray and the one behind the wall untouched.
        assertEquals(0F, near.m_21223_());
        assertEquals(0F, far.m_21223_());
        assertEquals(14F, aside.m_21223_());
        assertEquals(14F, walled.m_21223_());
    }

    @Test
    void reloadTakesExactlyItsCellsOverItsTime() {
        ItemStack gun = hold(RItems.SINGULARITY_LAUNCHER.get());
        // Starting from 1 round with 5 cells, the finished reload leaves 3 rounds and 2 cells, so
        // it uses 3 cells in all.
        GunItem.setAmmo(gun, 1);
        P.m_150109_().m_6836_(5, new ItemStack(RItems.ENERGY_CELL.get(), 5));
        send(new ReloadPacket());
        assertTrue(GunItem.reloadLeft(gun) > 0);
        assertEquals(0xFFCC33, gun.m_41720_().m_142159_(gun));
        send(new FirePacket(0, false)); // no shot while reloading
        assertEquals(1, GunItem.ammo(gun));

        // send already ran one tick, so once the reload time has passed the reload is over.
        ticks(GunType.SINGULARITY_LAUNCHER.reload);
        assertEquals(0, GunItem.reloadLeft(gun));
        assertEquals(3, GunItem.ammo(gun));
        assertEquals(2, P.m_150109_().m_8020_(5).m_41613_());
    }

    @Test
    void dryTriggerWithoutCellsChangesNothingAndWithCellsStartsTheReload() {
        ItemStack gun = hold(RItems.PLASMA_PISTOL.get());
        GunItem.setAmmo(gun, 0);
        ticks(1);
        // Flushes earlier messages, so the next read holds only this press's messages.
        TestGame.console();
        GunInput.fakeTrigger = 1; // a dry trigger press sends a ReloadPacket
        ticks(2);
        assertEquals(List.of("message.jalvabex.no_cells"), TestGame.console());
        assertEquals(0, GunItem.reloadLeft(gun));
        assertEquals(0, GunItem.ammo(gun));

        P.m_150109_().m_6836_(5, new ItemStack(RItems.ENERGY_CELL.get(), 1));
        send(new FirePacket(0, false)); // an empty magazine starts a reload on its own
        assertTrue(GunItem.reloadLeft(gun) > 0);
        P.m_150109_().f_35977_ = 1; // putting the gun away drops the reload
        ticks(1);
        assertEquals(0, GunItem.reloadLeft(gun));
        // The dropped reload took no cell.
        assertEquals(1, P.m_150109_().m_8020_(5).m_41613_());
    }

    @Test
    void boltsHurtByTheirDamageAndApplyTheirKindsEffect() {
        hold(RItems.PLASMA_PISTOL.get());
        Mob deer = mob(REntities.LUMEN_DEER.get(), 7008.5, 0.5);
        send(new FirePacket(0, false));
        ticks(6);
        // Deer start at 14 health, and the bolt deals the pistol's damage.
        assertEquals(14F - GunType.PLASMA_PISTOL.damage, deer.m_21223_());
        assertTrue(deer.m_20240_(new CompoundTag()).m_128451_("Fire") > 0, "plasma sets fire");
        assertTrue(bolts().isEmpty());

        // a pulse bolt right after ignores the hurt cooldown that would stop another plasma bolt
        shoot(EnergyBolt.Kind.PLASMA, deer, 3F);
        // The second plasma bolt is stopped by the hurt cooldown, so health stays at 14 minus the
        // pistol's damage, which is 8. The pulse bolt then takes its full 3.
        assertEquals(8F, deer.m_21223_());
        shoot(EnergyBolt.Kind.PULSE, deer, 3F);
        assertEquals(5F, deer.m_21223_());

        // Two fresh deer stand off the earlier line of fire; the void and chrono bolts each take 2
        // from 14 and add their effect.
        Mob a = mob(REntities.LUMEN_DEER.get(), 7008.5, 4.5), b = mob(REntities.LUMEN_DEER.get(), 7008.5, -3.5);
        shoot(EnergyBolt.Kind.VOID, a, 2F);
        shoot(EnergyBolt.Kind.CHRONO, b, 2F);
        assertEquals(12F, a.m_21223_());
        assertTrue(a.m_21023_(REffects.IRRADIATED.get()));
        assertEquals(12F, b.m_21223_());
        assertTrue(b.m_21023_(REffects.TEMPORAL_SLOW.get()));
    }

    @Test
    void boltsStopAtBlocksPassOtherMonstersAndHomingOnesSteer() {
        for (int y = 64; y < 68; y++) LEVEL.m_7731_(new BlockPos(7006, y, -6), Blocks.f_50652_.m_49966_(), 3);
        // Travels at 1.5 blocks a tick from x = 7002.5 toward the stone at x = 7006 along z =
        // -5.5; within 3 ticks it is gone without having crossed the wall.
        EnergyBolt walled = EnergyBolt.fireAt(LEVEL, P, EnergyBolt.Kind.PLASMA, 3F,
                new Vec3(7002.5, 64.5, -5.5), new Vec3(7012.5, 64.5, -5.5), 1.5F, 0F);
        Mob crawler = mob(REntities.CRYSTAL_CRAWLER.get(), 7002.5, 3.5);
        Mob mite = mob(REntities.MOON_MITE.get(), 7006.5, 3.5), deer = mob(REntities.LUMEN_DEER.get(), 7010.5, 3.5);
        // The crawler's bolt flies along z = 3.5 through the mite to the deer behind it: the mite
        // stays at 8 and the deer loses the bolt's 2.
        EnergyBolt.fireAt(LEVEL, crawler, EnergyBolt.Kind.DRONE, 2F,
                new Vec3(7003.5, 64.2, 3.5), new Vec3(7010.5, 64.2, 3.5), 1.0F, 0F);
        ticks(3);
        assertTrue(walled.m_213877_());
        assertTrue(walled.m_20185_() <= 7006.0, "stopped at the wall");
        ticks(7);
        assertEquals(8F, mite.m_21223_());
        assertEquals(12F, deer.m_21223_());

        Mob target = mob(REntities.LUMEN_DEER.get(), 7012.5, 0.5);
        // Aimed 3 blocks to the side of the target; only the homing steer brings it onto the
        // target, which loses 2 within 20 ticks.
        EnergyBolt homing = EnergyBolt.fireAt(LEVEL, crawler, EnergyBolt.Kind.VOID, 2F,
                new Vec3(7003.5, 65, 0.5), new Vec3(7012.5, 65, -2.5), 0.7F, 0F).homing(target);
        ticks(20);
        assertTrue(homing.m_213877_());
        assertEquals(12F, target.m_21223_());
    }

    @Test
    void singularityAnchorsCollapsesPullsAndDetonates() {
        // A stone wall 7 blocks wide, at x = 7012 across the line of fire, gives the singularity
        // something to anchor on.
        for (int y = 64; y < 68; y++)
            for (int z = -3; z <= 3; z++) LEVEL.m_7731_(new BlockPos(7012, y, z), Blocks.f_50652_.m_49966_(), 3);
        hold(RItems.SINGULARITY_LAUNCHER.get());
        Mob lurker = mob(REntities.MARSH_LURKER.get(), 7008.5, 4.5); // no armour: the blast lands whole
        send(new FirePacket(0, false));
        EnergyBolt s = bolts().get(0);
        // After 10 ticks the bolt sits on the wall's face and collapses. Over the next 10 ticks it
        // pulls the lurker more than a block closer without hurting it, and within 45 more it
        // detonates for the launcher's full damage.
        ticks(10);
        assertTrue(s.collapse() > 0, "anchored at the wall and collapsing");
        assertEquals(7012.0, s.m_20185_(), 1e-6);
        double before = lurker.m_20182_().m_82554_(s.m_20182_());
        ticks(10);
        assertTrue(lurker.m_20182_().m_82554_(s.m_20182_()) < before - 1.0, "pulled toward the point");
        assertEquals(24F, lurker.m_21223_());
        ticks(45);
        assertTrue(s.m_213877_());
        assertEquals(24F - GunType.SINGULARITY_LAUNCHER.damage, lurker.m_21223_());
    }

    // ---- helpers ----

    /** The operator on a stone floor at x=7000, facing +x, holding a fresh stack of the item in slot 0. */
    private static ItemStack hold(net.minecraft.world.item.Item item) {
        floor();
        // Yaw -90 with pitch 0 faces +x. The selected slot is set to 0 so the new stack is the
        // held one, and a tick lets the client catch up.
        P.m_7678_(7000.5, 64, 0.5, -90F, 0F);
        ItemStack stack = new ItemStack(item);
        P.m_150109_().m_6836_(0, stack);
        P.m_150109_().f_35977_ = 0;
        ticks(1);
        return stack;
    }

    private static void floor() {
        // Lays stone at y = 63 from x 6996 to 7024 and z -8 to 8, the same box that putBack fills
        // with air.
        for (int x = 6996; x <= 7024; x++)
            for (int z = -8; z <= 8; z++) LEVEL.m_7731_(new BlockPos(x, 63, z), Blocks.f_50652_.m_49966_(), 3);
    }

    /** A still mob standing on the floor: its AI off so only the shots move it. */
    private static Mob mob(EntityType<? extends Mob> type, double x, double z) {
        floor();
        Mob m = type.m_20615_(LEVEL);
        m.m_7678_(x, 64, z, 0F, 0F);
        m.m_21557_(true);
        LEVEL.m_7967_(m);
        return m;
    }

    /** A bolt from the operator at the mob's middle, then the ticks it takes to land. */
    private static void shoot(EnergyBolt.Kind kind, Mob at, float damage) {
        // Starts 3 blocks short of the mob along x; at 1.5 blocks a tick the bolt covers that in 2
        // of the 3 ticks given.
        EnergyBolt.fireAt(LEVEL, P, kind, damage, new Vec3(at.m_20185_() - 3, 64.6, at.m_20189_()),
                at.m_20182_().m_82520_(0, 0.6, 0), 1.5F, 0F);
        ticks(3);
    }

    private static void send(Object msg) {
        RiftNet.toServer(msg);
        // One tick lets the server handle the message before the test checks.
        ticks(1);
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) TestGame.GAME.tick();
    }

    private static List<EnergyBolt> bolts() {
        return LEVEL.m_6443_(EnergyBolt.class, AREA, e -> true);
    }

    @AfterEach
    void putBack() {
        GunInput.fakeTrigger = 0;
        LEVEL.m_6249_(P, AREA, e -> true).forEach(Entity::m_146870_);
        // Fills y 63 to 67 over the floor's area with air, which removes the floor and any walls a
        // test built.
        for (int x = 6996; x <= 7024; x++)
            for (int y = 63; y < 68; y++)
                for (int z = -8; z <= 8; z++) LEVEL.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
        P.m_150109_().m_6211_();
        P.m_150109_().f_35977_ = 0;
        P.m_7678_(0.5, 64, 0.5, 0F, 0F);
        P.m_20256_(Vec3.f_82478_);
        P.m_183634_();
        P.m_21153_(P.m_21233_());
        ticks(1);
        // spend the recoil still queued on the client, as render frames would
        var local = Minecraft.m_91087_().f_91074_;
        // The NaN start never equals a pitch, so at least one tick runs; ticking stops once a tick
        // leaves the client's pitch unchanged.
        for (float pitch = Float.NaN; pitch != local.m_146909_(); ) {
            pitch = local.m_146909_();
            ticks(1);
        }
        ticks(GunType.RAIL_CANNON.cooldown); // the client's trigger rests out its last shot's cooldown
        TestGame.console();
    }
}
