/*
 * A sword on the CRYSTAL tier that rolls for an area burst on each server-side hit, before the
 * normal hit handling runs. It draws itself through the shared melee item renderer.
 */
package com.jalvabex.item;

import com.jalvabex.client.melee.MeleeItemRenderer;
import com.jalvabex.registry.RParticles;
import com.jalvabex.registry.RTiers;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/** Crystal blade: each hit has a one-in-three chance to burst, hurting every other creature near the target. */
public class CrystalBladeItem extends SwordItem {
    public CrystalBladeItem(Item.Properties props) {
        super(RTiers.CRYSTAL, 4, -2.3f, props);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // A roll under 0.33 triggers the burst; client-side calls never do.
        if (attacker.m_9236_() instanceof ServerLevel sl && attacker.m_217043_().m_188501_() < 0.33f) {
            sl.m_8767_(RParticles.CRYSTAL_GLINT.get(), target.m_20185_(), target.m_20227_(0.5), target.m_20189_(), 30, 1.2, 0.6, 1.2, 0.2);
            sl.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_144242_, SoundSource.PLAYERS, 1.2f, 1.2f);
            // The search box is the target's bounding box grown 3.5 blocks each way. The attacker
            // and the struck target are excluded, so the target takes only the normal hit.
            for (LivingEntity e : sl.m_6443_(LivingEntity.class, target.m_20191_().m_82400_(3.5),
                    e -> e != attacker && e != target)) {
                // Each bystander takes 5 damage, with the attacker passed as both arguments of the
                // damage source.
                e.m_6469_(sl.m_269111_().m_269104_(attacker, attacker), 5f);
            }
        }
        // The base handling runs whether or not the burst fired.
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return MeleeItemRenderer.get();
            }
        });
    }
}
