/*
 * Describes the client requests for the "user.UserExtObj" servant, plus a handful routed to
 * "order.OrderExtObj". Each nested class binds a request message to the response it builds in
 * getRspProxy and to the remote function name returned by getFuncName. The outer class supplies
 * the servant name and the default link flags, long link on and short link off, and any nested
 * class may override them. GetPlayerInfoListProtocol, ShowBindPhoneIdsProtocol and
 * CreateNewTokenProtocol switch to short link only. Seven classes extend the raw UserProtocol2 and
 * add a typed createResponse that getRspProxy delegates to; six of those also override the servant
 * to the order one.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;
import app.proto.AddBillFeedbackRequest;
import app.proto.AddBillFeedbackResponse;
import app.proto.SendOrderReceiveMsgSetRequest;
import app.proto.SendOrderReceiveMsgSetResponse;
import app.proto.TriggerSayHelloRequest;
import app.proto.TriggerSayHelloResponse;
import app.proto.VisitBillPlayerV2Request;
import app.proto.VisitBillPlayerV2Response;
import app.proto.VisitLogV2RedRequest;
import app.proto.VisitLogV2RedResponse;
import app.proto.VisitLogV2Request;
import app.proto.VisitLogV2Response;
import app.proto.PushProto.AuditDetailPush;
import app.proto.PushProto.BindBankCardRequest;
import app.proto.PushProto.BindBankCardResponse;
import app.proto.PushProto.ChangePrivacyRequest;
import app.proto.PushProto.ChangePrivacyResponse;
import app.proto.PushProto.CreateNewTokenRequest;
import app.proto.PushProto.CreateNewTokenResponse;
import app.proto.PushProto.DeleteOssImageListRequest;
import app.proto.PushProto.DeleteOssImageListResponse;
import app.proto.PushProto.DialogCallbackRequest;
import app.proto.PushProto.DialogCallbackResponse;
import app.proto.PushProto.DialogCallbackV2Request;
import app.proto.PushProto.DialogCallbackV2Response;
import app.proto.PushProto.DiamondChangCoinRequest;
import app.proto.PushProto.DiamondChangCoinResponse;
import app.proto.PushProto.ForwardPictureRequest;
import app.proto.PushProto.ForwardPictureResponse;
import app.proto.PushProto.GetBindPhoneItemRequest;
import app.proto.PushProto.GetBindPhoneItemResponse;
import app.proto.PushProto.GetLevelRequest;
import app.proto.PushProto.GetLevelResponse;
import pb.nano.user.GetPersonalTagListRequest;
import pb.nano.user.GetPersonalTagListResponse;
import app.proto.PushProto.GetPlayerGainsRequest;
import app.proto.PushProto.GetPlayerGainsResponse;
import app.proto.PushProto.GetPlayerInfoListRequest;
import app.proto.PushProto.GetPlayerInfoListResponse;
import app.proto.PushProto.GetPlayerRequest;
import app.proto.PushProto.GetPlayerResponse;
import app.proto.PushProto.GetTatolGainRequest;
import app.proto.PushProto.GetTatolGainResponse;
import app.proto.PushProto.ImageInfoRequest;
import app.proto.PushProto.ImageInfoResponse;
import pb.nano.user.LastMailRequest;
import pb.nano.user.LastMailResponse;
import app.proto.PushProto.LikeRequest;
import app.proto.PushProto.LikeResponse;
import app.proto.PushProto.MyVisitListRequest;
import app.proto.PushProto.MyVisitListResponse;
import app.proto.PushProto.PrivacySettingRequest;
import app.proto.PushProto.PrivacySettingResponse;
import pb.nano.user.ReadMailRequest;
import pb.nano.user.ReadMailResponse;
import app.proto.PushProto.RoomChangeCoinRequest;
import app.proto.PushProto.RoomChangeCoinResponse;
import app.proto.PushProto.RoomWithdrawDiamandRequest;
import app.proto.PushProto.RoomWithdrawDiamandResponse;
import app.proto.PushProto.SaveOssImageListRequest;
import app.proto.PushProto.SaveOssImageListResponse;
import app.proto.PushProto.SearchPlayersRequest;
import app.proto.PushProto.SearchPlayersResponse;
import app.proto.PushProto.SetUserInfoRequest;
import app.proto.PushProto.SetUserInfoResponse;
import app.proto.PushProto.SetUserTagRequest;
import app.proto.PushProto.SetUserTagResponse;
import app.proto.PushProto.SettingPasswdRequest;
import app.proto.PushProto.SettingPasswdResponse;
import app.proto.PushProto.ShowBindPhoneIdsRequest;
import app.proto.PushProto.ShowBindPhoneIdsResponse;
import app.proto.PushProto.SuperManagerRequest;
import app.proto.PushProto.SuperManagerResponse;
import app.proto.PushProto.TypeImageListRequest;
import app.proto.PushProto.TypeImageListResponse;
import app.proto.PushProto.UpdatePasswdRequest;
import app.proto.PushProto.UpdatePasswdResponse;
import app.proto.PushProto.UserAuditDetailRequest;
import app.proto.PushProto.UserHighQualityAuthRequest;
import app.proto.PushProto.UserHighQualityAuthResponse;
import app.proto.PushProto.UserLabelConfRequest;
import app.proto.PushProto.UserLabelConfResponse;
import app.proto.PushProto.UserLabelRequest;
import app.proto.PushProto.UserLabelResponse;
import app.proto.PushProto.UserSetLabelRequest;
import app.proto.PushProto.UserSetLabelResponse;
import app.proto.PushProto.VisitNumRequest;
import app.proto.PushProto.VisitNumResponse;
import app.proto.PushProto.VisitorListRequest;
import app.proto.PushProto.VisitorListResponse;
import app.proto.PushProto.VisitorOptLimitRequest;
import app.proto.PushProto.VisitorOptLimitResponse;
import app.proto.PushProto.VisitorOptRequest;
import app.proto.PushProto.VisitorOptResponse;
import app.proto.PushProto.VisitorStatRequest;
import app.proto.PushProto.VisitorStatResponse;
import app.proto.PushProto.WithdrawDiamandRequest;
import app.proto.PushProto.WithdrawDiamandResponse;

/**
 * Req and Rsp are bounded by MessageNano. A subclass that extends this class raw loses that
 * binding, so the compiler no longer ties its constructor argument or its getRspProxy result to
 * any particular message class.
 */
public abstract class UserProtocol2<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    /**
     * For raw subclasses any MessageNano compiles here, so the request class is fixed only by each
     * nested constructor's parameter type.
     */
    public UserProtocol2(Req req) {
        super(req);
    }

    /**
     * Uses every outer default: servant user.UserExtObj, long link on, short link off.
     */
    public static class GetPlayerProtocol extends UserProtocol2<GetPlayerRequest, GetPlayerResponse> {
        public GetPlayerProtocol(GetPlayerRequest getPlayerRequest) {
            super(getPlayerRequest);
        }

        /**
         * A new empty GetPlayerResponse on each call; the class signature and this return type
         * must keep naming the same message class, which the compiler enforces for typed
         * subclasses like this one.
         */
        public GetPlayerResponse getRspProxy() {
            return new GetPlayerResponse();
        }

        /**
         * The function name is an independent string that happens to match the class stem;
         * renaming the class leaves the reported name unchanged.
         */
        public String getFuncName() {
            return "GetPlayer";
        }
    }

    /**
     * First of three classes that reverse the outer link defaults to short link only.
     */
    public static class GetPlayerInfoListProtocol extends UserProtocol2<GetPlayerInfoListRequest, GetPlayerInfoListResponse> {
        public GetPlayerInfoListProtocol(GetPlayerInfoListRequest getPlayerInfoListRequest) {
            super(getPlayerInfoListRequest);
        }

        public GetPlayerInfoListResponse getRspProxy() {
            return new GetPlayerInfoListResponse();
        }

        public String getFuncName() {
            return "GetPlayerInfoList";
        }

        /**
         * Both flags are overridden together. Overriding only this one would leave short link off
         * from the outer class, so the request would report no link at all; overriding only
         * shortLinkSupport would make it report both.
         */
        public boolean longLinkSupport() {
            return false;
        }

        public boolean shortLinkSupport() {
            return true;
        }
    }

    /**
     * GetLevel, like GetPlayer, keeps every outer default and has a public constructor, so code
     * outside this package can build it directly.
     */
    public static class GetLevelProtocol extends UserProtocol2<GetLevelRequest, GetLevelResponse> {
        public GetLevelProtocol(GetLevelRequest getLevelRequest) {
            super(getLevelRequest);
        }

        public GetLevelResponse getRspProxy() {
            return new GetLevelResponse();
        }

        public String getFuncName() {
            return "GetLevel";
        }
    }

    /**
     * Typed subclass: passing anything but a SetUserInfoRequest to this constructor does not
     * compile, unlike the raw classes in this file.
     */
    public static class SetUserInfoProtocol extends UserProtocol2<SetUserInfoRequest, SetUserInfoResponse> {
        public SetUserInfoProtocol(SetUserInfoRequest setUserInfoRequest) {
            super(setUserInfoRequest);
        }

        public SetUserInfoResponse getRspProxy() {
            return new SetUserInfoResponse();
        }

        public String getFuncName() {
            return "SetUserInfo";
        }
    }

    /**
     * Raw subclass whose messages come from pb.nano.user. Unlike the other six raw classes in this
     * file, it does not override getServantName, so it stays on user.UserExtObj.
     */
    public static class GetPersonalTagListProtocol extends UserProtocol2 {
        public GetPersonalTagListProtocol(GetPersonalTagListRequest getPersonalTagListRequest) {
            super(getPersonalTagListRequest);
        }

        /**
         * Declared to return MessageNano because the raw supertype erases Rsp to its bound.
         * Delegating to createResponse keeps both methods returning the same kind of object, a new
         * GetPersonalTagListResponse on each call.
         */
        public MessageNano getRspProxy() {
            return createResponse();
        }

        /**
         * Returns the concrete type, so code holding this class gets a GetPersonalTagListResponse
         * without a cast from MessageNano.
         */
        public GetPersonalTagListResponse createResponse() {
            return new GetPersonalTagListResponse();
        }

        public String getFuncName() {
            return "GetPersonalTagList";
        }
    }

    /**
     * SetUserTag, UserSetLabel, UserLabel and UserLabelConf are four separate remote functions,
     * each with its own message pair and the outer defaults; the name strings differ in word
     * order, so each must be copied exactly.
     */
    public static class SetUserTagProtocol extends UserProtocol2<SetUserTagRequest, SetUserTagResponse> {
        public SetUserTagProtocol(SetUserTagRequest setUserTagRequest) {
            super(setUserTagRequest);
        }

        public SetUserTagResponse getRspProxy() {
            return new SetUserTagResponse();
        }

        public String getFuncName() {
            return "SetUserTag";
        }
    }

    public static class UserSetLabelProtocol extends UserProtocol2<UserSetLabelRequest, UserSetLabelResponse> {
        public UserSetLabelProtocol(UserSetLabelRequest userSetLabelRequest) {
            super(userSetLabelRequest);
        }

        public UserSetLabelResponse getRspProxy() {
            return new UserSetLabelResponse();
        }

        public String getFuncName() {
            return "UserSetLabel";
        }
    }

    public static class UserLabelProtocol extends UserProtocol2<UserLabelRequest, UserLabelResponse> {
        public UserLabelProtocol(UserLabelRequest userLabelRequest) {
            super(userLabelRequest);
        }

        public UserLabelResponse getRspProxy() {
            return new UserLabelResponse();
        }

        public String getFuncName() {
            return "UserLabel";
        }
    }

    public static class UserLabelConfProtocol extends UserProtocol2<UserLabelConfRequest, UserLabelConfResponse> {
        public UserLabelConfProtocol(UserLabelConfRequest userLabelConfRequest) {
            super(userLabelConfRequest);
        }

        public UserLabelConfResponse getRspProxy() {
            return new UserLabelConfResponse();
        }

        public String getFuncName() {
            return "UserLabelConf";
        }
    }

    /**
     * BindBankCardProtocol through DiamondChangCoinProtocol override nothing but the message pair
     * and function name, so they all go to user.UserExtObj over long link only.
     */
    public static class BindBankCardProtocol extends UserProtocol2<BindBankCardRequest, BindBankCardResponse> {
        public BindBankCardProtocol(BindBankCardRequest bindBankCardRequest) {
            super(bindBankCardRequest);
        }

        public BindBankCardResponse getRspProxy() {
            return new BindBankCardResponse();
        }

        public String getFuncName() {
            return "BindBankCard";
        }
    }

    public static class WithdrawDiamandProtocol extends UserProtocol2<WithdrawDiamandRequest, WithdrawDiamandResponse> {
        public WithdrawDiamandProtocol(WithdrawDiamandRequest withdrawDiamandRequest) {
            super(withdrawDiamandRequest);
        }

        public WithdrawDiamandResponse getRspProxy() {
            return new WithdrawDiamandResponse();
        }

        public String getFuncName() {
            return "WithdrawDiamand";
        }
    }

    /**
     * The reported name differs from WithdrawDiamand only by the Room prefix, and this class binds
     * its own Room-prefixed request and response pair.
     */
    public static class RoomWithdrawDiamandProtocol extends UserProtocol2<RoomWithdrawDiamandRequest, RoomWithdrawDiamandResponse> {
        public RoomWithdrawDiamandProtocol(RoomWithdrawDiamandRequest roomWithdrawDiamandRequest) {
            super(roomWithdrawDiamandRequest);
        }

        public RoomWithdrawDiamandResponse getRspProxy() {
            return new RoomWithdrawDiamandResponse();
        }

        public String getFuncName() {
            return "RoomWithdrawDiamand";
        }
    }

    public static class RoomChangeCoinProtocol extends UserProtocol2<RoomChangeCoinRequest, RoomChangeCoinResponse> {
        public RoomChangeCoinProtocol(RoomChangeCoinRequest roomChangeCoinRequest) {
            super(roomChangeCoinRequest);
        }

        public RoomChangeCoinResponse getRspProxy() {
            return new RoomChangeCoinResponse();
        }

        public String getFuncName() {
            return "RoomChangeCoin";
        }
    }

    /**
     * SettingPasswd and UpdatePasswd, further down, are separate functions with separate message
     * pairs; both use the outer defaults.
     */
    public static class SettingPasswdProtocol extends UserProtocol2<SettingPasswdRequest, SettingPasswdResponse> {
        public SettingPasswdProtocol(SettingPasswdRequest settingPasswdRequest) {
            super(settingPasswdRequest);
        }

        public SettingPasswdResponse getRspProxy() {
            return new SettingPasswdResponse();
        }

        public String getFuncName() {
            return "SettingPasswd";
        }
    }

    public static class DiamondChangCoinProtocol extends UserProtocol2<DiamondChangCoinRequest, DiamondChangCoinResponse> {
        public DiamondChangCoinProtocol(DiamondChangCoinRequest diamondChangCoinRequest) {
            super(diamondChangCoinRequest);
        }

        public DiamondChangCoinResponse getRspProxy() {
            return new DiamondChangCoinResponse();
        }

        public String getFuncName() {
            return "DiamondChangCoin";
        }
    }

    public static class SuperManagerProtocol extends UserProtocol2<SuperManagerRequest, SuperManagerResponse> {
        public SuperManagerProtocol(SuperManagerRequest superManagerRequest) {
            super(superManagerRequest);
        }

        public SuperManagerResponse getRspProxy() {
            return new SuperManagerResponse();
        }

        public String getFuncName() {
            return "SuperManager";
        }
    }

    /**
     * SearchPlayers, GetPlayerGains and GetTatolGain keep the outer defaults, and their names are
     * returned exactly as written here.
     */
    public static class SearchPlayersProtocol extends UserProtocol2<SearchPlayersRequest, SearchPlayersResponse> {
        public SearchPlayersProtocol(SearchPlayersRequest searchPlayersRequest) {
            super(searchPlayersRequest);
        }

        public SearchPlayersResponse getRspProxy() {
            return new SearchPlayersResponse();
        }

        public String getFuncName() {
            return "SearchPlayers";
        }
    }

    public static class GetPlayerGainsProtocol extends UserProtocol2<GetPlayerGainsRequest, GetPlayerGainsResponse> {
        public GetPlayerGainsProtocol(GetPlayerGainsRequest getPlayerGainsRequest) {
            super(getPlayerGainsRequest);
        }

        public GetPlayerGainsResponse getRspProxy() {
            return new GetPlayerGainsResponse();
        }

        public String getFuncName() {
            return "GetPlayerGains";
        }
    }

    public static class GetTatolGainProtocol extends UserProtocol2<GetTatolGainRequest, GetTatolGainResponse> {
        public GetTatolGainProtocol(GetTatolGainRequest getTatolGainRequest) {
            super(getTatolGainRequest);
        }

        public GetTatolGainResponse getRspProxy() {
            return new GetTatolGainResponse();
        }

        public String getFuncName() {
            return "GetTatolGain";
        }
    }

    /**
     * ReadMail and LastMail take their messages from pb.nano.user rather than app.proto, but as
     * typed subclasses they keep the outer servant and link flags.
     */
    public static class ReadMailProtocol extends UserProtocol2<ReadMailRequest, ReadMailResponse> {
        public ReadMailProtocol(ReadMailRequest readMailRequest) {
            super(readMailRequest);
        }

        public ReadMailResponse getRspProxy() {
            return new ReadMailResponse();
        }

        public String getFuncName() {
            return "ReadMail";
        }
    }

    public static class LastMailProtocol extends UserProtocol2<LastMailRequest, LastMailResponse> {
        public LastMailProtocol(LastMailRequest lastMailRequest) {
            super(lastMailRequest);
        }

        public LastMailResponse getRspProxy() {
            return new LastMailResponse();
        }

        public String getFuncName() {
            return "LastMail";
        }
    }

    public static class UpdatePasswdProtocol extends UserProtocol2<UpdatePasswdRequest, UpdatePasswdResponse> {
        public UpdatePasswdProtocol(UpdatePasswdRequest updatePasswdRequest) {
            super(updatePasswdRequest);
        }

        public UpdatePasswdResponse getRspProxy() {
            return new UpdatePasswdResponse();
        }

        public String getFuncName() {
            return "UpdatePasswd";
        }
    }

    /**
     * GetBindPhoneItem keeps the outer defaults; ShowBindPhoneIds, the next class, is the one that
     * switches to short link.
     */
    public static class GetBindPhoneItemProtocol extends UserProtocol2<GetBindPhoneItemRequest, GetBindPhoneItemResponse> {
        public GetBindPhoneItemProtocol(GetBindPhoneItemRequest getBindPhoneItemRequest) {
            super(getBindPhoneItemRequest);
        }

        public GetBindPhoneItemResponse getRspProxy() {
            return new GetBindPhoneItemResponse();
        }

        public String getFuncName() {
            return "GetBindPhoneItem";
        }
    }

    /**
     * Short link only, and the only class in this file that also declares useMarsFirst.
     */
    public static class ShowBindPhoneIdsProtocol extends UserProtocol2<ShowBindPhoneIdsRequest, ShowBindPhoneIdsResponse> {
        public ShowBindPhoneIdsProtocol(ShowBindPhoneIdsRequest showBindPhoneIdsRequest) {
            super(showBindPhoneIdsRequest);
        }

        public ShowBindPhoneIdsResponse getRspProxy() {
            return new ShowBindPhoneIdsResponse();
        }

        public String getFuncName() {
            return "ShowBindPhoneIds";
        }

        public boolean longLinkSupport() {
            return false;
        }

        public boolean shortLinkSupport() {
            return true;
        }

        /**
         * Returns false, matching what AuthProtocol returns for its requests. UserProtocol2
         * declares no useMarsFirst, so every other request here gets whatever BaseProtocol
         * provides.
         */
        protected boolean useMarsFirst() {
            return false;
        }
    }

    /**
     * Third short-link-only request. It does not declare useMarsFirst, so unlike
     * ShowBindPhoneIdsProtocol it takes the inherited answer for that.
     */
    public static class CreateNewTokenProtocol extends UserProtocol2<CreateNewTokenRequest, CreateNewTokenResponse> {
        public CreateNewTokenProtocol(CreateNewTokenRequest createNewTokenRequest) {
            super(createNewTokenRequest);
        }

        public CreateNewTokenResponse getRspProxy() {
            return new CreateNewTokenResponse();
        }

        public String getFuncName() {
            return "CreateNewToken";
        }

        /**
         * Same pair of overrides as GetPlayerInfoListProtocol: long link false, short link true.
         */
        public boolean longLinkSupport() {
            return false;
        }

        public boolean shortLinkSupport() {
            return true;
        }
    }

    /**
     * Raw subclass routed to order.OrderExtObj. Its pattern, a typed createResponse behind
     * getRspProxy plus a servant override, is repeated by AddBillFeedbackProtocol and by the four
     * requests from VisitBillPlayerV2Protocol onward.
     */
    public static class SendOrderReceiveMsgSetProtocol extends UserProtocol2 {
        public SendOrderReceiveMsgSetProtocol(SendOrderReceiveMsgSetRequest sendOrderReceiveMsgSetRequest) {
            super(sendOrderReceiveMsgSetRequest);
        }

        /**
         * Returns the same new SendOrderReceiveMsgSetResponse that createResponse builds, typed as
         * MessageNano to fit the raw supertype.
         */
        public MessageNano getRspProxy() {
            return createResponse();
        }

        public SendOrderReceiveMsgSetResponse createResponse() {
            return new SendOrderReceiveMsgSetResponse();
        }

        public String getFuncName() {
            return "SendOrderReceiveMsgSet";
        }

        /**
         * Replaces user.UserExtObj for this request only. The link flags still come from
         * UserProtocol2, so this order-servant call has long link on and short link off.
         */
        public String getServantName() {
            return "order.OrderExtObj";
        }
    }

    /**
     * TypeImageList through PrivacySetting override only the message pair and function name; all
     * of them keep the user servant and long link only.
     */
    public static class TypeImageListProtocol extends UserProtocol2<TypeImageListRequest, TypeImageListResponse> {
        public TypeImageListProtocol(TypeImageListRequest typeImageListRequest) {
            super(typeImageListRequest);
        }

        public TypeImageListResponse getRspProxy() {
            return new TypeImageListResponse();
        }

        public String getFuncName() {
            return "TypeImageList";
        }
    }

    public static class ForwardPictureProtocol extends UserProtocol2<ForwardPictureRequest, ForwardPictureResponse> {
        public ForwardPictureProtocol(ForwardPictureRequest forwardPictureRequest) {
            super(forwardPictureRequest);
        }

        public ForwardPictureResponse getRspProxy() {
            return new ForwardPictureResponse();
        }

        public String getFuncName() {
            return "ForwardPicture";
        }
    }

    /**
     * DeleteOssImageList and SaveOssImageList, further down, are separate functions with separate
     * message pairs; the name strings share the OssImageList suffix, so check the verb when
     * copying one.
     */
    public static class DeleteOssImageListProtocol extends UserProtocol2<DeleteOssImageListRequest, DeleteOssImageListResponse> {
        public DeleteOssImageListProtocol(DeleteOssImageListRequest deleteOssImageListRequest) {
            super(deleteOssImageListRequest);
        }

        public DeleteOssImageListResponse getRspProxy() {
            return new DeleteOssImageListResponse();
        }

        public String getFuncName() {
            return "DeleteOssImageList";
        }
    }

    public static class ImageInfoProtocol extends UserProtocol2<ImageInfoRequest, ImageInfoResponse> {
        public ImageInfoProtocol(ImageInfoRequest imageInfoRequest) {
            super(imageInfoRequest);
        }

        public ImageInfoResponse getRspProxy() {
            return new ImageInfoResponse();
        }

        public String getFuncName() {
            return "ImageInfo";
        }
    }

    public static class LikeProtocol extends UserProtocol2<LikeRequest, LikeResponse> {
        public LikeProtocol(LikeRequest likeRequest) {
            super(likeRequest);
        }

        public LikeResponse getRspProxy() {
            return new LikeResponse();
        }

        public String getFuncName() {
            return "Like";
        }
    }

    public static class SaveOssImageListProtocol extends UserProtocol2<SaveOssImageListRequest, SaveOssImageListResponse> {
        public SaveOssImageListProtocol(SaveOssImageListRequest saveOssImageListRequest) {
            super(saveOssImageListRequest);
        }

        public SaveOssImageListResponse getRspProxy() {
            return new SaveOssImageListResponse();
        }

        public String getFuncName() {
            return "SaveOssImageList";
        }
    }

    /**
     * UserHighQualityAuth keeps the outer defaults, so it stays long link only, even though
     * ShowBindPhoneIds and CreateNewToken above use short link.
     */
    public static class UserHighQualityAuthProtocol extends UserProtocol2<UserHighQualityAuthRequest, UserHighQualityAuthResponse> {
        public UserHighQualityAuthProtocol(UserHighQualityAuthRequest userHighQualityAuthRequest) {
            super(userHighQualityAuthRequest);
        }

        public UserHighQualityAuthResponse getRspProxy() {
            return new UserHighQualityAuthResponse();
        }

        public String getFuncName() {
            return "UserHighQualityAuth";
        }
    }

    public static class ChangePrivacyProtocol extends UserProtocol2<ChangePrivacyRequest, ChangePrivacyResponse> {
        public ChangePrivacyProtocol(ChangePrivacyRequest changePrivacyRequest) {
            super(changePrivacyRequest);
        }

        public ChangePrivacyResponse getRspProxy() {
            return new ChangePrivacyResponse();
        }

        public String getFuncName() {
            return "ChangePrivacy";
        }
    }

    /**
     * A separate function name from ChangePrivacy above, with its own request and response
     * classes.
     */
    public static class PrivacySettingProtocol extends UserProtocol2<PrivacySettingRequest, PrivacySettingResponse> {
        public PrivacySettingProtocol(PrivacySettingRequest privacySettingRequest) {
            super(privacySettingRequest);
        }

        public PrivacySettingResponse getRspProxy() {
            return new PrivacySettingResponse();
        }

        public String getFuncName() {
            return "PrivacySetting";
        }
    }

    /**
     * The response type is the push message AuditDetailPush, which getRspProxy builds directly;
     * the request has no same-named response class among the imports.
     */
    public static class UserAuditDetailProtocol extends UserProtocol2<UserAuditDetailRequest, AuditDetailPush> {
        public UserAuditDetailProtocol(UserAuditDetailRequest userAuditDetailRequest) {
            super(userAuditDetailRequest);
        }

        public AuditDetailPush getRspProxy() {
            return new AuditDetailPush();
        }

        public String getFuncName() {
            return "UserAuditDetail";
        }
    }

    /**
     * The constructor is protected, so only code in com.vellara.service.protocol or a subclass can
     * create this request. The class is also raw-typed and sends to "order.OrderExtObj".
     */
    public static class AddBillFeedbackProtocol extends UserProtocol2 {
        protected AddBillFeedbackProtocol(AddBillFeedbackRequest addBillFeedbackRequest) {
            super(addBillFeedbackRequest);
        }

        /**
         * Delegates to createResponse so the untyped and typed paths produce the same class, a new
         * AddBillFeedbackResponse per call.
         */
        public MessageNano getRspProxy() {
            return createResponse();
        }

        public AddBillFeedbackResponse createResponse() {
            return new AddBillFeedbackResponse();
        }

        public String getFuncName() {
            return "AddBillFeedback";
        }

        public String getServantName() {
            return "order.OrderExtObj";
        }
    }

    public static class DialogCallbackProtocol extends UserProtocol2<DialogCallbackRequest, DialogCallbackResponse> {
        /**
         * Protected, as are the next seven constructors: outside com.vellara.service.protocol an
         * instance can only come from a subclass, for example an anonymous one created with new
         * DialogCallbackProtocol(request) {}.
         */
        protected DialogCallbackProtocol(DialogCallbackRequest dialogCallbackRequest) {
            super(dialogCallbackRequest);
        }

        public DialogCallbackResponse getRspProxy() {
            return new DialogCallbackResponse();
        }

        public String getFuncName() {
            return "DialogCallback";
        }
    }

    /**
     * Separate function from DialogCallback, with its own V2 message pair. Both stay on
     * user.UserExtObj, whereas the V2 visit-log requests further down go to order.OrderExtObj.
     */
    public static class DialogCallbackV2Protocol extends UserProtocol2<DialogCallbackV2Request, DialogCallbackV2Response> {
        protected DialogCallbackV2Protocol(DialogCallbackV2Request dialogCallbackV2Request) {
            super(dialogCallbackV2Request);
        }

        public DialogCallbackV2Response getRspProxy() {
            return new DialogCallbackV2Response();
        }

        public String getFuncName() {
            return "DialogCallbackV2";
        }
    }

    /**
     * VisitNum through VisitorOptLimit are typed subclasses with protected constructors and no
     * overrides, so all six use user.UserExtObj with long link only.
     */
    public static class VisitNumProtocol extends UserProtocol2<VisitNumRequest, VisitNumResponse> {
        protected VisitNumProtocol(VisitNumRequest visitNumRequest) {
            super(visitNumRequest);
        }

        public VisitNumResponse getRspProxy() {
            return new VisitNumResponse();
        }

        public String getFuncName() {
            return "VisitNum";
        }
    }

    public static class VisitorStatProtocol extends UserProtocol2<VisitorStatRequest, VisitorStatResponse> {
        protected VisitorStatProtocol(VisitorStatRequest visitorStatRequest) {
            super(visitorStatRequest);
        }

        public VisitorStatResponse getRspProxy() {
            return new VisitorStatResponse();
        }

        public String getFuncName() {
            return "VisitorStat";
        }
    }

    public static class VisitorListProtocol extends UserProtocol2<VisitorListRequest, VisitorListResponse> {
        protected VisitorListProtocol(VisitorListRequest visitorListRequest) {
            super(visitorListRequest);
        }

        public VisitorListResponse getRspProxy() {
            return new VisitorListResponse();
        }

        public String getFuncName() {
            return "VisitorList";
        }
    }

    /**
     * VisitorOpt and VisitorOptLimit, two classes further on, name separate functions; only the
     * Limit suffix tells the strings apart.
     */
    public static class VisitorOptProtocol extends UserProtocol2<VisitorOptRequest, VisitorOptResponse> {
        protected VisitorOptProtocol(VisitorOptRequest visitorOptRequest) {
            super(visitorOptRequest);
        }

        public VisitorOptResponse getRspProxy() {
            return new VisitorOptResponse();
        }

        public String getFuncName() {
            return "VisitorOpt";
        }
    }

    /**
     * MyVisitList and VisitorList, two classes up, are separate functions despite the similar
     * wording of their names.
     */
    public static class MyVisitListProtocol extends UserProtocol2<MyVisitListRequest, MyVisitListResponse> {
        protected MyVisitListProtocol(MyVisitListRequest myVisitListRequest) {
            super(myVisitListRequest);
        }

        public MyVisitListResponse getRspProxy() {
            return new MyVisitListResponse();
        }

        public String getFuncName() {
            return "MyVisitList";
        }
    }

    public static class VisitorOptLimitProtocol extends UserProtocol2<VisitorOptLimitRequest, VisitorOptLimitResponse> {
        protected VisitorOptLimitProtocol(VisitorOptLimitRequest visitorOptLimitRequest) {
            super(visitorOptLimitRequest);
        }

        public VisitorOptLimitResponse getRspProxy() {
            return new VisitorOptLimitResponse();
        }

        public String getFuncName() {
            return "VisitorOptLimit";
        }
    }

    /**
     * From here to the end come four raw subclasses with public constructors, each overriding
     * getServantName to order.OrderExtObj while inheriting the outer link flags.
     */
    public static class VisitBillPlayerV2Protocol extends UserProtocol2 {
        public VisitBillPlayerV2Protocol(VisitBillPlayerV2Request visitBillPlayerV2Request) {
            super(visitBillPlayerV2Request);
        }

        public MessageNano getRspProxy() {
            return createResponse();
        }

        /**
         * Typed counterpart of getRspProxy; both yield a new VisitBillPlayerV2Response.
         */
        public VisitBillPlayerV2Response createResponse() {
            return new VisitBillPlayerV2Response();
        }

        public String getFuncName() {
            return "VisitBillPlayerV2";
        }

        /**
         * Same order servant as the other raw classes near the end; the outer user.UserExtObj
         * never applies to this request.
         */
        public String getServantName() {
            return "order.OrderExtObj";
        }
    }

    /**
     * Raw, order-servant request whose reply is TriggerSayHelloResponse; like the others, it
     * inherits long link on and short link off.
     */
    public static class TriggerSayHelloProtocol extends UserProtocol2 {
        public TriggerSayHelloProtocol(TriggerSayHelloRequest triggerSayHelloRequest) {
            super(triggerSayHelloRequest);
        }

        public MessageNano getRspProxy() {
            return createResponse();
        }

        public TriggerSayHelloResponse createResponse() {
            return new TriggerSayHelloResponse();
        }

        public String getFuncName() {
            return "TriggerSayHello";
        }

        public String getServantName() {
            return "order.OrderExtObj";
        }
    }

    /**
     * The name differs from the next class's VisitLogV2 only by the Red suffix, and the two use
     * different message pairs, so mixing them up would report one function while building the
     * other's response.
     */
    public static class VisitLogV2RedProtocol extends UserProtocol2 {
        public VisitLogV2RedProtocol(VisitLogV2RedRequest visitLogV2RedRequest) {
            super(visitLogV2RedRequest);
        }

        public MessageNano getRspProxy() {
            return createResponse();
        }

        public VisitLogV2RedResponse createResponse() {
            return new VisitLogV2RedResponse();
        }

        public String getFuncName() {
            return "VisitLogV2Red";
        }

        public String getServantName() {
            return "order.OrderExtObj";
        }
    }

    /**
     * Last of the order-servant requests; its createResponse returns VisitLogV2Response, not the
     * Red variant.
     */
    public static class VisitLogV2Protocol extends UserProtocol2 {
        public VisitLogV2Protocol(VisitLogV2Request visitLogV2Request) {
            super(visitLogV2Request);
        }

        public MessageNano getRspProxy() {
            return createResponse();
        }

        public VisitLogV2Response createResponse() {
            return new VisitLogV2Response();
        }

        public String getFuncName() {
            return "VisitLogV2";
        }

        public String getServantName() {
            return "order.OrderExtObj";
        }
    }

    /**
     * Default servant for the whole file. Six nested classes override it, so changing this string
     * moves only the requests that do not.
     */
    public String getServantName() {
        return "user.UserExtObj";
    }

    /**
     * Default link flags: long on, short off. The three short-link classes override both; every
     * other request, including the order-servant ones, inherits this pair.
     */
    public boolean longLinkSupport() {
        return true;
    }

    public boolean shortLinkSupport() {
        return false;
    }
}
