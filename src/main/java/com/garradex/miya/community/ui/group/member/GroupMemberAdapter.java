/*
 * A RecyclerView adapter that lists group members and lets the caller act on them. It keeps its
 * own row list, which setData replaces and addData extends. Each bound row shows the avatar, a sex
 * icon, the name and the introduction. The role flags from setRole, together with the member's
 * room id, decide whether the follow icon or the out button is visible. Tapping the avatar posts a
 * user-card event, tapping the follow icon reports and enters the member's room, and tapping the
 * out button hands the member to the OnGetOutClickListener.
 */
package com.garradex.miya.community.ui.group.member;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.community.R;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;

import proto.community.CommunityMsgProto.GroupMember;
import proto.community.CommunityMsgProto.MemberInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.GroupMemberViewHolder> {
   /**
    * Rows in display order, owned by the adapter: setData and addData copy the elements in, so
    * later structural changes to the caller's lists do not reach it.
    */
   private final ArrayList<GroupMember> mData = new ArrayList<>();
   /**
    * These two flags are read on every bind to pick which controls a row shows.
    */
   private boolean mIsClanGroup;
   private boolean mIsGroupOwner;
   /**
    * May be null, in which case out-button taps do nothing.
    */
   GroupMemberAdapter.OnGetOutClickListener mOnGetOutClickListener;

   /**
    * Only stores the flags; rows already bound keep their current visibility until they are
    * rebound, so call this before setData.
    */
   public final void setRole(boolean isClaner, boolean isGroupOwner) {
      this.mIsClanGroup = isClaner;
      this.mIsGroupOwner = isGroupOwner;
   }

   /**
    * A null list leaves the adapter empty, and every row is redrawn whatever changed.
    */
   public final void setData(List<GroupMember> data) {
      this.mData.clear();
      if (data != null) {
         this.mData.addAll(data);
      }

      this.notifyDataSetChanged();
   }

   /**
    * Appends without redrawing existing rows; for example, with 20 rows and 10 new members the
    * call is notifyItemRangeInserted(20, 10), while a null or empty list returns without
    * notifying.
    */
   public final void addData(List<GroupMember> data) {
      Collection<GroupMember> collection = data;
      if (collection == null || collection.isEmpty()) {
         return;
      }

      int size = this.mData.size();
      this.mData.addAll(collection);
      this.notifyItemRangeInserted(size, collection.size());
   }

   @Override
   public GroupMemberAdapter.GroupMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_member_item, parent, false);
      return new GroupMemberAdapter.GroupMemberViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.mData.size();
   }

   @Override
   public void onBindViewHolder(GroupMemberAdapter.GroupMemberViewHolder holder, int position) {
      MemberInfo info = this.mData.get(position).info;
      // A member with no info returns here, before any view or listener of the holder is touched.
      if(info == null) return;
      // Final copy so the click listeners below can capture it.
      final MemberInfo memberInfo = info;
      // The placeholder drawable shows until the avatar loads; the URL comes from PathData with
      // size argument 0.
      ImageLoaderFactory.getInstance().loadImage(holder.getMIvHead(), PathData.getHeadImgUrl(memberInfo.headImg, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
      holder.getMIvHead().setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            CoreEventBus.post(new RoomEvents.UserCardEvent(memberInfo.userId, false));
         }
      });
      // Only a sex value of 1 gets the boy icon; 0 and every other value get the girl icon.
      if (memberInfo.sex == 1) {
         holder.getMIvSex().setImageResource(com.vellara.skin.R.drawable.skin_ic_boy);
      } else {
         holder.getMIvSex().setImageResource(com.vellara.skin.R.drawable.skin_ic_girl);
      }

      holder.getMTvName().setText(memberInfo.name);
      holder.getMTvIntroduce().setText(memberInfo.introduce);
      // Owners and plain members take different visibility paths; both paths defer to clanGroup
      // when the group belongs to a clan.
      if (this.mIsGroupOwner) {
         this.groupOwner(holder.getMIvFollow(), holder.getMGbOut(), this.mData.get(position).roomId, this.mData.get(position).info.userId);
      } else {
         this.member(holder.getMIvFollow(), holder.getMGbOut(), this.mData.get(position).roomId);
      }

      // Listeners are reassigned on each bind because holders are recycled between members.
      holder.getMGbOut().setOnClickListener((new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            GroupMemberAdapter.OnGetOutClickListener listener = mOnGetOutClickListener;
            if (listener != null) {
               listener.onGetOut(memberInfo);
            }

         }
      }));
      holder.getMIvFollow().setOnClickListener((new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The click is reported first, and then the room is entered; the room id is read from
            // mData at click time, using the position captured at bind.
            ServiceLocator2.get(IReportService.class).reportEntry((new ReportEntry("circleteamlist0101")).put("k3", "3"));
            ServiceLocator2.get(RoomService.class).enterRoom(mData.get(position).roomId, null);
         }
      }));
   }

   /**
    * In a clan group the out button is hidden for everyone, owner included, and only the
    * room-based follow icon can appear.
    */
   private final void clanGroup(ImageView follow, GradientButton out, long roomId) {
      this.showFollow(follow, roomId);
      out.setVisibility(View.GONE);
   }

   /**
    * In a group without a clan, the owner sees no follow icons and gets an out button on every row
    * except their own; for example, if the signed-in id is 42, the row for user 42 hides the
    * button.
    */
   private final void groupOwner(ImageView follow, GradientButton out, long roomId, long userId) {
      if (this.mIsClanGroup) {
         this.clanGroup(follow, out, roomId);
      } else {
         follow.setVisibility(View.GONE);
         Object userService = ServiceLocator2.get(IUserService.class);
         IUserSession userSession = ((IUserService) userService).getUserSession();
         IMasterProfile profile = userSession.getMasterProfile();
         // the owner cannot remove themselves
         if (userId == profile.getId()) {
            out.setVisibility(View.GONE);
         } else {
            out.setVisibility(View.VISIBLE);
         }
      }

   }

   /**
    * A plain member never gets an out button, so only the follow icon can vary.
    */
   private final void member(ImageView follow, GradientButton out, long roomId) {
      if (this.mIsClanGroup) {
         this.clanGroup(follow, out, roomId);
      } else {
         out.setVisibility(View.GONE);
         this.showFollow(follow, roomId);
      }

   }

   private final void showFollow(ImageView follow, long roomId) {
      // Only a positive room id shows the follow icon; 0 or a negative id hides it.
      if (roomId > 0L) {
         follow.setVisibility(View.VISIBLE);
      } else {
         follow.setVisibility(View.GONE);
      }

   }

   public final void setOnGetOutClickListener(GroupMemberAdapter.OnGetOutClickListener onGetOutClickListener) {
      this.mOnGetOutClickListener = onGetOutClickListener;
   }

   /**
    * Looks up the row views once from group_member_item so that binding does not search the layout
    * again.
    */
   public static final class GroupMemberViewHolder extends RecyclerView.ViewHolder {
      private final ImageView mIvHead;
      private final TextView mTvName;
      private final ImageView mIvSex;
      private final TextView mTvIntroduce;
      private final ImageView mIvFollow;
      private final GradientButton mGbOut;

      /**
       * The casts expect the layout's view types; a different type at any of these ids fails with
       * ClassCastException when the holder is created.
       */
      public GroupMemberViewHolder(View item) {
         super(item);
         View child = item.findViewById(R.id.iv_head);
         this.mIvHead = (ImageView)child;
         child = item.findViewById(R.id.tv_name);
         this.mTvName = (TextView)child;
         child = item.findViewById(R.id.iv_sex);
         this.mIvSex = (ImageView)child;
         child = item.findViewById(R.id.tv_introduce);
         this.mTvIntroduce = (TextView)child;
         child = item.findViewById(R.id.iv_follow);
         this.mIvFollow = (ImageView)child;
         child = item.findViewById(R.id.gb_out);
         this.mGbOut = (GradientButton)child;
      }

      public final ImageView getMIvHead() {
         return this.mIvHead;
      }

      public final TextView getMTvName() {
         return this.mTvName;
      }

      public final ImageView getMIvSex() {
         return this.mIvSex;
      }

      public final TextView getMTvIntroduce() {
         return this.mTvIntroduce;
      }

      public final ImageView getMIvFollow() {
         return this.mIvFollow;
      }

      public final GradientButton getMGbOut() {
         return this.mGbOut;
      }
   }

   /**
    * Receives the member whose out button was tapped; the adapter itself removes nothing.
    */
   public interface OnGetOutClickListener {
      void onGetOut(MemberInfo memberInfo);
   }
}
