/*
 * Builds a fixed icon grid: it inflates a layout holding a RecyclerView, gives it a four-column
 * grid with spacing, and fills it with twelve items, each pairing an image path from
 * PathData.getCdnImagePath with a label. All three constructors chain to the three-argument one,
 * which calls initView, so any constructed instance is already populated. Child views are reached
 * through _$_findCachedViewById, which memoizes findViewById results per id in a lazily created
 * map that _$_clearFindViewByIdCache empties.
 */
package com.vellara.app.order.ui.certification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.order.R;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.dalvenix.core.ui.baseview.BaseFrameLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class OrderSkillIconView extends BaseFrameLayout {

    /**
     * Maps a view id to the View found for it; it stays null until the first lookup creates it.
     */
    private HashMap _$_findViewCache;

    public OrderSkillIconView(Context context) {
        this(context, null);
        // This check runs only after the chained constructor has returned, so it cannot stop a
        // null context from reaching the three-argument constructor and the superclass.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public OrderSkillIconView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public OrderSkillIconView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // initView runs after super so the layout inflates into a fully constructed parent.
        initView(context);
    }

    private final void initView(Context context) {
        // Inflating with attachToRoot set to true makes the inflated children children of this
        // view, which is what lets the later findViewById lookups for layoutRecycler succeed.
        LayoutInflater.from(context).inflate(
                R.layout.layout_order_skill_icon_view, this, true);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.layoutRecycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "layoutRecycler");
        // Four columns with the twelve items below give three full rows of four; the decoration
        // added next spaces items by 9dp converted to pixels.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        ((RecyclerView) _$_findCachedViewById(R.id.layoutRecycler)).addItemDecoration(
                new SpaceItemDecoration(DensityUtils.dp2px(9.0f), false));
        // The list order is display order: the grid fills rows left to right, so the first four
        // items form the top row, items five to eight the middle row, and the last four the bottom
        // row.
        ArrayList arrayList = new ArrayList();
        String cdnImagePath = PathData.getCdnImagePath("/upload/resources/17/F100BA2ADB1C6D4F3B758EAB9B838BB9.png");
        // Throws if getCdnImagePath returns null, which aborts initView before the adapter is ever
        // set.
        Intrinsics.checkExpressionValueIsNotNull((Object) cdnImagePath, "PathData.getCdnImagePath\u2026D4F3B758EAB9B838BB9.png\")");
        arrayList.add(new SkillIconItem(cdnImagePath, "标准女像"));
        String cdnImagePath2 = PathData.getCdnImagePath("/upload/resources/17/7B41739E0EAA66E77A98D6DAE36A80A1.png");
        Intrinsics.checkExpressionValueIsNotNull((Object) cdnImagePath2, "PathData.getCdnImagePath\u20266E77A98D6DAE36A80A1.png\")");
        arrayList.add(new SkillIconItem(cdnImagePath2, "标准男像"));
        String cdnImagePath3 = PathData.getCdnImagePath("/upload/resources/17/9607D41FEE4CFF8833567919274BBB0F.png");
        Intrinsics.checkExpressionValueIsNotNull((Object) cdnImagePath3, "PathData.getCdnImagePath\u2026F8833567919274BBB0F.png\")");
        arrayList.add(new SkillIconItem(cdnImagePath3, "政治相关"));
        String cdnImagePath4 = PathData.getCdnImagePath("/upload/resources/17/28B5DDEEEC3AEB563567660FE927F089.png");
        Intrinsics.checkExpressionValueIsNotNull((Object) cdnImagePath4, "PathData.getCdnImagePath\u2026B563567660FE927F089.png\")");
        arrayList.add(new SkillIconItem(cdnImagePath4, "模糊"));
        String cdnImagePath5 = PathData.getCdnImagePath("/upload/resources/17/6852A367724AB82684245D5AAA0B4DAC.png");
        Intrinsics.checkExpressionValueIsNotNull((Object) cdnImagePath5, "PathData.getCdnImagePath\u202682684245D5AAA0B4DAC.png\")");
        arrayList.add(new SkillIconItem(cdnImagePath5, "带二维码"));
        String cdnImagePath6 = PathData.getCdnImagePath("/upload/resources/17/E0D9A28BA2FFA5E505DDC329A5DF8AC2.png");
        Intrinsics.checkExpressionValueIsNotNull((Object) cdnImagePath6, "PathData.getCdnImagePath\u20265E505DDC329A5DF8AC2.png\")");
        arrayList.add(new SkillIconItem(cdnImagePath6, "带文字"));
        String cdnImagePath7 = PathData.getCdnImagePath("/upload/resources/17/AA84FF575FFF6057597F0643175EAE2C.png");
        Intrinsics.checkExpressionValueIsNotNull((Object) cdnImagePath7, "PathData.getCdnImagePath\u2026057597F0643175EAE2C.png\")");
        arrayList.add(new SkillIconItem(cdnImagePath7, "表情包"));
        String cdnImagePath8 = PathData.getCdnImagePath("/upload/resources/17/90830384FDDEA930C60D893D3DFBC349.png");
        Intrinsics.checkExpressionValueIsNotNull((Object) cdnImagePath8, "PathData.getCdnImagePath\u2026930C60D893D3DFBC349.png\")");
        arrayList.add(new SkillIconItem(cdnImagePath8, "纹身"));
        String cdnImagePath9 = PathData.getCdnImagePath("/upload/resources/17/C8732A558EFF9EE0B997B1B952FD39A6.png");
        Intrinsics.checkExpressionValueIsNotNull((Object) cdnImagePath9, "PathData.getCdnImagePath\u2026EE0B997B1B952FD39A6.png\")");
        arrayList.add(new SkillIconItem(cdnImagePath9, "血腥暴力"));
        String cdnImagePath10 = PathData.getCdnImagePath("/upload/resources/17/76B90010F88950B77C9831A1F87A9321.png");
        Intrinsics.checkExpressionValueIsNotNull((Object) cdnImagePath10, "PathData.getCdnImagePath\u20260B77C9831A1F87A9321.png\")");
        arrayList.add(new SkillIconItem(cdnImagePath10, "烟酒等"));
        String cdnImagePath11 = PathData.getCdnImagePath("/upload/resources/17/35AEB6C0CA2CE1A637014C741B2D88C3.png");
        Intrinsics.checkExpressionValueIsNotNull((Object) cdnImagePath11, "PathData.getCdnImagePath\u20261A637014C741B2D88C3.png\")");
        arrayList.add(new SkillIconItem(cdnImagePath11, "暴露或色情"));
        String cdnImagePath12 = PathData.getCdnImagePath("/upload/resources/17/076715D33E2439C2BDA2E8C75422EA33.png");
        Intrinsics.checkExpressionValueIsNotNull((Object) cdnImagePath12, "PathData.getCdnImagePath\u20269C2BDA2E8C75422EA33.png\")");
        arrayList.add(new SkillIconItem(cdnImagePath12, "动漫"));
        // The adapter gets its full item list before it is attached, so the first layout pass
        // already sees all twelve items.
        SkillIconAdapter skillIconAdapter = new SkillIconAdapter(context);
        skillIconAdapter.setItems(arrayList);
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.layoutRecycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "layoutRecycler");
        // The adapter is set last, after the layout manager and decoration, so the grid is laid
        // out with its final spacing from the start.
        recyclerView2.setAdapter(skillIconAdapter);
    }

    /**
     * After clearing, each later lookup calls findViewById again, which matters if the child views
     * are replaced.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * On a miss the result of findViewById is stored even when it is null; since get then returns
     * null for that id, a missing id is searched again on every call rather than cached as absent.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        // May return null when no child carries the id; the caller in initView turns that into an
        // exception through its not-null check.
        return view;
    }
}
