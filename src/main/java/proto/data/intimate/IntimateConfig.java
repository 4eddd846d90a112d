/*
 * A nano protobuf message holding one string, broadcastEnabled, as field 1. clear sets it to the
 * empty string and marks the cached size as stale. writeTo and computeSerializedSize leave the
 * field out while it is empty. mergeFrom reads it from tag 10 and skips any other tag.
 */
package proto.data.intimate;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class IntimateConfig extends MessageNano {
  private static volatile IntimateConfig[] cachedEmpty;

  public static IntimateConfig[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new IntimateConfig[0];
        }
      }
    }
    return cachedEmpty;
  }

  public String broadcastEnabled;

  public IntimateConfig() {
    clear();
  }

  public IntimateConfig clear() {
    broadcastEnabled = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // An empty string is never written, so after parsing, an empty value and an absent one look
    // the same. computeSerializedSize tests the same condition; if the two drifted apart, the
    // reported size would no longer match the bytes written.
    if (!this.broadcastEnabled.equals("")) {
      output.writeString(1, this.broadcastEnabled);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.broadcastEnabled.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.broadcastEnabled);
    }
    return size;
  }

  @Override
  public IntimateConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). That is the length-delimited form used
        // for strings: the tag, a byte-count varint, then the UTF-8 bytes.
        case 10: {
          this.broadcastEnabled = input.readString();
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
