/*
 * Bottom sheet for buying eggs: it shows the user's gold, offers three preset counts (5, 50, 100)
 * or a typed count capped at 4000, and on purchase either calls buyEgg or sends the user to
 * recharge. The field selectedCount is the state shared by the preset click handlers, the touch
 * and text listeners on the custom field, updateSelection and the buy button. onUpdate runs
 * bindViews, which wires the listeners and preselects the first preset. While attached to the
 * window, the dialog is registered on the core event bus so changeGold can refresh the balance.
 * Gold is checked at 200 per egg before buying.
 */
package com.vellara.app.egg.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.assets.IAssetsEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.utils.KeyboardUtils;
import com.vellara.app.egg.R;
import com.vellara.app.egg.serviceapi.EggManager;
import com.vellara.app.egg.serviceapi.EggSession;
import com.vellara.app.egg.serviceapi.bean.EggInfo;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.baseview.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HummerBuyDialogFragment extends BottomDialog {

    /**
     * Companion instance; the Companion type has only constructors and no behaviour.
     */
    public static final HummerBuyDialogFragment.Companion companion = new HummerBuyDialogFragment.Companion((Object) null);
    /**
     * Number of eggs the next purchase will request; 0 means nothing chosen, and the buy button
     * refuses any value of 0 or less.
     */
    private int selectedCount;

    public HummerBuyDialogFragment(Context context) {
        super(context);
    }

    /**
     * These static accessors let the anonymous listeners below read and write the private count
     * and call the private updateSelection.
     */
    public static final int getSelectedCount$p(HummerBuyDialogFragment p) {
        return p.selectedCount;
    }

    public static final void setSelectedCount$p(HummerBuyDialogFragment p, int result) {
        p.selectedCount = result;
    }

    public static final void onPriceClicked$p(HummerBuyDialogFragment p, int selection) {
        p.updateSelection(selection);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregistration on detach, so gold updates reach changeGold
        // only while the dialog is on screen.
        CoreEventBus.register((Object) this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEventBus.unregister((Object) this);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private final void bindViews() {
        TextView diamondCount = (TextView) this.findViewById(R.id.diamondCount);
        Intrinsics.checkNotNullExpressionValue((Object) diamondCount, "diamondCount");
        Object userService = ServiceLocator2.get(IUserService.class);
        Intrinsics.checkNotNullExpressionValue(userService, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService) userService).getUserSession();
        Intrinsics.checkNotNullExpressionValue(userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = userSession.getMasterProfile();
        Intrinsics.checkNotNullExpressionValue(masterProfile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
        diamondCount.setText((CharSequence) String.valueOf(masterProfile.getGold()));
        ((ImageView) this.findViewById(R.id.ivClose)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The keyboard is hidden through the custom-count field before dismissing, so it
                // does not stay open after the sheet closes.
                KeyboardUtils.Companion.hideSoftInput((EditText) HummerBuyDialogFragment.this.findViewById(R.id.price4), HummerBuyDialogFragment.this.getContext());
                HummerBuyDialogFragment.this.dismiss();
            }
        }));
        Object eggService = ServiceLocator2.get(EggManager.class);
        Intrinsics.checkNotNullExpressionValue(eggService, "SC.get(IEggService::class.java)");
        EggSession eggSession = ((EggManager) eggService).getEggSession();
        Intrinsics.checkNotNullExpressionValue(eggSession, "SC.get(IEggService::class.java).eggSession");
        EggInfo eggInfo = eggSession.getEggInfo();
        Intrinsics.checkNotNullExpressionValue(eggInfo, "SC.get(IEggService::class.java).eggSession.eggInfo");
        // Egg type 0 shows the regular egg icon; any other value shows the special icon.
        if (eggInfo.getEggType() == 0) {
            ((ImageView) this.findViewById(R.id.rightIv)).setImageResource(com.vellara.skin.R.drawable.egg_small_icon);
        } else {
            ((ImageView) this.findViewById(R.id.rightIv)).setImageResource(com.vellara.skin.R.drawable.egg_small_special_icon);
        }

        ((LinearLayout) this.findViewById(R.id.payBtn)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HummerBuyDialogFragment.this.openRecharge();
            }
        }));

        ((ImageView) this.findViewById(R.id.buyView)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // An empty custom field sets the count to 0, so this branch also catches a
                // purchase with nothing typed.
                if (HummerBuyDialogFragment.getSelectedCount$p(HummerBuyDialogFragment.this) <= 0) {
                    ToastUtils.show3("购买数不能为0");
                } else {
                    Object userService = ServiceLocator2.get(IUserService.class);
                    Intrinsics.checkNotNullExpressionValue(userService, "SC.get(IUserService::class.java)");
                    IUserSession userSession = ((IUserService) userService).getUserSession();
                    Intrinsics.checkNotNullExpressionValue(userSession, "SC.get(IUserService::class.java).userSession");
                    IMasterProfile masterProfile = userSession.getMasterProfile();
                    Intrinsics.checkNotNullExpressionValue(masterProfile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
                    // 200 gold per egg; not enough gold leads to the recharge page
                    if (masterProfile.getGold() < (long) (HummerBuyDialogFragment.getSelectedCount$p(HummerBuyDialogFragment.this) * 200)) {
                        // Example: 50 eggs need 10000 gold, so a balance of 9999 goes to the
                        // recharge prompt. The product is computed as an int and then widened;
                        // with the 4000 cap, the largest value reached from the field is 800000.
                        HummerBuyDialogFragment.this.showRechargePrompt();
                    } else {
                        Object eggService = ServiceLocator2.get(EggManager.class);
                        Intrinsics.checkNotNullExpressionValue(eggService, "SC.get(IEggService::class.java)");
                        ((EggManager) eggService).getEggMgr().buyEgg(HummerBuyDialogFragment.getSelectedCount$p(HummerBuyDialogFragment.this));
                        // The sheet closes right after the purchase is issued; the outcome is not
                        // awaited here.
                        HummerBuyDialogFragment.this.dismiss();
                    }
                }
            }
        }));
        ((LinearLayout) this.findViewById(R.id.price1)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The three preset rows pass selections 1 to 3, which updateSelection maps to 5,
                // 50 and 100 eggs.
                HummerBuyDialogFragment.onPriceClicked$p(HummerBuyDialogFragment.this, 1);
            }
        }));
        ((LinearLayout) this.findViewById(R.id.price2)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HummerBuyDialogFragment.onPriceClicked$p(HummerBuyDialogFragment.this, 2);
            }
        }));
        ((LinearLayout) this.findViewById(R.id.price3)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HummerBuyDialogFragment.onPriceClicked$p(HummerBuyDialogFragment.this, 3);
            }
        }));
        ((EditText) this.findViewById(R.id.price4)).setOnTouchListener((View.OnTouchListener) (new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                Intrinsics.checkNotNullExpressionValue(event, "event");
                // The field is selected when the touch starts.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    HummerBuyDialogFragment.onPriceClicked$p(HummerBuyDialogFragment.this, 4);
                }

                // Returning false leaves the touch unconsumed, so the EditText still gains focus,
                // places the cursor and opens the keyboard.
                return false;
            }
        }));
        ((EditText) this.findViewById(R.id.price4)).addTextChangedListener((TextWatcher) (new HummerBuyDialogFragment.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                CharSequence text = (CharSequence) s;
                // Clearing the field resets the count to 0 instead of keeping the last typed
                // value.
                boolean isEmpty = text == null || text.length() == 0;
                if (isEmpty) {
                    HummerBuyDialogFragment.setSelectedCount$p(HummerBuyDialogFragment.this, 0);
                } else {
                    EditText price4;
                    // Manual input is capped at 4000
                    if (Integer.parseInt(String.valueOf(s)) > 4000) {
                        price4 = (EditText) HummerBuyDialogFragment.this.findViewById(R.id.price4);
                        Intrinsics.checkNotNullExpressionValue((Object) price4, "price4");
                        // Replacing the text fires this watcher again with "4000", which takes the
                        // else branch. Example: typing 5000 leaves the field showing 4000 and sets
                        // the count to 4000.
                        price4.setText((CharSequence) (new SpannableStringBuilder()).append((CharSequence) "4000"));
                        HummerBuyDialogFragment.setSelectedCount$p(HummerBuyDialogFragment.this, 4000);
                    } else {
                        HummerBuyDialogFragment.setSelectedCount$p(HummerBuyDialogFragment.this, Integer.parseInt(String.valueOf(s)));
                    }
                }

            }
        }));
        // Opens with the first preset chosen, so the initial count is 5.
        this.updateSelection(1);
    }

    /**
     * openRecharge already dismisses the sheet; the toast is shown afterwards using the dialog's
     * context.
     */
    public final void showRechargePrompt() {
        this.openRecharge();
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue((Object) context, "context");
        ToastUtils.show3(context.getResources().getString(com.vellara.skin.R.string.room_gift_send_recharge));
    }

    /**
     * Passes the current gold balance, the activity hosting the pay button and the two callback
     * singletons to the room service's charge entry point, then closes this sheet.
     */
    public final void openRecharge() {
        Object userService = ServiceLocator2.get(IUserService.class);
        Intrinsics.checkNotNullExpressionValue(userService, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService) userService).getUserSession();
        Intrinsics.checkNotNullExpressionValue(userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = userSession.getMasterProfile();
        Intrinsics.checkNotNullExpressionValue(masterProfile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
        long gold = masterProfile.getGold();
        Object roomServiceObject = ServiceLocator2.get(RoomService.class);
        RoomService roomService = (RoomService) roomServiceObject;
        Activity activity = ViewUtils.getActivity((LinearLayout) this.findViewById(R.id.payBtn));
        roomService.toCharge(activity, gold, 0L, false, false, 0, (Function0) PostRechargeEvent.INSTANCE, (Function1) ZeroIntMapper.INSTANCE);
        this.dismiss();
    }

    /**
     * Deselects all four choices, then marks the one given and sets the count. Example: selection
     * 2 selects the second row, hides the keyboard and sets the count to 50. Values other than 1
     * to 4 leave everything deselected and the count unchanged.
     */
    private final void updateSelection(int selection) {
        LinearLayout priceView = (LinearLayout) this.findViewById(R.id.price1);
        Intrinsics.checkNotNullExpressionValue((Object) priceView, "price1");
        priceView.setSelected(false);
        priceView = (LinearLayout) this.findViewById(R.id.price2);
        Intrinsics.checkNotNullExpressionValue((Object) priceView, "price2");
        priceView.setSelected(false);
        priceView = (LinearLayout) this.findViewById(R.id.price3);
        Intrinsics.checkNotNullExpressionValue((Object) priceView, "price3");
        priceView.setSelected(false);
        EditText price4 = (EditText) this.findViewById(R.id.price4);
        Intrinsics.checkNotNullExpressionValue((Object) price4, "price4");
        price4.setSelected(false);
        ((EditText) this.findViewById(R.id.price4)).clearFocus();
        price4 = (EditText) this.findViewById(R.id.price4);
        Intrinsics.checkNotNullExpressionValue((Object) price4, "price4");
        Editable price4Text = price4.getText();
        Intrinsics.checkNotNullExpressionValue(price4Text, "price4.text");
        // The placeholder hint is restored only when nothing is typed, so an earlier custom entry
        // stays visible while a preset is chosen.
        if (price4Text.length() == 0) {
            price4 = (EditText) this.findViewById(R.id.price4);
            Intrinsics.checkNotNullExpressionValue((Object) price4, "price4");
            String hint = this.getContext().getString(com.vellara.skin.R.string.room_miaomiao_buy_other);
            price4.setHint((CharSequence) hint);
        }

        switch (selection) {
            case 1:
                priceView = (LinearLayout) this.findViewById(R.id.price1);
                Intrinsics.checkNotNullExpressionValue((Object) priceView, "price1");
                priceView.setSelected(true);
                KeyboardUtils.Companion.hideSoftInput((EditText) this.findViewById(R.id.price4), this.getContext());
                this.selectedCount = 5;
                break;
            case 2:
                priceView = (LinearLayout) this.findViewById(R.id.price2);
                Intrinsics.checkNotNullExpressionValue((Object) priceView, "price2");
                priceView.setSelected(true);
                KeyboardUtils.Companion.hideSoftInput((EditText) this.findViewById(R.id.price4), this.getContext());
                this.selectedCount = 50;
                break;
            case 3:
                priceView = (LinearLayout) this.findViewById(R.id.price3);
                Intrinsics.checkNotNullExpressionValue((Object) priceView, "price3");
                priceView.setSelected(true);
                KeyboardUtils.Companion.hideSoftInput((EditText) this.findViewById(R.id.price4), this.getContext());
                this.selectedCount = 100;
                break;
            case 4:
                price4 = (EditText) this.findViewById(R.id.price4);
                Intrinsics.checkNotNullExpressionValue((Object) price4, "price4");
                price4.setSelected(true);
                price4 = (EditText) this.findViewById(R.id.price4);
                Intrinsics.checkNotNullExpressionValue((Object) price4, "price4");
                // The hint is cleared while the field is active so it does not show behind the
                // text being entered.
                price4.setHint((CharSequence) "");
                ((EditText) this.findViewById(R.id.price4)).requestFocus();
                price4 = (EditText) this.findViewById(R.id.price4);
                Intrinsics.checkNotNullExpressionValue((Object) price4, "price4");
                price4Text = price4.getText();
                Intrinsics.checkNotNullExpressionValue(price4Text, "price4.text");
                if (price4Text.length() > 0) {
                    price4 = (EditText) this.findViewById(R.id.price4);
                    Intrinsics.checkNotNullExpressionValue((Object) price4, "price4");
                    // Reselecting the field reuses text typed earlier. Example: if it still holds
                    // "12", the count becomes 12 without retyping.
                    this.selectedCount = Integer.parseInt(price4.getText().toString());
                } else {
                    this.selectedCount = 0;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        // Each update rebinds all views, re-reading the balance and resetting the choice to the
        // first preset.
        this.bindViews();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_miaomiao_buy_dialog;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void changeGold(IAssetsEvent.AssetsMoneyUpdateEvent event) {
        // Delivered on the main thread, so the label can be set directly; a null event leaves the
        // display unchanged.
        if (event != null) {
            TextView diamondCount = (TextView) this.findViewById(R.id.diamondCount);
            Intrinsics.checkNotNullExpressionValue((Object) diamondCount, "diamondCount");
            diamondCount.setText((CharSequence) String.valueOf(event.getGoldCount()));
        }

    }

    public static final class Companion {

        private Companion() {

        }

        public Companion(Object $constructor_marker) {
            this();
        }
    }

    /**
     * Base watcher with empty before and during callbacks, so the custom field's listener only
     * needs to implement afterTextChanged.
     */
    public abstract static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
