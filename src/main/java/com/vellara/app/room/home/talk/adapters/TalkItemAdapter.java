/*
 * Shared base for talk adapters whose holders show a sender header: head image, chat bubble, and a
 * name line. The name line is built from level badges, VIP card, pretty tag, effect icons, room
 * mark and a clickable name. setMessage stores the message ids and bean and looks up the sender in
 * the room user list. bindEffects then builds the name line and shows it at once, and appendTails
 * later replaces each effect's star with an asynchronously loaded icon. The click span list lives
 * on the adapter, so all holders share it and every bind clears it. boundName marks the current
 * bind so that late bitmap callbacks from a rebound holder are ignored.
 */
package com.vellara.app.room.home.talk.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.effect.IEffectService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.UserListInfo;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.room.session.IRoomSession;
import com.lansabex.utils.TextUtil;
import com.dalsarel.DisplayUtil;
import com.dalsarel.image.BitmapUtils;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.utils.SpanIconUtils;
import com.vellara.app.view.bubble.BubbleLayout;
import com.vellara.app.widgets.CenteredImageSpan;
import com.vellara.app.widgets.PositionedItem;
import com.vellara.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.ObjectUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.proto.ChairMessages;
import proto.model.HallModels;

import java.util.ArrayList;
import java.util.List;

public abstract class TalkItemAdapter extends BaseTalkAdapter {
    /**
     * Looked up from ServiceLocator in createViewHolder, so it stays null until the first holder
     * is created.
     */
    @Nullable
    protected IEffectService effectService;
    /**
     * Positions of the effect stars in the name line being bound, one item per star. It is held by
     * the adapter, not the holder, so any holder's bind replaces its contents.
     */
    @NotNull
    private final ArrayList<PositionedItem> clickSpans = new ArrayList<>();

    public final ArrayList<PositionedItem> getClickSpans() {
        return this.clickSpans;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(@NotNull ViewGroup parent) {
        // The effect service is fetched again each time a holder is created, before the subclass
        // builds it.
        effectService = ServiceLocator.get(IEffectService.class);
        return createViewHolder2(parent);
    }

    /**
     * Subclasses inflate their own row layout, which must provide the views the TalkViewHolder
     * constructor looks up.
     */
    public abstract TalkViewHolder createViewHolder2(ViewGroup parent);

    public abstract class TalkViewHolder extends MessageViewHolder<TalkMessage> {
        public TalkViewHolder(View itemView) {
            super(itemView);
            // The head, name and bubble views may be missing from a layout, so each use below
            // checks for null.
            headImage = itemView.findViewById(R.id.ivHead);
            nameView = itemView.findViewById(R.id.tvName);
            bubbleLayout = itemView.findViewById(R.id.bubbleLayout);
        }


        @Nullable
        private GlideImageView headImage;
        @Nullable
        private TextView nameView;

        /**
         * Comes from message.getId and doubles as the sender's player id for queryPlayer and
         * openProfile.
         */
        public long messageId;
        public TalkBean talkBean;
        public ChairMessages.ChairNickInfo roomUser;


        /**
         * A nonzero value adds the pretty tag to the name line.
         */
        private long extraId;


        @Nullable
        private BubbleLayout bubbleLayout;

        /**
         * The builder from the most recent bind. appendTails compares against it to drop bitmap
         * callbacks from an earlier bind.
         */
        private SpannableStringBuilder boundName;

        @Override
        public void setMessage(TalkMessage message) {
            super.setMessage(message);
            // These fields are set before bindEffects, which reads all of them.
            this.messageId = message.getId();
            this.talkBean = message.getData();
            this.extraId = message.getId2();
            if (headImage != null) {
                headImage.setOnClickListener(v -> openProfile(TalkViewHolder.this.messageId));
            }
            // Null when the sender is not in the room's user list; the bean's own values are then
            // used as fallbacks.
            roomUser = ServiceLocator.get(IRoomService.class).getRoomBasicMgr().getUserListCtrl().queryPlayer(messageId);
            bindEffects();
        }

        private void bindEffects() {
            // Both lookups start from the effects sent with the message, and both are null when
            // the service is missing.
            List<app.proto.CommonProtos.EffectConfig> effectList = effectService != null ? effectService.getEffectList(talkBean != null ? talkBean.getEffects() : null, 7) : null;
            app.proto.CommonProtos.EffectConfig effectId = effectService != null ? effectService.getEffect(talkBean != null ? talkBean.getEffects() : null, 17) : null;

            // Resetting boundName also drops pending callbacks when the new message has no bean.
            getClickSpans().clear();
            boundName = null;
            if (TalkViewHolder.this.talkBean != null) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                boundName = stringBuilder;
                // Uses the bean's name when it is not empty, otherwise the room user's name, and
                // an empty string if both are absent.
                String talkName = !TextUtils.isEmpty(talkBean.getName())
                        ? talkBean.getName()
                        : ObjectUtils.nullToEmpty(roomUser != null ? roomUser.name : null).toString();
                // Effects from the room user's profile take precedence over those sent with the message
                if (roomUser != null) {
                    effectList = effectService != null ? effectService.getEffectList(roomUser.effects != null ? java.util.Arrays.asList(roomUser.effects) : null, 7) : null;
                }
                // Unlike the list above, the single effect from the message wins, and the profile
                // is only a fallback.
                if (effectId == null && roomUser != null) {
                    effectId = effectService != null ? effectService.getEffect(roomUser.effects != null ? java.util.Arrays.asList(roomUser.effects) : null, 17) : null;
                }


                if (effectId != null) {
                    if (bubbleLayout != null) {
                        // The listener is installed before the URL is set, so a loaded text color
                        // reaches onBubbleLoaded.
                        bubbleLayout.setLoadSourceListener(new BubbleLayout.LoadSourceListener() {
                            @Override
                            public void onTextColorLoaded(int progress) {
                                onBubbleLoaded(progress);
                            }

                            @Override
                            public void onLoadStart() {

                            }

                            @Override
                            public void onLoadFailed() {

                            }
                        });
                    }

                    if (bubbleLayout != null) {
                        bubbleLayout.setLottieUrl(effectId.lottieUrl);
                    }
                } else {
                    if (bubbleLayout != null) {
                        // With no bubble effect, an empty URL replaces the one from an earlier
                        // bind on a recycled holder.
                        bubbleLayout.setLottieUrl("");
                    }

                }

                if (headImage != null) {
                    GlideImageView placeholderView = headImage.setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
                    if (placeholderView != null) {
                        GlideImageView.ImageLoader headImageRequest = placeholderView.with(headImage.getContext());
                        if (headImageRequest != null) {
                            // Prefers the room user's icon and falls back to the bean's icon.
                            String heartImgUrl = roomUser != null && roomUser.icon != null ? roomUser.icon : talkBean.getIcon();
                            headImageRequest.load(PathData.getHeadImgUrl(heartImgUrl, 0));
                        }
                    }
                }

                SpanIconUtils.SpanIconHelper spanIconHelper = SpanIconUtils.HELPER;
                Context context = TalkViewHolder.this.itemView.getContext();
                // Wealth and charm levels come from the room user when known, otherwise from the
                // bean.
                spanIconHelper.appendLevelBadges(context, stringBuilder, roomUser != null ? roomUser.wealthLevel : talkBean.getWealthLevel(), roomUser != null ? roomUser.charmLevel : talkBean.getCharmLevel());


                IRoomService service = ServiceLocator.get(IRoomService.class);
                UserListInfo userListInfo = service.getRoomSession().getUserListInfo();
                // The VIP card needs the sender to be a room VIP, the room's on/off status 18 to
                // be set, and VIP info to exist. A null id is passed when the sender is not in the
                // user list.
                if (userListInfo.isRoomVip(roomUser != null ? Long.valueOf(roomUser.id) : null)) {
                    IRoomService serviceGet = ServiceLocator.get(
                            IRoomService.class);

                    if (serviceGet.getRoomSession().getRoomBaseInfo().getOnOffStatus(18)) {
                        IRoomService service1 = ServiceLocator.get(
                                IRoomService.class);
                        IRoomSession roomSession = service1.getRoomSession();
                        UserListInfo userListInfo2 = roomSession.getUserListInfo();
                        ChairMessages.VipCardInfo vipInfo = userListInfo2.getUserVipInfo(roomUser != null ? Long.valueOf(roomUser.id) : null);
                        if (vipInfo != null) {
                            SpanIconUtils.SpanIconHelper spanIconHelper1 = SpanIconUtils.HELPER;
                            Context context1 = TalkViewHolder.this.itemView.getContext();
                                spanIconHelper1.appendVipCard(context1, stringBuilder, vipInfo,roomUser);
                        }

                    }
                }




                if (extraId != 0L) {
                    SpanIconUtils.SpanIconHelper spanIconHelper2 = SpanIconUtils.HELPER;
                    Context context2 = TalkViewHolder.this.itemView.getContext();
                    spanIconHelper2.appendPrettyTag(context2, stringBuilder);
                }

                if (effectList != null && !effectList.isEmpty()) {
                    LogUtil.i("RoomService_ChairCtrlTag_talkLog", "load chanEffect size %d", effectList.size());
                    // Each star is a placeholder later replaced by the effect's icon in appendTails
                    for (app.proto.CommonProtos.EffectConfig e : effectList) {
                        // Each recorded range covers only the star, not the space after it. For
                        // example, at length 5 the star sits at 5, and end is 7 - 1 = 6.
                        int start = stringBuilder.length();
                        stringBuilder.append("★ ");
                        int end = stringBuilder.length() - 1;
                        getClickSpans().add(new PositionedItem(e, start, end));
                    }
                }

                if (roomUser != null) {
                    SpanIconUtils.SpanIconHelper spanIconHelper3 = SpanIconUtils.HELPER;
                    Context context3 = TalkViewHolder.this.itemView.getContext();
                    spanIconHelper3.appendRoomMark(context3, stringBuilder, roomUser.roomMark);
                }

                // Separator placed before the name, whether or not there is a name.
                stringBuilder.append(" ");
                if (!TextUtil.isEmpty(talkName)) {
                    // Long names are shortened with ObjectUtils.ellipsize at 7 before becoming
                    // clickable.
                    String name = ObjectUtils.ellipsize(talkName, 7);
                    SpannableString nameSpaString = new SpannableString(name);
                    stringBuilder.append(nameSpaString);
                    try {
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NotNull View widget) {
                                TalkViewHolder.this.openProfile(TalkViewHolder.this.messageId);
                            }

                            @Override
                            public void updateDrawState(@NotNull TextPaint ds) {
                                ds.setUnderlineText(false);
                                ds.setColor(DisplayUtil.getColor(com.vellara.skin.R.color.color_room_talk_name));
                            }
                        };

                        // The span covers exactly the appended name. For example, with length 12
                        // after appending "Alice", it covers 7 to 12.
                        stringBuilder.setSpan(clickableSpan, stringBuilder.length() - nameSpaString.length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashProxy.postCatchedException(e);
                    }
                }

                // The line is shown immediately with plain stars; appendTails swaps in the icons
                // as their bitmaps arrive.
                setNameText(stringBuilder);
                appendTails(stringBuilder);
            } else {
                setNameText(new SpannableStringBuilder());
            }
        }



        private void setNameText(SpannableStringBuilder s) {
            if (nameView != null) {
                nameView.setText(s);
            }

            if (nameView != null) {
                // Needed so the name's ClickableSpan responds to taps.
                nameView.setMovementMethod(LinkMovementMethod.getInstance());
            }

        }

        /**
         * The same uid > 0 guard as BaseTalkAdapter.openProfile, so a zero or negative id posts
         * nothing.
         */
        public final void openProfile(long uid) {
            if (uid > 0) {
                EventBus.post(new RoomEntryModels.EnterOptions(uid, true));
            }

        }

        public final void appendTails(@NotNull final SpannableStringBuilder sb) {
            // No effect stars were added in this bind, so there is nothing to load.
            if (getClickSpans().isEmpty()) {
                return;
            }

            for (PositionedItem item : getClickSpans()) {
                Context context = nameView != null ? nameView.getContext() : null;
                // Each icon loads separately by its config's image URL; the context is null when
                // the holder has no name view.
                ImageLoader.INSTANCE.loadBitmap(context, item.getData() != null ? item.getData().imageUrl : null, new ImageLoader.BitmapCallback() {
                    @Override
                    public void onBitmapGet(@Nullable Bitmap bitmap) {
                        // A callback is applied only while sb is still the holder's current
                        // builder. A rebind replaces boundName, so stale bitmaps are dropped.
                        if (bitmap != null && sb == boundName) {
                            try {
                                int imgWidth = bitmap.getWidth();
                                int imgHeight = bitmap.getHeight();
                                // Height is fixed at 15 dp and width keeps the aspect ratio. For
                                // example, a 60x30 bitmap with 15 dp = 45 px gives 90x45.
                                float picHeight = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(15.0F);
                                float picWidth = (float) imgWidth / (float) imgHeight * picHeight;
                                Bitmap resize = BitmapUtils.resize(bitmap, picWidth, picHeight);
                                View itemView = TalkViewHolder.this.itemView;
                                Context context = itemView.getContext();
                                // The span goes over the star positions recorded for this item
                                // when the line was built.
                                sb.setSpan(new CenteredImageSpan(context, resize), item.getIndex(),
                                        item.getType(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The builder is passed to the view again so that the newly added
                                // image span is displayed.
                                setNameText(sb);
                            } catch (Exception e) {
                                e.printStackTrace();
                                CrashProxy.postCatchedException(e);
                            }
                        }

                    }
                });
            }

        }






        /**
         * Called with the text color a bubble reports; subclasses override it to recolor their
         * text.
         */
        public void onBubbleLoaded(int girlTextColor) {
        }
    }
}
