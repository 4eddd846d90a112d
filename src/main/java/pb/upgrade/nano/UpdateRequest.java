/*
 * Holds eleven fields: version name and code, channel, app and device ids, OS, network and SDK
 * integers, a tag string, a check interval and a device model. writeTo emits fields 1 to 11 in
 * ascending number, each only when it differs from its default, and computeSerializedSize repeats
 * the same eleven tests so its total equals the bytes written. mergeFrom routes each known tag
 * into its field and skips the rest.
 */
package pb.upgrade.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the Update call; fields numbered in declaration order.
 */
public final class UpdateRequest extends MessageNano {
  private static volatile UpdateRequest[] cachedEmpty;

  public static UpdateRequest[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new UpdateRequest[0];
        }
      }
    }
    return cachedEmpty;
  }

  /**
   * Strings default to empty and numbers to zero after clear; writeTo and computeSerializedSize
   * call equals on every string, so none of them may be null when those run.
   */
  public String versionName;
  public long channelId;
  public long appId;
  public int versionCode;
  /**
   * This field named tag is distinct from the local variable tag in mergeFrom, which shadows it
   * there; the field is assigned through this.tag.
   */
  public String tag;
  public String deviceId;
  public int osType;
  public int networkType;
  public long checkInterval;
  public int sdkInt;
  public String deviceModel;

  public UpdateRequest() {
    clear();
  }

  /**
   * Called by the constructor and usable to reuse an instance; setting cachedSize to -1 keeps a
   * size computed for old values from being reused.
   */
  public UpdateRequest clear() {
    versionName = "";
    channelId = 0L;
    appId = 0L;
    versionCode = 0;
    tag = "";
    deviceId = "";
    osType = 0;
    networkType = 0;
    checkInterval = 0L;
    sdkInt = 0;
    deviceModel = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.versionName.equals("")) {
      output.writeString(1, this.versionName);
    }
    if (this.channelId != 0L) {
      output.writeInt64(2, this.channelId);
    }
    if (this.appId != 0L) {
      output.writeInt64(3, this.appId);
    }
    // int32 fields use writeInt32, where a negative value takes ten bytes on the wire because it
    // is sign-extended to 64 bits.
    if (this.versionCode != 0) {
      output.writeInt32(4, this.versionCode);
    }
    if (!this.tag.equals("")) {
      output.writeString(5, this.tag);
    }
    if (!this.deviceId.equals("")) {
      output.writeString(6, this.deviceId);
    }
    if (this.osType != 0) {
      output.writeInt32(7, this.osType);
    }
    if (this.networkType != 0) {
      output.writeInt32(8, this.networkType);
    }
    if (this.checkInterval != 0L) {
      output.writeInt64(9, this.checkInterval);
    }
    if (this.sdkInt != 0) {
      output.writeInt32(10, this.sdkInt);
    }
    if (!this.deviceModel.equals("")) {
      output.writeString(11, this.deviceModel);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.versionName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.versionName);
    }
    if (this.channelId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.channelId);
    }
    if (this.appId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.appId);
    }
    // computeInt32Size counts the tag plus the varint; for versionCode 300 that is 1 tag byte plus
    // 2 value bytes, 3 in all.
    if (this.versionCode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.versionCode);
    }
    if (!this.tag.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.tag);
    }
    if (!this.deviceId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.deviceId);
    }
    if (this.osType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.osType);
    }
    if (this.networkType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, this.networkType);
    }
    if (this.checkInterval != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(9, this.checkInterval);
    }
    if (this.sdkInt != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(10, this.sdkInt);
    }
    if (!this.deviceModel.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, this.deviceModel);
    }
    return size;
  }

  @Override
  public UpdateRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Works on the instance in place: fields missing from the input keep their current values, so
    // parse into a cleared instance to get only what the bytes hold.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.versionName = input.readString();
          break;
        }
        case 16: {
          this.channelId = input.readInt64();
          break;
        }
        case 24: {
          this.appId = input.readInt64();
          break;
        }
        case 32: {
          this.versionCode = input.readInt32();
          break;
        }
        // 42 is field 5 as length-delimited (5 << 3 | 2); the string read here lands in the field,
        // not in the local tag.
        case 42: {
          this.tag = input.readString();
          break;
        }
        case 50: {
          this.deviceId = input.readString();
          break;
        }
        case 56: {
          this.osType = input.readInt32();
          break;
        }
        case 64: {
          this.networkType = input.readInt32();
          break;
        }
        case 72: {
          this.checkInterval = input.readInt64();
          break;
        }
        // 80 and 90 are fields 10 and 11: 10 << 3 | 0 and 11 << 3 | 2.
        case 80: {
          this.sdkInt = input.readInt32();
          break;
        }
        case 90: {
          this.deviceModel = input.readString();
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
