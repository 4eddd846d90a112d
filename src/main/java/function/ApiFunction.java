/*
 * Each nested class binds one request type, one response type and one function-name string: its
 * constructor hands the request to CommunityRequest, getRspProxy builds the matching response, and
 * getFuncName returns a fixed literal. Nested in an interface, the classes are implicitly public
 * and static; being abstract, each must be subclassed, for example anonymously, before it can be
 * created. Only CommunityTagByIdRequest overrides getServantName.
 */
package function;

import galvovia.CommunityRequest;

import proto.community.CommunityMsgProto;
import proto.hall.HallBeans;

/**
 * The community trend calls that TrendCtrl makes, one per remote function (servant and link
 * choice come from CommunityRequest). Each call pairs its request message with a new empty
 * response, which the transport fills.
 */
public interface ApiFunction {

  /**
   * Uses the literal "CommunityAllTag" and the servant of CommunityRequest, unlike
   * CommunityTagByIdRequest below, which names its own.
   */
  abstract class CommunityAllTagRequest extends CommunityRequest<CommunityMsgProto.GetAllTagReq, CommunityMsgProto.CommunityAllTagResponse> {
    public CommunityAllTagRequest(CommunityMsgProto.GetAllTagReq req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.CommunityAllTagResponse getRspProxy() {
      return new CommunityMsgProto.CommunityAllTagResponse();
    }

    public String getFuncName() {
      return "CommunityAllTag";
    }
  }

  /**
   * Takes a GetTagByIdReq; the string "CommunityTagById" follows the class name, and the servant
   * is set below.
   */
  abstract class CommunityTagByIdRequest extends CommunityRequest<CommunityMsgProto.GetTagByIdReq, CommunityMsgProto.CommunityTagByIdResponse> {
    public CommunityTagByIdRequest(CommunityMsgProto.GetTagByIdReq req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.CommunityTagByIdResponse getRspProxy() {
      return new CommunityMsgProto.CommunityTagByIdResponse();
    }

    public String getFuncName() {
      return "CommunityTagById";
    }

    /**
     * The one servant override in this file; each other class keeps the choice made by
     * CommunityRequest, so this string applies to this call alone.
     */
    @Override
    public String getServantName() {
      return "communitysvr.CommunityExtObj";
    }
  }

  /**
   * The string "CommunityPublish" leaves out Trend, so look the call up by this literal rather
   * than by the type names.
   */
  abstract class PublishTrendFunction extends CommunityRequest<CommunityMsgProto.PublishTrendRequest, CommunityMsgProto.PublishTrendResponse> {
    public PublishTrendFunction(CommunityMsgProto.PublishTrendRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.PublishTrendResponse getRspProxy() {
      return new CommunityMsgProto.PublishTrendResponse();
    }

    public String getFuncName() {
      return "CommunityPublish";
    }
  }

  /**
   * The string "PlayerMsgList" is not derived from the class name; renaming the class leaves it
   * unchanged.
   */
  abstract class CommunityMsgListFunction extends CommunityRequest<CommunityMsgProto.CommunityMsgListRequest, CommunityMsgProto.CommunityMsgListResponse> {
    public CommunityMsgListFunction(CommunityMsgProto.CommunityMsgListRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.CommunityMsgListResponse getRspProxy() {
      return new CommunityMsgProto.CommunityMsgListResponse();
    }

    public String getFuncName() {
      return "PlayerMsgList";
    }
  }

  /**
   * Here the string matches the class stem exactly, "ClearCommunityPlayerMsg".
   */
  abstract class ClearCommunityPlayerMsgFunction extends CommunityRequest<CommunityMsgProto.ClearCommunityPlayerMsgRequest, CommunityMsgProto.ClearCommunityPlayerMsgResponse> {
    public ClearCommunityPlayerMsgFunction(CommunityMsgProto.ClearCommunityPlayerMsgRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.ClearCommunityPlayerMsgResponse getRspProxy() {
      return new CommunityMsgProto.ClearCommunityPlayerMsgResponse();
    }

    public String getFuncName() {
      return "ClearCommunityPlayerMsg";
    }
  }

  /**
   * The string "MsgRedPoint" is shorter than the type stem CommunityPlayerMsgRedPoint; match by
   * literal, not by type.
   */
  abstract class CommunityPlayerMsgRedPointFunction extends CommunityRequest<CommunityMsgProto.CommunityPlayerMsgRedPointRequest, CommunityMsgProto.CommunityPlayerMsgRedPointResponse> {
    public CommunityPlayerMsgRedPointFunction(CommunityMsgProto.CommunityPlayerMsgRedPointRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.CommunityPlayerMsgRedPointResponse getRspProxy() {
      return new CommunityMsgProto.CommunityPlayerMsgRedPointResponse();
    }

    public String getFuncName() {
      return "MsgRedPoint";
    }
  }

  /**
   * Linked to the red-point query above only by naming; the code shares no state between them.
   */
  abstract class CommunityPlayerMsgClearRedPointFunction extends CommunityRequest<CommunityMsgProto.CommunityPlayerMsgClearRedPointRequest, CommunityMsgProto.CommunityPlayerMsgClearRedPointResponse> {
    public CommunityPlayerMsgClearRedPointFunction(CommunityMsgProto.CommunityPlayerMsgClearRedPointRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.CommunityPlayerMsgClearRedPointResponse getRspProxy() {
      return new CommunityMsgProto.CommunityPlayerMsgClearRedPointResponse();
    }

    public String getFuncName() {
      return "ClearMsgRedPoint";
    }
  }

  /**
   * The literal uses the plural "Trends", as do the likers, operation and comments calls after it.
   */
  abstract class TrendDetailFunction extends CommunityRequest<CommunityMsgProto.TrendDetailRequest, CommunityMsgProto.TrendDetailResponse> {
    public TrendDetailFunction(CommunityMsgProto.TrendDetailRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.TrendDetailResponse getRspProxy() {
      return new CommunityMsgProto.TrendDetailResponse();
    }

    public String getFuncName() {
      return "CommunityTrendsDetail";
    }
  }

  /**
   * Request and response types share the TrendLikers stem; the string adds Community and Trends.
   */
  abstract class TrendLikersFunction extends CommunityRequest<CommunityMsgProto.TrendLikersRequest, CommunityMsgProto.TrendLikersResponse> {
    public TrendLikersFunction(CommunityMsgProto.TrendLikersRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.TrendLikersResponse getRspProxy() {
      return new CommunityMsgProto.TrendLikersResponse();
    }

    public String getFuncName() {
      return "CommunityTrendsLikers";
    }
  }

  /**
   * The literal abbreviates to "CommunityTrendsOper"; the full word Operation appears only in the
   * type names.
   */
  abstract class TrendOperationFunction extends CommunityRequest<CommunityMsgProto.TrendOperationRequest, CommunityMsgProto.TrendOperationResponse> {
    public TrendOperationFunction(CommunityMsgProto.TrendOperationRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.TrendOperationResponse getRspProxy() {
      return new CommunityMsgProto.TrendOperationResponse();
    }

    public String getFuncName() {
      return "CommunityTrendsOper";
    }
  }

  /**
   * Named after the comments types; its string "CommunityTrendsComments" follows the same plural
   * pattern.
   */
  abstract class TrendCommentsFunction extends CommunityRequest<CommunityMsgProto.TrendCommentsRequest, CommunityMsgProto.TrendCommentsResponse> {
    public TrendCommentsFunction(CommunityMsgProto.TrendCommentsRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.TrendCommentsResponse getRspProxy() {
      return new CommunityMsgProto.TrendCommentsResponse();
    }

    public String getFuncName() {
      return "CommunityTrendsComments";
    }
  }

  /**
   * The string "CommunityPublishPermission" keeps the stem of its types and prefixes Community.
   */
  abstract class PublishPermissionFunction extends CommunityRequest<CommunityMsgProto.PublishPermissionRequest, CommunityMsgProto.PublishPermissionResponse> {
    public PublishPermissionFunction(CommunityMsgProto.PublishPermissionRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.PublishPermissionResponse getRspProxy() {
      return new CommunityMsgProto.PublishPermissionResponse();
    }

    public String getFuncName() {
      return "CommunityPublishPermission";
    }
  }

  /**
   * The string "CommunityPlayerStat" adds Player, which the types CommunityStatRequest and
   * CommunityStatResponse lack.
   */
  abstract class CommunityStatFunction extends CommunityRequest<CommunityMsgProto.CommunityStatRequest, CommunityMsgProto.CommunityStatResponse> {
    public CommunityStatFunction(CommunityMsgProto.CommunityStatRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.CommunityStatResponse getRspProxy() {
      return new CommunityMsgProto.CommunityStatResponse();
    }

    public String getFuncName() {
      return "CommunityPlayerStat";
    }
  }

  /**
   * The literal says Last where the types say Latest, so searching for one spelling misses the
   * other.
   */
  abstract class LatestTrendFunction extends CommunityRequest<CommunityMsgProto.LatestTrendRequest, CommunityMsgProto.LatestTrendResponse> {
    public LatestTrendFunction(CommunityMsgProto.LatestTrendRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.LatestTrendResponse getRspProxy() {
      return new CommunityMsgProto.LatestTrendResponse();
    }

    public String getFuncName() {
      return "CommunityLastTrends";
    }
  }

  /**
   * The literal "CommunityTrendsList" shares no word with the PlayerTrendData stem besides Trend.
   */
  abstract class PlayerTrendDataFunction extends CommunityRequest<CommunityMsgProto.PlayerTrendDataRequest, CommunityMsgProto.PlayerTrendDataResponse> {
    public PlayerTrendDataFunction(CommunityMsgProto.PlayerTrendDataRequest req) {
      super(req);
    }

    @Override
    public CommunityMsgProto.PlayerTrendDataResponse getRspProxy() {
      return new CommunityMsgProto.PlayerTrendDataResponse();
    }

    public String getFuncName() {
      return "CommunityTrendsList";
    }
  }

  /**
   * The only call here whose request and response types come from HallBeans rather than
   * CommunityMsgProto; it still extends CommunityRequest.
   */
  abstract class TagDetailFunction extends CommunityRequest<HallBeans.TagDetailRequest, HallBeans.TagDetailResponse> {
    public TagDetailFunction(HallBeans.TagDetailRequest req) {
      super(req);
    }

    @Override
    public HallBeans.TagDetailResponse getRspProxy() {
      return new HallBeans.TagDetailResponse();
    }

    public String getFuncName() {
      return "CommunityTagDetail";
    }
  }
}
