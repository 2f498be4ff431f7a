// Stand-in for Minecraft's VoxelShape: only what Jalvabex calls.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public abstract class VoxelShape {
    protected final List<AABB> boxes;

    protected VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    public List<AABB> m_83299_() { return boxes; }
    public boolean m_83281_() { return boxes.isEmpty(); }
    public AABB m_83215_() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        AABB b = boxes.get(0);
        for (AABB o : boxes) b = b.m_82367_(o);
        return b;
    }
    public VoxelShape m_83216_(double x, double y, double z) { return Shapes.of(boxes.stream().map(b -> b.m_82386_(x, y, z)).toList()); }
}
