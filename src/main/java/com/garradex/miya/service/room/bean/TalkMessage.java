/*
 * Carries one chat line's sender, text, type, time and flags, together with its TalkBean payload.
 * toBuild and getOptions turn the payload to and from UTF-8 JSON with one shared Gson, so a bean
 * written by getOptions and read by toBuild keeps every non-transient field. equals and hashCode
 * treat two lines as the same when their sender id, type, timestamp and content match.
 */
package com.garradex.miya.service.room.bean;

import com.garradex.miya.service.gift.data.FlyScreenBean;
import com.garradex.miya.service.im.bean.Message;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;

/**
 * One line of the room's chat screen. id is the sender (0 for system lines); data is the TalkBean
 * that travels as JSON in a chat's options.
 */
public class TalkMessage extends Message {
    /**
     * One Gson instance serves every message. Gson is thread-safe, so concurrent toBuild and
     * getOptions calls can share it.
     */
    private static final Gson GSON = new Gson();

    private long id;
    private long id2;
    private String name;
    private String content;
    private int type;
    private long flags;
    private long flags2;
    private String localId;
    private long timestamp;
    private int intoType;
    private TalkBean data;
    private FlyScreenBean flyScreenBean;

    /**
     * Passes id to the superclass and also keeps it in this class's own field, which equals,
     * hashCode and getId use. setId later changes only this class's copy.
     */
    public TalkMessage(long id) {
        super(id);
        this.id = id;
    }

    /**
     * Reads data from a chat's options JSON; options that do not parse leave data null.
     */
    public void toBuild(String options) {
        try {
            // A syntax error, or a value that does not fit its field (an int key above
            // 2147483647), throws here and is caught below. A null options string makes fromJson
            // return null.
            data = GSON.fromJson(options, TalkBean.class);
        } catch (JsonParseException e) {
            // Clearing data on failure means a payload from an earlier call never outlives a bad
            // one.
            data = null;
        }
    }

    /**
     * data as the options JSON that toBuild reads back.
     */
    public byte[] getOptions() {
        // With no payload, the result is an empty array rather than the JSON text null.
        return data == null ? new byte[0] : GSON.toJson(data).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The same sender, type, time and text make the same line (a history batch can repeat one).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TalkMessage)) {
            return false;
        }
        TalkMessage other = (TalkMessage) o;
        // Name, flags, data and the other fields are not compared, so two lines that differ only
        // in those are equal.
        return id == other.id && type == other.type && timestamp == other.timestamp
                && (content == null ? other.content == null : content.equals(other.content));
    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals except content, which is allowed because equal lines
        // still get the same hash. For example, id 5, timestamp 1000 and type 2 give 5*31 + 1000 +
        // 2 = 1157; (int) timestamp keeps only its low 32 bits.
        return (int) (id ^ (id >>> 32)) * 31 + (int) timestamp + type;
    }

    @Override
    public String toString() {
        // Leaves out data, the flags and the timestamp.
        return "TalkMessage{id=" + id + ", type=" + type + ", name=" + name + ", content=" + content + "}";
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId2() {
        return id2;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getFlags() {
        return flags;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    public long getFlags2() {
        return flags2;
    }

    public void setFlags2(long flags2) {
        this.flags2 = flags2;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getIntoType() {
        return intoType;
    }

    public void setIntoType(int intoType) {
        this.intoType = intoType;
    }

    public TalkBean getData() {
        return data;
    }

    public void setData(TalkBean data) {
        this.data = data;
    }

    public FlyScreenBean getFlyScreenBean() {
        return flyScreenBean;
    }

    public void setFlyScreenBean(FlyScreenBean flyScreenBean) {
        this.flyScreenBean = flyScreenBean;
    }
}
