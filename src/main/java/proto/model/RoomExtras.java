package proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the RoomExtras calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface RoomExtras {
  public static final class HostInfo extends MessageNano {
    private static volatile HostInfo[] cachedEmpty;

    public static HostInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HostInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String nickname;

    public HostInfo() {
      clear();
    }

    public HostInfo clear() {
      nickname = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.nickname.equals("")) {
        output.writeString(1, this.nickname);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.nickname);
      }
      return size;
    }

    @Override
    public HostInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.nickname = input.readString();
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
