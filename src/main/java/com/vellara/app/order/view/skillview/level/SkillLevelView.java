/*
 * Shows a skill's level and its icon as a horizontal list. The two-argument constructor, which XML
 * inflation uses, sets up a horizontal LinearLayoutManager and a SkillLevelAdapter. setLevelId
 * then looks up the skill group for an id through the order service's setting manager and passes
 * its level and icon URL to that adapter.
 */
package com.vellara.app.order.view.skillview.level;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.order.IOrderSvr;
import com.dalvenix.core.service.SC;

import app.proto.OrderProto;

/**
 * @Description 技能等级,显示级别和等级icon
 */
public final class SkillLevelView extends RecyclerView {

    /**
     * Created only in the two-argument constructor, which the one-argument constructor reaches
     * through delegation.
     */
    private SkillLevelAdapter adapter;

    // 只初始化父类, 布局和适配器在双参构造中设置
    public SkillLevelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SkillLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(mLayoutManager);
        adapter = new SkillLevelAdapter();
        setAdapter(adapter);
    }

    public SkillLevelView(Context context) {
        this(context, null);
    }

    /**
     * An id with no matching setting group leaves the shown level and icon unchanged.
     */
    public final void setLevelId(final int id) {
        proto.nano.CommentProtos.SkillGroup skill = SC.get(IOrderSvr.class).getSettingMgr().getSettingGroup(id);
        if (skill != null) {
            adapter.setLevelAndIcon(skill.level, skill.iconUrl);
        }
    }
}
