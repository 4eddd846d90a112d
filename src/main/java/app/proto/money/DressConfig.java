package app.proto.money;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class DressConfig extends MessageNano {
  private static volatile DressConfig[] emptyArray;
  public static DressConfig[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new DressConfig[0];
        }
      }
    }
    return emptyArray;
  }
  public String[] myDressConf;
  public boolean isSuccess;
  public String res;
  public DressConfig() {
    clear();
  }
  public DressConfig clear() {
    this.myDressConf = WireFormatNano.EMPTY_STRING_ARRAY;
    this.isSuccess = false;
    this.res = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    for (int i = 0; this.myDressConf != null && i < this.myDressConf.length; i++) {
      output.writeString(1, this.myDressConf[i]);
    }
    if (this.isSuccess) {
      output.writeBool(2, this.isSuccess);
    }
    if (!this.res.equals("")) {
      output.writeString(3, this.res);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    for (int i = 0; this.myDressConf != null && i < this.myDressConf.length; i++) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.myDressConf[i]);
    }
    if (this.isSuccess) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, this.isSuccess);
    }
    if (!this.res.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.res);
    }
    return size;
  }
  @Override
  public DressConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10: {
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        int i = this.myDressConf == null ? 0 : this.myDressConf.length;
        String[] next = new String[i + count];
        if (i != 0) {
          System.arraycopy(this.myDressConf, 0, next, 0, i);
        }
        for (; i < next.length - 1; i++) {
          next[i] = input.readString();
          input.readTag();
        }
        next[i] = input.readString();
        this.myDressConf = next;
        break;
      }
      case 16:
        this.isSuccess = input.readBool();
        break;
      case 26:
        this.res = input.readString();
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
