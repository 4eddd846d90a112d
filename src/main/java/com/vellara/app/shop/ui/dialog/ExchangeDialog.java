package com.vellara.app.shop.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.module.shop.api.service.intimate.IntimateService;
import com.vellara.app.shop.R;
import com.vellara.app.shop.ui.event.goods.GoodsEvent;

import app.proto.GoodsProto;

/**
 * The intimate shop's exchange: a goods' options (how many days, at what price), one chosen; its
 * confirm posts a GoodsEvent, and the shop screen asks {@link #buy} with what the user chose.
 */
public class ExchangeDialog {
    private Dialog dialog;
    private long storeId;
    private GoodsProto.Goods[] options = new GoodsProto.Goods[0];
    private int chosen;
    private String intimateName;

    /** A background with its options; the one the shop has selected is chosen first. */
    public void showGoods(Activity activity, GoodsProto.IntimateStoreGoods goods) {
        storeId = goods.id;
        show(activity, goods.goods);
    }

    /** A single goods of the shop's grid. */
    public void showGoods(Activity activity, GoodsProto.Goods goods) {
        storeId = 0;
        show(activity, new GoodsProto.Goods[]{goods});
    }

    private void show(Activity activity, GoodsProto.Goods[] goodsOptions) {
        destroy();
        options = goodsOptions;
        chosen = 0;
        for (int i = 0; i < options.length; i++) {
            if (options[i].selected) {
                // The first option flagged wins, as on the shop's background page.
                chosen = i;
                break;
            }
        }
        if (options.length == 0) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.shop_info_layout);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(options[chosen].name);
        LinearLayout optionList = dialog.findViewById(R.id.option_layout);
        for (int i = 0; i < options.length; i++) {
            View row = LayoutInflater.from(activity).inflate(R.layout.shop_dialog_item_layout, optionList, false);
            ((TextView) row.findViewById(R.id.day_text)).setText(options[i].days + "天");
            ((TextView) row.findViewById(R.id.option_text)).setText(String.valueOf(options[i].price));
            final int index = i;
            row.setOnClickListener(v -> choose(index));
            optionList.addView(row);
        }
        choose(chosen);
        dialog.findViewById(R.id.buyBtn).setOnClickListener(v -> {
            GoodsProto.Goods option = options[chosen];
            CoreEventBus.post(new GoodsEvent(option.id, option.price, 1));
        });
        dialog.show();
    }

    private void choose(int index) {
        chosen = index;
        LinearLayout optionList = dialog.findViewById(R.id.option_layout);
        for (int i = 0; i < optionList.getChildCount(); i++) {
            optionList.getChildAt(i).findViewById(R.id.select_img).setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
        ((TextView) dialog.findViewById(R.id.tv_price)).setText(String.valueOf(options[index].price));
    }

    /** Buys the chosen option for the intimate relation whose shop is open. */
    public void buy(long goodsId, int price, int count, int intimateType, int providerType, String intimateName) {
        IntimateService shop = ServiceLocator.getService(IntimateService.class);
        GoodsProto.IntimateStoreRes store = shop.getCurrentIntimateInfo();
        if (store == null) {
            return;
        }
        this.intimateName = intimateName;
        destroy();
        shop.buyGoods(storeId, store.intimateId, goodsId, price, intimateType, providerType);
    }

    /** The intimacy is below what the goods needs. */
    public void showBuyError(Activity activity) {
        new ShopPayHintDialog(activity, intimateName).show();
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
