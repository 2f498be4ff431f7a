/*
 * Saves a list of portal pedestal positions per dimension with their destination, in the server's
 * overworld data storage. add records a pedestal, replacing any entry at the same place. nearest
 * returns the closest matching pedestal within range. It rechecks the blocks at each in-range
 * entry and drops entries whose pedestal or portal is gone or changed.
 */
package com.jalvabex.world;

import com.jalvabex.block.RiftPortalBlock;
import com.jalvabex.registry.RBlocks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/** Persisted registry of portal pedestals so each pedestal keeps its destination. */
public class PortalRegistry extends SavedData {
    /**
     * Dimension id as text, pedestal position and the destination it leads to.
     */
    private record Entry(String dim, BlockPos pos, RiftDest dest) {}

    private final List<Entry> entries = new ArrayList<>();

    public static PortalRegistry get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(
                PortalRegistry::load, PortalRegistry::new, "jalvabex_portals");
    }

    private static PortalRegistry load(CompoundTag tag) {
        PortalRegistry r = new PortalRegistry();
        // 10 = compound tag type
        ListTag list = tag.m_128437_("Portals", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            // Positions come back from packed longs; any stored destination other than "moon"
            // loads as RIFTLANDS.
            r.entries.add(new Entry(t.m_128461_("Dim"), BlockPos.m_122022_(t.m_128454_("Pos")),
                    t.m_128461_("Dest").equals("moon") ? RiftDest.MOON : RiftDest.RIFTLANDS));
        }
        return r;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (Entry e : entries) {
            CompoundTag t = new CompoundTag();
            t.m_128359_("Dim", e.dim);
            t.m_128356_("Pos", e.pos.m_121878_());
            // The destination's serialised name, which load maps back.
            t.m_128359_("Dest", e.dest.m_7912_());
            list.add(t);
        }
        tag.m_128365_("Portals", list);
        return tag;
    }

    public void add(ServerLevel level, BlockPos pedestal, RiftDest dest) {
        String dim = level.m_46472_().m_135782_().toString();
        // Dropping a matching entry first keeps one entry per pedestal in a dimension, so
        // re-adding changes its destination.
        entries.removeIf(e -> e.dim.equals(dim) && e.pos.equals(pedestal));
        entries.add(new Entry(dim, pedestal.m_7949_(), dest));
        // Marks the data dirty so the change is saved.
        this.m_77762_();
    }

    /** Nearest registered, still-built pedestal of the given destination within horizontal range. */
    public BlockPos nearest(ServerLevel level, BlockPos from, RiftDest dest, int max) {
        String dim = level.m_46472_().m_135782_().toString();
        BlockPos best = null;
        // Squared distances avoid square roots; entries at exactly max still count, and on equal
        // distance the later entry wins.
        double bestD = (double) max * max;
        Iterator<Entry> it = entries.iterator();
        while (it.hasNext()) {
            Entry e = it.next();
            if (!e.dim.equals(dim) || e.dest != dest) continue;
            double dx = e.pos.m_123341_() - from.m_123341_();
            double dz = e.pos.m_123343_() - from.m_123343_();
            double d = dx * dx + dz * dz;
            // Out-of-range entries are skipped before the block check, so only in-range stale
            // entries get pruned.
            if (d > bestD) continue;
            // Valid only if the pedestal is still there with a portal above it whose DEST matches.
            if (level.m_8055_(e.pos).m_60713_(RBlocks.RIFT_PEDESTAL.get())
                    && level.m_8055_(e.pos.m_7494_()).m_60713_(RBlocks.RIFT_PORTAL.get())
                    && level.m_8055_(e.pos.m_7494_()).m_61143_(RiftPortalBlock.DEST) == dest) {
                best = e.pos;
                bestD = d;
            } else {
                // Removed through the iterator so the scan continues safely; dirtying saves the
                // pruning.
                it.remove();
                this.m_77762_();
            }
        }
        return best;
    }
}
