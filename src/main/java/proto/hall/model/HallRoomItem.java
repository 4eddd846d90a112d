/*
 * Defines HallRoomItem, a nano protobuf message with sixteen fields numbered in declaration order.
 * Field 13, cornerIcons, is a repeated string list, and field 14, orderVoice, is a nested message.
 * computeSerializedSize and writeTo size and emit only non-default fields, testing identical
 * conditions. mergeFrom reads tags until the input ends: it overwrites single values, appends
 * incoming corner icons after existing ones, and merges into an existing orderVoice. clear, called
 * by the constructor, restores the defaults.
 */
package proto.hall.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class HallRoomItem extends MessageNano {
  private static volatile HallRoomItem[] cachedEmpty;

  /**
   * Returns one lazily created, shared zero-length array. The volatile field plus the second null
   * check under the lock ensure only one array is ever published.
   */
  public static HallRoomItem[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new HallRoomItem[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long id;
  public long roomId;
  public String name;
  public int onlineNum;
  public String coverPic;
  public String icon;
  public String skill;
  public int sex;
  public int distance;
  public String distanceDesc;
  public String coverUrl;
  public String iconUrl;
  /**
   * Repeated field 13. clear sets it to the library's empty string array rather than null, and
   * null entries are skipped when writing.
   */
  public String[] cornerIcons;
  public proto.hall.model.OrderVoice orderVoice;
  public int rank;
  public long playerId;

  public HallRoomItem() {
    clear();
  }

  /**
   * Strings must stay non-null, since the write and size methods call equals on them. cachedSize =
   * -1 forces the next size request to recompute.
   */
  public HallRoomItem clear() {
    id = 0L;
    roomId = 0L;
    name = "";
    onlineNum = 0;
    coverPic = "";
    icon = "";
    skill = "";
    sex = 0;
    distance = 0;
    distanceDesc = "";
    coverUrl = "";
    iconUrl = "";
    cornerIcons = WireFormatNano.EMPTY_STRING_ARRAY;
    orderVoice = null;
    rank = 0;
    playerId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.id != 0L) {
      output.writeInt64(1, this.id);
    }
    if (this.roomId != 0L) {
      output.writeInt64(2, this.roomId);
    }
    if (!this.name.equals("")) {
      output.writeString(3, this.name);
    }
    if (this.onlineNum != 0) {
      output.writeInt32(4, this.onlineNum);
    }
    if (!this.coverPic.equals("")) {
      output.writeString(5, this.coverPic);
    }
    if (!this.icon.equals("")) {
      output.writeString(6, this.icon);
    }
    if (!this.skill.equals("")) {
      output.writeString(7, this.skill);
    }
    if (this.sex != 0) {
      output.writeInt32(8, this.sex);
    }
    if (this.distance != 0) {
      output.writeInt32(9, this.distance);
    }
    if (!this.distanceDesc.equals("")) {
      output.writeString(10, this.distanceDesc);
    }
    if (!this.coverUrl.equals("")) {
      output.writeString(11, this.coverUrl);
    }
    if (!this.iconUrl.equals("")) {
      output.writeString(12, this.iconUrl);
    }
    // Each non-null string is written as a separate field 13, in array order. An empty array
    // writes nothing.
    if (this.cornerIcons != null && this.cornerIcons.length > 0) {
      for (int i = 0; i < this.cornerIcons.length; i++) {
        String element = this.cornerIcons[i];
        if (element != null) {
          output.writeString(13, element);
        }
      }
    }
    if (this.orderVoice != null) {
      output.writeMessage(14, this.orderVoice);
    }
    if (this.rank != 0) {
      output.writeInt32(15, this.rank);
    }
    if (this.playerId != 0L) {
      output.writeInt64(16, this.playerId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Must mirror writeTo condition for condition, since this size fixes the buffer writeTo fills.
    int size = super.computeSerializedSize();
    if (this.id != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
    }
    if (this.roomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
    }
    if (this.onlineNum != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.onlineNum);
    }
    if (!this.coverPic.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.coverPic);
    }
    if (!this.icon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.icon);
    }
    if (!this.skill.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.skill);
    }
    if (this.sex != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, this.sex);
    }
    if (this.distance != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, this.distance);
    }
    if (!this.distanceDesc.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(10, this.distanceDesc);
    }
    if (!this.coverUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, this.coverUrl);
    }
    if (!this.iconUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(12, this.iconUrl);
    }
    if (this.cornerIcons != null && this.cornerIcons.length > 0) {
      for (int i = 0; i < this.cornerIcons.length; i++) {
        String element = this.cornerIcons[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeStringSize(13, element);
        }
      }
    }
    if (this.orderVoice != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(14, this.orderVoice);
    }
    if (this.rank != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(15, this.rank);
    }
    if (this.playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(16, this.playerId);
    }
    return size;
  }

  @Override
  public HallRoomItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Each tag is field * 8 + wire type. For example, 26 = 3 * 8 + 2 is name, and 0 signals end
      // of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.id = input.readInt64();
          break;
        }
        case 16: {
          this.roomId = input.readInt64();
          break;
        }
        case 26: {
          this.name = input.readString();
          break;
        }
        case 32: {
          this.onlineNum = input.readInt32();
          break;
        }
        case 42: {
          this.coverPic = input.readString();
          break;
        }
        case 50: {
          this.icon = input.readString();
          break;
        }
        case 58: {
          this.skill = input.readString();
          break;
        }
        case 64: {
          this.sex = input.readInt32();
          break;
        }
        case 72: {
          this.distance = input.readInt32();
          break;
        }
        case 82: {
          this.distanceDesc = input.readString();
          break;
        }
        case 90: {
          this.coverUrl = input.readString();
          break;
        }
        case 98: {
          this.iconUrl = input.readString();
          break;
        }
        case 106: {
          // The count includes the tag just read and any directly following 106 tags. Example: 1
          // stored icon plus 2 incoming gives 3 slots. The loop reads slot 1 and its following
          // tag, and slot 2 is read last, leaving the next tag for the outer loop.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
          int offset = this.cornerIcons == null ? 0 : this.cornerIcons.length;
          String[] next = new String[offset + count];
          if (offset != 0) {
            System.arraycopy(this.cornerIcons, 0, next, 0, offset);
          }
          for (; offset < next.length - 1; offset++) {
            next[offset] = input.readString();
            input.readTag();
          }
          next[offset] = input.readString();
          this.cornerIcons = next;
          break;
        }
        case 114: {
          // orderVoice is created only on first sight of field 14. After that, later data merges
          // into the same instance.
          if (this.orderVoice == null) {
            this.orderVoice = new proto.hall.model.OrderVoice();
          }
          input.readMessage(this.orderVoice);
          break;
        }
        case 120: {
          this.rank = input.readInt32();
          break;
        }
        // 128 = 16 * 8 + 0, playerId as a varint, encoded as a two-byte tag.
        case 128: {
          this.playerId = input.readInt64();
          break;
        }
        default:
          // Unknown tags are skipped. A false result ends parsing early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
