package com.share;

/**
 * What is shared: a title and text, the page a share links to, and the image (a url, or the path
 * of a local copy). Share type 2 shares the image itself; any other value shares a web page.
 */
public class ShareParam {
    private String title;
    private String text;
    private String siteUrl;
    private String imageUrl;
    private String imagePath;
    private int shareType;
    /** The platform's target, e.g. QQ.QQ_FRIEND or QQ.Qzone. */
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getType() {
        return type;
    }
}
