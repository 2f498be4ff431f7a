// Stand-in for Minecraft's ServerLevel: only what Jalvabex calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends net.minecraft.world.level.Level implements net.minecraft.world.level.WorldGenLevel {
    private final MinecraftServer server;
    private final long seed;
    private final ServerChunkCache chunkSource;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final Set<Long> forcedChunks = new HashSet<>();
    private final Map<Entity, Set<ServerPlayer>> seenBy = new LinkedHashMap<>();

    private final int minY, height;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) { this(server, dimension, seed, new ChunkGenerator(), -64, 384); }

    /** A level of the dimension type's height, from minY up, with the dimension's generator. */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed, ChunkGenerator generator, int minY, int height) {
        super(dimension, server.m_206579_(), false);
        this.server = server;
        this.minY = minY;
        this.height = height;
        this.seed = seed;
        this.chunkSource = new ServerChunkCache(this, generator);
        server.f_129762_.put(dimension, this);
    }

    /** The biome the dimension's biome source gives the position, when it has one. */
    @Override public Holder<Biome> m_204166_(BlockPos pos) {
        BiomeSource source = chunkSource.m_8481_().m_62218_();
        return source == null ? super.m_204166_(pos) : source.getNoiseBiome(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2);
    }

    @Override public int m_141937_() { return minY; }
    @Override public int m_141928_() { return height; }
    @Override public int m_5736_() { return chunkSource.m_8481_().m_6337_(); }
    @Override public Difficulty m_46791_() { return server.difficulty(); }

    @Override public MinecraftServer m_7654_() { return server; }
    @Override public ServerLevel m_6018_() { return this; }
    @Override public long m_7328_() { return seed; }
    public ServerChunkCache m_7726_() { return chunkSource; }
    public DimensionDataStorage m_8895_() { return dataStorage; }

    @Override public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayer p && !p.m_213877_()) out.add(p);
        return out;
    }

    public Entity m_8791_(java.util.UUID uuid) {
        for (Entity e : entities) if (e.m_20148_().equals(uuid) && !e.m_213877_()) return e;
        return null;
    }

    public void m_8817_(ServerPlayer player) { m_7967_(player); }
    public void m_143261_(ServerPlayer player, Entity.RemovalReason reason) {
        player.m_142687_(reason);
        entities.remove(player);
    }

    public boolean m_8602_(int x, int z, boolean forced) {
        long key = ChunkPos.m_45589_(x, z);
        return forced ? forcedChunks.add(key) : forcedChunks.remove(key);
    }

    /** One game tick: time advances, entities tick, then block entities; then the players' view of the entities is brought up to date. */
    public void m_8793_(BooleanSupplier hasTime) {
        gameTime++;
        tickEntitiesAndBlockEntities();
        track();
    }

    /** In place of the engine's entity tracker: an entity is seen by this level's players within its type's tracking range, and unseen once it or they are gone or out of range. */
    private void track() {
        List<ServerPlayer> players = m_6907_();
        for (Entity e : entities) if (!(e instanceof ServerPlayer)) seenBy.computeIfAbsent(e, k -> new HashSet<>());
        var it = seenBy.entrySet().iterator();
        while (it.hasNext()) {
            var entry = it.next();
            Entity e = entry.getKey();
            Set<ServerPlayer> seen = entry.getValue();
            boolean here = !e.m_213877_() && e.m_9236_() == this;
            double range = e.m_6095_().m_20681_() * 16.0;
            for (ServerPlayer p : players) {
                double dx = p.m_20185_() - e.m_20185_(), dz = p.m_20189_() - e.m_20189_();
                boolean sees = here && dx * dx + dz * dz <= range * range;
                if (sees && seen.add(p)) e.m_6457_(p);
                else if (!sees && seen.remove(p)) e.m_6452_(p);
            }
            for (ServerPlayer p : new ArrayList<>(seen))
                if (!players.contains(p)) { seen.remove(p); e.m_6452_(p); }
            if (!here) it.remove();
        }
    }

    /** The entities the player sees here, as of the last tick: those its client holds copies of. */
    public Set<Entity> seenBy(ServerPlayer player) {
        Set<Entity> out = new LinkedHashSet<>();
        seenBy.forEach((e, players) -> { if (players.contains(player)) out.add(e); });
        return out;
    }

    /** An entity event goes to the players who see the entity. */
    @Override public void m_7605_(Entity entity, byte event) {
        for (ServerPlayer p : seenBy.getOrDefault(entity, Set.of())) p.f_8906_.m_9829_(new ClientboundEntityEventPacket(entity, event));
    }

    /** A sound goes to each player of this level within its range (16 blocks, times its volume above 1), but the one who made it, whose own client plays it. */
    @Override public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        double range = 16.0 * Math.max(1.0F, volume);
        for (ServerPlayer p : m_6907_())
            if (p != except && p.m_20275_(x, y, z) < range * range)
                p.f_8906_.m_9829_(new ClientboundSoundPacket(Holder.m_205709_(sound), source, x, y, z, volume, pitch));
    }

    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }
    public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T particle, boolean force, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return false; }
}
