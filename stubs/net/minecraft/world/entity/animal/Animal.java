// Stand-in for Minecraft's Animal: only what Jalvabex calls.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public boolean m_6898_(ItemStack stack) { return false; }

    /** Fed its food, a grown animal that is not yet in love falls in love; the food is used up unless the player is in creative. */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_6898_(stack) && !m_9236_().f_46443_ && f_146733_ == 0 && m_5957_()) {
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            m_27595_(player);
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    public boolean m_5957_() { return inLove <= 0; }
    public void m_27595_(Player player) { inLove = 600; }
    public boolean m_27593_() { return inLove > 0; }
    public void m_27594_() { inLove = 0; }
    public boolean m_7848_(Animal other) { return other != this && other.getClass() == getClass() && m_27593_() && other.m_27593_(); }

    /** The pair's child, a baby where this one stands; both parents wait 6000 ticks before they can breed again. */
    public void m_27563_(ServerLevel level, Animal partner) {
        AgeableMob child = m_142606_(level, partner);
        if (child == null) return;
        m_146762_(6000);
        partner.m_146762_(6000);
        m_27594_();
        partner.m_27594_();
        child.m_6863_(true);
        child.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0.0f, 0.0f);
        level.m_7967_(child);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (f_146733_ != 0) inLove = 0;
        if (inLove > 0) --inLove;
    }
}
