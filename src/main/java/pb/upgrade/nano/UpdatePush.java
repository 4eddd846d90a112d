/*
 * Holds a single 64-bit appId as field 1, written only when non-zero; the size computation uses
 * the same test, and parsing reads tag 8 into appId while skipping anything else.
 */
package pb.upgrade.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class UpdatePush extends MessageNano {
  private static volatile UpdatePush[] cachedEmpty;

  public static UpdatePush[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new UpdatePush[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long appId;

  public UpdatePush() {
    clear();
  }

  public UpdatePush clear() {
    appId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // An appId of 0 is omitted, so a push with appId 0 serializes to no bytes of its own and
    // parses back as 0.
    if (this.appId != 0L) {
      output.writeInt64(1, this.appId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Must stay in step with writeTo, or the size the base class caches will not match the bytes
    // written.
    if (this.appId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.appId);
    }
    return size;
  }

  @Override
  public UpdatePush mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with wire type 0 (1 << 3 | 0); a later occurrence replaces the earlier
        // value.
        case 8: {
          this.appId = input.readInt64();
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
