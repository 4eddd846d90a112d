// Stand-in for the Shanyan SDK's auth-page UI config. No auth page is shown here, so only the
// loading view is kept (OneKeyLoginManager toggles it); the other settings are accepted and unused.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Setters whose bodies just return this drop their arguments in this stub, while the SDK's builder
 * keeps them to style its auth page.
 */
public final class ShanYanUIConfig {

    private final View loadingView;

    private ShanYanUIConfig(Builder builder) {
        loadingView = builder.loadingView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public static final class Builder {
        private View loadingView;

        public Builder setActivityTranslateAnim(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setFullScreen(boolean v) {
            return this;
        }

        public Builder setStatusBarHidden(boolean v) {
            return this;
        }

        public Builder setAuthNavHidden(boolean v) {
            return this;
        }

        public Builder setNavColor(int v) {
            return this;
        }

        public Builder setNavText(String v) {
            return this;
        }

        public Builder setNavReturnBtnWidth(int v) {
            return this;
        }

        public Builder setNavReturnBtnHeight(int v) {
            return this;
        }

        public Builder setAuthBGImgPath(Drawable v) {
            return this;
        }

        public Builder setLogoHidden(boolean v) {
            return this;
        }

        public Builder setLogoImgPath(Drawable v) {
            return this;
        }

        public Builder setLogoWidth(int v) {
            return this;
        }

        public Builder setLogoHeight(int v) {
            return this;
        }

        public Builder setLogoOffsetY(int v) {
            return this;
        }

        public Builder setDialogDimAmount(float v) {
            return this;
        }

        public Builder setSloganHidden(boolean v) {
            return this;
        }

        public Builder setSloganTextColor(int v) {
            return this;
        }

        public Builder setSloganOffsetY(int v) {
            return this;
        }

        public Builder setSloganTextSize(int v) {
            return this;
        }

        public Builder setNumberColor(int v) {
            return this;
        }

        public Builder setNumFieldOffsetY(int v) {
            return this;
        }

        public Builder setNumberSize(int v) {
            return this;
        }

        public Builder setNumFieldHeight(int v) {
            return this;
        }

        public Builder setLogBtnText(String v) {
            return this;
        }

        public Builder setLogBtnTextColor(int v) {
            return this;
        }

        public Builder setLogBtnImgPath(Drawable v) {
            return this;
        }

        public Builder setLogBtnTextSize(int v) {
            return this;
        }

        public Builder setLogBtnHeight(int v) {
            return this;
        }

        public Builder setLogBtnWidth(int v) {
            return this;
        }

        public Builder setLogBtnOffsetY(int v) {
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            return this;
        }

        public Builder setPrivacyText(String a, String b, String c, String d, String e) {
            return this;
        }

        public Builder setPrivacyState(boolean v) {
            return this;
        }

        public Builder setPrivacyTextSize(int v) {
            return this;
        }

        public Builder setPrivacyOffsetX(int v) {
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int v) {
            return this;
        }

        public Builder setUncheckedImgPath(Drawable v) {
            return this;
        }

        public Builder setCheckBoxWH(int w, int h) {
            return this;
        }

        public Builder setCheckedImgPath(Drawable v) {
            return this;
        }

        public Builder setCheckBoxMargin(int l, int t, int r, int b) {
            return this;
        }

        public Builder setcheckBoxOffsetXY(int x, int y) {
            return this;
        }

        public Builder setShanYanSloganHidden(boolean v) {
            return this;
        }

        public Builder setLoadingView(View view) {
            loadingView = view;
            return this;
        }

        /**
         * The view and its click listener are dropped here, so onClick is never called; the SDK
         * places the view on its auth page and calls the listener when it is tapped.
         */
        public Builder addCustomView(View view, boolean finishAuth, boolean landscape, ShanYanCustomInterface listener) {
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
