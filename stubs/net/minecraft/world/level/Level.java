// Stand-in for Minecraft's Level: only what Jalvabex calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

/** A level: block states and block entities per position, its entities, its game time. */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Map<Long, BlockEntity> blockEntities = new HashMap<>();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    /** Non-air blocks per 16-block section, keyed by the section's packed position. */
    private final Map<Long, Integer> sectionBlocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private final Holder<Biome> biome = Holder.m_205709_(new Biome());
    protected long gameTime;
    /**
     * Nothing here changes it, so difficulty always stays NORMAL, unlike Minecraft, where it comes
     * from the level's saved settings.
     */
    private Difficulty difficulty = Difficulty.NORMAL;
    private DamageSources damageSources;

    protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess, boolean isClientSide) {
        this.dimension = dimension;
        this.registryAccess = registryAccess;
        this.f_46443_ = isClientSide;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public RegistryAccess m_9598_() { return registryAccess; }
    public DamageSources m_269111_() {
        if (damageSources == null) damageSources = new DamageSources(m_9598_());
        return damageSources;
    }
    public long m_46467_() { return gameTime; }
    public GameRules m_46469_() { return gameRules; }
    @Override public Difficulty m_46791_() { return difficulty; }
    /**
     * Inhabited time and moon brightness are always zero here, unlike Minecraft, which reads them
     * from the chunk and the moon phase.
     */
    @Override public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(difficulty, gameTime, 0L, 0.0F); }
    @Override public MinecraftServer m_7654_() { return null; }

    // ---- heights ----
    @Override public int m_141937_() { return -64; }
    /**
     * These limits are the same for every dimension here, unlike Minecraft, which takes them from
     * the dimension type.
     */
    @Override public int m_141928_() { return 384; }
    @Override public int m_5736_() { return 63; }

    // ---- blocks ----
    @Override public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(pos.m_121878_());
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }
    @Override public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos.m_121878_()); }
    /** The level's block entities, which the client's frame draws. */
    public Collection<BlockEntity> blockEntities() { return Collections.unmodifiableCollection(blockEntities.values()); }
    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos.m_121878_());
        if (be != null) be.m_7651_();
    }

    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return m_6933_(pos, state, flags, 512); }

    /** Sets the state, runs the old block's removal and the new one's placement, then lets the six neighbours update their shape. */
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (m_151570_(pos)) return false;
        pos = pos.m_7949_();
        long key = pos.m_121878_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(key); else blocks.put(key, state);
        if (old.m_60795_() != state.m_60795_()) sectionBlocks.merge(BlockPos.m_121882_(pos.m_123341_() >> 4, pos.m_123342_() >> 4, pos.m_123343_() >> 4), state.m_60795_() ? -1 : 1, Integer::sum);
        boolean moving = (flags & 64) != 0;
        if (!f_46443_) old.m_60753_(this, pos, state, moving);
        else if (old.m_155947_() && !state.m_60713_(old.m_60734_())) m_46747_(pos);
        if (state.m_155947_()) {
            BlockEntity be = blockEntities.get(key);
            if (be == null || !be.m_58903_().m_155262_(state)) {
                be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
                if (be != null) {
                    be.m_142339_(this);
                    blockEntities.put(key, be);
                } else blockEntities.remove(key);
            } else be.m_155250_(state);
        }
        if (!f_46443_ && (flags & 1024) == 0) state.m_60696_(this, pos, old, moving);
        // Flag 1 sends no neighbour-changed calls here, unlike Minecraft, which notifies the six
        // neighbours; only shape updates reach them.
        if ((flags & 16) == 0 && recursionLeft > 0) {
            int f = flags & ~(32 | 1);
            // Neighbours are visited in Direction.values() order here, not in Minecraft's west,
            // east, north, south, down, up order for shape updates.
            for (Direction dir : Direction.values()) {
                BlockPos np = pos.m_121945_(dir);
                BlockState ns = m_8055_(np);
                BlockState updated = ns.m_60728_(dir.m_122424_(), m_8055_(pos), this, np, pos);
                if (updated == ns) continue;
                // On the client, a neighbour whose update yields air is set to air here, while
                // Minecraft leaves it unchanged.
                if (updated.m_60795_() && !f_46443_) m_7740_(np, (f & 32) == 0, null, recursionLeft - 1);
                else m_6933_(np, updated, f, recursionLeft - 1);
            }
        }
        return true;
    }

    /** How many non-air blocks the section at these section coordinates holds. */
    public int blocksInSection(int x, int y, int z) { return sectionBlocks.getOrDefault(BlockPos.m_121882_(x, y, z), 0); }

    /**
     * The block always becomes air here, unlike Minecraft, which leaves the block's fluid in
     * place.
     */
    @Override public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (moving ? 64 : 0)); }
    @Override public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) { return m_7740_(pos, drop, breaker, 512); }

    /** Breaks the block; loot tables are not run, but the block's own after-break hook is. */
    public boolean m_7740_(BlockPos pos, boolean drop, Entity breaker, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop && this instanceof ServerLevel sl) state.m_222967_(sl, pos, ItemStack.f_41583_, true);
        // A waterlogged block breaks to air here, not to water as in Minecraft, and no break
        // effect is sent.
        return m_6933_(pos, Blocks.f_50016_.m_49966_(), 3, recursionLeft);
    }

    @Override public int m_6924_(Heightmap.Types type, int x, int z) {
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int y = m_151558_() - 1; y >= m_141937_(); y--)
            if (type.m_64299_().test(m_8055_(p.m_122178_(x, y, z)))) return y + 1;
        return m_141937_();
    }
    @Override public boolean m_45527_(BlockPos pos) { return pos.m_123342_() >= m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_()); }
    /** No light engine: block light is 0 and sky light is full where the sky is open. */
    @Override public int m_45517_(LightLayer layer, BlockPos pos) { return layer == LightLayer.SKY && m_45527_(pos) ? 15 : 0; }
    @Override public Holder<Biome> m_204166_(BlockPos pos) { return biome; }
    @Override public LevelChunk m_46819_(int x, int z, ChunkStatus status) { return chunks.computeIfAbsent(ChunkPos.m_45589_(x, z), k -> new LevelChunk(this, new ChunkPos(x, z))); }

    /** True when no block's collision shape overlaps the box. */
    @Override public boolean m_45756_(Entity entity, AABB box) {
        // Entities and the world border never block here, unlike Minecraft, where collidable
        // entities such as boats and shulkers also count.
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int x = (int) Math.floor(box.f_82288_) - 1; x <= (int) Math.floor(box.f_82291_); x++)
            for (int y = (int) Math.floor(box.f_82289_) - 1; y <= (int) Math.floor(box.f_82292_); y++)
                for (int z = (int) Math.floor(box.f_82290_) - 1; z <= (int) Math.floor(box.f_82293_); z++) {
                    BlockState s = m_8055_(p.m_122178_(x, y, z));
                    if (s.m_60795_()) continue;
                    for (AABB b : s.m_60812_(this, p).m_83299_())
                        if (b.m_82386_(x, y, z).m_82381_(box)) return false;
                }
        return true;
    }

    // ---- entities ----
    @Override public boolean m_7967_(Entity entity) {
        // This always reports success, even for a removed entity or one already in the list,
        // unlike Minecraft's server level, which refuses removed entities and duplicate UUIDs.
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(e)) out.add(e);
        return out;
    }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> !e.m_5833_()); }
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p && !p.m_213877_()) out.add(p);
        return out;
    }
    public Entity m_6815_(int id) {
        for (Entity e : entities) if (e.m_19879_() == id && !e.m_213877_()) return e;
        return null;
    }
    public Player m_46003_(UUID uuid) {
        for (Player p : m_6907_()) if (p.m_20148_().equals(uuid)) return p;
        return null;
    }
    public Player m_5788_(double x, double y, double z, double maxDist, Predicate<Entity> filter) {
        Player best = null;
        double bestD = -1;
        for (Player p : m_6907_()) {
            if (filter != null && !filter.test(p)) continue;
            double d = p.m_20275_(x, y, z);
            if ((maxDist < 0 || d < maxDist * maxDist) && (bestD < 0 || d < bestD)) { bestD = d; best = p; }
        }
        return best;
    }
    public Player m_45930_(Entity from, double maxDist) { return m_5788_(from.m_20185_(), from.m_20186_(), from.m_20189_(), maxDist, e -> !e.m_5833_()); }

    // ---- ticking ----
    /** The engine's entity pass: each live entity's tickCount is raised, then it ticks; then block entities tick. */
    protected void tickEntitiesAndBlockEntities() {
        for (Entity e : new ArrayList<>(entities)) {
            // Passengers are skipped and never ticked here, unlike Minecraft, which ticks each
            // passenger through its vehicle.
            if (e.m_213877_() || e.m_20159_()) continue;
            e.m_146867_();
            e.f_19797_++;
            e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.m_58901_()) continue;
            BlockState state = m_8055_(be.m_58899_());
            if (state.m_60734_() instanceof EntityBlock eb) tick(eb.m_142354_(this, state, be.m_58903_()), be, state);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends BlockEntity> void tick(BlockEntityTicker<T> ticker, BlockEntity be, BlockState state) {
        if (ticker != null) ticker.m_155252_(be.m_58904_(), be.m_58899_(), state, (T) be);
    }

    // ---- effects: particles are not rendered; ServerLevel and ClientLevel say where a sound goes ----
    @Override public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    @Override public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
    public void m_7605_(Entity entity, byte event) {}

    /**
     * The interaction argument is ignored, so no explosion breaks blocks here, whatever is asked.
     */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius);
        if (!f_46443_) explosion.m_46061_();
        return explosion;
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
