/*
 * Holds a repeated list of DressTab messages from MoneyProto and converts it to and from protobuf
 * as field 1, each element length-prefixed. writeTo and computeSerializedSize skip null slots
 * alike, so size and bytes agree. mergeFrom appends parsed elements to the existing array, and
 * parseFrom builds a fresh instance from a byte array.
 */
package app.proto.money;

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
public final class DressConfig extends MessageNano {
  private static volatile DressConfig[] emptyArray;
  /**
   * Shared empty array, created once under the common lazy-init lock.
   */
  public static DressConfig[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new DressConfig[0];
        }
      }
    }
    return emptyArray;
  }
  public app.proto.MoneyProto.DressTab[] myDressConf;
  public DressConfig() {
    clear();
  }
  public DressConfig clear() {
    // Starts from DressTab's shared empty array so the writers iterate zero times.
    this.myDressConf = app.proto.MoneyProto.DressTab.emptyArray();
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.myDressConf != null) {
      // Null slots are skipped instead of written, so they disappear after a round trip.
      for (app.proto.MoneyProto.DressTab element : this.myDressConf) {
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.myDressConf != null) {
      for (app.proto.MoneyProto.DressTab element : this.myDressConf) {
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }
  @Override
  public DressConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts the consecutive field-1 entries ahead without consuming them, then grows the
          // array once. For example, 1 existing tab plus 2 incoming give a 3-slot array with new
          // tabs at indexes 1 and 2.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int at = this.myDressConf == null ? 0 : this.myDressConf.length;
          app.proto.MoneyProto.DressTab[] grown = new app.proto.MoneyProto.DressTab[at + length];
          if (at != 0) {
            System.arraycopy(this.myDressConf, 0, grown, 0, at);
          }
          // Each slot gets a fresh DressTab filled by readMessage, which reads the length prefix
          // and limits parsing to those bytes. readTag between entries skips the repeated tag, and
          // the last entry is read without it so the outer loop sees the next field.
          for (; at < grown.length - 1; at++) {
            grown[at] = new app.proto.MoneyProto.DressTab();
            input.readMessage(grown[at]);
            input.readTag();
          }
          grown[at] = new app.proto.MoneyProto.DressTab();
          input.readMessage(grown[at]);
          this.myDressConf = grown;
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
  public static DressConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new DressConfig(), data);
  }
}
