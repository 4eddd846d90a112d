/*
 * Row view for one personal gift bill. It inflates its layout into itself, and updateView fills
 * the avatar, nickname, time, gift icon, count and a send or receive label from a
 * PersonalRecordBean. Missing bill data falls back to an empty name, time 0 and a null count
 * rather than failing.
 */
package com.vellara.app.room.gift;

import android.annotation.SuppressLint;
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

public final class RecordItemView extends FrameLayout {
    public RecordItemView(Context context) {
        this(context, null);
    }

    public RecordItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RecordItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Attaching to this view (third argument true) makes the inflated layout this
        // FrameLayout's child, so findViewById on this view finds the row's widgets.
        LayoutInflater.from(context).inflate(R.layout.item_gift_record, this, true);
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    public final void updateView(PersonalRecordBean personalRecordBean, boolean isSend) {
        Intrinsics.checkParameterIsNotNull(personalRecordBean, "bean");
        ImageLoader.load(getContext(), personalRecordBean.getBillData() != null ? personalRecordBean.getBillData().avatar : null, (GlideImageView) findViewById(R.id.user_info_head_iv));
        FilterSpecialCharTextView filterSpecialCharTextView = (FilterSpecialCharTextView) findViewById(R.id.tvNickname);
        if (filterSpecialCharTextView != null) {
            String nickname = personalRecordBean.getBillData() != null ? personalRecordBean.getBillData().nickname : null;
            filterSpecialCharTextView.setText(nickname != null ? nickname : "");
        }
        // A new formatter is made on each call. The pattern has no year, and it uses the device's
        // default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        TextView textView = (TextView) findViewById(R.id.tvTime);
        if (textView != null) {
            // The bill time is treated as seconds and multiplied by 1000, since SimpleDateFormat
            // takes milliseconds; a time of 60 becomes 60000 ms, one minute after the epoch.
            textView.setText(simpleDateFormat.format(Long.valueOf((personalRecordBean.getBillData() != null ? personalRecordBean.getBillData().time : 0L) * 1000)));
        }
        ImageLoaderFactory.getInstance().loadUrl((ImageView) findViewById(R.id.ivGift), personalRecordBean.getGiftBean() != null ? personalRecordBean.getGiftBean().getGiftIcon() : null);
        TextView textView2 = (TextView) findViewById(R.id.tvCount);
        if (textView2 != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            Object[] args = new Object[1];
            args[0] = personalRecordBean.getBillData() != null ? Integer.valueOf(personalRecordBean.getBillData().count) : null;
            // Yields "x3" for a count of 3; with no bill data the argument is null and %s prints
            // "xnull".
            String format = String.format("x%s", Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            textView2.setText(format);
        }
        // The label text comes from string resources, so its wording follows the locale.
        if (isSend) {
            TextView actionView = (TextView) findViewById(R.id.tvAction);
            if (actionView != null) {
                actionView.setText(getContext().getString(com.vellara.skin.R.string.send));
            }
        } else {
            TextView actionView = (TextView) findViewById(R.id.tvAction);
            if (actionView != null) {
                actionView.setText(getContext().getString(com.vellara.skin.R.string.receive));
            }
        }
    }
}
