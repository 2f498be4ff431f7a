/*
 * Registers every item of the mod on a Forge DeferredRegister, and reg records each handle in
 * ORDER in the order the static initialisers run. Armor pieces go through armor(), spawn eggs go
 * through egg() using the REntities handles, and a trailing static block adds a BlockItem for each
 * entry of RBlocks.WITH_ITEM. Java runs static fields and blocks top to bottom, so ORDER holds the
 * declared items first and then the block items in WITH_ITEM's iteration order. Suppliers run only
 * when REG fires, so anything read inside them, such as RTiers.RIFTIUM or block.get(), is resolved
 * at registration rather than at class load.
 */
package com.jalvabex.registry;

import com.jalvabex.item.BlinkDeviceItem;
import com.jalvabex.item.CodexItem;
import com.jalvabex.item.ColossusBeaconItem;
import com.jalvabex.item.ColossusBombItem;
import com.jalvabex.item.ColossusBreakerItem;
import com.jalvabex.item.CrystalBladeItem;
import com.jalvabex.item.GravityHammerItem;
import com.jalvabex.item.GunItem;
import com.jalvabex.item.GunType;
import com.jalvabex.item.JetpackItem;
import com.jalvabex.item.MedkitItem;
import com.jalvabex.item.MiningLaserItem;
import com.jalvabex.item.OreScannerItem;
import com.jalvabex.item.PlasmaSwordItem;
import com.jalvabex.item.RelicItem;
import com.jalvabex.item.RiftArmorItem;
import com.jalvabex.item.RiftKeyItem;
import com.jalvabex.item.RiftLocatorItem;
import com.jalvabex.item.RiftiumSwordItem;
import com.jalvabex.item.StimPackItem;
import com.jalvabex.item.VoidScytheItem;
import com.jalvabex.world.RiftDest;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** All items. Block items are auto-registered for every block in RBlocks.WITH_ITEM. */
public final class RItems {

    /**
     * Holds only static handles and helpers, so no instances are made.
     */
    private RItems() {}

    /**
     * Registries.f_256913_ chooses the registry, and every name below, including the generated
     * spawn egg and block item names, lands in the jalvabex namespace.
     */
    public static final DeferredRegister<Item> REG = DeferredRegister.create(Registries.f_256913_, "jalvabex");

    /** Every item in registration order. */
    public static final List<RegistryObject<? extends Item>> ORDER = new ArrayList<>();

    /**
     * Registers the supplier and appends the returned handle to ORDER, so each item, including
     * those made by armor(), egg() and the static block, enters that list once per call. REG and
     * ORDER must stay declared above the first constant that calls reg, because static fields
     * initialise in source order and either would otherwise still be null.
     */
    private static <T extends Item> RegistryObject<T> reg(String name, Supplier<T> item) {
        RegistryObject<T> ro = REG.register(name, item);
        ORDER.add(ro);
        return ro;
    }

    // ---- tools / keys ----
    public static final RegistryObject<Item> CODEX = reg("rift_codex", () -> new CodexItem(new Item.Properties().m_41487_(1)));
    /**
     * Both keys are RiftKeyItem and differ only in the RiftDest they are built with and in their
     * Rarity: UNCOMMON for RIFT_KEY and RARE for MOON_KEY.
     */
    public static final RegistryObject<Item> RIFT_KEY = reg("rift_key", () -> new RiftKeyItem(RiftDest.RIFTLANDS,
            new Item.Properties().m_41487_(16).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> MOON_KEY = reg("moon_key", () -> new RiftKeyItem(RiftDest.MOON,
            new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> RIFT_LOCATOR = reg("rift_locator",
            () -> new RiftLocatorItem(new Item.Properties().m_41487_(1)));

    // ---- boss relics ----
    public static final RegistryObject<Item> SENTINEL_CORE = reg("sentinel_core",
            () -> new RelicItem(new Item.Properties().m_41497_(Rarity.RARE)));
    /**
     * The five relics, counting COLOSSUS_HEART further down, are plain RelicItem instances that
     * differ only by name and Rarity: EPIC for VOID_HEART and COLOSSUS_HEART, and RARE for the
     * other three.
     */
    public static final RegistryObject<Item> QUEEN_HEART = reg("queen_heart",
            () -> new RelicItem(new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> CHRONO_SHARD = reg("chrono_shard",
            () -> new RelicItem(new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> VOID_HEART = reg("void_heart",
            () -> new RelicItem(new Item.Properties().m_41497_(Rarity.EPIC)));

    // ---- colossus ----
    public static final RegistryObject<Item> COLOSSUS_BEACON = reg("colossus_beacon",
            () -> new ColossusBeaconItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_()));
    /**
     * Shares the name colossus_bomb with the entity type in REntities; the two live in separate
     * registries, so the names do not collide.
     */
    public static final RegistryObject<Item> COLOSSUS_BOMB = reg("colossus_bomb",
            () -> new ColossusBombItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.UNCOMMON)));
    /**
     * RTiers.RIFTIUM is read inside the supplier, so it is looked up only when REG fires; m_41486_
     * is applied here, to COLOSSUS_BEACON and to VOID_SCYTHE, and to no other item.
     */
    public static final RegistryObject<Item> COLOSSUS_BREAKER = reg("colossus_breaker",
            () -> new ColossusBreakerItem(RTiers.RIFTIUM,
                    new Item.Properties().m_41497_(Rarity.EPIC).m_41486_().m_41503_(3000)));
    public static final RegistryObject<Item> COLOSSUS_HEART = reg("colossus_heart",
            () -> new RelicItem(new Item.Properties().m_41497_(Rarity.EPIC)));

    // ---- materials ----
    public static final RegistryObject<Item> RAW_RIFTIUM = reg("raw_riftium", () -> new Item(new Item.Properties()));
    /**
     * Plain materials have no behaviour of their own, and of these only STAR_CRYSTAL and
     * LUNARITE_INGOT set a Rarity.
     */
    public static final RegistryObject<Item> RIFTIUM_ALLOY = reg("riftium_alloy", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> RIFT_CRYSTAL = reg("rift_crystal", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> STAR_CRYSTAL = reg("star_crystal",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> LUNARITE_INGOT = reg("lunarite_ingot",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> CIRCUIT_BOARD = reg("circuit_board", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ENERGY_CELL = reg("energy_cell", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MOTH_DUST = reg("moth_dust", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SCRAP_PARTS = reg("scrap_parts", () -> new Item(new Item.Properties()));

    // ---- food ----
    public static final RegistryObject<Item> RIFT_VENISON = reg("rift_venison", () -> new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38757_().m_38767_())));
    /**
     * Compared with RIFT_VENISON, the two builder values rise from 3 and 0.3F to 8 and 0.8F; both
     * chains end with m_38757_().m_38767_(), while JELLY_GEL uses m_38765_() in the middle
     * instead.
     */
    public static final RegistryObject<Item> COOKED_RIFT_VENISON = reg("cooked_rift_venison", () -> new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(8).m_38758_(0.8F).m_38757_().m_38767_())));
    /**
     * Each effect has probability 1.0F, so eating applies both of them every time; 400 ticks is 20
     * seconds at the standard 20 ticks per second, and the trailing 1 on the second effect is
     * amplifier 1, which the game shows as level II.
     */
    public static final RegistryObject<Item> JELLY_GEL = reg("jelly_gel", () -> new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.4F).m_38765_()
                    .effect(() -> new MobEffectInstance(MobEffects.f_19591_, 400), 1.0F)
                    .effect(() -> new MobEffectInstance(MobEffects.f_19603_, 400, 1), 1.0F)
                    .m_38767_())));

    // ---- ranged ----
    public static final RegistryObject<Item> PLASMA_PISTOL = reg("plasma_pistol", () -> new GunItem(GunType.PLASMA_PISTOL));
    /**
     * All five guns share GunItem and differ only by their GunType constant; unlike the other
     * items, they are given no Item.Properties from this class.
     */
    public static final RegistryObject<Item> PULSE_RIFLE = reg("pulse_rifle", () -> new GunItem(GunType.PULSE_RIFLE));
    public static final RegistryObject<Item> SCATTER_BLASTER = reg("scatter_blaster", () -> new GunItem(GunType.SCATTER_BLASTER));
    public static final RegistryObject<Item> RAIL_CANNON = reg("rail_cannon", () -> new GunItem(GunType.RAIL_CANNON));
    public static final RegistryObject<Item> SINGULARITY_LAUNCHER = reg("singularity_launcher", () -> new GunItem(GunType.SINGULARITY_LAUNCHER));

    // ---- melee ----
    public static final RegistryObject<Item> RIFTIUM_SWORD = reg("riftium_sword", () -> new RiftiumSwordItem(new Item.Properties()));
    /**
     * Each melee weapon has its own item class, and rarity climbs from none on RIFTIUM_SWORD
     * through UNCOMMON and RARE to EPIC on VOID_SCYTHE.
     */
    public static final RegistryObject<Item> PLASMA_SWORD = reg("plasma_sword", () -> new PlasmaSwordItem(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> CRYSTAL_BLADE = reg("crystal_blade", () -> new CrystalBladeItem(new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> GRAVITY_HAMMER = reg("gravity_hammer", () -> new GravityHammerItem(new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> VOID_SCYTHE = reg("void_scythe", () -> new VoidScytheItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    // ---- riftium tools ----
    public static final RegistryObject<Item> RIFTIUM_PICKAXE = reg("riftium_pickaxe", () -> new PickaxeItem(RTiers.RIFTIUM, 1, -2.8F, new Item.Properties()));
    /**
     * The vanilla tool classes take the tier, an attack damage modifier and an attack speed
     * modifier. Against the player's base speed of 4.0, the pickaxe's -2.8F gives 1.2, the axe and
     * shovel give 1.0, and the hoe's 0.0F leaves 4.0.
     */
    public static final RegistryObject<Item> RIFTIUM_AXE = reg("riftium_axe", () -> new AxeItem(RTiers.RIFTIUM, 5.0F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> RIFTIUM_SHOVEL = reg("riftium_shovel", () -> new ShovelItem(RTiers.RIFTIUM, 1.5F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> RIFTIUM_HOE = reg("riftium_hoe", () -> new HoeItem(RTiers.RIFTIUM, -3, 0.0F, new Item.Properties()));

    // ---- gear ----
    public static final RegistryObject<Item> MINING_LASER = reg("mining_laser", () -> new MiningLaserItem(new Item.Properties().m_41503_(1500).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> MEDKIT = reg("medkit", () -> new MedkitItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> STIM_PACK = reg("stim_pack", () -> new StimPackItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> BLINK_DEVICE = reg("blink_device", () -> new BlinkDeviceItem(new Item.Properties().m_41503_(96).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> ORE_SCANNER = reg("ore_scanner", () -> new OreScannerItem(new Item.Properties().m_41487_(1)));

    // ---- armor ----
    public static final RegistryObject<Item> RIFTIUM_HELMET = armor("riftium_helmet", RArmor.RIFTIUM, ArmorItem.Type.HELMET);
    /**
     * Armor constants can call armor() even though it is declared below them, because static
     * methods need no initialisation order; the RArmor value is read at once during class
     * initialisation, unlike the tiers read inside suppliers.
     */
    public static final RegistryObject<Item> RIFTIUM_CHESTPLATE = armor("riftium_chestplate", RArmor.RIFTIUM, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> RIFTIUM_LEGGINGS = armor("riftium_leggings", RArmor.RIFTIUM, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> RIFTIUM_BOOTS = armor("riftium_boots", RArmor.RIFTIUM, ArmorItem.Type.BOOTS);

    public static final RegistryObject<Item> EXO_HELMET = armor("exo_helmet", RArmor.EXO, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> EXO_CHESTPLATE = armor("exo_chestplate", RArmor.EXO, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> EXO_LEGGINGS = armor("exo_leggings", RArmor.EXO, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> EXO_BOOTS = armor("exo_boots", RArmor.EXO, ArmorItem.Type.BOOTS);
    /**
     * JETPACK is its own JetpackItem registered through reg rather than armor(), and it sits
     * between the EXO and VOID sets in ORDER.
     */
    public static final RegistryObject<Item> JETPACK = reg("jetpack", () -> new JetpackItem(new Item.Properties().m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> VOID_HELMET = armor("void_helmet", RArmor.VOID, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> VOID_CHESTPLATE = armor("void_chestplate", RArmor.VOID, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> VOID_LEGGINGS = armor("void_leggings", RArmor.VOID, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> VOID_BOOTS = armor("void_boots", RArmor.VOID, ArmorItem.Type.BOOTS);

    /**
     * Every armor piece becomes a RiftArmorItem with default Properties; the supplier captures
     * material and type and uses them when REG fires.
     */
    private static RegistryObject<Item> armor(String name, RArmor material, ArmorItem.Type type) {
        return reg(name, () -> new RiftArmorItem(material, type, new Item.Properties()));
    }

    // ---- spawn eggs ----
    public static final RegistryObject<Item> GLOWMOTH_EGG = egg("glowmoth", REntities.GLOWMOTH, 0x2A3A6A, 0x7FF6FF);
    /**
     * The two ints are the egg's base and spot colours in 0xRRGGBB form, passed as bg and then fg;
     * only the nine passive and hostile mobs get eggs, and no boss or projectile does.
     */
    public static final RegistryObject<Item> LUMEN_DEER_EGG = egg("lumen_deer", REntities.LUMEN_DEER, 0x5A4A8A, 0x9FFFE0);
    public static final RegistryObject<Item> STAR_JELLY_EGG = egg("star_jelly", REntities.STAR_JELLY, 0xB7C6FF, 0xFFE9A0);
    public static final RegistryObject<Item> SCRAP_DRONE_EGG = egg("scrap_drone", REntities.SCRAP_DRONE, 0x5B6068, 0xFF4040);
    public static final RegistryObject<Item> SENTRY_TURRET_EGG = egg("sentry_turret", REntities.SENTRY_TURRET, 0x3C4048, 0xFFA030);
    public static final RegistryObject<Item> CRYSTAL_CRAWLER_EGG = egg("crystal_crawler", REntities.CRYSTAL_CRAWLER, 0x3A2050, 0xFF6FE0);
    public static final RegistryObject<Item> VOID_STALKER_EGG = egg("void_stalker", REntities.VOID_STALKER, 0x0E0A16, 0xB04CFF);
    public static final RegistryObject<Item> MARSH_LURKER_EGG = egg("marsh_lurker", REntities.MARSH_LURKER, 0x1F4A3A, 0x7DFF5A);
    public static final RegistryObject<Item> MOON_MITE_EGG = egg("moon_mite", REntities.MOON_MITE, 0xD9D9E3, 0x6A40C0);

    /**
     * Appends _spawn_egg to the name, so "moon_mite" registers moon_mite_spawn_egg.
     * ForgeSpawnEggItem receives the RegistryObject rather than the EntityType, so the entity type
     * need not exist yet when the item is built, and the bound limits eggs to Mob types.
     */
    private static RegistryObject<Item> egg(String name, RegistryObject<? extends EntityType<? extends Mob>> type, int bg, int fg) {
        return reg(name + "_spawn_egg", () -> new ForgeSpawnEggItem(type, bg, fg, new Item.Properties()));
    }

    // ---- block items ----
    static {
        // Runs after every field above, so block items come last in ORDER. WITH_ITEM is iterated
        // when RItems initialises, so only entries present at that moment get an item. block.get()
        // sits inside the supplier because the block exists only after block registration, and
        // each item reuses the block's name as its path.
        RBlocks.WITH_ITEM.forEach((name, block) -> reg(name, () -> new BlockItem(block.get(), new Item.Properties())));
    }
}
