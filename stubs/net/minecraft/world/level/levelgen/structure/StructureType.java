// Stand-in for Minecraft's StructureType: only what Jalvabex calls.
package net.minecraft.world.level.levelgen.structure;

public interface StructureType<S extends Structure> {
}
