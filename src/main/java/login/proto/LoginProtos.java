/*
 * Request and response messages for the login calls, each with public fields and with clear,
 * writeTo, computeSerializedSize and mergeFrom methods that encode and decode those fields in the
 * protobuf wire format. writeTo emits a field only when it differs from its default, in ascending
 * field-number order. computeSerializedSize must add up exactly the same fields, because its count
 * sizes the output and the length prefix of a nested message. mergeFrom reads tags until readTag
 * returns 0, overwriting scalars and merging nested messages into an instance it creates on first
 * sight. GetThirdLoginResponse nests LoginInfo, and two requests nest TicketProto.ClientTicket.
 */
package login.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface LoginProtos {

  /**
   * Holds seven scalar and string fields and no nested message, so an all-default request
   * serializes to zero bytes.
   */
  final class GetLoginWithPhoneSmsRequest extends MessageNano {
    private static volatile GetLoginWithPhoneSmsRequest[] emptyArray;
    /**
     * Returns one shared zero-length array per class, built lazily with double-checked locking on
     * the library's global lock; the volatile field lets a thread that skips the lock still see
     * the fully built array.
     */
    public static GetLoginWithPhoneSmsRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          // Checked again inside the lock so that two threads that both saw null before locking do
          // not each assign a new array.
          if (emptyArray == null) {
            emptyArray = new GetLoginWithPhoneSmsRequest[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * A signed int64 under field 1: a value of 300 costs 1 tag byte plus 2 varint bytes, while any
     * negative id takes the full 10 varint bytes.
     */
    public long accountId;
    public String phone;
    public int channel;
    public String smsCode;
    public String deviceId;
    public int clientType;
    public String smsToken;
    /**
     * Going through clear makes every string field start as "" rather than null, which writeTo and
     * computeSerializedSize rely on when they call equals.
     */
    public GetLoginWithPhoneSmsRequest() {
      clear();
    }
    /**
     * Puts each field back to its default and returns this for chaining; a cachedSize of -1 marks
     * any earlier size as stale, so the next size request recomputes it.
     */
    public GetLoginWithPhoneSmsRequest clear() {
      this.accountId = 0L;
      this.phone = "";
      this.channel = 0;
      this.smsCode = "";
      this.deviceId = "";
      this.clientType = 0;
      this.smsToken = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A zero id is skipped and so looks absent to a reader, which gets 0 back from its own
      // clear; on the wire a default value cannot be told apart from an unset one.
      if (this.accountId != 0L) {
        output.writeInt64(1, this.accountId);
      }
      // String fields must be non-null here because equals is called on them; clear and mergeFrom
      // only ever store non-null strings, but assigning null directly would throw at this point.
      if (!this.phone.equals("")) {
        output.writeString(2, this.phone);
      }
      if (this.channel != 0) {
        output.writeInt32(3, this.channel);
      }
      if (!this.smsCode.equals("")) {
        output.writeString(4, this.smsCode);
      }
      if (!this.deviceId.equals("")) {
        output.writeString(5, this.deviceId);
      }
      if (this.clientType != 0) {
        output.writeInt32(6, this.clientType);
      }
      if (!this.smsToken.equals("")) {
        output.writeString(7, this.smsToken);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Must test the same conditions as writeTo, field by field, or the reported size disagrees
      // with the bytes written. For example, accountId 300 adds 3 bytes and an 11-character ASCII
      // phone adds 1 tag + 1 length + 11 = 13, so those two fields give 16.
      int size = super.computeSerializedSize();
      if (this.accountId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.accountId);
      }
      if (!this.phone.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.phone);
      }
      if (this.channel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.channel);
      }
      if (!this.smsCode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.smsCode);
      }
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.deviceId);
      }
      if (this.clientType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.clientType);
      }
      if (!this.smsToken.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.smsToken);
      }
      return size;
    }
    @Override
    public GetLoginWithPhoneSmsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Each tag is the field number times 8 plus the wire type, so 8 is field 1 varint, 18 is
        // field 2 length-delimited and 58 is 7*8 + 2 for smsToken. A known field number sent with
        // a different wire type matches no case and is skipped.
        int tag = input.readTag();
        switch (tag) {
        // readTag gives 0 at end of input. Fields absent from the bytes keep whatever value this
        // instance already held, so a reused instance needs clear before merging.
        case 0:
          return this;
        case 8:
          // A field that appears twice is simply overwritten, so the last occurrence in the input
          // wins.
          this.accountId = input.readInt64();
          break;
        case 18:
          this.phone = input.readString();
          break;
        case 24:
          this.channel = input.readInt32();
          break;
        case 34:
          this.smsCode = input.readString();
          break;
        case 42:
          this.deviceId = input.readString();
          break;
        case 48:
          this.clientType = input.readInt32();
          break;
        case 58:
          this.smsToken = input.readString();
          break;
        default:
          // The library skips an unrecognized field and returns true; it returns false for a tag
          // that closes a group, and the message is then returned as filled so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Holds two flags and two strings; false flags and empty strings are left out, so a default
   * response is zero bytes long.
   */
  final class GetLoginWithPhoneSmsResponse extends MessageNano {
    private static volatile GetLoginWithPhoneSmsResponse[] emptyArray;
    public static GetLoginWithPhoneSmsResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetLoginWithPhoneSmsResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean needNextStep;
    public String nextStepToken;
    public String key;
    public boolean isNew;
    public GetLoginWithPhoneSmsResponse() {
      clear();
    }
    public GetLoginWithPhoneSmsResponse clear() {
      this.needNextStep = false;
      this.nextStepToken = "";
      this.key = "";
      this.isNew = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A true flag costs 2 bytes: one for tag 8 and one for the varint 1.
      if (this.needNextStep) {
        output.writeBool(1, this.needNextStep);
      }
      if (!this.nextStepToken.equals("")) {
        output.writeString(2, this.nextStepToken);
      }
      if (!this.key.equals("")) {
        output.writeString(3, this.key);
      }
      if (this.isNew) {
        output.writeBool(4, this.isNew);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.needNextStep) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.needNextStep);
      }
      if (!this.nextStepToken.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.nextStepToken);
      }
      if (!this.key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.key);
      }
      if (this.isNew) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.isNew);
      }
      return size;
    }
    @Override
    public GetLoginWithPhoneSmsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.needNextStep = input.readBool();
          break;
        case 18:
          this.nextStepToken = input.readString();
          break;
        // 26 is 3*8 + 2 for key and 32 is 4*8 for isNew. LoginInfo holds the same four fields with
        // isNew as 3 and key as 4, so bytes of one parsed as the other would skip both of these
        // and keep only needNextStep and nextStepToken.
        case 26:
          this.key = input.readString();
          break;
        case 32:
          this.isNew = input.readBool();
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
   * Holds three scalar or string fields plus an optional nested ClientTicket under field 4.
   */
  final class GetQuickLoginRequest extends MessageNano {
    private static volatile GetQuickLoginRequest[] emptyArray;
    public static GetQuickLoginRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetQuickLoginRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public String token;
    public String deviceId;
    public int clientType;
    /**
     * Null is the default and means absent. A non-null ticket is always written, even an empty
     * one, which costs 2 bytes: tag 34 (4*8 + 2) and a zero length.
     */
    public login.proto.TicketProto.ClientTicket ticket;
    public GetQuickLoginRequest() {
      clear();
    }
    public GetQuickLoginRequest clear() {
      this.token = "";
      this.deviceId = "";
      this.clientType = 0;
      this.ticket = null;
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
      if (this.clientType != 0) {
        output.writeInt32(3, this.clientType);
      }
      if (this.ticket != null) {
        output.writeMessage(4, this.ticket);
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
      if (this.ticket != null) {
        // For a ticket holding a 20-character ASCII token, the ticket itself is 1 + 1 + 20 = 22
        // bytes, and this line adds 1 tag + 1 length + 22 = 24.
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.ticket);
      }
      return size;
    }
    @Override
    public GetQuickLoginRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 10 is 1*8 + 2, because token is the length-delimited field 1 in this message.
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
          // The ticket is created only on the first field-4 entry, and later entries merge into
          // the same object, so an empty second ticket leaves the first token in place rather than
          // clearing it.
          if (this.ticket == null) {
            this.ticket = new login.proto.TicketProto.ClientTicket();
          }
          input.readMessage(this.ticket);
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
   * Its account id is 32-bit, unlike the 64-bit accountId of GetLoginWithPhoneSmsRequest.
   */
  final class GetQuickLoginResponse extends MessageNano {
    private static volatile GetQuickLoginResponse[] emptyArray;
    public static GetQuickLoginResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetQuickLoginResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean registered;
    public boolean needPullPhoneBindAccount;
    public String phone;
    public String smsCode;
    /**
     * Written as int32 under field 5 (tag 40 = 5*8); a negative value still takes 10 varint bytes
     * because int32 is sign-extended on the wire.
     */
    public int accountId;
    public GetQuickLoginResponse() {
      clear();
    }
    public GetQuickLoginResponse clear() {
      this.registered = false;
      this.needPullPhoneBindAccount = false;
      this.phone = "";
      this.smsCode = "";
      this.accountId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.registered) {
        output.writeBool(1, this.registered);
      }
      if (this.needPullPhoneBindAccount) {
        output.writeBool(2, this.needPullPhoneBindAccount);
      }
      if (!this.phone.equals("")) {
        output.writeString(3, this.phone);
      }
      if (!this.smsCode.equals("")) {
        output.writeString(4, this.smsCode);
      }
      if (this.accountId != 0) {
        output.writeInt32(5, this.accountId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.registered) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.registered);
      }
      if (this.needPullPhoneBindAccount) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.needPullPhoneBindAccount);
      }
      if (!this.phone.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.phone);
      }
      if (!this.smsCode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.smsCode);
      }
      if (this.accountId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.accountId);
      }
      return size;
    }
    @Override
    public GetQuickLoginResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.registered = input.readBool();
          break;
        // 16 is 2*8 + 0, the varint tag of needPullPhoneBindAccount.
        case 16:
          this.needPullPhoneBindAccount = input.readBool();
          break;
        case 26:
          this.phone = input.readString();
          break;
        case 34:
          this.smsCode = input.readString();
          break;
        case 40:
          this.accountId = input.readInt32();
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
   * Holds seven scalar or string fields plus an optional nested ClientTicket under field 8.
   */
  final class GetThirdLoginRequest extends MessageNano {
    private static volatile GetThirdLoginRequest[] emptyArray;
    public static GetThirdLoginRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetThirdLoginRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int channel;
    public String appId;
    /**
     * wxOpenId and qqOpenId are written independently, each only when non-empty, so either, both
     * or neither can be sent.
     */
    public String wxOpenId;
    public String qqOpenId;
    public String deviceId;
    public int clientType;
    public int loginType;
    /**
     * Null by default; when set, it is written last as field 8 with tag 66 (8*8 + 2).
     */
    public login.proto.TicketProto.ClientTicket ticket;
    public GetThirdLoginRequest() {
      clear();
    }
    public GetThirdLoginRequest clear() {
      this.channel = 0;
      this.appId = "";
      this.wxOpenId = "";
      this.qqOpenId = "";
      this.deviceId = "";
      this.clientType = 0;
      this.loginType = 0;
      this.ticket = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.channel != 0) {
        output.writeInt32(1, this.channel);
      }
      if (!this.appId.equals("")) {
        output.writeString(2, this.appId);
      }
      if (!this.wxOpenId.equals("")) {
        output.writeString(3, this.wxOpenId);
      }
      if (!this.qqOpenId.equals("")) {
        output.writeString(4, this.qqOpenId);
      }
      if (!this.deviceId.equals("")) {
        output.writeString(5, this.deviceId);
      }
      if (this.clientType != 0) {
        output.writeInt32(6, this.clientType);
      }
      if (this.loginType != 0) {
        output.writeInt32(7, this.loginType);
      }
      if (this.ticket != null) {
        output.writeMessage(8, this.ticket);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.channel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.channel);
      }
      if (!this.appId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.appId);
      }
      if (!this.wxOpenId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.wxOpenId);
      }
      if (!this.qqOpenId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.qqOpenId);
      }
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.deviceId);
      }
      if (this.clientType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.clientType);
      }
      if (this.loginType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.loginType);
      }
      if (this.ticket != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, this.ticket);
      }
      return size;
    }
    @Override
    public GetThirdLoginRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          // channel is field 1 here (tag 8) but field 3 in GetLoginWithPhoneSmsRequest, because
          // each message numbers its fields on its own.
          this.channel = input.readInt32();
          break;
        case 18:
          this.appId = input.readString();
          break;
        case 26:
          this.wxOpenId = input.readString();
          break;
        case 34:
          this.qqOpenId = input.readString();
          break;
        case 42:
          this.deviceId = input.readString();
          break;
        case 48:
          this.clientType = input.readInt32();
          break;
        case 56:
          this.loginType = input.readInt32();
          break;
        // readMessage reads the length prefix and then fills the ticket from exactly that many
        // bytes, creating the ticket first if this is its first occurrence.
        case 66:
          if (this.ticket == null) {
            this.ticket = new login.proto.TicketProto.ClientTicket();
          }
          input.readMessage(this.ticket);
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
   * Nests a LoginInfo under field 2, next to a phone-binding flag, a token string and a 32-bit
   * type.
   */
  final class GetThirdLoginResponse extends MessageNano {
    private static volatile GetThirdLoginResponse[] emptyArray;
    public static GetThirdLoginResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetThirdLoginResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean hasBindPhone;
    /**
     * Null means no login info was sent. A present but all-default LoginInfo still costs 2 bytes
     * on the wire (tag 18 and a zero length) and parses back as non-null.
     */
    public LoginInfo loginInfo;
    public String thirdLoginToken;
    public int thirdLoginType;
    public GetThirdLoginResponse() {
      clear();
    }
    public GetThirdLoginResponse clear() {
      this.hasBindPhone = false;
      this.loginInfo = null;
      this.thirdLoginToken = "";
      this.thirdLoginType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.hasBindPhone) {
        output.writeBool(1, this.hasBindPhone);
      }
      if (this.loginInfo != null) {
        output.writeMessage(2, this.loginInfo);
      }
      if (!this.thirdLoginToken.equals("")) {
        output.writeString(3, this.thirdLoginToken);
      }
      if (this.thirdLoginType != 0) {
        output.writeInt32(4, this.thirdLoginType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.hasBindPhone) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.hasBindPhone);
      }
      if (this.loginInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.loginInfo);
      }
      if (!this.thirdLoginToken.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.thirdLoginToken);
      }
      if (this.thirdLoginType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.thirdLoginType);
      }
      return size;
    }
    @Override
    public GetThirdLoginResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.hasBindPhone = input.readBool();
          break;
        case 18:
          // Created on the first field-2 entry and merged into on later ones, so a reader can test
          // this field for null to see whether field 2 arrived at all.
          if (this.loginInfo == null) {
            this.loginInfo = new LoginInfo();
          }
          input.readMessage(this.loginInfo);
          break;
        case 26:
          this.thirdLoginToken = input.readString();
          break;
        case 32:
          this.thirdLoginType = input.readInt32();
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
   * Carried as a length-prefixed block inside field 2 of GetThirdLoginResponse.
   */
  final class LoginInfo extends MessageNano {
    private static volatile LoginInfo[] emptyArray;
    public static LoginInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LoginInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean needNextStep;
    public String nextStepToken;
    public boolean isNew;
    public String key;
    public LoginInfo() {
      clear();
    }
    public LoginInfo clear() {
      this.needNextStep = false;
      this.nextStepToken = "";
      this.isNew = false;
      this.key = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.needNextStep) {
        output.writeBool(1, this.needNextStep);
      }
      if (!this.nextStepToken.equals("")) {
        output.writeString(2, this.nextStepToken);
      }
      if (this.isNew) {
        output.writeBool(3, this.isNew);
      }
      if (!this.key.equals("")) {
        output.writeString(4, this.key);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.needNextStep) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.needNextStep);
      }
      if (!this.nextStepToken.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.nextStepToken);
      }
      if (this.isNew) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.isNew);
      }
      if (!this.key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.key);
      }
      return size;
    }
    @Override
    public LoginInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.needNextStep = input.readBool();
          break;
        case 18:
          this.nextStepToken = input.readString();
          break;
        // 24 is 3*8 + 0 for isNew and 34 is 4*8 + 2 for key, the reverse of the numbering in
        // GetLoginWithPhoneSmsResponse.
        case 24:
          this.isNew = input.readBool();
          break;
        case 34:
          this.key = input.readString();
          break;
        default:
          // Unlisted fields inside the nested block are skipped. Parsing stops at the block's end
          // because readTag returns 0 at the limit that readMessage sets.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
