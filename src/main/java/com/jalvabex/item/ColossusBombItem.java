/*
 * Throws a ColossusBomb from the user's eyes. The server spawns it 0.6 blocks ahead, with the look
 * direction scaled by 1.1 plus a 0.15 upward lift. Both sides apply the 20-tick cooldown and use
 * up one item.
 */
package com.jalvabex.item;

import com.jalvabex.entity.projectile.ColossusBomb;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Colossus Bomb — thrown, detonates on impact with a crater. Hurts the
 * Rift Colossus's weak spots when they are open.
 */
public class ColossusBombItem extends Item {
    public ColossusBombItem(Properties props) { super(props); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only the server spawns the projectile; the cooldown and item use below run on both
        // sides.
        if (!level.f_46443_) {
            Vec3 look = player.m_20154_();
            ColossusBomb.launch(level, player,
                    player.m_146892_().m_82549_(look.m_82490_(0.6)),
                    look.m_82490_(1.1).m_82520_(0, 0.15, 0), 2.5f);
        }
        player.m_36335_().m_41524_(this, 20);
        // The stack is left unchanged when the player's f_35937_ ability flag is set.
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack st, @Nullable Level lvl, List<Component> tip, TooltipFlag flag) {
        tip.add(Component.m_237113_("Throw it. It blows a crater where it lands.").m_130940_(ChatFormatting.GRAY));
        tip.add(Component.m_237113_("Hurts the Colossus's weak spots when they are open.").m_130940_(ChatFormatting.LIGHT_PURPLE));
    }
}
