// Stand-in for NeoForge's ModConfigSpec, kept in TOML by night-config.
package net.neoforged.neoforge.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();

    // Writes the defaults with their comments when the file is absent, then loads each value from it.
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build()) {
            if (Files.exists(file)) {
                config.load();
            } else {
                for (ConfigValue<?> value : values) {
                    config.set(value.path, value.defaultValue);
                    config.setComment(value.path, value.comment);
                }
                config.save();
            }
            // A path missing from an existing file gets its default here but is not written back,
            // as NeoForge's correction would do.
            values.forEach(value -> value.load(config.get(value.path)));
        }
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment;

        public Builder comment(String line) {
            comment = comment == null ? line : comment + "\n" + line;
            return this;
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            ConfigValue<List<? extends T>> value = new ConfigValue<>(path, comment, defaultValue, elementValidator);
            comment = null;
            spec.values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final String comment;
        private final T defaultValue;
        private final Predicate<Object> elementValidator;
        private T value;

        ConfigValue(String path, String comment, T defaultValue, Predicate<Object> elementValidator) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.elementValidator = elementValidator;
        }

        @SuppressWarnings("unchecked")
        void load(Object read) {
            value = read instanceof List<?> list ? (T) list.stream().filter(elementValidator).toList() : defaultValue;
        }

        /**
         * Returns null before load here, whereas NeoForge throws when a value is read before its
         * config has loaded.
         */
        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }
}
