/*
 * Defines a report request and a response with no fields. ReportRequest carries three strings and
 * three numbers as fields 1 to 6; writeTo emits them in field order, leaving out any field that
 * holds its default of empty string or zero, and computeSerializedSize applies the same checks so
 * its result matches what writeTo emits. mergeFrom maps each tag back to its field and skips the
 * rest. ReportResponse writes nothing of its own and only skips input.
 */
package report.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface ReportProto {

  final class ReportRequest extends MessageNano {
    private static volatile ReportRequest[] emptyArray;
    public static ReportRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReportRequest[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * The three string fields must stay non-null, because writeTo and computeSerializedSize call
     * equals on them; clear() restores them to empty strings.
     */
    public String fileUrls;
    public long reporterId;
    public int type;
    public String reportType;
    public String message;
    public long targetId;
    public ReportRequest() {
      clear();
    }
    /**
     * Resets every field to its default and drops the cached size, so a reused instance serializes
     * as an empty message.
     */
    public ReportRequest clear() {
      this.fileUrls = "";
      this.reporterId = 0L;
      this.type = 0;
      this.reportType = "";
      this.message = "";
      this.targetId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.fileUrls.equals("")) {
        output.writeString(1, this.fileUrls);
      }
      // Zero is not written; a reader that sees no field 2 keeps its cleared 0L, so the value
      // still survives a round trip.
      if (this.reporterId != 0L) {
        output.writeInt64(2, this.reporterId);
      }
      if (this.type != 0) {
        output.writeInt32(3, this.type);
      }
      if (!this.reportType.equals("")) {
        output.writeString(4, this.reportType);
      }
      if (!this.message.equals("")) {
        output.writeString(5, this.message);
      }
      if (this.targetId != 0L) {
        output.writeInt64(6, this.targetId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Each check here mirrors one in writeTo; if they diverge, the size returned will not match
      // the bytes emitted.
      int size = super.computeSerializedSize();
      if (!this.fileUrls.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.fileUrls);
      }
      if (this.reporterId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.reporterId);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
      }
      if (!this.reportType.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.reportType);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.message);
      }
      if (this.targetId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.targetId);
      }
      return size;
    }
    @Override
    public ReportRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Each tag is field number times 8 plus wire type: 16 is field 2 as a varint (2 * 8 + 0),
        // 34 is field 4 length-delimited (4 * 8 + 2), 48 is field 6 as a varint (6 * 8 + 0).
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.fileUrls = input.readString();
          break;
        case 16:
          this.reporterId = input.readInt64();
          break;
        case 24:
          this.type = input.readInt32();
          break;
        case 34:
          this.reportType = input.readString();
          break;
        case 42:
          this.message = input.readString();
          break;
        case 48:
          this.targetId = input.readInt64();
          break;
        default:
          // Unknown fields are skipped, not kept; a false return, from an end-group tag, stops
          // parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ReportResponse extends MessageNano {
    private static volatile ReportResponse[] emptyArray;
    public static ReportResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReportResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public ReportResponse() {
      clear();
    }
    /**
     * Only the cached size needs resetting, as this message has no fields.
     */
    public ReportResponse clear() {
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
    public ReportResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
}
