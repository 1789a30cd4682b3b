// Stand-in for Minecraft's EntryListWidget (not served by any registry here): rows of equal height,
// centred and scrolled, placed by the same rule when drawn and when a click is hit-tested.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_350<E extends class_350.class_351<E>> extends class_339 {
    private final int itemHeight;
    private final List<E> entries = new ArrayList<>();
    private double scrollAmount;
    private E selected;

    public class_350(class_310 client, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, class_2561.method_43470(""));
        this.itemHeight = itemHeight;
    }

    /** addEntry */
    protected int method_25321(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    /** clearEntries */
    protected void method_25339() {
        entries.clear();
        selected = null;
    }

    /** children */
    public List<E> method_25396() {
        return entries;
    }

    /** setScrollAmount, kept within the rows */
    public void method_25307(double amount) {
        double maxScroll = Math.max(0, entries.size() * itemHeight - (field_22759 - 4));
        scrollAmount = Math.max(0, Math.min(maxScroll, amount));
    }

    /** getRowWidth */
    public int method_25322() {
        return 220;
    }

    /** getScrollbarX */
    protected int method_25329() {
        return method_46426() + field_22758 / 2 + method_25322() / 2 + 6;
    }

    /** getSelectedOrNull */
    public E method_25336() {
        return selected;
    }

    /** setSelected */
    public void method_25313(E entry) {
        selected = entry;
    }

    /** centerScrollOn */
    protected void method_25328(E entry) {
        method_25307(entries.indexOf(entry) * itemHeight + itemHeight / 2.0 - field_22759 / 2.0);
    }

    /** getFocused: the selected row */
    public class_364 method_25399() {
        return selected;
    }

    private int rowTop(int index) {
        return method_46427() + 4 - (int) scrollAmount + index * itemHeight;
    }

    private E entryAt(double mouseX, double mouseY) {
        int center = method_46426() + field_22758 / 2;
        int halfRow = method_25322() / 2;
        if (mouseX < center - halfRow || mouseX > center + halfRow
                || mouseY < method_46427() || mouseY >= method_46427() + field_22759) {
            return null;
        }
        int index = (int) Math.floor((mouseY - rowTop(0)) / itemHeight);
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Only the rows are drawn, with no background, selection outline or scrollbar, unlike
        // Minecraft's list.
        int rowLeft = method_46426() + field_22758 / 2 - method_25322() / 2 + 2;
        E hovered = entryAt(mouseX, mouseY);
        for (int i = 0; i < entries.size(); i++) {
            int top = rowTop(i);
            if (top + itemHeight > method_46427() && top < method_46427() + field_22759) {
                entries.get(i).method_25343(context, i, top, rowLeft, method_25322(), itemHeight - 4,
                        mouseX, mouseY, entries.get(i) == hovered, delta);
            }
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        E entry = entryAt(mouseX, mouseY);
        // A click that an entry takes neither focuses nor selects that entry here, unlike
        // Minecraft, which focuses the entry and so selects it; the focused element this stub
        // reports is just the selected row.
        return entry != null && entry.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        method_25307(scrollAmount - verticalAmount * itemHeight / 2.0);
        return true;
    }

    /** Entry */
    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        /** render */
        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
                                          int mouseX, int mouseY, boolean hovered, float tickDelta);
    }
}
