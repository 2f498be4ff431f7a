// Stand-in for Forge's ForgeMod: only what Jalvabex calls.
package net.minecraftforge.common;

public class ForgeMod {
}
