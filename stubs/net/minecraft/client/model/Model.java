// Stand-in for Minecraft's Model: only what Jalvabex calls.
package net.minecraft.client.model;

public abstract class Model {
}
