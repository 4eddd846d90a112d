/*
 * Holds four strings, a repeated string list and an int, serialized as protobuf fields 1 to 5 in
 * ascending order. writeTo and computeSerializedSize apply the same skip rules, omitting empty
 * strings, a zero int and null list elements, so the size reported matches the bytes written.
 * mergeFrom maps each tag back to its field, overwriting single fields and appending repeated
 * strings to the list already held rather than replacing it.
 */
package pb.hall;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class ActivityItemBean extends MessageNano {
  private static volatile ActivityItemBean[] cachedEmpty;

  /**
   * Double-checked lazy creation under the library-wide lock; the volatile field lets other
   * threads see the finished zero-length array, which all callers share.
   */
  public static ActivityItemBean[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new ActivityItemBean[0];
        }
      }
    }
    return cachedEmpty;
  }

  public String routerUrl;
  /**
   * Starts as the shared empty array rather than null; mergeFrom grows it by copying into a larger
   * array, and writeTo skips any null element inside it.
   */
  public String[] textList;
  public int intervalSeconds;
  public String name;
  public String iconUrl;

  public ActivityItemBean() {
    clear();
  }

  /**
   * Strings are reset to empty, not null, because writeTo and computeSerializedSize call equals on
   * them; cachedSize -1 forces the next size query to recompute.
   */
  public ActivityItemBean clear() {
    routerUrl = "";
    textList = WireFormatNano.EMPTY_STRING_ARRAY;
    intervalSeconds = 0;
    name = "";
    iconUrl = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.routerUrl.equals("")) {
      output.writeString(1, this.routerUrl);
    }
    // Each element becomes its own field-2 record, not a packed block, so a list of three strings
    // yields three tag-and-string pairs.
    if (this.textList != null && this.textList.length > 0) {
      for (int i = 0; i < this.textList.length; i++) {
        String element = this.textList[i];
        if (element != null) {
          output.writeString(2, element);
        }
      }
    }
    if (this.intervalSeconds != 0) {
      output.writeInt32(3, this.intervalSeconds);
    }
    if (!this.name.equals("")) {
      output.writeString(4, this.name);
    }
    if (!this.iconUrl.equals("")) {
      output.writeString(5, this.iconUrl);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Must test exactly the conditions writeTo tests; a field counted here but not written, or the
    // reverse, would make the length prefix of any enclosing message wrong.
    int size = super.computeSerializedSize();
    if (!this.routerUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.routerUrl);
    }
    if (this.textList != null && this.textList.length > 0) {
      for (int i = 0; i < this.textList.length; i++) {
        String element = this.textList[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeStringSize(2, element);
        }
      }
    }
    if (this.intervalSeconds != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.intervalSeconds);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
    }
    if (!this.iconUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.iconUrl);
    }
    return size;
  }

  @Override
  public ActivityItemBean mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // A tag is field number times 8 plus wire type: 10, 18, 34 and 42 are fields 1, 2, 4 and 5
      // as length-delimited strings, and 24 is field 3 as a varint.
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.routerUrl = input.readString();
          break;
        }
        case 18: {
          // Counts how many field-2 records follow in a row, this one included, without consuming
          // them. With 2 strings already held and 3 on the wire, count is 3, offset 2, and next
          // has 5 slots.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int offset = this.textList == null ? 0 : this.textList.length;
          String[] next = new String[offset + count];
          if (offset != 0) {
            System.arraycopy(this.textList, 0, next, 0, offset);
          }
          // Fills every slot but the last, reading the repeated tag after each string; in the
          // example slots 2 and 3 are filled here.
          for (; offset < next.length - 1; offset++) {
            next[offset] = input.readString();
            input.readTag();
          }
          // The last string is read with no readTag after it, so the loop's next readTag sees the
          // tag that ends the run.
          next[offset] = input.readString();
          this.textList = next;
          break;
        }
        case 24: {
          this.intervalSeconds = input.readInt32();
          break;
        }
        case 34: {
          this.name = input.readString();
          break;
        }
        case 42: {
          this.iconUrl = input.readString();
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
