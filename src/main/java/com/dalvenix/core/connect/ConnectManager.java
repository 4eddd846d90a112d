/*
 * Acts as a single, process-wide front for the connection layer: one instance holds the server
 * profile, the request task queue, the user session and the current transport, and forwards each
 * protocol call it overrides to that transport. Setting a profile pushes its two hosts into the
 * shared host list that getHost reads. start hands the transport to the task queue and registers
 * the account info, PushRegistry and a long-link listener with MarsStatus. execute and cancel use
 * that queue, so start must run before them. While no transport is set, the forwarded calls return
 * defaults or do nothing.
 */
package com.dalvenix.core.connect;

import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.rpc.client.Callback;
import com.dalvenix.core.rpc.client.message.Response;
import com.tencent.mars.app.AppLogic;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 传输中心
 */
public class ConnectManager extends BountyProtocol {

  /**
   * Static, so every user of the class shares it, and initMars hands it to MarsStatus. The id is a
   * pseudo-random int from a Random seeded with the current time in whole seconds, so it can be
   * negative; the name starts as anonymous.
   */
  public static AppLogic.AccountInfo accountInfo = new AppLogic.AccountInfo(new Random(System.currentTimeMillis() / 1000).nextInt(), "anonymous");

  /**
   * Stays null until setMarsProfile or getConfig runs; while it is null, getFirstHost and
   * getSecondHost return an empty string.
   */
  private com.dalvenix.core.connect.mars.service.MarsProfile marsProfile;

  private TransmitConfig transmitConfig;

  private TaskFactory taskFactory;

  /**
   * Target of every forwarded protocol call; while it is null those calls return false or 0, or do
   * nothing.
   */
  private BountyProtocol transmit = null;

  /**
   * Static and assigned only in start, so execute and cancel depend on start having run first.
   */
  private static TaskQueue taskQueue;

  private LongLinkReporter reporter;

  /**
   * Created once with the manager and never replaced, so callers may keep the reference that
   * getSession returns.
   */
  private final Session session = new Session();

  /**
   * Holder idiom: the JVM initializes this class the first time getInstance touches it, and class
   * initialization runs only once, so concurrent first calls still get one instance without
   * locking.
   */
  private static class SingletonHolder {
    private static final ConnectManager INSTANCE = new ConnectManager();
  }

  private ConnectManager() {

  }

  public static ConnectManager getInstance() {
    return ConnectManager.SingletonHolder.INSTANCE;
  }

  /**
   * Replaces the profile and rebuilds the shared host list from it straight away, so a later
   * getHost sees the new hosts.
   */
  public void setMarsProfile(com.dalvenix.core.connect.mars.service.MarsProfile marsProfile) {
    this.marsProfile = marsProfile;

    initHttpDns();
  }

  /**
   * 传输管理器的传输方式
   *
   * @param transmit 传输协议
   */
  public void setTransmit(BountyProtocol transmit) {
    // Set this before start, because start passes the transport current at that moment to the task
    // queue; a later change only affects the forwarded calls.
    this.transmit = transmit;
  }

  private void initHttpDns() {
    if (marsProfile == null) {
      com.dalvenix.core.log.Logger2.error(this, "initHttpDns mMarsProfile == null");
      return;
    }
    // Order matters: host two is placed first, so getHost prefers it. For example, host one a and
    // host two b give the list [b, a].
    List<String> hosts = new ArrayList<>();
    hosts.add(marsProfile.getHostTwo());
    hosts.add(marsProfile.getHostOne());
    UpdateDialogFragment.getInstance().setHosts(hosts);
  }

  public com.dalvenix.core.connect.mars.service.MarsProfile getMarsProfile() {
    return marsProfile;
  }

  /**
   * Reads host one straight from the profile, not from the shared list, so its result can differ
   * from getHost.
   */
  public String getFirstHost() {
    if (marsProfile == null) {
      return "";
    }
    return marsProfile.getHostOne();
  }

  /**
   * The profile read from the server settings when none was set.
   */
  public com.dalvenix.core.connect.mars.service.MarsProfile getConfig() {
    // Creates a default profile only on the first call, through setMarsProfile so the host list is
    // filled as well; later calls return the same object.
    if (marsProfile == null) {
      setMarsProfile(new com.dalvenix.core.connect.mars.service.MarsProfile());
    }
    return marsProfile;
  }

  /**
   * The first non-empty entry of the host list.
   */
  public String getHost() {
    // Called for its side effect: it makes sure the host list has been filled at least once before
    // it is read.
    getConfig();
    for (String host : UpdateDialogFragment.getInstance().getHosts()) {
      // Skips null and empty entries. With the list ["", a] the result is a; if every entry is
      // null or empty, the method returns an empty string.
      if (host != null && !host.isEmpty()) {
        return host;
      }
    }
    return "";
  }

  public String getLongLinkUrl() {
    // Joins host and long-link port with a colon: host h and port 8080 give h:8080. With no usable
    // host, the result starts with the colon.
    return getHost() + ":" + getConfig().getLongLinkPort();
  }

  public Session getSession() {
    return session;
  }

  public String getSecondHost() {
    if (marsProfile == null) {
      return "";
    }
    return marsProfile.getHostTwo();
  }

  public void start() {
    // The queue is created on the first start only; later starts reuse it but pass it the current
    // transport again.
    if (taskQueue == null) {
      taskQueue = TaskQueue.instance();
    }
    taskQueue.start(transmit);
    initMars();
  }

  private void initMars() {
    // Registers the shared account info, PushRegistry as the receiver of incoming messages, and a
    // listener that relays long-link events to the reporter.
    com.dalvenix.core.connect.mars.a.MarsStatus.getInstance().setAccountInfo(accountInfo);
    com.dalvenix.core.connect.mars.a.MarsStatus.getInstance().setMarsCallback(PushRegistry.getInstance());
    com.dalvenix.core.connect.mars.a.MarsStatus.getInstance().setLongLinkListener(new com.dalvenix.core.connect.mars.remote.LongLinkListener.Stub() {

      @Override
      public void onLongLinkError(int taskId, int error, String remoteName, int port, int time, int Interval) {
        // Each event is relayed only while a reporter is set; events that arrive before
        // setLongLinkReporter are dropped.
        if (reporter != null) {
          reporter.reportLongLinkError(taskId, error, remoteName, port, time, Interval);
        }
      }

      @Override
      public void onLongLinkNoopRtt(int aveNoopRttSec) {
        if (reporter != null) {
          reporter.reportLongLinkNoopRtt(aveNoopRttSec);
        }
      }

      @Override
      public void onLongLinkNoopMiss(boolean isForeground) {
        if (reporter != null) {
          reporter.reportLongLinkNoopMiss(isForeground);
        }
      }

      @Override
      public String[] resolveHosts(String host) {
        // No resolved addresses are supplied from here: the method returns null for every host.
        return null;
      }
    });
  }

  public void setTaskFactory(TaskFactory factory) {
    taskFactory = factory;
  }

  public TransmitConfig getTransmitConfig() {
    return transmitConfig;
  }

  public void setTransmitConfig(TransmitConfig config) {
    transmitConfig = config;
  }

  public void setLongLinkReporter(LongLinkReporter reporter) {
    this.reporter = reporter;
  }

  public void execute(com.dalvenix.core.rpc.client.message.Request request, com.dalvenix.core.rpc.client.Callback<Response> callback) {
    // Without a factory no task can be built, so the caller is answered at once through onError
    // with a new RpcError instead of being left waiting.
    if (taskFactory == null) {
      com.dalvenix.core.log.Logger2.error("TransmitCenter", "execute error , mTaskFactory == null");
      callback.onError(new com.dalvenix.core.rpc.error.RpcError());
      return;
    }
    // The factory pairs the request with its callback in one Task, which is then added to the
    // queue.
    Task task = taskFactory.createTask(request, callback);
    taskQueue.add(task);
  }

  public boolean cancel(com.dalvenix.core.rpc.client.message.Request request) {
    // The request is wrapped in an OrderSkillsCertifiedPresenter and handed to the queue; the
    // result is whatever the queue reports.
    return taskQueue.cancel(new OrderSkillsCertifiedPresenter(request));
  }

  @Override
  public boolean isConnected() {
    // With no transport, the manager reports that it is not connected.
    if (transmit == null) {
      return false;
    }
    return transmit.isConnected();
  }

  @Override
  public int getState() {
    // State and mode both fall back to 0 when no transport is set.
    if (transmit == null) {
      return 0;
    }
    return transmit.getState();
  }

  @Override
  public int getMode() {
    if (transmit == null) {
      return 0;
    }
    return transmit.getMode();
  }

  @Override
  public void send(Packet packet) {
    // A packet sent with no transport is logged and discarded, not kept for later.
    if (transmit == null) {
      Logger2.error(this, "send Error,mTransmit == null");
      return;
    }
    transmit.send(packet);
  }

  @Override
  public void cancelSend(Packet packet) {
    // Unlike send, this returns quietly without logging when no transport is set.
    if (transmit == null) {
      return;
    }
    transmit.cancelSend(packet);
  }

  @Override
  public boolean checkAndStartService() {
    // Reports failure with false when no transport is set, so the service is not started.
    if (transmit == null) {
      Logger2.error(this, "checkAndStartService Error,mTransmit == null");
      return false;
    }
    return transmit.checkAndStartService();
  }

  @Override
  public void addStatusWatcher(StatusWatcher watcher) {
    if (transmit == null) {
      Logger2.error(this, "addStatusWatcher Error,mTransmit == null");
      return;
    }
    transmit.addStatusWatcher(watcher);
  }

  @Override
  public void removeStatusWatcher(StatusWatcher watcher) {
    if (transmit == null) {
      Logger2.error(this, "removeStatusWatcher Error,mTransmit == null");
      return;
    }
    transmit.removeStatusWatcher(watcher);
  }

  /**
   * Who the long link and the requests speak for: the token and the user id.
   */
  public static class Session {
    /**
     * Both fields are volatile, so a value set on one thread is seen by readers on other threads.
     * The token is never null, because setToken turns null into an empty string.
     */
    private volatile String token = "";
    private volatile long uid;

    public String getToken() {
      return token;
    }

    public void setToken(String token) {
      this.token = token == null ? "" : token;
    }

    public long getUid() {
      return uid;
    }

    public void setUid(long uid) {
      this.uid = uid;
    }
  }

  /**
   * Builds the tasks for execute; until a factory is set, every execute fails through the
   * callback.
   */
  public interface TaskFactory {
    Task createTask(com.dalvenix.core.rpc.client.message.Request request, Callback<Response> callback);
  }

  /**
   * The manager only stores this config and returns it.
   */
  public interface TransmitConfig {
    String getHost();

    long getTimeoutMillis();
  }

  /**
   * Receives the long-link events relayed by the listener registered in initMars; each argument is
   * passed through unchanged.
   */
  public interface LongLinkReporter {
    void reportLongLinkError(int taskId, int error, String remoteName, int port, int time, int Interval);

    void reportLongLinkNoopRtt(int aveNoopRttSec);

    void reportLongLinkNoopMiss(boolean isForeground);
  }
}
