/*
 * Displays one skill as a label with a rounded border and a selection icon. updateStyle takes
 * colors from a skill config and falls back to fixed pink or grey values when a color is empty.
 * The skill id and position are only stored for callers and do not affect drawing.
 */
package com.vellara.app.order.view.skillview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.order.R;
import com.dalvenix.core.util.DensityUtil;

import app.proto.OrderProto;

public class SkillTypeView extends RelativeLayout {

    private TextView nameText;
    private ImageView selectIcon;
    private int skillId;
    private int position;
    private boolean needSelectIv = true;

    public SkillTypeView(Context context) {
        super(context);
        initViews();
    }

    public SkillTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SkillTypeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // attachToRoot is true, so the inflated views become children of this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.order_view_category, this, true);
        nameText = (TextView) findViewById(R.id.order_category_name_tv);
        selectIcon = (ImageView) findViewById(R.id.order_category_select_iv);
        // Fixed default label that stays until setText is called.
        nameText.setText("游戏");
    }

    /**
     * A null skill leaves the current style as it is.
     */
    public void updateStyle(boolean selected, proto.nano.CommentProtos.SkillConfig skill) {
        if (skill == null) {
            return;
        }
        if (selected) {
            // INVISIBLE rather than GONE keeps the icon's space, so the label does not move when
            // the selection changes.
            selectIcon.setVisibility(needSelectIv ? VISIBLE : INVISIBLE);
            nameText.setTextColor(ColorUtil.parseColor(colorOrDefault(selected, skill.selectedTextColor)));
            nameText.setBackground(createBackground(colorOrDefault(selected, skill.selectedBorderColor)));
        } else {
            selectIcon.setVisibility(INVISIBLE);
            nameText.setTextColor(ColorUtil.parseColor(colorOrDefault(selected, skill.normalTextColor)));
            nameText.setBackground(createBackground(colorOrDefault(selected, skill.normalBorderColor)));
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. Example: an empty selected color gives
     * "#FF7FA5", and an empty normal color gives "#AFAFAF".
     */
    private String colorOrDefault(boolean selected, String color) {
        if (TextUtils.isEmpty(color)) {
            if (selected) {
                return "#FF7FA5";
            } else {
                return "#AFAFAF";
            }
        }
        return color;
    }

    /**
     * Builds a transparent rectangle with a 1dp stroke in the given color and 10dp rounded
     * corners, with dp converted to pixels for the current context.
     */
    private GradientDrawable createBackground(String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(DensityUtil.dp2px(getContext(), 1), ColorUtil.parseColor(color));
        drawable.setCornerRadius(DensityUtil.dp2px(getContext(), 10));
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        return drawable;
    }

    /**
     * The flag is read only by the next updateStyle call; the icon already shown does not change.
     */
    public void setNeedSelectIv(boolean needSelectIv) {
        this.needSelectIv = needSelectIv;
    }

    public void setText(String text) {
        nameText.setText(text);
    }

    public int getSkillId() {
        return skillId;
    }

    public void setSkillId(int skillId) {
        this.skillId = skillId;
    }

    /**
     * Reads the label's current text, which is the default label until setText is called.
     */
    public String getSkillName() {
        return nameText.getText().toString();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
