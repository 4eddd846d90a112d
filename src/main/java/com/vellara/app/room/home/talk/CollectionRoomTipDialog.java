/*
 * A bottom dialog that asks the user to collect (follow) the current room. Each time it updates,
 * it takes the player on chair position 0 from the room session and the current user's profile. It
 * fills in the user's name, the room name and an image from that chair player's name and icon. It
 * sets the follow button to call collectRoom and then close the dialog. If either the chair player
 * or the profile is missing, no views are filled and the button gets no listener.
 */
package com.vellara.app.room.home.talk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.common.RoundImageView;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.util.DensityUtil;

import app.proto.ChairMessages;

public final class CollectionRoomTipDialog extends BottomDialog {

    public CollectionRoomTipDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_room_bottom_collectionroom;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        showRoomInfo();
    }

    private void showRoomInfo() {
        // Chair position 0 supplies the room name and image shown below.
        IRoomSession session = SC.get(IRoomService.class).getRoomSession();
        ChairMessages.ChairNickInfo chairNickInfo = session.getChairsInfo().findPlayerOnChairsByPosition(
                0);
        if (chairNickInfo != null) {
            IMasterProfile masterProfile = SC.get(IUserService.class).getUserSession().getMasterProfile();
            if (masterProfile != null) {
                TextView playerName = findViewById(R.id.playerName);
                playerName.setText(getContext().getString(com.vellara.skin.R.string.room_collection_playername,
                        masterProfile.getName()));
                TextView roomName = findViewById(R.id.roomName);
                roomName.setText(chairNickInfo!=null?chairNickInfo.name:null);

                RoundImageView roomImg = findViewById(R.id.roomImg);
                // A 5 dp border radius, converted to pixels for this screen's density.
                roomImg.setBorderRadius(DensityUtil.dp2px(getContext(),5.0F));
                // Shows the placeholder drawable until the head image from the icon path has
                // loaded.
                ImageLoaderFactory.getInstance().loadRadius(roomImg, 8, com.vellara.skin.R.drawable.skin_ic_square_light_placeholder,
                        PathData.getHeadImgUrl(chairNickInfo!=null?chairNickInfo.icon:null, 1));

                GradientButton followButton = findViewById(R.id.tvFollow);
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks the room service to collect the room, then closes the dialog
                        // whether or not that succeeds.
                        SC.get(IRoomService.class).getRoomBasicMgr().collectRoom();
                        dismiss();
                    }
                });
            }
        }

    }
}
