/*
 * Bundles the result of a skill listing as a nano protobuf message: a Player at field 1, a list of
 * CertifiedSkill messages at field 2 and a BillOrder at field 3. writeTo emits them in field order
 * and skips null ones, and computeSerializedSize adds up the same parts. mergeFrom fills any
 * existing Player and BillOrder objects in place and appends new CertifiedSkill entries to the
 * list.
 */
package proto.api.order;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the SkillList call; fields numbered in declaration order.
 */
public final class SkillListResponse extends MessageNano {
  private static volatile SkillListResponse[] cachedEmpty;

  public static SkillListResponse[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new SkillListResponse[0];
        }
      }
    }
    return cachedEmpty;
  }

  /**
   * Null until field 1 is read or set; a null player writes nothing and adds nothing to the size.
   */
  public proto.api.order.Player player;
  public app.proto.OrderProto.CertifiedSkill[] certifiedSkills;
  public proto.nano.CommentProtos.BillOrder order;

  public SkillListResponse() {
    clear();
  }

  public SkillListResponse clear() {
    player = null;
    // The shared empty array keeps a list that has not been read at length 0 rather than null.
    certifiedSkills = app.proto.OrderProto.CertifiedSkill.emptyArray();
    order = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.player != null) {
      output.writeMessage(1, this.player);
    }
    if (this.certifiedSkills != null && this.certifiedSkills.length > 0) {
      for (int i = 0; i < this.certifiedSkills.length; i++) {
        app.proto.OrderProto.CertifiedSkill element = this.certifiedSkills[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if (this.order != null) {
      output.writeMessage(3, this.order);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.player != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
    }
    if (this.certifiedSkills != null && this.certifiedSkills.length > 0) {
      for (int i = 0; i < this.certifiedSkills.length; i++) {
        app.proto.OrderProto.CertifiedSkill element = this.certifiedSkills[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    if (this.order != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.order);
    }
    return size;
  }

  @Override
  public SkillListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // Reuses a held Player, so a second field 1 entry merges into the first instead of
          // replacing it; the order field below works the same way.
          if (this.player == null) {
            this.player = new proto.api.order.Player();
          }
          input.readMessage(this.player);
          break;
        }
        // Field 3 is matched before field 2 here; the order of cases does not change which branch
        // a tag takes.
        case 26: {
          if (this.order == null) {
            this.order = new proto.nano.CommentProtos.BillOrder();
          }
          input.readMessage(this.order);
          break;
        }
        case 18: {
          // Tag 18 is field 2 with wire type 2. Example: 1 held skill and 2 back-to-back entries
          // give 3 slots. Slot 0 is copied. Slot 1 is read and followed by readTag to consume the
          // next entry's tag. Slot 2 is read without one, which leaves the following tag to the
          // outer loop.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int offset = this.certifiedSkills == null ? 0 : this.certifiedSkills.length;
          app.proto.OrderProto.CertifiedSkill[] next = new app.proto.OrderProto.CertifiedSkill[offset + count];
          if (offset != 0) {
            System.arraycopy(this.certifiedSkills, 0, next, 0, offset);
          }
          for (; offset < next.length - 1; offset++) {
            next[offset] = new app.proto.OrderProto.CertifiedSkill();
            input.readMessage(next[offset]);
            input.readTag();
          }
          next[offset] = new app.proto.OrderProto.CertifiedSkill();
          input.readMessage(next[offset]);
          this.certifiedSkills = next;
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
