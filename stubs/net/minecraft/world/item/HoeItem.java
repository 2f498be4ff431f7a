// Stand-in for Minecraft's HoeItem: only what Jalvabex calls.
package net.minecraft.world.item;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int damage, float speed, Properties props) { super(damage, speed, tier, props); }
}
