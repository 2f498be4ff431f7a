// Stand-in for Minecraft's ItemStack: only what Jalvabex calls.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);

    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public net.minecraft.world.InteractionResultHolder<ItemStack> m_41682_(net.minecraft.world.level.Level level, Player player, net.minecraft.world.InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); }
    public boolean m_150930_(Item i) { return m_41720_() == i; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int c) { count = c; }
    public void m_41769_(int n) { m_41764_(count + n); }
    public void m_41774_(int n) { m_41769_(-n); }
    public int m_41741_() { return m_41720_().m_41459_(); }
    public boolean m_41753_() { return m_41741_() > 1 && (!m_41763_() || !m_41768_()); }

    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }
    @Nullable public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }

    public int m_41776_() { return m_41720_().m_41462_(); }
    public boolean m_41763_() { return !m_41619_() && m_41776_() > 0 && (tag == null || !tag.m_128471_("Unbreakable")); }
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || !m_41763_()) return;
        if (entity instanceof Player p && p.m_150110_().f_35937_) return;
        if (amount <= 0) return;
        // Unbreaking is not rolled here, so every point of the amount is applied, unlike
        // Minecraft, where each Unbreaking level gives a chance to skip a point.
        int damage = m_41773_() + amount;
        m_41721_(damage);
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(item, count);
        if (tag != null) s.tag = tag.m_6426_();
        return s;
    }
    public ItemStack m_41620_(int n) {
        int i = Math.min(n, m_41613_());
        ItemStack s = m_41777_();
        s.m_41764_(i);
        m_41774_(i);
        return s;
    }

    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_150930_(b.m_41720_()); }
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (!a.m_150930_(b.m_41720_())) return false;
        return a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag);
    }

    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(m_41720_());
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        out.m_128344_("Count", (byte) count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }
    public static ItemStack m_41712_(CompoundTag in) {
        Item i = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(in.m_128461_("id")));
        if (i == null) return f_41583_;
        ItemStack s = new ItemStack(i, in.m_128445_("Count"));
        if (in.m_128425_("tag", 10)) s.tag = in.m_128469_("tag").m_6426_();
        return s;
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
