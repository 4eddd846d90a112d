/*
 * Dialog for the newcomer reward, with four tabs: first recharge plus days 1 to 3. Each tab loads
 * that type's gift list from the new-user gift manager and fills up to three gift slots. It then
 * sets the action button from the claimed-index list and the day count from
 * NewUserGiftUtil.countDays. On open, onViewCreated binds views and selects a tab by simulating
 * onClick. The action button either shows a stored message, sends the user to recharge, or asks
 * the bag service for the reward. updateActionButtonStatus marks the selected type as claimed and
 * closes the dialog.
 */
package com.vellara.app.activitys.award;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garradex.miya.service.bag.IBagService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.INewUserGiftManager;
import com.garradex.miya.service.gift.data.NewUserGiftBean;
import com.garradex.miya.service.pay.IPayService;
import com.garradex.miya.service.user.IUserService;
import com.dalsarel.KerryApp;
import com.vellara.app.R;
import com.vellara.app.glide.ImageLoader;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class AwardNewcomerDialog extends BaseDialogFragment implements View.OnClickListener {
    public static final String TAG = "AwardNewcomerDialog";
    /**
     * Argument key for the claimed list. Its integers are gift-type indexes: 0 for first recharge
     * and 1 to 3 for the day tabs.
     */
    public static final String ARG_Takelist = "Takelist";
    public static final String REGISTERED_TIME = "registeredTime";
    private RelativeLayout mHeadLayout;
    private ImageView mMHeadImage;
    private ImageButton mDay1Btn;
    private ImageButton mDay2Btn;
    private ImageButton mDay3Btn;
    private ImageButton mFirstBtn;
    private RelativeLayout mBottomLayout;
    private LinearLayout mGiftLayout;
    private ImageButton mActionBtn;
    private ImageButton mDeclareBtn;
    private ViewGroup mDayBtnLayout;
    private TextView mRegisterLeftTime;
    private ImageButton mDismissBtn;
    private LinearLayout mGiftLayoutContent;
    private LinearLayout mLayout1;
    private ImageView mGiftImage1;
    private TextView mGifTv1;
    private TextView mNumTv1;
    private LinearLayout mLayout2;
    private ImageView mGiftImage2;
    private TextView mGifTv2;
    private TextView mNumTv2;
    private LinearLayout mLayout3;
    private ImageView mGiftImage3;
    private TextView mGifTv3;
    private TextView mNumTv3;
    private ImageView mHelpImage;
    Context mContext;
    ArrayList<Integer> mTakelist;
    /**
     * Set to 0 for first recharge and 1 to 3 for the day tabs. It is passed to getGiftListByType
     * and getReward, and is appended to mTakelist once a claim succeeds.
     */
    private int mSelectedGiftType;
    /**
     * Used both as input to NewUserGiftUtil.countDays and as a millisecond duration in
     * timeDifference.
     */
    private long mRegisteredTime;
    private List<NewUserGiftBean> mCurrentGifts;
    private INewUserGiftManager mNewUserGiftManager;

    /**
     * The order matters: position i here is also row i of mBtnRes and the gift-type index that
     * isAlearyGet looks for in mTakelist.
     */
    int[] btnIds = {R.id.firstBtn,//首次充值
            R.id.day1Btn,//1天
            R.id.day2Btn,//2天
            R.id.day3Btn};//3天

    /**
     * Column 1 holds the image for the selected tab and column 0 the image for unselected tabs.
     * clickDayBtn reads it by btnIds position.
     */
    int[][] mBtnRes = {
            {com.vellara.skin.R.drawable.gift_newcommer_charge_m, com.vellara.skin.R.drawable.gift_newcommer_charge_b},//首次充值
            {com.vellara.skin.R.drawable.gift_newcommer_day1_m, com.vellara.skin.R.drawable.gift_newcommer_day1_b},//1天
            {com.vellara.skin.R.drawable.gift_newcommer_day2_m, com.vellara.skin.R.drawable.gift_newcommer_day2_b},//2天
            {com.vellara.skin.R.drawable.gift_newcommer_day3_m, com.vellara.skin.R.drawable.gift_newcommer_day3_b}//3天
    };

    /**
     * Arguments are always set here, so onCreate finds them and looks up the gift manager.
     */
    public static AwardNewcomerDialog newInstance(long registeredTime, ArrayList<Integer> Takelist) {
        Bundle args = new Bundle();
        args.putIntegerArrayList(ARG_Takelist, Takelist);
        args.putLong(REGISTERED_TIME, registeredTime);

        AwardNewcomerDialog fragment = new AwardNewcomerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Sizing stops early when the dialog is missing or the fragment is not yet attached, since
        // mContext comes only from onAttach.
        if (dialog == null || mContext == null) {
            return;
        }
        final DisplayMetrics dm = new DisplayMetrics();
        final Activity activity = (Activity) mContext;
        if (activity == null) {
            return;
        }
        WindowManager manager = activity.getWindowManager();
        Window window = dialog.getWindow();
        if (manager == null || window == null) {
            return;
        }
        manager.getDefaultDisplay().getMetrics(dm);
        // The window is full width and only as tall as its content. The transparent background
        // lets the layout's own artwork show as the frame.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The gift manager and both arguments are read only when arguments exist. Without them,
        // onClick and isAlearyGet would have no manager or list to use.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mNewUserGiftManager = ServiceLocator2.get(IGiftService.class).getNewUserGiftManager();
            mTakelist = bundle.getIntegerArrayList(ARG_Takelist);
            mRegisteredTime = bundle.getLong(REGISTERED_TIME);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The title feature must be requested before content is set, so it is done here, before
        // the view is attached.
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;

    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_gift_newcomer;
    }

    @Override
    public void findView() {
    }

    @Override
    public void setView() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Views must be bound before anything else. On first creation mCurrentGifts is still null,
        // so setGiftLayoutContent returns at once; setLayoutDay then fills the content by
        // simulating a tab click.
        bindViewsAndEvent();
        setGiftLayoutContent(mCurrentGifts);
        displayRegisterLeftTime();
        setLayoutDay();
    }


    public void updateActionButtonStatus(int giftType) {
        Logger.info("hall_log", "updateActionButtonStatus giftType " + giftType);
        // Records mSelectedGiftType, not the logged argument, in mTakelist, so isAlearyGet treats
        // that tab as claimed if it is selected again before the dismiss completes.
        mTakelist.add(mSelectedGiftType);
        mActionBtn.setEnabled(false);
        mActionBtn.setImageResource(com.vellara.skin.R.drawable.gift_newcommer_get_early);
        dismiss();
    }


    private void setLayoutDay() {
        // Day count 0 selects day 1, 1 selects day 2 and 2 selects day 3. Any other count,
        // including 3 or more, selects the first-recharge tab.
        int count = NewUserGiftUtil.countDays(mRegisteredTime);
        Logger.info("hall_log", "count= " + count);
        switch (count) {
            case 0:
                onClick(mDay1Btn);
                break;
            case 1:
                onClick(mDay2Btn);
                break;
            case 2:
                onClick(mDay3Btn);
                break;
            default:
                onClick(mFirstBtn);
                break;
        }
    }

    private void bindViewsAndEvent() {

        mHeadLayout = (RelativeLayout) findViewById(R.id.headLayout);
        mMHeadImage = (ImageView) findViewById(R.id.head_image);
        mDay1Btn = (ImageButton) findViewById(R.id.day1Btn);
        mDay2Btn = (ImageButton) findViewById(R.id.day2Btn);
        mDay3Btn = (ImageButton) findViewById(R.id.day3Btn);
        mFirstBtn = (ImageButton) findViewById(R.id.firstBtn);
        mBottomLayout = (RelativeLayout) findViewById(R.id.bottomLayout);
        mGiftLayout = (LinearLayout) findViewById(R.id.giftLayout);
        mActionBtn = (ImageButton) findViewById(R.id.actionBtn);
        mDeclareBtn = (ImageButton) findViewById(R.id.declareBtn);
        mDayBtnLayout = (ViewGroup) findViewById(R.id.dayBtnLayout);
        mRegisterLeftTime = (TextView) findViewById(R.id.registerLeftTime);
        mDismissBtn = (ImageButton) findViewById(R.id.dismissBtn);
        mGiftLayoutContent = (LinearLayout) findViewById(R.id.giftLayoutContent);
        mLayout1 = (LinearLayout) findViewById(R.id.layout1);
        mGiftImage1 = (ImageView) findViewById(R.id.giftImage1);
        mGifTv1 = (TextView) findViewById(R.id.gifTv1);
        mNumTv1 = (TextView) findViewById(R.id.numTv1);
        mLayout2 = (LinearLayout) findViewById(R.id.layout2);
        mGiftImage2 = (ImageView) findViewById(R.id.giftImage2);
        mGifTv2 = (TextView) findViewById(R.id.gifTv2);
        mNumTv2 = (TextView) findViewById(R.id.numTv2);
        mLayout3 = (LinearLayout) findViewById(R.id.layout3);
        mGiftImage3 = (ImageView) findViewById(R.id.giftImage3);
        mGifTv3 = (TextView) findViewById(R.id.gifTv3);
        mNumTv3 = (TextView) findViewById(R.id.numTv3);
        mHelpImage = (ImageView) findViewById(R.id.helpImage);
        // The help image starts hidden and is shown only while the declare button is held down.
        mHelpImage.setVisibility(View.GONE);

        mDay1Btn.setOnClickListener(this);
        mDay2Btn.setOnClickListener(this);
        mDay3Btn.setOnClickListener(this);
        mFirstBtn.setOnClickListener(this);
        mActionBtn.setOnClickListener(this);

        // Press-and-hold behaviour: the image shows on ACTION_DOWN and hides on ACTION_UP or
        // ACTION_CANCEL.
        mDeclareBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        //显示
                        mHelpImage.setVisibility(View.VISIBLE);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        //隐藏
                        mHelpImage.setVisibility(View.GONE);
                        break;
                }
                // Returning true consumes every event, so the button keeps receiving the gesture
                // through to its up or cancel event.
                return true;
            }
        });

        mDismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * 设置内容
     */
    private void setGiftLayoutContent(List<NewUserGiftBean> newUserGiftBeans) {
        // A null or empty list leaves every view unchanged, so the slots keep whatever the
        // previously selected tab showed.
        if (newUserGiftBeans == null || newUserGiftBeans.isEmpty()) {
            return;
        }
        NewUserGiftBean gift;
        //第一个礼物
        gift = newUserGiftBeans.get(0);
        ImageLoader.displayImage(mGiftImage1.getContext(),
                gift.getGiftImage(),
                com.vellara.skin.R.drawable.gift_newcommer_head,
                mGiftImage1);
        mGifTv1.setText(gift.getDescription());
        mNumTv1.setText(gift.getGiftName() + "x" + gift.getGiftNum());

        //第二、三个礼物
        NewUserGiftBean gift2 = null;
        NewUserGiftBean gift3 = null;
        // Only sizes 2 and 3 fill the extra slots. A list of 1, or of 4 or more, leaves gift2 and
        // gift3 null and shows only the first gift.
        int giftSize = newUserGiftBeans.size();
        if (giftSize == 2) {
            gift2 = newUserGiftBeans.get(1);
        } else if (newUserGiftBeans.size() == 3) {
            gift2 = newUserGiftBeans.get(1);
            gift3 = newUserGiftBeans.get(2);
        }
        //设置第二、三个gift
        if (gift2 == null && gift3 == null) {
            mLayout2.setVisibility(View.GONE);
            mLayout3.setVisibility(View.GONE);
        } else if (gift2 != null && gift3 == null) {
            mLayout2.setVisibility(View.VISIBLE);
            mLayout3.setVisibility(View.GONE);
            ImageLoader.displayImage(mGiftImage2.getContext(),
                    gift2.getGiftImage(),
                    mGiftImage2);
            mGifTv2.setText(gift2.getDescription());
            mNumTv2.setText(gift2.getGiftName() + "x" + gift2.getGiftNum());

        } else {
            mLayout2.setVisibility(View.VISIBLE);
            mLayout3.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(mGiftImage2.getContext(),
                    gift2.getGiftImage(),
                    mGiftImage2);
            mGifTv2.setText(gift2.getDescription());
            mNumTv2.setText(gift2.getGiftName() + "x" + gift2.getGiftNum());
            ImageLoader.displayImage(mGiftImage3.getContext(),
                    gift3.getGiftImage(),
                    mGiftImage3
            );
            mGifTv3.setText(gift3.getDescription());
            mNumTv3.setText(gift3.getGiftName() + "x" + gift3.getGiftNum());
        }
    }


    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each tab branch follows the same order: set the type, restyle the tabs, load and show
        // that type's gifts, then recompute the action button state for that tab.
        if (id == R.id.day1Btn) {
            mSelectedGiftType = 1;
            clickDayBtn(id);
            mCurrentGifts = mNewUserGiftManager.getGiftListByType(1);
            setGiftLayoutContent(mCurrentGifts);
            isAlearyGet(id);
        } else if (id == R.id.day2Btn) {
            mSelectedGiftType = 2;
            clickDayBtn(id);
            mCurrentGifts = mNewUserGiftManager.getGiftListByType(2);
            setGiftLayoutContent(mCurrentGifts);
            isAlearyGet(id);
        } else if (id == R.id.day3Btn) {
            mSelectedGiftType = 3;
            clickDayBtn(id);
            mCurrentGifts = mNewUserGiftManager.getGiftListByType(3);
            setGiftLayoutContent(mCurrentGifts);
            isAlearyGet(id);
        } else if (id == R.id.firstBtn) {
            mSelectedGiftType = 0;
            clickDayBtn(id);
            mCurrentGifts = mNewUserGiftManager.getGiftListByType(0);
            setGiftLayoutContent(mCurrentGifts);
            isAlearyGet(id);
        } else if (id == R.id.declareBtn) {
            AwardNewcomerDeclareDialog newcomerDeclareDialog = new AwardNewcomerDeclareDialog();
            newcomerDeclareDialog.show(getChildFragmentManager(), "");
        } else if (id == R.id.actionBtn) {
            // isAlearyGet stores true under new_user_action_get_unable when the tab can be claimed
            // now. Otherwise it stores false together with a message string, which is shown as a
            // toast instead.
            if (!(boolean) mActionBtn.getTag(R.id.new_user_action_get_unable)) {
                ToastUtils.show((String) mActionBtn.getTag(R.id.new_user_action_get_message));
            } else {
                // 首次充值：未充值时先跳转充值
                if (mSelectedGiftType == 0) {
                    // For first recharge, a charge of zero or less opens the recharge flow instead
                    // of claiming. Only a positive charge requests the reward.
                    long charge = ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getCharge();
                    if (charge <= 0) {
                        ServiceLocator2.get(IPayService.class).getPayManager().goCharge(KerryApp.getContext());
                    } else {
                        getReward(mSelectedGiftType);
                    }
                } else {
                    getReward(mSelectedGiftType);
                }
            }
        }
    }

    /**
     * 领取奖励
     */
    private void getReward(int uid) {
        // Sends the selected gift type to the bag service's GetNewUserReward.
        ServiceLocator2.get(IBagService.class).GetNewUserReward(uid);
    }

    /**
     * 按钮样式转换
     */
    private void clickDayBtn(int index) {
        // Example: with index set to day2Btn, position 2 gets mBtnRes[2][1] and positions 0, 1 and
        // 3 get their column-0 images.
        for (int i = 0; i < btnIds.length; i++) {
            ImageButton view = (ImageButton) findViewById(btnIds[i]);
            if (btnIds[i] == index) {
                view.setImageResource(mBtnRes[i][1]);
            } else {
                view.setImageResource(mBtnRes[i][0]);
            }
        }
    }

    private void isAlearyGet(int mGiftType) {
        int isTake = 0;
        // Turns the view id into its btnIds position, which equals the gift-type index. For
        // example, day1Btn is position 1, so a list containing 1 marks it taken.
        for (int i = 0; i < btnIds.length; i++) {
            if (mGiftType == btnIds[i]) {
                for (int k = 0; k < mTakelist.size(); k++) {
                    if (i == mTakelist.get(k)) {
                        isTake = 1;
                        break;
                    }
                }
            }
        }
        int count = NewUserGiftUtil.countDays(mRegisteredTime);
        // A claimed tab is disabled and shown with the already-claimed image; no tag is set,
        // because a disabled button receives no clicks.
        if (isTake != 0) {
            mActionBtn.setImageResource(com.vellara.skin.R.drawable.gift_newcommer_get_early);
            mActionBtn.setEnabled(false);
        } else {
            mActionBtn.setEnabled(true);
            mActionBtn.setImageResource(com.vellara.skin.R.drawable.gift_newcommer_get_able);
            // Day 1 can be claimed only at count 0. Any other count gets the unavailable image and
            // the award_get_error1 message.
            if (mGiftType == R.id.day1Btn) {
                if (count == 0) {
                    mActionBtn.setTag(R.id.new_user_action_get_unable, true);
                } else {
                    mActionBtn.setImageResource(com.vellara.skin.R.drawable.gift_newcommer_get_unable);
                    mActionBtn.setTag(R.id.new_user_action_get_unable, false);
                    mActionBtn.setTag(R.id.new_user_action_get_message, getString(com.vellara.skin.R.string.award_get_error1));
                }
            } else if (mGiftType == R.id.day2Btn) {
                // Day N can be claimed only when count equals N minus 1. A smaller count keeps the
                // available image with award_get_error2, and a larger count gets the unavailable
                // image with award_get_error1. For example, day 3 at count 1 gets error2 and at
                // count 3 gets error1.
                if (count == 1) {
                    mActionBtn.setTag(R.id.new_user_action_get_unable, true);
                } else {
                    mActionBtn.setTag(R.id.new_user_action_get_unable, false);
                    if (count < 1) {
                        mActionBtn.setTag(R.id.new_user_action_get_message, getString(com.vellara.skin.R.string.award_get_error2));
                    } else {
                        mActionBtn.setImageResource(com.vellara.skin.R.drawable.gift_newcommer_get_unable);
                        mActionBtn.setTag(R.id.new_user_action_get_message, getString(com.vellara.skin.R.string.award_get_error1));
                    }
                }
            } else if (mGiftType == R.id.day3Btn) {
                if (count == 2) {
                    mActionBtn.setTag(R.id.new_user_action_get_unable, true);
                } else {
                    mActionBtn.setTag(R.id.new_user_action_get_unable, false);
                    if (count < 2) {
                        mActionBtn.setTag(R.id.new_user_action_get_message, getString(com.vellara.skin.R.string.award_get_error2));
                    } else {
                        mActionBtn.setImageResource(com.vellara.skin.R.drawable.gift_newcommer_get_unable);
                        mActionBtn.setTag(R.id.new_user_action_get_message, getString(com.vellara.skin.R.string.award_get_error1));
                    }
                }
            } else if (mGiftType == R.id.firstBtn) {
                // First recharge is always marked claimable here. The charge check happens later,
                // in onClick.
                mActionBtn.setImageResource(com.vellara.skin.R.drawable.gift_newcommer_get_able);
                mActionBtn.setTag(R.id.new_user_action_get_unable, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the references to the gift list and the claimed list before the fragment is
        // destroyed.
        if (mCurrentGifts != null) {
            mCurrentGifts = null;
        }
        if (mTakelist != null) {
            mTakelist = null;
        }
        super.onDestroy();
    }

    /**
     * 显示已注册时长
     */
    private void displayRegisterLeftTime() {
        String difference = timeDifference(mRegisteredTime);
        mRegisterLeftTime.setText(difference);
    }

    private String timeDifference(long mils) {
        // Folds whole days into hours, so the text shows total hours plus leftover minutes and
        // drops the seconds. For example, 90,061,000 ms gives 1 day, 1 hour and 1 minute, which is
        // shown as 25 hours and 1 minute.
        long days = mils / (1000 * 60 * 60 * 24);
        long hours = (mils % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mils % (1000 * 60 * 60)) / (1000 * 60);
        long sec = (mils % (1000 * 60)) / 1000;
        if (days > 0) {
            hours = hours + days * 24;
        }
        return "已注册" + hours + "小时" + minutes + "分";
    }
}
