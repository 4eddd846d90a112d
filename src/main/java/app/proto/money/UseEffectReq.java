/*
 * Holds two int32 fields, an effect number (field 1) and an enable flag (field 2), that writeTo
 * and computeSerializedSize emit only when non-zero, while mergeFrom reads them back by wire tag.
 * Because zero values are skipped, a parsed message cannot tell an explicit 0 from an absent
 * field.
 */
package app.proto.money;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class UseEffectReq extends MessageNano {
  private static volatile UseEffectReq[] emptyArray;
  public static UseEffectReq[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new UseEffectReq[0];
        }
      }
    }
    return emptyArray;
  }
  public int effectId;
  public int enable;
  public UseEffectReq() {
    clear();
  }
  public UseEffectReq clear() {
    this.effectId = 0;
    this.enable = 0;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Writing and sizing must use the same non-zero tests, or the length prefix an enclosing
    // message writes would not match the bytes that follow.
    if (this.effectId != 0) {
      output.writeInt32(1, this.effectId);
    }
    if (this.enable != 0) {
      output.writeInt32(2, this.enable);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.effectId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.effectId);
    }
    if (this.enable != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.enable);
    }
    return size;
  }
  @Override
  public UseEffectReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Tag 8 is field 1 with varint wire type ((1 << 3) | 0); tag 16 below is field 2 the same
      // way. A repeated field overwrites the earlier value.
      case 8:
        this.effectId = input.readInt32();
        break;
      case 16:
        this.enable = input.readInt32();
        break;
      default:
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
}
