/*
 * Empty internal subclass of HelperBase that adds no members.
 */
package com.umeng.pro

internal class HelperImpl : HelperBase()
