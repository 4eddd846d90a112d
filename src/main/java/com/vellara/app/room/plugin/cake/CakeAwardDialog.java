/*
 * Centered dialog that shows the result of a cake award, or an empty state when there is none.
 * onCreateView inflates the cake_award_dialog layout. setUiBeforShow wires the buttons, asks the
 * room module's cake manager for rocket info, and then fills the award panel according to the
 * award type. Effect awards are looked up through the effect service and gift awards through the
 * gift service. onStart stretches the window to full screen and centers it.
 */
package com.vellara.app.room.plugin.cake;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.effect.IEffectService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.common.RoundImageView;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.service.RoomModuleService;
import com.vellara.app.widgets.dialog.CenterBaseDialog;

import kotlin.jvm.internal.Intrinsics;

import app.proto.CakeProtos;
import app.proto.CommonProtos;

import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.ServiceLocator2;

public final class CakeAwardDialog extends CenterBaseDialog<CakeAwardDialog> {
    private View contentView2;
    private final CakeProtos.CakeAward award;

    /**
     * The award may be null. setUiBeforShow then shows the empty panel instead of the award panel.
     */
    public CakeAwardDialog(CakeProtos.CakeAward award, Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.award = award;
    }

    public View onCreateView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.cake_award_dialog, null);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont….cake_award_dialog, null)");
        this.contentView2 = inflate;
        View contentView = this.contentView2;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        return contentView;
    }

    public void setUiBeforShow() {
        // Passes 0.72 to widthScale and ignores touches outside the dialog. The OK and Receive
        // buttons both only dismiss it.
        widthScale(0.72f);
        setCanceledOnTouchOutside(false);
        ((Button) findViewById(R.id.btnOk)).setOnClickListener(view -> dismiss());
        ((Button) findViewById(R.id.btnReceive)).setOnClickListener(view -> dismiss());
        ApiRequest service = ServiceLocator2.getImpl(RoomModuleService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.getImpl(RoomModuleService::class.java)");
        ((RoomModuleService) service).getCakeMgr().requestRocketInfo();
        LinearLayout linearLayout;
        if (this.award == null) {
            linearLayout = (LinearLayout) findViewById(R.id.llEmpty);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "llEmpty");
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout = (LinearLayout) findViewById(R.id.llAward);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "llAward");
            linearLayout.setVisibility(View.GONE);
            return;
        }
        linearLayout = (LinearLayout) findViewById(R.id.llEmpty);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "llEmpty");
        linearLayout.setVisibility(View.GONE);
        linearLayout = (LinearLayout) findViewById(R.id.llAward);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "llAward");
        linearLayout.setVisibility(View.VISIBLE);
        GiftsBean giftBean;
        TextView textView;
        // Type 1 looks up an effect config by giftId and shows its name and CDN image. Type 2
        // looks up a gift bean by giftId and shows its name and small animation image. Type 3
        // shows a diamond amount. Any other type falls back to the same empty state as a null
        // award.
        switch (this.award.type) {
            case 1:
                CommonProtos.EffectConfig effectInfo = ServiceLocator2.getService(IEffectService.class).getEffectById(this.award.giftId);
                textView = (TextView) findViewById(R.id.tvGiftName);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvGiftName");
                textView.setText(effectInfo.name);
                ImageLoaderFactory.getInstance().loadImage((RoundImageView) findViewById(R.id.ivGiftIcon), PathData.getCdnImagePath(effectInfo.imageUrl));
                return;
            case 2:
                giftBean = ServiceLocator2.getService(IGiftService.class).getIdGiftBean(this.award.giftId);
                textView = (TextView) findViewById(R.id.tvGiftName);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvGiftName");
                Intrinsics.checkExpressionValueIsNotNull(giftBean, "giftBean");
                textView.setText(giftBean.getName());
                ImageLoaderFactory.getInstance().loadImage((RoundImageView) findViewById(R.id.ivGiftIcon), PathData.getCdnImagePath(giftBean.getSmallAnimUrl()));
                return;
            case 3:
                int i = this.award.amount;
                TextView textView2 = (TextView) findViewById(R.id.tvGiftName);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "tvGiftName");
                // For an amount of 5 the label reads 钻石X5. The icon is a fixed drawable rather
                // than a loaded image.
                textView2.setText("钻石X" + i);
                ((RoundImageView) findViewById(R.id.ivGiftIcon)).setImageResource(com.vellara.skin.R.drawable.cake_award_icon_diamond);
                return;
            default:
                linearLayout = (LinearLayout) findViewById(R.id.llEmpty);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "llEmpty");
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout = (LinearLayout) findViewById(R.id.llAward);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "llAward");
                linearLayout.setVisibility(View.GONE);
                return;
        }
    }

    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Both dimensions match the parent and the content is centered, so the window covers
            // the screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
        }
    }
}
