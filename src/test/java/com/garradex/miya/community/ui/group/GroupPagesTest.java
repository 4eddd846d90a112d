/*
 * Drives the group pages under Robolectric as a user would, clicking views and reading their text
 * while the test server answers behind them; logins, waiting and toast reading are inherited from
 * UserPagesTest. Every page is built with Robolectric and passed through track, so the app's
 * activity stack sees it. next builds whichever page the last click started, and detail opens a
 * group's page by its id. Results carried only by the event bus, such as a new group's id or a
 * finished publish, are caught by subscriber methods that set volatile fields. This instance is
 * registered only around the calls that post those results. Most tests call spendToLevelOne first
 * so the user may create a group.
 */
package com.garradex.miya.community.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.app.BaseApp;
import com.garradex.miya.community.R;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.community.ui.group.create.GroupCreateStepOneActivity;
import com.garradex.miya.community.ui.group.create.GroupCreateStepTwoActivity;
import com.garradex.miya.community.ui.group.create.GroupCreateSuccessActivity;
import com.garradex.miya.community.ui.group.create.GroupCreateTempActivity;
import com.garradex.miya.community.ui.group.info.GroupDetailActivity;
import com.garradex.miya.community.ui.group.info.GroupInfoActivity;
import com.garradex.miya.community.ui.group.member.GroupApplyListActivity;
import com.garradex.miya.community.ui.group.member.GroupApplyListAdapter;
import com.garradex.miya.community.ui.group.member.GroupMemberActivity;
import com.garradex.miya.community.ui.group.member.GroupMemberAdapter;
import com.garradex.miya.community.ui.group.mygroups.MyCollectGroupsAdapter;
import com.garradex.miya.community.ui.group.mygroups.MyGroupsActivity;
import com.garradex.miya.community.ui.group.setting.GroupSettingActivity;
import com.garradex.miya.community.ui.trend.othertrend.OtherTrendActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.user.event.EventToast;
import com.talrelin.miya.RouteContext;
import com.vellara.app.user.UserPagesTest;
import com.zhihu.matisse.ui.MatisseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import proto.community.CommunityMsgProto;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Groups. Creating one from my groups: the rules page shows the server's limits and, below level 1,
 * why not on 申请; at level 1 step one takes a picture and a name, step two an introduction; the server keeps the group, the success page names
 * it and my groups list it, its members page shows its owner. Another user: the group's page
 * shows it with its creator, and an application to join, sent with a message, leaves it waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupPagesTest extends UserPagesTest {

    /**
     * Set by onCreated. JUnit makes a new instance for each test, so it starts at 0 every time,
     * and waitUntil(created != 0) therefore waits for this test's own group. Volatile because a
     * bus delivery writes it and waitUntil's conditions read it.
     */
    private volatile long created;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreated(CommunityEvent.CreatOrUpdataGroupEvent event) {
        created = event.getGroupId();
    }

    @Before
    public void route() throws Exception {
        // Routes page navigation through the running application for each test; restore undoes
        // this after.
        RouteContext.useRunningApplication();
    }

    @After
    public void restore() throws Exception {
        RouteContext.restore();
    }

    @Test
    public void aGroupIsCreatedThenAppliedToByAnotherUser() throws Exception {
        // loginAs returns the user id, which the pages later show as user followed by that id.
        long owner = loginAs("13900000951");
        // Granted up front so choosing a picture in step one can reach storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MyGroupsActivity mine = track(Robolectric.buildActivity(MyGroupsActivity.class).setup().get());
        // Create on my groups starts the rules page, which next builds from the started intent.
        mine.findViewById(R.id.gbCreateGroup).performClick();

        GroupCreateTempActivity rules = next(GroupCreateTempActivity.class);
        // Waits for the server's limit to reach the page before applying.
        waitUntil(() -> text(rules, R.id.tv_group_create_condition_limit_num).equals("每人最多创建3个社团"));
        rules.findViewById(R.id.gb_group_create_apply).performClick();
        // The first refusal: the convention hasn't been accepted.
        assertEquals("请先阅读并同意社团公约", toastText());
        ((CheckBox) rules.findViewById(R.id.cb_group_convention)).setChecked(true);
        rules.findViewById(R.id.gb_group_create_apply).performClick();
        // Convention accepted, but the user is still below level 1.
        assertEquals("财富或魅力等级达到1级才能创建社团", toastText());

        // The user reaches level 1, and a fresh rules page is opened.
        spendToLevelOne(owner);
        mine.findViewById(R.id.gbCreateGroup).performClick();
        GroupCreateTempActivity again = next(GroupCreateTempActivity.class);
        waitUntil(() -> text(again, R.id.tv_group_create_condition_limit_num).equals("每人最多创建3个社团"));
        ((CheckBox) again.findViewById(R.id.cb_group_convention)).setChecked(true);
        // 申请 reads the config the app last got: an answer from before the level-up can land last.
        waitUntil(() -> ServiceLocator2.getService(ICommunitySvr.class).getCommunitySession().getCommunityGroupConfig().isShowCreatGroupButton());
        again.findViewById(R.id.gb_group_create_apply).performClick();

        GroupCreateStepOneActivity one = next(GroupCreateStepOneActivity.class);
        ((EditText) one.findViewById(R.id.et_group_name)).setText("夜猫子");
        one.findViewById(R.id.gb_next).performClick();
        // Next is refused without a picture, even with a name filled in.
        assertEquals("请上传社团头像", toastText());
        // Supplies the picture through the photo dialog and the picker result.
        pick(one);
        one.findViewById(R.id.gb_next).performClick();

        GroupCreateStepTwoActivity two = next(GroupCreateStepTwoActivity.class);
        ((EditText) two.findViewById(R.id.et_introdution)).setText("一起熬夜");
        // Registered just before submitting, so onCreated catches the id this submit produces.
        CoreEventBus.register(this);
        two.findViewById(R.id.gb_submit).performClick();

        GroupCreateSuccessActivity done = next(GroupCreateSuccessActivity.class);
        assertEquals("夜猫子", text(done, R.id.tv_group_name));
        done.findViewById(R.id.gb_sure).performClick();
        RecyclerView list = mine.findViewById(R.id.rv_my_groups);
        // Back on my groups, the list now holds the one new group.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Unregistered so later create events from this test instance don't change created.
        CoreEventBus.unregister(this);

        // The members page is opened directly with the id caught from the create event.
        GroupMemberActivity members = track(Robolectric.buildActivity(GroupMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupMemberActivity.class).putExtra("group_id", created)).setup().get());
        // Only the owner so far, shown under the owner's user name.
        waitUntil(() -> text(members, R.id.tv_group_member_num).equals("1"));
        assertEquals("user" + owner, text(members, R.id.tv_name));

        // A second user now views the group.
        loginAs("13900000953");
        GroupInfoActivity info = track(Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class).putExtra("group_id", created)).setup().get());
        waitUntil(() -> text(info, R.id.tv_group_name).equals("夜猫子"));
        assertEquals("user" + owner, text(info, R.id.tv_creator_name));
        // This user isn't a member, so the button offers to apply.
        assertEquals("申请加入", text(info, R.id.gb_group_join));
        info.findViewById(R.id.gb_group_join).performClick();
        // A one-element array lets the lambda keep the dialog it found. The wait also needs the
        // dialog's view, because its buttons are looked up there.
        DialogFragment[] dialog = new DialogFragment[1];
        waitUntil(() -> (dialog[0] = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("ApplyJoinGroupDialog")) != null
                && dialog[0].getView() != null);
        dialog[0].getView().findViewById(R.id.gb_sure).performClick();
        // Sending with no reason is refused by toast before anything is sent.
        assertEquals("请填写申请理由", toastText());
        ((EditText) dialog[0].getView().findViewById(R.id.et_msg)).setText("想一起早起");
        dialog[0].getView().findViewById(R.id.gb_sure).performClick();
        // After a reasoned application, the page shows it as waiting.
        waitUntil(() -> info.findViewById(R.id.gb_group_applying).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theOwnerLetsAnApplicantInAndEditsTheGroupFromItsPage() throws Exception {
        // The new user's id from loginAs goes straight into spendToLevelOne.
        spendToLevelOne(loginAs("13900000961"));
        CoreEventBus.register(this);
        // Created through the controller rather than the pages, since this test is about the
        // detail page.
        ServiceLocator2.getService(ICommunitySvr.class).getGroupCtrl().creatGroupOrUpdataGroup("http://127.0.0.1/g.png", "早起鸟", "一起早起", 0);
        // Waits for onCreated to record the new id before unregistering.
        waitUntil(() -> created != 0);
        CoreEventBus.unregister(this);

        loginAs("13900000962");
        GroupDetailActivity visit = detail(created);
        waitUntil(() -> text(visit, R.id.tv_group_name).equals("早起鸟"));
        // A visitor gets no settings icon.
        assertEquals(View.GONE, visit.findViewById(R.id.iv_set).getVisibility());
        visit.findViewById(R.id.gb_apply).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        waitUntil(() -> (dialog[0] = (DialogFragment) visit.getSupportFragmentManager().findFragmentByTag("ApplyJoinGroupDialog")) != null
                && dialog[0].getView() != null);
        ((EditText) dialog[0].getView().findViewById(R.id.et_msg)).setText("想一起早起");
        dialog[0].getView().findViewById(R.id.gb_sure).performClick();
        // Once sent, the application shows on the page as already made.
        waitUntil(() -> visit.findViewById(R.id.gb_has_apply).getVisibility() == View.VISIBLE);

        // Back as the owner, who sees one unread application and still a single member.
        loginAs("13900000961");
        GroupDetailActivity mine = detail(created);
        waitUntil(() -> text(mine, R.id.gb_unread_apply_num).equals("1"));
        assertEquals("1", text(mine, R.id.tv_members_num));
        waitUntil(() -> mine.findViewById(R.id.tv_empty_tips).getVisibility() == View.VISIBLE);
        mine.findViewById(R.id.gb_apply_list).performClick();
        GroupApplyListActivity applies = next(GroupApplyListActivity.class);
        RecyclerView list = applies.findViewById(R.id.rv_join);
        // getChildCount counts laid-out rows, so one application gives one row.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("想一起早起", ((TextView) list.getChildAt(0).findViewById(R.id.tv_apply_msg)).getText().toString());
        list.getChildAt(0).findViewById(R.id.gb_agree).performClick();
        // Agreeing takes the application off the list.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // Hands the detail page an activity result with request code 4096 and no data, as if the
        // apply list had returned; the page then shows 2 members.
        shadowOf(mine).receiveResult(applies.getIntent(), 4096, null);
        waitUntil(() -> text(mine, R.id.tv_members_num).equals("2"));

        mine.findViewById(R.id.iv_set).performClick();
        GroupSettingActivity setting = next(GroupSettingActivity.class);
        waitUntil(() -> text(setting, R.id.et_group_introduce).equals("一起早起"));
        ((EditText) setting.findViewById(R.id.et_group_introduce)).setText("");
        setting.findViewById(R.id.gb_finish).performClick();
        // An empty introduction is refused and the setting page stays open.
        assertEquals("社团简介不能为空", toastText());
        ((EditText) setting.findViewById(R.id.et_group_introduce)).setText("六点起床");
        setting.findViewById(R.id.gb_finish).performClick();
        // A valid introduction closes the setting page.
        waitUntil(setting::isFinishing);
        // The same 4096 result makes the detail page reload and show the new introduction.
        shadowOf(mine).receiveResult(setting.getIntent(), 4096, null);
        waitUntil(() -> text(mine, R.id.tv_introduce).equals("六点起床"));
    }

    /**
     * Set by onJoined. Registration spans only the direct join below, so any toast in that window
     * marks its answer.
     */
    private volatile boolean joined;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoined(EventToast.ToastMsg event) {
        joined = true;
    }

    @Test
    public void aFailedApplicationLeavesTheJoinButtonToTryAgain() throws Exception {
        spendToLevelOne(loginAs("13900000991"));
        CoreEventBus.register(this);
        ServiceLocator2.getService(ICommunitySvr.class).getGroupCtrl().creatGroupOrUpdataGroup("http://127.0.0.1/g.png", "晨读社", "一起晨读", 0);
        waitUntil(() -> created != 0);
        CoreEventBus.unregister(this);

        loginAs("13900000992");
        GroupInfoActivity info = track(Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class).putExtra("group_id", created)).setup().get());
        // Waits until the page offers an application.
        waitUntil(() -> text(info, R.id.gb_group_join).equals("申请加入"));
        // Joined meanwhile by an invitation: the application this page still offers is refused.
        CoreEventBus.register(this);
        // The direct join goes through the controller as the same user who has the page open.
        ServiceLocator2.getService(ICommunitySvr.class).getGroupCtrl().immediateJoinGroup(created);
        waitUntil(() -> joined);
        CoreEventBus.unregister(this);
        info.findViewById(R.id.gb_group_join).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        waitUntil(() -> (dialog[0] = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("ApplyJoinGroupDialog")) != null
                && dialog[0].getView() != null);
        ((EditText) dialog[0].getView().findViewById(R.id.et_msg)).setText("想一起晨读");
        dialog[0].getView().findViewById(R.id.gb_sure).performClick();
        // The refusal arrives as this toast.
        waitUntil(() -> "已经是社团成员".equals(toastText()));
        // The join button stays enabled, so the user can try again.
        assertTrue(info.findViewById(R.id.gb_group_join).isEnabled());
    }

    /**
     * Set by onPublished. It is reset before each publish where several are awaited in turn.
     */
    private volatile boolean published;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublished(CommunityEvent.PublishTrendEvent event) {
        published = true;
    }

    @Test
    public void aTrendPublishedInAGroupShowsOnTheGroupsPageAndTheAuthorsPage() throws Exception {
        long author = loginAs("13900000971");
        spendToLevelOne(author);
        ICommunitySvr community = ServiceLocator2.getService(ICommunitySvr.class);
        CoreEventBus.register(this);
        community.getGroupCtrl().creatGroupOrUpdataGroup("http://127.0.0.1/g.png", "夜跑团", "一起夜跑", 0);
        waitUntil(() -> created != 0);
        // Only the id is filled in, and the group is passed as a one-element list.
        CommunityMsgProto.CommunityGroup group = new CommunityMsgProto.CommunityGroup();
        group.id = created;
        // Published in the group with no tags; the 1 argument is passed as given.
        community.getTrendCtrl().trendPublish("今晚十公里", new ArrayList<>(), Collections.emptyList(), 1, Collections.singletonList(group));
        waitUntil(() -> published);
        CoreEventBus.unregister(this);

        // Viewed by another user, not the author.
        loginAs("13900000972");
        GroupDetailActivity page = detail(created);
        // The group's trend count is 1.
        waitUntil(() -> text(page, R.id.tv_trend_num).equals("1"));
        RecyclerView trends = page.findViewById(R.id.rv_trend);
        // One row, and its text includes the published content.
        waitUntil(() -> trends.getChildCount() == 1 && findText(trends, "今晚十公里") != null);

        // The author's page, opened by player id.
        OtherTrendActivity home = track(Robolectric.buildActivity(OtherTrendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OtherTrendActivity.class).putExtra("playerid", author)).setup().get());
        waitUntil(() -> text(home, R.id.tv_name).equals("user" + author));
        waitUntil(() -> text(home, R.id.tv_trend_num).equals("1"));
        waitUntil(() -> findText(home.findViewById(R.id.view_pager), "今晚十公里") != null);
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitUntil(() -> findText(home.findViewById(R.id.view_pager), "夜跑团") != null);
    }

    /**
     * The last non-empty trend page posted while registered; a null or empty answer leaves the
     * earlier value.
     */
    private volatile CommunityMsgProto.Trend[] shownTrends;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupTrends(CommunityEvent.GetGroupTrendsEvent event) {
        if (event.getGroupTrends() != null && event.getGroupTrends().length > 0) shownTrends = event.getGroupTrends();
    }

    @Test
    public void aTrendDeletedOnTheGroupsPageLeavesItsNextPageToLoad() throws Exception {
        long author = loginAs("13900000981");
        spendToLevelOne(author);
        ICommunitySvr community = ServiceLocator2.getService(ICommunitySvr.class);
        CoreEventBus.register(this);
        community.getGroupCtrl().creatGroupOrUpdataGroup("http://127.0.0.1/g.png", "读书会", "一起读书", 0);
        waitUntil(() -> created != 0);
        CommunityMsgProto.CommunityGroup group = new CommunityMsgProto.CommunityGroup();
        group.id = created;
        // Twelve trends. Each one is awaited before the next is sent, and published is reset
        // first, so it marks that one publish.
        for (int i = 1; i <= 12; i++) {
            published = false;
            community.getTrendCtrl().trendPublish("第" + i + "本书", new ArrayList<>(), Collections.emptyList(), 1, Collections.singletonList(group));
            waitUntil(() -> published);
        }

        GroupDetailActivity page = detail(created);
        RecyclerView trends = page.findViewById(R.id.rv_trend);
        // The first page holds 10 of the 12, and shownTrends gives ids matching those rows.
        waitUntil(() -> trends.getAdapter().getItemCount() == 10 && shownTrends != null);
        CoreEventBus.unregister(this);
        // Operation 5 on the first shown trend takes it off the page, as the count dropping from
        // 10 to 9 shows.
        community.getTrendCtrl().doTrendsOperation(5, shownTrends[0].trendId, 0, "");
        waitUntil(() -> trends.getAdapter().getItemCount() == 9);

        // Eleven are left on the server: one more than the first page held.
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.findViewById(R.id.sm_inner)).autoLoadMore();
        // More than 9 means the next page still loaded after the removal.
        waitUntil(() -> trends.getAdapter().getItemCount() > 9);
    }

    @Test
    public void aFurtherPageIsAnnouncedAsInsertedRows() {
        // Each entry records an insertion as start+count.
        List<String> inserted = new ArrayList<>();
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        };
        GroupApplyListAdapter applies = new GroupApplyListAdapter();
        applies.setData(Collections.singletonList(new CommunityMsgProto.GroupApplyInfo()));
        applies.registerAdapterDataObserver(observer);
        // After setData with one item, adding two must report an insertion at position 1 of 2
        // rows.
        applies.addData(Arrays.asList(new CommunityMsgProto.GroupApplyInfo(), new CommunityMsgProto.GroupApplyInfo()));
        GroupMemberAdapter members = new GroupMemberAdapter();
        members.setData(Collections.singletonList(new CommunityMsgProto.GroupMember()));
        members.registerAdapterDataObserver(observer);
        members.addData(Arrays.asList(new CommunityMsgProto.GroupMember(), new CommunityMsgProto.GroupMember()));
        MyCollectGroupsAdapter collected = new MyCollectGroupsAdapter();
        collected.setData(Collections.singletonList(new CommunityMsgProto.PlayerGroup()));
        collected.registerAdapterDataObserver(observer);
        collected.addData(Arrays.asList(new CommunityMsgProto.PlayerGroup(), new CommunityMsgProto.PlayerGroup()));
        // All three adapters report 1+2, in the order they were filled.
        assertEquals(Arrays.asList("1+2", "1+2", "1+2"), inserted);
    }

    /** Ten 爱心 to 90002, all a new user's gold: wealth level 1, which creating a group takes. */
    private static void spendToLevelOne(long me) {
        ServiceLocator.get(IGiftService.class).sendGift(90002, 3, 10, "", 0);
        // Waits until this user's first wallet entry on the server reaches 0, so the gift has been
        // paid for before the caller creates anything.
        waitUntil(() -> server.wallet(me)[0] == 0);
    }

    private static GroupDetailActivity detail(long group) {
        // Builds the group page with the id in the group_id extra and registers it on the activity
        // stack.
        return track(Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("group_id", group)).setup().get());
    }


    private static String text(Activity page, int id) {
        // Fails with an exception if the view is missing or isn't a TextView.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Polls the application's started-activity queue. Each poll consumes one intent, so intents
     * for other pages are dropped until one for the given type arrives. The page is then built
     * from that intent and tracked.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && type.getName().equals(started[0].getComponent().getClassName()));
        return track(Robolectric.buildActivity(type, started[0]).setup().get());
    }

    private static <T extends Activity> T track(T page) {
        // The activity stack is process-wide: an earlier test's Application leaves it tracking its own.
        if (BaseApp.gStack.getTopActivity() != page) BaseApp.gStack.onActivityCreated(page, null);
        return page;
    }

    /** Opens the photo dialog, picks 相册, and answers the picker with a new picture. */
    private static void pick(GroupCreateStepOneActivity page) throws Exception {
        // Opens the photo dialog. The dialog's view is awaited because its choices exist only once
        // the view is built.
        page.findViewById(R.id.iv_add_photo).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        waitUntil(() -> (dialog[0] = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("photoDialog")) != null
                && dialog[0].getView() != null);
        dialog[0].getView().findViewById(com.vellara.app.R.id.tv_choice_picture).performClick();
        // Choosing 相册 starts an activity for result, and its intent is answered below.
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(picker);
        // A 40 by 30 PNG written to the cache directory serves as the chosen picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "group.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // Answers the picker with RESULT_OK and the file path under the selection-path extra, the
        // way the picker reports its choice.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
    }
}
