// Stand-in for Forge's RegisterParticleProvidersEvent: only what Jalvabex calls.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class RegisterParticleProvidersEvent extends net.minecraftforge.eventbus.api.Event {
    private final Map<ParticleType<?>, Function<SpriteSet, ? extends ParticleProvider<?>>> spriteSets = new LinkedHashMap<>();

    /** The engine's ParticleEngine.SpriteParticleRegistration: a sprite set in, a provider out. */
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, Function<SpriteSet, ParticleProvider<T>> registration) {
        // Forge hands the registration straight to the particle engine; this stub only stores it
        // in a map, replacing any earlier entry for the same type.
        spriteSets.put(type, registration);
    }

    public Map<ParticleType<?>, Function<SpriteSet, ? extends ParticleProvider<?>>> getSpriteSets() { return spriteSets; }
}
