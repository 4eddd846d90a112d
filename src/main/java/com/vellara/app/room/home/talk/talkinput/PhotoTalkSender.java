/*
 * Sends a chat photo in two stages. A local path is checked for existence and then uploaded
 * through the shared UploadManager. A chat message is built around the returned remote URL and
 * handed to the room talk controller only when the upload callback reports success. The sender's
 * user id comes from the RoomTalkPresenter given at construction, and a failure at either stage is
 * logged while nothing is sent.
 */
package com.vellara.app.room.home.talk.talkinput;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.fenlario.lib.oss.upload.UploadCallback;
import com.fenlario.lib.oss.upload.UploadManager;
import com.fenlario.lib.oss.exception.UploadException;
import com.vellara.app.room.home.talk.RoomTalkPresenter;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import java.io.File;

public class PhotoTalkSender {
    private final RoomTalkPresenter talkPresenter;

    public PhotoTalkSender(RoomTalkPresenter roomTalkPresenter) {
        this.talkPresenter = roomTalkPresenter;
    }

    /**
     * A path that does not point to an existing file is dropped silently, with no log or callback.
     */
    public void sendPhoto(String path) {
        if (new File(path).exists()) {
            uploadPhoto(path);
        }
    }

    public void uploadPhoto(String path) {
        LogUtil.info("聊天 图片开始上传到oss");
        try {
            // The result arrives asynchronously; an UploadException raised at once by the call
            // lands in the catch below, and later failures arrive in onFailure.
            UploadManager.getInstance().upload(7, path, null, new UploadCallback() {
                @Override
                public void onStart(String remoteUrl, String localPath) {
                }

                @Override
                public void onSuccess(String remoteUrl, String localPath) {
                    LogUtil.infoFormat("RoomPhotoTalkSender", "聊天 图片上传返回的结果 remoteUrl-> %s  localPath->%s", new Object[]{remoteUrl, localPath});
                    PhotoTalkSender.this.sendPhotoMessage(remoteUrl);
                }

                @Override
                public void onFailure(String remoteUrl, String localPath, UploadException error) {
                    LogUtil.info("聊天 图片上传返回的结果失败 ->" + error.toString());
                }
            });
        } catch (UploadException e) {
            e.printStackTrace();
        }
    }

    public void sendPhotoMessage(String url) {
        TalkMessage talkMessage = new TalkMessage(this.talkPresenter.getMyUserId());
        TalkBean talkBean = new TalkBean();
        talkBean.setType(4);
        // The remote URL travels in the bean's gameGlory field with bean type 4, while the message
        // text content stays empty.
        talkBean.setGameGlory(url);
        talkMessage.setContent("");
        talkMessage.setData(talkBean);
        ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().sendChat(talkMessage);
    }
}
