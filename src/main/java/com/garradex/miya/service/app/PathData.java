/*
 * Turns server-supplied image names, ids and paths into full image URLs. Full http(s) URLs pass
 * through, sometimes with a resize query added. Paths that isOssPath recognises go to the OSS host
 * with an x-oss-process resize/webp query from getOssStyle(int), and getOssStyle(String) merges
 * the query when two end up in one URL. Anything else goes to getOldCdnPath on the image host.
 * Hosts are read from AppConfig on every call, so nothing is cached here.
 */
package com.garradex.miya.service.app;

import android.text.TextUtils;

import com.talrelin.miya.config.AppConfig;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.util.StringUtils;

public class PathData {

	public static String voiceName = "";
	public static String voicePath = "";

	/**
	 * Passed as type to getPicPath: IMAGE_BIG keeps the OSS URL without a resize query, and any
	 * other value is used directly as the resize width.
	 */
	public static final int IMAGE_BIG = 0;
	public static final int IMAGE_SMALL = 1;
	/** The anchor room's closed page, opened when a live ends. */
	public static final String PATH_ACT_ANCHOR_ROOM_CLOSED = "/anchorRoom/closedActivity";

	/**
	 * Current Unix time in whole seconds, cast to int.
	 */
	public static int getTime() {
		return (int) (System.currentTimeMillis() / 1000);
	}

	public static String getPcMsgImage(String path) {
		return AppConfig.getImageHost() + path;
	}

	/**
	 * 大厅玩家头像
	 *
	 * @param  id
	 */
	public static String getPlayerImage(String id) {
		return getHeadImgUrl(id, 0);
	}

	public static String getDatingImage(String id, int num) {
		// id must have at least five characters and is sharded by its first 3 and 5 characters;
		// e.g. id "1234567" with num 2 gives /upload/date_room/cards/123/12345/1234567_2.webp.
		return AppConfig.getImageHost() + "/upload/date_room/cards/" + id.substring(0, 3) + "/" + id.substring(0, 5) + "/" + id + "_" + num + ".webp";
	}

	/**
	 * 从服务器上拿到的字符串信息
	 *
	 * @param  name
	 */
	public static String getChatPhoto(String name, int type) {
		if (TextUtils.isEmpty(name) || name.length() < 4) {
			return "";
		}
		return getPicPath(name, type);
	}

	/**
	 * 从服务器上拿到的字符串信息
	 *
	 * @param  name 服务器上面的文件或者id
	 */
	public static String getPicPath(String name, int type) {
		// Empty names and names shorter than four characters yield "" rather than a URL; the
		// length guard also keeps the substring calls in getOldCdnPath in range.
		if (TextUtils.isEmpty(name) || name.length() < 4) {
			return "";
		}
		if (name.startsWith("http://") || name.startsWith("https://")) {
			return name;
		}
		if (isOssPath(name)) {
			if (type == PathData.IMAGE_BIG) {
				return getOssStyle(AppConfig.getOssHost() + "/" + name);
			} else {
				// e.g. type 300 on "prod/a.png" gives
				// ossHost/prod/a.png?x-oss-process=image/resize,w_300/format,webp.
				return getOssStyle(AppConfig.getOssHost() + "/" + name + getOssStyle(type));
			}
		}
		// -1 tells getOldCdnPath to add no _type.webp suffix.
		return getOldCdnPath(name, -1);
	}

	public static String getMeowNestPhoto(String url, long id) {
		if (TextUtils.isEmpty(url) || url.length() < 4) {
			return "";
		}
		if (url.startsWith("http://") || url.startsWith("https://")) {
			// Full URLs get the 300-wide OSS resize query appended directly, without the merge
			// step.
			return url + PathData.getOssStyle(300);
		}
		if (StringUtils.isNotEmpty(url)) {
			return getOssStyle(AppConfig.getOssHost() + "/" + url + getOssStyle(300));
		} else {
			return AppConfig.getImageHost() + "/upload/dynamic/image/" + id / 1000000 + "/" + (id / 10000) + "/" + id + "_0" + ".webp";
		}
	}

	public static String getOssCdnUrl(String url) {
		return getPicPath(url, PathData.IMAGE_BIG);
	}

	/**
	 * 从服务器拿到的中等分辨率
	 *
	 * @param  name
	 */
	public static String getHeadImgUrl(String name, int type) {
		if (TextUtils.isEmpty(name) || name.length() < 4) {
			return "";
		}
		if (name.startsWith("http://") || name.startsWith("https://")) {
			// Only myqcloud.com URLs without an existing query get a 120-wide imageView2 crop;
			// other full URLs are returned unchanged.
			if (isMyQCloud(name) && !name.contains("?")) {
				return name + "?imageView2/1/w/120";
			}
			return name;
		}
		if (isOssPath(name)) {
			return getOssStyle(AppConfig.getOssHost() + "/" + name + getOssStyle(120));
		}
		return getOldCdnPath(name, type);
	}

	/**
	 * 从服务器上拿到的大分辨率
	 *
	 * @param name
	 */
	public static String getBigHeadImgUrl(String name, int type, int requestWidth) {
		// Unlike getHeadImgUrl, short names are allowed when they contain a slash, because
		// getOldCdnPath then uses them as a plain path without substring.
		if (TextUtils.isEmpty(name) || (name.length() < 4 && !name.contains("/"))) {
			return "";
		}
		if (name.startsWith("http://") || name.startsWith("https://")) {
			if (isMyQCloud(name) && !name.contains("?")) {
				return name + "?imageView2/1/w/" + requestWidth;
			}
			return name;
		}
		if (isOssPath(name)) {
			return getOssStyle(AppConfig.getOssHost() + "/" + name + getOssStyle(requestWidth));
		}
		return getOldCdnPath(name, type);
	}

	public static String getOldCdnPath(String name, int type) {
		if (name.contains("/")) {
			return AppConfig.getImageHost() + "/" + name;
		}
		// Names without a slash are sharded by their first 2 and 4 characters: "abcdef" gives
		// /upload/icon/ab/abcd/abcdef. Type 0 then adds _0.webp, while -1 adds nothing.
		String cdnPath = AppConfig.getImageHost() + "/upload/icon/" + name.substring(0, 2) + "/" + name.substring(0, 4) + "/" + name;
		return type == -1 ? cdnPath : (cdnPath + "_" + type + ".webp");
	}

	private static boolean isMyQCloud(String name) {
		return name.contains("myqcloud.com");
	}

	public static String getBigPagerImgUrl(String name, int requestWidth) {
		if (TextUtils.isEmpty(name)) {
			return "";
		}
		if (name.startsWith("http://") || name.startsWith("https://")) {
			if (isMyQCloud(name) && !name.contains("?")) {
				return name + "?imageView2/1/w/" + requestWidth;
			}
			return name;
		}
		// Non-URL names go through getPicPath with requestWidth as type, so any width other than
		// IMAGE_BIG's 0 becomes the OSS resize width.
		return getPicPath(name, requestWidth);
	}

	public static String getBigImgUrl(String name, int type) {
		if (TextUtils.isEmpty(name) || (name.length() < 4 && !name.contains("/"))) {
			return "";
		}
		if (name.startsWith("http://") || name.startsWith("https://")) {
			return name;
		}
		if (isOssPath(name)) {
			// Unlike getPicPath, OSS paths get no resize query here.
			return AppConfig.getOssHost() + "/" + name;
		}
		return getOldCdnPath(name, type);
	}

	public static boolean isOssPath(String path) {
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		if (path.startsWith("/")) {
			// Only the first leading slash is dropped, so "/prod/x" matches but "//prod/x" does
			// not.
			path = path.replaceFirst("/", "");
		}
		return path.startsWith("upload/prod/") || path.startsWith("prod/") || path.startsWith("upload/beta/") || path.startsWith("beta/")
				|| path.startsWith("upload/alpha/") || path.startsWith("alpha/") || path.startsWith("upload/pre/") || path.startsWith("pre/");
	}

	public static String getOssStyle(int width) {
		return String.format("?x-oss-process=image/resize,w_%d/format,webp", width);
	}

	/**
	 * 合并重复的 OSS 处理参数
	 */
	private static String getOssStyle(String style) {
		// Splits on each ?x-oss-process=image/ marker. With two or more markers the first is kept
		// and later style segments are joined with /; e.g.
		// a?x-oss-process=image/resize,w_120?x-oss-process=image/crop gives
		// a?x-oss-process=image/resize,w_120/crop. With one marker or none the string comes back
		// unchanged.
		if (!TextUtils.isEmpty(style)) {
			String regex = "\\?" + "x-oss-process=image/";
			String[] styles = style.split(regex);
			if (styles.length > 2) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < styles.length; i++) {
					if (i == 0) {
						sb.append(styles[i]);
						sb.append("?");
						sb.append("x-oss-process=image/");
					} else if (i == 1) {
						sb.append(styles[i]);
					} else {
						sb.append("/");
						sb.append(styles[i]);
					}
				}
				style = sb.toString();
			}
		}
		return style;
	}

	public static String getVoiceGamesUrl(String name) {
		return AppConfig.getImageHost() + "/upload/resources/activity/" + name;
	}

	public static String getCdnImagePath(String url) {
		// Null or empty input and full URLs are returned as they are.
		if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
			return url;
		}
		if (isOssPath(url)) {
			return AppConfig.getOssHost() + "/" + url;
		}
		return AppConfig.getImageHost() + "/" + url;
	}

	public static String getOfficialImgUrl() {
		if (CoreValue.isRelease()) {
			return AppConfig.getResourceUrl("client/res/icon/share.png");
		}
		return "https://cdn.example/client/res/share/app/logo.png";
	}

	/**
	 * 亲密关系盒子背景
	 */
	public static String getIntimateRoomBg(long playerId) {
		return getIntimateResult(playerId + "", "/bg_");
	}

	/**
	 * 拿到全屏大的背景
	 *
	 * @param  boxId
	 */
	public static String getIntimateBigPreRoomImage(long boxId) {
		return getIntimateResult(boxId + "", "/show_");
	}

	/**
	 * 拿到厅里小的背景
	 */
	public static String getIntimateSmallPreRoomImage(long boxId) {
		return getIntimateResult(boxId + "", "/show_min_");
	}

	public static String getIntimateStaticPreview(long boxId) {
		return getIntimateResult(boxId + "", "/show_static_");
	}

	public static String getShopBackPic(String boxId) {
		return getIntimateResult(boxId, "/show_");
	}

	public static String getPreviewBigPng(String boxId) {
		return getIntimateResult(boxId + "", "/bg_");
	}

	private static String getIntimateResult(String boxId, String string) {
		return getIntimateResult(boxId, "/upload/resources/friend/bg/", string);
	}

	private static String getIntimateResult(String boxId, String string, String string2) {
		// e.g. getIntimateRoomBg(42) gives imageHost/upload/resources/friend/bg/42/bg_42.png; the
		// id appears both as the folder and in the file name.
		return AppConfig.getImageHost() + string + boxId + string2 + boxId + ".png";
	}

	public static String getWaterMarkUrl(String url, long operation) {
		return getCdnImagePath(url);
	}
}
