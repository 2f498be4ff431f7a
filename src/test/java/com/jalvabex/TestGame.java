package com.jalvabex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.loading.StandInLauncher;

/** The game every test shares: the mod is loaded once per run through the launcher, as the start command loads it. */
final class TestGame {
    private static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();
    /**
     * Initializing this class starts the game once per JVM, and every test class shares it. The
     * autoflushing stream makes printed lines visible to console() at once.
     */
    static final StandInLauncher GAME = StandInLauncher.start(true, new PrintStream(CONSOLE, true));

    private TestGame() {}

    /** Discards the overworld's entities but players within 500 blocks of (x, 0); their client copies go on the next tick. */
    static void discardNear(double x) {
        // The box spans y -64 to 320 and is centred on z 0.
        GAME.server.m_129783_().m_6249_(null, new AABB(x - 500, -64, -500, x + 500, 320, 500), e -> !(e instanceof Player)).forEach(Entity::m_146870_);
    }

    /** Stands the player in the overworld on stone, 2 blocks north of the block and looking at it, and clicks the use key; the server takes the click on the third tick. */
    static void clickUseOn(BlockPos pos) {
        // This stone sits under the block the player's feet are in: 2 blocks north of pos and one
        // below it.
        GAME.server.m_129783_().m_7731_(pos.m_7918_(0, -1, -2), Blocks.f_50652_.m_49966_(), 3);
        // Yaw 0 faces south (+z), toward pos. The 29° pitch tips the view down onto the block from
        // 1.5 blocks away.
        GAME.player.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() - 1.5, 0F, 29F);
        GAME.tick(); // the client takes the teleport, and the crosshair the block
        KeyMapping.m_90835_(Minecraft.m_91087_().f_91066_.f_92095_.getKey());
        for (int i = 0; i < 2; i++) GAME.tick();
    }

    /** What the console printed since the last call, as lines. */
    static synchronized java.util.List<String> console() {
        // Each call resets the buffer, so callers use it once before acting to drop older output.
        java.util.List<String> lines = CONSOLE.toString().lines().toList();
        CONSOLE.reset();
        return lines;
    }
}
