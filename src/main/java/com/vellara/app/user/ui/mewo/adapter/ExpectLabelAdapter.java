/*
 * Shows one row listing the label names a user picked as expectations, inside a vlayout
 * RecyclerView. setUserBean turns the bean's integer label ids into names by matching them against
 * the label configuration list from the user service, stores the names in expectLabels and calls
 * notifyDataSetChanged. onBindViewHolder then hands that list to the LabelsView. Binding does
 * nothing until a bean has been set, so setUserBean must run before the row shows content. On the
 * viewer's own profile the title opens the tag editor through SetTagClickListener.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class ExpectLabelAdapter extends BaseLayoutAdapter<String> {

   private IUserBean userBean;
   /**
    * Names resolved by setUserBean, in the order of the bean's id array; emptied and refilled on
    * every call.
    */
   private ArrayList<String> expectLabels;

   public ExpectLabelAdapter(LayoutHelper layoutHelper, int layoutId, int viewTypeItem, long dataCount) {
      super(layoutHelper, layoutId, viewTypeItem, dataCount);
      this.expectLabels = new ArrayList<>();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
      return new ExpectLabelAdapter.ExpectViewHolder(view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ExpectLabelAdapter.ExpectViewHolder vh = (ExpectLabelAdapter.ExpectViewHolder)holder;
      // With no bean the holder is left untouched, including any listener or labels from an
      // earlier bind.
      if (this.userBean == null) {
         return;
      }

      ImageView addIcon = vh.getAddIcon();
      int visibility;
      if (this.isSelf()) {
         vh.getTitleView().setOnClickListener(SetTagClickListener.INSTANCE);
         // Only the own profile gets the add icon and the
         // edit listener, and both are reset otherwise because holders are reused.
         visibility = View.VISIBLE;
      } else {
         vh.getTitleView().setOnClickListener(null);
         visibility = View.GONE;
      }

      addIcon.setVisibility(visibility);
      // Shows the names stored by the last setUserBean call, which may be an empty list.
      vh.getLabelsView().setLabels(this.expectLabels);
   }

   public final void setUserBean(IUserBean userBean) {
      this.userBean = userBean;
      // Emptied first so that a null bean, an empty id array or a failed lookup leaves no labels
      // from the previous user.
      this.expectLabels.clear();
      IUserBean currentBean = this.userBean;
      if (currentBean != null) {
         int[] labelExpectInfo = currentBean.getLabelExpectInfo();
         if (labelExpectInfo != null && labelExpectInfo.length != 0) {
            try {
               Object service = ServiceLocator.get(IUserService.class);
               List userTags = ((IUserService)service).getUserTagManager().getLabelConfList();
               IUserBean bean = this.userBean;
               int[] expectIds;
               if (bean != null) {
                  expectIds = bean.getLabelExpectInfo();
               } else {
                  expectIds = null;
               }

               if (expectIds != null) {
                  int count = expectIds.length;

                  // Each expected id is compared with every config entry, so names follow the id
                  // order and an id matching two entries adds both. Entries with a null or empty
                  // name are skipped. Example: ids [3, 1] with configs 1→A and 3→C yields [C, A].
                  for(int index = 0; index < count; ++index) {
                     int it = expectIds[index];
                     if (userTags != null) {
                        for (ConfigProto.LabelConf labelConf : (List<ConfigProto.LabelConf>)userTags) {
                           if (it == labelConf.labelTypeId) {
                              CharSequence name = labelConf.labelTypeName;
                              if (name != null && name.length() != 0) {
                                 this.expectLabels.add(labelConf.labelTypeName);
                              }
                           }
                        }
                     }
                  }
               }
            } catch (Exception e) {
               // An exception from the service lookup or the cast is printed; names added before
               // it stay in the list, and the notify below still runs.
               e.printStackTrace();
            }
         }
      }

      // Runs on every path, including a null bean, so the row rebinds with the current list.
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      // A single row holds all labels, however many there are.
      return 1;
   }

   public final class ExpectViewHolder extends ItemHolder {
      private final LabelsView labelsView;
      private final ImageView addIcon;
      private final View titleView;
      private final TextView emptyView;

      public final LabelsView getLabelsView() {
         return this.labelsView;
      }

      public final ImageView getAddIcon() {
         return this.addIcon;
      }

      public final View getTitleView() {
         return this.titleView;
      }

      public ExpectViewHolder(View itemView) {
         super(itemView);
         this.labelsView = (LabelsView)itemView.findViewById(R.id.labelsView);
         this.addIcon = (ImageView)itemView.findViewById(R.id.addBtn);
         this.titleView = itemView.findViewById(R.id.titleView);
         this.emptyView = (TextView)itemView.findViewById(R.id.emptyView);
      }
   }
}
