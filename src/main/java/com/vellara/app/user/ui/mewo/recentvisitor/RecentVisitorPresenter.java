/*
 * Presenter that sends visitor requests through the user service's profile manager and gets the
 * answers back as EventBus events on the main thread, passing each non-null response on to the
 * attached view. Requests and results are decoupled: each request method returns nothing, and the
 * matching show or onVisitorOptResult callback fires only if its event arrives while a view is
 * attached. filterUniqueVisitors supports paged lists by dropping visitors already seen.
 */
package com.vellara.app.user.ui.mewo.recentvisitor;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.UserEvent;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import proto.model.HallModels;

public class RecentVisitorPresenter extends BasePresenter<RecentVisitorView>{

	public void requestVisitorStat() {
		ServiceLocator.getService(IUserService.class)
				.getUserBasicMgr().getProfileManager().getVisitorStat();
	}


	public void requestVisitorList(long uid, int progress) {
		ServiceLocator.getService(IUserService.class)
				.getUserBasicMgr().getProfileManager().getVisitorList(uid, progress);
	}

	public void requestMyVisitorList(int progress) {
		ServiceLocator.getService(IUserService.class)
				.getUserBasicMgr().getProfileManager().getMyVisitorList(progress);
	}

	public void requestVisitorOptLimit2() {
		ServiceLocator.getService(IUserService.class)
				.getUserBasicMgr().getProfileManager().requestVisitorOptLimit();
	}

	/**
	 * All six arguments go straight to the profile manager, and the outcome comes back later
	 * through doVisitorOpt.
	 */
	public void requestVisitorOpt(long targetID, long visitorID, int checkAction, int subAction,
								  long uid, int targetStatus) {
		ServiceLocator.getService(IUserService.class)
				.getUserBasicMgr().getProfileManager()
				.doVisitorOpt(targetID, visitorID, checkAction,subAction, uid, targetStatus);
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setMyVisitorList(UserEvent.UserMyVisitorListEvent myVisitorListEvent) {
		if (getView() != null && myVisitorListEvent != null
				&& myVisitorListEvent.getVisitListRes() != null) {
			// The response is passed on as a raw List, so its element type is not checked here.
			getView().showMyVisitorList((List) myVisitorListEvent.getVisitListRes());
		}
	}

	/**
	 * 获取访客列表
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setVisitorList(UserEvent.UserVisitorListEvent visitorListEvent) {
		if (getView() != null && visitorListEvent != null
				&& visitorListEvent.getVisitorListRes() != null) {
			// The event's owner id is sent with the list so the view can tell whose visitors
			// arrived.
			getView().showVisitorList((List) visitorListEvent.getVisitorListRes(),visitorListEvent.getOwnerId());
		}
	}

	/**
	 * 获取访客数量
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setVisitorNum(UserEvent.UserVisitorStatEvent visitorNumEvent) {
		if (getView() != null && visitorNumEvent != null
				&& visitorNumEvent.getmVisitorStatRes() != null) {
			getView().showVisitorStat(visitorNumEvent.getmVisitorStatRes());
		}
	}

	/**
	 * 操作访客结果
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void doVisitorOpt(UserEvent.UserVisitorOptEvent visitorOptEvent) {
		if (getView() != null && visitorOptEvent != null
				&& visitorOptEvent.getVisitorOptRes() != null) {
			// Forwards the response's result code with the operation type and list position
			// carried by the event; a result of 0 is what showOperationToast treats as success.
			getView().onVisitorOptResult(visitorOptEvent.getVisitorOptRes().result, visitorOptEvent.getType(),
					visitorOptEvent.getPosition());
		}
	}

	/**
	 * Returns, in order, the visitors whose userId was not yet in visitorIdSet and adds those ids
	 * to the set, so the caller's set grows across pages. With the set {7} and list ids 7, 9, 9,
	 * the result holds the single visitor with id 9 and the set becomes {7, 9}. If either argument
	 * is null, the result is an empty list and the set is left unchanged.
	 */
	public List<HallModels.VisitorInfo> filterUniqueVisitors(HashSet<Long> visitorIdSet, List<HallModels.VisitorInfo> visitorList) {
		List<HallModels.VisitorInfo> uniqueVisitorList = new ArrayList<HallModels.VisitorInfo>();
		if (null != visitorIdSet && null != visitorList) {
			for (int i = 0; i < visitorList.size(); i++) {
				if (visitorIdSet.add(visitorList.get(i).userId)) {
					uniqueVisitorList.add(visitorList.get(i));
				}
			}
		}
		return uniqueVisitorList;
	}

}
