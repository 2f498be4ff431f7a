// Stand-in for Minecraft's AttributeMap: only what Jalvabex calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        AttributeInstance inst = instances.get(attribute);
        if (inst == null && supplier != null) {
            inst = supplier.create(attribute);
            if (inst != null) instances.put(attribute, inst);
        }
        return inst;
    }

    public double m_22181_(Attribute attribute) { AttributeInstance i = m_22146_(attribute); return i != null ? i.m_22135_() : 0.0; }

    /** Base values and modifiers, keyed by the attribute's description id. */
    public CompoundTag m_22180_() {
        // Builds a compound keyed by description id; Minecraft returns a list whose entries name
        // each attribute by its registry id.
        CompoundTag out = new CompoundTag();
        for (AttributeInstance inst : instances.values()) {
            CompoundTag a = new CompoundTag();
            a.m_128347_("Base", inst.m_22115_());
            CompoundTag mods = new CompoundTag();
            for (AttributeModifier m : inst.permanentModifiers()) {
                CompoundTag t = new CompoundTag();
                t.m_128359_("Name", m.m_22214_());
                t.m_128347_("Amount", m.m_22218_());
                t.m_128405_("Operation", m.m_22217_().ordinal());
                mods.m_128365_(m.m_22209_().toString(), t);
            }
            a.m_128365_("Modifiers", mods);
            out.m_128365_(inst.m_22099_().m_22087_(), a);
        }
        return out;
    }

    public void m_22168_(CompoundTag tag) {
        if (supplier == null) return;
        for (Attribute attribute : supplier.values().keySet()) {
            String key = attribute.m_22087_();
            if (!tag.m_128441_(key)) continue;
            AttributeInstance inst = m_22146_(attribute);
            CompoundTag a = tag.m_128469_(key);
            inst.m_22100_(a.m_128459_("Base"));
            inst.m_22132_();
            CompoundTag mods = a.m_128469_("Modifiers");
            for (String id : mods.m_128431_()) {
                CompoundTag t = mods.m_128469_(id);
                inst.m_22118_(new AttributeModifier(java.util.UUID.fromString(id), t.m_128461_("Name"), t.m_128459_("Amount"),
                        AttributeModifier.Operation.values()[t.m_128451_("Operation")]));
            }
        }
    }
}
