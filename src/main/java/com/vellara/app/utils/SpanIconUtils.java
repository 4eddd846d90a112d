/*
 * Builds badge drawables through LevelBadgeDrawable and appends them to a SpannableStringBuilder,
 * each as a centered image span on a single-space placeholder. Callers reach the methods through
 * the shared HELPER instance. Methods differ in their spacing: most add a trailing space,
 * appendRoomMarkByType adds a leading one, and appendRoomMark adds none. Failures while building
 * spans are caught and sent to CrashProxy, so the builder may be returned without the icon.
 * appendVipCard also lays a clickable span over its icon, and tapping it posts an event on
 * EventBus with the seat and card data captured when the text was built.
 */
package com.vellara.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.dalsarel.DisplayUtil;
import com.vellara.app.widgets.CenteredImageSpan;
import com.vellara.app.widgets.LevelBadgeDrawable;
import com.vellara.skin.R;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.crash.CrashProxy;

import app.proto.ChairMessages;

/**
 * 显示icon的spanUtils
 */
public interface SpanIconUtils {
    /**
     * Interface fields are implicitly public, static and final, so this gives every caller the
     * same helper object.
     */
    SpanIconHelper HELPER = SpanIconHelper.INSTANCE;

    // 内嵌helper, 用于获取和组合各种类型的icon
    final class SpanIconHelper {
        static final SpanIconHelper INSTANCE = new SpanIconHelper();

        /**
         * The private constructor leaves INSTANCE as the only helper, so HELPER and INSTANCE are
         * the same object.
         */
        private SpanIconHelper() {}

        /**
         * Height is fixed at 18.5dp and converted to pixels here; the type and scale values are
         * passed through to the badge factory unchanged.
         */
        public final Drawable getVipBadge(Context context, int vip_level) {
            int vip_type = 3; // vip type
            int scale_ratio = 0;
            int iconHeight = DisplayUtil.dp2px(18.5f);
            return LevelBadgeDrawable.Companion.createLevelBadgeSized(context, vip_level, vip_type, scale_ratio, iconHeight);
        }

        /**
         * Same path as getVipBadge at the same 18.5dp height, differing only in the type value
         * passed to the factory.
         */
        public final Drawable getSvipBadge(Context context, int svip_level) {
            int svip_type = 6; // svip type
            int scale_ratio = 0;
            int iconHeight = DisplayUtil.dp2px(18.5f);
            return LevelBadgeDrawable.Companion.createLevelBadgeSized(context, svip_level, svip_type, scale_ratio, iconHeight);
        }

        /**
         * Takes the height in dp and converts it inside the call, so callers pass 20f, not a pixel
         * value.
         */
        public final Drawable getVipBadgeSized(Context context, int vip_level, float iconHeight) {
            int vip_type = 3; // vip type
            int scale_ratio = 0;
            return LevelBadgeDrawable.Companion.createLevelBadgeSized(context, vip_level, vip_type, scale_ratio, DisplayUtil.dp2px(iconHeight));
        }

        /**
         * dp-sized counterpart of getSvipBadge; the height is converted to pixels in the factory
         * call.
         */
        public final Drawable getSvipBadgeSized(Context context, int svip_level, float iconHeight) {
            int svip_type = 6; // svip type
            int scale_ratio = 0;
            return LevelBadgeDrawable.Companion.createLevelBadgeSized(context, svip_level, svip_type, scale_ratio, DisplayUtil.dp2px(iconHeight));
        }

        /**
         * Same as getVipBadge but at 26dp, which appendBadge uses for its larger badge.
         */
        public final Drawable getLargeBadge(Context context, int vip_level) {
            int vip_type = 3; // vip type
            int scale_ratio = 0;
            int iconHeight = DisplayUtil.dp2px(26f);
            return LevelBadgeDrawable.Companion.createLevelBadgeSized(context, vip_level, vip_type, scale_ratio, iconHeight);
        }

        // 获取level-icon
        public final Drawable getLevelBadge(Context context, int level) {
            int badge_type = 2; // level type
            int scale_ratio = 0;
            int iconHeight = DisplayUtil.dp2px(18.5f);
            return LevelBadgeDrawable.Companion.createLevelBadgeSized(context, level, badge_type, scale_ratio, iconHeight);
        }

        // 获取star-icon
        public final Drawable getStarBadge(Context context, int starLevel) {
            int badge_type = 5; // star type
            int scale_ratio = 0;
            int iconHeight = DisplayUtil.dp2px(18.5f);
            return LevelBadgeDrawable.Companion.createLevelBadgeSized(context, starLevel, badge_type, scale_ratio, iconHeight);
        }

        // 获取crown-icon
        private final Drawable getCrownBadge(Context context, int level) {
            // Unlike the other getters, this uses createVipLevelSized with an explicit 33.5dp by
            // 16dp box instead of a height-only size.
            int badge_type = 10; // crown type
            int iconWidth = DisplayUtil.dp2px(33.5f);
            int iconHeight = DisplayUtil.dp2px(16f);
            return LevelBadgeDrawable.Companion.createVipLevelSized(context, level, badge_type, iconWidth, iconHeight);
        }

        // 追加可点击的vip-card icon, 点击时抛出显示vip卡片的事件
        public final void appendVipCard(Context context, SpannableStringBuilder sb, ChairMessages.VipCardInfo vipInfo, ChairMessages.ChairNickInfo chairPlayer) {
            // A null crown drawable skips both spans, but the trailing space below is still
            // appended.
            Drawable standardRes = getCrownBadge(context, vipInfo.level);
            if (standardRes != null) {
                try {
                    CenteredImageSpan crownImg = new CenteredImageSpan(standardRes);
                    SpannableString spanText = new SpannableString(" ");
                    // For the one-character placeholder, the range is 0 to 1, so the image
                    // replaces exactly the space.
                    spanText.setSpan(crownImg, spanText.length() - 1, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // startPos is read before the append so the clickable range covers only the
                    // new character; if sb held 5 chars, the click span is set on 5 to 6.
                    int startPos = sb.length();
                    sb.append(spanText);
                    int endPos = sb.length();
                    VipCardClickSpan clickableSpan = new VipCardClickSpan(sb, chairPlayer, vipInfo);
                    sb.setSpan(clickableSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashProxy.postCatchedException(e);
                }
            }

            // Appended whether the icon was added, skipped or failed, so the next item is always
            // separated.
            sb.append(" ");
        }

        /**
         * VIP badge first, then SVIP; each is skipped on its own if its drawable is null, and each
         * carries its own trailing space.
         */
        public final void appendLevelBadges(Context context, SpannableStringBuilder sb, int vipLv, int svipLv) {
            Drawable vipBadge = getVipBadge(context, vipLv);
            if (vipBadge != null) {
                appendDrawable(sb, vipBadge);
            }
            Drawable svipBadge = getSvipBadge(context, svipLv);
            if (svipBadge != null) {
                appendDrawable(sb, svipBadge);
            }
        }

        /**
         * Appends the 26dp badge from getLargeBadge, skipping it when the drawable is null.
         */
        public final void appendBadge(Context context, SpannableStringBuilder sb, int badgeLv) {
            Drawable badge = getLargeBadge(context, badgeLv);
            if (badge != null) {
                appendDrawable(sb, badge);
            }
        }

        public final void appendPrettyTag(Context context, SpannableStringBuilder sb) {
            // Any exception while loading or spanning is reported, and sb is left without the tag.
            try {
                Drawable standardRes = ContextCompat.getDrawable(context, R.drawable.pretty_tag);
                CenteredImageSpan crownImg = new CenteredImageSpan(standardRes);
                SpannableString spanText = new SpannableString(" ");
                spanText.setSpan(crownImg, spanText.length() - 1, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.append(spanText).append(" ");
            } catch (Exception e) {
                e.printStackTrace();
                CrashProxy.postCatchedException(e);
            }
        }

        /**
         * Stores the seat and card data from append time, so a tap reports the values that were
         * displayed, not current ones.
         */
        private static final class VipCardClickSpan extends ClickableSpan {
            final SpannableStringBuilder builder;
            final ChairMessages.ChairNickInfo chairPlayer;
            final ChairMessages.VipCardInfo vipInfo;

            VipCardClickSpan(SpannableStringBuilder builder, ChairMessages.ChairNickInfo chairPlayer, ChairMessages.VipCardInfo vipInfo) {
                this.builder = builder;
                this.chairPlayer = chairPlayer;
                this.vipInfo = vipInfo;
            }

            @Override
            public void onClick(View widget) {
                // Only posts the event; showing the card depends on whatever subscribes to it.
                EventBus.post(new RoomEvent.OnShowRoomVipCardEvent(chairPlayer, vipInfo));
            }
        }

        /**
         * Shared by appendLevelBadges and appendBadge: wraps the drawable in a centered span and
         * adds a trailing space.
         */
        private final void appendDrawable(SpannableStringBuilder sb, Drawable drawableRes) {
            try {
                CenteredImageSpan resImg = new CenteredImageSpan(drawableRes);
                SpannableString spanText = new SpannableString(" ");
                spanText.setSpan(resImg, spanText.length() - 1, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.append(spanText).append(" ");
            } catch (Exception e) {
                e.printStackTrace();
                CrashProxy.postCatchedException(e);
            }
        }

        // 加入一个ImageSpan到被附加的builder中
        public final void appendImageSpan(SpannableStringBuilder sb, Drawable res) {
            try {
                // ImageSpan sizes and draws the drawable by its bounds, so the bounds are set to
                // its intrinsic size here; without this it may draw at zero size.
                res.setBounds(0, 0, res.getIntrinsicWidth(), res.getIntrinsicHeight());
                ImageSpan imgSpan = new ImageSpan(res);
                SpannableString spanText = new SpannableString(" ");
                spanText.setSpan(imgSpan, spanText.length() - 1, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sb.append(spanText).append(" ");
            } catch (Exception e) {
                e.printStackTrace();
                CrashProxy.postCatchedException(e);
            }
        }

        /**
         * room mark
         */
        public final void appendRoomMark(Context context, SpannableStringBuilder sb, int type) {
            // Only type 50 produces a mark; any other type returns with sb unchanged.
            if (type != 50) {
                return;
            }
            int resId = R.drawable.room_mark_fang;

            try {
                CenteredImageSpan crownImg = new CenteredImageSpan(context.getDrawable(resId));
                SpannableString spanText = new SpannableString(" ");
                spanText.setSpan(crownImg, spanText.length() - 1, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // No space is added before or after, so the mark sits directly against the
                // surrounding text.
                sb.append(spanText);
            } catch (Exception e) {
                e.printStackTrace();
                CrashProxy.postCatchedException(e);
            }
        }

        public final void appendRoomMarkByType(Context context, SpannableStringBuilder sb, int type) {
            int resId;
            // Maps 15, 40 and 50 to their mark drawables; any other type returns before sb is
            // touched.
            switch (type) {
                case 15:
                    resId = R.drawable.room_mark_guan;
                    break;
                case 40:
                    resId = R.drawable.room_mark_chao;
                    break;
                case 50:
                    resId = R.drawable.room_mark_fang;
                    break;
                default:
                    return;
            }

            try {
                CenteredImageSpan crownImg = new CenteredImageSpan(context.getDrawable(resId));
                SpannableString spanText = new SpannableString(" ");
                spanText.setSpan(crownImg, spanText.length() - 1, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The space goes before the mark, separating it from the preceding text, and
                // nothing follows it.
                sb.append(" ").append(spanText);
            } catch (Exception e) {
                e.printStackTrace();
                CrashProxy.postCatchedException(e);
            }
        }
    }
}
