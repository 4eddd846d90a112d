/*
 * Checks the bridge's login call without a real page: a web view subclass records each script the
 * bridge would load, and the test reads the recorded callbacks in order. A call whose second
 * argument is empty must be answered with "{}", and a call with a game must be answered with a
 * JSON string whose result holds the logged-in user's id as openId and a 32-character code.
 */
package com.talrelin.miya.game.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A game page logs its player in through the bridge: the app asks the server for the player's open
 * id and a login code and answers the page's callback with them; a call without a game gets "{}".
 */
@RunWith(RobolectricTestRunner.class)
public class UserJSInterfaceTest extends UserPagesTest {

    @Test
    public void loginAnswersThePageWithTheServersOpenIdAndCode() {
        long uid = loginAs("13800150041");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> scripts = new ArrayList<>();
        // Overriding loadUrl keeps each script from running and records it, so the scripts' order
        // in the list follows the order of the answers.
        WebView webView = new WebView(page) {
            @Override
            public void loadUrl(String url) {
                scripts.add(url);
            }
        };
        UserJSInterface bridge = new UserJSInterface(webView);

        bridge.login("7", "", "2");
        // The answer is waited for rather than read at once, so each step checks only the newest
        // script.
        waitUntil(() -> scripts.size() == 1);
        assertEquals("javascript:miYaCallback(7,\"{}\")", scripts.get(0));

        bridge.login("8", "100", "2");
        waitUntil(() -> scripts.size() == 2);
        String script = scripts.get(1);
        assertTrue(script, script.startsWith("javascript:miYaCallback(8,"));
        // The callback's second argument is a quoted JSON string, so it is parsed twice: first the
        // text between the prefix and the closing ")" is unquoted into a String, for example
        // "{\"ret\":0,...}" becomes {"ret":0,...}, then that String is parsed as an object.
        String json = new Gson().fromJson(script.substring("javascript:miYaCallback(8,".length(), script.length() - 1), String.class);
        JsonObject answer = new Gson().fromJson(json, JsonObject.class);
        assertEquals(0, answer.get("ret").getAsInt());
        JsonObject result = answer.getAsJsonObject("result");
        assertEquals(String.valueOf(uid), result.get("openId").getAsString());
        assertEquals(32, result.get("code").getAsString().length());
    }
}
