/*
 * Shows a horizontal list of skills that the user can select, either one at a time or several up
 * to a limit. setSkills builds one OrderPanelState per skill id, fetching its data from the
 * setting manager of OrderService, and hands the list to SkillDialogAdapter. The item's visible
 * flag serves as its selection mark: a tap sets or toggles it, and getSelectedSkills and
 * getSelectSkillIds read the selected items back from the adapter. The XML attributes
 * needDecoration and itemClickable are read in the constructor before setup, so they decide
 * whether a spacing decoration and the click handler are attached.
 */
package com.vellara.app.order.view.skillview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.order.OrderService;
import com.vellara.app.order.R;
import com.vellara.app.order.SkillViewPanel;
import com.vellara.app.order.bean.OrderPanelState;
import com.vellara.app.order.ui.setting.SkillDialogAdapter;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class SkillView extends FrameLayout implements SkillViewPanel {
    private SkillDialogAdapter adapter;
    private RecyclerView recyclerView;
    private int[] skillIds;
    private boolean singleSelect;
    private boolean itemClickable = true;
    private boolean showItemDecoration = true;
    /**
     * Position of the last tapped item, or -1 before any tap.
     */
    private int selectedPosition = -1;
    private OnSkillClickListener skillClickListener;
    private boolean needSelectIcon = true;

    public SkillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are read before initView, because setupAdapter uses showItemDecoration
        // and itemClickable; later calls to the setters do not attach or remove the click handler
        // or the decoration.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.SkillView, defStyleAttr, 0);
        showItemDecoration = t.getBoolean(R.styleable.SkillView_needDecoration, true);
        itemClickable = t.getBoolean(R.styleable.SkillView_itemClickable, true);
        t.recycle();
        initView();
    }

    public SkillView(Context context) {
        this(context, null);
    }

    public SkillView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.order_skill_view, this);
        findRecyclerView();
        setupAdapter();
    }

    private void findRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_order_skill);
    }

    private void setupAdapter() {
        if (skillIds != null) {
            return;
        }
        LinearLayoutManager ll = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // The default decoration is 10dp of white space between items; setDividerColor and
        // setDividerWidth replace it later.
        if (showItemDecoration) {
            recyclerView.addItemDecoration(new com.vellara.app.widgets.recyclerview.SpaceItemDecoration(getContext(), 0,
                    DensityUtil.dp2px(getContext(), 10), getResources().getColor(com.vellara.skin.R.color.white)));
        }
        // With the item animator removed, notifyItemChanged redraws the item at once, with no
        // change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(ll);

        if (adapter == null) {
            adapter = new SkillDialogAdapter();
            recyclerView.setAdapter(adapter);

            if (itemClickable) {
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position, View v) {
                        OrderPanelState item = (OrderPanelState) adapter.getItem(position);
                        if (item == null) return;

                        // Single select: selectItem leaves only the tapped item marked, and a full
                        // refresh is needed because any item may have changed.
                        if (singleSelect) {
                            selectItem(position);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Multi select: the tap toggles the mark, and the count is then
                            // checked against the limit from the setting manager.
                            item.setVisible(!item.isVisible());
                            int max = ServiceLocator2.getService(OrderService.class).getSettingMgr().getSettingCount();
                            // Example: with a limit of 3 and three skills already marked, a fourth
                            // tap raises the count to 4, so the mark is cleared again and a toast
                            // shows 3. The listener below is still called for that item.
                            if (adapter.getSelectedItems().size() > max) {
                                // Over the selection limit: undo the toggle
                                item.setVisible(false);
                                ToastUtils.show3(String.format(ResourceUtils.getStringResource(v.getContext(), com.vellara.skin.R.string.order_meet_skillnum_limit), max));
                            }
                            adapter.notifyItemChanged(position);
                        }
                        selectedPosition = position;

                        if (skillClickListener != null) {
                            skillClickListener.onSkillClick(item);
                        }
                    }
                });
            }
        }
    }

    /**
     * Marks only the item at position and clears every other item the adapter returns, skipping
     * null entries.
     */
    private void selectItem(int position) {
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            OrderPanelState item = (OrderPanelState) adapter.getItem(i);
            if (item != null) {
                item.setVisible(position == i);
            }

        }
    }

    /**
     * Returns null only if the adapter was never created; during construction one is always
     * created.
     */
    public List<OrderPanelState> getSelectedSkills() {
        if (adapter != null) {
            return adapter.getSelectedItems();
        }
        return null;
    }

    public void setItemClickAble(boolean itemClickAble) {
        this.itemClickable = itemClickAble;
    }

    /**
     * Replaces the first decoration with a 5dp spacer in the given color resource and refreshes
     * the list; it does nothing when decorations are turned off.
     */
    public void setDividerColor(int color) {
        if (showItemDecoration) {
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
            recyclerView.addItemDecoration(new com.vellara.app.widgets.recyclerview.SpaceItemDecoration(getContext(), 0,
                    DensityUtil.dp2px(getContext(), 5), getResources().getColor(color)));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setIsShowItemDecoration(boolean boo) {
        showItemDecoration = boo;
    }

    /**
     * Always returns a list, which may be empty, and never null; items with no panel data are
     * skipped.
     */
    public List<Integer> getSelectSkillIds() {
        List<OrderPanelState> skillList = getSelectedSkills();
        List<Integer> personSkillList = new ArrayList<>();
        if (skillList != null && skillList.size() > 0) {
            for (OrderPanelState item : skillList) {
                if (item.getPanelData() != null) {
                    personSkillList.add(item.getPanelData().id);
                }
            }
        }
        return personSkillList;
    }

    /**
     * Example: skills {4, 7, 9} with selectedSkillId 7 mark only the second item, and an id that
     * is not in the array marks none. singleSelect decides how later taps behave.
     */
    public void setSkills(int[] skills, boolean singleSelect, int selectedSkillId) {
        skillIds = skills;
        this.singleSelect = singleSelect;
        if (adapter != null) {
            List<OrderPanelState> orderItems = buildSkillItems(skillIds, selectedSkillId);
            adapter.setItems(orderItems);
        }
    }

    public void setDividerWidth(int width) {
        if (showItemDecoration) {
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
            // The unqualified name refers to the nested class below, which adds space only to the
            // right of each item.
            recyclerView.addItemDecoration(new SpaceItemDecoration(width));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Every id gets an item, including repeated ids; each one matching selectedSkillId is marked,
     * and its panel data is whatever getSetting returns for that id.
     */
    public List<OrderPanelState> buildSkillItems(int[] skills, int selectedSkillId) {
        List<OrderPanelState> orderItems = new ArrayList<>();
        for (int i = 0; i < skills.length; i++) {
            OrderPanelState item = new OrderPanelState();
            int id = skills[i];
            item.setVisible(id == selectedSkillId);
            item.setPanelData(ServiceLocator2.getService(OrderService.class).getSettingMgr().getSetting(id));
            orderItems.add(item);
        }

        return orderItems;
    }

    public void setOnSkillViewClickedListener(OnSkillClickListener listener) {
        this.skillClickListener = listener;
    }

    public void setNeedSelectIv(boolean needSelectIv) {
        this.needSelectIcon = needSelectIv;
    }

    public interface OnSkillClickListener {
        void onSkillClick(OrderPanelState item);
    }

    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The width is given in dp and converted to pixels each time the offsets are measured,
            // so 5 becomes 5dp of space after each item.
            outRect.set(0, 0, DensityUtil.dp2px(parent.getContext(), space), 0);
        }
    }
}
