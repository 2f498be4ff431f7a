// Stand-in for Minecraft's ItemEntity: only what Jalvabex calls.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_146922_(f_19796_.m_188501_() * 360.0f);
        m_20334_(f_19796_.m_188500_() * 0.2 - 0.1, 0.2, f_19796_.m_188500_() * 0.2 - 0.1);
        this.item = stack;
    }

    public ItemStack m_32055_() { return item; }
    public void m_32010_(int delay) { this.pickupDelay = delay; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (pickupDelay > 0 && pickupDelay != 32767) --pickupDelay;
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        move(m_20184_());
        // Ground friction is fixed at 0.6 times 0.98; Minecraft's uses the friction of the block
        // below.
        float f = m_20096_() ? 0.6f * 0.98f : 0.98f;
        m_20256_(m_20184_().m_82542_(f, 0.98, f));
        if (m_20096_() && m_20184_().f_82480_ < 0) m_20256_(m_20184_().m_82542_(1.0, -0.5, 1.0));
        if (++age >= 6000 && !m_9236_().f_46443_) m_146870_();
    }

    /**
     * The stack itself is not saved here, unlike Minecraft's.
     */
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128405_("Age", age); tag.m_128405_("PickupDelay", pickupDelay); }
    @Override protected void m_7378_(CompoundTag tag) { age = tag.m_128451_("Age"); pickupDelay = tag.m_128451_("PickupDelay"); }
}
