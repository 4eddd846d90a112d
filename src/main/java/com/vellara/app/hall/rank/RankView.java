package com.vellara.app.hall.rank;

/**
 * Receives switch 70 state and rank-type changes from RankPresenter.
 */
public interface RankView {

    /**
     * Description 控制开关
     *
     * @param status true为开着，false为关闭状态
     */
    void setOnOffStatus(boolean status);

    /**
     * 更新列表
     *
     * @param position rank type
     */
    void setRankType(int position);

}
