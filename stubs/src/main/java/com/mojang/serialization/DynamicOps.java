// Stand-in for DataFixerUpper (com.mojang.serialization): DynamicOps.
package com.mojang.serialization;

/** Only JSON is read here ({@link JsonOps}); the codecs decode Gson trees directly. */
public interface DynamicOps<T> {}
