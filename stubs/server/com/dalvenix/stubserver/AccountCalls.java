package com.dalvenix.stubserver;

import app.proto.CommonProtos;
import app.proto.PushProto;
import app.proto.UserLoginProto;
import login.proto.LoginProtos;
import com.dalvenix.core.util.Base642;
import invite.proto.InviteMessages;
import proto.nano.uauth.GetCreateWithPhoneSmsRequest;
import proto.nano.uauth.GetIdOrPhoneLoginRequest;
import proto.nano.uauth.GetLoginWithPhoneSmsRequest;
import proto.nano.uauth.GetLoginWithPhoneSmsResponse;
import proto.nano.uauth.GetSmsCodeRequest;
import proto.nano.uauth.GetSmsCodeResponse;
import proto.nano.uauth.GetSmsTokenRequest;
import proto.nano.uauth.GetSmsTokenResponse;
import proto.nano.uauth.UserInviteResponse;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts: a phone number logs in with the code the server sends it (printed, as the SMS it
 * stands in for), which makes the account on the first login and hands out a token; the long-link
 * login binds the link to the token's user; logout ends the token. A new phone registers with its
 * code, its sex and the invite code of the user who invited it (that user's id), who gets gold for
 * it and a line in its invite log. A user may set a
 * password and then log in by phone or id with it. Profiles: read, and the name and sex set.
 */
class AccountCalls {
    private static final String AUTH = "uauth.AuthExtObj";
    /** The login type of a phone number with its code. */
    private static final int PHONE_LOGIN = 4;
    private final StubServer server;
    private final State state;
    /**
     * With the setting stubserver.loginElsewhere=SECONDS, that long after an account's first
     * long-link login the account logs in on another device (its own code login and long link).
     */
    private static final int LOGIN_ELSEWHERE = Integer.getInteger("stubserver.loginElsewhere", 0);
    private final java.util.Set<Long> loggedInElsewhere = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /**
     * The setting stubserver.alert=SECONDS|KIND|...[,...], alerts the server sends, each that long after an
     * account's first long-link login: {@code maintain|CONTENT} (101004), {@code auth|TITLE|CONTENT}
     * (the permission guide, 101021), {@code notice|TITLE|CONTENT} (the common notice, 101027) or
     * {@code ban|TYPE|SECONDS} (a punishment, 500008).
     */
    private static final String[] ALERTS = System.getProperty("stubserver.alert", "").split(",");
    private final java.util.Set<Long> alerted = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** The login type of an id or phone with its password. */
    private static final int PASSWORD_LOGIN = 1;
    private final SecureRandom random = new SecureRandom();
    /** User id to the password set. */
    final Map<Long, String> passwords = new HashMap<>();
    /** Phones sent a code to reset their password, until the reset. */
    private final java.util.Set<String> resets = new java.util.HashSet<>();
    /** User id to the id of the user whose invite code it registered with. */
    final Map<Long, Long> invitedBy = new HashMap<>();
    /** Gold an inviter gets for each user who registers with its invite code. */
    static final int INVITE_GOLD = 100;
    /** The log type of a registration by invitation. */
    static final int INVITE_LOG = 40;
    /** Inviter id to its invite log, newest first. */
    final Map<Long, List<InviteMessages.InviteLog>> inviteLogs = new HashMap<>();
    /**
     * User id to the devices that passed its device check (a code login for that account). With
     * the setting "stubserver.deviceCheck" true, a password login from any other device asks for
     * the check first.
     */
    final Map<Long, java.util.Set<String>> checkedDevices = new HashMap<>();

    AccountCalls(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        server.on(AUTH, "GetSmsCode", call -> {
            GetSmsCodeRequest req = call.body(new GetSmsCodeRequest());
            if (req.phone.isEmpty()) throw new StubServer.CallError(1002, "请输入手机号");
            sendCode(req.phone);
            GetSmsCodeResponse rsp = new GetSmsCodeResponse();
            rsp.value = String.valueOf(state.phones.containsKey(req.phone));
            return rsp;
        });
        // The SMS service's code request: whether the phone has an account, as a yes/no.
        server.on(AUTH, "SendPhoneSms", call -> {
            accountproto.nano.message.SendPhoneSmsReq req = call.body(new accountproto.nano.message.SendPhoneSmsReq());
            if (req.phone.isEmpty()) throw new StubServer.CallError(1002, "请输入手机号");
            sendCode(req.phone);
            accountproto.nano.message.SendPhoneSmsRes rsp = new accountproto.nano.message.SendPhoneSmsRes();
            rsp.isRegistered = state.phones.containsKey(req.phone);
            return rsp;
        });
        // Resetting a forgotten password: the code goes to a phone that has an account; the reset
        // then takes the new password for that phone's account (the request carries no code: the
        // page checks it first through GetSmsToken, or, from the settings, sends it on its own).
        server.on(AUTH, "GetResetPasswordSmsCode", call -> {
            proto.nano.uauth.GetResetPasswordSmsCodeRequest req = call.body(new proto.nano.uauth.GetResetPasswordSmsCodeRequest());
            if (req.phone.isEmpty()) throw new StubServer.CallError(1002, "请输入手机号");
            proto.nano.uauth.GetResetPasswordSmsCodeResponse rsp = new proto.nano.uauth.GetResetPasswordSmsCodeResponse();
            rsp.registered = state.phones.containsKey(req.phone);
            if (rsp.registered) {
                sendCode(req.phone);
                resets.add(req.phone);
            }
            return rsp;
        });
        server.on(AUTH, "GetResetPassword", call -> {
            proto.nano.uauth.GetResetPasswordRequest req = call.body(new proto.nano.uauth.GetResetPasswordRequest());
            Long uid = state.phones.get(req.phone);
            if (uid == null) throw new StubServer.CallError(239005, "账号不存在");
            if (!resets.contains(req.phone)) throw new StubServer.CallError(1003, "请先获取验证码");
            String password = new String(Base642.decode(req.password.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            if (password.length() < 6) throw new StubServer.CallError(1005, "密码至少6位");
            resets.remove(req.phone);
            passwords.put(uid, password);
            return new proto.nano.uauth.GetResetPasswordResponse();
        });
        // The SMS service's reset (ResetPswActivity): the phone's code, or the token of its
        // checked code, with the new password.
        server.on(AUTH, "ResetPassword", call -> {
            accountproto.nano.message.ResetPasswordReq req = call.body(new accountproto.nano.message.ResetPasswordReq());
            Long uid = state.phones.get(req.phone);
            if (uid == null) throw new StubServer.CallError(239005, "账号不存在");
            checkCode(req.phone, req.code);
            String password = new String(Base642.decode(req.password.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            if (password.length() < 6) throw new StubServer.CallError(1005, "密码至少6位");
            passwords.put(uid, password);
            return new accountproto.nano.message.ResetPasswordRes();
        });
        server.on(AUTH, "GetSmsToken", call -> {
            GetSmsTokenRequest req = call.body(new GetSmsTokenRequest());
            if (!req.code.equals(state.smsCodes.get(req.phone))) throw new StubServer.CallError(1003, "验证码错误");
            GetSmsTokenResponse rsp = new GetSmsTokenResponse();
            rsp.smsToken = UUID.randomUUID().toString();
            state.smsTokens.put(rsp.smsToken, req.phone);
            return rsp;
        });
        // Two forms: the login's (LoginProtos: the phone and, as smsCode, the token of its
        // checked code) and the suspend call's (uauth: the phone and the code as password).
        server.on(AUTH, "GetLoginWithPhoneSMS", call -> {
            LoginProtos.GetLoginWithPhoneSmsRequest req = call.body(new LoginProtos.GetLoginWithPhoneSmsRequest());
            boolean[] isNew = new boolean[1];
            if (req.phone.isEmpty()) {
                GetLoginWithPhoneSmsRequest form = call.body(new GetLoginWithPhoneSmsRequest());
                checkCode(form.phone, form.password);
                GetLoginWithPhoneSmsResponse rsp = new GetLoginWithPhoneSmsResponse();
                rsp.key = login(form.phone, isNew);
                // The device check names the account (as timestamp) among those of the phone.
                State.User checked = state.users.get(form.timestamp);
                if (checked != null && form.phone.equals(checked.phone)) {
                    state.tokens.put(rsp.key, checked.id);
                    checkedDevices.computeIfAbsent(checked.id, k -> new java.util.HashSet<>()).add(call.header("deviceid"));
                }
                rsp.accountId = state.tokens.get(rsp.key);
                rsp.isNewUser = isNew[0];
                rsp.loginType = PHONE_LOGIN;
                return rsp;
            }
            checkCode(req.phone, req.smsCode);
            LoginProtos.GetLoginWithPhoneSmsResponse rsp = new LoginProtos.GetLoginWithPhoneSmsResponse();
            rsp.key = login(req.phone, isNew);
            rsp.isNew = isNew[0];
            return rsp;
        });
        server.on(AUTH, "GetCreateWithPhoneSMS", call -> {
            GetCreateWithPhoneSmsRequest req = call.body(new GetCreateWithPhoneSmsRequest());
            if (state.phones.containsKey(req.phone)) throw new StubServer.CallError(1004, "该手机号已注册");
            checkCode(req.phone, req.password);
            boolean[] isNew = new boolean[1];
            GetLoginWithPhoneSmsResponse rsp = new GetLoginWithPhoneSmsResponse();
            rsp.key = login(req.phone, isNew);
            rsp.accountId = state.tokens.get(rsp.key);
            state.user(rsp.accountId).sex = req.type;
            // The invite code (sent where a last phone number would go) is the inviter's id.
            Long inviter = req.timestamp.matches("\\d{1,18}") ? Long.valueOf(req.timestamp) : null;
            if (inviter != null && state.users.containsKey(inviter)) invited(rsp.accountId, inviter);
            rsp.isNewUser = true;
            rsp.loginType = PHONE_LOGIN;
            return rsp;
        });
        server.on(AUTH, "GetIdOrPhoneLogin", call -> {
            GetIdOrPhoneLoginRequest req = call.body(new GetIdOrPhoneLoginRequest());
            Long uid = state.phones.get(req.account);
            if (uid == null && req.account.matches("\\d{1,18}") && state.users.containsKey(Long.valueOf(req.account))) {
                uid = Long.valueOf(req.account);
            }
            if (uid == null) throw new StubServer.CallError(239005, "账号不存在");
            String password = new String(Base642.decode(req.password.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            if (!password.equals(passwords.get(uid))) throw new StubServer.CallError(239007, "密码错误");
            GetLoginWithPhoneSmsResponse rsp = new GetLoginWithPhoneSmsResponse();
            String phone = state.user(uid).phone;
            if (Boolean.getBoolean("stubserver.deviceCheck") && phone != null
                    && !checkedDevices.getOrDefault(uid, java.util.Collections.emptySet()).contains(call.header("deviceid"))) {
                rsp.extends_ = new HashMap<>();
                rsp.extends_.put("error", "250001");
                rsp.extends_.put("phone", "86" + phone);
                rsp.extends_.put("account_id", String.valueOf(uid));
                return rsp;
            }
            rsp.key = UUID.randomUUID().toString();
            state.tokens.put(rsp.key, uid);
            rsp.accountId = uid;
            rsp.loginType = PASSWORD_LOGIN;
            return rsp;
        });
        server.on("user.UserExtObj", "BindPhone",
                call -> bindPhone(state.user(call.uid()), call.body(new PushProto.BindPhoneRequest())));
        server.on("user.UserExtObj", "UpdatePasswd", call -> {
            long uid = call.uid();
            PushProto.UpdatePasswdRequest req = call.body(new PushProto.UpdatePasswdRequest());
            String old = passwords.get(uid);
            if (old != null && !old.equals(req.oldPassword)) throw new StubServer.CallError(33047, "原密码错误");
            if (!req.newPassword.equals(req.verifyPassword)) throw new StubServer.CallError(1005, "两次输入的密码不一致");
            if (req.newPassword.length() < 6) throw new StubServer.CallError(1005, "密码至少6位");
            passwords.put(uid, req.newPassword);
            return new PushProto.UpdatePasswdResponse();
        });
        server.on(AUTH, "GetInviteGoldLog", call -> {
            InviteMessages.GetInviteGoldLogRequest req = call.body(new InviteMessages.GetInviteGoldLogRequest());
            List<InviteMessages.InviteLog> logs = inviteLogs.getOrDefault(call.uid(), new ArrayList<>());
            int size = Math.max(req.pageSize, 1);
            int from = Math.min(Math.max(req.page - 1, 0) * size, logs.size());
            InviteMessages.GetInviteGoldLogResponse rsp = new InviteMessages.GetInviteGoldLogResponse();
            rsp.logs = logs.subList(from, Math.min(from + size, logs.size())).toArray(new InviteMessages.InviteLog[0]);
            return rsp;
        });
        // 我的's invitation code: the user's own code (its id), and whether it may still enter the
        // code of the user who invited it (until one is taken, at registration or here).
        server.on(BountyCalls.SERVANT, "MyInvitationInfo", call -> {
            app.proto.bounty.MyInvitationInfoRsp rsp = new app.proto.bounty.MyInvitationInfoRsp();
            rsp.inviteCode = String.valueOf(call.uid());
            rsp.isNewUser = !invitedBy.containsKey(call.uid());
            return rsp;
        });
        server.on(BountyCalls.SERVANT, "AccInvitationCode", call -> {
            long uid = call.uid();
            String code = call.body(new app.proto.bounty.AccInvitationCodeReq()).invitationCode.trim();
            Long inviter = code.matches("\\d{1,18}") ? Long.valueOf(code) : null;
            if (inviter == null || !state.users.containsKey(inviter) || inviter == uid) {
                throw new StubServer.CallError(3201, "邀请码不存在");
            }
            if (invitedBy.containsKey(uid)) throw new StubServer.CallError(3202, "已填写过邀请码");
            invited(uid, inviter);
            app.proto.bounty.AccInvitationCodeRsp rsp = new app.proto.bounty.AccInvitationCodeRsp();
            rsp.success = true;
            return rsp;
        });
        server.on(AUTH, "GetUserInvite", call -> {
            UserInviteResponse rsp = new UserInviteResponse();
            rsp.matchRes = invitedBy.containsKey(call.uid()) ? 1 : 0;
            return rsp;
        });
        server.on("userstatus.UserStatusExtObj", "Login", call -> {
            UserLoginProto.LongLinkLoginRequest req = call.body(new UserLoginProto.LongLinkLoginRequest());
            Long uid = state.tokens.get(req.token);
            if (uid == null) throw new StubServer.CallError(37001, "登录已失效，请重新登录");
            if (call.conn != null) server.bind(call.conn, uid, req.deviceId);
            if (LOGIN_ELSEWHERE > 0 && loggedInElsewhere.add(uid)) loginElsewhere(uid);
            if (!ALERTS[0].isEmpty() && alerted.add(uid)) {
                for (String alert : ALERTS) alert(uid, alert.split("\\|", -1));
            }
            UserLoginProto.LongLinkLoginResponse rsp = new UserLoginProto.LongLinkLoginResponse();
            rsp.accountId = uid;
            return rsp;
        });
        server.on("userstatus.UserStatusExtObj", "Logout", call -> {
            UserLoginProto.LogoutRequest req = call.body(new UserLoginProto.LogoutRequest());
            String token = req.token.isEmpty() ? call.header("X-Token") : req.token;
            Long uid = state.tokens.remove(token);
            if (uid != null) server.unbind(uid);
            return new UserLoginProto.LogoutResponse();
        });
        // The accounts bound to the phone of the account just logged in; with more than one the
        // app lets the user pick, and CreateNewToken then logs in as the one picked.
        server.on("user.UserExtObj", "ShowBindPhoneIds", call -> {
            PushProto.ShowBindPhoneIdsResponse rsp = new PushProto.ShowBindPhoneIdsResponse();
            List<State.User> bound = boundTo(state.user(call.uid()).phone);
            rsp.ids = new long[bound.size()];
            rsp.list = new PushProto.BindPhoneAccount[bound.size()];
            for (int i = 0; i < bound.size(); i++) {
                State.User user = bound.get(i);
                rsp.ids[i] = user.id;
                rsp.list[i] = new PushProto.BindPhoneAccount();
                rsp.list[i].id = user.id;
                rsp.list[i].icon = user.icon;
                rsp.list[i].name = user.name;
                rsp.list[i].loginType = PHONE_LOGIN;
            }
            return rsp;
        });
        server.on("user.UserExtObj", "CreateNewToken", call -> {
            PushProto.CreateNewTokenRequest req = call.body(new PushProto.CreateNewTokenRequest());
            State.User picked = state.users.get(req.accountId);
            String phone = state.user(call.uid()).phone;
            if (picked == null || phone == null || !phone.equals(picked.phone)) {
                throw new StubServer.CallError(239005, "账号不存在");
            }
            PushProto.CreateNewTokenResponse rsp = new PushProto.CreateNewTokenResponse();
            rsp.key = UUID.randomUUID().toString();
            state.tokens.put(rsp.key, picked.id);
            return rsp;
        });
        server.on("user.UserExtObj", "SetUserInfo", call -> {
            State.User user = state.user(call.uid());
            PushProto.SetUserInfoRequest req = call.body(new PushProto.SetUserInfoRequest());
            if (!req.nickName.isEmpty()) user.name = req.nickName;
            if (!req.signature.isEmpty()) user.signature = req.signature;
            if (req.sex != 0) user.sex = req.sex;
            int[] numbers = {req.value13, req.value14, req.value15, req.value16, req.value17, req.value18, req.value19, req.value20};
            if (req.type >= 13 && req.type <= 20) user.details.put(req.type, numbers[req.type - 13]);
            PushProto.SetUserInfoResponse rsp = new PushProto.SetUserInfoResponse();
            rsp.value = user.name;
            return rsp;
        });
        server.on("user.UserExtObj", "GetPlayer", call -> {
            long self = call.uid();
            PushProto.GetPlayerRequest req = call.body(new PushProto.GetPlayerRequest());
            long id = state.user(req.id != 0 ? req.id : req.playerId != 0 ? req.playerId : self).id;
            PushProto.GetPlayerResponse rsp = new PushProto.GetPlayerResponse();
            rsp.player = player(state.user(id));
            rsp.player.hasPasswd = passwords.containsKey(id);
            if (id == self && state.user(id).phone != null) {
                // The account's own bound phone (the settings' password row needs one).
                rsp.accountInfo = new PushProto.AccountInfo();
                rsp.accountInfo.bindphone = state.user(id).phone;
            }
            rsp.clanInfo = clanInfo(id);
            rsp.detail = new PushProto.Detail();
            Map<Integer, Integer> details = state.user(id).details;
            rsp.detail.stature = details.getOrDefault(13, 0);
            rsp.detail.emotion = details.getOrDefault(14, 0);
            rsp.detail.education = details.getOrDefault(15, 0);
            rsp.detail.yearIncome = details.getOrDefault(16, 0);
            rsp.detail.reside = details.getOrDefault(17, 0);
            rsp.detail.purchaseRoom = details.getOrDefault(18, 0);
            rsp.detail.purchaseVehicle = details.getOrDefault(19, 0);
            rsp.detail.weight = details.getOrDefault(20, 0);
            return rsp;
        });
    }

    /** Clan masters are a setting, "stubserver.clanMasters", e.g. 100001 (each heads a clan of its own id). */
    /** The user came by the inviter's code: the inviter gets its gold and a line in its invite log. */
    private void invited(long user, long inviter) throws StubServer.CallError {
        invitedBy.put(user, inviter);
        state.user(inviter).gold += INVITE_GOLD;
        InviteMessages.InviteLog log = new InviteMessages.InviteLog();
        log.createAt = (int) (System.currentTimeMillis() / 1000);
        log.friendId = user;
        log.friendName = state.user(user).name;
        log.gold = INVITE_GOLD;
        log.type = INVITE_LOG;
        inviteLogs.computeIfAbsent(inviter, k -> new ArrayList<>()).add(0, log);
    }

    static app.proto.CommonProtos.ClanInfo clanInfo(long id) {
        if (!("," + System.getProperty("stubserver.clanMasters", "") + ",").contains("," + id + ",")) return null;
        app.proto.CommonProtos.ClanInfo clan = new app.proto.CommonProtos.ClanInfo();
        clan.masterId = id;
        clan.clanId = id;
        clan.name = "公会" + id;
        return clan;
    }

    /** The code sent to the phone, or the token of a checked code, must match; it is used up. */
    /** Sends a new code to the phone (printed, as the SMS it stands in for). */
    private void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        state.smsCodes.put(phone, code);
        System.out.println("stub server: SMS to " + phone + ": " + code);
    }

    /**
     * The settings' phone binding, by type: 0 and 4 send a code to a number that no account has
     * (for a first binding and a change), 2 to the number the account has; 3 checks the code of
     * the account's number; 1 and 5 bind the new number with its code.
     */
    private PushProto.BindPhoneResponse bindPhone(State.User user, PushProto.BindPhoneRequest req) throws StubServer.CallError {
        PushProto.BindPhoneResponse rsp = new PushProto.BindPhoneResponse();
        if (req.phone.isEmpty()) throw new StubServer.CallError(1002, "请输入手机号");
        boolean own = req.phone.equals(user.phone);
        if ((req.type == 2 || req.type == 3) && !own) throw new StubServer.CallError(1004, "请输入当前绑定的手机号");
        if ((req.type == 0 || req.type == 4) && state.phones.containsKey(req.phone)) {
            throw new StubServer.CallError(1005, "该手机号已绑定其他账号");
        }
        if (req.type == 0 || req.type == 2 || req.type == 4) {
            sendCode(req.phone);
        } else {
            checkCode(req.phone, req.code);
            if (req.type == 1 || req.type == 5) {
                if (state.phones.containsKey(req.phone)) throw new StubServer.CallError(1005, "该手机号已绑定其他账号");
                if (user.phone != null) state.phones.remove(user.phone);
                user.phone = req.phone;
                state.phones.put(req.phone, user.id);
            }
        }
        rsp.data = true;
        return rsp;
    }

    private void checkCode(String phone, String code) throws StubServer.CallError {
        String sent = state.smsCodes.get(phone);
        if (sent != null && sent.equals(code)) {
            state.smsCodes.remove(phone);
        } else if (!phone.equals(state.smsTokens.remove(code))) {
            throw new StubServer.CallError(1003, "验证码错误");
        }
    }

    /** The phone's account, made on its first login; a new token for it. */
    String login(String phone, boolean[] isNew) {
        Long uid = state.phones.get(phone);
        isNew[0] = uid == null;
        if (uid == null) {
            uid = state.nextId();
            state.users.put(uid, new State.User(uid, phone));
            state.phones.put(phone, uid);
        }
        // The setting "stubserver.phoneAccounts" (PHONE:COUNT,...) binds more accounts to a
        // phone at its login, until it holds COUNT, as one phone may hold several (a room host's
        // phone too).
        for (String pair : System.getProperty("stubserver.phoneAccounts", "").split(",")) {
            String[] f = pair.split(":");
            for (int i = boundTo(phone).size(); f.length == 2 && f[0].equals(phone) && i < Integer.parseInt(f[1]); i++) {
                long more = state.nextId();
                state.users.put(more, new State.User(more, phone));
            }
        }
        String token = UUID.randomUUID().toString();
        state.tokens.put(token, uid);
        System.out.println("stub server: login of " + phone + ": user " + uid + ", token " + token);
        return token;
    }

    /** The accounts bound to a phone, oldest first. */
    private List<State.User> boundTo(String phone) {
        List<State.User> bound = new ArrayList<>();
        for (State.User user : state.users.values()) {
            if (phone != null && phone.equals(user.phone)) bound.add(user);
        }
        bound.sort((a, b) -> Long.compare(a.id, b.id));
        return bound;
    }

    static CommonProtos.Player player(State.User user) {
        CommonProtos.Player player = new CommonProtos.Player();
        player.id = user.id;
        player.id2 = user.id2 != 0 ? user.id2 : user.id;
        player.name = user.name;
        player.nickname = user.name;
        player.icon = user.icon;
        player.sex = user.sex;
        player.wealth = user.spent;
        player.wealthLevel = UserCalls.level(user.spent);
        player.charm = user.charm;
        player.charmLevel = UserCalls.level(user.charm);
        player.phoneRegister = true;
        // Super managers (flag 30 of flagVal1) are a setting, "stubserver.superManagers", e.g. 100001,100002.
        if (("," + System.getProperty("stubserver.superManagers", "") + ",").contains("," + user.id + ",")) {
            player.flagVal1 |= 1L << 29;
        }
        if (user.certified) player.flagVal1 |= 1L << 37;
        return player;
    }

    /** The account's login on another device: a new token, and that device's long-link login with it. */
    private void loginElsewhere(long uid) {
        Thread device = new Thread(() -> {
            try {
                Thread.sleep(LOGIN_ELSEWHERE * 1000L);
                UserLoginProto.LongLinkLoginRequest login = new UserLoginProto.LongLinkLoginRequest();
                login.token = UUID.randomUUID().toString();
                state.tokens.put(login.token, uid);
                login.deviceId = "another-phone";
                com.dalvenix.core.rpc.request.ApiRequest.RequestPacket packet = new com.dalvenix.core.rpc.request.ApiRequest.RequestPacket();
                packet.servantName = "userstatus.UserStatusExtObj";
                packet.funcPath = "Login";
                packet.body = com.google.protobuf.nano.MessageNano.toByteArray(login);
                byte[] body = com.google.protobuf.nano.MessageNano.toByteArray(packet);
                java.net.Socket other = new java.net.Socket("127.0.0.1", server.getLongLinkPort());
                java.io.DataOutputStream out = new java.io.DataOutputStream(other.getOutputStream());
                out.writeInt(8 + body.length);
                out.writeInt(1);
                out.writeInt(1);
                out.write(body);
                out.flush();
                System.out.println("login of " + uid + " on another-phone");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "AnotherDevice");
        device.setDaemon(true);
        device.start();
    }

    private void alert(long uid, String[] alert) {
        Thread sender = new Thread(() -> {
            try {
                Thread.sleep(Integer.parseInt(alert[0]) * 1000L);
                if ("maintain".equals(alert[1])) {
                    app.proto.SystemProto.MaintainNotice notice = new app.proto.SystemProto.MaintainNotice();
                    notice.device = "android";
                    notice.content = alert[2];
                    server.push(uid, 101004, notice);
                } else if ("auth".equals(alert[1])) {
                    app.proto.SystemProto.AuthDialog dialog = new app.proto.SystemProto.AuthDialog();
                    dialog.title = alert[2];
                    dialog.content = alert[3];
                    server.push(uid, 101021, dialog);
                } else if ("notice".equals(alert[1])) {
                    app.proto.SystemProto.Notice notice = new app.proto.SystemProto.Notice();
                    notice.type = 1;
                    notice.title = alert[2];
                    notice.content = alert[3];
                    server.push(uid, 101027, notice);
                } else if ("ban".equals(alert[1])) {
                    PushProto.UserBanPush ban = new PushProto.UserBanPush();
                    ban.type = Integer.parseInt(alert[2]);
                    ban.flag = 1;
                    ban.duration = Integer.parseInt(alert[3]);
                    server.push(uid, 500008, ban);
                }
                System.out.println("alert to " + uid + ": " + alert[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "Alert");
        sender.setDaemon(true);
        sender.start();
    }
}
