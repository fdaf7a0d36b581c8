package com.umeng.pro;

import java.io.IOException;

/**
 * 缓存接口
 */
public interface InternalCacheHandler {
    /**
    * 得到某个请求对应的缓存
    */
    Response getCachedResponse(Request request) throws IOException;

    /**
     * 保存一个response的缓存
     * @param response 原始的response
     * @return 为response提供的缓存服务
     */
    AbortableResponse openEditor(Response response) throws IOException;

    /**
     * 使用网络返回的新response更新缓存的response
     * @param cached 缓存的response
     * @param network 网络返回的response
     */
    void updateCached(Response cached, Response network);

    /**
     * 记录本次请求的缓存策略
     * @param cacheStrategy 本次网络请求的策略
     */
    void trackStrategy(CacheStrategy cacheStrategy);

    /**
     * 记录一次条件请求的缓存命中
     */
    void trackConditionalCacheHit();

    /**
    * 删除请求对应的缓存
    */
    void removeCached(Request request) throws IOException;
}
