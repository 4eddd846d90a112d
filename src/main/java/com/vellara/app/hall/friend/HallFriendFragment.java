/*
 * Builds the hall's friend screen, which is the view of FriendPresenter. It has a single-page
 * pager with a tab indicator, a text box with a send button, a top-line button and a help dialog.
 * findView fills the widget fields that setView and setListener then dereference. setView reads
 * switch 33 and builds the pager, and setListener wires the input and the buttons. Messages go to
 * the hall manager, and the FriendView callbacks start, update, stop or reset the send countdown.
 * The static AppCountDownTimer.isRunning flag holds the countdown's running state and gates every
 * send, and switch events can rebuild the pager with a fresh adapter.
 */
package com.vellara.app.hall.friend;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.ViewPagerHelper;
import com.talmero.ui.indicateView.navigator.common.IndicatorNavigator;
import com.talmero.ui.indicateView.navigator.common.base.IndicatorAdapter;
import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator;
import com.talmero.ui.indicateView.navigator.common.base.TitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.pay.IPayService;
import com.dalsarel.DisplayUtil;
import com.vellara.app.common.ColorDialog;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.countdown.AppCountDownTimer;
import com.vellara.app.hall.friend.timer.GiftCountdownTimer;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.result.ResultCodes.ResultCancel;
import com.vellara.app.widgets.dialog.CancelCallback;
import com.vellara.serviceapi.hall.HallService;
import com.vellara.serviceapi.hall.event.action.OpenHelpEvent;
import com.talrelin.miya.config.UrlConfig;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpFragment;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * 大厅>交友
 */

public class HallFriendFragment extends MvpFragment<FriendView, FriendPresenter> implements FriendView {

    private EditText inputText;

    private TextView sendButton;
    private TextView sendTimeText;
    private TextView jumpButton;
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private TextView topButton;

    private ImageButton helpButton; // 帮助说明

    /**
     * sendOpen and jumpOpen follow types 30 and 31 from onOnOffEvent. giftOpen is read in setView,
     * refreshed by type 33, and handed to the pager adapter.
     */
    private boolean jumpOpen, sendOpen, giftOpen;

    /**
     * Holds the trimmed text of the most recent sendMessage call.
     */
    private String content;

    /**
     * Created on the first countdown and reused afterwards; each restart cancels the previous run
     * first.
     */
    private AppCountDownTimer sendTimer;
    private GiftCountdownTimer jumpTimer;
    private DialogFragment helpDialog; // 帮助说明dialog

    private boolean loading = false;

    private HallFriendPagerAdapter pagerAdapter;
    /**
     * The pager adapter and the indicator adapter share this list by reference, so clearing and
     * refilling it changes the count both of them report.
     */
    private List<String> titles = new ArrayList<>();

    private TopLineDialog topLineDialog;
    private ColorDialog colorDialog;

    @Override
    protected FriendPresenter createPresenter() {
        // Delegates to newPresenter, so a subclass can supply a different presenter without
        // overriding the base hook.
        return newPresenter();
    }

    protected FriendPresenter newPresenter() {
        return new FriendPresenter();
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_make_friend_fragment;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void findView() {
        viewPager = (ViewPager) findViewById(R.id.makefriend_viewpager);
        inputText = (EditText) findViewById(R.id.friend_text);
        sendButton = (TextView) findViewById(R.id.friend_send);
        sendTimeText = (TextView) findViewById(R.id.friend_text_time);
        jumpButton = (TextView) findViewById(R.id.tv_send_jump);
        topButton = (TextView) findViewById(R.id.tv_send_top);
        indicator = (MagicIndicator) findViewById(R.id.indicate);
        helpButton = (ImageButton) findViewById(R.id.ibt_help);
    }

    @Override
    public void setView() {
        // Switch 33 is read before the adapter exists, because setupPager passes giftOpen to the
        // adapter constructor only at the moment it creates one.
        giftOpen = ServiceLocator.getService(IAppService.class).getAppSession().getOnOffStatus(33);
        // Cleared first so that a repeated setView does not append a second title; titles
        // therefore always ends with exactly one entry.
        titles.clear();
        // 添加标题
        addTitles();
        // 设置adapter
        setupPager();
    }

    private void addTitles() {
        titles.add("广播交友");
    }


    /**
     * Attaches the adapter, the page listener and the tab navigator, and may run again after a
     * switch event. An adapter is created only when the field is null, which is why onOnOffEvent
     * nulls it before calling this method to apply a new giftOpen.
     */
    private void setupPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new HallFriendPagerAdapter(getChildFragmentManager(), titles, giftOpen, "fragment");
        }
        viewPager.setAdapter(pagerAdapter);
        // Drops listeners left by earlier calls; without this, each rebuild would stack another
        // listener and forward every page change several times.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);

                if (pagerAdapter != null) {
                    // Called for its side effect: it writes mode and giftOpen into the adapter,
                    // and createFragment reads mode when it builds later pages.
                    pagerAdapter.getCachedFragment(viewPager.getCurrentItem(), "fragment", giftOpen);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        IndicatorNavigator mIndicatorNavigator = new IndicatorNavigator(getContext());
        mIndicatorNavigator.setAdjustMode(true);
        mIndicatorNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public TitleView getTitleView(Context context, final int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                commonPagerTitleView.setContentView(R.layout.hall_tab_view);
                TextView tv = commonPagerTitleView.findViewById(R.id.tv_title);
                tv.setText(titles.get(position));
                tv.setTextColor(ColorUtil.parseColor("#575757"));

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager, and the page listener then passes the
                        // selection back to the indicator.
                        viewPager.setCurrentItem(position);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                // No indicator object is supplied here, only the title views built above.
                return null;
            }
        });
        indicator.setNavigator(mIndicatorNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
        // Always opens on the first page, which is the only page while titles holds a single
        // entry.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void setListener() {
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is consumed even while
                // the send countdown runs, in which case nothing is sent.
                if (actionId == EditorInfo.IME_ACTION_DONE) {// 点击发送
                    if (!AppCountDownTimer.isRunning) {
                        sendMessage(0);
                    }
                    return true;
                }
                // Any other editor action is not consumed and falls through to default handling.
                return false;
            }

        });
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty input switches to the active background only when the label is the
                // plain send text. During a countdown the label shows the countdown value, so
                // typing does not restyle the button mid-count. Empty input always gets the
                // no-text background.
                if (s != null && !s.toString().equals("")) {
                    if (sendButton.getText().toString().equals(getString(com.vellara.skin.R.string.hall_sent_text))) {
                        sendButton.setBackground(getResources().getDrawable(com.vellara.skin.R.drawable.hall_make_friend_talk_send_bg));
                    }
                } else {
                    sendButton.setBackground(getResources().getDrawable(com.vellara.skin.R.drawable.hall_make_friend_send_no_text_bg));
                }
            }

        });
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks are ignored while the static flag is set. That flag is shared by every
                // AppCountDownTimer user, not only this fragment's timer.
                if (!AppCountDownTimer.isRunning) {
                    sendMessage(0);
                }
            }
        });

        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown first: showTopLine binds the server's price rules only to a
                // showing dialog.
                if (topLineDialog == null) {
                    // Created once and reused on later clicks.
                    topLineDialog = new TopLineDialog(getActivity());
                }
                topLineDialog.show();
                ServiceLocator.getService(HallService.class).getHallManager().getBFHeadlineBase();
            }
        });

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helpDialog == null) {
                    // Built once through the router and cast to DialogFragment; later clicks reuse
                    // the same instance.
                    helpDialog = (DialogFragment) ARouter.getInstance()
                            .build("/hall/BroadCastDialog")
                            .withString("title", DisplayUtil.getString(com.vellara.skin.R.string.friend_help))
                            .withBoolean("isShowBackBtn", true)
                            .withInt("moreRes", 0)
                            .withBoolean("isShowToolbarBackground", true)
                            .withString("url", UrlConfig.getMakeFriendsUrl())
                            .withBoolean("isShowToolbar", true)
                            .navigation(getActivity());
                }
                // Works as a toggle: a dialog already added to a fragment manager is dismissed
                // instead of being shown again.
                if (helpDialog.isAdded()) {
                    helpDialog.dismiss();
                } else {
                    // Without an activity there is no fragment manager to show the dialog in, so
                    // the click does nothing.
                    if (getActivity() == null || getActivity().getSupportFragmentManager() == null) {
                        return;
                    }
                    // Only this dialog type is given a dismiss callback, which posts ResultCancel
                    // on the EventBus when it fires.
                    if (helpDialog instanceof BroadCastFriendExplainDialog) {
                        ((BroadCastFriendExplainDialog) helpDialog).setDismissCallback(new CancelCallback() {
                            @Override
                            public void onCancel() {
                                EventBus.post(new ResultCancel());
                            }
                        });
                    }
                    // Posted before show, so subscribers hear of the help dialog as it opens.
                    EventBus.post(new OpenHelpEvent());
                    helpDialog.show(getActivity().getSupportFragmentManager(), "broadCastDialog");
                }
            }
        });
    }

    /**
     * 开始倒计时
     */
    private void startSendTimer(int time) {
        LogUtil.logFormat("HallService_", "next send broadcast time = %d", time);
        // time is in seconds: 30 becomes a 30000 ms run that ticks every 1000 ms. An existing
        // timer is cancelled and handed the new remaining time through onTick before it restarts.
        if (sendTimer == null) {
            sendTimer = new AppCountDownTimer(time * 1000L, 1000);
        } else {
            sendTimer.cancel();
            sendTimer.onTick(time * 1000L);
        }
        // The flag is raised before start, so the send button and the editor action reject input
        // from here until stopSendCountdown clears it.
        AppCountDownTimer.isRunning = true;
        sendTimer.start();
    }

    /**
     * Mirrors startSendTimer for the jump countdown, using GiftCountdownTimer and its static
     * isCounting flag.
     */
    private void startJumpTimer(int time) {
        LogUtil.logFormat("HallService_", "next send jump broadcast time = %d", time);
        if (jumpTimer == null) {
            jumpTimer = new GiftCountdownTimer(time * 1000L, 1000);
        } else {
            jumpTimer.cancel();
            jumpTimer.onTick(time * 1000L);
        }
        GiftCountdownTimer.isCounting = true;
        jumpTimer.start();
    }


    /**
     * type 1 passes 1 to userSpeak; 0 and every other value pass 0. Both callers in this class
     * pass 0.
     */
    private void sendMessage(int type) {
        Activity activity = getActivity();
        // Returns before the input is touched, so the typed text survives when the fragment has no
        // activity.
        if (activity == null) {
            return;
        }
        // The keyboard is hidden whether or not anything is sent.
        InputMethodManager imm = (InputMethodManager) activity.getApplication()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(sendButton.getWindowToken(), 0);
        }
        if (inputText.getText() != null) {
            content = inputText.getText().toString().trim();
            // Whitespace-only input trims to an empty string and is not sent, but the field is
            // still cleared below.
            if (!content.equals("")) {
                if (type == 0) {
                    ServiceLocator.getService(HallService.class).getHallManager().userSpeak(content, 0);
                } else if (type == 1) {
                    ServiceLocator.getService(HallService.class).getHallManager().userSpeak(content, 1);
                } else {
                    ServiceLocator.getService(HallService.class).getHallManager().userSpeak(content, 0);
                }
            }
        }
        // Clearing the field also fires afterTextChanged, which switches the button to the no-text
        // background.
        inputText.setText("");
    }

    @Override
    public void showTopLine(ChairMessages.TopLineInfo topLine) {
        // Data is applied only to a dialog that is currently showing; if the dialog was closed in
        // the meantime, topLine is ignored.
        if (topLineDialog != null && topLineDialog.isShowing()) {
            topLineDialog.bindTopLine(topLine);
        }
    }

    @Override
    public void showRechargeDialog() {
        if (colorDialog == null) {
            // Built once with its callbacks and texts; later calls only show it again.
            colorDialog = new ColorDialog(getActivity(), new ColorDialog.ColorDialogCallback() {
                @Override
                public void onNegative() {
                    if (colorDialog != null && colorDialog.isShowing()) {
                        colorDialog.dismiss();
                    }
                }

                @Override
                public void onPositive() {
                    // The charge flow is started with the application context, not with the
                    // fragment's activity.
                    ServiceLocator.getService(IPayService.class).getPayManager().goCharge(BaseApp.getApplication());
                }
            });
            colorDialog.setCanceledOnTouchOutside(false);
            // Neither back nor an outside touch closes it, so it closes through the negative
            // button or through other code.
            colorDialog.setCancelable(false);
            colorDialog.setNegativeText("取消");
            colorDialog.setPositiveText("充值");
            colorDialog.setContent((CharSequence) "余额不足");
        }
        colorDialog.show();
    }

    @Override
    public void startSendCountdown(int code, int countingInterval) {
        // code acts as a result code: only 0 starts the timer. For example, 0 with 60 gives a
        // 60000 ms countdown, while any other code leaves the button unchanged.
        if (code == 0) {
            startSendTimer(countingInterval);
        }
    }

    @Override
    public void startJumpCountdown(int code, int countingInterval) {
        // Follows the same rule as startSendCountdown, applied to the jump timer.
        if (code == 0) {
            startJumpTimer(countingInterval);
        }
    }


    @Override
    public void resetSendButton() {
        // Undoes updateSendCountdown by making the button clickable and restoring the plain label.
        // With that label back, afterTextChanged can switch the background again.
        sendButton.setClickable(true);
        sendButton.setText(getString(com.vellara.skin.R.string.hall_sent_text));
        // The background follows the current input in the same way afterTextChanged chooses it.
        if (TextUtils.isEmpty(inputText.getText().toString())) {
            sendButton.setBackground(getResources().getDrawable(com.vellara.skin.R.drawable.hall_make_friend_send_no_text_bg));
        } else {
            sendButton.setBackground(getResources().getDrawable(com.vellara.skin.R.drawable.hall_make_friend_talk_send_bg));
        }
    }

    @Override
    public void updateSendCountdown(long millisUntilFinished) {
        // The value is shown as passed, followed by a unit suffix; for example, 12 gives "12" plus
        // that string. The button stays unclickable until resetSendButton runs.
        sendButton.setText(millisUntilFinished + DisplayUtil.getString(com.vellara.skin.R.string.friend_text_s));
        sendButton.setClickable(false);
    }

    @Override
    public void updateJumpCountdown(long time) {
    }

    @Override
    public void onSendFinished() {

    }

    @Override
    public void showMessage(String message) {
        // A null message is ignored. Otherwise the message is shown as a toast and the broadcast
        // list is requested again with argument 1.
        if (message != null) {
            com.dalvenix.core.ui.ToastUtil.show(message);
            ServiceLocator.getService(HallService.class).getHallManager().requestBroadcastList(1);
        }
    }

    @Override
    public void onOnOffEvent(AppEvent.OnOffEvent event) {
        // Types 30 and 31 set their flag and call onSwitchChanged only when the switch closes.
        // Type 33 rebuilds the pager, and any other type is ignored.
        switch (event.getType()) {
            case 30:
                if (event.isOpen()) {
                    sendOpen = true;
                } else {
                    sendOpen = false;
                    onSwitchChanged(jumpOpen, sendOpen);
                }
                break;
            case 31:
                if (event.isOpen()) {
                    jumpOpen = true;
                } else {
                    jumpOpen = false;
                    onSwitchChanged(jumpOpen, sendOpen);
                }
                break;
            case 33:
                giftOpen = event.isOpen();
                titles.clear();
                // Nulling the adapter forces setupPager to build a new one that carries the new
                // giftOpen, since an existing adapter is otherwise reused as it is.
                pagerAdapter = null;
                addTitles();
                setupPager();
                break;
            default:
                break;
        }
    }

    private void onSwitchChanged(boolean jumpOpen, boolean sendOpen) {

    }


    @Override
    public void hideTopLine(ChairMessages.TopLineResult hideEvent) {
        if (topLineDialog != null && topLineDialog.isShowing()) {
            topLineDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the EventBus before the base class tears down the view.
        EventBus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void stopSendCountdown() {
        // Only clears the static flag, which lets sending through again; the timer object itself
        // is not cancelled here.
        AppCountDownTimer.isRunning = false;
    }

    @Override
    public void stopJumpCountdown() {
        // Clears the jump timer's static isCounting flag, in the same way stopSendCountdown clears
        // the send flag.
        GiftCountdownTimer.isCounting = false;
    }


}
