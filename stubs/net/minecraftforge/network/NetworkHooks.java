// Stand-in for Forge's NetworkHooks: only what Jalvabex calls.
package net.minecraftforge.network;

import java.util.Optional;
import java.util.function.Supplier;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHooks {
    private static int containerCounter;
    private static SimpleChannel play;

    /** Forge's own play channel, which carries OpenContainer to the client; the launcher makes it before it connects the channels. */
    public static void init() {
        play = NetworkRegistry.newSimpleChannel(new ResourceLocation("fml", "play"), () -> "FML3", v -> true, v -> true);
        play.registerMessage(0, OpenContainer.class, OpenContainer::encode, OpenContainer::decode, OpenContainer::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    /** Opens the provider's menu for the player on the server and sends the client the message that opens its screen.
     *  The block position Forge writes as extra data is not sent: the mod's menu factory ignores it. */
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = containerSupplier.m_7208_(containerCounter, player.m_150109_(), player);
        if (menu == null) return;
        play.send(PacketDistributor.PLAYER.with(() -> player), new OpenContainer(menu.m_6772_(), containerCounter, containerSupplier.m_5446_()));
        player.f_36096_ = menu;
    }

    /** The client builds the menu from its type and opens the screen registered for that type; the title travels as its text. */
    record OpenContainer(MenuType<?> type, int windowId, Component title) {
        @SuppressWarnings("unchecked")
        private static Registry<MenuType<?>> menus() { return (Registry<MenuType<?>>) BuiltInRegistries.f_257047_.m_7745_(Registries.f_256798_.m_135782_()); }

        static void encode(OpenContainer m, FriendlyByteBuf buf) {
            buf.m_130072_(menus().m_7981_(m.type).toString(), 32767);
            buf.m_130130_(m.windowId);
            buf.m_130072_(m.title.getString(), 32767);
        }

        static OpenContainer decode(FriendlyByteBuf buf) {
            return new OpenContainer(menus().m_7745_(new ResourceLocation(buf.m_130136_(32767))), buf.m_130242_(), Component.m_237113_(buf.m_130136_(32767)));
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        static void handle(OpenContainer m, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                Minecraft mc = Minecraft.m_91087_();
                MenuScreens.ScreenConstructor factory = MenuScreens.m_96199_(m.type);
                if (factory == null || !(m.type instanceof IForgeMenuType<?> forge)) return;
                AbstractContainerMenu menu = forge.create(m.windowId, mc.f_91074_.m_150109_(), new FriendlyByteBuf(Unpooled.buffer()));
                mc.f_91074_.f_36096_ = menu;
                mc.m_91152_(factory.m_96214_(menu, mc.f_91074_.m_150109_(), m.title));
            });
            ctx.get().setPacketHandled(true);
        }
    }
}
