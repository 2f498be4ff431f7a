// Stand-in for Forge's DeferredRegister: only what Jalvabex calls.
package net.minecraftforge.registries;

public class DeferredRegister<T> {
}
