/*
 * Row view for one live room gift. It inflates its layout into itself, and updateView fills the
 * sender avatar and name, receiver name, receive time, gift icon and gift count from a
 * GiftRecordBean. Missing broadcast data gives empty names and a null count.
 */
package com.vellara.app.room.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.view.FilterSpecialCharTextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;

public final class RoomRecordItemView extends FrameLayout {
    public RoomRecordItemView(Context context) {
        this(context, null);
    }

    public RoomRecordItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoomRecordItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.item_room_gift_record, this, true);
    }

    public final void updateView(GiftRecordBean giftRecordBean) {
        Intrinsics.checkParameterIsNotNull(giftRecordBean, "bean");
        ImageLoader.load(getContext(), giftRecordBean.getBroadcast() != null ? giftRecordBean.getBroadcast().senderIcon : null, (GlideImageView) findViewById(R.id.user_info_head_iv));
        FilterSpecialCharTextView filterSpecialCharTextView = (FilterSpecialCharTextView) findViewById(R.id.tvNickname);
        // Unlike the time and count views, the two name views are required: a layout without them
        // fails here instead of being skipped.
        Intrinsics.checkExpressionValueIsNotNull(filterSpecialCharTextView, "tvNickname");
        String nickname = giftRecordBean.getBroadcast() != null ? giftRecordBean.getBroadcast().senderName : null;
        filterSpecialCharTextView.setText(nickname != null ? nickname : "");
        filterSpecialCharTextView = (FilterSpecialCharTextView) findViewById(R.id.tvReceiver);
        Intrinsics.checkExpressionValueIsNotNull(filterSpecialCharTextView, "tvReceiver");
        String receiver = giftRecordBean.getBroadcast() != null ? giftRecordBean.getBroadcast().receiverName : null;
        filterSpecialCharTextView.setText(receiver != null ? receiver : "");
        // The bean time is already in milliseconds (the presenter stores
        // System.currentTimeMillis()), so it is formatted directly as month-day hour:minute in the
        // default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        TextView textView = (TextView) findViewById(R.id.tvTime);
        if (textView != null) {
            textView.setText(simpleDateFormat.format(Long.valueOf(giftRecordBean.getTime())));
        }
        // A missing gift item passes a null URL to the loader.
        ImageLoaderFactory.getInstance().loadUrl((ImageView) findViewById(R.id.ivGift), giftRecordBean.getBean() != null ? giftRecordBean.getBean().getGiftIcon() : null);
        TextView textView2 = (TextView) findViewById(R.id.tvCount);
        if (textView2 != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Object[] args = new Object[1];
            args[0] = giftRecordBean.getBroadcast() != null ? Integer.valueOf(giftRecordBean.getBroadcast().giftNum) : null;
            // Gives "x5" for five gifts, or "xnull" when the bean has no broadcast.
            CharSequence format = String.format("x%s", Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            textView2.setText(format);
        }
    }
}
