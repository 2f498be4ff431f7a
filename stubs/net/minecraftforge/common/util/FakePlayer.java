// Stand-in for Forge's FakePlayer: only what Jalvabex calls.
package net.minecraftforge.common.util;

public class FakePlayer extends net.minecraft.server.level.ServerPlayer {
}
