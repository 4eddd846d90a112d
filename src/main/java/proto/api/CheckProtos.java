/*
 * Defines the SensitiveCheck request and reply. SensitiveCheckReq sends userData as string field 1
 * and checkType as int32 field 2. SensitiveCheckRes returns isPass as bool field 1, with tips and
 * content as string fields 2 and 3. Only SensitiveCheckRes has a parseFrom(byte[]), which fills a
 * fresh instance through mergeFrom. Each field holding its default is left off the wire, so a
 * reply parsed from an empty array has isPass false and empty tips and content.
 */
package proto.api;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the CheckProtos calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface CheckProtos {
  public static final class SensitiveCheckReq extends MessageNano {
    private static volatile SensitiveCheckReq[] cachedEmpty;

    public static SensitiveCheckReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SensitiveCheckReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * userData goes out as tag 10 (length-delimited) and checkType as tag 16 (varint). A checkType
     * of 0 is never written.
     */
    public String userData;
    public int checkType;

    public SensitiveCheckReq() {
      clear();
    }

    public SensitiveCheckReq clear() {
      userData = "";
      checkType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.userData.equals("")) {
        output.writeString(1, this.userData);
      }
      if (this.checkType != 0) {
        output.writeInt32(2, this.checkType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.userData.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.userData);
      }
      if (this.checkType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.checkType);
      }
      return size;
    }

    @Override
    public SensitiveCheckReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.userData = input.readString();
            break;
          }
          case 16: {
            this.checkType = input.readInt32();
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

  public static final class SensitiveCheckRes extends MessageNano {
    private static volatile SensitiveCheckRes[] cachedEmpty;
    public static SensitiveCheckRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SensitiveCheckRes[0];
          }
        }
      }
      return cachedEmpty;
    }
    public boolean isPass;
    public String tips;
    public String content;
    public SensitiveCheckRes() {
      clear();
    }
    public SensitiveCheckRes clear() {
      this.isPass = false;
      this.tips = "";
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only true is written, as tag 8 followed by the byte 1, so computeBoolSize adds 2 below.
      // False is the default and is omitted.
      if (this.isPass) {
        output.writeBool(1, this.isPass);
      }
      if (!this.tips.equals("")) {
        output.writeString(2, this.tips);
      }
      if (!this.content.equals("")) {
        output.writeString(3, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isPass) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.isPass);
      }
      if (!this.tips.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.tips);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
      }
      return size;
    }
    @Override
    public SensitiveCheckRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // readBool reads a varint and treats any nonzero value as true.
            this.isPass = input.readBool();
            break;
          }
          case 18: {
            this.tips = input.readString();
            break;
          }
          case 26: {
            this.content = input.readString();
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
    /**
     * Each call builds a new object. MessageNano.mergeFrom parses the whole array into it and
     * throws InvalidProtocolBufferNanoException when the bytes are malformed or cut short.
     */
    public static SensitiveCheckRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SensitiveCheckRes(), data);
    }
  }
}
