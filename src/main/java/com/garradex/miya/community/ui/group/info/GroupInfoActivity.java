/*
 * Shows a community group's image, name, intro, id and creator, and drives one join button whose
 * role depends on the user's membership. The presenter is built from mGroupId, fetches the group,
 * and hands the response to showGroupInfo, which fills the views and picks the button state. In
 * join mode a tap opens ApplyJoinGroupDialog and sends the application through the presenter. The
 * presenter's callback then either switches to the pending button via initApplyingGroup or
 * re-enables the join button. The enter and exit animations are set in onCreate and finish.
 */
package com.garradex.miya.community.ui.group.info;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.community.R;
import com.garradex.miya.community.view.dialog.ApplyJoinGroupDialog;
import com.garradex.miya.service.app.PathData;
import com.lansabex.utils.StatusBarUtil;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.widgets.button.GradientButton;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;

import proto.community.CommunityMsgProto;

@Route(path = "/community/group/GroupInfoActivity")
public final class GroupInfoActivity extends SplitSupportMVPActivity<IGroupInfoView, GroupInfoPresenter> implements IGroupInfoView {

    /**
     * Filled by the generated ARouter injector from the "group_id" extra. createPresenter passes
     * it on, so it must be set before the presenter is created. It is also the id used when
     * joining and inviting.
     */
    public long mGroupId;

    /**
     * CDN url of the group image, kept so the invite-friends navigation can pass it along. It is
     * set only when a response carries a group.
     */
    private String mPhotoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enter animation, paired with the exit animation set in finish.
        overridePendingTransition(com.vellara.skin.R.anim.up_in, com.vellara.skin.R.anim.no_anim);
    }

    @Override
    public void findView() {

    }

    @Override
    public void setListener(){
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(v -> finish());
    }

    @Override
    protected GroupInfoPresenter createPresenter() {
        // The presenter keeps this id as a final field, so later changes to mGroupId don't reach
        // its own fetch.
        return new GroupInfoPresenter(mGroupId);
    }

    protected int getContentViewId() {
        return R.layout.group_info_activity;
    }

    @Override
    public void setView() {
        StatusBarUtil.setTransparentForImageView(this, ((LinearLayout) findViewById(R.id.ll_content)));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void showGroupInfo(CommunityMsgProto.GroupInfoResponse groupInfo) {
        CommunityMsgProto.CommunityGroup communityGroup = groupInfo.group;
        if (communityGroup != null) {
            // The image path becomes a full CDN url that is used for the background and reused
            // later by the invite navigation.
            mPhotoUrl = PathData.getOssCdnUrl(communityGroup.groupImg);
            ImageLoaderFactory.getInstance().loadImage(((ImageView) findViewById(R.id.iv_bg)), mPhotoUrl, com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder);
            TextView tv_group_name = findViewById(R.id.tv_group_name);
            tv_group_name.setText(communityGroup.name);
            TextView tv_group_info_content = findViewById(R.id.tv_group_info_content);
            tv_group_info_content.setText(communityGroup.intro);
            TextView tv_group_id = findViewById(R.id.tv_group_id);
            tv_group_id.setText(String.valueOf(communityGroup.id));
            // A positive block flag hides the join button and skips the membership switch, so
            // neither join nor invite is offered. The applying button keeps whatever visibility
            // the layout gives it.
            if (communityGroup.joinBlockFlag > 0) {
                GradientButton gb_group_join = findViewById(R.id.gb_group_join);
                gb_group_join.setVisibility(View.GONE);
            } else {
                switch (communityGroup.joinStatus) {
                    //1:申请 2:审核中 4:已加入
                    case 1:
                        initJoinGroup();
                        break;
                    case 2:
                        initApplyingGroup();
                        break;
                    case 4:
                        initInviteFriends();
                        break;
                    // Any other status leaves both buttons as the layout defines them.
                    default:
                        break;
                }
            }
        }
        // The creator is handled apart from the group, so a response with a creator but no group
        // still fills the creator row.
        CommunityMsgProto.CommunityUser creator = groupInfo.creator;
        if (creator != null) {
            ImageLoaderFactory.getInstance().loadRoundImage(((ImageView) findViewById(R.id.iv_creator_head)), PathData.getHeadImgUrl(creator.headImg, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
            TextView tv_creator_name = findViewById(R.id.tv_creator_name);
            tv_creator_name.setText(creator.name);
        }
    }

    @Override
    public void initApplyingGroup() {
        GradientButton gb_group_join = findViewById(R.id.gb_group_join);
        gb_group_join.setVisibility(View.GONE);
        GradientButton gb_group_applying = findViewById(R.id.gb_group_applying);
        gb_group_applying.setVisibility(View.VISIBLE);
    }

    @Override
    public void hasChanged() {
        // Result code 4096 goes back to the launching screen when this one finishes. The presenter
        // calls this only after a successful application.
        setResult(4096);
    }

    @Override
    public void joinViewEnable(boolean enable) {
        findViewById(R.id.gb_group_join).setEnabled(enable);
    }

    /**
     * Each mode sets its own click listener on the same shared button, replacing any earlier one,
     * so the label and the action match the last mode applied.
     */
    private void initJoinGroup() {
        GradientButton gb_group_join = findViewById(R.id.gb_group_join);
        gb_group_join.setVisibility(View.VISIBLE);
        GradientButton gb_group_applying = findViewById(R.id.gb_group_applying);
        gb_group_applying.setVisibility(View.GONE);
        GradientButton gb_group_join2 = findViewById(R.id.gb_group_join);
        gb_group_join2.setText(getString(com.vellara.skin.R.string.group_apply_join));
        ((GradientButton) findViewById(R.id.gb_group_join)).setOnClickListener(v -> {
            // A new dialog is built on each tap. Nothing is sent unless the user confirms, and
            // cancelling leaves the button unchanged.
            ApplyJoinGroupDialog applyJoinGroupDialog = new ApplyJoinGroupDialog();
            applyJoinGroupDialog.setOnClickListener(new ApplyJoinGroupDialog.OnClickListener() {
                @Override
                public void onSureListener(String joinMsg) {
                    GradientButton gb_group_join = findViewById(R.id.gb_group_join);
                    // Disabled so repeated taps can't send duplicate applications while the
                    // request is pending; success then hides it via initApplyingGroup, and
                    // failure enables it again via joinViewEnable.
                    gb_group_join.setEnabled(false);
                    getPresenter().joinGroup(mGroupId, joinMsg);
                }

                @Override
                public void onCancelListener() {

                }
            });
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            applyJoinGroupDialog.show(supportFragmentManager, "ApplyJoinGroupDialog");
        });
    }

    /**
     * Reuses the join button for members, with the invite label and a listener that opens the
     * share screen instead of the dialog.
     */
    private void initInviteFriends() {
        GradientButton gb_group_join = findViewById(R.id.gb_group_join);
        gb_group_join.setVisibility(View.VISIBLE);
        GradientButton gb_group_applying = findViewById(R.id.gb_group_applying);
        gb_group_applying.setVisibility(View.GONE);
        GradientButton gb_group_join2 = findViewById(R.id.gb_group_join);
        gb_group_join2.setText(getString(com.vellara.skin.R.string.group_invite_friends));
        ((GradientButton) findViewById(R.id.gb_group_join)).setOnClickListener(v -> {
            // The group name is read back from the text view filled by showGroupInfo, and the
            // photo url from mPhotoUrl, so both reflect the latest response.
            ARouter.getInstance().build("/community/CommubityShareFriendActivity")
                    .withInt("share_type", 7)
                    .withString("group_name", ((TextView) findViewById(R.id.tv_group_name)).getText().toString())
                    .withLong("group_id", mGroupId)
                    .withString("community_photo_url", mPhotoUrl)
                    .navigation();
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Exit animation, set after super.finish so it applies to this closing transition.
        overridePendingTransition(com.vellara.skin.R.anim.no_anim, com.vellara.skin.R.anim.down_out);
    }
}
