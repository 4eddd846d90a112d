/*
 * Receives pushed messages as a command id plus bytes, decodes them into protobuf nano messages
 * and hands them to registered listeners. onMessage only posts the work to a private
 * HandlerThread, so messages are processed one at a time on that thread, which lets process reuse
 * a single PushMessage. Each message may first pass an interceptor that can rewrite or drop it.
 * Its class is then looked up by command in the push registry or the NuWa registry, and it is
 * filtered by the application name in its context. Finally it goes to the push, NuWa and API
 * listeners, in that order.
 */
package com.dalvenix.core.connect;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.connect.mars.remote.MarsCallback;
import com.dalvenix.core.log.Logger2;

import java.util.Map;

public class PushRegistry implements MarsCallback {
  /**
   * Maps each command to its listeners and to the message class used to decode it; this registry
   * is checked first for the class.
   */
  private OrderMySkillsView<PushListener, Integer, Class<? extends MessageNano>> pushListeners = new OrderMySkillsView<>();

  /**
   * Listeners here receive raw bytes, but process reaches them only when one of the other two
   * registries has a class for the command.
   */
  private OrderMySkillsView<ApiRequest, Integer, byte[]> apiWatchers = new OrderMySkillsView<ApiRequest, Integer, byte[]>();

  private OrderMySkillsView<NuWaInitializer, Integer, Class<? extends MessageNano>> nuWaListeners = new OrderMySkillsView<>();

  private HandlerThread thread = null;

  private Handler handler;

  private PushInterceptor interceptor;

  private boolean interceptorEnabled;

  /**
   * One reused instance, reset before each message; sharing it works only because process runs on
   * the handler thread alone.
   */
  private PushMessage message = new PushMessage();

  private static class InstanceHolder {
    private static final PushRegistry INSTANCE = new PushRegistry();
  }

  private PushRegistry() {
    // Started in the constructor and never quit here, so the thread lives as long as the
    // singleton.
    thread = new HandlerThread("TransmitThread");
    thread.start();
    handler = new Handler(thread.getLooper());
  }

  public static PushRegistry getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public void onMessage(final int cmdId, final byte[] data) {
    // Returns at once; decoding and delivery happen later on the handler thread, in the order
    // messages arrive. Any exception from process is caught, so one bad message does not stop the
    // thread, and is passed to crashIfDebug.
    handler.post(new Runnable() {
      @Override
      public void run() {
        try {
          process(cmdId, data);
        } catch (Exception e) {
          CoreEventBus.crashIfDebug(e, "process exception");
        }
      }
    });
  }

  /**
   * Enabling expects setInterceptor to have been called first, since process calls the interceptor
   * without checking for null.
   */
  public void setInterceptorEnabled(boolean enabled) {
    interceptorEnabled = enabled;
  }

  public void setInterceptor(PushInterceptor interceptor) {
    this.interceptor = interceptor;
  }

  private void process(int cmdId, byte[] data) {
    // Clearing first keeps the cmd and context of the previous message from leaking into this one.
    message.reset();
    message.cmd = cmdId;
    message.data = data;
    if (interceptorEnabled) {
      interceptor.intercept(message);
      // The interceptor may replace the payload, so the local copy is refreshed and decoding uses
      // the rewritten bytes.
      data = message.data;
    }
    Logger2.debug(this, "process %d:(%d:%s):%d", cmdId, message.cmd, Integer.toHexString(message.cmd), data.length);
    // A cmd of -1, the reset value, drops the message: either the interceptor set it or the
    // message arrived with it.
    if (message.cmd == -1) {
      return;
    }
    int msgtype = message.cmd;
    // The push registry wins; the NuWa registry supplies the class only when the push registry has
    // none. With no class at all the message is ignored, even if API watchers are registered for
    // its command.
    Class<? extends MessageNano> clazz = pushListeners.getValue(msgtype);
    if (clazz == null) {
      clazz = nuWaListeners.getValue(msgtype);
    }
    if (clazz == null) {
      return;
    }
    MessageNano proto = decode(clazz, data);
    Logger2.debug(this, "process %s(%d) %d", clazz.getSimpleName(), msgtype, data.length);
    if (proto == null) {
      return;
    }
    String application = message.getApplication();
    // A missing or empty application entry lets the message through; otherwise it must be all or
    // equal CoreValue.tag. For example, all is delivered, while any other name that differs from
    // the tag is only logged.
    if (!TextUtils.isEmpty(application)) {
      if (!application.equals("all") && !CoreValue.tag.equals(application)) {
        Logger2.debug(this, "process %d  push ignore , application = %s current gTag = %s ", msgtype,
          application, CoreValue.tag);
        return;
      }
    }
    if (CoreValue.isDebugMode()) {
      Logger2.info(this, "process %d context: %s  %s ", msgtype, String.valueOf(message.context), proto.toString());
    }
    // Delivery order is fixed: push listeners, then NuWa listeners, then API watchers, all on the
    // handler thread.
    for (PushListener watcher : pushListeners.getListeners(msgtype)) {
      watcher.onPush(msgtype, clazz, proto, message.context);
    }
    for (NuWaInitializer watcher : nuWaListeners.getListeners(msgtype)) {
      watcher.onPush(msgtype, clazz, proto, message.context);
    }
    for (ApiRequest watcher : apiWatchers.getListeners(msgtype)) {
      // API watchers receive the command and the possibly rewritten bytes, then message.cmd and
      // message.data again, which at this point hold the same values.
      watcher.onResponse(msgtype, data, message.cmd, message.data, message.context);
    }
  }

  private MessageNano decode(Class<? extends MessageNano> clazz, byte[] data) {
    MessageNano msg = null;
    try {
      // Reflection needs an accessible no-argument constructor; if creating the instance fails,
      // the message is dropped.
      msg = clazz.newInstance();
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (msg == null) {
      return null;
    }
    try {
      // mergeFrom fills the fresh instance from the bytes; malformed bytes are logged and give
      // null, which process treats as a drop.
      msg = MessageNano.mergeFrom(msg, data);
    } catch (Exception e) {
      e.printStackTrace();
      Logger2.warn(this, "decode error %s", e.getMessage());
      return null;
    }
    return msg;
  }

  /**
   * The class given here is the one process later uses to decode messages for this command.
   */
  public void addPushListener(PushListener listener, int respCmd, Class<? extends MessageNano> respTemplate) {
    Logger2.debug(this, "regProto watcher %s msgtype = %d, clazz = %s", listener == null ? "null" : listener.toString(),
      respCmd, respTemplate != null ? respTemplate.toString() : "null");
    pushListeners.register(listener, respCmd, respTemplate);
  }

  public void addApiListener(ApiRequest listener, int msgtype) {
    apiWatchers.register(listener, msgtype);
  }

  public void removeApiListener(ApiRequest listener, int... msgtype) {
    Logger2.debug(this, "unRegProto watch = %s, uri = ", listener.toString(), msgtype == null ? "null" : msgtype.toString());
    // Each listed command is unregistered in turn; a call with no commands removes nothing.
    if (msgtype != null) {
      for (int cmd : msgtype) {
        apiWatchers.unregister(listener, cmd);
      }
    }
  }

  public void addNuWaListener(NuWaInitializer listener, int respCmd, Class<? extends MessageNano> respTemplate) {
    nuWaListeners.register(listener, respCmd, respTemplate);
  }

  public interface PushInterceptor {
    void intercept(PushMessage msg);
  }

  /**
   * An inner, non-static class whose private reset is still reachable from process; interceptors
   * can read and change cmd, data and context.
   */
  public class PushMessage {
    public int cmd = -1;
    public byte[] data;
    public Map<String, String> context;
    MessageNano message;

    private void reset() {
      cmd = -1;
      data = null;
      message = null;
      context = null;
    }

    public String getApplication() {
      if (context == null) {
        return null;
      }
      return context.get("application");
    }
  }
}
