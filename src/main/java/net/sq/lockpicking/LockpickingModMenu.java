/*
 * Gives the mod menu the loot table settings screen as this mod's config screen, built from the
 * parent it is handed.
 */
package net.sq.lockpicking;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.sq.lockpicking.UI.config.LootTableConfigScreen;

public class LockpickingModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return LootTableConfigScreen::new;
    }
}
