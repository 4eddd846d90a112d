/*
 * Wraps one chat message for a RecyclerView chat list. The message is either a live IM SDK
 * V2TIMMessage or an "old" locally stored record, chosen by isOld; an old record keeps its time,
 * side and status in this object's own fields. Subclasses implement showMessage, getSummary and
 * save. Their showMessage usually calls clearView, then checkRevoke, then fills the container that
 * getBubbleView returns and ends with showStatus. Call setHasTime with the preceding message
 * before binding, because getBubbleView reads hasTime to decide whether the time header shows.
 */
package com.garradex.miya.service.im.bean;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.im.IImService;
import com.vellara.app.common.color.ColorUtil;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.Base642;
import com.dalvenix.core.util.DensityUtil;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.timchat.utils.TimeUtil;

import app.proto.GoodsProto.CustomData;

import java.util.ArrayList;
import java.util.List;

public abstract class TMessage {
    protected final String TAG = TMessage.class.getSimpleName();

    protected RecyclerView.Adapter mMessageAdpater;
    protected V2TIMMessage message;
    /**
     * Key of the locally stored record; remove uses it to delete old messages.
     */
    protected long oId;
    protected long timestamp;
    protected long identifer;
    protected int mStatus;
    protected boolean isOld = false;
    protected boolean isSelf;
    protected boolean hasTime;
    private String desc;
    private int styleType;

    public RecyclerView.Adapter getMessageAdpater() {
        return mMessageAdpater;
    }

    public void setMessageAdpater(RecyclerView.Adapter adapter) {
        mMessageAdpater = adapter;
    }

    public V2TIMMessage getMessage() {
        return message;
    }

    public long getTimestamp() {
        if (isOld) {
            return this.timestamp;
        }
        return message.getTimestamp();
    }

    public void setTimestamp(long time) {
        timestamp = time;
    }

    public long getIdentifer() {
        return identifer;
    }

    public void setIdentifer(long identifer) {
        this.identifer = identifer;
    }

    public boolean isOld() {
        return this.isOld;
    }

    public void setOld(boolean isOld) {
        this.isOld = isOld;
    }

    public boolean isSelf() {
        if (isOld)
            return this.isSelf;
        else
            return message.isSelf();
    }

    public void setSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public abstract void showMessage(ChatAdapterViewHolder holder, Context context);

    public RelativeLayout getBubbleView(ChatAdapterViewHolder viewHolder) {
        // The time header shares systemMessage with the revoke notice, so its visibility and text
        // are rewritten on every bind.
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        boolean self;
        if (isOld) {
            viewHolder.systemMessage.setText(TimeUtil.getChatTimeStr(this.timestamp));
            self = this.isSelf;
        } else {
            viewHolder.systemMessage.setText(TimeUtil.getChatTimeStr(this.message.getTimestamp()));
            self = message.isSelf();
        }
        showDesc(viewHolder);
        // Own messages go to the right panel and others to the left. The other panel is hidden,
        // and the returned layout is the bubble container that showMessage fills.
        if (self) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.VISIBLE);
            return viewHolder.rightMessage;
        } else {
            viewHolder.leftPanel.setVisibility(View.VISIBLE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            return viewHolder.leftMessage;
        }
    }

    public void showStatus(ChatAdapterViewHolder viewHolder) {
        int status;
        if (isOld) {
            status = mStatus;
        } else {
            status = message.getStatus();
        }
        // Any other status, such as a revoked one, leaves these indicators as the recycled holder
        // had them.
        switch (status) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SENDING:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.errorMsg.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.VISIBLE);
                viewHolder.tvReadStatus.setVisibility(View.GONE);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.GONE);
                viewHolder.errorMsg.setVisibility(View.GONE);
                // The read label appears only on your own SDK messages after sending; old records
                // have no message, so it stays hidden. isPeerRead switches both its text and its
                // colour between the read and unread forms.
                viewHolder.tvReadStatus.setVisibility(message != null && message.isSelf() ? View.VISIBLE : View.GONE);
                viewHolder.tvReadStatus.setText(message != null && message.isPeerRead() ? "已读" : "未读");
                viewHolder.tvReadStatus.setTextColor(ColorUtil.parseColor(message != null && message.isPeerRead() ? "#999999" : "#149EFE"));
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                viewHolder.error.setVisibility(View.VISIBLE);
                viewHolder.sending.setVisibility(View.GONE);
                // On failure the left panel is hidden too. errorMsg is left for showErrorDesc,
                // which runs next and can override these views.
                viewHolder.leftPanel.setVisibility(View.GONE);
                viewHolder.tvReadStatus.setVisibility(View.GONE);

                break;
        }
        showErrorDesc(viewHolder);
    }

    /**
     * Returns null unless the SDK marks the message locally revoked, so callers fall back to their
     * own summary. A revoke by yourself gets a fixed phrase; any other names message.getSender().
     */
    protected String getRevokeSummary() {
        if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            if (message.isSelf()) {
                return "你撤回了一条消息";
            } else {
                return String.format("'%1$s'撤回了一条消息", message.getSender());
            }
        }
        return null;
    }

    /**
     * Old records are deleted through the IM service by oId. SDK messages go to deleteMessages in
     * a one-item list with no callback, so the result is never observed.
     */
    public void remove() {
        if (isOld) {
            ServiceLocator2
                    .getService(IImService.class)
                    .getIImBasicMgr()
                    .getIChatMessageCtrl()
                    .deleteOldMessageForId(oId);
        } else {
            List<V2TIMMessage> messageList = new ArrayList<>();
            messageList.add(message);
            V2TIMManager.getMessageManager().deleteMessages(messageList, null);
        }
    }

    public boolean getHasTime() {
        return hasTime;
    }

    /**
     * Example with SDK stamps: previous 1000 and current 1061 differ by 61, which is over 60, so
     * the header shows; current 1060 hides it. A null previous message means this is the first
     * one, so it always gets a header.
     */
    public void setHasTime(TMessage before) {
        if (before == null) {
            hasTime = true;
        } else {
            long beforeStamp;
            long currentStampe;
            // For old records both stamps come from the cached timestamp fields, including the
            // previous message's.
            if (isOld) {
                beforeStamp = before.timestamp;
                currentStampe = this.timestamp;
            } else {
                if (before.message == null) {
                    hasTime = true;
                    return;
                }
                beforeStamp = before.message.getTimestamp();
                currentStampe = message.getTimestamp();
            }
            if ((currentStampe - beforeStamp) > 60) {
                hasTime = true;
            } else hasTime = false;
        }
    }


    public abstract String getSummary();

    public boolean isSendFail() {
        return message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
    }

    public abstract void save();

    /**
     * Resets a recycled holder: clears the bubble's children and click listener, hides and empties
     * both image containers, hides leftRewardMessage, and sets sendLayout's right margin to minus
     * 90 dp. An exception is printed and swallowed, and the reset steps after it are skipped.
     */
    protected void clearView(ChatAdapterViewHolder viewHolder) {
        try {
            getBubbleView(viewHolder).removeAllViews();
            getBubbleView(viewHolder).setOnClickListener(null);
            viewHolder.leftImgMessage.setVisibility(View.GONE);
            viewHolder.leftRewardMessage.setVisibility(View.GONE);
            viewHolder.leftImgMessage.removeAllViews();
            viewHolder.rightImgMessage.setVisibility(View.GONE);
            viewHolder.rightImgMessage.removeAllViews();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.sendLayout.getLayoutParams();
            layoutParams.rightMargin = -DensityUtil.dp2px(viewHolder.sendLayout.getContext(), 90f);
            viewHolder.sendLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for a locally revoked SDK message after hiding both panels and showing
     * getSummary in the system line; showMessage stops on true.
     */
    protected boolean checkRevoke(ChatAdapterViewHolder viewHolder) {
        if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            viewHolder.systemMessage.setVisibility(View.VISIBLE);
            viewHolder.systemMessage.setText(getSummary());
            return true;
        }
        return false;
    }

    public String getSender() {
        if (message.getSender() == null) {
            return "";
        }
        return message.getSender();
    }

    public boolean isMiYaMsg() {
        return false;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Controls only the right-side description. It is hidden for null, empty or the one code
     * string compared below, and otherwise shows desc as is.
     */
    private void showDesc(ChatAdapterViewHolder vh) {
        if (desc == null || desc.equals("")) {
            vh.rightDesc.setVisibility(View.GONE);
        } else if (desc.equals("20006")) {
            vh.rightDesc.setVisibility(View.GONE);
        } else {
            vh.rightDesc.setVisibility(View.VISIBLE);
            vh.rightDesc.setText(desc);
        }
    }

    /**
     * Reads the local custom int. For one code it shows the local custom data as error text, or
     * hides errorMsg when that data is empty. For another code it hides the error icon even after
     * a failure showed it. Other values change nothing.
     */
    protected void showErrorDesc(ChatAdapterViewHolder viewHolder) {
        if (message == null) {
            return;
        }
        if (message.getLocalCustomInt() == 120003) {
            if (TextUtils.isEmpty(message.getLocalCustomData())) {
                viewHolder.errorMsg.setVisibility(View.GONE);
            } else {
                viewHolder.errorMsg.setVisibility(View.VISIBLE);
                viewHolder.errorMsg.setText(message.getLocalCustomData());
            }
        } else if (message.getLocalCustomInt() == 120002) {
            viewHolder.error.setVisibility(View.GONE);
        }
    }

    public long getOid() {
        return oId;
    }

    public void setOid(long oId) {
        this.oId = oId;
    }

    /**
     * Always returns the cached mStatus, whereas showStatus asks the SDK message unless isOld.
     */
    public int getStatus() {
        return this.mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    // ================ 编解码工具 ====================================
    public static CustomData decodeCustomElemData(V2TIMCustomElem elem) {
        // Base642-decodes the element data and merges the bytes into a new CustomData. Any
        // exception is printed and returns null, so callers must check for null.
        CustomData data = new CustomData();
        try {
            byte[] decodeByte = Base642.decode(elem.getData());
            MessageNano.mergeFrom(data, decodeByte);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Serializes the CustomMsg with protobuf-nano and Base642-encodes the bytes.
     */
    public static String encodeCustomElemData(app.proto.GoodsProto.CustomMsg data) {
        return Base642.encode(MessageNano.toByteArray(data));
    }
}
