/*
 * Single callback that reports a deleted image's id together with its position.
 */
package com.vellara.app.me.personal;

public interface OnImageDeleteListener {
	void onImageDeleted(long id, int position);
}
