// Stand-in for Minecraft's PartPose: only what Jalvabex calls.
package net.minecraft.client.model.geom;

public class PartPose {
    public static final PartPose f_171404_ = m_171423_(0F, 0F, 0F, 0F, 0F, 0F);
    public final float f_171405_;
    public final float f_171406_;
    public final float f_171407_;
    public final float f_171408_;
    public final float f_171409_;
    public final float f_171410_;

    private PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
        f_171405_ = x;
        f_171406_ = y;
        f_171407_ = z;
        f_171408_ = xRot;
        f_171409_ = yRot;
        f_171410_ = zRot;
    }

    public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) {
        return new PartPose(x, y, z, xRot, yRot, zRot);
    }
}
