/*
 * Holds a search result of player strings, room strings and an int recommend value, and converts
 * it to and from protobuf. The two string arrays are repeated fields 1 and 3, written as one
 * tagged entry per element in array order. recommend is field 2 and is written only when non-zero.
 * On parse, repeated entries are appended to whatever the arrays already hold, while recommend is
 * overwritten.
 */
package app.proto.index;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class SearchResult extends MessageNano {
  private static volatile SearchResult[] emptyArray;
  /**
   * One shared empty array, created lazily under the common lock.
   */
  public static SearchResult[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new SearchResult[0];
        }
      }
    }
    return emptyArray;
  }
  public String[] listPlayer;
  public int recommend;
  public String[] listRoom;
  public SearchResult() {
    clear();
  }
  public SearchResult clear() {
    // Uses the library's shared empty string array rather than null, so the write loops run zero
    // times on a fresh message.
    this.listPlayer = WireFormatNano.EMPTY_STRING_ARRAY;
    this.recommend = 0;
    this.listRoom = WireFormatNano.EMPTY_STRING_ARRAY;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Each element is written as its own field-1 entry, empty strings included, so element count
    // and positions survive a round trip.
    for (int i = 0; this.listPlayer != null && i < this.listPlayer.length; i++) {
      output.writeString(1, this.listPlayer[i]);
    }
    if (this.recommend != 0) {
      output.writeInt32(2, this.recommend);
    }
    for (int i = 0; this.listRoom != null && i < this.listRoom.length; i++) {
      output.writeString(3, this.listRoom[i]);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    for (int i = 0; this.listPlayer != null && i < this.listPlayer.length; i++) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.listPlayer[i]);
    }
    if (this.recommend != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.recommend);
    }
    for (int i = 0; this.listRoom != null && i < this.listRoom.length; i++) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.listRoom[i]);
    }
    return size;
  }
  @Override
  public SearchResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10: {
        // Counts how many consecutive field-1 entries follow, without consuming them, so the array
        // grows once. For example, 2 existing names plus 3 incoming give a 5-slot array filled at
        // indexes 2 to 4.
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        int i = this.listPlayer == null ? 0 : this.listPlayer.length;
        String[] next = new String[i + count];
        if (i != 0) {
          System.arraycopy(this.listPlayer, 0, next, 0, i);
        }
        // Between values, readTag steps past the next identical tag. The last value is read
        // without that step so the outer loop's readTag sees the following field.
        for (; i < next.length - 1; i++) {
          next[i] = input.readString();
          input.readTag();
        }
        next[i] = input.readString();
        this.listPlayer = next;
        break;
      }
      case 16:
        this.recommend = input.readInt32();
        break;
      case 26: {
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
        int i = this.listRoom == null ? 0 : this.listRoom.length;
        String[] next = new String[i + count];
        if (i != 0) {
          System.arraycopy(this.listRoom, 0, next, 0, i);
        }
        for (; i < next.length - 1; i++) {
          next[i] = input.readString();
          input.readTag();
        }
        next[i] = input.readString();
        this.listRoom = next;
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
