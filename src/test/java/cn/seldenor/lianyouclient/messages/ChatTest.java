/*
 * Exercises the in-trip chat screens against a local backend and the JMessageClient the app uses.
 * A helper waits for the main screen to sign the user in to IM, has the driver send a message,
 * checks the unread badge and opens the conversation through the message center. Whether the chat
 * accepts input depends on ImchatRoutes.setOnTrip for this user and the driver, which is set
 * before the screen opens. A send listener added in setUp records what the app sends; tearDown
 * disconnects STOMP, stops the server and resets the IM client between tests.
 */
package cn.seldenor.lianyouclient.messages;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import backend.BackendState;
import backend.ImchatRoutes;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Message;
import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.MessageCenterActivity;
import cn.seldenor.lianyouclient.widget.conversation.ChatPicPreviewActivity;
import cn.seldenor.lianyouclient.widget.conversation.ConversationActivity;

import com.umeng.pro.StompManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** In-trip chat: a driver's message shows (badge, chat list), the passenger answers while on the trip together. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ChatTest {
    /**
     * IM user name of the other side in every conversation here, also passed as TARGET_ID when the
     * chat is opened directly.
     */
    private static final String DRIVER = "driver57";

    private BackendServer server;
    private BackendState.User user;
    /**
     * Messages the app sent, in send order, as handed to the send listener.
     */
    private final List<Message> delivered = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        user = LocalBackend.signIn(server, "13600000057");
        // Keeps the second argument the listener gets for each sent message; the first is ignored.
        JMessageClient.addOnSendListener((sent, copy) -> delivered.add(copy));
    }

    @After
    public void tearDown() throws Exception {
        StompManager.disconnect();
        server.stop();
        // Resets the IM client's state so conversations from this test do not reach the next.
        JMessageClient.reset();
    }

    /** Main (signed in to the IM there) → a driver writes → message center, chat tab → the driver's row. */
    private ConversationActivity chatFromTheMessageCenter() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen signs in to IM without blocking, so this waits; the user name must be
        // the backend user's id as text.
        waitFor("the IM sign-in", () -> JMessageClient.getMyInfo() != null);
        assertEquals(String.valueOf(user.id), JMessageClient.getMyInfo().getUserName());
        JMessageClient.receiveMessage(DRIVER, new TextContent("师傅已到上车点"));
        // The badge on the main screen shows once the driver's message counts as unread.
        waitFor("the unread badge", () -> main.findViewById(R.id.tv_unread_chat).getVisibility() == View.VISIBLE);

        click(main, R.id.title_bar_right_menu);
        MessageCenterActivity center = next(main, MessageCenterActivity.class);
        // Switches the message center to its conversation tab.
        click(center, R.id.main_conversationmassage);
        assertTrue(MessageCenterTest.texts(center, R.id.tv_content).contains("师傅已到上车点"));
        // Opens the first conversation row, the driver's.
        MessageCenterTest.views(center.findViewById(R.id.container), R.id.ll_content).get(0).performClick();
        return next(center, ConversationActivity.class);
    }

    @Test
    public void theDriversMessageShowsAndThePassengerAnswers() throws Exception {
        // Marks the user and the driver as on a trip together on the backend, which keeps the chat
        // input open.
        ImchatRoutes.of(server).setOnTrip(String.valueOf(user.id), DRIVER, true);
        ConversationActivity chat = chatFromTheMessageCenter();
        waitFor("the input", () -> chat.findViewById(R.id.input_panel).getVisibility() == View.VISIBLE);
        // Opening the conversation marks the driver's message read, leaving 0 unread.
        assertEquals(0, JMessageClient.getAllUnReadMsgCount());

        type(chat, R.id.et_input, "马上到");
        click(chat, R.id.btn_input_send);
        waitFor("the message to reach the driver", () -> !delivered.isEmpty());
        assertEquals("马上到", ((TextContent) delivered.get(0).getContent()).getText());
        // The conversation now holds the driver's message plus the reply, so 2.
        assertEquals(2, JMessageClient.getSingleConversation(DRIVER).getAllMessage().size());
    }

    @Test
    public void olderMessagesLoadedAfterANewOneAreNotShownTwice() throws Exception {
        ImchatRoutes.of(server).setOnTrip(String.valueOf(user.id), DRIVER, true);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the IM sign-in", () -> JMessageClient.getMyInfo() != null);
        // Thirteen messages, 第1条 to 第13条; the screen first loads the newest 12, leaving 第1条
        // unshown.
        for (int i = 1; i <= 13; i++) {
            JMessageClient.receiveMessage(DRIVER, new TextContent("第" + i + "条"));
        }
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class).putExtra("TARGET_ID", DRIVER)).setup().get();
        RecyclerView rows = chat.findViewById(R.id.cvList);
        waitFor("the newest twelve", () -> rows.getAdapter().getItemCount() == 12);
        JMessageClient.receiveMessage(DRIVER, new TextContent("到了吗"));
        // A message arriving while the chat is open is appended: 12 + 1 = 13.
        waitFor("the new one", () -> rows.getAdapter().getItemCount() == 13);

        // A drag down at the top asks for the older messages: only the first is left, under the two tips.
        long t = SystemClock.uptimeMillis();
        // Down at y=100, move to y=400, up: a 300 px drag downward while the list is at its top.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 400, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 400, 0));
        waitFor("the older messages", () -> rows.getAdapter().getItemCount() >= 16);
        // 13 shown rows + 第1条 + the two tips = 16; rows loaded twice would push the count past 16,
        // which the >= wait still lets through to this exact check.
        assertEquals(16, rows.getAdapter().getItemCount());
    }

    @Test
    public void withoutATripTogetherTheChatIsClosed() throws Exception {
        // No setOnTrip here, so the backend reports no trip together.
        ConversationActivity chat = chatFromTheMessageCenter();
        // The notice is shown from the start: the server's answer is the input closing.
        waitFor("the input closed", () -> chat.findViewById(R.id.input_panel).getVisibility() == View.GONE);
        // The forbid notice stays visible once the input has closed.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.forbidChat).getVisibility());
    }

    @Test
    public void aVoiceMessageArrivingInTheOpenChatShowsItsLength() throws Exception {
        ImchatRoutes.of(server).setOnTrip(String.valueOf(user.id), DRIVER, true);
        ConversationActivity chat = chatFromTheMessageCenter();
        // An empty temp file is enough; the length shown comes from the 5 passed with it.
        java.io.File voice = java.io.File.createTempFile("voice", ".amr");
        JMessageClient.receiveMessage(DRIVER, new VoiceContent(voice, 5));
        waitFor("the voice row", () -> {
            List<String> lengths = new ArrayList<>();
            // Collects the text of each shown tv view in the list; the voice row's reads "5".
            for (View v : MessageCenterTest.views(chat.findViewById(R.id.cvList), R.id.tv)) {
                lengths.add(String.valueOf(((TextView) v).getText()));
            }
            return lengths.contains("5");
        });
        // Arriving in the open chat, the voice message is marked read at once.
        assertEquals(0, JMessageClient.getAllUnReadMsgCount());
    }

    @Test
    public void tappingAReceivedPictureOpensThePreviewAtThatPicture() throws Exception {
        ImchatRoutes.of(server).setOnTrip(String.valueOf(user.id), DRIVER, true);
        ConversationActivity chat = chatFromTheMessageCenter();
        java.io.File first = java.io.File.createTempFile("pic1", ".png");
        java.io.File second = java.io.File.createTempFile("pic2", ".png");
        JMessageClient.receiveMessage(DRIVER, new ImageContent(first));
        JMessageClient.receiveMessage(DRIVER, new ImageContent(second));
        // Each picture message adds one visible iv_image, so two rows give 2.
        waitFor("two picture rows", () -> MessageCenterTest.views(chat.findViewById(R.id.cvList), R.id.iv_image).size() == 2);

        // Taps the second picture.
        MessageCenterTest.views(chat.findViewById(R.id.cvList), R.id.iv_image).get(1).performClick();
        ChatPicPreviewActivity preview = next(chat, ChatPicPreviewActivity.class);
        ViewPager pages = preview.findViewById(R.id.vp_show);
        assertEquals(2, pages.getAdapter().getCount());
        // The preview gets both paths in arrival order and opens at index 1, the picture tapped.
        assertEquals(1, pages.getCurrentItem());
        assertEquals(Arrays.asList(first.getPath(), second.getPath()), preview.getIntent().getStringArrayListExtra("PATH_LIST"));
    }
}
