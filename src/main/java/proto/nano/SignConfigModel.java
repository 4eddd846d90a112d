package proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the SignConfigModel calls and pushes. Each message holds the fields
 * that the app reads or writes, numbered in declaration order.
 */
public interface SignConfigModel {
  public static final class SignConfig extends MessageNano {
    private static volatile SignConfig[] cachedEmpty;

    public static SignConfig[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SignConfig[0];
          }
        }
      }
      return cachedEmpty;
    }

    public SignConfig() {
      clear();
    }

    public SignConfig clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public SignConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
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
