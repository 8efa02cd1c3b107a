// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class ServerLevel extends Level {
    /**
     * Posts only the Post event, never Pre.
     */
    public void tick() {
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
    }
}
