/*
 * Base for the script bridges bound to one web view. It parses a page's JSON argument into a map,
 * builds {ret, msg, result} JSON replies, and calls back into the page. sendCallback builds a
 * miYaCallback(...) script and evaluateJs wraps it in a block. runOnUiThread then posts that block
 * through UiThreadRunnable to the top activity, where it is loaded as a javascript: URL. Without a
 * top activity the callback is dropped.
 */
package com.talrelin.miya.game.jsbridge;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseJsInterface {
    private final WebView webView;

    /**
     * A named subclass keeps the HashMap<String, Object> type argument available at runtime for
     * Gson's fromJson.
     */
    public static final class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {
    }

    public BaseJsInterface(WebView webView) {
        Intrinsics.checkParameterIsNotNull(webView, "webView");
        this.webView = webView;
    }

    /**
     * One tag shared by every subclass's log lines.
     */
    protected final String getTag() {
        return "GameJsInterface";
    }

    public final void runOnUiThread(Function0<Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        // The top activity is used only for its UI thread; if the stack has none, the block is
        // silently dropped.
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null) {
            activity.runOnUiThread(new UiThreadRunnable(block));
        }
    }

    public final String toResultJson(int ret, String msg, HashMap<String, Object> result) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Intrinsics.checkParameterIsNotNull(result, "result");
        // Example: ret 0, msg ok and an empty map give {"ret":0,"msg":"ok","result":{}}, with key
        // order following HashMap iteration.
        String json = new Gson().toJson(buildResultMap(ret, msg, result));
        Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(getResultMap(ret, msg, result))");
        return json;
    }

    protected final HashMap<String, Object> parseParams(String info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        try {
            // Gson turns JSON numbers into Double values in the map. Empty input makes fromJson
            // return null, so the not-null check throws inside the try and that case also ends in
            // an empty map.
            Object fromJson = new Gson().fromJson(info, new HashMapTypeToken().getType());
            Intrinsics.checkExpressionValueIsNotNull(fromJson, "Gson().fromJson<HashMap<\u2026<String, Any>>() {}.type)");
            return (HashMap) fromJson;
        } catch (Exception e) {
            LogUtil.debug("serialize error ! origin string:" + info);
            // Malformed JSON is logged and an empty map is returned, so callers see missing keys
            // instead of an exception.
            return new HashMap<>();
        }
    }

    private final HashMap<String, Object> buildResultMap(int ret, String msg, HashMap<String, Object> result) {
        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("ret", Integer.valueOf(ret));
        resultMap.put("msg", msg);
        resultMap.put("result", result);
        return resultMap;
    }

    private final void evaluateJs(final String script) {
        // Loads the script into the web view on the UI thread.
        final class EvaluateJsBlock extends Lambda<Unit> implements Function0<Unit> {
            EvaluateJsBlock() {
                super(0);
            }

            @Override
            public Unit invoke() {
                loadScript();
                return Unit.INSTANCE;
            }

            public final void loadScript() {
                webView.loadUrl("javascript:" + script);
            }
        }
        runOnUiThread(new EvaluateJsBlock());
    }

    public final void sendCallback(String id, String jsonData) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(jsonData, "jsonData");
        StringBuilder sb = new StringBuilder();
        sb.append("miYaCallback(");
        // A numeric id is emitted bare as a JS number, and any other id becomes a quoted, escaped
        // JS string. Example: id 7 and data {"a":1} give miYaCallback(7,"{\"a\":1}").
        sb.append(id.matches("-?\\d+") ? id : toJsStringLiteral(id));
        sb.append(",");
        // jsonData is always passed as a string literal, so the page receives text, not a parsed
        // object.
        sb.append(toJsStringLiteral(jsonData));
        sb.append(")");
        evaluateJs(sb.toString());
    }

    private static String toJsStringLiteral(String value) {
        return new Gson().toJson(value);
    }
}
