package proto.api;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the State calls and pushes. Each message holds the fields that the app
 * reads or writes, numbered in declaration order.
 */
public interface State {
  public static final class UploadReq extends MessageNano {
    private static volatile UploadReq[] cachedEmpty;

    public static UploadReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UploadReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String user;

    public UploadReq() {
      clear();
    }

    public UploadReq clear() {
      user = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.user.equals("")) {
        output.writeString(1, this.user);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.user.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.user);
      }
      return size;
    }

    @Override
    public UploadReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.user = input.readString();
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
