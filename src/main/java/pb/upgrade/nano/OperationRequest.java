/*
 * Carries a device id string and two 64-bit ids. writeTo and computeSerializedSize test the same
 * conditions in the same field order, so the computed size matches the bytes written. mergeFrom
 * maps each tag back to its field and skips the rest.
 */
package pb.upgrade.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the Operation call; fields numbered in declaration order.
 */
public final class OperationRequest extends MessageNano {
  private static volatile OperationRequest[] cachedEmpty;

  public static OperationRequest[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new OperationRequest[0];
        }
      }
    }
    return cachedEmpty;
  }

  public String deviceId;
  public long policyId;
  public long eventId;

  public OperationRequest() {
    clear();
  }

  /**
   * Resets every field to its protobuf default (empty string, zero), which are exactly the values
   * writeTo leaves out.
   */
  public OperationRequest clear() {
    deviceId = "";
    policyId = 0L;
    eventId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Default values are not encoded: a request with policyId 0 writes only the fields that
    // differ, and a reader sees 0 for the absent one.
    if (!this.deviceId.equals("")) {
      output.writeString(1, this.deviceId);
    }
    if (this.policyId != 0L) {
      output.writeInt64(2, this.policyId);
    }
    if (this.eventId != 0L) {
      output.writeInt64(3, this.eventId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.deviceId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
    }
    if (this.policyId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.policyId);
    }
    if (this.eventId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.eventId);
    }
    return size;
  }

  @Override
  public OperationRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags combine field number and wire type as number << 3 | type: 10 is field 1
        // length-delimited, 16 is field 2 varint and 24 is field 3 varint. A repeated scalar tag
        // overwrites the earlier value.
        case 10: {
          this.deviceId = input.readString();
          break;
        }
        case 16: {
          this.policyId = input.readInt64();
          break;
        }
        case 24: {
          this.eventId = input.readInt64();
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
