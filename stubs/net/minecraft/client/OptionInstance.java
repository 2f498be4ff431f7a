// Stand-in for Minecraft's OptionInstance: only what Jalvabex calls.
package net.minecraft.client;

public class OptionInstance<T> {
    private final String caption;
    private T value;

    public OptionInstance(String caption, T initial) { this.caption = caption; this.value = initial; }

    public T m_231551_() { return value; }

    /**
     * Skips Minecraft's validation and change callback.
     */
    public void m_231514_(T value) { this.value = value; }

    @Override public String toString() { return caption; }
}
