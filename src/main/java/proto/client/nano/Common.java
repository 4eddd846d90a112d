/*
 * Holds IntInt, a nano protobuf message pairing a string key (field 1) with an int32 value (field
 * 2). Encoding goes through computeSerializedSize and writeTo, which both skip fields still at
 * their defaults. Decoding goes through parseFrom or mergeFrom, which read tags until the input
 * ends.
 */
package proto.client.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the Common calls and pushes. Each message holds the fields that the app
 * reads or writes, numbered in declaration order.
 */
public interface Common {
  public static final class IntInt extends MessageNano {
    /**
     * Shared zero-length array, built lazily under the library's init lock; it is volatile so the
     * double-checked null test sees a fully published array.
     */
    private static volatile IntInt[] cachedEmpty;

    public static IntInt[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new IntInt[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String key;
    public int value;

    public IntInt() {
      clear();
    }

    public IntInt clear() {
      key = "";
      value = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty key or a zero value is left out, and the reader then keeps its default, so both
      // come back unchanged. This test must match the one in computeSerializedSize or the declared
      // length goes wrong.
      if (!this.key.equals("")) {
        output.writeString(1, this.key);
      }
      if (this.value != 0) {
        output.writeInt32(2, this.value);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      }
      if (this.value != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.value);
      }
      return size;
    }

    @Override
    public IntInt mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2 ((1 << 3) | 2, length-delimited); tag 16 is field 2
          // as a varint. A repeated scalar tag overwrites the earlier value.
          case 10: {
            this.key = input.readString();
            break;
          }
          case 16: {
            this.value = input.readInt32();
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

    public static IntInt parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new IntInt(), data);
    }
  }
}
