/*
 * Defines a message holding a repeated int64 field, playerIds. writeTo emits each value as its own
 * field-1 varint. mergeFrom accepts both that unpacked form (tag 8) and the packed form (tag 10),
 * and in either case appends to whatever the array already holds.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the BatchAccost call; fields numbered in declaration order.
 */
public final class BatchAccostReq extends MessageNano {
  private static volatile BatchAccostReq[] cachedEmpty;

  public static BatchAccostReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new BatchAccostReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long[] playerIds;

  public BatchAccostReq() {
    clear();
  }

  public BatchAccostReq clear() {
    // The shared empty long array keeps playerIds non-null after clear().
    playerIds = WireFormatNano.EMPTY_LONG_ARRAY;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.playerIds != null && this.playerIds.length > 0) {
      // In the unpacked form, every value costs its own tag byte plus its varint.
      for (int i = 0; i < this.playerIds.length; i++) {
        long element = this.playerIds[i];
        output.writeInt64(1, element);
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.playerIds != null && this.playerIds.length > 0) {
      for (int i = 0; i < this.playerIds.length; i++) {
        long element = this.playerIds[i];
        size += CodedOutputByteBufferNano.computeInt64Size(1, element);
      }
    }
    return size;
  }

  @Override
  public BatchAccostReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          // Counts the consecutive tag-8 entries and rewinds. With 3 values held and 2 arriving,
          // next gets 5 slots, and reading starts at index 3.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          int offset = this.playerIds == null ? 0 : this.playerIds.length;
          long[] next = new long[offset + count];
          if (offset != 0) {
            System.arraycopy(this.playerIds, 0, next, 0, offset);
          }
          for (; offset < next.length - 1; offset++) {
            next[offset] = input.readInt64();
            // Consumes the next tag 8 that the count already saw. The last value is read after the
            // loop, so the outer readTag sees the tag that follows it.
            input.readTag();
          }
          next[offset] = input.readInt64();
          this.playerIds = next;
          break;
        }
        // The packed form is one length-delimited blob of varints. Because varint byte lengths
        // vary, the values are first read and discarded only to count them. The position is then
        // rewound, and they are read again into the grown array.
        case 10: {
          int length = input.readRawVarint32();
          // pushLimit stops reads at the end of the blob and returns the outer limit, which
          // popLimit restores once all values are read.
          int limit = input.pushLimit(length);
          int count = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt64();
            count++;
          }
          input.rewindToPosition(startPos);
          int offset = this.playerIds == null ? 0 : this.playerIds.length;
          long[] next = new long[offset + count];
          if (offset != 0) {
            System.arraycopy(this.playerIds, 0, next, 0, offset);
          }
          // Unlike the unpacked case, no tags sit between the values, so all of them are read
          // inside the loop.
          for (; offset < next.length; offset++) {
            next[offset] = input.readInt64();
          }
          this.playerIds = next;
          input.popLimit(limit);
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
}
