// Stand-in for Minecraft's MoveControl: only what Jalvabex calls.
package net.minecraft.world.entity.ai.control;

public class MoveControl {
}
