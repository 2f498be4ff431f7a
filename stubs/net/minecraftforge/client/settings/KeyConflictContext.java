// Stand-in for Forge's KeyConflictContext: only what Jalvabex calls.
package net.minecraftforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext {
    IN_GAME
}
