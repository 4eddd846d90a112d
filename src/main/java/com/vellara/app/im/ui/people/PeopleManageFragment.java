/*
 * Shows the friend or follow management screen: a title bar whose text depends on the "manageType"
 * argument, with a FriendFragment embedded below that receives the very same arguments bundle.
 * setView binds the annotated fields to the content view before using them, so those fields are
 * usable only after it runs. The back button reaches onViewClicked through the matching
 * view-binding class, and the Companion factory attaches the arguments bundle to a new instance.
 */
package com.vellara.app.im.ui.people;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellara.app.im.R;
import com.vellara.app.im.ui.friend.FriendFragment;
import com.dalvenix.core.ui.baseview.ActivityHelper;
import com.dalvenix.core.ui.baseview.BaseFragment;

import java.util.HashMap;

public final class PeopleManageFragment extends BaseFragment {
    private HashMap _$_findViewCache;
    public static final Companion Companion = new Companion();

    @BindView(R.id.btnBack)
    public ImageView mBtnBack;

    @BindView(R.id.txtTitle)
    public TextView mTextView;

    @BindView(R.id.common_nav_rl)
    public RelativeLayout tabLayout;

    public int getContentViewId() {
        return R.layout.im_common_fragment;
    }

    public int getContainerViewId() {
        return 0;
    }

    public void initBefore() {
    }

    public boolean needCacheInMemory() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views once the view hierarchy is destroyed, so a recreated view never gets
        // stale references from the old one.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void setView() {
        // Must come first: tabLayout and mTextView stay null until this binding fills them from
        // mContentView.
        ButterKnife.bind(this, this.mContentView);
        Activity mActivity = this.mActivity;
        RelativeLayout relativeLayout = this.tabLayout;
        ActivityHelper.fitTitleBar(mActivity, relativeLayout);
        // 8 shows the friend management title, 9 the follow management title
        int i = 8;
        // With no arguments the screen keeps 8. Arguments that lack the key yield 0, which matches
        // neither branch and leaves the layout's own title text in place.
        if (getArguments() != null) {
            i = requireArguments().getInt("manageType");
        }
        if (i == 8) {
            TextView textView = this.mTextView;
            textView.setText(com.vellara.skin.R.string.im_friend_manage);
        } else if (i == 9) {
            TextView textView2 = this.mTextView;
            textView2.setText(com.vellara.skin.R.string.im_follow_manage);
        }
        // Skips creation when a FriendFragment is already a child, for example one restored after
        // recreation, so a second copy is not stacked on top.
        if (findChildFragment(FriendFragment.class) == null) {
            loadRootFragment(R.id.frameLayout, FriendFragment.newInstance(getArguments()));
        }
    }

    @Override
    public void findView() {
    }

    @Override
    public void setListener() {
    }

    /**
     * The view-binding class attaches this to the back button through a debounced click listener.
     */
    @OnClick
    public final void onViewClicked() {
        ActivityHelper.goBack(this.mActivity);
    }

    public static final class Companion {
        private Companion() {
        }

        public final PeopleManageFragment newInstance(Bundle bundle) {
            PeopleManageFragment peopleManageFragment = new PeopleManageFragment();
            peopleManageFragment.setArguments(bundle);
            return peopleManageFragment;
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Uses the same caching as the activities, but searches inside getView(). Before the view
     * exists or after it is gone, it returns null without caching anything.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
