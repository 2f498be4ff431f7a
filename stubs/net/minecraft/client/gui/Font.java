// Stand-in for Minecraft's Font: only what Jalvabex calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    private static final int ADVANCE = 6;

    /**
     * Every code point counts 6 pixels here; Minecraft's Font sums each glyph's own advance, so
     * widths and the wraps built on them differ.
     */
    public int m_92895_(String text) { return text.codePointCount(0, text.length()) * ADVANCE; }

    public String m_92834_(String text, int maxWidth) {
        int end = 0;
        while (end < text.length()) {
            int next = text.offsetByCodePoints(end, 1);
            if (m_92895_(text.substring(0, next)) > maxWidth) break;
            end = next;
        }
        return text.substring(0, end);
    }

    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (m_92895_(candidate) <= maxWidth) { line.setLength(0); line.append(candidate); continue; }
                if (line.length() > 0) lines.add(new Line(line.toString()));
                line.setLength(0);
                while (m_92895_(word) > maxWidth) {
                    String head = m_92834_(word, maxWidth);
                    if (head.isEmpty()) head = word.substring(0, word.offsetByCodePoints(0, 1));
                    lines.add(new Line(head));
                    word = word.substring(head.length());
                }
                line.append(word);
            }
            lines.add(new Line(line.toString()));
        }
        return lines;
    }

    int width(FormattedCharSequence text) { return text instanceof Line l ? m_92895_(l.text) : 0; }

    private record Line(String text) implements FormattedCharSequence {}
}
