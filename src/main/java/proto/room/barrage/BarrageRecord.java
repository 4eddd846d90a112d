/*
 * Holds one barrage entry, five strings and an int type, and converts it to and from the protobuf
 * wire format. clear() sets every field to its default. writeTo() and computeSerializedSize() skip
 * default fields under identical conditions, so the computed size matches the bytes written.
 * mergeFrom() reads tagged fields until the input ends.
 */
package proto.room.barrage;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class BarrageRecord extends MessageNano {
  /**
   * Zero-length array built once and handed to every caller; an empty array has no slots to
   * change, so sharing one instance costs nothing.
   */
  private static volatile BarrageRecord[] cachedEmpty;

  public static BarrageRecord[] emptyArray() {
    if (cachedEmpty == null) {
      // The volatile read above skips the lock once the array exists; the second check inside
      // stops two racing threads from each building one.
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new BarrageRecord[0];
        }
      }
    }
    return cachedEmpty;
  }

  public String nickName;
  public String content;
  public String userId;
  public String targetUserId;
  public String targetNickName;
  public int type;

  public BarrageRecord() {
    clear();
  }

  public BarrageRecord clear() {
    nickName = "";
    content = "";
    userId = "";
    targetUserId = "";
    targetNickName = "";
    type = 0;
    // -1 marks the cached serialized size as stale, so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Empty strings and a zero type are defaults and are left out, so a cleared record writes zero
    // bytes; the string fields must be non-null here because equals is called on them.
    if (!this.nickName.equals("")) {
      output.writeString(1, this.nickName);
    }
    if (!this.content.equals("")) {
      output.writeString(2, this.content);
    }
    if (!this.userId.equals("")) {
      output.writeString(3, this.userId);
    }
    if (!this.targetUserId.equals("")) {
      output.writeString(4, this.targetUserId);
    }
    if (!this.targetNickName.equals("")) {
      output.writeString(5, this.targetNickName);
    }
    if (this.type != 0) {
      output.writeInt32(6, this.type);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.nickName.equals("")) {
      // Each term is tag plus length plus data: a 3-character ASCII nickname adds 1 + 1 + 3 = 5
      // bytes.
      size += CodedOutputByteBufferNano.computeStringSize(1, this.nickName);
    }
    if (!this.content.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
    }
    if (!this.userId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.userId);
    }
    if (!this.targetUserId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.targetUserId);
    }
    if (!this.targetNickName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.targetNickName);
    }
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.type);
    }
    return size;
  }

  @Override
  public BarrageRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // readTag returns 0 at end of input; a tag is the field number shifted left three bits plus
      // the wire type, so field 1 as a string (type 2) is 1<<3|2 = 10.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.nickName = input.readString();
          break;
        }
        case 18: {
          this.content = input.readString();
          break;
        }
        case 26: {
          this.userId = input.readString();
          break;
        }
        case 34: {
          this.targetUserId = input.readString();
          break;
        }
        case 42: {
          this.targetNickName = input.readString();
          break;
        }
        // Field 6 as a varint (type 0) is 6<<3 = 48.
        case 48: {
          this.type = input.readInt32();
          break;
        }
        default:
          // Other fields are skipped; a false return means an end-group tag, which ends this
          // message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
