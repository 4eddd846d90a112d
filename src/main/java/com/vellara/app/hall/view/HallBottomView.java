package com.vellara.app.hall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellara.app.hall.hall.HallActivity;
import com.vellara.app.hall.hall.HallTabInfo;
import com.vellara.app.modules.hall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The hall's bottom tab bar. Each tab has a tag naming its page and a badge for unread counts;
 * selecting a tab, by touch or by tag, tells the listener.
 */
public class HallBottomView extends LinearLayout {

    public interface OnBottomCheckListener {
        void onTabChanged(String tag, int position);
    }

    private static final String[] DEFAULT_TAGS = {"ent", "rank", "message", "person"};
    private static final int[] DEFAULT_TITLES = {R.string.hall_tab_ent, R.string.hall_tab_rank,
            R.string.hall_tab_message, R.string.hall_tab_person};

    private final List<String> tags = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private OnBottomCheckListener listener;
    /** The tag of the selected tab; null before the first selection. */
    private String selectedTag;
    private int myInfoUnread;
    private int bindPhoneUnread;

    public HallBottomView(Context context) {
        this(context, null);
    }

    public HallBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        HallTabInfo[] tabs = new HallTabInfo[DEFAULT_TAGS.length];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = new HallTabInfo(DEFAULT_TAGS[i], context.getString(DEFAULT_TITLES[i]));
        }
        updateTabs(tabs);
    }

    public void setOnBottomCheckListener(OnBottomCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the tabs; a tab without a title keeps no text. The tab selected before stays
     * selected when the new tabs hold it; before any selection, the hall's current tab is selected
     * once the hall listens.
     */
    public void updateTabs(HallTabInfo[] tabs) {
        String keep = selectedTag;
        if (keep == null && listener != null && getContext() instanceof HallActivity) {
            keep = ((HallActivity) getContext()).getCurrentTab();
        }
        removeAllViews();
        tags.clear();
        titles.clear();
        badges.clear();
        for (HallTabInfo tab : tabs) {
            final String tag = tab.getTag();
            FrameLayout item = (FrameLayout) inflate(getContext(), R.layout.hall_bottom_tab, null);
            TextView title = item.findViewById(R.id.tv_hall_tab_title);
            title.setText(tab.getName());
            OnClickListener select = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tag);
                }
            };
            item.setOnClickListener(select);
            title.setOnClickListener(select);
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tags.add(tag);
            titles.add(title);
            badges.add((TextView) item.findViewById(R.id.tv_hall_tab_badge));
        }
        if (keep != null && tags.contains(keep)) {
            selectTab(keep);
        }
    }

    /**
     * An unknown tag changes nothing.
     */
    public void selectTab(String tag) {
        int position = tags.indexOf(tag);
        if (position < 0) {
            return;
        }
        selectedTag = tag;
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setSelected(i == position);
        }
        if (listener != null) {
            listener.onTabChanged(tag, position);
        }
    }

    public void setCommunityVisible(boolean visible) {
        int position = tags.indexOf("community");
        if (position >= 0) {
            getChildAt(position).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setUnreadMsgCount(int num) {
        setBadge("message", num);
    }

    public void setUnreadCommunityMsgCount(int num) {
        setBadge("community", num);
    }

    public void setMyInfoUnreadMsgCount(int num) {
        myInfoUnread = num;
        setBadge("person", myInfoUnread + bindPhoneUnread);
    }

    public void setMyInfoBindPhoneUnreadCount(int num) {
        bindPhoneUnread = num;
        setBadge("person", myInfoUnread + bindPhoneUnread);
    }

    /**
     * Counts over 99 show as "99+"; zero or less hides the badge.
     */
    private void setBadge(String tag, int num) {
        int position = tags.indexOf(tag);
        if (position < 0) {
            return;
        }
        TextView badge = badges.get(position);
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        badge.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }
}
