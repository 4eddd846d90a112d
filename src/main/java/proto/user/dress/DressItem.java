/*
 * Encodes one record as fields 1 to 6 in protobuf nano form: an int id, another int, a 64-bit time
 * value, an int state, a flag and an optional nested Commodity. Values of zero, false or null are
 * left out of the output, and mergeFrom fills in fields as their tags arrive.
 */
package proto.user.dress;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class DressItem extends MessageNano {
  private static volatile DressItem[] emptyArray;
  public static DressItem[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new DressItem[0];
        }
      }
    }
    return emptyArray;
  }
  public int id;
  public int effectId;
  /**
   * Written with writeInt64 as field 3, so values beyond the int range are kept intact.
   */
  public long expireTime;
  public int state;
  public boolean equipped;
  public Commodity commodity;
  public DressItem() {
    clear();
  }
  public DressItem clear() {
    this.id = 0;
    this.effectId = 0;
    this.expireTime = 0L;
    this.state = 0;
    this.equipped = false;
    // Null means absent: writeTo and computeSerializedSize encode the nested message only when it
    // is set.
    this.commodity = null;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.id != 0) {
      output.writeInt32(1, this.id);
    }
    if (this.effectId != 0) {
      output.writeInt32(2, this.effectId);
    }
    if (this.expireTime != 0L) {
      output.writeInt64(3, this.expireTime);
    }
    if (this.state != 0) {
      output.writeInt32(4, this.state);
    }
    // Only true is encoded, because false is the default and is what an absent field reads back
    // as.
    if (this.equipped) {
      output.writeBool(5, this.equipped);
    }
    if (this.commodity != null) {
      output.writeMessage(6, this.commodity);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.id != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
    }
    if (this.effectId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.effectId);
    }
    if (this.expireTime != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.expireTime);
    }
    if (this.state != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.state);
    }
    if (this.equipped) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, this.equipped);
    }
    if (this.commodity != null) {
      // computeMessageSize includes the nested Commodity's own length prefix, matching what
      // writeMessage emits.
      size += CodedOutputByteBufferNano.computeMessageSize(6, this.commodity);
    }
    return size;
  }
  @Override
  public DressItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt32();
          break;
        case 16:
          this.effectId = input.readInt32();
          break;
        case 24:
          this.expireTime = input.readInt64();
          break;
        case 32:
          this.state = input.readInt32();
          break;
        case 40:
          this.equipped = input.readBool();
          break;
        // Field 6, length-delimited: 6 * 8 + 2 = 50. An existing Commodity is reused, so
        // readMessage merges the new fields into it instead of discarding earlier values; a new
        // one is created only when none is set.
        case 50:
          if (this.commodity == null) {
            this.commodity = new Commodity();
          }
          input.readMessage(this.commodity);
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
  /**
   * Decodes a whole byte array into a fresh DressItem.
   */
  public static DressItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new DressItem(), data);
  }
}
