/*
 * Registers the mod's client-side pieces on the mod event bus: key mappings, model layer
 * definitions, entity and block-entity renderers, a glow layer for player and armor-stand
 * renderers, the fabricator screen, particle providers, HUD overlays and dimension sky effects.
 * Each handler runs when its own registration event fires. Model names link the handlers. onLayers
 * registers every ModelSpecs.ALL entry under layer(name), and the mob renderers later bake that
 * same layer(name) and read ModelSpecs.BONES with the same name. A model name used for a renderer
 * is therefore expected to be a key in both maps.
 */
package com.jalvabex.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.jalvabex.Jalvabex;
import com.jalvabex.client.gun.FirstPersonGun;
import com.jalvabex.client.model.Animations;
import com.jalvabex.client.model.ModelSpecs;
import com.jalvabex.client.model.RiftModel;
import com.jalvabex.client.render.ColossusRenderer;
import com.jalvabex.client.render.EnergyBoltRenderer;
import com.jalvabex.client.render.LeviathanRenderer;
import com.jalvabex.client.render.RiftMobRenderer;
import com.jalvabex.client.render.RiftPortalRenderer;
import com.jalvabex.client.screen.FabricatorScreen;
import com.jalvabex.menu.FabricatorMenu;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RMenus;
import com.jalvabex.world.RDims;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import org.lwjgl.glfw.GLFW;

/** Client-only wiring: renderers, model layers, screen registration, key mappings. */
@Mod.EventBusSubscriber(modid = "jalvabex", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {
    private ClientSetup() {}

    public static final KeyMapping RELOAD = new KeyMapping("key.jalvabex.reload",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_R,
            "key.categories.jalvabex");
    public static final KeyMapping INSPECT = new KeyMapping("key.jalvabex.inspect",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_I,
            "key.categories.jalvabex");

    /**
     * Each model gets exactly one layer, named "main", under the mod's id for that name. Both
     * onLayers and the renderer factories call this helper, so a layer registered here is found by
     * the same string when it is baked.
     */
    private static ModelLayerLocation layer(String name) {
        return new ModelLayerLocation(Jalvabex.id(name), "main");
    }

    @SubscribeEvent
    public static void onLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each model spec becomes its own layer. Adding a model means adding an entry to
        // ModelSpecs.ALL; this line needs no change.
        ModelSpecs.ALL.forEach((name, def) -> event.registerLayerDefinition(layer(name), def));
        // First-person arm layers, wide and slim
        event.registerLayerDefinition(FirstPersonGun.ARMS_WIDE, () -> FirstPersonGun.arms(false));
        event.registerLayerDefinition(FirstPersonGun.ARMS_SLIM, () -> FirstPersonGun.arms(true));
    }

    /**
     * Shared factory for RiftModel-based mobs. type.get() is resolved only when the event fires,
     * not when the class loads. For each renderer context, the lambda bakes the named layer and
     * wraps it in a fresh RiftModel together with that model's bone map and animator. The texture
     * name, scale, shadow radius and translucency flag pass straight to RiftMobRenderer.
     */
    private static <T extends Mob> void mob(EntityRenderersEvent.RegisterRenderers event,
                                            java.util.function.Supplier<EntityType<T>> type,
                                            String model, String texture, RiftModel.Animator anim,
                                            float scale, float shadow, boolean translucent) {
        event.registerEntityRenderer(type.get(), ctx -> new RiftMobRenderer<>(ctx,
                new RiftModel<>(ctx.m_174023_(layer(model)), ModelSpecs.BONES.get(model), anim),
                texture, scale, shadow, translucent));
    }

    @SubscribeEvent
    public static void onRenderers(EntityRenderersEvent.RegisterRenderers event) {
        mob(event, REntities.GLOWMOTH, "glowmoth", "glowmoth", Animations.GLOWMOTH, 0.8F, 0.2F, false);
        mob(event, REntities.LUMEN_DEER, "lumen_deer", "lumen_deer", Animations.LUMEN_DEER, 1.0F, 0.6F, false);
        mob(event, REntities.STAR_JELLY, "star_jelly", "star_jelly", Animations.STAR_JELLY, 1.0F, 0.3F, true);
        mob(event, REntities.SCRAP_DRONE, "scrap_drone", "scrap_drone", Animations.SCRAP_DRONE, 1.0F, 0.4F, false);
        mob(event, REntities.SENTRY_TURRET, "sentry_turret", "sentry_turret", Animations.SENTRY_TURRET, 1.0F, 0.6F, false);
        mob(event, REntities.CRYSTAL_CRAWLER, "crystal_crawler", "crystal_crawler", Animations.CRYSTAL_CRAWLER, 1.0F, 0.7F, false);
        mob(event, REntities.VOID_STALKER, "void_stalker", "void_stalker", Animations.VOID_STALKER, 1.0F, 0.5F, false);
        mob(event, REntities.MARSH_LURKER, "marsh_lurker", "marsh_lurker", Animations.MARSH_LURKER, 1.0F, 0.6F, false);
        mob(event, REntities.MOON_MITE, "moon_mite", "moon_mite", Animations.MOON_MITE, 1.0F, 0.3F, false);
        // The boss entries use larger scales (1.6 to 1.8) and shadow radii up to 2.0, against 0.2
        // to 0.7 for the ordinary mobs.
        mob(event, REntities.SENTINEL_PRIME, "sentinel_prime", "sentinel_prime", Animations.SENTINEL_PRIME, 1.6F, 2.0F, false);
        mob(event, REntities.HIVE_QUEEN, "hive_queen", "hive_queen", Animations.HIVE_QUEEN, 1.8F, 2.0F, false);
        mob(event, REntities.CHRONO_WARDEN, "chrono_warden", "chrono_warden", Animations.CHRONO_WARDEN, 1.6F, 1.0F, false);
        // CHRONO_ECHO reuses the chrono_warden model, texture and animator. It is drawn at 1.25
        // scale instead of 1.6, with half the shadow and translucency on, so it reads as a lighter
        // copy of the warden.
        mob(event, REntities.CHRONO_ECHO, "chrono_warden", "chrono_warden", Animations.CHRONO_WARDEN, 1.25F, 0.5F, true);

        // The leviathan has its own renderer class, but its model is built exactly as mob() builds
        // one, from the void_leviathan layer and bone map.
        event.registerEntityRenderer(REntities.VOID_LEVIATHAN.get(), ctx -> new LeviathanRenderer(ctx,
                new RiftModel<>(ctx.m_174023_(layer("void_leviathan")), ModelSpecs.BONES.get("void_leviathan"), Animations.VOID_LEVIATHAN)));

        event.registerEntityRenderer(REntities.ENERGY_BOLT.get(), EnergyBoltRenderer::new);
        event.registerEntityRenderer(REntities.RIFT_COLOSSUS.get(), ColossusRenderer::new);
        // The bomb is drawn as a thrown-item sprite, scaled by 2.5 and rendered full-bright.
        event.registerEntityRenderer(REntities.COLOSSUS_BOMB.get(),
                ctx -> new net.minecraft.client.renderer.entity.ThrownItemRenderer<>(ctx, 2.5F, true));
        event.registerBlockEntityRenderer(com.jalvabex.registry.RBlockEntities.RIFT_PORTAL.get(),
                RiftPortalRenderer::new);
    }

    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        // Armor glow layer on every player skin and on the armor stand
        for (String skin : event.getSkins()) {
            net.minecraft.client.renderer.entity.LivingEntityRenderer r = event.getSkin(skin);
            // getSkin can return null for a skin name, so those skins are skipped. Each remaining
            // player renderer gets its own GlowLayer instance bound to that renderer.
            if (r != null) r.m_115326_(new ArmorModels.GlowLayer<>(r));
        }
        // The armor stand receives the same glow layer as player skins, so armor shows its glow
        // when it is displayed on a stand.
        net.minecraft.client.renderer.entity.LivingEntityRenderer stand = event.getRenderer(EntityType.f_20529_);
        if (stand != null) stand.m_115326_(new ArmorModels.GlowLayer<>(stand));
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the screen binding to the main thread, after the setup event. The
        // explicit cast fixes the menu and screen types so the FabricatorScreen constructor
        // reference resolves against the fabricator menu type.
        event.enqueueWork(() -> MenuScreens.m_96206_(RMenus.FABRICATOR.get(),
                (MenuScreens.ScreenConstructor<FabricatorMenu, FabricatorScreen>) FabricatorScreen::new));
    }

    @SubscribeEvent
    public static void onKeys(RegisterKeyMappingsEvent event) {
        event.register(RELOAD);
        event.register(INSPECT);
    }

    @SubscribeEvent
    public static void onParticles(net.minecraftforge.client.event.RegisterParticleProvidersEvent event) {
        // Each particle type gets a provider over its own sprite set with a drawing style.
        // PLASMA_SPARK and CHRONO_SPARK share the SPARK style and differ only in their sprites.
        event.registerSpriteSet(com.jalvabex.registry.RParticles.PLASMA_SPARK.get(),
                s -> new RiftParticle.Provider(s, RiftParticle.Style.SPARK));
        event.registerSpriteSet(com.jalvabex.registry.RParticles.RIFT_MOTE.get(),
                s -> new RiftParticle.Provider(s, RiftParticle.Style.MOTE));
        event.registerSpriteSet(com.jalvabex.registry.RParticles.VOID_EMBER.get(),
                s -> new RiftParticle.Provider(s, RiftParticle.Style.EMBER));
        event.registerSpriteSet(com.jalvabex.registry.RParticles.CRYSTAL_GLINT.get(),
                s -> new RiftParticle.Provider(s, RiftParticle.Style.GLINT));
        event.registerSpriteSet(com.jalvabex.registry.RParticles.CHRONO_SPARK.get(),
                s -> new RiftParticle.Provider(s, RiftParticle.Style.SPARK));
        event.registerSpriteSet(com.jalvabex.registry.RParticles.SCAN_PING.get(),
                s -> new RiftParticle.Provider(s, RiftParticle.Style.PING));
    }

    @SubscribeEvent
    public static void onOverlays(net.minecraftforge.client.event.RegisterGuiOverlaysEvent event) {
        // Both HUDs are registered above all vanilla overlays under separate ids.
        event.registerAboveAll("jalvabex_hud", new RiftHud());
        event.registerAboveAll("jalvabex_colossus", new ColossusHud());
    }

    @SubscribeEvent
    public static void onDimensionEffects(net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent event) {
        // Each custom dimension gets its own special-effects object from RiftSky.
        event.register(RDims.RIFTLANDS.m_135782_(), new RiftSky.RiftlandsEffects());
        event.register(RDims.MOON.m_135782_(), new RiftSky.MoonEffects());
    }
}
