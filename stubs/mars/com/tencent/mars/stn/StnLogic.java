/*
 * Stand-in for Tencent Mars's STN long link (not served by any registry), written from this app's
 * callers: carries the long link over a plain TCP socket.
 * A frame is: int length of what follows, int cmdId, int seq, then the body. The client's frames
 * carry a task's seq, the server answers with the same seq; a frame with seq 0 from the server is
 * a push; NOOP_CMDID frames are heartbeats, echoed by the server.
 */
package com.tencent.mars.stn;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StnLogic {
    public static final int NOOP_CMDID = 6;

    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    private static final int CONNECT_TIMEOUT = 10000;

    public interface ICallBack {
        void onPush(int cmdId, byte[] data);

        /** errCode 0: data is the answer; otherwise the task failed. */
        void onTaskEnd(int taskId, int errCode, byte[] data);

        void reportConnectStatus(int status);

        void onNoopRtt(int millis);
    }

    private static final ExecutorService sWriter = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "StnWriter");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<Integer, Boolean> sPending = new ConcurrentHashMap<>();

    private static volatile ICallBack sCallBack;
    private static volatile String sHost;
    private static volatile int sPort;
    private static volatile int sStatus = DISCONNECTED;
    private static volatile long sNoopSentAt;
    private static Socket sSocket;
    private static DataOutputStream sOut;

    public static void setCallBack(ICallBack callBack) {
        sCallBack = callBack;
    }

    public static void setLonglinkSvrAddr(String host, int port) {
        sHost = host;
        sPort = port;
    }

    public static int getLonglinkStatus() {
        return sStatus;
    }

    /** Connects in the background if the link is down. */
    public static void makesureLongLinkConnected() {
        sWriter.execute(StnLogic::connectIfNeeded);
    }

    /** Sends the task's frame, connecting first if needed; its answer comes to onTaskEnd. */
    public static void startTask(final int taskId, final int cmdId, final byte[] body) {
        sPending.put(taskId, Boolean.TRUE);
        sWriter.execute(() -> {
            if (!connectIfNeeded() || !write(cmdId, taskId, body)) {
                endTask(taskId, -1, null);
            }
        });
    }

    public static void stopTask(int taskId) {
        sPending.remove(taskId);
    }

    /** Sends a heartbeat; its round trip comes to onNoopRtt. */
    public static void noop() {
        sWriter.execute(() -> {
            if (connectIfNeeded()) {
                sNoopSentAt = System.currentTimeMillis();
                write(NOOP_CMDID, 0, new byte[0]);
            }
        });
    }

    /** Closes the link; tasks in flight fail. */
    public static void reset() {
        sWriter.execute(StnLogic::close);
    }

    private static boolean connectIfNeeded() {
        if (sStatus == CONNECTED) return true;
        if (sHost == null || sHost.isEmpty() || sPort <= 0) return false;
        setStatus(CONNECTING);
        try {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(sHost, sPort), CONNECT_TIMEOUT);
            socket.setTcpNoDelay(true);
            synchronized (StnLogic.class) {
                sSocket = socket;
                sOut = new DataOutputStream(socket.getOutputStream());
            }
            Thread reader = new Thread(() -> read(socket), "StnReader");
            reader.setDaemon(true);
            reader.start();
            setStatus(CONNECTED);
            return true;
        } catch (IOException e) {
            setStatus(DISCONNECTED);
            return false;
        }
    }

    private static synchronized boolean write(int cmdId, int seq, byte[] body) {
        if (sOut == null) return false;
        try {
            sOut.writeInt(8 + body.length);
            sOut.writeInt(cmdId);
            sOut.writeInt(seq);
            sOut.write(body);
            sOut.flush();
            return true;
        } catch (IOException e) {
            close();
            return false;
        }
    }

    private static void read(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                int length = in.readInt();
                int cmdId = in.readInt();
                int seq = in.readInt();
                byte[] body = new byte[length - 8];
                in.readFully(body);
                ICallBack callBack = sCallBack;
                if (cmdId == NOOP_CMDID) {
                    if (callBack != null) callBack.onNoopRtt((int) (System.currentTimeMillis() - sNoopSentAt));
                } else if (seq == 0) {
                    if (callBack != null) callBack.onPush(cmdId, body);
                } else {
                    endTask(seq, 0, body);
                }
            }
        } catch (IOException e) {
            synchronized (StnLogic.class) {
                if (sSocket == socket) close();
            }
        }
    }

    private static synchronized void close() {
        if (sSocket == null) return;
        try {
            sSocket.close();
        } catch (IOException ignored) {
        }
        sSocket = null;
        sOut = null;
        setStatus(DISCONNECTED);
        for (Integer taskId : sPending.keySet()) {
            endTask(taskId, -1, null);
        }
    }

    private static void endTask(int taskId, int errCode, byte[] data) {
        if (sPending.remove(taskId) == null) return;
        ICallBack callBack = sCallBack;
        if (callBack != null) callBack.onTaskEnd(taskId, errCode, data);
    }

    private static void setStatus(int status) {
        if (sStatus == status) return;
        sStatus = status;
        ICallBack callBack = sCallBack;
        if (callBack != null) callBack.reportConnectStatus(status);
    }
}
