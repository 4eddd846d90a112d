/*
 * Encodes a record as fields 1 to 6 in protobuf nano form: an int id, a name, an int count and
 * three optional nested messages (a MallModels Config, a Commodity and the inner Detail). Each
 * nested field stays null until it is set or decoded. writeTo and computeSerializedSize skip
 * nulls, the empty name and zero ints. Detail is a separate message with one string, carried as
 * field 6, and DecorateResponse decodes lists of PropItem.
 */
package proto.user.dress;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class PropItem extends MessageNano {
  private static volatile PropItem[] emptyArray;
  public static PropItem[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new PropItem[0];
        }
      }
    }
    return emptyArray;
  }
  public int id;
  /**
   * Must stay non-null for writeTo and computeSerializedSize, which call equals on it; clear sets
   * it to the empty string.
   */
  public String name;
  public int count;
  public proto.model.MallModels.Config config;
  public Commodity commodity;
  public Detail detail;
  public PropItem() {
    clear();
  }
  public PropItem clear() {
    this.id = 0;
    this.name = "";
    this.count = 0;
    // Nested messages are reset to null, not to empty instances, so a cleared PropItem encodes
    // none of fields 4 to 6.
    this.config = null;
    this.commodity = null;
    this.detail = null;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.id != 0) {
      output.writeInt32(1, this.id);
    }
    if (!this.name.equals("")) {
      output.writeString(2, this.name);
    }
    if (this.count != 0) {
      output.writeInt32(3, this.count);
    }
    if (this.config != null) {
      output.writeMessage(4, this.config);
    }
    if (this.commodity != null) {
      output.writeMessage(5, this.commodity);
    }
    if (this.detail != null) {
      output.writeMessage(6, this.detail);
    }
    // Base-class output comes after all declared fields.
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.id != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
    }
    if (this.count != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
    }
    if (this.config != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.config);
    }
    if (this.commodity != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, this.commodity);
    }
    if (this.detail != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, this.detail);
    }
    return size;
  }
  @Override
  public PropItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt32();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 24:
          this.count = input.readInt32();
          break;
        // Tags 34, 42 and 50 are fields 4, 5 and 6 with wire type 2; for example, 4 * 8 + 2 = 34.
        // Each case reuses an existing nested instance, so repeated occurrences of the field merge
        // into one object.
        case 34:
          if (this.config == null) {
            this.config = new proto.model.MallModels.Config();
          }
          input.readMessage(this.config);
          break;
        case 42:
          if (this.commodity == null) {
            this.commodity = new Commodity();
          }
          input.readMessage(this.commodity);
          break;
        case 50:
          if (this.detail == null) {
            this.detail = new Detail();
          }
          input.readMessage(this.detail);
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
  /**
   * Decodes a whole byte array into a new PropItem, building nested messages as their tags appear.
   */
  public static PropItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new PropItem(), data);
  }
  /**
   * Single-string message carried in PropItem field 6. An empty code is omitted on write and reads
   * back as empty when absent.
   */
  public static final class Detail extends MessageNano {
    private static volatile Detail[] emptyArray;
    public static Detail[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Detail[0];
          }
        }
      }
      return emptyArray;
    }
    public String code;
    public Detail() {
      clear();
    }
    public Detail clear() {
      this.code = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.code.equals("")) {
        output.writeString(1, this.code);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.code.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.code);
      }
      return size;
    }
    @Override
    public Detail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Field 1 as a string: 1 * 8 + 2 = 10.
          case 10:
            this.code = input.readString();
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
    /**
     * Decodes a Detail from a standalone byte array rather than from inside a PropItem.
     */
    public static Detail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Detail(), data);
    }
  }
}
