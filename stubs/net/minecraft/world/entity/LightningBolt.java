// Stand-in for Minecraft's LightningBolt: only what Jalvabex calls.
package net.minecraft.world.entity;

public class LightningBolt extends Entity {
}
