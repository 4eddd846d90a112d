/*
 * Renders egg-game broadcasts in room chat. EggHolder.setMessage routes on the free flag. Flags
 * -100 and -200 show a timing hint. Messages with content expand %@, %g, %n, %l and %f templates
 * into spannable text. Empty-content -300 and -400 messages show pool and luck-prize notices.
 * Icons load asynchronously over ★ placeholders, and boundText ties each callback to the current
 * bind's builder so late loads for a recycled row are dropped. applyClickSpan colors a range and
 * maps a type code to a tap action.
 */
package com.vellara.app.room.home.talk.adapters;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.gift.IGiftDataManager;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.lansabex.utils.TextUtil;
import com.dalsarel.image.BitmapUtils;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.egg.serviceapi.EggManager;
import com.vellara.app.egg.serviceapi.EggService;
import com.vellara.app.egg.serviceapi.bean.EggCopywritingBean;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.widgets.CenteredImageSpan;
import com.vellara.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import proto.crack.CrackProto;

import java.util.ArrayList;
import java.util.List;

public class EggChatFactory extends BaseTalkAdapter {


    /**
     * Position of a ★ placeholder in the big-award text and the gift icon URL to draw over it.
     * start is inclusive and end is exclusive.
     */
    static class AwardIcon {

        public AwardIcon(String url, int start, int end) {
            this.url = url;
            this.start = start;
            this.end = end;
        }

        public String url;
        public int start;
        public int end;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_egg_item2, null);
        return new EggHolder(view);
    }

    @Override
    public void release() {

    }

    /**
     * Row holder. awardIcons and boundText are per-bind state that each bind resets before use.
     */
    public class EggHolder extends MessageViewHolder<TalkMessage> {

        private TextView nameText;
        private ConstraintLayout awardLayout;
        private TextView timeText;
        /**
         * Filled by buildBigAwardText and read by loadAwardIcons. It is cleared at the start of
         * each big-award build.
         */
        private List<AwardIcon> awardIcons = new ArrayList<>();
        /**
         * Builder shown by the latest bind, or null. Image callbacks compare against it by
         * identity before touching the view.
         */
        private SpannableStringBuilder boundText;

        public EggHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name_text);
            timeText = itemView.findViewById(R.id.time_prompt);
            awardLayout = itemView.findViewById(R.id.award_linear);
            // Both the hint line and the message text open the egg panel when tapped.
            timeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ServiceLocator.get(EggService.class).showEggPanel();
                }
            });
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceLocator.get(EggService.class).showEggPanel();
                }
            });
        }



        @Override
        public void setMessage(TalkMessage message) {
            // Reset first so that any image load still pending from the previous bind finds a
            // different builder and does nothing.
            boundText = null;
            if (message == null || message.getData() == null) {
                return;
            }
            TalkBean talkBean = message.getData();
            long userId = message.getId();
            // Timing notices. -100 picks a per-hour text from the current copywriting and -200
            // shows its fixed change text. Both hide the award row and return before
            // super.setMessage is called.
            if (talkBean.getFreeFlag() == -200 || talkBean.getFreeFlag() == -100) {
                String changeHint = "";
                if (talkBean.getFreeFlag() == -100) {
                    // The hour is clamped to 0..23. For example, a value of 30 looks up 23, a
                    // value of 0 or less looks up 0, and 5 looks up 5.
                    changeHint = hourCopy(talkBean.getValue() > 0 ? (talkBean.getValue() >= 24 ? 23 : talkBean.getValue()) : 0);
                } else {
                    EggCopywritingBean eggCopywritingBean = ServiceLocator.get(EggManager.class).getEggCopywritingMgr().getCurrent();
                    changeHint = eggCopywritingBean.getEggChangeHappen();
                }
                awardLayout.setVisibility(View.GONE);
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(changeHint);
                return;
            }

            timeText.setVisibility(View.GONE);
            awardLayout.setVisibility(View.VISIBLE);
            // LinkMovementMethod is needed for the ClickableSpans added by applyClickSpan to
            // receive taps.
            nameText.setMovementMethod(LinkMovementMethod.getInstance());
            super.setMessage(message);
            // Non-empty content is a template: -500 builds the big-award list and every other flag
            // builds single-gift text. Empty content falls through to the -300 and -400 notices;
            // any other flag with empty content leaves nameText as it was.
            if (!TextUtil.isEmpty(message.getContent())) {
                if (talkBean.getFreeFlag() == -500) {
                    // 大奖
                    buildBigAwardText(message.getContent(), userId, talkBean);
                } else {
                    buildGiftText(message.getContent(), userId, talkBean);
                }
            } else if (talkBean.getFreeFlag() == -300) {
                LogUtil.w("EggFactory", "show egg luck notice");
                timeText.setVisibility(View.VISIBLE);
                awardLayout.setVisibility(View.GONE);
                timeText.setText(awardPoolFullText(talkBean));
            } else if (talkBean.getFreeFlag() == -400) {
                //锦鲤奖池的消息显示
                LogUtil.w("EggFactory", "show luck egg prize notice");
                nameText.setText(luckPrizeNotice(talkBean, userId));
            }
        }

        /**
         * 根据小时显示文案
         */
        private String hourCopy(int hour) {
            // Returns the content of the first hour entry whose id equals hour. It returns "" when
            // the list is missing or nothing matches.
            EggCopywritingBean eggCopywritingBean = ServiceLocator.get(EggManager.class).getEggCopywritingMgr().getCurrent();
            List<EggCopywritingBean.EggHourInfo> hourInfo = eggCopywritingBean.getEggHourInfo();
            if (hourInfo != null) {
                for (EggCopywritingBean.EggHourInfo hourInfo1 : hourInfo) {
                    if (hourInfo1.getId() == hour) {
                        return hourInfo1.getContent();
                    }
                }
            }
            return "";
        }

        private void buildGiftText(String content, long userId, TalkBean talkBean) {
            // Template order: text before %@, then the name, then text up to %g, then the gift
            // icon, then text around %n, which becomes the gift count. The markers hold no regex
            // metacharacters, so split matches them literally. Without %@, the whole content
            // becomes the right part and nothing precedes the name.
            String splitString = "%@";
            String[] parts = content.split(splitString);
            String leftString = "";
            String rightString = "";
            if (parts.length < 2) {
                rightString = content;
            } else {
                leftString = parts[0];
                rightString = parts[1];
            }
            SpannableStringBuilder spanLeft = new SpannableStringBuilder(leftString);
            // Without %g, the name is not inserted. The left and right parts are joined and shown
            // as they are, with no icon load.
            if (!rightString.contains("%g")) {
                spanLeft.append(rightString);
                nameText.setText(spanLeft);
                return;
            }

            String splitGift = "%g";
            String[] strGift = rightString.split(splitGift);
            if (strGift.length < 2) {
                rightString = "";
            } else {
                rightString = strGift[1];
            }
            String awardText = strGift[0];
            // Name span example: left "Hey " and name "Ann" give 4..7. Type 2 only colors the
            // range white and adds no tap action.
            int nameStart = spanLeft.toString().length();
            int nameEnd = nameStart + talkBean.getName().length();
            spanLeft.append(talkBean.getName());
            applyClickSpan(spanLeft, nameStart, nameEnd, "#FFFFFF", 2, userId);

            spanLeft.append(awardText);
            spanLeft.append(" ");
            // A ★ with a trailing space marks where the icon goes. startEgg is the ★ index and
            // endEgg excludes the space, so the image span covers the ★ alone.
            int startEgg = spanLeft.length();
            spanLeft.append("★ ");
            int endEgg = spanLeft.length() - 1;

            String splitNum = "%n";
            if (rightString.contains(splitNum)) {
                String[] strNum = rightString.split(splitNum);
                // split drops trailing empty strings, so a right part that is only "%n" yields an
                // empty array. In that case "x3" (for 3 gifts) is appended directly. Otherwise "
                // %n!" gives " " + " x3" + "!", with the span over " x3".
                if (strNum.length == 0) {
                    int startNum = spanLeft.toString().length();
                    spanLeft.append(String.format("x%d", talkBean.getGiftNum()));
                    int endNum = spanLeft.toString().length();
                    applyClickSpan(spanLeft, startNum, endNum, "#FFFFFF", 2, userId);
                } else {
                    String rightNum = "";
                    if (strNum.length >= 2) {
                        rightNum = strNum[1];
                    }
                    spanLeft.append(strNum[0]);
                    int startNum = spanLeft.toString().length();
                    String giftCount = String.format("x%d", talkBean.getGiftNum());
                    spanLeft.append(" ");
                    spanLeft.append(giftCount);
                    int endNum = spanLeft.toString().length();
                    applyClickSpan(spanLeft, startNum, endNum, "#FFFFFF", 2, userId);
                    spanLeft.append(rightNum);
                }

            } else {
                spanLeft.append(rightString);
            }
            // Record this builder before the async load so the callback can tell whether the
            // holder was rebound in the meantime.
            boundText = spanLeft;
            ImageLoader.INSTANCE.loadBitmap(nameText.getContext(), talkBean.getGiftImg(), new ImageLoader.BitmapCallback() {
                @Override
                public void onBitmapGet(Bitmap resource) {
                    // The icon is scaled to 28dp high, keeping its aspect ratio; for example, a
                    // 100x50 bitmap becomes twice as wide as it is high. The callback then sets
                    // nameText with the finished text.
                    if (resource != null && boundText == spanLeft) {
                        try {
                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            float size = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(28.0F);
                            Bitmap bitmap1 = BitmapUtils.scale(resource, (float) w / h * size, size);
                            spanLeft.setSpan(new CenteredImageSpan(BaseApp.getContext(), bitmap1), startEgg, endEgg, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            nameText.setText(spanLeft);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashProxy.postCatchedException(e);
                        }
                    }
                }
            });
        }

        private void buildBigAwardText(String content, long userId, TalkBean talkBean) {
            // Template: %@ is the name, %l the big-award list, and %f the extra-award list, with
            // each list rendered as ★x<count> items. Icon positions are collected into awardIcons
            // for loadAwardIcons.
            awardIcons.clear();
            String splitString = "%@";
            String[] parts = content.split(splitString);
            String leftString = "";
            String rightString = "";
            if (parts.length < 2) {
                rightString = content;
            } else {
                leftString = parts[0];
                rightString = parts[1];
            }
            SpannableStringBuilder spanLeft = new SpannableStringBuilder(leftString);
            IGiftService giftService = ServiceLocator.get(IGiftService.class);
            IGiftDataManager giftDataManager = giftService.getGiftDataManager();
            int nameStart = spanLeft.toString().length();
            int nameEnd = nameStart + talkBean.getName().length();
            spanLeft.append(talkBean.getName());
            applyClickSpan(spanLeft, nameStart, nameEnd, "#FFFFFF", 2, userId);

            String splitAward = "%l";
            // Without %l, the right part goes to the %f step unchanged.
            if (rightString.contains(splitAward)) {
                String[] strAward = rightString.split(splitAward);
                if (strAward.length < 2) {
                    rightString = "";
                } else {
                    rightString = strAward[1];
                }
                String bigAward = strAward[0];
                spanLeft.append(bigAward);
                List<CrackProto.Award> awards = talkBean.getBigAwards();
                if (awards != null) {
                    // Each award adds "★x<count>", plus a full-width comma except after the last
                    // one; counts 2 and 5 give "★x2，★x5". The ★ is recorded for an icon only if
                    // the gift data manager knows the award id, otherwise it stays as text.
                    for (CrackProto.Award award : awards) {
                        int startEgg = spanLeft.length();
                        spanLeft.append("★");
                        int endEgg = spanLeft.length();
                        GiftsBean bigAwardGift = giftDataManager.getGiftItem(award.id);
                        if (bigAwardGift != null){
                            AwardIcon awardIcon = new AwardIcon(bigAwardGift.getGiftIcon(),startEgg,endEgg);
                            awardIcons.add(awardIcon);
                        }
                        spanLeft.append("x").append(String.valueOf(award.count));
                        if (awards.indexOf(award) != awards.size() - 1) {
                            spanLeft.append("，");
                        }
                    }
                }

            }
            String splitAttach = "%f";
            String attach = "";
            if (rightString.contains(splitAttach)) {
                String[] strAttach = rightString.split(splitAttach);
                if (strAttach.length >= 2) {
                    attach = strAttach[1];
                }
                // Text before %f, then the extra awards in the same ★x<count> form, then the text
                // after %f.
                spanLeft.append(strAttach[0]);
                List<CrackProto.Award> awards = talkBean.getExtraAwards();
                if (awards != null && !awards.isEmpty()) {
                    for (CrackProto.Award award : awards) {
                        int startEgg = spanLeft.length();
                        spanLeft.append("★");
                        int endEgg = spanLeft.length();
                        GiftsBean bigAwardGift = giftDataManager.getGiftItem(award.id);
                        if (bigAwardGift != null){
                            AwardIcon awardIcon = new AwardIcon(bigAwardGift.getGiftIcon(),startEgg,endEgg);
                            awardIcons.add(awardIcon);
                        }
                        spanLeft.append("x").append(String.valueOf(award.count));
                        if (awards.indexOf(award) != awards.size() - 1) {
                            spanLeft.append("，");
                        }
                    }
                }
                spanLeft.append(attach);
            } else {
                spanLeft.append(rightString);
            }
            // Shown right away with ★ text. Icons replace the placeholders as each load finishes.
            nameText.setText(spanLeft);
            boundText = spanLeft;
            loadAwardIcons(spanLeft);
        }

        private void loadAwardIcons(SpannableStringBuilder builder){
            if (awardIcons.isEmpty()){
                return;
            }
            // One load per icon. Each successful callback adds its span to the shared builder and
            // re-sets the text, so icons can appear one at a time and in any order.
            for (AwardIcon icon :awardIcons){
                ImageLoader.INSTANCE.loadBitmap(nameText.getContext(), icon.url, new ImageLoader.BitmapCallback(){
                    @Override
                    public void onBitmapGet(Bitmap resource) {
                        if (resource != null && boundText == builder) {
                            try {
                                int w = resource.getWidth();
                                int h = resource.getHeight();
                                // Award icons are 18dp high and keep the bitmap's aspect ratio.
                                float size = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(18.0F);
                                Bitmap bitmap1 = BitmapUtils.scale(resource, (float) w / h * size, size);
                                builder.setSpan(new CenteredImageSpan(BaseApp.getApplication(), bitmap1), icon.start, icon.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                showText(builder);
                            } catch (Exception e) {
                                e.printStackTrace();
                                CrashProxy.postCatchedException(e);
                            }
                        }
                    }
                });
            }
        }


        private void showText(SpannableStringBuilder builder){
            nameText.setText(builder);
        }

        /**
         * type 规则是，类型 0 打开战尾箱，1 进房间，2 无点击操作
         */
        private void applyClickSpan(SpannableStringBuilder spannableStringBuilder, int spanStart, int spanEnd, String color, int type, long userId) {
            // An enter-room span is skipped for a non-positive user id, since there is no room to
            // enter. Other types ignore userId.
            if (type == 1) {
                if (userId <= 0) {
                    return;
                }
            }
            // setSpan failures, such as a range outside the text, are reported to the crash proxy
            // instead of failing the bind.
            try {
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (type == 0) {
                            ServiceLocator.get(EggService.class).showEggPanel();
                        } else if (type == 1) {
                            EventBus.post(new RoomEntryModels.EnterOptions(userId, true));
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // No underline and the given color, so the span reads as colored text
                        // rather than as a link.
                        ds.setUnderlineText(false);
                        ds.setColor(ColorUtil.parseColor(color));
                    }
                }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                CrashProxy.postCatchedException(e);
            }

        }

        /**
         * 奖池已满的提示文案
         */
        public SpannableStringBuilder awardPoolFullText(TalkBean talkBean) {
            EggCopywritingBean eggCopywritingBean = ServiceLocator.get(EggManager.class).getEggCopywritingMgr().getCurrent();
            // The copywriting's %@ is replaced by the gift count and highlighted white. For
            // example, "Pool holds %@ gifts" with 300 gives "Pool holds 300 gifts", with the span
            // over 11..14. A missing template, or nothing after %@, yields empty text.
            String content = eggCopywritingBean.getAwardPoolFull();
            if (TextUtils.isEmpty(content)) {
                return new SpannableStringBuilder("");
            }
            String splitString = "%@";
            String[] parts = content.split(splitString);
            if (parts.length < 2) {
                return new SpannableStringBuilder("");
            }
            String firstString = parts[0];
            int startIndex = firstString.length();
            String lastString = firstString + talkBean.getGiftNum();
            int endIndex = lastString.length();
            String newString = lastString + parts[1];
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(newString);
            try {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FFFFFF")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                CrashProxy.postCatchedException(e);
            }
            return spannableStringBuilder;
        }

        /**
         * 锦鲤奖池的消息播报
         */
        private SpannableStringBuilder luckPrizeNotice(TalkBean data, long userId) {
            // Message template: text, %@, text, %g, text. The name goes at %@ and the gift count
            // at %g. Every piece gets a type-0 span, so a tap anywhere opens the egg panel; the
            // count is colored #FFE264 and the rest white. A missing marker yields empty text.
            LogUtil.d("EggFactory", "getLuckEggPrizeNotice data %s", data.toString());
            if (TextUtils.isEmpty(data.getMsg())) {
                return new SpannableStringBuilder("");
            }
            String splitString = "%@";
            String[] strRight = data.getMsg().split(splitString);
            if (strRight.length < 2) {
                return new SpannableStringBuilder("");
            }
            String left = strRight[0];
            String splitName = "%g";
            String[] parts = strRight[1].split(splitName);
            if (parts.length < 2) {
                return new SpannableStringBuilder("");
            }
            String mid = parts[0];
            String right = parts[1];
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(left);
            applyClickSpan(spannableStringBuilder, 0, spannableStringBuilder.toString().length(), "#FFFFFF", 0, userId);
            int nameStart = spannableStringBuilder.toString().length();
            int nameEnd = nameStart + data.getName().length();
            spannableStringBuilder.append(data.getName());
            applyClickSpan(spannableStringBuilder, nameStart, nameEnd, "#FFFFFF", 0, userId);
            spannableStringBuilder.append(mid);
            applyClickSpan(spannableStringBuilder, nameEnd, spannableStringBuilder.toString().length(), "#FFFFFF", 0, userId);
            int midStart = spannableStringBuilder.toString().length();
            int midEnd = midStart + String.valueOf(data.getGiftNum()).length();
            spannableStringBuilder.append(String.valueOf(data.getGiftNum()));
            applyClickSpan(spannableStringBuilder, midStart, midEnd, "#FFE264", 0, userId);

            spannableStringBuilder.append(right);
            applyClickSpan(spannableStringBuilder, midEnd, spannableStringBuilder.toString().length(), "#FFFFFF", 0, userId);
            return spannableStringBuilder;
        }


    }
}
