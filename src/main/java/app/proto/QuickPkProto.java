/*
 * Defines seven nano protobuf message classes inside one interface, each able to write itself to a
 * byte buffer and to fill itself from one. Five of them declare no fields, so they write nothing
 * of their own and skip every field they read. PkUser and QuickPkInfo map numbered wire fields to
 * public members. Every class follows one cycle: clear() restores defaults and drops the cached
 * size, computeSerializedSize() must count exactly the bytes writeTo() emits, and mergeFrom()
 * reads tags until input ends, overwriting scalars and appending to the repeated field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface QuickPkProto {

  /**
   * Message with no declared fields; it writes zero bytes of its own, and parsing consumes and
   * discards whatever fields the input holds.
   */
  final class CurrencyQuickPkReq extends MessageNano {
    /**
     * Volatile so the double-checked lazy init below publishes a fully built array; a single
     * zero-length array is shared by every caller of emptyArray().
     */
    private static volatile CurrencyQuickPkReq[] emptyArray;
    public static CurrencyQuickPkReq[] emptyArray() {
      if (emptyArray == null) {
        // The lock is only taken on the first calls, while the field is still null; the second
        // null check stops two threads that both saw null from each creating an array.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CurrencyQuickPkReq[0];
          }
        }
      }
      return emptyArray;
    }
    public CurrencyQuickPkReq() {
      clear();
    }
    public CurrencyQuickPkReq clear() {
      // -1 marks the size as unknown, so the next size query recomputes it instead of using a
      // stale value.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Delegates to the base class, which handles anything it tracks beyond the declared fields.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public CurrencyQuickPkReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        // readTag() returns 0 at the end of the input, which ends the merge normally.
        case 0:
          return this;
        default:
          // parseUnknownField skips the field's bytes and returns false on an end-group tag, which
          // also ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Same empty layout as CurrencyQuickPkReq: no fields written, all read fields skipped.
   */
  final class CurrencyQuickPkRsp extends MessageNano {
    private static volatile CurrencyQuickPkRsp[] emptyArray;
    public static CurrencyQuickPkRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CurrencyQuickPkRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public CurrencyQuickPkRsp() {
      clear();
    }
    public CurrencyQuickPkRsp clear() {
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
    public CurrencyQuickPkRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /**
   * Message with three scalar fields: field 1 is an int32 id, and fields 2 and 3 are the name and
   * icon strings.
   */
  final class PkUser extends MessageNano {
    private static volatile PkUser[] emptyArray;
    public static PkUser[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PkUser[0];
          }
        }
      }
      return emptyArray;
    }
    public int id;
    public String name;
    public String icon;
    public PkUser() {
      clear();
    }
    /**
     * Defaults here are the values treated as absent: writeTo omits a field whose value still
     * equals its default, so a parsed message without that field reads back the same default.
     */
    public PkUser clear() {
      this.id = 0;
      this.name = "";
      this.icon = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A zero id is never written; a negative id is sign-extended as an int32 varint and takes 10
      // bytes.
      if (this.id != 0) {
        output.writeInt32(1, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.icon.equals("")) {
        output.writeString(3, this.icon);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each check must mirror writeTo exactly, otherwise the computed size disagrees with the
      // bytes actually written.
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
      }
      return size;
    }
    @Override
    public PkUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0.
        case 8:
          this.id = input.readInt32();
          break;
        // Tag 18 is field 2 with wire type 2 (length-delimited): (2 << 3) | 2; tag 26 below is (3
        // << 3) | 2 for field 3.
        case 18:
          this.name = input.readString();
          break;
        case 26:
          this.icon = input.readString();
          break;
        default:
          // Unrecognised tags, for example a field number this class does not declare, are skipped
          // so newer senders stay readable.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Another field-less message; instances round-trip as empty.
   */
  final class QuickPkFinishInfo extends MessageNano {
    private static volatile QuickPkFinishInfo[] emptyArray;
    public static QuickPkFinishInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new QuickPkFinishInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public QuickPkFinishInfo() {
      clear();
    }
    public QuickPkFinishInfo clear() {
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
    public QuickPkFinishInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /**
   * Message with an int64 endTime (field 1) and a repeated string list (field 2).
   */
  final class QuickPkInfo extends MessageNano {
    private static volatile QuickPkInfo[] emptyArray;
    public static QuickPkInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new QuickPkInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public long endTime;
    /**
     * Starts as the library's shared empty array rather than null; the null checks below also
     * tolerate a caller setting it to null.
     */
    public String[] userPkList;
    public QuickPkInfo() {
      clear();
    }
    public QuickPkInfo clear() {
      this.endTime = 0L;
      this.userPkList = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.endTime != 0L) {
        // int64 varint; negative values take the full 10 bytes.
        output.writeInt64(1, this.endTime);
      }
      // A repeated string is written as one tag-18 entry per element, in array order, with no
      // packing.
      for (int i = 0; this.userPkList != null && i < this.userPkList.length; i++) {
        output.writeString(2, this.userPkList[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.endTime);
      }
      for (int i = 0; this.userPkList != null && i < this.userPkList.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.userPkList[i]);
      }
      return size;
    }
    @Override
    public QuickPkInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.endTime = input.readInt64();
          break;
        case 18: {
          // Counts how many tag-18 entries follow in a row, counting the one just read, and leaves
          // the read position where it was, so the array can be grown once.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          // Merging appends: entries already present are kept ahead of the new ones.
          int i = this.userPkList == null ? 0 : this.userPkList.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.userPkList, 0, next, 0, i);
          }
          // Reads all but the last new string, consuming the tag-18 that precedes each next entry;
          // for 2 kept entries and 3 incoming, next has length 5, indices 2 and 3 are read here
          // with a tag after each, and index 4 is read below.
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          // The last string is read without consuming a following tag, leaving the next tag for
          // the outer loop.
          next[i] = input.readString();
          this.userPkList = next;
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
   * Field-less request message; writes nothing of its own and skips all incoming fields.
   */
  final class QuickPkReq extends MessageNano {
    private static volatile QuickPkReq[] emptyArray;
    public static QuickPkReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new QuickPkReq[0];
          }
        }
      }
      return emptyArray;
    }
    public QuickPkReq() {
      clear();
    }
    public QuickPkReq clear() {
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
    public QuickPkReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /**
   * Field-less response message, the same empty layout as QuickPkReq.
   */
  final class QuickPkRsp extends MessageNano {
    private static volatile QuickPkRsp[] emptyArray;
    public static QuickPkRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new QuickPkRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public QuickPkRsp() {
      clear();
    }
    public QuickPkRsp clear() {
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
    public QuickPkRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
