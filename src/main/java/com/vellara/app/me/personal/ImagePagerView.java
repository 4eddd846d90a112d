/*
 * Declares callbacks for an image's removal by position, a like update, and a forward by image id.
 */
package com.vellara.app.me.personal;

public interface ImagePagerView {
  void onImageRemoved(int position);

  void onLikeUpdated(int type, long id, long playerid);

  void onForwarded(long imageId);
}
