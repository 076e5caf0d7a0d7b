// Stand-in for DataFixerUpper (com.mojang.serialization): Codec.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Either;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

@FunctionalInterface
public interface Codec<A> {
    DataResult<A> decode(JsonElement input);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        // The ops argument is ignored and the input is cast to a Gson JsonElement, so only JsonOps
        // input works here, while DataFixerUpper's parse reads through whatever DynamicOps is
        // passed.
        return decode((JsonElement) input);
    }

    private static <A> Codec<A> primitive(String kind, Predicate<JsonPrimitive> is, Function<JsonPrimitive, A> get) {
        return in -> in instanceof JsonPrimitive p && is.test(p) ? DataResult.success(get.apply(p))
                : DataResult.error(() -> "Not a " + kind + ": " + in);
    }

    Codec<Boolean> BOOL = primitive("boolean", JsonPrimitive::isBoolean, JsonPrimitive::getAsBoolean);
    Codec<String> STRING = primitive("string", JsonPrimitive::isString, JsonPrimitive::getAsString);
    Codec<Double> DOUBLE = primitive("number", JsonPrimitive::isNumber, JsonPrimitive::getAsDouble);
    Codec<Float> FLOAT = primitive("number", JsonPrimitive::isNumber, JsonPrimitive::getAsFloat);
    /** Rejects numbers with a fractional part or outside the int range. */
    Codec<Integer> INT = primitive("number", JsonPrimitive::isNumber, p -> p.getAsBigDecimal()).flatXmap(n -> {
        // DataFixerUpper's INT takes Number.intValue instead, so 1.5 reads as 1 there; here
        // intValueExact makes 1.5 fail.
        try {
            return DataResult.success(n.intValueExact());
        } catch (ArithmeticException e) {
            return DataResult.error(() -> "Not an int: " + n);
        }
    }, n -> DataResult.success(BigDecimal.valueOf(n)));

    static Codec<Double> doubleRange(double min, double max) {
        return range(DOUBLE, min, max);
    }

    static Codec<Float> floatRange(float min, float max) {
        return range(FLOAT, min, max);
    }

    static Codec<Integer> intRange(int min, int max) {
        return range(INT, min, max);
    }

    private static <N extends Number & Comparable<N>> Codec<N> range(Codec<N> codec, N min, N max) {
        return codec.validate(v -> v.compareTo(min) >= 0 && v.compareTo(max) <= 0 ? DataResult.success(v)
                : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]"));
    }

    /** Tries first, then second. */
    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return in -> {
            DataResult<F> a = first.decode(in);
            if (a.isSuccess()) return a.map(Either::left);
            DataResult<S> b = second.decode(in);
            return b.isSuccess() ? b.map(Either::right) : DataResult.error(() -> "Failed to parse either. First: "
                    + a.error().orElse("") + "; Second: " + b.error().orElse(""));
        };
    }

    /** A JSON object; each key is decoded from its string form through the key codec. */
    @SuppressWarnings("unchecked")
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return in -> {
            if (!in.isJsonObject()) return DataResult.error(() -> "Not a JSON object: " + in);
            List<DataResult<?>> parts = new ArrayList<>();
            in.getAsJsonObject().entrySet().forEach(e -> {
                parts.add(keyCodec.decode(new JsonPrimitive(e.getKey())).mapError(m -> "key " + e.getKey() + ": " + m));
                parts.add(valueCodec.decode(e.getValue()).mapError(m -> e.getKey() + ": " + m));
            });
            return DataResult.<Object>collect(parts).map(kv -> {
                Map<K, V> out = new LinkedHashMap<>();
                for (int i = 0; i < kv.size(); i += 2) out.put((K) kv.get(i), (V) kv.get(i + 1));
                return Collections.unmodifiableMap(out);
            });
        };
    }

    /** A JSON array; element errors are prefixed with their index. */
    default Codec<List<A>> listOf() {
        return in -> {
            if (!in.isJsonArray()) return DataResult.error(() -> "Not a JSON array: " + in);
            List<DataResult<A>> parts = new ArrayList<>();
            for (int i = 0; i < in.getAsJsonArray().size(); i++) {
                int index = i;
                parts.add(decode(in.getAsJsonArray().get(i)).mapError(m -> "[" + index + "]: " + m));
            }
            return DataResult.<A>collect(parts).map(Collections::unmodifiableList);
        };
    }

    /** A required field; its errors are prefixed with "name: ". */
    default MapCodec<A> fieldOf(String name) {
        return map -> map.has(name) && !map.get(name).isJsonNull()
                ? decode(map.get(name)).mapError(m -> name + ": " + m)
                : DataResult.error(() -> "No key " + name + " in " + map);
    }

    /** An optional field: absent (or null) gives empty; present but invalid fails, prefixed with "name: ". */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        MapCodec<A> field = fieldOf(name);
        return map -> map.has(name) && !map.get(name).isJsonNull()
                ? field.decode(map).map(Optional::of) : DataResult.success(Optional.empty());
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        MapCodec<Optional<A>> optional = optionalFieldOf(name);
        return map -> optional.decode(map).map(o -> o.orElse(defaultValue));
    }

    /** Decodes then converts with {@code to}; {@code from} (the encode side) is ignored. */
    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
                                  Function<? super S, ? extends DataResult<? extends A>> from) {
        return in -> decode(in).flatMap(a -> to.apply(a).<S>map(s -> s));
    }

    default Codec<A> validate(Function<? super A, ? extends DataResult<? extends A>> checker) {
        return flatXmap(checker, checker);
    }
}
