// Stand-in for Minecraft's CommandSourceStack: only what Jalvabex calls.
package net.minecraft.commands;

import java.util.function.Supplier;
import javax.annotation.Nullable;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    @Nullable private final Entity entity;
    private final Vec3 worldPosition;
    private final ServerLevel level;
    private final int permissionLevel;
    private final MinecraftServer server;
    private final boolean silent;

    public CommandSourceStack(@Nullable Entity entity, Vec3 worldPosition, ServerLevel level, int permissionLevel, MinecraftServer server) {
        this(entity, worldPosition, level, permissionLevel, server, false);
    }
    private CommandSourceStack(@Nullable Entity entity, Vec3 worldPosition, ServerLevel level, int permissionLevel, MinecraftServer server, boolean silent) {
        this.entity = entity; this.worldPosition = worldPosition; this.level = level; this.permissionLevel = permissionLevel; this.server = server; this.silent = silent;
    }

    public CommandSourceStack m_81325_(int permission) { return new CommandSourceStack(entity, worldPosition, level, permission, server, silent); }
    public CommandSourceStack m_81324_() { return new CommandSourceStack(entity, worldPosition, level, permissionLevel, server, true); }

    public boolean m_6761_(int level) { return permissionLevel >= level; }
    public Vec3 m_81371_() { return worldPosition; }
    public ServerLevel m_81372_() { return level; }
    public MinecraftServer m_81377_() { return server; }
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /**
     * In this stub only a player source receives the message and broadcastToOps is ignored;
     * Minecraft also tells other sources, such as the console, and tells the operators when asked.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        if (!silent && entity instanceof ServerPlayer p) p.m_213846_(message.get());
    }
    public void m_81352_(Component message) {
        if (!silent && entity instanceof ServerPlayer p) p.m_213846_(Component.m_237119_().m_7220_(message).m_130940_(ChatFormatting.RED));
    }
}
