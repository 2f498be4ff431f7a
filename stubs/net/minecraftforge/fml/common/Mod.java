// Stand-in for Forge's Mod: only what Jalvabex calls.
package net.minecraftforge.fml.common;

public @interface Mod {
}
