package proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the CommonProto calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface CommonProto {
  public static final class RoomPatternCommon extends MessageNano {
    private static volatile RoomPatternCommon[] cachedEmpty;

    public static RoomPatternCommon[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RoomPatternCommon[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String pattern;

    public RoomPatternCommon() {
      clear();
    }

    public RoomPatternCommon clear() {
      pattern = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.pattern.equals("")) {
        output.writeString(1, this.pattern);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.pattern.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.pattern);
      }
      return size;
    }

    @Override
    public RoomPatternCommon mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.pattern = input.readString();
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
}
