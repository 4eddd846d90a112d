/*
 * Defines two protobuf-nano messages: one with no declared fields and one that carries a repeated
 * 64-bit id list as field 1. The list's mergeFrom accepts both encodings protobuf allows for
 * repeated scalars, one tag per value and a single packed length-delimited run, and appends to any
 * ids already held. writeTo always emits one tag per value. computeSerializedSize mirrors writeTo
 * element by element.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface MatchProto {

  /**
   * Declares no fields, so mergeFrom passes every incoming field to parseUnknownField and it
   * serializes to zero bytes when fresh.
   */
  final class MatchInfo extends MessageNano {
    private static volatile MatchInfo[] emptyArray;
    public static MatchInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MatchInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public MatchInfo() {
      clear();
    }
    public MatchInfo clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public MatchInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class MatchSuccessPush extends MessageNano {
    private static volatile MatchSuccessPush[] emptyArray;
    public static MatchSuccessPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MatchSuccessPush[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Starts as the library's shared empty long array rather than null. The null checks in the
     * loops below still let a caller assign null, which then writes nothing.
     */
    public long[] playerIds;
    public MatchSuccessPush() {
      clear();
    }
    public MatchSuccessPush clear() {
      this.playerIds = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes the list unpacked, one tag 8 per id, which the case 8 branch in mergeFrom reads
      // back.
      for (int i = 0; this.playerIds != null && i < this.playerIds.length; i++) {
        output.writeInt64(1, this.playerIds[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.playerIds != null && i < this.playerIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerIds[i]);
      }
      return size;
    }
    @Override
    public MatchSuccessPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          // getRepeatedFieldArrayLength counts this tag and the identical tags that follow it back
          // to back, then rewinds to the first value. The array therefore grows once per run
          // rather than once per element.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          // Appends to what is already held. With 2 ids held and a run of 3, next has length 5 and
          // slots 2, 3 and 4 are filled.
          int i = this.playerIds == null ? 0 : this.playerIds.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.playerIds, 0, next, 0, i);
          }
          // Between values the loop consumes the repeated tag. The last value is read without one,
          // which leaves the following tag for the outer readTag.
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          next[i] = input.readInt64();
          this.playerIds = next;
          break;
        }
        // Tag 10 = (1 << 3) | 2, the packed form of the same field: one length, then varints back
        // to back.
        case 10: {
          int length = input.readRawVarint32();
          // pushLimit confines reads to the packed bytes, so getBytesUntilLimit reaches 0 at the
          // end of the run. popLimit later restores the outer limit.
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          // This first pass only counts the varints so the array can be sized exactly;
          // rewindToPosition then returns to the start for the pass that stores them. For example,
          // a 4-byte run holding varints of 1, 1 and 2 bytes gives arrayLength 3.
          while (input.getBytesUntilLimit() > 0) {
            input.readInt64();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.playerIds == null ? 0 : this.playerIds.length;
          long[] next = new long[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.playerIds, 0, next, 0, i);
          }
          // Fills exactly the counted slots after the ids already held, so a packed run and
          // unpacked entries for the same field add up in arrival order.
          for (; i < next.length; i++) {
            next[i] = input.readInt64();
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
}
