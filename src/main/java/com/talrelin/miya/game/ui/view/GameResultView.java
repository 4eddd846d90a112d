/*
 * Contract for result panels: show a GameResult, show a close countdown for an int time, and
 * register a close-click callback.
 */
package com.talrelin.miya.game.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.proto.GameProto.GameResult;

public interface GameResultView {

    public void showGameResult( GameResult gameResult);

    public void showCloseCountdown(int time);

    void setOnCloseClick(Function0<Unit> function);
}
