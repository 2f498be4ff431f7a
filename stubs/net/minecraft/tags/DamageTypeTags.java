// Stand-in for Minecraft's DamageTypeTags: only what Jalvabex calls.
package net.minecraft.tags;

public class DamageTypeTags {
}
