/*
 * Presenter for the greeting screen. It opens and closes the greeting dialog through a lazily
 * created GreetController, reacts to event-bus events from the dialog and to broadcast lists, and
 * sends accepted greetings into chat rooms. dismissDialog drops the controller, so the next show
 * or hide call builds a new one. acceptGreet2 asks the friendship controller to accept the
 * greeting, then uses the expiry times held in GreetCache to choose a result toast and the rooms
 * that still receive the message.
 */
package com.vellara.app.im.ui.message;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.callback.IMGreetCallBack;
import com.garradex.miya.service.im.callback.IMessageCallBack;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.TextUtil;
import com.vellara.app.im.GreetCache;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.tencent.imsdk.TIMMessage;

import proto.friend.FriendRelationProtos;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageGreetPresenter extends BasePresenter<MessageGreetView> {
    /**
     * Created on first use by ensureDialog and set back to null by dismissDialog.
     */
    private GreetController dialogController;
    private Context context;
    private List<FriendRelationProtos.GreetItem> noviceList = new ArrayList<>();
    public void showGreetDialog(SupportActivity pActivity) {
        ensureDialog(pActivity);
        context = pActivity.getApplicationContext();
        dialogController.showGreetDialog();

    }

    public void hideGreetDialog(SupportActivity pActivity) {
        ensureDialog(pActivity);
        context = pActivity.getApplicationContext();
        dialogController.showPreDialog();
    }

    private void ensureDialog(SupportActivity pActivity) {
        if (this.dialogController == null) {
            this.dialogController = new GreetController(pActivity);
        }

    }

    public void onDestroyView() {
        super.onDestroyView();
        this.dismissDialog();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(ImEvent.MessageGreetEvent event) {
        this.dismissDialog();
        if (this.getView() != null && !TextUtil.isEmpty(event.getGreetText())) {

            ((MessageGreetView) this.getView()).setGreetText(event.getGreetText());
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(ImEvent.MessageGreetCloseEvent event) {
        this.dismissDialog();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(ImEvent.BroadcastNoviceEvent event) {
        // Replaces the stored list with the broadcast one and hands it to the view when a view is
        // attached.
        noviceList.clear();
        noviceList.addAll(event.getBroadcastNoviceList());
        if (getView() != null) {
            ((MessageGreetView) this.getView()).setData(noviceList);
        }
    }

    private void dismissDialog() {
        if (this.dialogController != null) {
            this.dialogController.dismissGreet();
            this.dialogController = null;
        }

    }

    public void cancelGreet2() {
        ((IImService) ServiceLocator.getService(IImService.class)).getIImBasicMgr().getIFriendShipCtrl().cancelGreet();

    }

    public void acceptGreet2(List<FriendRelationProtos.GreetItem> greetItems, @NonNull final String text,  @Nullable final Runnable onAccepted) {
        ((IImService) ServiceLocator.getService(IImService.class)).getIImBasicMgr().getIFriendShipCtrl().acceptGreet(text, new IMGreetCallBack() {
            public void onError(int errCode, String msg) {
                ToastUtil.show(msg);
            }

            public void onSuccess() {
                // When no expiry times are cached, nothing further happens after the accept, and
                // onAccepted does not run either.
                List keys = GreetCache.getInstance().getExpireTimes();
                int currentTime;
                if (keys != null && keys.size() != 0) {
                    if (onAccepted != null) {
                        onAccepted.run();
                    }

                    // Expiry times are compared in whole seconds since the epoch.
                    currentTime = (int) (System.currentTimeMillis() / 1000L);
                    // Sorted ascending, so the first and last keys are the earliest and the latest
                    // expiry.
                    Collections.sort(keys, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareTimestamps((Integer) o1, (Integer) o2);
                        }
                        public int compareTimestamps(Integer t1, Integer t2) {
                            return t1.compareTo(t2);
                        }
                    });
                    int maxTime = (Integer) keys.get(keys.size() - 1);
                    // Example with keys 100, 200 and 300: a time of 350 is past all of them, 50 is
                    // before all of them, and 250 falls between, which gives the partial toast.
                    if (currentTime > maxTime) {
                        ToastUtil.show("这批消息已失效");
                    } else if (currentTime < (Integer) keys.get(0)) {
                        ToastUtil.show("打招呼成功");
                    } else {
                        ToastUtil.show("打招呼成功，部分已失效");
                    }

                    List validKeys = new ArrayList();
                    validKeys.clear();

                    // A key stays valid only while the current time is strictly below it; at 250,
                    // only 300 remains.
                    for (int i = 0; i < keys.size(); ++i) {
                        if (currentTime < (Integer) keys.get(i)) {
                            validKeys.add(keys.get(i));
                        }
                    }

                    // With no valid key, the cache is cleared and the greeting view is told to
                    // close.
                    if (validKeys.size() == 0) {
                        GreetCache.getInstance().setExpireTimes((List) null);
                        EventBus.post(new ImEvent.MessageGreetViewCloseEvent());
                    } else {
                        List value = new ArrayList();
                        value.clear();

                        int j;
                        // Gathers the greet items of every valid key from the cache map; a key's
                        // items are skipped when all of them have already been collected, and
                        // removeDuplicates later removes items added twice by keys that only
                        // partly overlap.
                        for (j = 0; j < validKeys.size(); ++j) {
                            if (GreetCache.getInstance().getGreetMap().containsKey(validKeys.get(j))) {
                                if (!value.containsAll((Collection) GreetCache.getInstance().getGreetMap().get(validKeys.get(j)))) {
                                    value.addAll((Collection) GreetCache.getInstance().getGreetMap().get(validKeys.get(j)));
                                }
                            }
                        }

                        Log.d("MessageGreetPresenter", "the size is:" + value.size());
                        // The sender id is the second id when it is above 0, otherwise the primary
                        // id.
                        long userID = ((IUserService) ServiceLocator.getService(IUserService.class)).getUserSession().getMasterProfile().getId2() > 0L ?
                                ((IUserService) ServiceLocator.getService(IUserService.class)).getUserSession().getMasterProfile().getId2() :
                                ((IUserService) ServiceLocator.getService(IUserService.class)).getUserSession().getMasterProfile().getId();
                        String nickname = ((IUserService) ServiceLocator.getService(IUserService.class)).getUserSession().getMasterProfile().getName();
                        // Expiry times are cleared before sending, so a repeated accept finds no
                        // keys.
                        GreetCache.getInstance().setExpireTimes((List) null);
                        List finalValue = removeDuplicates(value);

                        for (j = 0; j < finalValue.size(); ++j) {
                            // The room id is narrowed from long to int for the send call.
                            int roomId = (int) ((FriendRelationProtos.GreetItem) finalValue.get(j)).roomId;
                            ((IImService) ServiceLocator.getService(IImService.class)).getIImBasicMgr().getIChatMessageCtrl().sendGreetInRoomMsg(roomId, text, userID, nickname, new IMessageCallBack() {
                                // Each send, whether it succeeds or fails, asks the greeting view
                                // to close; a success also publishes the sent message with its
                                // room.
                                public void onSuccess(TIMMessage message) {
                                    EventBus.post(new ImEvent.MessageGreetViewCloseEvent());
                                    EventBus.post(new ImEvent.TIMMessageEvent(message, roomId));
                                }

                                public void onError(int errCode, String msg) {
                                    EventBus.post(new ImEvent.MessageGreetViewCloseEvent());
                                }
                            });
                        }

                    }
                }
            }
        });
    }

    /**
     * Keeps the first of each set of equal elements, in their original order, using equals through
     * contains; a null or empty list is returned as it is, not copied.
     */
    public static List removeDuplicates(List list) {
        if (list != null && list.size() != 0) {
            List newList = new ArrayList();
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (!newList.contains(element)) {
                    newList.add(element);
                }
            }

            return newList;
        } else {
            return list;
        }
    }
}
