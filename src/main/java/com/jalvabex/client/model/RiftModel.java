/*
 * Builds a model from a root part and a list of slash-separated paths, walking each path one child
 * per segment and keeping the part reached under the path's final segment. The animator given at
 * construction poses the model each frame, fetching parts through bone() or testing for them with
 * has().
 */
package com.jalvabex.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/**
 * Hierarchical model whose bones are looked up by slash-separated path from the
 * root; each bone is registered under the last segment of its path.
 */
public class RiftModel<T extends Entity> extends HierarchicalModel<T> {

    @FunctionalInterface
    public interface Animator<T extends Entity> {
        void animate(RiftModel<T> model, T entity, float limbSwing, float limbAmount,
                     float age, float yaw, float pitch);
    }

    private final ModelPart root;
    private final Map<String, ModelPart> bones = new HashMap<>();
    private final Animator<T> animator;

    public RiftModel(ModelPart root, String[] bonePaths, Animator<T> animator) {
        this.root = root;
        this.animator = animator;
        for (String path : bonePaths) {
            ModelPart part = root;
            for (String seg : path.split("/")) {
                part = part.m_171324_(seg);
            }
            // Key example: "body/arm_l" is stored as "arm_l", and a path with no slash is stored
            // as itself; two paths ending in the same segment keep only the later part.
            bones.put(path.substring(path.lastIndexOf('/') + 1), part);
        }
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    public ModelPart bone(String name) {
        ModelPart p = bones.get(name);
        // Unknown names throw rather than return null, so callers unsure whether a part exists
        // should check has() first.
        if (p == null) {
            throw new IllegalArgumentException("No bone " + name);
        }
        return p;
    }

    public boolean has(String name) {
        return bones.containsKey(name);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbAmount, float age, float yaw, float pitch) {
        // This pass over every part from the root runs before the animator, so the animator always
        // starts from the state that pass leaves.
        root.m_171331_().forEach(ModelPart::m_233569_);
        animator.animate(this, entity, limbSwing, limbAmount, age, yaw, pitch);
    }
}
