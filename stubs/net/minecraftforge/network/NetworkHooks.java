// Stand-in for Forge's NetworkHooks: only what Jalvabex calls.
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int containerCounter;

    /** Opens the provider's menu for the player on the server (the client's screen is not built). */
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = containerSupplier.m_7208_(containerCounter, player.m_150109_(), player);
        if (menu != null) player.f_36096_ = menu;
    }
}
