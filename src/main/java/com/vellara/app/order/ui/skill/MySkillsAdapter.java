/*
 * Shows the user's own skills in a RecyclerView, one row per CommentProtos.SkillInfo, each with an
 * icon, name, order count and on/off switch. Icon path and name come from the skill's config,
 * looked up by skill id through the OrderHost settings manager, while the count and switch state
 * come from the SkillInfo itself. setSkills replaces the whole list and redraws. Each bind
 * attaches a fresh SkillSwitchClickListener holding that row's SkillInfo and holder, so a tap can
 * change the icon and send the switch request.
 */
package com.vellara.app.order.ui.skill;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.loader.ImageLoader;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;

import proto.nano.CommentProtos;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MySkillsAdapter
        extends RecyclerView.Adapter<MySkillsAdapter.MySkillViewHolder> {
    /**
     * Adapter-owned rows; setSkills fills it and the bind position indexes into it.
     */
    private final ArrayList<CommentProtos.SkillInfo> skills = new ArrayList();

    @Override
    public void onBindViewHolder(MySkillViewHolder mySkillViewHolder, int position) {
        CommentProtos.SkillInfo skillInfo = this.skills.get(position);
        // When no config exists for the id, the icon path passed to getOssCdnUrl and the name both
        // become null instead of throwing.
        CommentProtos.SkillConfig skillSetting = this.getSkillSetting(skillInfo.skillId);
        ImageLoader.getInstance().load(mySkillViewHolder.getSkillImage(),
                PathData.getOssCdnUrl(skillSetting != null ? skillSetting.iconPath : null),
                com.vellara.skin.R.drawable.skin_ic_default_rect_dark_placeholder);
        TextView skillName = mySkillViewHolder.getSkillName();
        skillName.setText((CharSequence) (skillSetting != null ? skillSetting.name : null));
        TextView orderCount = mySkillViewHolder.getOrderCount();
        Application context = BaseApp.getContext();
        // The order_counts string resource is formatted with skillInfo.orderCount as its argument.
        orderCount.setText((CharSequence) context.getResources().getString(com.vellara.skin.R.string.order_counts, skillInfo.orderCount));
        // Only a switchStatus of exactly 1 shows the open icon; any other value, 0 included, shows
        // the closed one.
        if (skillInfo.switchStatus == 1) {
            mySkillViewHolder.getSwitchButton().setImageResource(com.vellara.skin.R.drawable.icon_order_skill_open);
        } else {
            mySkillViewHolder.getSwitchButton().setImageResource(com.vellara.skin.R.drawable.icon_order_skill_close);
        }
        // A new listener is set on every bind because holders are recycled, and an older listener
        // would still point at another row's SkillInfo.
        mySkillViewHolder.getSwitchButton().setOnClickListener((View.OnClickListener) new SkillSwitchClickListener(skillInfo, this, mySkillViewHolder));
    }

    @Override
    public MySkillViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself while layout
        // params still come from the parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_my_skill_list_item, viewGroup, false);
        return new MySkillViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.skills.size();
    }

    /**
     * Looked up on every bind rather than cached, so a row shows whatever the settings manager
     * holds at bind time.
     */
    private final CommentProtos.SkillConfig getSkillSetting(int skillId) {
        return ServiceLocator.get(OrderHost.class).getSettingMgr().getSetting(skillId);
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list don't
     * alter the rows; an empty list clears the view.
     */
    public final void setSkills(List<CommentProtos.SkillInfo> list) {
        this.skills.clear();
        this.skills.addAll((Collection) list);
        this.notifyDataSetChanged();
    }

    public static final class MySkillViewHolder
            extends RecyclerView.ViewHolder {
        private final ImageView skillImage;
        private final TextView skillName;
        private final ImageView switchButton;
        private final TextView orderCount;

        /**
         * Finds the four child views once per holder so binds don't repeat findViewById.
         */
        public MySkillViewHolder(View view) {
            super(view);
            this.switchButton = (ImageView) view.findViewById(R.id.switchButton);
            this.skillImage = (ImageView) view.findViewById(R.id.civSkillImage);
            this.skillName = (TextView) view.findViewById(R.id.tvSkillName);
            this.orderCount = (TextView) view.findViewById(R.id.orderCount);
        }

        public final ImageView getSkillImage() {
            return this.skillImage;
        }

        public final TextView getSkillName() {
            return this.skillName;
        }

        public final ImageView getSwitchButton() {
            return this.switchButton;
        }

        public final TextView getOrderCount() {
            return this.orderCount;
        }
    }

}
