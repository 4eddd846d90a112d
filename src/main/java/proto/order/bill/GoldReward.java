/*
 * Holds two 32-bit integers, amount at field 1 and priceType at field 2, and converts them to and
 * from protobuf wire bytes; BillSkillPrice keeps a list of these. Each field is written only when
 * non-zero. mergeFrom reads tag 8 into amount and tag 16 into priceType.
 */
package proto.order.bill;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class GoldReward extends MessageNano {
  /**
   * Returned by emptyArray and used by BillSkillPrice.clear as the default list, so every cleared
   * BillSkillPrice shares this one zero-length array.
   */
  private static volatile GoldReward[] cachedEmpty;

  public static GoldReward[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GoldReward[0];
        }
      }
    }
    return cachedEmpty;
  }

  public int amount;
  public int priceType;

  public GoldReward() {
    clear();
  }

  public GoldReward clear() {
    amount = 0;
    priceType = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A zero amount is not written, so an entry whose fields are both 0 encodes as an empty
    // message.
    if (this.amount != 0) {
      output.writeInt32(1, this.amount);
    }
    if (this.priceType != 0) {
      output.writeInt32(2, this.priceType);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.amount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.amount);
    }
    if (this.priceType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.priceType);
    }
    return size;
  }

  @Override
  public GoldReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.amount = input.readInt32();
          break;
        }
        case 16: {
          this.priceType = input.readInt32();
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
}
