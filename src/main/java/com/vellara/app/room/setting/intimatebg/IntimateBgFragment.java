/*
 * Dialog fragment that lists intimate room backgrounds vertically and passes user choices to its
 * presenter. findView sets up the list's layout manager. setView builds the adapter from the
 * presenter's image list and selected id. setListener wires the empty-state and close views. A tap
 * on an item asks the presenter to change the image, a preview tap opens the preview screen at
 * that item's index, a tap on the empty-state text resets the image, and the close view dismisses.
 * onStart styles the window each time the dialog starts.
 */
package com.vellara.app.room.setting.intimatebg;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.room.RoomConstant;
import com.vellara.app.modules.room.R;
import com.dalvenix.core.ui.mvp.MvpDialogFragment;
import com.dalvenix.core.util.DensityUtil;

import app.proto.ChairMessages;

@Route(path = RoomConstant.ROOM_INTIMATE_BG_DIALOG)
public class IntimateBgFragment extends MvpDialogFragment<Object, IntimateBgPresenter> {
    private RecyclerView recyclerView;
    private View closeView;
    private IntimateBgAdapter adapter;
    private TextView emptyView;
    /**
     * Called from onDismiss when non-null.
     */
    private DismissListener dismissListener;


    @Override
    protected IntimateBgPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The listener is notified before the superclass handles the dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
        super.onDismiss(dialog);
    }

    /**
     * Window attributes are set here because the dialog's window exists by onStart. The method
     * returns early without styling when there is no dialog, window or context.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null || getContext() == null) {
            return;
        }
        // Zero decor padding lets the content reach the window's edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 90% of the screen, e.g. 1080 px gives 972 px; the height keeps the window's
        // existing setting.
        lp.width = (int) (DensityUtil.getScreenWidth(getContext()) * (0.9f));
        lp.windowAnimations = com.vellara.skin.R.style.visitingAnim;
        window.setAttributes(lp);
        // Replaces the default dialog background with a transparent one.
        int color = ContextCompat.getColor(getContext(), android.R.color.transparent);
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    @Override
    public void initBefore() {

    }

    protected IntimateBgPresenter newPresenter() {
        return new IntimateBgPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_setting_intimate_bg_dialog;
    }

    @Override
    public void findView() {
        recyclerView = (RecyclerView) findViewById(R.id.room_rv_intimate_bg);
        emptyView = (TextView) findViewById(R.id.tv_no_user_bg);
        closeView = findViewById(R.id.v_close);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void setView() {
        // The adapter receives the presenter's list and selected background id once, at setup.
        adapter = new IntimateBgAdapter(getPresenter().getIntimateRoomImages(), getPresenter().getBgImageId2());
        recyclerView.setAdapter(adapter);
        adapter.setItemListener(new IntimateBgAdapter.ItemListener() {
            @Override
            public void onItemClick(ChairMessages.IntimateRoomImage intimateBg) {
                getPresenter().changeRoomImage(intimateBg);
            }

            // The index comes from List.indexOf on the presenter's list, which is -1 when no equal
            // item is found.
            @Override
            public void onPreviewClick(ChairMessages.IntimateRoomImage intimateBg) {
                // greenChannel skips ARouter interceptors for this navigation; the preview opens on the
                // tapped background's page.
                ARouter.getInstance().build("/room/setting/preview/RoomIntimatePreViewActivity")
                        .withInt("position", getPresenter().getIntimateRoomImages().indexOf(intimateBg)).greenChannel().navigation();
            }

        });

    }

    @Override
    public void setListener() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-state text doubles as a button that asks the presenter to reset the
                // room image.
                getPresenter().resetRoomImage();
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Single callback invoked when the dialog is dismissed.
     */
    public interface DismissListener {
        void onDismissed();
    }
}
