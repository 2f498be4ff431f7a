// Stand-in for Minecraft's MinecraftServer: only what Jalvabex calls.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    public final Map<ResourceKey<Level>, ServerLevel> f_129762_ = new LinkedHashMap<>();
    private final RegistryAccess registries = new RegistryAccess();
    private final net.minecraft.commands.Commands commands = new net.minecraft.commands.Commands();
    private boolean running = true;
    private net.minecraft.world.Difficulty difficulty = net.minecraft.world.Difficulty.NORMAL;

    public RegistryAccess m_206579_() { return registries; }
    public net.minecraft.commands.Commands m_129892_() { return commands; }
    public ServerLevel m_129783_() { return f_129762_.get(Level.f_46428_); }
    public ServerLevel m_129880_(ResourceKey<Level> key) { return f_129762_.get(key); }
    public boolean m_129918_() { return running; }
    /** The world's difficulty, which every level reads. */
    public net.minecraft.world.Difficulty difficulty() { return difficulty; }
    /**
     * The forced flag is ignored and the difficulty is always set, unlike Minecraft, which leaves
     * a locked difficulty unchanged unless forced.
     */
    public void m_129827_(net.minecraft.world.Difficulty difficulty, boolean forced) { this.difficulty = difficulty; }
    /**
     * Only clears the running flag and ignores the wait argument; Minecraft also stops the server.
     */
    public void m_7570_(boolean waitForShutdown) { running = false; }

    /** One server tick: ServerTickEvent START, every level's tick, then END. */
    public void m_5705_(BooleanSupplier hasTime) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerLevel level : f_129762_.values().toArray(new ServerLevel[0])) level.m_8793_(hasTime);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
