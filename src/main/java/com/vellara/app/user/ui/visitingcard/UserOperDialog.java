/*
 * Bottom sheet listing actions on a user. onUpdate rebuilds the labels each time it runs and sends
 * a tapped label to OperListener. The list holds "share" (only when MyZoneActivity is on top),
 * "super admin" (only for super admins), "report", "block" or "unblock", and "cancel". Playerid
 * and player name are stored through setters but not read by the code here.
 */
package com.vellara.app.user.ui.visitingcard;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.ui.mewo.zone.MyZoneActivity;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;

import java.util.ArrayList;
import java.util.List;

public class UserOperDialog extends BottomDialog {
    private Context context;
    private String[] operItems;
    private IUserBean userBean;
    private OperListener operListener;
    private long playerId;
    private String playerName;

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setOperListener(OperListener operListener) {
        this.operListener = operListener;
    }

    public UserOperDialog(Context context, IUserBean userBean) {
        super(context);
        this.context = context;
        this.userBean = userBean;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.user_visitingcard_oper_dialog;
    }

    private String[] buildOperItems() {
        List<String> list = new ArrayList<>();
        // The "share" entry appears only when the top activity is a MyZoneActivity.
        if (BaseApp.gStack.getTopActivity() != null && BaseApp.gStack.getTopActivity() instanceof MyZoneActivity) {
            list.add("分享");
        }
        IUserService userService = ServiceLocator2.getService(IUserService.class);
        if (userService.getUserSession().getFlagInfo().isSuperAdmin()) {
            list.add("超管");
        }
        list.add("举报");
        // A friendType of -1 offers "unblock" (取消拉黑); any other value, or no user bean, offers
        // "block" (拉黑).
        if (userBean != null && userBean.getFriendType() == -1) {
            list.add("取消拉黑");
        } else {
            list.add("拉黑");
        }
        // "Cancel" matches no case in the click switch, so tapping it only dismisses.
        list.add("取消");
        return list.toArray(new String[list.size()]);
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        // Rebuilt on every update, so the entries reflect the top activity, admin state and friend
        // type at that moment.
        operItems = buildOperItems();
        if (operItems == null) return;
        ListView lvOper = (ListView) holder.getView(R.id.user_oper_list_view);
        lvOper.setAdapter(new ArrayAdapter<>(context, R.layout.user_visitingcard_operlist_item, operItems));
        lvOper.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.info("UserOperDialog", " 第%d个被点击。", position);
                if (operListener != null) {
                    // Dispatch is by label text, so the labels here must match those in
                    // buildOperItems exactly. Both block labels call onToggleBlock.
                    switch (operItems[position]) {
                        case "超管":
                            operListener.onSuperAdmin();
                            break;
                        case "举报":
                            operListener.onReport();
                            break;
                        case "拉黑":
                        case "取消拉黑":
                            operListener.onToggleBlock();
                            break;
                        case "分享":
                            operListener.onShare();
                            break;
                    }
                }
                // The dialog dismisses after any tap, even when no listener is set.
                dismiss();
            }
        });
    }

    /**
     * Callbacks for the actions in the sheet; "cancel" has no callback.
     */
    public interface OperListener {
        void onSuperAdmin();

        void onReport();

        void onToggleBlock();

        void onShare();
    }
}
