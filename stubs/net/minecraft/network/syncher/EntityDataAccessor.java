// Stand-in for Minecraft's EntityDataAccessor: only what Jalvabex calls.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
