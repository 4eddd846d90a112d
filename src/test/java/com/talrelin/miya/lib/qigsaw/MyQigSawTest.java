package com.talrelin.miya.lib.qigsaw;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.talrelin.miya.lib.qigsaw.bean.SplitBean;
import com.talrelin.miya.lib.qigsaw.util.SplitCacheStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Split update check: an update is taken only for the same build with a changed split version. */
@RunWith(RobolectricTestRunner.class)
public class MyQigSawTest {
    private Application app;

    private static SplitBean bean(String qigsawId, String miyaVersion, long validTime) {
        return new Gson().fromJson("{\"appVersionName\":\"1.0\",\"qigsawId\":\"" + qigsawId + "\","
                + "\"splits\":[{\"splitName\":\"miya\",\"version\":\"" + miyaVersion + "\"}],"
                + "\"updateSplits\":[\"miya\"],\"validTime\":" + validTime + "}", SplitBean.class);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SplitCacheStore.instance.saveSplitBean(app, bean("build-1", "1.0.0", 0));
    }

    @Test
    public void changedSplitVersionOfTheSameBuildNeedsUpdate() {
        assertTrue(MyQigSaw.INSTANCE.isUpdateNeeded(app, bean("build-1", "1.0.1", 0)));
    }

    @Test
    public void sameVersionOtherBuildOrExpiredConfigNeedNone() {
        assertFalse(MyQigSaw.INSTANCE.isUpdateNeeded(app, bean("build-1", "1.0.0", 0)));
        assertFalse(MyQigSaw.INSTANCE.isUpdateNeeded(app, bean("build-2", "1.0.1", 0)));
        assertFalse(MyQigSaw.INSTANCE.isUpdateNeeded(app, bean("build-1", "1.0.1", 1000)));
        assertFalse(MyQigSaw.INSTANCE.isUpdateNeeded(app, null));
    }
}
