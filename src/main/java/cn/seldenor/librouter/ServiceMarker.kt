package cn.seldenor.librouter

/**
 * Service/Provider 类型空标记接口。
 */
interface ServiceMarker
