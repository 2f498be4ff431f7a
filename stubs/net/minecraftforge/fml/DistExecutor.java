// Stand-in for Forge's DistExecutor: only what Jalvabex calls.
package net.minecraftforge.fml;

public class DistExecutor {
}
