/*
 * Carries one icon path string and converts it to and from the nano protocol buffer format.
 * writeTo() and computeSerializedSize() both leave out an empty path, so an untouched message
 * encodes to no bytes of its own, and mergeFrom() keeps the last value seen for field 1 and skips
 * every other field.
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
public final class Tag extends MessageNano {
  private static volatile Tag[] cachedEmpty;

  /**
   * Returns one zero-length array shared by all callers and built on first use; the volatile field
   * and the second check inside the shared nano lock mean only one thread creates it and every
   * thread then sees the finished array.
   */
  public static Tag[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new Tag[0];
        }
      }
    }
    return cachedEmpty;
  }

  public String iconPath;

  public Tag() {
    clear();
  }

  public Tag clear() {
    iconPath = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.iconPath.equals("")) {
      output.writeString(1, this.iconPath);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.iconPath.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.iconPath);
    }
    return size;
  }

  @Override
  public Tag mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.iconPath = input.readString();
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
