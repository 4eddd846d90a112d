/*
 * Carries one pattern choice for a screening condition: patternId as field 1 and patternName as
 * field 2. Both are written only when not at their default (0 or empty), computeSerializedSize
 * applies the same tests, and mergeFrom restores each field from its tag and skips unknown ones.
 */
package proto.nano.hall;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class ScreenConditionPattern extends MessageNano {
  /**
   * Holds the one zero-length array returned by emptyArray once it has been created.
   */
  private static volatile ScreenConditionPattern[] cachedEmpty;

  public static ScreenConditionPattern[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new ScreenConditionPattern[0];
        }
      }
    }
    return cachedEmpty;
  }

  public int patternId;
  public String patternName;

  public ScreenConditionPattern() {
    clear();
  }

  /**
   * Strings are reset to empty, not null, because writeTo and computeSerializedSize call equals on
   * them.
   */
  public ScreenConditionPattern clear() {
    patternId = 0;
    patternName = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.patternId != 0) {
      output.writeInt32(1, this.patternId);
    }
    if (!this.patternName.equals("")) {
      output.writeString(2, this.patternName);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Begins with the base class size; each test here must match writeTo so the size stays in step
    // with the bytes written.
    int size = super.computeSerializedSize();
    if (this.patternId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.patternId);
    }
    if (!this.patternName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.patternName);
    }
    return size;
  }

  @Override
  public ScreenConditionPattern mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint (1 << 3 | 0); tag 18 is field 2 as a length-delimited
        // string (2 << 3 | 2).
        case 8:
          this.patternId = input.readInt32();
          break;
        case 18:
          this.patternName = input.readString();
          break;
        default:
          // Skips any other field; returns when the library reports an end-group tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
