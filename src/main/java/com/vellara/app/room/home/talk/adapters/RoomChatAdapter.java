/*
 * Builds the room chat row: a TalkViewHolder that shows the message text followed by tail icons
 * for the sender's active effects. setMessage first resets the recycled state. It then lets the
 * base holder bind the name, head and bubble. Next it walks the message's effects, appending a "
 * ★" placeholder and a RoomCoverInfo to tails for each effect it can show. applyTailSpans then
 * pairs the placeholders with the tails in order, replacing each with an SVGA or bitmap image span
 * plus a click span that routes by the tail's type. tails and tailIndex are per-holder state
 * rebuilt on every bind.
 */
package com.vellara.app.room.home.talk.adapters;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.vellara.app.common.color.BitmapScaleUtils;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.SvgaImageSpan;
import com.vellara.app.room.TailTextView;
import com.vellara.app.room.param.RoomCoverInfo;
import com.vellara.app.room.result.RouteHolders;
import com.vellara.app.widgets.CenteredImageSpan;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.LogUtil;


import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RoomChatAdapter extends TalkItemAdapter {

    @Override
    public TalkViewHolder createViewHolder2(ViewGroup parent) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_item, parent, false);
        return new RoomChatViewHolder(view);
    }

    @Override
    public void release() {

    }

    public class RoomChatViewHolder extends TalkViewHolder {
        public TailTextView chatContent;


        public RoomChatViewHolder(View itemView) {
            super(itemView);
            chatContent = itemView.findViewById(R.id.tvChatContent);
            // The tail text view reports completion through this listener, and the holder forwards
            // it to dispatchChange.
            chatContent.setListener(new TailTextView.OnCompleteListener() {
                @Override
                public void onComplete() {
                    dispatchChange();
                }
            });
        }


        /**
         * One entry per appended " ★" placeholder, in append order. Its count field holds the tail
         * type: 3 for bitmap tails and 4 for SVGA tails. It is cleared at the start of every bind.
         */
        private List<RoomCoverInfo> tails = new ArrayList<>();


        /**
         * Cursor into tails while applyTailSpans walks the placeholders; each click span snapshots
         * it because the field keeps advancing.
         */
        private int tailIndex = 0;


        @Override
        public void setMessage(TalkMessage message) {
            // The default color is reset before super.setMessage, which binds the bubble. A bubble
            // color reported through onBubbleLoaded during that call is therefore not overwritten,
            // and a recycled row does not keep a previous bubble's color.
            chatContent.setTextColor(BaseApp.getContext().getResources().getColor(com.vellara.skin.R.color.room_talk_white));
            super.setMessage(message);
            // Plain text is collected first and only turned into spans once every tail is known,
            // because the star positions depend on the final length.
            StringBuilder sb = new StringBuilder(message.getContent());

            // Clears the tails and animated drawable left over from the message this recycled
            // holder showed before.
            tails.clear();
            chatContent.setSVGADrawable(null);
            chatContent.setDynamicUrl(null);
            if (talkBean != null) {
                if (talkBean.getEffects() != null && talkBean.getEffects().size() > 0) {

                    // Current time in epoch seconds, to compare with each effect's expireTime.
                    int currentTimestamp = (int) (System.currentTimeMillis() / 1000);
                    for (app.proto.CommonProtos.PlayerEffect effectItem : talkBean.getEffects()) {
                        int endTime = effectItem.expireTime;
                        // An expireTime of 0 or less means the effect never expires. Otherwise an
                        // expired effect is skipped; for example, expireTime 1000 at now 1001 is
                        // dropped.
                        if (endTime > 0 && currentTimestamp > endTime) {
                            continue;
                        }

                        // Effects the service has no config for are skipped, so they add no star.
                        app.proto.CommonProtos.EffectConfig effectConfig = effectService.getEffectById(effectItem.effectId);
                        if (effectConfig == null) {
                            continue;
                        }


                        // Background URLs containing "svga" become animated tails. The star and
                        // the type-4 tail are added only when the video entity is already
                        // available. The continue keeps such an effect from also getting a bitmap
                        // tail.
                        if (!TextUtils.isEmpty(effectConfig.bgUrl) && effectConfig.bgUrl.contains("svga")) {

                            LogUtil.d("taileLight", "effectConfig.bgUrl: %s", effectConfig.bgUrl);
                            SVGAVideoEntity videoItem = effectService.getDynamicTailVideoEntity(effectConfig.bgUrl);
                            if (videoItem != null) {
                                sb.append(" ★");
                                addUrlTail(effectConfig.bgUrl, effectConfig.lottieUrl, effectConfig.description);
                            }

                            // The dynamic URL is set even when the entity was not yet available,
                            // and a later SVGA effect overwrites an earlier one.
                            chatContent.setDynamicUrl(effectConfig.bgUrl);

                            continue;
                        }

                        // A static tail needs its bitmap from the effect service. When the bitmap
                        // is missing, the effect adds neither a star nor a tail, so the two counts
                        // stay equal.
                        Bitmap tailImage = effectService.getTaiLightBitmap(effectConfig.imageUrl);

                        LogUtil.d("taileLight", "effectConfig.url: %s", effectConfig.imageUrl);
                        if (tailImage == null) {
                            continue;
                        }
                        sb.append(" ★");
                        // Scaled to a 20 dp target before it is stored for the image span.
                        tailImage = BitmapScaleUtils.scale(tailImage, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(20f));
                        // Stored as type 3, with the lottie URL as title and the config
                        // description as the click target.
                        addBitmapTail(3, tailImage, effectConfig.lottieUrl, effectConfig.description);
                    }
                }



                SpannableStringBuilder style = new SpannableStringBuilder(sb.toString());


                applyTailSpans(style, sb.toString());
            }
        }

        @Override
        public void onBubbleLoaded(int girlTextColor) {
            super.onBubbleLoaded(girlTextColor);
            chatContent.setTextColor(girlTextColor);
        }

        // Replaces each star placeholder in the text with the matching tail's image and click handler
        private void applyTailSpans(SpannableStringBuilder style, String chat) {
            // With no tails the matching loop is skipped, but the plain text is still set below.
            int count = tails.size();
            if (count > 0) {

                // The pattern runs on the plain string, whose positions match style because style
                // was built from the same text. Stars are paired with tails in order of
                // appearance, searching only the appended " ★" suffix so stars in the message
                // content are left as text.
                Pattern pattern = Pattern.compile("★");
                Matcher matcher = pattern.matcher(chat);
                // Each tail added exactly one two-character " ★", so the last 2 * count characters
                // hold only tail stars. For example, "hi ★ ★" with two tails is searched from
                // position 2 to 6.
                matcher.region(chat.length() - 2 * count, chat.length());
                tailIndex = 0;
                // The tailIndex bound stops pairing once every tail has been given a star.
                while (matcher.find() && tailIndex < count) {
                    // Type 4 tails are animated: the entity is fetched again by the URL kept in
                    // the subtitle.
                    if (tails.get(tailIndex).getCount() == 4) {
                        assert effectService != null;
                        SVGAVideoEntity videoItem = effectService.getDynamicTailVideoEntity(tails.get(tailIndex).getSubtitle());
                        if (videoItem != null) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            drawable.setCleared(false);
                            try {
                                style.setSpan(new SvgaImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } catch (Exception e) {
                                e.printStackTrace();
                                CrashProxy.postCatchedException(e);
                            }

                            // The text view also receives the drawable. With several SVGA tails,
                            // only the last one is kept there.
                            chatContent.setSVGADrawable(drawable);
                        }
                    } else {
                        try {
                            // Other types draw the stored, already scaled bitmap, centered on the
                            // star.
                            style.setSpan(new CenteredImageSpan(BaseApp.getContext(), tails.get(tailIndex).getCover()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashProxy.postCatchedException(e);
                        }
                    }

                    try {
                        // The click span covers the same star as the image span, so tapping the
                        // icon triggers it.
                        style.setSpan(new ClickableSpan() {
                            private int index;

                            {
                                // The instance initializer copies tailIndex now, because the field
                                // keeps advancing and ends at count after the loop.
                                this.index = tailIndex;
                            }

                            @Override
                            public void onClick(View widget) {
                                // count is the tails size captured at bind time.
                                if (this.index < count) {
                                    RoomCoverInfo coverInfo = tails.get(this.index);
                                    int tailType = coverInfo.getCount();
                                    LogUtil.w("RoomService_ChairCtrlTag_talkLog", " addTails index " + index + " tailType: " + tailType + " tailIconPath：" + coverInfo.getTitle());
                                    // Types 1 and 2 post RouteEmptyItem. Other types open the
                                    // description as a URI when it is present, and otherwise post
                                    // RouteInfo carrying the tail. Tails built in this class are
                                    // type 3 or 4.
                                    if (tailType != 2 && tailType != 1) {
                                        if (!TextUtils.isEmpty(coverInfo.getDescription())) {
                                            try {
                                                // Navigation uses the top activity from
                                                // BaseApp.gStack. Parse or routing exceptions are
                                                // printed and swallowed.
                                                RouterHelper.openUri(Uri.parse(coverInfo.getDescription()),
                                                        BaseApp.gStack.getTopActivity(), new NavCallback() {
                                                            @Override
                                                            public void onArrival(Postcard postcard) {
                                                            }
                                                        });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            EventBus.post(new RouteHolders.RouteInfo(coverInfo));
                                        }
                                    } else {
                                        EventBus.post(new RouteHolders.RouteEmptyItem());
                                    }
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Removes the default link underline and applies the chat name
                                // color.
                                ds.setUnderlineText(false);
                                ds.setColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.color_chat_name));
                            }
                        }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashProxy.postCatchedException(e);
                    }

                    tailIndex++;
                }
            }

            chatContent.setText(style);
            // LinkMovementMethod is what lets the ClickableSpans respond to taps.
            chatContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Callers pass the lottie URL as describe and the effect description as target, and target
         * becomes the tail's click URI.
         */
        private void addBitmapTail(int flagType, Bitmap tailIconPath, String describe, String target) {
            LogUtil.w("RoomService_ChairCtrlTag_talkLog", " addTails bitmap " + tailIconPath + " flagType: " + flagType + " tailIconPath：" + describe);
            RoomCoverInfo coverInfo = new RoomCoverInfo();
            coverInfo.setCover(tailIconPath);
            coverInfo.setCount(flagType);
            coverInfo.setTitle(describe);
            coverInfo.setDescription(target);
            tails.add(coverInfo);
        }

        /**
         * The SVGA URL is kept in the subtitle, where applyTailSpans reads it back for type 4.
         */
        private void addUrlTail(String pathUrl, String describe, String target) {
            RoomCoverInfo coverInfo = new RoomCoverInfo();
            coverInfo.setCount(4);
            coverInfo.setTitle(describe);
            coverInfo.setSubtitle(pathUrl);
            coverInfo.setDescription(target);
            tails.add(coverInfo);
        }
    }
}
