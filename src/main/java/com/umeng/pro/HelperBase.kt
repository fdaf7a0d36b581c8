/*
 * Open, empty internal class; HelperImpl extends it.
 */
package com.umeng.pro

internal open class HelperBase
