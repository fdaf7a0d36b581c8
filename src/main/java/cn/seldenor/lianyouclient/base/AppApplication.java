package cn.seldenor.lianyouclient.base;

import android.app.Application;

/** The manifest's application class: it sets up {@link App} when the process starts. */
public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        App.onCreate(this);
    }
}
