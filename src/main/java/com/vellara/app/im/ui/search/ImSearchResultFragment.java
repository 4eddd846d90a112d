/*
 * Shows contact search results grouped by kind and lets the user open one kind on its own.
 * initBefore reads the search type and starting text from the Factory arguments and hands the type
 * to the presenter. setView then wires the SearchView and adapter and runs the first search,
 * except for type 1, which waits for the user to submit. The presenter replies through
 * showSearchResults, which flattens each FriendGroup into a header, its members and a divider.
 * Tapping a header opens a new instance of this fragment for that type with the current text,
 * either posted as an event inside RoomActivity or started as a fragment transaction elsewhere.
 */
package com.vellara.app.im.ui.search;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.im.event.ImEvent;
import com.vellara.app.im.R;
import com.vellara.app.im.R2;
import com.vellara.app.im.weight.SearchView;
import com.vellara.app.utils.ActivityUtils2;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.ui.mvp.MvpFragment;

import app.proto.GoodsProto;
import proto.user.UserProto;

import me.yokeyword.fragmentation.ExtraTransaction;

import java.util.ArrayList;
import java.util.List;

public final class ImSearchResultFragment extends MvpFragment<ImSearchView, ImSearchPresenter> implements ImSearchView {

    /**
     * One shared Factory builds every instance; its private constructor leaves this field as the
     * only way to reach it.
     */
    public static final Factory factory = new Factory();

    @BindView(R2.id.im_search_view) public SearchView searchView;
    @BindView(R2.id.im_search_recyclerview) public RecyclerView recyclerView;
    @BindView(R2.id.empty_view) public RelativeLayout emptyView;

    public ImSearchAdapter searchAdapter;
    /**
     * Starts empty and is kept up to date on each submit, so header taps pass the latest query to
     * the new fragment.
     */
    private String searchContent = "";
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int searchType;

    @Override
    public ImSearchPresenter createPresenter() {
        return newPresenter();
    }

    protected ImSearchPresenter newPresenter() {
        return new ImSearchPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_search_fragment;
    }

    @Override
    public void initBefore() {
        if (getArguments() != null) {
            // Without a content argument, as with newInstance(int), the text falls back to the
            // empty string.
            searchType = getArguments().getInt(Factory.ARG_SEARCH_TYPE);
            searchContent = getArguments().getString(Factory.ARG_SEARCH_CONTENT, "");
        }
        // The presenter receives the type before any search is issued from setView.
        getPresenter().setSearchType(searchType);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this, mContentView);
    }

    @Override
    public void setView() {
        ActivityUtils2.adjustTitleBar(mActivity, searchView);

        // The query goes to the presenter before searchContent is updated; only submitted text,
        // not text still being typed, is remembered.
        searchView.setOnSearchClickListener(content -> {
            getPresenter().search(searchType, content);
            searchContent = content;
        });

        searchView.setOnCancelClickListener(() -> ActivityUtils2.goBack(mActivity));

        // Shows the text this fragment was opened with, e.g. the query carried over from a header
        // tap.
        searchView.setSearchText(searchContent);

        searchAdapter = new ImSearchAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(searchAdapter);

        // Runs after the adapter is attached so results from the first search have somewhere to
        // go.
        loadSearchResults();

        // Search type 1 shows the back button only when hosted in RoomActivity
        searchView.setBackBtnVisibility(!(searchType == 1 &&
                !"RoomActivity".equals(mActivity.getClass().getSimpleName())));
    }

    private void loadSearchResults() {
        // Type 1 never searches on open, even with initial text; it only searches when the user
        // submits.
        if (searchType != 1) {
            getPresenter().search(searchType, searchContent);
        }
    }

    @Override
    public void setListener() {
        searchAdapter.setFollowListener(new NoOpFollowListener());
        searchAdapter.setTitleListener(new ImSearchAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(int type) {
                // The host is told apart by its simple class name, so a renamed or subclassed
                // activity falls into the transaction branch.
                if ("RoomActivity".equals(mActivity.getClass().getSimpleName())) {
                    CoreEventBus.post(new ImEvent.AddFragmentToImFragmentDialogEvent(ImSearchResultFragment.factory.newInstance(type, searchContent)));
                } else {
                    ExtraTransaction transaction = extraTransaction();
                    if (transaction != null) {
                        // Zero animation resources mean the new page opens without enter or exit
                        // animation.
                        ExtraTransaction animatedTransaction = transaction.setCustomAnimations(0, 0);
                        if (animatedTransaction != null) {
                            animatedTransaction.start(ImSearchResultFragment.factory.newInstance(type, searchContent));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showSearchResults(List<GoodsProto.FriendGroup> searchResultList) {
        List<Object> items = new ArrayList<>();
        for (int i = 0, size = searchResultList.size(); i < size; i++) {
            GoodsProto.FriendGroup friend = searchResultList.get(i);
            // The header is built before the empty check, so a skipped group still costs one
            // header object.
            TitleItem headerItem = buildHeaderItem(friend.type, friend.showMore);
            // A group without members is skipped, header included; later groups are still shown.
            if (friend.friendList.length == 0) {
                continue;
            }
            items.add(headerItem);
            for (UserProto.FansInfo f : friend.friendList) {
                items.add(f);
            }

            //添加分割线
            if (i != searchResultList.size() - 1) {
                items.add(new DividerItem());
            }
        }

        // An empty result reveals the empty view and clears the previous items.
        if (items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            searchAdapter.setItems(items);
        } else {
            emptyView.setVisibility(View.GONE);

            searchAdapter.setItems(items);
        }
    }

    /**
     * Maps the kinds 2, 3 and 4 to the friend, follow and fans titles and copies the showMore
     * flag. For example, type 3 with showMore true gives a header titled im_follow with showMore
     * set; any other type gets a default TitleItem with nothing set.
     */
    private TitleItem buildHeaderItem(int type, boolean showMore) {
        switch (type) {
            case 2:
                TitleItem h1 = new TitleItem();
                h1.setType(2);
                h1.setTitle(getString(com.vellara.skin.R.string.im_friend));
                h1.setShowMore(showMore);
                return h1;
            case 3:
                TitleItem h2 = new TitleItem();
                h2.setType(3);
                h2.setTitle(getString(com.vellara.skin.R.string.im_follow));
                h2.setShowMore(showMore);
                return h2;
            case 4:
                TitleItem h3 = new TitleItem();
                h3.setType(4);
                h3.setTitle(getString(com.vellara.skin.R.string.im_fans));
                h3.setShowMore(showMore);
                return h3;
            default:
                return new TitleItem();
        }
    }

    public int getContainerViewId() {
        return 0;
    }

    public boolean needCacheInMemory() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * Builds fragments with their arguments in a Bundle, so the values survive when the system
     * recreates the fragment.
     */
    public static final class Factory {

        public static final String ARG_SEARCH_TYPE = "search_type";
        public static final String ARG_SEARCH_CONTENT = "search_content";

        private Factory() {
        }

        /**
         * Omits the content key, so the new fragment starts with empty search text.
         */
        public ImSearchResultFragment newInstance(int searchType) {
            ImSearchResultFragment fragment = new ImSearchResultFragment();

            Bundle args = new Bundle();
            args.putInt(ARG_SEARCH_TYPE, searchType);
            fragment.setArguments(args);

            return fragment;
        }

        /**
         * Used for header taps, which carry the current query into the opened type.
         */
        public ImSearchResultFragment newInstance(int searchType, String searchContent) {
            ImSearchResultFragment fragment = new ImSearchResultFragment();

            Bundle args = new Bundle();
            args.putInt(ARG_SEARCH_TYPE, searchType);
            args.putString(ARG_SEARCH_CONTENT, searchContent);
            fragment.setArguments(args);

            return fragment;
        }
    }
}
