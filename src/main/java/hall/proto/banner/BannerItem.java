package hall.proto.banner;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class BannerItem extends MessageNano {
  private static volatile BannerItem[] emptyArray;
  public static BannerItem[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new BannerItem[0];
        }
      }
    }
    return emptyArray;
  }
  public String imageUrl;
  public String name;
  public BannerItem() {
    clear();
  }
  public BannerItem clear() {
    this.imageUrl = "";
    this.name = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.imageUrl.equals("")) {
      output.writeString(1, this.imageUrl);
    }
    if (!this.name.equals("")) {
      output.writeString(2, this.name);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.imageUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.imageUrl);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
    }
    return size;
  }
  @Override
  public BannerItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10:
        this.imageUrl = input.readString();
        break;
      case 18:
        this.name = input.readString();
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
