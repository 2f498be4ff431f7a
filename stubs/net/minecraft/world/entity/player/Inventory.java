// Stand-in for Minecraft's Inventory: only what Jalvabex calls.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }

    public int m_36062_() {
        for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).m_41619_()) return i;
        return -1;
    }

    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        // Only the 36 main slots are tried, in order; Minecraft's fills a matching selected slot
        // and offhand first.
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack have = f_35974_.get(i);
            if (have.m_41619_() || !ItemStack.m_150942_(have, stack)) continue;
            int room = Math.min(have.m_41741_(), m_6893_()) - have.m_41613_();
            if (room <= 0) continue;
            int move = Math.min(room, stack.m_41613_());
            have.m_41769_(move);
            stack.m_41774_(move);
        }
        while (!stack.m_41619_()) {
            int free = m_36062_();
            if (free < 0) return false;
            int move = Math.min(stack.m_41613_(), stack.m_41741_());
            ItemStack put = stack.m_41777_();
            put.m_41764_(move);
            f_35974_.set(free, put);
            stack.m_41774_(move);
        }
        return true;
    }

    public void m_36068_() {
        for (NonNullList<ItemStack> list : compartments)
            for (int i = 0; i < list.size(); i++) {
                ItemStack s = list.get(i);
                // Minecraft's also counts down each stack's pop animation; this stub does not.
                if (!s.m_41619_()) s.m_41720_().m_6883_(s, f_35978_.m_9236_(), f_35978_, i, list == f_35974_ && f_35977_ == i);
            }
    }

    public int m_18947_(Item item) {
        int n = 0;
        for (int i = 0; i < m_6643_(); i++) { ItemStack s = m_8020_(i); if (s.m_41720_() == item) n += s.m_41613_(); }
        return n;
    }

    @Override public int m_6643_() { return f_35974_.size() + f_35975_.size() + f_35976_.size(); }

    @Override public boolean m_7983_() {
        for (NonNullList<ItemStack> list : compartments) for (ItemStack s : list) if (!s.m_41619_()) return false;
        return true;
    }

    private NonNullList<ItemStack> listFor(int[] slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot[0] < list.size()) return list;
            slot[0] -= list.size();
        }
        return null;
    }

    @Override public ItemStack m_8020_(int slot) {
        int[] s = {slot};
        NonNullList<ItemStack> list = listFor(s);
        return list == null ? ItemStack.f_41583_ : list.get(s[0]);
    }

    @Override public ItemStack m_7407_(int slot, int amount) {
        int[] s = {slot};
        NonNullList<ItemStack> list = listFor(s);
        if (list == null || amount <= 0 || list.get(s[0]).m_41619_()) return ItemStack.f_41583_;
        ItemStack have = list.get(s[0]);
        ItemStack out = have.m_41777_();
        int n = Math.min(amount, have.m_41613_());
        out.m_41764_(n);
        have.m_41774_(n);
        if (have.m_41619_()) list.set(s[0], ItemStack.f_41583_);
        return out;
    }

    @Override public ItemStack m_8016_(int slot) {
        int[] s = {slot};
        NonNullList<ItemStack> list = listFor(s);
        if (list == null) return ItemStack.f_41583_;
        ItemStack have = list.get(s[0]);
        list.set(s[0], ItemStack.f_41583_);
        return have;
    }

    @Override public void m_6836_(int slot, ItemStack stack) {
        int[] s = {slot};
        NonNullList<ItemStack> list = listFor(s);
        if (list != null) list.set(s[0], stack);
    }

    /**
     * Does nothing here; Minecraft's counts each change.
     */
    @Override public void m_6596_() {}
    /**
     * Only whether the owner is removed; Minecraft's also needs the player within 8 blocks.
     */
    @Override public boolean m_6542_(Player player) { return !f_35978_.m_213877_(); }
    @Override public void m_6211_() { for (NonNullList<ItemStack> list : compartments) for (int i = 0; i < list.size(); i++) list.set(i, ItemStack.f_41583_); }
}
