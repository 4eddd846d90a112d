/*
 * Declares one abstract call class per community group operation. Each class fixes the request and
 * response message types through CommunityRequest's type parameters, so a caller cannot pair a
 * request with the wrong response. The only behaviour each class adds is its response factory and
 * the remote function name; sending is left to CommunityRequest and the transport. All of them use
 * CommunityMsgProto messages except the group-detail call, which uses TagDetailProto.
 */
package calls;

import galvovia.CommunityRequest;
import proto.community.CommunityMsgProto;
import proto.community.TagDetailProto;

/**
 * The community group calls that GroupCtrl makes, one per remote function of the "phome.PHomeExtObj"
 * servant (servant and link choice come from CommunityRequest). Each call pairs its request message
 * with a new empty response, which the transport fills.
 */
public interface CommunityCalls {

  /**
   * Used for both creating and updating a group; a single remote function serves both.
   */
  abstract class CreateOrUpdateGroupCall extends CommunityRequest<CommunityMsgProto.CreateOrUpdateGroupRequest, CommunityMsgProto.CreateOrUpdateGroupResponse> {
    public CreateOrUpdateGroupCall(CommunityMsgProto.CreateOrUpdateGroupRequest req) {
      super(req);
    }

    /**
     * A fresh object on every call, so one reply never leaks into another call's response.
     */
    @Override
    public CommunityMsgProto.CreateOrUpdateGroupResponse getRspProxy() {
      return new CommunityMsgProto.CreateOrUpdateGroupResponse();
    }

    /**
     * This exact string is what the servant dispatches on; renaming the class does not change it.
     */
    public String getFuncName() {
      return "CommunityCreateOrUpdateGroup";
    }
  }

  abstract class GetGroupInfoCall extends CommunityRequest<CommunityMsgProto.GetGroupInfoRequest, CommunityMsgProto.GetGroupInfoResponse> {
    public GetGroupInfoCall(CommunityMsgProto.GetGroupInfoRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.GetGroupInfoResponse getRspProxy() {
      return new CommunityMsgProto.GetGroupInfoResponse();
    }

    /**
     * The remote name drops the "Get" of the class name, so the two cannot be derived from each
     * other.
     */
    public String getFuncName() {
      return "CommunityGroupInfo";
    }
  }

  abstract class ApplyJoinGroupCall extends CommunityRequest<CommunityMsgProto.ApplyJoinGroupRequest, CommunityMsgProto.ApplyJoinGroupResponse> {
    public ApplyJoinGroupCall(CommunityMsgProto.ApplyJoinGroupRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.ApplyJoinGroupResponse getRspProxy() {
      return new CommunityMsgProto.ApplyJoinGroupResponse();
    }

    /**
     * The class says "ApplyJoin" but the remote name is "CommunityJoinGroup"; keep the string as
     * it is when editing.
     */
    public String getFuncName() {
      return "CommunityJoinGroup";
    }
  }

  /**
   * Fetches the pending join applications that VerifyGroupJoinCall then decides on.
   */
  abstract class GetApplyListCall extends CommunityRequest<CommunityMsgProto.GetApplyListRequest, CommunityMsgProto.GetApplyListResponse> {
    public GetApplyListCall(CommunityMsgProto.GetApplyListRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.GetApplyListResponse getRspProxy() {
      return new CommunityMsgProto.GetApplyListResponse();
    }

    /**
     * The remote name says "VerifyList" rather than "ApplyList"; only the string matters on the
     * wire.
     */
    public String getFuncName() {
      return "CommunityVerifyList";
    }
  }

  abstract class VerifyGroupJoinCall extends CommunityRequest<CommunityMsgProto.VerifyGroupJoinRequest, CommunityMsgProto.VerifyGroupJoinResponse> {
    public VerifyGroupJoinCall(CommunityMsgProto.VerifyGroupJoinRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.VerifyGroupJoinResponse getRspProxy() {
      return new CommunityMsgProto.VerifyGroupJoinResponse();
    }

    /**
     * The remote name shares the "CommunityVerify" prefix with the apply-list call above.
     */
    public String getFuncName() {
      return "CommunityVerifyJoin";
    }
  }

  abstract class GetGroupMemberListCall extends CommunityRequest<CommunityMsgProto.GetGroupMemberListRequest, CommunityMsgProto.GetGroupMemberListResponse> {
    public GetGroupMemberListCall(CommunityMsgProto.GetGroupMemberListRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.GetGroupMemberListResponse getRspProxy() {
      return new CommunityMsgProto.GetGroupMemberListResponse();
    }

    /**
     * The remote name speaks of players where the class speaks of members.
     */
    public String getFuncName() {
      return "CommunityGroupPlayerList";
    }
  }

  abstract class LeaveGroupCall extends CommunityRequest<CommunityMsgProto.LeaveGroupRequest, CommunityMsgProto.LeaveGroupResponse> {
    public LeaveGroupCall(CommunityMsgProto.LeaveGroupRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.LeaveGroupResponse getRspProxy() {
      return new CommunityMsgProto.LeaveGroupResponse();
    }

    public String getFuncName() {
      return "CommunityLeaveGroup";
    }
  }

  abstract class GetPlayerGroupListCall extends CommunityRequest<CommunityMsgProto.GetPlayerGroupListRequest, CommunityMsgProto.GetPlayerGroupListResponse> {
    public GetPlayerGroupListCall(CommunityMsgProto.GetPlayerGroupListRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.GetPlayerGroupListResponse getRspProxy() {
      return new CommunityMsgProto.GetPlayerGroupListResponse();
    }

    /**
     * Lists the groups of a player, as opposed to the members of one group.
     */
    public String getFuncName() {
      return "CommunityPlayerGroupList";
    }
  }

  abstract class GetGroupCreatLimitCall extends CommunityRequest<CommunityMsgProto.GetGroupCreatLimitRequest, CommunityMsgProto.GetGroupCreatLimitResponse> {
    public GetGroupCreatLimitCall(CommunityMsgProto.GetGroupCreatLimitRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.GetGroupCreatLimitResponse getRspProxy() {
      return new CommunityMsgProto.GetGroupCreatLimitResponse();
    }

    /**
     * The remote name is "GroupLimit", not the class's "CreatLimit" spelling.
     */
    public String getFuncName() {
      return "CommunityGroupLimit";
    }
  }

  abstract class CollectGroupCall extends CommunityRequest<CommunityMsgProto.CollectGroupRequest, CommunityMsgProto.CollectGroupResponse> {
    public CollectGroupCall(CommunityMsgProto.CollectGroupRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.CollectGroupResponse getRspProxy() {
      return new CommunityMsgProto.CollectGroupResponse();
    }

    /**
     * The remote name says "Store" where the class says "Collect".
     */
    public String getFuncName() {
      return "CommunityStoreGroup";
    }
  }

  abstract class CheckCreateGroupCall extends CommunityRequest<CommunityMsgProto.CheckCreateGroupRequest, CommunityMsgProto.CheckCreateGroupResponse> {
    public CheckCreateGroupCall(CommunityMsgProto.CheckCreateGroupRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.CheckCreateGroupResponse getRspProxy() {
      return new CommunityMsgProto.CheckCreateGroupResponse();
    }

    /**
     * Unlike the calls above, this name and the two that follow carry no "Community" prefix.
     */
    public String getFuncName() {
      return "CheckCreateGroup";
    }
  }

  abstract class InviteJoinGroupCall extends CommunityRequest<CommunityMsgProto.InviteJoinGroupRequest, CommunityMsgProto.InviteJoinGroupResponse> {
    public InviteJoinGroupCall(CommunityMsgProto.InviteJoinGroupRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.InviteJoinGroupResponse getRspProxy() {
      return new CommunityMsgProto.InviteJoinGroupResponse();
    }

    /**
     * Sent without the "Community" prefix, as the string reads.
     */
    public String getFuncName() {
      return "InviteJoinGroup";
    }
  }

  abstract class ImmediateJoinGroupCall extends CommunityRequest<CommunityMsgProto.ImmediateJoinGroupRequest, CommunityMsgProto.ImmediateJoinGroupResponse> {
    public ImmediateJoinGroupCall(CommunityMsgProto.ImmediateJoinGroupRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.ImmediateJoinGroupResponse getRspProxy() {
      return new CommunityMsgProto.ImmediateJoinGroupResponse();
    }

    /**
     * Also unprefixed; it differs from ApplyJoinGroupCall only in its function name and message
     * types.
     */
    public String getFuncName() {
      return "ImmediateJoinGroup";
    }
  }

  /**
   * The only call here whose request and response come from TagDetailProto instead of
   * CommunityMsgProto.
   */
  abstract class GetGroupDetailTrendsCall extends CommunityRequest<TagDetailProto.TagDetailRequest, TagDetailProto.Response> {
    public GetGroupDetailTrendsCall(TagDetailProto.TagDetailRequest req) {
      super(req);
    }

    @Override
    public TagDetailProto.Response getRspProxy() {
      return new TagDetailProto.Response();
    }

    /**
     * The remote name says "GroupDetail" while the class says "DetailTrends".
     */
    public String getFuncName() {
      return "CommunityGroupDetail";
    }
  }
}
