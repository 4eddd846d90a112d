/*
 * Dialog for buying a chosen gift in a user-picked quantity, showing the gift's name, icon and a
 * running total price. showWithGift opens it and stores the gift. setView and the text watcher
 * then read that gift to render the name, icon and price. Quantity lives in buyCount. The minus
 * and add buttons change buyCount and write it into the number field, and the watcher parses the
 * field back into buyCount and reprices. Buying sends the gift id and count to IGiftService and
 * closes the dialog.
 */
package com.vellara.app.gift.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.common.color.KeyboardUtil;
import com.vellara.app.gift.R;
import com.vellara.app.glide.ImageLoader;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpBaseDialogFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.DensityUtil;

@Route(path = "/gift/buydialog")
public class GiftBuyDialog extends MvpBaseDialogFragment {

    @BindView(R.id.gift_name_tv)
    TextView mGiftNameTv;
    @BindView(R.id.gift_iv)
    ImageView mGiftIv;
    @BindView(R.id.gift_buy_number_et)
    EditText mBuyNumberEt;
    @BindView(R.id.gift_money_tv)
    TextView mBuyMoneyTv;

    private GiftsBean gift;
    /**
     * Starts at 1 so the first rendered total equals one gift's price; 0 is used for any empty or
     * unparsable entry.
     */
    private int buyCount = 1;


    @Override
    public int getContentViewId() {
        return R.layout.gift_dialog_buy_gift;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if(window != null) {
            android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // The dialog takes three quarters of the screen width, for example 810 px on a 1080 px
            // screen, with height fitted to content.
            layoutParams.width = (int) (DensityUtil.getScreenWidth(mActivity) * 0.75);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, com.vellara.skin.R.drawable.gift_dialog_buy_gift_bg));
        }
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void findView() {
        ButterKnife.bind(this, mContentView);
    }

    @Override
    public void setView() {
        mGiftNameTv.setText(gift.getName());
        // The count is widened to long before multiplying, so a large count times a large price
        // cannot wrap around int; for example 9999 × 500000 needs long.
        mBuyMoneyTv.setText(mBuyMoneyTv.getContext().getString(com.vellara.skin.R.string.gift_buy_money, (long) buyCount * gift.getPrice()));
        ImageLoader.INSTANCE.loadImage(mActivity, gift.getGiftIcon(), mGiftIv);
    }

    @Override
    public void setListener() {
        mBuyNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for typed edits and for the buttons' setText calls alike, so buyCount
                // always follows the field's text.
                updateBuyCount(s);
                //update money
                mBuyMoneyTv.setText(mBuyMoneyTv.getContext().getString(com.vellara.skin.R.string.gift_buy_money, (long) buyCount * gift.getPrice()));
            }

            private void updateBuyCount(CharSequence s) {
                // Empty text and text that is not a valid int both map to 0. That includes digits
                // beyond int range such as "99999999999". The buy button then does nothing.
                if(!"".contentEquals(s)) {
                    try {
                        buyCount = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        buyCount = 0;
                    }
                }
                else
                    buyCount = 0;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    protected MvpPresenter createPresenter() {
        // No presenter is used; the dialog calls the gift service directly.
        return null;
    }

    @OnClick(R.id.gift_buy_minus_iv)
    public void onMinusNumber() {
        // Buttons keep the count within 0..9999; typed text is not capped by this check.
        if(buyCount != 0)
            buyCount--;
        mBuyNumberEt.setText(buyCount + "");
        // Moves the cursor after the new digits so further typing appends rather than inserting at
        // the start.
        mBuyNumberEt.setSelection(mBuyNumberEt.getText().length());
    }

    @OnClick(R.id.gift_buy_add_iv)
    public void onAddNumber() {
        if(buyCount != 9999)
            buyCount++;
        mBuyNumberEt.setText(buyCount + "");
        mBuyNumberEt.setSelection(mBuyNumberEt.getText().length());
    }

    @OnClick(R.id.gift_buy_btn)
    public void onBuyGift() {
        // A zero count, whether typed, stepped down or left empty, blocks the purchase without
        // closing the dialog.
        if(buyCount <= 0)
            return;
        KeyboardUtil.hideKeyboard(mBuyNumberEt, false);
        ServiceLocator2.getService(IGiftService.class).buyGift(gift.getGiftId(), buyCount);
        dismissAllowingStateLoss();
    }

    /**
     * The gift is assigned right after show() and is read by setView and by the price updates, so
     * the dialog must be opened through this method.
     */
    public void showWithGift(FragmentManager manager, String tag, GiftsBean giftsBean) {
        super.show(manager, tag);
        gift = giftsBean;
    }
}
