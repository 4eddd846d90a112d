/*
 * A protobuf-nano message with one int32 field. It clears to zero, writes the field only when
 * non-zero, and parses by reading tags until end of input, skipping any unknown field.
 */
package proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the UploadProto calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface UploadProto {
  public static final class UploadMediaRequest extends MessageNano {
    private static volatile UploadMediaRequest[] cachedEmpty;

    public static UploadMediaRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UploadMediaRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int mediaUseType;

    public UploadMediaRequest() {
      clear();
    }

    public UploadMediaRequest clear() {
      mediaUseType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero is omitted, so a reader cannot tell zero from absent; a negative value costs 11 bytes
      // with its tag.
      if (this.mediaUseType != 0) {
        output.writeInt32(1, this.mediaUseType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.mediaUseType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.mediaUseType);
      }
      return size;
    }

    @Override
    public UploadMediaRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // 8 = (1 << 3) | 0, field 1 as a varint.
          case 8: {
            this.mediaUseType = input.readInt32();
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
