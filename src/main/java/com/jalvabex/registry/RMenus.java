/*
 * Registers one menu type, the fabricator, on a Forge DeferredRegister under the jalvabex
 * namespace, using IForgeMenuType.create with a factory that receives the window id, the inventory
 * and a buffer.
 */
package com.jalvabex.registry;

import com.jalvabex.menu.FabricatorMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class RMenus {

    private RMenus() {}

    public static final DeferredRegister<MenuType<?>> REG =
            DeferredRegister.create(Registries.f_256798_, "jalvabex");

    /** The extra buffer data is ignored. */
    public static final RegistryObject<MenuType<FabricatorMenu>> FABRICATOR = REG.register("fabricator",
            () -> IForgeMenuType.create((id, inv, buf) -> new FabricatorMenu(id, inv)));
}
