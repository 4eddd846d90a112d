package com.vellara.app.user.ui.mewo.zone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.im.IImService;
import com.talrelin.miya.RouteContext;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.me.bean.ImageBean;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.ui.mewo.tag.SetUserTagActivity;
import com.vellara.app.user.ui.mewo.view.banner.ZoneBanner;
import com.vellara.app.user.ui.mewo.zone.gift.GrayGiftWallActivity;
import com.vellara.app.user.ui.personal.PersonalInfoActivity;
import com.vellara.service.protocol.suspends.ResultBean;
import com.vellara.service.protocol.suspends.UserSuspends;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.proto.PushProto;

import java.util.ArrayList;

/**
 * A user's zone (/user/zone/MyZoneActivity, opened with "playerid" as the 我的 tab and the cards
 * open it): the server's profile fills the head and the personal tab (资料), and on another user's
 * zone the bar's 关注 follows that user at the server. The phone's screen is the start's (AppStart),
 * tall enough that the tab below the head is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class MyZoneActivityTest extends UserPagesTest {

    @Before
    public void routesOpenInThisApplication() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
    }

    @After
    public void routesBack() throws ReflectiveOperationException {
        RouteContext.restore();
    }

    @Test
    public void theZoneShowsTheUserAndItsBarFollows() {
        long other = phoneLogin("13800139302").accountId;
        long me = loginAs("13800139301");
        String myName = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getName();

        MyZoneActivity mine = open(me);
        View root = mine.getWindow().getDecorView();
        waitUntil(() -> myName.contentEquals(((TextView) mine.findViewById(R.id.zone_player_name_tv)).getText()));
        assertNotNull(findText(root, "资料"));
        // The personal tab's first section: the profile's sex and age, as the server keeps them.
        waitUntil(() -> findText(root, "个人资料") != null);
        waitUntil(() -> shows(root, "[男女]: \\d+岁"));
        assertEquals(View.GONE, mine.findViewById(R.id.user_zone_bottom_bar_ll).getVisibility());

        MyZoneActivity theirs = open(other);
        View theirRoot = theirs.getWindow().getDecorView();
        TextView follow = theirs.findViewById(R.id.user_zone_follow_tv3);
        waitUntil(() -> "关注".contentEquals(follow.getText()));
        // The page's opening loads (the head's and the personal tab's profile, both shown by the
        // head) land before the tap: one answered later would put back the state before the follow.
        waitUntil(() -> shows(theirRoot, "[男女]: \\d+岁"));
        drain();
        tapText(theirRoot, "关注");
        waitUntil(() -> "已关注".contentEquals(follow.getText()));
        drain();
    }

    /** A followed user's zone, opened again, shows the follow (已关注) and its fan count, as the server keeps them. */
    @Test
    public void aFollowedUsersZoneShowsTheFollowAndTheFans() {
        long other = phoneLogin("13800139371").accountId;
        long me = loginAs("13800139372");
        ServiceLocator.get(IImService.class).getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(other, 1);
        waitUntil(() -> server.follows(me).contains(other));
        MyZoneActivity zone = open(other);
        waitUntil(() -> "1".contentEquals(((TextView) zone.findViewById(R.id.zone_player_fans_tv)).getText()));
        drain();
        assertEquals("已关注", ((TextView) zone.findViewById(R.id.user_zone_follow_tv3)).getText().toString());
    }

    /** 已关注 asks first: 取消 keeps the follow, 确定 unfollows. */
    @Test
    public void unfollowingAsksAndOnlyConfirmUnfollows() {
        long other = phoneLogin("13800139381").accountId;
        long me = loginAs("13800139382");
        MyZoneActivity zone = open(other);
        View root = zone.getWindow().getDecorView();
        TextView follow = zone.findViewById(R.id.user_zone_follow_tv3);
        waitUntil(() -> shows(root, "[男女]: \\d+岁"));
        drain();
        tapText(root, "关注");
        waitUntil(() -> "已关注".contentEquals(follow.getText()));
        drain();

        View button = follow;
        while (!button.hasOnClickListeners()) button = (View) button.getParent();
        button.performClick();
        // The dialog fills its texts and buttons once its window is attached.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitUntil(() -> findText(dialog, "确定不再关注TA吗？") != null);
        tapText(dialog, "取消");
        drain();
        assertTrue(server.follows(me).contains(other));
        button.performClick();
        drain();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> !server.follows(me).contains(other) && "关注".contentEquals(follow.getText()));
    }

    /** A certified player's zone, with the order switch (60) on, offers his 服务 tab, which lists his skills. */
    @Test
    public void aCertifiedPlayersZoneHasTheSkillTab() {
        long player = phoneLogin("13800139331").accountId;
        server.certify(player, 1);
        loginAs("13800139332");
        ServiceLocator.get(IAppService.class).getAppSession().setOnOffStatus(60, 1);
        try {
            MyZoneActivity zone = open(player);
            View root = zone.getWindow().getDecorView();
            waitUntil(() -> findText(root, "服务") != null);
            tapText(root, "服务");
            waitUntil(() -> findText(root, "王者荣耀") != null);
        } finally {
            ServiceLocator.get(IAppService.class).getAppSession().setOnOffStatus(60, 0);
        }
    }

    /** The community (switch 94) switched off while the own zone shows: its 动态 tab goes. */
    @Test
    public void theTrendTabGoesWhenTheCommunityIsSwitchedOff() {
        long me = loginAs("13800139401");
        try {
            MyZoneActivity mine = open(me);
            waitUntil(() -> mine.isTabPresent("动态"));
            ServiceLocator.get(IAppService.class).getAppSession().setOnOffStatus(94, 0);
            CoreEventBus.post(new AppEvent.OnOffEvent(94, false));
            waitUntil(() -> !mine.isTabPresent("动态"));
        } finally {
            ServiceLocator.get(IAppService.class).getAppSession().setOnOffStatus(94, 1);
        }
    }

    /** The personal tab's latest-gift row shows the last gift the player received, who gave it and how many. */
    @Test
    public void theZoneShowsTheLatestGiftReceived() {
        long player = phoneLogin("13800139311").accountId;
        long me = loginAs("13800139312");
        ServiceLocator.get(IGiftService.class).sendGift(player, 3, 2, "", 0);
        waitUntil(() -> server.wallet(player)[1] == 200);

        MyZoneActivity zone = open(player);
        View root = zone.getWindow().getDecorView();
        waitUntil(() -> shows(root, "[男女]: \\d+岁"));
        RecyclerView list = zone.findViewById(R.id.rv_data);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> findText(root, "送出2个") != null);
        assertNotNull(findText(root, "user" + me));
    }

    /** The gift wall's unlit gifts (/user/zone/gift/GrayGiftWallActivity): the catalogue's gifts the player has not received. */
    @Test
    public void theGrayGiftWallListsTheGiftsNotReceived() {
        long player = phoneLogin("13800139341").accountId;
        loginAs("13800139342");
        ServiceLocator.get(IGiftService.class).sendGift(player, 3, 1, "", 0);
        waitUntil(() -> server.wallet(player)[1] == 100);
        ServiceLocator.get(IGiftService.class).reqGiftConfig();
        waitUntil(() -> ServiceLocator.get(IGiftService.class).getGiftDataManager().getGiftItem(1) != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrayGiftWallActivity.class).putExtra("playerid", player);
        GrayGiftWallActivity wall = Robolectric.buildActivity(GrayGiftWallActivity.class, intent).setup().get();
        View root = wall.getWindow().getDecorView();
        RecyclerView grid = wall.findViewById(R.id.rv_data);
        waitUntil(() -> grid.getAdapter().getItemCount() == 5);
        waitUntil(() -> findText(root, "棒棒糖") != null);
        assertEquals(null, findText(root, "爱心"));
    }

    /**
     * The tag page, as the own zone's 兴趣爱好 title opens it: its 我希望ta是 tab picks from the labels of
     * the other category; 保存 keeps them at the server.
     */
    @Test
    public void theTagPageSavesTheLabelsHopedFor() {
        long me = loginAs("13800139351");
        // As the own zone's 兴趣爱好 title opens it (TagSettingClickListener; run from the start by hall.sh).
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SetUserTagActivity.class).putExtra("USER_TAG_DEF_POSITION", 0);
        SetUserTagActivity tags = Robolectric.buildActivity(SetUserTagActivity.class, open).setup().get();
        View root = tags.getWindow().getDecorView();
        waitUntil(() -> findText(root, "我希望ta是") != null);
        ((View) findText(root, "我希望ta是").getParent()).performClick();
        waitUntil(() -> findText(root, "阳光") != null);
        tapText(root, "阳光");
        assertNotNull(findText(root, "已选标签（1/10）"));
        tapText(root, "保存");
        waitUntil(() -> "修改成功".equals(toastText()) && tags.isFinishing());
        assertArrayEquals(new int[] {1}, server.labels(me, 2));
    }

    /**
     * The own zone's edit button opens the personal info page, which shows the profile; a height
     * picked there is saved at the server.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void theEditButtonOpensThePersonalInfoPageWhichSavesTheHeight() {
        long me = loginAs("13800139321");
        MyZoneActivity mine = open(me);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the zone started as it opened
        }
        mine.findViewById(R.id.zone_edit_iv).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(PersonalInfoActivity.class.getName(), next[0].getComponent().getClassName());
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class, next[0]).setup().get();
        assertEquals("user" + me, ((TextView) info.findViewById(R.id.tv_nick_name)).getText().toString());

        info.findViewById(R.id.layout_stature).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitUntil(() -> "修改成功".equals(toastText()));
        assertTrue(((TextView) info.findViewById(R.id.tv_user_stature)).getText().toString().matches("150 ?cm"));
        ResultBean<PushProto.GetPlayerResponse> saved = (ResultBean<PushProto.GetPlayerResponse>) await(
                c -> UserSuspends.INSTANCE.getPlayer(me, null, c));
        assertEquals(150, saved.getRes().detail.stature);
    }

    /**
     * The personal info page's head: a picture picked from the gallery is cropped square, uploaded
     * and kept by the server as the user's head.
     */
    @Test
    public void aPictureFromTheGalleryIsCroppedAndBecomesTheHead() throws Exception {
        long me = loginAs("13800139371");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        info.findViewById(R.id.layout_avatar).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择") != null);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        java.io.File picture = new java.io.File(info.getCacheDir(), "head.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(80, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        Intent crop = shadowOf(info).getNextStartedActivity();
        com.yalantis.ucrop.UCropActivity cropper = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop).setup().get();
        shadowOf(info).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitUntil(() -> "上传成功".equals(toastText()));
        ResultBean<PushProto.GetPlayerResponse> saved = (ResultBean<PushProto.GetPlayerResponse>) await(
                c -> UserSuspends.INSTANCE.getPlayer(me, null, c));
        assertTrue(saved.getRes().player.icon.startsWith("/upload/"));
    }

    /**
     * Another user's zone shows the server's game cards of that user (the game card view); a card
     * opens its details (GameCardDialog) with the card's attributes.
     */
    @Test
    public void theZoneShowsTheGameCardsAndACardOpensItsDetails() {
        long player = phoneLogin("13800139361").accountId;
        server.gameCards(player + ":1:小七:4.段位=王者+1.位置=打野/辅助");
        loginAs("13800139362");
        MyZoneActivity zone = open(player);
        View card = zone.findViewById(R.id.cardViewMin1);
        waitUntil(() -> zone.findViewById(R.id.gameCardView).getVisibility() == View.VISIBLE && card.hasOnClickListeners());
        assertEquals(View.GONE, zone.findViewById(R.id.cardViewMin2).getVisibility());
        card.performClick();
        View details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog fills its rows once its window is attached.
        waitUntil(() -> "位置".contentEquals(((TextView) details.findViewById(R.id.attrNameTv2)).getText()));
        assertEquals("打野/辅助", ((TextView) details.findViewById(R.id.attrValue2)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.attrView3).getVisibility());
    }

    /** Whether a text view under root shows text matching the pattern. */
    private static boolean shows(View root, String pattern) {
        if (root instanceof TextView && ((TextView) root).getText().toString().matches(pattern)) return true;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) root).getChildAt(i), pattern)) return true;
            }
        }
        return false;
    }

    /**
     * Another user's zone: the ID, the fans count and the place stand apart in the head's row, and
     * the bar (关注, 私聊, 搭讪) sits below the tabs' pages (the gift wall's), not over them.
     */
    @Test
    public void anotherUsersZoneKeepsItsRowAndBarApart() {
        long other = phoneLogin("13800139392").accountId;
        loginAs("13800139391");
        MyZoneActivity zone = open(other);
        TextView id = zone.findViewById(R.id.id_tv);
        TextView fans = zone.findViewById(R.id.zone_player_fans_tv);
        TextView place = zone.findViewById(R.id.location_tv);
        waitUntil(() -> id.length() > 0 && fans.length() > 0 && place.length() > 0);
        drain();
        assertTrue(windowX(fans) > windowX(id) + id.getWidth());
        assertTrue(windowX(place) > windowX(fans) + fans.getWidth());
        View pages = zone.findViewById(R.id.user_zone_viewpager);
        int[] pagesAt = new int[2];
        int[] barAt = new int[2];
        pages.getLocationInWindow(pagesAt);
        zone.findViewById(R.id.user_zone_bottom_bar_ll).getLocationInWindow(barAt);
        assertTrue(barAt[1] >= pagesAt[1] + pages.getHeight());
    }

    /** The zone's banner given two covers and then none keeps no page of the old covers. */
    @Test
    public void aBannerGivenNoCoversKeepsNoOldPage() {
        ZoneBanner banner = new ZoneBanner(RuntimeEnvironment.getApplication());
        ArrayList<ImageBean> covers = new ArrayList<>();
        covers.add(new ImageBean(1, 100, 100, false, "", 0));
        covers.add(new ImageBean(2, 100, 100, false, "", 0));
        banner.setData(covers);
        banner.setData(new ArrayList<>());
        assertEquals(0, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }

    private static int windowX(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    /** The authentication detail of an authenticated user (status 3) shows the authentication image. */
    @Test
    public void authDetailOfAnAuthenticatedUserShowsTheAuthenticationImage() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.vellara.app.user.ui.mewo.view.dialog.DetailDialog dialog = new com.vellara.app.user.ui.mewo.view.dialog.DetailDialog(host, 3);
        dialog.show();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.ImageView detail = dialog.getWindow().getDecorView().findViewById(R.id.iv_hight_quality_detail);
        assertEquals(com.vellara.skin.R.drawable.user_card_authentication, shadowOf(detail.getDrawable()).getCreatedFromResId());
    }

    private static MyZoneActivity open(long playerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyZoneActivity.class).putExtra("playerid", playerId);
        return Robolectric.buildActivity(MyZoneActivity.class, intent).setup().get();
    }
}
