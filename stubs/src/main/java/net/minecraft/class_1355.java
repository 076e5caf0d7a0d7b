// Stand-in for Minecraft: GoalSelector.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    public record Prioritized(int priority, class_1352 goal) {}

    private final List<Prioritized> goals = new ArrayList<>();

    /** add(priority, goal). */
    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Prioritized(priority, goal));
        // Sorted by priority; the game's selector keeps insertion order.
        goals.sort(Comparator.comparingInt(Prioritized::priority));
    }

    /** getGoals. */
    public List<Prioritized> method_35115() {
        return List.copyOf(goals);
    }
}
