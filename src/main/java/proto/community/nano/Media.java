package proto.community.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class Media extends MessageNano {
  private static volatile Media[] cachedEmpty;

  public static Media[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new Media[0];
        }
      }
    }
    return cachedEmpty;
  }

  public int type;
  public String url;

  public Media() {
    clear();
  }

  public Media clear() {
    type = 0;
    url = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.type != 0) {
      output.writeInt32(1, this.type);
    }
    if (!this.url.equals("")) {
      output.writeString(2, this.url);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
    }
    if (!this.url.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
    }
    return size;
  }

  @Override
  public Media mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.type = input.readInt32();
          break;
        }
        case 18: {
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
}
