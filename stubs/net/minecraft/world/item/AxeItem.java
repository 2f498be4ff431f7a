// Stand-in for Minecraft's AxeItem: only what Jalvabex calls.
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float damage, float speed, Properties props) { super(damage, speed, tier, props); }
}
