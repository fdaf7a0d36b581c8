package com.umeng.pro

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface MarkerInterface
