// Stand-in for Forge's IKeyConflictContext: only what Jalvabex calls.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
}
