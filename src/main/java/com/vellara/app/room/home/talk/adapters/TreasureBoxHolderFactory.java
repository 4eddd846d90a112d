/*
 * Renders a treasure box result row in the room chat as one spannable line: sender name, a
 * resource string, receiver name, another string, the box name, a result string, then a star
 * followed by the gift count. When the message has an extra box gift, a further string, star and
 * count follow. Each star is a placeholder that an image, loaded asynchronously through
 * ImageLoader, later covers with a 20dp CenteredImageSpan. The holder keeps the builder of its
 * latest bind in boundText, so callbacks from an earlier bind that arrive after the row was
 * recycled leave the text alone. Only the receiver name span reacts to taps, posting an
 * EnterOptions event with the receiver id.
 */
package com.vellara.app.room.home.talk.adapters;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.dalsarel.image.BitmapUtils;
import com.vellara.app.modules.room.R;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.room.common.view.CenteredImageSpan;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.DensityUtil;

/**
 * 宝箱礼物的消息
 */
public class TreasureBoxHolderFactory extends BaseTalkAdapter {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_chat_treasure_box, parent, false);
        return new TreasureBoxViewHolder(view);
    }

    class TreasureBoxViewHolder extends MessageViewHolder<TalkMessage> {
        TextView contentView;
        /**
         * Receiver id of the latest bind, read when the receiver span is tapped.
         */
        private long targetId;
        /**
         * Identity marker for the bitmap callbacks. Each bind stores its fresh builder here, and a
         * callback whose captured builder is no longer this one returns without touching
         * contentView.
         */
        private SpannableStringBuilder boundText;

        public TreasureBoxViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_treasure_box);
        }

        @Override
        public void setMessage(TalkMessage message) {
            super.setMessage(message);
            // Messages without data return after the superclass call, so the view keeps its
            // previous text and boundText still refers to the previous builder.
            if (message == null || message.getData() == null) {
                return;
            }
            TalkBean talkBean = message.getData();
            targetId = talkBean.getToId();
            buildBoxText(talkBean);
        }

        /**
         * 构建宝箱消息文本
         */
        private void buildBoxText(TalkBean talkBean) {
            new ForegroundColorSpan(itemView.getContext().getResources().getColor(com.vellara.skin.R.color.room_chat_alpha_white_color));
            ForegroundColorSpan orangeColor = new ForegroundColorSpan(itemView.getContext().getResources().getColor(com.vellara.skin.R.color.room_chat_yellow));
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Stored before any image load starts, so every callback of this bind compares against
            // this builder.
            boundText = spannableStringBuilder;
            // Each begin/end pair is the builder length before and after one append, so a span
            // covers exactly the appended piece: a sender "Ann" in an empty builder gives 0 to 3.
            int firstStart = spannableStringBuilder.length();
            spannableStringBuilder.append(talkBean.getName());
            int firstLast = spannableStringBuilder.length();
            try {
                // The sender span's onClick does nothing; the span only draws the name white
                // without underline.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(com.dalvenix.core.app.BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_white_color));
                    }
                }, firstStart, firstLast, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                com.dalvenix.core.crash.CrashProxy.postCatchedException(e);
            }
            spannableStringBuilder.append(itemView.getContext().getString(com.vellara.skin.R.string.room_talk_gift_box2));
            int secondStart = spannableStringBuilder.length();
            spannableStringBuilder.append(talkBean.getToName());
            int secondLast = spannableStringBuilder.length();
            try {
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // targetId is read at tap time, so the span posts the receiver of the
                        // message bound last. Ids of zero or below post nothing.
                        if (targetId > 0) {
                            com.dalvenix.core.EventBus.post(new RoomEntryModels.EnterOptions(targetId, true));
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(com.dalvenix.core.app.BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_white_color));
                    }
                }, secondStart, secondLast, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                com.dalvenix.core.crash.CrashProxy.postCatchedException(e);
            }

            spannableStringBuilder.append(itemView.getContext().getString(com.vellara.skin.R.string.room_talk_gift_box1));
            int thirdBegin = spannableStringBuilder.length();
            spannableStringBuilder.append(talkBean.getTreasureBoxName());
            int thirdEnd = spannableStringBuilder.length();
            try {
                // Like the sender span, the box name span styles its text white and ignores taps.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(com.dalvenix.core.app.BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_white_color));
                    }
                }, thirdBegin, thirdEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                com.dalvenix.core.crash.CrashProxy.postCatchedException(e);
            }

            int resultBegin = spannableStringBuilder.length();
            spannableStringBuilder.append(itemView.getContext().getString(com.vellara.skin.R.string.room_talk_gift_box3));
            int resultEnd = spannableStringBuilder.length();
            try {
                // The result string gets the same inert span type, drawn in room_chat_yellow
                // instead of white.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(com.dalvenix.core.app.BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_yellow));
                    }
                }, resultBegin, resultEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                com.dalvenix.core.crash.CrashProxy.postCatchedException(e);
            }

            int firstGearGiftBegin = spannableStringBuilder.length();
            // The star is one character and marks the range the gift icon later covers; if the
            // icon never loads, the star stays visible.
            spannableStringBuilder.append("★");
            int firstGearGiftEnd = spannableStringBuilder.length();
            int giftCountBegin = spannableStringBuilder.length();
            // A gift count of 3 appends "x3" right after the star.
            spannableStringBuilder.append(String.format("x%d", talkBean.getGiftNum()));
            int giftCountEnd = spannableStringBuilder.length();
            try {
                // orangeColor is attached directly only here. Later ranges use CharacterStyle.wrap
                // copies, because a Spannable holds each span object at one range only, and
                // setting the same object again would move it.
                spannableStringBuilder.setSpan(orangeColor, giftCountBegin, giftCountEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                com.dalvenix.core.crash.CrashProxy.postCatchedException(e);
            }
            // An extra id of 0 skips the extra string, the second star, its count and its icon
            // load.
            if (talkBean.getBoxExtraId() != 0) {
                int specialGearBegin = spannableStringBuilder.length();
                spannableStringBuilder.append(itemView.getContext().getString(com.vellara.skin.R.string.room_talk_gift_box4));
                int specialGearEnd = spannableStringBuilder.length();
                try {
                    spannableStringBuilder.setSpan(CharacterStyle.wrap(orangeColor), specialGearBegin, specialGearEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    com.dalvenix.core.crash.CrashProxy.postCatchedException(e);
                }
                // The extra gift's icon URL comes from the gift config that IGiftService returns
                // for that id.
                GiftsBean giftsBean = ServiceLocator.get(IGiftService.class).getIdGiftBean(talkBean.getBoxExtraId());
                int specialGearGiftBegin = spannableStringBuilder.length();
                spannableStringBuilder.append("★");
                final int specialGearIconEnd = spannableStringBuilder.length();
                int specialGearCountBegin = spannableStringBuilder.length();
                spannableStringBuilder.append(String.format("x%d", talkBean.getBoxExtraNum()));
                int specialGearCountEnd = spannableStringBuilder.length();
                try {
                    spannableStringBuilder.setSpan(CharacterStyle.wrap(orangeColor), specialGearCountBegin, specialGearCountEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置特殊档位礼物数量颜色
                } catch (Exception e) {
                    e.printStackTrace();
                    com.dalvenix.core.crash.CrashProxy.postCatchedException(e);
                }
                // This load runs independently of the main icon load below. Each callback sets the
                // whole builder again, so whichever result arrives second shows both icons.
                ImageLoader.INSTANCE.loadBitmap(contentView.getContext(), giftsBean.getGiftIcon(), new ImageLoader.BitmapCallback() {
                    @Override
                    public void onBitmapGet(Bitmap bitmap) {
                        // Drops a result that arrives after the row has been bound to another
                        // message.
                        if (boundText != spannableStringBuilder) {
                            return;
                        }
                        if (bitmap != null) {
                            try {
                                // Scaled to 20dp square, for example 60x60 px at a density of 3,
                                // before CenteredImageSpan covers the star.
                                Bitmap resizeBitmap = BitmapUtils.scale(bitmap, DensityUtil.dpToPx(BaseApp.getContext(), 20.0F), DensityUtil.dpToPx(BaseApp.getContext(), 20.0F));
                                CenteredImageSpan imageSpan = new CenteredImageSpan(BaseApp.getContext(), resizeBitmap);
                                spannableStringBuilder.setSpan(imageSpan, specialGearGiftBegin, specialGearIconEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } catch (Exception e) {
                                e.printStackTrace();
                                com.dalvenix.core.crash.CrashProxy.postCatchedException(e);
                            }
                        }
                        // The TextView keeps its own copy of the text, so a span added to the
                        // builder shows only after the builder is set again.
                        contentView.setText(spannableStringBuilder);
                        contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                });

            }
            // The text appears at once with stars where the icons go; the callbacks later set it
            // again once the image spans are in place.
            contentView.setText(spannableStringBuilder);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            // The main gift image from talkBean.getGiftImg() covers the first star.
            ImageLoader.INSTANCE.loadBitmap(contentView.getContext(), talkBean.getGiftImg(), new ImageLoader.BitmapCallback() {
                @Override
                public void onBitmapGet(Bitmap bitmap) {
                    if (boundText != spannableStringBuilder) {
                        return;
                    }
                    // A null bitmap still sets the text again, so the first star stays visible in
                    // the row.
                    if (bitmap != null) {
                        try {
                            Bitmap resizeBitmap = BitmapUtils.scale(bitmap, DensityUtil.dpToPx(BaseApp.getContext(), 20.0F), DensityUtil.dpToPx(BaseApp.getContext(), 20.0F));
                            CenteredImageSpan imageSpan = new CenteredImageSpan(BaseApp.getContext(), resizeBitmap);
                            spannableStringBuilder.setSpan(imageSpan, firstGearGiftBegin, firstGearGiftEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            com.dalvenix.core.crash.CrashProxy.postCatchedException(e);
                        }
                    }
                    contentView.setText(spannableStringBuilder);
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            });
        }
    }


}
