// Stand-in for Forge's RegisterDimensionSpecialEffectsEvent: only what Jalvabex calls.
package net.minecraftforge.client.event;

import java.util.Map;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;

public class RegisterDimensionSpecialEffectsEvent extends net.minecraftforge.eventbus.api.Event {
    private final Map<ResourceLocation, DimensionSpecialEffects> effects;

    /** effects: the engine's sky effects by dimension type effects id, filled by the listeners. */
    public RegisterDimensionSpecialEffectsEvent(Map<ResourceLocation, DimensionSpecialEffects> effects) { this.effects = effects; }

    public void register(ResourceLocation dimensionType, DimensionSpecialEffects effects) { this.effects.put(dimensionType, effects); }
}
