// Stand-in for Minecraft's DiggerItem: only what Jalvabex calls.
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
    private final float attackDamageBaseline;

    public DiggerItem(float damage, float speed, Tier tier, Properties props) {
        super(tier, props);
        this.attackDamageBaseline = damage + tier.m_6631_();
    }

}
