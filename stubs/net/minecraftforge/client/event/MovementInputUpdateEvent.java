// Stand-in for Forge's MovementInputUpdateEvent: only what Jalvabex calls.
package net.minecraftforge.client.event;

public class MovementInputUpdateEvent extends net.minecraftforge.event.entity.player.PlayerEvent {
}
