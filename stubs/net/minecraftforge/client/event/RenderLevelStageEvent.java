// Stand-in for Forge's RenderLevelStageEvent: only what Jalvabex calls.
package net.minecraftforge.client.event;

public class RenderLevelStageEvent extends net.minecraftforge.eventbus.api.Event {
}
