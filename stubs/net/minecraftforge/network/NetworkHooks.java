// Stand-in for Forge's NetworkHooks: only what Jalvabex calls.
package net.minecraftforge.network;

public class NetworkHooks {
}
