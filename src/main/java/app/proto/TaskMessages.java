/*
 * Defines four message classes that carry task data in the protobuf wire format: a task
 * description with nested award and tab entries, and a per-task status record. Each class resets
 * its fields in clear(), writes only fields that differ from their zero or empty default, computes
 * its size by the same rules, and parses by switching on wire tags until input ends. TaskInfo
 * holds Award entries as repeated field 4 and one TabType as field 9, so its writer, sizer and
 * parser call into those classes. Each class also shares one lazily built zero-length array of its
 * own type.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface TaskMessages {

  /**
   * Being nested in an interface, this class is implicitly public and static; it carries one int
   * as field 1.
   */
  final class Award extends MessageNano {
    /**
     * Volatile so that the double-checked locking in emptyArray() publishes a fully built array to
     * other threads.
     */
    private static volatile Award[] emptyArray;
    /**
     * Returns one shared zero-length array, created once under the library's lazy-init lock, so
     * callers need not allocate their own empty arrays.
     */
    public static Award[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Award[0];
          }
        }
      }
      return emptyArray;
    }
    public int sex;
    public Award() {
      clear();
    }
    public Award clear() {
      this.sex = 0;
      // -1 marks the cached serialized size as stale, so the next size query recomputes it instead
      // of reusing a value from before the reset.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A zero value is skipped, so a reader cannot tell zero from an absent field; both parse
      // back as 0.
      if (this.sex != 0) {
        output.writeInt32(1, this.sex);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Must test the same fields under the same conditions as writeTo, or the length prefix a
      // parent writes for this message will not match the bytes actually written.
      int size = super.computeSerializedSize();
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.sex);
      }
      return size;
    }
    @Override
    public Award mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        // readTag returns 0 at the end of the input, which ends the merge.
        case 0:
          return this;
        // Tag 8 is field 1 shifted left by three with wire type 0 (varint), that is 1 << 3 | 0.
        case 8:
          this.sex = input.readInt32();
          break;
        default:
          // Unknown fields are skipped; parseUnknownField returns false on an end-group tag, which
          // also stops parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class TabType extends MessageNano {
    private static volatile TabType[] emptyArray;
    public static TabType[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TabType[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public int id;
    public TabType() {
      clear();
    }
    public TabType clear() {
      // The string fields start as "" and must stay non-null, because writeTo and
      // computeSerializedSize call equals on them.
      this.name = "";
      this.id = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (this.id != 0) {
        output.writeInt32(2, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
      }
      return size;
    }
    @Override
    public TabType mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2.
        case 10:
          this.name = input.readString();
          break;
        // Tag 16 is field 2 as a varint: 2 << 3 | 0.
        case 16:
          this.id = input.readInt32();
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

  final class TaskInfo extends MessageNano {
    private static volatile TaskInfo[] emptyArray;
    public static TaskInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TaskInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int id;
    public long taskNum;
    public String name;
    /**
     * Starts as the shared empty Award array after clear(); null elements are allowed and are left
     * out by the writer and the sizer.
     */
    public Award[] awards;
    public int skipFlag;
    public String skipUrl;
    public int weight;
    public String pic;
    /**
     * Null means the nested message is absent, and then field 9 is neither written nor counted.
     */
    public TabType tabType;
    public String remark;
    public long startTime;
    public long endTime;
    public TaskInfo() {
      clear();
    }
    public TaskInfo clear() {
      this.id = 0;
      this.taskNum = 0L;
      this.name = "";
      this.awards = Award.emptyArray();
      this.skipFlag = 0;
      this.skipUrl = "";
      this.weight = 0;
      this.pic = "";
      this.tabType = null;
      this.remark = "";
      this.startTime = 0L;
      this.endTime = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0) {
        output.writeInt32(1, this.id);
      }
      if (this.taskNum != 0L) {
        output.writeInt64(2, this.taskNum);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      // Each non-null award becomes its own field-4 record, so the repeated field is written
      // unpacked, one length-prefixed message per element.
      if (this.awards != null && this.awards.length > 0) {
        for (int i = 0; i < this.awards.length; i++) {
          Award element = this.awards[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (this.skipFlag != 0) {
        output.writeInt32(5, this.skipFlag);
      }
      if (!this.skipUrl.equals("")) {
        output.writeString(6, this.skipUrl);
      }
      if (this.weight != 0) {
        output.writeInt32(7, this.weight);
      }
      if (!this.pic.equals("")) {
        output.writeString(8, this.pic);
      }
      if (this.tabType != null) {
        // Written as a length-prefixed nested message whose length comes from the TabType's own
        // computed size.
        output.writeMessage(9, this.tabType);
      }
      if (!this.remark.equals("")) {
        output.writeString(10, this.remark);
      }
      if (this.startTime != 0L) {
        output.writeInt64(11, this.startTime);
      }
      if (this.endTime != 0L) {
        output.writeInt64(12, this.endTime);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
      }
      if (this.taskNum != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.taskNum);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      // Must skip exactly the null elements that writeTo skips, so the two methods agree on the
      // total length.
      if (this.awards != null && this.awards.length > 0) {
        for (int i = 0; i < this.awards.length; i++) {
          Award element = this.awards[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      if (this.skipFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.skipFlag);
      }
      if (!this.skipUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.skipUrl);
      }
      if (this.weight != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.weight);
      }
      if (!this.pic.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.pic);
      }
      if (this.tabType != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, this.tabType);
      }
      if (!this.remark.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.remark);
      }
      if (this.startTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.startTime);
      }
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(12, this.endTime);
      }
      return size;
    }
    @Override
    public TaskInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt32();
          break;
        case 16:
          this.taskNum = input.readInt64();
          break;
        case 26:
          this.name = input.readString();
          break;
        // Tag 34 is field 4, length-delimited. The whole run of consecutive award records is read
        // in one pass and appended to any awards already present.
        case 34: {
          // Looks ahead to count how many field-4 records follow in a row, leaving the input at
          // the first one.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          // Starts filling after the existing elements; for example, with 2 awards held and a run
          // of 3, next has length 5 and slots 2 to 4 are read.
          int i = this.awards == null ? 0 : this.awards.length;
          Award[] next = new Award[i + count];
          if (i != 0) {
            System.arraycopy(this.awards, 0, next, 0, i);
          }
          // Every element except the last is followed by another tag 34 inside the run.
          for (; i < next.length - 1; i++) {
            next[i] = new Award();
            input.readMessage(next[i]);
            // Consumes the tag of the next award in the run so that the following readMessage
            // starts at that award's length prefix.
            input.readTag();
          }
          // The last award is read without consuming a tag, because the outer loop's readTag reads
          // whatever field follows the run.
          next[i] = new Award();
          input.readMessage(next[i]);
          this.awards = next;
          break;
        }
        case 40:
          this.skipFlag = input.readInt32();
          break;
        case 50:
          this.skipUrl = input.readString();
          break;
        case 56:
          this.weight = input.readInt32();
          break;
        case 66:
          this.pic = input.readString();
          break;
        case 74:
          // A second field-9 record merges into the existing TabType rather than replacing it,
          // while scalar fields simply take the last value read.
          if (this.tabType == null) {
            this.tabType = new TabType();
          }
          input.readMessage(this.tabType);
          break;
        case 82:
          this.remark = input.readString();
          break;
        case 88:
          this.startTime = input.readInt64();
          break;
        // Tag 96 is field 12 as a varint: 12 << 3 | 0.
        case 96:
          this.endTime = input.readInt64();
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

  /**
   * Carries three numbers as fields 1 to 3; zero values are left out of the output.
   */
  final class TaskStatus extends MessageNano {
    private static volatile TaskStatus[] emptyArray;
    public static TaskStatus[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TaskStatus[0];
          }
        }
      }
      return emptyArray;
    }
    public int id;
    public int status;
    public long completeNum;
    public TaskStatus() {
      clear();
    }
    public TaskStatus clear() {
      this.id = 0;
      this.status = 0;
      this.completeNum = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0) {
        output.writeInt32(1, this.id);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      if (this.completeNum != 0L) {
        output.writeInt64(3, this.completeNum);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      if (this.completeNum != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.completeNum);
      }
      return size;
    }
    @Override
    public TaskStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt32();
          break;
        case 16:
          this.status = input.readInt32();
          break;
        // Tag 24 is field 3 as a varint: 3 << 3 | 0, read as a 64-bit value.
        case 24:
          this.completeNum = input.readInt64();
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
