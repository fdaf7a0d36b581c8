/*
 * Supplies one shared resource that ignores every result, and a factory whose build returns that
 * same instance, both cast to whatever type the caller asks for.
 */
package com.umeng.pro;

public class NoOpResource<R> implements Resource<R> {
    static final NoOpResource<?> EMPTY = new NoOpResource<>();
    private static final ResourceFactory<?> EMPTY_FACTORY = new EmptyFactory<>();

    public static <R> Resource<R> emptyResource() {
        return (Resource<R>) EMPTY;
    }

    public static <R> ResourceFactory<R> emptyFactory() {
        return (ResourceFactory<R>) EMPTY_FACTORY;
    }

    @Override
    public boolean onResult(Object result, ResourceCallback callback) {
        // Returns false for any result and never calls the callback.
        return false;
    }

    public static class EmptyFactory<R> implements ResourceFactory<R> {
        @Override
        public Resource<R> build(com.bumptech.glide.load.a dataSource, boolean isMemoryCacheable) {
            return (Resource<R>) NoOpResource.EMPTY;
        }
    }
}
