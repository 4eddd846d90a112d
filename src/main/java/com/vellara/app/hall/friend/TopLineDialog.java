/*
 * Lets the user bid gold for a headline slot. The user types up to 30 length units of text,
 * adjusts a bid that starts at the server's base price and moves in server-given steps, then
 * submits it through the hall manager. bindTopLine supplies the tip, base price and step after
 * onUpdate has looked up the views. The add and delete buttons change the shared gold field by a
 * tap or by press-and-hold repeats. The dialog is registered on the core event bus between attach
 * and detach, and it closes itself when the sent event arrives.
 */
package com.vellara.app.hall.friend;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.proto.ChairMessages;

import com.garradex.miya.service.pay.IPayService;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.common.color.TextLengthUtil;
import com.vellara.app.hall.hall.util.RepeatTimer;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.serviceapi.hall.HallServiceApi;
import com.vellara.serviceapi.hall.bean.event.GoldNotEnoughEvent;
import com.vellara.serviceapi.hall.event.HallEvent;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;

import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 置顶Dialog
 *
 */
public class TopLineDialog extends ShowDialog {
    private static final String TAG = "TopLineDialog";
    private long gold;//当前出价金币数
    private int step;//步长
    /**
     * Set from the same base price as gold, and gold only moves in whole steps from there. While
     * step is positive, the delete paths therefore never take the bid below the starting price.
     */
    private int minGold;//底价

    private EditText contentEdit;
    private TextView cancelView;
    private TextView sureView;
    private TextView tipView;
    private TextView baseGoldView;
    private TextView addView;
    private TextView deleteView;
    private TextView assetView;
    /**
     * Shared by the add and delete touch listeners. It is true between ACTION_DOWN and ACTION_UP
     * or ACTION_CANCEL, and handleAddTouch or handleDeleteTouch reads it to decide whether to
     * start or stop a repeat.
     */
    private boolean pressed;
    /**
     * At most one repeat exists at a time, because both handlers create one only when this is null
     * and set it back to null when they stop it.
     */
    private RepeatTimer repeatTimer;

    /**
     * The page that shows it (HallFriendFragment's activity).
     */
    protected TopLineDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_top_line;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        contentEdit = (EditText) holder.getView(R.id.et_content);
        cancelView = (TextView) holder.getView(R.id.tv_cancel);
        sureView = (TextView) holder.getView(R.id.tv_sure);
        tipView = (TextView) holder.getView(R.id.tv_tip);
        baseGoldView = (TextView) holder.getView(R.id.tv_base_gold);
        addView = (TextView) holder.getView(R.id.tv_add);
        deleteView = (TextView) holder.getView(R.id.tv_delete);
        assetView = (TextView) holder.getView(R.id.tv_asset);
        // Shows the user's current balance followed by the recharge label; tapping it opens the
        // charge flow set up below.
        assetView.setText(ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getGold() + " 充值");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopLineDialog.this.dismiss();
            }
        });

        assetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ServiceLocator2.getService(IPayService.class).getPayManager().goCharge(BaseApp.getApplication());
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentEdit.getText().toString();
                // This local shadows the gold field, so the value sent is whatever the base gold
                // view shows. A parse failure is only logged and leaves it at 0.
                int gold = 0;
                try {
                    gold = Integer.parseInt(baseGoldView.getText().toString());
                } catch (NumberFormatException e) {
                    Logger.error(TAG, "error message is" + e.getMessage());
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入内容");
                } else if (ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getGold() < TopLineDialog.this.gold) {
                    CoreEventBus.post(new GoldNotEnoughEvent());
                } else {
                    // The dialog stays open here; it closes when onTopLineSent receives the sent
                    // event.
                    ServiceLocator2.getService(HallServiceApi.class).getHallManager().sendTopLineInfo(content, gold);
                }
            }
        });

        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gold += step;
                baseGoldView.setText(gold + "");
            }
        });

        // Returning false leaves the event unconsumed, so on a normal release the click listener
        // above still fires. That adds one step on top of any repeats that ran while the finger
        // was down.
        addView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pressed = true;
                    handleAddTouch();
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    pressed = false;
                    handleAddTouch();
                }
                return false;
            }
        });

        // Same press-and-hold scheme as the add button, driving handleDeleteTouch and sharing the
        // same pressed flag and timer.
        deleteView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pressed = true;
                    handleDeleteTouch();
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    pressed = false;
                    handleDeleteTouch();
                }
                return false;
            }
        });

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with base 100 and step 10: from 120, two taps give 110 and then 100. A
                // third tap leaves 100, because 100 is not above minGold.
                if (gold > minGold) {
                    gold -= step;
                    baseGoldView.setText(gold + "");
                }
            }
        });

        contentEdit.addTextChangedListener(new TextWatcher() {
            // Holds the last accepted trimmed text, which is what an over-long edit is rolled back
            // to.
            private String lastText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field empties lastText, so a later rollback restores nothing.
                if (!TextUtils.isEmpty(contentEdit.getText())) {
                    String newText = s.toString().trim();
                    float length = TextLengthUtil.getTextLength(newText);
                    // Rolling back through setText fires onTextChanged again with lastText, which
                    // is within the limit, so the else branch accepts it and the re-entry ends
                    // after one pass. Because lastText is trimmed, a rollback also drops leading
                    // and trailing spaces.
                    if (length > 30) {
                        contentEdit.setText(lastText);
                        contentEdit.setSelection(lastText.length());
                    } else {
                        lastText = newText;
                    }
                } else {
                    lastText = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Starts a repeating decrement when pressed and stops it on release. The delete touch listener
     * calls it once at each of those transitions.
     */
    private void handleDeleteTouch() {
        if (pressed) {
            if (repeatTimer == null) {
                repeatTimer = new RepeatTimer(100, new TimerTask() {
                    @Override
                    public void run() {
                        Logger.info("hall_log", "deleteNumber start setTask");
                        // View.post runs the update and setText on the UI thread, since the timer
                        // task need not run there.
                        baseGoldView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Same floor check as a single tap, so holding the button stops at
                                // the base price.
                                if (gold > minGold) {
                                    gold -= step;
                                    baseGoldView.setText(gold + "");
                                }
                            }
                        });
                    }
                });
                repeatTimer.start();
            }
        } else {
            if (repeatTimer != null) {
                Logger.info("hall_log", "deleteNumber stop setTask");
                repeatTimer.stop();
                repeatTimer = null;
            }
        }

    }

    /**
     * Mirror of handleDeleteTouch for increments. There is no upper bound, so holding keeps
     * raising the bid until release.
     */
    private void handleAddTouch() {
        if (pressed) {
            if (repeatTimer == null) {
                repeatTimer = new RepeatTimer(100, new TimerTask() {
                    @Override
                    public void run() {
                        Logger.info("hall_log", "addNumber start setTask");
                        baseGoldView.post(new Runnable() {
                            @Override
                            public void run() {
                                gold += step;
                                baseGoldView.setText(gold + "");
                            }
                        });
                    }
                });
                repeatTimer.start();
            }
        } else {
            if (repeatTimer != null) {
                Logger.info("hall_log", "addNumber stop setTask");
                repeatTimer.stop();
                repeatTimer = null;
            }
        }
    }

    /**
     * Fills the tip and starting bid from the server response, and resets both gold and minGold to
     * its base price. It uses views looked up in onUpdate, so it has to run after that. A null
     * response leaves everything as it was.
     */
    public void bindTopLine(ChairMessages.GetBFHeadlineBaseRsp rsp) {
        if (rsp == null) {
            return;
        }
        tipView.setText(rsp.tips);
        baseGoldView.setText(rsp.baseGold + "");
        step = rsp.step;
        gold = rsp.baseGold;
        // Narrowed from the long base price to int.
        minGold = (int) rsp.baseGold;
    }

    /**
     * A headline bought closes the dialog (the refusal closes it through FriendPresenter).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopLineSent(HallEvent.TopLineInfoSentEvent event) {
        dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered here and unregistered on detach, so onTopLineSent receives events only while
        // the dialog is in a window.
        CoreEventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEventBus.unregister(this);
        // Clears the press state and stops and drops any running repeat, so the next press creates
        // a new timer.
        pressed = false;
        if (repeatTimer != null) {
            repeatTimer.stop();
            repeatTimer = null;
        }
    }
}
