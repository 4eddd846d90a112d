package com.garradex.miya.community.ui.trend.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.R;
import com.garradex.miya.community.view.TrendPublishPhotoView;
import com.vellara.app.user.UserPagesTest;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import plugin_pb.nano.CommunityExt;
import plugin_pb.nano.PhomeExt;

/**
 * Publishing a trend: a picture picked through Matisse's screen and a text go to the server, the
 * page closes with the server's answer, and the community's newest trends hold the trend with its
 * picture.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendPublishActivityTest extends UserPagesTest {

    @Test
    public void aTrendWithTextAndAPictureIsPublished() throws Exception {
        TrendPublishActivity page = pageWithAPicture("13800138911", "pick.png");

        ((EditText) page.findViewById(R.id.trend_publish_et)).setText("周末一起唱歌");
        page.findViewById(R.id.publish_btn).performClick();
        waitUntil(page::isFinishing);
        assertEquals("发布成功", toastText());

        CommunityExt.Trend trend = newestTrend();
        assertEquals("周末一起唱歌", trend.content);
        assertEquals(1, trend.medias.length);
        assertTrue(trend.medias[0].url, !trend.medias[0].url.isEmpty());
    }

    @Test
    public void aTextTypedAndDeletedIsNotPublished() throws Exception {
        TrendPublishActivity page = pageWithAPicture("13800138912", "pick2.png");

        // The text is typed, then deleted: the trend goes out with its picture alone.
        EditText text = page.findViewById(R.id.trend_publish_et);
        text.setText("周末一起唱歌");
        text.setText("");
        page.findViewById(R.id.publish_btn).performClick();
        waitUntil(page::isFinishing);

        CommunityExt.Trend trend = newestTrend();
        assertEquals("", trend.content);
        assertEquals(1, trend.medias.length);
    }

    /** Logs in, opens the publish page and picks one picture for it. */
    private TrendPublishActivity pageWithAPicture(String phone, String fileName) throws Exception {
        loginAs(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TrendPublishActivity page = Robolectric.buildActivity(TrendPublishActivity.class).setup().get();
        waitUntil(() -> page.findViewById(R.id.trend_publish_photo) != null);
        // The activity stack is process-wide: an earlier test's Application leaves it tracking its own.
        if (BaseApp.gStack.getTopActivity() != page) BaseApp.gStack.onActivityCreated(page, null);

        // The add cell opens the picker; the picker answers with one picture.
        RecyclerView photos = page.findViewById(R.id.trend_publish_photo);
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 400);
        photos.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        TrendPublishPhotoView photoView = (TrendPublishPhotoView) photos;
        waitUntil(() -> photoView.getImgList().size() == 1);
        return page;
    }

    /** The community's newest trend, as the server lists it. */
    private CommunityExt.Trend newestTrend() {
        HallModBean newest = new HallModBean(1, 0, "", "", new PhomeExt.NavItemBean());
        ServiceLocator2.get(ICommunitySvr.class).getTrendCtrl().GetCommunityTagDetail(0, newest, false);
        waitUntil(() -> !newest.getTrendList().isEmpty());
        return ((CommunityExt.TrendProto) newest.getTrendList().get(0)).msg;
    }
}
