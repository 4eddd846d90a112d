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
  public static final class EffectConfig extends MessageNano {
    private static volatile EffectConfig[] cachedEmpty;

    public static EffectConfig[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EffectConfig[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String icon;
    public String tagIcon;
    public String name;

    public EffectConfig() {
      clear();
    }

    public EffectConfig clear() {
      icon = "";
      tagIcon = "";
      name = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.icon.equals("")) {
        output.writeString(1, this.icon);
      }
      if (!this.tagIcon.equals("")) {
        output.writeString(2, this.tagIcon);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
      }
      if (!this.tagIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.tagIcon);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      return size;
    }

    @Override
    public EffectConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.icon = input.readString();
            break;
          }
          case 18: {
            this.tagIcon = input.readString();
            break;
          }
          case 26: {
            this.name = input.readString();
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
