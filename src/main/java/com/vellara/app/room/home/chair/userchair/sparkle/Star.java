/*
 * Models one falling sprite. create places it at a random point with a near-downward heading and a
 * random step length and size. Each draw moves it one step, nudges its heading slightly, respawns
 * it just above the top once it leaves the canvas, and draws the given drawable scaled by type at
 * its position.
 */
package com.vellara.app.room.home.chair.userchair.sparkle;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

import com.dalsarel.DisplayUtil;

class Star {
    private final RandomUtil random;
    private final Point position;
    private float angle;
    private final float radius;
    private final float size;
    private final Paint paint;

    public static Star create(int width, int height, Paint paint) {
        RandomUtil random = new RandomUtil();
        int x = random.nextInt(width);  //星星绘制的x,y坐标
        int y = random.nextInt(height);
        Point position = new Point(x, y);
        // Canvas y grows downward, so π/2 points straight down and the ±0.05 spread tilts the fall
        // only slightly to either side.
        float angle = (((random.nextFloat(25f) / 25f) * 0.1f) +
                (float) (Math.PI / 2d)) - 0.05f;//角度 范围是 1.52~1.62
        // radius is the distance in pixels moved per draw; size, from 7 to 20, is both the bounds
        // margin in isInside and the base of the dp size in draw.
        float radius = random.floatBetween(2f, 4f);
        float size = random.floatBetween(7f, 20f);
        return new Star(random, position, angle, radius, size, paint);
    }

    Star(RandomUtil random, Point position, float angle, float radius, float size, Paint paint) {
        this.random = random;
        this.position = position;
        this.angle = angle;
        this.radius = radius;
        this.size = size;
        this.paint = paint;
    }

    /**
     * For example, radius 3 at angle π/2 moves the sprite 3 px down and 0 px across. The heading
     * then drifts by at most ±0.0025 rad per step, with no limit until reset.
     */
    private void move(int width, int height) {
        double newX = position.x + radius * Math.cos(angle);
        double newY = position.y + radius * Math.sin(angle);
        angle += random.floatBetween(-25f, 25f) / 10000f;
        position.set((int) newX, (int) newY);
        if (!isInside(width, height)) {
            reset(width);
        }
    }

    private boolean isInside(int width, int height) {
        float centralX = position.x;
        float centralY = position.y;
        // The sprite is inside while x lies in [-size-1, width-size] and y in [-size-1,
        // height+size). The respawn y of -size-1 is therefore still inside.
        return (centralX >= -size - 1f && centralX + size <= width) && (centralY >= -size - 1f && centralY - size < height);
    }

    private void reset(int width) {
        position.x = random.nextInt(width);
        // The int cast truncates toward zero; for example, size 7.5 gives -8.5, which becomes -8.
        position.y = (int) (-size - 1f);
        angle = (((random.nextFloat(25f) / 25f) * 0.1f) + (float) (Math.PI / 2d)) - 0.05f;
    }

    /**
     * 移动后按类型缩放图片并绘制到画布上
     */
    public void draw(Resources resources, Canvas canvas, int pictureResId, int type) {
        move(canvas.getWidth(), canvas.getHeight());
        // The default is a 1.5·size square. Type 0 narrows the height to width/1.17 and type 2
        // enlarges to 1.7·size, so size 10 with type 2 gives a 17 dp square. Types 1 and 3 keep
        // 1.5·size.
        float width_dp = size * 1.5f;
        float height_dp = size * 1.5f;
        if (type == 0) {
            height_dp = width_dp / 1.17f;
        } else if (type == 1) {//honest
            width_dp = size * 1.5f;
            height_dp = size * 1.5f;
        } else if (type == 2) {//fly
            width_dp = size * 1.7f;
            height_dp = size * 1.7f;
        }
        // The drawable is decoded and scaled anew on every draw call of every sprite.
        Bitmap cbitmap = scaleBitmap(BitmapFactory.decodeResource(resources, pictureResId)
                , DisplayUtil.dp2px(width_dp), DisplayUtil.dp2px(height_dp));
        canvas.drawBitmap(cbitmap, position.x, position.y, paint); //根据x,y坐标，将星星绘制到画布上
    }

    /**
     * Scale factors are target over source; for example, a 100 px bitmap scaled to 50 px uses a
     * factor of 0.5, and filtering is on.
     */
    public Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }
}
