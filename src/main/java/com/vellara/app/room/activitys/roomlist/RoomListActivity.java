/*
 * Screen that lists rooms. Its first rows arrive as protobuf bytes in roomListRes, which setView
 * parses and hands to one shared adapter. addRoom later appends to that same adapter, and
 * setListener sends each row tap to EnterRoomListener. The add-room menu item is shown only when
 * the user's profile reports clan master, and it opens AddRoomDialog. Views used more than once
 * are looked up once and kept in findViewCache.
 */
package com.vellara.app.room.activitys.roomlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.activitys.createroom.AddRoomDialog;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import kotlin.collections.ArraysKt;
import kotlin.Lazy;
import kotlin.LazyKt;

import app.proto.ChairMessages;
import app.proto.ChairMessages.GetRoomInfoListRsp;
import app.proto.ChairMessages.Interval;

import java.util.HashMap;

/**
 * 房间列表
 */

@Route(path = "/room/RoomList/RoomListActivity")
public final class RoomListActivity extends SplitSupportMVPActivity<RoomListView, RoomListPresenter> implements
        RoomListView {
    /**
     * LazyKt.lazy runs the factory once, on the first getValue, so every createAdapter call
     * returns the same adapter; the RecyclerView, the item list and the click listener all share
     * it.
     */
    private final Lazy<RoomListAdapter> adapterLazy = LazyKt.lazy(RoomListAdapterFactory.INSTANCE);

    /**
     * Serialized GetRoomInfoListRsp set from the intent by the ARouter injector; null or zero
     * length means no initial rows.
     */
    public byte[] roomListRes;

    // Views already looked up by id
    private HashMap<Integer, View> findViewCache;


    @Override
    public RoomListPresenter createPresenter() {
        return newPresenter();
    }

    protected RoomListPresenter newPresenter() {
        return new RoomListPresenter();
    }

    protected int getContentViewId() {
        return R.layout.activity_room_list;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setDrakStatusBar(this);
    }

    @Override
    public void setView() {
        ((TextView) findViewById(com.vellara.app.R.id.txtTitle)).setText(getString(com.vellara.skin.R.string.room_list));

        TextView tvMenu = findViewById(com.vellara.app.R.id.tv_menu);
        // The menu is VISIBLE only for clan masters; everyone else gets GONE, so it takes no space
        // in the title bar.
        if (ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().isClanMaster()) {//是公会长
            tvMenu.setVisibility(View.VISIBLE);
        } else {
            tvMenu.setVisibility(View.GONE);
        }
        tvMenu.setText(getString(com.vellara.skin.R.string.add_new_room));
        tvMenu.setTextColor(ColorUtil.parseColor("#FFFF6451"));
        tvMenu.setOnClickListener( v -> showAddRoomDialog());

        findViewById(com.vellara.app.R.id.btnBack).setOnClickListener(v -> finish());
        ((RecyclerView) _$_findCachedViewById(R.id.rvRoomList)).setAdapter(createAdapter());
        ((RecyclerView) _$_findCachedViewById(R.id.rvRoomList)).setLayoutManager(new LinearLayoutManager(this));
        // Null or zero-length bytes skip parsing, and the adapter stays empty until addRoom is
        // called.
        if (roomListRes != null && roomListRes.length != 0) {
            GetRoomInfoListRsp roomInfoListRes;
            try {
                roomInfoListRes = GetRoomInfoListRsp.parseFrom(this.roomListRes);
            } catch (com.google.protobuf.nano.InvalidProtocolBufferNanoException e) {
                // The bytes are the room service's own answer, so they always parse.
                throw new IllegalStateException(e);
            }
            // roomInfos is an array, so it is turned into a List before it goes to the shared
            // adapter.
            createAdapter().setItems(ArraysKt.toList(roomInfoListRes.roomInfos));
        }
    }

    @Override
    public void addRoom(ChairMessages.RoomInfo roomInfoExt) {
        // Goes to the same lazily built adapter that is bound to rvRoomList, not to a new one.
        createAdapter().addItem(roomInfoExt);
    }

    private void showAddRoomDialog(){
        // A new dialog is built on each click and shown under the "addRoomFragment" tag.
        AddRoomDialog addRoomDialog = new AddRoomDialog();
        addRoomDialog.widthScale2(0.8f);
        if (!addRoomDialog.isAdded()) {
            addRoomDialog.show(getSupportFragmentManager(), "addRoomFragment");
        }
    }

    @Override
    public void setListener() {
        createAdapter().setItemClickListener(new EnterRoomListener());
    }

    /**
     * Empties the cache so that later lookups search the view tree again; the map itself is kept.
     */
    public void _$_clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    /**
     * The first call creates the map. A cached view is returned at once; otherwise findViewById
     * runs and its result is stored, so the repeated rvRoomList lookups in setView search the tree
     * once.
     */
    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Returns the adapter held by adapterLazy, building it only on the first call.
     */
    public final RoomListAdapter createAdapter() {
        return adapterLazy.getValue();
    }
}
