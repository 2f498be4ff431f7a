// Stand-in for the game and Forge's loader: loads the mod as Forge does, starts the stand-in server and client, and runs console lines as an operator's commands.
package net.minecraftforge.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ArmorStandRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBossEventPacket;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.network.protocol.game.ServerboundUseItemOnPacket;
import net.minecraft.network.protocol.game.ServerboundUseItemPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;

public final class StandInLauncher {
    /** The package the loader scans for @Mod and @Mod.EventBusSubscriber classes. */
    static final String MODS = "com.jalvabex";
    /**
     * Fixed, so every run generates the same world; the game picks a random seed when none is
     * given.
     */
    private static final long SEED = 20231L;
    /** The sea level of each of the game's noise settings that the mod's dimensions name. */
    private static final Map<String, Integer> SEA_LEVELS = Map.of("minecraft:overworld", 63, "minecraft:floating_islands", -64);

    public final boolean client;
    public final MinecraftServer server = new MinecraftServer();
    public ServerPlayer player;
    public final List<Object> mods = new ArrayList<>();
    public final Map<EntityType<?>, SpawnPlacementRegisterEvent.Placement> spawnPlacements = new HashMap<>();
    public final List<KeyMapping> keys = new ArrayList<>();
    public final Map<ParticleType<?>, ParticleProvider<?>> particles = new LinkedHashMap<>();
    public final List<NamedGuiOverlay> overlays = new ArrayList<>();
    public final Map<ResourceLocation, DimensionSpecialEffects> skies = new HashMap<>();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    public final Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockRenderers = new LinkedHashMap<>();
    /** The player renderers by skin name, as the game's dispatcher keeps them. */
    private final Map<String, EntityRenderer<?>> skins = new LinkedHashMap<>();
    private final Queue<Runnable> toServer = new ConcurrentLinkedQueue<>();
    private final Queue<Runnable> toClient = new ConcurrentLinkedQueue<>();
    private final EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();
    /** The client's copy of each server entity its player sees. */
    private final Map<Entity, Entity> copies = new LinkedHashMap<>();
    /** The boss bars on the client's overlay, in the order they came. */
    private final Map<UUID, LerpingBossEvent> bossBars = new LinkedHashMap<>();
    /** The client's side of its connection: the vanilla packets it sends are handled on the server. */
    private final ClientPacketListener connection = new ClientPacketListener(packet -> {
        if (packet instanceof ServerboundSetCarriedItemPacket carried && carried.m_134491_() >= 0 && carried.m_134491_() < 9)
            toServer.add(() -> player.m_150109_().f_35977_ = carried.m_134491_());
        if (packet instanceof ServerboundInteractPacket attack) toServer.add(() -> {
            Entity target = attack.m_179603_(player.m_284548_());
            if (target != null) player.m_5706_(target);
        });
        if (packet instanceof ServerboundUseItemPacket use)
            toServer.add(() -> player.f_8941_.m_6261_(player, player.m_9236_(), player.m_21120_(use.m_134712_()), use.m_134712_()));
        if (packet instanceof ServerboundUseItemOnPacket on)
            toServer.add(() -> player.f_8941_.m_7179_(player, player.m_9236_(), player.m_21120_(on.m_134703_()), on.m_134703_(), on.m_134706_()));
        if (packet instanceof ServerboundPlayerActionPacket action && action.m_134285_() == ServerboundPlayerActionPacket.Action.RELEASE_USE_ITEM)
            toServer.add(player::m_21253_);
    });
    /** The server player's place, turn and motion as its client last saw them (null: not yet); what the server changes since reaches the client. */
    private Vec3 reportedPos, reportedMotion;
    private float reportedYaw, reportedPitch;
    private final PrintStream out;

    private StandInLauncher(boolean client, PrintStream out) {
        this.client = client;
        this.out = out;
    }

    /** Loads the mod, starts the server and logs the operator in: what the game does before the first tick. */
    public static StandInLauncher start(boolean client, PrintStream out) {
        StandInLauncher l = new StandInLauncher(client, out);
        l.loadMods();
        l.startServer();
        l.logIn();
        return l;
    }

    // ---- loading, as Forge does ----

    private void loadMods() {
        FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Class<?>> classes = classes(MODS);
        try {
            for (Class<?> c : classes)
                if (c.isAnnotationPresent(Mod.class)) mods.add(c.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct the mod", e);
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) sub.bus().bus().register(c);
        }

        RegisterEvent.postAll(modBus, StandInLauncher::register);

        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        common.runEnqueuedWork();
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.FORGE_ATTRIBUTES));
        modBus.post(new SpawnPlacementRegisterEvent(spawnPlacements));
        if (client) loadClient(modBus);
    }

    /** Puts a created object into its registry, making the registry if the engine has none by that key. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void register(ResourceKey<?> registry, ResourceLocation id, Object value) {
        Registry r = BuiltInRegistries.f_257047_.m_7745_(registry.m_135782_());
        if (r == null) {
            r = new MappedRegistry<>((ResourceKey) registry);
            BuiltInRegistries.f_257047_.m_255290_((ResourceKey) ResourceKey.m_135785_((ResourceKey) BuiltInRegistries.f_257047_.m_123023_(), registry.m_135782_()), r);
        }
        Registry.m_122965_(r, id, value);
    }

    private void loadClient(IEventBus modBus) {
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        modBus.post(setup);
        setup.runEnqueuedWork();

        Minecraft mc = Minecraft.m_91087_();
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        layers.getLayers().forEach((loc, def) -> mc.m_167973_().roots.put(loc, def.get()));
        for (ModelLayerLocation loc : layers.getLayers().keySet()) mc.m_167973_().m_171103_(loc);

        EntityRenderersEvent.RegisterRenderers reg = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(reg);
        EntityRendererProvider.Context ctx = new EntityRendererProvider.Context(dispatcher, mc.m_167973_());
        // Of the game's own entity renderers only the armor stand's is made, so other vanilla
        // entities are skipped when drawing; the game has one for every type.
        renderers.put(EntityType.f_20529_, new ArmorStandRenderer(ctx));
        for (String skin : List.of("default", "slim")) skins.put(skin, new PlayerRenderer(ctx));
        reg.getEntityRenderers().forEach((type, p) -> renderers.put(type, p.m_174009_(ctx)));
        reg.getBlockEntityRenderers().forEach((type, p) ->
                blockRenderers.put(type, p.m_173570_(new BlockEntityRendererProvider.Context())));
        Map<EntityType<?>, EntityRenderer<?>> living = new HashMap<>();
        renderers.forEach((type, r) -> { if (r instanceof LivingEntityRenderer) living.put(type, r); });
        modBus.post(new EntityRenderersEvent.AddLayers(living, skins));

        RegisterKeyMappingsEvent keyEvent = new RegisterKeyMappingsEvent();
        modBus.post(keyEvent);
        keys.addAll(keyEvent.getMappings());

        RegisterParticleProvidersEvent particleEvent = new RegisterParticleProvidersEvent();
        modBus.post(particleEvent);
        SpriteSet sprites = new SpriteSet() {
            // These sprite sets give null for any age or random; the game's give sprites from the
            // particle atlas.
            @Override public TextureAtlasSprite m_5819_(int age, int lifetime) { return null; }
            @Override public TextureAtlasSprite m_213979_(RandomSource random) { return null; }
        };
        particleEvent.getSpriteSets().forEach((type, f) -> particles.put(type, f.apply(sprites)));

        // the GUI's overlays: the game's own in their order (only the boss bars do anything here), then the mods' above all
        for (VanillaGuiOverlay v : VanillaGuiOverlay.values())
            overlays.add(new NamedGuiOverlay(v.id(), v == VanillaGuiOverlay.BOSS_EVENT_PROGRESS ? this::drawBossBars : (gui, g, partial, w, h) -> {}));
        for (Object mod : mods) {
            RegisterGuiOverlaysEvent overlayEvent = new RegisterGuiOverlaysEvent(mod.getClass().getAnnotation(Mod.class).value());
            modBus.post(overlayEvent);
            overlays.addAll(overlayEvent.getAboveAll());
        }
        modBus.post(new RegisterDimensionSpecialEffectsEvent(skies));
    }

    // ---- the server ----

    @SuppressWarnings("unchecked")
    private void startServer() {
        new ServerLevel(server, Level.f_46428_, SEED);
        for (ResourceLocation id : data("worldgen/biome")) biome(id);
        for (ResourceLocation dim : data("dimension")) {
            Map<?, ?> json = json("dimension", dim);
            ResourceLocation typeId = new ResourceLocation((String) json.get("type"));
            Map<?, ?> type = json("dimension_type", typeId);
            Map<?, ?> generator = (Map<?, ?>) json.get("generator"), source = (Map<?, ?>) generator.get("biome_source");
            List<Holder<Biome>> biomes = new ArrayList<>();
            if (source.get("biome") != null) biomes.add(biome(new ResourceLocation((String) source.get("biome"))));
            else for (Object b : (List<?>) source.get("biomes")) biomes.add(biome(new ResourceLocation((String) b)));
            int scale = source.get("scale") instanceof Number n ? n.intValue() : 2;
            new ServerLevel(server, ResourceKey.m_135785_(Registries.f_256858_, dim), SEED, new ChunkGenerator(new BiomeSource(biomes, scale), SEA_LEVELS.get(generator.get("settings"))),
                    ((Number) type.get("min_y")).intValue(), ((Number) type.get("height")).intValue());
        }
        Registry.m_122965_((Registry<Feature<?>>) BuiltInRegistries.f_257047_.m_7745_(Registries.f_256833_.m_135782_()), new ResourceLocation("tree"), Feature.TREE);
        MappedRegistry<Structure> structures = (MappedRegistry<Structure>) server.m_206579_().m_175515_(Registries.f_256944_);
        for (ResourceLocation id : data("worldgen/structure")) {
            Map<?, ?> json = json("worldgen/structure", id);
            StructureType<?> type = (StructureType<?>) BuiltInRegistries.f_257047_.m_7745_(Registries.f_256938_.m_135782_()).m_7745_(new ResourceLocation((String) json.get("type")));
            structures.m_255290_(ResourceKey.m_135785_(Registries.f_256944_, id), type.m_226885_().decode(json));
        }
        MappedRegistry<ConfiguredFeature<?, ?>> features = (MappedRegistry<ConfiguredFeature<?, ?>>) server.m_206579_().m_175515_(Registries.f_256911_);
        for (ResourceLocation id : data("worldgen/configured_feature")) {
            Map<?, ?> json = json("worldgen/configured_feature", id);
            Feature<?> feature = (Feature<?>) BuiltInRegistries.f_257047_.m_7745_(Registries.f_256833_.m_135782_()).m_7745_(new ResourceLocation((String) json.get("type")));
            features.m_255290_(ResourceKey.m_135785_(Registries.f_256911_, id), feature.m_65787_().decode(json));
        }
        MappedRegistry<DamageType> damage = (MappedRegistry<DamageType>) server.m_206579_().m_175515_(Registries.f_268580_);
        for (ResourceLocation id : data("damage_type")) {
            Map<?, ?> json = json("damage_type", id);
            damage.m_255290_(ResourceKey.m_135785_(Registries.f_268580_, id),
                    new DamageType((String) json.get("message_id"), json.get("exhaustion") instanceof Number n ? n.floatValue() : 0F));
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        NetworkHooks.init();
        for (SimpleChannel channel : NetworkRegistry.channels().values())
            channel.connect((target, msg) -> {
                if (client && player != null && target.includes(player))
                    toClient.add(() -> channel.receive(msg, NetworkDirection.PLAY_TO_CLIENT, null, Runnable::run));
            }, msg -> toServer.add(() -> channel.receive(msg, NetworkDirection.PLAY_TO_SERVER, player, Runnable::run)));
    }

    /** The biome registry's holder for the id; a biome the data does not define (a vanilla one) is registered bare. */
    @SuppressWarnings("unchecked")
    private Holder<Biome> biome(ResourceLocation id) {
        MappedRegistry<Biome> biomes = (MappedRegistry<Biome>) server.m_206579_().m_175515_(Registries.f_256952_);
        ResourceKey<Biome> key = ResourceKey.m_135785_(Registries.f_256952_, id);
        return biomes.m_203636_(key).orElseGet(() -> biomes.m_255290_(key, new Biome()));
    }

    /** Logs one operator into the overworld, standing on a floor as world generation would give it. */
    private void logIn() {
        ServerLevel overworld = server.m_129783_();
        for (int x = -8; x <= 8; x++)
            for (int z = -8; z <= 8; z++) overworld.m_7731_(new BlockPos(x, 63, z), Blocks.f_50652_.m_49966_(), 3);
        // The game's offline id hashes "OfflinePlayer:" followed by the name; this hashes the name
        // alone.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Dev".getBytes()), "Dev");
        player = new ServerPlayer(server, overworld, profile) {
            @Override public void m_213846_(Component message) { out.println(message.getString()); }
            @Override public void m_5661_(Component message, boolean actionBar) { out.println(message.getString()); }
        };
        player.f_8906_ = new ServerGamePacketListenerImpl(server, player) {
            @Override public void m_9829_(Packet<?> packet) {
                if (packet instanceof ClientboundSetTitleTextPacket t) out.println(t.m_179399_().getString());
                if (packet instanceof ClientboundSetSubtitleTextPacket t) out.println(t.m_179385_().getString());
                if (client) toClient.add(() -> receive(packet));
            }
        };
        player.m_7678_(0.5, 64, 0.5, 0F, 0F);
        overworld.m_8817_(player);
        if (client) join();
    }

    /** The client joins the local server and is given its level, player and game mode, as the login does. */
    private void join() {
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = clientLevel(player.m_284548_());
        mc.f_91074_ = localPlayer(mc.f_91073_);
        mc.f_91072_ = new MultiPlayerGameMode(mc, connection);
        reportedPos = null;
        mc.m_91152_(null);
        mirror();
    }

    /** The client's copy of a level: in place of chunk sync, it sees the server level's blocks and block entities. */
    private ClientLevel clientLevel(ServerLevel level) {
        return new ClientLevel(level.m_46472_(), server.m_206579_()) {
            @Override public BlockState m_8055_(BlockPos pos) { return level.m_8055_(pos); }
            @Override public BlockEntity m_7702_(BlockPos pos) { return level.m_7702_(pos); }
            @Override public Collection<BlockEntity> blockEntities() { return level.blockEntities(); }
        };
    }

    /** The client's player; what it is told (chat, action bar) goes to the console. */
    private LocalPlayer localPlayer(ClientLevel level) {
        return new LocalPlayer(level, player.m_36316_(), connection) {
            @Override public void m_5661_(Component message, boolean actionBar) { out.println(message.getString()); }
        };
    }

    /** The client's handling of what the server sends its player, as the game's ClientPacketListener: boss bars, entity events and sounds. */
    private void receive(Packet<?> packet) {
        Minecraft mc = Minecraft.m_91087_();
        if (packet instanceof ClientboundBossEventPacket bar) {
            if (bar.name == null) bossBars.remove(bar.id);
            else bossBars.put(bar.id, new LerpingBossEvent(bar.id, bar.name, bar.progress, bar.color, bar.overlay, false, false, false));
        }
        if (mc.f_91073_ == null) return;
        if (packet instanceof ClientboundEntityEventPacket event) {
            Entity copy = event.m_132094_(mc.f_91073_);
            if (copy != null) copy.m_7822_(event.m_132102_());
        }
        if (packet instanceof ClientboundSoundPacket sound)
            mc.f_91073_.m_6263_(mc.f_91074_, sound.m_133459_(), sound.m_133460_(), sound.m_133461_(), sound.m_263229_().m_203334_(),
                    sound.m_133458_(), sound.m_133462_(), sound.m_133463_());
    }

    // ---- running ----

    /** Runs one line as the operator's command, as typed in chat or the console. */
    public void command(String line) {
        CommandSourceStack source = new CommandSourceStack(player, player.m_20182_(), player.m_284548_(), 4, server);
        try {
            server.m_129892_().m_230957_(source, line);
        } catch (RuntimeException e) {
            out.println("An unexpected error occurred trying to execute that command: " + e);
        }
    }

    /** One game tick: the server's, then the client's (what the server sent, its entities), and one frame drawn: the level, the hands, the GUI overlays and the screen. */
    public void tick() {
        for (Runnable r; (r = toServer.poll()) != null; ) r.run();
        server.m_5705_(() -> true);
        if (!client) return;
        Minecraft mc = Minecraft.m_91087_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        for (Runnable r; (r = toClient.poll()) != null; ) r.run();
        // a connection in progress reaches the one server there is, the local one
        if (mc.f_91080_ instanceof ConnectScreen connecting && connecting.address.m_171863_().equals("localhost")) join();
        if (mc.f_91074_ != null) {
            mirror();
            handleKeys(mc);
            tickPlayer(mc.f_91074_);
            mc.f_91073_.m_104804_();
        }
        mc.m_91106_().m_120389_(false);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        if (mc.f_91074_ == null) return;
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
        renderLevel(mc);
        GuiGraphics graphics = new GuiGraphics(mc, null);
        // the GUI, as Forge's: each overlay is drawn unless its Pre event is canceled, then the GUI's Post
        ForgeGui gui = new ForgeGui(mc);
        for (NamedGuiOverlay o : overlays)
            if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(o)))
                o.overlay().render(gui, graphics, mc.m_91296_(), mc.m_91268_().m_85445_(), mc.m_91268_().m_85446_());
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics, mc.m_91296_()));
        if (mc.f_91080_ != null) mc.f_91080_.m_88315_(graphics, 0, 0, mc.m_91296_());
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
    }

    /** The boss overlay, as Forge's: each bar posts its event (the vanilla bar, drawn unless canceled, draws nothing), down to a third of the screen. */
    private void drawBossBars(ForgeGui gui, GuiGraphics graphics, float partial, int w, int h) {
        if (Minecraft.m_91087_().f_91066_.f_92062_) return;
        int y = 12;
        for (LerpingBossEvent bar : bossBars.values()) {
            CustomizeGuiOverlayEvent.BossEventProgress event = new CustomizeGuiOverlayEvent.BossEventProgress(graphics, bar, w / 2 - 91, y, 10 + 9);
            MinecraftForge.EVENT_BUS.post(event);
            y += event.getIncrement();
            if (y >= h / 3) break;
        }
    }

    /** The world part of a frame: what the crosshair points at, the field of view, the camera and its angles, the level's stages with its entities and block entities drawn, then the hands. */
    @SuppressWarnings("unchecked")
    private void renderLevel(Minecraft mc) {
        float partial = mc.m_91296_();
        mc.f_91077_ = pick(mc, partial);
        mc.f_91074_.m_108565_();
        CameraType view = mc.f_91066_.m_92176_();
        Camera camera = mc.f_91063_.m_109153_();
        camera.m_90575_(mc.f_91073_, mc.f_91074_, !view.m_90612_(), view == CameraType.THIRD_PERSON_FRONT, partial);
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(camera, partial, camera.m_90590_(), camera.m_90589_(), 0F);
        MinecraftForge.EVENT_BUS.post(angles);
        camera.setAnglesInternal(angles.getYaw(), angles.getPitch());
        PoseStack pose = new PoseStack();
        pose.m_252781_(Axis.f_252403_.m_252977_(angles.getRoll()));
        pose.m_252781_(Axis.f_252529_.m_252977_(camera.m_90589_()));
        pose.m_252781_(Axis.f_252436_.m_252977_(camera.m_90590_() + 180F));
        // Every vertex is dropped, so renderers run but nothing is drawn; the game's buffers reach
        // the screen.
        MultiBufferSource buffers = type -> new VertexConsumer() {};
        dispatcher.m_114408_(mc.f_91073_, camera, mc.f_91077_ instanceof EntityHitResult hit ? hit.m_82443_() : null);
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, pose, partial, camera));
        Vec3 at = camera.m_90583_();
        List<Entity> entities = new ArrayList<>();
        mc.f_91073_.m_104735_().forEach(entities::add);
        entities.remove(mc.f_91074_);
        if (!view.m_90612_()) entities.add(mc.f_91074_); // the player is seen only from outside
        for (Entity e : entities) {
            EntityRenderer<Entity> r = (EntityRenderer<Entity>) (e instanceof AbstractClientPlayer p ? skins.get(p.m_108564_()) : renderers.get(e.m_6095_()));
            if (r == null || e.m_213877_()) continue;
            pose.m_85836_();
            // Place and yaw are the current ones, not eased by the partial tick between the last
            // and present tick as the game's dispatcher does.
            pose.m_85837_(e.m_20185_() - at.f_82479_, e.m_20186_() - at.f_82480_, e.m_20189_() - at.f_82481_);
            r.m_7392_(e, e.m_146908_(), partial, pose, buffers, LevelRenderer.m_109541_(mc.f_91073_, e.m_20183_()));
            pose.m_85849_();
        }
        // the block entities near the camera, each with its registered renderer, out to the renderer's view distance
        for (BlockEntity be : mc.f_91073_.blockEntities()) {
            BlockEntityRenderer<BlockEntity> r = (BlockEntityRenderer<BlockEntity>) blockRenderers.get(be.m_58903_());
            BlockPos pos = be.m_58899_();
            if (r == null || be.m_58901_() || Vec3.m_82512_(pos).m_82557_(at) >= (double) r.m_142163_() * r.m_142163_()) continue;
            pose.m_85836_();
            pose.m_85837_(pos.m_123341_() - at.f_82479_, pos.m_123342_() - at.f_82480_, pos.m_123343_() - at.f_82481_);
            r.m_6922_(be, partial, pose, buffers, LevelRenderer.m_109541_(mc.f_91073_, pos), OverlayTexture.f_118083_);
            pose.m_85849_();
        }
        // Only three of Forge's stages are posted, all with one pose; Forge posts more, such as
        // after the solid blocks, the entities and the weather.
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, pose, partial, camera));
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, pose, partial, camera));
        if (!view.m_90612_() || mc.f_91066_.f_92062_) return;
        for (InteractionHand hand : InteractionHand.values())
            MinecraftForge.EVENT_BUS.post(new RenderHandEvent(hand, new PoseStack(), buffers, LevelRenderer.m_109541_(mc.f_91073_, mc.f_91074_.m_20183_()), partial));
    }

    /** Clicks of the attack and use keys, as the game's key handling: Forge's event first; then the swing, and the attack on what the crosshair is on, or the use of the block it is on, else of the held item, through the game mode.
     *  While the player uses an item, the clicks are dropped and the use is let go once the use key is up. */
    private static void handleKeys(Minecraft mc) {
        LocalPlayer local = mc.f_91074_;
        if (local.m_6117_()) {
            if (!mc.f_91066_.f_92095_.m_90857_()) mc.f_91072_.m_105277_(local);
            while (mc.f_91066_.f_92096_.m_90859_()) ;
            while (mc.f_91066_.f_92095_.m_90859_()) ;
            return;
        }
        while (mc.f_91066_.f_92096_.m_90859_()) {
            InputEvent.InteractionKeyMappingTriggered event = new InputEvent.InteractionKeyMappingTriggered(0);
            if (MinecraftForge.EVENT_BUS.post(event)) {
                if (event.shouldSwingHand()) local.m_6674_(InteractionHand.MAIN_HAND);
                continue;
            }
            // The game's attack also starts breaking a block under the crosshair; here only an
            // entity is attacked.
            if (mc.f_91077_ instanceof EntityHitResult hit) mc.f_91072_.m_105223_(local, hit.m_82443_());
            local.m_6674_(InteractionHand.MAIN_HAND);
        }
        while (mc.f_91066_.f_92095_.m_90859_()) {
            // The game tries an entity under the crosshair before the block and the item; here
            // entities are skipped.
            for (InteractionHand hand : InteractionHand.values()) {
                InputEvent.InteractionKeyMappingTriggered event = new InputEvent.InteractionKeyMappingTriggered(1);
                if (MinecraftForge.EVENT_BUS.post(event)) {
                    if (event.shouldSwingHand()) local.m_6674_(hand);
                    break;
                }
                InteractionResult result = mc.f_91077_ instanceof BlockHitResult on && on.m_6662_() == HitResult.Type.BLOCK
                        ? mc.f_91072_.m_233732_(local, hand, on) : InteractionResult.PASS;
                if (!result.m_19077_()) result = mc.f_91072_.m_233721_(local, hand);
                if (result.m_19077_()) {
                    if (result.m_19080_()) local.m_6674_(hand);
                    break;
                }
            }
        }
    }

    /** The client player's tick: it moves itself, and the move reaches the server player, as the game's move packets carry it. */
    private void tickPlayer(LocalPlayer local) {
        local.m_146867_(); // its last place and turn, which the frame draws from, as the client level does for each entity it ticks
        local.m_8119_();
        Vec3 pos = local.m_20182_(), motion = local.m_20184_();
        float yaw = local.m_146908_(), pitch = local.m_146909_();
        boolean onGround = local.m_20096_(), shift = local.m_6144_();
        toServer.add(() -> {
            player.m_20260_(shift); // the sneak key's own packet
            // a move made before the client saw the server's own change (a teleport, a push, a turn) is dropped, as the game waits for the client to take a teleport
            if (!player.m_20182_().equals(reportedPos) || !player.m_20184_().equals(reportedMotion)
                    || player.m_146908_() != reportedYaw || player.m_146909_() != reportedPitch) return;
            player.moveFromClient(pos, yaw, pitch, motion, onGround);
            seenByClient();
        });
    }

    /** The client now has the server player's place, turn and motion as they stand. */
    private void seenByClient() {
        reportedPos = player.m_20182_();
        reportedMotion = player.m_20184_();
        reportedYaw = player.m_146908_();
        reportedPitch = player.m_146909_();
    }

    /** What the crosshair points at, as the game's pick: the first block along the player's look within its reach (4.5, creative 5), or an entity nearer than that within 3 (creative 6). */
    private static HitResult pick(Minecraft mc, float partial) {
        LocalPlayer p = mc.f_91074_;
        Vec3 eye = p.m_20299_(partial), look = p.m_20154_();
        HitResult hit = mc.f_91073_.m_45547_(new ClipContext(eye, eye.m_82549_(look.m_82490_(p.m_7500_() ? 5 : 4.5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, p));
        double reach = p.m_7500_() ? 6 : 3, nearest = hit.m_6662_() == HitResult.Type.MISS ? reach * reach : Math.min(reach * reach, hit.m_82450_().m_82557_(eye));
        for (Entity e : mc.f_91073_.m_104735_()) {
            if (e == p || e.m_5833_() || !e.m_6087_()) continue;
            Optional<Vec3> on = e.m_20191_().m_82371_(eye, eye.m_82549_(look.m_82490_(reach)));
            if (on.isPresent() && on.get().m_82557_(eye) < nearest) {
                nearest = on.get().m_82557_(eye);
                hit = new EntityHitResult(e, on.get());
            }
        }
        return hit;
    }

    /** In place of the network sync: the client's player follows the server's level, time, age, gravity, effects, cooldowns and inventory, what the server did to its place, turn and motion, and its open menu the server's; then the entities it sees. */
    private void mirror() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_.m_46472_() != player.m_9236_().m_46472_()) {
            mc.f_91073_ = clientLevel(player.m_284548_());
            mc.f_91074_ = localPlayer(mc.f_91073_);
            reportedPos = null;
        }
        mc.f_91073_.m_104637_(player.m_9236_().m_46467_());
        LocalPlayer local = mc.f_91074_;
        local.f_19797_ = player.f_19797_;
        // the client moves its player; what the server did to it since the client's last report (a teleport, a push, a turn) reaches it
        if (!player.m_20182_().equals(reportedPos)) local.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        if (reportedPos == null || player.m_146908_() != reportedYaw || player.m_146909_() != reportedPitch) {
            local.m_146922_(player.m_146908_());
            local.m_146926_(player.m_146909_());
        }
        if (!player.m_20184_().equals(reportedMotion)) local.m_20256_(player.m_20184_());
        seenByClient();
        local.m_20242_(player.m_20068_());
        for (MobEffectInstance effect : player.m_21220_()) {
            MobEffectInstance had = local.m_21124_(effect.m_19544_());
            if (had != null && had.m_19564_() == effect.m_19564_()) continue;
            local.m_21195_(effect.m_19544_());
            local.m_7292_(new MobEffectInstance(effect));
        }
        for (MobEffectInstance effect : new ArrayList<>(local.m_21220_()))
            if (!player.m_21023_(effect.m_19544_())) local.m_21195_(effect.m_19544_());
        player.m_36335_().syncTo(local.m_36335_());
        for (int i = 0; i < player.m_150109_().m_6643_(); i++)
            local.m_150109_().m_6836_(i, player.m_150109_().m_8020_(i).m_41777_());
        local.m_150109_().f_35977_ = player.m_150109_().f_35977_;
        if (player.f_36096_ != null && local.f_36096_ != null && local.f_36096_.f_38840_ == player.f_36096_.f_38840_) player.f_36096_.syncTo(local.f_36096_);
        mirrorEntities(mc.f_91073_);
    }

    /** In place of the entity tracker's packets: each entity the player sees has a copy in the client level, made by its type with the same id, which takes the server's place, rotation, motion, synched data and health each tick, and is removed once unseen. */
    private void mirrorEntities(ClientLevel level) {
        Set<Entity> seen = player.m_284548_().seenBy(player);
        copies.entrySet().removeIf(c -> {
            boolean gone = c.getValue().m_9236_() != level || !seen.contains(c.getKey());
            if (gone) c.getValue().m_146870_();
            return gone;
        });
        for (Entity e : seen) {
            Entity copy = copies.get(e);
            if (copy == null) {
                copy = e.m_6095_().m_20615_(level);
                if (copy == null) continue;
                copy.m_20234_(e.m_19879_());
                copy.m_20084_(e.m_20148_());
                copy.m_7678_(e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_());
                level.m_7967_(copy);
                copies.put(e, copy);
            }
            copy.m_6034_(e.m_20185_(), e.m_20186_(), e.m_20189_());
            copy.m_146922_(e.m_146908_());
            copy.m_146926_(e.m_146909_());
            copy.m_20256_(e.m_20184_());
            e.m_20088_().syncTo(copy.m_20088_());
            if (e instanceof LivingEntity from && copy instanceof LivingEntity to) {
                to.f_20883_ = from.f_20883_;
                to.f_20885_ = from.f_20885_;
                to.m_21153_(from.m_21223_());
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StandInLauncher l = start(true, System.out);
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String s; (s = in.readLine()) != null; ) lines.add(s);
            } catch (IOException e) {
                // no console: the server runs on
            }
        }, "console");
        reader.setDaemon(true);
        reader.start();
        l.out.println("Jalvabex loaded; type commands (e.g. jalvabex progress show), or stop.");
        long next = System.nanoTime();
        while (l.server.m_129918_() && Minecraft.m_91087_().running) {
            for (String s; (s = lines.poll()) != null; ) {
                if (s.isBlank()) continue;
                if (s.trim().equals("stop") || s.trim().equals("/stop")) l.server.m_7570_(false);
                else l.command(s.trim());
            }
            if (!l.server.m_129918_() || !Minecraft.m_91087_().running) break;
            l.tick();
            // Once behind, ticks run back to back until caught up, with no limit; the game's
            // server skips ahead when more than two seconds behind.
            next += TimeUnit.MILLISECONDS.toNanos(50);
            long wait = next - System.nanoTime();
            if (wait > 0) TimeUnit.NANOSECONDS.sleep(wait);
        }
        l.out.println("Stopping the server");
    }

    // ---- reading the mod's files ----

    /** Every class under the package, from the class path's folders and jars. */
    static List<Class<?>> classes(String pkg) {
        List<Class<?>> found = new ArrayList<>();
        ClassLoader loader = StandInLauncher.class.getClassLoader();
        for (String name : files(pkg.replace('.', '/'))) {
            if (!name.endsWith(".class")) continue;
            try {
                found.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return found;
    }

    /** Ids of data/<namespace>/<kind>/<name>.json in every namespace. */
    static List<ResourceLocation> data(String kind) {
        Pattern p = Pattern.compile("data/([a-z0-9_.-]+)/" + Pattern.quote(kind) + "/([a-z0-9_./-]+)\\.json");
        List<ResourceLocation> ids = new ArrayList<>();
        for (String f : files("data")) {
            Matcher m = p.matcher(f);
            if (m.matches()) ids.add(new ResourceLocation(m.group(1), m.group(2)));
        }
        return ids;
    }

    /** Paths of every file below the folder, across the class path, sorted. */
    private static List<String> files(String folder) {
        List<String> names = new ArrayList<>();
        try {
            for (URL url : java.util.Collections.list(StandInLauncher.class.getClassLoader().getResources(folder))) {
                if (url.getProtocol().equals("jar")) {
                    ((JarURLConnection) url.openConnection()).getJarFile().stream()
                            .map(java.util.zip.ZipEntry::getName).filter(n -> n.startsWith(folder + "/") && !n.endsWith("/"))
                            .forEach(names::add);
                } else {
                    Path base = Paths.get(url.toURI());
                    Path root = base;
                    for (String ignored : folder.split("/")) root = root.getParent();
                    try (Stream<Path> walk = Files.walk(base)) {
                        final Path top = root;
                        walk.filter(Files::isRegularFile).forEach(f -> names.add(top.relativize(f).toString().replace('\\', '/')));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        names.sort(null);
        return names;
    }

    /** The mod's data file data/<namespace>/<kind>/<name>.json, parsed into Maps, Lists, Strings, Numbers and Booleans. */
    private static Map<?, ?> json(String kind, ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/" + kind + "/" + id.m_135815_() + ".json";
        try (var in = StandInLauncher.class.getClassLoader().getResourceAsStream(path)) {
            return new Gson().fromJson(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8), Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
