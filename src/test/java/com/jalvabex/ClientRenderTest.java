/*
 * Bakes every model the mod lists and checks that each named bone can be found. It then draws each
 * entity renderer, item renderer, first-person hand and armour glow layer into buffers that record
 * only render type names. Textures are matched by the end of a render type's text, so a check for
 * "x" and "x_glow" confirms both the base and the glow pass were requested. clientColossus builds
 * a still colossus on the server and returns the client's copy; other test classes use it too.
 * Cleanup discards entities near X, empties the inventory and returns the player to the origin.
 */
package com.jalvabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvabex.block.RiftPortalBlock;
import com.jalvabex.client.ArmorModels;
import com.jalvabex.client.gun.FirstPersonGun;
import com.jalvabex.client.gun.GunModels;
import com.jalvabex.client.gun.GunRig;
import com.jalvabex.client.melee.MeleeRig;
import com.jalvabex.client.model.ModelSpecs;
import com.jalvabex.client.model.RiftModel;
import com.jalvabex.client.render.RiftMobRenderer;
import com.jalvabex.entity.boss.RiftBoss;
import com.jalvabex.entity.boss.RiftColossus;
import com.jalvabex.item.GunType;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Job 18, drawing: models bake with their bones, and the renderers draw through the stand-in client. */
class ClientRenderTest {
    private static final StandInLauncher GAME = TestGame.GAME;
    /**
     * Shared by the colossus, its feet and every drawn test entity.
     */
    private static final float X = 12000.5F;

    private static Minecraft mc() { return Minecraft.m_91087_(); }

    /** Buffers that note each render type drawn into. */
    private static MultiBufferSource buffers(List<String> drawn) {
        // Each buffer request appends the type's text and returns a VertexConsumer that implements
        // nothing itself. Drawing therefore runs through but keeps no vertices.
        return type -> {
            drawn.add(type.toString());
            return new VertexConsumer() {};
        };
    }

    private static boolean drew(List<String> drawn, String texture) {
        // True when some recorded render type ends in [jalvabex:textures/entity/<texture>.png].
        return drawn.stream().anyMatch(t -> t.endsWith("[jalvabex:textures/entity/" + texture + ".png]"));
    }

    /** Sets a synched value of the colossus. */
    static <T> void synch(RiftColossus c, String name, T value) throws ReflectiveOperationException {
        // Reads the static EntityDataAccessor held in the named field and sets its value in the
        // colossus's entity data; the cast is unchecked.
        var field = RiftColossus.class.getDeclaredField(name);
        field.setAccessible(true);
        @SuppressWarnings("unchecked") EntityDataAccessor<T> key = (EntityDataAccessor<T>) field.get(null);
        c.m_20088_().m_135381_(key, value);
    }

    /** The client's copy of a colossus standing still on the server (no AI, no gravity), its feet set and weak spot 0 open. */
    static RiftColossus clientColossus() throws ReflectiveOperationException {
        // Placed at z 30 with yaw 180, its feet six blocks either side of X at the same z. One
        // tick sends it to the client, whose copy is then looked up by id.
        RiftColossus c = REntities.RIFT_COLOSSUS.get().m_20615_(GAME.server.m_129783_());
        c.m_21557_(true);
        c.m_20242_(true);
        c.m_7678_(X, 64, 30, 180F, 0F);
        synch(c, "FLX", X - 6F);
        synch(c, "FLZ", 30F);
        synch(c, "FRX", X + 6F);
        synch(c, "FRZ", 30F);
        synch(c, "SPOTS", 1);
        GAME.server.m_129783_().m_7967_(c);
        GAME.tick();
        return (RiftColossus) mc().f_91073_.m_6815_(c.m_19879_());
    }

    @AfterEach
    void putBack() {
        TestGame.discardNear(X);
        GAME.player.m_150109_().m_6211_();
        GAME.player.m_6021_(0.5, 64, 0.5);
        GAME.tick();
    }

    @Test
    void everyModelBakesAndFindsItsBones() {
        // ALL and BONES must list the same model names. Each bone path is looked up by its last
        // segment after '/', and the empty animation lambda leaves the pose as baked.
        assertEquals(ModelSpecs.ALL.keySet(), ModelSpecs.BONES.keySet());
        ModelSpecs.ALL.keySet().forEach(name -> {
            RiftModel<Entity> model = new RiftModel<>(mc().m_167973_().m_171103_(new ModelLayerLocation(Jalvabex.id(name), "main")),
                    ModelSpecs.BONES.get(name), (m, e, a, b, c, d, f) -> {});
            for (String path : ModelSpecs.BONES.get(name)) assertTrue(model.has(path.substring(path.lastIndexOf('/') + 1)), name + " " + path);
        });
        // Every gun type, melee item and armour piece must also name a model that exists.
        for (GunType type : GunType.values()) assertNotNull(GunModels.get(GunRig.of(type).model()));
        for (RegistryObject<? extends Item> item : RItems.ORDER) {
            MeleeRig rig = MeleeRig.of(item.get());
            if (rig != null) assertNotNull(GunModels.get(rig.model()), item.getId().toString());
            String armor = ArmorModels.name(new ItemStack(item.get()));
            if (armor != null) assertNotNull(ArmorModels.model(armor).f_102810_, item.getId().toString());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void everyEntityRendererDrawsInTheClientLevel() throws ReflectiveOperationException {
        GAME.player.m_6021_(X, 64, 0.5);
        // Every renderer draws one entity at (X, 64, 6) with partial tick 0.5. The colossus comes
        // from clientColossus, and the others are created straight in the client level.
        GAME.tick(); // a frame: the dispatcher has its camera
        for (var entry : GAME.renderers.entrySet()) {
            EntityType<?> type = entry.getKey();
            Entity e = type == REntities.RIFT_COLOSSUS.get() ? clientColossus() : type.m_20615_(mc().f_91073_);
            e.m_7678_(X, 64, 6, 0F, 0F);
            // Bosses are made echoes before drawing, so the echo tint check below applies to each
            // of them.
            if (e instanceof RiftBoss boss) boss.makeEcho();
            List<String> drawn = new ArrayList<>();
            ((EntityRenderer<Entity>) entry.getValue()).m_7392_(e, 0F, 0.5F, new PoseStack(), buffers(drawn), 15728880);
            String name = BuiltInRegistries.f_256780_.m_7981_(type).m_135815_();
            // Mob renderers must draw both the base texture and its _glow, plus the colossus glow
            // exactly when the entity is a boss. Other renderers must draw something, except the
            // colossus bomb.
            if (entry.getValue() instanceof RiftMobRenderer<?> r) {
                String tex = r.m_5478_(null).m_135815_().replace("textures/entity/", "").replace(".png", "");
                assertTrue(drew(drawn, tex) && drew(drawn, tex + "_glow"), name + " and its glow layer: " + drawn);
                assertEquals(e instanceof RiftBoss, drew(drawn, "colossus_glow"), name + "'s echo tint");
            } else if (type != REntities.COLOSSUS_BOMB.get()) {
                assertFalse(drawn.isEmpty(), name);
            }
        }

        BlockPos pos = new BlockPos(12000, 64, 8);
        GAME.server.m_129783_().m_7731_(pos, RBlocks.RIFT_PORTAL.get().m_49966_(), 3);
        for (int i = 0; i < 3; i++) GAME.tick();
        // Three ticks after placement the portal's age at partial 0 is 2, so the age counts from
        // the first frame that drew it.
        float age = ((RiftPortalBlock.Rift) mc().f_91073_.m_7702_(pos)).age(0F);
        GAME.server.m_129783_().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        assertEquals(2F, age, "the portal face opens from the first frame that draws it");
    }

    @Test
    void itemRenderersAndFirstPersonHandsDrawGunsMeleeAndArmour() {
        for (RegistryObject<? extends Item> ro : RItems.ORDER) {
            ItemStack stack = new ItemStack(ro.get());
            // The expected model comes from the gun rig, then the melee rig, then the armour name;
            // items with no custom renderer are skipped.
            String model = ro.get() instanceof com.jalvabex.item.GunItem gun ? GunRig.of(gun.type).model()
                    : MeleeRig.of(ro.get()) != null ? MeleeRig.of(ro.get()).model() : ArmorModels.name(stack);
            ro.get().initializeClient(ext -> {
                if (ext.getCustomRenderer() == null) return;
                for (ItemDisplayContext ctx : ItemDisplayContext.values()) {
                    List<String> drawn = new ArrayList<>();
                    // Every display context must draw both the model's texture and its glow.
                    ext.getCustomRenderer().m_108829_(stack, ctx, new PoseStack(), buffers(drawn), 15728880, 0);
                    assertTrue(drew(drawn, model) && drew(drawn, model + "_glow"), ro.getId() + " " + ctx + ": " + drawn);
                }
            });
        }

        List<InteractionHand> vanilla = new ArrayList<>();
        Consumer<RenderHandEvent> listen = e -> vanilla.add(e.getHand());
        MinecraftForge.EVENT_BUS.addListener(RenderHandEvent.class, listen);
        // Primed with z 1, so a negative z afterwards shows the first-person gun wrote its muzzle
        // position during the frames below.
        FirstPersonGun.LAST_MUZZLE.set(0F, 0F, 1F);
        try {
            GAME.tick();
            // With empty hands, vanilla hand events fire for the main hand then the off hand. With
            // the rail cannon or gravity hammer held, none fires.
            assertEquals(List.of(InteractionHand.MAIN_HAND, InteractionHand.OFF_HAND), vanilla, "empty hands are the vanilla ones");
            for (Item held : List.of(RItems.RAIL_CANNON.get(), RItems.GRAVITY_HAMMER.get())) {
                GAME.player.m_150109_().m_6836_(0, new ItemStack(held));
                vanilla.clear();
                GAME.tick();
                assertEquals(List.of(), vanilla, held + ": the vanilla hands are replaced");
            }
        } finally {
            MinecraftForge.EVENT_BUS.unregister(listen);
        }
        assertTrue(FirstPersonGun.LAST_MUZZLE.z < 0F, "the muzzle is drawn ahead of the camera");
    }

    @Test
    void theFrameDrawsThePlayerInThirdPersonAndTheArmourStandWithTheirGlowLayers() {
        GAME.player.m_6021_(X, 64, 0.5);
        GAME.player.m_8061_(EquipmentSlot.HEAD, new ItemStack(RItems.VOID_HELMET.get()));
        LivingEntity stand = EntityType.f_20529_.m_20615_(mc().f_91073_);
        stand.m_8061_(EquipmentSlot.CHEST, new ItemStack(RItems.JETPACK.get()));
        stand.m_6034_(X, 64, 4);
        mc().f_91073_.m_7967_(stand);
        HumanoidModel<LivingEntity> helmet = ArmorModels.model("armor_void_helmet"), jetpack = ArmorModels.model("armor_jetpack_chestplate");
        // m_8009_(true) sets f_104207_ on every part first, so a part found false after the frame
        // was turned off by the frame's drawing.
        helmet.m_8009_(true);
        jetpack.m_8009_(true);
        // Third-person view makes the frame draw the player's own model. finally restores first
        // person and removes the stand even if the tick throws.
        mc().f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
        try {
            GAME.tick();
        } finally {
            mc().f_91066_.m_92157_(CameraType.FIRST_PERSON);
            stand.m_146870_();
        }
        assertTrue(helmet.f_102808_.f_104207_ && !helmet.f_102810_.f_104207_, "the player's helmet glows, on its head alone");
        assertTrue(jetpack.f_102810_.f_104207_ && !jetpack.f_102808_.f_104207_, "the stand's jetpack glows, on its body");
    }

    @Test
    void armourGlowLayerDrawsEachWornPiece() {
        HumanoidModel<LivingEntity> body = ArmorModels.model("armor_exo_chestplate");
        RenderLayerParent<LivingEntity, HumanoidModel<LivingEntity>> parent = new RenderLayerParent<>() {
            @Override public HumanoidModel<LivingEntity> m_7200_() { return body; }
            @Override public ResourceLocation m_5478_(LivingEntity entity) { return null; }
        };
        LivingEntity stand = EntityType.f_20529_.m_20615_(mc().f_91073_);
        stand.m_8061_(EquipmentSlot.HEAD, new ItemStack(RItems.VOID_HELMET.get()));
        stand.m_8061_(EquipmentSlot.CHEST, new ItemStack(RItems.JETPACK.get()));
        stand.m_8061_(EquipmentSlot.FEET, new ItemStack(Blocks.f_50652_));
        List<String> drawn = new ArrayList<>();
        // The helmet and the jetpack each add one eyes buffer, in that order. The block in the
        // feet slot adds nothing.
        new ArmorModels.GlowLayer<>(parent).m_6494_(new PoseStack(), buffers(drawn), 15728880, stand, 0F, 0F, 0.5F, 10F, 0F, 0F);
        assertEquals(List.of("eyes[jalvabex:textures/entity/armor_void_helmet_glow.png]",
                "eyes[jalvabex:textures/entity/armor_jetpack_chestplate_glow.png]"), drawn);
    }
}
