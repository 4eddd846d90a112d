/*
 * Defines InfoResult, which wraps one optional MyAssets sub-message as field 1, and MyAssets,
 * which carries a diamond count as int32 field 1. When an InfoResult is parsed, its mergeFrom
 * creates the MyAssets on the first tag 10 and passes the length-delimited bytes to that object's
 * mergeFrom. A null assets is not written at all, while a MyAssets with diamond 0 is still sent as
 * an empty nested field.
 */
package proto.api;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the AssetsProto calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface AssetsProto {
  public static final class InfoResult extends MessageNano {
    private static volatile InfoResult[] cachedEmpty;

    public static InfoResult[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new InfoResult[0];
          }
        }
      }
      return cachedEmpty;
    }
    /**
     * Null after clear() and stays null when the parsed bytes have no field 1, so readers must
     * check it.
     */
    public MyAssets assets;

    public InfoResult() {
      clear();
    }

    public InfoResult clear() {
      assets = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.assets != null) {
        output.writeMessage(1, this.assets);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.assets != null) {
        // computeMessageSize counts the tag, a length prefix and the nested size. With diamond 100
        // the nested body is 2 bytes (tag 8, one-byte varint 100), so this field adds 1 + 1 + 2 =
        // 4.
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.assets);
      }
      return size;
    }


    @Override
    public InfoResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Reuses an existing MyAssets, so several field-1 entries merge into one object.
            // readMessage limits the nested parse to the declared length.
            if (this.assets == null) {
              this.assets = new MyAssets();
            }
            input.readMessage(this.assets);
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

  public static final class MyAssets extends MessageNano {
    private static volatile MyAssets[] cachedEmpty;

    public static MyAssets[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new MyAssets[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int diamond;

    public MyAssets() {
      clear();
    }

    public MyAssets clear() {
      diamond = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A diamond count of 0 is not written, so zero diamonds and a missing value read back the
      // same.
      if (this.diamond != 0) {
        output.writeInt32(1, this.diamond);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.diamond != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.diamond);
      }
      return size;
    }

    @Override
    public MyAssets mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.diamond = input.readInt32();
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
