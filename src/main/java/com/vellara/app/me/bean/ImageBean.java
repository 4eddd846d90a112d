/*
 * Holds one image or video item's id, size, URL, audit status and like and forward data as a
 * Serializable value. A bean is filled from explicit values or from a PushProto.ImageInfo message,
 * or it starts empty and is set field by field. The getters and setters read and write the fields
 * directly, with no checks.
 */
package com.vellara.app.me.bean;

import app.proto.PushProto;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization covers all of them.
 */
public class ImageBean implements Serializable {
    //视图id
    private long mId;
    //视图宽度
    private int mWidth;
    //视图高度
    private int mHeight;
    private boolean mIsVideo;
    private String mImageUrl;
    //审核状态
    private int mAuditStatus;
    //点赞数
    private int mLikeCount;
    //分享数
    private int mForwardCount;
    //当前用户是否点赞
    private boolean mIsLike;

    /**
     * Leaves mLikeCount, mForwardCount and mIsLike at 0 and false; set them afterwards if the
     * caller has those values.
     */
    public ImageBean(long id , int width , int height , boolean isVideo , String imageUrl , int auditStatus) {
        mId = id;
        mWidth = width;
        mHeight = height;
        mIsVideo = isVideo;
        mImageUrl = imageUrl;
        mAuditStatus = auditStatus;
    }

    public ImageBean(PushProto.ImageInfo imageInfo) {
        // A null message gives a bean with all defaults: zero id and sizes, false flags and a null
        // URL, so callers must not assume getImageUrl is non-null.
        if (imageInfo != null) {
            mId = imageInfo.id;
            mWidth = imageInfo.width;
            mHeight = imageInfo.height;
            mIsVideo = imageInfo.isVideo;
            mImageUrl = imageInfo.imageUrl;
            mAuditStatus = imageInfo.auditStatus;
            mLikeCount = imageInfo.likeCount;
            mForwardCount = imageInfo.forwardCount;
            mIsLike = imageInfo.isLike;
        }
    }

    /**
     * Creates an all-default bean, the same result as passing null to the message constructor.
     */
    public ImageBean() {
        super();
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public boolean isVideo() {
        return mIsVideo;
    }

    public void setIsVideo(boolean isVideo) {
        mIsVideo = isVideo;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public int getAuditStatus() {
        return mAuditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        mAuditStatus = auditStatus;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public void setLikeCount(int likeCount) {
        mLikeCount = likeCount;
    }

    public int getForwardCount() {
        return mForwardCount;
    }

    public void setForwardCount(int forwardCount) {
        mForwardCount = forwardCount;
    }

    public boolean getIsLike() {
        return mIsLike;
    }

    public void setIsLike(boolean isLike) {
        mIsLike = isLike;
    }

}
