/*
 * Defines three messages for a resource-config exchange: a request carrying one int `type`, a
 * response carrying a repeated list of ResourceInfo, and ResourceInfo itself with path, version
 * and level. Every type follows the same cycle. The constructor calls clear() to set defaults,
 * writeTo and computeSerializedSize leave out fields still at their default, and mergeFrom reads
 * tags until end of input or an end-group tag. The response nests ResourceInfo, so its parsing and
 * sizing call into that class for each element.
 */
package ures.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface UresProto {

  final class GetResConfigReq extends MessageNano {
    /**
     * Shared zero-length array, built once under the library's lazy-init lock; volatile lets the
     * unlocked first check see a fully built array made by another thread.
     */
    private static volatile GetResConfigReq[] emptyArray;
    public static GetResConfigReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetResConfigReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public GetResConfigReq() {
      clear();
    }
    public GetResConfigReq clear() {
      this.type = 0;
      // -1 marks the cached serialized size as unknown, so the next size query recomputes it after
      // fields change.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero is the default and is not written, so a cleared request serializes to zero bytes and
      // a reader gets type 0 either way.
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      return size;
    }
    @Override
    public GetResConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A tag is (field number << 3) | wire type: 8 is field 1 as a varint, and 0 means the
        // input is exhausted.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        default:
          // Unknown fields are skipped; a false result means an end-group tag was met, which ends
          // this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetResConfigRes extends MessageNano {
    private static volatile GetResConfigRes[] emptyArray;
    public static GetResConfigRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetResConfigRes[0];
          }
        }
      }
      return emptyArray;
    }
    public ResourceInfo[] resInfo;
    public GetResConfigRes() {
      clear();
    }
    public GetResConfigRes clear() {
      // The repeated field defaults to the shared empty array rather than null, so callers can
      // read its length right away.
      this.resInfo = ResourceInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each non-null element is written as its own field-1 entry and null slots are skipped;
      // sizing skips the same slots, so the two agree.
      for (int i = 0; this.resInfo != null && i < this.resInfo.length; i++) {
        if (this.resInfo[i] != null)
          output.writeMessage(1, this.resInfo[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.resInfo != null && i < this.resInfo.length; i++) {
        if (this.resInfo[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.resInfo[i]);
      }
      return size;
    }
    @Override
    public GetResConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited, with one ResourceInfo per occurrence.
        case 10: {
          // Counts how many field-1 entries follow in a row, so the array grows once per run; new
          // items are appended after any already held.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.resInfo == null ? 0 : this.resInfo.length;
          ResourceInfo[] next = new ResourceInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.resInfo, 0, next, 0, i);
          }
          // Between items the loop consumes the next tag, already known to be 10. The last item is
          // read outside the loop, which leaves the tag after it for the outer switch. Example: 2
          // held plus a run of 3 gives length 5, copies 2, reads indices 2 and 3 with tag skips,
          // then reads index 4.
          for (; i < next.length - 1; i++) {
            next[i] = new ResourceInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new ResourceInfo();
          input.readMessage(next[i]);
          this.resInfo = next;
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

  final class ResourceInfo extends MessageNano {
    private static volatile ResourceInfo[] emptyArray;
    public static ResourceInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ResourceInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String path;
    public String version;
    public long level;
    public ResourceInfo() {
      clear();
    }
    public ResourceInfo clear() {
      // Strings start empty and level at zero, and writeTo leaves out all three in that state.
      this.path = "";
      this.version = "";
      this.level = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.path.equals("")) {
        output.writeString(1, this.path);
      }
      if (!this.version.equals("")) {
        output.writeString(2, this.version);
      }
      if (this.level != 0L) {
        output.writeInt64(3, this.level);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.path.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.path);
      }
      if (!this.version.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.version);
      }
      if (this.level != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.level);
      }
      return size;
    }
    @Override
    public ResourceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 10, 18 and 24 are fields 1 and 2 length-delimited and field 3 as a varint; a repeated
        // tag overwrites the earlier value.
        case 10:
          this.path = input.readString();
          break;
        case 18:
          this.version = input.readString();
          break;
        case 24:
          this.level = input.readInt64();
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
