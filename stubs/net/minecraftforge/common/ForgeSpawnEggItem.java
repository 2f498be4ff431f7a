// Stand-in for Forge's ForgeSpawnEggItem: only what Jalvabex calls.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class ForgeSpawnEggItem extends net.minecraft.world.item.Item {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    /**
     * Both colours are dropped; Forge keeps them for tinting.
     */
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor,
                             net.minecraft.world.item.Item.Properties props) {
        super(props);
        this.typeSupplier = type;
    }

    protected EntityType<?> getDefaultType() { return typeSupplier.get(); }
}
