// Stand-in for Minecraft's Vec3: only what Jalvabex calls.
package net.minecraft.world.phys;

public class Vec3 {
}
