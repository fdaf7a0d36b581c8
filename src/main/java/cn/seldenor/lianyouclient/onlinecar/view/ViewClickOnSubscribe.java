/*
 * Turns clicks on a view into an RxJava stream. The constructor attaches a click listener, and
 * `call` stores the subscriber that each later click is passed to through `onNext`.
 */
package cn.seldenor.lianyouclient.onlinecar.view;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

public class ViewClickOnSubscribe implements Observable.OnSubscribe<View> {
    private Subscriber subscriber;

    public ViewClickOnSubscribe(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subscriber.onNext(view);
            }
        });
    }

    @Override
    public void call(Subscriber<? super View> subscriber) {
        // Each new subscription overwrites the stored subscriber, so only the most recent
        // subscriber receives clicks.
        this.subscriber = subscriber;
    }
}
