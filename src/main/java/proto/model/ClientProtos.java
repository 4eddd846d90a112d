/*
 * Declares CpScenePhoto, a nano protobuf message carrying one string, url, on field 1. The object
 * is cleared on construction and written only when url is non-empty. mergeFrom reads it back, and
 * a later field 1 overwrites an earlier one; parseFrom wraps this for a whole byte array.
 */
package proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the ClientProtos calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface ClientProtos {
  public static final class CpScenePhoto extends MessageNano {
    private static volatile CpScenePhoto[] cachedEmpty;

    public static CpScenePhoto[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CpScenePhoto[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String url;

    public CpScenePhoto() {
      clear();
    }

    public CpScenePhoto clear() {
      // url must stay non-null, because writeTo and computeSerializedSize call equals on it.
      url = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.url.equals("")) {
        output.writeString(1, this.url);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // For url "abc" the size is 1 tag byte, 1 length byte and 3 UTF-8 data bytes, so 5.
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
      }
      return size;
    }

    @Override
    public CpScenePhoto mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2, length-delimited.
          case 10: {
            this.url = input.readString();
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

    /**
     * Any fields other than 1 in data are skipped; malformed data throws
     * InvalidProtocolBufferNanoException.
     */
    public static CpScenePhoto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CpScenePhoto(), data);
    }
  }
}
