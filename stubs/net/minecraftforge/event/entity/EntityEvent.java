// Stand-in for Forge's EntityEvent: only what Jalvabex calls.
package net.minecraftforge.event.entity;

public class EntityEvent extends net.minecraftforge.eventbus.api.Event {
}
