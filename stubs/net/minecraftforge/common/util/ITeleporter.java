// Stand-in for Forge's ITeleporter: only what Jalvabex calls.
package net.minecraftforge.common.util;

public interface ITeleporter {
}
