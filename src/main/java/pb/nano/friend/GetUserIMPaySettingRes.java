/*
 * Carries a repeated list of PriceItem messages as field 1 and a 64-bit price as field 2 in
 * protobuf nano form. clear sets the list to a shared empty array rather than null. writeTo and
 * computeSerializedSize both skip null entries and a zero price, so the sizes match the bytes
 * written. mergeFrom appends parsed items to any list already present.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import app.proto.GoodsProto.PriceItem;

/**
 * Response message of the GetUserIMPaySetting call; fields numbered in declaration order.
 */
public final class GetUserIMPaySettingRes extends MessageNano {
  private static volatile GetUserIMPaySettingRes[] cachedEmpty;

  public static GetUserIMPaySettingRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetUserIMPaySettingRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  /** The prices of a private message the user may choose from. */
  public PriceItem[] prices;
  /** The price in use, in diamonds (0 free). */
  public long price;

  public GetUserIMPaySettingRes() {
    clear();
  }

  public GetUserIMPaySettingRes clear() {
    prices = PriceItem.emptyArray();
    price = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Each non-null item is written as its own length-delimited field 1 record; null slots are
    // left out.
    for (int i = 0; this.prices != null && i < this.prices.length; i++) {
      if (this.prices[i] != null) {
        output.writeMessage(1, this.prices[i]);
      }
    }
    if (this.price != 0L) {
      output.writeInt64(2, this.price);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    for (int i = 0; this.prices != null && i < this.prices.length; i++) {
      if (this.prices[i] != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.prices[i]);
      }
    }
    if (this.price != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.price);
    }
    return size;
  }

  @Override
  public GetUserIMPaySettingRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts this record and the following consecutive tag-10 records without consuming
          // them, so the array is sized once; for example, 2 existing items plus 3 incoming give
          // length 5.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.prices == null ? 0 : this.prices.length;
          PriceItem[] next = new PriceItem[i + length];
          if (i != 0) {
            System.arraycopy(this.prices, 0, next, 0, i);
          }
          // Every element but the last is followed by reading its next tag, which the count
          // guarantees is another tag 10; the tag after the last element is left for the outer
          // loop.
          for (; i < next.length - 1; i++) {
            next[i] = new PriceItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new PriceItem();
          input.readMessage(next[i]);
          this.prices = next;
          break;
        }
        // Tag 16 is field 2 as a varint.
        case 16: {
          this.price = input.readInt64();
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
