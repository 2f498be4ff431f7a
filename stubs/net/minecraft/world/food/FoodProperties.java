// Stand-in for Minecraft's FoodProperties: only what Jalvabex calls.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.mojang.datafixers.util.Pair;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean isMeat, canAlwaysEat;
    private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

    FoodProperties(Builder b) {
        this.nutrition = b.nutrition;
        this.saturationModifier = b.saturationModifier;
        this.isMeat = b.isMeat;
        this.canAlwaysEat = b.canAlwaysEat;
        this.effects = List.copyOf(b.effects);
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean isMeat, canAlwaysEat;
        private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }
        public Builder m_38758_(float saturation) { this.saturationModifier = saturation; return this; }
        public Builder m_38757_() { this.isMeat = true; return this; }
        public Builder m_38765_() { this.canAlwaysEat = true; return this; }
        public Builder effect(Supplier<MobEffectInstance> effect, float probability) { effects.add(Pair.of(effect, probability)); return this; }
        public FoodProperties m_38767_() { return new FoodProperties(this); }
    }
}
