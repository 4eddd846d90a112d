/*
 * View contract the pattern presenter drives: it fills the dialog with patterns and games, or
 * closes it.
 */
package com.vellara.app.room.home.pattern.dialog;

import proto.game.GameMessages;
import proto.model.HallModels;

import java.util.List;

public interface ChoicePatternView {

	void showPatterns(List<HallModels.GameBeanData> roomPatternList, List<GameMessages.GameInfo> gameInfoList);

	void closeDialog();

}
