/*
 * Callbacks the certification presenters drive: loading state, refreshes, the skill-check flag and
 * submit success.
 */
package com.vellara.app.order.ui.certification;

public interface SkillCertificationView {
    void hideLoading();

    void onSubmitSuccess();

    void refreshIntroduce();

    void refreshView();

    void resetView();

    void setSkillCheckEnabled(boolean enabled);

    void showLoading();
}
