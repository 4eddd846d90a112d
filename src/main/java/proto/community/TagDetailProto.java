/*
 * Holds two nano protobuf messages. Response carries an int and a raw byte payload, and
 * TagDetailRequest carries a long and two ints. In both, writeTo and computeSerializedSize skip
 * the same default values, and mergeFrom reads tags until the input ends.
 */
package proto.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the TagDetailProto calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface TagDetailProto {
  /**
   * The payload in data stays as raw bytes; nothing in this class decodes it after mergeFrom.
   */
  public static final class Response extends MessageNano {
    private static volatile Response[] cachedEmpty;

    /**
     * Double-checked lazy init. The volatile read skips locking once the array exists, and the
     * shared library lock makes every caller get the same zero-length array.
     */
    public static Response[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Response[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;
    public byte[] data;

    public Response() {
      clear();
    }

    public Response clear() {
      type = 0;
      data = WireFormatNano.EMPTY_BYTES;
      // Setting -1 marks the cached size as stale, so the next getSerializedSize reruns
      // computeSerializedSize instead of reusing a size from before the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      // Only a zero-length array counts as the default. Any other payload goes out as field 2 with
      // wire type 2, which is tag byte 18, followed by a length prefix.
      if (!java.util.Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.data);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // This must skip exactly what writeTo skips. Example: type 150 adds 1 tag byte plus 2 varint
      // bytes, giving 3.
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (!java.util.Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(2, this.data);
      }
      return size;
    }

    @Override
    public Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 once the input is exhausted, which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // A tag is the field number shifted left by 3, ORed with the wire type. So 8 is field 1
          // as a varint and 18 is field 2 length-delimited. A repeated tag overwrites the earlier
          // value.
          case 8: {
            this.type = input.readInt32();
            break;
          }
          case 18: {
            this.data = input.readBytes();
            break;
          }
          default:
            // Unknown fields are skipped. parseUnknownField returns false on an end-group tag, and
            // that ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static final class TagDetailRequest extends MessageNano {
    private static volatile TagDetailRequest[] cachedEmpty;

    public static TagDetailRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TagDetailRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long id;
    public int filterOption;
    public int index;

    public TagDetailRequest() {
      clear();
    }

    public TagDetailRequest clear() {
      id = 0L;
      filterOption = 0;
      index = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Example: id 1, filterOption 0, index 2 encodes as 08 01 18 02. That is four bytes, with
      // field 2 absent because it is zero.
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (this.filterOption != 0) {
        output.writeInt32(2, this.filterOption);
      }
      if (this.index != 0) {
        output.writeInt32(3, this.index);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (this.filterOption != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.filterOption);
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.index);
      }
      return size;
    }

    @Override
    public TagDetailRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.id = input.readInt64();
            break;
          }
          case 16: {
            this.filterOption = input.readInt32();
            break;
          }
          case 24: {
            this.index = input.readInt32();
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
