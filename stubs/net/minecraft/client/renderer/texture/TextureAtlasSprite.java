// Stand-in for Minecraft's TextureAtlasSprite: only what Jalvabex calls.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
