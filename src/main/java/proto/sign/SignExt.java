package proto.sign;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the SignExt calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface SignExt {
  public static final class SignDayConfig extends MessageNano {
    private static volatile SignDayConfig[] cachedEmpty;

    public static SignDayConfig[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SignDayConfig[0];
          }
        }
      }
      return cachedEmpty;
    }

    public SignDayConfig() {
      clear();
    }

    public SignDayConfig clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public SignDayConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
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

  public static final class SignInfo extends MessageNano {
    private static volatile SignInfo[] cachedEmpty;

    public static SignInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SignInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int signDays;
    public int dayList;

    public SignInfo() {
      clear();
    }

    public SignInfo clear() {
      signDays = 0;
      dayList = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.signDays != 0) {
        output.writeInt32(1, this.signDays);
      }
      if (this.dayList != 0) {
        output.writeInt32(2, this.dayList);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.signDays != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.signDays);
      }
      if (this.dayList != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.dayList);
      }
      return size;
    }

    @Override
    public SignInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.signDays = input.readInt32();
            break;
          }
          case 16: {
            this.dayList = input.readInt32();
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

  public static final class SignResult extends MessageNano {
    private static volatile SignResult[] cachedEmpty;

    public static SignResult[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SignResult[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String jumpConfig;

    public SignResult() {
      clear();
    }

    public SignResult clear() {
      jumpConfig = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.jumpConfig.equals("")) {
        output.writeString(1, this.jumpConfig);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.jumpConfig.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.jumpConfig);
      }
      return size;
    }

    @Override
    public SignResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.jumpConfig = input.readString();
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

  public static final class SignReward extends MessageNano {
    private static volatile SignReward[] cachedEmpty;

    public static SignReward[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SignReward[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String countText;

    public SignReward() {
      clear();
    }

    public SignReward clear() {
      countText = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.countText.equals("")) {
        output.writeString(1, this.countText);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.countText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.countText);
      }
      return size;
    }

    @Override
    public SignReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.countText = input.readString();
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
