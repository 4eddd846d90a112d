/*
 * Shows the friend hall list as a bottom sheet: setView places a new HallFriendFragment into the
 * frame of its layout. onStart pins the window to the bottom at full width and 65% of the screen
 * height, with a transparent background. The dialog is registered on the core event bus from
 * onStart until onDestroy, and it closes itself on DismissDialogEvent.
 */
package com.vellara.app.hall.friend.myRecord;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vellara.app.hall.friend.HallFriendFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vellara.app.modules.hall.R;
import com.vellara.app.utils.DensityUtils;
import com.vellara.serviceapi.hall.bean.event.DismissDialogEvent;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的战绩
 *
 */
@Route(path = "/hall/MakefriendMyRecordDialog")
public class MakefriendMyRecordDialog extends BaseDialogFragment {
    Context context;

    @Override
    public void onStart() {
        super.onStart();
        CoreEventBus.register(this);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // For example, a 2000-pixel-tall screen gives a window 1300 pixels high.
            lp.height = (int) (DensityUtils.getScreenHeight() * 0.65);
            window.setAttributes(lp);
            int color = ContextCompat.getColor(getContext(), android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_dialog_broadcast_fragment;
    }

    @Override
    public void findView() {

    }

    @Override
    public void setView() {
        // A new child fragment is added each time setView runs. It goes through the child fragment
        // manager, so its lifecycle follows this dialog's.
        HallFriendFragment broadCastFriendFragment = new HallFriendFragment();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame, broadCastFriendFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initBefore() {

    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Any exception from the framework's show is logged as a warning instead of reaching the
     * caller.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.warn("im_log", "BroadCastFriendDialog has exception in show :" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreEventBus.unregister(this);
    }

    /**
     * Lets other code close this dialog by posting DismissDialogEvent; it runs on the main thread,
     * where dismiss belongs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DismissDialogEvent event) {
        dismiss();
    }
}
