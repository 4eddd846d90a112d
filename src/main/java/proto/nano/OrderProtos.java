/*
 * Holds CouponInfo, a nano protobuf message with no fields. Parsing consumes and discards every
 * field until the input ends. Because it leaves writeTo and the size computation to the base
 * class, its serialized form carries nothing of what was read.
 */
package proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the OrderProtos calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface OrderProtos {
  public static final class CouponInfo extends MessageNano {
    private static volatile CouponInfo[] cachedEmpty;

    public static CouponInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CouponInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CouponInfo() {
      clear();
    }

    public CouponInfo clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CouponInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Builds a new CouponInfo and merges data into it; malformed bytes raise
     * InvalidProtocolBufferNanoException, and the returned message keeps nothing from the input.
     */
    public static CouponInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CouponInfo(), data);
    }
  }
}
