/*
 * Lists the custom IM message type codes that count as order messages, with a Companion that
 * checks a code against them. isImOrderMessage returns true for exactly the nine codes 13 to 19,
 * 33 and 34. For example, 17 gives true and 20 gives false, as does anything from 20 to 32. It is
 * called as ImOrderMessage.Companion.isImOrderMessage(type).
 */
package com.garradex.miya.service.im;

public final class ImOrderMessage {

    public static final int IMCustomMsgTypeBigTitleSubTitleDescButton = 13;
    public static final int IMCustomMsgTypeLongTitleDescButton = 14;
    public static final int IMCustomMsgTypeSingleTitleButton = 15;
    public static final int IMCustomMsgTypeBigTitleSubTitleDescDetailButton = 16;
    public static final int IMCustomMsgTypeTips = 17;
    public static final int IMCustomMsgTypeBigTitleSubTitleDescRouterDetail = 18;
    public static final int IMCustomMsgTypeRefundSuccess = 19;
    public static final int IMCustomMsgTypeIconSingleTitleDetailButton = 33;

    public static final int IMCustomMsgTypeNewOrderMessage = 34;

    /**
     * The only Companion instance, since its constructor is private.
     */
    public static final Companion Companion = new Companion();

    static public final class Companion {
        private Companion() {
        }

        /**
         * A new order message code must be added both as a constant and as a case here, or it will
         * be reported as false.
         */
        public final boolean isImOrderMessage(int type) {
            switch (type) {
                case IMCustomMsgTypeBigTitleSubTitleDescButton:
                case IMCustomMsgTypeLongTitleDescButton:
                case IMCustomMsgTypeSingleTitleButton:
                case IMCustomMsgTypeBigTitleSubTitleDescDetailButton:
                case IMCustomMsgTypeTips:
                case IMCustomMsgTypeBigTitleSubTitleDescRouterDetail:
                case IMCustomMsgTypeRefundSuccess:
                case IMCustomMsgTypeIconSingleTitleDetailButton:
                case ImOrderMessage.IMCustomMsgTypeNewOrderMessage:
                    return true;
                default:
                    return false;
            }
        }
    };
}
