/*
 * Holds one nano protobuf message, BountyRoomItem, a room entry with two flags, a bounty id, a
 * room id and two strings. Callers fill the public fields and serialize through MessageNano, which
 * calls computeSerializedSize and writeTo. Parsing runs mergeFrom over a coded input until it
 * reads tag 0. Fields left at false, zero or empty are never written, so a reader sees the same
 * defaults that clear() sets.
 */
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
    /**
     * Shared zero-length array, built once under the library-wide lazy-init lock with a double
     * null check; volatile makes the published reference visible to other threads.
     */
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
    public long roomId;
    public String roomName;
    public String coverPath;
    public BountyRoomItem() {
      clear();
    }
    /**
     * Resets each field to its proto3 default and sets cachedSize to -1, so the next size query
     * recomputes rather than reusing a stale total. The strings must stay non-null, since writeTo
     * and computeSerializedSize call equals on them.
     */
    public BountyRoomItem clear() {
      this.enabled = false;
      this.joined = false;
      this.bountyId = 0;
      this.roomId = 0L;
      this.roomName = "";
      this.coverPath = "";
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
      // Example: bountyId 300 costs 3 bytes, one tag byte (3<<3|0 = 24) plus a two-byte varint; a
      // negative value is sign-extended to a 10-byte varint.
      if (this.bountyId != 0) {
        output.writeInt32(3, this.bountyId);
      }
      if (this.roomId != 0L) {
        output.writeInt64(4, this.roomId);
      }
      if (!this.roomName.equals("")) {
        output.writeString(5, this.roomName);
      }
      if (!this.coverPath.equals("")) {
        output.writeString(6, this.coverPath);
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
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.roomId);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.roomName);
      }
      if (!this.coverPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.coverPath);
      }
      return size;
    }
    /**
     * Each tag is fieldNumber<<3 | wireType, so 8 to 32 are varint fields 1 to 4 and 42 and 50 are
     * length-delimited fields 5 and 6. A repeated field overwrites the earlier value, and an
     * unknown tag is skipped.
     */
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
        case 32:
          this.roomId = input.readInt64();
          break;
        case 42:
          this.roomName = input.readString();
          break;
        case 50:
          this.coverPath = input.readString();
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
