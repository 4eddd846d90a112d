/*
 * A bottom dialog for sharing a player's photo through four share buttons. onUpdate finds the
 * buttons in photo_share_view, sets their text color and registers this dialog as their
 * ShareActionProvider. The buttons can then ask createShareTask for a ShareRequest, which carries
 * a title, content text, an image and a link with the player id and the signed-in user's id.
 * onDismissRequest records the photo share and posts an event before closing. onDestroy unhooks
 * the buttons and drops the activity and controller references.
 */
package com.vellara.app.share;

import android.app.Activity;

import com.qualara.social.api.share.SharePlatform;
import com.qualara.social.api.share.content.ImageShareContent;
import com.qualara.social.api.share.content.LinkShareContent;
import com.qualara.social.manager.ShareRequest;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventProfile;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.userbasicapi.IUserBasicMgr;
import com.vellara.app.R;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.talrelin.miya.config.AppConfig2;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.SC;

/**
 * 分享对话框
 */
public final class ShareDialog4 extends BottomDialog implements ShareButton.ShareActionProvider {
    private final String shareTitleName;
    private final String avatarKey;
    /**
     * A value below zero skips the share report in onDismissRequest.
     */
    private final long photoId;
    private final long playerId;
    /**
     * onDestroy sets this to null, so createShareTask checks it before each getString call.
     */
    private Activity activity;
    private ShareButton qqButton, qqZoneButton, wechatMomentsButton, wechatButton;
    private ShareController listener;

    public ShareDialog4(Activity activityx, ShareController shareHelper, long photoId, long playerId, String avatarKey, String shareTitleName) {
        super(activityx);
        this.activity = activityx;
        this.listener = shareHelper;
        this.photoId = photoId;
        this.playerId = playerId;
        this.avatarKey = avatarKey;
        this.shareTitleName = shareTitleName;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.photo_share_view;
    }

    @Override
    public void onUpdate(DialogHolder helper) {
        // Any of the four ids may be missing from the layout, so each button is null-checked here
        // and again in onDestroy.
        qqButton = helper.getView().findViewById(R.id.share_qq);
        wechatButton = helper.getView().findViewById(R.id.share_wechat);
        wechatMomentsButton = helper.getView().findViewById(R.id.share_wechat_moments);
        qqZoneButton = helper.getView().findViewById(R.id.share_qq_zone);

        if (qqButton != null) qqButton.setTextColor(ColorUtil.parseColor("#333333"));
        if (wechatButton != null) wechatButton.setTextColor(ColorUtil.parseColor("#333333"));
        if (wechatMomentsButton != null) wechatMomentsButton.setTextColor(ColorUtil.parseColor("#333333"));
        if (qqZoneButton != null) qqZoneButton.setTextColor(ColorUtil.parseColor("#333333"));

        // Makes this dialog the provider that each button calls for share requests.
        if (qqButton != null) qqButton.setShareActionProvider(this);
        if (wechatButton != null) wechatButton.setShareActionProvider(this);
        if (wechatMomentsButton != null) wechatMomentsButton.setShareActionProvider(this);
        if (qqZoneButton != null) qqZoneButton.setShareActionProvider(this);
    }

    @Override
    public ShareRequest createShareTask(SharePlatform sharePlatform, int shareEntry) {
        String tenPayTitle = null;
        ShareRequest builder = new ShareRequest(activity);
        // setTitle is only called for a non-empty name; for a null or empty name the request gets
        // no title from this method.
        if (shareTitleName != null && shareTitleName.length() != 0) {
            tenPayTitle = activity != null ? activity.getString(com.vellara.skin.R.string.photo_share_title, shareTitleName) : null;
            builder.setTitle(tenPayTitle);
        }
        builder.setContent(activity != null ? activity.getString(com.vellara.skin.R.string.photo_share_content) : null);
        String imageUrl = null;
        // With no avatar key the official image is shared; otherwise the head image for that key
        // is shared.
        if (avatarKey == null) {
            imageUrl = PathData.getOfficialImgUrl();
        } else {
            imageUrl = PathData.getHeadImgUrl(avatarKey, 0);
        }
        builder.setImage(new ImageShareContent(imageUrl));


        // There is no null check, so the session must hold a master profile whenever a share is
        // built.
        IMasterProfile masterProfile = SC.get(IUserService.class).getUserSession().getMasterProfile();
        long myUid = masterProfile.getId();
        // The query part is the single format argument to the configured share URL. For playerId
        // 42 and uid 7 that argument is "?playerId=42&uid=7".
        String shareUrl = String.format(AppConfig2.getShareUrl(), "?playerId=" + playerId + "&uid=" + myUid);
        builder.setLink(new LinkShareContent(shareUrl));
        builder.setShareType(3);
        return builder;
    }

    @Override
    public void onShareFinished(int code) {

    }

    @Override
    public void onDismissRequest() {
        // A non-negative photo id records the share through the profile manager and posts
        // SharePhotoSuccessEvent before the dialog closes.
        if (photoId >= 0) {
            IUserBasicMgr userBasicMgr = SC.get(IUserService.class).getUserBasicMgr();
            userBasicMgr.getProfileManager().sharePhoto(photoId, playerId);
            CoreEventBus.post(new EventProfile.SharePhotoSuccessEvent(photoId));
        }
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The providers are cleared first so the buttons stop calling into a destroyed dialog.
        // After that, every view, activity and controller reference is dropped.
        if (wechatMomentsButton != null) wechatMomentsButton.setShareActionProvider(null);
        if (qqButton != null) qqButton.setShareActionProvider(null);
        if (qqZoneButton != null) qqZoneButton.setShareActionProvider(null);
        if (wechatButton != null) wechatButton.setShareActionProvider(null);
        wechatMomentsButton = qqButton = qqZoneButton = wechatButton = null;
        activity = null;
        listener = null;
    }
}
