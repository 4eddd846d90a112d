/*
 * Defines a request carrying a version string and a platform number, and a response carrying a
 * group number and a 64-bit icon id. Each message is encoded to and from the protobuf wire format.
 * In both, writeTo and computeSerializedSize test the same default values, so the size matches the
 * bytes. mergeFrom reads tags until the input ends, keeping the last value of each field and
 * skipping unknown ones.
 */
package icon.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface AppIconProto {

  final class AppIconReq extends MessageNano {
    private static volatile AppIconReq[] emptyArray;
    public static AppIconReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AppIconReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String versionName;
    public int platform;
    public AppIconReq() {
      clear();
    }
    public AppIconReq clear() {
      // versionName starts as an empty string rather than null, because writeTo and
      // computeSerializedSize call equals on it and need a non-null value.
      this.versionName = "";
      this.platform = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty string counts as unset and is left off the wire, so sending an empty version is
      // the same as sending none.
      if (!this.versionName.equals("")) {
        output.writeString(1, this.versionName);
      }
      if (this.platform != 0) {
        output.writeInt32(2, this.platform);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.versionName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.versionName);
      }
      if (this.platform != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.platform);
      }
      return size;
    }
    @Override
    public AppIconReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2, the length-delimited form that strings use.
        case 10:
          this.versionName = input.readString();
          break;
        case 16:
          this.platform = input.readInt32();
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

  final class AppIconResp extends MessageNano {
    private static volatile AppIconResp[] emptyArray;
    public static AppIconResp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AppIconResp[0];
          }
        }
      }
      return emptyArray;
    }
    public int group;
    public long iconId;
    public AppIconResp() {
      clear();
    }
    public AppIconResp clear() {
      this.group = 0;
      this.iconId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.group != 0) {
        output.writeInt32(1, this.group);
      }
      // iconId is written as a 64-bit varint, so values beyond the int range survive the round
      // trip through readInt64.
      if (this.iconId != 0L) {
        output.writeInt64(2, this.iconId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.group != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.group);
      }
      if (this.iconId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.iconId);
      }
      return size;
    }
    @Override
    public AppIconResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 and tag 16 is field 2, both varints. Any other tag is skipped by
        // parseUnknownField and is not kept.
        case 8:
          this.group = input.readInt32();
          break;
        case 16:
          this.iconId = input.readInt64();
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
