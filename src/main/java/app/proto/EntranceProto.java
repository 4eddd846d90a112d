/*
 * Defines three nano-protobuf message classes. Entrance is a record of eight int, long and string
 * fields. EntranceReq declares no fields. EntranceRsp holds Entrance messages as repeated field 1,
 * each embedded as a length-delimited submessage. In each class, writeTo and computeSerializedSize
 * go through the fields in the same order and skip any value equal to its default. mergeFrom reads
 * tags until the input runs out and assigns only the fields it meets.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface EntranceProto {

  final class Entrance extends MessageNano {
    /**
     * Shared zero-length array, created once on first use. The volatile field and the second null
     * check under the library-wide lock mean only the first callers ever take the lock.
     */
    private static volatile Entrance[] emptyArray;
    public static Entrance[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Entrance[0];
          }
        }
      }
      return emptyArray;
    }
    public int signUpType;
    public int activityId;
    public long startTime;
    public long endTime;
    public String link;
    public String title;
    public String imageUrl;
    public int entranceType;
    public Entrance() {
      clear();
    }
    /**
     * Resets every field to its proto default and sets cachedSize to -1, so the next size query
     * recomputes instead of reusing a stale length. The constructor relies on this call to
     * initialize the fields.
     */
    public Entrance clear() {
      this.signUpType = 0;
      this.activityId = 0;
      this.startTime = 0L;
      this.endTime = 0L;
      this.link = "";
      this.title = "";
      this.imageUrl = "";
      this.entranceType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.signUpType != 0) {
        output.writeInt32(1, this.signUpType);
      }
      if (this.activityId != 0) {
        output.writeInt32(2, this.activityId);
      }
      if (this.startTime != 0L) {
        output.writeInt64(3, this.startTime);
      }
      if (this.endTime != 0L) {
        output.writeInt64(4, this.endTime);
      }
      if (!this.link.equals("")) {
        output.writeString(5, this.link);
      }
      if (!this.title.equals("")) {
        output.writeString(6, this.title);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(7, this.imageUrl);
      }
      if (this.entranceType != 0) {
        output.writeInt32(8, this.entranceType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Must add exactly the fields writeTo emits, under the same tests, or the length prefix
      // written for this message inside EntranceRsp would not match its bytes.
      int size = super.computeSerializedSize();
      if (this.signUpType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.signUpType);
      }
      if (this.activityId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.activityId);
      }
      if (this.startTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.startTime);
      }
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.endTime);
      }
      if (!this.link.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.link);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.title);
      }
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.imageUrl);
      }
      if (this.entranceType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.entranceType);
      }
      return size;
    }
    @Override
    public Entrance mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Each tag is the field number shifted left three bits, OR'ed with the wire type. For
        // example, 8 is field 1 as a varint (1<<3|0), and 42 is field 5 as a length-delimited
        // string (5<<3|2).
        int tag = input.readTag();
        switch (tag) {
        // A tag of 0 means the input is exhausted, so parsing stops and returns this message with
        // whatever fields were read.
        case 0:
          return this;
        case 8:
          this.signUpType = input.readInt32();
          break;
        case 16:
          this.activityId = input.readInt32();
          break;
        case 24:
          this.startTime = input.readInt64();
          break;
        case 32:
          this.endTime = input.readInt64();
          break;
        case 42:
          this.link = input.readString();
          break;
        case 50:
          this.title = input.readString();
          break;
        case 58:
          this.imageUrl = input.readString();
          break;
        case 64:
          this.entranceType = input.readInt32();
          break;
        // Fields this class does not declare are skipped. A false return marks an end-group tag,
        // which also ends this message.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class EntranceReq extends MessageNano {
    private static volatile EntranceReq[] emptyArray;
    public static EntranceReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EntranceReq[0];
          }
        }
      }
      return emptyArray;
    }
    public EntranceReq() {
      clear();
    }
    /**
     * No fields are declared, so clear only invalidates the cached size, and serialization adds
     * nothing beyond what the base class writes.
     */
    public EntranceReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public EntranceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class EntranceRsp extends MessageNano {
    private static volatile EntranceRsp[] emptyArray;
    public static EntranceRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EntranceRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public Entrance[] entrances;
    public EntranceRsp() {
      clear();
    }
    public EntranceRsp clear() {
      // Starts from the shared empty Entrance array rather than null, so after clear a caller can
      // loop over entrances without a null check.
      this.entrances = Entrance.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null slots are skipped here and in computeSerializedSize alike, which keeps the written
      // bytes and the computed size in agreement.
      for (int i = 0; this.entrances != null && i < this.entrances.length; i++) {
        if (this.entrances[i] != null)
          output.writeMessage(1, this.entrances[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.entrances != null && i < this.entrances.length; i++) {
        if (this.entrances[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.entrances[i]);
      }
      return size;
    }
    @Override
    public EntranceRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts how many consecutive tag-10 entries follow, so the array is grown once per run
          // instead of once per element.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // New entries are appended after the existing ones. For example, two held entrances and
          // a run of three incoming give a five-slot array, filled at indices 2, 3 and 4.
          int i = this.entrances == null ? 0 : this.entrances.length;
          Entrance[] next = new Entrance[i + count];
          if (i != 0) {
            System.arraycopy(this.entrances, 0, next, 0, i);
          }
          // Each element except the last is followed by its repeated tag, which readTag consumes
          // here. The tag after the last element is left for the outer loop to read.
          for (; i < next.length - 1; i++) {
            next[i] = new Entrance();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new Entrance();
          input.readMessage(next[i]);
          this.entrances = next;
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
}
