// Stand-in for Forge's PlaySoundEvent: only what Jalvabex calls.
package net.minecraftforge.client.event.sound;

public class PlaySoundEvent extends net.minecraftforge.eventbus.api.Event {
}
