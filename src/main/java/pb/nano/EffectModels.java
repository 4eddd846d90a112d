package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the EffectModels calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface EffectModels {

  public static final class MyEffectList extends MessageNano {
    private static volatile MyEffectList[] cachedEmpty;

    public static MyEffectList[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new MyEffectList[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String effects;

    public MyEffectList() {
      clear();
    }

    public MyEffectList clear() {
      effects = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.effects.equals("")) {
        output.writeString(1, this.effects);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.effects.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.effects);
      }
      return size;
    }

    @Override
    public MyEffectList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.effects = input.readString();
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
