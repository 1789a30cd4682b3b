/*
 * Lets the user pick an item id from a filterable list and passes it to a callback. The full id
 * list is built only on the first layout pass, from every registry item except one excluded
 * constant plus LootTableRegistry.KNOWN_ITEMS, with duplicates dropped and ids in the hinted
 * namespace sorted first. Each change in the search field stores the query and refills the nested
 * list widget through filtered(). Because the query is kept in a field, a later layout pass
 * restores the same filter. Clicking an entry hands its id to onSelect and then returns to the
 * parent screen.
 */
package net.sq.lockpicking.UI.config;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4280;
import net.minecraft.class_437;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * Searchable item picker for the key-item field. Ids from the hinted namespace come first; item ids
 * known from loot tables are added to the registry items.
 */
public class ItemSelectScreen extends class_437 {
    private final class_437 parent;
    private final String namespaceHint;
    private final Consumer<String> onSelect;

    private class_342 searchField;
    private ItemListWidget list;
    private List<String> allIds;
    private String query = "";

    public ItemSelectScreen(class_437 parent, String namespaceHint, Consumer<String> onSelect) {
        super(class_2561.method_43470("Select Key Item"));
        this.parent = parent;
        // A null hint falls back to "minecraft", so the namespace-first sort always has a prefix
        // to compare against.
        this.namespaceHint = namespaceHint != null ? namespaceHint : "minecraft";
        this.onSelect = onSelect;
    }

    @Override
    protected void method_25426() {
        // The id list is built once per screen instance; later layout passes reuse it and only
        // recreate the widgets.
        if (allIds == null) {
            // LinkedHashSet keeps the first occurrence of an id, so an id found both in the
            // registry and in KNOWN_ITEMS is listed once.
            LinkedHashSet<String> ids = new LinkedHashSet<>();
            for (class_1792 item : class_7923.field_41178) {
                if (item == class_1802.field_8162) continue;
                ids.add(class_7923.field_41178.method_10221(item).toString());
            }
            ids.addAll(LootTableRegistry.KNOWN_ITEMS);
            List<String> sorted = new ArrayList<>(ids);
            String ns = namespaceHint + ":";
            // The first key is false for ids that start with the hint plus a colon, and false
            // sorts before true; ties then sort alphabetically. With the hint "minecraft",
            // "minecraft:stone" comes before "other:apple".
            sorted.sort(Comparator.<String, Boolean>comparing(s -> !s.startsWith(ns)).thenComparing(s -> s));
            allIds = sorted;
        }

        searchField = new class_342(field_22793, this.field_22789 / 2 - 100, 20, 200, 20, class_2561.method_43470("Search"));
        // The text is set before the listener below is attached, so restoring it does not trigger
        // a refill while list is still unassigned or still holds the old widget.
        searchField.method_1852(query);
        searchField.method_1863(text -> {
            query = text;
            list.refill(filtered());
        });
        method_37063(searchField);

        // The list starts 48 pixels down, below the search field at 20 to 40, and is 80 pixels
        // shorter than field_22790, which leaves room for the Cancel button placed 26 pixels above
        // the bottom. Rows are 20 pixels high.
        list = new ItemListWidget(field_22787, this.field_22789, this.field_22790 - 80, 48, 20);
        list.refill(filtered());
        method_25429(list);

        method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), btn -> method_25419())
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 - 26, 200, 20).method_46431());
    }

    private List<String> filtered() {
        // An empty query returns allIds itself, not a copy. Otherwise the match is a
        // case-insensitive substring test in the root locale, so "IRON" matches
        // "minecraft:iron_ingot".
        if (query.isEmpty()) return allIds;
        String lower = query.toLowerCase(Locale.ROOT);
        List<String> result = new ArrayList<>();
        for (String id : allIds) {
            if (id.toLowerCase(Locale.ROOT).contains(lower)) result.add(id);
        }
        return result;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // The list is drawn after the superclass pass, and the title last, centred at y 6, so it
        // sits on top.
        list.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 6, 0xFFFFFF);
    }

    @Override
    public void method_25419() {
        // Both Cancel and a click on an entry end here and restore the screen that opened this
        // one.
        this.field_22787.method_1507(parent);
    }

    class ItemListWidget extends class_4280<ItemListWidget.ItemEntry> {
        public ItemListWidget(class_310 client, int width, int height, int y, int itemHeight) {
            super(client, width, height, y, itemHeight);
        }

        /**
         * Clears the list, adds one entry per id in the given order, and passes 0 to method_25307,
         * so each refill starts from the same state whatever the previous list held.
         */
        void refill(List<String> ids) {
            this.method_25339();
            for (String id : ids) this.method_25321(new ItemEntry(id));
            this.method_25307(0);
        }

        @Override
        public int method_25322() {
            // Every row has a fixed width of 300, independent of the screen width.
            return 300;
        }

        @Nullable
        @Override
        public class_364 method_25399() {
            return super.method_25336();
        }

        class ItemEntry extends class_4280.class_4281<ItemEntry> {
            private final String id;
            private final class_1799 stack;

            ItemEntry(String id) {
                this.id = id;
                // method_12829 yields null for text that is not a valid identifier. Such ids, and
                // ids the registry does not contain (for example ones known only from loot
                // tables), get the empty stack and are drawn as text only.
                class_2960 ident = class_2960.method_12829(id);
                class_1792 item = ident != null && class_7923.field_41178.method_10250(ident)
                        ? class_7923.field_41178.method_10223(ident) : null;
                this.stack = item != null ? new class_1799(item) : class_1799.field_8037;
            }

            @Override
            public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
                               int mouseX, int mouseY, boolean hovered, float tickDelta) {
                if (!stack.method_7960()) {
                    context.method_51427(stack, x + 2, y + 1);
                }
                // The text starts 24 pixels in, past the icon drawn at x + 2, and is trimmed to
                // entryWidth - 26 so it stays inside the row.
                context.method_25303(field_22793, field_22793.method_27523(id, entryWidth - 26), x + 24, y + 5, 0xFFFFFF);
            }

            @Override
            public boolean method_25402(double mouseX, double mouseY, int button) {
                // The callback runs before the screen closes, and returning true reports the click
                // as handled.
                onSelect.accept(id);
                method_25419();
                return true;
            }

            @Override
            public class_2561 method_37006() {
                // The narration text is the raw id.
                return class_2561.method_43470(id);
            }
        }
    }
}
