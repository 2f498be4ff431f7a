/*
 * Registers the /jalvabex command tree on a Brigadier dispatcher, with a single requirement of
 * permission level 2 covering every subcommand. Literal branches dispatch to inline lambdas or to
 * the private helpers go and boss, which take the executing player from the source and return 1 on
 * success or 0 when they stop early. The arena branches compute a point a fixed distance in front
 * of the player from their yaw and hand it to ColossusArena. The progress branches read or clear
 * RiftProgress per BossKind.
 */
package com.jalvabex.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.jalvabex.entity.boss.BossKind;
import com.jalvabex.entity.boss.RiftBoss;
import com.jalvabex.entity.boss.RiftColossus;
import com.jalvabex.world.ColossusArena;
import com.jalvabex.world.RDims;
import com.jalvabex.world.RiftDest;
import com.jalvabex.world.RiftProgress;
import com.jalvabex.world.RiftTravel;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.AABB;

/**
 * /jalvabex — operator commands.
 *
 *   colossus_open                  debug-open every colossus within 200 blocks
 *   arena / arena_sleep            raise a colossus arena ahead of you
 *   verify [stop]                  start or stop verification
 *   go <riftlands|moon|home>       travel to a dimension
 *   boss <id>                      summon a boss six blocks ahead of you
 *   progress <show|reset>          inspect or clear your boss record
 */
public final class RiftCommand {

    /**
     * Holds only static members; the private constructor prevents instances.
     */
    private RiftCommand() {}

    public static void register(CommandDispatcher<CommandSourceStack> d) {
        d.register(Commands.m_82127_("jalvabex")
                .requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("colossus_open")
                        .executes(c -> {
                            // Searches a box around the source position grown by 200 on every
                            // side, a 401-block-wide cube rather than a sphere. Each colossus
                            // found gets both debugOpen(0) and debugOpen(1), and the command
                            // returns 1 even when none is found.
                            for (RiftColossus col :
                                    c.getSource().m_81372_().m_45976_(
                                            RiftColossus.class,
                                            new AABB(BlockPos.m_274446_(c.getSource().m_81371_()))
                                                    .m_82400_(200.0))) {
                                col.debugOpen(0);
                                col.debugOpen(1);
                            }
                            return 1;
                        }))
                .then(Commands.m_82127_("arena")
                        .executes(c -> {
                            ServerPlayer p = c.getSource().m_81375_();
                            // Converts yaw from degrees to radians. With yaw 0, sin is 0 and cos
                            // is 1, so the point lies 36 blocks along +z, the way the player
                            // faces. The arena is then turned by yaw + 180 to face back toward the
                            // player.
                            float yaw = p.m_146908_() * 0.017453292F;
                            double x = p.m_20185_() - Mth.m_14031_(yaw) * 36.0F;
                            double z = p.m_20189_() + Mth.m_14089_(yaw) * 36.0F;
                            ColossusArena.raise(
                                    p.m_284548_(), BlockPos.m_274561_(x, p.m_20186_(), z),
                                    p.m_146908_() + 180.0F, p);
                            return 1;
                        }))
                .then(Commands.m_82127_("arena_sleep")
                        .executes(c -> {
                            ServerPlayer p = c.getSource().m_81375_();
                            float yaw = p.m_146908_() * 0.017453292F;
                            // Same projection as arena but 80 blocks out, and no player is passed
                            // to raiseSleeping.
                            double x = p.m_20185_() - Mth.m_14031_(yaw) * 80.0F;
                            double z = p.m_20189_() + Mth.m_14089_(yaw) * 80.0F;
                            ColossusArena.raiseSleeping(
                                    p.m_284548_(), BlockPos.m_274561_(x, p.m_20186_(), z),
                                    p.m_146908_() + 180.0F);
                            return 1;
                        }))
                .then(Commands.m_82127_("verify")
                        .executes(c -> Verify.start(c.getSource(), false))
                        .then(Commands.m_82127_("stop")
                                .executes(c -> Verify.start(c.getSource(), true))))
                .then(Commands.m_82127_("go")
                        .then(Commands.m_82129_("where", StringArgumentType.word())
                                .suggests((c, b) -> {
                                    // Suggestions are only hints, and go accepts any single word.
                                    b.suggest("riftlands");
                                    b.suggest("moon");
                                    b.suggest("home");
                                    return b.buildFuture();
                                })
                                .executes(c -> go(c.getSource(),
                                        StringArgumentType.getString(c, "where")))))
                .then(Commands.m_82127_("boss")
                        .then(Commands.m_82129_("which", StringArgumentType.word())
                                .suggests((c, b) -> {
                                    for (var k : BossKind.values()) {
                                        b.suggest(k.name().toLowerCase());
                                    }
                                    return b.buildFuture();
                                })
                                .executes(c -> boss(c.getSource(),
                                        StringArgumentType.getString(c, "which")))))
                .then(Commands.m_82127_("progress")
                        .then(Commands.m_82127_("reset")
                                .executes(c -> {
                                    RiftProgress.reset(
                                            c.getSource().m_81375_());
                                    c.getSource().m_288197_(() ->
                                            Component.m_237113_("Jalvabex progress reset."), false);
                                    return 1;
                                }))
                        .then(Commands.m_82127_("show")
                                .executes(c -> {
                                    ServerPlayer p = c.getSource().m_81375_();
                                    for (var k : BossKind.values()) {
                                        // done is computed outside the message lambda, so each
                                        // supplier captures a fixed value for its kind.
                                        boolean done = RiftProgress.defeated(p, k);
                                        c.getSource().m_288197_(() ->
                                                Component.m_237113_(k.id + ": "
                                                        + (done ? "defeated" : "-")), false);
                                    }
                                    return 1;
                                }))));
    }

    private static int go(CommandSourceStack src, String where)
            throws CommandSyntaxException {
        ServerPlayer p = src.m_81375_();
        // Any word other than moon or home, including unrecognised ones, resolves to the riftlands
        // level.
        var to = switch (where) {
            case "moon" -> src.m_81377_().m_129880_(RDims.MOON);
            case "home" -> src.m_81377_().m_129783_();
            default -> src.m_81377_().m_129880_(RDims.RIFTLANDS);
        };
        // If no level exists for the key, the command returns 0 without moving the player.
        if (to == null) return 0;
        // Only moon selects RiftDest.MOON; riftlands, home and any other word pass
        // RiftDest.RIFTLANDS.
        RiftTravel.send(p, to, where.equals("moon") ? RiftDest.MOON : RiftDest.RIFTLANDS);
        return 1;
    }

    private static int boss(CommandSourceStack src, String which)
            throws CommandSyntaxException {
        ServerPlayer p = src.m_81375_();
        BossKind kind;
        try {
            // Suggestions are the lowercase enum names, and uppercasing with Locale.ROOT maps
            // input back to them, so matching ignores case. An unknown word reports an error and
            // returns 0.
            kind = BossKind.valueOf(which.toUpperCase(java.util.Locale.ROOT));
        } catch (IllegalArgumentException e) {
            src.m_81352_(Component.m_237113_("Unknown boss " + which));
            return 0;
        }
        // Spawns the kind's entity type six blocks from the player's block position along their
        // facing direction, with COMMAND as the spawn reason.
        RiftBoss boss =
                kind.type().m_262496_(p.m_284548_(),
                        p.m_20183_().m_5484_(p.m_6350_(), 6),
                        MobSpawnType.COMMAND);
        // setHome pins the boss to the block it actually spawned at. If spawning returns null,
        // nothing is set, but the command still returns 1.
        if (boss != null) boss.setHome(boss.m_20183_());
        return 1;
    }
}
