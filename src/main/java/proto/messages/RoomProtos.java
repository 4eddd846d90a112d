/*
 * Groups room-related nano messages as nested classes of an interface. Its one message,
 * RoomEnterNotify, declares no fields of its own.
 */
package proto.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the RoomProtos calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface RoomProtos {
  /**
   * Has no fields, so it inherits writeTo and computeSerializedSize from MessageNano and adds no
   * bytes of its own.
   */
  public static final class RoomEnterNotify extends MessageNano {
    private static volatile RoomEnterNotify[] cachedEmpty;

    public static RoomEnterNotify[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RoomEnterNotify[0];
          }
        }
      }
      return cachedEmpty;
    }

    public RoomEnterNotify() {
      clear();
    }

    public RoomEnterNotify clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public RoomEnterNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Every tag other than 0 goes to the default branch and is skipped, so any content in the
      // input is read past and dropped.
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
