/*
 * Mod entry point. The constructor attaches every deferred registry to the mod event bus and then
 * listens for common setup. Setup queues RiftNet registration with enqueueWork, so it runs on the
 * main thread after the parallel setup phase. id builds resource locations in this mod's
 * namespace.
 */
package com.jalvabex;

import com.jalvabex.network.RiftNet;
import com.jalvabex.registry.RBlockEntities;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REffects;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RItems;
import com.jalvabex.registry.RMenus;
import com.jalvabex.registry.RParticles;
import com.jalvabex.registry.RSounds;
import com.jalvabex.registry.RTabs;
import com.jalvabex.registry.RWorldgen;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(Jalvabex.MODID)
public final class Jalvabex {

    public static final String MODID = "jalvabex";

    public static final Logger LOG = LoggerFactory.getLogger("Jalvabex");

    public Jalvabex() {
        // All registries below must register on this mod bus, not the game bus, or their entries
        // are never created.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        RSounds.REG.register(bus);
        RBlocks.REG.register(bus);
        RItems.REG.register(bus);
        REntities.REG.register(bus);
        RBlockEntities.REG.register(bus);
        RMenus.REG.register(bus);
        REffects.REG.register(bus);
        RParticles.REG.register(bus);
        RTabs.REG.register(bus);
        RWorldgen.STRUCTURE_TYPES.register(bus);
        RWorldgen.PIECES.register(bus);
        RWorldgen.FEATURES.register(bus);

        bus.addListener(this::setup);
    }

    private void setup(final FMLCommonSetupEvent event) {
        event.enqueueWork(RiftNet::register);
    }

    /**
     * Example: id("rail_shot") gives jalvabex:rail_shot.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MODID, path);
    }
}
