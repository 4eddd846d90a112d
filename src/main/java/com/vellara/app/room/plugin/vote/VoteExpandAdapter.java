/*
 * Feeds an expandable list in which each group is a vote record holding its own list of child vote
 * entries, and the list widget asks this adapter for counts, items and row views. Group rows show
 * an up or down arrow by expansion state, a date and a clock time taken from the group's
 * seconds-based timestamp, the vote name and a count. Child rows show a player's nickname, ID,
 * vote count and avatar. Row views are recycled through holder objects kept as view tags. Data
 * only reaches the adapter through addGroups, which appends and refreshes.
 */
package com.vellara.app.room.plugin.vote;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.util.TimeFormatter;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;

import java.util.ArrayList;
import java.util.List;

public class VoteExpandAdapter extends BaseExpandableListAdapter {

    /**
     * Backing store for every group; the positions the list passes in index straight into it and
     * into each group's vote list, so a position past the end throws.
     */
    private List<VoteExpandlistGroupBean> groups = new ArrayList<>();
    private Context context;

    public VoteExpandAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getVote().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are plain positions, and hasStableIds returns false, so the list widget does not
        // treat IDs as lasting across data changes.
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getVote().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        VoteGroupHolder holder;
        View view;
        // A new row inflates the layout once and keeps its views in a holder set as the tag; a
        // recycled row reads the holder back, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new VoteGroupHolder();
            view = LayoutInflater.from(context).inflate(R.layout.vote_expandlist_group_item, null);
            holder.iconImage = (ImageView) view.findViewById(R.id.iv_group_ico);
            holder.dateText = (TextView) view.findViewById(R.id.tv_date);
            holder.timeText = (TextView) view.findViewById(R.id.tv_time);
            holder.voteNameText = (TextView) view.findViewById(R.id.tv_vote_name);
            holder.playerNameText = (TextView) view.findViewById(R.id.tv_player_name);
            holder.playerIdText = (TextView) view.findViewById(R.id.tv_player_id);
            holder.voteNumText = (TextView) view.findViewById(R.id.tv_vote_num);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (VoteGroupHolder) convertView.getTag();
        }

        // The arrow is set on every bind because a recycled row may carry the icon of a group with
        // the opposite expansion state.
        if (isExpanded) {
            holder.iconImage.setImageResource(com.vellara.skin.R.drawable.room_up_icon);
        } else {
            holder.iconImage.setImageResource(com.vellara.skin.R.drawable.room_down_icon);
        }
        VoteExpandlistGroupBean group = groups.get(groupPosition);

        // The group time is in seconds: the date goes through the seconds formatter, while the
        // clock time is multiplied by 1000 first for the millisecond formatter, e.g. 90 s becomes
        // 90,000 ms.
        holder.dateText.setText(TimeFormatter.formatSeconds(group.getTime(), "yyyy.MM.dd"));
        holder.timeText.setText(TimeFormatter.formatMillis(group.getTime() * 1000L, "HH:mm"));
        holder.voteNameText.setText(group.getVoteName());
        holder.voteNumText.setText(group.getCount());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        VoteChildHolder holder;
        if (convertView == null) {
            holder = new VoteChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.vote_expandlist_child_item, null);
            holder.headLayout = (LinearLayout) convertView.findViewById(R.id.ll_head);
            holder.headImage = (ImageView) convertView.findViewById(R.id.iv_head_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_player_name);
            holder.idText = (TextView) convertView.findViewById(R.id.tv_player_id);
            holder.voteNumText = (TextView) convertView.findViewById(R.id.tv_vote_num);
            holder.lineView = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (VoteChildHolder) convertView.getTag();
        }

        //第一个显示
        if (childPosition == 0) {
            holder.headLayout.setVisibility(View.VISIBLE);
        } else {
            holder.headLayout.setVisibility(View.GONE);
        }

        // The divider shows only on the last child: with 3 children, position 2 gives 2 + 1 == 3
        // and the line is visible, while positions 0 and 1 hide it.
        if (getChildrenCount(groupPosition) == childPosition + 1) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }

        VoteExpandlistChildBean child = groups.get(groupPosition).getVote().get(childPosition);

        holder.nameText.setText(child.getNickName());
        holder.idText.setText("ID " + child.getPlayerId());
        holder.voteNumText.setText(child.getVote());
        // Both branches set the image, so a recycled row never keeps the previous player's avatar;
        // an empty or null icon gets the round placeholder.
        if (!TextUtils.isEmpty(child.getIcon())) {
            ImageLoader.loadImage(holder.headImage.getContext(), PathData.getHeadImgUrl(child.getIcon(), 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, holder.headImage);
        } else {
            ImageLoader.loadPlaceholder(holder.headImage.getContext(), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, holder.headImage);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holder for group row views, stored as the row's tag so recycled rows skip the view lookups.
     */
    class VoteGroupHolder {
        public ImageView iconImage;
        public TextView dateText;
        public TextView timeText;
        public TextView voteNameText;
        public TextView playerNameText;
        public TextView playerIdText;
        public TextView voteNumText;
    }

    /**
     * Holder for child row views, reused the same way as the group holder.
     */
    class VoteChildHolder {
        public LinearLayout headLayout;
        public ImageView headImage;
        public TextView nameText;
        public TextView idText;
        public TextView voteNumText;
        public View lineView;

    }

    /**
     * Appends after the existing groups without clearing them, then notifies the list so counts
     * and rows are re-read; passing the same groups twice shows them twice.
     */
    public void addGroups(ExpandableListView listView, List<VoteExpandlistGroupBean> groups) {
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }
}
