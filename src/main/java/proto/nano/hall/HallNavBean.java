/*
 * Carries one navigation entry: an id, display strings, a jump type and a list of 64-bit jump tags
 * (field 6). writeTo and computeSerializedSize skip scalar fields left at their defaults and emit
 * each jump tag as its own field-6 entry, so the two methods agree on size. mergeFrom accepts jump
 * tags both one per entry (tag 48) and packed in one length-delimited block (tag 50), appending to
 * whatever the array already holds.
 */
package proto.nano.hall;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class HallNavBean extends MessageNano {
  /**
   * Shared zero-length array returned by emptyArray, created once on first use.
   */
  private static volatile HallNavBean[] cachedEmpty;

  public static HallNavBean[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new HallNavBean[0];
        }
      }
    }
    return cachedEmpty;
  }

  public int id;
  public String name;
  public String imageUrl;
  public int jumpType;
  public String skipUrl;
  public long[] jumpTags;

  public HallNavBean() {
    clear();
  }

  public HallNavBean clear() {
    id = 0;
    name = "";
    imageUrl = "";
    jumpType = 0;
    skipUrl = "";
    // Starts from the library's shared empty long array, so an instance begins with zero jump
    // tags.
    jumpTags = WireFormatNano.EMPTY_LONG_ARRAY;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.id != 0) {
      output.writeInt32(1, this.id);
    }
    if (!this.name.equals("")) {
      output.writeString(2, this.name);
    }
    if (!this.imageUrl.equals("")) {
      output.writeString(3, this.imageUrl);
    }
    if (this.jumpType != 0) {
      output.writeInt32(4, this.jumpType);
    }
    if (!this.skipUrl.equals("")) {
      output.writeString(5, this.skipUrl);
    }
    // Each element is written as a separate field-6 varint entry, not as a packed block; two tags
    // {5, 7} produce two entries, both with tag 48.
    if (this.jumpTags != null) {
      for (long element : this.jumpTags) {
        output.writeInt64(6, element);
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.id != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
    }
    if (!this.imageUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.imageUrl);
    }
    if (this.jumpType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.jumpType);
    }
    if (!this.skipUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.skipUrl);
    }
    // Adds one int64 size per element, matching the unpacked form that writeTo emits.
    if (this.jumpTags != null) {
      for (long element : this.jumpTags) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, element);
      }
    }
    return size;
  }

  @Override
  public HallNavBean mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 = (1 << 3) | 0, the varint id; tags 18, 26 and 42 are the length-delimited strings
        // of fields 2, 3 and 5.
        case 8:
          this.id = input.readInt32();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 26:
          this.imageUrl = input.readString();
          break;
        case 32:
          this.jumpType = input.readInt32();
          break;
        case 42:
          this.skipUrl = input.readString();
          break;
        // Tag 48 is one unpacked element: the array grows by one and the value is stored last, so
        // [5, 7] followed by 9 becomes [5, 7, 9].
        case 48: {
          long[] newArray = java.util.Arrays.copyOf(this.jumpTags, this.jumpTags.length + 1);
          newArray[this.jumpTags.length] = input.readInt64();
          this.jumpTags = newArray;
          break;
        }
        // Tag 50 is the packed form: a byte length, then varints back to back; the limit stops
        // reads at the block's end.
        case 50: {
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          // First pass only counts elements by reading them, so the new array can be sized
          // exactly; e.g. a block holding 3 values gives arrayLength 3.
          while (input.getBytesUntilLimit() > 0) {
            input.readInt64();
            arrayLength++;
          }
          // Returns to the block start so the second pass reads the same values again, this time
          // storing them.
          input.rewindToPosition(startPos);
          // Existing tags are kept ahead of the new ones: with 2 already held and 3 read, the new
          // array has length 5 and is filled from index 2.
          int i = this.jumpTags == null ? 0 : this.jumpTags.length;
          long[] newArray = new long[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.jumpTags, 0, newArray, 0, i);
          }
          for (; i < newArray.length; i++) {
            newArray[i] = input.readInt64();
          }
          this.jumpTags = newArray;
          // Restores the outer limit so the following tags are read from the rest of the message.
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
