// Stand-in for Forge's IForgeMenuType: only what Jalvabex calls.
package net.minecraftforge.common.extensions;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;

public interface IForgeMenuType<T extends AbstractContainerMenu> {
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        class Typed extends MenuType<T> implements IForgeMenuType<T> {
            Typed() { super(factory); }

            @Override
            public T create(int windowId, Inventory playerInv, FriendlyByteBuf extraData) { return factory.create(windowId, playerInv, extraData); }
        }
        return new Typed();
    }

    T create(int windowId, Inventory playerInv, FriendlyByteBuf extraData);
}
