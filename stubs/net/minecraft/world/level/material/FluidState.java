// Stand-in for Minecraft's FluidState: only what Jalvabex calls.
package net.minecraft.world.level.material;

public final class FluidState {
    public static final FluidState f_76175_ = new FluidState();

    private FluidState() {}

    public boolean m_76178_() { return this == f_76175_; }
}
