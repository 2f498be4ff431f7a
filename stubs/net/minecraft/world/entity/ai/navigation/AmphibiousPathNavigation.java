// Stand-in for Minecraft's AmphibiousPathNavigation: only what Jalvabex calls.
package net.minecraft.world.entity.ai.navigation;

public class AmphibiousPathNavigation extends PathNavigation {
}
