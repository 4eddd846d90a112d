package proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the MallModels calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface MallModels {
  /**
   * Message with two string fields. The empty string stands for "not set": it is never written,
   * and reading leaves it in place.
   */
  public static final class Config extends MessageNano {
    /**
     * One shared zero-length array, created on first use. It is volatile and set under the
     * library's lazy-init lock with a second null check, so concurrent callers all receive the
     * same instance.
     */
    private static volatile Config[] cachedEmpty;

    public static Config[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Config[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String icon;
    public String tagIcon;

    public Config() {
      clear();
    }

    public Config clear() {
      icon = "";
      tagIcon = "";
      // -1 marks the serialized size as not yet computed, so a size cached before the reset is not
      // reused.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A field equal to its default is skipped on the wire, and parsing an absent field restores
      // that same default.
      if (!this.icon.equals("")) {
        output.writeString(1, this.icon);
      }
      if (!this.tagIcon.equals("")) {
        output.writeString(2, this.tagIcon);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // The size must follow exactly the same skip conditions as writeTo, because an enclosing
      // writeMessage writes this size as the length prefix before the bytes.
      int size = super.computeSerializedSize();
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
      }
      if (!this.tagIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.tagIcon);
      }
      return size;
    }

    @Override
    public Config mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // A tag is (field number << 3) | wire type. 10 is field 1 with wire type 2
        // (length-delimited), since 1 << 3 | 2 = 10, and 18 is field 2 with the same wire type.
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends the merge.
          case 0:
            return this;
          case 10: {
            // A repeated occurrence of the field replaces the earlier value rather than appending
            // to it.
            this.icon = input.readString();
            break;
          }
          case 18: {
            this.tagIcon = input.readString();
            break;
          }
          default:
            // Unknown fields are skipped so that newer senders stay readable. A false result (an
            // end-group tag) stops parsing and keeps the fields read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Message with two ints and a flag, all omitted from output while they hold 0 or false.
   */
  public static final class DressItem extends MessageNano {
    private static volatile DressItem[] cachedEmpty;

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

    public int id;
    public int status;
    public boolean inUse;

    public DressItem() {
      clear();
    }

    public DressItem clear() {
      id = 0;
      status = 0;
      inUse = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Under int32 encoding a negative id costs ten bytes on the wire.
      if (this.id != 0) {
        output.writeInt32(1, this.id);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      // false is the default, so only true is ever written.
      if (this.inUse) {
        output.writeBool(3, this.inUse);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      if (this.inUse) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.inUse);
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
          // Varint tags: 8, 16 and 24 are fields 1, 2 and 3 with wire type 0 (1 << 3 = 8, 2 << 3 =
          // 16, 3 << 3 = 24).
          case 8: {
            this.id = input.readInt32();
            break;
          }
          case 16: {
            this.status = input.readInt32();
            break;
          }
          case 24: {
            this.inUse = input.readBool();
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
   * Message that nests a Config and adds a name, a count and a 64-bit id.
   */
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

    /**
     * Null means the nested Config is absent. It is written only when non-null, and a present but
     * empty Config still costs its tag and a zero length.
     */
    public proto.model.MallModels.Config config;
    public String name;
    public int count;
    public long id;

    public PropItem() {
      clear();
    }

    public PropItem clear() {
      // Nulling the nested Config, rather than clearing it, makes a later writeTo omit field 1
      // entirely.
      config = null;
      name = "";
      count = 0;
      id = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.config != null) {
        // writeMessage sizes the nested Config through its computeSerializedSize before writing
        // its bytes.
        output.writeMessage(1, this.config);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.count != 0) {
        output.writeInt32(3, this.count);
      }
      if (this.id != 0L) {
        output.writeInt64(4, this.id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.config != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.config);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.id);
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
            // An existing Config is reused, so several occurrences of field 1 merge into one
            // object field by field instead of replacing each other.
            if (this.config == null) {
              this.config = new proto.model.MallModels.Config();
            }
            input.readMessage(this.config);
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          case 24: {
            this.count = input.readInt32();
            break;
          }
          // 32 is field 4 as a varint (4 << 3 = 32), read as a signed 64-bit value.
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
