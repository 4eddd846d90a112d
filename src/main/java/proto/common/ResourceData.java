/*
 * Defines the resource configuration exchange: ResConfigReq carries an int32 type, and
 * ResConfigRes returns a list of ResInfo entries, each a URL string with an int64 version. Each
 * message encodes through computeSerializedSize and writeTo, which leave out default-valued
 * scalars and null list slots. Each decodes through mergeFrom, which loops over tags until the
 * input ends or an end-group tag appears. The response's mergeFrom grows its array by appending,
 * so merging a second buffer into the same object keeps the entries already parsed.
 */
package proto.common;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the ResourceData calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface ResourceData {
  public static final class ResConfigReq extends MessageNano {
    private static volatile ResConfigReq[] cachedEmpty;

    public static ResConfigReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ResConfigReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;

    public ResConfigReq() {
      clear();
    }

    public ResConfigReq clear() {
      type = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A type of 0 is never written, so a request for type 0 encodes as zero bytes and decodes
      // back to 0.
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
    public ResConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 as a varint ((1 << 3) | 0).
          case 8: {
            this.type = input.readInt32();
            break;
          }
          // Unknown fields are skipped; parseUnknownField returns false on an end-group tag, which
          // ends this message.
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static final class ResConfigRes extends MessageNano {
    private static volatile ResConfigRes[] cachedEmpty;

    public static ResConfigRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ResConfigRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.common.ResourceData.ResInfo[] resInfo;

    public ResConfigRes() {
      clear();
    }

    public ResConfigRes clear() {
      // Points at ResInfo's shared empty array rather than null, so readers can iterate without a
      // null check.
      resInfo = proto.common.ResourceData.ResInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.resInfo != null && this.resInfo.length > 0) {
        for (int i = 0; i < this.resInfo.length; i++) {
          proto.common.ResourceData.ResInfo element = this.resInfo[i];
          // Null slots are skipped here and in computeSerializedSize alike, which keeps the
          // written bytes equal to the computed size.
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.resInfo != null && this.resInfo.length > 0) {
        for (int i = 0; i < this.resInfo.length; i++) {
          proto.common.ResourceData.ResInfo element = this.resInfo[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public ResConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Counts the run of consecutive tag-10 entries, starting with the one whose tag was
            // just read, then rewinds. The array is therefore resized once per run instead of once
            // per entry.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.resInfo == null ? 0 : this.resInfo.length;
            proto.common.ResourceData.ResInfo[] next = new proto.common.ResourceData.ResInfo[offset + count];
            if (offset != 0) {
              System.arraycopy(this.resInfo, 0, next, 0, offset);
            }
            // Example: 2 existing entries and a run of 3 give a length of 5. Slots 2 and 3 are
            // each read and followed by readTag, which consumes the next entry's tag. Slot 4 is
            // read below without a readTag, so the outer loop's readTag sees whatever follows the
            // run.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.common.ResourceData.ResInfo();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.common.ResourceData.ResInfo();
            input.readMessage(next[offset]);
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

  public static final class ResInfo extends MessageNano {
    private static volatile ResInfo[] cachedEmpty;

    public static ResInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ResInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String url;
    public long version;

    public ResInfo() {
      clear();
    }

    public ResInfo clear() {
      url = "";
      version = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.url.equals("")) {
        output.writeString(1, this.url);
      }
      // Version 0 counts as absent; a negative version is still written and takes the full
      // ten-byte varint form of int64.
      if (this.version != 0L) {
        output.writeInt64(2, this.version);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
      }
      if (this.version != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.version);
      }
      return size;
    }

    @Override
    public ResInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is the URL (field 1, length-delimited) and tag 16 the version (field 2,
          // varint).
          case 10: {
            this.url = input.readString();
            break;
          }
          case 16: {
            this.version = input.readInt64();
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
