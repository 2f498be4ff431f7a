// Stand-in for Minecraft's ItemCooldowns: only what Jalvabex calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean m_41519_(Item item) { return m_41521_(item, 0.0F) > 0.0F; }
    public float m_41521_(Item item, float partialTick) {
        int[] c = cooldowns.get(item);
        if (c == null) return 0.0F;
        float total = c[1] - c[0], left = c[1] - (tickCount + partialTick);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }
    public void m_41518_() {
        tickCount++;
        cooldowns.values().removeIf(c -> c[1] <= tickCount);
    }
    /** The client's cooldowns become these, as the server's cooldown packets carry them. */
    public void syncTo(ItemCooldowns client) {
        client.cooldowns.clear();
        // Times shift to the client's clock: a server cooldown from 100 to 120 at tick 110 becomes
        // 45 to 65 at client tick 55.
        cooldowns.forEach((item, c) -> client.cooldowns.put(item, new int[]{c[0] - tickCount + client.tickCount, c[1] - tickCount + client.tickCount}));
    }
    public void m_41524_(Item item, int ticks) { cooldowns.put(item, new int[]{tickCount, tickCount + ticks}); }
}
