/*
 * Defines nano protobuf messages for a phone lookup result and for SMS code requests and replies,
 * each a MessageNano subclass whose public fields clear() resets. writeTo and
 * computeSerializedSize walk the same fields in the same order and skip any field still at its
 * default, so the two must change together or an enclosing length prefix goes wrong. mergeFrom
 * reads tags until readTag returns 0, assigns the fields it knows, and skips the rest through
 * WireFormatNano.parseUnknownField. GetPhoneRes nests a PhoneInfo as field 1, so its size and
 * bytes include that message's own length-prefixed encoding.
 */
package proto.user;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the UserExt calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface UserExt {
  /**
   * Wraps one optional PhoneInfo; a null phoneInfo means absent and adds nothing to the encoding,
   * so a reply without it is zero bytes long.
   */
  public static final class GetPhoneRes extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray(); volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile GetPhoneRes[] cachedEmpty;

    public static GetPhoneRes[] emptyArray() {
      // Double-checked lazy init: the unlocked null test keeps later calls off the lock, and the
      // second test inside the lock stops two racing threads from each storing a fresh array. The
      // lock is InternalNano's and is shared with the other nano messages.
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetPhoneRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, a length-delimited nested message; stays null until it is set or a field-1 record
     * is parsed.
     */
    public proto.user.UserExt.PhoneInfo phoneInfo;

    public GetPhoneRes() {
      clear();
    }

    /**
     * Restores the state the constructor leaves; cachedSize -1 marks the stored serialized size as
     * stale so the next size request recomputes it.
     */
    public GetPhoneRes clear() {
      phoneInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // writeMessage emits tag 10, then the nested size as a varint, then the nested bytes. It
      // writes the size cached in phoneInfo, so the size pass must run first after any change, as
      // MessageNano.toByteArray does before writing.
      if (this.phoneInfo != null) {
        output.writeMessage(1, this.phoneInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Example: a PhoneInfo whose phone is "abc" sizes to 5 bytes (tag 1, length 1, text 3);
      // wrapped here as field 1 it adds 1 + 1 + 5 = 7.
      if (this.phoneInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.phoneInfo);
      }
      return size;
    }

    @Override
    public GetPhoneRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // readTag returns 0 at end of input, which ends the loop; tag 10 is field 1 with wire type
        // 2 (1 << 3 | 2).
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Reuses an existing PhoneInfo, so a second field-1 record, or a merge into a filled
            // instance, merges into it: a later phone overwrites and absent fields stay as they
            // were.
            if (this.phoneInfo == null) {
              this.phoneInfo = new proto.user.UserExt.PhoneInfo();
            }
            input.readMessage(this.phoneInfo);
            break;
          }
          default:
            // Unknown tags are skipped and dropped rather than kept for re-encoding;
            // parseUnknownField returns false on an end-group tag, which also ends parsing.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Carries one string as field 1; the empty string is the default and is never written, so a
   * receiver cannot tell an empty phone from an unset one.
   */
  public static final class PhoneInfo extends MessageNano {
    private static volatile PhoneInfo[] cachedEmpty;

    public static PhoneInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PhoneInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String phone;

    public PhoneInfo() {
      clear();
    }

    public PhoneInfo clear() {
      phone = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Compared with equals, so phone must not be null when writing or sizing; clear() and
      // readString both leave it non-null.
      if (!this.phone.equals("")) {
        output.writeString(1, this.phone);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.phone.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.phone);
      }
      return size;
    }

    @Override
    public PhoneInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Each field-1 record replaces the previous value, so with duplicates the last one wins.
          case 10: {
            this.phone = input.readString();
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
   * Four fields numbered 1 to 4: three strings and an int32 optionType. Each is omitted at its
   * default, so a receiver reads an unsent optionType as 0.
   */
  public static final class SendOrConfirmSmsReq extends MessageNano {
    private static volatile SendOrConfirmSmsReq[] cachedEmpty;

    public static SendOrConfirmSmsReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SendOrConfirmSmsReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String areaCode;
    public String phone;
    public String code;
    public int optionType;

    public SendOrConfirmSmsReq() {
      clear();
    }

    public SendOrConfirmSmsReq clear() {
      areaCode = "";
      phone = "";
      code = "";
      optionType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.areaCode.equals("")) {
        output.writeString(1, this.areaCode);
      }
      if (!this.phone.equals("")) {
        output.writeString(2, this.phone);
      }
      if (!this.code.equals("")) {
        output.writeString(3, this.code);
      }
      // optionType goes out as a varint; a negative value is sign-extended to 64 bits and takes
      // ten bytes plus the tag byte, the same count computeInt32Size gives.
      if (this.optionType != 0) {
        output.writeInt32(4, this.optionType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo field by field. Example: areaCode "1" (tag, length and one char, 3 bytes)
      // and optionType 2 (2 bytes) with phone and code empty gives 5.
      int size = super.computeSerializedSize();
      if (!this.areaCode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.areaCode);
      }
      if (!this.phone.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.phone);
      }
      if (!this.code.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.code);
      }
      if (this.optionType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.optionType);
      }
      return size;
    }

    @Override
    public SendOrConfirmSmsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tags 10, 18 and 26 are fields 1 to 3 as length-delimited strings (n << 3 | 2); 32 is
        // field 4 as a varint (4 << 3 | 0).
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.areaCode = input.readString();
            break;
          }
          case 18: {
            this.phone = input.readString();
            break;
          }
          case 26: {
            this.code = input.readString();
            break;
          }
          case 32: {
            // readInt32 reads the varint and keeps the low 32 bits, so the ten-byte form of a
            // negative value reads back as the same int.
            this.optionType = input.readInt32();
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
   * Returns one string, bindPhone, as field 1; an empty value encodes as zero bytes and parses
   * back to the empty string set by clear().
   */
  public static final class SendOrConfirmSmsRes extends MessageNano {
    private static volatile SendOrConfirmSmsRes[] cachedEmpty;

    public static SendOrConfirmSmsRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SendOrConfirmSmsRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String bindPhone;

    public SendOrConfirmSmsRes() {
      clear();
    }

    public SendOrConfirmSmsRes clear() {
      bindPhone = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.bindPhone.equals("")) {
        output.writeString(1, this.bindPhone);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.bindPhone.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.bindPhone);
      }
      return size;
    }

    @Override
    public SendOrConfirmSmsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.bindPhone = input.readString();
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
   * Two strings, region as field 1 and phone as field 2; either is left out of the encoding when
   * empty.
   */
  public static final class YunPianSmsCodeReq extends MessageNano {
    private static volatile YunPianSmsCodeReq[] cachedEmpty;

    public static YunPianSmsCodeReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new YunPianSmsCodeReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String region;
    public String phone;

    public YunPianSmsCodeReq() {
      clear();
    }

    public YunPianSmsCodeReq clear() {
      region = "";
      phone = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.region.equals("")) {
        output.writeString(1, this.region);
      }
      if (!this.phone.equals("")) {
        output.writeString(2, this.phone);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.region.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.region);
      }
      if (!this.phone.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.phone);
      }
      return size;
    }

    @Override
    public YunPianSmsCodeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.region = input.readString();
            break;
          }
          case 18: {
            this.phone = input.readString();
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
   * Reply with an int32 code (field 1, tag 8) and a text msg (field 2, tag 18). A code of 0 is not
   * written, so a reply with code 0 and an empty msg is zero bytes.
   */
  public static final class YunPianSmsCodeRes extends MessageNano {
    private static volatile YunPianSmsCodeRes[] cachedEmpty;

    public static YunPianSmsCodeRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new YunPianSmsCodeRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int code;
    public String msg;

    public YunPianSmsCodeRes() {
      clear();
    }

    public YunPianSmsCodeRes clear() {
      code = 0;
      msg = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.msg.equals("")) {
        output.writeString(2, this.msg);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Example: code -1 costs 1 tag byte plus 10 varint bytes, 11 in all; code 5 costs 2.
      if (this.code != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
      }
      if (!this.msg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
      }
      return size;
    }

    @Override
    public YunPianSmsCodeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.code = input.readInt32();
            break;
          }
          case 18: {
            this.msg = input.readString();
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
