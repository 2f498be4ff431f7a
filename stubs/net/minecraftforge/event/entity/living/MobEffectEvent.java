// Stand-in for Forge's MobEffectEvent: only what Jalvabex calls.
package net.minecraftforge.event.entity.living;

public abstract class MobEffectEvent extends LivingEvent {
}
