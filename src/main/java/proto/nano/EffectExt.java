/*
 * Holds three standalone nano protobuf messages that turn their public fields into protobuf wire
 * bytes and back. Each follows the same cycle: the constructor calls clear to set field defaults,
 * and computeSerializedSize and writeTo walk the fields in field-number order. Any field still at
 * its default is skipped on write. mergeFrom reads tags until the input ends and sets each known
 * field in place. None of the three refers to another, so each can be used alone.
 */
package proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the EffectExt calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface EffectExt {
  public static final class EffectConfig extends MessageNano {
    /**
     * Shared zero-length array, built once on first use; volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile EffectConfig[] cachedEmpty;

    /**
     * Uses double-checked locking on the library's shared lazy-init lock. The outer check skips
     * the lock once the array exists, and the inner check stops two racing threads from each
     * creating one. A zero-length array cannot be changed, so every caller can share the same one.
     */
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

    /**
     * Field 1; must not be null, since writeTo and computeSerializedSize call equals on it.
     */
    public String url;

    public EffectConfig() {
      clear();
    }

    /**
     * Sets url to the empty string, its protobuf default, and sets cachedSize to -1 so the library
     * recomputes the size before it is next needed; returns this so calls can be chained.
     */
    public EffectConfig clear() {
      url = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty url is never written, so a reader cannot tell an empty string from an absent
      // field.
      if (!this.url.equals("")) {
        output.writeString(1, this.url);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must test the same condition as writeTo, or the cached size would not match the bytes
      // actually written.
      int size = super.computeSerializedSize();
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
      }
      return size;
    }

    @Override
    public EffectConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Loops until readTag returns 0 at end of input; if field 1 appears more than once, each
      // read overwrites url, so the last one wins.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form used for
          // strings.
          case 10: {
            this.url = input.readString();
            break;
          }
          default:
            // Unknown fields are skipped; parseUnknownField returns false on an end-group tag,
            // which also ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static final class EffectInfo extends MessageNano {
    private static volatile EffectInfo[] cachedEmpty;

    public static EffectInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EffectInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long id;

    public EffectInfo() {
      clear();
    }

    public EffectInfo clear() {
      id = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      return size;
    }

    @Override
    public EffectInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 with wire type 0, the varint form used for int64.
          case 8: {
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

  public static final class EffectItem extends MessageNano {
    private static volatile EffectItem[] cachedEmpty;

    public static EffectItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EffectItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Fields 1 to 7 in declaration order; the two strings must not be null, because writeTo and
     * computeSerializedSize call equals on them.
     */
    public int position;
    public int duration;
    public int type;
    public long id;
    public String priority;
    public int imageUrl;
    public String config;

    public EffectItem() {
      clear();
    }

    public EffectItem clear() {
      position = 0;
      duration = 0;
      type = 0;
      id = 0L;
      priority = "";
      imageUrl = 0;
      config = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A field equal to 0 or the empty string is left off the wire, so after a round trip it
      // reads back as that same default.
      if (this.position != 0) {
        output.writeInt32(1, this.position);
      }
      if (this.duration != 0) {
        output.writeInt32(2, this.duration);
      }
      if (this.type != 0) {
        output.writeInt32(3, this.type);
      }
      if (this.id != 0L) {
        output.writeInt64(4, this.id);
      }
      if (!this.priority.equals("")) {
        output.writeString(5, this.priority);
      }
      if (this.imageUrl != 0) {
        output.writeInt32(6, this.imageUrl);
      }
      if (!this.config.equals("")) {
        output.writeString(7, this.config);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.position != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.position);
      }
      if (this.duration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.duration);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.id);
      }
      if (!this.priority.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.priority);
      }
      if (this.imageUrl != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.imageUrl);
      }
      if (!this.config.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.config);
      }
      return size;
    }

    @Override
    public EffectItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Each tag is the field number times 8 plus the wire type. Varint fields 1, 2, 3, 4 and 6
        // give 8, 16, 24, 32 and 48, and string fields 5 and 7 give 42 and 58.
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.position = input.readInt32();
            break;
          }
          case 16: {
            this.duration = input.readInt32();
            break;
          }
          case 24: {
            this.type = input.readInt32();
            break;
          }
          case 32: {
            this.id = input.readInt64();
            break;
          }
          case 42: {
            this.priority = input.readString();
            break;
          }
          case 48: {
            this.imageUrl = input.readInt32();
            break;
          }
          case 58: {
            this.config = input.readString();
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
