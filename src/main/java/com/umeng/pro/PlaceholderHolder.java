/*
 * Declares an empty final class that has no fields or methods.
 */
package com.umeng.pro;

public final class PlaceholderHolder {}
