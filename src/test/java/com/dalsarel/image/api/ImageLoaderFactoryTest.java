/*
 * Writes a small PNG to the activity's cache dir and hands its file URI to the factory's loadUrl
 * for a laid-out ImageView. It then pumps the main looper until the view has a drawable or the
 * wait runs out.
 */
package com.dalsarel.image.api;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Views that load through the older image API get their picture from Glide. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderFactoryTest {

    @Test
    public void aUrlLoadedThroughTheFactoryShowsInItsView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getCacheDir(), "picture.png");
        // An 8×8 red bitmap, saved as PNG, gives the loader a real image file to decode.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(activity);
        // Fixed 40×40 layout params give the view a nonzero size to load into.
        activity.setContentView(view, new ViewGroup.LayoutParams(40, 40));

        ImageLoaderFactory.getInstance().loadUrl(view, Uri.fromFile(file).toString());

        // Up to 250 rounds of 20 ms, about 5 s. Each round idles the main looper so callbacks
        // posted there run, and the loop stops as soon as a drawable appears.
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(view.getDrawable());
    }
}
