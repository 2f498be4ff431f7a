/*
 * Draws a two-pane guide screen: a sidebar lists one row per entry of CHAPTERS with its item icon
 * and translated title, and the page to the right shows the selected chapter's translated body
 * text, wrapped and scrollable, or, for the fabricator chapter, a grid of FabricatorRecipes.ALL
 * drawn as item icons. Clicking a sidebar row changes the static chapter index and resets scroll.
 * The mouse wheel moves scroll, and render then clamps it to the wrapped line count. Translation
 * keys are built from the chapter index, so the order of CHAPTERS must match the
 * codex.jalvabex.<index> keys.
 */
package com.jalvabex.client.screen;

import com.jalvabex.block.FabricatorRecipes;
import com.jalvabex.registry.RBlocks;
import com.jalvabex.registry.RItems;
import com.jalvabex.registry.RSounds;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** The Rift Codex: a chapter-indexed guide. */
public class CodexScreen extends Screen {

    /**
     * Each chapter holds only an icon supplier, and get() is called every frame when its row is
     * drawn.
     */
    private record Chapter(Supplier<? extends ItemLike> icon) {}

    /**
     * The list position is the chapter number used in every translation key and in the click test.
     * Eleven entries at 18 pixels per row put the last row's bottom at y + 219, just inside the
     * 220-high panel.
     */
    private static final List<Chapter> CHAPTERS = List.of(
            new Chapter(RItems.RIFT_KEY),
            new Chapter(() -> RBlocks.RIFT_GRASS.get()),
            new Chapter(RItems.SENTINEL_CORE),
            new Chapter(RItems.QUEEN_HEART),
            new Chapter(RItems.CHRONO_SHARD),
            new Chapter(RItems.MOON_KEY),
            new Chapter(RItems.VOID_HEART),
            new Chapter(RItems.PLASMA_PISTOL),
            new Chapter(RItems.JETPACK),
            new Chapter(() -> RBlocks.FABRICATOR.get()),
            new Chapter(RItems.COLOSSUS_BEACON));

    /**
     * Index of the fabricator entry, the tenth in CHAPTERS. That chapter draws recipes instead of
     * body text, so this value must move with the list.
     */
    private static final int FABRICATOR = 9;
    private static final int W = 340;
    private static final int H = 220;
    private static final int SIDE = 112;
    /**
     * Static, so the last opened chapter is kept when a new CodexScreen is created, while scroll
     * starts at zero for each instance.
     */
    private static int chapter = 0;
    private int scroll = 0;

    public CodexScreen() {
        super(Component.m_237115_("item.jalvabex.rift_codex"));
    }

    /**
     * Centres the 340-wide panel; on a 480-wide screen the left edge is (480 - 340) / 2 = 70.
     */
    private int left() { return (this.f_96543_ - W) / 2; }
    private int top() { return (this.f_96544_ - H) / 2; }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float partial) {
        this.m_280273_(g);
        int x = left();
        int y = top();

        g.m_280509_(x - 2, y - 2, x + W + 2, y + H + 2, 0xFF46E8FF);
        g.m_280509_(x, y, x + W, y + H, 0xF00C0A16);

        // Sidebar – chapter index.
        g.m_280509_(x, y, x + SIDE, y + H, 0xF0141022);
        g.m_280509_(x + SIDE, y, x + SIDE + 1, y + H, 0xFF3A2A6A);
        g.m_280614_(this.f_96547_, Component.m_237115_("codex.jalvabex.heading"),
                x + 8, y + 7, 0xFFB06CFF, false);

        for (int i = 0; i < CHAPTERS.size(); i++) {
            // This row geometry (22 below the top, 18 apart, 18 high starting one pixel above cy)
            // must match the hit test in m_6375_, or clicks would select the wrong chapter.
            int cy = y + 22 + i * 18;
            boolean hover = mx >= x + 2 && mx < x + SIDE - 2 && my >= cy - 1 && my < cy + 17;
            if (i == chapter) {
                g.m_280509_(x + 2, cy - 1, x + SIDE - 2, cy + 17, 0xFF2A1A4A);
                g.m_280509_(x + 2, cy - 1, x + 4, cy + 17, 0xFF46E8FF);
            } else if (hover) {
                g.m_280509_(x + 2, cy - 1, x + SIDE - 2, cy + 17, 0x60FFFFFF);
            }
            g.m_280480_(new ItemStack(CHAPTERS.get(i).icon().get()), x + 6, cy);
            String title = Component.m_237115_("codex.jalvabex." + i + ".title").getString();
            // Titles are clipped to 82 pixels, so text starting at x + 26 stays inside the
            // 112-wide sidebar.
            g.m_280056_(this.f_96547_, this.f_96547_.m_92834_(title, 82), x + 26, cy + 4,
                    i == chapter ? 0xFFFFFFFF : 0xFFB8B0D0, false);
        }

        // Page.
        int bx = x + SIDE + 10;
        int by = y + 10;
        // Page width is 340 - 112 - 20 = 208 pixels, leaving a 10-pixel margin on each side.
        int bw = W - SIDE - 20;
        g.m_280614_(this.f_96547_, Component.m_237115_("codex.jalvabex." + chapter + ".title"),
                bx, by, 0xFF46E8FF, false);
        g.m_280509_(bx, by + 11, bx + bw, by + 12, 0xFF3A2A6A);

        if (chapter == FABRICATOR) {
            recipes(g, bx, by + 18, bw, mx, my);
        } else {
            List<FormattedCharSequence> lines = this.f_96547_.m_92923_(
                    Component.m_237115_("codex.jalvabex." + chapter + ".body"), bw);
            int max = 17;
            // Clamps scroll to 0..lines-17 here, since the wheel handler only clamps at zero. With
            // 25 wrapped lines scroll stays within 0..8, and with 10 lines it is forced to 0.
            scroll = Math.max(0, Math.min(scroll, Math.max(0, lines.size() - max)));
            for (int i = 0; i < Math.min(max, lines.size() - scroll); i++) {
                g.m_280649_(this.f_96547_, lines.get(i + scroll), bx, by + 18 + i * 10, 0xFFE8E0F8, false);
            }
            if (lines.size() > max) {
                // Shows v while lines remain below the visible 17 and ^ once the last line is on
                // screen; nothing appears when the text fits.
                g.m_280056_(this.f_96547_, (scroll + max < lines.size()) ? "v" : "^",
                        x + W - 10, y + H - 12, 0xFF46E8FF, false);
            }
        }

        super.m_88315_(g, mx, my, partial);
    }

    /** The fabricator's schemata, drawn as in-game item icons. */
    private void recipes(GuiGraphics g, int x, int y, int w, int mx, int my) {
        List<FabricatorRecipes.Recipe> all = FabricatorRecipes.ALL;
        int perRow = 2;
        // With the 208-wide page each column is 104 pixels, and a two-input row spans cx to cx +
        // 70, so it fits.
        int colW = w / perRow;
        for (int i = 0; i < all.size(); i++) {
            var r = all.get(i);
            int cx = x + (i % perRow) * colW;
            int cy = y + (i / perRow) * 22;
            ItemStack a = new ItemStack(r.a().get());
            g.m_280480_(a, cx, cy);
            hover(g, a, cx, cy, mx, my);
            int ox = cx + 18;
            if (r.b() != null) {
                g.m_280056_(this.f_96547_, "+", cx + 18, cy + 5, 0xFFB06CFF, false);
                ItemStack b = new ItemStack(r.b().get());
                g.m_280480_(b, cx + 26, cy);
                hover(g, b, cx + 26, cy, mx, my);
                // With a second input the arrow shifts past it: + sits at cx + 18, the input at cx
                // + 26 and the arrow at cx + 44.
                ox = cx + 44;
            }
            g.m_280056_(this.f_96547_, "\u2192", ox, cy + 5, 0xFF46E8FF, false);
            ItemStack out = r.result();
            g.m_280480_(out, ox + 10, cy);
            // A second call at the same spot, taking the font, layers extra detail over the result
            // icon; the inputs don't get this.
            g.m_280370_(this.f_96547_, out, ox + 10, cy);
            hover(g, out, ox + 10, cy, mx, my);
        }
    }

    private void hover(GuiGraphics g, ItemStack stack, int x, int y, int mx, int my) {
        // The tooltip area is the 16-by-16 icon square, with the right and bottom edges exclusive.
        if (mx >= x && mx < x + 16 && my >= y && my < y + 16) {
            g.m_280153_(this.f_96547_, stack, mx, my);
        }
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        int x = left();
        int y = top();
        for (int i = 0; i < CHAPTERS.size(); i++) {
            int cy = y + 22 + i * 18;
            if (mx >= x + 2 && mx < x + SIDE - 2 && my >= cy - 1 && my < cy + 17) {
                // Clicking the current chapter still consumes the click, but plays no sound and
                // keeps the scroll position.
                if (chapter != i) {
                    chapter = i;
                    scroll = 0;
                    Minecraft.m_91087_().m_91106_().m_120367_(
                            SimpleSoundInstance.m_119752_(RSounds.UI_CLICK.get(), 1.0F));
                }
                return true;
            }
        }
        return super.m_6375_(mx, my, button);
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        // Positive delta scrolls up two lines and negative delta down two. Only the lower bound is
        // enforced here; the upper bound is applied on the next render, and the fabricator chapter
        // ignores scroll.
        scroll -= (int) Math.signum(delta) * 2;
        if (scroll < 0) scroll = 0;
        return true;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
