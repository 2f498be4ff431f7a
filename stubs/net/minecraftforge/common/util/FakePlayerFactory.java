// Stand-in for Forge's FakePlayerFactory: only what Jalvabex calls.
package net.minecraftforge.common.util;

public class FakePlayerFactory {
}
