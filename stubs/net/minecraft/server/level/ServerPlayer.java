// Stand-in for Minecraft's ServerPlayer: only what Jalvabex calls.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl f_8906_;
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_;
    private boolean f_8927_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        // Starts at the origin with yaw 0, where Minecraft places a new player at the level's
        // shared spawn position and angle.
        super(level, BlockPos.f_121853_, 0.0f, profile);
        this.f_8924_ = server;
        this.f_8941_ = new ServerPlayerGameMode(this);
        this.f_8906_ = new ServerGamePacketListenerImpl(server, this);
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    /**
     * A fixed permission level of 4 for every player, unlike Minecraft, which looks the player up
     * in the server's operator list.
     */
    @Override public int m_8088_() { return 4; }

    /** The server never moves a player itself: its client does, and reports the move. */
    @Override public void m_7023_(Vec3 input) {}

    /** A move the client reports, as the game's move packets carry it: the player takes it, counts its fall and touches the blocks it ends in. */
    public void moveFromClient(Vec3 to, float yRot, float xRot, Vec3 motion, boolean onGround) {
        double dy = to.f_82480_ - m_20186_();
        m_146884_(to);
        m_146922_(yRot);
        m_146926_(xRot);
        m_20256_(motion);
        BlockPos below = BlockPos.m_274561_(to.f_82479_, to.f_82480_ - 0.2, to.f_82481_);
        m_7840_(dy, onGround, m_9236_().m_8055_(below), below);
        m_6853_(onGround);
        checkInsideBlocks();
    }

    /**
     * Messages are dropped in this stub, where Minecraft sends them to the player's client.
     */
    @Override public void m_213846_(Component message) {}
    @Override public void m_5661_(Component message, boolean actionBar) {}

    @Nullable
    @Override
    public Entity changeDimension(ServerLevel dest, ITeleporter teleporter) {
        ServerLevel from = m_284548_();
        ResourceKey<Level> fromKey = from.m_46472_();
        f_8927_ = true;
        from.m_143261_(this, RemovalReason.CHANGED_DIMENSION);
        m_146912_();
        PortalInfo info = teleporter.getPortalInfo(this, dest, this::findDimensionEntryPoint);
        if (info == null) {
            m_284535_(from);
            from.m_8817_(this);
            return null;
        }
        Entity moved = teleporter.placeEntity(this, from, dest, m_146908_(), spawnPortal -> {
            m_284535_(dest);
            dest.m_8817_(this);
            m_7678_(info.f_77676_.f_82479_, info.f_77676_.f_82480_, info.f_77676_.f_82481_, info.f_77678_, info.f_77679_);
            m_20256_(info.f_77677_);
            return this;
        });
        if (moved != this) throw new IllegalArgumentException("Teleporter " + teleporter + " returned not the player entity but " + moved);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, fromKey, dest.m_46472_()));
        return this;
    }
}
