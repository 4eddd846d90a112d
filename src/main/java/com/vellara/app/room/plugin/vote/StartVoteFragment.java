/*
 * A bottom-sheet dialog where a room user picks a vote name, a duration and the seated players to
 * include, then hands that choice to IVoteService. findView looks up the widgets. setView restores
 * the last vote name and loads one selectable bean per room seat into the grid. setListener wires
 * the keyboard dismissal, the record-screen shortcut and the launch button. Selection state lives
 * only in the adapter's beans: getSelectedChairs rebuilds selectedChairs from them, and launchVote
 * turns that list into player uids before calling startVote and dismissing.
 */
package com.vellara.app.room.plugin.vote;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.vote.IVoteService;
import com.dalsarel.data.SharedData;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.adapter.BaseListAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;
import com.dalvenix.core.util.ClickFilter;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/room/startVoteFragment")
public class StartVoteFragment extends BaseDialogFragment {
    /**
     * Holds one new bean per room seat, each with a selected flag that marks whether that seat's
     * player is a vote candidate. This list is what setupGrid hands to the adapter.
     */
    private List<ChairBean> allChairs = new ArrayList();
    private BaseListAdapter<ChairBean> adapter;

    /**
     * Set in onAttach and used for the adapter, image loading, navigation and the input method
     * service, so all of these need the fragment to be attached first.
     */
    private Context activity;
    EditText voteNameEdit;
    RadioGroup timeGroup;
    GridView playerGrid;
    Button launchButton;
    LinearLayout launchLayout;
    ImageView menuImage;
    TextView titleView;

    /**
     * A scratch list that every getSelectedChairs call clears and refills. launchVote reads it
     * straight after such a call, so its contents are only valid until the next call.
     */
    private List<ChairBean> selectedChairs = new ArrayList();
    private ClickFilter clickFilter = new ClickFilter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregister in onStop, so the fragment receives bus
        // events only while it is started.
        CoreEventBus.register(this);
        Window window = getDialog().getWindow();
        if (window != null) {
            // Places the dialog at the bottom, full width and as tall as its content, with no
            // dimming behind it and with the skin's animation and background.
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            localLayoutParams.gravity = Gravity.BOTTOM;
            localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            localLayoutParams.windowAnimations = com.vellara.skin.R.style.visitingAnim;
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(localLayoutParams);
            window.setBackgroundDrawableResource(com.vellara.skin.R.drawable.room_bottom_dialog_bg);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from the base show is printed and logged under the "im_log" tag instead of
        // being rethrown, so the caller gets no signal that the dialog did not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("im_log", "StartVoteFragment has exception in show :" + e.getMessage());
        }
    }

    @Override
    public int getContentViewId() {
        return com.vellara.app.modules.room.R.layout.launch_vote_controller;
    }

    @Override
    public void findView() {
        titleView = (TextView) findViewById(com.vellara.app.R.id.txtTitle);
        menuImage = (ImageView) findViewById(com.vellara.app.R.id.menu_img);
        voteNameEdit = (EditText) findViewById(com.vellara.app.modules.room.R.id.et_vote_name);
        timeGroup = (RadioGroup) findViewById(com.vellara.app.modules.room.R.id.rg_time);
        playerGrid = (GridView) findViewById(com.vellara.app.modules.room.R.id.gv_player_list);
        launchButton = (Button) findViewById(com.vellara.app.modules.room.R.id.bt_launch_vote);
        launchLayout = (LinearLayout) findViewById(com.vellara.app.modules.room.R.id.ll_launch);
    }

    public void setView() {
        titleView.setText(getString(com.vellara.skin.R.string.vote_launch_title));
        menuImage.setImageResource(com.vellara.skin.R.drawable.vote_record);
        // Restores the name saved by the previous successful launch under "launch_vote_name", then
        // puts the cursor after it.
        String voteNameCache = SharedData.getInstance().getString("launch_vote_name");
        if (!TextUtils.isEmpty(voteNameCache)) {
            voteNameEdit.setText(voteNameCache);
        }
        voteNameEdit.setSelection(voteNameEdit.getText().length());
        IRoomService sesrvice = ServiceLocator2.getService(IRoomService.class);
        List<ChairBean> chairs = sesrvice.getRoomSession().getChairsInfo().getChairBeansOnly();

        // Cleared first so that running setView again does not add every seat a second time.
        allChairs.clear();
        for (int i = 0; i < chairs.size(); i++) {
            // Each seat gets its own new bean, so selection flags are kept on these beans and not
            // on the ones the session returned. Every seat, including empty ones, starts selected;
            // empty seats are filtered out later by getSelectedChairs.
            ChairBean chairBean = new ChairBean(chairs.get(i).getChair());
            chairBean.setSelected(true);
            allChairs.add(chairBean);
        }

        setupGrid(allChairs, R.layout.vote_chair_gv_item);
    }

    private void setupGrid(List<ChairBean> chairs, final int item_layout) {
        // The adapter is created only once; later calls only replace its data.
        if (adapter == null) {
            adapter = new BaseListAdapter<ChairBean>(activity, item_layout, chairs) {
                @Override
                public void convert(ViewHolder holder, ChairBean chairBean, int position) {
                    bindChair(holder.getConvertView(), chairBean);
                }
            };
        } else {
            adapter.setData(chairs);
        }

        playerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (adapter == null) {
                    return;
                }
                ChairBean chairBean = adapter.getItem(position);
                if (chairBean == null) return;
                ChairMessages.ChairNickInfo nickInfo = chairBean.getChair().player;
                // Taps on a seat with no player, or with a uid of 0 or less, change nothing.
                if (nickInfo == null || nickInfo.uid <= 0) {
                    return;
                }
                if (chairBean.isSelected()) {
                    // At least one player must stay selected. For example, with two selected,
                    // tapping one deselects it; tapping the remaining one then shows the prompt
                    // and leaves it selected.
                    if (getSelectedChairs().size() <= 1) {
                        ToastUtils.show3(getString(com.vellara.skin.R.string.vote_selected_one_prompt));
                        return;
                    }
                    chairBean.setSelected(false);
                } else {
                    chairBean.setSelected(true);
                }
                // Refreshes the tapped cell so that bindChair redraws its check mark.
                adapter.updateItem(position, chairBean);
            }
        });
        playerGrid.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        /**
         * 输入框以外区域,点击后都会隐藏输入键盘
         */
        launchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS hides the keyboard only if the user did not explicitly open it.
                imm.hideSoftInputFromWindow(launchLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens VoteRecordActivity, which declares this route.
                ARouter.getInstance().build("/room/VoteRecordController").navigation(activity);
            }
        });
        launchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the filter reports the tap as a fast repeat within 1000 ms, it is dropped, so
                // one press cannot launch twice.
                if (clickFilter.isFastClick(this, 1000)) {
                    return;
                }
                launchVote();
            }
        });

        timeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });
    }

    @Override
    public void initBefore() {
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        CoreEventBus.unregister(this);
    }

    public void bindChair(View chairView, ChairBean chairBean) {
        final ChairMessages.ChairNickInfo nickInfo = chairBean.getChair().player;
        if (null == nickInfo) {
            return;
        }
        // The item layout must contain these three ids.
        TextView nickView = chairView.findViewById(R.id.tv_gv_head_name);
        ImageView avatarImg = chairView.findViewById(R.id.civ_gv_head_img);
        ImageView selectImg = chairView.findViewById(R.id.iv_vote_select_flag);
        nickView.setText(nickInfo.nick);
        // An empty seat shows the seat placeholder, a transparent name background and no check
        // mark.
        if (nickInfo.uid <= 0) {
            ImageLoader.loadPlaceholder(activity, com.vellara.skin.R.drawable.vote_chair, avatarImg);
            nickView.setBackgroundColor(0x00000000);
            selectImg.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(nickInfo.avatar)) {
                // Loads the avatar URL built by PathData.getHeadImgUrl with 0 as the second
                // argument. The dark round placeholder is shown in its place, and is also used
                // when there is no avatar.
                ImageLoader.load(activity, PathData.getHeadImgUrl(nickInfo.avatar, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, avatarImg);
            } else {
                ImageLoader.loadPlaceholder(activity, com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, avatarImg);
            }
            // The check mark mirrors the bean's selected flag, which the item click toggles.
            if (chairBean.isSelected()) {
                selectImg.setVisibility(View.VISIBLE);
            } else {
                selectImg.setVisibility(View.GONE);
            }
        }
    }

    private void launchVote() {
        String voteName = voteNameEdit.getText().toString().trim();
        // A blank name falls back to the skin's hint text and is not saved. A non-empty name is
        // saved so setView can restore it next time.
        if (TextUtils.isEmpty(voteName)) {
            voteName = getString(com.vellara.skin.R.string.skin_vote_hint);
        } else {
            SharedData.getInstance().putString("launch_vote_name", voteName);
        }
        // This call also refills selectedChairs, which the uid loop below reads.
        if (getSelectedChairs().size() <= 0) {
            ToastUtils.show3(getString(com.vellara.skin.R.string.vote_selected_one_prompt));
            return;
        }
        // Stays at 3 when no button in the group is checked. Otherwise the checked button's label
        // is parsed, so "5" gives 5; a label that is not an integer makes Integer.valueOf throw
        // NumberFormatException.
        int time = 3;
        RadioButton timeCheckedButton;
        for (int i = 0; i < timeGroup.getChildCount(); i++) {
            timeCheckedButton = (RadioButton) timeGroup.getChildAt(i);
            if (timeCheckedButton.isChecked()) {
                time = Integer.valueOf(timeCheckedButton.getText().toString().trim());
                break;
            }
        }
        IVoteService voteService = ServiceLocator2.getService(IVoteService.class);
        // Uids follow adapter order over the selected, occupied seats. For example, seats with
        // uids 11, 0 and 42, all selected, give [11, 42].
        long[] uids = new long[selectedChairs.size()];
        for (int i = 0; i < selectedChairs.size(); i++) {
            uids[i] = selectedChairs.get(i).getChair().player.uid;
        }
        voteService.startVote(voteName, time, uids);
        dismiss();
    }

    /**
     * Reads the adapter's data, so it needs setupGrid to have run; otherwise adapter is null. It
     * returns the shared selectedChairs list, not a copy.
     */
    private List<ChairBean> getSelectedChairs() {
        selectedChairs.clear();
        List<ChairBean> chairBeans = adapter.getData();
        for (int i = 0; i < chairBeans.size(); i++) {
            ChairBean chairBean = chairBeans.get(i);
            ChairMessages.ChairNickInfo nickInfo = chairBean.getChair().player;
            if (null == nickInfo || nickInfo.uid <= 0 || !chairBean.isSelected()) {
                continue;
            }
            selectedChairs.add(chairBean);
        }
        return selectedChairs;
    }
}
