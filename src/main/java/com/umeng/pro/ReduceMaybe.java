/*
 * Folds every item of an ObservableSource into a single value with a reducer and reports it to a
 * MaybeObserver. The inner subscriber keeps a running accumulator and emits it through onSuccess
 * on completion, or completes empty when no item arrived.
 */
package com.umeng.pro;

public final class ReduceMaybe<T> extends Maybe<T> {

	final BiFunction<T, T, T> reducer;

	final ObservableSource<T> source;

	public ReduceMaybe(ObservableSource<T> source, BiFunction<T, T, T> reducer) {
		this.source = source;
		this.reducer = reducer;
	}

	@Override
	protected void subscribeActual(MaybeObserver<? super T> observer) {
		source.subscribe(new ReduceSubscriber<T>(observer, reducer));
	}

	static final class ReduceSubscriber<T> implements Subscriber<T>, Disposable {

		final MaybeObserver<? super T> downstream;

		final BiFunction<T, T, T> reducer;

		T accumulator;

		Disposable upstream;

		boolean done;

		ReduceSubscriber(MaybeObserver<? super T> actual, BiFunction<T, T, T> reducer) {
			this.downstream = actual;
			this.reducer = reducer;
		}

		@Override
		public void dispose() {
			upstream.dispose();
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}

		@Override
		public void onSubscribe(Disposable s) {
			if (DisposableHelper.validate(this.upstream, s)) {
				this.upstream = s;
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onNext(T value) {
			if (done) {
				return;
			}
			T a = accumulator;
			// The first item is stored unchanged and later items are combined; for example, 1, 2,
			// 3 under addition give 1, then 3, then 6.
			if (a == null) {
				accumulator = value;
			} else {
				try {
					a = reducer.apply(a, value);
					Preconditions.checkNotNull(a, "The reducer returned a null value");
					accumulator = a;
				} catch (Throwable ex) {
					Exceptions.throwIfFatal(ex);
					upstream.dispose();
					onError(ex);
				}
			}
		}

		@Override
		public void onError(Throwable t) {
			// A second terminal error goes to RxErrorHandler instead of downstream.
			if (done) {
				RxErrorHandler.onError(t);
				return;
			}
			done = true;
			accumulator = null;
			downstream.onError(t);
		}

		@Override
		public void onComplete() {
			if (done) {
				return;
			}
			done = true;
			T a = accumulator;
			accumulator = null;
			if (a != null) {
				downstream.onSuccess(a);
			} else {
				downstream.onComplete();
			}
		}
	}
}
