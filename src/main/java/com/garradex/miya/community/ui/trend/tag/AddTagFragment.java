/*
 * Shows every community tag in a list and lets the user pick up to a server-set limit, then sends
 * the picked tags back through the event bus. AddTagPresenter requests all tags; when they arrive,
 * showAllTags wraps each one in a SelectWrapBean, and these wrappers hold the per-row selection
 * state. TrendTagAdapter draws the rows, marks ids passed in as preselected, and toggles selection
 * on tap. getSelectedDatas is the one place that collects the selected tags, both for the limit
 * check and for complete(). Tag ids given in the arguments wait in selList until a row with a
 * matching id is bound.
 */
package com.garradex.miya.community.ui.trend.tag;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.R;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.data.SelectWrapBean;
import com.vellara.app.utils.view.ViewUtils;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpFragment;

import proto.community.CommunityMsgProto.TrendTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AddTagFragment extends MvpFragment<IAddTagView, AddTagPresenter> implements IAddTagView {


    /**
     * Holds the preselected tag ids as strings, filled in findView. Entries are removed as
     * matching rows are bound, so the list shrinks toward empty.
     */
    private ArrayList<String> selList = new ArrayList<>();
    private final List<SelectWrapBean<TrendTag>> mDataList = new ArrayList();
    /**
     * Reused buffer: getSelectedDatas clears and refills this same list on every call, so a list
     * it returned earlier changes on the next call.
     */
    private final List<TrendTag> mSelDataList = new ArrayList();
    private TrendTagAdapter mAdapter;
    /**
     * The value 3 applies only until setView replaces it with the limit from the community
     * session.
     */
    private int maxCount = 3;

    @BindView(R.id.btnBack)
    public ImageView mBtnBack;
    @BindView(R.id.txtTitle)
    public TextView mTitleView;
    @BindView(R.id.tv_left_name)
    public TextView mCompleteView;



    public final int getMaxCount() {
        return this.maxCount;
    }

    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }


    public final ImageView getMBtnBack() {
        return this.mBtnBack;
    }

    public final void setMBtnBack(ImageView mBtnBack) {
        this.mBtnBack = mBtnBack;
    }

    public final TextView getMTitleView() {
        return this.mTitleView;
    }

    public final void setMTitleView(TextView mTitleView) {
        this.mTitleView = mTitleView;
    }

    public final TextView getMCompleteView() {
        return this.mCompleteView;
    }

    public final void setMCompleteView(TextView mCompleteView) {
        this.mCompleteView = mCompleteView;
    }

    @Override
    protected AddTagPresenter createPresenter() {
        return new AddTagPresenter();
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean needCacheInMemory() {
        return false;
    }

    public int getContentViewId() {
        return R.layout.trend_fragment_choose_tag;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this, this.mContentView);
        Bundle arguments = this.getArguments();
        // The activity only adds "tagIdArray" when it is non-empty, so a null here means no tags
        // were preselected.
        ArrayList<String> idList = arguments != null ? arguments.getStringArrayList("tagIdArray") : null;
        if (idList != null) {
            ArrayList<String> selList = this.selList;
            if (selList != null) {
                selList.addAll(idList);
            }
        }

    }

    public void initBefore() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setView() {
        ICommunitySvr svr = ServiceLocator2.getService(ICommunitySvr.class);
        // Each call to setView reads the limit from the session's publish-limit info, so changing
        // it there changes how many tags can be picked.
        this.maxCount = svr.getCommunitySession().getPublishLimitInfo().getMaxSelectLabelNum();
        mAdapter = new TrendTagAdapter(mDataList);
        RecyclerView tagRecyclerView = getView().findViewById(R.id.chooseTagRecyclerView);
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView tagRecyclerView1 = getView().findViewById(R.id.chooseTagRecyclerView);
        tagRecyclerView1.setAdapter(mAdapter);
        TextView tagCountTextV = getView().findViewById(R.id.tabCountTv);
        // The hint text is built from maxCount, so it always shows the limit that the tap handler
        // enforces.
        tagCountTextV.setText((CharSequence)("最多可选择" + this.maxCount + "个话题"));
    }

    public int getContainerViewId()
    {
        return 0;
    }

    @Override
    public void showAllTags(List<TrendTag> tagList)
    {
        // An empty input yields an empty list, which clears the shown rows. Otherwise each tag
        // gets a new SelectWrapBean, and any selection from an earlier list is not carried over.
        List list = tagList;
        List dataList;
        if (tagList.isEmpty()) {
            dataList = new ArrayList();
        } else {
            ArrayList<SelectWrapBean<TrendTag>> dataArrList = new ArrayList();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                TrendTag tag = (TrendTag)iterator.next();
                dataArrList.add(new SelectWrapBean<TrendTag>(tag));
            }
            dataList = dataArrList;
        }
        // mDataList is final and was given to the adapter's constructor, so it is refilled in
        // place instead of being replaced.
        mDataList.clear();
        mDataList.addAll(dataList);
        if (this.mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        IReportService reportService = ServiceLocator2.getService(IReportService.class);
        // Each time a tag list is shown, one "taglist01" entry with k1 set to 0 is sent to the
        // report service.
        ReportEntry reportEntry = (new ReportEntry("taglist01")).put("k1", 0);
        reportService.reportEntry(reportEntry);
    }

    @OnClick(R.id.btnBack)
    public final void close()
    {
        mActivity.finish();
    }

    @OnClick(R.id.tv_left_name)
    public final void complete()
    {
        List<TrendTag> tagList = this.getSelectedDatas();
        // If nothing is selected, the user gets a prompt and the screen stays open, so no event is
        // posted.
        if (tagList.isEmpty()) {
            ToastUtils.showResId(com.vellara.skin.R.string.trend_add_tag_prompt);
        } else {
            // The event carries the buffer returned by getSelectedDatas. It is posted before
            // finish() so that subscribers get the selection as the screen closes.
            CoreEventBus.post(new CommunityEvent.ChooseTagListEvent(tagList));
            mActivity.finish();
            IReportService reportService = ServiceLocator2.getService(IReportService.class);
            ReportEntry reportEntry = new ReportEntry("taglist0101").put("k3", 1);
            reportService.reportEntry(reportEntry);
        }
    }

    public final List<TrendTag> getSelectedDatas()
    {
        // The list is rebuilt by scanning every row in list order. Rows whose wrapper holds no tag
        // are skipped even when they are marked selected.
        mSelDataList.clear();
        for (Object element : mDataList) {
            SelectWrapBean dataWp = (SelectWrapBean)element;
            if (dataWp.isSelected()) {
                TrendTag tag = (TrendTag)dataWp.getData();
                if (tag != null) {
                    mSelDataList.add(tag);
                }
            }
        }

        return mSelDataList;
    }


    /**
     * Binds SelectWrapBean rows to the tag list item layout. Selection lives in each bean, so it
     * is kept when views are recycled.
     */
    public final class TrendTagAdapter extends BaseQuickAdapter<SelectWrapBean<TrendTag>, BaseViewHolder> {
        public TrendTagAdapter(List<SelectWrapBean<TrendTag>> list) {
            super(R.layout.community_trend_tag_list_item, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, SelectWrapBean<TrendTag> bean) {
            TrendTag tag = bean.getData();
            if (tag != null) {

                // True when the tag has a small image path. Only then is the image loaded from its
                // CDN path with corner radius 5 and the grid-item drawable as placeholder.
                // Otherwise that drawable is set directly.
                boolean isEmpty = tag.smallImg.length() > 0;
                if (isEmpty) {
                    ImageLoaderFactory.getInstance()
                            .loadRadius((ImageView)holder.itemView.findViewById(R.id.tagIconIv), 5, com.vellara.skin.R.drawable.skin_ic_trend_tag_grid_item, PathData.getCdnImagePath(tag.smallImg));
                } else {
                    ((ImageView)holder.itemView.findViewById(R.id.tagIconIv)).setImageResource(com.vellara.skin.R.drawable.skin_ic_trend_tag_grid_item);
                }

                TextView tagNameTextV = (TextView)holder.itemView.findViewById(R.id.tagNameTv);
                tagNameTextV.setText((CharSequence)tag.name);
                TextView tagCountTextV = (TextView)holder.itemView.findViewById(R.id.tagCountTv);
                tagCountTextV.setText((CharSequence)(tag.dynamicCount + "条动态"));
                // Type 1 shows the activity badge and type 2 the hot badge. Any other type hides
                // the badge, because a recycled row may still show the badge of the tag it held
                // before.
                switch(tag.type) {
                    case 1:
                        ImageView tagTypeImgV = (ImageView)holder.itemView.findViewById(R.id.tagTypeIv);
                        ViewUtils.show((View) tagTypeImgV);
                        ((ImageView)holder.itemView.findViewById(R.id.tagTypeIv)).setImageResource(com.vellara.skin.R.drawable.community_icon_activity);
                        break;
                    case 2:
                        tagTypeImgV = (ImageView)holder.itemView.findViewById(R.id.tagTypeIv);
                        ViewUtils.show((View) tagTypeImgV);
                        ((ImageView)holder.itemView.findViewById(R.id.tagTypeIv)).setImageResource(com.vellara.skin.R.drawable.community_icon_hot);
                        break;
                    default:
                        tagTypeImgV = (ImageView)holder.itemView.findViewById(R.id.tagTypeIv);
                        ViewUtils.hide((View) tagTypeImgV);
                }

                // Tags passed in as preselected are marked once, then dropped from the pending list
                if (selList != null && !selList.isEmpty()){
                    // The id is turned into a string to match the string ids in selList. Once
                    // removed, a later rebind after the user deselects this tag will not select it
                    // again.
                    if (selList!= null && selList.contains(String.valueOf(tag.id))) {
                        selList.remove(String.valueOf(tag.id));
                        bean.setSelected(true);
                    }
                }

                // The indicator is set on every bind, because a recycled view may still show the
                // state of another row.
                updateTagSleView(holder, bean.isSelected());
                // A new listener is set on each bind. It captures this holder and bean, so taps
                // act on the row that is shown now.
                holder.itemView.findViewById(R.id.tagSleView).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View view)
                            {
                                List selectedDatas = getSelectedDatas();
                                // The limit only blocks selecting more; deselecting always works.
                                // Example: with maxCount 3 and three tags selected, tapping a
                                // fourth unselected row shows the limit toast, while tapping one
                                // of the three deselects it. When nothing is selected yet, the
                                // first tap is always allowed.
                                if (!selectedDatas.isEmpty() && !bean.isSelected())
                                {
                                    if (selectedDatas.size() >= maxCount)
                                    {
                                        ToastUtils.show(getContext().getString(com.vellara.skin.R.string.community_publish_choose_tag_limit, maxCount));
                                        return;
                                    }
                                }
                                bean.setSelected(!bean.isSelected());
                                updateTagSleView(holder, bean.isSelected());
                            }
                        }
                );
            }
        }


        /**
         * Sets the background of the selection indicator to the selected or unselected drawable.
         * It only changes the view, not the bean.
         */
        final void updateTagSleView(BaseViewHolder holder, boolean isSelected) {
            if (isSelected) {
                View tagSleImgV = holder.itemView.findViewById(R.id.tagSleView);
                tagSleImgV.setBackgroundResource(com.vellara.skin.R.drawable.trend_tag_icon_sel);
            } else {
                View tagSleImgV = holder.itemView.findViewById(R.id.tagSleView);
                tagSleImgV.setBackgroundResource(com.vellara.skin.R.drawable.trend_tag_icon_unsel);
            }
        }
    }
}
