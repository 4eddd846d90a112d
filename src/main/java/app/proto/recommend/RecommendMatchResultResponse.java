/*
 * Carries a nested matchInfo message of this same type in field 1 and an int32 peer in field 2.
 * Because the type refers to itself, an encoded value can nest to any depth, and writeTo,
 * computeSerializedSize and mergeFrom each recurse into matchInfo when it is present.
 */
package app.proto.recommend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class RecommendMatchResultResponse extends MessageNano {
  private static volatile RecommendMatchResultResponse[] emptyArray;
  public static RecommendMatchResultResponse[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new RecommendMatchResultResponse[0];
        }
      }
    }
    return emptyArray;
  }
  /**
   * null means absent: writeTo and computeSerializedSize skip it, and clear drops any existing
   * instance rather than clearing it.
   */
  public app.proto.recommend.RecommendMatchResultResponse matchInfo;
  public int peer;
  public RecommendMatchResultResponse() {
    clear();
  }
  public RecommendMatchResultResponse clear() {
    this.matchInfo = null;
    this.peer = 0;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.matchInfo != null) {
      output.writeMessage(1, this.matchInfo);
    }
    if (this.peer != 0) {
      output.writeInt32(2, this.peer);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.matchInfo != null) {
      // computeMessageSize calls the nested message's size computation, so the total includes the
      // tag, the length prefix and the nested bytes, recursively down the chain.
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.matchInfo);
    }
    if (this.peer != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.peer);
    }
    return size;
  }
  @Override
  public RecommendMatchResultResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10:
        // An existing matchInfo is reused, so a second field 1 in the input merges into it instead
        // of replacing it.
        if (this.matchInfo == null) {
          this.matchInfo = new app.proto.recommend.RecommendMatchResultResponse();
        }
        input.readMessage(this.matchInfo);
        break;
      case 16:
        this.peer = input.readInt32();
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
