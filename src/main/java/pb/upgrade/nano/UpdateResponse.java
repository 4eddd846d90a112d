/*
 * Holds eight fields: download URL, version code and name, policy id, update type, title, md5 and
 * content. writeTo emits fields 1 to 8 in order, skipping empty strings and zero numbers;
 * computeSerializedSize applies the same tests so the two agree, and mergeFrom assigns each
 * recognised tag to its field.
 */
package pb.upgrade.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the Update call; fields numbered in declaration order.
 */
public final class UpdateResponse extends MessageNano {
  private static volatile UpdateResponse[] cachedEmpty;

  public static UpdateResponse[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new UpdateResponse[0];
        }
      }
    }
    return cachedEmpty;
  }

  /**
   * After clear each String is empty, not null, and both writeTo and computeSerializedSize call
   * equals on it, so every string field has to hold a non-null value when those run.
   */
  public String downloadUrl;
  public int versionCode;
  public String versionName;
  public long policyId;
  public int updateType;
  public String title;
  public String md5;
  public String content;

  public UpdateResponse() {
    clear();
  }

  public UpdateResponse clear() {
    downloadUrl = "";
    versionCode = 0;
    versionName = "";
    policyId = 0L;
    updateType = 0;
    title = "";
    md5 = "";
    content = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.downloadUrl.equals("")) {
      output.writeString(1, this.downloadUrl);
    }
    if (this.versionCode != 0) {
      output.writeInt32(2, this.versionCode);
    }
    if (!this.versionName.equals("")) {
      output.writeString(3, this.versionName);
    }
    if (this.policyId != 0L) {
      output.writeInt64(4, this.policyId);
    }
    // An updateType of 0 is never sent, so a reader cannot tell an explicit 0 from an absent
    // field.
    if (this.updateType != 0) {
      output.writeInt32(5, this.updateType);
    }
    if (!this.title.equals("")) {
      output.writeString(6, this.title);
    }
    if (!this.md5.equals("")) {
      output.writeString(7, this.md5);
    }
    if (!this.content.equals("")) {
      output.writeString(8, this.content);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Starts from the base class's size and adds each present field; for md5 holding 32 ASCII
    // characters, computeStringSize gives 1 tag byte, 1 length byte and 32 bytes, 34 in all.
    int size = super.computeSerializedSize();
    if (!this.downloadUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.downloadUrl);
    }
    if (this.versionCode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.versionCode);
    }
    if (!this.versionName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.versionName);
    }
    if (this.policyId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.policyId);
    }
    if (this.updateType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.updateType);
    }
    if (!this.title.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.title);
    }
    if (!this.md5.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.md5);
    }
    if (!this.content.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.content);
    }
    return size;
  }

  /**
   * Scalars and strings are overwritten by the last occurrence of their tag; fields absent from
   * the input keep their prior values.
   */
  @Override
  public UpdateResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.downloadUrl = input.readString();
          break;
        }
        case 16: {
          this.versionCode = input.readInt32();
          break;
        }
        // 26 is field 3 length-delimited (3 << 3 | 2); 32 and 40 that follow are fields 4 and 5 as
        // varints.
        case 26: {
          this.versionName = input.readString();
          break;
        }
        case 32: {
          this.policyId = input.readInt64();
          break;
        }
        case 40: {
          this.updateType = input.readInt32();
          break;
        }
        case 50: {
          this.title = input.readString();
          break;
        }
        case 58: {
          this.md5 = input.readString();
          break;
        }
        // 66 is field 8, the last known one; every other tag goes to the default branch.
        case 66: {
          this.content = input.readString();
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
