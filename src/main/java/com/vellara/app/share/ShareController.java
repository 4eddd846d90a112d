/*
 * Each show method replaces a dialog field and shows it: shareDialog for the text, default, room
 * and invite sheets, shareSheet for the parameter sheet, and cpShareDialog for the CP image share.
 * The controller is itself the ShareActionProvider those sheets receive. A tapped share button
 * therefore calls createShareTask, which posts a ShareEvent when hosted in XWebViewActivity and
 * builds either a parameter share or a room share. onDismissRequest closes any of the three
 * dialogs.
 */
package com.vellara.app.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.qualara.social.api.share.SharePlatform;
import com.qualara.social.api.share.content.ImageShareContent;
import com.qualara.social.api.share.content.LinkShareContent;
import com.qualara.social.manager.ShareRequest;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.cp.ICPService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.TextUtil;
import com.vellara.app.R;
import com.vellara.app.activitys.webview.XWebViewActivity;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.ext.AnimationHelper;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.share.ShareParam;
import com.talrelin.miya.config.UrlConfig;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.SC;

import java.net.URLEncoder;

/**
 * Opens the share dialogs for one activity and builds the ShareRequest each share button asks for.
 */
public class ShareController implements ShareButton.ShareActionProvider {

    /**
     * Kept after the sheet closes; the next showParamShareSheet overwrites it.
     */
    private ShareParam shareParam;
    private String uidParam;
    private Activity activity;
    private BottomDialog shareDialog, shareSheet;
    private ShowDialog cpShareDialog;
    private FriendListDialog loader;

    /**
     * The activity is the context for every dialog and share request, and it decides whether share
     * events are posted.
     */
    public ShareController(Activity context) {
        this.activity = context;
    }

    /**
     * Drops shareDialog and cpShareDialog without dismissing them; shareSheet, shareParam and the
     * friend list dialog are kept.
     */
    public void release() {
        cleanup();
        shareDialog = null;
        cpShareDialog = null;
    }

    public void showCpShareDialog(Bitmap bitmap, String url) {
        // The CP dialog and its provider are rebuilt on every call so they use this call's bitmap
        // and url.
        if (cpShareDialog != null) {
            // The old dialog's dismiss listener is removed first, so closing it here does not run
            // the CP scene-ended steps set below.
            cpShareDialog.setOnDismissListener(null);
            cpShareDialog.dismiss();
            cpShareDialog = null;
        }
        if (cpShareDialog == null) {
            ShareButton.ShareActionProvider ad = new ShareButton.ShareActionProvider() {
                @Override
                public ShareRequest createShareTask(SharePlatform platform, int shareType) {
                    ShareRequest share = new ShareRequest(ShareController.this.activity);
                    ImageShareContent image = new ImageShareContent(url);
                    share.setImage(image);
                    share.setShareType(2);
                    return share;
                }

                @Override
                public void onShareFinished(int shareResult) {

                }

                @Override
                public void onDismissRequest() {
                    if (cpShareDialog != null) {
                        cpShareDialog.dismiss();
                    }
                }
            };
            cpShareDialog = new ShowDialog(activity) {
                @Override
                public int getLayoutResId() {
                    return R.layout.cp_share_view;
                }

                @Override
                public void onUpdate(DialogHolder viewHolder) {
                    // Full-width dialog; the three platform buttons get dark text and all share
                    // the same provider.
                    widthScale(1.f);
                    ((ShareButton) viewHolder.getRootView().findViewById(R.id.share_wechat)).setTextColor(ColorUtil.parseColor("#3C3C3C"));
                    ((ShareButton) viewHolder.getRootView().findViewById(R.id.share_wechat_moments)).setTextColor(ColorUtil.parseColor("#3C3C3C"));
                    ((ShareButton) viewHolder.getRootView().findViewById(R.id.share_qq)).setTextColor(ColorUtil.parseColor("#3C3C3C"));
                    ((ShareButton) viewHolder.getRootView().findViewById(R.id.share_wechat)).setShareActionProvider(ad);
                    ((ShareButton) viewHolder.getRootView().findViewById(R.id.share_wechat_moments)).setShareActionProvider(ad);
                    ((ShareButton) viewHolder.getRootView().findViewById(R.id.share_qq)).setShareActionProvider(ad);

                    // Tapping the container area closes the dialog.
                    View container = viewHolder.getView(R.id.fl_container);
                    container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cpShareDialog.dismiss();
                        }
                    });

                    View layout = viewHolder.getRootView().findViewById(R.id.layout1);
                    // The panel stays invisible while the bottom-in animation plays and becomes
                    // visible when the animation ends.
                    layout.setVisibility(View.INVISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(ShareController.this.activity, com.vellara.skin.R.anim.secne_animal_bottom);
                    AnimationHelper.INSTANCE.setListener(animation, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            layout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    layout.startAnimation(animation);

                    // Without a bitmap, the content image and its top animation are skipped.
                    if (bitmap != null) {
                        ImageView imageView = (ImageView) viewHolder.getRootView().findViewById(R.id.iv_share_content);
                        imageView.setImageBitmap(bitmap);
                        animation = AnimationUtils.loadAnimation(ShareController.this.activity, com.vellara.skin.R.anim.secne_animal_top);
                        imageView.startAnimation(animation);
                    }
                }
            };
        }

        // Every dismissal, whether from a container tap or from onDismissRequest, marks the CP
        // scene as no longer showing and asks the CP dating manager to show the next banner.
        cpShareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SC.get(ICPService.class).getCpDatingManager().setSceneShowing(false);
                LogUtil.info("ShareController", "相亲场景消失，分享的情况下 分享弹窗消失 开始播放下一个横幅（开启下一个匹配信息播放）");
                SC.get(ICPService.class).getCpDatingManager().showBlindDataBanner();
            }
        });
        cpShareDialog.show();
    }

    /** A share button's tap: the web page hears which one (its share type), then the request is built. */
    @Override
    public ShareRequest createShareTask(SharePlatform platform, int shareType) {
        // Posts before building, so the web page learns of the tap even if building the request
        // throws.
        onShareClicked(shareType);
        ShareRequest share = new ShareRequest(activity);
        // shareParam is used only while the param share sheet is showing; other dialogs build
        // the room share.
        if (shareParam != null && shareSheet != null && shareSheet.isShowing()) {
            share.setTitle(shareParam.getTitle());
            share.setContent(shareParam.getText());
            ImageShareContent image = new ImageShareContent(shareParam.getImageUrl());
            share.setImage(image);
            // Share type 2 links to the image URL itself, and any other value links to the site
            // URL; the request type is 3 in both cases.
            if (shareParam.getShareType() == 2) {
                LinkShareContent media = new LinkShareContent(shareParam.getImageUrl());
                share.setLink(media);
            } else {
                LinkShareContent media = new LinkShareContent(shareParam.getSiteUrl());
                share.setLink(media);
            }
            share.setShareType(3);
            return share;
        }

        uidParam = "&uid=" + SC.get(IUserService.class).getUserSession().getMasterProfile().getId();
        // The room share title and content come from skin strings, with the room name filled into
        // the title; the image is the official image URL.
        share.setTitle(activity.getString(com.vellara.skin.R.string.skin_room_share_title, SC.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomName()));
        share.setContent(activity.getString(com.vellara.skin.R.string.skin_new_room_share_content));
        ImageShareContent image = new ImageShareContent(PathData.getOfficialImgUrl());
        share.setImage(image);

        RoomBaseInfo info = SC.get(IRoomService.class).getRoomSession().getRoomBaseInfo();
        String roomName = info.getRoomName();
        if (!TextUtil.isEmpty(roomName)) {
            roomName = URLEncoder.encode(roomName);
        }

        String roomCover = info.getRoomCover();
        if (!TextUtil.isEmpty(roomCover)) {
            roomCover = URLEncoder.encode(PathData.getCdnImagePath(roomCover));
        }

        // The room query is inserted into the invite URL template; for room id 123 and short id 45
        // the inserted text is ?room_id=123&short_id=45.
        String url = String.format(UrlConfig.getInviteUrl(), ("?room_id=" + info.getRoomId()) + "&short_id=" + info.getRoomId2());
        LinkShareContent media = new LinkShareContent(url);
        share.setLink(media);
        share.setShareType(3);
        return share;
    }

    /**
     * Dismisses whichever of the three dialogs exist and skips null fields; the friend list dialog
     * from startCpShare is not touched.
     */
    @Override
    public void onDismissRequest() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        if (shareSheet != null) {
            shareSheet.dismiss();
        }
        if (cpShareDialog != null) {
            cpShareDialog.dismiss();
        }
    }

    @Override
    public void onShareFinished(int shareResult) {
    }

    /**
     * The share type arrives here as platform and becomes the ShareEvent code.
     */
    public void onShareClicked(int platform) {
        postShareEvent(platform);
    }

    /**
     * 普通分享
     */
    public void showTextShareSheet(String roomId) {
        // A showing sheet is cancelled before its field is replaced; one that is not showing is
        // simply dropped.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.cancel();
        }
        shareDialog = new ShareDialog3(activity, this, roomId);
        shareDialog.dimEnabled(false);
        shareDialog.show();
    }

    /**
     * Same replace-and-show steps as showTextShareSheet, without a room id.
     */
    public void showDefaultShareSheet() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.cancel();
        }
        shareDialog = new ShareDialog1(activity, this);
        shareDialog.dimEnabled(false);
        shareDialog.show();
    }

    /**
     * 带参数的分享
     */
    public void showParamShareSheet(ShareParam param) {
        // Nothing is shown, and shareParam is left unchanged, when the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }

        if (shareSheet != null && shareSheet.isShowing()) {
            shareSheet.cancel();
        }
        // Stored before the sheet shows, so createShareTask can read it on the first tap.
        shareParam = param;
        shareSheet = new ShareDialog2(activity, this);
        shareSheet.dimEnabled(false);
        shareSheet.show();
    }

    public void cleanup() {

    }

    public void startCpShare() {
        // Creates a new FriendListDialog on each call; an earlier one is not dismissed here.
        loader = new FriendListDialog(activity);
        loader.show();
    }

    private void postShareEvent(int platform) {
        // Only web view hosts get the event; other activities post nothing.
        if (activity instanceof XWebViewActivity) {
            ShareEvents.ShareEvent event = new ShareEvents.ShareEvent(platform);
            EventBus.post(event);
        }
    }

    public void showRoomShareSheet(long roomId, Long roomId2, String cover, String name) {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.cancel();
        }
        shareDialog = new ShareDialog4(activity, this, roomId, roomId2, cover, name);
        // The room sheet is the only one shown with background dimming.
        shareDialog.dimEnabled(true);
        shareDialog.show();
    }

    /**
     * Replaces shareDialog, so it closes an open text, default or room sheet but not the parameter
     * sheet.
     */
    public void showInviteShareSheet(Long trendId, String name, String pic, String title) {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.cancel();
        }
        shareDialog = new ShareDialog5(activity, this, trendId, name, pic, title);
        shareDialog.dimEnabled(false);
        shareDialog.show();
    }

}
