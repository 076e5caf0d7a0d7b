// Stand-in for Minecraft: DefaultAttributeContainer and its Builder.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5132 {
    private final Map<class_1320, Double> values;

    private class_5132(Map<class_1320, Double> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** getValue: throws for an attribute the container lacks, as the game does. */
    public double method_26864(class_1320 attribute) {
        Double v = values.get(attribute);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return v;
    }

    public Map<class_1320, Double> values() {
        return values;
    }

    public static final class class_5133 {
        private final Map<class_1320, Double> values = new LinkedHashMap<>();

        /** add(attribute): its default value. */
        public class_5133 method_26867(class_1320 attribute) {
            return method_26868(attribute, attribute.fallback());
        }

        /** add(attribute, value): replaces an earlier value. */
        public class_5133 method_26868(class_1320 attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 method_26866() {
            return new class_5132(values);
        }
    }
}
