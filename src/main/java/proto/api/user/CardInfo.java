package proto.api.user;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class CardInfo extends MessageNano {
  private static volatile CardInfo[] cachedEmpty;

  public static CardInfo[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new CardInfo[0];
        }
      }
    }
    return cachedEmpty;
  }

  public String albumList;

  public CardInfo() {
    clear();
  }

  public CardInfo clear() {
    albumList = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.albumList.equals("")) {
      output.writeString(1, this.albumList);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.albumList.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.albumList);
    }
    return size;
  }

  @Override
  public CardInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.albumList = input.readString();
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
