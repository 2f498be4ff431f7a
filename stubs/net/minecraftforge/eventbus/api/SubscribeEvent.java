// Stand-in for Forge's SubscribeEvent: only what Jalvabex calls.
package net.minecraftforge.eventbus.api;

public @interface SubscribeEvent {
}
