/*
 * A presenter that drives the group member screen. onCreate requests the group info, and that
 * callback sets the member count, the clan flag and the owner flag before it fetches the first
 * member page. Further pages follow the server's nextIndex cursor, with -1 meaning no more pages,
 * and mIsRefresh tells the list callback whether a response is a first page or an appended one.
 * filterData de-duplicates members by user id across pages, and a kick removes the member from
 * those caches again. All three results arrive as EventBus events on the main thread.
 */
package com.garradex.miya.community.ui.group.member;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import proto.community.CommunityMsgProto.GroupInfo;
import proto.community.CommunityMsgProto.GroupMember;
import proto.community.CommunityMsgProto.GroupMemberList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GroupMemberPresenter extends MvpPresenter<IGroupMemberView> {
   private final long groupId;
   /**
    * User ids accepted since the last refresh; it keeps duplicates from a later page out of the
    * list.
    */
   private final HashSet<Long> mCacheSet;
   /**
    * Every distinct member accepted so far, kept in step with mCacheSet; after a kick the whole
    * list is sent to view.removeData.
    */
   private final ArrayList<GroupMember> mGroupMembers;
   /**
    * True until the first upLoadShowEvent call, so at most one show report is sent per presenter.
    */
   private boolean mNeedUpLoadGroupMembersShowEvent;
   private int mNextIndex;
   /**
    * Set from the group info and then only decremented on kicks; it is not reloaded after a kick.
    */
   private int mMemberNum;
   private boolean mIsClanGroup;
   /**
    * True from getGroupInfo until the next member-list response or info failure; it decides both
    * showData versus showLoadMoreData and whether filterData clears its caches.
    */
   private boolean mIsRefresh;
   private boolean mIsGroupOwner;

   public final int getMMemberNum() {
      return this.mMemberNum;
   }

   public final void setMMemberNum(int mMemberNum) {
      this.mMemberNum = mMemberNum;
   }

   public final boolean getMIsClanGroup() {
      return this.mIsClanGroup;
   }

   public final void setMIsClanGroup(boolean mIsClanGroup) {
      this.mIsClanGroup = mIsClanGroup;
   }

   public final boolean getMIsGroupOwner() {
      return this.mIsGroupOwner;
   }

   public final void setMIsGroupOwner(boolean mIsGroupOwner) {
      this.mIsGroupOwner = mIsGroupOwner;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      this.getGroupInfo(this.groupId);
   }

   public final void getGroupInfo(long groupId) {
      // Must be set before the request, because refreshData does not set it and the first member
      // page relies on it.
      this.mIsRefresh = true;
      Object groupSvr = ServiceLocator2.get(ICommunitySvr.class);
      ((ICommunitySvr)groupSvr).getGroupCtrl().getGroupInfo(groupId);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void getGroupInfoCallback(CommunityEvent.GetGroupInfoEvent event) {
      IGroupMemberView view = this.getView();
      if(view == null) return;
      if (event.isSuccess()) {
         GroupInfo groupInfo = event.getGroupInfo();
         if (groupInfo != null) {
            this.mMemberNum = groupInfo.memberNum;
            this.mIsClanGroup = groupInfo.base.clanId > 0L;
            Object userService = ServiceLocator2.get(IUserService.class);
            IUserSession userSession = ((IUserService)userService).getUserSession();
            IMasterProfile masterProfile = userSession.getMasterProfile();
            this.mIsGroupOwner = masterProfile.getId() == groupInfo.owner.userId;
            view.showGroupInfo(groupInfo);
            this.refreshData();
         }
      } else {
         // A failure sends the error code as the show report and resets mIsRefresh, so a later
         // load-more is not treated as a refresh.
         this.upLoadShowEvent(String.valueOf(event.getErrorCode()));
         view.showDataFail(event.getErrorMsg(), this.mIsRefresh);
         this.mIsRefresh = false;
      }
   }

   /**
    * Option 2 marks a kick of another member, while leaveGroup sends option 1; leaveGroupCallback
    * tells them apart by this value.
    */
   public final void kickMember(long userId) {
      Object groupSvr = ServiceLocator2.get(ICommunitySvr.class);
      ((ICommunitySvr)groupSvr).getGroupCtrl().leaveGroup(this.groupId, userId, 2);
   }

   public final void leaveGroup(long userId) {
      this.upLoadOptionGroupEvent();
      Object groupSvr = ServiceLocator2.get(ICommunitySvr.class);
      ((ICommunitySvr)groupSvr).getGroupCtrl().leaveGroup(this.groupId, userId, 1);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void leaveGroupCallback(CommunityEvent.LeaveGroupEvent event) {
      IGroupMemberView view = this.getView();
      if(view == null) return;
      if (event.isSuccess()) {
         // type 2 is a kick, anything else means the current user left
         if (2 == event.getLeaveGroupReq().option) {
            view.hasChanged();
            --this.mMemberNum;
            this.removeData(event.getLeaveGroupReq().playerId);
            view.removeData(this.mGroupMembers, this.mNextIndex != -1);
         } else {
            view.finishActitivy();
         }
      } else {
         ToastUtils.show(event.getErrorMsg());
      }

   }

   /**
    * The flag is cleared even when nothing was reported, so only the first result, success ("0")
    * or error code, is ever sent.
    */
   private final void upLoadShowEvent(String code) {
      if (this.mNeedUpLoadGroupMembersShowEvent) {
         ServiceLocator2.get(IReportService.class).reportEntry(
                 (new ReportEntry("circleteamlist01")).put("k1", code));
      }

      this.mNeedUpLoadGroupMembersShowEvent = false;
   }

   private final void upLoadOptionGroupEvent() {
      ServiceLocator2.get(IReportService.class).reportEntry(
              (new ReportEntry("circleteamlist0101")).put("k3", "1"));
   }

   /**
    * Index 0 requests the first page; the response is handled as a refresh only if getGroupInfo
    * set mIsRefresh.
    */
   private final void refreshData() {
      Object groupSvr = ServiceLocator2.get(ICommunitySvr.class);
      ((ICommunitySvr)groupSvr).getGroupCtrl().getGroupMemberList(this.groupId, 0);
   }

   /**
    * Continues from the cursor stored by the last member-list response.
    */
   public final void loadMoreData() {
      this.mIsRefresh = false;
      Object groupSvr = ServiceLocator2.get(ICommunitySvr.class);
      ((ICommunitySvr)groupSvr).getGroupCtrl().getGroupMemberList(this.groupId, this.mNextIndex);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void getGroupMemeberList(CommunityEvent.GetGroupMembersEvent event) {
      IGroupMemberView view = this.getView();
      if (view != null) {
         if (event.isSuccess()) {
            GroupMemberList membersList = event.getGroupMembers();
            if (membersList != null) {
               List<GroupMember> filerData = this.filterData(membersList.members);
               this.mNextIndex = membersList.nextIndex;
               if (this.mIsRefresh) {
                  upLoadShowEvent("0");
                  view.showData(filerData, this.mNextIndex != -1);
               } else {
                  view.showLoadMoreData(filerData, this.mNextIndex != -1);
               }
            }
         } else {
            this.upLoadShowEvent(String.valueOf(event.getErrorCode()));
            view.showDataFail(event.getErrorMsg(), this.mIsRefresh);
         }
      }

      // Reset whatever happened, including when the view is gone, so only the response right after
      // getGroupInfo counts as a refresh.
      this.mIsRefresh = false;
   }

   /**
    * Removes the first member with this user id, and throws NoSuchElementException if none is
    * present.
    */
   private final void removeData(long userId) {
      this.mCacheSet.remove(userId);
      Iterator<GroupMember> iterator = this.mGroupMembers.iterator();

      while(true) {
         GroupMember member;
         do {
            if (!iterator.hasNext()) {
               throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            member = iterator.next();
         } while(userId != member.info.userId);

         this.mGroupMembers.remove(member);
         return;
      }
   }

   /**
    * On a refresh the caches are cleared first. On a later page only unseen ids pass; for example,
    * after {1,2,3}, a page with {3,4} returns just {4}, and mGroupMembers becomes {1,2,3,4}. A
    * null array returns null.
    */
   private final List<GroupMember> filterData(GroupMember[] groupMembers) {
      if (this.mIsRefresh) {
         this.mCacheSet.clear();
         this.mGroupMembers.clear();
      }

      List<GroupMember> result;
      if (groupMembers != null) {
         Collection<GroupMember> list = new ArrayList<>();

         for (GroupMember groupMember : groupMembers) {
            long userId = groupMember.info.userId;
            boolean isNew = !this.mCacheSet.contains(userId);
            if (isNew) {
               this.mCacheSet.add(userId);
               this.mGroupMembers.add(groupMember);
            }

            if (isNew) {
               list.add(groupMember);
            }
         }

         result = (List<GroupMember>)list;
      } else {
         result = null;
      }

      return result;
   }


   public GroupMemberPresenter(long groupId) {
      this.groupId = groupId;
      this.mCacheSet = new HashSet<>();
      this.mGroupMembers = new ArrayList<>();
      this.mNeedUpLoadGroupMembersShowEvent = true;
   }
}
