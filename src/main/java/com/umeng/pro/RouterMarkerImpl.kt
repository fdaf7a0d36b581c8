package com.umeng.pro

import cn.seldenor.librouter.RouterMarker

/**
 * Implements the router marker with no members of its own.
 */
class RouterMarkerImpl : RouterMarker
