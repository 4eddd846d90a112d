package com.vellara.app.activitys;

/**
 * Package Name : com.vellara.app.activitys<br/>
 * Description : 首页的金蛋活动type
 */
public interface ActivityConstantType {
    /**
     * Type codes for home-page gold-egg activities; each value stays distinct.
     */
    int ACTIVITY_GOLD_VOICE_ONE = 1;// 金色语音1
    int ACTIVITY_GOLD_VOICE_TWO = 2;// 金色语音2
    int ACTIVITY_COMMON = 3;        //普通活动
    int ACTIVITY_DYNAMIC_TAIL = 4;  //主播游戏入口活动
}
