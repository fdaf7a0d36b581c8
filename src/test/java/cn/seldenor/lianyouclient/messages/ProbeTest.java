package cn.seldenor.lianyouclient.messages;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import backend.BackendServer;
import backend.BackendState;
import backend.ImchatRoutes;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.MessageCenterActivity;
import cn.seldenor.lianyouclient.widget.conversation.ConversationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    private BackendServer server;
    private BackendState.User user;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        user = LocalBackend.signIn(server, "13600000071");
    }

    @After
    public void tearDown() {
        com.umeng.pro.StompManager.disconnect();
        server.stop();
    }

    @Test
    public void messageCenter() throws Exception {
        ImchatRoutes.of(server).notify(user, "通知", "内容一", null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("im login", () -> JMessageClient.getMyInfo() != null);
        JMessageClient.receiveMessage("driver9", new TextContent("hi there"));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("PROBE badge " + main.findViewById(R.id.tv_unread_chat).getVisibility());
        click(main, R.id.title_bar_right_menu);
        MessageCenterActivity mc = next(main, MessageCenterActivity.class);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        click(mc, R.id.main_chatmassage);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        click(mc, R.id.main_conversationmassage);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("PROBE requests " + server.requests());
        dump(mc.getWindow().getDecorView(), "");
    }

    static void dump(View v, String ind) {
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        if (v.getVisibility() == View.VISIBLE) System.out.println("PROBE " + ind + v.getClass().getSimpleName() + " " + id + t);
        if (v instanceof android.view.ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + " ");
        }
    }
}
