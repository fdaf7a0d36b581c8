/*
 * Builds the agreement dialog for the common module's splash by wrapping
 * UserAgreementDialogFragment and passing its callbacks on to the Kotlin functions the splash
 * supplies. Agreeing and declining just invoke the matching function. A protocol link starts
 * RentCarWebActivity from the dialog itself, with a bundle holding a title, the rules URL and
 * fixed rule and type values.
 */
package cn.seldenor.lianyouclient.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.fragment.dialog.UserAgreementDialogFragment;

import com.umeng.pro.AppManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * The user-agreement dialog the common module's splash shows: the app's own agreement dialog,
 * whose protocol links open the rules page as the app's splash does.
 */
public class AgreementDialogFactory implements AppManager.DialogFactory {

    @Override
    public DialogFragment createAgreementDialog(final Function0<Unit> onAgree, Function0<Unit> onOpenMain,
                                                final Function0<Unit> onDisagree) {
        // Declared final so the anonymous callback below can use the dialog for its context and to
        // start the web page.
        final UserAgreementDialogFragment dialog = UserAgreementDialogFragment.newInstance();
        dialog.setOnDiaogCallBackListener(new UserAgreementDialogFragment.UserAgreementCallback() {
            @Override
            public void onConfirm() {
                onAgree.invoke();
            }

            @Override
            public void onCancel() {
                onDisagree.invoke();
            }

            @Override
            public void onProtocolClick(int pos) {
                Bundle bundle = new Bundle();
                // Position 0 gets the user-agreement title and every other position the
                // privacy-policy title, while both open the same rules URL.
                bundle.putString("Title", pos == 0 ? "用户使用协议" : "用户隐私政策");
                // Appending the current time in milliseconds makes each opening request a
                // different URL, for example a second tap a moment later carries a larger
                // timestamp.
                bundle.putString("URL", UrlUtils.getWebBaseUrl(dialog.getContext()) + "/#/rule?timestamp=" + System.currentTimeMillis());
                bundle.putString("ruleType", "1");
                bundle.putString("type", "CDZ");
                dialog.startActivity(new Intent(dialog.getContext(), RentCarWebActivity.class).putExtras(bundle));
            }
        });
        return dialog;
    }
}
