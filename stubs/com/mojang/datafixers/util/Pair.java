// Stand-in for Mojang's Pair: only what Jalvabex calls.
package com.mojang.datafixers.util;

public class Pair<F, S> {
}
