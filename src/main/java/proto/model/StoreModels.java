package proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the StoreModels calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface StoreModels {
  public static final class EffectResource extends MessageNano {
    private static volatile EffectResource[] cachedEmpty;

    public static EffectResource[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EffectResource[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String image;
    public String tagImage;
    public String name;
    public long id;

    public EffectResource() {
      clear();
    }

    public EffectResource clear() {
      image = "";
      tagImage = "";
      name = "";
      id = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.image.equals("")) {
        output.writeString(1, this.image);
      }
      if (!this.tagImage.equals("")) {
        output.writeString(2, this.tagImage);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (this.id != 0L) {
        output.writeInt64(4, this.id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.image.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.image);
      }
      if (!this.tagImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.tagImage);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.id);
      }
      return size;
    }

    @Override
    public EffectResource mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.image = input.readString();
            break;
          }
          case 18: {
            this.tagImage = input.readString();
            break;
          }
          case 26: {
            this.name = input.readString();
            break;
          }
          case 32: {
            this.id = input.readInt64();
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
