// Stand-in for qigsaw's SplitConfiguration and its builder.
package com.iqiyi.android.qigsaw.core;

import com.iqiyi.android.qigsaw.core.common.SplitLog;
import com.iqiyi.android.qigsaw.core.splitreport.SplitInstallReporter;
import com.iqiyi.android.qigsaw.core.splitreport.SplitLoadReporter;
import com.iqiyi.android.qigsaw.core.splitreport.SplitUninstallReporter;
import com.iqiyi.android.qigsaw.core.splitreport.SplitUpdateReporter;

public final class SplitConfiguration {

    final int splitLoadMode;
    final String[] workProcesses;
    final boolean verifySignature;
    final SplitLoadReporter loadReporter;
    final SplitInstallReporter installReporter;
    final SplitUninstallReporter uninstallReporter;
    final SplitUpdateReporter updateReporter;
    final Class<? extends ObtainUserConfirmationDialog> obtainUserConfirmationDialogClass;

    /**
     * Of these settings, only updateReporter is ever read, by Qigsaw.updateSplits; load mode, work
     * processes, the signature check and the other reporters change nothing here, unlike qigsaw,
     * which loads and verifies splits by them.
     */
    private SplitConfiguration(Builder b) {
        splitLoadMode = b.splitLoadMode;
        workProcesses = b.workProcesses;
        verifySignature = b.verifySignature;
        loadReporter = b.loadReporter;
        installReporter = b.installReporter;
        uninstallReporter = b.uninstallReporter;
        updateReporter = b.updateReporter;
        obtainUserConfirmationDialogClass = b.obtainUserConfirmationDialogClass;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int splitLoadMode;
        private String[] workProcesses;
        private boolean verifySignature;
        private SplitLoadReporter loadReporter;
        private SplitInstallReporter installReporter;
        private SplitUninstallReporter uninstallReporter;
        private SplitUpdateReporter updateReporter;
        private Class<? extends ObtainUserConfirmationDialog> obtainUserConfirmationDialogClass;

        public Builder splitLoadMode(int mode) {
            splitLoadMode = mode;
            return this;
        }

        public Builder workProcesses(String[] processes) {
            workProcesses = processes;
            return this;
        }

        public Builder logger(SplitLog.Logger logger) {
            SplitLog.setSplitLogImp(logger);
            return this;
        }

        public Builder verifySignature(boolean verify) {
            verifySignature = verify;
            return this;
        }

        public Builder loadReporter(SplitLoadReporter reporter) {
            loadReporter = reporter;
            return this;
        }

        public Builder installReporter(SplitInstallReporter reporter) {
            installReporter = reporter;
            return this;
        }

        public Builder uninstallReporter(SplitUninstallReporter reporter) {
            uninstallReporter = reporter;
            return this;
        }

        public Builder updateReporter(SplitUpdateReporter reporter) {
            updateReporter = reporter;
            return this;
        }

        public Builder obtainUserConfirmationDialogClass(Class<? extends ObtainUserConfirmationDialog> cls) {
            obtainUserConfirmationDialogClass = cls;
            return this;
        }

        public SplitConfiguration build() {
            return new SplitConfiguration(this);
        }
    }
}
