/*
 * Handles calls coming from a web page through the JS bridge; every public static method takes the
 * calling HWebView and an ArgList of named arguments from the page. Answers go back with
 * JSBridge.callbackJS, using the "callbackId" the page supplied; many methods do not answer at all
 * and just post an event carrying the arguments on CoreEventBus for a native subscriber to act on.
 * Other methods read native state directly (session token, gold, clipboard, device id, SharedData
 * counters) or open native screens through ARouter, RoomService or Flutter. Screen-opening
 * handlers first look up the top activity on BaseApp.gStack and return early if there is none. The
 * WeChat login flow needs its callback stored in LoginManager2 before the proxy is built, because
 * initSocialLoginBridge reads it back from there.
 */
package com.vellara.app.activitys.webview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.qualara.social.login.LoginManager2;
import com.qualara.social.api.login.LoginService;
import com.qualara.social.api.login.callback.LoginCallback;
import com.qualara.social.api.login.callback.LoginError;
import com.qualara.social.api.login.callback.LoginResult;
import com.qualara.social.api.util.ActivityUtils;
import com.qualara.social.login.LoginProxy;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.flutter.IFlutterService;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.pay.IPayService;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventProfile;
import com.lansabex.bridge.ArgList;
import com.lansabex.bridge.JSBridge;
import com.lansabex.bridge.JSCompileExecutor;
import com.lansabex.bridge.type.JSError;
import com.lansabex.bridge.type.JSReturnCallback;
import com.lansabex.utils.TextUtil;
import com.lansabex.widget.HWebView;
import com.fenlario.compress.CompressImagesListener;
import com.fenlario.compress.PhotoCompressUtil;
import com.dalsarel.http.HttpClient;
import com.dalsarel.http.callback.HttpCallback;
import com.dalsarel.data.SharedData;
import com.vellara.app.auth.event.AuthenticationEvent;
import com.vellara.app.common.LevelData;
import com.vellara.app.common.imagepicker.ImagePicker;
import com.vellara.app.common.imagepicker.ImagePickerCallback;
import com.vellara.app.me.bean.PlayerData;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.room.api.bean.EnterRoomCallback;
import com.vellara.app.room.api.bean.GreetInfo;
import com.vellara.app.user.api.event.ShowPlayerIdLibraryEvent;
import com.vellara.app.utils.ImageUtils;
import com.vellara.service.protocol.UserProtocol2;
import com.vellara.skin.R;
import com.talrelin.miya.config.AppConfig;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.request.NanoRpcRequest;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.StringUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Response;

import app.proto.GoodsProto;
import app.proto.PushProto;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveApi {

    /**
     * Starts from the RPC headers and adds the session token under "key", the shortlink host, the
     * language and the current gold balance, all as strings, then returns the map to the page as
     * one JSON object.
     */
    public static void initData(HWebView webView, ArgList arglist) {
        String callbackId = arglist.getString("callbackId");
        HashMap<String, String> parma = NanoRpcRequest.getRpcHeaders();
        parma.put("key", ServiceLocator2.get(IUserService.class).getUserSession().getToken());
        parma.put("shortlink_host", AppConfig.getShortlinkHost());
        parma.put("language", "" + PlayerData.getLanguage());
        parma.put("gold",
                "" + ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getGold());

        JSONObject object = new JSONObject(parma);
        JSBridge.callbackJS(webView, callbackId, object);
    }

    /**
     * 查询自己想要查的用户
     */
    public static void getPlayerData(HWebView webView, ArgList arglist) {

        String callbackId = arglist.getString("callbackId");
        String playerId = arglist.getString("pid");
        try {
            Gson gson = new Gson();
            String result = gson.toJson(PlayerData.getInstance());
            JSONObject object = new JSONObject(result);
        } catch (JSONException e) {
        }

        // No answer goes back to the page from here; the player id from "pid" is parsed as a long
        // and handed to whatever subscriber handles GetPlayerDataEvent.
        CoreEventBus.post(new LiveEvent.GetPlayerDataEvent(Long.parseLong(playerId)));
    }

    /**
     * webview分享，接口有分享内容
     */
    public static void share(HWebView webView, ArgList arglist) {
        // The whole ArgList is forwarded, so the subscriber reads the share content fields itself.
        CoreEventBus.post(new LiveEvent.ShareWebHtmlInfoEvent(arglist));
    }


    public static void sharePlatform(HWebView webView, ArgList arglist) {
        CoreEventBus.post(new LiveEvent.SharePlatformEvent(arglist));
    }

    /**
     * Runs a social login of type 6 and reports the outcome to the page as a JSON object with an
     * "is_success" flag. Success, error and cancel each answer with the same callbackId.
     */
    public static void wechatWithdrawAuth(final HWebView webView, ArgList arglist) {
        LoginCallback callback = new LoginCallback() {
            @Override
            public void onSuccess(LoginResult result) {
                Logger.infoFormat(
                        "LiveApi",
                        "Social login(%d) successfully!, name=%s",
                        new Object[]{Integer.valueOf(result.getLoginType()), result.getUserInfo().name});
                Logger.infoFormat("LiveApi", "photo=%s", new Object[]{result.getUserInfo().photo});
                // Only a type 6 result is reported; for any other login type onSuccess sends
                // nothing back to the page.
                if (result.getLoginType() == 6) {
                    HashMap hashMap = new HashMap();

                    hashMap.put("app_id", BaseApp.getApplication().getString(R.string.social_login_wx_app_id));
                    // The token from the login result is sent as "code", together with the WeChat
                    // app id from resources, so the page can complete the authorisation with them.
                    hashMap.put("code", result.getUserInfo().token);
                    hashMap.put("is_success",true);
                    JSONObject object = new JSONObject(hashMap);

                    JSBridge.callbackJS(webView, arglist.getString("callbackId"), object);

                }
            }

            @Override
            public void onError(LoginError error) {
                Logger.errorFormat(
                        "LiveApi",
                        "Social login(%d) failed!, msg: %s",
                        new Object[]{Integer.valueOf(error.getLoginType()), error.getMessage()});
                // Code -1 is treated as a network failure and gets its own toast; a message
                // mentioning a missing WeChat app gets another. Any other error shows no toast,
                // but the page is always told is_success false.
                if (error.getCode() == -1) {
                    ToastUtils.show(BaseApp.getContext().getString(R.string.user_login_fail_check_net));
                } else if (error.getMessage().contains("WeChat is not installed")) {
                    ToastUtils.show(BaseApp.getContext().getString(R.string.wechat_is_not_installed));
                }
                HashMap hashMap = new HashMap();

                hashMap.put("is_success",false);
                JSONObject object = new JSONObject(hashMap);
                JSBridge.callbackJS(webView, arglist.getString("callbackId"), object);
            }

            @Override
            public void onCancel() {
                HashMap hashMap = new HashMap();
                hashMap.put("is_success",false);
                JSONObject object = new JSONObject(hashMap);
                JSBridge.callbackJS(webView, arglist.getString("callbackId"), object);
                Logger.info("LiveApi", "Social login canceled!");
            }
        };
        // This must come before initSocialLoginBridge, because proxy.init reads the callback back
        // from LoginManager2; in the reverse order the proxy would be set up with the earlier
        // callback or none.
        LoginManager2.getInstance().setLoginCallback(callback);
        LoginService proxy =  initSocialLoginBridge(webView.getContext(), 6);
        // A null proxy means setup failed and was already logged; nothing is signed in and the
        // page gets no callback in that case.
        if (proxy != null) {
            LoginManager2.getInstance().setLoginService(proxy);
            proxy.signIn();
        }
    }


    public static void shareURL(HWebView webView, ArgList arglist) {


        CoreEventBus.post(new LiveEvent.ShareUrlEvent(arglist));
    }


    public static void initVideo(HWebView webView, ArgList arglist) {
        CoreEventBus.post(new LiveEvent.VideoInitdataEvent(arglist));

    }


    /**
     * 关闭视频界面
     */
    public static void closeVideo(HWebView webView, ArgList arglist) {
        CoreEventBus.post(new LiveEvent.CloseVideoEvent(arglist));
    }

    /**
     * Returns the constant 200 whatever the arguments, and sends nothing through the bridge.
     */
    public static int getVideoSize(HWebView webView, ArgList arglist) {
        return 200;
    }

    /**
     * 视频大小
     */
    public static void videoWindowSize(HWebView webView, ArgList arglist) {
        CoreEventBus.post(new LiveEvent.VideoWindowSizeEvent(arglist));
    }


    /**
     * Opens the recharge flow directly with the web view's context, unlike charge below, which
     * only posts GoChargeEvent.
     */
    public static void showRecharge(HWebView webView, ArgList arglist) {
        IPayService payService = ServiceLocator2.get(IPayService.class);
        payService.getPayManager().goCharge(webView.getContext());

    }

    /**
     * Diagnostic handler: it evaluates the two JS expressions "XMLHttpRequest" and
     * "document.title" in the page and logs what comes back, then toasts and logs the received
     * arguments.
     */
    public static void testJSBrige(HWebView webView, ArgList arglist) {
        JSCompileExecutor.compileJS(webView, new JSReturnCallback() {
            @Override
            public void returnCallback(Object o, JSError jsError) {
                Logger.info("LiveApi", String.valueOf(o));
            }
        }, "XMLHttpRequest");

        JSCompileExecutor.compileJS(webView, new JSReturnCallback() {
            @Override
            public void returnCallback(Object o, JSError jsError) {
                Logger.info("LiveApi", String.valueOf(o));
            }
        }, "document.title");

        String dd = arglist.toString();

        ToastUtils.showToast(webView.getContext(), dd);
        Logger.debug(">>>>>> NewApiTest testJSBrige called: " + arglist.toString());
    }

    public static void buyBijou(HWebView webView, ArgList arglist) {
        Logger.debug("购买天使之心");

        CoreEventBus.post(new LiveEvent.PlayerPayEvent(arglist));

    }

    public static void cardHeight(HWebView webView, ArgList arglist) {
        CoreEventBus.post(new LiveEvent.GetCardHeightEvent(arglist));

    }


    public static void sendFollow(HWebView webView, ArgList arglist) {
        Logger.debug("帮助H5关注或取消好友");
        CoreEventBus.post(new LiveEvent.HtmlSendFollowEvent(arglist));
    }


    public static void sendIMMessage(HWebView webView, ArgList arglist) {
        Logger.debug("领取礼物跳私聊页面");
        CoreEventBus.post(new LiveEvent.HtmlSendGiftEvent(arglist));
    }

    public static void charge(HWebView webView, ArgList arglist) {
        Logger.debug("充    值-----");
        // No arguments are passed on; the subscriber of GoChargeEvent decides how to recharge.
        CoreEventBus.post(new LiveEvent.GoChargeEvent());
    }

    public static void openPage(HWebView webView, ArgList arglist) {
        CoreEventBus.post(new LiveEvent.HtmlWebInfoOpenEvent(arglist));
    }

    public static void openBrowser(HWebView webView, ArgList arglist) {
        // Posted as an AuthenticationEvent rather than a LiveEvent, so it goes to the
        // authentication subscribers with the raw arguments.
        CoreEventBus.post(new AuthenticationEvent(arglist));
    }


    /**
     * 获取剪切板的数据
     */
    public static void getClipboardData(HWebView webView, ArgList arglist) {
        // Answers with the text of the first clip item, or "" when there is no clip or that item
        // has no text, so the page always gets a string.
        ClipboardManager clipboard = (ClipboardManager) BaseApp.getApplication().
                getSystemService(Context.CLIPBOARD_SERVICE);
        String result = "";
        if (clipboard.hasPrimaryClip()) {
            CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
            result = text == null ? "" : text.toString();
        }
        JSBridge.callbackJS(webView, arglist.getString("callbackId"), result);

    }


    /**
     * Keeps a per-name counter in SharedData, keyed by "activityName" and starting at 0. With
     * isSave true the count goes up first and is then returned, e.g. stored 2 becomes 3 and "3" is
     * sent; with isSave false the stored value is returned unchanged.
     */
    public static void getNumberOfActivities(HWebView webView, ArgList arglist) {
        String callbackId = arglist.getString("callbackId");
        String activityName = arglist.getString("activityName");
        boolean isSave = arglist.getBoolean("isSave");

        int result = SharedData.getInstance().getInt(activityName, 0);
        if (isSave) {
            result += 1;
            SharedData.getInstance().putInt(activityName, result);
        }

        JSBridge.callbackJS(webView, callbackId, "" + result);
    }

    /**
     * With isSave true the given "activityValue" is stored under "activityName" and echoed back;
     * with isSave false the stored string is returned, or "" if nothing was saved under that name.
     */
    public static void getMarkOfActivities(HWebView webView, ArgList arglist) {
        String callbackId = arglist.getString("callbackId");
        String activityName = arglist.getString("activityName");
        String activityValue = arglist.getString("activityValue");
        boolean isSave = arglist.getBoolean("isSave");

        String result = activityValue;
        if (isSave) {
            SharedData.getInstance().putString(activityName, activityValue);
        } else {
            result = SharedData.getInstance().getString(activityName, "");
        }

        JSBridge.callbackJS(webView, callbackId, result);
    }

    /**
     * 获取唯一id
     */
    public static void getDeviceID(HWebView webView, ArgList arglist) {

        IAppService appService = ServiceLocator2.get(IAppService.class);
        String deviceId = appService.getAppBasicMgr().getDeviceManager().getDeviceId();
        JSBridge.callbackJS(webView, arglist.getString("callbackId"), deviceId);
    }


    /**
     * Fetches the user's data with the session token and converts "exp" to a level. Exp is divided
     * by 60 with integer division before LevelData maps it, e.g. exp 3600 gives 60 and
     * getDevoteLevel(60).
     */
    public static void getLevel(HWebView webView, ArgList arglist) {
        IUserService userService = ServiceLocator2.get(IUserService.class);
        String key = userService.getUserSession().getToken();
        int toolId = 12;
        String url = toolId + "&key=" + key;
        HttpClient.getInstance().request(url).execute(new HttpCallback() {
            @Override
            public void onSuccess(final String body, Call call, Response response) {
                try {
                    JSONObject jsnobDate = new JSONObject(body);
                    int exp = jsnobDate.getInt("exp");
                    int minuts = exp / 60;
                    int level = LevelData.getDevoteLevel(minuts);
                    // The level is sent as a string; a body that is not JSON or has no integer
                    // "exp" goes to the catch and the page gets "".
                    JSBridge.callbackJS(webView, arglist.getString("callbackId"), String.valueOf(level));

                } catch (JSONException e) {
                    e.printStackTrace();
                    JSBridge.callbackJS(webView, arglist.getString("callbackId"), "");
                }
            }
        });

    }

    public static void shareForEightChongli(HWebView webView, ArgList arglist) {
        // The share flag is set before the event is posted, so it is already in place when
        // subscribers run.
        PlayerData.getInstance().setShare(true);
        CoreEventBus.post(new LiveEvent.ClientShareEvent());

    }

    public static void showPlayerIdLibrary(HWebView webView, ArgList arglist) {
        CoreEventBus.post(new ShowPlayerIdLibraryEvent());

    }

    public static void finishWebView(HWebView webView, ArgList arglist) {
        Logger.debug("finish webview");
        CoreEventBus.post(new LiveEvent.FinishWebViewEvent());
    }

    public static void clearHistory(HWebView webView, ArgList arglist) {
        CoreEventBus.post(new LiveEvent.ClearHistoryEvent());
    }


    public static void jumpInternalRoute(HWebView webView, ArgList arglist) {
        CoreEventBus.post(new LiveEvent.JumpInternalRouteEvent(arglist));
    }

    public static void leftButtonSwitchHidden(HWebView webView, ArgList arglist) {
        CoreEventBus.post(new LiveEvent.LeftButtonSwitchHiddenEvent(arglist));
    }

    public static void logoutButtonDidClick(HWebView webView, ArgList arglist) {
        CoreEventBus.post(new LiveEvent.LogoutButtonDidClickEvent(arglist));
    }

    public static void setCanGoBack(HWebView webView, ArgList arglist) {
        CoreEventBus.post(new LiveEvent.SetCanGoBackEvent(arglist));
    }

    /**
     * Writes the page's "content" to the native log under the "LiveApi" tag.
     */
    public static void printLog(HWebView webView, ArgList arglist) {
        String content = arglist.getString("content");
        Logger.info("LiveApi", content);
    }

    /**
     * Builds and initialises a LoginProxy for the given login type, wired to whichever callback
     * LoginManager2 holds at this moment. Returns null for type -1 or when init throws; the
     * exception message is logged under "social_login".
     */
    private static LoginService initSocialLoginBridge(Context context, int type) {
        if (type == -1) {
            CoreEventBus.logError("you must set type first!", new Object[0]);
            return null;
        } else {
            LoginProxy proxy = new LoginProxy(type);
            try {
                // The proxy needs an Activity, so the web view's context is resolved to its
                // hosting activity first.
                Activity activity = ActivityUtils.getActivity(context);
                proxy.init(activity, LoginManager2.getInstance().getLoginCallback());
                return proxy;
            } catch (Exception e) {
                Logger.error("social_login", e.getMessage());
            }
            return null;
        }
    }

    public static void nativePay(HWebView webView, ArgList arglist) {
        CoreEventBus.post(new LiveEvent.NativePayEvent(arglist));
    }

    /**
     * Opens the in-room recharge dialog over the top activity with the current gold and the
     * requested "price"; the top activity is cast to AppCompatActivity.
     */
    public static void showNativePayDialog(final HWebView webView, final ArgList arglist) {
        Activity topActivity = BaseApp.gStack.getTopActivity();
        if (topActivity == null) {
            Logger.error("showNativePayDialog(), BaseApp.gStack.getTopActivity() return null !!");
            return;
        }

        long price = arglist.getInt("price");
        int autoHide = arglist.getInt("autoHide");

        //直播间充值
        IUserService userService = ServiceLocator2.get(IUserService.class);
        long gold = userService.getUserSession().getMasterProfile().getGold();

        RoomService roomService = ServiceLocator2.get(RoomService.class);
        roomService.toCharge((AppCompatActivity) topActivity, gold, price, true, false, autoHide,
                new Function0() {
                    @Override
                    public Object invoke() {
                        // This first callback only returns 0 and never answers the page.
                        return 0;
                    }
                },
                new Function1<Integer, Integer>() {
                    @Override
                    public Integer invoke(Integer integer) {
                        // The integer result from the charge flow is passed to the page as a
                        // string under the same callbackId.
                        JSBridge.callbackJS(webView, arglist.getString("callbackId"), "" + integer);
                        return 0;
                    }
                });
    }

    public static void toRoom(HWebView webView, ArgList arglist) {
        Activity topActivity = BaseApp.gStack.getTopActivity();
        if (topActivity == null) {
            Logger.error("toRoom(), BaseApp.gStack.getTopActivity() return null !!");
            return;
        }

        // An empty roomId ends the call silently, with no callback to the page.
        String roomId = arglist.getString("roomId");
        if (TextUtil.isEmpty(roomId)) {
            return; //不处理
        }
        // Both "shareId" and "shareid" are accepted; the lower-case key is read only when the
        // first is empty, and null becomes "" so GreetInfo never gets a null share id.
        String shareId = arglist.getString("shareId");
        if (TextUtils.isEmpty(shareId)) {
            shareId = arglist.getString("shareid");
        }

        if (shareId == null) {
            shareId = "";
        }

        GreetInfo greetInfo = new GreetInfo(0, 0L, shareId, 0, "", "", 0, 0);
        // Apart from the share id, every GreetInfo field is zero or empty; the entry source passed
        // to EnterRoomCallback is 6.
        EnterRoomCallback callback = new EnterRoomCallback(6, greetInfo);

        final RoomService roomService = ServiceLocator2.get(RoomService.class);
        roomService.enterRoom(Long.parseLong(roomId), callback);
    }

    public static void toChat(HWebView webView, ArgList arglist) {
        // Ids of 0 or less are ignored. Otherwise the player is fetched first, so the chat screen
        // can open with that player's nickname and avatar.
        long userId = arglist.getInt("userId");
        if (userId > 0) {
            PushProto.GetPlayerRequest request = new PushProto.GetPlayerRequest();
            request.userId = userId;
            UserProtocol2.GetPlayerProtocol protocol = new UserProtocol2.GetPlayerProtocol(request) {
                @Override
                public void onResponse(final PushProto.GetPlayerResponse response, boolean b) {
                    super.onResponse(response, b);

                    // The top activity is looked up only when the response arrives, because the
                    // screen may have changed while the request was in flight.
                    final Activity activity = BaseApp.gStack.getTopActivity();
                    if (activity == null) {
                        Logger.error("toChat(), BaseApp.gStack.getTopActivity() return null !!");
                        return;
                    }
                    // The response may come off the main thread, so navigation to the chat screen
                    // is posted to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ARouter.getInstance().build("/im/ui/ChatActivity")
                                    .withSerializable("FriendBean", new FriendBean.SimpleBean(userId, response.player.nickname, response.player.avatar))
                                    .navigation();
                        }
                    });

                }
            };
            protocol.execute();
        }
    }

    public static void toUserHomePage(HWebView webView, ArgList arglist) {
        // Ids of 0 or less do nothing; otherwise the Flutter home page opens with the current
        // user's own id as the first argument and the target id as the second.
        long userId = arglist.getInt("userId");
        if (userId > 0) {
            Activity topActivity = BaseApp.gStack.getTopActivity();
            if (topActivity == null) {
                Logger.error("toRoom(), BaseApp.gStack.getTopActivity() return null !!");
                return;
            }

            IUserService userService = ServiceLocator2.get(IUserService.class);
            long selfTecId = userService.getUserSession().getMasterProfile().getId();
            IFlutterService flutterService = ServiceLocator2.get(IFlutterService.class);
            flutterService.toUserHomePage(selfTecId, userId);
        }
    }

    /**
     * Lets the user pick one gallery image, compresses it, uploads it as an identity photo and
     * answers the page with the uploaded URL, or "" when nothing is picked, permission is refused
     * or the upload fails.
     */
    public static void pickOnePhoto(final HWebView webView, final ArgList arglist) {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null) {
            Logger.error("pickOnePhoto(), BaseApp.gStack.getTopActivity() return null !!");
            return;
        }

        ImagePicker.INSTANCE.pickFromGallery(activity, new ImagePickerCallback() {
            @Override
            public void onImagePicked(String path) {
                if (!TextUtil.isEmpty(path)) {
                    final List<String> list = new ArrayList<>();
                    list.add(path);
                    PhotoCompressUtil.INSTANCE.compress(BaseApp.getContext(), list, null, new CompressImagesListener() {
                        @Override
                        public void onSuccess(ArrayList<String> compressed) {
                            // fall back to the original file when compression produced nothing
                            List<File> files = new ArrayList<>();
                            // If compression returns an empty list, the originally picked path is
                            // uploaded instead.
                            for (String one : compressed.isEmpty() ? list : compressed) {
                                files.add(new File(one));
                            }
                            uploadImage(files);
                        }

                        @Override
                        public void onFail(Throwable e) {
                            // A failed compression does not stop the flow; the uncompressed file
                            // is uploaded.
                            List<File> orgFiles = new ArrayList<>();
                            orgFiles.add(new File(path));
                            uploadImage(orgFiles);
                        }
                    }, 200, false);
                } else {
                    JSBridge.callbackJS(webView, arglist.getString("callbackId"), "");
                }
            }

            @Override
            public void onPermissionRejected(String deniedPermission) {
                CoreEventBus.unregister(this);
                JSBridge.callbackJS(webView, arglist.getString("callbackId"), "");
            }

            private void uploadImage(final List<? extends File> files) {
                // Registers this callback object on the event bus so that onUpLoadResult below
                // receives the upload result; registration has to happen before the upload starts,
                // or the result event could be missed. Only the first file in the list is
                // uploaded.
                CoreEventBus.register(this);
                IUserService userService = ServiceLocator2.get(IUserService.class);
                userService.getUserBasicMgr().getProfileManager().uploadIdentityPhoto(files.get(0).getAbsolutePath());
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onUpLoadResult(EventProfile.UploadIdentityImageResult result) {
                // Unregistering on the first result stops this one-shot listener from also
                // catching results of later uploads.
                CoreEventBus.unregister(this);
                if (result.ismIsSucceed()) {
                    JSBridge.callbackJS(webView, arglist.getString("callbackId"), result.getUrl());
                } else {
                    JSBridge.callbackJS(webView, arglist.getString("callbackId"), "");
                }
            }
        });
    }

    /**
     * Opens "url" with an ACTION_VIEW intent; an unparsable url or no app able to handle it lands
     * in the catch and is only logged, and the page gets no callback either way.
     */
    public static void gotoBrowser(HWebView webView, ArgList arglist) {
        Activity topActivity = BaseApp.gStack.getTopActivity();
        if (topActivity == null) {
            Logger.error("gotoBrowser(), BaseApp.gStack.getTopActivity() return null !!");
            return;
        }

        try {
            String url = arglist.getString("url");
            Uri uri = Uri.parse(url);
            topActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.error("gotoBrowser(), open url exception!! ");
        }
    }

    // 亲密店铺
    public static void openIntimateStore(HWebView webView, ArgList arglist) {
        Activity topActivity = BaseApp.gStack.getTopActivity();
        if (topActivity == null) {
            Logger.error("openIntimateStore(), BaseApp.gStack.getTopActivity() return null !!");
            return;
        }

        // When no intimate friend exists for "friendId" no screen opens, but the report call still
        // runs.
        try {
            int friendId = arglist.getInt("friendId");
            IIntimateService intimateService = ServiceLocator2.get(IIntimateService.class);
            GoodsProto.IntimateFriend friendInfo = intimateService.getIntimateFriend(friendId);
            if (friendInfo != null) {
                ARouter.getInstance().build("/shop/ui/IntimateShopActivity")
                        .withString("intimate_name", friendInfo.nickname)
                        .withLong("intimate_id", friendInfo.friendId)
                        .withString("intimate_value", friendInfo.value + "")
                        .withInt("intimate_type", friendInfo.intimateType)
                        .navigation();
            }

            Report.INSTANCE.showPrivatePage();     //埋点
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.error("openIntimateStore(), open url exception!! ");
        }
    }

    public static void openDynamicDetail(HWebView webView, ArgList arglist) {
        Activity topActivity = BaseApp.gStack.getTopActivity();
        if (topActivity == null) {
            Logger.error("openIntimateDetail(), BaseApp.gStack.getTopActivity() return null !!");
            return;
        }

        try {
            int trendId = arglist.getInt("trendId");
            // The trend id is read as an int and widened to long because the details screen takes
            // a long extra.
            ARouter.getInstance().build("/ui/trend/TrendDetailsActivity")
                    .withLong("trendId", (long) trendId).navigation();
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.error("openIntimateDetail(), open url exception!! ");
        }
    }

    /**
     * web页面 统计埋点
     */
    public static void toReportWebEvent(HWebView webView, ArgList arglist) {
        Logger.info("LiveApi", "toReportWebEvent");
        String eventId = arglist.getString("eventId");
        // "eventMap" is expected as a JSON object string whose values are strings; null or empty
        // reports the event id alone, and any parse error is logged instead of reaching the page.
        String json = arglist.getString("eventMap");
        try {
            if (json == null || json.isEmpty()) {
                Report.INSTANCE.onReportWebEvent(eventId);
            } else {
                Gson gson = new Gson();
                Map<String, String> map = gson.fromJson(json, new TypeToken<HashMap<String, String>>() {
                }.getType());
                Report.INSTANCE.onReportWebEvent(eventId, (HashMap<String, String>) map);
            }

        } catch (Exception e) {
            Logger.errorFormat("LiveApi", "toReportWebEvent  error %s", new Object[]{e.getMessage()});
            e.printStackTrace();
        }

    }

    /**
     * web页面 保存图片到手机相册
     */
    public static void saveImageToPhoneAlbum(HWebView webView, ArgList arglist) {
        try {
            String imageUrl = arglist.getString("imageUrl");
            Logger.info("LiveApi", "saveImageToPhoneAlbum=" + imageUrl);
            // Only a non-empty imageUrl is saved; nothing is reported back to the page in either
            // case.
            if (!StringUtils.isEmpty(imageUrl)) {
                ImageUtils.Instance.saveToAlbum(imageUrl);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.error("openIntimateDetail(), open url exception!! ");
        }
    }
}
