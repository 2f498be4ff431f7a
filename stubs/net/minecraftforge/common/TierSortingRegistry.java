// Stand-in for Forge's TierSortingRegistry: only what Jalvabex calls.
package net.minecraftforge.common;

public class TierSortingRegistry {
}
