// Stand-in for Forge's ForgeEventFactory: only what Jalvabex calls.
package net.minecraftforge.event;

public class ForgeEventFactory {
}
