/*
 * A dialog fragment that slides up from the bottom and holds a one-to-one chat for a single
 * friend. onCreate reads the friend and an in-room flag from the arguments. setView passes both
 * values to a ChatFragment, which it places in the frame container. onStart sizes the window to
 * the full screen width and 60% of the screen height, with a transparent background. show catches
 * any exception that comes from showing the dialog and logs it instead of letting it propagate.
 */
package com.vellara.app.im.ui.chat.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.im.bean.FriendBean;
import com.vellara.app.im.R;
import com.vellara.app.utils.DensityUtils;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;
import com.tencent.imsdk.TIMConversationType;

/**
 * 底部弹出聊天弹框
 */
@Route(path = "/im/ui/ChatDialog")
public class ChatFragmentDialog extends BaseDialogFragment {

    @Override public boolean isCanBackDrawView() {
        return false;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, com.vellara.skin.R.style.fragment_dialog);
        // friend may already be filled by ARouter injection, so the arguments are read only while
        // it is still null, and only when a Bundle exists.
        if (this.friend == null && this.getArguments() != null) {
            this.friend = (FriendBean) this.getArguments().getSerializable("FriendBean");
        }
        if (this.getArguments() != null) {
            // Bundle.getBoolean returns false when the key is absent, so the flag defaults to
            // false.
            this.showInRoomDialog = this.getArguments().getBoolean("isShowInRoomDialog");
        }
    }

    @Override public void initBefore() {

    }

    @Override public int getContentViewId() {
        return R.layout.im_dialog_imfragment;
    }

    @Override public void findView() {

    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override public void setView() {
        // After recreation the child fragment manager restores the ChatFragment it added earlier,
        // so this check keeps a second copy from being stacked in the same frame.
        if (this.getChildFragmentManager().findFragmentById(R.id.frame) != null) {
            return;
        }
        // Always opens a C2C (one-to-one) conversation, using the friend and flag read in
        // onCreate.
        ChatFragment chatFragment = ChatFragment.newInstance(this.friend, TIMConversationType.C2C, 0, this.showInRoomDialog, false);
        this.getChildFragmentManager().beginTransaction().add(R.id.frame, chatFragment).show(chatFragment).commit();
    }

    @Override public void setListener() {

    }

    private boolean showInRoomDialog;

    @Override public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                // The sheet spans the full screen width.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // The cast truncates, so a 2001 px tall screen gives (int) 1200.6 = 1200 px.
                params.height = (int) (DensityUtils.getScreenHeight() * 0.6); //根据自己需要设置高度
                window.setAttributes(params);
                // Uses the context saved in onAttach; a transparent window background means no
                // default dialog background is drawn around the content.
                int color = ContextCompat.getColor(context, android.R.color.transparent);
                ColorDrawable colorDrawable = new ColorDrawable(color);
                window.setBackgroundDrawable(colorDrawable);
            }

        }
    }

    FriendBean friend;
    Context    context;

    @Override public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Exceptions thrown by super.show, such as an IllegalStateException after the host's state is
     * saved, are printed and logged under the "im_log" tag, so the dialog simply does not appear.
     */
    @Override public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("im_log", "ChatFragmentDialog has exception in show :" + e.getMessage());
        }
    }
}
