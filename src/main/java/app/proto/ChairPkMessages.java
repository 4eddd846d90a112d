/*
 * Encodes and decodes three protobuf messages in wire format: PkFinishInfo nests an optional
 * Winner at field 1 and an optional Guard at field 2, Winner holds an int32 userId and the strings
 * avatarUrl and nickName, and Guard holds one avatarUrl string. Each class runs the same cycle.
 * The constructor calls clear() to set defaults, and computeSerializedSize() and writeTo() visit
 * the same fields under the same conditions, so the length a parent writes matches the bytes that
 * follow. mergeFrom() dispatches on raw tag values until the input ends. Zero, empty and null
 * fields are left out, and a reader sees them as defaults.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface ChairPkMessages {

  final class Guard extends MessageNano {
    /**
     * One zero-length array shared by all callers of emptyArray(); it is volatile, so a thread
     * that sees it non-null outside the lock also sees the finished array.
     */
    private static volatile Guard[] emptyArray;
    public static Guard[] emptyArray() {
      if (emptyArray == null) {
        // This is the library's single lazy-init lock, shared by every message class; the second
        // null test stops a thread that waited on it from making a second array.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Guard[0];
          }
        }
      }
      return emptyArray;
    }
    public String avatarUrl;
    public Guard() {
      clear();
    }
    public Guard clear() {
      // Empty rather than null, because writeTo and computeSerializedSize call equals on this
      // field and would throw NullPointerException on null.
      this.avatarUrl = "";
      // -1 marks the cached size as stale, so getCachedSize() recomputes it instead of returning
      // the size of the contents from before the reset.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty string is not written at all, so a Guard with no avatarUrl serializes to zero
      // bytes and parses back as "".
      if (!this.avatarUrl.equals("")) {
        output.writeString(1, this.avatarUrl);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.avatarUrl.equals("")) {
        // Adds the tag byte, the length varint, then the UTF-8 bytes: a 20-character ASCII url at
        // field 1 adds 1 + 1 + 20 = 22.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.avatarUrl);
      }
      return size;
    }
    @Override
    public Guard mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 at the end of the buffer or at the limit pushed for a nested message,
        // which is how this loop stops at the end of its own bytes.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.avatarUrl = input.readString();
          break;
        default:
          // An unknown tag is skipped and not stored, so parsing and then writing again drops it;
          // false comes back only for an end-group tag, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class PkFinishInfo extends MessageNano {
    private static volatile PkFinishInfo[] emptyArray;
    public static PkFinishInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PkFinishInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public Winner winner;
    public Guard guard;
    public PkFinishInfo() {
      clear();
    }
    public PkFinishInfo clear() {
      this.winner = null;
      this.guard = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A nested message goes out as tag, length varint and body; the length is the child's cached
      // size, so the child must not change between the size pass and this write.
      if (this.winner != null) {
        output.writeMessage(1, this.winner);
      }
      if (this.guard != null) {
        output.writeMessage(2, this.guard);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.winner != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.winner);
      }
      if (this.guard != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.guard);
      }
      return size;
    }
    @Override
    public PkFinishInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // An existing winner is merged into rather than replaced, so two field-1 records
          // combine, with later scalars overwriting earlier ones.
          if (this.winner == null) {
            this.winner = new Winner();
          }
          input.readMessage(this.winner);
          break;
        case 18:
          if (this.guard == null) {
            this.guard = new Guard();
          }
          input.readMessage(this.guard);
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

  final class Winner extends MessageNano {
    private static volatile Winner[] emptyArray;
    public static Winner[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Winner[0];
          }
        }
      }
      return emptyArray;
    }
    public int userId;
    public String avatarUrl;
    public String nickName;
    public Winner() {
      clear();
    }
    public Winner clear() {
      this.userId = 0;
      this.avatarUrl = "";
      this.nickName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0) {
        // A negative userId is sign-extended to 64 bits before encoding, so -1 takes 10 varint
        // bytes plus the tag, 11 in all.
        output.writeInt32(1, this.userId);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(2, this.avatarUrl);
      }
      if (!this.nickName.equals("")) {
        output.writeString(3, this.nickName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.userId);
      }
      if (!this.avatarUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.avatarUrl);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.nickName);
      }
      return size;
    }
    @Override
    public Winner mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 8 is field 1 with wire type 0, a varint; 18 and 26 below are fields 2 and 3 with wire
        // type 2, the length-delimited type strings use.
        case 8:
          this.userId = input.readInt32();
          break;
        case 18:
          this.avatarUrl = input.readString();
          break;
        case 26:
          this.nickName = input.readString();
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
}
