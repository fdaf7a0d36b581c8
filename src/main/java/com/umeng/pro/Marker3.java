/*
 * Declares no methods, so implementing it tags a type without adding any behavior.
 */
package com.umeng.pro;

public interface Marker3 {
}
