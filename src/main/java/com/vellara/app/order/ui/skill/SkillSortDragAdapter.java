/*
 * Holds the ordered list of skills kept on the sort screen, each row showing a remove icon;
 * tapping a row removes it and reports it through OnSkillRemoveListener. Rows use the same
 * SkillItemHolder as SkillSortAddAdapter and get icon and name from the OrderHost settings manager
 * by skill id. getSkillList exposes the live list so the order it holds can be read back, and
 * addSkill appends at the end.
 */
package com.vellara.app.order.ui.skill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.loader.ImageLoader;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.R;
import com.dalvenix.core.service.ServiceLocator;

import proto.nano.CommentProtos;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SkillSortDragAdapter
        extends RecyclerView.Adapter<SkillItemHolder> {
    private OnSkillRemoveListener skillRemoveListener;
    /**
     * Display order is list order; setSkills, addSkill and row taps change it here, as can callers
     * holding the list returned by getSkillList.
     */
    private final ArrayList<proto.api.order.SkillInfo> skills = new ArrayList();

    @Override
    public void onBindViewHolder(SkillItemHolder skillItemHolder, int position) {
        CommentProtos.SkillConfig skillSetting = this.getSkillSetting(this.skills.get(position).skillId);
        // With no config for the id, this bind sets neither the icon nor the name.
        if (skillSetting != null) {
            ImageLoader.getInstance().load(skillItemHolder.getSkillImage(), PathData.getOssCdnUrl(skillSetting.iconPath),
                    com.vellara.skin.R.drawable.skin_ic_default_rect_dark_placeholder);
            skillItemHolder.getSkillName().setText((CharSequence) skillSetting.name);
        }
        // The remove icon marks rows of this list, where SkillSortAddAdapter shows the add icon.
        skillItemHolder.getClickIcon().setImageResource(com.vellara.skin.R.drawable.order_icon_skill_sort_remove);
        skillItemHolder.getRootView().setOnClickListener((View.OnClickListener) new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Removes the item at the bound position, redraws, then passes the removed
                // SkillInfo to the listener if one is set.
                Object object = SkillSortDragAdapter.this.skills.remove(position);
                proto.api.order.SkillInfo skillInfo = (proto.api.order.SkillInfo) object;
                SkillSortDragAdapter.this.notifyDataSetChanged();
                object = SkillSortDragAdapter.this.skillRemoveListener;
                if (object != null) {
                    ((OnSkillRemoveListener) object).onSkillRemoved(skillInfo);
                }
            }
        });
    }

    @Override
    public SkillItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_my_skill_list_sort_drag_item, viewGroup, false);
        return new SkillItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.skills.size();
    }

    /**
     * Returns the field itself, not a copy, so anything that reorders or edits it changes what the
     * next bind shows.
     */
    public final List<proto.api.order.SkillInfo> getSkillList() {
        return this.skills;
    }

    private final CommentProtos.SkillConfig getSkillSetting(int skillId) {
        return ServiceLocator.get(OrderHost.class).getSettingMgr().getSetting(skillId);
    }

    public final void setSkillRemoveListener(OnSkillRemoveListener onSkillRemoveListener) {
        this.skillRemoveListener = onSkillRemoveListener;
    }

    /**
     * Copies the caller's elements into the adapter's own list and redraws; an empty list clears
     * the view.
     */
    public final void setSkills(List<proto.api.order.SkillInfo> list) {
        this.skills.clear();
        this.skills.addAll((Collection) list);
        this.notifyDataSetChanged();
    }

    /**
     * Appends with no ordering or duplicate check, so adding the same SkillInfo twice shows two
     * rows.
     */
    public final void addSkill(proto.api.order.SkillInfo skillInfo) {
        this.skills.add(skillInfo);
        this.notifyDataSetChanged();
    }
}
