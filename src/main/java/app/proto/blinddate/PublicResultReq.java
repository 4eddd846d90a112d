/*
 * Carries a room id (field 1) and repeated user ids (field 2), all 64-bit varints; writeTo and
 * computeSerializedSize walk the same fields so the sizes match, and mergeFrom overwrites roomId
 * but appends incoming uids to those already held.
 */
package app.proto.blinddate;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class PublicResultReq extends MessageNano {
  private static volatile PublicResultReq[] emptyArray;
  public static PublicResultReq[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new PublicResultReq[0];
        }
      }
    }
    return emptyArray;
  }
  public long roomId;
  public long[] uids;
  public PublicResultReq() {
    clear();
  }
  public PublicResultReq clear() {
    this.roomId = 0L;
    // Starts from the library's shared empty long array rather than null, so length checks work at
    // once.
    this.uids = WireFormatNano.EMPTY_LONG_ARRAY;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.roomId != 0L) {
      output.writeInt64(1, this.roomId);
    }
    // One field-2 entry per element, zeros included; an empty or null array writes nothing.
    for (int i = 0; this.uids != null && i < this.uids.length; i++) {
      output.writeInt64(2, this.uids[i]);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.roomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
    }
    for (int i = 0; this.uids != null && i < this.uids.length; i++) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.uids[i]);
    }
    return size;
  }
  @Override
  public PublicResultReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 8:
        this.roomId = input.readInt64();
        break;
      case 16: {
        // Counts the run of consecutive tag-16 entries, this one included, so the array grows only
        // once.
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
        int i = this.uids == null ? 0 : this.uids.length;
        long[] next = new long[i + count];
        if (i != 0) {
          System.arraycopy(this.uids, 0, next, 0, i);
        }
        // Reads a value and then the next tag, known to be 16; the last value leaves the following
        // tag to the outer loop. Example: uids is [5] and two entries arrive, so count is 2, i is
        // 1, next has length 3, the loop fills index 1 and the final read fills index 2.
        for (; i < next.length - 1; i++) {
          next[i] = input.readInt64();
          input.readTag();
        }
        next[i] = input.readInt64();
        this.uids = next;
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
