/*
 * Hosts the trend publishing screen. On first creation it copies its routing fields into a Bundle
 * and loads a TrendPublishFragment as the root fragment. The screen slides up when it opens and
 * slides down when it finishes. Runtime permission results are handed to EasyPermissions, which
 * calls back into this activity.
 */
package com.garradex.miya.community.ui.trend.publish;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.community.R;
import com.lansabex.utils.ActivityStatusBar;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;
import com.dalvenix.core.ui.ToastUtils;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/ui/trend/publish/TrendPublishActivity")
public final class TrendPublishActivity extends SplitSupportActivity implements EasyPermissions.PermissionCallbacks {
    public long groupId;
    public String groupName = "";
    public long tagId;
    public String tagName = "";
    public boolean isCommunityMainEntry;

    public String shareImagePath = "";

    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_common);
        ButterKnife.bind((Activity) this);
        ActivityStatusBar.setDrakStatusBar(this);
        // Pairs with finish(): here the new screen slides up while the old one stays still, and on
        // close the order is reversed.
        overridePendingTransition(com.vellara.skin.R.anim.up_in, com.vellara.skin.R.anim.no_anim);
        // Only adds the fragment when none exists, so a recreated activity does not stack a second
        // copy on top of the one the fragment manager restores.
        if (findFragment(TrendPublishFragment.class) == null) {
            Bundle bundle = new Bundle();
            bundle.putLong("group_id", this.groupId);
            bundle.putString("group_name", this.groupName);
            bundle.putLong("tag_id", this.tagId);
            bundle.putString("tag_name", this.tagName);
            bundle.putBoolean("community_entry", this.isCommunityMainEntry);
            bundle.putString("image_share_url", this.shareImagePath);
            loadRootFragment(R.id.frameLayout, (ISupportFragment) TrendPublishFragment.Companion.newInstance(bundle));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so that the slide-down exit replaces the default close
        // animation.
        overridePendingTransition(com.vellara.skin.R.anim.no_anim, com.vellara.skin.R.anim.down_out);
    }

    /**
     * On denial the user sees a toast asking them to allow the permission before using the
     * feature; the granted callback does nothing.
     */
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.show3("请允许权限后再使用该功能");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing this activity as a receiver lets EasyPermissions route the result to
        // onPermissionsGranted or onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Object[]{this});
    }
}
