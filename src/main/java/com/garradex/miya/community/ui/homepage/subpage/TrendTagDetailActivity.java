/*
 * Tag detail page built on the shared more-content screen. It loads first and further pages
 * through the presenter's tag-detail calls, using tagId and the page bean, and shows the publish
 * view for that tag.
 */
package com.garradex.miya.community.ui.homepage.subpage;

import android.os.Bundle;
import android.view.View;

import com.garradex.miya.service.report.ReportEntry;

public final class TrendTagDetailActivity extends CommunityMoreBaseActivity {
    /**
     * Written from the intent's tag_id and tag_name by the companion injector class.
     */
    public long tagId;

    public String tagName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so it replaces the bean title; a tagName of "cats" shows "#
        // cats", and null shows "# ".
        this.getMTitle().setText((CharSequence)("# " + (this.tagName == null ? "" : this.tagName)));
        // The base layout's visibility for this view is not forced here.
        this.getTrendPublishView().setVisibility(View.VISIBLE);
        // tag_name may be missing from the intent
        this.getTrendPublishView().setTagData(this.tagId, this.tagName == null ? "" : this.tagName, (new ReportEntry("circleDetail0101")).put("k3", "12"));
    }

    @Override
    public void loadData() {
        this.getPresenter().getTagDetailData(this.tagId, this.getMHallModBean());
    }

    @Override
    public void loadMore() {
        this.getPresenter().getTagDetailMoreData(this.tagId, this.getMHallModBean());
    }

}
