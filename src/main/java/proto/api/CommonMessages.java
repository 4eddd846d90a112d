package proto.api;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the CommonMessages calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface CommonMessages {
  public static final class RankEntry extends MessageNano {
    private static volatile RankEntry[] cachedEmpty;

    public static RankEntry[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankEntry[0];
          }
        }
      }
      return cachedEmpty;
    }

    public RankEntry() {
      clear();
    }

    public RankEntry clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public RankEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
