// Stand-in for Forge's Mod: only what Jalvabex calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };

        String modid() default "";

        Bus bus() default Bus.FORGE;

        enum Bus {
            FORGE, MOD;

            /**
             * Here the bus itself; Forge's returns a Supplier.
             */
            public IEventBus bus() {
                return this == FORGE ? net.minecraftforge.common.MinecraftForge.EVENT_BUS
                        : net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus();
            }
        }
    }
}
