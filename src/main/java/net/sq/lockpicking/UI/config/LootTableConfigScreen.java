/*
 * Builds an editor for the per-loot-table lock settings in LootTableRegistry.SETTINGS_MAP,
 * grouping table ids into namespace tabs with a list view and a detail view. method_25426 rebuilds
 * every widget from two fields, selectedTab and selectedId, so handlers change those fields and
 * then call method_41843 instead of editing widgets in place. Row clicks reach select, which
 * switches between the views and keeps one LootContainerPreview per namespace. The detail controls
 * write straight into the shared LootLockSettings object. Loading a jar, removing a namespace, the
 * two open buttons and closing all call LootTableSettingsPersistence.save.
 */
package net.sq.lockpicking.UI.config;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_6379;
import net.sq.lockpicking.utils.LootTableCollector;

import org.jetbrains.annotations.Nullable;

public class LootTableConfigScreen extends class_437 {
    /**
     * Screen handed back by method_25419 when this one closes.
     */
    private final class_437 parent;
    /**
     * Null when SETTINGS_MAP is empty, which is why render checks it before drawing.
     */
    private LootListWidget list;

    /** Entry id currently shown in the detail view; null means list view. */
    private @Nullable String selectedId = null;
    /** Namespace of the tab currently shown. */
    private @Nullable String selectedTab = null;
    /**
     * Kept across selections and replaced in select only when the newly selected id's namespace
     * differs from the preview's.
     */
    private @Nullable LootContainerPreview preview;
    /**
     * Cleared on every layout pass and refilled only in the detail view; render draws their labels
     * and values each frame.
     */
    private final List<OffsetStepperRow> stepperRows = new ArrayList<>();

    // Right-pane (detail view) drag rotation.
    private float dragYaw = 0.0f;
    /**
     * Pitch is clamped to -60..60 by the drag handler, while yaw grows without bound; both reset
     * to 0 when a new entry is selected.
     */
    private float dragPitch = 0.0f;
    /**
     * Bounds of the preview pane, set in the detail layout and read by render and the drag hit
     * test.
     */
    private int previewX1, previewY1, previewX2, previewY2;

    // Scrollable tab strip.
    private final List<class_4185> tabButtons = new ArrayList<>();
    /**
     * Parallel to tabButtons: each tab's x offset inside the strip before scrolling, so renderTabs
     * can place tab i at tabStripLeft + tabBaseX[i] - tabScroll.
     */
    private final List<Integer> tabBaseX = new ArrayList<>();
    /**
     * Pixels the strip is scrolled left, kept within 0..maxTabScroll() and kept across rebuilds.
     */
    private double tabScroll = 0;
    private int tabStripLeft, tabStripRight, tabsTotalWidth;
    private static final int TAB_STRIP_Y = 22, TAB_STRIP_H = 20;

    /**
     * Removal takes two clicks: the first arms this flag and sets a deadline 3000 ms ahead, and
     * render disarms it after that deadline.
     */
    private boolean confirmingRemove = false;
    private long confirmDeadlineMs = 0;
    /**
     * Null whenever the Vanilla tab is shown or the map is empty, so render checks it before
     * resetting the label.
     */
    private class_4185 removeModButton;

    public LootTableConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Loot Table Settings"));
        this.parent = parent;
    }

    /**
     * Requiring the id to still be a key makes the screen fall back to the list view when the
     * selected table has been removed.
     */
    private boolean isDetail() {
        return selectedId != null && LootTableRegistry.SETTINGS_MAP.containsKey(selectedId);
    }

    /**
     * "mymod:chests/a" gives "mymod"; an id with no colon, or with the colon at index 0 such as
     * ":a", counts as "minecraft".
     */
    private static String namespaceOf(String id) {
        int colon = id.indexOf(':');
        return colon > 0 ? id.substring(0, colon) : "minecraft";
    }

    /** All namespaces present in {@link LootTableRegistry#SETTINGS_MAP}, minecraft first. */
    private List<String> getNamespaces() {
        // The LinkedHashSet drops duplicates and keeps first-seen order; minecraft is then moved
        // to the front, so keys b:x, minecraft:y, a:z give [minecraft, b, a]. An empty map gives
        // an empty list.
        LinkedHashSet<String> namespaces = new LinkedHashSet<>();
        for (String id : LootTableRegistry.SETTINGS_MAP.keySet()) namespaces.add(namespaceOf(id));
        List<String> ordered = new ArrayList<>();
        if (namespaces.remove("minecraft")) ordered.add("minecraft");
        ordered.addAll(namespaces);
        return ordered;
    }

    @Override
    protected void method_25426() {
        // Every layout pass starts from empty lists; this also cancels any pending remove
        // confirmation, since the rebuilt button shows "Remove Mod" again.
        stepperRows.clear();
        tabButtons.clear();
        tabBaseX.clear();
        confirmingRemove = false;
        removeModButton = null;
        int centerX = this.field_22789 / 2;

        // With no tables there are no tabs or list, only load and back buttons; tabButtons was
        // just cleared, so renderTabs returns at once.
        if (LootTableRegistry.SETTINGS_MAP.isEmpty()) {
            list = null;
            selectedId = null;
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Load mod loot tables"), button -> loadJar())
                    .method_46434(centerX - 100, this.field_22790 / 2 - 10, 200, 20).method_46431());
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Back"), button -> this.method_25419())
                    .method_46434(centerX - 100, this.field_22790 - 28, 200, 20).method_46431());
            return;
        }

        List<String> namespaces = getNamespaces();
        // Falls back to the first namespace (minecraft when present) on first open, after
        // removeMod nulls the tab, or when the tab's namespace has gone.
        if (selectedTab == null || !namespaces.contains(selectedTab)) {
            selectedTab = namespaces.get(0);
        }

        // Scrollable tab strip with quick-settings buttons on the right.
        tabStripLeft = 10;
        // The 200 px kept on the right holds the two quick-settings buttons at field_22789 - 190
        // and - 95, each 90 wide.
        tabStripRight = this.field_22789 - 200;
        int baseX = 0;
        for (String namespace : namespaces) {
            String label = namespace.equals("minecraft") ? "Vanilla" : namespace;
            // Width is label width plus 12 and tabs sit 4 apart, so labels 30 and 40 px wide give
            // widths 42 and 52, offsets 0 and 46, and tabsTotalWidth 102.
            int w = this.field_22793.method_1727(label) + 12;
            // Switching tabs clears selectedId, so a new tab always opens in the list view.
            class_4185 tab = class_4185.method_46430(class_2561.method_43470(label), btn -> {
                selectedTab = namespace;
                selectedId = null;
                this.method_41843();
            }).method_46434(tabStripLeft + baseX, TAB_STRIP_Y, w, TAB_STRIP_H).method_46431();
            // Tabs are never passed to method_37063, so they are drawn by renderTabs and clicked
            // through method_25402 by hand, which lets their x follow tabScroll.
            tab.field_22763 = !namespace.equals(selectedTab);
            tabButtons.add(tab);
            tabBaseX.add(baseX);
            baseX += w + 4;
        }
        tabsTotalWidth = baseX;
        // Re-clamped because the total width can shrink after a rebuild, for example once a
        // namespace is removed.
        tabScroll = Math.max(0, Math.min(tabScroll, maxTabScroll()));

        // Quick-settings row on the right-hand side of the tab row.
        int contentTop = 48;
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Open Config"), btn -> {
                    // Saving first makes the file on disk match the current edits before it, or
                    // its folder in the next button, is passed to
                    // class_156.method_668().method_672.
                    LootTableSettingsPersistence.save();
                    class_156.method_668().method_672(
                            LootTableSettingsPersistence.getFile().toFile());
                })
                .method_46434(this.field_22789 - 190, TAB_STRIP_Y, 90, TAB_STRIP_H).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Open Folder"), btn -> {
                    LootTableSettingsPersistence.save();
                    class_156.method_668().method_672(
                            LootTableSettingsPersistence.getFile().getParent().toFile());
                })
                .method_46434(this.field_22789 - 95, TAB_STRIP_Y, 90, TAB_STRIP_H).method_46431());

        boolean detail = isDetail();
        // In detail mode the list takes the left half so the right half holds the preview and
        // controls; the height leaves 40 px for the bottom row, and rows are 25 high.
        list = new LootListWidget(this.field_22787, detail ? this.field_22789 / 2 : this.field_22789,
                this.field_22790 - contentTop - 40, contentTop, 25, detail);
        this.method_25429(list);

        if (detail) {
            // Marks the open entry in the freshly built list, since the list is rebuilt on every
            // layout pass.
            list.selectById(selectedId);
            // Right pane: preview, then X/Y/Z steppers, then lock/key controls.
            previewX1 = this.field_22789 / 2 + 10;
            previewY1 = contentTop;
            previewX2 = this.field_22789 - 130;
            previewY2 = this.field_22790 - 45;
            LootTableRegistry.LootLockSettings settings = LootTableRegistry.SETTINGS_MAP.get(selectedId);
            // The controls column starts at field_22789 - 120 and the preview ends at field_22789
            // - 130, leaving a 10 px gap.
            int rightX = this.field_22789 - 120, rightW = 110, y = contentTop;

            // Each row reads and writes the settings object held in SETTINGS_MAP through these
            // lambdas, so changes are live without copying; its sub-widgets are registered through
            // the consumer.
            stepperRows.add(new OffsetStepperRow("X", rightX, y, rightW,
                    () -> settings.offsetX,
                    v -> settings.offsetX = v, child -> this.method_37063(child)));
            y += 22;
            stepperRows.add(new OffsetStepperRow("Y", rightX, y, rightW,
                    () -> settings.offsetY,
                    v -> settings.offsetY = v, child -> this.method_37063(child)));
            y += 22;
            stepperRows.add(new OffsetStepperRow("Z", rightX, y, rightW,
                    () -> settings.offsetZ,
                    v -> settings.offsetZ = v, child -> this.method_37063(child)));
            y += 24;
            // The lock type and locked toggles only relabel themselves, but the key toggle
            // rebuilds because it adds or removes the key picker below it.
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Lock: " + settings.type.label), btn -> {
                settings.type = settings.type.next();
                btn.method_25355(class_2561.method_43470("Lock: " + settings.type.label));
            }).method_46434(rightX, y, rightW, 20).method_46431());
            y += 22;
            this.method_37063(class_4185.method_46430(class_2561.method_43470(settings.locked ? "Locked" : "Not Locked"), btn -> {
                settings.locked = !settings.locked;
                btn.method_25355(class_2561.method_43470(settings.locked ? "Locked" : "Not Locked"));
            }).method_46434(rightX, y, rightW, 20).method_46431());
            y += 22;
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Key: " + (settings.requiresKey ? "On" : "Off")), btn -> {
                settings.requiresKey = !settings.requiresKey;
                this.method_41843();
            }).method_46434(rightX, y, rightW, 20).method_46431());
            y += 22;
            if (settings.requiresKey) {
                // An empty keyItem shows a prompt; otherwise the id is trimmed to fit the button
                // width less 10.
                String keyLabel = settings.keyItem.isEmpty() ? "Select key..." : this.field_22793
                        .method_27523(settings.keyItem, rightW - 10);
                String ns = namespaceOf(selectedId);
                // The picker gets this screen as parent and the table's namespace; its callback
                // stores the chosen id into settings.keyItem.
                this.method_37063(class_4185.method_46430(class_2561.method_43470(keyLabel), btn ->
                        this.field_22787.method_1507(new ItemSelectScreen(this, ns, id -> settings.keyItem = id)))
                        .method_46434(rightX, y, rightW, 20).method_46431());
            }
        }

        // Bottom control row, centred as a group: Load, [Remove], Back.
        int barY = this.field_22790 - 28,
                gap = 6,
                loadW = 170;
        int removeW = 100;
        int backW = 100;
        // Remove is hidden on the Vanilla tab. With it the row is 170 + 100 + 6 + 100 + 6 = 382
        // wide and starts at centerX - 191; without it, 276 wide from centerX - 138.
        boolean showRemove = !"minecraft".equals(selectedTab);
        int totalW = loadW + backW + gap + (showRemove ? removeW + gap : 0);
        int bx = centerX - totalW / 2;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Load Mod Loot Tables"), button -> loadJar())
                .method_46434(bx, barY, loadW, 20).method_46431());
        bx += loadW + gap;

        if (showRemove) {
            // Copied to a local so the callback removes the namespace shown when the button was
            // built.
            String tab = selectedTab;
            removeModButton = class_4185.method_46430(class_2561.method_43470("Remove Mod"), btn -> {
                // A second click before render's deadline check removes the namespace; otherwise
                // the button just switches to the confirm label.
                if (confirmingRemove) {
                    removeMod(tab);
                } else {
                    confirmingRemove = true;
                    confirmDeadlineMs = System.currentTimeMillis() + 3000L;
                    btn.method_25355(class_2561.method_43470("Confirm?"));
                }
            }).method_46434(bx, barY, removeW, 20).method_46431();
            this.method_37063(removeModButton);
            bx += removeW + gap;
        }

        // The label is fixed at build time, but the callback rechecks isDetail, so it leaves the
        // detail view or closes the screen depending on the state at click time.
        this.method_37063(class_4185.method_46430(class_2561.method_43470(detail ? "Back to list" : "Back"), button -> {
                    if (isDetail()) {
                        selectedId = null;
                        this.method_41843();
                    } else {
                        this.method_25419();
                    }
                })
                .method_46434(bx, barY, backW, 20).method_46431());
    }

    /**
     * A null path means no jar was chosen and nothing changes. computeIfAbsent adds default
     * settings only for new table ids and keeps edits already made to known ones; found item ids
     * feed the key picker, then everything is saved and the layout rebuilt.
     */
    private void loadJar() {
        String path = LootTableCollector.selectJar();
        if (path == null) return;
        LootTableCollector.ScanResult result = LootTableCollector.collectLootTables(path);
        for (String id : result.tableIds()) {
            LootTableRegistry.SETTINGS_MAP.computeIfAbsent(id, k -> new LootTableRegistry.LootLockSettings());
        }
        LootTableRegistry.KNOWN_ITEMS.addAll(result.itemIds());
        LootTableSettingsPersistence.save();
        this.method_41843();
    }

    /**
     * Tables go by namespaceOf, items by the "namespace:" prefix. Nulling both selections lets
     * method_25426 choose the first remaining tab.
     */
    private void removeMod(String namespace) {
        LootTableRegistry.SETTINGS_MAP.keySet().removeIf(id -> namespaceOf(id).equals(namespace));
        LootTableRegistry.KNOWN_ITEMS.removeIf(id -> id.startsWith(namespace + ":"));
        selectedId = null;
        selectedTab = null;
        LootTableSettingsPersistence.save();
        this.method_41843();
    }

    /**
     * With tabs 900 wide and a strip from 10 to 654 (field_22789 of 854), the limit is 900 - 644 =
     * 256; when the tabs fit it is 0.
     */
    private double maxTabScroll() {
        return Math.max(0, tabsTotalWidth - (tabStripRight - tabStripLeft));
    }

    private boolean isInTabStrip(double mouseX, double mouseY) {
        return mouseX >= tabStripLeft && mouseX <= tabStripRight && mouseY >= TAB_STRIP_Y && mouseY <= TAB_STRIP_Y + TAB_STRIP_H;
    }

    /**
     * Positions are reset every frame from tabBaseX and tabScroll, so the click routing in
     * method_25402 hits the tabs where they are drawn; method_44379 and method_44380 bracket the
     * drawing with the strip bounds.
     */
    private void renderTabs(class_332 context, int mouseX, int mouseY, float delta) {
        if (tabButtons.isEmpty()) return;
        context.method_44379(tabStripLeft, TAB_STRIP_Y, tabStripRight, TAB_STRIP_Y + TAB_STRIP_H);
        for (int i = 0; i < tabButtons.size(); i++) {
            class_4185 b = tabButtons.get(i);
            b.method_46421(tabStripLeft + tabBaseX.get(i) - (int) tabScroll);
            b.method_25394(context, mouseX, mouseY, delta);
        }
        context.method_44380();
    }

    private void select(String id) {
        // Selecting the already open entry again returns to the list view.
        if (id.equals(selectedId)) {
            selectedId = null;
        } else {
            selectedId = id;
            dragYaw = 0;
            dragPitch = 0;
            String namespace = namespaceOf(id);
            // A new preview is made only when the namespace changes, so moving between tables of
            // one mod keeps the same instance.
            if (preview == null || !namespace.equals(preview.getNamespace())) {
                preview = new LootContainerPreview(namespace);
            }
        }
        this.method_41843();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The list, title and tabs are drawn first, then the detail pane on top.
        super.method_25394(context, mouseX, mouseY, delta);
        if (list != null) list.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 12, 0xFFFFFF);
        renderTabs(context, mouseX, mouseY, delta);

        // Checked once per frame, so the armed remove button goes back to its normal label shortly
        // after the 3 s window.
        if (confirmingRemove && System.currentTimeMillis() > confirmDeadlineMs) {
            confirmingRemove = false;
            if (removeModButton != null) removeModButton.method_25355(class_2561.method_43470("Remove Mod"));
        }

        if (isDetail()) {
            // The pane is filled first, then outlined one pixel outside its bounds.
            context.method_25294(previewX1, previewY1, previewX2, previewY2, 0xFF101018);
            context.method_49601(previewX1 - 1, previewY1 - 1, previewX2 - previewX1 + 2, previewY2 - previewY1 + 2, 0xFF808080);
            var settings = LootTableRegistry.SETTINGS_MAP.get(selectedId);
            // The settings lookup guards render against an id removed since layout.
            if (preview != null && settings != null) {
                preview.render(context, previewX1, previewY1, previewX2, previewY2, settings, dragYaw, dragPitch);
            }
            for (OffsetStepperRow row : stepperRows) row.renderLabelAndValue(context, this.field_22793);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Route tab-strip clicks to the buttons (manual scroll offset but real click handling).
        if (isInTabStrip(mouseX, mouseY)) {
            for (class_4185 b : tabButtons) {
                if (b.method_25402(mouseX, mouseY, button)) return true;
            }
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Only scrolls when the tabs overflow. The vertical amount wins over the horizontal one,
        // each unit moves 24 px and a positive amount scrolls toward the start, so tabScroll 100
        // with amount 1 becomes 76.
        if (isInTabStrip(mouseX, mouseY) && maxTabScroll() > 0) {
            double amt = verticalAmount != 0 ? verticalAmount : horizontalAmount;
            tabScroll = Math.max(0, Math.min(maxTabScroll(), tabScroll - amt * 24));
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // Only a left-button drag inside the preview rotates it; deltaX turns yaw and deltaY tilts
        // pitch, so pitch 55 with deltaY 10 stops at 60.
        if (isDetail() && button == 0
                && mouseX >= previewX1 && mouseX <= previewX2
                && mouseY >= previewY1 && mouseY <= previewY2) {
            dragYaw += (float) deltaX;
            dragPitch = Math.max(-60f, Math.min(60f, dragPitch + (float) deltaY));
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public void method_25419() {
        // Saved before handing back to the parent so edits made through the detail controls reach
        // the file.
        LootTableSettingsPersistence.save();
        this.field_22787.method_1507(this.parent);
    }

    /**
     * Reads the outer screen's selectedTab while being built, so it is created after method_25426
     * has settled the tab; compact is the detail mode.
     */
    class LootListWidget extends class_4265<LootListWidget.LootEntry> {
        private final boolean compact;

        public LootListWidget(class_310 client, int width, int height, int top, int itemHeight, boolean compact) {
            super(client, width, height, top, itemHeight);
            this.compact = compact;
            // Rows follow SETTINGS_MAP insertion order, limited to the current tab's namespace.
            for (Map.Entry<String, LootTableRegistry.LootLockSettings> entry : LootTableRegistry.SETTINGS_MAP.entrySet()) {
                if (namespaceOf(entry.getKey()).equals(selectedTab)) {
                    this.method_25321(new LootEntry(entry.getKey(), entry.getValue()));
                }
            }
        }

        /**
         * Searches the rows in order and passes the first row with that id to method_25313 and
         * method_25328; an unknown id leaves the list unchanged.
         */
        void selectById(String id) {
            for (LootEntry e : this.method_25396()) {
                if (e.id.equals(id)) {
                    this.method_25313(e);
                    this.method_25328(e);
                    return;
                }
            }
        }

        @Override
        public int method_25322() {
            // Compact rows fill the widget less 30 px; full rows are a fixed 310 wide.
            return compact ? this.field_22758 - 30 : 310;
        }

        @Override
        protected int method_25329() {
            // The full-width value is half of field_22758 plus 155, the right edge of a centred
            // 310-wide row; for field_22758 of 854 that is 582.
            return compact ? this.field_22758 - 10 : this.field_22758 / 2 + 155;
        }

        @Override
        public @Nullable class_364 method_25399() {
            return super.method_25336();
        }

        class LootEntry extends class_4265.class_4266<LootEntry> {
            private final String id;
            private final class_4185 toggleBtn;
            private final class_4185 typeBtn;

            public LootEntry(String id, LootTableRegistry.LootLockSettings settings) {
                this.id = id;
                // Compact rows have no buttons, so their fields stay null and every later use
                // checks compact first.
                if (compact) {
                    this.toggleBtn = null;
                    this.typeBtn = null;
                    return;
                }
                // Created at 0,0; method_25343 moves them beside the row every frame.
                this.toggleBtn = class_4185.method_46430(
                        class_2561.method_43470(settings.locked ? "Locked" : "Not Locked"),
                        btn -> {
                            settings.locked = !settings.locked;
                            btn.method_25355(class_2561.method_43470(settings.locked ? "Locked" : "Not Locked"));
                        }
                ).method_46434(0, 0, 75, 20).method_46431();
                this.typeBtn = class_4185.method_46430(
                        class_2561.method_43470(settings.type.label),
                        btn -> {
                            settings.type = settings.type.next();
                            btn.method_25355(class_2561.method_43470(settings.type.label));
                        }
                ).method_46434(0, 0, 75, 20).method_46431();
            }

            @Override
            public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
                // The open entry gets a translucent fill and a border; a hovered one gets only a
                // lighter fill.
                boolean isSelected = id.equals(selectedId);
                if (isSelected) {
                    context.method_25294(x - 2, y - 1, x + entryWidth + 2, y + entryHeight + 1, 0x55AAAAAA);
                    context.method_49601(x - 2, y - 1, entryWidth + 4, entryHeight + 2, 0xFFAAAAAA);
                } else if (hovered) {
                    context.method_25294(x - 2, y - 1, x + entryWidth + 2, y + entryHeight + 1, 0x28FFFFFF);
                }
                int labelColor = isSelected ? 0xFFFFFFFF : 0xFFCCCCCC;

                // Table id, shown without the namespace (the tab already shows it).
                String label = id.substring(id.indexOf(':') + 1);
                if (compact) {
                    context.method_25303(field_22793,
                            field_22793.method_27523(label, entryWidth - 10), x + 2, y + 7, labelColor);
                    return;
                }
                // The label is trimmed to 115 px; the lock toggle starts at x + 115 and the
                // 75-wide type button at x + 195, leaving a 5 px gap.
                context.method_25303(field_22793,
                        field_22793.method_27523(label, 115), x - 5, y + 5, labelColor);
                this.toggleBtn.method_46421(x + 115);
                this.toggleBtn.method_46419(y);
                this.typeBtn.method_46421(x + 195);
                this.typeBtn.method_46419(y);
                this.toggleBtn.method_25394(context, mouseX, mouseY, tickDelta);
                this.typeBtn.method_25394(context, mouseX, mouseY, tickDelta);
            }

            @Override public List<? extends class_364> method_25396() {
                return compact ? ImmutableList.of() : ImmutableList.of(toggleBtn, typeBtn);
            }
            @Override public List<? extends class_6379> method_37025() {
                return compact ? ImmutableList.of() : ImmutableList.of(toggleBtn, typeBtn);
            }

            @Override
            public boolean method_25402(double mouseX, double mouseY, int button) {
                // The row's buttons get the click first; any other click selects the row.
                if (!compact && (toggleBtn.method_25402(mouseX, mouseY, button) || typeBtn.method_25402(mouseX, mouseY, button))) {
                    return true;
                }
                // The row is marked before select because select rebuilds the screen; clicking the
                // open row therefore closes the detail view.
                LootListWidget.this.method_25313(this);
                LootTableConfigScreen.this.select(id);
                return true;
            }
        }
    }
}
