// Stand-in for DataFixerUpper (com.mojang.serialization.codecs): RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * One field of a record (its MapCodec; the getter is only for the unused encode side), or, once
 * {@code apply} has been called, the whole record. Usage:
 * {@code RecordCodecBuilder.create(i -> i.group(c.fieldOf("a").forGetter(R::a), ...).apply(i, R::new))}.
 * The record codec decodes every field and fails with all field errors joined by "; " if any fails.
 */
@SuppressWarnings("unchecked")
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;

    private RecordCodecBuilder(MapCodec<F> codec) {
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return record.codec.codec();
    }

    public static final class Instance<O> {
        private Instance() {}

        /** The record's fields in constructor order; {@code apply} takes the constructor. */
        public Product<O> group(RecordCodecBuilder<O, ?>... fields) {
            return new Product<>(List.of(fields));
        }
    }

    public static final class Product<O> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        private Product(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        private RecordCodecBuilder<O, O> build(int arity, Function<Object[], O> constructor) {
            // A field count that differs from the constructor's arity only fails here, when the
            // codec is built; DataFixerUpper's typed group and apply make such a mismatch a
            // compile error.
            if (arity != fields.size()) throw new IllegalArgumentException(fields.size() + " fields for " + arity + " arguments");
            return new RecordCodecBuilder<>(map -> {
                List<DataResult<?>> results = new ArrayList<>();
                for (RecordCodecBuilder<O, ?> field : fields) results.add(field.codec.decode(map));
                return DataResult.<Object>collect(results).map(values -> constructor.apply(values.toArray()));
            });
        }

        /**
         * Only three-, four-, six- and fifteen-field records have an apply in this stub, whereas
         * DataFixerUpper offers every arity from one to sixteen.
         */
        public <T1, T2, T3> RecordCodecBuilder<O, O> apply(Instance<O> i, Function3<T1, T2, T3, O> f) {
            return build(3, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2]));
        }

        public <T1, T2, T3, T4> RecordCodecBuilder<O, O> apply(Instance<O> i, Function4<T1, T2, T3, T4, O> f) {
            return build(4, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]));
        }

        public <T1, T2, T3, T4, T5, T6> RecordCodecBuilder<O, O> apply(Instance<O> i, Function6<T1, T2, T3, T4, T5, T6, O> f) {
            return build(6, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5]));
        }

        public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15> RecordCodecBuilder<O, O> apply(
                Instance<O> i, Function15<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, O> f) {
            return build(15, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6],
                    (T8) v[7], (T9) v[8], (T10) v[9], (T11) v[10], (T12) v[11], (T13) v[12], (T14) v[13], (T15) v[14]));
        }
    }

    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }

    public interface Function4<T1, T2, T3, T4, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4);
    }

    public interface Function6<T1, T2, T3, T4, T5, T6, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);
    }

    public interface Function15<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9, T10 t10, T11 t11, T12 t12, T13 t13,
                T14 t14, T15 t15);
    }
}
