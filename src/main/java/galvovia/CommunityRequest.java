/*
 * Declares one typed request class per remote community function. Each subclass pairs a nano
 * protobuf request with its response type, hands the request message to ProtocolRequest, returns a
 * fresh empty response from getRspProxy and names its function in getFuncName. The abstract base
 * fixes the servant name and allows only short-link transport; only TagById routes to a different
 * servant. GroupDetail and TagDetail take request types from the hall package and answer with
 * HallDataInfo instead of a community response. Every class holds only what ProtocolRequest keeps
 * from its constructor, so a request object carries one request message.
 */
package galvovia;

import com.google.protobuf.nano.MessageNano;
import com.vellara.service.protocol.ProtocolRequest;

import proto.nano.community.AllTagReq;
import proto.nano.community.AllTagRsp;
import proto.nano.community.CheckCreateGroupReq;
import proto.nano.community.CheckCreateGroupRsp;
import proto.nano.community.ClearMsgRedPointReq;
import proto.nano.community.ClearMsgRedPointRsp;
import proto.nano.community.ClearPlayerMsgReq;
import proto.nano.community.ClearPlayerMsgRsp;
import proto.nano.community.CreateOrUpdateGroupReq;
import proto.nano.community.CreateOrUpdateGroupRsp;
import proto.nano.community.GroupInfoReq;
import proto.nano.community.GroupInfoRsp;
import proto.nano.community.GroupLimitReq;
import proto.nano.community.GroupLimitRsp;
import proto.nano.community.GroupPlayerListReq;
import proto.nano.community.GroupPlayerListRsp;
import proto.nano.community.ImmediateJoinGroupReq;
import proto.nano.community.ImmediateJoinGroupRsp;
import proto.nano.community.InviteJoinGroupReq;
import proto.nano.community.InviteJoinGroupRsp;
import proto.nano.community.JoinGroupReq;
import proto.nano.community.JoinGroupRsp;
import proto.nano.community.LastTrendsReq;
import proto.nano.community.LastTrendsRsp;
import proto.nano.community.LeaveGroupReq;
import proto.nano.community.LeaveGroupRsp;
import proto.nano.community.MsgRedPointReq;
import proto.nano.community.MsgRedPointRsp;
import proto.nano.community.PlayerGroupListReq;
import proto.nano.community.PlayerGroupListRsp;
import proto.nano.community.PlayerMsgListReq;
import proto.nano.community.PlayerMsgListRsp;
import proto.nano.community.PlayerStatReq;
import proto.nano.community.PlayerStatRsp;
import proto.nano.community.PublishPermissionReq;
import proto.nano.community.PublishPermissionRsp;
import proto.nano.community.PublishReq;
import proto.nano.community.PublishRsp;
import proto.nano.community.StoreGroupReq;
import proto.nano.community.StoreGroupRsp;
import proto.nano.community.TagByIdReq;
import proto.nano.community.TagByIdRsp;
import proto.nano.community.TrendsCommentsReq;
import proto.nano.community.TrendsCommentsRsp;
import proto.nano.community.TrendsDetailReq;
import proto.nano.community.TrendsDetailRsp;
import proto.nano.community.TrendsLikersReq;
import proto.nano.community.TrendsLikersRsp;
import proto.nano.community.TrendsListReq;
import proto.nano.community.TrendsListRsp;
import proto.nano.community.TrendsOperReq;
import proto.nano.community.TrendsOperRsp;
import proto.nano.community.VerifyJoinReq;
import proto.nano.community.VerifyJoinRsp;
import proto.nano.community.VerifyListReq;
import proto.nano.community.VerifyListRsp;
import proto.nano.hall.GroupDetailReq;
import proto.hall.msg.HallDataInfo;
import proto.nano.hall.TagDetailReq;

/**
 * Both type parameters are bounded by MessageNano. Any type used as Req or Rsp, including
 * HallDataInfo below, must therefore extend it for the subclass to compile.
 */
public abstract class CommunityRequest<Req extends MessageNano, Rsp extends MessageNano>  extends ProtocolRequest<Req, Rsp> {

    /**
     * Each nested constructor forwards its argument here unchanged, so what is kept of req is
     * decided entirely by ProtocolRequest.
     */
    public CommunityRequest(Req req) {
        super(req);
    }
    /**
     * Inherited by every nested class except TagById. A new request aimed at another servant must
     * override this the way TagById does.
     */
    public String getServantName() {
        return "phome.PHomeExtObj";
    }
    /**
     * With this false and shortLinkSupport true, and no subclass overriding either, every request
     * here is marked for short-link transport only.
     */
    public boolean longLinkSupport() {
        return false;
    }
    public boolean shortLinkSupport() {
        return true;
    }


    /**
     * One function covers both creating and updating a group; which one happens depends on the
     * contents of the request message, not on this class.
     */
    public static class CreateOrUpdateGroup extends CommunityRequest<CreateOrUpdateGroupReq, CreateOrUpdateGroupRsp> {
        @Override
        public CreateOrUpdateGroupRsp getRspProxy() {
            // A new empty instance on every call, so no response object is shared between requests
            // or between calls.
            return new CreateOrUpdateGroupRsp();
        }

        public CreateOrUpdateGroup( CreateOrUpdateGroupReq req) {
            super(req);
        }

        /**
         * This string is the function name the request reports. It is written out in full rather
         * than derived from the class name, so renaming the class does not change it.
         */
        public String getFuncName() {
            return "CommunityCreateOrUpdateGroup";

        }
    }
    /**
     * A request to join a group, next to VerifyList and VerifyJoin, which carry the list and
     * decision messages for pending joins.
     */
    public static  class JoinGroup extends CommunityRequest<JoinGroupReq,JoinGroupRsp>{
        @Override
        public JoinGroupRsp getRspProxy() {
            return new JoinGroupRsp();
        }
        public JoinGroup( JoinGroupReq req) {
            super(req);
        }

        public String getFuncName() {
            return "CommunityJoinGroup";

        }
    }

    /**
     * Fetches the verification list; the paging or filtering it uses lives in VerifyListReq.
     */
    public static  class VerifyList extends CommunityRequest<VerifyListReq,VerifyListRsp>{
        @Override
        public VerifyListRsp getRspProxy() {
            return new VerifyListRsp();
        }
        public VerifyList( VerifyListReq req) {
            super(req);
        }

        public String getFuncName() {
            return "CommunityVerifyList";

        }
    }
    /**
     * Carries a verification decision through VerifyJoinReq.
     */
    public static  class VerifyJoin extends CommunityRequest<VerifyJoinReq,VerifyJoinRsp>{
        @Override
        public VerifyJoinRsp getRspProxy() {
            return new VerifyJoinRsp();
        }
        public VerifyJoin( VerifyJoinReq req) {
            super(req);
        }

        public String getFuncName() {
            return "CommunityVerifyJoin";

        }
    }
    /**
     * Same servant and transport as the base, with its own function name and message pair.
     */
    public static  class StoreGroup extends CommunityRequest<StoreGroupReq,StoreGroupRsp>{
        @Override
        public StoreGroupRsp getRspProxy() {
            return new StoreGroupRsp();
        }
        public StoreGroup( StoreGroupReq req) {
            super(req);
        }

        public String getFuncName() {
            return "CommunityStoreGroup";

        }
    }
    /**
     * Group information request on the default servant; compare GroupDetail, which uses a hall
     * request type.
     */
    public static  class GroupInfo extends CommunityRequest<GroupInfoReq,GroupInfoRsp>{
        @Override
        public GroupInfoRsp getRspProxy() {
            return new GroupInfoRsp();
        }
        public GroupInfo( GroupInfoReq req) {
            super(req);
        }

        public String getFuncName() {
            return "CommunityGroupInfo";

        }
    }
    /**
     * Leave-group request; like every class here, it only adds its message pair and function name.
     */
    public static  class LeaveGroup extends CommunityRequest<LeaveGroupReq,LeaveGroupRsp>{
        @Override
        public LeaveGroupRsp getRspProxy() {
            return new LeaveGroupRsp();
        }
        public LeaveGroup( LeaveGroupReq req) {
            super(req);
        }

        public String getFuncName() {
            return "CommunityLeaveGroup";

        }
    }
    /**
     * Group list per player, while GroupPlayerList below is the player list per group. The two
     * message pairs must not be swapped.
     */
    public static  class PlayerGroupList extends CommunityRequest<PlayerGroupListReq,PlayerGroupListRsp>{
        @Override
        public PlayerGroupListRsp getRspProxy() {
            return new PlayerGroupListRsp();
        }
        public PlayerGroupList( PlayerGroupListReq req) {
            super(req);
        }

        public String getFuncName() {
            return "CommunityPlayerGroupList";

        }
    }
    /**
     * Player list of a group, the reverse direction of PlayerGroupList.
     */
    public static  class GroupPlayerList extends CommunityRequest<GroupPlayerListReq,GroupPlayerListRsp>{
        @Override
        public GroupPlayerListRsp getRspProxy() {
            return new GroupPlayerListRsp();
        }
        public GroupPlayerList( GroupPlayerListReq req) {
            super(req);
        }

        public String getFuncName() {
            return "CommunityGroupPlayerList";

        }
    }
    /**
     * Group limit query with its own request and response pair.
     */
    public static  class GroupLimit extends CommunityRequest<GroupLimitReq,GroupLimitRsp>{
        @Override
        public GroupLimitRsp getRspProxy() {
            return new GroupLimitRsp();
        }
        public GroupLimit( GroupLimitReq req) {
            super(req);
        }

        public String getFuncName() {
            return "CommunityGroupLimit";

        }
    }

    /**
     * Fetches all tags through the default servant, whereas TagById goes to another servant.
     */
    public static  class AllTag extends CommunityRequest<AllTagReq,AllTagRsp>{
        @Override
        public AllTagRsp getRspProxy() {
            return new AllTagRsp();
        }
        public AllTag( AllTagReq req) {
            super(req);
        }

        public String getFuncName() {
            return "CommunityAllTag";

        }
    }

    /**
     * The only class that overrides getServantName.
     */
    public static  class TagById extends CommunityRequest<TagByIdReq,TagByIdRsp>{
        @Override
        public TagByIdRsp getRspProxy() {
            return new TagByIdRsp();
        }
        public TagById( TagByIdReq req) {
            super(req);
        }

        public String getFuncName() {
            // The function name keeps the Community prefix even though the servant differs from
            // the base.
            return "CommunityTagById";

        }

        @Override
        public String getServantName() {
            // Sends this call to a different servant than every other request in the class.
            return "communitysvr.CommunityExtObj";
        }
    }

    /**
     * Publish request; a permission check is a separate call, PublishPermission.
     */
    public static  class Publish extends CommunityRequest<PublishReq,PublishRsp>{
        @Override
        public PublishRsp getRspProxy() {
            return new PublishRsp();
        }
        public Publish( PublishReq req) {
            super(req);
        }

        public String getFuncName() {
            return "CommunityPublish";

        }
    }

    /**
     * The response type is HallDataInfo from the hall message package rather than a community
     * response, and the request type comes from the hall nano package.
     */
    public static  class GroupDetail extends CommunityRequest<GroupDetailReq,HallDataInfo>{
        @Override
        public HallDataInfo getRspProxy() {
            // Returns the same response type as TagDetail, so both calls yield HallDataInfo.
            return new HallDataInfo();
        }
        public GroupDetail( GroupDetailReq req) {
            super(req);
        }

        public String getFuncName() {
            return "CommunityGroupDetail";

        }
    }
    /**
     * The function name has no Community prefix, unlike most neighbours, so it cannot be produced
     * by adding a prefix to the class name.
     */
    public static  class PlayerMsgList extends CommunityRequest<PlayerMsgListReq,PlayerMsgListRsp>{
        @Override
        public PlayerMsgListRsp getRspProxy() {
            return new PlayerMsgListRsp();
        }
        public PlayerMsgList( PlayerMsgListReq req) {
            super(req);
        }
        public String getFuncName() {
            // Any change must keep this exact string, since nothing here builds or checks it.
            return "PlayerMsgList";

        }
    }
    /**
     * The function name reorders the words as ClearCommunityPlayerMsg, which differs from the
     * class name.
     */
    public static  class ClearPlayerMsg extends CommunityRequest<ClearPlayerMsgReq, ClearPlayerMsgRsp>{
        @Override
        public ClearPlayerMsgRsp getRspProxy() {
            return new ClearPlayerMsgRsp();
        }
        public ClearPlayerMsg( ClearPlayerMsgReq req) {
            super(req);
        }
        public String getFuncName() {
            return "ClearCommunityPlayerMsg";

        }

    }
    /**
     * Red-point query; ClearMsgRedPoint below is its clearing counterpart with separate message
     * types.
     */
    public static  class MsgRedPoint extends CommunityRequest<MsgRedPointReq,MsgRedPointRsp>{
        @Override
        public MsgRedPointRsp getRspProxy() {
            return new MsgRedPointRsp();
        }
        public MsgRedPoint( MsgRedPointReq req) {
            super(req);
        }
        /**
         * Another function name without the Community prefix.
         */
        public String getFuncName() {
            return "MsgRedPoint";

        }

    }
    /**
     * Clears the red point; the name matches the class name exactly, with no prefix.
     */
    public static  class ClearMsgRedPoint extends CommunityRequest<ClearMsgRedPointReq,ClearMsgRedPointRsp>{
        @Override
        public  ClearMsgRedPointRsp getRspProxy() {
            return new ClearMsgRedPointRsp();
        }
        public ClearMsgRedPoint( ClearMsgRedPointReq req) {
            super(req);
        }
        public String getFuncName() {
            return "ClearMsgRedPoint";

        }

    }
    /**
     * Detail of a single trend, as opposed to TrendsList further down.
     */
    public static  class TrendsDetail extends CommunityRequest<TrendsDetailReq,TrendsDetailRsp>{
        @Override
        public TrendsDetailRsp getRspProxy() {
            return new TrendsDetailRsp();
        }
        public TrendsDetail( TrendsDetailReq req) {
            super(req);
        }
        public String getFuncName() {
            return "CommunityTrendsDetail";

        }

    }

    /**
     * Likers of a trend, following the same pattern as TrendsComments.
     */
    public static class TrendsLikers extends CommunityRequest<TrendsLikersReq,TrendsLikersRsp>{
        @Override
        public TrendsLikersRsp getRspProxy() {
            return new TrendsLikersRsp();
        }
        public TrendsLikers( TrendsLikersReq req) {
            super(req);
        }
        public String getFuncName() {
            return "CommunityTrendsLikers";

        }

    }
    /**
     * The type of operation is defined by the contents of TrendsOperReq; the class adds no logic.
     */
    public static  class TrendsOper extends CommunityRequest<TrendsOperReq,TrendsOperRsp>{
        @Override
        public  TrendsOperRsp getRspProxy() {
            return new TrendsOperRsp();
        }
        public TrendsOper( TrendsOperReq req) {
            super(req);
        }
        public String getFuncName() {
            return "CommunityTrendsOper";

        }

    }

    /**
     * Comments of a trend, with its own message pair.
     */
    public static  class TrendsComments extends CommunityRequest<TrendsCommentsReq,TrendsCommentsRsp>{
        @Override
        public TrendsCommentsRsp getRspProxy() {
            return new TrendsCommentsRsp();
        }
        public TrendsComments( TrendsCommentsReq req) {
            super(req);
        }
        public String getFuncName() {
            return "CommunityTrendsComments";

        }

    }
    /**
     * Permission check message pair, separate from Publish.
     */
    public static class PublishPermission extends CommunityRequest<PublishPermissionReq,PublishPermissionRsp>{
        @Override
        public PublishPermissionRsp getRspProxy() {
            return new PublishPermissionRsp();
        }
        public PublishPermission( PublishPermissionReq req) {
            super(req);
        }
        public String getFuncName() {
            return "CommunityPublishPermission";

        }

    }
    /**
     * Latest trends request, with the Community prefix in its function name.
     */
    public static  class LastTrends extends CommunityRequest<LastTrendsReq,LastTrendsRsp>{
        @Override
        public LastTrendsRsp getRspProxy() {
            return new LastTrendsRsp();
        }
        public LastTrends( LastTrendsReq req) {
            super(req);
        }
        public String getFuncName() {
            return "CommunityLastTrends";

        }

    }
    /**
     * Player statistics request on the default servant.
     */
    public static  class PlayerStat extends CommunityRequest<PlayerStatReq,PlayerStatRsp>{
        @Override
        public PlayerStatRsp getRspProxy() {
            return new PlayerStatRsp();
        }
        public PlayerStat( PlayerStatReq req) {
            super(req);
        }
        public String getFuncName() {
            return "CommunityPlayerStat";

        }

    }

    /**
     * Trend list request with its own message pair.
     */
    public static  class TrendsList extends CommunityRequest<TrendsListReq,TrendsListRsp>{
        @Override
        public TrendsListRsp getRspProxy() {
            return new TrendsListRsp();
        }
        public TrendsList( TrendsListReq req) {
            super(req);
        }
        public String getFuncName() {
            return "CommunityTrendsList";

        }

    }
    /**
     * Like GroupDetail, the request type comes from the hall nano package and the response is
     * HallDataInfo.
     */
    public static  class TagDetail extends CommunityRequest<TagDetailReq,HallDataInfo>{
        @Override
        public HallDataInfo getRspProxy() {
            return new HallDataInfo();
        }
        public TagDetail( TagDetailReq req) {
            super(req);
        }
        public String getFuncName() {
            return "CommunityTagDetail";

        }

    }
    /**
     * This function name has no prefix; CheckCreateGroup is sent exactly as written.
     */
    public static  class CheckCreateGroup extends CommunityRequest<CheckCreateGroupReq,CheckCreateGroupRsp>{
        @Override
        public CheckCreateGroupRsp getRspProxy() {
            return new CheckCreateGroupRsp();
        }
        public CheckCreateGroup( CheckCreateGroupReq req) {
            super(req);
        }
        public String getFuncName() {
            return "CheckCreateGroup";

        }

    }
    /**
     * Invitation request with an unprefixed function name.
     */
    public static  class InviteJoinGroup extends CommunityRequest<InviteJoinGroupReq,InviteJoinGroupRsp>{
        @Override
        public InviteJoinGroupRsp getRspProxy() {
            return new InviteJoinGroupRsp();
        }
        public InviteJoinGroup( InviteJoinGroupReq req) {
            super(req);
        }
        public String getFuncName() {
            return "InviteJoinGroup";

        }

    }
    /**
     * The last request type. Its function name, ImmediateJoinGroup, also has no prefix and differs
     * from JoinGroup's, so the two calls cannot share a name.
     */
    public static  class ImmediateJoinGroup extends CommunityRequest<ImmediateJoinGroupReq,ImmediateJoinGroupRsp>{
        @Override
        public ImmediateJoinGroupRsp getRspProxy() {
            return new ImmediateJoinGroupRsp();
        }
        public ImmediateJoinGroup( ImmediateJoinGroupReq req) {
            super(req);
        }
        public String getFuncName() {
            return "ImmediateJoinGroup";

        }

    }
}
