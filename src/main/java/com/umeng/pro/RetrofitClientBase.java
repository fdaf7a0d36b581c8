package com.umeng.pro;

import vellanix.ezcx.net.apublic.base.RetrofitService;

/**
 * Base of the online-car client OnlineCarApi: the shared Retrofit set-up of RetrofitService, under
 * the names OnlineCarApi uses. serviceClass() names the service interface, service() returns its
 * instance.
 */
public abstract class RetrofitClientBase<S, C extends RetrofitClientBase> extends RetrofitService<S, C> {

    /** The Retrofit service interface this client is built on. */
    protected abstract Class<S> serviceClass();

    @Override
    protected Class<S> getServiceClass() {
        return serviceClass();
    }

    /** The service instance; its calls run nothing until subscribed. */
    public S service() {
        return getService();
    }
}
