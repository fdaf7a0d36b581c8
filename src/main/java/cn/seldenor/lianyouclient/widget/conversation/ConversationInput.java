/*
 * Inflates the input row and wires its buttons and touch handling to a ChatView set later through
 * setChatView. Every click and touch path checks chatView for null, so it is safe to use before
 * the chat screen attaches. setInputMode is the one place that switches visibility between the
 * text field, hold-to-talk and the more panel. The focus listener and the voice and more buttons
 * drive it. Text sending also needs a Conversation from setConversation, because the message is
 * created from it.
 */
package cn.seldenor.lianyouclient.widget.conversation;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.seldenor.lianyouclient.R;

/**
 * The chat input panel: a text field with a send button, a hold-to-talk button (switched with
 * the voice button) and a "more" row for album, camera and location. What it builds or asks for
 * goes to the ChatView (the chat screen).
 */
public class ConversationInput extends LinearLayout {

    /** What the panel shows besides the row: nothing extra, the keyboard, hold-to-talk or the more row. */
    public enum InputMode {
        NONE,
        TEXT,
        VOICE,
        MORE
    }

    private ChatView chatView;
    private Conversation conversation;
    /**
     * Starts as NONE without calling setInputMode, so the first visibility comes from the inflated
     * layout.
     */
    private InputMode inputMode = InputMode.NONE;

    private EditText editText;
    private TextView holdToTalk;
    private Button voiceButton;
    private Button moreButton;
    private Button sendButton;
    private View morePanel;

    /** The finger left the hold-to-talk button while recording: letting go cancels. */
    private boolean voiceCancelled;

    public ConversationInput(Context context) {
        this(context, null);
    }

    public ConversationInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflated into this view itself, so the ids below are looked up among its children.
        LayoutInflater.from(context).inflate(R.layout.view_conversation_input, this);
        editText = findViewById(R.id.et_input);
        holdToTalk = findViewById(R.id.tv_hold_to_talk);
        voiceButton = findViewById(R.id.btn_input_voice);
        moreButton = findViewById(R.id.btn_input_more);
        sendButton = findViewById(R.id.btn_input_send);
        morePanel = findViewById(R.id.ll_input_more);
        initListeners();
    }

    private void initListeners() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With text, the send button replaces the more button; when the field empties,
                // they swap back.
                boolean empty = s.length() == 0;
                sendButton.setVisibility(empty ? GONE : VISIBLE);
                moreButton.setVisibility(empty ? VISIBLE : GONE);
                // Fires on every change that leaves the field empty, including setText("").
                if (empty && chatView != null) {
                    chatView.onInputCleared();
                }
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus switches to TEXT; losing focus leaves the mode as it is.
                if (hasFocus) {
                    setInputMode(InputMode.TEXT);
                }
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        voiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice button toggles between VOICE and TEXT, while the more button toggles
                // between MORE and NONE.
                setInputMode(inputMode == InputMode.VOICE ? InputMode.TEXT : InputMode.VOICE);
            }
        });
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputMode(inputMode == InputMode.MORE ? InputMode.NONE : InputMode.MORE);
            }
        });
        findViewById(R.id.btn_input_album).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatView != null) {
                    chatView.sendImage();
                }
            }
        });
        findViewById(R.id.btn_input_camera).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatView != null) {
                    chatView.sendPhoto();
                }
            }
        });
        findViewById(R.id.btn_input_location).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatView != null) {
                    chatView.sendLocation();
                }
            }
        });
        holdToTalk.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Without a chat screen the touch is not consumed, so the button's default
                // handling applies.
                if (chatView == null) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Each new press clears the cancel flag left by the previous gesture.
                        voiceCancelled = false;
                        holdToTalk.setPressed(true);
                        chatView.startSendVoice();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        boolean inside = isInside(v, event);
                        // The flag makes cancelSendVoice fire once when the finger first leaves
                        // the button, not on every move outside.
                        if (!inside && !voiceCancelled) {
                            voiceCancelled = true;
                            chatView.cancelSendVoice();
                        } else if (inside && voiceCancelled) {
                            voiceCancelled = false;
                            chatView.finishSendVoice();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        holdToTalk.setPressed(false);
                        // Reports a cancel either when the finger was slid out or when the system
                        // cancelled the gesture.
                        chatView.showVoiceHint(voiceCancelled || event.getAction() == MotionEvent.ACTION_CANCEL);
                        break;
                    default:
                        break;
                }
                // Consuming DOWN is what makes the MOVE and UP events of this gesture arrive here.
                return true;
            }
        });
    }

    private static boolean isInside(View v, MotionEvent event) {
        // Uses view-local bounds, which match getX/getY. For a 200x80 button, a finger at (210,
        // 40) is outside and one at (199, 79) is inside.
        Rect rect = new Rect(0, 0, v.getWidth(), v.getHeight());
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    /** Builds a text message of what was typed and hands it to the chat screen (row type 11). */
    private void sendText() {
        String text = editText.getText().toString();
        // Whitespace-only input such as "  " is not sent; otherwise the untrimmed text is sent.
        if (TextUtils.isEmpty(text.trim()) || conversation == null || chatView == null) {
            return;
        }
        Message message = conversation.createSendTextMessage(text);
        chatView.sendMessage(message, 11);
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public void setText(String text) {
        editText.setText(text);
        // Moves the cursor to the end of the new text.
        editText.setSelection(editText.getText().length());
    }

    public void setInputMode(InputMode mode) {
        inputMode = mode;
        boolean voice = mode == InputMode.VOICE;
        holdToTalk.setVisibility(voice ? VISIBLE : GONE);
        // In voice mode the text field is hidden and hold-to-talk is shown; in every other mode it
        // is the other way round.
        editText.setVisibility(voice ? GONE : VISIBLE);
        voiceButton.setText(voice ? R.string.socketchat_keyboard : R.string.socketchat_voice);
        morePanel.setVisibility(mode == InputMode.MORE ? VISIBLE : GONE);
        // Without this, the field could keep focus while hidden or under the more panel, and a
        // later tap would bring no focus change, so the mode would not go back to TEXT.
        if (voice || mode == InputMode.MORE) {
            editText.clearFocus();
        }
    }
}
