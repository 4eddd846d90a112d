/*
 * Defines two protobuf messages that turn objects into bytes and back. The first holds an int32
 * and a string; the second holds a repeated list of the first. Each class follows the same cycle.
 * The constructor calls clear() to set defaults. writeTo emits only the fields that differ from
 * their defaults, and computeSerializedSize adds up the bytes for exactly those fields. mergeFrom
 * reads tags until the input ends and overwrites or appends fields. The only shared state is a
 * lazily created zero-length array per class.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface DressStoreProto {

  final class DressStoreConf extends MessageNano {
    /**
     * volatile makes the array fully visible to other threads once the double-checked lock below
     * has assigned it.
     */
    private static volatile DressStoreConf[] emptyArray;
    public static DressStoreConf[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DressStoreConf[0];
          }
        }
      }
      return emptyArray;
    }
    public int id;
    public String name;
    public DressStoreConf() {
      clear();
    }
    /**
     * Resets every field to its default and sets cachedSize to -1, which marks the cached size as
     * unknown so that the next size query computes it again.
     */
    public DressStoreConf clear() {
      this.id = 0;
      this.name = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields equal to their default are left off the wire, so a zero id and an absent id read
      // back the same.
      if (this.id != 0) {
        output.writeInt32(1, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // These conditions must match writeTo exactly, because an enclosing message writes this size
      // as the length prefix before calling writeTo.
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      return size;
    }
    @Override
    public DressStoreConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // A tag is the field number shifted left by three bits, OR the wire type. So 8 is field 1
        // as a varint, and 18 is field 2, length-delimited.
        case 8:
          this.id = input.readInt32();
          break;
        case 18:
          this.name = input.readString();
          break;
        default:
          // Skips a field with any other number. A false result means an end-group tag, which
          // stops the parse.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class DressStoreConfRes extends MessageNano {
    private static volatile DressStoreConfRes[] emptyArray;
    public static DressStoreConfRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DressStoreConfRes[0];
          }
        }
      }
      return emptyArray;
    }
    public DressStoreConf[] dressStoreConfList;
    public DressStoreConfRes() {
      clear();
    }
    public DressStoreConfRes clear() {
      this.dressStoreConfList = DressStoreConf.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null elements are skipped, so the wire can carry fewer entries than the array length.
      for (int i = 0; this.dressStoreConfList != null && i < this.dressStoreConfList.length; i++) {
        if (this.dressStoreConfList[i] != null)
          output.writeMessage(1, this.dressStoreConfList[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.dressStoreConfList != null && i < this.dressStoreConfList.length; i++) {
        if (this.dressStoreConfList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.dressStoreConfList[i]);
      }
      return size;
    }
    @Override
    public DressStoreConfRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts the run of consecutive entries with tag 10, starting at the one just read. With
          // 2 existing entries and a run of 3, next has length 5. Slots 2 and 3 each read a
          // message and then consume the following tag 10, and slot 4 reads without consuming a
          // tag so the outer loop sees whatever follows. Entries that arrive later and not next to
          // each other are appended on a later pass.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.dressStoreConfList == null ? 0 : this.dressStoreConfList.length;
          DressStoreConf[] next = new DressStoreConf[i + count];
          if (i != 0) {
            System.arraycopy(this.dressStoreConfList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new DressStoreConf();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new DressStoreConf();
          input.readMessage(next[i]);
          this.dressStoreConfList = next;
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
