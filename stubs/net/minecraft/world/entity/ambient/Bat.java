// Stand-in for Minecraft's Bat: only what Jalvabex calls.
package net.minecraft.world.entity.ambient;

public class Bat extends AmbientCreature {
}
