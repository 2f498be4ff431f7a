// Stand-in for Minecraft's TooltipFlag: only what Jalvabex calls.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag f_256752_ = () -> false;
    boolean m_7050_();
}
