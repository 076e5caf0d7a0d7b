// Stand-in for Minecraft: ItemGroup.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final List<Supplier<? extends class_1792>> entries = new ArrayList<>();

    /** Adds an item, resolved when the tab is shown. */
    public void add(Supplier<? extends class_1792> item) {
        entries.add(item);
    }

    public List<class_1792> items() {
        return entries.stream().<class_1792>map(Supplier::get).toList();
    }
}
