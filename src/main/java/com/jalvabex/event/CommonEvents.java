/*
 * Applies the mod's dimension, armor and effect rules on the server by reacting to Forge game-bus
 * events. The per-player tick handler does most of the work. On the moon it refreshes an effect
 * every 20 ticks and hands players who fall too far to RiftTravel. Once a second it checks three
 * armor sets through RiftArmorItem.fullSet and adds or removes effects and a step-height modifier,
 * and every 100 ticks it may irradiate unprotected players in one biome. Other handlers scale moon
 * fall distance, cut damage under PHASED, block IRRADIATED for void-set wearers, greet players
 * entering mod dimensions and register commands.
 */
package com.jalvabex.event;

import com.jalvabex.Jalvabex;
import com.jalvabex.item.RiftArmorItem;
import com.jalvabex.registry.RArmor;
import com.jalvabex.registry.REffects;
import com.jalvabex.registry.RItems;
import com.jalvabex.world.RDims;

import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Gameplay reactions for Jalvabex's dimensions, armors and world ambience. */
@Mod.EventBusSubscriber(modid = "jalvabex")
public final class CommonEvents {
    private CommonEvents() {}

    /**
     * A fixed id lets later ticks find and remove the exact step-height modifier this class added,
     * instead of stacking a new one each second.
     */
    private static final UUID EXO_STEP = UUID.fromString("2d1f9c1e-3a55-4c39-9a0c-8b9f6c1e7a01");
    /**
     * Key of the ashen_wastes biome, matched against the player's biome in the radiation check.
     */
    private static final ResourceKey<Biome> ASHEN = ResourceKey.m_135785_(Registries.f_256952_, Jalvabex.id("ashen_wastes"));

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Handles each player once per tick, after the END phase, and only the server-side copy,
        // so effects and modifiers change only on the server.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        Level level = player.m_9236_();

        // On the moon: keep low gravity applied, and drop players who fall far below the world.
        if (level.m_46472_() == RDims.MOON) {
            // The effect lasts 60 ticks and is re-applied every 20, so it never lapses while the
            // player stays, and it runs out within 60 ticks of leaving.
            if (player.f_19797_ % 20 == 0) {
                player.m_7292_(new MobEffectInstance(REffects.LOW_GRAVITY.get(), 60, 0, true, false, true));
            }
            // Example: if level.m_141937_() gives -64, the player is moved once y drops below -88.
            // The return skips this tick's armor handling.
            if (player.m_20186_() < level.m_141937_() - 24 && !player.m_5833_()) {
                com.jalvabex.world.RiftTravel.fallFromMoon(player);
                return;
            }
        }

        // Everything below runs only on ticks that are multiples of 20, so the later 100-tick
        // check fires once every 100 ticks.
        if (player.f_19797_ % 20 != 0) return;
        // Both flags are read once and reused by the effects, the step modifier and the radiation
        // exemption.
        boolean exo = RiftArmorItem.fullSet(player, RArmor.EXO);
        boolean voidSet = RiftArmorItem.fullSet(player, RArmor.VOID);

        if (RiftArmorItem.fullSet(player, RArmor.RIFTIUM)) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 60, 0, true, false, true));
        }
        if (exo) {
            // This effect lasts 300 ticks, far longer than the 20-tick refresh interval, so it
            // stays near full length while the set is worn.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, true, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, 0, true, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 0, true, false, true));
        }
        // The attribute instance can be null, and then the step bonus is skipped.
        var step = player.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get());
        if (step != null) {
            // The modifier is added only when missing and removed only when present, so the 0.5
            // bonus is applied at most once and disappears after the full exo set comes off.
            boolean has = step.m_22111_(EXO_STEP) != null;
            if (exo && !has) step.m_22118_(new AttributeModifier(EXO_STEP, "Exo suit step", 0.5D, AttributeModifier.Operation.ADDITION));
            else if (!exo && has) step.m_22120_(EXO_STEP);
        }
        if (voidSet) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 0, true, false, true));
            // Clears IRRADIATED at once, and onEffect stops it from being applied again while the
            // set is worn.
            player.m_21195_(REffects.IRRADIATED.get());
        }

        // Unprotected players under open sky in the ashen wastes get irradiated every 100 ticks.
        if (level.m_46472_() == RDims.RIFTLANDS && player.f_19797_ % 100 == 0
                && !voidSet && !exo && !player.m_7500_()
                && level.m_204166_(player.m_20183_()).m_203565_(ASHEN) && level.m_45527_(player.m_20183_().m_7494_())) {
            // An 80-tick dose every 100 ticks leaves a gap of about 20 ticks between doses, and
            // each dose comes with a green translated message.
            player.m_7292_(new MobEffectInstance(REffects.IRRADIATED.get(), 80, 0));
            player.m_5661_(net.minecraft.network.chat.Component.m_237115_("message.jalvabex.radiation").m_130940_(net.minecraft.ChatFormatting.GREEN), true);
        }
    }

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        // Only the recorded distance is scaled: a 10-block fall counts as 4.
        if (event.getEntity().m_9236_().m_46472_() == RDims.MOON) event.setDistance(event.getDistance() * 0.4F);
    }

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        // Damage taken drops by 40 percent: 10 becomes 6.
        if (event.getEntity().m_21023_(REffects.PHASED.get())) event.setAmount(event.getAmount() * 0.6F);
    }

    @SubscribeEvent
    public static void onEffect(MobEffectEvent.Applicable event) {
        // Denying the Applicable result keeps IRRADIATED off any player in the full void set,
        // whatever its source.
        if (event.getEffectInstance().m_19544_() == REffects.IRRADIATED.get() && event.getEntity() instanceof net.minecraft.world.entity.player.Player p
                && RiftArmorItem.fullSet(p, RArmor.VOID)) event.setResult(Event.Result.DENY);
    }

    /** Show a title on entering the Riftlands or the Moon, and gift the Codex and locator on first Riftlands entry. */
    @SubscribeEvent
    public static void onChangeDimension(net.minecraftforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Any other destination gets no title and no gift.
        String key = event.getTo() == RDims.RIFTLANDS ? "riftlands" : event.getTo() == RDims.MOON ? "moon" : null;
        if (key == null) return;
        // The timing packet comes first, in ticks: 20 fade in, 70 stay, 30 fade out. The title and
        // subtitle keys are then built from the dimension name.
        player.f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket(20, 70, 30));
        player.f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket(
                net.minecraft.network.chat.Component.m_237115_("title.jalvabex." + key).m_130940_(net.minecraft.ChatFormatting.LIGHT_PURPLE)));
        player.f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket(
                net.minecraft.network.chat.Component.m_237115_("subtitle.jalvabex." + key).m_130940_(net.minecraft.ChatFormatting.GRAY)));

        net.minecraft.nbt.CompoundTag tag = player.getPersistentData()
                .m_128469_("PlayerPersisted");
        // The flag is set and the tag written back before any item is created, so each player
        // receives the gift once, on their first Riftlands entry.
        if (event.getTo() == RDims.RIFTLANDS && !tag.m_128471_("jalvabex.codex")) {
            tag.m_128379_("jalvabex.codex", true);
            player.getPersistentData().m_128365_("PlayerPersisted", tag);
            net.minecraft.world.item.ItemStack codex = new net.minecraft.world.item.ItemStack(RItems.CODEX.get());
            // If the inventory call returns false, the stack goes to m_36176_ instead, so it is
            // not simply discarded.
            if (!player.m_150109_().m_36054_(codex)) player.m_36176_(codex, false);
            net.minecraft.world.item.ItemStack locator = new net.minecraft.world.item.ItemStack(RItems.RIFT_LOCATOR.get());
            if (!player.m_150109_().m_36054_(locator)) player.m_36176_(locator, false);
        }
    }

    /** Registers the mod's commands with the server's dispatcher. */
    @SubscribeEvent
    public static void onCommands(RegisterCommandsEvent event) {
        com.jalvabex.command.RiftCommand.register(event.getDispatcher());
    }
}
