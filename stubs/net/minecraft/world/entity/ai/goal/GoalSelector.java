// Stand-in for Minecraft's GoalSelector: only what Jalvabex calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class GoalSelector {
    private static final class Wrapped {
        final int priority; final Goal goal; boolean running;
        Wrapped(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }

    private final List<Wrapped> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        int i = 0;
        while (i < goals.size() && goals.get(i).priority <= priority) i++;
        goals.add(i, new Wrapped(priority, goal));
    }

    public void m_25373_() {
        EnumSet<Goal.Flag> locked = EnumSet.noneOf(Goal.Flag.class);
        for (Wrapped w : new ArrayList<>(goals)) {
            if (!w.running) continue;
            if (!w.goal.m_8045_()) { w.running = false; w.goal.m_8041_(); }
            else locked.addAll(w.goal.m_7684_());
        }
        for (Wrapped w : new ArrayList<>(goals)) {
            if (w.running) continue;
            boolean free = true;
            for (Goal.Flag f : w.goal.m_7684_()) if (locked.contains(f)) free = false;
            if (free && w.goal.m_8036_()) { w.running = true; w.goal.m_8056_(); locked.addAll(w.goal.m_7684_()); }
        }
        for (Wrapped w : new ArrayList<>(goals)) if (w.running) w.goal.m_8037_();
    }
}
