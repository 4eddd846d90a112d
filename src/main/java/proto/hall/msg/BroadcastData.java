/*
 * Describes one broadcast entry (sender details, room, text, online count, end time, record id and
 * a cost) and encodes it as a nano protocol buffer with twelve fields numbered 1 to 12. writeTo()
 * and computeSerializedSize() apply the same skip rule to each field: zero numbers and null or
 * empty strings are left out. Because of this, the size counted for this message when it is nested
 * matches the bytes later written. mergeFrom() is a tag-driven loop that replaces a field each
 * time it appears and skips unknown tags, so input carrying extra fields still parses.
 */
package proto.hall.msg;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class BroadcastData extends MessageNano {
  private static volatile BroadcastData[] cachedEmpty;

  public static BroadcastData[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new BroadcastData[0];
        }
      }
    }
    return cachedEmpty;
  }

  public int type;
  public long id;
  public long roomId;
  public String name;
  public String icon;
  public String content;
  public int sex;
  public String label;
  public int onlineNum;
  public long endTime;
  public String recordId;
  /** The gold paid to pin the broadcast on top. */
  public int headlineCost;

  public BroadcastData() {
    clear();
  }

  public BroadcastData clear() {
    type = 0;
    id = 0L;
    roomId = 0L;
    name = "";
    icon = "";
    content = "";
    sex = 0;
    label = "";
    onlineNum = 0;
    endTime = 0L;
    recordId = "";
    headlineCost = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A zero value is not written, so after parsing a zero and an absent field look the same.
    // int32 values go out as varints; a negative one is sign-extended and takes ten bytes plus its
    // tag.
    if (this.type != 0) {
      output.writeInt32(1, this.type);
    }
    if (this.id != 0) {
      output.writeInt64(2, this.id);
    }
    if (this.roomId != 0) {
      output.writeInt64(3, this.roomId);
    }
    // The string checks also accept null, unlike the numeric ones: a null string is left out just
    // like an empty one, here and in computeSerializedSize().
    if (this.name != null && !this.name.equals("")) {
      output.writeString(4, this.name);
    }
    if (this.icon != null && !this.icon.equals("")) {
      output.writeString(5, this.icon);
    }
    if (this.content != null && !this.content.equals("")) {
      output.writeString(6, this.content);
    }
    if (this.sex != 0) {
      output.writeInt32(7, this.sex);
    }
    if (this.label != null && !this.label.equals("")) {
      output.writeString(8, this.label);
    }
    if (this.onlineNum != 0) {
      output.writeInt32(9, this.onlineNum);
    }
    if (this.endTime != 0) {
      output.writeInt64(10, this.endTime);
    }
    if (this.recordId != null && !this.recordId.equals("")) {
      output.writeString(11, this.recordId);
    }
    if (this.headlineCost != 0) {
      output.writeInt32(12, this.headlineCost);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Starts from the base class's count, which covers what super.writeTo() adds. It then adds one
    // term for each field that writeTo() writes; a name "abc" costs 1 tag byte + 1 length byte + 3
    // content bytes = 5.
    int size = super.computeSerializedSize();
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
    }
    if (this.id != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
    }
    if (this.roomId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
    }
    if (this.name != null && !this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
    }
    if (this.icon != null && !this.icon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
    }
    if (this.content != null && !this.content.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.content);
    }
    if (this.sex != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.sex);
    }
    if (this.label != null && !this.label.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.label);
    }
    if (this.onlineNum != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, this.onlineNum);
    }
    if (this.endTime != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(10, this.endTime);
    }
    if (this.recordId != null && !this.recordId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, this.recordId);
    }
    if (this.headlineCost != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(12, this.headlineCost);
    }
    return size;
  }

  @Override
  public BroadcastData mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Each case is (field number << 3) | wire type: 8 is field 1 as a varint, 34 is field 4
      // length-delimited ((4 << 3) | 2), and so on up to 96, which is field 12 as a varint. A
      // field seen twice keeps the later value.
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.id = input.readInt64();
          break;
        case 24:
          this.roomId = input.readInt64();
          break;
        case 34:
          this.name = input.readString();
          break;
        case 42:
          this.icon = input.readString();
          break;
        case 50:
          this.content = input.readString();
          break;
        case 56:
          this.sex = input.readInt32();
          break;
        case 66:
          this.label = input.readString();
          break;
        case 72:
          this.onlineNum = input.readInt32();
          break;
        case 80:
          this.endTime = input.readInt64();
          break;
        case 90:
          this.recordId = input.readString();
          break;
        case 96:
          this.headlineCost = input.readInt32();
          break;
        default:
          // parseUnknownField skips the value of an unrecognised tag and returns true; a false
          // result, given for an end-group tag, stops parsing and returns the message as read so
          // far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
