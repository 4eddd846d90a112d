/*
 * The chat input bar for a room. It controls when the send button is enabled, limits the length of
 * the input and sends trimmed text through the presenter. A one-second tick on the view's message
 * queue drives a send cooldown. setView resumes the cooldown from the room's last chat time, and
 * startCooldown begins a new ten-second one. The photo button appears only for the owner or
 * admins, and only while the input is empty. Callbacks that are still pending are removed in
 * onDestroy.
 */
package com.vellara.app.room.home.talk.talkinput;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.room.IRoomService;
import com.vellara.app.common.color.KeyboardUtil;
import com.vellara.app.modules.room.R;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpLayout;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.ClickFilter;


public class RoomTalkTextInputView extends MvpLayout<TalkInputContract, RoomTalkTextInputPresenter> implements TalkInputContract {

    private TextView sendButton;
    private EditText inputView;
    private ImageView photoButton;
    private ImageView expressionButton;

    /**
     * Drops a repeated send that comes within 500 ms.
     */
    private ClickFilter roomTalkLimiter;
    /**
     * In activity rooms, measures sends against the room's talk interval. It only sets a flag for
     * the presenter and does not block the send.
     */
    private ClickFilter talkTimeLimiter;
    private String taName = "";

    /**
     * Seconds left in the send cooldown; 0 means there is no cooldown and send may be enabled.
     */
    private int countdownSeconds = 0;
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Runs once a second. It counts down, shows the seconds left on the button and posts
            // itself again until it reaches 0.
            countdownSeconds--;
            if (countdownSeconds == 0) {
                // At 0 the button is enabled only if there is text to send, and its label goes
                // back to the send text.
                sendButton.setEnabled(!TextUtils.isEmpty(inputView.getText().toString()));
                sendButton.setText(com.vellara.skin.R.string.common_send);
            } else {
                sendButton.setText(String.format("%ds", countdownSeconds));
                postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected RoomTalkTextInputPresenter createPresenter() {
        return newPresenter();
    }

    public RoomTalkTextInputView(Context context) {
        super(context);
    }

    public RoomTalkTextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomTalkTextInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    protected RoomTalkTextInputPresenter newPresenter(){
        return new RoomTalkTextInputPresenter();
    }

    protected void findView() {
        inputView = findViewById(R.id.message);
        sendButton = findViewById(R.id.enter);
        photoButton = findViewById(R.id.iv_photo_send);
        expressionButton = findViewById(R.id.iv_expression);
        setPhotoVisible(true);
    }

    @Override
    public void onDestroy() {
        if (countdownTask != null)
            removeCallbacks(countdownTask);

        if (hideCallback != null)
            removeCallbacks(hideCallback);
        super.onDestroy();
    }

    protected void setView() {
        roomTalkLimiter = new ClickFilter();
        talkTimeLimiter = new ClickFilter();

        // Resumes a cooldown still running from an earlier chat. For example, a last chat 3,400 ms
        // ago gives 10 - 3 = 7 seconds. An interval of 10 seconds or more starts nothing.
        long lastChatTime = SC.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getLastChatTime();
        if (SC.get(IRoomService.class).getRoomSession().getRoomBaseInfo().isSetTalkInterval() && lastChatTime != 0) {
            long current = System.currentTimeMillis();
            long lastInterval = current - lastChatTime;
            // A zero or negative interval, which happens if the clock moved backwards, starts no
            // cooldown.
            if (lastInterval > 0) {
                if(lastInterval<10 * 1000){
                    startCountdown(10 - (int) (lastInterval / 1000));
                }
            }
        }
    }

    protected void setListener() {
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });
        inputView.addTextChangedListener(new TextWatcher() {
            private String lastText = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence)) {
                    // Typing cannot enable send while the cooldown is running.
                    sendButton.setEnabled(countdownSeconds == 0);
                    setPhotoVisible(false);
                } else {
                    sendButton.setEnabled(false);
                    setPhotoVisible(true);
                }
                String text = charSequence.toString();
                int length;
                // Room owners and admins may type 120 characters; everyone else may type 30.
                if (SC.get(IRoomService.class).getRoomSession().getMasterInfo().isSelfAdmin() ||
                        SC.get(IRoomService.class).getRoomSession().getMasterInfo().isMeRoomOwner()) {
                    length = 30*4;
                } else {
                    length = 30;
                }
                // Text over the limit is replaced by the last accepted text with the cursor at its
                // end. That setText runs this watcher again with text inside the limit, which is
                // stored again.
                if (text.length() > length) {
                    inputView.setText(lastText);
                    inputView.setSelection(lastText.length());
                } else {
                    lastText = text;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        photoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickPhotoListener != null) {
                    pickPhotoListener.invoke();
                }
            }
        });
        expressionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.setKeyboardVisible(inputView, false);
            }
        });
    }

    @Override
    public void setPhotoVisible(boolean visible){
        // Hidden unless the caller asks to show it and the user is the owner, a super admin or an
        // admin.
        int visibility = View.GONE;
        if (visible) {
            if (mPresenter.isMeRoomOwner() ||
                    mPresenter.isSuperRoomAdmin() ||
                    mPresenter.isRoomAdmin()
                    ) {
                visibility = View.VISIBLE;
            }
        }
        photoButton.setVisibility(visibility);
    }

    @Override
    public void startCooldown() {
        // Rooms without a talk interval have no cooldown.
        if (!SC.get(IRoomService.class).getRoomSession().getRoomBaseInfo().isSetTalkInterval())return;
        // Saves the send time in the session, so a later setView can resume the remaining
        // cooldown.
        SC.get(IRoomService.class).getRoomSession().getRoomBaseInfo().setLastChatTime(System.currentTimeMillis());
        sendButton.setEnabled(false);
        startCountdown(10);
    }

    private void startCountdown(int second) {
        // Removes any pending tick first, so that two countdowns never run at once.
        removeCallbacks(countdownTask);
        sendButton.setText(String.format("%ds", second));
        sendButton.setEnabled(false);
        countdownSeconds = second;
        postDelayed(countdownTask, 1000);
    }

    private kotlin.jvm.functions.Function0<kotlin.Unit> pickPhotoListener;
    private Runnable hideCallback;

    public int getContentViewId() {
        return R.layout.room_chat_input;
    }


    public String getTaName() {
        return taName;
    }

    public void setTaName(String taName) {
        this.taName = taName;
    }


    private void sendMessage() {
        String input = inputView.getText().toString().trim();
        // Blank input is cleared and a toast is shown, and nothing is sent.
        if (TextUtils.isEmpty(input)) {
            inputView.setText("");
            ToastUtils.show3("请发送有效内容");
            return;
        }

        if (roomTalkLimiter.isFastClick(inputView.getId(), 500)){
            return;
        }
        boolean isInterval = false;
        if (getPresenter().isActivityRoom()) {
            if (talkTimeLimiter.isFastClick(inputView.getId(), getPresenter()
                    .getActivityRoomTalkInterval())) {
                isInterval = true;
            }
        }

        // Any run of three or more whitespace characters becomes exactly three spaces; for
        // example, "a" followed by five tabs and then "b" becomes "a   b".
        input = input.replaceAll("\\s{3,}", "   ");
        getPresenter().sendText(input, isInterval);
        // Clears both the text and the @ target after each send.
        clearInput();
    }

    public void clearInput() {
        inputView.setText("");
        setTaName("");
    }

    public void focusInput() {
        if (inputView == null)return;
        this.requestFocus();
        if (!TextUtils.isEmpty(taName)){
            // Starts the input with a space and "@" before the target name, for example " @Ann".
            inputView.setText(" @" + taName);
        }
        inputView.requestFocus();
        KeyboardUtil.setKeyboardVisible(inputView,true);
    }

    @Override
    public void hideInput() {
        hideInputPanel();
    }

    private void closeKeyboard() {
        KeyboardUtil.setKeyboardVisible(inputView, false);
    }

    public void hideInputPanel() {
        closeKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called with no arguments when the photo button is clicked; a null listener leaves the click
     * with no effect.
     */
    public void setOnPickPhotoClick(kotlin.jvm.functions.Function0<kotlin.Unit> pickPhotoListener) {
        this.pickPhotoListener = pickPhotoListener;
    }
}
