/*
 * Holds three protobuf messages: one with two int32 fields and two push messages with no fields.
 * writeTo emits only non-default fields, in field-number order. computeSerializedSize counts
 * exactly those bytes. mergeFrom dispatches on raw tag values until the input ends. The two
 * field-free types read and discard every field they meet.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface RoomActivityProto {

  final class ActivityEntrance extends MessageNano {
    private static volatile ActivityEntrance[] emptyArray;
    /**
     * Returns a shared zero-length array, created at most once. The volatile field plus the locked
     * recheck make the lazy init hold across threads.
     */
    public static ActivityEntrance[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ActivityEntrance[0];
          }
        }
      }
      return emptyArray;
    }
    public int rankType;
    public int activityId;
    public ActivityEntrance() {
      clear();
    }
    public ActivityEntrance clear() {
      this.rankType = 0;
      this.activityId = 0;
      // Clearing the cached size to -1 keeps getSerializedSize from returning a size computed
      // before the fields were reset.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields equal to 0 are omitted, so rankType 0 and an absent field 1 decode the same way.
      if (this.rankType != 0) {
        output.writeInt32(1, this.rankType);
      }
      if (this.activityId != 0) {
        output.writeInt32(2, this.activityId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // This must mirror writeTo's conditions. For example, rankType 5 and activityId 0 give 2
      // bytes (tag 8, value 5). A mismatch would corrupt any length prefix built from this size.
      if (this.rankType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankType);
      }
      if (this.activityId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.activityId);
      }
      return size;
    }
    @Override
    public ActivityEntrance mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 and tag 16 is field 2, both varint wire type. A field seen twice keeps
        // the last value.
        case 8:
          this.rankType = input.readInt32();
          break;
        case 16:
          this.activityId = input.readInt32();
          break;
        default:
          // Fields with other numbers are skipped and not stored. A false return, as for an
          // end-group tag, stops the merge.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd910002Push extends MessageNano {
    private static volatile Cmd910002Push[] emptyArray;
    public static Cmd910002Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd910002Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd910002Push() {
      clear();
    }
    public Cmd910002Push clear() {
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
    public Cmd910002Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Every field is skipped and dropped, so re-serializing yields zero bytes. Malformed
          // input still surfaces as an IOException from the reader.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd910003Push extends MessageNano {
    private static volatile Cmd910003Push[] emptyArray;
    public static Cmd910003Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd910003Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd910003Push() {
      clear();
    }
    public Cmd910003Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Nothing is written beyond the base message, so getSerializedSize for this type is 0.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd910003Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
}
