package com.garradex.miya.service.im.imElem;

/**
 * The JSON of an order IM message (OrderCustomMessage): dataType 1 a new order, 2 an order's
 * detail; content the encoded protobuf (ContentCodec).
 */
public class OrderMsgBean {
    private int dataType;
    private String content;

    public int getDataType() {
        return dataType;
    }

    public String getContent() {
        return content;
    }
}
