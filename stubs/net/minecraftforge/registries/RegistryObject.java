// Stand-in for Forge's RegistryObject: only what Jalvabex calls.
package net.minecraftforge.registries;

public final class RegistryObject<T> implements java.util.function.Supplier<T> {
}
