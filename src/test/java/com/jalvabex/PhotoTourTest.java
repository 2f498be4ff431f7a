/*
 * Runs the photo tour in separate Java processes and checks what each one prints. Each test calls
 * tour to start this class's main in a child process. The child uses the same classpath,
 * -Djalvabex.photo=true and any extra properties. main starts its own launcher, opens the title
 * screen, ticks and prints one status line at the end. scenes reads that output and returns the
 * scene names it announced.
 */
package com.jalvabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

/** Job 19: the photo tour, started with -Djalvabex.photo as the README starts it, in a game of its own. */
class PhotoTourTest {

    /** The tour's game: started with the photo property, its client at the title screen, ticked without pause until the tour stops it. */
    public static void main(String[] args) {
        StandInLauncher game = StandInLauncher.start(true, System.out);
        Minecraft mc = Minecraft.m_91087_();
        // Clearing these first means a client player reported at the end was made during the tour.
        mc.f_91074_ = null;
        mc.f_91073_ = null;
        mc.m_91152_(new TitleScreen());
        int ticks = 0;
        // The 5000-tick cap ends a tour that never stops the client; the last line then reads
        // stopped: false and scenes fails.
        while (mc.running && ticks < 5000) {
            game.tick();
            ticks++;
        }
        System.out.println("stopped: " + !mc.running + ", client player: " + (mc.f_91074_ != null)
                + ", in " + game.player.m_9236_().m_46472_().m_135782_() + ", slot " + game.player.m_150109_().f_35977_);
    }

    private static Process tour(String... properties) throws IOException {
        List<String> command = new java.util.ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "-Djalvabex.photo=true"));
        command.addAll(List.of(properties));
        command.add(PhotoTourTest.class.getName());
        return new ProcessBuilder(command).redirectErrorStream(true).start();
    }

    private static List<String> scenes(Process p, int slot) throws IOException, InterruptedException {
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, p.waitFor(), out);
        assertFalse(out.contains("Exception"), out);
        List<String> lines = out.lines().toList();
        // The status line must be last: the client stopped, a player exists, it is in the
        // riftlands, and the hotbar slot matches.
        assertEquals("stopped: true, client player: true, in jalvabex:riftlands, slot " + slot, lines.get(lines.size() - 1), out);
        // 14 is the length of "[photo] scene ", so "[photo] scene stage" yields "stage".
        return lines.stream().filter(l -> l.contains("[photo] scene ")).map(l -> l.substring(l.indexOf("[photo] scene ") + 14)).toList();
    }

    @Test
    void tourConnectsRunsItsScenesOnTheServerAndStopsTheClient() throws Exception {
        // Both children start before either is read, so they run side by side; the hud set ends in
        // slot 0, the full tour in slot 6.
        Process full = tour(), hud = tour("-Djalvabex.photo.set=hud");
        assertEquals(List.of("setup", "stage", "armor_exo", "armor_void", "armor_jetpack", "stand", "clear", "survival", "creative",
                "clear", "mobs", "clear", "boss_sentinel", "clear", "boss_queen", "clear", "boss_warden", "clear", "boss_leviathan"), scenes(full, 6));
        assertEquals(List.of("setup", "colossus_prep", "colossus", "hud"), scenes(hud, 0));
    }
}
