package cn.seldenor.lianyouclient.onlinecar.view;

import android.view.View;

import com.umeng.pro.pl0;
import com.umeng.pro.vl0;

/**
 * Clicks go to the subscriber from the most recent call; a later call replaces an earlier one.
 */
public class ViewClickOnSubscribe implements pl0.a<View> {
    private vl0 subscriber;

    public ViewClickOnSubscribe(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subscriber.onNext(view);
            }
        });
    }

    @Override
    public void call(vl0<? super View> subscriber) {
        this.subscriber = subscriber;
    }
}
