/*
 * Message types for a login session, each following the same pattern. clear resets fields to
 * defaults and invalidates the cached size, and writeTo emits only non-default fields, which
 * computeSerializedSize counts. mergeFrom reads tags until the input ends, filling known fields
 * and skipping the rest. Several types declare no fields at all, LongLinkLoginRequest adds a
 * repeated string field, and UserReloginPush nests a GameRoomInfo message. Every type keeps a
 * lazily created shared zero-length array for callers that need an empty array of that type.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface UserLoginProto {

  /**
   * Request with no fields; every field found while parsing is skipped.
   */
  final class AfterLoginReportRequest extends MessageNano {
    private static volatile AfterLoginReportRequest[] emptyArray;
    /**
     * Double-checked locking: the first null test avoids the shared lock on later calls, and the
     * second prevents a second allocation when two threads race past the first. The volatile field
     * makes the published array visible to other threads.
     */
    public static AfterLoginReportRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AfterLoginReportRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public AfterLoginReportRequest() {
      clear();
    }
    /**
     * With no fields, clear only has to mark the cached size unknown; the constructor calls it so
     * a new instance starts that way.
     */
    public AfterLoginReportRequest clear() {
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
    public AfterLoginReportRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        // A zero tag means the input is exhausted.
        case 0:
          return this;
        default:
          // Each field is skipped by the library; a false result ends the merge at once.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Reply to the report; like the request, it declares no fields, so both size and output come
   * from the base class alone.
   */
  final class AfterLoginReportResponse extends MessageNano {
    private static volatile AfterLoginReportResponse[] emptyArray;
    public static AfterLoginReportResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AfterLoginReportResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public AfterLoginReportResponse() {
      clear();
    }
    /**
     * Only the cached size needs resetting.
     */
    public AfterLoginReportResponse clear() {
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
    public AfterLoginReportResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /**
   * Wraps one int32, roomInfo, as field 1; UserReloginPush nests it as field 3.
   */
  final class GameRoomInfo extends MessageNano {
    private static volatile GameRoomInfo[] emptyArray;
    public static GameRoomInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameRoomInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int roomInfo;
    public GameRoomInfo() {
      clear();
    }
    public GameRoomInfo clear() {
      this.roomInfo = 0;
      // Resets roomInfo and marks the cached size stale, so the next size query recomputes before
      // writing.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero is the default and is not written, so a parsed zero may mean either absent or an
      // explicit zero.
      if (this.roomInfo != 0) {
        output.writeInt32(1, this.roomInfo);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Matches the writeTo condition; the enclosing UserReloginPush writes this size as the
      // length prefix of field 3.
      if (this.roomInfo != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.roomInfo);
      }
      return size;
    }
    @Override
    public GameRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with varint wire type 0.
        case 8:
          this.roomInfo = input.readInt32();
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
   * Heartbeat with no fields; parsing just drains the input.
   */
  final class HeartBeatPush extends MessageNano {
    private static volatile HeartBeatPush[] emptyArray;
    public static HeartBeatPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new HeartBeatPush[0];
          }
        }
      }
      return emptyArray;
    }
    public HeartBeatPush() {
      clear();
    }
    public HeartBeatPush clear() {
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
    public HeartBeatPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Reads one tag per pass; 0 ends the loop, and any other tag is skipped before the loop
        // continues.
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

  /**
   * Carries a single string, token, as field 1.
   */
  final class LogoutRequest extends MessageNano {
    private static volatile LogoutRequest[] emptyArray;
    public static LogoutRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LogoutRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public String token;
    public LogoutRequest() {
      clear();
    }
    public LogoutRequest clear() {
      // Cleared to empty rather than null, since writeTo and computeSerializedSize call equals on
      // it.
      this.token = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty token is left out entirely, so the receiver sees no field 1.
      if (!this.token.equals("")) {
        output.writeString(1, this.token);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Uses the same condition as writeTo, so the size and the written bytes agree.
      int size = super.computeSerializedSize();
      if (!this.token.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.token);
      }
      return size;
    }
    @Override
    public LogoutRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited; a repeated occurrence replaces the earlier token.
        case 10:
          this.token = input.readString();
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
   * Logout reply without fields; its encoded size is whatever the base class reports.
   */
  final class LogoutResponse extends MessageNano {
    private static volatile LogoutResponse[] emptyArray;
    public static LogoutResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LogoutResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public LogoutResponse() {
      clear();
    }
    public LogoutResponse clear() {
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
    public LogoutResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /**
   * Four scalar fields that a merge overwrites, plus repeated location strings that a merge
   * appends to.
   */
  final class LongLinkLoginRequest extends MessageNano {
    private static volatile LongLinkLoginRequest[] emptyArray;
    public static LongLinkLoginRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LongLinkLoginRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public String token;
    public String deviceId;
    public int clientType;
    public String pushToken;
    public String[] location;
    public LongLinkLoginRequest() {
      clear();
    }
    public LongLinkLoginRequest clear() {
      // Each string field resets to empty and clientType to 0, the values writeTo treats as
      // absent.
      this.token = "";
      this.deviceId = "";
      this.clientType = 0;
      this.pushToken = "";
      // Defaults to the library's shared empty string array, so a cleared request writes no field
      // 5.
      this.location = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.token.equals("")) {
        output.writeString(1, this.token);
      }
      if (!this.deviceId.equals("")) {
        output.writeString(2, this.deviceId);
      }
      // A clientType of 0 is skipped; a negative value costs ten bytes because int32 varints are
      // sign-extended.
      if (this.clientType != 0) {
        output.writeInt32(3, this.clientType);
      }
      if (!this.pushToken.equals("")) {
        output.writeString(4, this.pushToken);
      }
      // Each entry is written as its own field-5 record in array order, with empty strings
      // included, unlike the scalar string fields, which skip empties.
      for (int i = 0; this.location != null && i < this.location.length; i++) {
        output.writeString(5, this.location[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.token.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.token);
      }
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.deviceId);
      }
      if (this.clientType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.clientType);
      }
      if (!this.pushToken.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.pushToken);
      }
      // Sized element by element, exactly as writeTo writes them.
      for (int i = 0; this.location != null && i < this.location.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.location[i]);
      }
      return size;
    }
    @Override
    public LongLinkLoginRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tags 10, 18 and 34 are length-delimited fields 1, 2 and 4; 24 below is varint field 3.
        case 10:
          this.token = input.readString();
          break;
        case 18:
          this.deviceId = input.readString();
          break;
        case 24:
          this.clientType = input.readInt32();
          break;
        case 34:
          this.pushToken = input.readString();
          break;
        // Tag 42 is field 5, length-delimited. The count covers only back-to-back field-5 records;
        // a record that arrives after another field starts a new batch, which is appended to the
        // array.
        case 42: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          // Example: if location holds 1 entry and 2 consecutive records arrive, next has 3 slots.
          // The loop reads slot 1 and consumes the following tag, then slot 2 is read after the
          // loop.
          int i = this.location == null ? 0 : this.location.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.location, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            // Consumes the repeated tag that precedes the next element; the last element is read
            // without it so the outer readTag sees the field after the batch.
            input.readTag();
          }
          next[i] = input.readString();
          this.location = next;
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
   * Carries one int64, accountId, as field 1.
   */
  final class LongLinkLoginResponse extends MessageNano {
    private static volatile LongLinkLoginResponse[] emptyArray;
    public static LongLinkLoginResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LongLinkLoginResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public long accountId;
    public LongLinkLoginResponse() {
      clear();
    }
    public LongLinkLoginResponse clear() {
      // Zero is both the default and the value that means not written.
      this.accountId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A zero account id is treated as unset and not written.
      if (this.accountId != 0L) {
        output.writeInt64(1, this.accountId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Varint size grows with the value: small positive ids take one or two bytes plus the tag,
      // and negative ones take ten.
      if (this.accountId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.accountId);
      }
      return size;
    }
    @Override
    public LongLinkLoginResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint; readInt64 keeps all 64 bits.
        case 8:
          this.accountId = input.readInt64();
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
   * Carries one string, clientId, as field 1, written only when non-empty.
   */
  final class UpdatePushCIdRequest extends MessageNano {
    private static volatile UpdatePushCIdRequest[] emptyArray;
    public static UpdatePushCIdRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UpdatePushCIdRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public String clientId;
    public UpdatePushCIdRequest() {
      clear();
    }
    public UpdatePushCIdRequest clear() {
      // Empty is the default and suppresses field 1 on output.
      this.clientId = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.clientId.equals("")) {
        output.writeString(1, this.clientId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Sized under the same non-empty test as writeTo.
      if (!this.clientId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.clientId);
      }
      return size;
    }
    @Override
    public UpdatePushCIdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited; a later occurrence replaces the earlier value.
        case 10:
          this.clientId = input.readString();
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
   * Response without fields; parsing skips whatever it receives.
   */
  final class UpdatePushCIdResponse extends MessageNano {
    private static volatile UpdatePushCIdResponse[] emptyArray;
    public static UpdatePushCIdResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UpdatePushCIdResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public UpdatePushCIdResponse() {
      clear();
    }
    public UpdatePushCIdResponse clear() {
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
    public UpdatePushCIdResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /**
   * Push without fields; its encoded form adds nothing of its own.
   */
  final class UserKickOutPush extends MessageNano {
    private static volatile UserKickOutPush[] emptyArray;
    public static UserKickOutPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserKickOutPush[0];
          }
        }
      }
      return emptyArray;
    }
    public UserKickOutPush() {
      clear();
    }
    public UserKickOutPush clear() {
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
    public UserKickOutPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /**
   * Declares no fields; mergeFrom only advances through the input.
   */
  final class UserPushCmd extends MessageNano {
    private static volatile UserPushCmd[] emptyArray;
    public static UserPushCmd[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserPushCmd[0];
          }
        }
      }
      return emptyArray;
    }
    public UserPushCmd() {
      clear();
    }
    public UserPushCmd clear() {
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
    public UserPushCmd mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /**
   * Five fields: int32 type (1), string deviceId (2), nested GameRoomInfo (3), int64
   * targetPlayerId (4) and int32 targetId (5).
   */
  final class UserReloginPush extends MessageNano {
    private static volatile UserReloginPush[] emptyArray;
    public static UserReloginPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserReloginPush[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public String deviceId;
    public GameRoomInfo gameRoomInfo;
    public long targetPlayerId;
    public int targetId;
    public UserReloginPush() {
      clear();
    }
    public UserReloginPush clear() {
      this.type = 0;
      this.deviceId = "";
      // null marks the nested message as absent; clear drops the old instance rather than clearing
      // it.
      this.gameRoomInfo = null;
      this.targetPlayerId = 0L;
      this.targetId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (!this.deviceId.equals("")) {
        output.writeString(2, this.deviceId);
      }
      // Presence is decided by null, not by content, so a GameRoomInfo with roomInfo 0 is still
      // written, as a zero-length field 3.
      if (this.gameRoomInfo != null) {
        output.writeMessage(3, this.gameRoomInfo);
      }
      // Zero ids are left out, as is any other default field value.
      if (this.targetPlayerId != 0L) {
        output.writeInt64(4, this.targetPlayerId);
      }
      if (this.targetId != 0) {
        output.writeInt32(5, this.targetId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Each branch must stay in step with the matching branch in writeTo.
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.deviceId);
      }
      // computeMessageSize counts the tag, the length prefix and the nested size, matching the
      // writeMessage call in writeTo.
      if (this.gameRoomInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.gameRoomInfo);
      }
      if (this.targetPlayerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.targetPlayerId);
      }
      if (this.targetId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.targetId);
      }
      return size;
    }
    @Override
    public UserReloginPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tags 8 and 18 are field 1 as a varint and field 2 length-delimited.
        case 8:
          this.type = input.readInt32();
          break;
        case 18:
          this.deviceId = input.readString();
          break;
        // Tag 26 is field 3, length-delimited. The nested instance is created only when missing,
        // so a second field-3 record merges into the first and overwrites its roomInfo only if
        // that record carries one.
        case 26:
          if (this.gameRoomInfo == null) {
            this.gameRoomInfo = new GameRoomInfo();
          }
          // readMessage reads the length prefix and parses that many bytes into the nested
          // message.
          input.readMessage(this.gameRoomInfo);
          break;
        // Tags 32 and 40 are varint fields 4 and 5.
        case 32:
          this.targetPlayerId = input.readInt64();
          break;
        case 40:
          this.targetId = input.readInt32();
          break;
        default:
          // Tags outside fields 1 to 5 are skipped; a false result ends the merge.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
