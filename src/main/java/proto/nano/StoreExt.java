/*
 * Two protobuf-nano messages: one with an int64, a string, an int32 and a bool, and one with two
 * strings. Each clears itself to defaults on construction, writes only non-default fields in
 * field-number order, and computes its size with the same checks so a length prefix written for it
 * matches its bytes. mergeFrom overwrites scalar fields with the latest value on the wire and
 * skips unknown fields.
 */
package proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the StoreExt calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface StoreExt {
  /**
   * Message of four optional fields; parsing into a non-cleared instance keeps any field the input
   * leaves out.
   */
  public static final class DressItem extends MessageNano {
    private static volatile DressItem[] cachedEmpty;

    /**
     * Returns one shared zero-length array; double-checked locking builds it at most once even
     * under concurrent first calls.
     */
    public static DressItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new DressItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long expireTime;
    public String commodity;
    public int state;
    public boolean equipped;

    public DressItem() {
      clear();
    }

    public DressItem clear() {
      expireTime = 0L;
      commodity = "";
      state = 0;
      equipped = false;
      // -1 tells MessageNano that no size has been computed since the last reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A zero int64 is omitted; negative values would take the full 10-byte varint.
      if (this.expireTime != 0L) {
        output.writeInt64(1, this.expireTime);
      }
      if (!this.commodity.equals("")) {
        output.writeString(2, this.commodity);
      }
      if (this.state != 0) {
        output.writeInt32(3, this.state);
      }
      // Only true is written; false stays implied by the default.
      if (this.equipped) {
        output.writeBool(4, this.equipped);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo's conditions; any drift between the two breaks the length prefix when this
      // message is nested.
      int size = super.computeSerializedSize();
      if (this.expireTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.expireTime);
      }
      if (!this.commodity.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.commodity);
      }
      if (this.state != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.state);
      }
      if (this.equipped) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.equipped);
      }
      return size;
    }

    @Override
    public DressItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags: 8 is field 1 varint, 18 is field 2 length-delimited (2 × 8 + 2), 24 and 32 are
          // fields 3 and 4 varints.
          case 8: {
            this.expireTime = input.readInt64();
            break;
          }
          case 18: {
            this.commodity = input.readString();
            break;
          }
          case 24: {
            this.state = input.readInt32();
            break;
          }
          case 32: {
            this.equipped = input.readBool();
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

  /**
   * Message with two optional string fields, both of which must be non-null when written.
   */
  public static final class StoreItem extends MessageNano {
    private static volatile StoreItem[] cachedEmpty;

    public static StoreItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new StoreItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String commodity;
    public String name;

    public StoreItem() {
      clear();
    }

    public StoreItem clear() {
      commodity = "";
      name = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.commodity.equals("")) {
        output.writeString(1, this.commodity);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.commodity.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.commodity);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      return size;
    }

    @Override
    public StoreItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // 10 and 18 are fields 1 and 2 as length-delimited strings; a repeated field number
          // keeps only the last value.
          case 10: {
            this.commodity = input.readString();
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
