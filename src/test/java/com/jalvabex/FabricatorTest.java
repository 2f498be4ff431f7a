/*
 * Drives the Fabricator machine inside the shared test game. Each test places a machine on the x =
 * 6000 line, fills its slots, advances whole game ticks and checks the slots, the saved tag and
 * the block's lit state. IN_A, IN_B, FUEL and OUT serve as slot numbers on the block entity and
 * also as menu slot numbers, because the machine's slots come first in the menu. Placed positions
 * are collected so cleanUp can empty and remove each machine after every test, and it also resets
 * the player's inventory, open menu and client screen.
 */
package com.jalvabex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvabex.block.FabricatorBlock;
import com.jalvabex.block.FabricatorBlockEntity;
import com.jalvabex.block.FabricatorRecipes;
import com.jalvabex.client.screen.FabricatorScreen;
import com.jalvabex.menu.FabricatorMenu;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.RItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Job 2: the Fabricator block, its ticking block entity, menu, screen and recipes. */
class FabricatorTest {
    /**
     * The server level and player are shared by all tests, so every test must undo what it
     * changes.
     */
    private static final ServerLevel LEVEL = TestGame.GAME.server.m_129783_();
    private static final ServerPlayer PLAYER = TestGame.GAME.player;
    /**
     * Holds only the current test's positions, because JUnit creates a new test instance for each
     * test method.
     */
    private final List<BlockPos> placed = new ArrayList<>();

    @AfterEach
    void cleanUp() {
        // Each machine is emptied before its block is removed, since removing it while it still
        // holds items drops them, as the last test shows.
        for (BlockPos pos : placed) {
            if (LEVEL.m_7702_(pos) instanceof FabricatorBlockEntity be) be.m_6211_();
            LEVEL.m_7471_(pos, false);
        }
        PLAYER.m_150109_().m_6211_();
        // Closes the open menu on both the server player and the client player and clears the
        // client screen, so a menu opened by a click test does not carry over.
        PLAYER.f_36096_ = null;
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_.f_36096_ = null;
        mc.m_91152_(null);
    }

    /**
     * Places a Fabricator at (6000, 64, z) and fills slots from alternating index and stack
     * arguments; for example, place(2, FUEL, cells) puts the cells into the fuel slot. An odd
     * argument count or a wrong type throws.
     */
    private FabricatorBlockEntity place(int z, Object... slots) {
        BlockPos pos = new BlockPos(6000, 64, z);
        placed.add(pos);
        LEVEL.m_7731_(pos, RBlocks.FABRICATOR.get().m_49966_(), 3);
        FabricatorBlockEntity be = (FabricatorBlockEntity) LEVEL.m_7702_(pos);
        for (int i = 0; i < slots.length; i += 2) be.m_6836_((Integer) slots[i], (ItemStack) slots[i + 1]);
        return be;
    }

    private static ItemStack stack(Object item, int count) {
        // Accepts either an Item or any other ItemLike, such as a registered block, and turns the
        // latter into its item.
        return new ItemStack(item instanceof Item i ? i : ((net.minecraft.world.level.ItemLike) item).m_5456_(), count);
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) TestGame.GAME.tick();
    }

    /**
     * Reads an int from the machine's full save tag; Progress, MaxProgress and Energy are the keys
     * the tests use.
     */
    private static int saved(FabricatorBlockEntity be, String key) {
        return be.m_187482_().m_128451_(key);
    }

    private static boolean lit(FabricatorBlockEntity be) {
        // Reads LIT from the block state at the machine's position, not from the block entity.
        return LEVEL.m_8055_(be.m_58899_()).m_61143_(FabricatorBlock.LIT);
    }

    @Test
    void rightClickOpensTheMenuAndTheClientScreenShowsItsData() {
        // With only one input and one cell, the click tick plus two more give three ticks of work,
        // which is progress 3 out of a 120-tick time. The client menu must mirror the server's
        // data.
        FabricatorBlockEntity be = place(0, FabricatorBlockEntity.IN_B, stack(RItems.RAW_RIFTIUM.get(), 1),
                FabricatorBlockEntity.FUEL, stack(RItems.ENERGY_CELL.get(), 1));
        TestGame.clickUseOn(be.m_58899_());
        assertInstanceOf(FabricatorMenu.class, PLAYER.f_36096_);

        Minecraft mc = Minecraft.m_91087_();
        FabricatorScreen screen = assertInstanceOf(FabricatorScreen.class, mc.f_91080_);
        FabricatorMenu shown = screen.m_6262_();
        assertEquals(shown, mc.f_91074_.f_36096_);
        assertEquals(800 - 2 * 3, shown.energyRaw(), "the fuel burned and three ticks of work, one a tick of the click");
        assertEquals(3F / 120, shown.progress(), 1e-6);
        assertTrue(shown.f_38839_.get(FabricatorBlockEntity.IN_B).m_7993_().m_150930_(RItems.RAW_RIFTIUM.get()));
        // The panel is 176 by 166 and centred, so left and top are its corner, and the render call
        // puts the mouse inside it.
        int left = (screen.f_96543_ - 176) / 2, top = (screen.f_96544_ - 166) / 2;
        screen.m_88315_(new GuiGraphics(mc, null), left + 18, top + 20, 0F);
    }

    @Test
    void fuelBurnsOneItemATickUpToTheCap() {
        // Six ticks burn only five of the six cells: burning stops once energy reaches MAX_ENERGY,
        // so one cell stays.
        FabricatorBlockEntity be = place(2, FabricatorBlockEntity.FUEL, stack(RItems.ENERGY_CELL.get(), 6));
        ticks(1);
        assertEquals(800, saved(be, "Energy"));
        ticks(5);
        assertEquals(FabricatorBlockEntity.MAX_ENERGY, saved(be, "Energy"));
        assertEquals(1, be.m_8020_(FabricatorBlockEntity.FUEL).m_41613_());
    }

    @Test
    void everyRecipeMakesItsOutputFromEitherSlotOrderOverItsTime() {
        // One machine is placed per recipe and all are ticked together, so the run lasts only as
        // long as the slowest recipe.
        List<FabricatorRecipes.Recipe> recipes = FabricatorRecipes.ALL;
        List<FabricatorBlockEntity> machines = new ArrayList<>();
        int longest = 0;
        for (int i = 0; i < recipes.size(); i++) {
            FabricatorRecipes.Recipe r = recipes.get(i);
            ItemStack a = stack(r.a().get(), 1), b = r.b() == null ? ItemStack.f_41583_ : stack(r.b().get(), 1);
            // Even-numbered recipes get their ingredients swapped between IN_A and IN_B, so both
            // slot orders are covered; a recipe with no second ingredient leaves that input empty.
            boolean swap = i % 2 == 0;
            machines.add(place(10 + 2 * i, FabricatorBlockEntity.IN_A, swap ? b : a, FabricatorBlockEntity.IN_B, swap ? a : b,
                    FabricatorBlockEntity.FUEL, stack(RItems.ENERGY_CELL.get(), 1)));
            longest = Math.max(longest, r.time());
        }
        // madeAt[i] records the first tick on which OUT is non-empty. A value of 0 means nothing
        // has been made yet, and until then the block must be lit.
        int[] madeAt = new int[recipes.size()];
        for (int t = 1; t <= longest; t++) {
            ticks(1);
            for (int i = 0; i < machines.size(); i++) {
                FabricatorBlockEntity be = machines.get(i);
                if (madeAt[i] == 0 && !be.m_8020_(FabricatorBlockEntity.OUT).m_41619_()) madeAt[i] = t;
                if (madeAt[i] == 0) assertTrue(lit(be), "lit while working: recipe " + i);
            }
        }
        // Runs one tick past the longest time, so every machine has ticked at least once after its
        // output appeared before the idle check.
        ticks(1);
        for (int i = 0; i < recipes.size(); i++) {
            FabricatorRecipes.Recipe r = recipes.get(i);
            FabricatorBlockEntity be = machines.get(i);
            ItemStack out = be.m_8020_(FabricatorBlockEntity.OUT);
            assertEquals(r.time(), madeAt[i], "ticks for recipe " + i);
            assertTrue(ItemStack.m_150942_(r.result(), out) && out.m_41613_() == r.count(), "recipe " + i + " made " + out);
            assertTrue(be.m_8020_(FabricatorBlockEntity.IN_A).m_41619_() && be.m_8020_(FabricatorBlockEntity.IN_B).m_41619_());
            // Each machine has one 800-energy cell and spends 2 energy per tick of work, so a
            // 100-tick recipe leaves 600.
            assertEquals(800 - 2 * r.time(), saved(be, "Energy"));
            assertFalse(lit(be), "idle once its inputs are used: recipe " + i);
        }
    }

    @Test
    void anUnknownPairResetsProgressAndAFullOutputStopsWork() {
        FabricatorBlockEntity be = place(40, FabricatorBlockEntity.IN_A, stack(RItems.RAW_RIFTIUM.get(), 1),
                FabricatorBlockEntity.IN_B, stack(Items.f_42416_, 1), FabricatorBlockEntity.FUEL, stack(RItems.ENERGY_CELL.get(), 1));
        // Ten ticks on a valid pair build progress to 10. Swapping IN_B for an item with no recipe
        // zeroes the progress and darkens the block on the next tick.
        ticks(10);
        assertEquals(10, saved(be, "Progress"));
        be.m_6836_(FabricatorBlockEntity.IN_B, stack(Items.f_42329_, 1));
        ticks(1);
        assertEquals(0, saved(be, "Progress"));
        assertFalse(lit(be));
        assertTrue(be.m_8020_(FabricatorBlockEntity.OUT).m_41619_());

        // The pair is valid again, but OUT already holds 63 alloy and the result does not fit. Two
        // ticks then pass with no progress, no light and no energy spent: 780 is still 800 - 2 *
        // 10 from the first ten ticks.
        be.m_6836_(FabricatorBlockEntity.IN_B, stack(Items.f_42416_, 1));
        be.m_6836_(FabricatorBlockEntity.OUT, stack(RItems.RIFTIUM_ALLOY.get(), 63));
        ticks(2);
        assertEquals(0, saved(be, "Progress"));
        assertFalse(lit(be));
        assertEquals(780, saved(be, "Energy"));
    }

    @Test
    void shiftClickSendsFuelToTheFuelSlotOthersToTheInputsAndTheMachinesItemsBack() {
        FabricatorBlockEntity be = place(44);
        // Builds the menu straight from the block entity with container id 1, without any click.
        FabricatorMenu menu = (FabricatorMenu) be.m_7208_(1, PLAYER.m_150109_(), PLAYER);
        // The machine's 4 slots come first, then the 27 main inventory slots, so menu slot 31 is
        // inventory slot 0 and the next two follow it.
        int hotbar = 4 + 27;
        PLAYER.m_150109_().m_6836_(0, stack(RItems.ENERGY_CELL.get(), 3));
        PLAYER.m_150109_().m_6836_(1, stack(Items.f_42416_, 2));
        PLAYER.m_150109_().m_6836_(2, stack(RItems.RIFT_CRYSTAL.get(), 1));
        menu.m_7648_(PLAYER, hotbar);
        menu.m_7648_(PLAYER, hotbar + 1);
        menu.m_7648_(PLAYER, hotbar + 2);
        assertEquals(3, be.m_8020_(FabricatorBlockEntity.FUEL).m_41613_());
        assertTrue(be.m_8020_(FabricatorBlockEntity.IN_A).m_150930_(Items.f_42416_));
        assertTrue(be.m_8020_(FabricatorBlockEntity.IN_B).m_150930_(RItems.RIFT_CRYSTAL.get()), "fuel goes to the inputs when the fuel slot is taken");

        // Shift-clicking menu slot FUEL, which is a machine slot, moves its 3 cells back into the
        // player's inventory.
        menu.m_7648_(PLAYER, FabricatorBlockEntity.FUEL);
        assertTrue(be.m_8020_(FabricatorBlockEntity.FUEL).m_41619_());
        assertEquals(3, PLAYER.m_150109_().m_18947_(RItems.ENERGY_CELL.get()));
        // OUT accepts no placed item, and FUEL refuses an item that is not a cell.
        assertFalse(menu.f_38839_.get(FabricatorBlockEntity.OUT).m_5857_(stack(Items.f_42416_, 1)));
        assertFalse(menu.f_38839_.get(FabricatorBlockEntity.FUEL).m_5857_(stack(Items.f_42416_, 1)));

        // Hoppers: top feeds the inputs, sides the fuel, the bottom takes only the output.
        assertArrayEquals(new int[]{0, 1}, be.m_7071_(Direction.UP));
        assertArrayEquals(new int[]{2}, be.m_7071_(Direction.EAST));
        assertArrayEquals(new int[]{3}, be.m_7071_(Direction.DOWN));
        // The side face puts cells into FUEL and refuses other items there. The top face never
        // inserts into OUT, and the bottom face extracts from OUT but not from the inputs.
        assertTrue(be.m_7155_(FabricatorBlockEntity.FUEL, stack(RItems.ENERGY_CELL.get(), 1), Direction.EAST));
        assertFalse(be.m_7155_(FabricatorBlockEntity.FUEL, stack(Items.f_42416_, 1), Direction.EAST));
        assertFalse(be.m_7155_(FabricatorBlockEntity.OUT, stack(Items.f_42416_, 1), Direction.UP));
        assertTrue(be.m_7157_(FabricatorBlockEntity.OUT, stack(RItems.RIFTIUM_ALLOY.get(), 1), Direction.DOWN));
        assertFalse(be.m_7157_(FabricatorBlockEntity.IN_A, stack(Items.f_42416_, 1), Direction.DOWN));
    }

    @Test
    void saveAndLoadKeepItsStateAndBreakingDropsTheContents() {
        FabricatorBlockEntity be = place(48, FabricatorBlockEntity.IN_A, stack(RItems.RAW_RIFTIUM.get(), 3),
                FabricatorBlockEntity.IN_B, stack(Items.f_42416_, 3), FabricatorBlockEntity.FUEL, stack(RItems.ENERGY_CELL.get(), 1),
                FabricatorBlockEntity.OUT, stack(RItems.RIFTIUM_ALLOY.get(), 5));
        // Ten ticks on a valid pair give progress 10 of 100 and energy 800 - 2 * 10 = 780.
        ticks(10);
        CompoundTag tag = be.m_187482_();
        assertEquals(List.of(10, 100, 780), List.of(tag.m_128451_("Progress"), tag.m_128451_("MaxProgress"), tag.m_128451_("Energy")));

        FabricatorBlockEntity copy = place(50);
        // Loading the saved tag into an empty machine must give back an equal tag, items included.
        copy.m_142466_(tag);
        assertEquals(tag, copy.m_187482_());
        assertEquals(5, copy.m_8020_(FabricatorBlockEntity.OUT).m_41613_());

        BlockPos pos = be.m_58899_();
        // Removes the block with the items still inside; the drops are searched within one block
        // of its position.
        LEVEL.m_7471_(pos, false);
        List<ItemEntity> drops = LEVEL.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1));
        // Sorting the strings makes the comparison independent of drop order, and the drops are
        // discarded so they do not linger into later tests.
        List<String> dropped = drops.stream().map(e -> e.m_32055_().toString()).sorted().toList();
        drops.forEach(ItemEntity::m_146870_);
        assertEquals(List.of("3 iron_ingot", "3 raw_riftium", "5 riftium_alloy"), dropped);
    }
}
