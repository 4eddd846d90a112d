/*
 * Turns room, game and routing events into chat view updates. Each @Subscribe handler runs on the
 * main thread, and most check that a view is attached before calling one RoomTalkContract method;
 * a few instead open an image screen or add a notice line. Chat state lives in the room session
 * reached through ServiceLocator, including a flag that lets the recent-message batch go in once.
 * The class also fetches an advertisement list over HTTP to fill the static gold-voice fields in
 * PathData, opens an image picker whose result comes back as an event, and sends text through a
 * PhotoTalkSender created on first use.
 */
package com.vellara.app.room.home.talk;

import android.app.Activity;
import android.text.TextUtils;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.game.GameEvent;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.dalsarel.DisplayUtil;
import com.dalsarel.http.HttpClient;
import com.dalsarel.http.callback.HttpCallback;
import com.vellara.app.me.bean.PlayerData;
import com.vellara.app.room.common.RoomBaseView;
import com.vellara.app.room.home.talk.talkinput.PhotoTalkSender;
import com.vellara.app.room.result.ActivityHolder;
import com.vellara.app.room.result.ActivityResultHolder;
import com.vellara.app.room.result.RouteHolders;
import com.vellara.skin.R;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;


import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class RoomTalkPresenter extends RoomBaseView<RoomTalkContract> {
    /**
     * Left null until the first sendText call, then reused; it is built with this presenter as its
     * argument.
     */
    private PhotoTalkSender talkInputPresenter;

    /**
     * getView() can return null, so the forwarding handlers guard each call to the view; the event
     * is simply dropped when no view is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomEvent.RoomPatternChange event) {
        if (getView() != null) {
            getView().onRoomSettingChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetScenePlayer(RoomEvent.ScenePlayerEvent event) {
        if (getView() != null) {
            getView().refreshPlayerInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(RoomEvent.OnTalkMessages message) {
        LogUtil.debug("RoomService_ChairCtrlTag_chairLog", " 聊天返回");
        // A batch of messages from this event goes to addHistoryMessages, not to the
        // single-message path.
        showTalkMessages(message.getTalkMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeLocalMessageEvent(RoomEvent.OnLocalMessage event) {
        // The null check guards only the log line; the message is passed to showTalkMessage either
        // way.
        if (event.getTalkMessage() != null) {
            LogUtil.debug("RoomTalkViewPresent", "receiver the OnLocalMessage,the type is %d", Integer.valueOf(event.getTalkMessage().getType()));
        }
        showTalkMessage(event.getTalkMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmojiClickedEvent(ActivityHolder.ActivityRef event) {
        // Opening the emoji panel shows the talk view, and the dismiss handler below does the
        // same, so both events leave it visible.
        if (getView() != null) {
            getView().setTalkViewVisibility(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmojiDimissEvent(ActivityHolder.ActivityEmptyRef event) {
        if (getView() != null) {
            getView().setTalkViewVisibility(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenReceptionSetEvent(RouteHolders.RouteTag event) {
        // Only the room owner or an admin gets the reception settings; for anyone else the event
        // is ignored.
        if (isMeRoomOwner() || isMeAdmin()) {
            if (getView() != null) {
                getView().showReceptionSet(event.tag);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showActivityTail(RouteHolders.RouteInfo messageInfo) {
        if (getView() != null) {
            // Only the subtitle of the route info reaches the view as the tail link text.
            getView().showActivityTailLink(messageInfo.getInfo().getSubtitle());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearTalkMsg(RoomEvent.ClearRoomTalkMsgEvent event) {
        if (getView() != null) {
            getView().clearTalkView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoldVoice(RouteHolders.RouteEmptyItem messageInfo) {
        if (getView() != null) {
            getView().showGoldVoice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomClosedEvent(RoomEvent.RoomClosed event) {
        // Adds a notice line with the room-finished string through the base class helper; there is
        // no view check here.
        addNoticeChat(DisplayUtil.getString(R.string.skin_room_finish));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMateMatchEvent(RouteHolders.RouteUrl event) {
        // Passes 2 as the bigimag extra; the talk-image handler below passes 0 to the same screen.
        showBigImage(event.getUrl(), 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGameTicketEvent(RouteHolders.RouteLabel event) {
        if (getView() != null) {
            getView().showGameTicket(event.getLabel());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowTalkImageEvent(RouteHolders.RouteName event) {
        showBigImage(event.getName(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfSendTextEvent(RouteHolders.RouteEmpty event) {
        // sendText posts a RouteEmpty event before sending, and this handler turns it into
        // onSelfSendText on the view.
        if (getView() != null) {
            getView().onSelfSendText();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddNewestMessageEvent(RoomEvent.AddNewestChatMessageEvent event) {
        LogUtil.verbose("RoomService_historyMessage", "onAddNewestMessageEvent ready insert history message");
        // If no view is attached, the method returns before the session flag is set, so a later
        // event can still insert the batch.
        if (getView() == null) {
            return;
        }
        // The session flag lets the recent batch be inserted only once. It is set before the view
        // call, and hasRecentMessages reads the same flag.
        if (ServiceLocator.get(IRoomService.class).getRoomSession().getTalkInfo().isAddRecentToHistory()) {
            return;
        }
        LogUtil.verbose("RoomService_historyMessage", "history size =" + event.getMessages().size());
        ServiceLocator.get(IRoomService.class).getRoomSession().getTalkInfo().setIsAddRecentToHistory(true);
        getView().addRecentMessages(event.getMessages());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomInputDialogShow(RoomEvent.OnRoomInputDialogShow event) {
        if (getView() != null) {
            getView().setRoomInputDialogVisible(event.isShow);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameLifeStatusChanged(GameEvent.OnGameLifeStatusChanged event) {
        if (getView() != null) {
            getView().updateGameLifeStatus(event.getStatus());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionRoomRsp(RoomEvent.CollectionRoomRspEvent rsp) {
        if (getView() != null) {
            getView().refreshPlayerInfo();
        }
    }

    /**
     * Opens the big-image screen through ARouter by path, with the URL as picUrl and the caller's
     * number as bigimag; no attached view is needed.
     */
    private void showBigImage(String url, int i) {
        StringBuilder log = new StringBuilder();
        log.append("聊天，");
        log.append(" setUrl++++++++++++++++");
        log.append(url);
        LogUtil.info(log.toString());
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/com/dalsarel/widgets/chat/ShowBigImage").withString("picUrl", url).withInt("bigimag", i).navigation();
    }

    private void showTalkMessage(TalkMessage talkMessage) {
        if (getView() != null) {
            // getType() is read for logging, so the message must not be null when a view is
            // attached.
            LogUtil.debug("RoomTalkViewPresent", "showTalkMsg ,the type is:%d", Integer.valueOf(talkMessage.getType()));
            getView().addTalkMessage(talkMessage);
        }
    }

    private void showTalkMessages(List<TalkMessage> list) {
        if (getView() != null) {
            getView().addHistoryMessages(list);
        }
    }

    public List<TalkMessage> getTalkMessages() {
        // Looks up the room session on each call instead of keeping a reference to the list.
        return ServiceLocator.get(IRoomService.class).getRoomSession().getTalkInfo().getMessageList();
    }

    public void loadAdvertisement() {
        // The request is tagged "RoomActivity", and the player's language from PlayerData is added
        // to the query string.
        HttpClient.getInstance().tag((Object) "RoomActivity").url("25&language=" + PlayerData.getLanguage()).enqueue(new HttpCallback() {
            public void onSuccess(String response, okhttp3.Call call, okhttp3.Response _response) {
                parseAdvertisement(response, call, _response);
            }

            public void parseAdvertisement(String response, okhttp3.Call call, okhttp3.Response _response) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("广告图片");
                stringBuilder.append(response);
                LogUtil.info(stringBuilder.toString());
                // An empty response leaves the PathData fields as they were.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        // The response must be a JSON array of objects. A parse error, or an entry
                        // missing title or url, ends the whole loop silently through the outer
                        // catch.
                        JSONArray jsonArray = new JSONArray(response);
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String title = jsonObject.getString("title");
                            String url = jsonObject.getString("url");
                            // A missing or non-integer share or type only skips that entry,
                            // because this inner catch lets the loop go on. For example, with
                            // [{share:0,type:2,url:u1},{share:1,type:2,url:u2}], the first entry
                            // fails the test and the second sets voicePath to u2.
                            try {
                                int share = jsonObject.getInt("share");
                                int type = jsonObject.getInt("type");
                                // The first shared entry of type 2 supplies the gold voice
                                if (share == 1 && type == 2) {
                                    // These fields are static, so the values outlive this
                                    // presenter; if no entry matches, the earlier values stay.
                                    PathData.voicePath = url;
                                    PathData.voiceName = title;
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                // On error, only the base callback runs, and PathData keeps whatever values it
                // had.
                super.onError(call, response, e);
            }
        });
    }

    public boolean hasRecentMessages() {
        // Returns true only when the recent batch has not been inserted yet and the recent list
        // has entries. For example, flag false with three recent messages gives true; flag true
        // gives false whatever the size.
        if (ServiceLocator.get(IRoomService.class).getRoomSession().getTalkInfo().isAddRecentToHistory() || ServiceLocator.get(IRoomService.class).getRoomSession().getTalkInfo().getRecentList().size() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * These lifecycle overrides only call the base class and add no behavior of their own.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void enterRoomSuccess() {
        if (getView() != null) {
            getView().onEnterRoomSuccess();
        }
    }

    /**
     * Opens Matisse for images only, with the Dracula theme and Glide as the image engine. The
     * chosen image comes back later as an activity result event, not as a return value.
     */
    public void openPhotoPicker(Activity act) {
        // 2535 is the request code checked in onActivityResult
        Matisse.from(act).choose(MimeType.ofImage()).theme(com.zhihu.matisse.R.style.Matisse_Dracula).imageEngine(new GlideEngine()).forResult(2535);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickAndSendPhotoEvent(ActivityResultHolder.ActivityRequest request) {
        // Only tells the view that a pick-and-send request arrived; openPhotoPicker is what opens
        // the picker.
        if (getView() != null) {
            getView().onPhotoPicked();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @AfterPermissionGranted(35)
    public void onActivityResult(ActivityResultHolder.ActivityResultData resultData) {
        // The result code is compared with 2535, the number openPhotoPicker passes to forResult;
        // any other code is ignored.
        if (resultData.getResultCode() == 2535 && getView() != null) {
            getView().showPickedImage(resultData.getData());
        }
    }

    public void sendText(String text) {
        // Posting first lets onSelfSendTextEvent notify the view before the text is handed to the
        // sender.
        EventBus.post(new RouteHolders.RouteEmpty());
        if (this.talkInputPresenter == null) {
            this.talkInputPresenter = new PhotoTalkSender(this);
        }
        this.talkInputPresenter.sendPhoto(text);
    }
}
