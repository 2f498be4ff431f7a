// Stand-in for Minecraft's MapColor: only what Jalvabex calls.
package net.minecraft.world.level.material;

/**
 * Each constant is a bare instance with no id or colour, unlike Minecraft's.
 */
public class MapColor {
    public static final MapColor f_283808_ = new MapColor();
    public static final MapColor f_283889_ = new MapColor();
    public static final MapColor f_283743_ = new MapColor();
    public static final MapColor f_283757_ = new MapColor();
    public static final MapColor f_283765_ = new MapColor();
    public static final MapColor f_283772_ = new MapColor();
    public static final MapColor f_283811_ = new MapColor();
    public static final MapColor f_283818_ = new MapColor();
    public static final MapColor f_283869_ = new MapColor();
    public static final MapColor f_283892_ = new MapColor();
    public static final MapColor f_283906_ = new MapColor();
    public static final MapColor f_283915_ = new MapColor();
    public static final MapColor f_283916_ = new MapColor();
    public static final MapColor f_283927_ = new MapColor();
    public static final MapColor f_283931_ = new MapColor();
    public static final MapColor f_283942_ = new MapColor();
}
