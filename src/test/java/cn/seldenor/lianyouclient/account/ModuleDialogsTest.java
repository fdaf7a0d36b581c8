package cn.seldenor.lianyouclient.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.modulecommon.widget.dialog.ImageSourceSelectDialogFragment;
import cn.seldenor.modulecommon.widget.dialog.PaymentTypeSelectDialogFragment;

import com.umeng.pro.jb;
import com.umeng.pro.PayChannel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The module's bottom sheets: image source and payment type report the choice and close. */
@RunWith(RobolectricTestRunner.class)
public class ModuleDialogsTest {

    private static void show(FragmentActivity host, DialogFragment dialog) {
        dialog.show(host.getSupportFragmentManager(), "sheet");
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sheetsReportTheChoiceAndClose() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> picked = new ArrayList<>();

        ImageSourceSelectDialogFragment source = new ImageSourceSelectDialogFragment();
        source.setImageSourceListener(picked::add);
        show(host, source);
        source.getView().findViewById(R.id.btn_dialog_select_image_source_local_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PaymentTypeSelectDialogFragment pay = new PaymentTypeSelectDialogFragment();
        Bundle onlyThird = new Bundle();
        onlyThird.putBoolean("isOnlyThird", true);
        pay.setArguments(onlyThird);
        pay.setOnPaymentTypeSelectListener(picked::add);
        show(host, pay);
        pay.getView().findViewById(R.id.img_dialog_select_payment_type_alipay).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PaymentTypeSelectDialogFragment withBalance = new PaymentTypeSelectDialogFragment();
        withBalance.setOnPaymentTypeSelectListener(picked::add);
        show(host, withBalance);
        withBalance.getView().findViewById(R.id.img_dialog_select_payment_type_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(withBalance.isAdded());

        assertEquals(2, picked.size());
        assertEquals(jb.LOCAL_PHOTO, picked.get(0));
        assertEquals(PayChannel.ALI_PAY, picked.get(1));
        assertFalse(source.isAdded());
        assertFalse(pay.isAdded());
    }
}
