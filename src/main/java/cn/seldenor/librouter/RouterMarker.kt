package cn.seldenor.librouter

/**
 * 空标记接口。
 */
interface RouterMarker
