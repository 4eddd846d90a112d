/*
 * Groups one message, ActivityChangeEvent, which carries an activity id, an open flag, a url and
 * an icon string as protobuf fields 1 to 4. The constructor's clear() sets the defaults, so no
 * string is null. writeTo and computeSerializedSize use matching tests to omit fields at 0L, false
 * or "". mergeFrom overwrites only the fields whose tags appear.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface ActivityEventMessages {

  /**
   * Because the class is nested in an interface, it is implicitly public and static.
   */
  final class ActivityChangeEvent extends MessageNano {
    /**
     * Shared zero-length array, built once on the first call under the library lock.
     */
    private static volatile ActivityChangeEvent[] emptyArray;
    public static ActivityChangeEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ActivityChangeEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public long activityId;
    public boolean open;
    public String url;
    public String icon;
    public ActivityChangeEvent() {
      clear();
    }
    public ActivityChangeEvent clear() {
      this.activityId = 0L;
      this.open = false;
      this.url = "";
      this.icon = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A zero id is skipped, so an event with id 0 arrives with no id field at all.
      if (this.activityId != 0L) {
        output.writeInt64(1, this.activityId);
      }
      if (this.open) {
        output.writeBool(2, this.open);
      }
      if (!this.url.equals("")) {
        output.writeString(3, this.url);
      }
      if (!this.icon.equals("")) {
        output.writeString(4, this.icon);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.activityId != 0L) {
        // An int64 is stored as a varint; for example, id 300 needs 2 value bytes plus 1 tag byte,
        // 3 in all.
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.activityId);
      }
      if (this.open) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.open);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
      }
      return size;
    }
    @Override
    public ActivityChangeEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint and tag 16 is field 2 as a varint; each read overwrites the
        // current value.
        case 8:
          this.activityId = input.readInt64();
          break;
        case 16:
          this.open = input.readBool();
          break;
        // Tags 26 and 34 are fields 3 and 4 as length-delimited strings.
        case 26:
          this.url = input.readString();
          break;
        case 34:
          this.icon = input.readString();
          break;
        default:
          // Unknown fields are skipped; a false return ends parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
