/*
 * Shows game patterns as a bottom sheet dialog fragment, reachable by its router path, in a
 * three-column grid whose first item spans the whole row. findView builds the grid and a
 * PatternAdapter. The presenter then calls showPatterns to give both lists to the adapter and
 * refresh it, and calls closeDialog to dismiss. Views are found through a per-fragment cache that
 * is filled on first lookup and cleared in onDestroyView. findView must run before showPatterns,
 * because until then the adapter is null and incoming data has nowhere to go.
 */
package com.vellara.app.room.home.pattern.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vellara.app.modules.room.R;
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;
import com.dalvenix.core.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

import proto.model.HallModels;
import app.proto.GameProto;

import java.util.HashMap;
import java.util.List;

@Route(path = "/room/ChoicePatternDialogFragment")
public final class ChoicePatternDialogFragment extends MVPBaseDialogFragment<ChoicePatternView, RoomPatternPresenter> implements
        ChoicePatternView {
    
    private PatternAdapter adapter;
    
    @Override
    public RoomPatternPresenter createPresenter() {
        return newPresenter();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is created from it.
        this.setStyle(STYLE_NO_TITLE, com.vellara.skin.R.style.Visiting_Bottom_Theme);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        // Without a dialog or a window, the bottom sheet sizing and placement below are skipped
        // and the defaults stay.
        if (window == null) {
            return;
        } else {
            // Full width and a fixed height of 413.5dp, which is about 1240
            // px at 3x density. It is pinned to the bottom, has a
            // transparent background, and has background dimming cleared.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this.getContext(), 413.5F));
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
    
    public void findView() {
        Context context = this.getContext();
        // Three columns, with HeaderSpanLookup making position 0 span all three. With five items
        // the rows are therefore [0], [1, 2, 3], [4].
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new HeaderSpanLookup());
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.rcvPatternList);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        Object companion = PatternAdapter.Companion;
        Context adapterContext = this.getContext();
        // A fragment that is not attached has no context, so this throws instead of building an
        // adapter with null.
        if (adapterContext == null) {
            Intrinsics.throwNpe();
        }
        
        Intrinsics.checkExpressionValueIsNotNull(adapterContext, "context!!");
        this.adapter = new PatternAdapter(adapterContext);
        // This second lookup of the same id is answered from the view cache filled just above.
        RecyclerView listView = (RecyclerView) this._$_findCachedViewById(R.id.rcvPatternList);
        if (listView != null) {
            listView.setAdapter(this.adapter);
        }
    }
    
    public void initBefore() {
    }
    
    public void setListener() {
    }
    
    public int getContentViewId() {
        return R.layout.room_dialog_choice_pattern;
    }
    
    public void setView() {
    }
    
    protected RoomPatternPresenter newPresenter() {
        return new RoomPatternPresenter();
    }
    
    @Override
    public void showPatterns(List<HallModels.GameBeanData> roomPatternList, List<GameProto.GameInfo> gameInfoList) {
        Intrinsics.checkParameterIsNotNull(roomPatternList, "roomPatternList");
        Intrinsics.checkParameterIsNotNull(gameInfoList, "gameInfoList");
        // Each step is skipped while the adapter is null, so lists delivered before findView are
        // not kept anywhere.
        PatternAdapter patternAdapter = this.adapter;
        if (patternAdapter != null) {
            patternAdapter.setPatterns(roomPatternList);
        }
        
        PatternAdapter gameAdapter = this.adapter;
        if (gameAdapter != null) {
            gameAdapter.setGameInfos(gameInfoList);
        }
        
        PatternAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            // One full refresh after both lists are in place rebinds every visible item.
            currentAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void closeDialog() {
        // Allowing state loss lets the presenter close the dialog even after the host has saved
        // its state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here stops later lookups from returning views that belonged to the
        // destroyed hierarchy.
        this._$_clearFindViewByIdCache();
    }
    
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }        
    }
    
    /**
     * Finds a view by id once and keeps it. With no root view it returns null and caches nothing.
     * An id that the root does not contain is stored as null, which counts as a miss, so the next
     * call searches again.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } 
            
            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }        
        return view;
    }
    
    /**
     * Created on first lookup and keyed by view id.
     */
    private HashMap viewCache;
}
