/*
 * Holds a repeated list of GoldReward messages at field 1, an int at field 2 and a string at field
 * 3, and converts them to and from protobuf wire bytes. clear starts the list as GoldReward's
 * shared empty array. writeTo writes each non-null element as its own field-1 entry. mergeFrom
 * appends decoded elements to whatever the list already holds.
 */
package proto.order.bill;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class BillSkillPrice extends MessageNano {
  private static volatile BillSkillPrice[] cachedEmpty;

  public static BillSkillPrice[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new BillSkillPrice[0];
        }
      }
    }
    return cachedEmpty;
  }

  public proto.order.bill.GoldReward[] items;
  public int skillId;
  public String unitName;

  public BillSkillPrice() {
    clear();
  }

  public BillSkillPrice clear() {
    // A shared zero-length array rather than null; mergeFrom never writes into it but always
    // replaces it with a new array.
    items = proto.order.bill.GoldReward.emptyArray();
    skillId = 0;
    unitName = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Null elements are skipped here and in computeSerializedSize alike, so the two stay in
    // agreement.
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        proto.order.bill.GoldReward element = this.items[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (this.skillId != 0) {
      output.writeInt32(2, this.skillId);
    }
    if (!this.unitName.equals("")) {
      output.writeString(3, this.unitName);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        proto.order.bill.GoldReward element = this.items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (this.skillId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.skillId);
    }
    if (!this.unitName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.unitName);
    }
    return size;
  }

  @Override
  public BillSkillPrice mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts this entry and the tag-10 entries directly after it without consuming them, so
          // count is at least 1. Example: items holds 2 and the input has 3 adjacent entries, so
          // next has length 5, slots 0–1 are copied, slots 2–3 are read in the loop and slot 4 is
          // read after it.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int offset = this.items == null ? 0 : this.items.length;
          proto.order.bill.GoldReward[] next = new proto.order.bill.GoldReward[offset + count];
          if (offset != 0) {
            System.arraycopy(this.items, 0, next, 0, offset);
          }
          for (; offset < next.length - 1; offset++) {
            next[offset] = new proto.order.bill.GoldReward();
            input.readMessage(next[offset]);
            // Consumes the tag of the next entry, already known to be another 10; after the last
            // element, the following tag is left for the outer loop.
            input.readTag();
          }
          next[offset] = new proto.order.bill.GoldReward();
          input.readMessage(next[offset]);
          this.items = next;
          break;
        }
        case 16: {
          this.skillId = input.readInt32();
          break;
        }
        case 26: {
          this.unitName = input.readString();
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
