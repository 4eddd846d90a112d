/*
 * Backs a list widget of nice-id rows, where each item is an id string or one of two marker
 * values: NICE_ID_TEMP for an empty slot and NICE_ID_NULL for the buy row. The type decides how
 * real ids are marked. NICE_ID_NORMAL_TYPE highlights the one row equal to selectedId. Any other
 * type shows the edit icon on rows listed in selectedIds. Data is replaced through setData or
 * setDataWithSelected, and the selection is replaced through setSelectedId or setSelectedIds; each
 * of these calls notifyDataSetChanged. Row clicks go to the registered OnItemClickListener with
 * the row's id and position.
 */
package com.vellara.app.user.ui.goodaccount.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garradex.miya.service.user.UserConstant;
import com.vellara.app.modules.user.R;
import com.dalvenix.core.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodAccountAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor keeps the caller's list object, and later setData calls clear and refill
     * that same object.
     */
    private List<String> items;
    /**
     * Called on every row click without a null check, so it must be set before rows can be tapped.
     */
    OnItemClickListener itemClickListener;
    private int type;
    /**
     * Used only when type is not NICE_ID_NORMAL_TYPE. Ids in it get the edit icon.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Compared with equals against each real id in normal mode, so it must be non-null by then.
     */
    private String selectedId = "";

    public GoodAccountAdapter(Context context, List<String> list, int type, String id) {
        this.context = context;
        this.items = list;
        this.type = type;
        this.selectedId = id;
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (items == null) {
            return null;
        } else {
            return items.get(position);
        }
    }

    /**
     * Rows have no stable ids, so the position serves as the id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Recycled rows reuse the ViewHolder stored in the view's tag, so findViewById runs only when
     * a row is first inflated.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.nice_id_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binds only positions inside items; a position past the end keeps whatever the recycled
        // view last showed.
        if (position + 1 <= items.size()) {
            viewHolder.bind(items.get(position), position);
        }
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(String id, int position);
    }

    class ViewHolder {
        TextView numView;
        TextView nameView;
        ImageView checkView;
        ImageView editView;
        ConstraintLayout rootLayout;

        public ViewHolder(View view) {
            numView = (TextView) view.findViewById(R.id.good_account_num);
            nameView = (TextView) view.findViewById(R.id.good_account_tv);
            checkView = (ImageView) view.findViewById(R.id.good_account_item_iv);
            editView = (ImageView) view.findViewById(R.id.nice_id_edit);
            rootLayout = (ConstraintLayout) view.findViewById(R.id.root_layout);
        }

        /**
         * An empty id returns before any view or listener is touched.
         */
        void bind(final String id, final int position) {
            if (TextUtils.isEmpty(id)) return;
            // The edit icon starts hidden for every row and is shown again only in the
            // multi-select branch below.
            editView.setVisibility(View.GONE);
            // Both marker rows hide the texts and show only a drawable: an add icon for
            // NICE_ID_NULL and a placeholder icon for NICE_ID_TEMP.
            if (UserConstant.NICE_ID_NULL.equals(id) || UserConstant.NICE_ID_TEMP.equals(id)) {
                nameView.setVisibility(View.GONE);
                numView.setVisibility(View.GONE);
                if (UserConstant.NICE_ID_NULL.equals(id)) {
                    checkView.setImageResource(com.vellara.skin.R.drawable.nice_id_add);
                } else if (UserConstant.NICE_ID_TEMP.equals(id)) {
                    checkView.setImageResource(com.vellara.skin.R.drawable.nice_id_temp);
                }
            } else {
                nameView.setVisibility(View.VISIBLE);
                numView.setVisibility(View.VISIBLE);
                // Shows the digit count followed by a fixed suffix. For example, id "12345" gives
                // 5.
                numView.setText(id.length() + "位靓号");
                nameView.setText(id);
                if (type == UserConstant.NICE_ID_NORMAL_TYPE) {
                    if (selectedId.equals(id)){
                        checkView.setImageResource(com.vellara.skin.R.drawable.nice_id_choise_selector);
                    }else {
                        checkView.setImageResource(com.vellara.skin.R.drawable.nice_id_choise_normal);
                    }
                } else {
                    // In this mode the check image is always the normal drawable, and the edit
                    // icon alone marks membership in selectedIds.
                    if (selectedIds == null || selectedIds.size() == 0){
                        checkView.setImageResource(com.vellara.skin.R.drawable.nice_id_choise_normal);
                        editView.setVisibility(View.GONE);
                    }else {
                        LogUtil.info("GoodAccountText",position + "--" + selectedIds.toString());
                        if (selectedIds != null && selectedIds.size() > 0 && selectedIds.contains(id)){
                            checkView.setImageResource(com.vellara.skin.R.drawable.nice_id_choise_normal);
                            editView.setVisibility(View.VISIBLE);
                        }else {
                            checkView.setImageResource(com.vellara.skin.R.drawable.nice_id_choise_normal);
                            editView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // The listener is set again on every bind because recycled views would otherwise
            // report the id and position of an earlier row.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(id, position);
                }
            });
        }
    }

    /**
     * Null or empty data returns early, leaving items and selectedId unchanged even though type
     * has already been updated.
     */
    public void setDataWithSelected(List<String> data, int itemType, String id) {
        this.type = itemType;
        if (data == null || data.size() == 0) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        this.selectedId = id;
        // The copy is taken before items.clear(), so passing the adapter's own list as data does
        // not empty it.
        List<String> copy = new ArrayList<>(data);
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    /**
     * Unlike setDataWithSelected, null or empty data here clears the rows.
     */
    public void setData(List<String> data, int itemType) {
        this.type = itemType;
        if (items == null) {
            items = new ArrayList<>();
        }
        // The copy is taken before the clear, so passing the same list that items holds still
        // refills the rows.
        List<String> copy = data == null ? null : new ArrayList<>(data);
        items.clear();
        if (data == null || data.size() == 0) {
            items.addAll(new ArrayList<String>());
        } else {
            items.addAll(copy);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * The contents are copied into the adapter's own list, so later changes to ids do not affect
     * it. ids must not be null.
     */
    public void setSelectedIds(List<String> ids){
        selectedIds.clear();
        selectedIds.addAll(ids);
        notifyDataSetChanged();
    }



}
