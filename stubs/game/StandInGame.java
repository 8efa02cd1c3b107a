// Stand-in game: loads the mod as NeoForge does, then runs console lines.
package game;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;

import me.shedaniel.clothconfig2.api.ConfigBuilder.ConfigScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.prilefen.scalingmobs.ScalingMobsMod;

public class StandInGame {
    public final ServerLevel level = new ServerLevel();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public static void main(String[] args) throws Exception {
        var game = new StandInGame(Path.of("run"));
        var in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                System.out.println(game.run(in.nextLine(), 4));
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    public StandInGame(Path gameDir) throws Exception {
        FMLPaths.setGameDir(gameDir);
        Files.createDirectories(FMLPaths.CONFIGDIR.get());
        String modId = ScalingMobsMod.class.getAnnotation(Mod.class).value();
        Path root = Path.of(ScalingMobsMod.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Component.LANGUAGE.putAll(new Gson().fromJson(Files.readString(root.resolve("assets/" + modId + "/lang/en_us.json")), Map.class));
        var modBus = BusBuilder.builder().build();
        new ScalingMobsMod(modBus, new ModContainer(modId));
        // The loader finds the mod's subscribers among the classes in its package.
        try (var files = Files.walk(root.resolve(ScalingMobsMod.class.getPackageName().replace('.', '/')))) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                Class<?> type = Class.forName(root.relativize(file).toString().replace('/', '.').replace(".class", ""));
                // Any class with the annotation joins the game bus, and its modid and bus values
                // are not read, unlike in NeoForge.
                if (type.isAnnotationPresent(EventBusSubscriber.class)) NeoForge.EVENT_BUS.register(type);
            }
        }
        modBus.post(new FMLCommonSetupEvent());
        // This stub always posts the client setup event, while NeoForge posts it only on a
        // physical client.
        modBus.post(new FMLClientSetupEvent());
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    // Runs one console line and returns what it prints.
    public String run(String line, int permissionLevel) {
        String[] words = line.split(" ");
        StringBuilder out = new StringBuilder();
        if (line.startsWith("/")) {
            dispatcher.execute(line.substring(1), new CommandSourceStack(permissionLevel, message -> out.append(message.getString())));
        } else if (words[0].equals("player")) {
            level.addFreshEntity(new Player(level, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
        } else if (words[0].equals("summon")) {
            var entity = summon(level, line.substring(7));
            var damage = entity.getAttribute(Attributes.ATTACK_DAMAGE);
            out.append("health " + entity.getHealth() + "/" + entity.getMaxHealth() + ", attack damage " + (damage == null ? "-" : damage.getBaseValue())
                    + ", armor " + entity.getAttribute(Attributes.ARMOR).getBaseValue());
        } else if (words[0].equals("tick")) {
            level.tick();
        } else if (words[0].equals("config")) {
            var screen = openConfigScreen();
            var entry = screen.categories.get(0).entries().get(0);
            if (words.length > 1) {
                entry.value.clear();
                entry.value.addAll(List.of(words).subList(1, words.length));
                screen.save();
            }
            out.append(screen.getTitle().getString() + "\n" + entry.label.getString() + ": " + entry.value);
        }
        return out.toString();
    }

    // Spawns "ID X Y Z HEALTH DAMAGE ARMOR" in the level; a DAMAGE of - means no attack-damage attribute.
    public LivingEntity summon(Level level, String spec) {
        String[] words = spec.split(" ");
        Map<Attributes, Double> baseValues = new EnumMap<>(Map.of(Attributes.MAX_HEALTH, Double.parseDouble(words[4]), Attributes.ARMOR, Double.parseDouble(words[6])));
        if (!words[5].equals("-")) baseValues.put(Attributes.ATTACK_DAMAGE, Double.parseDouble(words[5]));
        var entity = new LivingEntity(new EntityType(ResourceLocation.parse(words[0])), level,
                Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), baseValues);
        level.addFreshEntity(entity);
        return entity;
    }

    // Opens the mod's config screen as the mods list does.
    public ConfigScreen openConfigScreen() {
        var factory = (IConfigScreenFactory) ModLoadingContext.get().getExtensionPoint(IConfigScreenFactory.class).get();
        return (ConfigScreen) factory.createScreen(new Minecraft(), null);
    }
}
