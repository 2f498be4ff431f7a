// Stand-in for Forge's PacketDistributor: only what Jalvabex calls.
package net.minecraftforge.network;

public class PacketDistributor<T> {
}
