/*
 * Declares a factory method that returns an object of the type parameter.
 */
package com.umeng.pro;

public interface HolderProvider<Holder> {
    Holder createHolder();
}
