/*
 * Requests a result by an int64 matchId in field 1. It is sent and sized only when non-zero and
 * read back from tag 8, with any other field skipped.
 */
package app.proto.recommend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class RecommendMatchResultRequest extends MessageNano {
  /**
   * Lazily created shared empty array of this type.
   */
  private static volatile RecommendMatchResultRequest[] emptyArray;
  public static RecommendMatchResultRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new RecommendMatchResultRequest[0];
        }
      }
    }
    return emptyArray;
  }
  /**
   * The default 0 is never transmitted, so 0 cannot be told apart from an unset id.
   */
  public long matchId;
  public RecommendMatchResultRequest() {
    clear();
  }
  public RecommendMatchResultRequest clear() {
    this.matchId = 0L;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Negative ids still encode, as ten-byte varints; positive ids take one byte per seven bits,
    // so 1,000,000 takes 3 bytes.
    if (this.matchId != 0L) {
      output.writeInt64(1, this.matchId);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.matchId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.matchId);
    }
    return size;
  }
  @Override
  public RecommendMatchResultRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 8:
        // Tag 8 is field 1 shifted left by three with varint wire type 0; a repeated field
        // overwrites the earlier value.
        this.matchId = input.readInt64();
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
