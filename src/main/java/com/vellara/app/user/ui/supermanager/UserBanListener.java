/*
 * Turns ban and punishment pushes, IP-ban login events and requests to open the super-manager
 * dialog into dialogs, toasts and a local chat line. All of these arrive as EventBus events on the
 * main thread. userBan checks the push type and flag in a fixed order, and most handled types
 * return at once. Type 11 with flag 1 first leaves the room and then falls through the later
 * checks, which match none of them. Dialogs attach to activities read from BaseApp.gStack at that
 * moment, so the current, top or previous activity decides where they appear.
 */
package com.vellara.app.user.ui.supermanager;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventLogin;
import com.garradex.miya.service.user.event.EventToast;
import com.dalsarel.DisplayUtil;
import com.vellara.app.common.PunishmentDialog;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.user.model.UserModels;
import com.vellara.skin.R;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

import app.proto.PushProto.UserBanPush;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserBanListener {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userBanIp(EventLogin.UserBanIP event) {
        ToastUtil.show(DisplayUtil.getString(R.string.user_ban_account));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userBan(EventLogin.UserBan event) {
        // A null event or a push without a message is ignored without a toast.
        if (null == event || null == event.getMessage()) {
            return;
        }
        final UserBanPush message = event.getMessage();

        // Type 6 is dropped here before any other check, even though isPunishType counts it.
        if (message.type == 6) {
            return;
        }

        if (message.type == 11 && message.flag == 1) {
            showPunishmentAfterLeave(message);
        }

        if (message.type == 10) {
            // A duration of 0 means the ban was lifted, so a toast replaces the dialog. Types 2,
            // 15 and 16 use the same rule.
            if (message.duration != 0) {
                new PunishmentDialog(BaseApp.gStack.getCurrentActivity(), message.type, message.duration).show();
            } else {
                ToastUtil.show("您已被解除禁止广播交友");
            }
            return;

        }

        if (message.type == 2) {
            if (message.duration != 0) {
                new PunishmentDialog(BaseApp.gStack.getCurrentActivity(), message.type, message.duration).show();
            } else {
                ToastUtil.show("您已被解除禁言");
            }
            return;
        }

        if (message.type == 8) {//警告
            // Any flag other than 1 ends the warning case without showing anything.
            if (message.flag == 1) {
                ToastUtil.show(BaseApp.getContext().getString(R.string.user_warn_by_super_admin));
            }
            return;
        }

        if (message.type == 9) {//设置置顶
            if (message.duration != 0) {//置顶
                // The duration is divided by 60 before it is put in the text, so a duration of 600
                // is shown as 10.
                String content = String.format(DisplayUtil.getString(R.string.skin_room_top_msg_of_excellent_content), message.duration / 60);
                // The chat line is keyed by the logged-in user's own profile id, which is used as
                // the room id.
                long roomId = ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId();
                TalkMessage textMessage = new TalkMessage(roomId);
                textMessage.setContent(content);
                TalkBean data = new TalkBean();
                data.setFreeFlag(1);
                textMessage.setData(data);
                textMessage.setType(1);
                // The line is only added to the local chat through the talk controller, and
                // nothing is sent for it.
                ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(textMessage);
            } else {//取消置顶
                ToastUtil.show("您已被取消置顶");
            }
            return;
        }



        // The type 3 dialog appears only when the current user owns the room, whatever the
        // duration is.
        if (message.type == 3
                && ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().isRoomOwner()) {
            new PunishmentDialog(BaseApp.gStack.getCurrentActivity(), message.type, message.duration).show();
        }

        if (message.type == 15 || message.type == 16) {
            if (message.duration != 0) {
                new PunishmentDialog(BaseApp.gStack.getCurrentActivity(), message.type, message.duration).show();
            } else {
                // Lift notices for 15 and 16 go out as an EventToast event and not through
                // ToastUtil directly.
                showBanToast(message.type);
            }
        }
    }

    private void showBanToast(int type) {
        String msg = null;
        // Only types 15 and 16 give a text. Any other type leaves msg null and nothing is posted.
        switch (type) {
            case 15://解除封麦
                msg = BaseApp.getContext().getResources().getString(R.string.user_relieve_publish_ban);
                break;
            case 16://解除封评论
                msg = BaseApp.getContext().getResources().getString(R.string.user_relieve_comment_ban);
                break;
        }

        if (!TextUtils.isEmpty(msg)) {
            EventBus.post(new EventToast.ToastMsg(msg));
        }
    }

    private void showPunishmentAfterLeave(UserBanPush message) {
        RoomEntryNavigator navigator = ServiceLocator.getService(RoomEntryNavigator.class);

        // The room is left before the dialog is built, so the dialog targets an activity other
        // than the room being closed.
        navigator.leaveRoom();
        if ("Xiaomi".equals(Build.MANUFACTURER)) {//针对小米系列手机机型进行特殊处理
            // On Xiaomi devices the dialog waits 400 ms on a Handler tied to the calling main
            // thread, and the top activity is read only when the delayed task runs.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new PunishmentDialog(BaseApp.gStack.getTopActivity(), message.type, message.duration).show();
                }
            }, 400);
        } else {
            Activity activity = BaseApp.gStack.getTopActivity();
            if (activity != null) {
                // If the top activity is still the room screen, matched by class-name substring,
                // the dialog is attached to the previous activity. If there is no top activity, no
                // dialog is shown.
                PunishmentDialog dialog = activity.getLocalClassName().contains("RoomActivity") ? new PunishmentDialog(BaseApp.gStack.getPreviousActivity(), message.type, message.duration) : new PunishmentDialog(activity,
                        message.type, message.duration);

                dialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSuperManager(final UserModels.UserRecord record) {
        if (record == null || record.getUser() == null) {
            return;
        }
        try {
            Activity activity = BaseApp.gStack.getTopActivity();
            if (activity == null) return;
            // An activity that is not a FragmentActivity makes this cast throw, and the catch
            // below logs it without showing the dialog.
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            SuperManagerOperationDialog superManagerDialog = new SuperManagerOperationDialog();
            superManagerDialog.setUserBean(record.getUser());
            superManagerDialog.show(fragmentManager, "SuperManagerDialog");
        } catch (Exception e) {
            LogUtil.error("UserBanListener", "show SuperManagerDialog exception , %s .", new Object[]{e.toString()});
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for types 1, 4, 5, 6, 12 and 13.
     */
    public static boolean isPunishType(int type) {
        return type == 4
                || type == 1
                || type == 5
                || type == 6
                || type == 12
                || type == 13;
    }
}
