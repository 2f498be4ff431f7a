// Stand-in for Forge's PacketDistributor: only what Jalvabex calls.
package net.minecraftforge.network;

import java.util.function.BiPredicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((to, p) -> to == p);
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>((tp, p) -> {
        if (p.m_9236_().m_46472_() != tp.dim) return false;
        double dx = tp.x - p.m_20185_(), dy = tp.y - p.m_20186_(), dz = tp.z - p.m_20189_();
        return dx * dx + dy * dy + dz * dz < tp.r2 * tp.r2;
    });

    private final BiPredicate<T, ServerPlayer> reaches;

    private PacketDistributor(BiPredicate<T, ServerPlayer> reaches) { this.reaches = reaches; }

    public PacketTarget with(Supplier<T> input) {
        // The supplier is read once, here, while Forge reads it when the packet is sent.
        T arg = input.get();
        return new PacketTarget(p -> reaches.test(arg, p));
    }

    /** Where a message goes: the launcher asks it about each connected player. */
    public static class PacketTarget {
        private final java.util.function.Predicate<ServerPlayer> reaches;

        PacketTarget(java.util.function.Predicate<ServerPlayer> reaches) { this.reaches = reaches; }

        public boolean includes(ServerPlayer player) { return reaches.test(player); }
    }

    /**
     * Unlike Forge's TargetPoint, this one has no player to leave out.
     */
    public static final class TargetPoint {
        public final double x;
        public final double y;
        public final double z;
        public final double r2;
        public final ResourceKey<Level> dim;

        public TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.r2 = r2;
            this.dim = dim;
        }
    }
}
