/*
 * Declares the mod's blocks on a deferred register. Most go through reg, which records each one in
 * WITH_ITEM keyed by name in declaration order. The portal and the boss spawner are registered
 * directly and so stay out of that map. Block settings come from five helper presets (props,
 * stone, wood, metal, plant), each returning a fresh builder. Individual entries extend that
 * builder with further chained calls, such as a constant or state-based value function.
 */
package com.jalvabex.registry;

import com.jalvabex.block.ArenaCannonBlock;
import com.jalvabex.block.BossSpawnerBlock;
import com.jalvabex.block.FabricatorBlock;
import com.jalvabex.block.GlowcapTreeGrower;
import com.jalvabex.block.HiveEggBlock;
import com.jalvabex.block.RiftPedestalBlock;
import com.jalvabex.block.RiftPlantBlock;
import com.jalvabex.block.RiftPortalBlock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SandBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class RBlocks {
    private RBlocks() {
    }

    public static final DeferredRegister<Block> REG =
            DeferredRegister.create(Registries.f_256747_, "jalvabex");

    // Blocks registered through reg(), keyed by name, in registration order.
    public static final Map<String, RegistryObject<Block>> WITH_ITEM = new LinkedHashMap<>();

    /**
     * Registers first, then stores the returned RegistryObject, which holds no block until the
     * register fires; the block supplier itself is not run here. A repeated name would replace the
     * map value while keeping its first position.
     */
    private static RegistryObject<Block> reg(String name, Supplier<Block> block) {
        RegistryObject<Block> ro = REG.register(name, block);
        WITH_ITEM.put(name, ro);
        return ro;
    }

    // --- flora & terrain ---
    public static final RegistryObject<Block> RIFT_GRASS = reg("rift_grass", () -> new Block(props(MapColor.f_283889_, 0.6f, SoundType.f_56740_)));
    public static final RegistryObject<Block> RIFT_DIRT = reg("rift_dirt", () -> new Block(props(MapColor.f_283892_, 0.5f, SoundType.f_56739_)));
    public static final RegistryObject<Block> RIFT_STONE = reg("rift_stone", () -> new Block(stone(MapColor.f_283743_, 1.5f)));
    public static final RegistryObject<Block> RIFT_COBBLESTONE = reg("rift_cobblestone", () -> new Block(stone(MapColor.f_283743_, 2.0f)));
    public static final RegistryObject<Block> RIFT_STONE_BRICKS = reg("rift_stone_bricks", () -> new Block(stone(MapColor.f_283743_, 1.5f)));
    /**
     * The lambda ignores the state and yields 6 for every state; the other "s -> n" calls in this
     * class follow the same constant pattern.
     */
    public static final RegistryObject<Block> CHISELED_RIFT_STONE = reg("chiseled_rift_stone",
            () -> new Block(stone(MapColor.f_283743_, 1.5f).m_60953_(s -> 6)));

    // --- rift forest ---
    public static final RegistryObject<Block> GLOWCAP_LOG = reg("glowcap_log", () -> new RotatedPillarBlock(wood(MapColor.f_283772_)));
    public static final RegistryObject<Block> GLOWCAP_PLANKS = reg("glowcap_planks", () -> new Block(wood(MapColor.f_283772_)));
    /**
     * Copies settings from a vanilla block, then overrides only the map colour and the constant
     * value, 9.
     */
    public static final RegistryObject<Block> GLOWCAP_LEAVES = reg("glowcap_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50050_)
                    .m_284180_(MapColor.f_283869_).m_60953_(s -> 9)));
    public static final RegistryObject<Block> GLOWCAP_CAP = reg("glowcap_cap",
            () -> new Block(props(MapColor.f_283869_, 0.3f, SoundType.f_56719_).m_60953_(s -> 13)));
    /**
     * A new GlowcapTreeGrower is created each time the supplier runs, which happens when the
     * deferred register creates the block.
     */
    public static final RegistryObject<Block> GLOWCAP_SAPLING = reg("glowcap_sapling",
            () -> new SaplingBlock(new GlowcapTreeGrower(),
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50746_).m_60953_(s -> 5)));
    /**
     * plant(7) hands 7 to the lambda that plant builds, so every state of this block yields 7.
     */
    public static final RegistryObject<Block> LUMINOUS_FERN = reg("luminous_fern",
            () -> new RiftPlantBlock(plant(7)));
    public static final RegistryObject<Block> GLOWSHROOM = reg("glowshroom",
            () -> new RiftPlantBlock(plant(12)));
    /**
     * Built inline because plant() fixes its map colour and sound. The remaining chained calls
     * match plant's, with the value set to 10.
     */
    public static final RegistryObject<Block> CRYSTAL_CLUSTER = reg("crystal_cluster",
            () -> new RiftPlantBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283931_).m_60910_().m_60966_()
                    .m_60918_(SoundType.f_154655_).m_60953_(s -> 10)
                    .m_222979_(BlockBehaviour.OffsetType.XZ)
                    .m_278166_(PushReaction.DESTROY)));

    // --- ores & storage ---
    public static final RegistryObject<Block> RIFT_CRYSTAL_BLOCK = reg("rift_crystal_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283931_).m_60978_(1.5f)
                    .m_60918_(SoundType.f_154654_).m_60999_().m_60953_(s -> 12)));
    /**
     * Uses the DropExperienceBlock constructor without a range argument, unlike CRYSTAL_ORE and
     * STAR_CRYSTAL_ORE.
     */
    public static final RegistryObject<Block> RIFTIUM_ORE = reg("riftium_ore",
            () -> new DropExperienceBlock(stone(MapColor.f_283743_, 3.0f)));
    /**
     * UniformInt picks evenly between 2 and 5 inclusive. The stone preset is reused here with an
     * extra constant value of 4.
     */
    public static final RegistryObject<Block> CRYSTAL_ORE = reg("crystal_ore",
            () -> new DropExperienceBlock(stone(MapColor.f_283743_, 3.0f).m_60953_(s -> 4),
                    UniformInt.m_146622_(2, 5)));

    /**
     * The int argument is the packed 0xRRGGBB colour SandBlock takes; this entry builds its own
     * settings instead of using a preset.
     */
    public static final RegistryObject<Block> ASHEN_SAND = reg("ashen_sand",
            () -> new SandBlock(0x4A4550, BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283818_).m_60978_(0.5f)
                    .m_60918_(SoundType.f_56746_).m_280658_(NoteBlockInstrument.SNARE)));
    public static final RegistryObject<Block> ASHEN_STONE = reg("ashen_stone", () -> new Block(stone(MapColor.f_283927_, 1.5f)));
    public static final RegistryObject<Block> NEON_MOSS = reg("neon_moss",
            () -> new Block(props(MapColor.f_283916_, 0.6f, SoundType.f_154669_).m_60953_(s -> 3)));

    public static final RegistryObject<Block> MOON_ROCK = reg("moon_rock", () -> new Block(stone(MapColor.f_283942_, 1.5f)));
    public static final RegistryObject<Block> MOON_DUST = reg("moon_dust", () -> new Block(props(MapColor.f_283811_, 0.5f, SoundType.f_56746_)));
    public static final RegistryObject<Block> VOID_STONE = reg("void_stone", () -> new Block(stone(MapColor.f_283927_, 2.5f)));
    /**
     * Both its first strength, 3.5, and its range, 3 to 7, are above CRYSTAL_ORE's 3.0 and 2 to 5.
     */
    public static final RegistryObject<Block> STAR_CRYSTAL_ORE = reg("star_crystal_ore",
            () -> new DropExperienceBlock(stone(MapColor.f_283942_, 3.5f).m_60953_(s -> 7),
                    UniformInt.m_146622_(3, 7)));
    public static final RegistryObject<Block> LUNAR_LAMP = reg("lunar_lamp",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283942_)
                    .m_60978_(0.3f).m_60918_(SoundType.f_56744_).m_60953_(s -> 15)));

    public static final RegistryObject<Block> HULL_PLATING = reg("hull_plating", () -> new Block(metal(3.0f)));
    public static final RegistryObject<Block> HULL_PANEL = reg("hull_panel", () -> new Block(metal(3.0f)));
    public static final RegistryObject<Block> HULL_LIGHT = reg("hull_light",
            () -> new Block(metal(2.0f).m_60953_(s -> 15)));
    /**
     * Adds one more flag on top of metal(2.0f); HIVE_EGG and BOSS_SPAWNER call the same setter.
     */
    public static final RegistryObject<Block> GRATED_FLOOR = reg("grated_floor",
            () -> new Block(metal(2.0f).m_60955_()));
    /**
     * Copies a vanilla block's settings, then replaces both values of the two-float setter with
     * 8.0 and 1200.0.
     */
    public static final RegistryObject<Block> ARENA_CANNON = reg("arena_cannon",
            () -> new ArenaCannonBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60913_(8.0f, 1200.0f)));
    /**
     * Same pattern as ARENA_CANNON, here with 1.0 and 12.0.
     */
    public static final RegistryObject<Block> TECH_GLASS = reg("tech_glass",
            () -> new GlassBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60913_(1.0f, 12.0f)));

    // --- tech sets ---
    public static final RegistryObject<Block> ENERGY_CONDUIT = reg("energy_conduit",
            () -> new RotatedPillarBlock(metal(2.0f).m_60953_(s -> 11)));
    public static final RegistryObject<Block> CIRCUIT_BLOCK = reg("circuit_block",
            () -> new Block(metal(2.5f).m_60953_(s -> 5)));
    public static final RegistryObject<Block> RIFTIUM_BLOCK = reg("riftium_block", () -> new Block(metal(5.0f)));

    public static final RegistryObject<Block> HIVE_RESIN = reg("hive_resin",
            () -> new Block(props(MapColor.f_283765_, 2.0f, SoundType.f_56750_).m_60953_(s -> 4)));
    /**
     * Built inline for its mix of a single strength value, the resin sound, the constant 8 and the
     * extra flag also used by GRATED_FLOOR.
     */
    public static final RegistryObject<Block> HIVE_EGG = reg("hive_egg",
            () -> new HiveEggBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283765_).m_60978_(0.5f)
                    .m_60918_(SoundType.f_56750_).m_60953_(s -> 8).m_60955_()));
    public static final RegistryObject<Block> CHRONO_BRICKS = reg("chrono_bricks",
            () -> new Block(stone(MapColor.f_283757_, 2.0f)));
    public static final RegistryObject<Block> CHRONO_GEAR = reg("chrono_gear",
            () -> new Block(metal(2.5f).m_60953_(s -> 10)));
    public static final RegistryObject<Block> VOID_BRICKS = reg("void_bricks",
            () -> new Block(stone(MapColor.f_283927_, 3.0f)));

    public static final RegistryObject<Block> RIFT_PEDESTAL = reg("rift_pedestal",
            () -> new RiftPedestalBlock(stone(MapColor.f_283889_, 4.0f).m_60953_(s -> 6)));
    /**
     * The value function reads FabricatorBlock.LIT from the state, giving 13 when true and 3 when
     * false. FabricatorBlock's state definition must therefore include LIT for the lookup to work.
     * RBlockEntities binds its block entity type to this block.
     */
    public static final RegistryObject<Block> FABRICATOR = reg("fabricator",
            () -> new FabricatorBlock(metal(3.5f)
                    .m_60953_(s -> s.m_61143_(FabricatorBlock.LIT) ? 13 : 3)));

    // Registered without a block item.
    public static final RegistryObject<Block> RIFT_PORTAL = REG.register("rift_portal",
            () -> new RiftPortalBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60910_().m_60913_(-1.0f, 3600000.0f).m_60953_(s -> 12)
                    .m_60918_(SoundType.f_56744_).m_222994_()
                    .m_278166_(PushReaction.BLOCK)));
    /**
     * Shares the -1.0 / 3600000.0 pair and one flag call with RIFT_PORTAL. Unlike the portal, it
     * adds the setter used by GRATED_FLOOR and yields the constant 15.
     */
    public static final RegistryObject<Block> BOSS_SPAWNER = REG.register("boss_spawner",
            () -> new BossSpawnerBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(-1.0f, 3600000.0f).m_222994_().m_60955_()
                    .m_60953_(s -> 15)));

    // --- shared property presets ---
    private static BlockBehaviour.Properties props(MapColor color, float strength, SoundType sound) {
        // Starts from a new builder on each call, so chained additions on one entry never leak
        // into another; sets map colour, a single strength and the given sound.
        return BlockBehaviour.Properties.m_284310_().m_284180_(color)
                .m_60978_(strength).m_60918_(sound);
    }

    private static BlockBehaviour.Properties stone(MapColor color, float strength) {
        // Passes the given strength with a fixed second value of 6.0, plus a flag call that
        // metal() also makes, the base-drum instrument and one shared sound. For example,
        // VOID_BRICKS gets 3.0 and 6.0.
        return BlockBehaviour.Properties.m_284310_().m_284180_(color)
                .m_60913_(strength, 6.0f).m_60999_()
                .m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_154677_);
    }

    private static BlockBehaviour.Properties wood(MapColor color) {
        // Strength is fixed at 2.0 for every wood block; only the map colour varies.
        return BlockBehaviour.Properties.m_284310_().m_284180_(color)
                .m_60978_(2.0f).m_60918_(SoundType.f_56736_)
                .m_280658_(NoteBlockInstrument.BASS).m_278183_();
    }

    private static BlockBehaviour.Properties metal(float strength) {
        // The map colour is fixed, so every metal block shares it, and the second strength value
        // is 8.0 against stone's 6.0.
        return BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_)
                .m_60913_(strength, 8.0f).m_60999_().m_60918_(SoundType.f_56725_);
    }

    private static BlockBehaviour.Properties plant(int light) {
        // The light argument is captured by the lambda and returned for every state, so plant(12)
        // for GLOWSHROOM gives 12. Each entry also gets the XZ offset and the DESTROY push
        // reaction.
        return BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_)
                .m_60910_().m_60966_().m_60918_(SoundType.f_56740_)
                .m_60953_(s -> light).m_222979_(BlockBehaviour.OffsetType.XZ)
                .m_278166_(PushReaction.DESTROY);
    }
}
