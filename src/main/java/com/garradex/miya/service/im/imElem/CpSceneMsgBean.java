package com.garradex.miya.service.im.imElem;

/**
 * The JSON payload of a CP scene photo message: the encoded scene photo.
 */
public class CpSceneMsgBean {
    public String content;
}
