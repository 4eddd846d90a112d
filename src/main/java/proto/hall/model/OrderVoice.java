/*
 * Holds three text values and moves them to and from the protocol buffer wire format through the
 * nano runtime. clear() sets each string to empty. writeTo() writes only the non-empty strings as
 * fields 1 to 3, and computeSerializedSize() counts the bytes of exactly those fields. mergeFrom()
 * reads tags until the input ends, replaces a string each time its field appears and skips any
 * field it does not know.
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
public final class OrderVoice extends MessageNano {
  private static volatile OrderVoice[] cachedEmpty;

  public static OrderVoice[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new OrderVoice[0];
        }
      }
    }
    return cachedEmpty;
  }

  public String duration;
  public String price;
  public String id;

  public OrderVoice() {
    clear();
  }

  public OrderVoice clear() {
    duration = "";
    price = "";
    id = "";
    // -1 marks the cached size as unknown, so the next size query computes it again instead of
    // reusing an old value.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.duration.equals("")) {
      output.writeString(1, this.duration);
    }
    if (!this.price.equals("")) {
      output.writeString(2, this.price);
    }
    if (!this.id.equals("")) {
      output.writeString(3, this.id);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.duration.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.duration);
    }
    if (!this.price.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.price);
    }
    if (!this.id.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.id);
    }
    return size;
  }

  @Override
  public OrderVoice mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 shifted left three bits plus wire type 2 (length-delimited), (1 << 3)
        // | 2; tags 18 and 26 follow the same rule for fields 2 and 3.
        case 10: {
          this.duration = input.readString();
          break;
        }
        case 18: {
          this.price = input.readString();
          break;
        }
        case 26: {
          this.id = input.readString();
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
