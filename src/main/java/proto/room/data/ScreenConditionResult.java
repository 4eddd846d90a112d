package proto.room.data;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class ScreenConditionResult extends MessageNano {
  private static volatile ScreenConditionResult[] cachedEmpty;

  public static ScreenConditionResult[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new ScreenConditionResult[0];
        }
      }
    }
    return cachedEmpty;
  }

  public String patterns;

  public ScreenConditionResult() {
    clear();
  }

  public ScreenConditionResult clear() {
    patterns = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.patterns.equals("")) {
      output.writeString(1, this.patterns);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.patterns.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.patterns);
    }
    return size;
  }

  @Override
  public ScreenConditionResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.patterns = input.readString();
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
