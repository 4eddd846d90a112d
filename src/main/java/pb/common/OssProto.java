/*
 * Holds a single int32 type under field 1, written only when nonzero and read back from tag 8 (1*8
 * + 0); any other tag is skipped until readTag returns 0.
 */
package pb.common;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the OssProto calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface OssProto {
  public static final class UploadParam extends MessageNano {
    /**
     * One shared zero-length array per class, built lazily under the library's global lock, with a
     * second check inside the lock so that only one array is ever assigned.
     */
    private static volatile UploadParam[] cachedEmpty;

    public static UploadParam[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UploadParam[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;

    public UploadParam() {
      clear();
    }

    public UploadParam clear() {
      type = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A type of 5 adds 2 bytes, while a negative type adds 11, because int32 values are
      // sign-extended to 10 varint bytes.
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      return size;
    }

    @Override
    public UploadParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // A repeated field 1 overwrites the earlier value, so the last one read wins.
            this.type = input.readInt32();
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
