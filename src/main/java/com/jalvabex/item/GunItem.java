package com.jalvabex.item;

import com.jalvabex.client.gun.GunItemRenderer;
import com.jalvabex.entity.boss.RiftColossus;
import com.jalvabex.entity.projectile.EnergyBolt;
import com.jalvabex.network.BeamPacket;
import com.jalvabex.network.GunFxPacket;
import com.jalvabex.network.RiftNet;
import com.jalvabex.registry.RDamage;
import com.jalvabex.registry.RItems;
import com.jalvabex.registry.RParticles;
import com.jalvabex.registry.RSounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/** A gun of one GunType. State lives in NBT: "Ammo", "Reload". Firing goes through trigger; a reload
 *  starts automatically when the magazine is empty. */
public class GunItem extends Item {
    public final GunType type;

    public GunItem(GunType type) {
        // SINGULARITY_LAUNCHER is EPIC, RAIL_CANNON and SCATTER_BLASTER are RARE, all others are
        // UNCOMMON.
        super(new Properties().m_41487_(1)
                .m_41497_(type == GunType.SINGULARITY_LAUNCHER ? Rarity.EPIC
                        : type == GunType.RAIL_CANNON || type == GunType.SCATTER_BLASTER ? Rarity.RARE : Rarity.UNCOMMON));
        this.type = type;
    }

    // ---- NBT-backed state (static so other code can read it without the item instance) ----
    public static int ammo(ItemStack s) {
        // Stacks that aren't guns read as 0 ammo.
        if (!(s.m_41720_() instanceof GunItem g)) return 0;
        // A stack without an "Ammo" tag reads as a full magazine.
        return s.m_41782_() && s.m_41783_().m_128441_("Ammo") ? s.m_41783_().m_128451_("Ammo") : g.type.mag;
    }
    /**
     * The value is stored as given, with no clamping to 0..mag.
     */
    public static void setAmmo(ItemStack s, int v) { s.m_41784_().m_128405_("Ammo", v); }
    /**
     * No tag, or a stored 0, means no reload is running.
     */
    public static int reloadLeft(ItemStack s) { return s.m_41782_() ? s.m_41783_().m_128451_("Reload") : 0; }
    private static void setReload(ItemStack s, int v) { s.m_41784_().m_128405_("Reload", v); }

    // --- using / firing ---
    /** Per-player tick a rail charge began, so exactly one shot fires per full charge (no auto-fire loop). */
    private static final Map<UUID, Long> CHARGING = new HashMap<>();

    /** Right-click does nothing; shots go through {@link #trigger}. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19100_(player.m_21120_(hand));
    }

    /** Server: drive the trigger. action 0 = click (semi-auto shot), 1 = press (rail charge start), 2 = release
     *  (rail shot if the charge completed). */
    public void trigger(ServerPlayer player, ItemStack stack, int action, boolean aiming) {
        ServerLevel level = player.m_284548_();
        // Every action is dropped while a reload is counting down, including a rail release.
        if (reloadLeft(stack) > 0) return;
        // With an empty magazine, any trigger action becomes a reload attempt instead of a shot.
        if (ammo(stack) <= 0) { startReload(player, stack); return; }
        if (type == GunType.RAIL_CANNON) {
            if (action == 1) { // hold → start charging
                // A repeated press overwrites the start tick, so the charge starts over.
                CHARGING.put(player.m_20148_(), level.m_46467_());
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        RSounds.RAIL_CHARGE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            } else if (action == 2) { // release → fire if charged long enough
                Long t0 = CHARGING.remove(player.m_20148_());
                // Holding must last at least 22 game ticks between press and release. Removing the
                // entry here means one press yields at most one shot, and a release with no
                // recorded press does nothing.
                if (t0 != null && (level.m_46467_() - t0) >= 22L && !player.m_36335_().m_41519_(this)) {
                    fire(level, player, stack, aiming);
                }
            }
            // The rail cannon never fires on action 0. Only the press/release pair can shoot it.
            return;
        }
        // other guns: only fire on the press edge (clean semi-auto), never while one is already cooling down.
        if (action == 0 && !player.m_36335_().m_41519_(this)) fire(level, player, stack, aiming);
    }

    @Override public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE; // charge is server-side state (see CHARGING), not a use-pose
    }

    /**
     * Defaults to hip-fire spread.
     */
    public void fire(ServerLevel level, Player player, ItemStack stack) { fire(level, player, stack, false); }

    public void fire(ServerLevel level, Player player, ItemStack stack, boolean aiming) {
        // Spawn from the actual muzzle (right side of the gun) so projectiles don't appear to come out of nowhere.
        Vec3 lookV = player.m_20154_();
        // Sideways axis is look × up. It has zero length when looking straight up or down.
        Vec3 right = lookV.m_82537_(new Vec3(0, 1, 0)).m_82541_();
        // Muzzle is the eye point plus 0.6 forward, 0.3 to the right and 0.18 down.
        Vec3 muzzle = player.m_146892_().m_82549_(lookV.m_82490_(0.6)).m_82549_(right.m_82490_(0.3)).m_82520_(0, -0.18, 0);
        if (type == GunType.RAIL_CANNON) {
            railShot(level, player, muzzle);
        } else {
            // Every pellet carries the full type damage. Eight scatter pellets at 3.2 each total
            // 25.6.
            for (int i = 0; i < type.pellets; i++) {
                EnergyBolt b = EnergyBolt.create(level, player, type.kind, type.damage);
                b.m_6034_(muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_);
                // Aiming scales spread to 30%, e.g. scatter 9.0 becomes 2.7.
                b.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, type.speed,
                        type.spread * (aiming ? 0.30F : 1.0F));
                if (type == GunType.SCATTER_BLASTER) b.life(14);
                level.m_7967_(b);
            }
        }
        // Muzzle burst for the other players within 64 blocks.
        for (ServerPlayer watcher : level.m_6907_()) {
            // Squared distance is compared to 64 * 64 = 4096. The shooter gets no burst from this
            // loop.
            if (watcher != player && watcher.m_20280_(player) < 64 * 64)
                level.m_8624_(watcher, RParticles.PLASMA_SPARK.get(), false,
                        muzzle.f_82479_, muzzle.f_82480_, muzzle.f_82481_, 4, 0.05, 0.05, 0.05, 0.05);
        }
        // Per-gun distinct shot sound.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), type.sound(),
                SoundSource.PLAYERS, 1.2F, 0.95F + level.f_46441_.m_188501_() * 0.10F);
        // One round is spent per trigger pull, whatever the pellet count.
        setAmmo(stack, ammo(stack) - 1);
        // trigger checks this cooldown before firing, e.g. 6 ticks for the plasma pistol.
        player.m_36335_().m_41524_(this, type.cooldown);
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // Kick the shooter's view (recoil).
        if (player instanceof ServerPlayer sp)
            RiftNet.toPlayer(sp, new GunFxPacket(type.recoil));
    }

    /** Rail cannon: instant hitscan ray — first Colossus weak point or nearest block, plus every living entity
     *  along the ray, with a bright beam + impact flash. This is the "sniper" weapon. */
    private void railShot(ServerLevel level, Player player, Vec3 muzzle) {
        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20154_();
        double range = 64.0;
        Vec3 end = eye.m_82549_(look.m_82490_(range));
        // limit the ray to whatever block is in the way first
        ClipContext clip = new ClipContext(
                eye, end, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, player);
        HitResult blockHit = level.m_45547_(clip);
        if (blockHit.m_6662_() != HitResult.Type.MISS) end = blockHit.m_82450_();

        // Colossus weak point along the ray (precise hitscan)
        for (RiftColossus c : level.m_45976_(RiftColossus.class,
                new AABB(eye, end).m_82400_(60.0))) {
            // hitscan returns a fraction along eye→end, or a negative value on a miss. A hit
            // shortens the ray to the weak point. With several colossi, each fraction applies to
            // the ray as already shortened by earlier ones.
            double f = c.hitscan(eye, end, type.damage, player);
            if (f >= 0) end = eye.m_165921_(end, f);
        }

        // other entities whose AABB the ray crosses (only up to the impact point)
        List<Entity> hits = new ArrayList<>();
        // The broad-phase box is padded by 1 block, and each target box below by 0.3. This makes
        // hits a little lenient around the ray up to its current end.
        AABB sweep = new AABB(eye, end).m_82400_(1.0);
        // Only living, pickable entities count. The shooter is excluded.
        for (Entity e : level.m_6249_(player, sweep, en -> en instanceof LivingEntity && en.m_6087_())) {
            AABB box = e.m_20191_().m_82400_(0.3);
            if (box.m_82371_(eye, end).isPresent()) hits.add(e);
        }
        for (Entity e : hits) {
            e.f_19802_ = 0; // hitscan hits the WHOLE ray in one frame — bypass the generic 0.5s damage lockout
            // Every entity crossed takes the full damage. There is no falloff along the ray.
            e.m_6469_(RDamage.source(level, RDamage.RAIL, player, player), type.damage);
        }

        // server-synced beam from muzzle to impact + particle trail + impact flash
        double beamLen = muzzle.m_82554_(end);
        Vec3 beamDir = end.m_82546_(muzzle).m_82541_();
        BeamPacket.send(level, muzzle, end, 0x7FF6FF, 0.22F, 14, true);
        // One spark puff every 1.6 blocks, so a full 64-block beam gets about 40 puffs.
        for (double o = 0; o < beamLen; o += 1.6) {
            Vec3 p = muzzle.m_82549_(beamDir.m_82490_(o));
            level.m_8767_(RParticles.PLASMA_SPARK.get(), p.f_82479_, p.f_82480_, p.f_82481_, 2, 0.08, 0.08, 0.08, 0.02);
        }
        level.m_8767_(RParticles.PLASMA_SPARK.get(), end.f_82479_, end.f_82480_, end.f_82481_, 24, 0.2, 0.2, 0.2, 0.25);
        level.m_8767_(ParticleTypes.f_123747_, end.f_82479_, end.f_82480_, end.f_82481_, 1, 0, 0, 0, 0);
    }

    // --- reload ---
    /** Start a reload: the magazine can't load without energy cells on you (creative ignores).
     *  The cells are consumed on reload completion. */
    public void startReload(Player player, ItemStack stack) {
        // A full magazine or a reload already running makes this a no-op, so no cells are checked
        // and no timer restarts.
        if (ammo(stack) >= type.mag || reloadLeft(stack) > 0) return;
        if (!player.m_150110_().f_35937_ && countCells(player) < type.cells) {
            player.m_5661_(Component
                    .m_237110_("message.jalvabex.no_cells", type.cells).m_130940_(ChatFormatting.RED), true);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    RSounds.GUN_EMPTY.get(), SoundSource.PLAYERS, 0.8F, 1.0F);
            return;
        }
        // The timer is in ticks and is counted down by inventoryTick, e.g. 28 for the plasma
        // pistol.
        setReload(stack, type.reload);
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                RSounds.GUN_RELOAD.get(), SoundSource.PLAYERS, 0.9F, 1.0F);
    }

    private static int countCells(Player p) {
        int n = 0;
        for (ItemStack s : p.m_150109_().f_35974_)
            if (s.m_150930_(RItems.ENERGY_CELL.get())) n += s.m_41613_();
        return n;
    }

    /**
     * Takes from stacks in inventory order until the amount is met. Callers check countCells
     * first.
     */
    private static void takeCells(Player p, int amount) {
        for (ItemStack s : p.m_150109_().f_35974_) {
            if (amount <= 0) return;
            if (s.m_150930_(RItems.ENERGY_CELL.get())) {
                int take = Math.min(amount, s.m_41613_());
                s.m_41774_(take);
                amount -= take;
            }
        }
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Runs only server-side and only for players.
        if (level.f_46443_ || !(entity instanceof Player player)) return;
        int r = reloadLeft(stack);
        if (r <= 0) return;
        // Switching away cancels the reload. No cells are spent and progress is lost.
        if (!selected) { setReload(stack, 0); return; }
        r--;
        if (r <= 0) {
            // swap-out complete: now spend the cells + top up the magazine
            if (!player.m_150110_().f_35937_) {
                // Cells are counted again at completion because the player may have dropped them
                // while reloading.
                if (countCells(player) < type.cells) { setReload(stack, 0); return; } // ran out of cells mid-reload
                takeCells(player, type.cells);
            }
            setAmmo(stack, type.mag);
        }
        // Writes 0 when the reload completes, which ends it.
        setReload(stack, Math.max(0, r));
    }

    // --- feel / present ---
    @Override public boolean shouldCauseReequipAnimation(ItemStack o, ItemStack n, boolean slotChanged) {
        return slotChanged || !ItemStack.m_41656_(o, n); // keep the firing anim through ammo-count changes
    }

    @Override public boolean m_142522_(ItemStack s) { return true; }
    @Override public int m_142158_(ItemStack s) {
        int r = reloadLeft(s);
        // The bar fills while reloading, e.g. 14 of 28 ticks left gives round(6.5) = 7 of 13.
        if (r > 0) return Math.round(13f * (1f - r / (float) type.reload));
        // Otherwise the bar shows the share of ammo left, e.g. 16/32 gives 7.
        return Math.round(13f * ammo(s) / type.mag);
    }
    @Override public int m_142159_(ItemStack s) {
        // Amber while reloading, otherwise a fixed HSV colour.
        return reloadLeft(s) > 0 ? 0xFFCC33 : Mth.m_14169_(0.5F, 0.8F, 1.0F);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tip, TooltipFlag flag) {
        tip.add(Component.m_237110_("tooltip.jalvabex.gun.ammo", ammo(stack), type.mag).m_130940_(ChatFormatting.AQUA));
        // Multi-pellet guns read like "8 x 3.2".
        String dmg = type.pellets > 1 ? type.pellets + " x " + fmt(type.damage) : fmt(type.damage);
        tip.add(Component.m_237110_("tooltip.jalvabex.gun.damage", dmg).m_130940_(ChatFormatting.GRAY));
        tip.add(Component.m_237110_("tooltip.jalvabex.gun.cells", type.cells).m_130940_(ChatFormatting.GRAY));
        // Key comes from the lowercased enum name, e.g. tooltip.jalvabex.rail_cannon.
        tip.add(Component.m_237115_("tooltip.jalvabex." + type.name().toLowerCase()).m_130940_(ChatFormatting.DARK_AQUA));
    }

    /**
     * Whole values print without decimals: 6.0 prints "6", 3.2 prints "3.2".
     */
    private static String fmt(float f) { return f == (int) f ? Integer.toString((int) f) : String.format("%.1f", f); }

    @Override public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        return !player.m_7500_(); // creative players can't break blocks with it
    }

    // --- client-only: hold it like a gun and render it with GunItemRenderer ---
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override public HumanoidModel.ArmPose getArmPose(LivingEntity holder, InteractionHand hand, ItemStack s) {
                // Same pose for either hand.
                return HumanoidModel.ArmPose.CROSSBOW_HOLD;
            }
            @Override public BlockEntityWithoutLevelRenderer getCustomRenderer() { return GunItemRenderer.get(); }
        });
    }
}
