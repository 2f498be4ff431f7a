// Stand-in for Mojang's RecordCodecBuilder: only what Jalvabex calls.
package com.mojang.serialization.codecs;

public class RecordCodecBuilder {
}
