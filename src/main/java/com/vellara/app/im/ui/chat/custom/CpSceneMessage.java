/*
 * Shows a received custom IM message as a scene photo in the left-hand image slot of a chat row.
 * The custom element's bytes are read as JSON, its content field is decoded into a CpScenePhoto
 * proto, and the photo URL feeds both the thumbnail load and the full-screen viewer opened on tap.
 * If any step of that chain fails, the error is logged and the image slot stays without a picture.
 */
package com.vellara.app.im.ui.chat.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualara.lib.compass.util.codec.ContentCodec;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.bean.ChatAdapterViewHolder;
import com.garradex.miya.service.im.bean.TMessage;
import com.garradex.miya.service.im.imElem.CpSceneMsgBean;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.JsonUtil;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import proto.model.ClientProtos;

/**
 * Chat message that shows a CP scene photo.
 */
public class CpSceneMessage extends TMessage {

    /**
     * Pixel sizes are worked out once, when the class loads, from the application context: the
     * thumbnail is 112.5dp wide and at most 150dp tall.
     */
    private static final int maxImageHeight = DensityUtil.dip2px(BaseApp.getContext(), 150.0f);
    private static final int imageWidth = DensityUtil.dip2px(BaseApp.getContext(), 112.5f);

    public CpSceneMessage(V2TIMMessage message) {
        this.message = message;
    }

    @Override
    public void showMessage(ChatAdapterViewHolder viewHolder, final Context context) {
        clearView(viewHolder);

        showStatus(viewHolder);
        viewHolder.leftAvatar.setVisibility(View.VISIBLE);
        viewHolder.leftImgMessage.setVisibility(View.VISIBLE);
        viewHolder.leftMessage.setVisibility(View.GONE);
        // If the message carries no custom element, only the avatar, status and empty image slot
        // are shown.
        V2TIMCustomElem TIMElem = this.message.getCustomElem();
        if (TIMElem != null) {
            byte[] data = TIMElem.getData();
            // A bad payload makes one of the steps below throw, and the catch swallows it, so a
            // broken message never stops the chat list from binding.
            try {
                // The element holds JSON whose content is decoded into the scene photo proto
                String msgString = new String(data);
                CpSceneMsgBean req = JsonUtil.fromJson(msgString, CpSceneMsgBean.class);
                // ContentCodec turns the JSON's content string into the raw bytes that the proto
                // parser expects.
                byte[] bytes = ContentCodec.decode(req.content);
                final ClientProtos.CpScenePhoto image = ClientProtos.CpScenePhoto.parseFrom(bytes);


                ImageView imageView = createImageView(context);
                // The thumbnail asks for the 120 size variant of the photo, while a tap opens the
                // full URL.
                ImageLoader2.getInstance().loadUrlWithPlaceholder(imageView, PathData.getChatPhoto(image.url, 120), R.drawable.default_loadfail);
                viewHolder.leftImgMessage.addView(imageView);
                showStatus(viewHolder);
                // The listener goes on the whole image slot, not just the ImageView, so a tap
                // anywhere in the slot opens the viewer.
                viewHolder.leftImgMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openBigImage(image.url);
                    }
                });
            } catch (Exception e) {
                LogUtil.e("CpSceneMessage", "CpSceneMessage" + "   error ===" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing when the URL is null, so a photo without a url never opens an empty viewer.
     */
    private void openBigImage(String url) {
        if (url == null) {
            return;
        }
        ARouter.getInstance().build("/com/dalsarel/widgets/chat/ShowBigImage")
                .withString("picUrl", url)
                .withInt("bigimag", 0).navigation();

    }


    @Override
    public String getSummary() {
        return BaseApp.getContext().getString(R.string.im_summary_image);
    }

    /**
     * Nothing is stored locally for this message type.
     */
    @Override
    public void save() {

    }

    /**
     * Width is fixed and adjustViewBounds lets the height follow the image's aspect ratio, held
     * between the width and 150dp. For example, a 2:1 landscape photo would be about 56dp tall,
     * but the minimum raises it to 112.5dp.
     */
    private ImageView createImageView(Context ctx) {
        ImageView imageView = new ImageView(ctx);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setAdjustViewBounds(true);
        imageView.setMinimumHeight(imageWidth);
        imageView.setMaxHeight(maxImageHeight);
        imageView.setLayoutParams(params);
        return imageView;
    }


}
