/*
 * Declares the riftium sword, a SwordItem on the RTiers.RIFTIUM tier whose client extension gives
 * Forge the renderer returned by MeleeItemRenderer.get().
 */
package com.jalvabex.item;

import com.jalvabex.client.melee.MeleeItemRenderer;
import com.jalvabex.registry.RTiers;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/** The plain riftium sword: a vanilla-weighted blade on the riftium tier. */
public class RiftiumSwordItem extends SwordItem {
    public RiftiumSwordItem(Properties props) {
        // SwordItem adds 3 to the tier's damage bonus, and -2.4 on a player's base attack speed of
        // 4 gives 1.6 swings a second, as vanilla swords do.
        super(RTiers.RIFTIUM, 3, -2.4F, props);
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
