/*
 * Defines one room message with two integers and two strings as fields 1 to 4. writeTo and
 * computeSerializedSize skip any field still at zero or the empty string, and mergeFrom maps tags
 * 8, 18, 26 and 32 back to those fields, skipping others.
 */
package room.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface QuickEnterProto {

  final class RoomInfo extends MessageNano {
    private static volatile RoomInfo[] emptyArray;
    public static RoomInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int roomId;
    /**
     * roomName and roomIcon must be non-null, as the write and size paths call equals on them.
     */
    public String roomName;
    public String roomIcon;
    public int roomType;
    public RoomInfo() {
      clear();
    }
    public RoomInfo clear() {
      this.roomId = 0;
      this.roomName = "";
      this.roomIcon = "";
      this.roomType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A roomId of 0 is omitted and parses back as 0, since clear() sets that default before any
      // read.
      if (this.roomId != 0) {
        // Negative values are written as ten-byte varints, because int32 is sign-extended on the
        // wire.
        output.writeInt32(1, this.roomId);
      }
      if (!this.roomName.equals("")) {
        output.writeString(2, this.roomName);
      }
      if (!this.roomIcon.equals("")) {
        output.writeString(3, this.roomIcon);
      }
      if (this.roomType != 0) {
        output.writeInt32(4, this.roomType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.roomId);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.roomName);
      }
      if (!this.roomIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.roomIcon);
      }
      if (this.roomType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.roomType);
      }
      return size;
    }
    @Override
    public RoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tags combine field number and wire type: 18 = 2 * 8 + 2 for the roomName string, 32 = 4
        // * 8 + 0 for roomType as a varint.
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt32();
          break;
        case 18:
          this.roomName = input.readString();
          break;
        case 26:
          this.roomIcon = input.readString();
          break;
        case 32:
          this.roomType = input.readInt32();
          break;
        default:
          // Unrecognized fields are dropped, not stored, so serializing again loses them.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
