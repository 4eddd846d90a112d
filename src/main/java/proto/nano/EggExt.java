package proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the EggExt calls and pushes. Each message holds the fields that the app
 * reads or writes, numbered in declaration order.
 */
public interface EggExt {
  public static final class CrackEggTimesRes extends MessageNano {
    private static volatile CrackEggTimesRes[] cachedEmpty;

    public static CrackEggTimesRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackEggTimesRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public boolean special;

    public CrackEggTimesRes() {
      clear();
    }

    public CrackEggTimesRes clear() {
      special = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.special) {
        output.writeBool(1, this.special);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.special) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.special);
      }
      return size;
    }

    @Override
    public CrackEggTimesRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.special = input.readBool();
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

  public static final class CrackLogsRes extends MessageNano {
    private static volatile CrackLogsRes[] cachedEmpty;

    public static CrackLogsRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CrackLogsRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CrackLogsRes() {
      clear();
    }

    public CrackLogsRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CrackLogsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
}
