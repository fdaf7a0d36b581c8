/*
 * Shows a layout with one button that, when tapped, broadcasts the WeChat pay success action with
 * errCode 0 and then closes the activity.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

public class Main2Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        TextView paySuccess = (TextView) findViewById(R.id.tv_testButton);
        paySuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 发送微信支付成功的广播
                Intent intent = new Intent("cn.seldenor.lianyouclient.WX_PAY_SECCSESS");
                // The extra is sent as an int, so a receiver has to read it with getIntExtra.
                intent.putExtra("errCode", 0);
                sendBroadcast(intent);
                // Closes right after sending, so the broadcast is the only lasting effect of the
                // tap.
                finish();
            }
        });
    }
}
