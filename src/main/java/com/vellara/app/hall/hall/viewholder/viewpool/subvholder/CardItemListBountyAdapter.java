/*
 * Binds bounty contest items into list cards with name, icon, description, a start-time label and
 * a coloured status badge. Formatting lives in the nested BountyHelper, held as a single static
 * instance that every BountyViewHolder shares: formatTime turns a start time in seconds into a
 * today, tomorrow or month-day label, and applyStatus maps a status code and a fullness flag to
 * text, background and colour. Both getViewHolder overloads build the same holder and differ only
 * in whether the item view is inflated with a parent. The holder caches nothing and looks up its
 * views on every bind.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.modules.hall.R;
import com.dalvenix.core.time.clock.SystemClock2;
import com.dalvenix.core.util.DateUtils;
import proto.hall.HallBeans;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CardItemListBountyAdapter extends BaseBountyCardAdapter<CardItemListBountyAdapter.BountyViewHolder> {

    public CardItemListBountyAdapter(Context context) {
        super(context, R.layout.hall_card_item_bounty);
    }

    public CardItemListBountyAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_item_bounty);
    }

    @Override
    public BaseCardViewHolder<?> getViewHolder() {
        View itemView = getItemView();
        return new BountyViewHolder(itemView);
    }

    @Override
    public BaseCardViewHolder<?> getViewHolder(ViewGroup parent) {
        View itemView = getItemView(parent);
        return new BountyViewHolder(itemView);
    }

    public static final class BountyHelper {
        /**
         * Private, so only the enclosing adapter creates the shared instance.
         */
        private BountyHelper() {
        }

        public final void applyStatus(TextView tvStatus, int iStatus, boolean isFull) {
            String color;
            String text;
            int res;
            // Codes 2 and 3 share the in-progress style and 4 and 6 share the ended style; 5 and
            // any other unknown code fall back to the not-started style of case 0.
            switch (iStatus) {
                case 0:
                    res = com.vellara.skin.R.drawable.hall_bg_bounty_status_unstart;
                    text = "未开始";
                    color = "#FF2A4C87";
                    break;
                case 1:
                    // isFull matters only while registration is open; the caller passes signUpNum
                    // >= signUpLimit, so 20 signed up out of 20 shows the full style.
                    if(!isFull) {
                        res = com.vellara.skin.R.drawable.hall_bg_bounty_status_registing;
                        text = "报名中";
                        color = "#FF974400";
                    } else {
                        res = com.vellara.skin.R.drawable.hall_bg_bounty_status_register_full;
                        text = "已报满";
                        color = "#FF692D0B";
                    }
                    break;
                case 2:
                case 3:
                    res = com.vellara.skin.R.drawable.hall_bg_bounty_status_proceeding;
                    text = "比赛中";
                    color = "#FF0A5D3B";
                    break;
                case 4:
                case 6:
                    res = com.vellara.skin.R.drawable.hall_bg_bounty_status_end;
                    text = "已结束";
                    color = "#FF164C63";
                    break;
                default:
                    res = com.vellara.skin.R.drawable.hall_bg_bounty_status_unstart;
                    text = "未开始";
                    color = "#FF2A4C87";
                    break;
            }
            tvStatus.setText(text);
            tvStatus.setBackgroundResource(res);
            tvStatus.setTextColor(ColorUtil.parseColor(color));
        }

        /**
         * 根据传入的时间，获取对应的展示的时间文本，例如：
         * 比赛时间是今天，则展示 今日17:00
         * 比赛时间是明天，则展示 明日17:00
         * 其他时间，则展示 07月11日 17:00
         *
         * @param timeS 比赛时间（秒）
         */
        public final String formatTime(long timeS) {
            // now() is used as milliseconds, since it goes straight into Date, while timeS is in
            // seconds and is multiplied by 1000 throughout.
            long curTimeS = SystemClock2.now();
            Date curDate = new Date(curTimeS);
            Date date = new Date(timeS * 1000);
            String tTime = java.lang.String.format("%02d:%02d",
                    DateUtils.chinaHourOfDay(timeS * 1000),
                    DateUtils.minutesOfHour(timeS * 1000)
            );
            Calendar curCal = Calendar.getInstance();
            curCal.setTime(curDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            Calendar today = Calendar.getInstance();
            // Today's date at 00:00:00; an event earlier than that gets the full month-day format.
            today.set(curCal.get(Calendar.YEAR), curCal.get(Calendar.MONTH), curCal.get(Calendar.DATE), 0, 0, 0);
            if (today.after(cal)) {
                return DateUtils.formatLocalized("MM月dd日 HH:mm", timeS * 1000);
            }
            Calendar tomorrowCal = Calendar.getInstance();
            // 24*60*60*1000 is 86,400,000, which fits in an int, so one day is added to the long
            // timestamp without overflow.
            tomorrowCal.setTime(new Date(curTimeS + 24 * 60 * 60 * 1000));
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.set(tomorrowCal.get(Calendar.YEAR), tomorrowCal.get(Calendar.MONTH), tomorrowCal.get(Calendar.DATE), 23, 59, 59);
            if (tomorrow.before(cal)) {
                return DateUtils.formatLocalized("MM月dd日 HH:mm", timeS * 1000);
            }
            // Reuses today, which the first check no longer needs, as today's 23:59:59. Example:
            // at 10:00 now, an event at 17:00 the next day passes both range checks and is after
            // this bound, so it gets the tomorrow prefix; 17:00 the same day gets the today
            // prefix.
            today.set(curCal.get(Calendar.YEAR), curCal.get(Calendar.MONTH), curCal.get(Calendar.DATE), 23, 59, 59);
            if (today.before(cal)) {
                return "明日" + tTime;
            } else {
                return "今日" + tTime;
            }
        }
    }

    public final class BountyViewHolder extends BaseCardViewHolder<HallBeans.BountyItem> {

        public BountyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
        }

        @Override
        public void bindData(List<HallBeans.BountyItem> data, int position) {
            // A null list or a null item leaves the views as they were.
            HallBeans.BountyItem bountyItem = data != null ? data.get(position) : null;
            if (bountyItem != null) {
                TextView tvName = itemView.findViewById(R.id.tvName);
                tvName.setText(bountyItem.name);
                GlideImageView ivIcon = itemView.findViewById(R.id.ivIcon);
                ivIcon.with().load(PathData.getCdnImagePath(bountyItem.icon));
                TextView tvContent = itemView.findViewById(R.id.tvContent);
                tvContent.setText(bountyItem.content);
                TextView tvTime = itemView.findViewById(R.id.tvTime);
                // startTime is passed in seconds, as formatTime expects, and the start suffix is
                // appended to the label.
                tvTime.setText(helper.formatTime(bountyItem.startTime) + "开赛");
                TextView tvStatus = itemView.findViewById(R.id.tvStatus);
                helper.applyStatus(tvStatus, bountyItem.status, bountyItem.signUpNum >= bountyItem.signUpLimit);
            }
        }
    }

    static {
        // Assigning the final field declared below is legal Java here; it is set once, when the
        // class initializes.
        helper = new CardItemListBountyAdapter.BountyHelper();
    }

    public static final CardItemListBountyAdapter.BountyHelper helper;
}
