package com.prilevik.moblib.registry;

import com.prilevik.moblib.data.MobManifest;
import com.prilevik.moblib.data.MobPacks;
import com.prilevik.moblib.entity.CustomCreature;
import com.prilevik.moblib.entity.CustomMonster;

import dev.architectury.core.item.ArchitecturySpawnEggItem;
import dev.architectury.registry.CreativeTabRegistry;
import dev.architectury.registry.level.entity.EntityAttributeRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1588;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/** Registers a {@link MobManifest}'s entity type + attributes + spawn-egg item with Architectury. */
public final class MobRegistry {
    private MobRegistry() {}

    // Static, so two MobRegistry.register() calls would add the same entity/item to the
    // registries twice — fail fast instead of silently double-registering.
    private static boolean registered = false;

    public static final DeferredRegister<class_1299<?>> ENTITY_TYPES =
            DeferredRegister.create("moblib", class_7924.field_41266);
    public static final DeferredRegister<class_1792> ITEMS =
            DeferredRegister.create("moblib", class_7924.field_41197);

    /**
     * Stays empty until register() runs, so byType returns null for every type before then.
     */
    private static Map<class_2960, MobManifest> manifests = Map.of();

    private static final List<Registered> REGISTERED = new ArrayList<>();
    private static final List<Registered> REGISTERED_VIEW = Collections.unmodifiableList(REGISTERED);

    /** A mob's manifest with its registered entity type and spawn egg. */
    public record Registered(MobManifest manifest,
                             RegistrySupplier<? extends class_1299<? extends class_1308>> type,
                             RegistrySupplier<class_1792> egg) {}

    /** Every registered mob, as an unmodifiable view. */
    public static List<Registered> all() {
        return REGISTERED_VIEW;
    }

    /** The manifest for an entity type, or null if it isn't one of our mobs. */
    @Nullable
    public static MobManifest byType(class_1299<?> type) {
        // Types not registered from a manifest have no entry here and give null.
        class_2960 key = class_7923.field_41177.method_10221(type);
        return manifests.get(key);
    }

    /**
     * Registers every mob's entity type, attributes, and spawn-egg item from {@code packs}.
     * Must be called once, before the registry freeze; a second call throws.
     */
    public static void register(MobPacks packs) {
        if (registered) {
            throw new IllegalStateException("MobRegistry.register() called twice — mobs register once, "
                    + "before the registry freeze, and cannot be re-registered");
        }
        // The flag is set before any registration, so a call that fails partway still cannot be
        // repeated.
        registered = true;

        manifests = packs.mobs();
        for (MobManifest m : manifests.values()) {
            RegistrySupplier<? extends class_1299<? extends class_1308>> type = registerType(m);

            // Attributes are built from the manifest only when the supplier is called.
            EntityAttributeRegistry.register(type, () -> buildAttributes(m));

            // The egg is given the type's supplier rather than the type, since the type is only
            // created when the deferred register runs.
            RegistrySupplier<class_1792> egg = ITEMS.register(m.eggId(),
                    () -> new ArchitecturySpawnEggItem(type,
                            m.eggPrimaryColor(), m.eggSecondaryColor(), new class_1792.class_1793()));

            REGISTERED.add(new Registered(m, type, egg));
        }

        // Each loop pass above only queues suppliers, and these two calls submit them.
        ENTITY_TYPES.register();
        ITEMS.register();

        // Add every spawn egg to the vanilla spawn-egg creative tab.
        for (Registered r : REGISTERED) {
            // REGISTERED holds only this call's mobs, because register runs once.
            CreativeTabRegistry.append(class_7706.field_40205, r.egg());
        }
    }

    /**
     * Builds and registers the entity type for {@code m}: {@link CustomMonster} when the manifest
     * is hostile, {@link CustomCreature} otherwise.
     */
    private static RegistrySupplier<? extends class_1299<? extends class_1308>> registerType(MobManifest m) {
        // Both branches build the type the same way apart from the entity constructor.
        if (m.hostile()) {
            return ENTITY_TYPES.register(m.id(),
                    () -> class_1299.class_1300.method_5903(CustomMonster::new, m.category())
                            .method_17687(m.width(), m.height()).method_27299(8).method_5905(m.id().method_12832()));
        }
        return ENTITY_TYPES.register(m.id(),
                () -> class_1299.class_1300.method_5903(CustomCreature::new, m.category())
                        .method_17687(m.width(), m.height()).method_27299(8).method_5905(m.id().method_12832()));
    }

    /** Builds the attribute set from the manifest's stats. */
    private static class_5132.class_5133 buildAttributes(MobManifest m) {
        // Hostile mobs start from the monster attribute set, others from the plain mob set.
        class_5132.class_5133 b = m.hostile() ? class_1588.method_26918()
                : class_1308.method_26828();
        // Manifest values overwrite the base set's defaults for these attributes.
        b.method_26868(class_5134.field_23716, m.health());
        b.method_26868(class_5134.field_23719, m.movementSpeed());
        b.method_26868(class_5134.field_23721, m.attackDamage());
        b.method_26868(class_5134.field_23717, m.effectiveFollowRange());
        b.method_26868(class_5134.field_23718, m.knockbackResistance());
        // Armor is set only when positive; otherwise the base set's value stays.
        if (m.armor() > 0) {
            b.method_26868(class_5134.field_23724, m.armor());
        }
        return b;
    }
}
