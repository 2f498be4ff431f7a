/*
 * Runs a scripted screenshot tour on the client, with one step list chosen per run by the
 * jalvabex.photo.set system property. onTick is the only driver. While f_91074_ is null, it moves
 * from a disconnect screen back to the title screen, and from there it opens a single connection
 * to localhost. Once f_91074_ is set, it builds SCRIPT on the first tick and then advances
 * worldTicks, running each Step whose absolute tick matches. The builders only append steps. The
 * steps hold items through slot, aim through look, send PhotoPacket and ReloadPacket requests, set
 * GunInput's fake trigger and aim, press keys and save images through shot.
 */
package com.jalvabex.client;

import com.jalvabex.Jalvabex;
import com.jalvabex.client.gun.GunAnim;
import com.jalvabex.network.PhotoPacket;
import com.jalvabex.network.ReloadPacket;
import com.jalvabex.network.RiftNet;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.DisconnectedScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client half of the photo tour. Drives a tick-scheduled script: holds items,
 * points the camera, and takes screenshots. Without a world it connects to the
 * local server on its own.
 */
@Mod.EventBusSubscriber(modid = "jalvabex", value = Dist.CLIENT)
public final class PhotoClient {

    private PhotoClient() {}

    /**
     * Steps in the order they were added, each tagged with an absolute tick. The list is filled
     * once and never cleared, so the isEmpty check in onTick never rebuilds it. Steps that share a
     * tick run in the order they were added.
     */
    private static final List<Step> SCRIPT = new ArrayList<>();
    /**
     * Counts qualifying title-screen ticks before connecting. It is reset to zero only when a
     * DisconnectedScreen is seen.
     */
    private static int titleTicks = 0;
    /**
     * Counts only ticks where f_91074_ is non-null, starting from zero, so the first counted tick
     * is 1 and matches steps added with ++t. Nothing here resets it, so it only grows and each
     * step fires at most once.
     */
    private static int worldTicks = 0;
    /**
     * Set when a connection starts, so the title-screen branch opens no second one. It is cleared
     * only on a DisconnectedScreen.
     */
    private static boolean connecting = false;

    private static Minecraft mc() { return Minecraft.m_91087_(); }

    /**
     * Changes the held slot both locally, by writing f_35977_ on the player's inventory, and
     * remotely, by sending ServerboundSetCarriedItemPacket through f_108617_, so both sides agree
     * on the item. The scripts use indices 0 to 8. It dereferences f_91074_, so it must run only
     * from steps, which onTick runs only when a player exists.
     */
    private static void slot(int i) {
        LocalPlayer p = mc().f_91074_;
        p.m_150109_().f_35977_ = i;
        p.f_108617_.m_104955_(new ServerboundSetCarriedItemPacket(i));
    }

    /**
     * Saves the frame under f_91069_ as jalvabex_<name>.png, using the target from m_91385_(). For
     * example, shot("mobs") writes jalvabex_mobs.png and its callback logs "[photo] saved mobs".
     */
    private static void shot(String name) {
        Screenshot.m_92295_(mc().f_91069_, "jalvabex_" + name + ".png", mc().m_91385_(),
                c -> Jalvabex.LOG.info("[photo] saved {}", name));
    }

    /**
     * Writes yaw through m_146922_ and pitch through m_146926_ directly on the player.
     */
    private static void look(float yaw, float pitch) {
        mc().f_91074_.m_146922_(yaw);
        mc().f_91074_.m_146926_(pitch);
    }

    /**
     * Picks the photo set from the jalvabex.photo.set system property; without one
     * the full default tour is built.
     */
    private static void build() {
        // Each check rereads the property with the literal first, so a missing property gives
        // false rather than an exception. Only the first match builds and returns, and an absent
        // or unknown value falls through to the default tour below.
        if ("gallery".equals(System.getProperty("jalvabex.photo.set"))) { gallery(); return; }
        if ("cine".equals(System.getProperty("jalvabex.photo.set"))) { cineShots(); return; }
        if ("blocks".equals(System.getProperty("jalvabex.photo.set"))) { blockShots(); return; }
        if ("arena".equals(System.getProperty("jalvabex.photo.set"))) { arenaShots(); return; }
        if ("jet".equals(System.getProperty("jalvabex.photo.set"))) { jetShots(); return; }
        if ("hud".equals(System.getProperty("jalvabex.photo.set"))) { hudShots(); return; }
        if ("death".equals(System.getProperty("jalvabex.photo.set"))) { deathShots(); return; }
        if ("ride".equals(System.getProperty("jalvabex.photo.set"))) { rideShots(); return; }
        if ("colossus".equals(System.getProperty("jalvabex.photo.set"))) { colossusShots(); return; }
        // t is the tick cursor. ++t puts the first step at tick 1, and each t += n places the next
        // step n ticks after the previous one. Because steps are absolute, changing one delay
        // shifts every later step.
        int t = 0;
        List<Step> s = SCRIPT;

        s.add(new Step(++t, () -> RiftNet.toServer(new PhotoPacket("setup"))));
        t += 120; // let setup finish
        s.add(new Step(t, () -> {
            look(0f, 0f);
            RiftNet.toServer(new PhotoPacket("stage"));
            RiftNet.toServer(new PhotoPacket("armor_exo"));
        }));

        // First-person gun shots: idle, fire, aim — driven through fakeTrigger / fakeAim.
        String[] guns = { "pistol", "rifle", "scatter", "rail", "singularity" };
        // Hotbar slot g holds gun g, so the pistol is in slot 0, the rifle in 1 and the rail in 3;
        // later steps rely on those slots. Worked timing for the pistol: slot at 151, idle shot at
        // 176, trigger at 178, fire shot at 179, aim on at 194, aim shot at 206, aim off at 208. A
        // non-rail gun spans 87 ticks and the rail spans 122.
        for (int g = 0; g < guns.length; g++) {
            // A final copy is needed because the lambdas run later and must capture this
            // iteration's index, not the changing loop counter.
            final int gi = g;
            t += 30;
            s.add(new Step(t, () -> { slot(gi); look(0f, 0f); }));
            t += 25;
            s.add(new Step(t, () -> shot("fp_" + guns[gi] + "_idle")));
            // Index 3 is "rail" in guns. It gets a 34-tick fake trigger with shots 20 and 36 ticks
            // after it; the other guns get a 2-tick trigger with a shot one tick later.
            if (gi == 3) {
                // The rail charges before firing: capture the charge, then the release.
                t += 2;
                s.add(new Step(t, () -> GunInput.fakeTrigger = 34));
                t += 20;
                s.add(new Step(t, () -> shot("fp_rail_charging")));
                t += 16;
                s.add(new Step(t, () -> shot("fp_rail_fired")));
            } else {
                t += 2;
                s.add(new Step(t, () -> GunInput.fakeTrigger = 2));
                t += 1;
                s.add(new Step(t, () -> shot("fp_" + guns[gi] + "_fire")));
            }
            t += 15;
            // fakeAim is cleared two ticks after the aim shot, so the next gun starts unaimed.
            s.add(new Step(t, () -> GunInput.fakeAim = true));
            t += 12;
            s.add(new Step(t, () -> shot("fp_" + guns[gi] + "_aim")));
            t += 2;
            s.add(new Step(t, () -> GunInput.fakeAim = false));
        }

        // Rifle reload sequence — capture each phase.
        t += 20;
        s.add(new Step(t, () -> slot(1)));
        t += 20;
        // Two reload requests go out three ticks apart, with the fake trigger cleared between
        // them. The three phase shots fall 6, 16 and 26 ticks after the second request.
        s.add(new Step(t, () -> RiftNet.toServer(new ReloadPacket())));
        t += 2;
        s.add(new Step(t, () -> GunInput.fakeTrigger = 0));
        t += 1;
        s.add(new Step(t, () -> RiftNet.toServer(new ReloadPacket())));
        t += 6;
        s.add(new Step(t, () -> shot("fp_rifle_reload_a")));
        t += 10;
        s.add(new Step(t, () -> shot("fp_rifle_reload_b")));
        t += 10;
        s.add(new Step(t, () -> shot("fp_rifle_reload_c")));

        // Inspect animation.
        t += 40;
        // Called on GunAnim.I directly on the client, with no server request.
        s.add(new Step(t, () -> GunAnim.I.inspect()));
        t += 25;
        s.add(new Step(t, () -> shot("fp_rifle_inspect")));

        // Rifle tracers — hold the trigger for a burst.
        t += 40;
        // A 12-tick fake trigger with the shot 8 ticks in, so the image is taken while the trigger
        // is still counting.
        s.add(new Step(t, () -> { slot(1); GunInput.fakeTrigger = 12; }));
        t += 8;
        s.add(new Step(t, () -> shot("fp_rifle_tracers")));

        // Third person, front — the armor sets.
        t += 20;
        // Sets the front third-person camera, passes 30 to m_231837_().m_231514_, sets f_92062_
        // and holds the rifle. This camera stays in place for the next two shots until the
        // back-camera step.
        s.add(new Step(t, () -> {
            mc().f_91066_.m_92157_(CameraType.THIRD_PERSON_FRONT);
            mc().f_91066_.m_231837_().m_231514_(30);
            mc().f_91066_.f_92062_ = true;
            look(0f, 5f);
            slot(1);
        }));
        t += 20;
        s.add(new Step(t, () -> shot("tp_front_exo")));

        t += 2;
        // Each armor request waits 20 ticks before its shot.
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("armor_void"))));
        t += 20;
        s.add(new Step(t, () -> shot("tp_front_void")));

        t += 2;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("armor_jetpack"))));
        t += 2;
        s.add(new Step(t, () -> mc().f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK)));
        t += 20;
        s.add(new Step(t, () -> shot("tp_back_jetpack")));

        // Third person with the rail.
        t += 2;
        s.add(new Step(t, () -> {
            mc().f_91066_.m_92157_(CameraType.THIRD_PERSON_FRONT);
            look(0f, 5f);
            slot(3);
        }));
        t += 20;
        s.add(new Step(t, () -> shot("tp_front_rail")));

        // Armor stands — back to first person with a wider FOV.
        t += 2;
        // Restores the first-person camera and passes 70 to the same m_231514_ call that took 30
        // for the third-person shots.
        s.add(new Step(t, () -> {
            mc().f_91066_.m_92157_(CameraType.FIRST_PERSON);
            mc().f_91066_.m_231837_().m_231514_(70);
            look(0f, 15f);
            RiftNet.toServer(new PhotoPacket("stand"));
            slot(6);
            mc().f_91066_.f_92062_ = true;
        }));
        t += 30;
        s.add(new Step(t, () -> shot("armor_stands")));

        // Sword, idle and mid-swing.
        t += 5;
        // Clears the server stage, turns f_92062_ off and holds slot 6 before the sword shots.
        s.add(new Step(t, () -> {
            RiftNet.toServer(new PhotoPacket("clear"));
            mc().f_91066_.f_92062_ = false;
            look(0f, 0f);
            slot(6);
        }));
        t += 20;
        s.add(new Step(t, () -> shot("fp_sword_idle")));
        t += 2;
        // Passes the key bound to f_92096_ to KeyMapping.m_90835_. The step four ticks later logs
        // m_21324_(1f) next to the shot, so the value at capture time can be read from the log.
        s.add(new Step(t, () -> KeyMapping.m_90835_(mc().f_91066_.f_92096_.getKey())));
        t += 4;
        s.add(new Step(t, () -> {
            Jalvabex.LOG.info("[photo] attackAnim {}", mc().f_91074_.m_21324_(1f));
            shot("fp_sword_swing");
        }));

        // Hammer — wind-up, then the slam.
        t += 15;
        s.add(new Step(t, () -> slot(7)));
        t += 20;
        s.add(new Step(t, () -> shot("fp_hammer_idle")));
        t += 2;
        // Calls m_233721_ on f_91072_ with the player and the main hand while slot 7 is held. The
        // two shots follow 5 and 11 ticks later.
        s.add(new Step(t, () -> mc().f_91072_.m_233721_(mc().f_91074_, InteractionHand.MAIN_HAND)));
        t += 5;
        s.add(new Step(t, () -> shot("fp_hammer_slam_up")));
        t += 6;
        s.add(new Step(t, () -> shot("fp_hammer_slam_down")));

        // Sword in third person.
        t += 10;
        s.add(new Step(t, () -> {
            mc().f_91066_.m_92157_(CameraType.THIRD_PERSON_FRONT);
            mc().f_91066_.m_231837_().m_231514_(30);
            slot(6);
        }));
        t += 20;
        s.add(new Step(t, () -> shot("tp_sword")));

        // Survival mode for the inventory screen.
        t += 2;
        // Requests survival ten ticks before InventoryScreen opens. The screen is closed by
        // passing null to m_91152_, and creative is requested in that same step.
        s.add(new Step(t, () -> {
            mc().f_91066_.m_92157_(CameraType.FIRST_PERSON);
            mc().f_91066_.m_231837_().m_231514_(70);
            RiftNet.toServer(new PhotoPacket("survival"));
        }));
        t += 10;
        s.add(new Step(t, () -> {
            mc().f_91066_.f_92062_ = false;
            mc().m_91152_(new InventoryScreen(mc().f_91074_));
        }));
        t += 20;
        s.add(new Step(t, () -> shot("inventory")));
        t += 2;
        s.add(new Step(t, () -> {
            mc().m_91152_(null);
            RiftNet.toServer(new PhotoPacket("creative")); // back to creative
        }));

        // Mobs, spawned by the server.
        t += 5;
        // Clear and mobs go in one step, so they are sent in call order.
        s.add(new Step(t, () -> {
            RiftNet.toServer(new PhotoPacket("clear"));
            RiftNet.toServer(new PhotoPacket("mobs"));
            mc().f_91066_.f_92062_ = true;
        }));
        t += 30; // let them settle
        s.add(new Step(t, () -> shot("mobs")));

        // Bosses, one at a time.
        for (String b : new String[] { "sentinel", "queen", "warden", "leviathan" }) {
            t += 5;
            s.add(new Step(t, () -> {
                RiftNet.toServer(new PhotoPacket("clear"));
                RiftNet.toServer(new PhotoPacket("boss_" + b));
            }));
            t += 40; // let it spawn
            s.add(new Step(t, () -> shot("boss_" + b)));
        }

        t += 20;
        // Every set ends with a step that calls m_91395_ 20 ticks after its last action.
        s.add(new Step(t, () -> mc().m_91395_()));
    }

    /**
     * Cinematic set, run with -Djalvabex.photo.set=cine: the colossus asleep,
     * waking, dying, and the wreck afterwards.
     */
    private static void cineShots() {
        // Worked timing: creative at 1, colossus_prep at 201, sleep at 401, sleep_view at 661, and
        // the asleep shot at 721.
        int t = 0;
        List<Step> s = SCRIPT;

        s.add(new Step(++t, () -> RiftNet.toServer(new PhotoPacket("creative"))));
        t += 200;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("colossus_prep"))));
        t += 200;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("sleep"))));
        t += 260;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("sleep_view"))));
        t += 60;
        s.add(new Step(t, () -> shot("cine_asleep")));

        // Wake.
        t += 5;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("sleep_wake"))));
        t += 50;
        s.add(new Step(t, () -> shot("cine_wake_a")));
        t += 80;
        s.add(new Step(t, () -> shot("cine_wake_b")));
        t += 40;
        s.add(new Step(t, () -> shot("cine_wake_c")));
        t += 34;
        s.add(new Step(t, () -> shot("cine_wake_d")));

        // Awake, then the death.
        t += 60;
        s.add(new Step(t, () -> shot("cine_awake")));
        t += 5;
        // The death shots follow the sleep_kill request after 45, 105 and 155 ticks.
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("sleep_kill"))));
        t += 45;
        s.add(new Step(t, () -> shot("cine_death_a")));
        t += 60;
        s.add(new Step(t, () -> shot("cine_death_b")));
        t += 50;
        s.add(new Step(t, () -> shot("cine_death_c")));

        // The wreck.
        t += 200;
        // sleep_view is requested again 200 ticks after the last death shot, and the wreck is shot
        // 40 ticks after that.
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("sleep_view"))));
        t += 40;
        s.add(new Step(t, () -> shot("cine_wreck")));
        t += 20;
        s.add(new Step(t, () -> mc().m_91395_()));
    }

    /**
     * Block visual test, run with -Djalvabex.photo.set=blocks: day, floor and
     * night views.
     */
    private static void blockShots() {
        // Worked timing: creative at 1, colossus_prep at 221, the blocks request at 421, and the
        // day shot at 541.
        int t = 0;
        List<Step> s = SCRIPT;

        s.add(new Step(++t, () -> RiftNet.toServer(new PhotoPacket("creative"))));
        t += 220;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("colossus_prep"))));
        t += 200;
        s.add(new Step(t, () -> {
            mc().f_91066_.f_92062_ = true;
            mc().f_91066_.m_231837_().m_231514_(70);
            RiftNet.toServer(new PhotoPacket("blocks"));
        }));
        t += 120;
        s.add(new Step(t, () -> shot("blocks_day")));

        // The t += 5 inside the call advances the cursor before the Step is built, so this step
        // lands 5 ticks after the previous one. The same pattern appears at 354 and 388.
        s.add(new Step(t += 5, () -> RiftNet.toServer(new PhotoPacket("blocks_floor"))));
        t += 60;
        s.add(new Step(t, () -> shot("blocks_floor")));

        // "blocks" is re-sent 30 ticks before "blocks_night", and the night shot follows 80 ticks
        // later.
        s.add(new Step(t += 5, () -> RiftNet.toServer(new PhotoPacket("blocks"))));
        t += 30;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("blocks_night"))));
        t += 80;
        s.add(new Step(t, () -> shot("blocks_night")));

        t += 20;
        s.add(new Step(t, () -> mc().m_91395_()));
    }

    /**
     * Arena visual test, run with -Djalvabex.photo.set=arena: the arena while
     * building, from above, and from the floor.
     */
    private static void arenaShots() {
        int t = 0;
        List<Step> s = SCRIPT;

        s.add(new Step(++t, () -> RiftNet.toServer(new PhotoPacket("setup"))));
        t += 140;
        // Sets f_92062_ and passes 80 to m_231514_ in the same step as the arena request, 60 ticks
        // before the first shot.
        s.add(new Step(t, () -> {
            look(0f, 0f);
            mc().f_91066_.f_92062_ = true;
            mc().f_91066_.m_231837_().m_231514_(80);
            RiftNet.toServer(new PhotoPacket("arena"));
        }));
        t += 60;
        s.add(new Step(t, () -> shot("arena_building")));

        t += 200;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("arena_high"))));
        t += 40;
        s.add(new Step(t, () -> shot("arena_overview")));

        s.add(new Step(t += 5, () -> RiftNet.toServer(new PhotoPacket("arena_floor"))));
        t += 40;
        s.add(new Step(t, () -> shot("arena_floor")));

        t += 20;
        s.add(new Step(t, () -> mc().m_91395_()));
    }

    /**
     * Passes the key bound to k and the down flag to KeyMapping.m_90837_. A true call remains
     * until a later step passes false, so the scripts write presses and releases as separate
     * steps.
     */
    private static void key(KeyMapping k, boolean down) {
        KeyMapping.m_90837_(k.getKey(), down);
    }

    /** Colossus flight: two shoulder drops, each followed by position reports. */
    private static void jetShots() {
        int t = 0;
        List<Step> s = SCRIPT;
        // On these lines each step is added first and t advances afterwards, so the number after a
        // step is the wait before the next one. shoulder_drop lands at 371, and each drop is
        // followed by ten colossus_pos requests 5 ticks apart.
        s.add(new Step(++t, () -> RiftNet.toServer(new PhotoPacket("setup")))); t += 120;
        s.add(new Step(t, () -> { look(0, 0); RiftNet.toServer(new PhotoPacket("colossus_prep")); })); t += 80;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("colossus")))); t += 170;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("shoulder_drop"))));
        for (int i = 0; i < 10; i++) { t += 5; s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("colossus_pos")))); }
        t += 20; s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("shoulder_drop2"))));
        for (int i = 0; i < 10; i++) { t += 5; s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("colossus_pos")))); }
        t += 20; s.add(new Step(t, () -> mc().m_91395_()));
    }

    /** HUD while riding the colossus, before and after a turn. */
    private static void hudShots() {
        int t = 0;
        List<Step> s = SCRIPT;
        s.add(new Step(++t, () -> RiftNet.toServer(new PhotoPacket("setup")))); t += 120;
        s.add(new Step(t, () -> { look(0, 0); RiftNet.toServer(new PhotoPacket("colossus_prep")); })); t += 80;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("colossus")))); t += 170;
        // hud is requested at 371, and the clearing step below runs at 411.
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("hud")))); t += 40;
        // clear chat and toasts so only the HUD shows
        s.add(new Step(t, () -> { mc().f_91065_.m_93076_().m_93795_(false); mc().m_91300_().m_94919_(); mc().f_91066_.f_92062_ = false; mc().f_91074_.m_146926_(30f); }));
        t += 5; s.add(new Step(t, () -> shot("hud_riding")));
        // Reads m_146908_, adds 150 and writes the result through m_146922_, the yaw setter that
        // look uses, so the turn is relative to the current view.
        t += 3; s.add(new Step(t, () -> mc().f_91074_.m_146922_(mc().f_91074_.m_146908_() + 150f)));
        t += 5; s.add(new Step(t, () -> shot("hud_turned")));
        t += 20; s.add(new Step(t, () -> mc().m_91395_()));
    }

    /** The colossus death: standing, toppling, impact, bursting. */
    private static void deathShots() {
        int t = 0;
        List<Step> s = SCRIPT;
        // Worked timing: death_view at 371, the standing shot at 401, death_kill at 403, then
        // toppling at 448, impact at 478 and bursting at 503.
        s.add(new Step(++t, () -> RiftNet.toServer(new PhotoPacket("setup")))); t += 120;
        s.add(new Step(t, () -> { look(0, 0); mc().f_91066_.f_92062_ = true; mc().f_91066_.m_231837_().m_231514_(80); RiftNet.toServer(new PhotoPacket("colossus_prep")); })); t += 80;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("colossus")))); t += 170;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("death_view")))); t += 30;
        s.add(new Step(t, () -> shot("death_0_standing"))); t += 2;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("death_kill")))); t += 45;
        s.add(new Step(t, () -> shot("death_1_toppling"))); t += 30;
        s.add(new Step(t, () -> shot("death_2_impact"))); t += 25;
        s.add(new Step(t, () -> shot("death_3_bursting"))); t += 20;
        s.add(new Step(t, () -> mc().m_91395_()));
    }

    /** Riding the colossus: turns with short forward bursts, then a climb. */
    private static void rideShots() {
        int t = 0;
        List<Step> s = SCRIPT;
        s.add(new Step(++t, () -> RiftNet.toServer(new PhotoPacket("setup")))); t += 120;
        s.add(new Step(t, () -> {
            look(0, 0); mc().f_91066_.f_92062_ = true;
            RiftNet.toServer(new PhotoPacket("colossus_prep"));
        })); t += 80;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("colossus")))); t += 170;

        // Turns while seated, each after a short forward burst.
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("ride_turn"))));
        // Each turn takes 38 ticks: forward held for 12, the yaw change, then a position report.
        // Indices 1, 4 and 7 add 5 more, for 395 ticks over the ten turns.
        for (int index = 0; index < 10; index++) {
            final int turn = index;
            t += 20;
            s.add(new Step(t, () -> key(mc().f_91066_.f_92085_, true)));
            t += 12;
            s.add(new Step(t, () -> key(mc().f_91066_.f_92085_, false)));
            t += 4;
            // Even turns add 70 to the current yaw and odd turns add 70 × -1.3 = -91, so the ten
            // turns net 5×70 − 5×91 = −105.
            s.add(new Step(t, () -> mc().f_91074_.m_146922_(mc().f_91074_.m_146908_()
                    + 70f * (turn % 2 == 0 ? 1f : -1.3f))));
            // Indices 1, 4 and 7 also hold the key bound to f_92089_ for 3 ticks before the
            // report.
            if (index % 3 == 1) {
                t += 2;
                s.add(new Step(t, () -> key(mc().f_91066_.f_92089_, true)));
                t += 3;
                s.add(new Step(t, () -> key(mc().f_91066_.f_92089_, false)));
            }
            t += 2;
            s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("colossus_pos"))));
        }
        t += 2;
        // f_92062_ is turned off two ticks before the ride_hud shot.
        s.add(new Step(t, () -> mc().f_91066_.f_92062_ = false));
        t += 2;
        s.add(new Step(t, () -> shot("ride_hud")));

        // Climb with both keys held.
        t += 10;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("ride_climb"))));
        t += 10;
        // Both keys are pressed in one step and stay down through eight reports 15 ticks apart,
        // 120 ticks in all. They are released together two ticks after the last report.
        s.add(new Step(t, () -> {
            key(mc().f_91066_.f_92085_, true);
            key(mc().f_91066_.f_92089_, true);
        }));
        for (int index = 0; index < 8; index++) {
            t += 15;
            s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("colossus_pos"))));
        }
        t += 2;
        s.add(new Step(t, () -> {
            key(mc().f_91066_.f_92085_, false);
            key(mc().f_91066_.f_92089_, false);
        }));

        t += 20;
        s.add(new Step(t, () -> mc().m_91395_()));
    }

    /** The colossus rising, from the ground, from afar, from on top, its heart, then a ride. */
    private static void colossusShots() {
        int t = 0;
        List<Step> s = SCRIPT;
        s.add(new Step(++t, () -> RiftNet.toServer(new PhotoPacket("setup")))); t += 120;
        s.add(new Step(t, () -> { look(0, 0); mc().f_91066_.f_92062_ = true; RiftNet.toServer(new PhotoPacket("colossus_prep")); })); t += 80;
        s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("colossus")))); t += 60;
        s.add(new Step(t, () -> shot("colossus_rising")));
        t += 120;
        // The pitch -24 and the value 80 for m_231514_ are set 120 ticks after the rising shot,
        // and the ground shot follows 5 ticks later.
        s.add(new Step(t, () -> { look(0f, -24f); mc().f_91066_.m_231837_().m_231514_(80); })); // ground level, looking up
        t += 5; s.add(new Step(t, () -> shot("colossus_ground")));
        t += 5; s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("colossus_far"))));
        t += 40; s.add(new Step(t, () -> look(0f, -32f)));
        t += 5; s.add(new Step(t, () -> shot("colossus_far")));
        t += 5; s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("colossus_top"))));
        t += 50; s.add(new Step(t, () -> look(160f, 35f)));
        t += 5; s.add(new Step(t, () -> shot("colossus_standing_on_top")));
        t += 5; s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("colossus_back"))));
        t += 50; s.add(new Step(t, () -> look(180f, -40f)));
        t += 5; s.add(new Step(t, () -> shot("colossus_heart")));
        t += 5; s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("colossus_ride"))));
        // The key bound to f_92090_ is set down here and stays down through the 16 position
        // reports that follow, 20 ticks apart, 320 ticks in all.
        t += 30; s.add(new Step(t, () -> KeyMapping.m_90837_(mc().f_91066_.f_92090_.getKey(), true)));
        for (int i = 0; i < 16; i++) { t += 20; s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("colossus_pos")))); }
        t += 20; s.add(new Step(t, () -> mc().m_91395_()));
    }

    /**
     * Character gallery, run with {@code -Djalvabex.photo.set=gallery}: spawns
     * every creature one at a time and captures a framed shot of each. Each entry
     * is name, spawn argument, camera pitch and FOV.
     */
    private static void gallery() {
        int t = 0;
        List<Step> s = SCRIPT;
        s.add(new Step(++t, () -> RiftNet.toServer(new PhotoPacket("setup")))); t += 120;
        s.add(new Step(t, () -> {
            look(0f, 8f);
            RiftNet.toServer(new PhotoPacket("stage"));
            mc().f_91066_.f_92062_ = true; mc().f_91066_.m_231837_().m_231514_(35);
            slot(8);
        }));
        // Each row holds the name, used in the "one:" request and in the file name; the spawn
        // argument, sent as text; the pitch, read with Float.parseFloat; and the value for
        // m_231514_, read with Integer.parseInt. The numbers are parsed when the step runs, so a
        // malformed row throws during a tick, not while building. Thirteen rows at 44 ticks each
        // take 572 ticks.
        String[][] mobs = {
            {"glowmoth","3","8","35"}, {"lumen_deer","5","10","40"}, {"star_jelly","4","0","40"},
            {"scrap_drone","4","5","35"}, {"sentry_turret","4","12","40"}, {"crystal_crawler","4","18","40"},
            {"void_stalker","5","-2","55"}, {"marsh_lurker","4","16","40"}, {"moon_mite","3","22","35"},
            {"sentinel_prime","7","-10","70"}, {"hive_queen","7","8","65"}, {"chrono_warden","6","-12","65"}, {"void_leviathan","9","-4","70"}
        };
        // Worked timing for the first row: "one:glowmoth:3" is sent at 131, pitch 8 and value 35
        // are applied at 161, and mob_glowmoth is shot at 165.
        for (String[] m : mobs) {
            t += 10;
            s.add(new Step(t, () -> RiftNet.toServer(new PhotoPacket("one:" + m[0] + ":" + m[1]))));
            t += 30; // let it spawn
            s.add(new Step(t, () -> { look(0f, Float.parseFloat(m[2])); mc().f_91066_.m_231837_().m_231514_(Integer.parseInt(m[3])); }));
            t += 4;
            s.add(new Step(t, () -> shot("mob_" + m[0])));
        }
        t += 20;
        s.add(new Step(t, () -> mc().m_91395_()));
    }

    @SubscribeEvent
    public static void onTick(TickEvent.ClientTickEvent event) {
        // Acting only in the END phase makes each client tick run once. Nothing happens unless
        // PhotoPacket.ENABLED is true.
        if (!PhotoPacket.ENABLED || event.phase != TickEvent.Phase.END) return;
        Minecraft mc = mc();

        // Without a world: go back to the title screen after a disconnect, and from
        // the title screen connect to the local server.
        if (mc.f_91074_ == null) {
            // Resets both flags, so a later title screen waits another 61 qualifying ticks and may
            // connect again.
            if (mc.f_91080_ instanceof DisconnectedScreen) {
                connecting = false;
                titleTicks = 0;
                mc.m_91152_(new TitleScreen());
                return;
            }
            // Short-circuiting means titleTicks counts only ticks with the title screen shown,
            // m_91265_() null and no connection pending. The connect happens on the 61st such
            // tick.
            if (mc.f_91080_ instanceof TitleScreen && mc.m_91265_() == null
                    && !connecting && ++titleTicks > 60) {
                connecting = true;
                ConnectScreen.m_278792_(mc.f_91080_, mc,
                    ServerAddress.m_171864_("localhost"),
                    new ServerData("photo", "localhost", false), false);
            }
            return;
        }

        // The build happens here, only after a player exists, and the isEmpty check limits it to
        // one build.
        if (SCRIPT.isEmpty()) build();
        worldTicks++;
        // Every step is checked each tick. Equal ticks fire in list order, and a step whose tick
        // has passed is never run.
        for (Step st : SCRIPT) if (st.at == worldTicks) st.action.run();
    }

    /**
     * at is an absolute worldTicks value, and action runs on the tick where the two match.
     */
    private record Step(int at, Runnable action) {}
}
