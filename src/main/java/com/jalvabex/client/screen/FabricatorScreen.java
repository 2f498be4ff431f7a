/*
 * Renders the fabricator's container screen: a 176 by 166 background texture with a horizontal
 * progress bar and a vertical charge column drawn from the menu's progress() and energy() values.
 * When the mouse is over the column, a tooltip shows the raw charge against
 * FabricatorBlockEntity.MAX_ENERGY.
 */
package com.jalvabex.client.screen;

import com.jalvabex.Jalvabex;
import com.jalvabex.block.FabricatorBlockEntity;
import com.jalvabex.menu.FabricatorMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class FabricatorScreen extends AbstractContainerScreen<FabricatorMenu> {

    private static final ResourceLocation BG =
            Jalvabex.id("textures/gui/fabricator.png");

    public FabricatorScreen(FabricatorMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
        // Derived from the panel height: 166 - 94 = 72.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partial, int mx, int my) {
        int x = f_97735_;
        int y = f_97736_;
        g.m_280218_(BG, x, y, 0, 0, f_97726_, f_97727_);

        // Fabrication progress – a plasma bar.
        float p = f_97732_.progress();
        // p is scaled onto a 36-pixel bar; p = 0.5 gives 18 pixels.
        int len = Math.round(36.0F * p);
        g.m_280509_(x + 70, y + 38, x + 70 + len, y + 42, 0xFF46E8FF);
        if (p > 0.0F) {
            // Alpha swings between 0x80 - 0x7F = 1 and 0x80 + 0x7F = 255 with the sine of time /
            // 120 ms, about a 754 ms cycle. It is packed over white for a 2-pixel flare at the
            // bar's tip.
            int glow = (int) (0x80 + 0x7F * Math.sin(System.currentTimeMillis() / 120.0));
            g.m_280509_(x + 70 + len - 2, y + 36, x + 70 + len, y + 44, (glow << 24) | 0xFFFFFF);
        }

        // Charge – a column filling upward.
        float e = f_97732_.energy();
        // The column grows upward from y + 50; e = 1 gives 46 pixels, with the top at y + 4.
        int eh = Math.round(46.0F * e);
        g.m_280509_(x + 15, y + 50 - eh, x + 21, y + 50, 0xFFB06CFF);
        g.m_280509_(x + 15, y + 50 - eh, x + 16, y + 50, 0xFFE0C8FF);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float partial) {
        m_280273_(g);
        super.m_88315_(g, mx, my, partial);
        m_280072_(g, mx, my);
        // The hover box spans x + 13..23 and y + 3..51 inclusive, slightly larger than the drawn
        // column.
        if (mx >= f_97735_ + 13 && mx <= f_97735_ + 23
                && my >= f_97736_ + 3 && my <= f_97736_ + 51) {
            g.m_280557_(this.f_96547_,
                    Component.m_237110_("gui.jalvabex.energy",
                            f_97732_.energyRaw(), FabricatorBlockEntity.MAX_ENERGY),
                    mx, my);
        }
    }
}
