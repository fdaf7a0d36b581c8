/*
 * Static helpers that forward map capacity and map building to MapCapacityKt and MapBuildersKt,
 * returning their results unchanged.
 */
package com.umeng.pro;

import java.util.Map;

public final class MapsKt extends MapsJVMKt {

    public static int mapCapacity(int expectedSize) {
        return MapCapacityKt.mapCapacity(expectedSize);
    }

    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair2<? extends K, ? extends V>> receiver$0) {
        return MapBuildersKt.toMap(receiver$0);
    }

    public static <K, V> Map<K, V> mapOf(Pair2<? extends K, ? extends V>... pairs) {
        return MapBuildersKt.mapOf(pairs);
    }
}
