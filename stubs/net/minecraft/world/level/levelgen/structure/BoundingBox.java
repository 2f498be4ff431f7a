// Stand-in for Minecraft's BoundingBox: only what Jalvabex calls.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Vec3i;

public class BoundingBox {
    private final int minX, minY, minZ, maxX, maxY, maxZ;

    public BoundingBox(int x1, int y1, int z1, int x2, int y2, int z2) {
        // Inverted corners are reordered silently here; Minecraft also reorders them but first
        // logs an error.
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }

    public boolean m_71051_(Vec3i p) {
        return p.m_123341_() >= minX && p.m_123341_() <= maxX && p.m_123343_() >= minZ && p.m_123343_() <= maxZ && p.m_123342_() >= minY && p.m_123342_() <= maxY;
    }

    public int m_162395_() { return minX; }
    public int m_162396_() { return minY; }
    public int m_162398_() { return minZ; }
    public int m_162399_() { return maxX; }
    public int m_162400_() { return maxY; }
    public int m_162401_() { return maxZ; }
    public boolean m_71049_(BoundingBox b) {
        return maxX >= b.minX && minX <= b.maxX && maxZ >= b.minZ && minZ <= b.maxZ && maxY >= b.minY && minY <= b.maxY;
    }

    @Override public boolean equals(Object o) { return this == o || o instanceof BoundingBox b && b.minX == minX && b.minY == minY && b.minZ == minZ && b.maxX == maxX && b.maxY == maxY && b.maxZ == maxZ; }
    @Override public int hashCode() { return java.util.Objects.hash(minX, minY, minZ, maxX, maxY, maxZ); }
    @Override public String toString() { return "BoundingBox{minX=" + minX + ", minY=" + minY + ", minZ=" + minZ + ", maxX=" + maxX + ", maxY=" + maxY + ", maxZ=" + maxZ + "}"; }
}
