package com.umeng.pro

/**
 * Declares no members; implementing it requires no methods.
 */
interface PlaceholderInterface
