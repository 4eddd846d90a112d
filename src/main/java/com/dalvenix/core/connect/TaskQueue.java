/*
 * Pairs long-link calls with their answers by sequence number. add numbers a task, stores it in
 * pending, schedules its timeout and sends its packet. onReceive, onFail, the timeout and cancel
 * each remove the entry, and whichever removes it first ends the call: the first three report to
 * the callback, while cancel reports nothing. start must run before add, or each call fails at
 * once.
 */
package com.dalvenix.core.connect;

import com.dalvenix.core.rpc.client.message.Response;
import com.dalvenix.core.rpc.error.RpcError;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The long-link calls in flight: each gets a sequence number and goes to the transmit; the answer
 * frame with that number, a failure, or the call's timeout ends it.
 */
public class TaskQueue {
    private static final TaskQueue INSTANCE = new TaskQueue();

    private final Map<Integer, Task> pending = new ConcurrentHashMap<>();
    /**
     * Incremented before use, so the first number handed out is 1.
     */
    private final AtomicInteger nextSeq = new AtomicInteger();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "TaskQueueTimer");
        // The timer thread is a daemon, so it does not keep the process alive.
        thread.setDaemon(true);
        return thread;
    });
    private volatile BountyProtocol transmit;

    public static TaskQueue instance() {
        return INSTANCE;
    }

    public void start(BountyProtocol transmit) {
        this.transmit = transmit;
    }

    public void add(Task task) {
        if (transmit == null) {
            task.callback.onError(new RpcError(-1, "long link not started"));
            return;
        }
        final int seq = nextSeq.incrementAndGet();
        task.packet = new Packet(seq, task.request.getCmdId(), task.request.getBody());
        // The task is stored before send, so an answer that arrives while send is still running
        // finds it.
        pending.put(seq, task);
        // The timeout is never withdrawn; when the answer came first, pending no longer holds seq,
        // and onFail finds nothing and does nothing.
        timer.schedule(() -> onFail(seq, -1, "timeout"), task.request.getTimeoutMillis(), TimeUnit.MILLISECONDS);
        transmit.send(task.packet);
    }

    public boolean cancel(OrderSkillsCertifiedPresenter matcher) {
        boolean found = false;
        for (Iterator<Task> it = pending.values().iterator(); it.hasNext(); ) {
            Task task = it.next();
            if (matcher.matches(task)) {
                // Removes the task through the map view's iterator; a cancelled task's callback is
                // never called.
                it.remove();
                if (transmit != null) transmit.cancelSend(task.packet);
                found = true;
            }
        }
        return found;
    }

    /** The answer frame of the call with this sequence number. */
    public void onReceive(int seq, byte[] body) {
        Task task = pending.remove(seq);
        if (task != null) {
            task.callback.onResponse(new Response(body));
        }
    }

    public void onFail(int seq, int code, String message) {
        Task task = pending.remove(seq);
        if (task != null) {
            task.callback.onError(new RpcError(code, message));
        }
    }
}
