// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public StrListBuilder startStrList(Component label, List<String> value) {
        return new StrListBuilder(label, value);
    }

    // The string list builder, here also the built entry.
    public static class StrListBuilder {
        public final Component label;
        public final List<String> value;
        private Consumer<List<String>> saveConsumer;

        StrListBuilder(Component label, List<String> value) {
            this.label = label;
            this.value = value;
        }

        /**
         * This setter and the next two ignore their argument, unlike Cloth Config, which uses them
         * for reset, tooltip and expansion.
         */
        public StrListBuilder setDefaultValue(List<String> defaultValue) {
            return this;
        }

        public StrListBuilder setSaveConsumer(Consumer<List<String>> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public StrListBuilder setTooltip(Component tooltip) {
            return this;
        }

        public StrListBuilder setExpanded(boolean expanded) {
            return this;
        }

        public StrListBuilder build() {
            return this;
        }

        void save() {
            saveConsumer.accept(value);
        }
    }
}
