/*
 * Shows an update dialog that outside touches and the back key cannot dismiss. The confirm button
 * reports to the caller, while the back key closes every task of the app. The click handler does
 * not dismiss the dialog, so closing or replacing it is left to the listener.
 */
package cn.seldenor.lianyouclient.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import cn.seldenor.lianyouclient.R;

public class UpdateDialogHelper {

    /**
     * 结束并移除应用的所有任务
     */
    @TargetApi(21)
    private static void finishAllTasks(Activity context) {
        // getAppTasks lists only this app's tasks, and finishAndRemoveTask also removes each one
        // from the recents list. Needs API 21, as the annotation marks.
        List<ActivityManager.AppTask> appTasks = ((ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE))
                .getAppTasks();
        for (ActivityManager.AppTask appTask : appTasks) {
            appTask.finishAndRemoveTask();
        }
    }

    public static void showUpdateDialog(Activity c, final UpdateListener listener) {
        //创建构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        //获得View
        View view = View.inflate(c, R.layout.dialog_update, null);
        //设置View,创建对话框
        final AlertDialog dialog = builder
                .setView(view)
                .create();

        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        dialog.setCanceledOnTouchOutside(false);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Always reports true; this code has no path that passes false.
                    listener.onUpdateConfirmed(true);
                }
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so Dialog's default cancel never runs and
                // the dialog can only end with the app's tasks.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    finishAllTasks(c);
                    return true;
                }
                return false;
            }
        });


        dialog.show();

    }

    public interface UpdateListener {
        void onUpdateConfirmed(boolean confirm);
    }
}
