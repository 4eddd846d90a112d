/*
 * Two messages nest a picture count: PicList optionally holds one Pics, and Pics holds a single
 * int32 field named size. Encoding PicList writes Pics behind a length prefix taken from the size
 * Pics reports, so the two methods in Pics must agree. Parsing PicList creates a Pics the first
 * time field 1 appears and merges later occurrences into that same instance.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface ProfileProto {

  final class PicList extends MessageNano {
    private static volatile PicList[] emptyArray;
    public static PicList[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PicList[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Null means absent and nothing is written, whereas an empty Pics still writes its tag
     * followed by a zero length byte.
     */
    public Pics pics;
    public PicList() {
      clear();
    }
    public PicList clear() {
      this.pics = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.pics != null) {
        output.writeMessage(1, this.pics);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.pics != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.pics);
      }
      return size;
    }
    @Override
    public PicList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Created only on first sight, so repeated field 1 entries merge into one Pics instead
          // of keeping the last one alone.
          if (this.pics == null) {
            this.pics = new Pics();
          }
          input.readMessage(this.pics);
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

  final class Pics extends MessageNano {
    private static volatile Pics[] emptyArray;
    public static Pics[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Pics[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * A zero value is treated as unset and is left out when writing.
     */
    public int size;
    public Pics() {
      clear();
    }
    public Pics clear() {
      this.size = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.size != 0) {
        output.writeInt32(1, this.size);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // The local size hides the field of the same name inside this method, which is why the field
      // is reached through this.size below.
      int size = super.computeSerializedSize();
      if (this.size != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.size);
      }
      return size;
    }
    @Override
    public Pics mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          // A zero read here is kept as is, although writeTo would leave it out when encoding
          // again.
          this.size = input.readInt32();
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
}
