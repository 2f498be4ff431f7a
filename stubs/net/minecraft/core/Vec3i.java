// Stand-in for Minecraft's Vec3i: only what Jalvabex calls.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
}
