/*
 * Empty internal class that has no members.
 */
package com.umeng.pro

internal class ReservedHolder
