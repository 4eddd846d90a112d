/*
 * Carries one string, iconUrl, as protobuf field 1 and converts it to and from wire bytes. The
 * constructor calls clear(), so the field starts as the empty string. writeTo and
 * computeSerializedSize use the same emptiness test, so the predicted size matches the bytes
 * written. mergeFrom reads tags until the input ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class SkillCheckDetail extends MessageNano {
  private static volatile SkillCheckDetail[] emptyArray;
  /**
   * Returns one shared zero-length array, created on the first call. The volatile field and the
   * second null check under the library lock stop racing threads from publishing two different
   * arrays.
   */
  public static SkillCheckDetail[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new SkillCheckDetail[0];
        }
      }
    }
    return emptyArray;
  }
  public String iconUrl;
  public SkillCheckDetail() {
    clear();
  }
  public SkillCheckDetail clear() {
    this.iconUrl = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.iconUrl.equals("")) {
      output.writeString(1, this.iconUrl);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.iconUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.iconUrl);
    }
    return size;
  }
  @Override
  public SkillCheckDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10:
        this.iconUrl = input.readString();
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
