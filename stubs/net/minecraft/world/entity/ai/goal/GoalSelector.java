// Stand-in for Minecraft's GoalSelector: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Runs goals by priority: a goal starts when its flags are free, or held by a lower-priority goal it then stops. */
public class GoalSelector {
    private static final class Wrapped {
        final int priority; final Goal goal; boolean running;
        Wrapped(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }

    private final List<Wrapped> goals = new ArrayList<>();
    private final Map<Goal.Flag, Wrapped> holders = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        int i = 0;
        while (i < goals.size() && goals.get(i).priority <= priority) i++;
        goals.add(i, new Wrapped(priority, goal));
    }

    public void m_25373_() {
        for (Wrapped w : new ArrayList<>(goals))
            if (w.running && !w.goal.m_8045_()) stop(w);
        for (Wrapped w : new ArrayList<>(goals)) {
            if (w.running || !free(w) || !w.goal.m_8036_()) continue;
            for (Goal.Flag f : w.goal.m_7684_()) {
                Wrapped held = holders.get(f);
                if (held != null) stop(held);
                holders.put(f, w);
            }
            w.running = true;
            w.goal.m_8056_();
        }
        for (Wrapped w : new ArrayList<>(goals)) if (w.running) w.goal.m_8037_();
    }

    private boolean free(Wrapped w) {
        for (Goal.Flag f : w.goal.m_7684_()) {
            Wrapped held = holders.get(f);
            // A lower-priority holder always yields here; Minecraft's also lets a running goal
            // refuse interruption.
            if (held != null && held.priority <= w.priority) return false;
        }
        return true;
    }

    private void stop(Wrapped w) {
        w.running = false;
        w.goal.m_8041_();
        holders.values().removeIf(h -> h == w);
    }
}
