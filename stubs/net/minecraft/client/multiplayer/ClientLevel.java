// Stand-in for Minecraft's ClientLevel: only what Jalvabex calls.
package net.minecraft.client.multiplayer;

import java.util.Collections;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension, RegistryAccess registryAccess) { super(dimension, registryAccess, true); }

    /** The game time the server sends the client. */
    public void m_104637_(long time) { gameTime = time; }

    public Iterable<Entity> m_104735_() { return Collections.unmodifiableList(entities); }
}
