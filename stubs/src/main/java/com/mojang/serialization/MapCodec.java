// Stand-in for DataFixerUpper (com.mojang.serialization): MapCodec.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

@FunctionalInterface
public interface MapCodec<A> {
    DataResult<A> decode(JsonObject input);

    /** A codec reading this map codec from an object; any other input fails. */
    default Codec<A> codec() {
        return in -> in.isJsonObject() ? decode(in.getAsJsonObject()) : DataResult.error(() -> "Not a JSON object: " + in);
    }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }
}
