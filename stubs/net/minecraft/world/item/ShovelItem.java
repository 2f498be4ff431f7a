// Stand-in for Minecraft's ShovelItem: only what Jalvabex calls.
package net.minecraft.world.item;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float damage, float speed, Properties props) { super(damage, speed, tier, props); }
}
