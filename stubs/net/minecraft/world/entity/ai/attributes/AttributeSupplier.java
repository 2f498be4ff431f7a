// Stand-in for Minecraft's AttributeSupplier: only what Jalvabex calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    AttributeSupplier(Map<Attribute, Double> values) { this.values = new LinkedHashMap<>(values); }

    public static Builder m_22244_() { return new Builder(); }

    @Nullable AttributeInstance create(Attribute attribute) {
        Double base = values.get(attribute);
        if (base == null) return null;
        AttributeInstance inst = new AttributeInstance(attribute);
        inst.m_22100_(base);
        return inst;
    }
    Map<Attribute, Double> values() { return values; }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder() {}
        public Builder(AttributeSupplier from) { values.putAll(from.values); }

        public Builder m_22266_(Attribute attribute) { values.put(attribute, attribute.m_22082_()); return this; }
        public Builder m_22268_(Attribute attribute, double value) { values.put(attribute, value); return this; }
        /**
         * The builder stays open to changes after building; Minecraft's throws on any change after
         * build.
         */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
