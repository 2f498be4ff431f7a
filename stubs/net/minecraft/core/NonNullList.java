// Stand-in for Minecraft's NonNullList: only what Jalvabex calls.
package net.minecraft.core;

public class NonNullList<E> extends java.util.AbstractList<E> {
}
