/*
 * Holds four messages: three have no fields and only skip whatever they read, and RankUpdate
 * carries a repeated int32 list of activity ids. RankUpdate writes each id as its own field-1
 * entry, and its size is the sum of the per-entry sizes. When parsing, it accepts both that
 * unpacked form and the packed form, where one length-delimited field holds all the values back to
 * back. Both parse paths copy the old ids into a new, larger array and append, so repeated merges
 * add to the list rather than replace it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface ActivityPushes {

  /**
   * No fields: it serializes nothing of its own, and parsing only skips the input.
   */
  final class ActivityConfig extends MessageNano {
    /**
     * Shared zero-length array, created once on first use.
     */
    private static volatile ActivityConfig[] emptyArray;
    public static ActivityConfig[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ActivityConfig[0];
          }
        }
      }
      return emptyArray;
    }
    public ActivityConfig() {
      clear();
    }
    public ActivityConfig clear() {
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
    public ActivityConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Every tag is skipped; a false return from the skip stops parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Empty message with the same skip-only parse as ActivityConfig.
   */
  final class ActivityInfoPush extends MessageNano {
    private static volatile ActivityInfoPush[] emptyArray;
    public static ActivityInfoPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ActivityInfoPush[0];
          }
        }
      }
      return emptyArray;
    }
    public ActivityInfoPush() {
      clear();
    }
    /**
     * Only the cached size is reset, since there are no fields.
     */
    public ActivityInfoPush clear() {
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
    public ActivityInfoPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /**
   * Empty message that behaves the same as the two above it.
   */
  final class CornerMark extends MessageNano {
    private static volatile CornerMark[] emptyArray;
    public static CornerMark[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CornerMark[0];
          }
        }
      }
      return emptyArray;
    }
    public CornerMark() {
      clear();
    }
    public CornerMark clear() {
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
    public CornerMark mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Unknown tags are skipped; a false return ends the merge.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * The only message in this group that has a field, a repeated list of ids.
   */
  final class RankUpdate extends MessageNano {
    private static volatile RankUpdate[] emptyArray;
    public static RankUpdate[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RankUpdate[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * clear() and mergeFrom never leave this null, but writeTo and computeSerializedSize still
     * tolerate a null set by a caller.
     */
    public int[] activityIds;
    public RankUpdate() {
      clear();
    }
    public RankUpdate clear() {
      // Uses the library's shared empty array rather than allocating one per instance.
      this.activityIds = WireFormatNano.EMPTY_INT_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each element gets its own tag 8, so three ids produce three tag-value pairs (the unpacked
      // form).
      for (int i = 0; this.activityIds != null && i < this.activityIds.length; i++) {
        output.writeInt32(1, this.activityIds[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.activityIds != null && i < this.activityIds.length; i++) {
        // Example: ids 1, 2 and 300 cost 2 + 2 + 3 = 7 bytes.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.activityIds[i]);
      }
      return size;
    }
    @Override
    public RankUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          // Counts how many tag-8 entries follow in a row, this one included, without consuming
          // them.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          // i starts at the current length so that the new values are appended after the existing
          // ids.
          int i = this.activityIds == null ? 0 : this.activityIds.length;
          int[] next = new int[i + count];
          if (i != 0) {
            System.arraycopy(this.activityIds, 0, next, 0, i);
          }
          // For every value but the last, read it and then consume the next tag, which the count
          // says is 8. Example: existing [5] plus three entries 1, 2 and 3 give count 3, an array
          // of 4, and [5, 1, 2, 3].
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt32();
            input.readTag();
          }
          // The last value is read without consuming the tag after it, which leaves that tag for
          // the outer readTag.
          next[i] = input.readInt32();
          this.activityIds = next;
          break;
        }
        case 10: {
          // Tag 10 is the packed form: a byte length followed by the varints.
          int length = input.readRawVarint32();
          // Limits reading to this field's bytes; the old limit returned here is restored by
          // popLimit below.
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          // The first pass only counts the values so the array can be sized exactly; for example,
          // a 4-byte payload holding 1, 2 and 300 counts 3.
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          // Rewinds to the start of the payload for the second pass, which stores the values.
          input.rewindToPosition(startPos);
          int i = this.activityIds == null ? 0 : this.activityIds.length;
          int[] next = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.activityIds, 0, next, 0, i);
          }
          for (; i < next.length; i++) {
            next[i] = input.readInt32();
          }
          this.activityIds = next;
          // Restores the outer limit after the field; without it, later fields would be read
          // against this field's end.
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
