// Stand-in for Minecraft's SoundEvents: only what Jalvabex calls.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

// Vanilla sounds are not played here; each event is named after its field.
public class SoundEvents {
    /**
     * Each id here differs from the id the game registers for the same sound, so a lookup by the
     * game's id does not find these events.
     */
    public static final SoundEvent f_11665_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11665_"));
    public static final SoundEvent f_11668_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11668_"));
    public static final SoundEvent f_11677_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11677_"));
    public static final SoundEvent f_11679_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11679_"));
    public static final SoundEvent f_11913_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11913_"));
    public static final SoundEvent f_11937_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11937_"));
    public static final SoundEvent f_12008_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_12008_"));
    public static final SoundEvent f_12010_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_12010_"));
    public static final SoundEvent f_12031_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_12031_"));
    public static final SoundEvent f_12055_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_12055_"));
    public static final SoundEvent f_12089_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_12089_"));
    public static final SoundEvent f_12090_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_12090_"));
    public static final SoundEvent f_12311_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_12311_"));
    public static final SoundEvent f_12312_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_12312_"));
    public static final SoundEvent f_144050_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_144050_"));
    public static final SoundEvent f_144242_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_144242_"));
    public static final SoundEvent f_144243_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_144243_"));
    public static final Holder.Reference<SoundEvent> f_12210_ = new Holder.Reference<>(
            ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256840_, new ResourceLocation("minecraft", "block.note_block.bell")),
            SoundEvent.m_262824_(new ResourceLocation("minecraft", "block.note_block.bell")));
}
