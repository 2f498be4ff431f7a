// Stand-in for Minecraft's Camera: only what Jalvabex calls.
package net.minecraft.client;

import org.joml.Quaternionf;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);
    private float xRot;
    private float yRot;
    private final Quaternionf rotation = new Quaternionf();

    /**
     * Ignores level, detached and mirrored, so the camera always sits at the entity's eye, unlike
     * the game, which pulls it back in third person.
     */
    public void m_90575_(net.minecraft.world.level.BlockGetter level, Entity entity, boolean detached, boolean mirrored, float partial) {
        m_90572_(entity.m_5675_(partial), entity.m_5686_(partial));
        Vec3 eye = entity.m_20299_(partial);
        m_90584_(eye.f_82479_, eye.f_82480_, eye.f_82481_);
    }

    protected void m_90572_(float yRot, float xRot) {
        this.xRot = xRot;
        this.yRot = yRot;
        rotation.rotationYXZ(-yRot * ((float) Math.PI / 180F), xRot * ((float) Math.PI / 180F), 0F);
    }

    protected void m_90584_(double x, double y, double z) { position = new Vec3(x, y, z); }

    /** Forge: the angles ViewportEvent.ComputeCameraAngles settled on. */
    public void setAnglesInternal(float yaw, float pitch) { m_90572_(yaw, pitch); }

    public Vec3 m_90583_() { return position; }

    public float m_90589_() { return xRot; }

    public float m_90590_() { return yRot; }

    public Quaternionf m_253121_() { return rotation; }
}
