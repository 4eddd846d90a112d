/*
 * Declares PropItem, a nano protobuf message with a string on field 2 and a nested
 * proto.user.dress.Commodity on field 5. writeTo and computeSerializedSize must list the same
 * fields with the same numbers, because a parent writing this message as a nested field frames it
 * with the computed size. parseFrom builds a fresh instance from a byte array through mergeFrom.
 */
package proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the AssetsModels calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface AssetsModels {
  /** A prop as the present page reads it: the same wire numbers as proto.user.dress.PropItem (its name, and its goods). */
  public static final class PropItem extends MessageNano {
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
    public String prodName;
    public proto.user.dress.Commodity info;
    public PropItem() {
      clear();
    }
    public PropItem clear() {
      // String fields start as the empty string, never null, because writeTo and
      // computeSerializedSize call equals on them. A caller must not set them to null either.
      this.prodName = "";
      this.info = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.prodName.equals("")) {
        output.writeString(2, this.prodName);
      }
      // A null info is left off the wire. An empty but non-null one is still written, as a field 5
      // entry of length zero costing 2 bytes.
      if (this.info != null) {
        output.writeMessage(5, this.info);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.prodName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.prodName);
      }
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.info);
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
          case 18:
            this.prodName = input.readString();
            break;
          // Tag 42 is field 5 with wire type 2. A repeated field 5 merges into the existing info
          // rather than replacing it.
          case 42:
            if (this.info == null) {
              this.info = new proto.user.dress.Commodity();
            }
            input.readMessage(this.info);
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
     * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message;
     * fields other than 2 and 5 are skipped.
     */
    public static PropItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PropItem(), data);
    }
  }
}
