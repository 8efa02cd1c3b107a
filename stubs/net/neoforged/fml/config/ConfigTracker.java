// Stand-in for FML's ConfigTracker.
package net.neoforged.fml.config;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private final List<ModConfig> configs = new ArrayList<>();

    public void track(ModConfig config) {
        configs.add(config);
    }

    public void loadConfigs(ModConfig.Type type, Path folder) {
        for (ModConfig config : configs) {
            // No config loading event is posted here, unlike FML.
            if (config.type() == type) config.spec().load(folder.resolve(config.fileName()));
        }
    }
}
