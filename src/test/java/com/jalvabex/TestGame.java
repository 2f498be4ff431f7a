package com.jalvabex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInLauncher;

/** The game every test shares: the mod is loaded once per run through the launcher, as the start command loads it. */
final class TestGame {
    private static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();
    static final StandInLauncher GAME = StandInLauncher.start(true, new PrintStream(CONSOLE, true));

    private TestGame() {}

    /** Discards the overworld's entities but players within 500 blocks of (x, 0); their client copies go on the next tick. */
    static void discardNear(double x) {
        GAME.server.m_129783_().m_6249_(null, new AABB(x - 500, -64, -500, x + 500, 320, 500), e -> !(e instanceof Player)).forEach(Entity::m_146870_);
    }

    /** What the console printed since the last call, as lines. */
    static synchronized java.util.List<String> console() {
        java.util.List<String> lines = CONSOLE.toString().lines().toList();
        CONSOLE.reset();
        return lines;
    }
}
