/*
 * Registers one creative tab, built lazily inside the register supplier, whose builder gets a
 * translated component for the key itemGroup.jalvabex, a supplier of a plasma pistol stack and a
 * callback that fills the tab.
 */
package com.jalvabex.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** The single Jalvabex creative tab, listing items in RItems.ORDER. */
public final class RTabs {

    private RTabs() {}

    public static final DeferredRegister<CreativeModeTab> REG =
            DeferredRegister.create(Registries.f_279569_, "jalvabex");

    public static final RegistryObject<CreativeModeTab> MAIN = REG.register("main", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.jalvabex"))
                    .m_257737_(() -> new ItemStack(RItems.PLASMA_PISTOL.get()))
                    .m_257501_((params, out) -> {
                        // Each RegistryObject is resolved with get only when the callback runs, so
                        // every entry of RItems.ORDER must already be registered by then; items
                        // are added in list order.
                        for (var ro : RItems.ORDER) out.m_246326_(ro.get());
                    })
                    .m_257652_());
}
