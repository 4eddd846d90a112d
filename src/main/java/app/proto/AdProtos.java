/*
 * Holds an ad-activation request with nine string fields and one nested device-info message, plus
 * an empty response. The request writes its strings as fields 1 to 9 only when non-empty, and the
 * nested message as field 10 only when non-null. computeSerializedSize mirrors those tests, so the
 * nested length prefix and buffer sizes agree with writeTo. Parsing overwrites the strings as
 * their tags arrive and merges field 10 into any instance already present; parsing the response
 * only skips the input.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface AdProtos {

  /**
   * Unlike the other messages here, this class is not declared final, so it can be subclassed.
   */
  class GetAdActiveReq extends MessageNano {
    /**
     * Shared empty array, lazily built once.
     */
    private static volatile GetAdActiveReq[] emptyArray;
    public static GetAdActiveReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetAdActiveReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String adChannel;
    public String channelId;
    public String adDeviceId;
    public String deviceId;
    public String imei;
    public String mac;
    public String ua;
    public String oaid;
    public String androidId;
    /**
     * The only field that may be null; it stays null until a caller sets it or tag 82 is read.
     */
    public CommonProtos.ShumeiDeviceInfo shumeiDevice;
    public GetAdActiveReq() {
      clear();
    }
    public GetAdActiveReq clear() {
      this.adChannel = "";
      this.channelId = "";
      this.adDeviceId = "";
      this.deviceId = "";
      this.imei = "";
      this.mac = "";
      this.ua = "";
      this.oaid = "";
      this.androidId = "";
      // Setting null rather than a new instance means field 10 is omitted on write until it is
      // assigned.
      this.shumeiDevice = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each string field is skipped when empty, so writing "" and leaving a field unset produce
      // the same bytes.
      if (!this.adChannel.equals("")) {
        output.writeString(1, this.adChannel);
      }
      if (!this.channelId.equals("")) {
        output.writeString(2, this.channelId);
      }
      if (!this.adDeviceId.equals("")) {
        output.writeString(3, this.adDeviceId);
      }
      if (!this.deviceId.equals("")) {
        output.writeString(4, this.deviceId);
      }
      if (!this.imei.equals("")) {
        output.writeString(5, this.imei);
      }
      if (!this.mac.equals("")) {
        output.writeString(6, this.mac);
      }
      if (!this.ua.equals("")) {
        output.writeString(7, this.ua);
      }
      if (!this.oaid.equals("")) {
        output.writeString(8, this.oaid);
      }
      if (!this.androidId.equals("")) {
        output.writeString(9, this.androidId);
      }
      // writeMessage writes the tag, then the nested message's size, then its bytes, so the nested
      // size must be correct.
      if (this.shumeiDevice != null) {
        output.writeMessage(10, this.shumeiDevice);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.adChannel.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.adChannel);
      }
      if (!this.channelId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.channelId);
      }
      if (!this.adDeviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.adDeviceId);
      }
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.deviceId);
      }
      if (!this.imei.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.imei);
      }
      if (!this.mac.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.mac);
      }
      if (!this.ua.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.ua);
      }
      if (!this.oaid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.oaid);
      }
      if (!this.androidId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.androidId);
      }
      if (this.shumeiDevice != null) {
        // Counts the tag, the length prefix and the nested message's own size; a nested message of
        // 20 bytes gives 1 + 1 + 20 = 22.
        size += CodedOutputByteBufferNano.computeMessageSize(10, this.shumeiDevice);
      }
      return size;
    }
    @Override
    public GetAdActiveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tags 10 to 74 step by 8 over fields 1 to 9, all of them length-delimited.
        case 10:
          this.adChannel = input.readString();
          break;
        case 18:
          this.channelId = input.readString();
          break;
        case 26:
          this.adDeviceId = input.readString();
          break;
        case 34:
          this.deviceId = input.readString();
          break;
        case 42:
          this.imei = input.readString();
          break;
        case 50:
          this.mac = input.readString();
          break;
        case 58:
          this.ua = input.readString();
          break;
        case 66:
          this.oaid = input.readString();
          break;
        case 74:
          this.androidId = input.readString();
          break;
        // Tag 82 is field 10, length-delimited.
        case 82:
          // Reuses an existing instance, so a second field-10 entry merges into the first instead
          // of replacing it.
          if (this.shumeiDevice == null) {
            this.shumeiDevice = new CommonProtos.ShumeiDeviceInfo();
          }
          input.readMessage(this.shumeiDevice);
          break;
        default:
          // Unknown fields are skipped; a false return ends the parse.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Empty response; parsing it only skips the input.
   */
  final class GetAdActiveRes extends MessageNano {
    private static volatile GetAdActiveRes[] emptyArray;
    public static GetAdActiveRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetAdActiveRes[0];
          }
        }
      }
      return emptyArray;
    }
    public GetAdActiveRes() {
      clear();
    }
    public GetAdActiveRes clear() {
      // Only the cached size is reset.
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
    public GetAdActiveRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Every tag reaches here and is skipped; a false return stops the parse early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
