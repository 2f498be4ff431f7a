/*
 * Turns a held use into a repeating mining beam that runs on the server. Starting use keeps the
 * item in use and returns the held stack, and each use tick calls fireBeam with the number of
 * ticks used so far. fireBeam casts a ray from the eye, sends a beam packet, adds sparks and
 * sound, and on every fifth count asks the player's f_8941_ to break the block it hits. The
 * harvest check needs both a block tag match and a diamond-tier check. Each mined block costs one
 * durability.
 */
package com.jalvabex.item;

import com.jalvabex.network.BeamPacket;
import com.jalvabex.registry.RItems;
import com.jalvabex.registry.RParticles;
import com.jalvabex.registry.RSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.TierSortingRegistry;

/**
 * Hold right-click to fire a mining beam up to {@value #RANGE} blocks. Every fifth tick of use the
 * targeted block is broken if its hardness lies between 0 and 50.
 */
public class MiningLaserItem extends Item {
    public static final double RANGE = 10.0;

    public MiningLaserItem(Properties props) { super(props); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int timeLeft) {
        // fireBeam casts level to ServerLevel and uses ServerPlayer fields, so client calls and
        // non-player users must stop here.
        if (level.f_46443_ || !(entity instanceof ServerPlayer player)) return;
        // Ticks fired so far is m_8105_(stack) minus timeLeft; with the 72000 from m_8105_ and
        // timeLeft 71990 this gives 10.
        fireBeam(level, player, m_8105_(stack) - timeLeft);
    }

    private void fireBeam(Level level, ServerPlayer player, int fired) {
        // beam every tick, sparks on a block hit; block break every 5th tick; sound every 10th
        var eye = player.m_146892_();
        var look = player.m_20154_();
        // The ray ends RANGE blocks along look; looking along +x from an eye at (0, 65, 0) gives
        // an end of (10, 65, 0).
        var end = eye.m_82549_(look.m_82490_(RANGE));
        // Blocks are tested against their outline shape and fluids are ignored, so the beam passes
        // through water.
        var hit = level.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
        // On a miss the beam is drawn to the full-range end point, not to the hit location.
        var endPos = hit.m_6662_() == HitResult.Type.MISS ? end : hit.m_82450_();
        var sl = (ServerLevel) level;
        // muzzle: offset right of and below the eye so the beam starts at the barrel
        var muzzle = eye.m_82549_(look.m_82490_(0.5))
                .m_82549_(look.m_82537_(new Vec3(0, 1, 0)).m_82541_().m_82490_(0.3))
                .m_82520_(0, -0.2, 0);
        BeamPacket.send(sl, muzzle, endPos, 0x46E8FF, 0.07F, 2, false);
        if (hit.m_6662_() == HitResult.Type.BLOCK)
            sl.m_8767_(RParticles.PLASMA_SPARK.get(), endPos.f_82479_, endPos.f_82480_, endPos.f_82481_, 3, 0.05, 0.05, 0.05, 0.08);
        // With the modulo 10 the sound plays on counts 0, 10, 20 and so on.
        if (fired % 10 == 0) level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                RSounds.LASER.get(), SoundSource.PLAYERS, 0.6F, 1.0F);
        // Breaking needs a block hit and a count where fired % 5 == 4, so it happens on counts 4,
        // 9, 14 and so on.
        if (hit.m_6662_() != HitResult.Type.BLOCK || fired % 5 != 4) return;
        var pos = hit.m_82425_();
        float hard = level.m_8055_(pos).m_60800_(level, pos);
        // Negative hardness fails the first test and anything above 50 fails the second, so those
        // blocks stay.
        if (hard >= 0 && hard <= 50) player.f_8941_.m_9280_(pos);
    }

    /** Harvests pickaxe, shovel and axe blocks up to diamond tier. */
    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        // hard is true when the state carries any one of the three tags.
        boolean hard = state.m_204336_(BlockTags.f_144282_)
                || state.m_204336_(BlockTags.f_144283_)
                || state.m_204336_(BlockTags.f_144280_);
        // Both the tag match and TierSortingRegistry's diamond-tier check must pass before drops
        // are allowed.
        return hard && TierSortingRegistry.isCorrectTierForDrops(Tiers.DIAMOND, state);
    }

    /** Each mined block costs one durability. */
    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state,
                           BlockPos pos, LivingEntity entity) {
        // The callback passed to m_41622_ gets MAIN_HAND.
        stack.m_41622_(1, entity, e -> e.m_21190_(InteractionHand.MAIN_HAND));
        return true;
    }

    /**
     * The 72000 here is the total that the tick count in m_5929_ is measured against.
     */
    @Override public int m_8105_(ItemStack stack) { return 72000; }
    @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }

    /**
     * Only ENERGY_CELL items pass as repair material.
     */
    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return repair.m_150930_(RItems.ENERGY_CELL.get()); }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // The re-equip animation plays only on a slot change or when m_41656_ reports the stacks
        // as different, so changes it treats as equal do not replay it.
        return slotChanged || !ItemStack.m_41656_(oldStack, newStack);
    }

    @Override public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tip, TooltipFlag flag) {
        tip.add(Component.m_237115_("tooltip.jalvabex.mining_laser").m_130940_(ChatFormatting.DARK_AQUA));
    }
}
