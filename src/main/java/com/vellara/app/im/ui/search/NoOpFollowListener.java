/*
 * A follow listener whose callback does nothing; installing it makes follow taps in the search
 * list have no effect.
 */
package com.vellara.app.im.ui.search;

final class NoOpFollowListener implements ImSearchAdapter.OnFollowListener {
    NoOpFollowListener() {
    }

    @Override
    public void onFollow(int userId, long followId) {
    }
}
