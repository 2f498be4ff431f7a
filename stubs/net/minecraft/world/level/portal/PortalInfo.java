// Stand-in for Minecraft's PortalInfo: only what Jalvabex calls.
package net.minecraft.world.level.portal;

public class PortalInfo {
}
