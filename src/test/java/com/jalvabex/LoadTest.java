/*
 * Loads the mod through TestGame's launcher and checks the result: its items and block items are
 * registered under their ids, and its entity types each create an entity, with attributes for
 * living ones. It also checks that both mod levels exist and that the jalvabex progress command
 * answers after a reset.
 */
package com.jalvabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.REntities;
import com.jalvabex.registry.RItems;
import com.jalvabex.world.RDims;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** Job 1: the mod loads through the launcher's loader as Forge would load it. */
class LoadTest {

    @Test
    void loadingFillsRegistriesLevelsAndCommands() {
        StandInLauncher game = TestGame.GAME;

        // Every entry of RItems.ORDER must be registered under exactly its own id.
        for (RegistryObject<?> item : RItems.ORDER)
            assertEquals(item.getId(), BuiltInRegistries.f_257033_.m_7981_((net.minecraft.world.item.Item) item.get()));
        // Each name in WITH_ITEM must map to a BlockItem whose block is that same block.
        RBlocks.WITH_ITEM.forEach((name, block) -> {
            var item = BuiltInRegistries.f_257033_.m_7745_(Jalvabex.id(name));
            assertInstanceOf(BlockItem.class, item, name);
            assertEquals(block.get(), ((BlockItem) item).m_40614_());
        });

        List<RegistryObject<EntityType<?>>> types = List.copyOf(REntities.REG.getEntries());
        // 17 is the expected number of entity types; adding or removing one means changing it
        // here.
        assertEquals(17, types.size());
        for (RegistryObject<EntityType<?>> type : types) {
            // Every type must make an entity in the server level from m_129783_. Living ones must
            // also appear in Forge's FORGE_ATTRIBUTES map.
            Entity e = type.get().m_20615_(game.server.m_129783_());
            assertNotNull(e, type.getId().toString());
            if (e instanceof LivingEntity)
                assertTrue(DefaultAttributes.FORGE_ATTRIBUTES.containsKey(type.get()), type.getId() + " has attributes");
        }

        assertNotNull(game.server.m_129880_(RDims.RIFTLANDS));
        assertNotNull(game.server.m_129880_(RDims.MOON));

        // console() is called before each command to drain earlier output. The final call returns
        // only the show output: one line per boss, each with - after the reset.
        TestGame.console();
        game.command("jalvabex progress reset");
        TestGame.console();
        game.command("jalvabex progress show");
        assertEquals(List.of("sentinel_prime: -", "hive_queen: -", "chrono_warden: -", "void_leviathan: -"), TestGame.console());
    }
}
