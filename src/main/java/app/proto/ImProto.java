/*
 * Declares protobuf nano message classes. Each one that has fields keeps them as public members,
 * writes the non-default ones in field order in writeTo, and sizes them under the same conditions
 * in computeSerializedSize. Each reads fields back in mergeFrom by switching on the wire tag.
 * clear restores defaults and marks the cached size stale, and the constructor calls it so a new
 * message starts empty. Every class also holds a lazily created, shared zero-length array of its
 * own type.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface ImProto {

  final class CommonMsgInfo extends MessageNano {
    /**
     * Volatile so the double-checked locking in emptyArray gives other threads a fully built
     * array; null until the first call.
     */
    private static volatile CommonMsgInfo[] emptyArray;
    /**
     * Returns one shared zero-length array, created once under the library's lazy-init lock; the
     * second null check inside the lock stops two racing threads from each creating their own.
     */
    public static CommonMsgInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CommonMsgInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String msg;
    public String isPlainText;
    public int id;
    public CommonMsgInfo() {
      clear();
    }
    /**
     * Resets msg and isPlainText to empty strings and id to 0, the values writeTo treats as
     * absent, and sets cachedSize to -1 so the next size request recomputes instead of reusing a
     * stale length; returns this for chaining.
     */
    public CommonMsgInfo clear() {
      this.msg = "";
      this.isPlainText = "";
      this.id = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields at their default are skipped, so a cleared message writes no bytes of its own; msg
      // and isPlainText must be non-null because equals is called on them.
      if (!this.msg.equals("")) {
        output.writeString(1, this.msg);
      }
      if (!this.isPlainText.equals("")) {
        output.writeString(2, this.isPlainText);
      }
      // A negative id is still written and, as an int32 varint, takes ten bytes.
      if (this.id != 0) {
        output.writeInt32(3, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Must apply exactly the conditions writeTo uses, since this size becomes the length prefix
      // when the message is nested; for example msg "hi" costs 1 tag byte, 1 length byte and 2
      // data bytes, and id 5 adds 2 more, for 6.
      int size = super.computeSerializedSize();
      if (!this.msg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.msg);
      }
      if (!this.isPlainText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.isPlainText);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.id);
      }
      return size;
    }
    @Override
    public CommonMsgInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A tag is the field number shifted left three bits plus the wire type: 10 is field 1 and
        // 18 field 2 as length-delimited strings, 24 (3 << 3 | 0) is field 3 as a varint, and 0
        // means the input is exhausted.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.msg = input.readString();
          break;
        case 18:
          this.isPlainText = input.readString();
          break;
        case 24:
          this.id = input.readInt32();
          break;
        default:
          // Unrecognised fields are skipped and dropped, not kept; parseUnknownField returns false
          // on an end-group tag, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * The same message as GoodsProto.CustomMsg, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class CustomElemData extends app.proto.GoodsProto.CustomMsg {
    /**
     * Its own cache, so the array returned below has component type CustomElemData rather than the
     * parent type.
     */
    private static volatile CustomElemData[] cachedEmpty;

    /**
     * Uses the same double-checked lazy creation as the other messages; this field and method are
     * all the class adds to its parent.
     */
    public static CustomElemData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CustomElemData[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class CustomElemItem extends MessageNano {
    private static volatile CustomElemItem[] emptyArray;
    public static CustomElemItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CustomElemItem[0];
          }
        }
      }
      return emptyArray;
    }
    public int msgId;
    public CustomElemItem() {
      clear();
    }
    /**
     * msgId 0 counts as absent and is never written, so a cleared item serializes to zero bytes.
     */
    public CustomElemItem clear() {
      this.msgId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.msgId != 0) {
        output.writeInt32(1, this.msgId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.msgId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.msgId);
      }
      return size;
    }
    @Override
    public CustomElemItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with the varint wire type (1 << 3 | 0).
        case 8:
          this.msgId = input.readInt32();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class IdTypeResponse extends MessageNano {
    private static volatile IdTypeResponse[] emptyArray;
    public static IdTypeResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IdTypeResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public IdTypeResponse() {
      clear();
    }
    /**
     * There are no fields to reset; only the cached size is invalidated.
     */
    public IdTypeResponse clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public IdTypeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // With no known fields, every tag other than 0 is skipped, so any input parses to an empty
      // message.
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
