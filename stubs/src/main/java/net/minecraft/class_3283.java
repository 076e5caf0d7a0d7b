// Stand-in for Minecraft: ResourcePackManager.
package net.minecraft;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_3283 {
    private final Set<class_3285> field_14227;
    private Map<String, class_3288> profiles = Map.of();
    private List<class_3288> enabled = List.of();

    public class_3283(class_3285... providers) {
        this.field_14227 = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(providers)));
    }

    /** scanPacks: asks every provider for its packs; a later pack with an id already seen is ignored. */
    public void method_14445() {
        Map<String, class_3288> found = new LinkedHashMap<>();
        for (class_3285 provider : field_14227) {
            provider.method_14453(p -> found.putIfAbsent(p.method_14463(), p));
        }
        profiles = found;
    }

    /** getProfiles. */
    public Collection<class_3288> method_14441() {
        return profiles.values();
    }

    /** setEnabledProfiles: the named packs, bottom-positioned ones first. */
    public void method_14447(Collection<String> ids) {
        enabled = profiles.values().stream().filter(p -> ids.contains(p.method_14463()))
                .sorted(Comparator.comparing(p -> p.position().defaultPosition())).toList();
    }

    /** getEnabledProfiles: lowest priority first. */
    public List<class_3288> method_14444() {
        return enabled;
    }

    /** createResourcePacks. */
    public List<class_3262> method_29211() {
        return enabled.stream().map(class_3288::method_14458).toList();
    }
}
