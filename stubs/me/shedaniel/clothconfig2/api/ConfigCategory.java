// Stand-in for Cloth Config's category: a name and its entries.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.network.chat.Component;

public record ConfigCategory(Component name, List<ConfigEntryBuilder.StrListBuilder> entries) {
    public ConfigCategory addEntry(ConfigEntryBuilder.StrListBuilder entry) {
        entries.add(entry);
        return this;
    }
}
