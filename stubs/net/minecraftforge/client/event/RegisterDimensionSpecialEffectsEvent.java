// Stand-in for Forge's RegisterDimensionSpecialEffectsEvent: only what Jalvabex calls.
package net.minecraftforge.client.event;

public class RegisterDimensionSpecialEffectsEvent extends net.minecraftforge.eventbus.api.Event {
}
