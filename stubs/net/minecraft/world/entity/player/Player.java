// Stand-in for Minecraft's Player: only what Jalvabex calls.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    protected FoodData f_36097_ = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final GameProfile gameProfile;
    protected int f_36100_;
    public net.minecraft.world.inventory.AbstractContainerMenu f_36096_;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.gameProfile = profile;
        m_20084_(profile.getId());
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0.0f);
    }

    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1)
                .m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
    }

    public GameProfile m_36316_() { return gameProfile; }
    @Override public Component m_7755_() { return Component.m_237113_(gameProfile.getName()); }
    /**
     * Only the plain name here; Minecraft also applies team formatting and a hover event.
     */
    @Override public Component m_5446_() { return m_7755_(); }

    /**
     * Two heights only; Minecraft also lowers the eyes for swimming, gliding and sleeping poses.
     */
    @Override public float m_20192_() { return m_6144_() ? 1.27f : 1.62f; }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }

    public boolean m_7500_() { return abilities.f_35937_; }
    @Override public boolean m_5833_() { return false; }

    // ---------------------------------------------------------------- equipment comes from the inventory
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    // ---------------------------------------------------------------- actions
    public void m_36399_(float exhaustion) {
        if (!abilities.f_35934_ && !m_9236_().f_46443_) f_36097_.m_38703_(exhaustion);
    }

    public float m_36333_() { return (float) (1.0 / m_21133_(Attributes.f_22283_) * 20.0); }
    public float m_36403_(float partial) { return Mth.m_14036_((f_36100_ + partial) / m_36333_(), 0.0f, 1.0f); }
    public void m_36334_() { f_36100_ = 0; }

    /** Strikes the target with the held item: the attack damage scaled by the swing's strength; a hit runs the item's hurtEnemy. */
    public void m_5706_(net.minecraft.world.entity.Entity target) {
        // Only the scaled base damage here; Minecraft also adds enchantment bonus, critical hits,
        // sweeping, knockback and fire.
        float scale = m_36403_(0.5f);
        float damage = (float) m_21133_(Attributes.f_22281_) * (0.2f + scale * scale * 0.8f);
        m_36334_();
        ItemStack held = m_21205_();
        if (target.m_6469_(m_269291_().m_269075_(this), damage) && target instanceof LivingEntity living) held.m_41720_().m_7579_(held, living, this);
    }

    /**
     * Ignores includeThrowerName and adds no random spread to the throw, unlike Minecraft.
     */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.m_32010_(40);
        float p = m_146909_() * ((float) Math.PI / 180f), y = m_146908_() * ((float) Math.PI / 180f);
        item.m_20334_(-Mth.m_14031_(y) * Mth.m_14089_(p) * 0.3, -Mth.m_14031_(p) * 0.3 + 0.1, Mth.m_14089_(y) * Mth.m_14089_(p) * 0.3);
        if (!m_9236_().f_46443_) m_9236_().m_7967_(item);
        return item;
    }

    public void m_36246_(Stat<?> stat) {}

    public void m_5661_(Component message, boolean actionBar) {}
    public void m_213846_(Component message) {}

    // ---------------------------------------------------------------- damage
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // No difficulty scaling here, unlike Minecraft, which changes difficulty-scaled damage on
        // peaceful, easy and hard.
        if (m_6673_(source)) return false;
        if (abilities.f_35934_ && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268738_)) return false;
        if (m_21224_()) return false;
        return amount != 0.0f && super.m_6469_(source, amount);
    }

    // ---------------------------------------------------------------- ticking
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        // This tick leaves food alone, while Minecraft's server-side player tick also updates
        // hunger.
        cooldowns.m_41518_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public void m_8107_() {
        ++f_36100_;
        inventory.m_36068_();
        super.m_8107_();
    }

    @Override
    protected boolean m_6142_() { return true; }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Writes only the selected slot; Minecraft's player also saves inventory, experience, food
        // and abilities.
        super.m_7380_(tag);
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
    }

    @Override public int m_6045_() { return 10; }
}
