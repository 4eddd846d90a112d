/*
 * Confirms a ban on one user, collects a reason and a duration, and sends the ban through the user
 * service. onCreateView inflates the layout and stores it in view. setUiBeforShow then fills the
 * title and wires cancel, the time row and submit, so it must run after onCreateView. The time row
 * opens a SelectTimeDialog whose callback writes duration and the shown label. Submit requires a
 * non-empty reason, then calls banUser and dismisses.
 */
package com.vellara.app.user.ui.supermanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.userbasicapi.IUserBasicMgr;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.dialog.CenterBaseDialog;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SuperManagerConfirmDialog extends CenterBaseDialog<SuperManagerConfirmDialog> {
   /**
    * Passed unchanged to the ban call.
    */
   private final int banType;
   /**
    * In minutes. It stays at 30 unless a time is picked, which is the same value as the first
    * option in SelectTimeDialog.
    */
   private long duration = 30L;
   /**
    * Set only by onCreateView. Every later read throws an uninitialized-property exception if it
    * is still null.
    */
   private View view;
   private final String title;
   private final long userId;

   @Override
   public View onCreateView() {
      // Inflated with no parent view.
      View inflated = LayoutInflater.from(this.getContext()).inflate(R.layout.user_supermanager_operate_confirm_dialog, null);
      View contentView = inflated;
      Intrinsics.checkExpressionValueIsNotNull(inflated, "LayoutInflater.from(cont…ate_confirm_dialog, null)");
      this.view = contentView;
      contentView = this.view;
      if(contentView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
      }

      return contentView;
   }

   @Override
   public void setUiBeforShow() {
      this.widthScale(0.9F);
      View contentView = this.view;
      if(contentView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
      }

      View titleView = contentView.findViewById(R.id.tvTitle);
      Intrinsics.checkExpressionValueIsNotNull(titleView, "view.findViewById<TextView>(R.id.tvTitle)");
      ((TextView)titleView).setText((CharSequence)this.title);
      contentView = this.view;
      if(contentView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
      }

      contentView.findViewById(R.id.tvCancel).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            SuperManagerConfirmDialog.this.dismiss();
         }
      }));
      contentView = this.view;
      if(contentView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
      }

      // The remark and time views are looked up once here and captured by the click handlers
      // below, which read their current text at click time.
      final EditText etRemark = (EditText)contentView.findViewById(R.id.etRemark);
      contentView = this.view;
      if(contentView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
      }

      final TextView tvTime = (TextView)contentView.findViewById(R.id.tvTime);
      contentView = this.view;
      if(contentView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
      }

      // Passes tvTime to the picker so the chosen label replaces the displayed time.
      contentView.findViewById(R.id.llSelectTime).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            SuperManagerConfirmDialog dialog = SuperManagerConfirmDialog.this;
            TextView timeView = tvTime;
            Intrinsics.checkExpressionValueIsNotNull(timeView, "tvTime");
            dialog.showTimePicker(timeView);
         }
      }));
      contentView = this.view;
      if(contentView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
      }

      contentView.findViewById(R.id.tvSubmit).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            EditText remarkView = etRemark;
            Intrinsics.checkExpressionValueIsNotNull(remarkView, "etRemark");
            // A reason is required. On empty input a toast is shown and the dialog stays open with
            // its fields intact.
            if(TextUtils.isEmpty((CharSequence)remarkView.getText().toString())) {
               ToastUtils.show("请输入原因");
            } else {
               SuperManagerConfirmDialog dialog = SuperManagerConfirmDialog.this;
               remarkView = etRemark;
               Intrinsics.checkExpressionValueIsNotNull(remarkView, "etRemark");
               dialog.banUser(remarkView.getText().toString());
               // The dialog is dismissed right after the request is issued, and no outcome is
               // reported here.
               SuperManagerConfirmDialog.this.dismiss();
            }
         }
      }));
   }

   /**
    * A new picker is built on each tap. Its callback updates duration and the label, then closes
    * only the picker, leaving this dialog open for submit.
    */
   private final void showTimePicker(final TextView timeView) {
      final SelectTimeDialog timeDialog = new SelectTimeDialog(this.getContext());
      SelectTimeDialog.OnTimeSelectedListener listener = (SelectTimeDialog.OnTimeSelectedListener)(new SelectTimeDialog.OnTimeSelectedListener() {
         @Override
         public void onTimeSelected(long minutes, String timeTxt) {
            Intrinsics.checkParameterIsNotNull(timeTxt, "timeTxt");
            SuperManagerConfirmDialog.this.duration = minutes;
            timeView.setText((CharSequence)timeTxt);
            timeDialog.dismiss();
         }
      });
      timeDialog.setOnTimeSelectedListener(listener);
      timeDialog.show();
   }

   public final void banUser(String reason) {
      Object service = SC.get(IUserService.class);
      Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
      IUserBasicMgr userBasicMgr = ((IUserService)service).getUserBasicMgr();
      Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
      // duration is narrowed to int. The largest listed value, 5256000 minutes, is far below
      // Integer.MAX_VALUE, so the listed choices pass through unchanged.
      userBasicMgr.getSuperManagerService().ban(this.userId, this.banType, (int)this.duration, reason);
   }

   /**
    * title and context are checked for null first, so a null throws before any field is set.
    */
   public SuperManagerConfirmDialog(long userId, String title, int banType, Context context) {
      super(context);
      Intrinsics.checkParameterIsNotNull(title, "title");
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.userId = userId;
      this.title = title;
      this.banType = banType;
      // No show or dismiss animation for this dialog.
      this.hideAnimation = this.showAnimation = (Animation)null;
   }
}
