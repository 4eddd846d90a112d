/*
 * Holds one skill's configuration as a nano protobuf message that the library encodes through
 * writeTo and decodes through mergeFrom. Field 1 is a list of nested BillSkillPrice messages,
 * field 2 an int64 and fields 3 to 7 strings, numbered in declaration order. writeTo and
 * computeSerializedSize check the same fields with the same skip tests, so the size the library
 * caches matches the bytes actually written. clear() resets every field to its default and marks
 * that cached size stale, and the constructor runs it so a new instance starts empty.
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
public final class SkillConfig extends MessageNano {
  /**
   * Shared zero-length array handed out by emptyArray. It is volatile so the unlocked null test
   * sees a fully built array, and it is created at most once.
   */
  private static volatile SkillConfig[] cachedEmpty;

  public static SkillConfig[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new SkillConfig[0];
        }
      }
    }
    return cachedEmpty;
  }

  /**
   * Starts as the shared empty array. mergeFrom does not grow it in place but swaps in a longer
   * copy that holds the old elements first.
   */
  public proto.order.bill.BillSkillPrice[] billSkillPrices;
  public long skillId;
  public String priority;
  public String name;
  public String offShelf;
  public String iconUrl;
  public String offShelfIconUrl;

  public SkillConfig() {
    clear();
  }

  public SkillConfig clear() {
    billSkillPrices = proto.order.bill.BillSkillPrice.emptyArray();
    skillId = 0L;
    priority = "";
    name = "";
    offShelf = "";
    iconUrl = "";
    offShelfIconUrl = "";
    // Setting -1 marks the cached size stale, so the next size query recomputes it instead of
    // returning the size of the message before the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Each non-null element becomes its own field 1 entry, in array order. Null slots are skipped
    // here and in computeSerializedSize alike, which keeps the two in step.
    if (this.billSkillPrices != null && this.billSkillPrices.length > 0) {
      for (int i = 0; i < this.billSkillPrices.length; i++) {
        proto.order.bill.BillSkillPrice element = this.billSkillPrices[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (this.skillId != 0L) {
      output.writeInt64(2, this.skillId);
    }
    // A string is written only when it differs from "", so an empty value and an unset one decode
    // the same way; the same holds for skillId 0.
    if (!this.priority.equals("")) {
      output.writeString(3, this.priority);
    }
    if (!this.name.equals("")) {
      output.writeString(4, this.name);
    }
    if (!this.offShelf.equals("")) {
      output.writeString(5, this.offShelf);
    }
    if (!this.iconUrl.equals("")) {
      output.writeString(6, this.iconUrl);
    }
    if (!this.offShelfIconUrl.equals("")) {
      output.writeString(7, this.offShelfIconUrl);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.billSkillPrices != null && this.billSkillPrices.length > 0) {
      for (int i = 0; i < this.billSkillPrices.length; i++) {
        proto.order.bill.BillSkillPrice element = this.billSkillPrices[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (this.skillId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.skillId);
    }
    if (!this.priority.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.priority);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
    }
    if (!this.offShelf.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.offShelf);
    }
    if (!this.iconUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.iconUrl);
    }
    if (!this.offShelfIconUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.offShelfIconUrl);
    }
    return size;
  }

  @Override
  public SkillConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), and the library counts how many field
          // 1 entries follow back to back without consuming them. Example: 2 held elements and 3
          // entries give a 5-slot array. Slots 2 and 3 are each read with a readTag after them to
          // consume the next entry's tag. Slot 4 is read last with no readTag, so the outer loop
          // reads whatever tag follows.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int offset = this.billSkillPrices == null ? 0 : this.billSkillPrices.length;
          proto.order.bill.BillSkillPrice[] next = new proto.order.bill.BillSkillPrice[offset + count];
          if (offset != 0) {
            System.arraycopy(this.billSkillPrices, 0, next, 0, offset);
          }
          for (; offset < next.length - 1; offset++) {
            next[offset] = new proto.order.bill.BillSkillPrice();
            input.readMessage(next[offset]);
            input.readTag();
          }
          next[offset] = new proto.order.bill.BillSkillPrice();
          input.readMessage(next[offset]);
          this.billSkillPrices = next;
          break;
        }
        case 16: {
          this.skillId = input.readInt64();
          break;
        }
        case 26: {
          this.priority = input.readString();
          break;
        }
        case 34: {
          this.name = input.readString();
          break;
        }
        case 42: {
          this.offShelf = input.readString();
          break;
        }
        case 50: {
          this.iconUrl = input.readString();
          break;
        }
        case 58: {
          this.offShelfIconUrl = input.readString();
          break;
        }
        default:
          // Tags this message does not know are skipped; a false result stops the parse and
          // returns the fields read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
