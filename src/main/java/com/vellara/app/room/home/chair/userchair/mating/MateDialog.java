/*
 * Shows the room's chairs in a grid so the user can pick one occupant to pair with, and shows how
 * many people have confirmed. onUpdate binds the views, sizes the header strip, builds the adapter
 * over chairs once and installs the click handler. A click on another occupant stores that user in
 * selectedUserId, passes it to the presenter and redraws the grid, so MateAdapter moves the
 * selected marker. setConfirmedCount and every row bind write the same "N人已确定" header text from
 * confirmedCount.
 */
package com.vellara.app.room.home.chair.userchair.mating;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.user.IUserService;
import com.dalsarel.KerryApp;
import com.dalsarel.util.ImageUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.adapter.BaseListAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.ChairMessages;

import java.util.List;

/**
 * 选择配对弹窗
 */

public class MateDialog extends ShowDialog {

    private GridView gridView;

    private TextView confirmText;

    /**
     * Presenter that receives the picked user through selectUser and provides getMyUserId, which
     * the click handler uses to stop the user from picking their own chair.
     */
    private RoomChairsPresenter mateController;

    private MateAdapter adapter;

    /**
     * Chairs in grid order. The adapter is built over this list and the click handler indexes it
     * by grid position, so both must see the same list.
     */
    private List<ChairBean> chairs;

    /**
     * 选中的用户id
     */
    private long selectedUserId;

    /**
     * 已确定用户数量（人数）
     */
    private int confirmedCount;

    @Override
    public int getLayoutResId() {
        return R.layout.dating_dialog_layout;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        confirmText = holder.getView(R.id.tv_dating_confirm_number);
        gridView = holder.getView(R.id.gv_dating_dialog);

        // Stretches the header strip to the screen width with a height of 11% of that width. For
        // example, a 1080 px screen gives (int)(1080 * 0.11f) = 118 px.
        View layout = holder.getView(R.id.flt_date_head_bg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth();
        layoutParams.height = (int) (layoutParams.width * 0.11f);
        layout.requestLayout();


        // The adapter is built only on the first update. Later updates reattach the same adapter,
        // which keeps the chairs list it was given at that time.
        if (adapter == null) {
            adapter = new MateAdapter(getContext(), R.layout.dating_dialog_item, chairs);
        }
        gridView.setAdapter(adapter);
        bindItemClick();
    }


    private void bindItemClick() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click when there are no chairs, on an empty chair (no player) or on the user's
                // own chair changes nothing.
                if (chairs != null && chairs.size() > 0) {
                    ChairBean chairBean = chairs.get(position);
                    ChairMessages.ChairNickInfo chairNickInfo = chairBean.getChair().player;
                    if (chairNickInfo != null) {
                        if (chairNickInfo.userId != mateController.getMyUserId()) {
                            selectedUserId = chairNickInfo.userId;
                            // The id is stored before the redraw so that convert compares each row
                            // against the new selection.
                            mateController.selectUser(selectedUserId);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * 重置选中用户id
     */
    public void resetSelection() {
        // -1 stands for "nothing selected"; before the first reset the field holds the Java
        // default 0. No redraw is triggered here, so the grid shows the change on its next
        // refresh.
        selectedUserId = -1;
    }

    /**
     * The count is stored only once onUpdate has bound confirmText. A call made before that is
     * dropped, and confirmedCount keeps its old value, which each row bind later writes into the
     * header.
     */
    public void setConfirmedCount(int count) {
        if (confirmText != null) {
            confirmedCount = count;
            confirmText.setText(confirmedCount + "人已确定");
        }
    }

    protected MateDialog() {
        super(null);
    }

    class MateAdapter extends BaseListAdapter<ChairBean> {

        public MateAdapter(Context context, int layoutResId, List<ChairBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        public void convert(ViewHolder holder, ChairBean data, int position) {
            ImageView headImg = holder.getView(R.id.iv_dating_headimage);
            TextView serialNumberText = holder.getView(R.id.tv_dating_serial_number);
            ImageView chosenMarkImg = holder.getView(R.id.iv_chosen_mark);
            TextView nameText = holder.getView(R.id.tv_dating_name);
            LinearLayout contentLayout = holder.getView(R.id.llt_content);

            // Every row bind rewrites the header text, so refreshing the grid also refreshes the
            // confirmed count.
            confirmText.setText(confirmedCount + "人已确定");
            ChairMessages.ChairNickInfo info = data.getChair().player;
            if (info != null) {
                ImageLoader.INSTANCE.load(MateDialog.this.getContext(), info.avatar, headImg, false);
            } else {
                //设置椅子默认图
                ImageLoader.INSTANCE.loadPlaceholder(MateDialog.this.getContext(), com.vellara.skin.R.drawable.room_date_chair_bg, headImg);
            }
            // Empty chairs show a blank name. The serial number is 1-based, so position 0 shows
            // "1".
            nameText.setText(info == null ? "" : info.nick);
            serialNumberText.setText(position + 1 + "");

            if (info != null) {
                // The user's own row is found through the master profile id from the user service
                // session. That row is greyed out, desaturated to 0.2 and never gets the selected
                // marker.
                final long id = ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId();
                if (info.userId == id) {
                    nameText.setTextColor(KerryApp.getColor(com.vellara.skin.R.color.a2a2a2));
                    contentLayout.setBackgroundResource(com.vellara.skin.R.drawable.date_dialog_name_self_bg);
                    ImageUtil.setSaturation(headImg, 0.2f);
                    chosenMarkImg.setBackgroundResource(com.vellara.skin.R.drawable.date_dialog_unselect_marker);
                } else {
                    // Other occupants' rows are made visible here because an empty chair hides
                    // these same views.
                    contentLayout.setVisibility(View.VISIBLE);
                    serialNumberText.setVisibility(View.VISIBLE);
                    if (info.userId == selectedUserId) {
                        chosenMarkImg.setBackgroundResource(com.vellara.skin.R.drawable.date_dialog_select_marker);
                    } else {
                        chosenMarkImg.setBackgroundResource(com.vellara.skin.R.drawable.date_dialog_unselect_marker);
                    }
                }

                // Runs after the self/other branch, so the gender background is the one left on
                // every occupied row, the user's own included. Gender 1 gets one background and
                // number color; any other value gets the other pair.
                if (info.gender == 1) {
                    contentLayout.setBackgroundResource(com.vellara.skin.R.drawable.datingroom_mail_name_bg);
                    serialNumberText.setTextColor(KerryApp.getColor(com.vellara.skin.R.color.color_4FACEA));
                } else {
                    contentLayout.setBackgroundResource(com.vellara.skin.R.drawable.datingroom_femail_name_bg);
                    serialNumberText.setTextColor(KerryApp.getColor(com.vellara.skin.R.color.color_D05AA6));
                }
            } else {
                //空椅子
                contentLayout.setBackgroundResource(0);
                // For an empty chair the name area and number are INVISIBLE rather than GONE, so
                // they keep their layout space.
                contentLayout.setVisibility(View.INVISIBLE);
                serialNumberText.setVisibility(View.INVISIBLE);
                chosenMarkImg.setBackgroundResource(com.vellara.skin.R.drawable.date_dialog_unselect_marker);
            }
        }
    }
}
