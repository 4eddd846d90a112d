/*
 * Contract for a banner page: image loading plus auto-play control.
 */
package com.vellara.app.user.ui.mewo.view.banner;

public interface BannerController {

    void loadImage(String path);

    void startAutoPlay();

    void stopAutoPlay();

    void setIsCanAutoPlay(boolean canAutoPlay);
}
