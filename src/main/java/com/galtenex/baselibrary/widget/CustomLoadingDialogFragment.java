package com.galtenex.baselibrary.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * The loading dialog of the Kotlin base screens (BaseActivity, BaseFragment, dialog bases):
 * a spinner with a message, not cancelable by Back.
 */
public class CustomLoadingDialogFragment extends DialogFragment {

    private CharSequence message = "";

    @Nullable
    private LinearLayout content;

    public static CustomLoadingDialogFragment newInstance() {
        return new CustomLoadingDialogFragment();
    }

    /** same as {@link #newInstance()} */
    public static CustomLoadingDialogFragment init() {
        return newInstance();
    }

    /** message shown under the spinner; applied at once when the dialog is showing */
    public void setMessage(CharSequence msg) {
        message = msg == null ? "" : msg;
        if (content != null) {
            LoadingDialogFactory.setMessage(content, message);
        }
    }

    /** sets the message; the caller then shows the dialog */
    public void showLoading(CharSequence msg) {
        setMessage(msg);
    }

    /**
     * Shows the dialog even after the host saved its state (commitAllowingStateLoss), so a
     * late network callback cannot crash the screen.
     */
    public void showAllowingStateLoss(@NonNull FragmentManager manager, String tag) {
        if (isAdded()) {
            return;
        }
        try {
            // Synchronous, so isAdded() is true at once and a quick dismiss() finds the dialog.
            manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            // The manager is running a transaction (a fragment shows the dialog from its own
            // lifecycle): queue it instead.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        content = LoadingDialogFactory.createContent(inflater.getContext(), message.toString(), Color.WHITE);
        return content;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        content = null;
    }

    @Override
    public void dismiss() {
        // The fragment may be dismissed while its host is stopped.
        dismissAllowingStateLoss();
    }
}
