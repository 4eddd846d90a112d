/*
 * Replaces the native methods of the IM SDK with in-memory records and HTTP calls to the server's
 * /imcloud endpoints. Message and conversation handles are keys into shared static maps, guarded
 * by the class lock, that every nested shadow reads and writes; each Msg or TIMConversation the
 * SDK holds is built around such a handle or peer. Login has to come first: it sets the identity
 * that every later cloud call is signed with, clears the maps when the user or cloud changes, and
 * starts the poll thread. That thread files what arrives and fires the listeners. Sends, downloads
 * and profile calls run on daemon threads and answer through the SDK callbacks.
 */
package com.vellara.app.im.cloud;

import android.graphics.BitmapFactory;

import com.tencent.imsdk.IMBridge;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.common.ICallback;
import com.tencent.imsdk.conversation.ConversationListener;
import com.tencent.imsdk.conversation.MessageListener;
import com.tencent.imsdk.conversation.Msg;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The host's part of the Tencent IM SDK: its native engine (libImSDK) is built for the phone only,
 * so under Robolectric (robolectric.properties instruments com.tencent.imsdk and names the shadows
 * nested here) these shadows stand for the engine's native methods, and the IM cloud behind it is
 * the server stand-in's (stubs/server ImCalls, on the host and port of the app's settings
 * app.server.host and app.server.shortport). The SDK's Java classes (V2TIMManager, TIMManager, the
 * message and conversation managers) run as they are on top of them.
 * <p>
 * The engine keeps the logged-in user's messages and conversations in memory: a message sent goes
 * up to the cloud (pictures and sounds first to the server's upload area), and a poll thread
 * takes each message the cloud relays from or to the user, files it under its conversation and
 * hands it to the SDK's message and conversation listeners, as the engine's receive callback
 * does. A conversation marked read sends the peer a read receipt through the cloud; a receipt
 * from the peer marks the user's messages it covers as peer-read and goes to the receipt callback.
 */
public final class ShadowTencentIm {
    /**
     * Every conversation the poller files uses this type, and only conversations of this type send
     * read receipts.
     */
    private static final int C2C = 1;
    /**
     * Status values the SDK reads through nativeMsgStatus: SEND_SUCC once the cloud has answered a
     * send or relayed a message, SEND_FAIL when the upload or call throws.
     */
    private static final int SEND_SUCC = 2, SEND_FAIL = 3;

    /**
     * One counter serves messages and conversations alike, so a handle never names both. Since
     * incrementAndGet starts from 0, the first handle is 1 and 0 is never a handle.
     */
    private static final AtomicLong handles = new AtomicLong();
    /**
     * Records stay here until a login as another user or on another cloud clears the map; deleting
     * a conversation or removing a message leaves them.
     */
    private static final Map<Long, Record> messages = new HashMap<>();
    private static final Map<Long, Conv> conversations = new HashMap<>();
    /**
     * Keyed by "type:peer", for example type 1 and peer "42" give "1:42". Insertion order is kept,
     * and the stable sort in nativeGetConversations preserves it among conversations with equal
     * active time.
     */
    private static final Map<String, Conv> conversationsByKey = new LinkedHashMap<>();
    /**
     * Cached profiles by identifier, filled by fetch and by nativeModifySelfProfile, and never
     * cleared here.
     */
    private static final Map<String, TIMUserProfile> profiles = new HashMap<>();
    /**
     * Set by the conversation manager's shadow and fired by the poll thread; while null, received
     * messages are still filed but nobody hears of them.
     */
    private static MessageListener messageListener;
    private static ConversationListener conversationListener;
    /**
     * The identity signed onto every cloud call; both are empty when logged out, and calls then go
     * up unsigned.
     */
    private static String user = "";
    private static String sig = "";
    /**
     * The cloud the user logged in to. Each test class starts its own server stand-in (whose
     * accounts are numbered from the start again), so a login on another cloud counts as none.
     */
    private static String cloud = "";
    /** The clock (SystemClock.uptimeMillis) at the last login, and the latest seen at any call. */
    private static long loginClock;
    private static long clockSeen;
    /**
     * Highest sequence number the poller has taken. It goes with each poll so that the cloud
     * returns only later entries, and it is reset to 0 when a login changes user or cloud.
     */
    private static long lastSeq;
    /**
     * The current poll thread. A poll loop keeps running only while it is this thread, so logout
     * (setting null) or a new login (replacing it) ends the old loop at its next check.
     */
    private static Thread poller;

    private ShadowTencentIm() {
    }

    /**
     * Moves the clock past what earlier tests of this run saw. Each test starts the clock over,
     * while the app's IM outlives it: ImBasicMgr drops a login that comes within 2 s of the last
     * one, and the conversation handler's thread keeps the delayed work earlier tests left (a list
     * sort, coalesced while one is pending), so without this a later test's login could seem too
     * soon and its lists wait for the clock to come back to the earlier test's time.
     */
    public static void pastEarlierTests() {
        long wait;
        synchronized (ShadowTencentIm.class) {
            // For example, loginClock 10_000, clockSeen 30_000 and a clock restarted at 0 give
            // max(12_001, 90_000) - 0 = 90_000 ms to advance. A wait of zero or less leaves the
            // clock alone.
            wait = Math.max(loginClock + 2001, clockSeen + 60_000) - SystemClock.uptimeMillis();
        }
        if (wait > 0) ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(wait));
        // Runs even when the clock needs no advance, since the earlier test's pending bus message
        // is lost either way.
        restartMainPoster();
    }

    /**
     * The event bus hands events posted off the main thread to it through one handler message at
     * a time, and sends no other while it counts that one as pending. A test that ended with one
     * pending (its message cleared with the main looper) left the bus waiting for it, so that no
     * such event reached the main thread again (the conversation lists come that way): the
     * message is sent again.
     */
    private static void restartMainPoster() {
        try {
            Object bus = com.dalvenix.core.CoreEventBus.getEventBus();
            // The bus's fields are reached by reflection, so renamed fields in the library end the
            // test with an AssertionError instead of a silent hang.
            java.lang.reflect.Field field = bus.getClass().getDeclaredField("mainThreadPoster");
            field.setAccessible(true);
            android.os.Handler poster = (android.os.Handler) field.get(bus);
            java.lang.reflect.Field active = poster.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            // The check and the send happen under the poster's own lock, so the poster cannot
            // change its active flag between them.
            synchronized (poster) {
                // Resent only when the bus still counts a message as pending but none with what 0,
                // the value obtainMessage() uses, is queued; otherwise a second message would be
                // delivered.
                if (active.getBoolean(poster) && !poster.hasMessages(0)) {
                    poster.sendMessage(poster.obtainMessage());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Records the latest clock any call has seen, so that pastEarlierTests knows how far the next
     * test must skip ahead.
     */
    private static synchronized void seen() {
        clockSeen = Math.max(clockSeen, SystemClock.uptimeMillis());
    }

    /** One message, as the engine holds it behind a Msg's handle. */
    static final class Record {
        final long handle = handles.incrementAndGet();
        final List<TIMElem> elems = new ArrayList<>();
        int convType;
        String peer;
        String sender = "";
        boolean self;
        long time;
        long seq;
        /**
         * Defaults to the handle, so each record's random part differs from every other's.
         */
        long rand = handle;
        int status = 1;
        boolean read;
        /** The user's own message that the peer read (a read receipt of the peer's came for it). */
        boolean peerRead;
        int customInt;
        String customStr = "";
        String cloudData = "";
        int priority;
        /** Seconds the cloud keeps it (the engine's default, 7 days); an online-only message's is 0. */
        int lifetime = 604800;
    }

    /** One conversation, behind a Conversation's handle. */
    static final class Conv {
        final long handle = handles.incrementAndGet();
        final int type;
        final String peer;
        final List<Record> messages = new ArrayList<>();
        TIMMessageDraft draft;

        Conv(int type, String peer) {
            this.type = type;
            this.peer = peer;
        }

        /**
         * Counts only the peer's messages not yet marked read; the user's own messages never
         * count.
         */
        int unread() {
            int n = 0;
            for (Record r : messages) if (!r.self && !r.read) n++;
            return n;
        }

        /**
         * Takes the time of the last message in list order. That is not always the largest time,
         * since saved messages are appended as they come. An empty conversation gives 0 and sorts
         * last.
         */
        long activeTime() {
            return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).time;
        }
    }

    /**
     * An unknown handle yields a new, empty record under a new handle. Reads on it return the
     * defaults, and writes land on that new record.
     */
    private static synchronized Record record(long handle) {
        Record r = messages.get(handle);
        return r != null ? r : newRecord();
    }

    private static synchronized Record newRecord() {
        Record r = new Record();
        messages.put(r.handle, r);
        return r;
    }

    /**
     * Gets or creates. Any caller that asks, including a message's getConversation, can therefore
     * add an empty conversation to the list.
     */
    private static synchronized Conv conv(int type, String peer) {
        Conv c = conversationsByKey.get(type + ":" + peer);
        if (c == null) {
            c = new Conv(type, peer);
            conversationsByKey.put(type + ":" + peer, c);
            conversations.put(c.handle, c);
        }
        return c;
    }

    private static Msg msg(Record r) {
        // Wraps the handle in the SDK's Msg through its long constructor; the Msg holds no state
        // of its own here, and every read goes back to the record.
        return ReflectionHelpers.callConstructor(Msg.class, ClassParameter.from(long.class, r.handle));
    }

    private static TIMConversation timConversation(Conv c) {
        for (TIMConversationType t : TIMConversationType.values()) {
            // Maps the stored int to the SDK enum by its value; a type matching no enum value
            // yields null.
            if (t.value() == c.type) return IMBridge.newTIMConversation(t, c.peer);
        }
        return null;
    }

    // The cloud: calls on the server stand-in.

    private static String base() {
        return "http://" + System.getProperty("app.server.host", "127.0.0.1") + ":"
                + System.getProperty("app.server.shortport", "18600");
    }

    private interface Writer {
        void write(DataOutputStream out) throws IOException;
    }

    /**
     * Each call is a POST of the caller's id, then signature, then the writer's body. A non-200
     * answer becomes an IOException. The answer is read fully into memory, so callers parse it
     * after the connection has closed.
     */
    private static DataInputStream call(String name, String who, String whoSig, Writer writer) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base() + "/imcloud/" + name).openConnection();
        c.setDoOutput(true);
        c.setReadTimeout(30_000);
        try (DataOutputStream out = new DataOutputStream(c.getOutputStream())) {
            out.writeUTF(who);
            out.writeUTF(whoSig);
            writer.write(out);
        }
        if (c.getResponseCode() != 200) {
            throw new IOException("imcloud " + name + ": " + c.getResponseCode());
        }
        try (InputStream in = c.getInputStream()) {
            return new DataInputStream(new ByteArrayInputStream(in.readAllBytes()));
        }
    }

    private static String upload(String path, String suffix) throws IOException {
        // A random UUID name keeps uploads from overwriting each other. The returned url serves
        // later as both the element's url and its uuid.
        String url = base() + "/upload/im/" + UUID.randomUUID() + suffix;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(Files.readAllBytes(new File(path).toPath()));
        }
        if (c.getResponseCode() != 200) throw new IOException("upload: " + c.getResponseCode());
        return url;
    }

    private static void writeBytes(DataOutputStream out, byte[] b) throws IOException {
        // Length -1 marks null, and readBytes returns null for it. An empty array writes 0 and
        // reads back as an empty array.
        out.writeInt(b == null ? -1 : b.length);
        if (b != null) out.write(b);
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        int n = in.readInt();
        return n < 0 ? null : in.readNBytes(n);
    }

    private static void addImage(TIMImageElem elem, String url, int width, int height, long size) {
        // Adds one image per image type, all pointing at the same url and sizes, so any size the
        // app asks for resolves to the one file.
        for (TIMImageType type : TIMImageType.values()) {
            TIMImage image = new TIMImage();
            ReflectionHelpers.callInstanceMethod(image, "setType", ClassParameter.from(TIMImageType.class, type));
            ReflectionHelpers.callInstanceMethod(image, "setUrl", ClassParameter.from(String.class, url));
            ReflectionHelpers.callInstanceMethod(image, "setUuid", ClassParameter.from(String.class, url));
            ReflectionHelpers.callInstanceMethod(image, "setWidth", ClassParameter.from(long.class, (long) width));
            ReflectionHelpers.callInstanceMethod(image, "setHeight", ClassParameter.from(long.class, (long) height));
            ReflectionHelpers.callInstanceMethod(image, "setSize", ClassParameter.from(long.class, size));
            ReflectionHelpers.callInstanceMethod(elem, "addImage", ClassParameter.from(TIMImage.class, image));
        }
    }

    private static void setSoundUrl(TIMSoundElem elem, String url) {
        // The url is stored as the uuid too. payload uploads only when the uuid is empty, and
        // nativeRequestDownloadUrl hands the uuid back as the download url.
        ReflectionHelpers.callInstanceMethod(elem, "setUuid", ClassParameter.from(String.class, url));
        ReflectionHelpers.callInstanceMethod(elem, "setDownloadFlag", ClassParameter.from(int.class, 2));
        ReflectionHelpers.callInstanceMethod(elem, "addUrl", ClassParameter.from(String.class, url));
    }

    /** The message as it goes up: its files uploaded first, the sender's elements given their urls. */
    private static byte[] payload(Record r) throws IOException {
        // The layout written here must match readPayload field for field: the custom int, custom
        // string, cloud data, element count, then per element its type value and body.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(r.customInt);
        out.writeUTF(r.customStr);
        out.writeUTF(r.cloudData);
        out.writeInt(r.elems.size());
        for (TIMElem elem : r.elems) {
            out.writeInt(elem.getType().value());
            if (elem instanceof TIMTextElem) {
                out.writeUTF(((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMCustomElem) {
                TIMCustomElem custom = (TIMCustomElem) elem;
                writeBytes(out, custom.getData());
                // A null description goes up as an empty string, so it reads back as "" rather
                // than null.
                out.writeUTF(custom.getDesc() == null ? "" : custom.getDesc());
                writeBytes(out, custom.getExt());
            } else if (elem instanceof TIMFaceElem) {
                out.writeInt(((TIMFaceElem) elem).getIndex());
                writeBytes(out, ((TIMFaceElem) elem).getData());
            } else if (elem instanceof TIMImageElem) {
                TIMImageElem image = (TIMImageElem) elem;
                // An empty image list means the picture has not been uploaded yet. After the first
                // send the list holds the url, so a resend reuses it without a second upload.
                if (image.getImageList().isEmpty()) {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    // Only the bounds are decoded. A file that fails to decode leaves them
                    // negative, and they are written as 0.
                    BitmapFactory.decodeFile(image.getPath(), bounds);
                    addImage(image, upload(image.getPath(), ".jpg"), Math.max(bounds.outWidth, 0),
                            Math.max(bounds.outHeight, 0), new File(image.getPath()).length());
                }
                // The first image is the one added for the first TIMImageType value; all of them
                // carry the same data anyway.
                TIMImage original = image.getImageList().get(0);
                out.writeUTF(original.getUrl());
                out.writeInt((int) original.getWidth());
                out.writeInt((int) original.getHeight());
                out.writeLong(original.getSize());
            } else if (elem instanceof TIMSoundElem) {
                TIMSoundElem sound = (TIMSoundElem) elem;
                String url = sound.getUuid();
                // The same once-only upload as for images, keyed on the uuid that setSoundUrl
                // fills in.
                if (url == null || url.isEmpty()) {
                    url = upload(sound.getPath(), ".aac");
                    setSoundUrl(sound, url);
                    ReflectionHelpers.callInstanceMethod(sound, "setDataSize",
                            ClassParameter.from(long.class, new File(sound.getPath()).length()));
                }
                out.writeUTF(url);
                out.writeLong(sound.getDuration());
                out.writeLong(sound.getDataSize());
            }
        }
        return bytes.toByteArray();
    }

    private static void readPayload(Record r, byte[] payload) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(payload));
        r.customInt = in.readInt();
        r.customStr = in.readUTF();
        r.cloudData = in.readUTF();
        // Each type number here must equal the getType().value() of the class payload wrote a body
        // for. An element of any other class went up as its type number alone and is dropped here,
        // which keeps the stream aligned.
        for (int i = in.readInt(); i > 0; i--) {
            int type = in.readInt();
            if (type == 1) {
                TIMTextElem text = new TIMTextElem();
                text.setText(in.readUTF());
                r.elems.add(text);
            } else if (type == 4) {
                TIMCustomElem custom = new TIMCustomElem();
                custom.setData(readBytes(in));
                custom.setDesc(in.readUTF());
                custom.setExt(readBytes(in));
                r.elems.add(custom);
            } else if (type == 7) {
                TIMFaceElem face = new TIMFaceElem();
                face.setIndex(in.readInt());
                face.setData(readBytes(in));
                r.elems.add(face);
            } else if (type == 2) {
                TIMImageElem image = new TIMImageElem();
                addImage(image, in.readUTF(), in.readInt(), in.readInt(), in.readLong());
                r.elems.add(image);
            } else if (type == 3) {
                TIMSoundElem sound = new TIMSoundElem();
                setSoundUrl(sound, in.readUTF());
                sound.setDuration(in.readLong());
                ReflectionHelpers.callInstanceMethod(sound, "setDataSize", ClassParameter.from(long.class, in.readLong()));
                r.elems.add(sound);
            }
        }
    }

    /** Takes what the cloud relays for the user until the user logs out. */
    private static void poll(String who, String whoSig) {
        // Poll requests run one after another on this thread, each waiting up to the 30 s read
        // timeout for the cloud's answer.
        while (Thread.currentThread() == poller) {
            try {
                DataInputStream in = call("poll", who, whoSig, out -> out.writeLong(lastSeq));
                List<Msg> received = new ArrayList<>();
                List<TIMMessageReceipt> receipts = new ArrayList<>();
                List<TIMConversation> added = new ArrayList<>();
                List<TIMConversation> updated = new ArrayList<>();
                synchronized (ShadowTencentIm.class) {
                    // Logout or a new login may have come while the request waited. The answer is
                    // then dropped whole, and lastSeq stays unmoved.
                    if (Thread.currentThread() != poller) return;
                    for (int n = in.readInt(); n > 0; n--) {
                        long seq = in.readLong();
                        String from = in.readUTF();
                        String to = in.readUTF();
                        long time = in.readLong();
                        int size = in.readInt();
                        // Raised before any entry is skipped, so receipts and duplicates are not
                        // asked for again.
                        lastSeq = Math.max(lastSeq, seq);
                        if (size < 0) {
                            // A read receipt: the sender read the receiver's messages up to readSeq.
                            long readSeq = in.readLong();
                            // Receipts the user sent come back too and are skipped, so the user's
                            // own reads never mark its messages peer-read.
                            if (from.equals(who)) continue;
                            Conv c = conv(C2C, from);
                            // Marks only the user's sent messages that already have a cloud seq.
                            // For example, readSeq 7 marks seqs 1 to 7 but not 8, and not a send
                            // still waiting at seq 0.
                            for (Record r : c.messages) if (r.self && r.seq > 0 && r.seq <= readSeq) r.peerRead = true;
                            receipts.add(ReflectionHelpers.callConstructor(TIMMessageReceipt.class,
                                    ClassParameter.from(TIMConversation.class, timConversation(c)), ClassParameter.from(long.class, time)));
                            continue;
                        }
                        byte[] payload = in.readNBytes(size);
                        // seq 0: an online-only message, handed on and not kept
                        boolean kept = seq != 0;
                        // Duplicates are found by seq through a scan of every record, so a message
                        // filed by this engine's own send is not filed twice.
                        if (kept && known(seq)) continue;
                        boolean self = from.equals(who);
                        // Checked before conv() creates the conversation. The first message of a
                        // new peer therefore reports it as added, and any later message in the
                        // same batch reports it as updated.
                        boolean isNew = !conversationsByKey.containsKey(C2C + ":" + (self ? to : from));
                        Conv c = conv(C2C, self ? to : from);
                        Record r = newRecord();
                        r.convType = C2C;
                        r.peer = c.peer;
                        r.sender = from;
                        r.self = self;
                        r.seq = seq;
                        r.time = time;
                        r.status = SEND_SUCC;
                        readPayload(r, payload);
                        // Only the peer's messages go to onRecvMessage; the user's own, relayed
                        // back, are filed without that event.
                        if (!self) received.add(msg(r));
                        // Online-only messages reach the listener but are not filed, so no
                        // conversation event follows them.
                        if (!kept) continue;
                        c.messages.add(r);
                        (isNew ? added : updated).add(timConversation(c));
                    }
                }
                seen();
                // Listeners are called outside the class lock, after the whole batch is filed, so
                // the conversations they query already hold every new message.
                if (!received.isEmpty() && messageListener != null) messageListener.onRecvMessage(received);
                if (!receipts.isEmpty() && messageListener != null) messageListener.onRecvMessageReceipts(receipts);
                if (conversationListener != null) {
                    if (!added.isEmpty()) conversationListener.onAddConversation(added);
                    if (!updated.isEmpty()) conversationListener.onUpdateConversation(updated);
                }
            } catch (IOException e) {
                // A failed poll, including a refused one after logout, is retried after 1 s; an
                // interrupt during that wait ends the loop.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException interrupted) {
                    return;
                }
            }
        }
    }

    private static boolean known(long seq) {
        // Scans every record, including those of deleted conversations, so a seq seen once stays
        // known until a login clears the map.
        for (Record r : messages.values()) if (r.seq == seq) return true;
        return false;
    }

    private static void async(Runnable work) {
        // Daemon threads, so pending engine work never keeps the test JVM from exiting.
        Thread t = new Thread(work, "ImEngine");
        t.setDaemon(true);
        t.start();
    }

    /** The engine library: loads, as there is nothing to load. */
    @Implements(className = "com.tencent.imsdk.manager.IMSystemUtil$ExperimentalAPI", isInAndroidSdk = false)
    public static class ShadowLibrary {
        @Implementation
        protected static boolean loadLibrary(String external) {
            // Reports success, so the SDK goes on to call the native methods shadowed below.
            return true;
        }
    }

    /** The engine's login: the cloud checks the account by the signature the server gave it. */
    @Implements(className = "com.tencent.imsdk.manager.NativeManager", isInAndroidSdk = false)
    public static class ShadowNativeManager {
        @Implementation
        protected static void nativeLogin(String identifier, String userSig, boolean preload, ICallback callback) {
            async(() -> {
                try {
                    // A refusal fails the callback and leaves every field as it was, including the
                    // earlier user's messages.
                    call("login", identifier, userSig, out -> { });
                } catch (IOException e) {
                    callback.fail(6206, "login refused: " + e.getMessage());
                    return;
                }
                synchronized (ShadowTencentIm.class) {
                    // The same user on the same cloud keeps its messages and lastSeq, so polling
                    // resumes after the last relayed seq. A different user or cloud starts empty.
                    if (!identifier.equals(user) || !base().equals(cloud)) {
                        messages.clear();
                        conversations.clear();
                        conversationsByKey.clear();
                        lastSeq = 0;
                    }
                    user = identifier;
                    sig = userSig;
                    cloud = base();
                    loginClock = SystemClock.uptimeMillis();
                    seen();
                    // The new poller replaces the old one, whose loop sees it is no longer the
                    // poller and stops.
                    poller = new Thread(() -> poll(identifier, userSig), "ImEnginePoll");
                    poller.setDaemon(true);
                    poller.start();
                }
                // Done is reported only after the identity is set and polling has started, so
                // calls made in the callback are already signed.
                callback.done(null);
            });
        }

        @Implementation
        protected static void nativeLogout(ICallback callback) {
            // Only the identity and the poller are cleared. Messages and conversations stay in
            // memory for a later login by the same user.
            synchronized (ShadowTencentIm.class) {
                user = "";
                sig = "";
                poller = null;
            }
            callback.done(null);
        }

        @Implementation
        protected static String nativeGetIdentifier() {
            synchronized (ShadowTencentIm.class) {
                // Reports no identifier while the login belongs to another cloud, so the app sees
                // itself logged out there.
                return base().equals(cloud) ? user : "";
            }
        }

        @Implementation
        protected static String nativeGetVersion() {
            return "5.1.62";
        }

        @Implementation
        protected static long nativeGetServerTime() {
            // Seconds since the epoch, the same unit every record's time uses.
            return System.currentTimeMillis() / 1000;
        }
    }

    /** Conversations: the engine's list, and the receive callback's listeners. */
    @Implements(className = "com.tencent.imsdk.conversation.ConversationManager", isInAndroidSdk = false)
    public static class ShadowConversationManager {
        @Implementation
        protected void nativeSetMessageListener(MessageListener listener) {
            messageListener = listener;
        }

        @Implementation
        protected void nativeSetConversationListener(ConversationListener listener) {
            conversationListener = listener;
        }

        @Implementation
        protected void nativeGetConversations(List<TIMConversation> list) {
            seen();
            List<Conv> convs;
            synchronized (ShadowTencentIm.class) {
                // The values are copied under the lock and sorted outside it, so the caller's list
                // is built from a snapshot.
                convs = new ArrayList<>(conversationsByKey.values());
            }
            // Newest first by active time; ties keep the creation order of the keyed map, since
            // List.sort is stable.
            convs.sort((a, b) -> Long.compare(b.activeTime(), a.activeTime()));
            for (Conv c : convs) list.add(timConversation(c));
        }

        @Implementation
        protected void nativeDeleteConversation(int type, String peer, ICallback callback) {
            synchronized (ShadowTencentIm.class) {
                Conv c = conversationsByKey.remove(type + ":" + peer);
                // The conversation's records stay in the message map, so their handles still
                // resolve.
                if (c != null) conversations.remove(c.handle);
            }
            if (callback != null) callback.done(null);
        }

        @Implementation
        protected void nativeDeleteConversationAndLocalMsgs(int type, String peer, ICallback callback) {
            nativeDeleteConversation(type, peer, callback);
        }
    }

    /** One conversation's messages, unread count and draft; sending goes up to the cloud. */
    @Implements(className = "com.tencent.imsdk.conversation.Conversation", isInAndroidSdk = false)
    public static class ShadowConversation {
        private static Conv of(long handle) {
            // Unlike record(), an unknown or deleted handle yields null here, and each caller
            // below answers with an empty default.
            synchronized (ShadowTencentIm.class) {
                return conversations.get(handle);
            }
        }

        @Implementation
        protected static long nativeGetConversation(int type, String peer) {
            // Creates the conversation if it is missing, so merely opening a chat adds it to the
            // list.
            return conv(type, peer).handle;
        }

        @Implementation
        protected static int nativeGetUnreadNum(long handle) {
            Conv c = of(handle);
            synchronized (ShadowTencentIm.class) {
                return c == null ? 0 : c.unread();
            }
        }

        @Implementation
        protected static Msg nativeGetLastMsg(long handle) {
            Conv c = of(handle);
            synchronized (ShadowTencentIm.class) {
                return c == null || c.messages.isEmpty() ? null : msg(c.messages.get(c.messages.size() - 1));
            }
        }

        @Implementation
        protected static boolean nativeHasDraft(long handle) {
            Conv c = of(handle);
            return c != null && c.draft != null;
        }

        @Implementation
        protected static TIMMessageDraft nativeGetDraft(long handle) {
            Conv c = of(handle);
            return c == null ? null : c.draft;
        }

        @Implementation
        protected static void nativeSetDraft(long handle, TIMMessageDraft draft) {
            Conv c = of(handle);
            // A null or empty draft clears the stored one, so nativeHasDraft reports false for it.
            if (c != null) c.draft = draft == null || draft.getElems().isEmpty() ? null : draft;
        }

        @Implementation
        protected long nativeGetActiveTime(long handle) {
            Conv c = of(handle);
            synchronized (ShadowTencentIm.class) {
                return c == null ? 0 : c.activeTime();
            }
        }

        @Implementation
        protected void nativeReportReaded(long handle, long msgHandle, ICallback callback) {
            seen();
            Conv c = of(handle);
            long readSeq = 0;
            String who;
            String whoSig;
            synchronized (ShadowTencentIm.class) {
                // Every message is marked read. readSeq ends at the largest seq among the peer's
                // messages that were unread, e.g. unread seqs 4 and 9 give 9.
                if (c != null) for (Record r : c.messages) {
                    if (!r.self && !r.read) readSeq = Math.max(readSeq, r.seq);
                    r.read = true;
                }
                who = user;
                whoSig = sig;
            }
            // The peer's messages read up to readSeq: the cloud relays the read receipt to the peer.
            long upTo = readSeq;
            // No receipt goes up when nothing unread had a seq. A null conversation leaves readSeq
            // 0, so c.type is never read then.
            if (upTo > 0 && c.type == C2C) async(() -> {
                try {
                    call("read", who, whoSig, out -> {
                        out.writeUTF(c.peer);
                        out.writeLong(upTo);
                    });
                } catch (IOException ignored) {
                    // The cloud is away: the peer gets no receipt.
                }
            });
            if (callback != null) callback.done(null);
        }

        @Implementation
        protected void nativeDeleteLocalMessage(long handle, ICallback callback) {
            Conv c = of(handle);
            synchronized (ShadowTencentIm.class) {
                // Empties the conversation but keeps it in the list; the records stay in the
                // message map.
                if (c != null) c.messages.clear();
            }
            if (callback != null) callback.done(null);
        }

        @Implementation
        protected int nativeSaveMessage(long handle, long msgHandle, String sender, boolean isRead) {
            Conv c = of(handle);
            // The SDK's own handle is used when known. The record then takes the conversation's
            // type and peer, and counts as the user's own message when the sender matches the
            // logged-in user.
            Record r = record(msgHandle);
            synchronized (ShadowTencentIm.class) {
                r.convType = c.type;
                r.peer = c.peer;
                r.sender = sender;
                r.self = sender.equals(user);
                r.read = isRead;
                r.status = 5;
                // A saved message with no time gets the current time in seconds; one given a time
                // keeps it.
                if (r.time == 0) r.time = System.currentTimeMillis() / 1000;
                c.messages.add(r);
            }
            return 0;
        }

        @Implementation
        protected void nativeGetMessage(long handle, long lastHandle, int count, boolean roam, boolean forward,
                ICallback<List<Msg>> callback) {
            seen();
            Conv c = of(handle);
            List<Msg> page = new ArrayList<>();
            synchronized (ShadowTencentIm.class) {
                // Paging is relative to lastHandle. With messages [a, b, c, d], lastHandle c and
                // count 2, forward gives [d] and backward gives [b, a], newest first. A handle not
                // found, such as 0, sets at to the size, so backward starts from the newest and
                // forward returns nothing.
                List<Record> all = c == null ? Collections.emptyList() : c.messages;
                int at = all.size();
                for (int i = 0; i < all.size(); i++) if (all.get(i).handle == lastHandle) at = i;
                if (forward) {
                    for (int i = at + 1; i < all.size() && page.size() < count; i++) page.add(msg(all.get(i)));
                } else {
                    for (int i = at - 1; i >= 0 && page.size() < count; i--) page.add(msg(all.get(i)));
                }
            }
            callback.done(page);
        }

        @Implementation
        protected void nativeSendMessage(long handle, long msgHandle, boolean signalling, ICallback callback) {
            seen();
            Conv c = of(handle);
            Record r = record(msgHandle);
            String who;
            String whoSig;
            // sendOnlineMessage sets the lifetime to 0: the message goes to whoever is online and
            // neither the engine nor the cloud keeps it.
            boolean online = r.lifetime == 0;
            synchronized (ShadowTencentIm.class) {
                who = user;
                whoSig = sig;
                r.convType = c.type;
                r.peer = c.peer;
                r.sender = who;
                r.self = true;
                r.read = true;
                r.status = 1;
                r.time = System.currentTimeMillis() / 1000;
                // A kept message is filed at once, before the cloud answers, so the chat shows it
                // while it sends; its seq stays 0 until then.
                if (!online) c.messages.add(r);
            }
            async(() -> {
                try {
                    byte[] payload = payload(r);
                    DataInputStream in = call(online ? "online" : "send", who, whoSig, out -> {
                        out.writeUTF(c.peer);
                        out.writeInt(payload.length);
                        out.write(payload);
                    });
                    synchronized (ShadowTencentIm.class) {
                        // The cloud's answer replaces the seq and time, in that order; the seq is
                        // what later read receipts and duplicate checks go by.
                        r.seq = in.readLong();
                        r.time = in.readLong();
                        r.status = SEND_SUCC;
                    }
                    callback.done(null);
                } catch (IOException e) {
                    // Upload and call failures both land here. The message stays filed, and this
                    // status tells the SDK the send failed.
                    r.status = SEND_FAIL;
                    callback.fail(6004, "send failed: " + e.getMessage());
                }
            });
        }
    }

    /** A message's fields and elements, behind its handle. */
    @Implements(className = "com.tencent.imsdk.conversation.Msg", isInAndroidSdk = false)
    public static class ShadowMsg {
        @Implementation
        protected static long nativeNewMsg() {
            // Each new SDK message gets a fresh record, whose handle becomes the Msg's native
            // pointer.
            return newRecord().handle;
        }

        @Implementation
        protected static void nativeDeleteMsg(long handle) {
        }

        @Implementation
        protected static boolean nativeIsSelf(long handle) {
            return record(handle).self;
        }

        @Implementation
        protected static long nativeMsgSeq(long handle) {
            return record(handle).seq;
        }

        @Implementation
        protected static long nativeMsgRand(long handle) {
            return record(handle).rand;
        }

        @Implementation
        protected static long nativeMsgUniqueId(long handle) {
            // The handle doubles as the unique id and underlies the message id, so both stay fixed
            // for the record's life.
            return record(handle).handle;
        }

        @Implementation
        protected static String nativeGetMsgId(long handle) {
            return "msg-" + handle;
        }

        @Implementation
        protected static int nativeElemSize(long handle) {
            return record(handle).elems.size();
        }

        @Implementation
        protected static long nativeCopyFrom(long handle) {
            Record from = record(handle);
            Record copy = newRecord();
            // The new record shares the element objects; sender, time, seq and conversation are
            // not copied, so the copy is unfiled and unsent until saved or sent.
            copy.elems.addAll(from.elems);
            copy.customInt = from.customInt;
            copy.customStr = from.customStr;
            copy.cloudData = from.cloudData;
            return copy.handle;
        }

        @Implementation
        protected static boolean nativeGetSenderProfile(long handle, TIMUserProfile profile) {
            String sender = record(handle).sender;
            // An uncached sender is fetched from the cloud on the calling thread, and the caller
            // waits for it.
            TIMUserProfile known = ShadowFriendship.profile(sender);
            profile.setIdentifier(sender);
            ReflectionHelpers.setField(profile, "nickName", known.getNickName());
            ReflectionHelpers.setField(profile, "faceUrl", known.getFaceUrl());
            return true;
        }

        @Implementation
        protected static boolean nativeIsRead(long handle) {
            return record(handle).read;
        }

        @Implementation
        protected static boolean nativeRemove(long handle) {
            Record r = record(handle);
            synchronized (ShadowTencentIm.class) {
                // Removes the message from its conversation's list only; the record stays in the
                // message map.
                Conv c = conversationsByKey.get(r.convType + ":" + r.peer);
                return c != null && c.messages.remove(r);
            }
        }

        @Implementation
        protected static boolean nativeSetCustomInt(long handle, int value) {
            record(handle).customInt = value;
            return true;
        }

        @Implementation
        protected static int nativeGetCustomInt(long handle) {
            return record(handle).customInt;
        }

        @Implementation
        protected static boolean nativeSetCustomStr(long handle, String value) {
            // Null is stored as an empty string, so the getter never returns null;
            // nativeSetCloudCustomData below does the same.
            record(handle).customStr = value == null ? "" : value;
            return true;
        }

        @Implementation
        protected static String nativeGetCustomStr(long handle) {
            return record(handle).customStr;
        }

        @Implementation
        protected static boolean nativeSetCloudCustomData(long handle, String value) {
            record(handle).cloudData = value == null ? "" : value;
            return true;
        }

        @Implementation
        protected static String nativeGetCloudCustomData(long handle) {
            return record(handle).cloudData;
        }

        @Implementation
        protected static int nativeMsgStatus(long handle) {
            return record(handle).status;
        }

        @Implementation
        protected static boolean nativeConvertToImportedMsg(long handle) {
            record(handle).status = 5;
            return true;
        }

        @Implementation
        protected static String nativeGetSender(long handle) {
            return record(handle).sender;
        }

        @Implementation
        protected static boolean nativeSetSender(long handle, String sender) {
            record(handle).sender = sender;
            return true;
        }

        @Implementation
        protected static long nativeMsgTime(long handle) {
            return record(handle).time;
        }

        @Implementation
        protected static boolean nativeSetTimestamp(long handle, long time) {
            record(handle).time = time;
            return true;
        }

        @Implementation
        protected static boolean nativeIsPeerRead(long handle) {
            return record(handle).peerRead;
        }

        @Implementation
        protected static int nativeMsgPriority(long handle) {
            return record(handle).priority;
        }

        @Implementation
        protected static void nativeSetPriority(long handle, int priority) {
            record(handle).priority = priority;
        }

        @Implementation
        protected static long nativeMsgLifetime(long handle) {
            return record(handle).lifetime;
        }

        @Implementation
        protected static void nativeSetLifetime(long handle, int lifetime) {
            record(handle).lifetime = lifetime;
        }

        @Implementation
        protected static int nativeAddElem(long handle, int type, TIMElem elem) {
            record(handle).elems.add(elem);
            return 0;
        }

        @Implementation
        protected static TIMElem nativeGetElement(long handle, int index) {
            List<TIMElem> elems = record(handle).elems;
            // An index out of range yields null rather than throwing.
            return index >= 0 && index < elems.size() ? elems.get(index) : null;
        }

        @Implementation
        protected static TIMConversation nativeGetConversation(long handle) {
            Record r = record(handle);
            // A message never saved or sent has no peer and yields null. Otherwise its
            // conversation is created if it was deleted meanwhile.
            return r.peer == null ? null : timConversation(conv(r.convType, r.peer));
        }

        @Implementation
        protected static void nativeDownloadElem(int type, String url, String path, ICallback progress, ICallback callback) {
            // The url, as payload and readPayload set it, is fetched and written to the given
            // path; the progress callback is never called.
            async(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    Files.write(new File(path).toPath(), in.readAllBytes());
                    callback.done(null);
                } catch (IOException e) {
                    callback.fail(6017, "download failed: " + e.getMessage());
                }
            });
        }

        @Implementation
        protected static void nativeRequestDownloadUrl(int type, int businessId, String uuid, ICallback<List<String>> callback) {
            // An uploaded file's uuid already is its url, so it goes back unchanged as the only
            // download url.
            callback.done(Collections.singletonList(uuid));
        }
    }

    /** Profiles: kept by the cloud (nickname and face). */
    @Implements(className = "com.tencent.imsdk.friendship.FriendshipNativeManager", isInAndroidSdk = false)
    public static class ShadowFriendship {
        static TIMUserProfile profile(String id) {
            // The cache is checked first. On a miss the cloud is asked with the lock released, and
            // a failed fetch yields a new blank profile that is not cached.
            synchronized (ShadowTencentIm.class) {
                TIMUserProfile known = profiles.get(id);
                if (known != null) return known;
            }
            fetch(Collections.singletonList(id));
            synchronized (ShadowTencentIm.class) {
                TIMUserProfile known = profiles.get(id);
                return known != null ? known : new TIMUserProfile();
            }
        }

        private static List<TIMUserProfile> fetch(List<String> ids) {
            List<TIMUserProfile> found = new ArrayList<>();
            String who;
            String whoSig;
            synchronized (ShadowTencentIm.class) {
                who = user;
                whoSig = sig;
            }
            try {
                // Sends the id count and then each id; the answer lists the profiles the cloud
                // knows as identifier, nickname and face url.
                DataInputStream in = call("profiles", who, whoSig, out -> {
                    out.writeInt(ids.size());
                    for (String id : ids) out.writeUTF(id);
                });
                for (int n = in.readInt(); n > 0; n--) {
                    TIMUserProfile profile = new TIMUserProfile();
                    profile.setIdentifier(in.readUTF());
                    ReflectionHelpers.setField(profile, "nickName", in.readUTF());
                    ReflectionHelpers.setField(profile, "faceUrl", in.readUTF());
                    found.add(profile);
                    synchronized (ShadowTencentIm.class) {
                        profiles.put(profile.getIdentifier(), profile);
                    }
                }
            } catch (IOException ignored) {
                // Not logged in or the cloud is away: no profiles, as the engine answers then.
            }
            return found;
        }

        @Implementation
        protected static void nativeGetUsersProfile(List<String> ids, boolean force, List<String> fields, ICallback callback) {
            // Runs on its own thread, so the SDK's caller gets the profiles through the callback
            // only.
            async(() -> callback.done(fetch(ids)));
        }

        @Implementation
        protected static TIMUserProfile nativeQueryUserProfile(String id) {
            synchronized (ShadowTencentIm.class) {
                // Only the cache is consulted, so an id never fetched yields null.
                return profiles.get(id);
            }
        }

        @Implementation
        protected static void nativeModifySelfProfile(HashMap<String, Object> changes, ICallback callback) {
            async(() -> {
                String who;
                String whoSig;
                synchronized (ShadowTencentIm.class) {
                    who = user;
                    whoSig = sig;
                }
                TIMUserProfile self = profile(who);
                Object nick = changes.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK);
                Object face = changes.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL);
                // A change missing from the map keeps the current value; null values go up as
                // empty strings.
                String newNick = nick != null ? nick.toString() : self.getNickName();
                String newFace = face != null ? face.toString() : self.getFaceUrl();
                try {
                    call("profile", who, whoSig, out -> {
                        out.writeUTF(newNick == null ? "" : newNick);
                        out.writeUTF(newFace == null ? "" : newFace);
                    });
                    // The cached profile changes only after the cloud accepts, so a failure leaves
                    // the old nickname and face in place.
                    ReflectionHelpers.setField(self, "nickName", newNick);
                    ReflectionHelpers.setField(self, "faceUrl", newFace);
                    synchronized (ShadowTencentIm.class) {
                        profiles.put(who, self);
                    }
                    callback.done(null);
                } catch (IOException e) {
                    callback.fail(6017, "profile not saved: " + e.getMessage());
                }
            });
        }
    }
}
