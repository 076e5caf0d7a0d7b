// Stand-in for Minecraft: LifecycledResourceManagerImpl.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;

public class class_6861 implements class_3300 {
    private final class_3264 type;
    /** Lowest priority first. */
    private final List<class_3262> packs;

    public class_6861(class_3264 type, List<class_3262> packs) {
        this.type = type;
        this.packs = List.copyOf(packs);
    }

    @Override
    public Optional<class_3298> method_14486(class_2960 id) {
        for (int i = packs.size() - 1; i >= 0; i--) {
            class_3262 pack = packs.get(i);
            var supplier = pack.method_14405(type, id);
            if (supplier != null) return Optional.of(new class_3298(pack, supplier));
        }
        return Optional.empty();
    }

    @Override
    public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
        // Later, higher-priority packs overwrite an id found earlier; unlike the game, pack.mcmeta
        // filter sections are not applied.
        Map<class_2960, class_3298> found = new TreeMap<>();
        for (class_3262 pack : packs) {
            for (String namespace : pack.method_14406(type)) {
                pack.method_14408(type, namespace, startingPath, (id, supplier) -> {
                    if (allowedPathPredicate.test(id)) found.put(id, new class_3298(pack, supplier));
                });
            }
        }
        return found;
    }

    public List<class_3262> packs() {
        return packs;
    }
}
