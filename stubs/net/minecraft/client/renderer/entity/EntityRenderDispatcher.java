// Stand-in for Minecraft's EntityRenderDispatcher: only what Jalvabex calls.
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

import net.minecraft.client.Camera;

public class EntityRenderDispatcher {
    public Camera f_114358_;

    /** Each frame, before entities are drawn: the level and the camera they are drawn for. */
    public void m_114408_(net.minecraft.world.level.Level level, Camera camera, net.minecraft.world.entity.Entity crosshairPickEntity) { f_114358_ = camera; }

    public Quaternionf m_253208_() { return f_114358_ == null ? new Quaternionf() : new Quaternionf(f_114358_.m_253121_()); }
}
