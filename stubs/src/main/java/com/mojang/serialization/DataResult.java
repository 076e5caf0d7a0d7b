// Stand-in for DataFixerUpper (com.mojang.serialization): DataResult.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

/** Either a success holding a value, or an error holding a lazily built message (no partial value). */
public final class DataResult<R> {
    private final R value;
    private final Supplier<String> message; // null for a success

    private DataResult(R value, Supplier<String> message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message);
    }

    /** Success with every value in order if all succeed, else an error joining every message with "; ". */
    public static <R> DataResult<List<R>> collect(List<? extends DataResult<? extends R>> results) {
        List<R> values = new ArrayList<>();
        List<DataResult<? extends R>> errors = new ArrayList<>();
        for (DataResult<? extends R> r : results) {
            if (r.isSuccess()) values.add(r.value);
            else errors.add(r);
        }
        if (errors.isEmpty()) return success(values);
        return error(() -> errors.stream().map(e -> e.message.get()).collect(Collectors.joining("; ")));
    }

    public boolean isSuccess() {
        return message == null;
    }

    public boolean isError() {
        return message != null;
    }

    public Optional<R> result() {
        return isSuccess() ? Optional.ofNullable(value) : Optional.empty();
    }

    /** The error message, or empty on success. */
    public Optional<String> error() {
        return isError() ? Optional.of(message.get()) : Optional.empty();
    }

    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (isError()) onError.accept(message.get());
        return result();
    }

    public <R2> DataResult<R2> map(Function<? super R, ? extends R2> f) {
        return isSuccess() ? success(f.apply(value)) : error(message);
    }

    public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> f) {
        return isSuccess() ? f.apply(value) : error(message);
    }

    public DataResult<R> mapError(UnaryOperator<String> f) {
        Supplier<String> m = message;
        return isSuccess() ? this : error(() -> f.apply(m.get()));
    }
}
