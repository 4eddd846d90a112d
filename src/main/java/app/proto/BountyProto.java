package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface BountyProto {

  final class BountyRoomItem extends MessageNano {
    private static volatile BountyRoomItem[] emptyArray;
    public static BountyRoomItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BountyRoomItem[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean enabled;
    public boolean joined;
    public int bountyId;
    public BountyRoomItem() {
      clear();
    }
    public BountyRoomItem clear() {
      this.enabled = false;
      this.joined = false;
      this.bountyId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.enabled) {
        output.writeBool(1, this.enabled);
      }
      if (this.joined) {
        output.writeBool(2, this.joined);
      }
      if (this.bountyId != 0) {
        output.writeInt32(3, this.bountyId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.enabled) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
      }
      if (this.joined) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.joined);
      }
      if (this.bountyId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.bountyId);
      }
      return size;
    }
    @Override
    public BountyRoomItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.enabled = input.readBool();
          break;
        case 16:
          this.joined = input.readBool();
          break;
        case 24:
          this.bountyId = input.readInt32();
          break;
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
