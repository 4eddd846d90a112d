/*
 * Shows one row of a user's profile facts as labels: sex and age, emotion, height, weight,
 * location, education, income, job, hometown, housing and car. setUserBean builds the label
 * strings from the bean, maps coded fields to fixed text, drops empty ones and then notifies;
 * onBindViewHolder displays the result. With more than eight labels the row shows the first eight
 * plus a toggle that switches between the short and full list, tracked in the adapter-wide
 * expanded flag. On the viewer's own profile the title opens the personal-info screen and the add
 * button is shown. Any tips dialog held is dismissed when the adapter leaves its RecyclerView.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.ui.mewo.tag.TagData;
import com.vellara.app.user.ui.mewo.view.LabelsView;
import com.vellara.app.utils.visibility.ViewVisibilityKt;
import com.vellara.app.widgets.dialog.CommonTipsDialog;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;

import java.util.ArrayList;

public final class UserInfoAdapter extends BaseLayoutAdapter<String> {

   public static final UserInfoAdapter.Companion companion = new UserInfoAdapter.Companion();
   /**
    * Toggle state kept on the adapter, not the holder; every bind resets it to collapsed.
    */
   private boolean expanded;
   private IUserBean userBean;
   /**
    * Dismissed and cleared in onDetachedFromRecyclerView.
    */
   private CommonTipsDialog<Object> dialog;
   /**
    * Label strings rebuilt by setUserBean; the order of the adds is the display order.
    */
   private ArrayList<String> labels;
   private final ArrayList<TagData> tagList;

   public UserInfoAdapter(LayoutHelper layoutHelper, int layoutId, int viewTypeItem, long dataCount) {
      super(layoutHelper, layoutId, viewTypeItem, dataCount);
      this.labels = new ArrayList<>();
      this.tagList = new ArrayList<>();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
      return new UserInfoAdapter.InfoViewHolder(view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      final UserInfoAdapter.InfoViewHolder infoHolder = (UserInfoAdapter.InfoViewHolder)holder;
      IUserBean userBean = this.userBean;
      // Nothing is bound until setUserBean has supplied a bean.
      if (userBean == null) {
         return;
      }

      this.hasUserFlag(userBean.getFlag());
      new ArrayList<String>();
      String userId;
      // A zero id2 falls back to the bean's plain id.
      if (userBean.getId2() == 0L) {
         userId = String.valueOf(userBean.getId());
      } else {
         userId = String.valueOf(userBean.getId2());
      }

      // Own profile only: the add button is shown and the title opens the personal-info screen;
      // the else branch clears both for other users.
      if (this.isSelf()) {
         ViewVisibilityKt.show(infoHolder.getAddButton());
         infoHolder.getTitleView().setOnClickListener(ProfileClickListener.INSTANCE);
      } else {
         ViewVisibilityKt.gone(infoHolder.getAddButton());
         infoHolder.getTitleView().setOnClickListener(null);
      }

      // More than 8 labels: show the first 8 and let the user expand or collapse the rest
      if (this.labels.size() > 8) {
         ViewVisibilityKt.show(infoHolder.getShowMoreLayout());
         // Reset on each bind, so a rebind after setUserBean collapses a list the user had
         // expanded.
         this.expanded = false;
         infoHolder.getShowMoreText().setText("展开全部");
         infoHolder.getLabelsView().setLabels(this.labels.subList(0, 8));
         // The text and the list are chosen from the state before the flip. Example with 10
         // labels: the bind shows 8 with the expand text; a tap shows all 10 with the collapse
         // text and sets expanded; the next tap returns to 8.
         infoHolder.getShowMoreLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               TextView showMoreText = infoHolder.getShowMoreText();
               CharSequence text;
               if (UserInfoAdapter.this.expanded) {
                  infoHolder.getLabelsView().setLabels(UserInfoAdapter.this.labels.subList(0, 8));
                  text = "展开全部";
               } else {
                  infoHolder.getLabelsView().setLabels(UserInfoAdapter.this.labels);
                  text = "收起全部";
               }

               showMoreText.setText(text);
               UserInfoAdapter.this.expanded = !UserInfoAdapter.this.expanded;
            }
         });
      } else {
         // Eight or fewer labels show in full, and the toggle's listener is removed so a reused
         // holder keeps none.
         infoHolder.getLabelsView().setLabels(this.labels);
         ViewVisibilityKt.gone(infoHolder.getShowMoreLayout());
         infoHolder.getShowMoreLayout().setOnClickListener(null);
      }
   }

   /**
    * Asks the session's flag info about the given flag with the constant 38; only the boolean is
    * returned.
    */
   private final boolean hasUserFlag(long flag) {
      Object service = ServiceLocator.get(IUserService.class);
      IUserSession userSession = ((IUserService)service).getUserSession();
      return userSession.getFlagInfo().getFlag(flag, 38);
   }

   public final void setUserBean(IUserBean userBean) {
      this.userBean = userBean;
      this.labels.clear();
      IUserBean currentBean = this.userBean;
      // Sex code 2 picks personal_female and any other code picks personal_male, followed by ': ',
      // the age and 岁. For example, code 2 with age 25 gives the female text followed by ': 25岁'.
      String sex = new StringBuilder().append(currentBean != null && currentBean.getSex() == 2 ? BaseApp.getContext().getString(com.vellara.skin.R.string.personal_female) : BaseApp.getContext().getString(com.vellara.skin.R.string.personal_male)).append(": ").append(userBean.getAge()).append('岁').toString();
      String emotion = this.getEmotionLabel(userBean.getEmotion());
      // Height and weight strings are built here but added below only when the value is above
      // zero; a stature of 170 becomes 170cm.
      String stature = userBean.getStature() + "cm";
      String weight = userBean.getWeight() + "kg";
      String position = "所在地：" + userBean.getPosition();
      String education = this.getEducationLabel(userBean.getEducation());
      // This text carries a prefix, so the check below calls getIncomeLabel again to test the bare
      // mapping rather than this string.
      String income = "年收入: " + this.getIncomeLabel(userBean.getYearIncome());
      String title = userBean.getOccupation();
      String hometown = userBean.getHometown();
      String reside = this.getResideLabel(userBean.getReside());
      String room = this.getPurchaseRoomLabel(userBean.getPurchaseRoom());
      String car = this.getVehicleLabel(userBean.getPurchaseVehicle());

      // Added first and without a check, so the list is never empty after this call.
      this.labels.add(sex);
      if (emotion.length() > 0) {
         this.labels.add(emotion);
      }

      if (userBean.getStature() > 0) {
         this.labels.add(stature);
      }

      if (userBean.getWeight() > 0) {
         this.labels.add(weight);
      }

      if (userBean.getPosition().length() > 0) {
         this.labels.add(position);
      }

      if (education.length() > 0) {
         this.labels.add(education);
      }

      if (this.getIncomeLabel(userBean.getYearIncome()).length() > 0) {
         this.labels.add(income);
      }

      if (title.length() > 0) {
         this.labels.add(title);
      }

      // The hometown prefix is added only here, after the emptiness check on the raw value.
      if (hometown.length() > 0) {
         this.labels.add("家乡:" + hometown);
      }

      if (reside.length() > 0) {
         this.labels.add(reside);
      }

      if (room.length() > 0) {
         this.labels.add(room);
      }

      if (car.length() > 0) {
         this.labels.add(car);
      }

      // Rebinds the single row so it picks up the new labels.
      this.notifyDataSetChanged();
   }

   @Override
   public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      super.onDetachedFromRecyclerView(recyclerView);
      // Dismisses any open tips dialog so it does not outlive the list, then drops the reference.
      CommonTipsDialog<Object> dialog = this.dialog;
      if (dialog != null) {
         dialog.dismiss();
      }

      this.dialog = null;
   }

   /**
    * Emotion codes 1 to 6 map to fixed labels; any other code gives an empty string, which
    * setUserBean treats as no label.
    */
   private final String getEmotionLabel(int emotion) {
      String result;
      switch(emotion) {
      case 1:
         result = "单身";
         break;
      case 2:
         result = "恋爱";
         break;
      case 3:
         result = "离异";
         break;
      case 4:
         result = "丧偶";
         break;
      case 5:
         result = "已婚";
         break;
      case 6:
         result = "保密";
         break;
      default:
         result = "";
      }

      return result;
   }

   /**
    * Education codes 1 to 8 map to labels; any other code gives an empty string and no label.
    */
   private final String getEducationLabel(int education) {
      String result;
      switch(education) {
      case 1:
         result = "初中";
         break;
      case 2:
         result = "中专";
         break;
      case 3:
         result = "高中";
         break;
      case 4:
         result = "大专";
         break;
      case 5:
         result = "本科";
         break;
      case 6:
         result = "双学士";
         break;
      case 7:
         result = "硕士";
         break;
      case 8:
         result = "博士";
         break;
      default:
         result = "";
      }

      return result;
   }

   /**
    * Income codes 1 to 7 map to yearly ranges; any other code gives an empty string, which also
    * decides whether the income label is added.
    */
   private final String getIncomeLabel(int income) {
      String result;
      switch(income) {
      case 1:
         result = "5万以下";
         break;
      case 2:
         result = "5万~10万";
         break;
      case 3:
         result = "10万~20万";
         break;
      case 4:
         result = "20万~30万";
         break;
      case 5:
         result = "30万~50万";
         break;
      case 6:
         result = "50万~100万";
         break;
      case 7:
         result = "100万以上";
         break;
      default:
         result = "";
      }

      return result;
   }

   /**
    * Residence codes 1 to 5 map to labels; any other code gives an empty string.
    */
   private final String getResideLabel(int reside) {
      String result;
      switch(reside) {
      case 1:
         result = "住自己的买的房";
         break;
      case 2:
         result = "租房自住";
         break;
      case 3:
         result = "与人合租";
         break;
      case 4:
         result = "住宿舍";
         break;
      case 5:
         result = "与父母同住";
         break;
      default:
         result = "";
      }

      return result;
   }

   /**
    * House-purchase codes 1 to 3 map to labels; any other code gives an empty string.
    */
   private final String getPurchaseRoomLabel(int purchaseRoom) {
      String result;
      switch(purchaseRoom) {
      case 1:
         result = "已购房";
         break;
      case 2:
         result = "暂未购房";
         break;
      case 3:
         result = "计划购房中";
         break;
      default:
         result = "";
      }

      return result;
   }

   /**
    * Car codes 1 to 4 map to labels; any other code gives an empty string.
    */
   private final String getVehicleLabel(int vehicle) {
      String result;
      switch(vehicle) {
      case 1:
         result = "已购车(豪华型)";
         break;
      case 2:
         result = "已购车(中档)";
         break;
      case 3:
         result = "已购车(经济型)";
         break;
      case 4:
         result = "暂未购车";
         break;
      default:
         result = "";
      }

      return result;
   }

   @Override
   public int getItemCount() {
      // Always a single row holding every label.
      return 1;
   }

   public final class InfoViewHolder extends ItemHolder {
      private final LabelsView labelsView;
      private final View showMoreLayout;
      private final TextView showMoreText;
      private final View titleView;
      private final View addButton;

      public final LabelsView getLabelsView() {
         return this.labelsView;
      }

      public final View getShowMoreLayout() {
         return this.showMoreLayout;
      }

      public final TextView getShowMoreText() {
         return this.showMoreText;
      }

      public final View getTitleView() {
         return this.titleView;
      }

      public final View getAddButton() {
         return this.addButton;
      }

      public InfoViewHolder(View itemView) {
         super(itemView);
         this.labelsView = (LabelsView)itemView.findViewById(R.id.labelsView);
         this.showMoreLayout = itemView.findViewById(R.id.showMoreLayout);
         this.showMoreText = (TextView)itemView.findViewById(R.id.showMoreTv);
         this.titleView = itemView.findViewById(R.id.personTitleTv);
         this.addButton = itemView.findViewById(R.id.addBtn);
      }
   }

   /**
    * Has no members; the private constructor leaves the static field as the only instance.
    */
   public static final class Companion {
      private Companion() {
      }
   }
}
