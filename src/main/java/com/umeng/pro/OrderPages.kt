/*
 * Gives callers one launcher per order page, looked up by interface type in ServiceRegistry on
 * each call. A shared fallback logs the tap instead of opening anything. Because the lookup is
 * repeated every time, a launcher registered later is used on the next call, and no getter ever
 * returns null.
 */
package com.umeng.pro

import android.app.Activity

/**
 * Order pages of the service modules, as the common order list opens them: orderUnderway()
 * (service 4), orderRoute() (service 2), orderRouteLite() (service 3), orderNavigation()
 * (service 12). Each service module registers its launcher in [ServiceRegistry]; a service whose module did not
 * register one opens nothing and the tap is logged.
 */
object OrderPages {

    /**
     * Only this launcher also takes stroke_status and is_pool besides the common position, order
     * and time arguments. Implementations must keep this exact parameter order.
     */
    interface OrderRoute {
        fun launchOrderRoute(activity: Activity, startLat: Double, startLng: Double, orderId: String,
                             endLat: Double, endLng: Double, order_status: Int, stroke_status: Int,
                             is_pool: Int, create_at: Long, is_intercept: Boolean)
    }

    interface OrderNavigation {
        fun launchOrderNavigation(activity: Activity, startLat: Double, startLng: Double, orderId: String,
                                  endLat: Double, endLng: Double, order_status: Int, create_at: Long,
                                  is_intercept: Boolean)
    }

    interface OrderRouteLite {
        fun launchOrderRouteLite(activity: Activity, startLat: Double, startLng: Double, orderId: String,
                                 endLat: Double, endLng: Double, order_status: Int, create_at: Long,
                                 is_intercept: Boolean)
    }

    interface OrderUnderway {
        fun launchOrderUnderwayActivity(activity: Activity, startLat: Double, startLng: Double, orderId: String,
                                        endLat: Double, endLng: Double, order_status: Int, create_at: Long,
                                        is_intercept: Boolean)
    }

    /** used for a service whose launcher is not registered */
    private object Unregistered : OrderRoute, OrderNavigation, OrderRouteLite, OrderUnderway {
        /**
         * Each override ignores every argument but orderId and only logs, so asking for a page
         * that no module registered does nothing else.
         */
        override fun launchOrderRoute(activity: Activity, startLat: Double, startLng: Double, orderId: String,
                                      endLat: Double, endLng: Double, order_status: Int, stroke_status: Int,
                                      is_pool: Int, create_at: Long, is_intercept: Boolean) = skip("route", orderId)

        override fun launchOrderNavigation(activity: Activity, startLat: Double, startLng: Double, orderId: String,
                                           endLat: Double, endLng: Double, order_status: Int, create_at: Long,
                                           is_intercept: Boolean) = skip("navigation", orderId)

        override fun launchOrderRouteLite(activity: Activity, startLat: Double, startLng: Double, orderId: String,
                                          endLat: Double, endLng: Double, order_status: Int, create_at: Long,
                                          is_intercept: Boolean) = skip("route lite", orderId)

        override fun launchOrderUnderwayActivity(activity: Activity, startLat: Double, startLng: Double, orderId: String,
                                                 endLat: Double, endLng: Double, order_status: Int, create_at: Long,
                                                 is_intercept: Boolean) = skip("underway", orderId)

        /**
         * The page label passed by each override names which of the four lookups came back empty,
         * for example "no route lite page registered, order 42 not opened".
         */
        private fun skip(page: String, orderId: String) {
            TimberLog.d("OrderPages", "no $page page registered, order $orderId not opened")
        }
    }

    @JvmStatic
    fun orderUnderway(): OrderUnderway = ServiceRegistry.get(OrderUnderway::class.java) ?: Unregistered

    @JvmStatic
    fun orderRoute(): OrderRoute = ServiceRegistry.get(OrderRoute::class.java) ?: Unregistered

    @JvmStatic
    fun orderRouteLite(): OrderRouteLite = ServiceRegistry.get(OrderRouteLite::class.java) ?: Unregistered

    @JvmStatic
    fun orderNavigation(): OrderNavigation = ServiceRegistry.get(OrderNavigation::class.java) ?: Unregistered
}
