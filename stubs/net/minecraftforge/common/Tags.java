// Stand-in for Forge's Tags: only what Jalvabex calls.
package net.minecraftforge.common;

public class Tags {
}
