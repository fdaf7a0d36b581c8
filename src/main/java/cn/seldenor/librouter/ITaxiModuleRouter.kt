package cn.seldenor.librouter

/**
 * Router of the taxi service module, looked up through com.umeng.pro.ServiceRegistry. Nothing calls a page
 * of this module from outside it yet, so it declares no pages.
 */
interface ITaxiModuleRouter : RouterMarker
