package com.jalvabex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraftforge.fml.loading.StandInLauncher;

/** The game every test shares: the mod is loaded once per run through the launcher, as the start command loads it. */
final class TestGame {
    private static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();
    static final StandInLauncher GAME = StandInLauncher.start(true, new PrintStream(CONSOLE, true));

    private TestGame() {}

    /** What the console printed since the last call, as lines. */
    static synchronized java.util.List<String> console() {
        java.util.List<String> lines = CONSOLE.toString().lines().toList();
        CONSOLE.reset();
        return lines;
    }
}
