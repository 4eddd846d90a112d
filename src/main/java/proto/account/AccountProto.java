/*
 * Defines the ThirdAccount nano message with two strings: avatar as field 1 (tag 10) and name as
 * field 2 (tag 18). clear() resets both to empty, and the size and write methods skip empty
 * strings under the same rule. mergeFrom reads tags until the input ends, overwriting a field each
 * time its tag recurs and skipping any other field.
 */
package proto.account;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the AccountProto calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface AccountProto {
  public static final class ThirdAccount extends MessageNano {
    /**
     * Zero-length array made on first use under double-checked locking on the library's shared
     * init lock, then reused by every emptyArray() call.
     */
    private static volatile ThirdAccount[] cachedEmpty;

    public static ThirdAccount[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ThirdAccount[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String avatar;
    public String name;

    public ThirdAccount() {
      clear();
    }

    public ThirdAccount clear() {
      avatar = "";
      name = "";
      // -1 marks the cached size as stale, so the next getCachedSize() recomputes it from the
      // reset fields.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.avatar.equals("")) {
        output.writeString(1, this.avatar);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.avatar);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      return size;
    }

    @Override
    public ThirdAccount mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.avatar = input.readString();
            break;
          }
          case 18: {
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
}
