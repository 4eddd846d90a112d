/*
 * Shows a list of community trend protos in a RecyclerView, one inflated item per trend. setData
 * replaces the adapter's own list and addData appends to it, and both refresh the whole list.
 * onBindViewHolder fills the header, image grid, either the signature view or the text, the tags
 * and the operate view. It then sets a click that sends a report entry and opens a detail route
 * with the trend serialized to bytes. The helper methods turn null or empty tag and group arrays
 * into "0" and "[]".
 */
package com.garradex.miya.community.ui.group.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.community.R;
import com.garradex.miya.community.ui.trend.view.TrendHeaderView;
import com.garradex.miya.community.ui.trend.view.TrendOperateView;
import com.garradex.miya.community.ui.trend.view.TrendSignatureView;
import com.garradex.miya.community.view.TrendTagView;
import com.garradex.miya.community.view.nineGrid.NineGridView;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.util.DensityUtil;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.List;

public final class CommunityTrendAdapter extends RecyclerView.Adapter<CommunityTrendAdapter.CommunityTrendViewHolder> {
    /**
     * Backing list owned by the adapter; the callers' elements are added to it rather than their
     * list being kept, and adapter positions index it directly.
     */
    private final ArrayList<CommunityMsgProto.Trend> mData = new ArrayList<>();

    /**
     * Caches an item's child views once per inflated layout so binding does no lookups.
     */
    public static final class CommunityTrendViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout mLLToDetail;
        private final TrendHeaderView mTrendHeadView;
        private final NineGridView mNineGridView;
        private final TextView mTvContent;
        private final TrendTagView mTagView;
        private final TrendOperateView mTrendOptionView;
        private final TrendSignatureView trend_signature;

        /**
         * Each cast assumes the layout's view for that id has the matching type; a different type
         * throws ClassCastException when the holder is built.
         */
        public CommunityTrendViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.ll_to_detail);
            this.mLLToDetail = (LinearLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.trend_header_view);
            this.mTrendHeadView = (TrendHeaderView) findViewById2;
            View findViewById3 = view.findViewById(R.id.trend_nine_grid_view);
            this.mNineGridView = (NineGridView) findViewById3;
            View findViewById4 = view.findViewById(R.id.trend_content_tv);
            this.mTvContent = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.trend_tag);
            this.mTagView = (TrendTagView) findViewById5;
            View findViewById6 = view.findViewById(R.id.trend_operate_view);
            this.mTrendOptionView = (TrendOperateView) findViewById6;
            View findViewById7 = view.findViewById(R.id.trend_signature);
            this.trend_signature = (TrendSignatureView) findViewById7;
            // The name text inside the header view is capped at 126dp, converted to pixels through
            // the application context, so long names cannot push other header content aside.
            TextView textView = (TextView) mTrendHeadView.findViewById(R.id.trend_name_tv);
            textView.setMaxWidth(DensityUtil.dp2px((Context) BaseApp.getApplication(), 126.0f));
            // Each holder's operate view reports under the same entry key that the item click
            // uses, and it shows no share action.
            this.mTrendOptionView.setMReportEntry(new ReportEntry("circleDetail0101"));
            this.mTrendOptionView.setHasShare(false);
        }

        public final LinearLayout getMLLToDetail() {
            return this.mLLToDetail;
        }

        public final TrendHeaderView getMTrendHeadView() {
            return this.mTrendHeadView;
        }

        public final NineGridView getMNineGridView() {
            return this.mNineGridView;
        }

        public final TextView getMTvContent() {
            return this.mTvContent;
        }

        public final TrendTagView getMTagView() {
            return this.mTagView;
        }

        public final TrendOperateView getMTrendOptionView() {
            return this.mTrendOptionView;
        }

        public final TrendSignatureView getTrend_signature() {
            return this.trend_signature;
        }
    }

    /**
     * A null list empties the adapter, and the refresh always runs, so the old items disappear.
     */
    public final void setData(List<CommunityMsgProto.Trend> list) {
        this.mData.clear();
        if (list != null) {
            this.mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final void addData(List<CommunityMsgProto.Trend> list) {
        // A null or empty list leaves the data untouched and skips the refresh.
        if (!(list == null || list.isEmpty())) {
            this.mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public CommunityTrendViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.community_trend_item, viewGroup, false);
        return new CommunityTrendViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    @Override
    public void onBindViewHolder(CommunityTrendViewHolder communityTrendViewHolder, int position) {
        CommunityMsgProto.Trend trend = this.mData.get(position);
        initTrendHeadView(trend, communityTrendViewHolder.getMTrendHeadView());
        initNineGridView(trend, communityTrendViewHolder.getMNineGridView());
        // Signature and plain text are mutually exclusive. Because holders are recycled, each
        // branch sets the visibility of both views so that state from a previous item does not
        // carry over.
        if (trend.signature) {
            communityTrendViewHolder.getMTvContent().setVisibility(View.GONE);
            communityTrendViewHolder.getTrend_signature().setVisibility(View.VISIBLE);
            initTrendSignatureView(trend, communityTrendViewHolder.getTrend_signature());
        } else {
            communityTrendViewHolder.getTrend_signature().setVisibility(View.GONE);
            // Null or empty content hides the text view instead of showing a blank line.
            if (TextUtils.isEmpty(trend.content)) {
                communityTrendViewHolder.getMTvContent().setVisibility(View.GONE);
            } else {
                communityTrendViewHolder.getMTvContent().setVisibility(View.VISIBLE);
                communityTrendViewHolder.getMTvContent().setText(trend.content);
            }
        }
        initTagView(trend, communityTrendViewHolder.getMTagView());
        initTrendOptionView(trend, communityTrendViewHolder.getMTrendOptionView(), position, communityTrendViewHolder.getMNineGridView());
        // Reports the click, then opens the detail page with the serialized trend.
        communityTrendViewHolder.getMLLToDetail().setOnClickListener(view -> {
            IReportService reportService = ServiceCenter.getService(IReportService.class);
            // Example: a trend with tags named A and B and no groups reports k4 "1", k5 "[A,B]",
            // k6 "0" and k7 "[]".
            ReportEntry reportEntry = new ReportEntry("circleDetail0101").put("k3", "8")
                    .put("k4", hasTag(trend))
                    .put("k5", getTags(trend))
                    .put("k6", hasGroups(trend))
                    .put("k7", getGroups(trend));
            reportService.reportEntry(reportEntry);
            // The detail page receives the whole trend as proto bytes under the key
            // "trendDetails".
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ui/trend/TrendDetailsActivity")
                    .withByteArray("trendDetails", MessageNano.toByteArray(trend)).navigation();
        });
    }

    private final void initTrendSignatureView(CommunityMsgProto.Trend trend, TrendSignatureView trendSignatureView) {
        trendSignatureView.initData(trend);
    }

    /**
     * Returns "1" only when the tag array is non-null and has at least one entry, and "0"
     * otherwise.
     */
    final String hasTag(CommunityMsgProto.Trend trend) {
        boolean isEmpty;
        CommunityMsgProto.TrendTag[] trendTagArr = trend.tags;
        if (trendTagArr != null) {
            if (trendTagArr.length == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (!isEmpty) {
                return "1";
            }
        }
        return "0";
    }

    /**
     * Same rule as hasTag, applied to the group list.
     */
    final String hasGroups(CommunityMsgProto.Trend trend) {
        boolean isEmpty;
        CommunityMsgProto.TrendGroup[] trendGroupArr = trend.groupList;
        if (trendGroupArr != null) {
            if (trendGroupArr.length == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (!isEmpty) {
                return "1";
            }
        }
        return "0";
    }

    final String getTags(CommunityMsgProto.Trend trend) {
        String joined;
        CommunityMsgProto.TrendTag[] trendTagArr = trend.tags;
        // With a limit of -1 nothing is truncated, so "..." never appears. An empty array joins to
        // "[]", the same as the null fallback.
        if (!(trendTagArr == null || (joined = ArraysKt.joinToString(trendTagArr, ",", "[", "]", -1, "...", (Function1<CommunityMsgProto.TrendTag, String>) tag -> tag.name)) == null)) {
            return joined;
        }
        return "[]";
    }

    final String getGroups(CommunityMsgProto.Trend trend) {
        String joined;
        CommunityMsgProto.TrendGroup[] trendGroupArr = trend.groupList;
        // Joins the group names with the same format as getTags, for example "[G1,G2]".
        if (!(trendGroupArr == null || (joined = ArraysKt.joinToString(trendGroupArr, ",", "[", "]", -1, "...", (Function1<CommunityMsgProto.TrendGroup, String>) group -> group.name)) == null)) {
            return joined;
        }
        return "[]";
    }

    private final void initTrendHeadView(CommunityMsgProto.Trend trend, TrendHeaderView trendHeaderView) {
        trendHeaderView.initData(trend);
    }

    private final void initNineGridView(CommunityMsgProto.Trend trend, NineGridView nineGridView) {
        CommunityMsgProto.TrendMedia[] trendMediaArr = trend.medias;
        // Starts as empty so that a null media array hides the grid just as a zero-length one
        // does.
        boolean isEmpty = true;
        if (trendMediaArr != null) {
            if (trendMediaArr.length != 0) {
                isEmpty = false;
            }
        }
        if (!isEmpty) {
            nineGridView.setVisibility(View.VISIBLE);
            // Width and height get the same cap of screen width minus 44dp. For example, a 1080px
            // screen at density 3 gives 1080 − 132 = 948px for both.
            nineGridView.setMMaxWidth(DensityUtil.getScreenWidth((Context) BaseApp.getApplication()) - DensityUtil.dp2px((Context) BaseApp.getApplication(), 44.0f));
            nineGridView.setMMaxHeight(DensityUtil.getScreenWidth((Context) BaseApp.getApplication()) - DensityUtil.dp2px((Context) BaseApp.getApplication(), 44.0f));
            // Returns early so the GONE below applies only when there is no media.
            nineGridView.initData(trend, 2);
            return;
        }
        nineGridView.setVisibility(View.GONE);
    }

    /**
     * Shows the tag view only for a non-empty tag array, passing the tags as a list; otherwise it
     * hides the view.
     */
    private final void initTagView(CommunityMsgProto.Trend trend, TrendTagView trendTagView) {
        boolean isEmpty;
        CommunityMsgProto.TrendTag[] trendTagArr = trend.tags;
        if (trendTagArr != null) {
            if (trendTagArr.length == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (!isEmpty) {
                trendTagView.setVisibility(View.VISIBLE);
                CommunityMsgProto.TrendTag[] trendTagArr2 = trend.tags;
                trendTagView.setDataList(ArraysKt.toList(trendTagArr2));
                return;
            }
        }
        trendTagView.setVisibility(View.GONE);
    }

    private final void initTrendOptionView(CommunityMsgProto.Trend trend, TrendOperateView trendOperateView, int position, NineGridView nineGridView) {
        // The operate view is loaded with the trend before the listener is set.
        trendOperateView.initData(trend);
        // Rebinds the image grid with the adapter's trend whenever the operate view reports a change.
        trendOperateView.setOnChangeListener(changedTrend -> nineGridView.initData(trend, 2));
    }
}
