/*
 * Defines a reward list and its entries for protobuf wire encoding. AwardInfo holds repeated
 * AwardItem records under field 1. Writing walks that list and lets each item serialize itself,
 * while parsing hands each length-delimited record to a fresh AwardItem through readMessage.
 * computeSerializedSize must apply the same skip rules as writeTo, because each item's size
 * becomes its length prefix inside AwardInfo.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface TaskProto {

  final class AwardInfo extends MessageNano {
    private static volatile AwardInfo[] emptyArray;
    /**
     * Double-checked lazy creation: the volatile read skips the lock once the array is set, and
     * the second test under the shared library lock stops racing threads from allocating twice.
     */
    public static AwardInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AwardInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public AwardItem[] rewards;
    public AwardInfo() {
      clear();
    }
    public AwardInfo clear() {
      // Uses the shared empty array instead of null, so writing and sizing emit nothing for a
      // cleared list.
      this.rewards = AwardItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each non-null reward becomes its own field-1 record; null slots are skipped here and when
      // sizing.
      for (int i = 0; this.rewards != null && i < this.rewards.length; i++) {
        if (this.rewards[i] != null)
          output.writeMessage(1, this.rewards[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.rewards != null && i < this.rewards.length; i++) {
        if (this.rewards[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.rewards[i]);
      }
      return size;
    }
    @Override
    public AwardInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        // readTag returns 0 at the end of the input, which ends the merge.
        case 0:
          return this;
        // Tag 10 is field 1 shifted left three bits, ORed with wire type 2, the length-delimited
        // form used for nested messages.
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Appends to the existing rewards, so repeated merges concatenate. Example: 2 existing
          // rewards and 3 back-to-back records give 5 slots; the loop fills slots 2 and 3, and the
          // statements after it fill slot 4.
          int i = this.rewards == null ? 0 : this.rewards.length;
          AwardItem[] next = new AwardItem[i + count];
          if (i != 0) {
            System.arraycopy(this.rewards, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new AwardItem();
            input.readMessage(next[i]);
            // Consumes the next record's tag; the last element skips this so the outer loop reads
            // whatever tag follows.
            input.readTag();
          }
          next[i] = new AwardItem();
          input.readMessage(next[i]);
          this.rewards = next;
          break;
        }
        default:
          // Other tags are skipped; a false result stops parsing early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class AwardItem extends MessageNano {
    private static volatile AwardItem[] emptyArray;
    public static AwardItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AwardItem[0];
          }
        }
      }
      return emptyArray;
    }
    public String awardText;
    public int amount;
    public int unit;
    public String name;
    public AwardItem() {
      clear();
    }
    public AwardItem clear() {
      this.awardText = "";
      this.amount = 0;
      this.unit = 0;
      this.name = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Default values are never written, so after parsing an empty string or 0 looks the same as
      // an absent field.
      if (!this.awardText.equals("")) {
        output.writeString(1, this.awardText);
      }
      if (this.amount != 0) {
        output.writeInt32(2, this.amount);
      }
      if (this.unit != 0) {
        output.writeInt32(3, this.unit);
      }
      if (!this.name.equals("")) {
        output.writeString(4, this.name);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each branch mirrors writeTo; if they diverge, the length prefix AwardInfo writes for this
      // item no longer matches its bytes.
      if (!this.awardText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.awardText);
      }
      if (this.amount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.amount);
      }
      if (this.unit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.unit);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }
      return size;
    }
    @Override
    public AwardItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tags are field number times eight plus wire type: 10 and 34 are length-delimited fields
        // 1 and 4, and 16 and 24 are varint fields 2 and 3. A repeated occurrence overwrites the
        // earlier value.
        case 10:
          this.awardText = input.readString();
          break;
        case 16:
          this.amount = input.readInt32();
          break;
        case 24:
          this.unit = input.readInt32();
          break;
        case 34:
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
}
