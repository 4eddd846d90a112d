package com.qualara.social.api.share.content;

/** An image to share: a local file path or an image URL. */
public class ImageShareContent {
    private final String image;

    public ImageShareContent(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
