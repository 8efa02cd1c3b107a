package org.prilefen.scalingmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import game.StandInGame;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.prilefen.scalingmobs.config.ScalingMobsConfig;

// The mod loads once (the game bus is static); four players stand near 0 0 0, one 150 blocks off.
class ScalingMobsTest {
    @TempDir
    static Path gameDir;
    static StandInGame game;
    static Path file;

    @BeforeAll
    static void load() throws Exception {
        game = new StandInGame(gameDir);
        // Only slash lines check the permission level. The players' distances from the origin are
        // 0, 10, 50, about 85 and 150.
        for (String spot : new String[] {"0 0 0", "10 0 0", "0 0 50", "-60 0 -60", "150 0 0"}) game.run("player " + spot, 4);
        file = gameDir.resolve("config/scalingmobs-common.toml");
    }

    static LivingEntity spawn(String spec) {
        return game.summon(game.level, spec);
    }

    /**
     * Both max and current health are checked, so the mod must raise current health along with the
     * attribute.
     */
    static void assertStats(LivingEntity entity, double health, double damage, double armor) {
        assertEquals(health, entity.getMaxHealth());
        assertEquals(health, entity.getHealth());
        assertEquals(damage, entity.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue());
        assertEquals(armor, entity.getAttribute(Attributes.ARMOR).getBaseValue());
    }

    @Test
    void loadingWritesTheDefaultConfig() throws Exception {
        assertEquals(56, Files.readString(file).chars().filter(c -> c == '"').count());
    }

    @Test
    void listedBossesScaleByThePlayersNearThem() {
        // Near the origin all three of the warden's stats double. The wither's health and damage
        // double, while its armor goes from 0 to 7.
        assertStats(spawn("warden 0 0 0 500 30 10"), 1000, 60, 20);
        assertStats(spawn("wither 0 0 0 300 8 0"), 600, 16, 7);
        // At x 900 the nearest player is 750 blocks away. Health and damage stay the same, yet
        // armor still goes from 0 to 5.
        assertStats(spawn("wither 900 0 0 300 8 0"), 300, 8, 5);
        assertStats(spawn("zombie 0 0 0 20 3 2"), 20, 3, 2);
        assertStats(game.summon(new Level(), "wither 0 0 0 300 8 0"), 300, 8, 0);
        // The dragon has no attack-damage attribute, so only its health and armor are checked.
        LivingEntity dragon = spawn("ender_dragon 0 0 0 200 - 0");
        assertEquals(400, dragon.getHealth());
        assertEquals(7, dragon.getAttribute(Attributes.ARMOR).getBaseValue());
    }

    @Test
    void ticksDoNotScaleABossAgainAndGoOnAfterOneDies() throws Exception {
        LivingEntity warden = spawn("warden 0 0 0 500 30 10");
        // This wither is already dead when the tick runs, and the tick must get past it.
        spawn("wither 0 0 0 300 8 0").setHealth(0);
        game.run("tick", 4);
        assertStats(warden, 1000, 60, 20);
        // A restart empties the cache; the saved boss joins again.
        var cache = BossScaler.class.getDeclaredField("bossMaxScales");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Joining a second time must not scale the saved warden again: it stays at 1000, not 2000.
        game.level.addFreshEntity(warden);
        assertStats(warden, 1000, 60, 20);
    }

    @Test
    void reloadAppliesTheEditedFileForOperatorsOnly() throws Exception {
        String original = Files.readString(file);
        try {
            Files.writeString(file, "bosses = [\"zombie\"]");
            // At permission 0 the command's requirement fails, so the dispatcher finds no node and
            // throws.
            assertThrows(IllegalArgumentException.class, () -> game.run("/scalingmobs reload", 0));
            assertEquals("Scaling Mobs config reloaded", game.run("/scalingmobs reload", 4));
            assertStats(spawn("zombie 0 0 0 20 3 2"), 40, 6, 4);
            // Reload accepts an ID with a capital letter, but spawning a mob then fails.
            Files.writeString(file, "bosses = [\"Zombie\"]");
            game.run("/scalingmobs reload", 4);
            assertEquals("Invalid boss ID: Zombie", assertThrows(RuntimeException.class, () -> spawn("zombie 0 0 0 20 3 2")).getMessage());
        } finally {
            // Restoring and reloading the file gives the default list back to the other tests that
            // share the game.
            Files.writeString(file, original);
            game.run("/scalingmobs reload", 4);
        }
    }

    @Test
    void theRegisteredConfigScreenShowsAndSavesTheBossList() {
        var screen = game.openConfigScreen();
        var entry = screen.categories.get(0).entries().get(0);
        assertEquals("Scaling Mobs Config", screen.getTitle().getString());
        assertEquals(ScalingMobsConfig.BOSSES.get(), entry.value);
        try {
            game.run("config zombie", 4);
            assertStats(spawn("zombie 0 0 0 20 3 2"), 40, 6, 4);
        } finally {
            game.run("/scalingmobs reload", 4);
        }
    }
}
