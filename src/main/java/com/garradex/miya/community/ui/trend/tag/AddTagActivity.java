/*
 * Hosts the tag-picking fragment in a full-screen activity that slides up on open and down on
 * close. On first creation it builds an AddTagFragment and passes on any preselected tag ids from
 * the launching intent.
 */
package com.garradex.miya.community.ui.trend.tag;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.garradex.miya.community.R;
import com.lansabex.utils.ActivityStatusBar;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;

import java.util.ArrayList;

public final class AddTagActivity extends SplitSupportActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_common);
        ButterKnife.bind(this);
        ActivityStatusBar.setDrakStatusBar(this);
        overridePendingTransition(com.vellara.skin.R.anim.up_in, 0);
        // The fragment is only built when none is found, so a fragment already restored with this
        // activity is reused rather than stacked under a second one.
        AddTagFragment addTagFragment = findFragment(AddTagFragment.class);
        if (addTagFragment == null)
        {
            addTagFragment = new AddTagFragment();
            Bundle bundle = new Bundle();
            Intent intent = getIntent();
            ArrayList<String> idList = intent != null ? intent.getStringArrayListExtra("tagIdArray") : null;
            // A missing or empty id list is never copied, so the fragment then receives an
            // arguments bundle without a "tagIdArray" entry.
            if (idList != null && !idList.isEmpty())
            {
                bundle.putStringArrayList("tagIdArray", idList);
            }
            addTagFragment.setArguments(bundle);
            loadRootFragment(R.id.frameLayout, addTagFragment);
        }
    }

    @Override
    public void finish()
    {
        // The exit animation is set after super.finish() so that it replaces the default closing
        // transition.
        super.finish();
        overridePendingTransition(0, com.vellara.skin.R.anim.down_out);
    }
}
