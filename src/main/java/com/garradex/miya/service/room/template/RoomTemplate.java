/*
 * Builds the room screen from template adapters registered per room pattern, with pattern 1 acting
 * as the standard template and the fallback. onCreateTemplateView reads the pattern from the room
 * session and rebuilds all three containers only when the pattern changed or the main container is
 * empty. It asks the standard adapter for any section the chosen adapter declines.
 * currentRoomTemplateType is the shared state: building sets it, onDestroyTemplateView resets it
 * to -1, and the chair count and current adapter are looked up from it.
 */
package com.garradex.miya.service.room.template;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.garradex.miya.service.room.template.dialog.RoomModeDialog;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.baseview.LifecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间模板的实现
 * 根据房间模式选择对应的模板适配器来创建房间界面，未注册的模式使用标准模板
 */
public final class RoomTemplate implements IRoomTemplate {
    private static final String TAG = "RoomService_RoomTemplate";
    public static final Companion Companion = new Companion();

    /**
     * 当前正在使用的房间模板，-1表示无
     */
    private int currentRoomTemplateType = -1;
    /**
     * 模板适配器集合map
     */
    private final SparseArray<IRoomTemplateAdapter> templateAdapterMap = new SparseArray<>();

    @Override
    public void registerTemplateAdapter(int templateType, IRoomTemplateAdapter templateAdapter) {
        // Registering the same type again replaces the earlier adapter.
        templateAdapterMap.put(templateType, templateAdapter);
    }

    /**
     * 创建模板View
     * 构建步骤如下：
     * 1.从room session中获取当前使用的模板类型
     * 2.若模板类型未变且已有布局则不处理，否则清空全部模板布局
     * 3.根据模板类型获取对应的适配器
     * 4.依次创建背景、顶部工具栏、麦位、聊天、底部工具栏和前景，适配器未创建的部分使用标准模板创建
     * @param backgroundContainer 放置背景的layout
     * @param container 放置模板布局的layout
     * @param foregroundContainer 放置前景的layout
     */
    @Override
    public void onCreateTemplateView(FrameLayout backgroundContainer, LinearLayout container, FrameLayout foregroundContainer) {
        // Any exception during lookup or building is printed and swallowed. The screen then keeps
        // whatever was built before the failure.
        try {

            IRoomSession roomSession = SC.get(IRoomService.class).getRoomSession();
            RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
            int roomTemplateType = roomBaseInfo.getRoomPattern();

            Logger.info(
                    TAG,
                    "create template view: newTemplateType=" + roomTemplateType + ", currentTemplateType=" + currentRoomTemplateType
            );
            // Example: with current 2, new 2 and a filled container, nothing happens. A new
            // pattern 3, or an emptied container, causes a full rebuild. After
            // onDestroyTemplateView the value -1 forces a rebuild for any pattern except -1.
            if (roomTemplateType != currentRoomTemplateType || container.getChildCount() <= 0) {
                removeViews(backgroundContainer);
                removeViews(container);
                removeViews(foregroundContainer);

                // Set before building, so getCurrentTemplate and getTemplateChairCount already
                // report the new type while the sections are being created.
                currentRoomTemplateType = roomTemplateType;

                IRoomTemplateAdapter roomTemplateAdapter = getTemplateAdapterByType(roomTemplateType);
                roomTemplateAdapter.onCreateTemplateBackground(backgroundContainer);
                // Every section is appended to the same LinearLayout, so this call order fixes the
                // on-screen order: toolbar, chairs, talk, then bottom tools. A false return hands
                // that section to the standard adapter. The background and foreground steps have
                // no such fallback.
                if (!roomTemplateAdapter.onCrateRoomToolBar(container)) {
                    getTemplateAdapterByType(1).onCrateRoomToolBar(container);
                }
                if (!roomTemplateAdapter.onCreateRoomMicChairs(container)) {
                    getTemplateAdapterByType(1).onCreateRoomMicChairs(container);
                }
                if (!roomTemplateAdapter.onCreateRoomTalk(container)) {
                    getTemplateAdapterByType(1).onCreateRoomTalk(container);
                }
                if (!roomTemplateAdapter.onCreateRoomBottomTool(container)) {
                    getTemplateAdapterByType(1).onCreateRoomBottomTool(container);
                }
                roomTemplateAdapter.onCreateTemplateForeground(foregroundContainer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties a container. The views it held leave the room screen for good, so their presenters
     * end as the screen's own destroy would end them: a view that is no longer on the screen
     * hears the screen's destroy no more, and its presenter would keep taking the room's events
     * (a new room's recent chat goes to the first talk view that takes it).
     */
    public static void removeViews(ViewGroup container) {
        // Children are copied out first because once removeAllViews runs they can no longer be
        // reached through the container.
        List<View> removed = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            removed.add(container.getChildAt(i));
        }
        container.removeAllViews();
        for (View view : removed) {
            destroy(view);
        }
    }

    private static void destroy(View view) {
        // Works depth first, so children are torn down before their parent. On each lifecycle
        // view, onDestroyView runs before onDestroy.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                destroy(group.getChildAt(i));
            }
        }
        if (view instanceof LifecycleView) {
            ((LifecycleView) view).onDestroyView();
            ((LifecycleView) view).onDestroy();
        }
    }

    // 未注册的模板类型回退到标准模板(1)
    private IRoomTemplateAdapter getTemplateAdapterByType(int roomTemplateType) {
        // Also covers -1 after destroy, so the chair count and current adapter then come from the
        // standard template. If type 1 is not registered either, this returns null.
        if (templateAdapterMap.get(roomTemplateType) == null) {
            Logger.error(TAG, "nonsupport template type:" + roomTemplateType);
            return templateAdapterMap.get(1);
        }
        return templateAdapterMap.get(roomTemplateType);
    }

    @Override
    public void onDestroyTemplateView() {
        Logger.info(TAG, "destroy template view.");
        // Views are not removed here. Only the type is reset, which makes the next
        // onCreateTemplateView rebuild.
        currentRoomTemplateType = -1;
    }

    @Override
    public int getTemplateChairCount() {
        return getTemplateAdapterByType(currentRoomTemplateType).getTemplateChairCount();
    }

    @Override
    public IRoomTemplateAdapter getCurrentTemplate() {

        return getTemplateAdapterByType(currentRoomTemplateType);
    }

    @Override
    public void showRoomModeDialog() {
        // If no Activity is on top of the stack, the dialog is not shown.
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null) {
            return;
        }
        RoomModeDialog dialog = new RoomModeDialog(activity);
        dialog.show();
    }

    /**
     * Holds no members. Its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {}
    }


}
