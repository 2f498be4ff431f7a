// Stand-in for Minecraft's DimensionSpecialEffects: only what Jalvabex calls.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.world.phys.Vec3;

public abstract class DimensionSpecialEffects {
    private final float cloudLevel;
    private final boolean hasGround;
    private final SkyType skyType;
    private final boolean forceBrightLightmap;
    private final boolean constantAmbientLight;

    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
        this.cloudLevel = cloudLevel;
        this.hasGround = hasGround;
        this.skyType = skyType;
        this.forceBrightLightmap = forceBrightLightmap;
        this.constantAmbientLight = constantAmbientLight;
    }

    public abstract Vec3 m_5927_(Vec3 fogColor, float brightness);

    public abstract boolean m_5781_(int x, int z);

    /**
     * Always null here; Minecraft's gives a sunrise or sunset colour near dawn and dusk.
     */
    @Nullable
    public float[] m_7518_(float timeOfDay, float partialTick) { return null; }

    public enum SkyType { NONE, NORMAL, END }
}
