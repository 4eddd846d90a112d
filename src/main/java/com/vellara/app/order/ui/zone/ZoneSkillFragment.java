/*
 * Lists a player's enabled skills and opens a skill's detail screen when a row is tapped.
 * initBefore reads the player ids and a serialized Player from the arguments. findView binds the
 * recycler and the empty layout with ButterKnife, and setView builds the adapter and then fills it
 * through setUserBean, which can be called again later with another player. userBean, skillList
 * and adapter are shared by these steps and by the row click handler. Voice playback stops for
 * each new player and when the view is destroyed, and shared audio pauses when the fragment
 * pauses.
 */
package com.vellara.app.order.ui.zone;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import proto.nano.CommentProtos;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.report.Report;
import com.vellara.app.common.CommonAudioManager;
import com.vellara.app.hall.hall.yule.customview.orderVoice.HallOrderVoicePlayManager;
import com.vellara.app.order.R;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

@Route(path = "/order/zone/ZoneSkillFragment")
public final class ZoneSkillFragment extends MvpFragment<ZoneSkillView, ZoneSkillPresenter> implements ZoneSkillView {
    private SkillAdapter adapter;
    /**
     * Read from the "playerid" argument and sent on to the detail screen; it is 0 when there are
     * no arguments.
     */
    private long playerId;
    private CommentProtos.Player userBean;
    private HashMap viewCache;
    private long otherPlayerId;
    @BindView(R.id.zone_skill_empty_ll)
    public LinearLayout mEmptyLl;
    @BindView(R.id.zone_skill_rv)
    public RecyclerView mSkillRv;
    /**
     * The list given to the adapter when it is built; setUserBean clears it before loading a
     * player.
     */
    private List<CommentProtos.SkillInfo> skillList = new ArrayList();

    public ZoneSkillFragment() {
    }

    @Override
    protected ZoneSkillPresenter createPresenter() {
        return newPresenter();
    }

    protected ZoneSkillPresenter newPresenter() {
        return new ZoneSkillPresenter();
    }

    public int getContentViewId() {
        return R.layout.order_fragment_zone_skill;
    }

    public boolean needCacheInMemory() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void findView() {
        // Fills mSkillRv and mEmptyLl from mContentView; their later use in setView and
        // setUserBean depends on this having run.
        ButterKnife.bind(this, this.mContentView);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setView() {
        CommentProtos.Player playerInfo2 = this.userBean;
        if (playerInfo2 != null) {
            // The adapter is created only when initBefore parsed a player. Otherwise it stays
            // null, and later setUserBean calls only update the empty layout.
            this.adapter = new SkillAdapter(this.skillList, playerInfo2.id);
            SkillAdapter zoneSkillAdapter = this.adapter;
            if (zoneSkillAdapter != null) {
                zoneSkillAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                        Intrinsics.checkParameterIsNotNull(baseQuickAdapter, "adapter");
                        Intrinsics.checkParameterIsNotNull(view, "view");
                        CommentProtos.Player user = ZoneSkillFragment.this.userBean;
                        if (user != null) {
                            List<CommentProtos.SkillInfo> list = ZoneSkillFragment.this.skillList;
                            if (list != null) {
                                // The clicked skill is taken by position from skillList, not from
                                // the adapter.
                                CommentProtos.SkillInfo skill = list.get(position);
                                if (skill != null) {
                                    // Sends the skill id, the player id and the player, serialized
                                    // again to bytes, to the detail route, then records a report
                                    // event for that skill id.
                                    ARouter.getInstance().build("/order/skill/SkillDetailsActivity1")
                                            .withInt("skillid", skill.skillId)
                                            .withLong("playerid", ZoneSkillFragment.this.playerId)
                                            .withByteArray("playerBean", MessageNano.toByteArray(user)).navigation();
                                    Report.INSTANCE.showPersonalSkillDetail(skill.skillId);
                                }
                            }
                        }
                    }
                });
            }
        }
        RecyclerView recyclerView = this.mSkillRv;
        if (recyclerView == null) {
            // Throws if findView has not bound the field.
            Intrinsics.throwUninitializedPropertyAccessException("mSkillRv");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        RecyclerView recyclerView2 = this.mSkillRv;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSkillRv");
        }
        // Turns off nested scrolling for the list, so it does not take part in nested scrolling
        // with its parent.
        recyclerView2.setNestedScrollingEnabled(false);
        RecyclerView recyclerView3 = this.mSkillRv;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSkillRv");
        }
        recyclerView3.setAdapter(this.adapter);
        CommentProtos.Player playerInfo22 = this.userBean;
        if (playerInfo22 != null) {
            // Runs the full update now that the adapter is attached, so the first player's skills
            // and the empty layout are applied here.
            setUserBean(playerInfo22);
        }
    }

    @Override
    public long getPlayerId() {
        return this.playerId;
    }

    @Override
    public void setUserBean(CommentProtos.Player playerInfo2) {
        Intrinsics.checkParameterIsNotNull(playerInfo2, "userBean");
        // Stops any voice that is playing before another player is shown.
        HallOrderVoicePlayManager.getInstance().stopVoice();
        this.userBean = playerInfo2;
        // When skillInfos is null, skillList is not cleared and the adapter keeps its items; only
        // the empty layout is updated.
        if (playerInfo2.skillInfos != null) {
            this.skillList.clear();
            SkillAdapter zoneSkillAdapter = this.adapter;
            if (zoneSkillAdapter != null) {
                CommentProtos.SkillInfo[] certifiedSkillArr = playerInfo2.skillInfos;
                Intrinsics.checkExpressionValueIsNotNull((Object) certifiedSkillArr, "userBean.skillInfos");
                // Only skills whose status is 1 are listed.
                Collection arrayList = new ArrayList();
                for (CommentProtos.SkillInfo certifiedSkill : certifiedSkillArr) {
                    // Example: skills with status 1, 0 and 1 put two rows in the adapter.
                    if (certifiedSkill.switchStatus == 1) {
                        arrayList.add(certifiedSkill);
                    }
                }
                zoneSkillAdapter.setList((Collection) CollectionsKt.toMutableList(arrayList));
            }
        }
        LinearLayout linearLayout = this.mEmptyLl;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEmptyLl");
        }
        int visible = View.VISIBLE;
        SkillAdapter zoneSkillAdapter2 = this.adapter;
        // With no adapter or zero items the empty layout is shown.
        linearLayout.setVisibility((zoneSkillAdapter2 != null ? zoneSkillAdapter2.getItemCount() : 0) > 0 ? View.GONE : visible);
    }

    @Override
    public void refreshList() {
        SkillAdapter zoneSkillAdapter = this.adapter;
        if (zoneSkillAdapter != null) {
            // Rebinds all rows from the adapter's current data; does nothing before an adapter
            // exists.
            zoneSkillAdapter.notifyDataSetChanged();
        }
    }

    public void initBefore() {
        long otherId = 0;
        // Without arguments both ids stay 0 and userBean is left unchanged.
        this.playerId = getArguments() != null ? getArguments().getLong("playerid") : 0;
        if (getArguments() != null) {
            otherId = getArguments().getLong("playerid2");
        }
        this.otherPlayerId = otherId;
        byte[] byteArray = getArguments() != null ? getArguments().getByteArray("playerBean") : null;
        if (byteArray != null) {
            // Parses the "playerBean" bytes into the Player that setView uses to build the adapter
            // and fill the list.
            this.userBean = CommentProtos.Player.parseFrom(byteArray);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops voice playback when the view goes away, and drops cached views that belong to the
        // destroyed view tree.
        HallOrderVoicePlayManager.getInstance().stopVoice();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared CommonAudioManager every time the fragment pauses.
        CommonAudioManager.getInstance().pause();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null without caching anything when the fragment has no view; otherwise caches each
     * id's view after the first lookup.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
