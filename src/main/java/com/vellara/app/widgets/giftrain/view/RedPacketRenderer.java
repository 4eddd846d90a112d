/*
 * Runs its own thread that draws falling packets onto a TextureView's surface, and also serves as
 * that view's surface listener. run waits on lock until onSurfaceTextureAvailable supplies a
 * SurfaceTexture. Then renderLoop lays out count packets in four columns and moves them down each
 * frame until stop is requested or the canvas can't be locked or posted. Callers use hitPacket to
 * mark a touched packet as state 3 and burstPacket to switch a packet to the state 5 animation;
 * both read the packet list the render thread walks. The listener hears about start, stop and the
 * end of each burst.
 */
package com.vellara.app.widgets.giftrain.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.dalsarel.DisplayUtil;
import com.vellara.skin.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RedPacketRenderer extends Thread implements TextureView.SurfaceTextureListener {
    public static final Companion companion = new Companion(null);
    /**
     * Static, so it is shared by every renderer. It is recomputed from the bitmap height at the
     * start of each render pass and serves as the per-frame base distance.
     */
    private static int speed = 20;
    private Listener listener;
    private SurfaceTexture surfaceTexture;
    /**
     * Volatile because stop writes it from the caller's thread while both loops in run and
     * renderLoop poll it.
     */
    private volatile boolean stopRequested;
    private int width;
    private int height;
    /**
     * Six per-packet speed multipliers, made on the first layout and reused on later surfaces.
     */
    private float[] speeds;
    /**
     * Holds the base bitmap plus copies scaled by 1.1 and 1.2, built once and picked by packet
     * index modulo 3.
     */
    private Bitmap[] frameBitmaps;
    private final Resources resources;
    /**
     * Guards surfaceTexture and is the monitor run waits on; onSurfaceTextureAvailable and stop
     * notify it.
     */
    private final Object lock;
    /**
     * Holds burst-frame bitmaps by drawable id, so each frame is decoded once per pass; it is
     * emptied when renderLoop ends.
     */
    private final Map<Integer, Bitmap> bitmapCache;
    private final List<Packet> packets;
    private final Random random;
    private final Paint paint;
    /**
     * Decoded from img_red_packet in the constructor and replaceable through setBitmap. Its size
     * drives the layout, speed and hit box.
     */
    private Bitmap bitmap;
    private final int count;

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object defaultConstructorMarker) {
            this();
        }
    }

    /**
     * onStart and onBurst fire on the render thread, while onStop fires on whichever thread calls
     * stop.
     */
    public interface Listener {
        void onBurst();

        void onStart();

        void onStop(boolean isAuto);
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public RedPacketRenderer(Resources res, int count) {
        super("TextureViewCanvas Renderer");
        // res must be non-null or this check throws. Paint flag 1 is ANTI_ALIAS_FLAG.
        Intrinsics.checkParameterIsNotNull(res, "mResources");
        this.lock = new Object();
        this.bitmapCache = new ConcurrentHashMap();
        this.packets = new CopyOnWriteArrayList();
        this.random = new Random();
        this.paint = new Paint(1);
        this.bitmap = BitmapFactory.decodeResource(res, R.drawable.img_red_packet);
        this.resources = res;
        this.count = count;
    }

    @Override
    public void run() {
        // onStart fires on the render thread before any frame is drawn.
        Listener listener = this.listener;
        if (listener != null && listener != null) {
            listener.onStart();
        }
        this.stopRequested = false;
        // Each pass waits for a surface, then renders until renderLoop returns, then waits again
        // unless a stop was requested.
        while (true) {
            if (this.stopRequested) {
                break;
            }
            Object object = this.lock;
            boolean ready = false;
            // Wait until a surface is available or a stop is requested.
            synchronized (object) {
                while (true) {
                    if (this.stopRequested) {
                        break;
                    }
                    try {
                        if (this.surfaceTexture != null) {
                            ready = true;
                        }
                        if (ready) {
                            break;
                        }
                        // Woken by notify from onSurfaceTextureAvailable or stop.
                        this.lock.wait();
                    } catch (InterruptedException e) {
                        // An interrupt becomes an unchecked exception that ends the thread.
                        throw new RuntimeException(e);
                    }
                }
            }
            if (this.stopRequested) {
                break;
            }
            // If the texture is still set when this returns and no stop was requested, the next
            // pass starts again at once with a fresh layout.
            renderLoop();
        }
    }

    private final void renderLoop() {
        Surface surface;
        // The texture is read and wrapped under the lock so onSurfaceTextureDestroyed can't clear
        // it between the check and the wrap.
        synchronized (this.lock) {
            SurfaceTexture surfaceTexture = this.surfaceTexture;
            if (surfaceTexture == null) {
                Log.d("xyz RedPacketRender", "ST null on entry");
                return;
            }
            surface = new Surface(surfaceTexture);
        }
        // Packets are rebuilt from scratch for every new surface.
        this.packets.clear();
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            // With a bitmap exactly 44 dp tall this gives h × 10 / (h × 1.4) = 7.14, truncated to
            // 7.
            speed = (int) ((((float) bitmap.getHeight()) * 10.0f) / (((float) DisplayUtil.dp2px(44.0f)) * 1.4f));
            // availW is the range for a packet's left edge. The columns sit at 12, 4, 28 and 18
            // thirtieths of it, so availW 900 gives 360, 120, 840 and 540.
            int availW = this.width - bitmap.getWidth();
            int mostLeft = (availW * 12) / 30;
            int secondLeft = (availW * 4) / 30;
            int mostRight = (availW * 28) / 30;
            int secondRight = (availW * 18) / 30;
            // A packet is processed and drawn only while its y is above this value and below
            // height.
            int top = (-bitmap.getHeight()) * 1;
            int diffY = (bitmap.getHeight() * 7) / 10;
            int height = this.height;
            // For a bitmap exactly 44 dp wide, extendW is 281 px. diffW and diffH are half the
            // growth, so shifting by them centres the larger burst frame on the packet.
            int extendW = (bitmap.getWidth() * 281) / DisplayUtil.dp2px(44.0f);
            int extendH = (bitmap.getHeight() * 281) / DisplayUtil.dp2px(44.0f);
            int diffW = (extendW - bitmap.getWidth()) / 2;
            int diffH = (extendH - bitmap.getHeight()) / 2;
            // This is the jitter range, clamped at 0. For example, availW 900 and a 132 px bitmap
            // give (900 - 396) / 6 = 84, so randY falls in -84..84.
            int diffX = (availW - (bitmap.getWidth() * 3)) / 6;
            int randY = 0;
            if (diffX < 0) {
                diffX = 0;
            }
            int count = this.count;
            int i = 0;
            while (i < count) {
                // The first four packets get no jitter. From i = 4 on, randY is drawn again each
                // iteration and added to both x and y.
                if (i >= 4) {
                    randY = this.random.nextInt((diffX * 2) + 1) - diffX;
                }
                // Each packet starts height / 10 higher than the one before. With height 2000,
                // packet 3 starts at diffY - 600, and packet 10 starts a full screen above packet
                // 0.
                int droppedUpY = (diffY - ((height * i) / 10)) + 0;
                int movedY = droppedUpY + randY;
                // Column by i % 4: 0 goes to mostLeft, 1 to mostRight, 2 to secondLeft (also
                // lowered by height / 9), and 3 to secondRight.
                Packet packet = i % 4 != 1 ? i % 4 != 2 ? i % 4 != 3 ? new Packet(mostLeft + randY, movedY) : new Packet(secondRight + randY, movedY) : new Packet(secondLeft + randY, droppedUpY + (height / 9) + randY) : new Packet(mostRight + randY, movedY);
                packet.setMode(PacketImages.instance.randomPacketImage());
                // The id equals the packet's list index at creation.
                packet.setId(i);
                this.packets.add(packet);
                i++;
            }
            if (this.speeds == null) {
                // nextInt(4) + 7 gives 7 to 10, so each multiplier is 0.7, 0.8, 0.9 or 1.0.
                this.speeds = new float[]{((float) ((this.random.nextInt(4) + 7) - 0)) / 10.0f, ((float) ((this.random.nextInt(4) + 7) - 0)) / 10.0f, ((float) ((this.random.nextInt(4) + 7) - 0)) / 10.0f, ((float) ((this.random.nextInt(4) + 7) - 0)) / 10.0f, ((float) ((this.random.nextInt(4) + 7) - 0)) / 10.0f, ((float) ((this.random.nextInt(4) + 7) - 0)) / 10.0f};
            }
            if (this.frameBitmaps == null) {
                this.frameBitmaps = new Bitmap[]{bitmap, scaleBitmap(bitmap, 1.1f), scaleBitmap(bitmap, 1.2f)};
            }
            // A value of 0 marks that no frame has been drawn yet, so the first frame moves by
            // speed.
            long previousTimeNanos = 0;
            while (true) {
                if (this.stopRequested) {
                    break;
                }
                long startTimeNanos = System.nanoTime();
                Canvas canvas = null;
                try {
                    // An exception here is logged and treated like a null canvas, which ends the
                    // pass.
                    canvas = surface.lockCanvas(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Canvas canvas2 = canvas;
                if (canvas2 == null) {
                    Log.d("xyz RedPacketRender", "lockCanvas() failed");
                    break;
                }
                long nowNanos;
                try {
                    if (!(canvas2.getWidth() == this.width && canvas2.getHeight() == this.height)) {
                        Log.d("xyz RedPacketRender", "WEIRD: width/height mismatch");
                    }
                    // Clears to fully transparent each frame so only the packets show over the
                    // view.
                    canvas2.drawColor(0, PorterDuff.Mode.CLEAR);
                    // The first frame moves by speed. Later frames move by elapsed ms × speed /
                    // 10, rounded by roundToInt; 16 ms at speed 10 gives 16.
                    nowNanos = System.nanoTime();
                    // Distance scales with the time elapsed since the previous frame.
                    int moveDis = previousTimeNanos == 0 ? speed : kotlin.math.MathKt.roundToInt((((((float) (nowNanos - previousTimeNanos)) / 1000000.0f) * ((float) speed)) / 10.0f));
                    int size = this.packets.size();
                    for (int packetIndex = 0; packetIndex < size; packetIndex++) {
                        // Size is re-checked before get in case the list shrinks during the frame.
                        if (this.packets.size() > packetIndex) {
                            Packet packet2 = this.packets.get(packetIndex);
                            // A move of 0 only reads x; packets fall straight down except for the
                            // burst offset.
                            int moveX = packet2.moveX(0 + 0);
                            int moveY;
                            // Packet 0 uses the base distance; the others are scaled by speeds[packetIndex
                            // % 6].
                            if (packetIndex > 0) {
                                // speeds has six entries, so packetIndex % 6 always falls inside
                                // it.
                                if (packetIndex % 6 < this.speeds.length) {
                                    moveY = packet2.moveY((int) (((float) moveDis) * this.speeds[packetIndex % 6]));
                                } else {
                                    moveY = packet2.moveY(moveDis);
                                }
                            } else {
                                moveY = packet2.moveY(moveDis);
                            }
                            // Packets outside the visible band keep moving each frame but skip
                            // ticks, state handling and drawing.
                            if (top + 1 <= moveY && this.height > moveY) {
                                // This is the tick count before the increment, so it is 0 on the
                                // first visible frame of a state.
                                int advanceTicks = packet2.advanceTicks(1) - 1;
                                switch (packet2.getState()) {
                                    // For a hit packet, the first frame sets the plain packet
                                    // image, and at tick 61 it switches to the burst animation on
                                    // its own.
                                    case 3: {
                                        if (advanceTicks == 0) {
                                            packet2.setMode(PacketImages.packetImage);
                                        }
                                        if (advanceTicks > 60) {
                                            packet2.setState(5);
                                        }
                                    }
                                    break;
                                    case 5: {
                                        // Each cake image shows for 8 frames: ticks 0–7 show image
                                        // 0 and ticks 24–31 show image 3. At tick 32 the packet is
                                        // pushed 5000 px down and onBurst fires.
                                        int previousMoveNumber = (int) (((float) advanceTicks) / 8.0f);
                                        if (previousMoveNumber < PacketImages.cakeImages.length) {
                                            packet2.setMode(PacketImages.cakeImages[previousMoveNumber]);
                                            if (advanceTicks == 0) {
                                                // On the first burst frame the packet itself is
                                                // shifted up and left, so later frames keep the
                                                // centred position.
                                                moveX = packet2.moveX(-diffW);
                                                moveY = packet2.moveY(-diffH);
                                            }
                                        } else {
                                            // Pushing the packet far down takes it out of the
                                            // visible band, so later frames skip it.
                                            packet2.moveY(5000);
                                            Listener listener2 = this.listener;
                                            if (listener2 != null) {
                                                listener2.onBurst();
                                            }
                                        }
                                    }
                                    break;
                                    // A packet in state 7 is neither drawn nor processed further
                                    // this frame.
                                    case 7:
                                        continue;
                                }
                                // Burst packets draw their mode image. Others draw frameBitmaps[packetIndex
                                // % 3] at scale 1.0, 1.1 or 1.2, and packet 0 draws this.bitmap.
                                if (5 == packet2.getState()) {
                                    if (getBitmap(packet2.getMode()) != null) {
                                        canvas2.drawBitmap(getBitmap(packet2.getMode()), (float) moveX, (float) moveY, this.paint);
                                    }
                                } else if (packetIndex <= 0 || packetIndex % 3 >= this.speeds.length || this.frameBitmaps[packetIndex % 3] == null) {
                                    if (this.bitmap != null) {
                                        canvas2.drawBitmap(this.bitmap, (float) moveX, (float) moveY, this.paint);
                                    }
                                } else {
                                    canvas2.drawBitmap(this.frameBitmaps[packetIndex % 3], (float) moveX, (float) moveY, this.paint);
                                }
                            }
                        }
                    }
                } finally {
                    try {
                        // Posting sits in finally so a locked canvas is released even if drawing
                        // throws; a failed post ends the pass.
                        surface.unlockCanvasAndPost(canvas2);
                    } catch (IllegalArgumentException iae) {
                        Log.d("xyz RedPacketRender", "unlockCanvasAndPost failed: " + iae.getMessage());
                        break;
                    }
                }
                long endTimeNanos = System.nanoTime();
                // Frame time in whole ms; for example, a 4 ms frame then sleeps 6 ms.
                long perTime = (endTimeNanos - startTimeNanos) / ((long) 1000000);
                // Keep each frame at least 10 ms long.
                if (10 - perTime > 0) {
                    SystemClock.sleep(10 - perTime);
                }
                // nowNanos was taken before drawing, so the next distance covers drawing, posting
                // and sleep.
                previousTimeNanos = nowNanos;
            }
        }
        // Runs after the frame loop ends, and also when bitmap is null and nothing was drawn.
        surface.release();
        this.packets.clear();
        this.bitmapCache.clear();
    }

    /**
     * Decodes a drawable on its first request and serves it from bitmapCache after that.
     */
    private final Bitmap getBitmap(int resId) {
        Bitmap resultBitmap;
        if (this.bitmapCache.containsKey(Integer.valueOf(resId))) {
            resultBitmap = this.bitmapCache.get(Integer.valueOf(resId));
        } else {
            resultBitmap = BitmapFactory.decodeResource(this.resources, resId);
            this.bitmapCache.put(Integer.valueOf(resId), resultBitmap);
        }
        return resultBitmap;
    }

    /**
     * Returns the id of the first active packet whose bitmap-sized box, anchored at its top-left,
     * contains the point, and marks that packet as state 3 so it can't be hit again. Otherwise it
     * returns -1.
     */
    public final int hitPacket(int x, int y) {
        if (!this.stopRequested && this.bitmap != null && this.packets.size() > 0) {
            for (Packet wear : this.packets) {
                if (wear.isActive()) {
                    Bitmap bitmap2 = this.bitmap;
                    int w = bitmap2 != null ? bitmap2.getWidth() : DisplayUtil.dp2px(44.0f);
                    Bitmap bitmap3 = this.bitmap;
                    if (wear.hitTest(x, y, w, bitmap3 != null ? bitmap3.getHeight() : DisplayUtil.dp2px(44.0f))) {
                        wear.setState(3);
                        return wear.getId();
                    }
                }
            }
        }
        return -1;
    }

    /**
     * setState clears the ticks, so the burst animation starts at its first frame. An unknown id
     * does nothing.
     */
    public final void burstPacket(int packedId) {
        Packet wear = findPacket(packedId);
        if (wear != null) {
            wear.setState(5);
        }
    }

    /**
     * First tries index packedId × 2 (id 3 checks index 6). If that slot is out of range or holds
     * another id, it scans the list and returns null when nothing matches.
     */
    private final Packet findPacket(int packedId) {
        int binNum = packedId * 2;
        Packet result = null;
        if (this.packets.size() > binNum) {
            try {
                result = this.packets.get(binNum);
            } catch (IndexOutOfBoundsException e) {
                result = null;
            }
        }
        if (result == null || result.getId() != packedId) {
            for (Packet packet : this.packets) {
                if (packet.getId() == packedId) {
                    return packet;
                }
            }
        }
        return result;
    }

    /**
     * Sets the flag and wakes a waiting run under the lock. onStop then fires on the caller's
     * thread, and the render loop sees the flag at its next frame.
     */
    public final void stop(boolean isAuto) {
        synchronized (this.lock) {
            this.stopRequested = true;
            this.lock.notify();
        }
        Listener listener2 = this.listener;
        if (listener2 != null && listener2 != null) {
            listener2.onStop(isAuto);
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width2, int height2) {
        Intrinsics.checkParameterIsNotNull(st, "st");
        Log.d("xyz RedPacketRender", "onSurfaceTextureAvailable(" + width2 + "x" + height2 + ")");
        this.width = width2;
        this.height = height2;
        synchronized (this.lock) {
            this.surfaceTexture = st;
            this.lock.notify();
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width2, int height2) {
        Intrinsics.checkParameterIsNotNull(st, "st");
        Log.d("xyz RedPacketRender", "onSurfaceTextureSizeChanged(" + width2 + "x" + height2 + ")");
        this.width = width2;
        this.height = height2;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        Intrinsics.checkParameterIsNotNull(st, "st");
        Log.d("xyz RedPacketRender", "onSurfaceTextureDestroyed");
        synchronized (this.lock) {
            this.surfaceTexture = null;
        }
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
        Intrinsics.checkParameterIsNotNull(st, "st");
    }

    /**
     * Returns a copy scaled by ratio with filtering off. For example, 100×120 at 1.1 becomes
     * 110×132; a null origin gives null.
     */
    private final Bitmap scaleBitmap(Bitmap origin, float ratio) {
        if (origin == null) {
            return null;
        }
        int width2 = origin.getWidth();
        int height2 = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(ratio, ratio);
        return Bitmap.createBitmap(origin, 0, 0, width2, height2, matrix, false);
    }
}
