/*
 * Runs the store screen: a grid of goods from which the user buys an item after a confirmation, or
 * gives an owned item to another user chosen by numeric ID. findView binds the widgets, setView
 * asks the gift data manager for the store list, and setListener wires the clicks, so it must run
 * after findView. Goods reach the grid only through updateGoods, and the buy and give buttons both
 * read goodsList at selectedIndex. Giving has several steps: showGiveDialog, then a tap on the
 * account label that starts a profile lookup, which onTransferUserUpdated answers, then the
 * confirm button's transferGift, which onGiveSucceeded closes. The shared state is the selection
 * fields, giveAccountText and the two dialogs.
 */
package com.vellara.app.user.ui.mall;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.bag.IBagService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.pay.IPayService;
import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventProfile;
import com.lansabex.utils.StatusBarUtil;
import com.dalsarel.KerryApp;
import com.vellara.app.mall.api.MallDataManager;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.dialog.CancelListener;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.StoreProto;

import java.util.Iterator;
import java.util.List;

/**
 * ARouter registers this path, so other modules open the screen by this string rather than by the
 * class.
 */
@Route(path = "/user/ui/mall/UserMallActivity")
public class UserMallActivity extends SplitSupportMVPActivity<MallView2, MallPresenter2> implements MallView2 {

    /** 商城Gridview */
    private GridView gridView;
    /** 美币/积分 */
    private RelativeLayout bijouLayout, pointLayout;
    /** 美币/积分线 */
    private View bijouLine, pointLine, chargeView;
    /** 积分语句 */
    private LinearLayout pointContainer, bottomLayout;

    private TextView dressButton, bijouText, pointsText, titleText, giveButton;
    private GradientButton buyButton, chargeButton;

    /**
     * 商城通步数据
     */
    private List<StoreProto.StoreGoods> goodsList;
    /**
     * Stays null until the first non-null updateGoods, and is replaced on every later one; the
     * grid has no items to click before then.
     */
    private GoodsAdapter adapter;

    /**
     * 购买Dialog
     */
    private NormalTip tipDialog;

    /** 用户当前选择的商品个数 */
    private int selectedCount = 2000;

    /** 当前选择的商品位置 */
    private int selectedIndex;

    /** 选择的商品id */
    private int selectedGiftId;

    private ImageView backButton;

    /** 赠送人输入框提示 */
    private TextView giveAccountText;

    /** 赠送对话框 */
    private AlertDialog giveDialog;

    /**
     * Delegates to newPresenter, so a subclass can supply another presenter by overriding that one
     * method.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    protected MallPresenter2 newPresenter() {
        return new MallPresenter2(this);
    }

    protected int getContentViewId() {
        return R.layout.user_shop_activity;
    }

    /**
     * The back button comes from the app module's R while the other IDs come from the user
     * module's R, so both layouts' IDs must exist in the inflated content.
     */
    @Override
    public void findView() {
        bijouText = (TextView) findViewById(R.id.tv_bjou);
        pointsText = (TextView) findViewById(R.id.tv_points);
        titleText = findViewById(R.id.txtTitle);
        pointContainer = (LinearLayout) findViewById(R.id.ll_point);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        chargeButton = findViewById(R.id.iv_mall_chaege);
        buyButton = findViewById(R.id.btn_mall_store_buy);
        giveButton = findViewById(R.id.btn_me_store_giving);
        bijouLine = findViewById(R.id.view_line_bijou);
        pointLine = findViewById(R.id.view_line_point);
        bijouLayout = (RelativeLayout) findViewById(R.id.rl_bijou);
        pointLayout = (RelativeLayout) findViewById(R.id.rl_point);
        gridView = (GridView) findViewById(R.id.mall_gridview);
        backButton = findViewById(com.vellara.app.R.id.btnBack);
        dressButton = findViewById(R.id.dressBtn);
        chargeView = findViewById(R.id.rl_charge);
    }

    /**
     * The call to getStores returns nothing used here; the grid stays empty until updateGoods is
     * called with a list.
     */
    @Override
    public void setView() {
        titleText.setText("商城");
        StatusBarUtil.setTransparentForImageView(this, chargeView);
        StatusBarUtil.setLightMode(this);
        IGiftService giftService = ServiceLocator2.getService(IGiftService.class);
        giftService.getGiftDataManager().getStores();
    }

    @Override
    public void setListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is remembered as well as highlighted, because buy and give look the
                // item up again by position at click time.
                selectedIndex = position;
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });

        chargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IPayService payService = ServiceLocator2.getService(IPayService.class);
                // The application context is passed, not this activity.
                payService.getPayManager().goCharge(BaseApp.getApplication());
            }
        });

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCount <= 0) {
                    ToastUtils.show3("请先选择物品");
                    return;
                }
                // Returns silently when no list has arrived yet, or when a refresh shortened the
                // list: with selectedIndex 5 and four items left after filtering, the tap does
                // nothing.
                if (goodsList == null || selectedIndex >= goodsList.size())
                    return;

                if (goodsList.get(selectedIndex) == null)
                    return;

                // Goods the server marks buyable ask for confirmation; others show their description.
                if (goodsList.get(selectedIndex).showBuy) {
                    // The format arguments wrap the price and the name in orange font tags, and
                    // Html.fromHtml turns those tags into coloured spans for the dialog.
                    CharSequence message = String.format(KerryApp.getString(com.vellara.skin.R.string.store_buy_money),
                            "<font color=\"#FF7844\">",
                            goodsList.get(selectedIndex).propPrice,
                            "</font>",
                            "<font color=\"#FF7844\">",
                            goodsList.get(selectedIndex).name,
                            "</font>");
                    // Stored in the field because the confirm listener is created once in showTip
                    // and reads this field when tapped, not a value captured here.
                    selectedGiftId = goodsList.get(selectedIndex).giftId;
                    showTip(Html.fromHtml(message.toString()));
                } else {
                    ToastUtils.show3(goodsList.get(selectedIndex).describe);
                }
            }
        });

        giveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCount <= 0) {
                    ToastUtils.show3("请先选择物品");
                    return;
                }
                if (goodsList == null || selectedIndex >= goodsList.size())
                    return;
                // Giving needs three things in turn: the store must know the gift, its transfer
                // flag must not be 0, and the bag must hold at least one; if the store lookup
                // returns null, the tap ends with no message.
                selectedGiftId = goodsList.get(selectedIndex).giftId;
                IGiftService giftService = ServiceLocator2.getService(IGiftService.class);
                GiftsBean storeGift = giftService.getGiftDataManager().getStoreGift(selectedGiftId);
                IBagService bagService = ServiceLocator2.getService(IBagService.class);
                int bagHsaId = bagService.getBagItemNum(selectedGiftId);
                if (storeGift != null) {
                    if (storeGift.getTransfer() == 0) {
                        ToastUtils.show3("此物品不可赠与");
                        return;
                    }

                    if (bagHsaId <= 0) {
                        ToastUtils.show3("您的数量不足");
                        return;
                    }

                    showGiveDialog(selectedGiftId);
                }
            }
        });

        // Switches to the coin tab: the grid, the bottom bar and the charge button return, and the
        // bold typeface moves to the coin label.
        bijouLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bijouLine.setVisibility(View.VISIBLE);
                pointLine.setVisibility(View.GONE);
                pointContainer.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                chargeButton.setVisibility(View.VISIBLE);
                bijouText.setTypeface(Typeface.DEFAULT_BOLD);
                pointsText.setTypeface(Typeface.DEFAULT);
            }
        });

        // Switches to the points tab; the bottom bar is made INVISIBLE rather than GONE so it
        // keeps its space, and the white background set here is not reset when switching back.
        pointLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bijouLine.setVisibility(View.GONE);
                pointLine.setVisibility(View.VISIBLE);
                pointContainer.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.INVISIBLE);
                bottomLayout.setBackgroundResource(com.vellara.skin.R.color.white);
                chargeButton.setVisibility(View.GONE);
                bijouText.setTypeface(Typeface.DEFAULT);
                pointsText.setTypeface(Typeface.DEFAULT_BOLD);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigates from the activity on top of the app's stack rather than from this
                // instance.
                ARouter.getInstance().build("/user/ui/setting/DecoratorActivity").
                        navigation(BaseApp.gStack.getTopActivity());
            }
        });
    }

    /**
     * Builds a fresh dialog on every call and overwrites giveDialog and giveAccountText, so later
     * callbacks always update the newest dialog.
     */
    private void showGiveDialog(final int giftId) {
        giveDialog = (new AlertDialog.Builder(this)).create();
        // The window background is cleared so only the inflated layout's own background shows.
        giveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View contentView = View.inflate(this, R.layout.dialog_meow_nest_give_confirm, null);
        TextView titleTextView = ((TextView) contentView.findViewById(R.id.tv_give_title));
        titleTextView.setText(KerryApp.getString(com.vellara.skin.R.string.meow_nest_give_dialog));

        TextView yesButton = ((TextView) contentView.findViewById(R.id.btn_give_yes));
        TextView cancelButton = ((TextView) contentView.findViewById(R.id.btn_give_cancel));
        giveAccountText = ((TextView) contentView.findViewById(R.id.tv_give_confirm_account));
        EditText edtGiveId = (EditText) contentView.findViewById(R.id.edt_give_id);
        /**
         * 防止用户在输入框中编辑会删除回车
         */
        edtGiveId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit puts the label back to the check prompt, which is what allows a new
                // lookup, since the label's click handler starts one only while that exact text is
                // shown.
                giveAccountText.setText(getResources().getString(com.vellara.skin.R.string.meow_give_check));
                giveAccountText.setTextColor(getResources().getColor(com.vellara.skin.R.color.color_3C3C3C));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Walks from the end toward the start and deletes each newline, so a deletion
                // never shifts a character not yet visited: "12\n3\n" loses index 4, keeps index
                // 3, loses index 2 and becomes "123".
                int length = s.length();
                while (length > 0) {
                    if (s.subSequence(length - 1, length).toString().equals("\n")) {
                        s.replace(length - 1, length, "");
                    }
                    length--;
                }
            }
        });
        giveDialog.setView(contentView);
        // With cancel and outside touch both off, only the cancel button or onGiveSucceeded closes
        // this dialog.
        giveDialog.setCancelable(false);
        giveDialog.setCanceledOnTouchOutside(false);
        giveDialog.show();

        giveAccountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label doubles as the button that checks the ID before anything is sent.
                String transferId = edtGiveId.getText().toString().trim();
                if (TextUtils.isEmpty(transferId)) {
                    ToastUtils.show3(getResources().getString(com.vellara.skin.R.string.meow_give_plz_input_userid));
                    return;
                }
                try {
                    // Input that is not a number throws here; the catch below only logs it, so the
                    // user sees no message.
                    long tranferUserId = Long.valueOf(transferId);
                    if (tranferUserId == ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId()) {
                        ToastUtils.show3(getResources().getString(com.vellara.skin.R.string.meow_give_cant_send_self));
                        return;
                    }
                    // While the label reads "checking" or shows a result, taps are ignored until
                    // the text is edited again.
                    if (getResources().getString(com.vellara.skin.R.string.meow_give_check).equals(giveAccountText.getText().toString().trim())) {
                        giveAccountText.setText(getResources().getString(com.vellara.skin.R.string.meow_give_checking));
                        giveAccountText.setTextColor(getResources().getColor(com.vellara.skin.R.color.greeny));
                        IUserService userService = ServiceLocator2.getService(IUserService.class);
                        // The request returns nothing here; the label changes again only when
                        // onTransferUserUpdated is called.
                        userService.getUserBasicMgr().getProfileManager().asyncGetProfile(7, tranferUserId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.warn("UserMallActivity", "check transfer id error %s", e.getMessage());
                }
            }
        });
        // Confirming does not require a successful lookup first; it sends one item and leaves the
        // dialog open until onGiveSucceeded closes it.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String targetId = edtGiveId.getText().toString().trim();
                    if (TextUtils.isEmpty(targetId)) {
                        ToastUtils.show3("请输入用户ID");
                        return;
                    }
                    if (Long.valueOf(targetId) == ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId()) {
                        ToastUtils.show3(getResources().getString(com.vellara.skin.R.string.meow_give_cant_send_self));
                        return;
                    }
                    long loTargetId = Long.parseLong(edtGiveId.getText().toString().trim());
                    // The ID is parsed a second time here; both parses throw on the same input,
                    // which the catch logs.
                    ServiceLocator2.getService(IGiftService.class).transferGift(giftId, loTargetId, 1);
                } catch (Exception e) {
                    Logger.error("UserMallActivity", e.getMessage());
                    e.printStackTrace();
                }
            }

        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giveDialog.dismiss();
            }
        });

    }

    /**
     * The dialog is built lazily once and reused; only its content changes per call, and it is
     * shown only if not already visible.
     */
    private void showTip(CharSequence message) {
        if (tipDialog == null) {
            tipDialog = new NormalTip(this);
            tipDialog.setIsHaveCloseIv(false);
            tipDialog.setTextCancel("取消");
            tipDialog.setTextSure("确定");
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancleListener(new CancelListener() {
                @Override
                public void onCancel() {
                    if (tipDialog != null && tipDialog.isShowing()) {
                        tipDialog.dismiss();
                    }
                }
            });
            tipDialog.setSureListener(new SureListener() {
                @Override
                public void onSure() {
                    // Runs the purchase before dismissing, using whichever gift the last buy tap
                    // stored.
                    buyGoodsById(selectedGiftId);
                    if (tipDialog != null && tipDialog.isShowing()) {
                        tipDialog.dismiss();
                    }
                }
            });
        }
        tipDialog.setContent(message);
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    /**
     * Looks the goods up again in MallDataManager by gift ID instead of using goodsList, then
     * sends the goods' own id, not the gift ID, with a count of one.
     */
    private void buyGoodsById(int giftId) {
        Logger.debug("UserMallActivity", "sendSCS bug goods key=%d", giftId);
        StoreProto.StoreGoods goods = ServiceLocator2.getService(MallDataManager.class).getGoodsByGiftId(giftId);
        if (goods == null) {
            ToastUtils.show3("购买失败，请稍后再试");
            return;
        }
        IUserService userService = ServiceLocator2.getService(IUserService.class);
        long masterGolds = userService.getUserSession().getMasterProfile().getGold();
        // Compares the price to the user's gold: a price of 500 against 300 gold shows "余额不足" and
        // sends nothing.
        if (goods.propPrice > masterGolds) {
            ToastUtils.show3("余额不足");
            return;
        }
        ServiceLocator2.getService(MallDataManager.class).buyGoods(goods.id, 1);
    }

    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public void updateGoods(List<StoreProto.StoreGoods> goodsItems) {
        if (goodsItems == null) {
            return;
        }

        // The incoming list is kept and filtered in place, so the caller's list loses the removed
        // goods too and must support removal.
        goodsList = goodsItems;
        Iterator<StoreProto.StoreGoods> it = goodsList.iterator();
        while (it.hasNext()) {
            StoreProto.StoreGoods goodsItem = it.next();
            // Goods whose priceType is 2 are dropped through the iterator, which allows removal
            // while the loop walks the list.
            if (goodsItem.priceType == 2) {
                it.remove();
            }
        }

        // The adapter is rebuilt on each non-null delivery, so the grid shows the list that buy and give read.
        adapter = new GoodsAdapter(this, goodsList);
        // The previous index is carried over, so after a refresh the highlight may sit on a
        // different item or past the end.
        adapter.setSelectedPosition(selectedIndex);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * After showing the server's message, the store is queried again so prices and stock come back
     * through updateGoods.
     */
    @Override
    public void showMessageAndRefresh(String toast) {
        ToastUtils.show3(toast);
        ServiceLocator2.getService(MallDataManager.class).queryStoreData();
    }

    @Override
    public void onGiveSucceeded(String toast) {

        ToastUtils.show3(toast);
        ServiceLocator2.getService(MallDataManager.class).queryStoreData();
        if (giveDialog != null && giveDialog.isShowing()) {
            giveDialog.dismiss();
        }
    }

    @Override
    public void onTransferUserUpdated(IUserBean otherUser) {
        Logger.debug("UserMallActivity", "updateTransferPlayer ");

        // This branch runs even when no give dialog is showing, and then writes to giveAccountText
        // from the last dialog built.
        if (otherUser != null && TextUtils.isEmpty(otherUser.getName())) {
            ToastUtils.show3("没有此用户");
            giveAccountText.setText(getResources().getString(com.vellara.skin.R.string.meow_give_check));
            giveAccountText.setTextColor(getResources().getColor(com.vellara.skin.R.color.color_3C3C3C));
            return;
        }

        // The name is written only while the dialog is on screen, so an answer that arrives after
        // cancel changes nothing visible.
        if (giveDialog != null && giveDialog.isShowing()) {
            if (giveAccountText != null) {
                if (otherUser != null) {
                    String content = String.format(getResources().getString(com.vellara.skin.R.string.meow_give_diamon), "<font color=\"#FF5F00\">", otherUser.getName(), "</font>");
                    giveAccountText.setTextColor(getResources().getColor(com.vellara.skin.R.color.color_3C3C3C));
                    giveAccountText.setText(Html.fromHtml(content));
                } else {
                    giveAccountText.setText(getResources().getString(com.vellara.skin.R.string.meow_give_check_faild));
                    giveAccountText.setTextColor(getResources().getColor(com.vellara.skin.R.color.color_3C3C3C));
                }
            }
        }
    }

    @Override
    public void onMoneyChanged(EventProfile.MoneyChangeEvent event) {
    }

}
