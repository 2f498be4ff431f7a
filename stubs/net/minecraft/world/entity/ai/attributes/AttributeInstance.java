// Stand-in for Minecraft's AttributeInstance: only what Jalvabex calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.HashSet;

import javax.annotation.Nullable;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<UUID> permanent = new HashSet<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.m_22082_();
    }

    public Attribute m_22099_() { return attribute; }
    public double m_22115_() { return baseValue; }
    /**
     * Nothing is notified here; Minecraft's setBaseValue also marks the instance dirty for its
     * attribute map.
     */
    public void m_22100_(double value) { this.baseValue = value; }
    @Nullable public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

    java.util.List<AttributeModifier> permanentModifiers() {
        java.util.List<AttributeModifier> out = new java.util.ArrayList<>();
        for (AttributeModifier m : modifiers.values()) if (permanent.contains(m.m_22209_())) out.add(m);
        return out;
    }

    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    public void m_22118_(AttributeModifier modifier) { m_22125_(modifier); permanent.add(modifier.m_22209_()); }
    public void m_22120_(UUID id) { modifiers.remove(id); permanent.remove(id); }
    public void m_22132_() { modifiers.clear(); permanent.clear(); }

    public double m_22135_() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) base += m.m_22218_();
        double value = base;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.m_22218_();
        return attribute.m_6740_(value);
    }
}
