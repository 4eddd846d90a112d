/*
 * Defines FlowBannerBgSrc, a non-final nano-protobuf message that FlowBannerProto.BannerItem
 * subclasses. It holds a repeated string field 1, two string fields and an int32. writeTo and
 * computeSerializedSize walk the same fields in number order. mergeFrom appends incoming repeated
 * strings to any already held.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface FlowMessages {

  class FlowBannerBgSrc extends MessageNano {
    private static volatile FlowBannerBgSrc[] emptyArray;
    public static FlowBannerBgSrc[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FlowBannerBgSrc[0];
          }
        }
      }
      return emptyArray;
    }
    public String[] items;
    public String url;
    public String version;
    public int id;
    public FlowBannerBgSrc() {
      clear();
    }
    /**
     * items starts as the library's shared empty string array, so clear never leaves it null.
     */
    public FlowBannerBgSrc clear() {
      this.items = WireFormatNano.EMPTY_STRING_ARRAY;
      this.url = "";
      this.version = "";
      this.id = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Every element of items is written, empty strings included, each with its own tag 1. This
      // differs from url and version, which are skipped when empty.
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        output.writeString(1, this.items[i]);
      }
      if (!this.url.equals("")) {
        output.writeString(2, this.url);
      }
      if (!this.version.equals("")) {
        output.writeString(3, this.version);
      }
      if (this.id != 0) {
        output.writeInt32(4, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.items[i]);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
      }
      if (!this.version.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.version);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.id);
      }
      return size;
    }
    @Override
    public FlowBannerBgSrc mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Tag 10 is field 1, length-delimited (1<<3|2). Counting the consecutive tag-10 strings
          // lets the array grow once per run. For example, one held string plus a run of two gives
          // three slots, filled at indices 1 and 2.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.items, 0, next, 0, i);
          }
          // readTag after each element except the last consumes the next element's tag. The tag
          // after the final element is left for the outer loop to read.
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.items = next;
          break;
        }
        case 18:
          this.url = input.readString();
          break;
        case 26:
          this.version = input.readString();
          break;
        case 32:
          this.id = input.readInt32();
          break;
        default:
          // Tags for undeclared fields are skipped. A false return, at an end-group tag, ends this
          // message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
