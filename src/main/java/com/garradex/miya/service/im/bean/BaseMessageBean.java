/*
 * Contract for a serializable message bean exposing a numeric id and its content text.
 */
package com.garradex.miya.service.im.bean;

import java.io.Serializable;

public abstract class BaseMessageBean implements Serializable {

    public abstract  long getId();

    public abstract  String Content();
}
