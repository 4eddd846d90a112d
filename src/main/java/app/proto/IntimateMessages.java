package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface IntimateMessages {

  final class IntimateApplyResult extends MessageNano {
    private static volatile IntimateApplyResult[] emptyArray;
    public static IntimateApplyResult[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateApplyResult[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean agree;
    public String message;
    public String receiverName;
    public IntimateApplyResult() {
      clear();
    }
    public IntimateApplyResult clear() {
      this.agree = false;
      this.message = "";
      this.receiverName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.agree) {
        output.writeBool(1, this.agree);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      if (!this.receiverName.equals("")) {
        output.writeString(3, this.receiverName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.agree) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.agree);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
      }
      if (!this.receiverName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.receiverName);
      }
      return size;
    }
    @Override
    public IntimateApplyResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.agree = input.readBool();
          break;
        case 18:
          this.message = input.readString();
          break;
        case 26:
          this.receiverName = input.readString();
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

  final class IntimateFriendInfo extends MessageNano {
    private static volatile IntimateFriendInfo[] emptyArray;
    public static IntimateFriendInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateFriendInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public long fromId;
    public long toId;
    public String fromName;
    public String toName;
    public int intimateType;
    public String publicText;
    public String fromIcon;
    public String toIcon;
    public String contentFormat;
    public IntimateFriendInfo() {
      clear();
    }
    public IntimateFriendInfo clear() {
      this.fromId = 0L;
      this.toId = 0L;
      this.fromName = "";
      this.toName = "";
      this.intimateType = 0;
      this.publicText = "";
      this.fromIcon = "";
      this.toIcon = "";
      this.contentFormat = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.fromId != 0L) {
        output.writeInt64(1, this.fromId);
      }
      if (this.toId != 0L) {
        output.writeInt64(2, this.toId);
      }
      if (!this.fromName.equals("")) {
        output.writeString(3, this.fromName);
      }
      if (!this.toName.equals("")) {
        output.writeString(4, this.toName);
      }
      if (this.intimateType != 0) {
        output.writeInt32(5, this.intimateType);
      }
      if (!this.publicText.equals("")) {
        output.writeString(6, this.publicText);
      }
      if (!this.fromIcon.equals("")) {
        output.writeString(7, this.fromIcon);
      }
      if (!this.toIcon.equals("")) {
        output.writeString(8, this.toIcon);
      }
      if (!this.contentFormat.equals("")) {
        output.writeString(9, this.contentFormat);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.fromId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.fromId);
      }
      if (this.toId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.toId);
      }
      if (!this.fromName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.fromName);
      }
      if (!this.toName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.toName);
      }
      if (this.intimateType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.intimateType);
      }
      if (!this.publicText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.publicText);
      }
      if (!this.fromIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.fromIcon);
      }
      if (!this.toIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.toIcon);
      }
      if (!this.contentFormat.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.contentFormat);
      }
      return size;
    }
    @Override
    public IntimateFriendInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.fromId = input.readInt64();
          break;
        case 16:
          this.toId = input.readInt64();
          break;
        case 26:
          this.fromName = input.readString();
          break;
        case 34:
          this.toName = input.readString();
          break;
        case 40:
          this.intimateType = input.readInt32();
          break;
        case 50:
          this.publicText = input.readString();
          break;
        case 58:
          this.fromIcon = input.readString();
          break;
        case 66:
          this.toIcon = input.readString();
          break;
        case 74:
          this.contentFormat = input.readString();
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

  final class IntimateInfo extends MessageNano {
    private static volatile IntimateInfo[] emptyArray;
    public static IntimateInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String svgaUrl;
    public IntimateInfo() {
      clear();
    }
    public IntimateInfo clear() {
      this.svgaUrl = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.svgaUrl.equals("")) {
        output.writeString(1, this.svgaUrl);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.svgaUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.svgaUrl);
      }
      return size;
    }
    @Override
    public IntimateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.svgaUrl = input.readString();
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
