// Stand-in for Minecraft's Entity: only what Jalvabex calls.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity {
    public enum RemovalReason {
        KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);
        private final boolean destroy, save;
        RemovalReason(boolean destroy, boolean save) { this.destroy = destroy; this.save = save; }
    }

    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static DamageSources fallbackSources;

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID f_19820_ = UUID.randomUUID();
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;
    public int f_19797_;
    public double f_19854_, f_19855_, f_19856_;
    public double f_19790_, f_19791_, f_19792_;
    public float f_19859_, f_19860_;
    public float f_19787_, f_19867_;
    public float f_19789_;
    public int f_19802_;
    public boolean f_19812_, f_19862_, f_19863_, f_19864_;
    public boolean f_19794_;
    protected boolean f_19798_;
    private Vec3 position = Vec3.f_82478_;
    private BlockPos blockPosition = BlockPos.f_121853_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private AABB bb;
    private float width, height;
    private boolean onGround, noGravity, invulnerable, glowing, invisible, silent, sprinting, shiftKeyDown;
    @Nullable private RemovalReason removalReason;
    private final Set<String> tags = new HashSet<>();
    @Nullable private CompoundTag persistentData;
    @Nullable private Component customName;
    private int portalCooldown;
    private int remainingFireTicks;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.width = type != null ? type.m_20678_() : 0.6f;
        this.height = type != null ? type.m_20679_() : 1.8f;
        this.bb = makeBox(0, 0, 0);
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
    }

    // ---------------------------------------------------------------- identity
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    protected void m_284535_(Level level) { this.level = level; }
    public int m_19879_() { return id; }
    public void m_20234_(int id) { this.id = id; }
    public UUID m_20148_() { return f_19820_; }
    public void m_20084_(UUID uuid) { this.f_19820_ = uuid; }
    public RandomSource m_217043_() { return f_19796_; }

    // ---------------------------------------------------------------- position
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public double m_20227_(double scale) { return position.f_82480_ + height * scale; }
    public double m_20188_() { return position.f_82480_ + m_20192_(); }
    public double m_20187_() { return m_20227_(f_19796_.m_188500_()); }
    public double m_20208_(double scale) { return position.f_82479_ + width * (2.0 * f_19796_.m_188500_() - 1.0) * scale; }
    public double m_20262_(double scale) { return position.f_82481_ + width * (2.0 * f_19796_.m_188500_() - 1.0) * scale; }
    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return blockPosition; }
    public Vec3 m_20318_(float partial) {
        return new Vec3(Mth.m_14139_(partial, f_19854_, m_20185_()), Mth.m_14139_(partial, f_19855_, m_20186_()), Mth.m_14139_(partial, f_19856_, m_20189_()));
    }
    public float m_20192_() { return height * 0.85f; }
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    public Vec3 m_20299_(float partial) {
        return new Vec3(Mth.m_14139_(partial, f_19854_, m_20185_()), Mth.m_14139_(partial, f_19855_, m_20186_()) + m_20192_(), Mth.m_14139_(partial, f_19856_, m_20189_()));
    }

    public void m_6034_(double x, double y, double z) { m_146884_(new Vec3(x, y, z)); }
    public void m_146884_(Vec3 pos) {
        this.position = pos;
        this.blockPosition = BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        this.bb = makeBox(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }
    public void m_6027_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        f_19854_ = f_19790_ = x; f_19855_ = f_19791_ = y; f_19856_ = f_19792_ = z;
        m_146922_(yRot); m_146926_(xRot);
        f_19859_ = this.yRot; f_19860_ = this.xRot;
    }
    /**
     * This moves the entity even when the level isn't a ServerLevel and leaves passengers behind;
     * Minecraft's teleportTo does nothing off a ServerLevel and moves passengers too.
     */
    public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }

    protected AABB makeBox(double x, double y, double z) {
        double w = width / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + height, z + w);
    }
    public AABB m_20191_() { return bb; }
    public float m_20205_() { return width; }
    public float m_20206_() { return height; }

    // ---------------------------------------------------------------- motion
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { this.deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { this.deltaMovement = new Vec3(x, y, z); }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    /** Moves by the given offset, stopped by blocks that block motion; sets onGround and the collision flags. */
    protected void move(Vec3 by) {
        AABB box = m_20191_();
        double dx = by.f_82479_, dy = by.f_82480_, dz = by.f_82481_;
        double ox = dx, oy = dy, oz = dz;
        // Collision treats every block whose state blocks motion as a full cube and never steps
        // up; Minecraft collides with each block's actual shape and applies step height.
        if (level != null && !f_19794_) {
            dy = clip(box, 1, dy);
            box = shift(box, 0, dy, 0);
            dx = clip(box, 0, dx);
            box = shift(box, dx, 0, 0);
            dz = clip(box, 2, dz);
        }
        double nx = m_20185_() + dx, ny = m_20186_() + dy, nz = m_20189_() + dz;
        m_6034_(nx, ny, nz);
        f_19862_ = Math.abs(ox - dx) > 1e-5 || Math.abs(oz - dz) > 1e-5;
        f_19863_ = oy != dy;
        boolean ground = f_19863_ && oy < 0;
        BlockPos below = BlockPos.m_274561_(nx, ny - 0.2, nz);
        BlockState stateBelow = level != null ? level.m_8055_(below) : null;
        if (stateBelow != null) m_7840_(dy, ground, stateBelow, below);
        this.onGround = ground;
        Vec3 v = deltaMovement;
        if (ox != dx) v = new Vec3(0, v.f_82480_, v.f_82481_);
        if (oz != dz) v = new Vec3(v.f_82479_, v.f_82480_, 0);
        if (oy != dy) v = new Vec3(v.f_82479_, 0, v.f_82481_);
        deltaMovement = v;
        double hd = Math.sqrt(dx * dx + dz * dz);
        f_19787_ += (float) hd * 0.6f;
        checkInsideBlocks();
    }

    /** After a move, each block the box is inside hears of it (entityInside), until the entity leaves the level. */
    protected void checkInsideBlocks() {
        Level at = level;
        if (at == null) return;
        AABB b = m_20191_().m_82400_(-1.0E-7);
        for (int x = Mth.m_14107_(b.f_82288_); x <= Mth.m_14107_(b.f_82291_); x++)
            for (int y = Mth.m_14107_(b.f_82289_); y <= Mth.m_14107_(b.f_82292_); y++)
                for (int z = Mth.m_14107_(b.f_82290_); z <= Mth.m_14107_(b.f_82293_); z++) {
                    if (level != at || m_213877_()) return;
                    BlockPos p = new BlockPos(x, y, z);
                    BlockState s = at.m_8055_(p);
                    if (!s.m_60795_()) s.m_60734_().m_7892_(s, at, p, this);
                }
    }

    private static AABB shift(AABB b, double x, double y, double z) {
        return new AABB(b.f_82288_ + x, b.f_82289_ + y, b.f_82290_ + z, b.f_82291_ + x, b.f_82292_ + y, b.f_82293_ + z);
    }

    /** Clips a movement along one axis (0 x, 1 y, 2 z) of the box against full blocks that block motion. */
    private double clip(AABB b, int axis, double d) {
        if (d == 0) return 0;
        double[] min = {b.f_82288_, b.f_82289_, b.f_82290_}, max = {b.f_82291_, b.f_82292_, b.f_82293_};
        double eps = 1e-7;
        int[] lo = new int[3], hi = new int[3];
        for (int a = 0; a < 3; a++) {
            double mn = min[a] + eps, mx = max[a] - eps;
            if (a == axis) { if (d > 0) mx += d; else mn += d; }
            lo[a] = Mth.m_14107_(mn); hi[a] = Mth.m_14107_(mx);
        }
        // Past 200000 cells the move is not clipped at all; Minecraft sets no such limit.
        if ((long) (hi[0] - lo[0] + 1) * (hi[1] - lo[1] + 1) * (hi[2] - lo[2] + 1) > 200000) return d;
        for (int x = lo[0]; x <= hi[0]; x++)
            for (int y = lo[1]; y <= hi[1]; y++)
                for (int z = lo[2]; z <= hi[2]; z++) {
                    BlockState s = level.m_8055_(new BlockPos(x, y, z));
                    if (s == null || !s.m_280555_()) continue;
                    int c = axis == 0 ? x : axis == 1 ? y : z;
                    if (d > 0) { double room = c - max[axis]; if (room >= -eps) d = Math.min(d, Math.max(0, room)); }
                    else { double room = (c + 1) - min[axis]; if (room <= eps) d = Math.max(d, Math.min(0, room)); }
                }
        return d;
    }

    /**
     * This calls the fall damage itself, unlike Minecraft, which goes through the landing block's
     * fallOn, so blocks that change fall damage have no effect here.
     */
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            if (f_19789_ > 0) m_142535_(f_19789_, 1.0f, m_269291_().m_268989_());
            m_183634_();
        } else if (y < 0) {
            f_19789_ -= (float) y;
        }
    }
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }
    public void m_183634_() { this.f_19789_ = 0; }

    // ---------------------------------------------------------------- rotation
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { if (Float.isFinite(yRot)) this.yRot = yRot; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float xRot) { if (Float.isFinite(xRot)) this.xRot = xRot; }
    public float m_5675_(float partial) { return partial == 1.0f ? yRot : Mth.m_14179_(partial, f_19859_, yRot); }
    public float m_5686_(float partial) { return partial == 1.0f ? xRot : Mth.m_14179_(partial, f_19860_, xRot); }
    public Vec3 m_20154_() { return calculateViewVector(xRot, yRot); }
    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        float p = xRot * ((float) Math.PI / 180f), y = -yRot * ((float) Math.PI / 180f);
        float cy = (float) Math.cos(y), sy = (float) Math.sin(y), cp = (float) Math.cos(p), sp = (float) Math.sin(p);
        return new Vec3(sy * cp, -sp, cy * cp);
    }
    public Direction m_6350_() {
        switch (Mth.m_14107_(yRot / 90.0 + 0.5) & 3) {
            case 0: return Direction.SOUTH;
            case 1: return Direction.WEST;
            case 2: return Direction.NORTH;
            default: return Direction.EAST;
        }
    }

    // ---------------------------------------------------------------- distance
    public float m_20270_(Entity e) {
        double dx = m_20185_() - e.m_20185_(), dy = m_20186_() - e.m_20186_(), dz = m_20189_() - e.m_20189_();
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
    public double m_20280_(Entity e) { return m_20275_(e.m_20185_(), e.m_20186_(), e.m_20189_()); }
    public double m_20275_(double x, double y, double z) {
        double dx = m_20185_() - x, dy = m_20186_() - y, dz = m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---------------------------------------------------------------- life
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_142687_(RemovalReason reason) { m_142467_(reason); }
    /**
     * Only records the reason; Minecraft's setRemoved also dismounts for destroying reasons and
     * notifies the level's entity callback.
     */
    protected void m_142467_(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public void m_146912_() { removalReason = null; }
    public boolean m_213877_() { return removalReason != null; }
    public boolean m_6084_() { return !m_213877_(); }

    public void m_146867_() {
        f_19854_ = f_19790_ = m_20185_(); f_19855_ = f_19791_ = m_20186_(); f_19856_ = f_19792_ = m_20189_();
        f_19859_ = yRot; f_19860_ = xRot;
    }

    public void m_8119_() { m_6075_(); }
    public void m_6075_() {
        f_19859_ = yRot; f_19860_ = xRot;
        f_19867_ = f_19787_;
        if (portalCooldown > 0) portalCooldown--;
        if (f_19802_ > 0) f_19802_--;
        // Any fluid in the block at its position counts as water here; Minecraft checks the whole
        // box against the water fluid tag and also pushes the entity along the flow.
        f_19798_ = level != null && !level.m_8055_(blockPosition).m_60819_().m_76178_();
        if (f_19798_) remainingFireTicks = 0;
        if (remainingFireTicks > 0 && level != null && !level.f_46443_) {
            if (m_5825_()) remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            else {
                if (remainingFireTicks % 20 == 0) m_6469_(m_269291_().m_269549_(), 1.0f);
                --remainingFireTicks;
            }
        }
        if (level != null && m_20186_() < level.m_141937_() - 64) m_6088_();
    }

    protected void m_6088_() { m_146870_(); }

    public void m_7822_(byte id) {}

    // ---------------------------------------------------------------- hurt
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) return false;
        f_19864_ = true;
        return false;
    }
    /**
     * Minecraft also lets a creative-mode player's damage past invulnerability and makes
     * fire-immune entities immune to fire damage; this stub does neither.
     */
    public boolean m_6673_(DamageSource source) { return m_213877_() || invulnerable && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268738_); }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    public DamageSources m_269291_() {
        if (level != null) return level.m_269111_();
        return fallbackSources;
    }
    /**
     * Takes the ticks as given; Minecraft lowers them for living entities by their Fire Protection
     * enchantment.
     */
    public void m_20254_(int seconds) { int t = seconds * 20; if (remainingFireTicks < t) remainingFireTicks = t; }
    public boolean m_5825_() { return type != null && type.m_20672_(); }

    // ---------------------------------------------------------------- flags
    public boolean m_20069_() { return f_19798_; }
    public boolean m_20145_() { return invisible; }
    public void m_146915_(boolean glowing) { this.glowing = glowing; }
    public boolean m_20142_() { return sprinting; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean m_5833_() { return false; }
    public boolean m_6087_() { return false; }
    public boolean m_6094_() { return false; }
    public boolean m_6783_(double distance) { double d = ((bb.f_82291_ - bb.f_82288_) + (bb.f_82292_ - bb.f_82289_) + (bb.f_82293_ - bb.f_82290_)) / 3.0 * 64.0; return distance < d * d; }
    public float m_213856_() { return 1.0f; }
    public boolean m_6128_() { return false; }
    public AABB m_6921_() { return bb.m_82400_(0.5); }
    public void m_5496_(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) {
        if (!silent && level != null) level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }
    public net.minecraft.sounds.SoundSource m_5720_() { return net.minecraft.sounds.SoundSource.NEUTRAL; }
    public boolean m_20159_() { return false; }
    public boolean m_20160_() { return false; }

    // ---------------------------------------------------------------- tags and data
    public Set<String> m_19880_() { return tags; }
    public boolean m_20049_(String tag) { return tags.size() < 1024 && tags.add(tag); }
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // ---------------------------------------------------------------- names
    public Component m_7755_() { return customName != null ? customName : type.m_20676_(); }
    public Component m_5446_() { return m_7755_(); }
    public void m_6593_(@Nullable Component name) { this.customName = name; }
    public boolean m_8077_() { return customName != null; }

    public int m_8088_() { return 0; }
    public net.minecraft.commands.CommandSourceStack m_20203_() {
        return new net.minecraft.commands.CommandSourceStack(this, position, level instanceof ServerLevel sl ? sl : null, m_8088_(), level != null ? level.m_7654_() : null);
    }

    // ---------------------------------------------------------------- tracking
    public void m_6452_(ServerPlayer player) {}
    public void m_6457_(ServerPlayer player) {}

    // ---------------------------------------------------------------- synched data and saving
    protected void m_8097_() {}
    public SynchedEntityData m_20088_() { return f_19804_; }
    public void m_7350_(net.minecraft.network.syncher.EntityDataAccessor<?> key) {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}

    /**
     * Writes its own flat keys, unlike Minecraft's Pos, Motion and Rotation lists, int-array UUID,
     * Tags list and JSON custom name, so the game's saved entities don't load here and these saves
     * don't load in the game.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        ListTag pos = new ListTag();
        tag.m_128347_("PosX", m_20185_()); tag.m_128347_("PosY", m_20186_()); tag.m_128347_("PosZ", m_20189_());
        tag.m_128347_("MotionX", deltaMovement.f_82479_); tag.m_128347_("MotionY", deltaMovement.f_82480_); tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("YRot", yRot); tag.m_128350_("XRot", xRot);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128405_("PortalCooldown", portalCooldown);
        tag.m_128359_("UUID", f_19820_.toString());
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        if (noGravity) tag.m_128379_("NoGravity", true);
        if (glowing) tag.m_128379_("Glowing", true);
        if (silent) tag.m_128379_("Silent", true);
        if (!tags.isEmpty()) {
            CompoundTag t = new CompoundTag();
            int i = 0;
            for (String s : tags) t.m_128359_("T" + i++, s);
            t.m_128405_("N", i);
            tag.m_128365_("TagSet", t);
        }
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData);
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        f_19854_ = m_20185_(); f_19855_ = m_20186_(); f_19856_ = m_20189_();
        deltaMovement = new Vec3(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        m_146922_(tag.m_128457_("YRot")); m_146926_(tag.m_128457_("XRot"));
        f_19859_ = yRot; f_19860_ = xRot;
        f_19789_ = tag.m_128457_("FallDistance");
        remainingFireTicks = tag.m_128451_("Fire");
        onGround = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        portalCooldown = tag.m_128451_("PortalCooldown");
        if (tag.m_128441_("UUID")) f_19820_ = UUID.fromString(tag.m_128461_("UUID"));
        // The name is kept as plain text and read back as a literal component, so any styling is
        // lost; Minecraft stores it as JSON.
        if (tag.m_128441_("CustomName")) customName = Component.m_237113_(tag.m_128461_("CustomName"));
        noGravity = tag.m_128471_("NoGravity");
        glowing = tag.m_128471_("Glowing");
        silent = tag.m_128471_("Silent");
        if (tag.m_128441_("TagSet")) {
            CompoundTag t = tag.m_128469_("TagSet");
            tags.clear();
            for (int i = 0, n = t.m_128451_("N"); i < n; i++) tags.add(t.m_128461_("T" + i));
        }
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
        m_7378_(tag);
    }

    /** Copies another entity's saved state into this one (used when it changes dimension). */
    public void m_20361_(Entity from) {
        CompoundTag tag = from.m_20240_(new CompoundTag());
        tag.m_128473_("Dimension");
        m_20258_(tag);
        this.portalCooldown = from.portalCooldown;
    }

    // ---------------------------------------------------------------- dimensions
    public void m_20091_() { this.portalCooldown = m_6045_(); }
    public int m_6045_() { return 300; }
    public boolean m_20092_() { return portalCooldown > 0; }
    public boolean m_6072_() { return true; }

    @Nullable
    public Entity changeDimension(ServerLevel dest, ITeleporter teleporter) {
        // Posts no Forge dimension-travel event, which in Forge can cancel the move, and adds the
        // copy with addFreshEntity rather than Minecraft's addDuringTeleport.
        if (!(level instanceof ServerLevel from) || m_213877_()) return null;
        PortalInfo info = teleporter.getPortalInfo(this, dest, this::findDimensionEntryPoint);
        if (info == null) return null;
        Entity moved = teleporter.placeEntity(this, from, dest, yRot, reposition -> {
            Entity copy = this.m_6095_().m_20615_(dest);
            if (copy == null) return null;
            copy.m_20361_(this);
            copy.m_7678_(info.f_77676_.f_82479_, info.f_77676_.f_82480_, info.f_77676_.f_82481_, info.f_77678_, copy.m_146909_());
            copy.m_20256_(info.f_77677_);
            dest.m_7967_(copy);
            return copy;
        });
        this.m_142687_(RemovalReason.CHANGED_DIMENSION);
        return moved;
    }

    @Nullable
    protected PortalInfo findDimensionEntryPoint(ServerLevel dest) {
        // Always keeps the current position, motion and rotation; Minecraft's version places the
        // entity at the End platform, a nether-portal exit or scaled coordinates and can return
        // null.
        return new PortalInfo(position, deltaMovement, yRot, xRot);
    }

    // ---------------------------------------------------------------- misc
    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + ", " + m_20185_() + ", " + m_20186_() + ", " + m_20189_() + "]";
    }
}
