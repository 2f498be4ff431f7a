// Stand-in for Mojang's Axis: only what Jalvabex calls.
package com.mojang.math;

public interface Axis {
}
