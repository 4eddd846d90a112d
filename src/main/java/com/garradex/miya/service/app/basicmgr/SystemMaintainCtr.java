/*
 * Tracks server maintenance and tells the UI about it. Maintenance is detected in three ways: a
 * CheckMaintain request failing with code 16666, a MaintainNotice push relayed as
 * AppEvent.SysMaintain, or a login error with code 16666. Each path calls setMaintainInfo, which
 * writes content and device into the session's maintain info and posts OnRealSystemMaintain.
 * setSession must be called before any of these paths run, because setMaintainInfo uses
 * mAppSession.
 */
package com.garradex.miya.service.app.basicmgr;

import android.text.TextUtils;

import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.AppSession;
import com.garradex.miya.service.user.event.EventLogin;
import com.vellara.service.protocol.IndexProtocol;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;

import app.proto.MaintainProto;
import app.proto.SystemProto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemMaintainCtr implements ISystemMaintain {


    private static final String TAG = "SystemMaintainCtr";

    /**
     * Null until setSession is called; the constructor leaves it unset.
     */
    private AppSession mAppSession;



    @Override
    public void sysMaintain() {

        Logger.info(TAG," SystemMaintainCtr sysMaintain");

        // Only error code 16666 counts as maintenance; a successful response is just logged.
        new IndexProtocol.CheckMaintain(new MaintainProto.MaintainRequest()){
            @Override
            public void onResponse(MaintainProto.MaintainResponse response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info(TAG, "SystemMaintainCtr sysMaintain response success: ");
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.info(TAG, "SystemMaintainCtr sysMaintain error: " + error.getMessage() + " code:" + error.getCode());

                if (error.getCode() == 16666){
                    // This is the only path that passes isFirst as true and an empty device. It
                    // also sets forground, which the other paths leave untouched.
                    setMaintainInfo(error.getMessage(), "", true);
                    mAppSession.getMaintainInfo().setForground(true);
                }
            }

        }.execute();
    }


    public SystemMaintainCtr() {
        // Registers with the bus at construction, so the @Subscribe methods receive events from
        // then on, on the main thread.
        CoreEventBus.register(this);
    }


    /**
     * 维护状态通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void systemMaintain(AppEvent.SysMaintain event) {
        SystemProto.MaintainNotice notice = event.getMessage();
        Logger.info(TAG, "系统维护：setMaintainInfo   ");
        // Notices for other devices, or with empty content, are ignored.
        if ("android".equals(notice.device) && !TextUtils.isEmpty(notice.content)) {
            setMaintainInfo(notice.content, notice.device, false);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reconnectionAction(EventLogin.LoginLongLingError loginError) {
        if (loginError.getErrCode() == 16666) {
            Logger.info(TAG, "reconnectionAction Maintain");
            // Falls back to the fixed maintenance text when the login error has no message.
            setMaintainInfo((loginError.getMsg() != null) ? loginError.getMsg() : "系统维护中", "android", false);
        }
    }



    public void setMaintainInfo(String content, String device, boolean isFirst) {
        mAppSession.getMaintainInfo().setContent(content);
        mAppSession.getMaintainInfo().setDevice(device);
        Logger.info(TAG, "ShowMaintainUtil setMaintainInfo content: " + content + "  isFirst: " + isFirst);
        CoreEventBus.post(new AppEvent.OnRealSystemMaintain(isFirst));
    }



    public void setSession(AppSession mAppSession) {
        this.mAppSession = mAppSession;
    }
}
