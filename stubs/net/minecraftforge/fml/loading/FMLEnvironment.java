// Stand-in for Forge's FMLEnvironment: only what Jalvabex calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The side this process runs; the launcher sets it (a client runs its own integrated server). */
    public static Dist dist = Dist.CLIENT;
}
