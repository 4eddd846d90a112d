/*
 * Defines the BillSkillSort nano message with two int32 varints: skillId as field 1 (tag 8) and
 * sort as field 2 (tag 16). clear() zeroes both, and writeTo and computeSerializedSize skip zeros
 * under the same rule. mergeFrom overwrites a field each time its tag appears and skips any other
 * field until readTag returns 0.
 */
package proto.api.order;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class BillSkillSort extends MessageNano {
  private static volatile BillSkillSort[] cachedEmpty;

  public static BillSkillSort[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new BillSkillSort[0];
        }
      }
    }
    return cachedEmpty;
  }

  /** The skill, and its place among the player's skills (from 1). */
  public int skillId;
  public int sort;

  public BillSkillSort() {
    clear();
  }

  public BillSkillSort clear() {
    skillId = 0;
    sort = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (skillId != 0) output.writeInt32(1, skillId);
    if (sort != 0) output.writeInt32(2, sort);
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // E.g. skillId 300 and sort 2 give 1 + 2 bytes plus 1 + 1 bytes, 5 in all, since 300 needs a
    // two-byte varint.
    if (skillId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, skillId);
    if (sort != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, sort);
    return size;
  }

  @Override
  public BillSkillSort mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          skillId = input.readInt32();
          break;
        case 16:
          sort = input.readInt32();
          break;
        // Tags other than 8 and 16 are skipped. An end-group tag makes parseUnknownField return
        // false and stops the parse.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
