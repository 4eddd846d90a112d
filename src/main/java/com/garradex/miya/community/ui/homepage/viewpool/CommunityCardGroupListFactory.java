/*
 * Card factory that renders a module's data list through its own sub-adapter. Before each adapter
 * is built, it removes trend items whose trend id was already seen by this factory instance, so a
 * trend is shown once across successive modules or pages. The adapter is created from the fragment
 * if one was given, and otherwise from the context.
 */
package com.garradex.miya.community.ui.homepage.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.garradex.miya.community.ui.homepage.adapter.CommunityCardGroupListAdapter;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

import proto.community.CommunityMsgProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CommunityCardGroupListFactory extends CommonBaseCardFactory {

    /**
     * Trend ids seen so far by this factory instance; it only grows, because no shown code clears
     * it.
     */
    private final List<Long> trendIdList = new ArrayList();

    @Override
    public boolean useSubAdapter() {
        return true;
    }

    public CommunityCardGroupListFactory(Context context) {
        super(context);
    }

    public CommunityCardGroupListFactory(Fragment fragment) {
        super(fragment);
    }


    @Override
    public DelegateAdapter.Adapter<?> createSubAdapter(HallModBean data) {
        // The bean's own data list is edited in place, for example ids 5 and 7 in the first module
        // followed by 7 and 9 in the next leave only 9 in the second list. Items that are not
        // TrendItem are kept and not tracked.
        Iterator iterator = data.getDataList().iterator();

        // 去掉已经出现过的动态
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof CommunityMsgProto.TrendItem) {
                if (trendIdList.contains(((CommunityMsgProto.TrendItem) item).trend.id)) {
                    iterator.remove();
                } else {
                    trendIdList.add(((CommunityMsgProto.TrendItem) item).trend.id);
                }
            }
        }
        CommunityCardGroupListAdapter communityCardGroupListAdapter;
        if (fragment != null) {
            communityCardGroupListAdapter = new CommunityCardGroupListAdapter(fragment);
        } else {
            communityCardGroupListAdapter = new CommunityCardGroupListAdapter(context);
        }
        communityCardGroupListAdapter.setHallModBean(data);
        return communityCardGroupListAdapter;
    }
}
