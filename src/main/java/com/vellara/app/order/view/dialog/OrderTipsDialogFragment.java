/*
 * A bottom dialog fragment, registered under a router path, that offers two actions for the order
 * tied to friendBean. One action opens the order detail screen with the bean's orderId. The other
 * opens a chat, as a dialog fragment over an activity whose class is named RoomActivity, or as a
 * separate chat activity otherwise. friendBean is the shared state: showWithFriend sets it,
 * onSaveInstanceState stores it and onCreate restores it. setView attaches listeners to the views
 * that findView looks up, so findView has to run first.
 */
package com.vellara.app.order.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.im.bean.FriendBean;
import com.vellara.app.order.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.mvp.MvpDialogFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;

/**
 * The route path lets ARouter build this fragment by path instead of by class.
 */
@Route(path = "/order/OrderTipsDialogFragment")
public class OrderTipsDialogFragment extends MvpDialogFragment {

    private TextView lookOrderTv;
    private TextView privateChatTv;
    /**
     * friendBean is read only inside the click handlers, so it only needs to be set before the
     * user taps.
     */
    public FriendBean.SimpleBean friendBean;

    @Override
    public void onStart() {
        super.onStart();

        // The window is bottom-aligned, full width, as tall as its content, and uses the order
        // dialog background drawable.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM; //设置位置
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(getResources().getDrawable(com.vellara.skin.R.drawable.order_customer_dialog_bg));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved copy is used only when no bean is already present, so a value assigned before
        // onCreate is not overwritten.
        if (savedInstanceState != null && friendBean == null) {
            friendBean = (FriendBean.SimpleBean) savedInstanceState.getSerializable("FriendBean");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The "FriendBean" key must match the one read in onCreate.
        if (friendBean != null) {
            outState.putSerializable("FriendBean", friendBean);
        }
    }

    public int getContentViewId() {
        return R.layout.order_fragment_bottom_tips;
    }

    public void showWithFriend(FragmentManager fm, String tag, FriendBean.SimpleBean simpleBean) {
        // showNow commits the transaction synchronously, so onCreate has already run by the time
        // the bean is assigned. This still works because the bean is read only on a click.
        super.showNow(fm, tag);
        this.friendBean = simpleBean;
    }

    @Override
    protected MvpPresenter createPresenter() {
        // Nothing here needs a presenter.
        return null;
    }

    public void findView() {
        lookOrderTv = (TextView) mContentView.findViewById(R.id.tv_look_order);
        privateChatTv = (TextView) mContentView.findViewById(R.id.tv_private_chat);
    }

    public void setListener() {

    }

    public void initBefore() {


    }

    public void setView() {
        lookOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_SINGLE_TOP reuses a detail activity that is already on top instead
                // of stacking a second copy.
                ARouter.getInstance()
                        .build("/order/orderInfo/detail/OrderDetailActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .withString("orderId", friendBean.getOrderId()).navigation();
                dismiss();
            }
        });
        privateChatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChat();
            }
        });
    }

    private void openChat() {
        // If the fragment is no longer attached, the topmost activity tracked by BaseApp.gStack is
        // used instead.
        Activity context = getActivity();
        if (context == null) {
            context = BaseApp.gStack.getTopActivity();
        }
        if (context != null) {
            // Only the simple class name is compared, so an activity named RoomActivity in any
            // package takes this branch.
            if (context.getClass().getSimpleName().equals("RoomActivity")) {//房间内
                // This branch needs the activity to be a FragmentActivity so the chat dialog can
                // use its support FragmentManager, which keeps the user inside the room.
                FragmentActivity activity = (FragmentActivity) context;
                DialogFragment dialogFragment = (DialogFragment) ARouter.getInstance()
                        .build("/im/ui/ChatDialog")
                        .withSerializable("FriendBean", friendBean).navigation();
                dialogFragment.show(activity.getSupportFragmentManager(), "ImDialogFragment");
            } else {
                ARouter.getInstance()
                        .build("/im/ui/ChatActivity")
                        .withSerializable("FriendBean", friendBean).navigation(context);
            }
        }
        // The fragment is dismissed even when no activity was found and no chat was opened.
        dismiss();
    }
}
