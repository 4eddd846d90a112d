/*
 * A compound chat input bar that switches between typing, a voice panel driven by touch, and an
 * emoji panel, and passes user actions on to a ChatView. The constructor inflates the layout,
 * binds the views and wires every listener. A text watcher shows the send button when the field
 * has text, and the photo and gift buttons when it is empty. setInputMode is the main state
 * switch: it sets button visibility, the soft keyboard and the external expression panel. Callers
 * must supply that panel through setExpressionInputView, and the ChatView through setChatView,
 * before the user can reach those paths. release removes the listeners.
 */
package com.vellara.app.im.ui.chat.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.room.IRoomService;
import com.lansabex.utils.TextUtil;
import com.dalsarel.KerryApp;
import com.vellara.app.common.color.KeyboardUtil;
import com.vellara.app.im.R;
import com.vellara.app.im.ui.commonmsg.CommonMsgListActivity;
import com.vellara.app.utils.PermissionRequester;
import com.vellara.app.widgets.expression.ExpressionAdapter;
import com.vellara.app.widgets.expression.ExpressionView;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.baseview.BaseViewHelper;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.util.StringUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import pub.devrel.easypermissions.EasyPermissions;

public class ChatInput extends LinearLayout {

    /**
     * Receives sendText, pickImage and the recording calls; it is dereferenced without null
     * checks, so it must be set before any of those controls is used.
     */
    private ChatView chatView;

    private ImageView voiceButton;
    private ImageView moreCommonMsgButton;
    private ImageView keyboardVoiceButton;
    private EditText inputEditText;
    private ImageView expressionButton;
    private ImageView keyboardEmotionButton;
    private ImageView photoSendButton;
    private TextView sendTextView;
    private TextView voicePanel;
    private ImageView giftSendButton;

    private ExpressionView expressionView;

    /**
     * Told true or false each time showExpressionPanel or hideExpressionPanel runs; it may be
     * null.
     */
    private ExpressionVisibilityListener expressionVisibilityListener;

    private TextWatcher textWatcher;
    private SupportActivity activity;
    /**
     * Request code passed to requestPermissions in ensureRecordPermission.
     */
    private final int permissionRequestCode = 100;
    /**
     * Set only by hideExpressionButton and never cleared.
     */
    private boolean expressionDisabled;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created before inflation so that it already exists when bindViews, called from this
        // constructor, registers it on the edit text.
        textWatcher = new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field shows the photo and gift buttons and hides send; typing "a" swaps
                // them and applies the active send background.
                if (TextUtil.isEmpty(s)) {
                    sendTextView.setBackgroundResource(com.vellara.skin.R.drawable.im_talk_text_unsend_shape);
                    setSendMode(true);
                } else {
                    sendTextView.setBackgroundResource(com.vellara.skin.R.drawable.im_talk_text_send_shape);
                    setSendMode(false);
                }
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void afterTextChanged(Editable s) {

            }
        };
        // Inflating with this view as the root attaches the layout's children here, which lets
        // bindViews find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        bindViews();
    }

    public void hideExpressionButton() {
        expressionDisabled = true;
        expressionButton.setVisibility(GONE);
    }

    public Editable getText() {
        return inputEditText.getText();
    }

    public void setText(String text) {
        inputEditText.setText(text);
    }

    public void setOnExpressionVisibilityChangeListener(ExpressionVisibilityListener listener) {
        this.expressionVisibilityListener = listener;
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    /**
     * The text watcher calls setSendMode on every change, so a later edit can override the
     * visibility set here.
     */
    public void setImGiftSendVisibility(int vis) {
        giftSendButton.setVisibility(vis);
    }

    private void bindViews() {
        voiceButton = findViewById(R.id.ibt_voice);
        keyboardVoiceButton = findViewById(R.id.ibt_keyboard_voice);
        inputEditText = findViewById(R.id.editText);
        expressionButton = findViewById(R.id.iv_expression);
        keyboardEmotionButton = findViewById(R.id.ibt_keyboard_emotion);
        photoSendButton = findViewById(R.id.iv_photo_send);
        sendTextView = findViewById(R.id.sendText);
        voicePanel = findViewById(R.id.panelVoice);
        moreCommonMsgButton = findViewById(R.id.ivMoreCommonMsg);
        giftSendButton = findViewById(R.id.iv_gift_send);

        // May be null; the voice button then does nothing, because its click handler needs an
        // activity.
        activity = BaseViewHelper.findActivity(this);

        // Starts in the empty-text state: photo and gift shown, send hidden.
        setSendMode(true);
        bindClickListeners();
    }

    private void setSendMode(boolean sendMode) {
        photoSendButton.setVisibility(sendMode ? VISIBLE : GONE);
        giftSendButton.setVisibility(sendMode ? VISIBLE : GONE);
        sendTextView.setVisibility(sendMode ? GONE : VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility") private void bindClickListeners() {
        voiceButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (activity != null && ensureRecordPermission(activity)) {
                    setInputMode(InputMode.VOICE);
                }
            }
        });
        // Launches the list from the topmost activity with request code 500, so the result goes to
        // that activity's onActivityResult and not to this view.
        moreCommonMsgButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                Activity curr = BaseApp.gStack.getTopActivity();
                if (null == curr) {
                    return;
                }
                Intent intent = new Intent(curr, CommonMsgListActivity.class);
                curr.startActivityForResult(intent, 500);
            }
        });
        // Restores the text layout directly instead of calling setInputMode. If the field did not
        // have focus, requestFocus fires the focus listener below, which then runs
        // setInputMode(TEXT) and shows the keyboard.
        keyboardVoiceButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                voiceButton.setVisibility(VISIBLE);
                keyboardVoiceButton.setVisibility(GONE);
                inputEditText.setVisibility(VISIBLE);
                voicePanel.setVisibility(GONE);
                if (expressionDisabled) {
                    expressionButton.setVisibility(GONE);
                } else {
                    expressionButton.setVisibility(GONE);
                }
                keyboardEmotionButton.setVisibility(GONE);

                hideExpressionPanel();
                inputEditText.requestFocus();
            }
        });
        keyboardEmotionButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                setInputMode(InputMode.TEXT);
            }
        });
        expressionButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                setInputMode(InputMode.EMOTICON);
            }
        });
        photoSendButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                chatView.pickImage();
            }
        });
        sendTextView.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                sendMessage();
            }
        });
        // Focusing the field always switches to TEXT mode, which hides the emoji panel and shows
        // the keyboard.
        inputEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setInputMode(InputMode.TEXT);
                }
            }
        });

        inputEditText.addTextChangedListener(textWatcher);

        voicePanel.setOnTouchListener(new OnTouchListener() {
            @Override public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    // Returning false on DOWN leaves the gesture unconsumed, so the later MOVE and
                    // UP events of that touch do not reach this listener. This happens when the
                    // mic permission is missing (a request is started) or when the user is on a
                    // seat.
                    case MotionEvent.ACTION_DOWN:
                        if (!checkMicPermission()) {
                            return false;
                        }

                        if (isBlockedByChair()) {
                            return false;
                        }

                        voicePanel.setText(com.vellara.skin.R.string.chat_loosen_talk);
                        chatView.pauseRecording();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        return true;
                    // Raw screen coordinates are compared with the panel's on-screen rectangle.
                    // With the panel at (0,1800) and 1080x120 in size, a lift at y=1700 falls
                    // outside 1800..1920 and cancels; a lift at y=1850 calls resumeRecording
                    // instead.
                    case MotionEvent.ACTION_UP:
                        float rawX = motionEvent.getRawX();
                        float rawY = motionEvent.getRawY();
                        if (!getViewRect(view).contains(rawX, rawY)) {
                            cancelVoiceRecording();
                        } else {
                            chatView.resumeRecording();
                            voicePanel.setText(com.vellara.skin.R.string.chat_press_talk);
                        }
                        return true;
                    // A system-cancelled gesture is handled like a release inside the panel, not
                    // like cancelVoiceRecording.
                    case MotionEvent.ACTION_CANCEL:
                        chatView.resumeRecording();
                        voicePanel.setText(com.vellara.skin.R.string.chat_press_talk);
                        return true;
                }
                return false;
            }
        });

        giftSendButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                CoreEventBus.post(new ImEvent.OnShowImGiftDisplayViewEvent());
            }
        });
    }

    /**
     * Whitespace-only input is trimmed to empty and ignored. If there is no logged-in IM user, a
     * toast is shown in place of sendText.
     */
    private void sendMessage() {
        String userId = V2TIMManager.getInstance().getLoginUser();
        String content = inputEditText.getText().toString().trim();
        if (StringUtils.isEmpty(content)) return;
        if (StringUtils.isNotEmpty(userId)) {
            chatView.sendText();
        } else {
            ToastUtils.showShort(KerryApp.getString(com.vellara.skin.R.string.im_login_error));
        }
    }

    /**
     * Only VOICE, TEXT and EMOTICON are handled; MORE, VIDEO and NONE fall to default and change
     * nothing.
     */
    private void setInputMode(InputMode inputMode) {
        switch (inputMode) {
            case VOICE:
                voiceButton.setVisibility(GONE);
                keyboardVoiceButton.setVisibility(VISIBLE);
                inputEditText.setVisibility(GONE);
                voicePanel.setVisibility(VISIBLE);
                if (expressionDisabled) {
                    expressionButton.setVisibility(GONE);
                } else {
                    expressionButton.setVisibility(GONE);
                }
                keyboardEmotionButton.setVisibility(GONE);
                moreCommonMsgButton.setVisibility(GONE);
                hideExpressionPanel();

                // Hides the keyboard because the edit text is hidden in voice mode.
                KeyboardUtil.setKeyboardVisible(inputEditText, false);
                break;
            case TEXT:
                voiceButton.setVisibility(VISIBLE);
                keyboardVoiceButton.setVisibility(GONE);
                inputEditText.setVisibility(VISIBLE);
                voicePanel.setVisibility(GONE);
                if (expressionDisabled) {
                    expressionButton.setVisibility(GONE);
                } else {
                    expressionButton.setVisibility(GONE);
                }
                keyboardEmotionButton.setVisibility(GONE);
                moreCommonMsgButton.setVisibility(VISIBLE);
                hideExpressionPanel();

                KeyboardUtil.setKeyboardVisible(inputEditText, true);
                break;
            case EMOTICON:
                voiceButton.setVisibility(VISIBLE);
                keyboardVoiceButton.setVisibility(GONE);
                inputEditText.setVisibility(VISIBLE);
                voicePanel.setVisibility(GONE);
                expressionButton.setVisibility(GONE);
                if (expressionDisabled) {
                    keyboardEmotionButton.setVisibility(GONE);
                } else {
                    keyboardEmotionButton.setVisibility(GONE);
                }

                // The keyboard is hidden before the panel is shown, so both never appear together.
                KeyboardUtil.setKeyboardVisible(inputEditText, false);
                showExpressionPanel();
                break;
            default:
                break;
        }
    }

    /**
     * Requires setExpressionInputView to have been called, or expressionView is null here.
     */
    private void showExpressionPanel() {
        expressionView.setVisibility(VISIBLE);
        if (expressionVisibilityListener != null) {
            expressionVisibilityListener.onExpressionVisibilityChanged(true);
        }
    }

    /**
     * Runs on every TEXT and VOICE switch, so it also needs expressionView to be set, and it
     * notifies the listener with false each time.
     */
    private void hideExpressionPanel() {
        expressionView.setVisibility(GONE);
        if (expressionVisibilityListener != null) {
            expressionVisibilityListener.onExpressionVisibilityChanged(false);
        }
    }

    /**
     * Each chosen expression is appended to the end of the field, not at the cursor. Appending
     * fires the text watcher, which switches the bar to send mode.
     */
    public void setExpressionInputView(ExpressionView selectEmojiView) {
        expressionView = selectEmojiView;
        expressionView.setOnExpressionClickListener(new ExpressionAdapter.OnExpressionClickListener() {
            @Override public void onExpressionSelected(String expressionText) {
                inputEditText.append(expressionText);
            }
        });
    }

    interface ExpressionVisibilityListener {
        void onExpressionVisibilityChanged(boolean visibility);
    }

    /**
     * After this, text changes no longer toggle the send and photo buttons, and the listener and
     * expression callbacks are cleared. The null checks keep a repeated call from failing.
     */
    public void release() {
        expressionVisibilityListener = null;
        if (expressionView != null) {
            expressionView.setOnExpressionClickListener(null);
        }
        if (textWatcher != null) {
            inputEditText.removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
    }

    public enum InputMode {
        TEXT, VOICE, EMOTICON, MORE, VIDEO, NONE
    }

    void cancelVoiceRecording() {
        chatView.cancelRecording();
        voicePanel.setText(com.vellara.skin.R.string.chat_press_talk);
    }

    /**
     * Builds left and top from the screen location, then adds the view's size. A 200x80 view at
     * (100,500) gives the rectangle 100..300 by 500..580.
     */
    public static RectF getViewRect(View view) {
        int[] ints = new int[2];
        view.getLocationOnScreen(ints);
        return new RectF(ints[0], ints[1], ints[0] + view.getWidth(), ints[1] + view.getHeight());
    }

    /**
     * Looks up the room service on each touch. If the user is on a seat, it shows a toast and
     * reports true so that the touch is refused.
     */
    private boolean isBlockedByChair() {
        if (ServiceLocator2.getService(IRoomService.class).getRoomSession().getMasterInfo().isOnChair()) {
            ToastUtils.show(getResources().getString(com.vellara.skin.R.string.im_can_not_im_voice_in_chair));
            return true;
        }
        return false;
    }

    /**
     * Below API 23 permissions are granted at install, so this returns true. On newer versions a
     * missing grant returns false and starts a request, and the user has to tap again afterwards
     * because the mode is not switched when the grant arrives.
     */
    private boolean ensureRecordPermission(SupportActivity activity) {
        boolean result = true;

        if (needsRuntimePermission()) {
            String permission = Manifest.permission.RECORD_AUDIO;
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                result = false;
                activity.requestPermissions(new String[] { permission }, permissionRequestCode);
            }
        }
        return result;
    }

    /**
     * Casts the view's context to Activity for the request, so this input must sit in an Activity
     * context; it uses request code 1, not the field's 100.
     */
    private boolean checkMicPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!EasyPermissions.hasPermissions(getContext(), new String[] { Manifest.permission.RECORD_AUDIO })) {
                PermissionRequester.request((Activity) getContext(),
                    BaseApp.getContext().getString(com.vellara.skin.R.string.permission_mic), 1, Manifest.permission.RECORD_AUDIO);
                return false;
            }
        }
        return true;
    }

    private boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
