/*
 * Binds each room admin row with a mark icon chosen from the row's admin type, the nickname, and a
 * revoke button. Whether the button shows is decided per row from the current user's MasterInfo in
 * the room session. Its click listener carries the row's ChairNickInfo and this adapter, so the
 * confirm dialog can reach the presenter of RoomAdminActivity.
 */
package com.vellara.app.room.setting;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.proto.ChairMessages;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.MasterInfo;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.adapter.BaseListAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;
import com.dalvenix.core.service.ServiceLocator2;

import java.util.List;

public final class AdminAdapter extends BaseListAdapter<ChairMessages.ChairNickInfo> {
  /**
   * Owning activity; the revoke listeners use it as the dialog context and to reach its presenter.
   */
  final RoomAdminActivity activity;

  AdminAdapter(RoomAdminActivity activity, Context context, int layoutId, List data) {
    super(context, layoutId, data);
    this.activity = activity;
  }

  @Override
  public void convert(ViewHolder helper, ChairMessages.ChairNickInfo item, int position) {
    ImageView ivAdminType = (ImageView) helper.getView(R.id.ivAdminType);
    TextView tvAdminName = (TextView) helper.getView(R.id.tvAdminName);
    TextView tvCancel = (TextView) helper.getView(R.id.tvCancel);
    // Read again by position and may be null, in which case the row gets the plain admin mark and
    // a null name.
    ChairMessages.ChairNickInfo admin = this.getItem(position);
    // admin type 40 is shown with the super admin mark, others with the admin mark
    ivAdminType.setImageResource(admin != null && admin.adminType == 40
        ? com.vellara.skin.R.drawable.room_mark_chao : com.vellara.skin.R.drawable.room_mark_guan);
    tvAdminName.setText((CharSequence) (admin != null ? admin.nickname : null));
    IRoomSession roomSession = ServiceLocator2.get(IRoomService.class).getRoomSession();
    MasterInfo masterInfo = roomSession.getMasterInfo();
    boolean meRoomOwner = masterInfo.isMeRoomOwner();
    // Hidden by default; the room owner sees revoke on every row, super admins included.
    int visibility = View.GONE;
    if (!meRoomOwner) {
      IRoomSession currentRoomSession = ServiceLocator2.get(IRoomService.class).getRoomSession();
      MasterInfo currentMasterInfo = currentRoomSession.getMasterInfo();
      // a super admin may only revoke plain admins
      if (currentMasterInfo.getAdminType() == 40 && item.adminType == 15) {
        visibility = View.VISIBLE;
      }
    } else {
      visibility = View.VISIBLE;
    }

    tvCancel.setVisibility(visibility);
    // A new listener is set on every bind, so a reused row never keeps an earlier row's admin.
    tvCancel.setOnClickListener(new AdminRevokeClickListener(this, admin));
  }
}
