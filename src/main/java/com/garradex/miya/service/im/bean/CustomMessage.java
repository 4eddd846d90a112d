/*
 * Wraps an IM SDK custom message so it can be built for sending or decoded for display. The Type
 * constructor builds an outgoing payload: typing state goes as JSON in the data with an empty
 * description, while a clear signal goes as description "6" with no data. The V2TIMMessage
 * constructor reads the description first to fill the share-room invite, greet or follow-greet
 * bean, and otherwise falls back to the JSON parse for typing state. showMessage and getSummary
 * then check the beans in the same invite, greet, follow order, so at most one bean drives the
 * text.
 */
package com.garradex.miya.service.im.bean;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.im.imElem.BroadcastGreet;
import com.garradex.miya.service.im.imElem.FollowBean;
import com.garradex.miya.service.im.imElem.InviteBean;
import com.garradex.miya.service.im.util.ChatCache;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.room.IRoomService;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.StringUtils;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.util.JsonUtils;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.proto.GoodsProto;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomMessage extends TMessage {
    private String TAG = getClass().getSimpleName();

    /**
     * userAction value marking a typing-state payload; the Type constructor writes it and parse
     * matches it.
     */
    private final int TYPE_INPUT = 14;
    private String data;
    private String desc;
    /**
     * Stays null when the description is "6", since that branch assigns nothing; otherwise set by
     * parseToAll or parse.
     */
    private Type type;
    BroadcastGreet mGreetBean;
    private FollowBean followBean;
    InviteBean mInviteBean;
    /**
     * Fetched lazily in showGreetMessage; it shares the measured greet image margin across rows.
     */
    private ChatCache mChatCache;

    /**
     * Builds an outgoing message for TYPING, END or CLEAR_MESSAGE; any other type leaves both
     * payload and description empty. TYPING sends
     * {"userAction":14,"actionParam":"EIMAMSG_InputStatus_Ing"} with an empty description, which
     * the receiving constructor routes to parse and turns back into TYPING.
     */
    public CustomMessage(Type type) {
        V2TIMMessage message;
        String json = "";
        String des = "";
        JSONObject objectJson = new JSONObject();
        try {
            switch (type) {
                case TYPING:
                    objectJson.put("userAction", TYPE_INPUT);
                    objectJson.put("actionParam", "EIMAMSG_InputStatus_Ing");
                    json = objectJson.toString();
                    des = "";
                    break;
                case END:
                    objectJson.put("userAction", TYPE_INPUT);
                    objectJson.put("actionParam", "EIMAMSG_InputStatus_End");
                    json = objectJson.toString();
                    des = "";
                    break;
                case CLEAR_MESSAGE:
                    des = String.valueOf(6);
                    break;
            }
        } catch (JSONException e) {
            // A JSON failure only logs; json keeps "" and an empty payload is still created.
            Log.e(TAG, "generate json error");
        }
        // The message is only created here, not sent.
        message = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(), des, null);

        this.message = message;
    }

    /**
     * Receiving side: keeps the SDK message as is and derives type, data and bean from its custom
     * element.
     */
    public CustomMessage(V2TIMMessage message) {
        this.message = message;
        V2TIMCustomElem elem = message.getCustomElem();
        parseToAll(elem);
    }

    public BroadcastGreet getGreetBean() {
        return mGreetBean;
    }

    /**
     * Dispatches on the description string. "1", "5" and "9" decode the UTF-8 data as JSON into
     * the invite, greet or follow bean. "6" leaves type and data unset. Anything else, the empty
     * string included, goes to parse for the typing JSON. The inner desc checks repeat the outer
     * ones, so each of those branches always attempts its decode.
     */
    protected void parseToAll(V2TIMCustomElem customElem) {
        desc = customElem.getDescription();


        if (desc.equals("1")) {
            type = Type.SHARE_ROOM;

            // Any failure here is caught and mInviteBean stays null. The greet and follow branches
            // do the same, so a Gson parse error there leaves their bean null.
            try {
                data = new String(customElem.getData(), "UTF-8");
                if (desc.equals("1")) {
                    mInviteBean = JsonUtils.fromJson(data, InviteBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (desc.equals("5")) {
            type = Type.GREET;
            try {
                data = new String(customElem.getData(), "UTF-8");
                if (desc.equals("5")) {
                    mGreetBean = new Gson().fromJson(data, BroadcastGreet.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (desc.equals("9")) {
            type = Type.FOLLOW_GREET;
            try {
                data = new String(customElem.getData(), "UTF-8");
                if (desc.equals("9")) {
                    followBean = new Gson().fromJson(data, FollowBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (desc.equals("6")) {

        } else {
            parse(customElem.getData());
        }
    }

    public Type getType() {
        return type;
    }


    public void setType(Type type) {
        this.type = type;
    }


    public String getDesc() {
        return desc;
    }


    /**
     * Starts at INVALID and changes only when userAction is 14. An actionParam of End gives END;
     * Ing or any other value gives TYPING. data keeps the raw actionParam. A payload that isn't
     * JSON, or that lacks userAction, stays INVALID after the log.
     */
    private void parse(byte[] customData) {
        type = Type.INVALID;
        try {
            String dataStr = new String(customData, "UTF-8");
            JSONObject jsonObject = new JSONObject(dataStr);
            int action_id = jsonObject.getInt("userAction");

            if (action_id == TYPE_INPUT) {
                type = Type.TYPING;
                data = jsonObject.getString("actionParam");
                if (data.equals("EIMAMSG_InputStatus_End")) {
                    type = Type.END;
                } else if (data.equals("EIMAMSG_InputStatus_Ing")) {
                    type = Type.TYPING;
                }
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "parse json error");
        }
    }

    /**
     * Rebuilds the row's bubble with a single 14sp TextView. clearView resets the holder, and a
     * revoked message stops there. The text comes from the first filled bean: the invite as
     * escaped HTML, then greet, then follow, otherwise empty. Only invite text reacts to taps.
     */
    public void showMessage(final ChatAdapterViewHolder holder, Context context) {
        Log.d(CustomMessage.class.getSimpleName(), "收到自定义消息");
        clearView(holder);
        if (checkRevoke(holder)) {
            return;
        }
        final TextView textView = new TextView(BaseApp.getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (message.isSelf()) {
            textView.setTextColor(BaseApp.getContext().getResources().getColor(R.color.color_262626));
        } else {
            textView.setTextColor(BaseApp.getContext().getResources().getColor(R.color.color_262626));
        }
        if (mInviteBean != null) {
            String content = mInviteBean.getContent();
            // An empty invite content leaves the text view blank.
            if (StringUtils.isNotEmpty(content)) {
                if (message.isSelf()) {
                    textView.setText(Html.fromHtml(buildInviteHtml(content)));
                } else {
                    textView.setText(Html.fromHtml(buildInviteHtml(content)));
                }
            }
        } else if (mGreetBean != null) {
            textView.setText(mGreetBean.getContent());
        } else if (followBean != null) {
            textView.setText(followBean.getContent());
        } else {
            textView.setText("");
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInviteBean == null) {
                    return;
                } else {
                    // Tapping an invite for the room already open shows a toast instead of posting
                    // ChatToRoom. The lookup chains through the current room session, so that
                    // session has to exist.
                    if (mInviteBean != null && mInviteBean.getRoomId() == ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
                        ToastUtils.showResId(R.string.api_is_same_room);
                        return;
                    }
                    CoreEventBus.post(new ImEvent.ChatToRoom(mInviteBean));
                }

            }
        });


        getBubbleView(holder).setVisibility(View.VISIBLE);
        getBubbleView(holder).addView(textView);
        showStatus(holder);
        // The greet image appears only for received greet messages, never for ones this user sent.
        if (mGreetBean != null && !message.isSelf()) {
            showGreetMessage(holder);
        }
    }

    /**
     * Escapes the whole content, then swaps each "#value" token for coloured markup in this order:
     * room id, game name, room name, nickname. Each later search therefore runs over text that
     * already holds earlier markup. Example: "Join #123" with room id 123 becomes "Join  <font
     * color='#FD6DA9'><u>【123】</u></font> ". The values are escaped the same way, so they still
     * match inside the escaped content.
     */
    private String buildInviteHtml(String content) {
        String roomId = TextUtils.htmlEncode(String.valueOf(mInviteBean.getRoomId()));
        String gameName = TextUtils.htmlEncode(String.valueOf(mInviteBean.getGameName()));
        String roomName = TextUtils.htmlEncode(String.valueOf(mInviteBean.getRoomName()));
        String nickName = TextUtils.htmlEncode(String.valueOf(mInviteBean.getNickName()));
        String html = TextUtils.htmlEncode(content)
                .replace("#" + roomId, " <font color='#FD6DA9'><u>【" + roomId + "】</u></font> ");
        html = highlight(html, gameName, " <font color='#FD6DA9'><u>【" + gameName + "】</u></font> ");
        html = highlight(html, roomName, " <font color='#FD6DA9'><u>【" + roomName + "】</u></font> ");
        return highlight(html, nickName, " <font color='#4B86E9'>" + nickName + "</font> ");
    }

    /**
     * An empty value is skipped because replacing a bare "#" would hit every '#', including the
     * colour codes already inserted.
     */
    private static String highlight(String html, String value, String replacement) {
        return value.isEmpty() ? html : html.replace("#" + value, replacement);
    }

    /**
     * Lays out the greet image below a received greet bubble. The bubble gets 28dp bottom padding
     * and a 208dp width, receiverInfoText is shown, and the image is centred horizontally.
     */
    private void showGreetMessage(final ChatAdapterViewHolder holder) {

        if (mChatCache == null) {
            mChatCache = ChatCache.getInstance();
        }
        holder.leftMessage.setPadding(holder.leftMessage.getPaddingLeft(), holder.leftMessage.getPaddingTop(), holder.leftMessage.getPaddingRight(),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28F, BaseApp.getContext().getResources().getDisplayMetrics()));
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.greetMessageImg.getLayoutParams();

        RelativeLayout.LayoutParams leftMessageParam = (RelativeLayout.LayoutParams) holder.leftMessage.getLayoutParams();
        leftMessageParam.width = DensityUtil.dip2px(holder.leftImgMessage.getContext(), 208F);
        holder.leftMessage.setLayoutParams(leftMessageParam);
        holder.leftMessage.setGravity(Gravity.LEFT);

        holder.receiverInfoText.setVisibility(View.VISIBLE);
        // A positive cached margin is reused at once. Otherwise the width is measured after layout
        // by posting to the view, when getWidth returns the real size.
        if (mChatCache.getLeftMargin() > 0) {
            params.leftMargin = mChatCache.getLeftMargin();
            holder.greetMessageImg.setLayoutParams(params);
            holder.greetMessageImg.setVisibility(View.VISIBLE);
        } else {
            holder.leftMessage.post(new Runnable() {
                @Override
                public void run() {

                    int innerWidth = holder.leftMessage.getWidth();
                    // Centres the image: a 600px row and a 120px image give 300 − 60 = 240px. The
                    // result is cached for later rows; a result of zero or less gets measured
                    // again next time, since the cache check needs a value above 0.
                    params.leftMargin = innerWidth / 2 - params.width / 2;
                    holder.greetMessageImg.setLayoutParams(params);
                    mChatCache.setLeftMargin(params.leftMargin);
                    holder.greetMessageImg.setVisibility(View.VISIBLE);

                }
            });
        }

        holder.greetMessageImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before ImEvent.GreetToRoom carries the greet bean out.
                Report.INSTANCE.OnChatTimingWindowClick();
                CoreEventBus.post(new ImEvent.GreetToRoom(mGreetBean));
            }
        });
    }

    /**
     * Follows the same bean order as showMessage. With no bean, it decodes the custom element and
     * returns its info text only when data.type is 2 and the info is marked valid; otherwise it
     * returns "". Decode failures are logged and also yield "".
     */
    @Override
    public String getSummary() {
        if (mInviteBean != null) {
            return mInviteBean.getContent();
        } else if (mGreetBean != null) {
            return mGreetBean.getContent();
        } else if (followBean != null) {
            return followBean.getContent();
        }
        V2TIMCustomElem customElem = message.getCustomElem(); //转换为自定义消息
        try {
            GoodsProto.CustomElemData data = decodeCustomElemData(customElem);
            if (data != null && data.type == 2 && data.getInfo() != null && data.getInfo().valid) {
                return data.getInfo().text;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void save() {

    }

    /**
     * Raw UTF-8 payload for the bean types and actionParam for typing payloads; null for
     * description "6" or when decoding failed before assignment.
     */
    public String getData() {
        return data;
    }


    /**
     * parseToAll and parse assign only TYPING, END, INVALID, SHARE_ROOM, GREET and FOLLOW_GREET;
     * the other values arrive only through setType or the building constructor.
     */
    public enum Type {
        TYPING, INVALID, SHARE_ROOM, //邀请
        GREET, END,CLEAR_MESSAGE,COMMUNITY_INVITE,COMMUNITY_SHARE,FOLLOW_GREET,COMMUNITY_GROUP_SHARE,ORDER,GIFT, OTHER
    }
}
