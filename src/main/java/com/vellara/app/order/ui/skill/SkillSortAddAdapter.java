/*
 * Lists the skills that can be added back on the sort screen, each row showing an add icon;
 * tapping a row removes it here and hands the removed SkillInfo to the OnSkillRemoveListener. Two
 * lists are kept: skills is what is shown, and onShelfSkills, set together with it in setSkills,
 * fixes the order rows come back in. addSkill puts a skill back and rebuilds skills in
 * onShelfSkills order. With no listener set, a tap still removes the row but nobody is told.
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

public final class SkillSortAddAdapter
        extends RecyclerView.Adapter<SkillItemHolder> {
    private final ArrayList<proto.api.order.SkillInfo> skills = new ArrayList();
    /**
     * Reference order used by addSkill; only setSkills changes it.
     */
    private final ArrayList<proto.api.order.SkillInfo> onShelfSkills = new ArrayList();
    private OnSkillRemoveListener removeListener;

    @Override
    public void onBindViewHolder(SkillItemHolder skillItemHolder, int position) {
        CommentProtos.SkillConfig skillSetting = this.getSkillSetting(this.skills.get(position).skillId);
        // With no config for the id, this bind sets neither the icon nor the name.
        if (skillSetting != null) {
            ImageLoader.getInstance().load(skillItemHolder.getSkillImage(), PathData.getOssCdnUrl(skillSetting.iconPath),
                    com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
            skillItemHolder.getSkillName().setText((CharSequence) skillSetting.name);
        }
        skillItemHolder.getClickIcon().setImageResource(com.vellara.skin.R.drawable.order_icon_skill_sort_add);
        skillItemHolder.getRootView().setOnClickListener((View.OnClickListener) new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The item is removed and the list redrawn before the listener runs, so the
                // listener sees a list that no longer holds it.
                Object object = SkillSortAddAdapter.this.skills.remove(position);
                proto.api.order.SkillInfo skillInfo = (proto.api.order.SkillInfo) object;
                SkillSortAddAdapter.this.notifyDataSetChanged();
                object = SkillSortAddAdapter.this.removeListener;
                if (object != null) {
                    ((OnSkillRemoveListener) object).onSkillRemoved(skillInfo);
                }
            }
        });
    }

    @Override
    public SkillItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_my_skill_list_sort_item, viewGroup, false);
        return new SkillItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.skills.size();
    }

    private final CommentProtos.SkillConfig getSkillSetting(int skillId) {
        return ServiceLocator.get(OrderHost.class).getSettingMgr().getSetting(skillId);
    }

    public final void setRemoveListener(OnSkillRemoveListener onSkillRemoveListener) {
        this.removeListener = onSkillRemoveListener;
    }

    /**
     * Both lists are replaced together; because addSkill keeps only skills found in shelfSkills,
     * this second list decides both the order and which returned skills stay.
     */
    public final void setSkills(List<proto.api.order.SkillInfo> list, List<proto.api.order.SkillInfo> shelfSkills) {
        this.skills.clear();
        this.onShelfSkills.clear();
        this.skills.addAll((Collection) list);
        this.onShelfSkills.addAll((Collection) shelfSkills);
        this.notifyDataSetChanged();
    }

    public final void addSkill(proto.api.order.SkillInfo skillInfo) {
        this.skills.add(skillInfo);
        // Rebuild the list from the on-shelf skills so it keeps their order
        Iterable<proto.api.order.SkillInfo> iterable = this.onShelfSkills;
        Collection collection = new ArrayList();
        for (proto.api.order.SkillInfo shelfSkill : iterable) {
            // contains relies on SkillInfo.equals. Example: onShelfSkills [A, B, C], skills after
            // the add [C, A], rebuilt as [A, C]; a skill absent from onShelfSkills is dropped by
            // the rebuild.
            if (!this.skills.contains(shelfSkill)) continue;
            collection.add(shelfSkill);
        }
        iterable = (List) collection;
        this.skills.clear();
        this.skills.addAll((Collection) iterable);
        this.notifyDataSetChanged();
    }
}
