/*
 * A message with two repeated int32 fields, a boolean and two int32 paging fields. Repeated fields
 * are written with one tag per element, and scalars only when nonzero or true; the size method
 * walks the same values in the same way. Parsing appends repeated elements to any arrays already
 * present and overwrites scalars, so merging into a used instance concatenates the lists.
 */
package hall.proto.phome;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class ScreenRoomRequest extends MessageNano {
  private static volatile ScreenRoomRequest[] emptyArray;
  public static ScreenRoomRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new ScreenRoomRequest[0];
        }
      }
    }
    return emptyArray;
  }
  /**
   * Fields 1 and 2: clear sets them to a shared empty array, and writing and sizing treat a null
   * array as empty.
   */
  public int[] gameIds;
  public int[] tagIds;
  public boolean filterSwitch;
  public int page;
  public int pageSize;
  public ScreenRoomRequest() {
    clear();
  }
  public ScreenRoomRequest clear() {
    this.gameIds = WireFormatNano.EMPTY_INT_ARRAY;
    this.tagIds = WireFormatNano.EMPTY_INT_ARRAY;
    this.filterSwitch = false;
    this.page = 0;
    this.pageSize = 0;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Each element gets its own tag-8 entry, so three ids cost three tags; zero elements are
    // written too, since the default test applies only to scalars.
    for (int i = 0; this.gameIds != null && i < this.gameIds.length; i++) {
      output.writeInt32(1, this.gameIds[i]);
    }
    for (int i = 0; this.tagIds != null && i < this.tagIds.length; i++) {
      output.writeInt32(2, this.tagIds[i]);
    }
    if (this.filterSwitch) {
      // Only true is written; false is the default and stays off the wire.
      output.writeBool(3, this.filterSwitch);
    }
    if (this.page != 0) {
      output.writeInt32(4, this.page);
    }
    if (this.pageSize != 0) {
      output.writeInt32(5, this.pageSize);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    for (int i = 0; this.gameIds != null && i < this.gameIds.length; i++) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.gameIds[i]);
    }
    for (int i = 0; this.tagIds != null && i < this.tagIds.length; i++) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.tagIds[i]);
    }
    if (this.filterSwitch) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.filterSwitch);
    }
    if (this.page != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.page);
    }
    if (this.pageSize != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.pageSize);
    }
    return size;
  }
  @Override
  public ScreenRoomRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Only the unpacked form, with one tag per element, is matched here; other tags fall to the
      // skipping branch.
      case 8: {
        // Counts how many tag-8 entries follow in a row, the current one included, without
        // consuming them, so one array of the final size can be allocated.
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
        int i = this.gameIds == null ? 0 : this.gameIds.length;
        int[] next = new int[i + count];
        if (i != 0) {
          System.arraycopy(this.gameIds, 0, next, 0, i);
        }
        // Reads each value and then consumes the next tag 8; the last value is read after the loop
        // because no matching tag follows it. Example: two existing ids and three incoming give a
        // length-5 array, with indices 2 and 3 read in the loop and index 4 after it.
        for (; i < next.length - 1; i++) {
          next[i] = input.readInt32();
          input.readTag();
        }
        next[i] = input.readInt32();
        this.gameIds = next;
        break;
      }
      case 16: {
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
        int i = this.tagIds == null ? 0 : this.tagIds.length;
        int[] next = new int[i + count];
        if (i != 0) {
          System.arraycopy(this.tagIds, 0, next, 0, i);
        }
        for (; i < next.length - 1; i++) {
          next[i] = input.readInt32();
          input.readTag();
        }
        next[i] = input.readInt32();
        this.tagIds = next;
        break;
      }
      case 24:
        this.filterSwitch = input.readBool();
        break;
      case 32:
        this.page = input.readInt32();
        break;
      case 40:
        this.pageSize = input.readInt32();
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
