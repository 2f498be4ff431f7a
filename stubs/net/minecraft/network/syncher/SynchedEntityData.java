// Stand-in for Minecraft's SynchedEntityData: only what Jalvabex calls.
package net.minecraft.network.syncher;

public class SynchedEntityData {
}
