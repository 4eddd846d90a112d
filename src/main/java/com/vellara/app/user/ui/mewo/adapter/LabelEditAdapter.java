/*
 * Shows the user's profile labels as one block by turning the bean's numeric label ids into names
 * from the tag manager's label configuration. setUserBean rebuilds the name list and refreshes.
 * Binding hands that list to the labels view. For the owner only, it also shows the add button and
 * makes the title open tag settings through the shared TagSettingClickListener. Binding does
 * nothing until a user bean has been set.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.ui.mewo.view.LabelsView;
import com.dalvenix.core.service.ServiceLocator;

import proto.message.ConfigProto;

import java.util.ArrayList;
import java.util.List;

public final class LabelEditAdapter extends BaseLayoutAdapter<String> {

    private IUserBean userBean;
    /**
     * The same list is reused: setUserBean clears and refills it, and each bind passes it to the
     * labels view.
     */
    private ArrayList<String> labels = new ArrayList();


    public LabelEditAdapter(@NonNull LayoutHelper layoutHelper, int viewType, int itemCount, long tag) {
        super(layoutHelper, viewType, itemCount, tag);
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row holding every label, whatever the base item list
        // contains.
        return 1;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // layoutId is supplied by the base adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new LabelHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView addButton;
        LabelHolder labelHolder = (LabelHolder) holder;
        if (userBean == null) {

            return;
        }
        addButton = labelHolder.getAddButton();
        // For visitors the listener is cleared and the button hidden, because a holder that was
        // bound for the owner may be rebound.
        if (isSelf()) {
            labelHolder.getTitleView().setOnClickListener(TagSettingClickListener.instance);
            addButton.setVisibility(View.VISIBLE);
        } else {
            labelHolder.getTitleView().setOnClickListener(null);
            addButton.setVisibility(View.GONE);

        }
        // This passes the adapter's own list object.
        labelHolder.getLabelsView().setLabels(labels);
    }


    public final void setUserBean(IUserBean iUserBean) {
        userBean = iUserBean;
        // The list is cleared first, so a null bean or a bean without labels leaves it empty.
        labels.clear();
        if (userBean != null && userBean != null) {
            int[] ints = userBean.getLabelInfo();
            if (ints != null && ints.length != 0) {
                try {
                    IUserService iUserService = ServiceLocator.get(IUserService.class);
                    List list = iUserService.getUserTagManager().getLabelConfList();
                    if (userBean != null) {
                        ints = userBean.getLabelInfo();
                    } else {
                        ints = null;
                    }
                    // Names follow the order of the user's ids, one per matching config entry. For
                    // example, ids [3, 1] with configs 1 "a" and 3 "b" give ["b", "a"]. An id with
                    // no config, or with a config whose name is empty, adds nothing.
                    if (ints != null)
                        for (int tagId : ints) {
                            if (list != null)
                                for (ConfigProto.LabelConf iLabelConfig : (List<ConfigProto.LabelConf>) list) {
                                    if (tagId == iLabelConfig.id) {
                                        CharSequence charSequence = iLabelConfig.name;
                                        if (charSequence == null || charSequence.length() == 0) {
                                            continue;
                                        }
                                        labels.add(iLabelConfig.name);
                                    }
                                }

                        }

                } catch (Exception exception) {
                    // If any exception occurs during the lookup, the names already added are kept,
                    // and the refresh below still runs.
                    exception.printStackTrace();
                }
            }
        }
        notifyDataSetChanged();
    }

    public final class LabelHolder extends ItemHolder {

        private final LabelsView labelsView;
        private final ImageView addButton;
        private final View titleView;
        private final TextView emptyView;

        /**
         * Views are looked up once per holder. The casts require the inflated layout to use these
         * view types.
         */
        public LabelHolder(@NonNull View itemView) {
            super(itemView);

            View labelView = this.itemView.findViewById(R.id.labelsView);
            labelsView = (LabelsView) labelView;
            View addView = this.itemView.findViewById(R.id.addBtn);
            addButton = (ImageView) addView;
            View title = this.itemView.findViewById(R.id.titleView);
            titleView = title;
            View empty = this.itemView.findViewById(R.id.emptyView);
            emptyView = (TextView) empty;
        }


        public final LabelsView getLabelsView() {
            return labelsView;
        }

        public final ImageView getAddButton() {
            return addButton;
        }

        public final View getTitleView() {
            return titleView;
        }

    }
}
