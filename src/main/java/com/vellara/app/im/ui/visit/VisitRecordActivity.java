/*
 * Hosts the visit record screen. It sets a common single-frame layout with a dark status bar and
 * adds a VisitRecordFragment to the frame only when none is attached yet. It then reports the
 * visitors page as shown on each onCreate.
 */
package com.vellara.app.im.ui.visit;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.report.Report;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;

@Route(path = "/im/ui/VisitRecordActivity")
public final class VisitRecordActivity extends SplitSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_activity_layout);
        ActivityStatusBar.setDrakStatusBar(this);

        ButterKnife.bind(this);

        // After recreation the earlier fragment is already restored, so the check stops a second
        // copy being stacked on top.
        VisitRecordFragment fragment = findFragment(VisitRecordFragment.class);
        if (fragment == null) {
            loadRootFragment(R.id.frameLayout, new VisitRecordFragment());
        }
        // This runs on every onCreate, recreation included, so the page can be reported more than
        // once per visit.
        Report.INSTANCE.showVisitorsPage();
    }
}
