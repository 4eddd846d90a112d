/*
 * Carries one skill's numeric state as a nano protobuf message: six int32 fields numbered 1 to 6
 * and one int64 at field 30. writeTo leaves zero values off the wire and computeSerializedSize
 * leaves them out of the size, so an all-zero SkillInfo encodes to no bytes. mergeFrom accepts
 * fields in any order, and a field that appears twice keeps its last value. parseFrom creates a
 * fresh instance and fills it from a whole byte array.
 */
package proto.api.order;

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
public final class SkillInfo extends MessageNano {
  private static volatile SkillInfo[] cachedEmpty;
  public static SkillInfo[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new SkillInfo[0];
        }
      }
    }
    return cachedEmpty;
  }
  /**
   * int32 values go out as varints: 0 to 127 take 1 byte, while a negative value is sign-extended
   * and takes 10 bytes.
   */
  public int skillId;
  public int status;
  public int orderCount;
  public int billState;
  public int type;
  public int maxOrderCount;
  /** The skill's price level, as the zone's skill card (CommentProtos.SkillInfo, 30) reads it. */
  public long priceId;
  public SkillInfo() {
    clear();
  }
  public SkillInfo clear() {
    this.skillId = 0;
    this.status = 0;
    this.orderCount = 0;
    this.billState = 0;
    this.type = 0;
    this.maxOrderCount = 0;
    this.priceId = 0L;
    // Marks the cached size stale so the next size query recomputes it after the reset.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.skillId != 0) {
      output.writeInt32(1, this.skillId);
    }
    if (this.status != 0) {
      output.writeInt32(2, this.status);
    }
    if (this.orderCount != 0) {
      output.writeInt32(3, this.orderCount);
    }
    if (this.billState != 0) {
      output.writeInt32(4, this.billState);
    }
    if (this.type != 0) {
      output.writeInt32(5, this.type);
    }
    if (this.maxOrderCount != 0) {
      output.writeInt32(6, this.maxOrderCount);
    }
    if (this.priceId != 0L) {
      // Field 30 gives tag 240 (30 << 3), which needs a two-byte varint. The tags of fields 1 to 6
      // (8 to 48) each fit in one byte.
      output.writeInt64(30, this.priceId);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.skillId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
    }
    if (this.status != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
    }
    if (this.orderCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.orderCount);
    }
    if (this.billState != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.billState);
    }
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
    }
    if (this.maxOrderCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.maxOrderCount);
    }
    if (this.priceId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(30, this.priceId);
    }
    return size;
  }
  @Override
  public SkillInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.skillId = input.readInt32();
          break;
        }
        case 16: {
          this.status = input.readInt32();
          break;
        }
        case 24: {
          this.orderCount = input.readInt32();
          break;
        }
        case 32: {
          this.billState = input.readInt32();
          break;
        }
        case 40: {
          this.type = input.readInt32();
          break;
        }
        case 48: {
          this.maxOrderCount = input.readInt32();
          break;
        }
        // 240 is field 30 with varint wire type 0. This number must match the one used in writeTo
        // and computeSerializedSize, or the value is skipped as unknown.
        case 240: {
          this.priceId = input.readInt64();
          break;
        }
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
  /**
   * Hands the bytes to the library, which parses all of data into the new SkillInfo and throws
   * InvalidProtocolBufferNanoException on malformed or truncated input.
   */
  public static SkillInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SkillInfo(), data);
  }
}
