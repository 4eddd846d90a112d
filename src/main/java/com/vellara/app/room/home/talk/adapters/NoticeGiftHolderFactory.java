/*
 * Renders a gift broadcast notice row in the room chat, driven by the NoticeData config that
 * IGiftService returns for the message's gift id. On bind the holder first resets both images and
 * the background. If the config exists, it then shows either a card image or the gift icon, paints
 * an optional left-to-right gradient, reports a gift0410 entry and fills the title from the config
 * template with clickable sender and receiver names. A tap on the row looks the config up again
 * and either navigates to the notice card page or shows a notice card dialog, then reports
 * gift0411. The lower text shows the message content whenever the message has data.
 */
package com.vellara.app.room.home.talk.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.vellara.app.gift.api.IGiftModuleService;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;

import proto.nano.gift.NoticeData;

public class NoticeGiftHolderFactory extends BaseTalkAdapter {
    @Override
    public void release() {

    }

    /**
     * Static, so it holds no reference to the factory. Everything it needs comes from the bound
     * message and from service lookups.
     */
    private static class NoticeGiftViewHolder extends MessageViewHolder<TalkMessage> {

        private TextView titleView;
        private ImageView cardImageView;
        private ImageView logoImageView;
        private TextView contentView;
        private LinearLayout backgroundLayout;

        NoticeGiftViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.gift_title_tv);
            contentView = (TextView) itemView.findViewById(R.id.gift_content_tv);
            cardImageView = (ImageView) itemView.findViewById(R.id.gift_small_card_iv);
            logoImageView = (ImageView) itemView.findViewById(R.id.gift_logo_iv);
            backgroundLayout = (LinearLayout) itemView.findViewById(R.id.room_talk_bg_ll);
        }

        @Override
        public void setMessage(TalkMessage message) {
            super.setMessage(message);
            final TalkBean talkBean = message.getData();
            if (talkBean != null) {
                // Holders are recycled, so without this reset a row could keep the image,
                // visibility or gradient of an earlier notice whose config differed.
                cardImageView.setVisibility(View.GONE);
                logoImageView.setVisibility(View.GONE);
                backgroundLayout.setBackground(null);
                // A missing gift, or a gift without NoticeData, skips the images, background,
                // report and template, and the title is then cleared below.
                GiftsBean giftsBean = ServiceLocator.get(IGiftService.class).getIdGiftBean(talkBean.getGiftId());
                String noticeConfigContent = null;
                if (giftsBean != null && giftsBean.getNoticeData() != null) {
                    NoticeData noticeData = giftsBean.getNoticeData();
                    setNoticeImage(noticeData, talkBean.getGiftImg(), cardImageView, logoImageView);
                    noticeConfigContent = noticeData.content;
                    if (noticeData.showBackground) {
                        // backgroundAlpha is a percentage, and 1.0f forces float division so that
                        // 50 / 100 does not truncate to 0. For example, 50 gives percent 0.5 and
                        // alpha (int)(255 * 0.5) = 127, which is passed for the start colour. The
                        // end colour is passed 0. Both colours are parsed from the config strings,
                        // with room_talk_start as the second argument.
                        float percent = 1.0f * noticeData.backgroundAlpha / 100;
                        int alpha = (int) (255 * percent);
                        int start = ColorUtil.withAlpha2(ColorUtil.parseColorOr(noticeData.startColor, com.vellara.skin.R.color.room_talk_start), alpha);
                        int end = ColorUtil.withAlpha2(ColorUtil.parseColorOr(noticeData.endColor, com.vellara.skin.R.color.room_talk_start), 0);
                        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, end});
                        backgroundLayout.setBackground(drawable);
                    }
                    // Runs on every bind that finds a config, so a row that is bound again after
                    // scrolling reports again.
                    reportReceived(giftsBean);
                }
                // The title is cleared when the config has no content.
                if (!TextUtils.isEmpty(noticeConfigContent)) {
                    applyNoticeText(message, talkBean, noticeConfigContent, titleView);
                } else {
                    titleView.setText(null);
                }
                contentView.setText(message.getContent());
            }
            // Each bind sets a new listener that captures this bind's message. The listener reads
            // the gift config at tap time, so the config current at the tap decides the action.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TalkBean data = message.getData();
                    if (data != null) {
                        GiftsBean giftsBean = ServiceLocator.get(IGiftService.class).getIdGiftBean(data.getGiftId());
                        if (giftsBean != null && giftsBean.getNoticeData() != null) {
                            // When jumpToCardPage is true, the card activity opens through
                            // ARouter. When it is false, IGiftModuleService shows a dialog with
                            // the same sender, receiver, content and ids. The click is reported in
                            // both cases, but only when a config exists.
                            if (giftsBean.getNoticeData().jumpToCardPage) {
                                openNoticeCard(data, message);
                            } else {
                                ServiceLocator.get(IGiftModuleService.class).showNoticeCardDialog(data.getGiftId(), message.getContent(), data.getName(), data.getToName(), message.getId(), data.getToId());
                            }
                            reportClicked(giftsBean);
                        }
                    }
                }
            });
        }

        /**
         * Sends a gift0410 entry with the gift id, name and category id under keys k2 to k4;
         * reportClicked sends the same fields as gift0411.
         */
        private void reportReceived(GiftsBean giftsBean) {
            ReportEntry reportEntry = new ReportEntry("gift0410");
            reportEntry.put("k2", giftsBean.getGiftId())//礼物id
                    .put("k3", giftsBean.getName())//礼物
                    .put("k4", giftsBean.getCategoryId());//礼物类型
            ServiceLocator.get(IReportService.class).reportEntry(reportEntry);
        }

        private void reportClicked(GiftsBean giftsBean) {
            ReportEntry reportEntry = new ReportEntry("gift0411");
            reportEntry.put("k2", giftsBean.getGiftId())//礼物id
                    .put("k3", giftsBean.getName())//礼物
                    .put("k4", giftsBean.getCategoryId());//礼物类型
            ServiceLocator.get(IReportService.class).reportEntry(reportEntry);
        }

        private void openNoticeCard(TalkBean data, TalkMessage message) {
            // fromId is filled with the message id, the same id the title's sender span posts, and
            // fromType is sent as 2.
            Postcard postcard = ARouter.getInstance().build("/gift/noticeCardActivity");
            postcard.withInt("giftId", data.getGiftId())
                    .withString("fromName", data.getName())
                    .withString("toName", data.getToName())
                    .withLong("fromId", message.getId())
                    .withLong("toId", data.getToId())
                    .withString("fromIcon", data.getSenderIcon())
                    .withString("toIcon", data.getReceiveIcon())
                    .withString("noticeContent", message.getContent())
                    .withString("roomName", data.getRoomName())
                    .withLong("sendTime", data.getSendTime())
                    .withInt("fromType", 2)
                    .navigation();
        }

        /**
         * 渲染消息富文本
         */
        private void applyNoticeText(TalkMessage message, TalkBean data, String noticeConfigContent, TextView view) {
            // The %from_id and %to_id placeholders are replaced first, so every index below is
            // measured in the string after that step. replace() swaps every occurrence of a name
            // placeholder, but only the first occurrence of each name gets a span.
            String finalContent = noticeConfigContent.replace("%from_id", String.valueOf(message.getId())).replace("%to_id", String.valueOf(data.getToId()));
            int fromIndex = finalContent.indexOf("%from_name");
            String fromName = data.getName();
            int toIndex;
            String toName = data.getToName();
            if (fromIndex != -1) {
                finalContent = finalContent.replace("%from_name", fromName);
            }
            // toIndex is taken after the sender name is in place, and later %to_name replacements
            // all sit at or after it, so it needs no correction.
            toIndex = finalContent.indexOf("%to_name");
            if (toIndex != -1) {
                // When the receiver placeholder comes first, fromIndex must move by the length
                // change. Take "%to_name gave %from_name" with sender Ann and receiver Bob:
                // fromIndex starts at 14, the prefix "%to_name gave " becomes "Bob gave " with
                // length 9, and in the final "Bob gave Ann" the name Ann does start at 9.
                if (fromIndex != -1 && toIndex < fromIndex) {
                    fromIndex = finalContent.substring(0, fromIndex).replace("%to_name", toName).length();
                }
                finalContent = finalContent.replace("%to_name", toName);
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(finalContent);
            if (fromIndex != -1) {
                // Each span runs from its start index for the length of the substituted name, for
                // example 9 to 12 for Ann above.
                setClickableSpan(spannableStringBuilder, message.getId(), fromIndex, fromIndex + fromName.length());
            }
            if (toIndex != -1) {
                setClickableSpan(spannableStringBuilder, data.getToId(), toIndex, toIndex + toName.length());
            }
            // A movement method is needed before the ClickableSpan handlers receive taps.
            view.setMovementMethod(new LinkMovementMethod());
            view.setText(spannableStringBuilder);
        }

        /**
         * 设置系统消息中的图片
         */
        private void setNoticeImage(final NoticeData noticeData, String url, final ImageView largeCardIv, final ImageView smallCardIv) {
            // The gift icon goes to the small view only when the config has no card image and does
            // not jump to the card page. In every other case the large view shows the card image
            // resolved through PathData.getCdnImagePath, which replaces the url passed in.
            // setMessage passes cardImageView as the large view and logoImageView as the small
            // one.
            if (TextUtils.isEmpty(noticeData.cardImage) && !noticeData.jumpToCardPage) {
                smallCardIv.setVisibility(View.VISIBLE);
                loadImage(url, smallCardIv, false);
            } else {
                largeCardIv.setVisibility(View.VISIBLE);
                url = PathData.getCdnImagePath(noticeData.cardImage);
                loadImage(url, largeCardIv, true);
            }
        }

        private void loadImage(String url, final ImageView imageView, boolean first) {
            // The mysterious drawable shows until the bitmap arrives. The callbacks below set
            // the bitmap on the view and resize it.
            imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.mysterious));
            if (first) {
                //按比例适配宽高
                ImageLoader.INSTANCE.loadBitmap(imageView.getContext(), url, new ImageLoader.BitmapCallback() {
                    @Override
                    public void onBitmapGet(Bitmap bitmap) {
                        // A null bitmap or a zero width leaves the placeholder in place and avoids
                        // dividing by zero below.
                        if (bitmap != null && bitmap.getWidth() != 0) {
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            // Height follows the bitmap's aspect ratio at the current layout
                            // width: width 300 with a 200x100 bitmap gives 300 * 0.5 = 150.
                            layoutParams.height = (int) (layoutParams.width * (1.0f * bitmap.getHeight() / bitmap.getWidth()));
                            imageView.setLayoutParams(layoutParams);
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                ImageLoader.INSTANCE.loadBitmap(imageView.getContext(), url, new ImageLoader.BitmapCallback() {
                    @Override
                    public void onBitmapGet(Bitmap bitmap) {
                        if (bitmap != null && bitmap.getWidth() != 0) {
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.height = (int) (layoutParams.width * (1.0f * bitmap.getHeight() / bitmap.getWidth()));
                            imageView.setLayoutParams(layoutParams);
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }

        //设置自定义的字符样式
        private void setClickableSpan(SpannableStringBuilder spannableStringBuilder, final long id, int start, int end) {
            try {
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Ids of zero or below leave the span inert, though it is still coloured.
                        if (id > 0) {
                            EventBus.post(new RoomEntryModels.EnterOptions(id, true));
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        // The colour is read from application resources because the span has no
                        // view context of its own.
                        ds.setColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.color_FEC700));
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                // setSpan throws on a range outside the text. The exception is printed and sent to
                // CrashProxy, and the title is then shown without that span.
                e.printStackTrace();
                com.dalvenix.core.crash.CrashProxy.postCatchedException(e);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, because RecyclerView attaches the holder's view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_notice_gift, parent, false);
        return new NoticeGiftViewHolder(view);
    }
}
