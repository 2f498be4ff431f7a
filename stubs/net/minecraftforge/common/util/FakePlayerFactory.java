// Stand-in for Forge's FakePlayerFactory: only what Jalvabex calls.
package net.minecraftforge.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
    private static final GameProfile MINECRAFT = new GameProfile(UUID.fromString("41C82C87-7AfB-4024-BA57-13D2C99CAE77"), "[Minecraft]");
    private static final Map<ServerLevel, FakePlayer> FAKES = new HashMap<>();

    public static FakePlayer getMinecraft(ServerLevel level) { return get(level, MINECRAFT); }

    /**
     * One player per level, replaced on a new name; Forge caches per level and profile.
     */
    public static FakePlayer get(ServerLevel level, GameProfile profile) {
        FakePlayer fake = FAKES.get(level);
        if (fake == null || !fake.m_36316_().getName().equals(profile.getName())) {
            fake = new FakePlayer(level, profile);
            FAKES.put(level, fake);
        }
        return fake;
    }

    public static void unloadLevel(ServerLevel level) { FAKES.remove(level); }
}
