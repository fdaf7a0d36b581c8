/*
 * Empty marker interface; it declares no methods or constants.
 */
package com.umeng.pro;

public interface ResultMarker {
}
