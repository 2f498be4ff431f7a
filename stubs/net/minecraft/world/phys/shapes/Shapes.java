// Stand-in for Minecraft's Shapes: only what Jalvabex calls.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape EMPTY = of(List.of());
    private static final VoxelShape BLOCK = of(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    private Shapes() {}

    public static VoxelShape m_83040_() { return EMPTY; }
    public static VoxelShape m_83144_() { return BLOCK; }
    /**
     * Swapped bounds are reordered here, where Minecraft throws.
     */
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) { return of(List.of(new AABB(x1, y1, z1, x2, y2, z2))); }

    static VoxelShape of(List<AABB> boxes) { return new VoxelShape(boxes) {}; }
}
