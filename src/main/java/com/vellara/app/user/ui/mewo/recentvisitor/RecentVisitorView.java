/*
 * Callbacks a visitor screen implements so the presenter can deliver visitor counts, visitor lists
 * and operation results.
 */
package com.vellara.app.user.ui.mewo.recentvisitor;

import proto.message.ConfigProto;
import proto.model.HallModels;

import java.util.List;

public interface RecentVisitorView {

	void showVisitorStat(ConfigProto.VisitorStatRes stat);//展示访客数量

	void showMyVisitorList(List<HallModels.VisitorInfo> datas);//展示我的访客

	void showVisitorList(List<HallModels.VisitorInfo> datas,long uid);//展示他人访客

	void onVisitorOptResult(int code,int operate,int pos);//操作结果
}
