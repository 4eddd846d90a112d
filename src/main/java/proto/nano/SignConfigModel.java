/*
 * A single protobuf-nano message carrying two optional string fields, with the usual clear, write,
 * size and parse steps. Parsing overwrites each field with the last value seen for its number and
 * skips any other field.
 */
package proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the SignConfigModel calls and pushes. Each message holds the fields
 * that the app reads or writes, numbered in declaration order.
 */
public interface SignConfigModel {
  /** One day of the sign-in award pool: its award's picture and title. */
  public static final class SignConfig extends MessageNano {
    /**
     * Shared zero-length array, built at most once under the nano library's lazy-init lock and
     * published through the volatile field.
     */
    private static volatile SignConfig[] cachedEmpty;
    public static SignConfig[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SignConfig[0];
          }
        }
      }
      return cachedEmpty;
    }
    public String icon;
    public String title;
    public SignConfig() {
      clear();
    }
    public SignConfig clear() {
      this.icon = "";
      this.title = "";
      // Resetting the cached size forces a fresh computation after the fields change.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Empty strings are omitted, so a reader keeps its "" default; both fields must be non-null
      // because equals is called on them.
      if (!this.icon.equals("")) output.writeString(1, this.icon);
      if (!this.title.equals("")) output.writeString(2, this.title);
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.icon.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
      if (!this.title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
      return size;
    }
    @Override
    public SignConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Tag 10 is field 1 and 18 is field 2, both length-delimited; 0 means end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.icon = input.readString();
            break;
          }
          case 18: {
            this.title = input.readString();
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
