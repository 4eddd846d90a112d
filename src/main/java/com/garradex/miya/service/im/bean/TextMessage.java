/*
 * Shows a plain text message or a single built-in emoticon in a chat bubble, and builds its
 * one-line summary. showMessage resets the holder and stops on a revoke. It then fills the bubble
 * with HTML body text or with the spannable from getString, which turns an emoticon into its index
 * digits covered by an image loaded from an asset GIF.
 */
package com.garradex.miya.service.im.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dalsarel.core.ResourceTool;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TextMessage extends NormalTMessage {

    public TextMessage(V2TIMMessage v2TIMMessage) {
        super(v2TIMMessage);
    }

    /**
     * Only the Editable's plain characters are sent; toString drops any spans.
     */
    public TextMessage(Editable text) {
        this.message = V2TIMManager.getMessageManager().createTextMessage(text.toString());
    }

    public TextMessage(String text) {
        this.message = V2TIMManager.getMessageManager().createTextMessage(text);
    }

    // 按图片在文本中的起始位置排序
    private List<ImageSpan> sortByIndex(final Editable editInput, ImageSpan[] spans) {
        // Orders the spans by subtracting their start offsets in editInput, so a span at offset 3
        // comes before one at 10.
        List<ImageSpan> list = new ArrayList<>();
        for (ImageSpan span : spans) {
            list.add(span);
        }
        Collections.sort(list, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan span1, ImageSpan span2) {
                return editInput.getSpanStart(span1) - editInput.getSpanStart(span2);
            }
        });
        return list;
    }

    @Override
    public void showMessage(ChatAdapterViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder))
            return;

        TextView textView = new TextView(BaseApp.getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(BaseApp.getContext().getResources().getColor(R.color.color_333333));
        // A non-null getBodyText takes precedence and is rendered as HTML. Otherwise the SDK
        // element is rendered, with emoticons scaled from a 33 dp size.
        if (getBodyText() != null) {
            textView.setText(Html.fromHtml(getBodyText()));
        } else {
            boolean isTextElem = message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
            SpannableStringBuilder sp = getString(message, context, ResourceTool.dp2px(33), 0);
            if (!isTextElem) {
                // 带有表情的时候，前面加上空白的字符
                sp.insert(0, " ");
            }
            textView.setText(sp);
        }
        getBubbleView(viewHolder).setVisibility(View.VISIBLE);
        getBubbleView(viewHolder).addView(textView);

        // showStatus sets the sending, error and read indicators, and showStatusDesc is applied
        // after it.
        showStatus(viewHolder);
        showStatusDesc(viewHolder);
    }

    @Override
    public void save() {

    }

    @Override
    public String getSummary() {
        // Order of precedence: a non-empty getSummaryMsg, then the revoke notice, then the
        // content.
        if (!TextUtils.isEmpty(getSummaryMsg())) {
            return getSummaryMsg();
        }
        String summary = getRevokeSummary();
        if (summary != null) {
            return summary;
        }

        // For element types other than text or face, the placeholder stays and nothing is
        // appended.
        V2TIMElem elem = new V2TIMElem();
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                elem = message.getTextElem();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                elem = message.getFaceElem();
                break;
        }

        StringBuilder content = new StringBuilder();

        // Walks getNextElem until null and appends each element that matches the message's main
        // type; elements of another class are skipped.
        while (elem != null) {
            switch (message.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    if (elem instanceof V2TIMTextElem) {
                        V2TIMTextElem e = (V2TIMTextElem) elem;
                        content.append(e.getText());
                    }
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                    if (elem instanceof V2TIMFaceElem) {
                        V2TIMFaceElem faceElem = (V2TIMFaceElem) elem;
                        byte[] index = faceElem.getData();
                        if (index != null) {
                            // A face element's data bytes are decoded as UTF-8; a face with no
                            // data adds nothing.
                            content.append(new String(index, Charset.forName("UTF-8")));
                        }
                    }
                    break;
            }
            elem = elem.getNextElem();
        }
        return content.toString();
    }

//===============txt解析=======================================================================

    private static int getNumLength(int i) {
        return String.valueOf(i).length();
    }

    /**
     * Text is appended unchanged. For a face with index 12, emoticon/12.gif is decoded, "12" is
     * appended, and the ImageSpan covers offsets 0 to 2, the length from getNumLength. If the
     * asset fails to open, the error goes to CrashProxy and the builder stays empty, as it does
     * for other types.
     */
    public static SpannableStringBuilder getString(V2TIMMessage v2TIMMessage, Context context, int size, int dp) {
        SpannableStringBuilder sp = new SpannableStringBuilder();
        switch (v2TIMMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                sp.append(v2TIMMessage.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                V2TIMFaceElem faceElem = v2TIMMessage.getFaceElem();
                int startIndex = sp.length();
                try {
                    InputStream in = context.getAssets().open(String.format("emoticon/%d" + ".gif", faceElem.getIndex()));
                    ImageSpan imageSpan = getImageSpan(size, BitmapFactory.decodeStream(in), dp);
                    sp.append(String.valueOf(faceElem.getIndex()));
                    sp.setSpan(imageSpan, startIndex, startIndex + getNumLength(faceElem.getIndex()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    CrashProxy.postCatchedException(e);
                }
                break;

        }
        return sp;
    }

    /**
     * The drawable is drawn square at size minus 10 dp, so showMessage's 33 dp gives about 23 dp.
     * dp is passed as the ImageSpan vertical alignment, where 0 is ALIGN_BOTTOM.
     */
    public static ImageSpan getImageSpan(int size, Bitmap bitmap, int dp) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(BaseApp.getContext().getResources(), bitmap);
        int defaultDrawSize = size - ResourceTool.dp2px(10);
        bitmapDrawable.setBounds(0, 0, defaultDrawSize, defaultDrawSize);
        return new ImageSpan(bitmapDrawable, dp);
    }

}
