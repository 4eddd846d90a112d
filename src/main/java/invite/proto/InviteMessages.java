/*
 * Defines five messages: a paged request for gold log entries of a user, a response holding a list
 * of InviteLog entries, a request naming a user id, an empty response, and InviteLog itself with
 * createAt, friendId, gold, type and friendName. Each message writes only non-default fields and
 * computes its size with the same tests. Each parses by looping over tags until the input ends, so
 * unknown fields are skipped and dropped. GetInviteGoldLogResponse nests InviteLog as
 * length-delimited field 1 and builds new InviteLog instances while parsing.
 */
package invite.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface InviteMessages {

  /**
   * Page and page size go in varint fields 1 and 2 and the user id in field 3 as int64; mergeFrom
   * reads them from tags 8, 16 and 24.
   */
  final class GetInviteGoldLogRequest extends MessageNano {
    private static volatile GetInviteGoldLogRequest[] emptyArray;
    public static GetInviteGoldLogRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetInviteGoldLogRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int page;
    public int pageSize;
    public long userId;
    public GetInviteGoldLogRequest() {
      clear();
    }
    public GetInviteGoldLogRequest clear() {
      this.page = 0;
      this.pageSize = 0;
      // All three fields default to zero, and a zero field is not written, so a request for page 0
      // carries no page field at all.
      this.userId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.page != 0) {
        output.writeInt32(1, this.page);
      }
      if (this.pageSize != 0) {
        output.writeInt32(2, this.pageSize);
      }
      // userId uses int64, so ids beyond the int range round-trip through readInt64 in mergeFrom.
      if (this.userId != 0L) {
        output.writeInt64(3, this.userId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.page != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
      }
      if (this.pageSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.userId);
      }
      return size;
    }
    @Override
    public GetInviteGoldLogRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 at the end of the input, which is the normal way out of this loop.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.page = input.readInt32();
          break;
        case 16:
          this.pageSize = input.readInt32();
          break;
        case 24:
          this.userId = input.readInt64();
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
   * Holds the decoded log entries in wire order. Parsing appends to the current array instead of
   * replacing it, so call clear() first when reusing an instance.
   */
  final class GetInviteGoldLogResponse extends MessageNano {
    private static volatile GetInviteGoldLogResponse[] emptyArray;
    public static GetInviteGoldLogResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetInviteGoldLogResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public InviteLog[] logs;
    public GetInviteGoldLogResponse() {
      clear();
    }
    public GetInviteGoldLogResponse clear() {
      this.logs = InviteLog.emptyArray();
      // Resets the memoized size so getSerializedSize recomputes after the fields change.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The null test sits in the loop condition, so a null logs array writes nothing instead of
      // failing.
      for (int i = 0; this.logs != null && i < this.logs.length; i++) {
        if (this.logs[i] != null)
          output.writeMessage(1, this.logs[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.logs != null && i < this.logs.length; i++) {
        if (this.logs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.logs[i]);
      }
      return size;
    }
    @Override
    public GetInviteGoldLogResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // The run length is counted ahead while the first entry stays unread, so the array grows
          // once per run; e.g. an empty array and 4 entries in a row gives length 4.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.logs == null ? 0 : this.logs.length;
          InviteLog[] next = new InviteLog[i + count];
          if (i != 0) {
            System.arraycopy(this.logs, 0, next, 0, i);
          }
          // Each entry but the last is followed by readTag to consume the next field-1 tag; with
          // length 4, indices 0 to 2 take this path and index 3 is read below.
          for (; i < next.length - 1; i++) {
            next[i] = new InviteLog();
            input.readMessage(next[i]);
            input.readTag();
          }
          // The last entry is read without consuming a tag, so the outer loop reads whatever tag
          // follows the run.
          next[i] = new InviteLog();
          input.readMessage(next[i]);
          this.logs = next;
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
   * Carries only the user id, as int64 field 1; a zero id produces an empty message.
   */
  final class GetInviteGoldTotalRequest extends MessageNano {
    private static volatile GetInviteGoldTotalRequest[] emptyArray;
    public static GetInviteGoldTotalRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetInviteGoldTotalRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public GetInviteGoldTotalRequest() {
      clear();
    }
    public GetInviteGoldTotalRequest clear() {
      this.userId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      return size;
    }
    @Override
    public GetInviteGoldTotalRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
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
   * Declares no fields, so it always serializes to zero bytes, and mergeFrom skips every field
   * until the input ends or a group closes.
   */
  final class GetInviteGoldTotalResponse extends MessageNano {
    private static volatile GetInviteGoldTotalResponse[] emptyArray;
    public static GetInviteGoldTotalResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetInviteGoldTotalResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public GetInviteGoldTotalResponse() {
      clear();
    }
    public GetInviteGoldTotalResponse clear() {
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
    public GetInviteGoldTotalResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // parseUnknownField returns false on an end-group tag, which ends the parse.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * One log entry: createAt, gold and type are int32 varints in fields 1, 3 and 4, friendId is an
   * int64 in field 2, and friendName is a string in field 5.
   */
  final class InviteLog extends MessageNano {
    private static volatile InviteLog[] emptyArray;
    public static InviteLog[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new InviteLog[0];
          }
        }
      }
      return emptyArray;
    }
    public int createAt;
    public long friendId;
    public int gold;
    public int type;
    public String friendName;
    public InviteLog() {
      clear();
    }
    public InviteLog clear() {
      createAt = 0;
      friendId = 0L;
      gold = 0;
      type = 0;
      // friendName starts empty, not null, since writeTo and computeSerializedSize call equals on
      // it.
      friendName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.createAt != 0) {
        output.writeInt32(1, this.createAt);
      }
      if (this.friendId != 0L) {
        output.writeInt64(2, this.friendId);
      }
      if (this.gold != 0) {
        output.writeInt32(3, this.gold);
      }
      if (this.type != 0) {
        output.writeInt32(4, this.type);
      }
      if (!this.friendName.equals("")) {
        output.writeString(5, this.friendName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.createAt != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.createAt);
      }
      if (this.friendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.friendId);
      }
      if (this.gold != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.gold);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
      }
      // Must match the condition in writeTo, or the cached size will disagree with the bytes
      // written.
      if (!this.friendName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.friendName);
      }
      return size;
    }
    @Override
    public InviteLog mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          this.createAt = input.readInt32();
          break;
        case 16:
          this.friendId = input.readInt64();
          break;
        case 24:
          this.gold = input.readInt32();
          break;
        case 32:
          this.type = input.readInt32();
          break;
        // Tag 42 is field 5 with wire type 2, since 42 = 5 × 8 + 2.
        case 42:
          this.friendName = input.readString();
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
