// Stand-in for DataFixerUpper (com.mojang.serialization): DynamicOps, names the data format a codec reads.
package com.mojang.serialization;

/** Only JSON is read here ({@link JsonOps}); the codecs decode Gson trees directly. */
public interface DynamicOps<T> {}
