/*
 * Bridges ConnectManager and the Mars long link. The constructor starts Mars when an app context
 * exists, registers this object for StnLogic callbacks, and installs the transmit and task factory
 * in ConnectManager before starting it. Each outgoing packet first refreshes the long-link
 * address, then runs as a Mars task whose id is the packet's seq. Mars reports back through the
 * callbacks at the end of the class: finished tasks go to TaskQueue under that same id, pushes go
 * to the MarsCallback, and status changes go to the watchers and the event bus. The last heartbeat
 * round trip is kept in noopRtt, which getNetworkQuality reads.
 */
package com.dalvenix.core.connect.service;

import android.content.Context;
import android.text.TextUtils;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.BountyProtocol;
import com.dalvenix.core.connect.ConnectManager;
import com.dalvenix.core.connect.Packet;
import com.dalvenix.core.connect.StatusWatcher;
import com.dalvenix.core.connect.Task;
import com.dalvenix.core.connect.TaskQueue;
import com.dalvenix.core.connect.mars.a.MarsStatus;
import com.dalvenix.core.connect.mars.remote.LongLinkListener;
import com.dalvenix.core.connect.mars.remote.MarsCallback;
import com.dalvenix.core.connect.service.event.ConnectStateEvent;
import com.dalvenix.core.connect.service.event.LongConnectStateEvent;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.rpc.client.Callback;
import com.dalvenix.core.rpc.client.message.Request;
import com.dalvenix.core.rpc.client.message.Response;
import com.dalvenix.core.service.ApiRequest;
import com.tencent.mars.Mars;
import com.tencent.mars.stn.StnLogic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The long link (HeartBeatService): carries ConnectManager's packets over Mars to the server in
 * the server settings (MarsProfile), hands the answers to the TaskQueue and the pushes to the
 * MarsCallback (PushRegistry), and posts the link's state changes.
 */
public class ConnectService extends ApiRequest implements HeartBeatService, ConnectManager.TaskFactory,
        StnLogic.ICallBack {
    /**
     * A copy-on-write list, so reportConnectStatus can loop over the watchers while other threads
     * add or remove them.
     */
    private final List<StatusWatcher> watchers = new CopyOnWriteArrayList<>();
    /**
     * -1 means no heartbeat round trip has been measured yet. It is volatile because the Mars
     * callback writes it and other threads read it through getNetworkQuality.
     */
    private volatile int noopRtt = -1;

    /** Carries ConnectManager's packets over Mars. */
    private final BountyProtocol transmit = new BountyProtocol() {
        @Override
        public boolean isConnected() {
            return isLongLinkConnected();
        }

        @Override
        public int getState() {
            return StnLogic.getLonglinkStatus();
        }

        /** Only the long link is carried here. */
        @Override
        public int getMode() {
            return 0;
        }

        @Override
        public void send(Packet packet) {
            // The address is read again on every send, so a host or port change in ConnectManager
            // takes effect on the next packet without a restart.
            applyAddress();
            // packet.seq becomes the Mars task id, and onTaskEnd passes that id to TaskQueue to
            // find the waiting call.
            StnLogic.startTask(packet.seq, packet.cmdId, packet.body);
        }

        @Override
        public void cancelSend(Packet packet) {
            // The task is stopped by the same seq it was started with.
            StnLogic.stopTask(packet.seq);
        }

        @Override
        public boolean checkAndStartService() {
            ConnectService.this.checkAndStartService();
            // Reports success whatever the connect attempt does; the real outcome arrives later
            // through reportConnectStatus.
            return true;
        }

        @Override
        public void addStatusWatcher(StatusWatcher watcher) {
            watchers.add(watcher);
        }

        @Override
        public void removeStatusWatcher(StatusWatcher watcher) {
            watchers.remove(watcher);
        }
    };

    public ConnectService() {
        Context context = BaseApp.getContext();
        if (context != null) {
            // Without a context Mars.init is skipped, but the callback and manager setup below
            // still run.
            Mars.init(context);
        }
        // The callback is registered before the manager starts, so status reports and task ends
        // from the first sends reach this object.
        StnLogic.setCallBack(this);
        ConnectManager manager = ConnectManager.getInstance();
        manager.setTransmit(transmit);
        manager.setTaskFactory(this);
        manager.start();
    }

    private void applyAddress() {
        ConnectManager manager = ConnectManager.getInstance();
        // The host comes from ConnectManager, but the port comes from its config's long-link port.
        StnLogic.setLonglinkSvrAddr(manager.getHost(), manager.getConfig().getLongLinkPort());
    }

    @Override
    public Task createTask(Request request, Callback<Response> callback) {
        return new Task(request, callback);
    }

    @Override
    public void setToken(String token) {
        ConnectManager.getInstance().getSession().setToken(token);
    }

    @Override
    public void setUid(long uid) {
        ConnectManager.getInstance().getSession().setUid(uid);
    }

    /** Each call carries its token, so no call waits for the login. */
    @Override
    public void setIsAuthed(boolean authed) {
    }

    @Override
    public void checkAndStartService() {
        applyAddress();
        // Like send, this sets the address before asking Mars to bring the link up.
        StnLogic.makesureLongLinkConnected();
    }

    @Override
    public void stopConnect() {
        StnLogic.reset();
        // As Mars keeps its long link up after a reset: while a login's token is set, the link is made
        // again (an older logout's answer, which stops the link, doesn't leave a new login without one).
        if (!TextUtils.isEmpty(ConnectManager.getInstance().getSession().getToken())) {
            StnLogic.makesureLongLinkConnected();
        }
    }

    @Override
    public void triggerHeartBeat() {
        StnLogic.noop();
    }

    @Override
    public boolean isLongLinkConnected() {
        return StnLogic.getLonglinkStatus() == StnLogic.CONNECTED;
    }

    @Override
    public NetworkQuality getNetworkQuality() {
        int rtt = noopRtt;
        // Maps the round trip to a level. For example, -1 gives 0, 250 ms gives 1, 300 ms gives 2,
        // 999 ms gives 2 and 1000 ms gives 3.
        return new NetworkQuality(rtt < 0 ? 0 : rtt < 300 ? 1 : rtt < 1000 ? 2 : 3);
    }

    @Override
    public void onPush(int cmdId, byte[] data) {
        // Push data is dropped when no MarsCallback is registered.
        MarsCallback callback = MarsStatus.getInstance().getMarsCallback();
        if (callback != null) {
            callback.onMessage(cmdId, data);
        }
    }

    @Override
    public void onTaskEnd(int taskId, int errCode, byte[] data) {
        // Only error code 0 counts as an answer; any other code fails the call.
        if (errCode == 0) {
            TaskQueue.instance().onReceive(taskId, data);
            return;
        }
        LongLinkListener listener = MarsStatus.getInstance().getLongLinkListener();
        if (listener != null) {
            ConnectManager manager = ConnectManager.getInstance();
            // The listener gets the host and port as they are now, read from ConnectManager, not
            // as they were when the task was sent.
            listener.onLongLinkError(taskId, errCode, manager.getHost(), manager.getConfig().getLongLinkPort(), 0, 0);
        }
        // The waiting call is failed even when no listener is registered, so its callback always
        // ends.
        TaskQueue.instance().onFail(taskId, errCode, "long link error");
    }

    @Override
    public void reportConnectStatus(int status) {
        // Connecting is an in-between state; it is skipped so watchers and events see only
        // connected or not.
        if (status == StnLogic.CONNECTING) {
            return;
        }
        // Every status other than CONNECTED is reported as disconnected.
        boolean connected = status == StnLogic.CONNECTED;
        Logger2.info(this, "long link %s", connected ? "connected" : "disconnected");
        // MarsStatus is updated before the watchers and events run, so code they trigger reads the
        // new availability.
        MarsStatus.getInstance().setAvailable(connected);
        for (StatusWatcher watcher : watchers) {
            watcher.onStatusChanged(connected, status);
        }
        CoreEventBus.post(new ConnectStateEvent(connected, status));
        CoreEventBus.post(new LongConnectStateEvent(connected));
    }

    @Override
    public void onNoopRtt(int millis) {
        // The rtt is stored before the listener runs. The listener gets whole seconds, so 1500 ms
        // becomes 1 and 800 ms becomes 0.
        noopRtt = millis;
        LongLinkListener listener = MarsStatus.getInstance().getLongLinkListener();
        if (listener != null) {
            listener.onLongLinkNoopRtt(millis / 1000);
        }
    }
}
