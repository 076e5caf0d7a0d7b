// Stand-in for Minecraft: SpawnGroup.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public enum class_1311 {
    field_6302("monster"),
    field_6294("creature"),
    field_6303("ambient"),
    field_30092("axolotls"),
    field_34447("underground_water_creature"),
    field_6300("water_creature"),
    field_24460("water_ambient"),
    field_17715("misc");

    public static final Codec<class_1311> field_24655 = Codec.STRING.flatXmap(name -> {
        for (class_1311 group : values()) {
            if (group.name.equals(name)) return DataResult.success(group);
        }
        return DataResult.error(() -> "Unknown spawn group: " + name);
    }, group -> DataResult.success(group.name));

    /**
     * Only a name here; the game's groups also hold spawn caps and flags.
     */
    private final String name;

    class_1311(String name) {
        this.name = name;
    }

    public String method_15434() {
        return name;
    }
}
