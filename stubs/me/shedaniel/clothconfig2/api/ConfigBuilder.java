// Stand-in for Cloth Config's ConfigBuilder.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    private final Map<Component, ConfigCategory> categories = new LinkedHashMap<>();
    private Component title;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        // The parent is dropped here, whereas Cloth Config returns to it when the screen closes.
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name, key -> new ConfigCategory(key, new ArrayList<>()));
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public Screen build() {
        return new ConfigScreen(title, List.copyOf(categories.values()));
    }

    // The built screen; save() is its Save button.
    public static class ConfigScreen extends Screen {
        public final List<ConfigCategory> categories;

        ConfigScreen(Component title, List<ConfigCategory> categories) {
            super(title);
            this.categories = categories;
        }

        public void save() {
            categories.forEach(category -> category.entries().forEach(ConfigEntryBuilder.StrListBuilder::save));
        }
    }
}
