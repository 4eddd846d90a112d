/*
 * Runs one Cocos game at a time inside a host activity, keeping its engine in mEngineDelegate.
 * loadUrl checks its input and the current game info, tears down any earlier engine, points the JS
 * bridge at scripts under the given url, inflates the text input layout, then creates, starts and
 * possibly resumes a new Cocos2dxDelegate. The lifecycle methods forward to that engine only while
 * one exists, so they do nothing before the first successful load or after destroy. destroy
 * releases the engine's view first, then the engine, and clears the field.
 */
package com.talrelin.miya.cocos;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garradex.miya.service.cocos.ICocosService;
import com.garradex.miya.service.game.IGameService;
import com.dorratro.tt.cocoslib.Cocos2dxDelegate;
import com.dorratro.tt.cocoslib.CocosGameEngineJsbDelegate;
import com.dorratro.tt.cocoslib.IPostToMainDelegate;
import com.dorratro.tt.gamebaselib.GameJsbHelper;
import com.dorratro.tt.gamebaselib.IGameEngineDelegate;
import com.dorratro.tt.gamebaselib.IGameOperateJsbDelegate;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ServiceLocator2;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GameProto;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxRenderer;

public final class CocosService extends AbsXService implements ICocosService {

    /**
     * Null before the first load and after destroy; every method that uses it checks for null
     * first.
     */
    private IGameEngineDelegate mEngineDelegate;

    @Override
    public boolean loadUrl(FragmentActivity fragmentActivity, String url, FrameLayout gameContainer, FrameLayout inputContainer) {
        Intrinsics.checkParameterIsNotNull(fragmentActivity, "activity");
        Logger.info("loadUrl(),url:" + url);
        // Bad input returns false before any engine or bridge state is changed.
        if (TextUtils.isEmpty(url) || gameContainer == null || inputContainer == null) {
            Logger.warn("loadUrl(),param is empty !");
            return false;
        }
        // The id and version of the current game are passed to the engine below; without game info
        // nothing loads.
        GameProto.GameInfo gameInfo = ServiceLocator2.get(IGameService.class).getGameSession().getGameInfo();
        if (gameInfo == null) {
            return false;
        }
        // Only one engine is kept, so a reload destroys the previous one before replacing it.
        if (mEngineDelegate != null) {
            destroy();
        }

        // GameJsbHelper is a shared singleton, so these settings are overwritten on every load.
        GameJsbHelper.INSTANCE.setGameOperateJsbDelegate((IGameOperateJsbDelegate) new GameOperateJsbDelegate());
        // The url is joined with the script path as is, so it must end with '/': a base of
        // games/a/ gives games/a/jsb-adapter/tt-inner.js.
        GameJsbHelper.INSTANCE.setTTJSFilePath(url + "jsb-adapter/tt-inner.js");
        GameJsbHelper.INSTANCE.setJsbBuiltinFilePath(url + "jsb-adapter/jsb-builtin.js");

        // An earlier load's input layout is removed first. With attach set to true, the input
        // layout is added to inputContainer, so the three id lookups below must find their views
        // there.
        inputContainer.removeAllViews();
        LayoutInflater.from(fragmentActivity).inflate(R.layout.view_cocos_input, inputContainer, true);
        View findViewById = inputContainer.findViewById(R.id.cocos_edit_text);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "gameInputContainer.findV\u2026yId(R.id.cocos_edit_text)");
        Cocos2dxEditText cocos2dxEditText = (Cocos2dxEditText) findViewById;
        View findViewById2 = inputContainer.findViewById(R.id.cocos_edit_button);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "gameInputContainer.findV\u2026d(R.id.cocos_edit_button)");
        Button button = (Button) findViewById2;
        View findViewById3 = inputContainer.findViewById(R.id.cocos_editbox_layout);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "gameInputContainer.findV\u2026.id.cocos_editbox_layout)");

        // The edit text, button and box layout from the input layout are handed to the engine for
        // text entry.
        Cocos2dxDelegate cocos2dxDelegate = new Cocos2dxDelegate(cocos2dxEditText, button, (ViewGroup) findViewById3);
        IPostToMainDelegate mainDelegate = (IPostToMainDelegate) new MainThreadPoster();
        // The bridge delegate posts its work to the main thread through MainThreadPoster.
        CocosGameEngineJsbDelegate cocosGameEngineJsbDelegate = new CocosGameEngineJsbDelegate(mainDelegate);
        // The bridge delegate is registered with GameJsbHelper only once the engine reports it has
        // initialized.
        cocos2dxDelegate.setMGameEngineInitializedListener((Cocos2dxRenderer.OnGameEngineInitializedListener) new EngineInitListener(cocosGameEngineJsbDelegate));
        mEngineDelegate = (IGameEngineDelegate) cocos2dxDelegate;

        IGameEngineDelegate iGameEngineDelegate = mEngineDelegate;
        if (iGameEngineDelegate == null) {
            Intrinsics.throwNpe();
        }
        // create must come before start; the game id and version are passed as text.
        iGameEngineDelegate.create(fragmentActivity, gameContainer, url, String.valueOf(gameInfo.gameId), String.valueOf(gameInfo.gameVersion), null);
        IGameEngineDelegate iGameEngineDelegate2 = mEngineDelegate;
        if (iGameEngineDelegate2 != null) {
            iGameEngineDelegate2.start(fragmentActivity);
        }
        // Resume is called only while some activity is on top of the app's stack.
        if (BaseApp.gStack.getTopActivity() != null) {
            Logger.info("BaseApp.gStack.topActivity != null");
            IGameEngineDelegate iGameEngineDelegate3 = mEngineDelegate;
            if (iGameEngineDelegate3 != null) {
                iGameEngineDelegate3.resume();
            }
        }
        return true;

    }

    @Override
    public void onResume() {
        IGameEngineDelegate iGameEngineDelegate = mEngineDelegate;
        if (iGameEngineDelegate != null) {
            iGameEngineDelegate.resume();
        }
    }

    @Override
    public void destroy() {
        Logger.info("destroy()");
        // The view goes down before the engine it belongs to.
        destroyView(false);
        IGameEngineDelegate iGameEngineDelegate = mEngineDelegate;
        if (iGameEngineDelegate != null) {
            iGameEngineDelegate.destroy();
        }
        // Clearing the field turns later lifecycle calls into no-ops and keeps loadUrl from
        // destroying the same engine twice.
        mEngineDelegate = null;
    }

    @Override
    public void destroyView(boolean flag) {
        Logger.info("destroyView()");
        IGameEngineDelegate iGameEngineDelegate = mEngineDelegate;
        if (iGameEngineDelegate != null) {
            iGameEngineDelegate.destroyView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        IGameEngineDelegate iGameEngineDelegate = mEngineDelegate;
        if (iGameEngineDelegate != null) {
            iGameEngineDelegate.saveInstanceState(bundle);
        }
    }

    @Override
    public void onStart(FragmentActivity fragmentActivity) {
        Intrinsics.checkParameterIsNotNull(fragmentActivity, "fragmentActivity");
        IGameEngineDelegate iGameEngineDelegate = mEngineDelegate;
        if (iGameEngineDelegate != null) {
            iGameEngineDelegate.start(fragmentActivity);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        IGameEngineDelegate iGameEngineDelegate = mEngineDelegate;
        if (iGameEngineDelegate != null) {
            iGameEngineDelegate.requestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IGameEngineDelegate iGameEngineDelegate = mEngineDelegate;
        if (iGameEngineDelegate != null) {
            iGameEngineDelegate.activityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onPause() {
        IGameEngineDelegate iGameEngineDelegate = mEngineDelegate;
        if (iGameEngineDelegate != null) {
            iGameEngineDelegate.pause();
        }
    }

    @Override
    public void onGameFinish() {
        // Works through the helper alone, so it runs even when no engine is loaded.
        GameJsbHelper.INSTANCE.goToReadyPage();
    }


}
