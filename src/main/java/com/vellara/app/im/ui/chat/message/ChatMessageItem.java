/*
 * Renders chat rows whose style type is 11 for one friend. Each bind first collects the row's
 * views into a fresh ChatAdapterViewHolder and attaches the list adapter to the message. It then
 * wires the left avatar to post a SessionParams event for the friend, loads the friend's avatar,
 * hides the greeting image and receiver info, and gives the left bubble a 10dp bottom padding.
 * Last, it hands the holder to the message's showMessage, which draws the rest.
 */
package com.vellara.app.im.ui.chat.message;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.im.bean.ChatAdapterViewHolder;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.im.bean.TMessage;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.im.R;
import com.vellara.app.user.model.UserModels;
import com.vellara.app.widgets.recyclerview.adapter.BaseItemView;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageItem extends BaseItemView {
    private final Context context4;
    /**
     * The friend whose id and icon are used for the left-side avatar of every row this item binds.
     */
    private final FriendBean friendBean;
    /**
     * Attached to each bound message before the message is shown.
     */
    private final RecyclerView.Adapter<?> adapter;

    public ChatMessageItem(Context context4, FriendBean friendBean, RecyclerView.Adapter<?> adapter) {
        super(context4, R.layout.im_item_message);
        Intrinsics.checkParameterIsNotNull(context4, "context");
        Intrinsics.checkParameterIsNotNull(friendBean, "friendBean");
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        this.context4 = context4;
        this.friendBean = friendBean;
        this.adapter = adapter;
    }

    @Override
    public boolean canHandle(TMessage item, int position) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Only style type 11 is claimed; any other style returns false.
        return item.getStyleType() == 11;
    }

    @Override
    public void bindView(ItemViewHolder holder, TMessage itemData, int index) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        // A new holder is filled on every bind, so no view lookup is kept between binds. Each cast
        // fixes the type the layout must have for that id, and a mismatch throws
        // ClassCastException.
        ChatAdapterViewHolder viewHolder = new ChatAdapterViewHolder();
        viewHolder.leftMessage = (RelativeLayout) holder.findView(R.id.leftMessage);
        viewHolder.rightMessage = (RelativeLayout) holder.findView(R.id.rightMessage);
        viewHolder.leftImgMessage = (RelativeLayout) holder.findView(R.id.leftImgMessage);
        viewHolder.rightImgMessage = (RelativeLayout) holder.findView(R.id.rightImgMessage);
        viewHolder.leftPanel = (RelativeLayout) holder.findView(R.id.leftPanel);
        viewHolder.rightPanel = (RelativeLayout) holder.findView(R.id.rightPanel);
        viewHolder.sending = (ProgressBar) holder.findView(R.id.sending);
        viewHolder.tvReadStatus = (TextView) holder.findView(R.id.tvReadStatus);
        viewHolder.error = (ImageView) holder.findView(R.id.sendError);
        viewHolder.rightDesc = (TextView) holder.findView(R.id.rightDesc);
        viewHolder.systemMessage = (TextView) holder.findView(R.id.systemMessage);
        viewHolder.leftAvatar = (ImageView) holder.findView(R.id.leftAvatar);
        viewHolder.rightAvatar = (ImageView) holder.findView(R.id.rightAvatar);
        viewHolder.greetMessageImg = (ImageView) holder.findView(R.id.left_greet_message);
        viewHolder.receiverInfoText = (TextView) holder.findView(R.id.receiver_info);
        viewHolder.errorMsg = (TextView) holder.findView(R.id.error_msg);
        // leftUnRead is kept as a plain View, with no cast.
        viewHolder.leftUnRead = holder.findView(R.id.left_unread);
        viewHolder.sendLayout = (RelativeLayout) holder.findView(R.id.sendLayout);
        viewHolder.leftRewardMessage = (TextView) holder.findView(R.id.left_reward_message);

        // Set before showMessage runs, so the message already holds the adapter when it draws.
        itemData.setMessageAdpater(adapter);
        viewHolder.leftAvatar.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Object context = ChatMessageItem.this.context4;
                // The click only acts when the item was built with an Activity context; with any
                // other context the tap does nothing.
                if (!(context instanceof Activity)) {
                    return;
                }
                // Posts the friend's id, with the two flags false and true, on the EventBus.
                EventBus.post(new UserModels.SessionParams(ChatMessageItem.this.friendBean.getId(), false, true));
            }
        }));
        // The left avatar always shows the friend's icon path, whichever message is bound.
        HeadImageLoader.loadHeadDefault(this.context4, this.friendBean.getIconPath(), viewHolder.leftAvatar);


        ImageView greetMessageImg = viewHolder.greetMessageImg;
        Intrinsics.checkExpressionValueIsNotNull(greetMessageImg, "viewHolder.greetMessageImg");
        // Both views are hidden before showMessage is called, so they stay hidden unless
        // showMessage shows them.
        greetMessageImg.setVisibility(View.GONE);
        TextView receiverInfoText = viewHolder.receiverInfoText;
        Intrinsics.checkExpressionValueIsNotNull(receiverInfoText, "viewHolder.receiverInfoText");
        receiverInfoText.setVisibility(View.GONE);
        RelativeLayout leftMessage = viewHolder.leftMessage;
        // The left, top and right padding are read back from the bubble, so only the bottom
        // padding changes.
        RelativeLayout paddingSource = viewHolder.leftMessage;
        Intrinsics.checkExpressionValueIsNotNull(paddingSource, "viewHolder.leftMessage");
        int paddingLeft = paddingSource.getPaddingLeft();
        paddingSource = viewHolder.leftMessage;
        Intrinsics.checkExpressionValueIsNotNull(paddingSource, "viewHolder.leftMessage");
        int paddingTop = paddingSource.getPaddingTop();
        paddingSource = viewHolder.leftMessage;
        Intrinsics.checkExpressionValueIsNotNull(paddingSource, "viewHolder.leftMessage");
        int paddingRight = paddingSource.getPaddingRight();
        // The dp value is converted with the application's display metrics, not those of context4,
        // and the float result is truncated. At density 1.5, 10dp gives 15.0 and so 15 pixels; at
        // 2.625 it gives 26.25 and so 26.
        Application appContext = BaseApp.getContext();
        Intrinsics.checkExpressionValueIsNotNull(appContext, "BaseApp.getContext()");
        Resources resources = appContext.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "BaseApp.getContext().resources");
        // bottom padding of 10dp
        leftMessage.setPadding(paddingLeft, paddingTop, paddingRight, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics()));
        ImageView rightAvatar = viewHolder.rightAvatar;
        Intrinsics.checkExpressionValueIsNotNull(rightAvatar, "viewHolder.rightAvatar");
        // showMessage gets the context taken from the right avatar view rather than the stored
        // context4.
        itemData.showMessage(viewHolder, rightAvatar.getContext());
    }
}
