/*
 * Caches a skill-check detail message (field 1) together with a repeated list of skill-check
 * status messages (field 2), both nested as length-delimited messages. writeTo and
 * computeSerializedSize skip a null detail and null list entries under the same conditions, so the
 * computed size always matches what is written. mergeFrom merges a repeated detail into the object
 * it already holds, and appends statuses to the existing array instead of replacing them.
 */
package cache.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface SkillCacheProtos {

  final class BillPlayerSkillCheckCache extends MessageNano {
    private static volatile BillPlayerSkillCheckCache[] emptyArray;
    public static BillPlayerSkillCheckCache[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillPlayerSkillCheckCache[0];
          }
        }
      }
      return emptyArray;
    }
    public app.proto.OrderProto.SkillCheckDetail detail;
    public app.proto.OrderProto.SkillCheckStatus[] statuses;
    public BillPlayerSkillCheckCache() {
      clear();
    }
    public BillPlayerSkillCheckCache clear() {
      this.detail = null;
      // Resets to the shared empty array, so statuses is not null right after clear and encodes to
      // nothing.
      this.statuses = app.proto.OrderProto.SkillCheckStatus.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.detail != null) {
        output.writeMessage(1, this.detail);
      }
      if (this.statuses != null) {
        for (app.proto.OrderProto.SkillCheckStatus element : this.statuses) {
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.detail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
      }
      if (this.statuses != null) {
        for (app.proto.OrderProto.SkillCheckStatus element : this.statuses) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }
    @Override
    public BillPlayerSkillCheckCache mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 10 is field 1 with wire type 2; an existing detail is reused, so a second occurrence
        // merges into it.
        case 10:
          if (this.detail == null) {
            this.detail = new app.proto.OrderProto.SkillCheckDetail();
          }
          input.readMessage(this.detail);
          break;
        case 18: {
          // Counts this entry and the tag-18 entries that follow it in a row, then rewinds the
          // input, so the array is grown once per run. Example: 2 statuses held and 3 arriving in
          // a row give 5 slots. The loop fills slots 2 and 3, and slot 4 is filled after it.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.statuses == null ? 0 : this.statuses.length;
          app.proto.OrderProto.SkillCheckStatus[] newArray = new app.proto.OrderProto.SkillCheckStatus[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.statuses, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.proto.OrderProto.SkillCheckStatus();
            input.readMessage(newArray[i]);
            // Consumes the next entry's tag, which the count has already shown to be 18.
            input.readTag();
          }
          // The last slot is read without consuming a further tag, so the outer loop reads the tag
          // that follows the run.
          newArray[i] = new app.proto.OrderProto.SkillCheckStatus();
          input.readMessage(newArray[i]);
          this.statuses = newArray;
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
    public static BillPlayerSkillCheckCache parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BillPlayerSkillCheckCache(), data);
    }
  }
}
