/*
 * Shows a bounty room's cover and name and enters that room when the user accepts. A caller runs
 * showRoomInfo, which shows the dialog, stores the room id, fills the message from an HTML string
 * resource with the room name, and loads the cover from its CDN path. The join listener set in
 * onUpdate reads the stored id through getRoomId at click time, asks RoomService to enter the
 * room, then dismisses. Cancel only dismisses, and touches outside the dialog do not close it.
 */
package com.vellara.app.hall.view;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.dalvenix.core.service.ServiceManager;

import app.proto.BountyProto;

public final class BountyRoomDialog extends ShowDialog {
   /**
    * Set by each showRoomInfo call and read only when join is clicked, so a click uses the latest
    * room; it is 0 until showRoomInfo has run.
    */
   private long roomId;

   public BountyRoomDialog(Context context) {
      super(context);
   }

   /**
    * Static accessor that the anonymous join listener uses to reach roomId.
    */
   public static final long getRoomId(BountyRoomDialog dialog) {
      return dialog.roomId;
   }

   @Override
   public int getLayoutResId() {
      return R.layout.bounty_room_dialog_layout;
   }

   @Override
   public void onUpdate(DialogHolder holder) {
      this.setCanceledOnTouchOutside(false);
      this.widthScale(0.86F);
      TextView tvCancel = (TextView)this.findViewById(R.id.tv_cancel);
      if (tvCancel != null) {
         tvCancel.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               BountyRoomDialog.this.dismiss();
            }
         }));
      }

      TextView tvJoin = (TextView)this.findViewById(R.id.tv_submit);
      if (tvJoin != null) {
         tvJoin.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               ServiceManager.get(RoomService.class).enterRoom(BountyRoomDialog.getRoomId(BountyRoomDialog.this), null);
               BountyRoomDialog.this.dismiss();
            }
         }));
      }

   }

   public final void showRoomInfo(BountyProto.BountyRoomItem roomInfo) {
      // The dialog is shown before its views are looked up; each lookup below is null-checked or
      // passed on, so a missing text view is skipped.
      super.showDialog();
      this.roomId = roomInfo.roomId;
      TextView tvContent = (TextView)this.findViewById(R.id.dialog_text);
      if (tvContent != null) {
         // On API 24 and above the flags overload of Html.fromHtml is used with 63, the compact
         // mode constant; older versions use the single-argument overload.
         tvContent.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(this.getContext().getString(com.vellara.skin.R.string.bounty_room_dialog_text, new Object[]{roomInfo.roomName}), 63) : Html.fromHtml(this.getContext().getString(com.vellara.skin.R.string.bounty_room_dialog_text, new Object[]{roomInfo.roomName})));
      }

      Context context = this.getContext();
      String cdnImagePath = PathData.getCdnImagePath(roomInfo.coverPath);
      ImageLoader.load(context, cdnImagePath, (ImageView)this.findViewById(R.id.dialog_top_iv));
   }
}
