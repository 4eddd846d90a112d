/*
 * Gathers ten message classes, nested in an interface and so implicitly public and static. Six
 * carry no fields and encode to zero bytes. AwardPool holds one int32, and SignPoolAwardRsp holds
 * a repeated list of SignConfig messages that decoding appends to. SignHistoryRsp and SignRsp take
 * all their fields and coding from SignExt classes and add only a typed empty-array cache.
 * AwardPool and SignPoolAwardRsp keep writeTo and computeSerializedSize in step, because the
 * computed size becomes the length prefix when a message is nested.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface SignProto {

  final class AwardPool extends MessageNano {
    /**
     * Zero-length array shared by every caller, created on first use under the library's lock.
     */
    private static volatile AwardPool[] emptyArray;
    public static AwardPool[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AwardPool[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Field 1 as a signed varint; 0 is the default, is never written, and is what a decode yields
     * when the field is absent.
     */
    public int size;
    public AwardPool() {
      clear();
    }
    public AwardPool clear() {
      // Reset to 0 so that a missing field decodes to 0 rather than to a value left from earlier.
      this.size = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.size != 0) {
        output.writeInt32(1, this.size);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Here size is the local running total; the field of the same name is read only as
      // this.size, and dropping that prefix would test the local instead.
      int size = super.computeSerializedSize();
      if (this.size != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.size);
      }
      return size;
    }
    @Override
    public AwardPool mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint, (1 << 3) | 0; a repeated tag overwrites, so the last value
        // wins.
        case 8:
          this.size = input.readInt32();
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

  final class SignHistoryReq extends MessageNano {
    private static volatile SignHistoryReq[] emptyArray;
    public static SignHistoryReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SignHistoryReq[0];
          }
        }
      }
      return emptyArray;
    }
    public SignHistoryReq() {
      clear();
    }
    public SignHistoryReq clear() {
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
    public SignHistoryReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // An empty request decodes at once, because the first readTag returns 0.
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

  /** The same message as SignExt.SignInfo (the week's days), as the SignHistory call answers it. */
  final class SignHistoryRsp extends proto.sign.SignExt.SignInfo {
    /**
     * Uses its own field rather than an inherited one, so the array it returns is a
     * SignHistoryRsp[]; an array created as SignInfo[] could not be cast to that type.
     */
    private static volatile SignHistoryRsp[] cachedEmpty;
    /**
     * This is the only member declared here; the fields, clear, encoding and decoding all come
     * from SignExt.SignInfo.
     */
    public static SignHistoryRsp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SignHistoryRsp[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class SignInNotice extends MessageNano {
    private static volatile SignInNotice[] emptyArray;
    public static SignInNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SignInNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public SignInNotice() {
      clear();
    }
    public SignInNotice clear() {
      // -1 marks the cached size stale; with no fields there is nothing else to reset.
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
    public SignInNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class SignPoolAwardReq extends MessageNano {
    private static volatile SignPoolAwardReq[] emptyArray;
    public static SignPoolAwardReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SignPoolAwardReq[0];
          }
        }
      }
      return emptyArray;
    }
    public SignPoolAwardReq() {
      clear();
    }
    public SignPoolAwardReq clear() {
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
    public SignPoolAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Every field in the input is skipped and lost, so re-encoding yields zero bytes whatever
      // was received.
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

  final class SignPoolAwardRsp extends MessageNano {
    private static volatile SignPoolAwardRsp[] emptyArray;
    public static SignPoolAwardRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SignPoolAwardRsp[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Repeated field 1. clear sets it to the shared empty array, yet the coding methods also
     * tolerate null here and skip null elements.
     */
    public proto.nano.SignConfigModel.SignConfig[] awardPool;
    public SignPoolAwardRsp() {
      clear();
    }
    public SignPoolAwardRsp clear() {
      this.awardPool = proto.nano.SignConfigModel.SignConfig.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each non-null element becomes its own tag-10 record with a length prefix; null slots are
      // omitted, so decoding yields a shorter array without gaps.
      for (int i = 0; this.awardPool != null && i < this.awardPool.length; i++) {
        if (this.awardPool[i] != null)
          output.writeMessage(1, this.awardPool[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Must skip exactly the elements writeTo skips, or the cached size no longer matches the
      // bytes written.
      for (int i = 0; this.awardPool != null && i < this.awardPool.length; i++) {
        if (this.awardPool[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.awardPool[i]);
      }
      return size;
    }
    @Override
    public SignPoolAwardRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts the back-to-back tag-10 records, starting with the one just read, then rewinds
          // the input, so count is at least 1.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Existing elements stay in front and new ones are appended, so merging twice
          // accumulates rather than replaces.
          int i = this.awardPool == null ? 0 : this.awardPool.length;
          proto.nano.SignConfigModel.SignConfig[] next = new proto.nano.SignConfigModel.SignConfig[i + count];
          if (i != 0) {
            System.arraycopy(this.awardPool, 0, next, 0, i);
          }
          // Reads every record but the last, each time consuming the next tag, which the count
          // guarantees is 10. With 2 existing and 3 new records, next.length is 5, this loop fills
          // slots 2 and 3, and the read below fills slot 4.
          for (; i < next.length - 1; i++) {
            next[i] = new proto.nano.SignConfigModel.SignConfig();
            input.readMessage(next[i]);
            input.readTag();
          }
          // The last record is read without taking a tag, so the outer readTag sees whatever
          // follows the run.
          next[i] = new proto.nano.SignConfigModel.SignConfig();
          input.readMessage(next[i]);
          // Assigned only after every record is read; if readMessage throws partway, awardPool
          // keeps its earlier array.
          this.awardPool = next;
          break;
        }
        default:
          // Any other tag, such as field 1 sent with a varint wire type as tag 8, is skipped.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SignReq extends MessageNano {
    private static volatile SignReq[] emptyArray;
    public static SignReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SignReq[0];
          }
        }
      }
      return emptyArray;
    }
    public SignReq() {
      clear();
    }
    public SignReq clear() {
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
    public SignReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // A truncated or malformed field makes a read throw an IOException out of mergeFrom.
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

  /** The same message as SignExt.SignResult (a sign's rewards and jump), as the Sign call answers it. */
  final class SignRsp extends proto.sign.SignExt.SignResult {
    /**
     * Supplies zero-length SignRsp arrays; all encoding and decoding is inherited from
     * SignExt.SignResult, since this class overrides nothing.
     */
    private static volatile SignRsp[] cachedEmpty;
    public static SignRsp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SignRsp[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class SignStatusReq extends MessageNano {
    private static volatile SignStatusReq[] emptyArray;
    public static SignStatusReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SignStatusReq[0];
          }
        }
      }
      return emptyArray;
    }
    public SignStatusReq() {
      clear();
    }
    public SignStatusReq clear() {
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
    public SignStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Stops at end of input or at an end-group tag, and in both cases returns this as it is.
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

  final class SignStatusRsp extends MessageNano {
    private static volatile SignStatusRsp[] emptyArray;
    public static SignStatusRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SignStatusRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SignStatusRsp() {
      clear();
    }
    public SignStatusRsp clear() {
      // There is nothing to reset but the cached size, so a response read from the wire ends up
      // identical to a new SignStatusRsp.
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
    public SignStatusRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Any fields the response carries are skipped by parseUnknownField, so reading it only
      // checks that the input is well-formed.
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
