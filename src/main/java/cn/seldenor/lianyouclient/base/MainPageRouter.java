package cn.seldenor.lianyouclient.base;

import android.app.Activity;
import android.content.Intent;

import cn.seldenor.librouter.ActivityRouter;
import cn.seldenor.librouter.IAppModuleRouter;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

/**
 * The page every login screen opens once the user is signed in: the main screen, as the only
 * screen of the task. The common module reaches it as its IAppModuleRouter.
 */
public class MainPageRouter implements ActivityRouter, IAppModuleRouter {

    @Override
    public void openPage(Activity context) {
        context.startActivity(newTask(context));
        context.finish();
    }

    @Override
    public void openPageForResult(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, getTargetClass()), requestCode);
    }

    /** Leaves the signed-in pages: the main screen starts again, signed out, as the only screen. */
    @Override
    public void closePage(Activity context) {
        openPage(context);
    }

    /** MainActivity reads no tab from its intent, so it opens on its first tab. */
    @Override
    public void goToMain(Activity activity, int tab) {
        openPage(activity);
    }

    @Override
    public Class<?> getTargetClass() {
        return MainActivity.class;
    }

    private Intent newTask(Activity context) {
        Intent intent = new Intent(context, getTargetClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}
