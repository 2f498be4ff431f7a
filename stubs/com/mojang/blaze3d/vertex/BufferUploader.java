// Stand-in for Mojang's BufferUploader: only what Jalvabex calls.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
}
