/*
 * Defines UploadReq, a nano message with a single int32 field, user, encoded as field 1 with tag
 * 8. parseFrom(byte[]) builds a new instance and runs mergeFrom over the whole array. A user of 0
 * is neither written nor distinguishable from an absent field.
 */
package proto.api;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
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
    public int user;
    public UploadReq() {
      clear();
    }
    public UploadReq clear() {
      this.user = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // user is written as a varint: 1 to 127 cost one byte after the tag, and a negative value
      // costs ten.
      if (this.user != 0) {
        output.writeInt32(1, this.user);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.user != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.user);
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
          case 8: {
            this.user = input.readInt32();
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
    /**
     * Returns a new object per call. If the bytes contain tag 8 more than once, the last value
     * wins.
     */
    public static UploadReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UploadReq(), data);
    }
  }
}
