// Stand-in for Forge's RegisterCommandsEvent: only what Jalvabex calls.
package net.minecraftforge.event;

public class RegisterCommandsEvent extends net.minecraftforge.eventbus.api.Event {
}
