/*
 * Declares EntranceInfo, a nano protobuf message with no fields of its own. It inherits
 * MessageNano's writeTo and size, so it serializes as empty, and its mergeFrom reads tags until
 * the input ends, skipping each one.
 */
package proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the ActivityProtos calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface ActivityProtos {
  public static final class EntranceInfo extends MessageNano {
    private static volatile EntranceInfo[] cachedEmpty;

    public static EntranceInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EntranceInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public EntranceInfo() {
      clear();
    }

    /**
     * Only the size cache is reset, since there are no fields to clear.
     */
    public EntranceInfo clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EntranceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unknown fields are skipped rather than kept, so reading and then writing an instance
          // drops everything that was read.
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
