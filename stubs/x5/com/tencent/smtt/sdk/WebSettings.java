// Stand-in for the X5 WebSettings: hands each setting on to the system WebView's settings.
package com.tencent.smtt.sdk;

public class WebSettings {

    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    public enum RenderPriority {
        NORMAL,
        HIGH,
        LOW
    }

    private final android.webkit.WebSettings system;
    /**
     * Light-touch, save-password and render-priority values live only in these fields. The getters
     * read them back, but the system WebView never receives them.
     */
    private boolean lightTouchEnabled;
    private boolean savePassword;
    private RenderPriority renderPriority = RenderPriority.NORMAL;

    WebSettings(android.webkit.WebSettings system) {
        this.system = system;
    }

    public String getUserAgentString() {
        return system.getUserAgentString();
    }

    public void setUserAgentString(String value) {
        system.setUserAgentString(value);
    }

    public boolean getJavaScriptEnabled() {
        return system.getJavaScriptEnabled();
    }

    public void setJavaScriptEnabled(boolean value) {
        system.setJavaScriptEnabled(value);
    }

    public int getMixedContentMode() {
        return system.getMixedContentMode();
    }

    public void setMixedContentMode(int value) {
        system.setMixedContentMode(value);
    }

    public boolean getLoadWithOverviewMode() {
        return system.getLoadWithOverviewMode();
    }

    public void setLoadWithOverviewMode(boolean value) {
        system.setLoadWithOverviewMode(value);
    }

    public boolean getUseWideViewPort() {
        return system.getUseWideViewPort();
    }

    public void setUseWideViewPort(boolean value) {
        system.setUseWideViewPort(value);
    }

    public boolean getBuiltInZoomControls() {
        return system.getBuiltInZoomControls();
    }

    public void setBuiltInZoomControls(boolean value) {
        system.setBuiltInZoomControls(value);
    }

    public int getCacheMode() {
        return system.getCacheMode();
    }

    public void setCacheMode(int value) {
        system.setCacheMode(value);
    }

    public boolean getLoadsImagesAutomatically() {
        return system.getLoadsImagesAutomatically();
    }

    public void setLoadsImagesAutomatically(boolean value) {
        system.setLoadsImagesAutomatically(value);
    }

    public boolean getDomStorageEnabled() {
        return system.getDomStorageEnabled();
    }

    public void setDomStorageEnabled(boolean value) {
        system.setDomStorageEnabled(value);
    }

    public boolean getDatabaseEnabled() {
        return system.getDatabaseEnabled();
    }

    public void setDatabaseEnabled(boolean value) {
        system.setDatabaseEnabled(value);
    }

    public boolean getAllowUniversalAccessFromFileURLs() {
        return system.getAllowUniversalAccessFromFileURLs();
    }

    public void setAllowUniversalAccessFromFileURLs(boolean value) {
        system.setAllowUniversalAccessFromFileURLs(value);
    }

    public boolean getAllowContentAccess() {
        return system.getAllowContentAccess();
    }

    public void setAllowContentAccess(boolean value) {
        system.setAllowContentAccess(value);
    }

    public boolean getAllowFileAccessFromFileURLs() {
        return system.getAllowFileAccessFromFileURLs();
    }

    public void setAllowFileAccessFromFileURLs(boolean value) {
        system.setAllowFileAccessFromFileURLs(value);
    }

    public boolean getAllowFileAccess() {
        return system.getAllowFileAccess();
    }

    public void setAllowFileAccess(boolean value) {
        system.setAllowFileAccess(value);
    }

    public void setSupportZoom(boolean support) {
        system.setSupportZoom(support);
    }

    /** Kept only here: the system WebView no longer honours a render priority. */
    public void setRenderPriority(RenderPriority priority) {
        renderPriority = priority;
    }

    public boolean getLightTouchEnabled() {
        return lightTouchEnabled;
    }

    public void setLightTouchEnabled(boolean enabled) {
        lightTouchEnabled = enabled;
    }

    public boolean getSavePassword() {
        return savePassword;
    }

    public void setSavePassword(boolean save) {
        savePassword = save;
    }
}
