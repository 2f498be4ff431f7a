// Stand-in for Minecraft's ArmorItem: only what Jalvabex calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    protected final Type type;
    protected final ArmorMaterial material;

    public ArmorItem(ArmorMaterial material, Type type, Properties props) {
        // Sets only durability; Minecraft's constructor also adds armor, toughness and
        // knockback-resistance modifiers and a dispense behavior.
        super(props.m_41499_(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    public Type m_266204_() { return type; }
    public ArmorMaterial m_40401_() { return material; }
    @Override public boolean m_6832_(ItemStack stack, ItemStack repair) { return material.m_6230_().test(repair) || super.m_6832_(stack, repair); }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, "helmet"), CHESTPLATE(EquipmentSlot.CHEST, "chestplate"),
        LEGGINGS(EquipmentSlot.LEGS, "leggings"), BOOTS(EquipmentSlot.FEET, "boots");

        private final EquipmentSlot slot;
        private final String name;
        Type(EquipmentSlot slot, String name) { this.slot = slot; this.name = name; }
        public EquipmentSlot m_266308_() { return slot; }
        public String m_266355_() { return name; }
    }
}
