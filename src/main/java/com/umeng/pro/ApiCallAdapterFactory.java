/*
 * Retrofit asks each registered factory once per service method. This one answers only for ApiCall
 * return types: it rebuilds the type as Observable<Item> and gets an adapter for it from the
 * RxJava factory. Its own adapter reports the same response type and wraps each adapted Observable
 * in an ApiCall. Any type it declines falls through to later factories.
 */
package com.umeng.pro;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;

/**
 * Lets Retrofit service methods return ApiCall&lt;T&gt;. The call is adapted as an
 * Observable&lt;T&gt; by RxJava's adapter (so HTTP errors arrive as retrofit2.HttpException) and
 * then wrapped in an ApiCall. Other return types are left to the other factories.
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {
    /**
     * The factory that does the real Call-to-Observable work; create() fills it with RxJava's
     * adapter factory, and every lookup is delegated to it.
     */
    private final CallAdapter.Factory observableFactory;

    private ApiCallAdapterFactory(CallAdapter.Factory observableFactory) {
        this.observableFactory = observableFactory;
    }

    public static ApiCallAdapterFactory create() {
        return new ApiCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so a method
        // returning Observable<Foo> or Call<Foo> goes on to the next registered factory.
        if (getRawType(returnType) != ApiCall.class) {
            return null;
        }
        // A raw ApiCall has no item type to pass on, so Retrofit fails when it builds that method
        // instead of at request time.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("ApiCall return type must be parameterized as ApiCall<Foo>");
        }
        // For ApiCall<? extends Foo> the upper bound Foo becomes the item type, so the delegate
        // and the body converter both work with Foo.
        Type itemType = getParameterUpperBound(0, (ParameterizedType) returnType);
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> observableAdapter = (CallAdapter<Object, Object>)
                observableFactory.get(new ObservableType(itemType), annotations, retrofit);
        // If RxJava's factory declines Observable<Item>, declining too lets Retrofit keep
        // searching instead of failing here.
        if (observableAdapter == null) {
            return null;
        }
        return new CallAdapter<Object, ApiCall<?>>() {
            @Override
            public Type responseType() {
                // Handing back the delegate's response type keeps Retrofit picking the body
                // converter the Observable adapter expects, including any Response or Result
                // unwrapping it does.
                return observableAdapter.responseType();
            }

            @Override
            public ApiCall<?> adapt(Call<Object> call) {
                // adapt() runs once per service call; from() only wraps the cold Observable, so no
                // request is sent until something subscribes.
                return ApiCall.from((Observable<?>) observableAdapter.adapt(call));
            }
        };
    }

    /** The type Observable&lt;itemType&gt;, handed to RxJava's adapter. */
    private static final class ObservableType implements ParameterizedType {
        private final Type itemType;

        ObservableType(Type itemType) {
            this.itemType = itemType;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{itemType};
        }

        @Override
        public Type getRawType() {
            return Observable.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public boolean equals(Object other) {
            // Equality is structural rather than by identity, so this type equals any other
            // ParameterizedType describing Observable<Item> with no owner, whichever class
            // implements it.
            return other instanceof ParameterizedType
                    && ((ParameterizedType) other).getRawType() == Observable.class
                    && ((ParameterizedType) other).getOwnerType() == null
                    && Arrays.equals(getActualTypeArguments(), ((ParameterizedType) other).getActualTypeArguments());
        }

        @Override
        public int hashCode() {
            // Built from the raw class and the item type, consistent with equals, so equal types
            // land in the same hash bucket.
            return Observable.class.hashCode() ^ itemType.hashCode();
        }

        @Override
        public String toString() {
            return Observable.class.getName() + "<" + itemType.getTypeName() + ">";
        }
    }
}
