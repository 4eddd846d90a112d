/*
 * Holds a response of two numeric fields, a 64-bit value as field 1 and a 32-bit count as field 2,
 * and converts it to and from the protobuf nano wire format. writeTo and computeSerializedSize
 * skip the same zero fields, so the computed byte count matches what is written. mergeFrom reads
 * tags until the end of input.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GetPlayerAccompanyWithOther call; fields numbered in declaration order.
 */
public final class GetPlayerAccompanyWithOtherRes extends MessageNano {
  private static volatile GetPlayerAccompanyWithOtherRes[] cachedEmpty;

  /**
   * Uses double-checked lazy creation: once the array is set, the volatile read skips the lock,
   * and every caller gets the same zero-length array.
   */
  public static GetPlayerAccompanyWithOtherRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetPlayerAccompanyWithOtherRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long accompanyValue;
  public int rankCount;

  public GetPlayerAccompanyWithOtherRes() {
    clear();
  }

  public GetPlayerAccompanyWithOtherRes clear() {
    accompanyValue = 0L;
    rankCount = 0;
    // Resets the cached size to -1, which marks it as not yet computed, so the next size query
    // recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (accompanyValue != 0L) output.writeInt64(1, accompanyValue);
    if (rankCount != 0) output.writeInt32(2, rankCount);
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (accompanyValue != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, accompanyValue);
    if (rankCount != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, rankCount);
    return size;
  }

  @Override
  public GetPlayerAccompanyWithOtherRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with varint wire type, (1 << 3) | 0; tag 16 below is field 2.
        case 8:
          accompanyValue = input.readInt64();
          break;
        case 16:
          rankCount = input.readInt32();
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
