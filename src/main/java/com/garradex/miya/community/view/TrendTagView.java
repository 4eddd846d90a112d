/*
 * Shows a list of trend tags as rounded chips that wrap across rows through a
 * FlexboxLayoutManager. The constructor sets defaults, reads XML attributes, installs the adapter
 * and reads the selection limit from the community service. On a click the adapter either toggles
 * the tag's selection, kept in checkMap keyed by position and capped by chooseLimit, or opens the
 * tag detail route; in delete mode each chip shows a delete icon that removes its tag. setDataList
 * replaces the tags and clears the selection, and getCheckedArray returns the selected tags in the
 * order they were checked.
 */
package com.garradex.miya.community.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.R;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.DensityUtil;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TrendTagView extends RecyclerView {
    /**
     * Most tags that may be checked at once; 0 disables the cap in the click handler.
     */
    final int chooseLimit;
    /**
     * Shared with the adapter, which reads it on bind and removes entries on delete clicks.
     */
    ArrayList<CommunityMsgProto.TrendTag> data;
    /**
     * When true, clicks toggle selection; when false, clicks navigate to the tag detail screen.
     */
    boolean canToggle;
    private int dividerWidth;
    private int dividerHeight;
    private int textColor;
    private int textSize;
    private boolean isDeleteMode;
    private int bordColor;
    private int bordWidth;
    private final TrendTagAdapter trendAdapter;
    private OnTagClickListener listener;

    public interface OnTagClickListener {
        void onClick(CommunityMsgProto.TrendTag tag);
    }


    public TrendTagView(Context context) {
        this(context, null);
    }

    public TrendTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        data = new ArrayList<>();
        // Defaults set before init, which overwrites them with the XML attributes or the same
        // fallback values.
        bordColor = BaseApp.getContext().getResources().getColor(com.vellara.skin.R.color.color_eeeeee);
        bordWidth = DensityUtil.dp2px(BaseApp.getContext(), 0.5f);

        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexDirection(0);
        manager.setFlexWrap(1);
        setLayoutManager(manager);

        // Runs before the adapter exists so that textSize, isDeleteMode and the border values are
        // set before any holder is created or bound.
        init(context, attrs);

        trendAdapter = new TrendTagAdapter();
        setAdapter(trendAdapter);

        chooseLimit = ServiceLocator2.getService(ICommunitySvr.class)
                .getCommunitySession().getPublishLimitInfo().getMaxSelectLabelNum();
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TrendTagView);
        // Width and height default to 0; textSize falls back to 12sp turned into pixels, which is
        // why binding applies it in COMPLEX_UNIT_PX.
        dividerWidth = (int) typedArray.getDimension(R.styleable.TrendTagView_dividerWidth, 0);
        dividerHeight = (int) typedArray.getDimension(R.styleable.TrendTagView_dividerHeight, 0);
        textColor = typedArray.getColor(R.styleable.TrendTagView_textColor,
                getResources().getColor(com.vellara.skin.R.color.trend_tag_view_color));
        textSize = (int) typedArray.getDimension(R.styleable.TrendTagView_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        canToggle = typedArray.getBoolean(R.styleable.TrendTagView_canToggle, false);
        isDeleteMode = typedArray.getBoolean(R.styleable.TrendTagView_deleteMode, false);
        bordColor = typedArray.getColor(R.styleable.TrendTagView_bord_color,
                getResources().getColor(com.vellara.skin.R.color.color_eeeeee));
        bordWidth = (int) typedArray.getDimension(R.styleable.TrendTagView_bord_width, DensityUtil.dp2px(BaseApp.getContext(), 0.5f));
        typedArray.recycle();

        // The vertical divider is halved before it is passed on.
        addItemDecoration(new SpaceItemDecoration(dividerWidth, dividerHeight / 2, false));
    }

    public final void setDataList(List<CommunityMsgProto.TrendTag> list) {
        // checkMap is cleared too because its keys are positions in the old list and would mark
        // the wrong tags in the new one.
        data.clear();
        trendAdapter.checkMap.clear();
        data.addAll(list);
        trendAdapter.notifyDataSetChanged();
    }

    public final ArrayList<CommunityMsgProto.TrendTag> getCheckedArray() {
        ArrayList<CommunityMsgProto.TrendTag> result = new ArrayList<>();
        Map<Integer, CommunityMsgProto.TrendTag> checkedArray = trendAdapter.getCheckedArray();

        // checkMap is a LinkedHashMap, so the result follows the order in which tags were checked.
        for (Integer position : checkedArray.keySet()) {
            CommunityMsgProto.TrendTag tag = checkedArray.get(position.intValue());
            // A null entry becomes an empty TrendTag, so the result holds exactly one element per
            // key.
            if (tag == null) {
                tag = new CommunityMsgProto.TrendTag();
            }

            result.add(tag);
        }

        return result;
    }

    public final void setOnTagClickListener(TrendTagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    public final class TrendTagAdapter extends RecyclerView.Adapter<TrendTagView.TrendTagAdapter.TrendTagHolder> {
        /**
         * Maps adapter position to the checked tag; insertion order records the order of
         * selection.
         */
        LinkedHashMap<Integer, CommunityMsgProto.TrendTag> checkMap;

        @Override
        public TrendTagView.TrendTagAdapter.TrendTagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trend_tag_view, parent, false);
            return new TrendTagHolder(view);
        }

        @Override
        public void onBindViewHolder(final TrendTagHolder holder, final int position) {
            final CheckedTextView tag = holder.getTag();
            tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            /* 是否是可删除模式 */
            if (isDeleteMode) {
                holder.getDel().setVisibility(View.VISIBLE);
            } else {
                holder.getDel().setVisibility(View.GONE);
            }

            tag.setText((CharSequence) data.get(position).name);
            // The checked state on bind comes from delete mode or from checkMap.
            tag.setChecked(isDeleteMode || checkMap.containsKey(position));
            // Holders are recycled, so the background must be reset to match the checked state on
            // every bind.
            setStatus(tag, holder);
            holder.getTagLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (canToggle) {
                        // The cap applies only when checking: with chooseLimit 3 and three tags
                        // checked, tapping a fourth unchecked tag shows the toast and leaves it
                        // unchecked, while tapping a checked tag still unchecks it.
                        if (!tag.isChecked() && chooseLimit != 0 && checkMap.size() == chooseLimit) {
                            ToastUtils.show3(tag.getContext().getString(com.vellara.skin.R.string.community_publish_choose_tag_limit, chooseLimit));
                            return;
                        }

                        // The view toggles first, so the map update below reads the new state; the
                        // key is the position captured at bind time.
                        tag.toggle();
                        setStatus(tag, holder);
                        if (tag.isChecked()) {
                            Map<Integer, CommunityMsgProto.TrendTag> map = checkMap;
                            Integer key = position;
                            CommunityMsgProto.TrendTag item = data.get(position);
                            map.put(key, item);
                        } else {
                            checkMap.remove(position);
                        }
                    } else {
                        // Outside toggle mode the tag's id and name are passed as extras to the
                        // detail route through ARouter.
                        CommunityMsgProto.TrendTag trendTag = data.get(position);
                        com.alibaba.android.arouter.launcher.ARouter
                                .getInstance()
                                .build("/ui/homepage/subpage/TrendTagDetailActivity")
                                .withLong("tag_id", trendTag.id)
                                .withString("tag_name", trendTag.name)
                                .navigation();
                    }

                }
            });
            holder.getDel().setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Removes by the position captured at bind; the full refresh rebinds every
                    // holder so the listeners capture the shifted positions.
                    data.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Hands out the live map, so callers see later toggles and may change it.
         */
        public final Map<Integer, CommunityMsgProto.TrendTag> getCheckedArray() {
            return this.checkMap;
        }

        /**
         * Picks the selected or normal background drawable from the view's checked state.
         */
        final void setStatus(CheckedTextView view, TrendTagHolder holder) {
            if (view.isChecked()) {
                LinearLayout tagLayout = holder.getTagLayout();
                Context context = holder.getTagLayout().getContext();
                tagLayout.setBackground(context.getResources().getDrawable(com.vellara.skin.R.drawable.trend_tag_view_bg_selected));
            } else {
                LinearLayout tagLayout = holder.getTagLayout();
                Context context = holder.getTagLayout().getContext();
                tagLayout.setBackground(context.getResources().getDrawable(com.vellara.skin.R.drawable.trend_tag_view_bg));
            }
        }

        public TrendTagAdapter() {
            this.checkMap = new LinkedHashMap<>();
        }

        public final class TrendTagHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.trend_tag_view_layout)
            public LinearLayout tagLayout;
            @BindView(R.id.trend_tag)
            public CheckedTextView tag;
            @BindView(R.id.trend_tag_del)
            public ImageView del;
            @BindView(R.id.trend_tag_label)
            public TextView tagLabel;

            public final LinearLayout getTagLayout() {
                return this.tagLayout;
            }

            public final void setTagLayout(LinearLayout tagLayout) {
                this.tagLayout = tagLayout;
            }

            public final CheckedTextView getTag() {
                return this.tag;
            }

            public final void setTag(CheckedTextView tag) {
                this.tag = tag;
            }

            public final ImageView getDel() {
                return this.del;
            }

            public final void setDel(ImageView del) {
                this.del = del;
            }

            public final TextView getTagLabel() {
                return this.tagLabel;
            }

            public final void setTagLabel(TextView tagLabel) {
                this.tagLabel = tagLabel;
            }

            public TrendTagHolder(View itemView) {
                super(itemView);
                // Fills the @BindView fields; tagLayout is used right below, so this must come
                // first.
                ButterKnife.bind(this, itemView);
                // A flat fill (the same color at both gradient stops) with a 13dp radius and a
                // border only when bordWidth is non-zero; setStatus replaces this background on
                // every bind.
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{getResources().getColor(com.vellara.skin.R.color.COLOR_B3), getResources().getColor(com.vellara.skin.R.color.COLOR_B3)});
                if (bordWidth != 0) {
                    drawable.setStroke(bordWidth, bordColor);
                }
                drawable.setCornerRadius(DensityUtil.dp2px(BaseApp.getContext(), 13f)); // 13dp圆角矩形
                tagLayout.setBackgroundDrawable(drawable);

            }
        }
    }
}
