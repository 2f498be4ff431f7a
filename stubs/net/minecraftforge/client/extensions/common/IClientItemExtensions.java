// Stand-in for Forge's IClientItemExtensions: only what Jalvabex calls.
package net.minecraftforge.client.extensions.common;

public interface IClientItemExtensions {
}
