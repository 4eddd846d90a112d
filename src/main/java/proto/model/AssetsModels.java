package proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the AssetsModels calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface AssetsModels {
  public static final class PropItem extends MessageNano {
    private static volatile PropItem[] cachedEmpty;

    public static PropItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PropItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String prodName;
    public String info;

    public PropItem() {
      clear();
    }

    public PropItem clear() {
      prodName = "";
      info = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.prodName.equals("")) {
        output.writeString(1, this.prodName);
      }
      if (!this.info.equals("")) {
        output.writeString(2, this.info);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.prodName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.prodName);
      }
      if (!this.info.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.info);
      }
      return size;
    }

    @Override
    public PropItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.prodName = input.readString();
            break;
          }
          case 18: {
            this.info = input.readString();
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

    public static PropItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PropItem(), data);
    }
  }
}
