/*
 * Runs a task that reposts itself every 33 ms (about 30 ticks per second) and calls Poll on the
 * TMG context whenever one exists. start and stop keep at most one live instance. The Handler
 * binds to the looper of the thread that first calls start.
 */
package com.fenlario.lib.liveimpl.engine;

import android.os.Handler;

import com.tencent.TMG.ITMGContext;

public class PollScheduler {

  private Handler handler;
  private static PollScheduler instance;
  private static boolean enabled = true;

  private Runnable pollTask = new Runnable() {
    public void run() {
      if (enabled && ITMGContext.GetInstance(null) != null) {
        ITMGContext.GetInstance(null).Poll();
      }
      // The task reposts even when no context exists, so the loop ends only through stop.
      handler.postDelayed(pollTask, 33);
    }
  };

  PollScheduler() {
    handler = new Handler();
  }

  public static void start() {
    if (instance == null) {
      instance = new PollScheduler();
      instance.schedulePoll();
    }
  }

  public static void stop() {
    if (instance != null) {
      instance.cancelPoll();
      instance = null;
    }
  }

  private void schedulePoll() {
    handler.postDelayed(pollTask, 33);
  }

  private void cancelPoll() {
    handler.removeCallbacks(pollTask);
  }
}
