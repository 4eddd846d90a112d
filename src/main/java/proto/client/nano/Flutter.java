/*
 * Defines two protobuf-nano messages, AppConfig and UploadMsg, plus a flat set of int codes
 * grouped only by comments into modules, log levels, load types, pages, share targets, payment
 * kinds and per-module actions. Each message's constructor calls clear(), writeTo and
 * computeSerializedSize skip every field still at its default, and mergeFrom reads tags until end
 * of input, keeping enum-like ints only when they fall in an accepted set. The codes are not
 * unique across groups or even within one: GetAppConfig, ToCusCharge and ToRealIdVerifyPage are
 * all 4, and OnUserLogout and OnStringEvent are both 2, so a bare value cannot tell these names
 * apart.
 */
package proto.client.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * APP和FLUTTER交互使用的数据格式定义
 */
public interface Flutter {

    // 日志模块
    int LogModule = 0;
    /**
     * PreviewServer, ProductServer and TestServer (0, declared below) are exactly the three values
     * AppConfig.mergeFrom accepts for serverType.
     */
    int PreviewServer = 1;
    int ProductServer = 2;

    /**
     * 日志等级
     */
    int Debug = 1;
    int Info = 0;

    int Warn = 2;

    int Error = 3;


    // 加载类型
    int NetFirst = 1; // 先请求网络，失败后使用本地数据

    /**
     * NetOnly is 0, so a load-type int left at Java's default holds NetOnly.
     */
    int NetOnly = 0; // 只用网络数据

    int CacheFirst = 2; // 先使用本地数据，失败后依赖网络请求处理
    int CacheOnly = 3; // 只用本地数据
    /**
     * Load types run 0 to 4 with no gaps.
     */
    int CacheThenNet = 4; // 先使用本地数据，再用网络数据

    /**
     * TestServer equals the default 0, so AppConfig never writes serverType when it is TestServer,
     * and a parsed message with no field 3 reads back as TestServer.
     */
    int TestServer = 0;

    /**
     * 针对APP请求的配置信息
     */
    public final static class AppConfig extends MessageNano {

        private static volatile AppConfig[] _emptyArray;
        /**
         * Same double-checked lazy init under InternalNano.LAZY_INIT_LOCK as the other message
         * types; all callers get one shared zero-length array.
         */
        public static AppConfig[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 用户ID
        public long userId;
        // 是否为DEBUG版本
        public boolean isDebug;
        // 当前使用的服务器
        public int serverType;
        // 旧的cdn
        public String oldCdn;
        // 当前配置的cdn
        public String cdn;

        public AppConfig() {
            clear();
        }

        /**
         * These defaults are the exact values writeTo and computeSerializedSize test against, so
         * changing one here changes which fields reach the wire; cachedSize -1 forces the next
         * size query to recompute.
         */
        public AppConfig clear() {
            userId = 0L;
            isDebug = false;
            serverType = 0;
            oldCdn = "";
            cdn = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each field is written only when it differs from its default, with tag (field << 3) |
            // wire type. Example: userId 300 writes 0x08, then the varint 0xAC 0x02, three bytes
            // in all.
            if (this.userId != 0L) {
                output.writeInt64(1, this.userId);
            }
            if (this.isDebug != false) {
                output.writeBool(2, this.isDebug);
            }
            if (this.serverType != 0) {
                output.writeInt32(3, this.serverType);
            }
            // equals is called on the field itself, so a null oldCdn or cdn throws
            // NullPointerException here and in computeSerializedSize.
            if (!this.oldCdn.equals("")) {
                output.writeString(4, this.oldCdn);
            }
            if (!this.cdn.equals("")) {
                output.writeString(5, this.cdn);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Mirrors writeTo condition for condition; MessageNano stores this sum in cachedSize
            // and sizes the output from it. For userId 300, computeInt64Size(1, 300) adds 3;
            // isDebug true adds 2 (0x10, 0x01).
            if (this.userId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.userId);
            }
            if (this.isDebug != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(2, this.isDebug);
            }
            if (this.serverType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.serverType);
            }
            if (!this.oldCdn.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.oldCdn);
            }
            if (!this.cdn.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.cdn);
            }
            return size;
        }

        @Override
        public AppConfig mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.userId = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.isDebug = input.readBool();
                        break;
                    }
                    case 24: {
                        // Tag 24 is field 3 as a varint. Only 0, 1 and 2 are stored; any other
                        // number, say 7, is read and dropped, leaving serverType as it was before
                        // the merge, 0 after a fresh parse.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.serverType = value;
                                break;
                        }
                        break;
                    }
                    case 34: {
                        // 34 = (4 << 3) | 2 and 42 = (5 << 3) | 2, so both cdn strings are
                        // length-delimited.
                        this.oldCdn = input.readString();
                        break; // 0x22
                    }
                    case 42: {
                        this.cdn = input.readString();
                        break; // 0x2a
                    }
                    default: {
                        // Unrecognised fields are skipped; a false result means an end-group tag
                        // and ends the merge.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * A fresh instance starts at the clear() defaults, so fields absent from data keep those
         * defaults.
         */
        public static AppConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppConfig(), data);
        }

        public static AppConfig parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AppConfig().mergeFrom(input);
        }
    }

    /**
     * 针对需要上传文件的配置清单
     */
    public final static class UploadMsg extends MessageNano {
        private static volatile UploadMsg[] _emptyArray;
        /**
         * Same lazily created shared zero-length array as AppConfig.emptyArray.
         */
        public static UploadMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UploadMsg[0];
                    }
                }
            }
            return _emptyArray;
        }


        // 上传类型
        public int uploadType;
        // 上传的本地文件
        public String path;
        // 是否需要压缩
        public boolean needCompress;

        public UploadMsg() {
            clear();
        }

        public UploadMsg clear() {
            // uploadType 0 is the default and is also in the set mergeFrom accepts, so an absent
            // field 1 and an explicit 0 parse the same.
            uploadType = 0;
            path = "";
            needCompress = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // uploadType is written as-is, without the range check mergeFrom applies, so a value
            // such as 11 is encoded but dropped when parsed back.
            if (this.uploadType != 0) {
                output.writeInt32(1, this.uploadType);
            }
            if (!this.path.equals("")) {
                output.writeString(2, this.path);
            }
            if (this.needCompress != false) {
                output.writeBool(3, this.needCompress);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must follow writeTo's conditions exactly. Example: uploadType 3 with path "a" and
            // needCompress true gives 2 + 3 + 2 = 7 bytes.
            int size = super.computeSerializedSize();
            if (this.uploadType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.uploadType);
            }
            if (!this.path.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.path);
            }
            if (this.needCompress != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(3, this.needCompress);
            }
            return size;
        }

        @Override
        public UploadMsg mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // Accepts 0 to 10 and 17 to 21; any other value, for example 11 or 16, is
                        // read and ignored, so uploadType keeps its prior value.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                                this.uploadType = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        // 18 = (2 << 3) | 2 for path; case 24 below is (3 << 3) | 0 for
                        // needCompress as a varint.
                        this.path = input.readString();
                        break;
                    }
                    case 24: {
                        this.needCompress = input.readBool();
                        break;
                    }
                    default: {
                        // Unrecognised fields are skipped; a false result means an end-group tag
                        // and ends the merge.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static UploadMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Fields missing from data stay at their clear() defaults: uploadType 0, empty path,
            // needCompress false.
            return MessageNano.mergeFrom(new UploadMsg(), data);
        }

        public static UploadMsg parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UploadMsg().mergeFrom(input);
        }
    }


    // 测试页面地址
    int TestPage = 0;
    // 我的认证
    int MyVerificationPage = 1;
    // 实名认证
    int RealAuthPage = 2;
    // 组队赛比赛介绍页
    int MatchPage = 4;
    // 组队赛结果页
    int BountyGameResultPage = 8;
    // 组队赛主页
    int BountyMainPage = 9;
    //组队赛比赛排名页
    int BountyMatchRankPage = 7;
    // 组队赛记录列表
    int BountyGameRecordPage = 12;
    // 组队赛门票说明页面
    int BountyTicketInfoPage = 11;
    // 创建游戏身份
    int CreateGameCardPage = 5;

    // 游戏卡片编辑
    int GameCardEditPage = 6;
    //账号绑定
    int GameAccountBindingPage = 10;


    // 认证结果跳转
    int CertificationResultPage = 13;

    // 游戏身份绑定
    int BindGameAccountPage = 14;


    // 页面统计事件
    int OnPageStart = 0;
    /**
     * Page start and end are 0 and 1; the page ids above take 0 to 14 except 3, each used once.
     */
    int OnPageEnd = 1;


    /**
     * 针对分享的内容的定义
     * 前三种，规定从0-2
     */
    public final static int ShareBountyToQQ = 0;  // 分享到QQ
    public final static int ShareBountyToQZone = 1; // 分享到QQ空间
    public final static int ShareBountyToWx = 2; // 分享到微信
    /**
     * Values 3 to 5 follow the fixed 0 to 2, so the six share targets cover 0 to 5 with no gaps.
     */
    public final static int ShareBountyToAppFriend = 3; // 分享到APP内
    public final static int ShareBountyToWxZone = 4;
    public final static int ShareBountyCopyShortUrl = 5; // 复制短域名地址

    /**
     * 事件类型定义
     */
    // 关注事件
    int FollowAction = 1;
    // 举报事件
    int ReportAction = 2;

    // 打开路由地址
    int OpenRouterUrl = 6;
    // 保存网络图片到本地
    int SaveHttpPhoto = 4;
    // 推送接收到事件
    int OnPushReceiveAction = 3;

    // 上传文件
    int UploadFile = 5;

    /**
     * App推送事件——未知类型
     */
    int UnknownAppPushAction = 0;

    /**
     * App推送事件——注册推送
     */
    int RegisterAppPushAction = 1;

    /**
     * App推送事件——反注册推送
     */
    int UnregisterAppPushAction = 2;

    /**
     * Flutter内部交互事件—未知事件
     */
    int UnknownFlutterEvent = 0;

    /**
     * Flutter内部交互事件——登录事件
     */
    int OnUserLogin = 1;

    /**
     * Flutter内部交互事件——登出事件
     */
    int OnUserLogout = 2;

    /**
     * Flutter内部交互事件——字符串事件
     */
    int OnStringEvent = 2;

    /**
     * Flutter内部交互事件——字符串Map事件
     */
    int OnStringMapEvent = 3;

    /**
     * 组队赛内部交互事件——分享
     */
    int BountyGameShareAction = 1;

    /**
     * 未知用户事件
     */
    int UnknownUserAction = 0;

    // 关注成功事件
    int OnFollowSuccessEvent = 6;

    // 游戏身份更新事件
    int OnGameCardUpdateEvent = 7;

    // 支付方式
    int WxP = 0;

    /**
     * The three payment values are 0 to 2; WxP is 0, so an int left at its default selects it.
     */
    int AlP = 1;

    int Ipa = 2;

    /**
     * 图片模块内部交互——未知事件
     */
    int UnknownImageModuleAction = 0;


    /**
     * 图片模块内部交互——拍摄
     */
    int TakePhoto = 1;

    /**
     * 图片模块内部交互——照片选择
     */
    int PickPhoto = 2;


    /**
     * 图片模块内部交互——裁剪
     */
    int CropPhoto = 3;


    /**
     * 图片模块内部交互——压缩图片
     */
    int CompressPhoto = 5;


    /**
     * 图片模块内部交互——水平翻转
     */
    int FlipImageHorizontal = 6;





    /**
     * 系统事件——未知事件
     */
    int UnknownSystemAction = 0;


    /**
     * 系统事件——上报Flutter异常
     */
    int ReportFlutterException = 7;

    /**
     * 系统事件——设置沉浸式主题
     */
    int ToSetStatusBarStyle = 0;

    /**
     * 系统事件——显示Toast提示
     */
    int ShowToast = 1;

    /**
     * 系统事件——显示Loading
     */
    int ShowLoading = 2;

    /**
     * 系统事件——关闭Loading
     */
    int HideLoading = 3;

    /**
     * 系统事件——获取APP配置
     */
    int GetAppConfig = 4;

    /**
     * 系统事件——充值弹窗
     */
    int ToChargeDialog = 5;

    /**
     * 系统事件——自定义充值
     */
    int ToCusCharge = 4;


    /**
     * 系统事件——跳转到实名验证
     */
    int ToRealIdVerifyPage = 4;

    /**
     * 系统事件——跳转到手机号验证
     */
    int ToPhoneVerifyPage = 5;

    /** 系统事件——跳转到语音签
     *
     */
    int ToVoiceSignPage = 3;

    /** 系统事件——跳转到提现页面
     *
     */
    int ToCashWebView = 3;


    /**
     * 系统事件——游戏卡片弹窗引导
     */
    int ToGameCardPopGuideEvent = 8;

    /** 系统事件——根页面上报
     *
     */
    int RootPageReport = 8;


    /**
     * 赏金赛事件——未知事件
     */
    int UnknownBountyModuleAction = 0;

    /**
     * 赏金赛事件——赏金模块事件
     */
    int BountyModule = 9;


    /**
     * 打开 电竞设置弹窗
     */
    int ESportSettingDialog = 15;

    /**
     * 打开 电竞比赛Dialog
     */
    int ESportMatchListDialog = 16;

    /**
     * 未知房间事件
     */
    int UnknownRoomAction = 0;


    /**
     * 房间事件——房间事件
     */
    int RoomModule = 4;

    /**
     * 未知系统权限
     */
    int UnknownSystemPermission = 0;


    /**
     * 系统权限——请求权限
     */
    int RequestPermission = 2;

    /**
     * 系统权限——检测权限
     */
    int CheckPermission = 1;

    /**
     * 系统权限——相机权限
     */
    int CameraPermission = 1;


    /**
     * 系统权限——存储权限：读
     */
    int ReadExternalStoragePermission = 2;

    /**
     * 系统权限——存储权限：写
     */
    int WriteExternalStoragePermission = 3;

    /*
     * 系统权限——照片权限
     */
    int PhotoPermission = 5;


    /*
     * 系统权限—— 麦克风权限
     */
    int MicPermission = 6;

    /*
     * 系统权限—— 定位权限
     */
    int LocationPermission = 4;


    /**
     * Module ids here and elsewhere in this interface (LogModule 0, StatisticModule 1,
     * CommonModule 2, ChargeModule 3, RoomModule 4, UserModule 5, SystemPermissionModule 6,
     * PushModule 7, ImageModule 8, BountyModule 9, ShareModule 10) cover 0 to 10 with no repeats,
     * unlike the action codes inside each group.
     */
    int ChargeModule = 3;


    /**
     * Permission kinds above run 1 to 6, with UnknownSystemPermission as 0, and the actions
     * CheckPermission 1 and RequestPermission 2 reuse those small numbers, so a kind and an action
     * cannot be told apart by value.
     */
    int SystemPermissionModule = 6;



    /*
     * GanUp设置弹窗
     */
    int GanUpSettingDialog = 3;


    int StatisticModule = 1;

    /**
     * 通用模块
     */
    int CommonModule = 2;

    int UserModule = 5;

    int PushModule = 7;


    /**
     * The image actions above take 1 to 3 and 5 to 6, with 0 for unknown; 4 has no image action.
     */
    int ImageModule = 8;

    /*
     * 分享模块
     */
    int ShareModule = 10;

}
