// Stand-in for Minecraft's Tiers: only what Jalvabex calls.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    ;
}
