/*
 * A message with two int32 fields, both defaulting to 0. Only nonzero values are written, and the
 * size method uses the same tests. Parsing reads tag 8 into the first field and tag 16 into the
 * second, skipping anything else until the input runs out.
 */
package hall.proto.phome;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class ScreenConditionRequest extends MessageNano {
  private static volatile ScreenConditionRequest[] emptyArray;
  public static ScreenConditionRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new ScreenConditionRequest[0];
        }
      }
    }
    return emptyArray;
  }
  public int type;
  public int sort;
  public ScreenConditionRequest() {
    clear();
  }
  public ScreenConditionRequest clear() {
    this.type = 0;
    this.sort = 0;
    // -1 marks the size as unknown, so the next size query recomputes it after clear.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.type != 0) {
      output.writeInt32(1, this.type);
    }
    if (this.sort != 0) {
      output.writeInt32(2, this.sort);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.type != 0) {
      // Example: type 3 with sort 0 gives 2 bytes in total, tag 8 then value 3; a negative type
      // takes 10 value bytes plus the tag.
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
    }
    if (this.sort != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.sort);
    }
    return size;
  }
  @Override
  public ScreenConditionRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 8:
        // A repeated tag overwrites the field, so the last value in the input wins.
        this.type = input.readInt32();
        break;
      case 16:
        this.sort = input.readInt32();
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
