// Stand-in for Forge's LivingFallEvent: only what Jalvabex calls.
package net.minecraftforge.event.entity.living;

public class LivingFallEvent extends LivingEvent {
}
