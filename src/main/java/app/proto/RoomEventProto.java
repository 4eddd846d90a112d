/*
 * Declares two protobuf push messages with no fields of their own. Each serializes to zero bytes.
 * mergeFrom consumes and discards every field until the input ends or an end-group tag appears.
 * Parsing a payload therefore yields an empty instance and only advances the stream.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface RoomEventProto {

  final class Cmd300001Push extends MessageNano {
    private static volatile Cmd300001Push[] emptyArray;
    /**
     * Lazily builds one shared zero-length array under InternalNano.LAZY_INIT_LOCK. Later calls
     * read the volatile field without locking.
     */
    public static Cmd300001Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd300001Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd300001Push() {
      clear();
    }
    public Cmd300001Push clear() {
      // Setting cachedSize to -1 forces the size to be recomputed on the next query.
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
    public Cmd300001Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tag 0 means the reader reached the end of its input or current limit, which is the
        // normal exit from the loop.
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

  final class Cmd300002Push extends MessageNano {
    private static volatile Cmd300002Push[] emptyArray;
    public static Cmd300002Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd300002Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd300002Push() {
      clear();
    }
    public Cmd300002Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // This is 0, since no fields are counted beyond the base value.
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd300002Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // parseUnknownField skips a field of any wire type. It returns false for an end-group
          // tag, which stops the merge.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
