/*
 * Groups three nano protocol buffer messages: ActivityInfo holds a status, a url, an icon and a
 * 64-bit id; ActivityInfoRes holds a list of ActivityInfo; RoomSubInfo holds a rank and a 64-bit
 * credit count. Each follows one pattern: clear() resets the defaults, and writeTo() and
 * computeSerializedSize() leave out the same default values. mergeFrom() reads tags until the
 * input ends, overwriting scalars, appending list elements and skipping unknown fields. Types
 * nested in an interface are implicitly public and static, so callers name them as
 * ActivityMessages.ActivityInfo and so on.
 */
package proto.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the ActivityMessages calls and pushes. Each message holds the fields
 * that the app reads or writes, numbered in declaration order.
 */
public interface ActivityMessages {
  /**
   * Fields 1 and 4 are varints (tags 8 and 32) and fields 2 and 3 are length-delimited strings
   * (tags 18 and 26); each is left out at its default.
   */
  public static final class ActivityInfo extends MessageNano {
    private static volatile ActivityInfo[] cachedEmpty;

    public static ActivityInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ActivityInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int status;
    public String url;
    public String icon;
    public long id;

    public ActivityInfo() {
      clear();
    }

    public ActivityInfo clear() {
      status = 0;
      url = "";
      icon = "";
      id = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.status != 0) {
        output.writeInt32(1, this.status);
      }
      if (!this.url.equals("")) {
        output.writeString(2, this.url);
      }
      if (!this.icon.equals("")) {
        output.writeString(3, this.icon);
      }
      // The id is int64 and only exactly 0 is left out; a negative id is still written, as a
      // ten-byte varint after its tag.
      if (this.id != 0L) {
        output.writeInt64(4, this.id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.id);
      }
      return size;
    }

    @Override
    public ActivityInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // A later occurrence of a scalar field overwrites the earlier one. So parsing two encoded
      // ActivityInfo messages placed back to back yields the later one's non-default values on top
      // of the earlier one's.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.status = input.readInt32();
            break;
          }
          case 18: {
            this.url = input.readString();
            break;
          }
          case 26: {
            this.icon = input.readString();
            break;
          }
          case 32: {
            this.id = input.readInt64();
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

  public static final class ActivityInfoRes extends MessageNano {
    private static volatile ActivityInfoRes[] cachedEmpty;

    /**
     * Shares one zero-length array among all callers; it is built under the common nano lazy-init
     * lock and published through the volatile field.
     */
    public static ActivityInfoRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ActivityInfoRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * The default is the shared zero-length array, so an empty response allocates nothing and
     * writes no bytes.
     */
    public proto.message.ActivityMessages.ActivityInfo[] activityInfo;

    public ActivityInfoRes() {
      clear();
    }

    public ActivityInfoRes clear() {
      activityInfo = proto.message.ActivityMessages.ActivityInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each non-null entry becomes its own field-1 record. computeMessageSize in the size method
      // counts the tag, the length varint and the entry's own size, and that count must agree with
      // what this loop writes.
      if (this.activityInfo != null && this.activityInfo.length > 0) {
        for (int i = 0; i < this.activityInfo.length; i++) {
          proto.message.ActivityMessages.ActivityInfo element = this.activityInfo[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.activityInfo != null && this.activityInfo.length > 0) {
        for (int i = 0; i < this.activityInfo.length; i++) {
          proto.message.ActivityMessages.ActivityInfo element = this.activityInfo[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public ActivityInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // The new array keeps the entries already held and adds one slot for each consecutive
            // tag-10 record. With an empty list and one record, count is 1 and next has one slot;
            // the loop body is skipped and the single entry is read below it.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.activityInfo == null ? 0 : this.activityInfo.length;
            proto.message.ActivityMessages.ActivityInfo[] next = new proto.message.ActivityMessages.ActivityInfo[offset + count];
            if (offset != 0) {
              System.arraycopy(this.activityInfo, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.message.ActivityMessages.ActivityInfo();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.message.ActivityMessages.ActivityInfo();
            input.readMessage(next[offset]);
            this.activityInfo = next;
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

  /**
   * Holds two varint fields, rank as int32 under tag 8 and credits as int64 under tag 16; both are
   * left out when zero.
   */
  public static final class RoomSubInfo extends MessageNano {
    private static volatile RoomSubInfo[] cachedEmpty;

    public static RoomSubInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RoomSubInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int rank;
    public long credits;

    public RoomSubInfo() {
      clear();
    }

    public RoomSubInfo clear() {
      rank = 0;
      credits = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.rank != 0) {
        output.writeInt32(1, this.rank);
      }
      // credits is a long compared with 0L, so a value beyond the int32 range still encodes, using
      // up to ten varint bytes.
      if (this.credits != 0L) {
        output.writeInt64(2, this.credits);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.rank);
      }
      if (this.credits != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.credits);
      }
      return size;
    }

    @Override
    public RoomSubInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Returns at the first tag 0 (end of input) or at an end-group tag; in both cases the fields
      // read so far stay set.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.rank = input.readInt32();
            break;
          }
          case 16: {
            this.credits = input.readInt64();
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
