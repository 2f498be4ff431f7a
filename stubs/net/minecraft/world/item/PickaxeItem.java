// Stand-in for Minecraft's PickaxeItem: only what Jalvabex calls.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int damage, float speed, Properties props) { super(damage, speed, tier, props); }
}
