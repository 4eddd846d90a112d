/*
 * Maps a single string field, token, to field 1 of a nano protobuf message. clear() sets the
 * defaults and marks the size as unknown, writeTo and computeSerializedSize both skip an empty
 * token, and mergeFrom reads tags until the input ends.
 */
package proto.nano.common;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class ShuMeiInfo extends MessageNano {
  private static volatile ShuMeiInfo[] cachedEmpty;

  /**
   * Double-checked locking on the library-wide lazy-init lock; the volatile field lets all callers
   * share one zero-length array after the first call.
   */
  public static ShuMeiInfo[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new ShuMeiInfo[0];
        }
      }
    }
    return cachedEmpty;
  }

  public String token;

  public ShuMeiInfo() {
    clear();
  }

  public ShuMeiInfo clear() {
    token = "";
    // -1 marks the serialized size as not yet computed, so the next size query recomputes it
    // instead of reusing a stale value.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.token.equals("")) {
      output.writeString(1, this.token);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Uses the same test as writeTo so the computed size matches the bytes actually written.
    if (!this.token.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.token);
    }
    return size;
  }

  @Override
  public ShuMeiInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field number 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
        case 10: {
          this.token = input.readString();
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
