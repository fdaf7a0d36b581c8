package cn.seldenor.lianyouclient.base;

import android.content.Context;
import android.content.Intent;

import cn.seldenor.librouter.ILoginModuleRouter;
import cn.seldenor.lianyouclient.ui.activity.login.LoginActivity;

/** Opens the phone-entry login screen, also from outside an activity (an expired session). */
public class LoginPageRouter implements ILoginModuleRouter {

    @Override
    public void login(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
