// Stand-in for Minecraft's EntityDataSerializers: only what Jalvabex calls.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
}
