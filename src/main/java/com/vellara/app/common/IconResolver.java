/*
 * Maps numeric levels, indices and grades to drawable resource ids for the UI. Devote, clan and
 * arrow icons come from fixed arrays, with clamping at the ends in two cases. Level and wealth
 * icons are looked up by name at runtime, and grade icons come from a sparse table built on first
 * use.
 */
package com.vellara.app.common;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.SparseIntArray;

import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;

public class IconResolver {

	private static final int[] devoteIcons = new int[]{R.drawable.devote0,
			R.drawable.devote1,
			R.drawable.devote2,
			R.drawable.devote3,
			R.drawable.devote4,
			R.drawable.devote5,
			R.drawable.devote6,
			R.drawable.devote7,
			R.drawable.devote8,
			R.drawable.devote9,
			R.drawable.devote10,
			R.drawable.devote11,
			R.drawable.devote12,
			R.drawable.devote13,
			R.drawable.devote14,
			R.drawable.devote15,
			R.drawable.devote16,
			R.drawable.devote17,
			R.drawable.devote18,
			R.drawable.devote19,
			R.drawable.devote20};

	private static final int[] clanIcons = new int[]{R.drawable.room_card_clan_1,
			R.drawable.room_card_clan_2,
			R.drawable.room_card_clan_3};

	private static final int[] arrowIcons = new int[]{R.drawable.order_icon_purple_right_arrow,
			R.drawable.order_icon_gray_right_arrow,
			R.drawable.order_icon_red_right_arrow};

	private static SparseIntArray gradeIcons;

	/**
	 * No bounds check: index must be 0, 1 or 2, or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public static int getArrowIcon(int index) {
		return arrowIcons[index];
	}

	public static int getMaxLevel() {
		return 61;
	}

	/**
	 * Levels of 60 and above share level60; below that the name is built, e.g. lv 12 looks up
	 * "level12". getIdentifier returns 0 when no drawable has that name.
	 */
	public static int getLevelIcon(int lv) {
		if (lv >= 60) {
			return R.drawable.level60;
		}
		Application application = BaseApp.getApplication();
		ApplicationInfo applicationInfo = application.getApplicationInfo();
		return application.getResources().getIdentifier("level" + lv, "drawable", applicationInfo.packageName);
	}

	public static int getMaxWealth() {
		return 61;
	}

	/**
	 * Same scheme as getLevelIcon with the "wealth" prefix, e.g. lv 7 looks up "wealth7".
	 */
	public static int getWealthIcon(int lv) {
		if (lv >= 60) {
			return R.drawable.wealth60;
		}
		Application application = BaseApp.getApplication();
		ApplicationInfo applicationInfo = application.getApplicationInfo();
		return application.getResources().getIdentifier("wealth" + lv, "drawable", applicationInfo.packageName);
	}

	/**
	 * Indices 21 and above clamp to devote20; idx must not be negative.
	 */
	public static int getDevoteIcon(int idx) {
		if (idx < devoteIcons.length) {
			return devoteIcons[idx];
		} else {
			return devoteIcons[devoteIcons.length - 1];
		}
	}

	/**
	 * Grade numbers are 1-based: 0 or below gives the first icon, 2 gives room_card_clan_2 (index
	 * 1), and anything above 3 clamps to the last.
	 */
	public static int getClanIcon(int idx) {
		if (idx <= 0) {
			return clanIcons[0];
		} else {
			idx --;
			if (idx < clanIcons.length) {
				return clanIcons[idx];
			} else {
				return clanIcons[clanIcons.length - 1];
			}
		}
	}

	/**
	 * SparseIntArray.get returns 0 for a missing key, so 0 means absent here. Only exact keys 0,
	 * 1, 6, 11 and 16 match; a grade such as 5 falls back to silver.
	 */
	public static int getGradeIcon(int grade) {
		if (gradeIcons == null) {
			initGradeIcons();
		}
		if (gradeIcons.get(grade) != 0) {
			return gradeIcons.get(grade);
		}
		return R.drawable.dispatch_grade_icon_silver;
	}

	private static void initGradeIcons() {
		gradeIcons = new SparseIntArray();
		gradeIcons.put(0, R.drawable.dispatch_grade_icon_silver);
		gradeIcons.put(1, R.drawable.dispatch_grade_icon_copper);
		gradeIcons.put(6, R.drawable.dispatch_grade_icon_gold);
		gradeIcons.put(11, R.drawable.dispatch_grade_icon_diamond);
		gradeIcons.put(16, R.drawable.dispatch_grade_icon_crown);
	}
}
