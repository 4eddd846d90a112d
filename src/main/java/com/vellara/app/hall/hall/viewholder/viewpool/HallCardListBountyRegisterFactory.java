/*
 * Hosts a single BountyRegisterView as the card's content instead of a list of items.
 * initContentView finds the view in the layout from getContentLayoutRes and destroys the
 * previously held view when a different one replaces it. bindContentData passes each HallModBean
 * to the current view, and onDestroy tears the view down before the base cleanup.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.fenlario.module.hallpage.base.BaseHallCardFactory.CardViewHolder;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.hall.hall.viewholder.viewpool.widget.bountyregisterview.BountyRegisterView;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.modules.hall.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/** 赏金笔赛程报名Card Factory
 *
 *
 *
 * */
public class HallCardListBountyRegisterFactory extends CommonBaseCardFactory {

    /** 赏金笔赛程报名CardUI **/
    @Nullable
    private BountyRegisterView bountyRegisterView;

    /** 赏金笔赛程报名CardUI **/
    @Nullable
    public final BountyRegisterView getBountyRegisterView() {
        // Returns the view currently held, which is null before initContentView finds one or when
        // the lookup fails.
        return this.bountyRegisterView;
    }

    /** 赏金笔赛程报名CardUI **/
    public final void setBountyRegisterView(@Nullable BountyRegisterView bountyRegisterView) {
        this.bountyRegisterView = bountyRegisterView;
    }


    public HallCardListBountyRegisterFactory(Context context) {
        super(context);
    }

    public HallCardListBountyRegisterFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected void initContentView(@Nullable View view, @Nullable CardViewHolder cardViewHolder) {
        // A null root view, or a layout without bountyRegisterView, leaves v null; the field then
        // becomes null, and bindContentData does nothing until a view is found.
        BountyRegisterView v = view == null ? null : (BountyRegisterView) view.findViewById(R.id.bountyRegisterView);
        // Intrinsics.areEqual is Kotlin's null-safe equality. The old view is destroyed only when
        // a different instance replaces it, so re-initialising with the same view keeps that view
        // alive.
        if(this.bountyRegisterView != null && !Intrinsics.areEqual(this.bountyRegisterView,v)) {
            BountyRegisterView tempView = bountyRegisterView;
            if(tempView != null) {
                tempView.onDestroy();
            }
        }
        this.bountyRegisterView = v;
    }

    protected void bindContentData(@NotNull HallModBean hallModBean,
        @Nullable CardViewHolder cardViewHolder) {
        // The bean goes straight to the view, and the base bindContentData is not called for this
        // card.
        BountyRegisterView view = this.bountyRegisterView;
        if(view != null) {
            view.setBountyDatas(hallModBean);
        }
    }

    protected int getContentLayoutRes() {
        // This layout must contain a view with the id bountyRegisterView, because initContentView
        // looks that id up.
        return R.layout.hall_card_bounty_register;
    }

    public int getHorMargin() {
        // The card uses no horizontal margin, so the registration view spans the full width.
        return 0;
    }

    /**
     * Left empty because the card's content is the registration view, not an item list in a
     * RecyclerView.
     */
    public void onRecyvlerAttach(@NotNull RecyclerView recyclerView) {
    }

    @Nullable
    public BaseCardItemAdapter<? extends BaseCardViewHolder<?>, ?> getAdapter() {
        // No item adapter is supplied, since the content comes from the BountyRegisterView bound
        // in bindContentData.
        return (BaseCardItemAdapter)null;
    }

    public void onDestroy() {
        BountyRegisterView view = this.bountyRegisterView;
        // The held view is destroyed first, and the base factory's onDestroy runs after it.
        if(view != null) {
            view.onDestroy();
        }
        super.onDestroy();
    }
}
