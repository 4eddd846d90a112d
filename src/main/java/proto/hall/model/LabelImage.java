/*
 * Defines LabelImage, a nano protobuf message holding one string, path, as field 1. It is written
 * only when non-empty, and computeSerializedSize applies the same test so its count matches what
 * writeTo emits. mergeFrom reads tag 10 into path and skips any other field.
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
public final class LabelImage extends MessageNano {
  private static volatile LabelImage[] cachedEmpty;

  public static LabelImage[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new LabelImage[0];
        }
      }
    }
    return cachedEmpty;
  }

  public String path;

  public LabelImage() {
    clear();
  }

  /**
   * path must stay non-null, because writeTo calls equals on it.
   */
  public LabelImage clear() {
    path = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.path.equals("")) {
      output.writeString(1, this.path);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.path.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.path);
    }
    return size;
  }

  @Override
  public LabelImage mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // 10 = 1 * 8 + 2, field 1 length-delimited.
        case 10: {
          this.path = input.readString();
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
