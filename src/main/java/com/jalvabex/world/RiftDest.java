/*
 * Portal destinations, each with the lowercase name used to save it.
 */
package com.jalvabex.world;

import net.minecraft.util.StringRepresentable;

public enum RiftDest implements StringRepresentable {
    RIFTLANDS("riftlands"),
    MOON("moon");

    private final String name;

    RiftDest(String name) {
        this.name = name;
    }

    @Override
    public String m_7912_() {
        return name;
    }
}
