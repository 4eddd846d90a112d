package com.garradex.miya.service.activity;

/**
 * description ：标题栏
 */
public class ToolBarOptions {
    /** 标题显示标志 显示文字 */
    public int titleId = 0;
    /** 内容显示标志 显示文字 */
    public String titleString;
    /**副标题显示标志 显示文字 */
    public String subTitleString;
    /** logo显示标志 显示图片 */
    public int logoId = 0;
    /** 跳转navigate */
    public int navigateId = 0;
    /** 背景色 */
    public int bgColor = 0;
    /** 标题色 */
    public int titleColor = 0;
    /** 是否显示返回键 */
    public boolean isNeedNavigate = true;
}
