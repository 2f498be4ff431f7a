// Stand-in for Forge's LivingHurtEvent: only what Jalvabex calls.
package net.minecraftforge.event.entity.living;

public class LivingHurtEvent extends LivingEvent {
}
