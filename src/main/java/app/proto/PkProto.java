/*
 * Defines a small message with two int32 fields and an int64 room id, encoded in protobuf wire
 * format through the nano runtime. writeTo and computeSerializedSize test the same fields against
 * zero in the same order, so the reported size matches the bytes written, and mergeFrom reads tags
 * until the input ends, overwriting each field it meets.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface PkProto {

  final class RoomItem extends MessageNano {
    /**
     * Created lazily under the runtime's shared lock and marked volatile, so the unlocked first
     * check never sees a half-built array and every caller gets the same zero-length instance.
     */
    private static volatile RoomItem[] emptyArray;
    public static RoomItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomItem[0];
          }
        }
      }
      return emptyArray;
    }
    public int anchorRoomInfo;
    public int latelyMatchResultWithMe;
    public long roomId;
    public RoomItem() {
      clear();
    }
    public RoomItem clear() {
      this.anchorRoomInfo = 0;
      this.latelyMatchResultWithMe = 0;
      this.roomId = 0L;
      // Marks the size cached by getSerializedSize as stale, so it is recomputed once the fields
      // have been reset.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.anchorRoomInfo != 0) {
        output.writeInt32(1, this.anchorRoomInfo);
      }
      if (this.latelyMatchResultWithMe != 0) {
        output.writeInt32(2, this.latelyMatchResultWithMe);
      }
      if (this.roomId != 0L) {
        output.writeInt64(3, this.roomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.anchorRoomInfo != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.anchorRoomInfo);
      }
      if (this.latelyMatchResultWithMe != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.latelyMatchResultWithMe);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
      }
      return size;
    }
    @Override
    public RoomItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Each tag is the field number shifted left three bits ORed with the wire type, so 8 is
        // field 1 as a varint, 16 is field 2 and 24 is field 3.
        case 8:
          this.anchorRoomInfo = input.readInt32();
          break;
        case 16:
          this.latelyMatchResultWithMe = input.readInt32();
          break;
        case 24:
          this.roomId = input.readInt64();
          break;
        default:
          // Other fields are skipped and not kept; a false result means an end-group tag was read,
          // which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
