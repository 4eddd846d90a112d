/*
 * Turns an SDK message into the app's matching message wrapper. It picks by element type first,
 * then by the message's local custom int, and for custom elements by the element's description
 * string. It returns null for messages with no element and for element types it does not handle.
 */
package com.vellara.app.im.message;

import com.garradex.miya.service.im.bean.CustomMessage;
import com.garradex.miya.service.im.bean.OrderCustomMessage;
import com.garradex.miya.service.im.bean.TMessage;
import com.garradex.miya.service.im.bean.TextMessage;
import com.vellara.app.im.ui.chat.custom.CpSceneMessage;
import com.vellara.app.im.ui.chat.custom.IntroBubbleMessage;
import com.vellara.app.im.ui.chat.custom.IntroMessage;
import com.vellara.app.im.ui.chat.custom.PlayerInfoMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageFactory {
    public static TMessage createMessage(V2TIMMessage message) {
        // Messages without an element return null before the switch. The default case below does
        // the same for unlisted types.
        if(message.getElemType()==V2TIMMessage.V2TIM_ELEM_TYPE_NONE) return null;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                // Text and face messages share this branch. A local custom int of 11 or 30 picks a
                // special wrapper, and any other value gives a plain TextMessage.
                if (message.getLocalCustomInt() == 11) {
                    return new PlayerInfoMessage(message);
                }else if(message.getLocalCustomInt() == 30){
                    return new IntroBubbleMessage(message);
                } else
                    return new TextMessage(message);
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return new ImageMessage(message);
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return new VoiceMessage2(message);
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                // Custom elements check the local custom int first (12 or 30). Only when neither
                // matches is the description string used.
                if (message.getLocalCustomInt() == 12){
                    return new IntroMessage(message);
                }else if(message.getLocalCustomInt() == 30){
                    return new IntroBubbleMessage(message);
                }else
                    return createCustomMessage(message);
            default:
                return null;
        }
    }

    /**
     * Picks a custom wrapper from the description string. Any string not listed, including other
     * numbers, falls to CustomMessage.
     */
    private static TMessage createCustomMessage(V2TIMMessage message) {
        String gitDesc = message.getCustomElem().getDescription();
        switch (gitDesc) {
            case "7":
            case "8":
            case "10":
            return new CommunityMessage(message);
            case "13":
            case "14":
            case "15":
            case "16":
            case "17":
            case "18":
            case "19":
            case "33":
            case "34":
                {
                    OrderCustomMessage orderMessage = new OrderCustomMessage(message);
                    // parseInt cannot fail here, since only the nine listed digit strings reach
                    // this case; "33", for example, becomes style type 33.
                    orderMessage.setStyleType(Integer.parseInt(gitDesc));
                    return orderMessage;
                }
            case "31":
                {
                    CpSceneMessage cpSceneMessage = new CpSceneMessage(message);
                    // The scene message always gets style type 0, whatever its description.
                    cpSceneMessage.setStyleType(0);
                    return cpSceneMessage;
                }

            default:
                return new CustomMessage(message);
        }

    }
}
