// Stand-in for Minecraft's SavedData: only what Jalvabex calls.
package net.minecraft.world.level.saveddata;

public abstract class SavedData {
}
