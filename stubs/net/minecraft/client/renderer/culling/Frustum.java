// Stand-in for Minecraft's Frustum: only what Jalvabex calls.
package net.minecraft.client.renderer.culling;

import org.joml.FrustumIntersection;
import org.joml.Matrix4f;

import net.minecraft.world.phys.AABB;

public class Frustum {
    private final FrustumIntersection intersection = new FrustumIntersection();

    public Frustum(Matrix4f modelView, Matrix4f projection) {
        intersection.set(new Matrix4f(projection).mul(modelView));
    }

    /**
     * Tests the box unshifted; Minecraft's subtracts the camera position first.
     */
    public boolean m_113029_(AABB box) {
        return intersection.testAab((float) box.f_82288_, (float) box.f_82289_, (float) box.f_82290_,
                (float) box.f_82291_, (float) box.f_82292_, (float) box.f_82293_);
    }
}
