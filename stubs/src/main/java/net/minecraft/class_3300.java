// Stand-in for Minecraft: ResourceManager.
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

public interface class_3300 {
    /** getResource. */
    Optional<class_3298> method_14486(class_2960 id);

    /** findResources: every id under {@code startingPath} in any namespace that the filter accepts. */
    Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate);
}
