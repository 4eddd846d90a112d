package com.garradex.miya.service.cp;

public interface ICPDatingManager {
    /**
     * 显示超盲约会数据看板
     */
    void showBlindDataBanner();

    /**
     * 显示CP约会规则
     */
    void showCpRegulationDialog();

    /**
     * 显示CP约会贵人设置信息
     */
    void showCpVipDialog();

    /**
     * 显示CP约会排行榜
     */
    void showCpRankingDialog(int flag);

    void setSceneShowing(boolean isSceneShowing);

    /**
     * Takes the next queued blind-date result as the scene to show.
     */
    void setCpSceneInfo();

    void showDatingSuccessFragment();

    void reset();

    /**
     * Returns void, so upload success or failure is not reported to the caller here.
     */
    void uploadPicToOss(int type, String path, boolean compress, long pic_time);
}
