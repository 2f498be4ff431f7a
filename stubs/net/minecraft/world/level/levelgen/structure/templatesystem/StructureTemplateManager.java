// Stand-in for Minecraft's StructureTemplateManager: passed to structure generation; the mod's lairs use no templates.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureTemplateManager {
}
