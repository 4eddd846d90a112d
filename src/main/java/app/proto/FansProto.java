/*
 * Defines FansInfo, a single nano-protobuf message of ten fields numbered 1 to 10: four strings,
 * three int32 values, two int64 values and a boolean. clear sets the defaults. writeTo and
 * computeSerializedSize emit only non-default fields, in the same order and under the same tests.
 * mergeFrom fills fields from tags until the input ends and leaves any field the input does not
 * mention untouched.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface FansProto {

  final class FansInfo extends MessageNano {
    /**
     * Lazily created zero-length array, shared by all callers. It is built under the library lock
     * with a double null check.
     */
    private static volatile FansInfo[] emptyArray;
    public static FansInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FansInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String avatar;
    public String frameUrl;
    public int relation;
    public long uid;
    public String nickname;
    public String desc;
    public int charmLevel;
    public int wealthLevel;
    public boolean online;
    public long lastOnline;
    public FansInfo() {
      clear();
    }
    /**
     * Resets all fields to their defaults and sets cachedSize to -1 so the size is recomputed.
     * Call it before reusing an instance for a new parse, because mergeFrom keeps any field that
     * the input does not carry.
     */
    public FansInfo clear() {
      this.avatar = "";
      this.frameUrl = "";
      this.relation = 0;
      this.uid = 0L;
      this.nickname = "";
      this.desc = "";
      this.charmLevel = 0;
      this.wealthLevel = 0;
      this.online = false;
      this.lastOnline = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.avatar.equals("")) {
        output.writeString(1, this.avatar);
      }
      if (!this.frameUrl.equals("")) {
        output.writeString(2, this.frameUrl);
      }
      if (this.relation != 0) {
        output.writeInt32(3, this.relation);
      }
      if (this.uid != 0L) {
        output.writeInt64(4, this.uid);
      }
      if (!this.nickname.equals("")) {
        output.writeString(5, this.nickname);
      }
      if (!this.desc.equals("")) {
        output.writeString(6, this.desc);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(7, this.charmLevel);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(8, this.wealthLevel);
      }
      // online is written only when true. False and absent are therefore the same on the wire, and
      // both read back as false.
      if (this.online) {
        output.writeBool(9, this.online);
      }
      if (this.lastOnline != 0L) {
        output.writeInt64(10, this.lastOnline);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Adds sizes under exactly the conditions writeTo uses. A field added to one of these
      // methods must be added to the other, or any length prefix computed from this size would be
      // wrong.
      int size = super.computeSerializedSize();
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.avatar);
      }
      if (!this.frameUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.frameUrl);
      }
      if (this.relation != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.relation);
      }
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.uid);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.nickname);
      }
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.desc);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.charmLevel);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.wealthLevel);
      }
      if (this.online) {
        size += CodedOutputByteBufferNano.computeBoolSize(9, this.online);
      }
      if (this.lastOnline != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.lastOnline);
      }
      return size;
    }
    @Override
    public FansInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Tag values encode both the field number and the wire type. For example, 72 is field 9
        // read as a varint bool (9<<3|0), and 80 is field 10 read as a varint int64.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.avatar = input.readString();
          break;
        case 18:
          this.frameUrl = input.readString();
          break;
        case 24:
          this.relation = input.readInt32();
          break;
        case 32:
          this.uid = input.readInt64();
          break;
        case 42:
          this.nickname = input.readString();
          break;
        case 50:
          this.desc = input.readString();
          break;
        case 56:
          this.charmLevel = input.readInt32();
          break;
        case 64:
          this.wealthLevel = input.readInt32();
          break;
        case 72:
          this.online = input.readBool();
          break;
        case 80:
          this.lastOnline = input.readInt64();
          break;
        // Tags for fields this class does not declare are skipped, so parsing continues past them.
        // A false return means an end-group tag, which ends the message.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
