/*
 * Replaces the normal first-person hand rendering whenever the local player holds a GunItem. The
 * event handler cancels the hand event and draws only on the main-hand pass, calling render.
 * render reads interpolated values from the shared GunAnim singleton and the per-type GunRig, then
 * builds one matrix for the gun's pose. It moves the model's bones, draws the gun, and passes hand
 * points through that same matrix to stretch skin-textured arm boxes out from fixed shoulder
 * points. It then draws the muzzle flash. Baked arm parts are cached in static fields until
 * clearCache, and each render writes LAST_MUZZLE for muzzleWorld to read.
 */
package com.jalvabex.client.gun;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.jalvabex.Jalvabex;
import com.jalvabex.client.model.RiftModel;
import com.jalvabex.entity.projectile.EnergyBolt;
import com.jalvabex.item.GunItem;
import com.jalvabex.item.GunType;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = "jalvabex", value = Dist.CLIENT)
public final class FirstPersonGun {

    /**
     * Two arm layers, one per skin width; render and drawArm pick one by the player's skin model
     * string.
     */
    public static final ModelLayerLocation ARMS_WIDE = new ModelLayerLocation(Jalvabex.id("fp_arms_wide"), "main");
    public static final ModelLayerLocation ARMS_SLIM = new ModelLayerLocation(Jalvabex.id("fp_arms_slim"), "main");

    private static final ResourceLocation FLASH = Jalvabex.id("textures/entity/muzzle_flash.png");

    /**
     * Shoulder anchors in camera space for hip fire; render blends them toward narrower aim
     * positions as aim rises.
     */
    private static final Vector3f SHOULDER_R = new Vector3f(0.36f, -0.66f, 0.32f);
    private static final Vector3f SHOULDER_L = new Vector3f(-0.30f, -0.70f, 0.30f);

    private FirstPersonGun() {}

    /**
     * All four boxes share the same geometry: 12 pixels long, 4 deep, and 4 wide (3 when slim),
     * centred on x, so slim gives x = -1.5. Sleeves are inflated by 0.25. The texture offsets
     * place each box on the 64x64 skin layout.
     */
    public static LayerDefinition arms(boolean slim) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        float w = slim ? 3f : 4f, x = -w / 2f;
        root.m_171599_("right_arm",
                CubeListBuilder.m_171558_().m_171514_(40, 16).m_171481_(x, 0, -2, w, 12, 4),
                PartPose.f_171404_);
        root.m_171599_("right_sleeve",
                CubeListBuilder.m_171558_().m_171514_(40, 32).m_171488_(x, 0, -2, w, 12, 4, new CubeDeformation(0.25f)),
                PartPose.f_171404_);
        root.m_171599_("left_arm",
                CubeListBuilder.m_171558_().m_171514_(32, 48).m_171481_(x, 0, -2, w, 12, 4),
                PartPose.f_171404_);
        root.m_171599_("left_sleeve",
                CubeListBuilder.m_171558_().m_171514_(48, 48).m_171488_(x, 0, -2, w, 12, 4, new CubeDeformation(0.25f)),
                PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /**
     * Lazily baked arm parts, null until the first render or drawArm call that needs them.
     */
    private static ModelPart wide, slim;

    /**
     * Dropping both references makes the next lookup bake the parts again from the registered
     * layers.
     */
    public static void clearCache() {
        wide = null;
        slim = null;
    }

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent e) {
        // Without a player, or with a non-gun in the main hand, the event stays uncancelled and
        // vanilla hands draw as usual.
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        if (p == null) return;
        ItemStack main = p.m_21205_();
        if (!(main.m_41720_() instanceof GunItem gun)) return;

        // The event is cancelled before the hand check, so the off-hand pass is suppressed too.
        // Only the main-hand pass draws the gun and both arms.
        e.setCanceled(true);
        if (e.getHand() != InteractionHand.MAIN_HAND) return;

        render(e.getPoseStack(), e.getMultiBufferSource(), e.getPackedLight(), e.getPartialTick(), p, main, gun);
    }

    /**
     * Smoothstep between a and b. For example, smooth(0, 0.15, 0.075) gives t = 0.5, so the result
     * is 0.25 × 2 = 0.5. Inputs below a give 0 and inputs above b give 1.
     */
    private static float smooth(float a, float b, float x) {
        float t = Mth.m_14036_((x - a) / (b - a), 0, 1);
        return t * t * (3 - 2 * t);
    }

    /**
     * Half-sine arch: 0 outside [a, b] and 1 at the midpoint, so bump(0, 4, 2) = sin(π/2) = 1.
     */
    private static float bump(float a, float b, float x) {
        if (x < a || x > b) return 0;
        return Mth.m_14031_((x - a) / (b - a) * 3.1415927f);
    }

    /**
     * JOML's translate and rotate post-multiply, so each later section below moves the gun within
     * the frame left by the earlier ones. Recoil, for instance, acts along the already
     * sprint-tilted barrel.
     */
    static void render(PoseStack pose, MultiBufferSource buffers, int light, float pt,
                       AbstractClientPlayer p, ItemStack stack, GunItem gun) {
        GunAnim anim = GunAnim.I;
        GunRig rig = GunRig.of(gun.type);
        float t = anim.time(pt);

        // Sprint is scaled by (1 - aim), so aiming fades the sprint pose out. The equip term is
        // cubed: at equip progress 0.5, eq = 0.5³ = 0.125, so the gun is nearly raised halfway
        // through.
        float aim = smooth(0, 1, anim.aim(pt));
        float spr = anim.sprint(pt) * (1 - aim);
        float eq = 1 - anim.equip(pt); eq = eq * eq * eq;
        float k = anim.kick(pt);
        float r = anim.reload(pt);
        float ins = anim.inspect(pt);
        float ch = anim.charge(pt);
        float since = anim.sinceShot(pt);

        Matrix4f m = new Matrix4f();

        // Фундамент — рабочая точка оружия.
        Vector3f base = new Vector3f(rig.hip()).lerp(rig.ads(), aim);
        // At full aim, idle sway and walk bob keep only 15% of their amplitude.
        float still = 1 - 0.85f * aim;
        base.y += Mth.m_14031_(t * 0.07f) * 0.006f * still;
        base.x += Mth.m_14089_(t * 0.05f) * 0.004f * still;
        // Speed from the velocity vector is scaled by 6 and capped at 1, so about 0.17 blocks per
        // tick already gives full bob.
        float move = Math.min(1, (float) p.m_20184_().m_165924_() * 6);
        base.x += Mth.m_14031_(p.f_19787_ * 0.6f) * 0.012f * move * still;
        base.y += Math.abs(Mth.m_14089_(p.f_19787_ * 0.6f)) * 0.010f * move * still;
        m.translate(base);

        // Спринт: ствол прижимается к животу, дуло вниз/в бок.
        m.translate(-0.06f * spr, -0.05f * spr, 0.03f * spr);
        m.rotateY(0.6f * spr).rotateX(-0.30f * spr).rotateZ(0.3f * spr);

        // Доставание оружия: снизу, с наклоном.
        m.translate(0, -0.32f * eq, 0.06f * eq);
        m.rotateX(-0.9f * eq);

        // Отдача.
        float jitter = (anim.shots % 2 == 0 ? 1 : -1) * 0.004f * k;
        // The backward push and muzzle lift scale with the rig's kick factor and are halved at
        // full aim.
        m.translate(jitter, 0.012f * k, 0.06f * k * rig.kick() * (1 - 0.5f * aim));
        m.rotateX(0.09f * k * rig.kick() * (1 - 0.5f * aim));

        // Зарядка — лёгкая дрожь.
        if (ch > 0) {
            // The shake amplitude grows with the square of charge: 0.003 at full charge, 0.00075
            // at half.
            float s = 0.003f * ch * ch;
            m.translate(Mth.m_14031_(t * 9.1f) * s, Mth.m_14089_(t * 7.7f) * s, 0);
        }

        // Перезарядка — наклон оружия и передёргивание в конце.
        if (r >= 0) {
            // The tilt eases in over the first 15% of the reload and out over the last 18%. The
            // rack bump (0.84–0.96) lines up with the third reload click that GunAnim plays at
            // 0.84.
            float tilt = smooth(0, 0.15f, r) * (1 - smooth(0.82f, 1f, r));
            m.translate(-0.03f * tilt, -0.03f * tilt, 0.02f * tilt);
            m.rotateZ(-0.5f * tilt).rotateX(0.2f * tilt);
            float rack = bump(0.84f, 0.96f, r);
            m.translate(0, 0, 0.015f * rack);
        }

        // Осмотр — поворот и «взвешивание» оружия.
        if (ins >= 0) {
            // The inspect pose eases in over the first quarter and out after 78%. Its roll follows
            // a sine, so the gun rocks while it is turned.
            float a = smooth(0, 0.25f, ins) * (1 - smooth(0.78f, 1f, ins));
            m.translate(-0.12f * a, 0.05f * a, 0.04f * a);
            m.rotateY(-1.1f * a).rotateZ(0.45f * a * Mth.m_14031_(ins * 3.1415927f * 1.5f + 0.5f));
        }

        // Модель стоит в координатах пикселей, повёрнутой 180° вокруг Z.
        m.scale(rig.scale());
        m.rotateZ(3.1415927f);

        RiftModel<Entity> model = GunModels.get(rig.model());
        // The bone offsets below are added with +=, so they build on the pose left by this reset.
        GunModels.resetPose(model);

        // — магазин: выезжает и возвращается во время перезарядки —
        Vector3f magOff = new Vector3f();
        if (r >= 0) {
            // The magazine's offset is out × (1 - back). At r = 0.25, out ≈ 0.63 and back = 0,
            // giving 0.63 × magOut. Between 0.33 and 0.52 it is overridden to 1.6 × magOut.
            float out = smooth(0.15f, 0.32f, r);
            float back = smooth(0.52f, 0.74f, r);
            magOff.set(rig.magOut()).mul(out * (1 - back));
            // магазин в руке игрока — прямо у цевья
            if (r > 0.33f && r < 0.52f) magOff.set(rig.magOut()).mul(1.6f);
            if (model.has("mag")) {
                ModelPart mag = model.bone("mag");
                mag.f_104200_ += magOff.x;
                mag.f_104201_ += magOff.y;
                mag.f_104202_ += magOff.z;
            }
        }
        // затвор, затворная рама и помпа едут назад после выстрела и при передёргивании
        float slideKick = bump(0f, 4f, since) + (r >= 0 ? bump(0.84f, 0.96f, r) : 0);
        if (model.has("slide")) model.bone("slide").f_104202_ += 2.0f * slideKick;
        if (model.has("bolt")) model.bone("bolt").f_104202_ += 2.5f * (r >= 0 ? bump(0.84f, 0.96f, r) : 0);
        if (model.has("pump")) model.bone("pump").f_104202_ += 3.0f * (bump(4f, 11f, since) + (r >= 0 ? bump(0.84f, 0.96f, r) : 0));

        // вращение ядра, видимость прицела
        if (model.has("core")) { model.bone("core").f_104204_ = t * 0.12f; model.bone("core").f_104203_ = t * 0.07f; }
        // The sight bone is hidden once aim reaches 0.85.
        if (model.has("sight")) model.bone("sight").f_104207_ = aim < 0.85f;

        // Base glow is 0.75 ± 0.15, plus up to 0.6 from charge, plus a flash term that fades over
        // 3 ticks: 0.33 at one tick after a shot. The draw call caps the total at 1.6.
        float glow = 0.75f + 0.15f * Mth.m_14031_(t * 0.25f) + 0.6f * ch
                   + (since < 3 ? 0.5f * (1 - since / 3) : 0);

        pose.m_85836_();
        pose.m_252931_(m);
        GunModels.draw(model, rig.model(), pose, buffers, light, Math.min(1.6f, glow));
        pose.m_85849_();

        // Hand points are transformed by m alone, not by the pose, so they are in the same space
        // that arm() later translates the pose into.
        Vector3f rHand = m.transformPosition(new Vector3f(rig.rightHand()).div(16f), new Vector3f());
        Vector3f leftPx = new Vector3f(rig.leftHand());

        // левая рука ведёт магазин от горловины к цевью
        if (r >= 0) {
            // The left hand moves toward the magazine between reload progress 0.08 and 0.20, and
            // back between 0.76 and 0.90. The target includes magOff, so the hand travels with the
            // magazine.
            float w = smooth(0.08f, 0.20f, r) * (1 - smooth(0.76f, 0.90f, r));
            // вставка у цевья / рукоятки — туда, куда уезжает старый
            Vector3f atMag = new Vector3f(rig.rightHand()).add(1.5f, 4f, 2f).add(magOff);
            leftPx.lerp(atMag, w);
        }
        // div works in place on leftPx, which is a fresh copy of the rig's point.
        Vector3f lHand = m.transformPosition(leftPx.div(16f), new Vector3f());

        // Slim skins get the 3-pixel-wide layer. The first use of each width bakes it and stores
        // it in the cache.
        boolean slim = "slim".equals(p.m_108564_());
        ModelPart arms = slim
                ? (FirstPersonGun.slim != null ? FirstPersonGun.slim
                        : (FirstPersonGun.slim = Minecraft.m_91087_().m_167973_().m_171103_(ARMS_SLIM)))
                : (wide != null ? wide
                        : (wide = Minecraft.m_91087_().m_167973_().m_171103_(ARMS_WIDE)));
        ResourceLocation skin = p.m_108560_();

        // When aiming, the shoulders move toward the centre, so the arms converge on the sighted
        // gun.
        Vector3f shR = new Vector3f(SHOULDER_R).lerp(new Vector3f(0.18f, -0.62f, 0.32f), aim);
        Vector3f shL = new Vector3f(SHOULDER_L).lerp(new Vector3f(-0.22f, -0.62f, 0.30f), aim);

        float thick = rig.scale() * 1.25f;
        arm(pose, buffers, light, skin, arms.m_171324_("right_arm"), arms.m_171324_("right_sleeve"), rHand, shR, thick);
        arm(pose, buffers, light, skin, arms.m_171324_("left_arm"), arms.m_171324_("left_sleeve"), lHand, shL, thick);

        // дульный огонь
        m.transformPosition(new Vector3f(rig.muzzle()).div(16f), LAST_MUZZLE);
        // The flash lasts for shots younger than 1.8 ticks, or younger than 3 ticks for the rail
        // cannon.
        if ((since < 1.8f && gun.type != GunType.RAIL_CANNON)
                || (gun.type == GunType.RAIL_CANNON && since < 3f)) {
            Vector3f muzzle = m.transformPosition(new Vector3f(rig.muzzle()).div(16f), new Vector3f());
            int c = gun.type.kind == EnergyBolt.Kind.PLASMA || gun.type == GunType.RAIL_CANNON
                    ? 0x7FF6FF : gun.type.kind.color;
            // Base size is 0.16 for the scatter blaster and rail cannon, otherwise 0.10. It
            // shrinks linearly over 3 ticks and cycles 0%, 15% and 30% larger with shots % 3.
            float size = (gun.type == GunType.SCATTER_BLASTER || gun.type == GunType.RAIL_CANNON ? 0.16f : 0.10f)
                    * (1 - since / 3f) * (1 + 0.3f * (anim.shots % 3) / 2f);
            // The spin angle grows by 1.7 radians per shot, so consecutive flashes are drawn
            // rotated.
            flash(pose, buffers, muzzle, size, c, anim.shots * 1.7f);
        }
    }

    /** Последняя позиция дула в пространстве камеры; обновляется при каждом рендере оружия. */
    public static final Vector3f LAST_MUZZLE = new Vector3f(0.15f, -0.1f, -0.9f);

    /**
     * Camera pitch and yaw+180 degrees are converted to radians and combined into a rotation. Its
     * conjugate turns the camera-space LAST_MUZZLE into a world offset, which is added to the
     * camera position. Before the first gun render, the field's initial value is used.
     */
    public static Vec3 muzzleWorld(Camera cam) {
        // Рендер идёт в системе камеры; в мир переводим конъюгатом поворота камеры.
        Quaternionf q = new Quaternionf()
                .rotateX(cam.m_90589_() * 0.017453292f)
                .rotateY((cam.m_90590_() + 180f) * 0.017453292f);
        Vector3f w = q.conjugate().transform(new Vector3f(LAST_MUZZLE));
        return cam.m_90583_().m_82520_(w.x, w.y, w.z);
    }

    /** Рисует правую или левую руку игрока от плеча к ладони. */
    public static void drawArm(PoseStack pose, MultiBufferSource buffers, int light,
                               AbstractClientPlayer p,
                               boolean right, Vector3f hand, Vector3f shoulder, float thick) {
        // This is the same cache lookup as in render, so the two share one baked instance per
        // width. The side flag selects parts by the "right_" or "left_" name prefix.
        boolean slim = "slim".equals(p.m_108564_());
        ModelPart arms = slim
                ? (FirstPersonGun.slim != null ? FirstPersonGun.slim
                        : (FirstPersonGun.slim = Minecraft.m_91087_().m_167973_().m_171103_(ARMS_SLIM)))
                : (wide != null ? wide
                        : (wide = Minecraft.m_91087_().m_167973_().m_171103_(ARMS_WIDE)));
        String side = right ? "right" : "left";
        arm(pose, buffers, light, p.m_108560_(),
                arms.m_171324_(side + "_arm"), arms.m_171324_(side + "_sleeve"), hand, shoulder, thick);
    }

    /** Рука-кубоид, ориентированная от плеча к ладони: кость растягиваем по длине руки. */
    private static void arm(PoseStack pose, MultiBufferSource buffers, int light, ResourceLocation skin,
                            ModelPart arm, ModelPart sleeve, Vector3f hand, Vector3f shoulder, float thick) {
        // The box is aimed from the shoulder to the hand, and its length gets 0.05 extra. After
        // the length scale, the -0.65625 shift puts the 10.5-pixel mark of the 12-pixel box on the
        // hand, so the last 1.5 pixels reach slightly past it.
        Vector3f d = new Vector3f(hand).sub(shoulder);
        float len = d.length() + 0.05f;
        d.normalize();
        pose.m_85836_();
        pose.m_252880_(hand.x, hand.y, hand.z);
        pose.m_252781_(new Quaternionf().rotationTo(new Vector3f(0, 1, 0), d));
        pose.m_85841_(thick, len / 0.65625f, thick);
        pose.m_252880_(0, -0.65625f, 0);
        arm.m_233569_();
        sleeve.m_233569_();
        arm.m_104301_(pose, buffers.m_6299_(RenderType.m_110446_(skin)), light, OverlayTexture.f_118083_);
        sleeve.m_104301_(pose, buffers.m_6299_(RenderType.m_110473_(skin)), light, OverlayTexture.f_118083_);
        pose.m_85849_();
    }

    /**
     * Two quads are drawn at the same point: first a tinted one at full size, then a white one at
     * 45% size.
     */
    private static void flash(PoseStack pose, MultiBufferSource buffers, Vector3f at, float size, int color, float spin) {
        pose.m_85836_();
        pose.m_252880_(at.x, at.y, at.z);
        pose.m_252781_(new Quaternionf().rotationZ(spin));
        Matrix4f matrix = pose.m_85850_().m_252922_();
        Matrix3f normal = pose.m_85850_().m_252943_();
        VertexConsumer vc = buffers.m_6299_(RenderType.m_110488_(FLASH));
        // Unpacks the 0xRRGGBB colour into separate 0–255 channels for the tinted pass.
        int r = color >> 16 & 0xFF, g = color >> 8 & 0xFF, b = color & 0xFF;
        for (int pass = 0; pass < 2; pass++) {
            float s = pass == 0 ? size : size * 0.45f;
            int cr = pass == 0 ? r : 255, cg = pass == 0 ? g : 255, cb = pass == 0 ? b : 255;
            vc.m_252986_(matrix, -s, -s, 0).m_6122_(cr, cg, cb, 255).m_7421_(0, 1)
                    .m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normal, 0, 0, 1).m_5752_();
            vc.m_252986_(matrix, s, -s, 0).m_6122_(cr, cg, cb, 255).m_7421_(1, 1)
                    .m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normal, 0, 0, 1).m_5752_();
            vc.m_252986_(matrix, s, s, 0).m_6122_(cr, cg, cb, 255).m_7421_(1, 0)
                    .m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normal, 0, 0, 1).m_5752_();
            vc.m_252986_(matrix, -s, s, 0).m_6122_(cr, cg, cb, 255).m_7421_(0, 0)
                    .m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normal, 0, 0, 1).m_5752_();
        }
        pose.m_85849_();
    }
}
