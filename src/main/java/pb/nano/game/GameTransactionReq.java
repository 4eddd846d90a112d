/*
 * Carries a GameTransaction request (game id, transaction type, amount, order id and an extra
 * string) and converts it to and from the protobuf wire format. The numeric fields travel as
 * varints and the two strings as length-prefixed UTF-8. Any field still at its default is left out
 * of the output, and computeSerializedSize mirrors writeTo test for test.
 */
package pb.nano.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GameTransaction call; fields numbered in declaration order.
 */
public final class GameTransactionReq extends MessageNano {
  private static volatile GameTransactionReq[] cachedEmpty;

  public static GameTransactionReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameTransactionReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long gameId;
  public int transactionType;
  public long amount;
  public String orderId;
  public String extra;

  public GameTransactionReq() {
    clear();
  }

  /**
   * Strings start as empty rather than null; writeTo and computeSerializedSize call equals on
   * them, so orderId and extra must stay non-null.
   */
  public GameTransactionReq clear() {
    gameId = 0L;
    transactionType = 0;
    amount = 0L;
    orderId = "";
    extra = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.gameId != 0L) {
      output.writeInt64(1, this.gameId);
    }
    if (this.transactionType != 0) {
      output.writeInt32(2, this.transactionType);
    }
    // A negative amount is encoded as a ten-byte varint, not zigzag, since the field uses plain
    // int64 encoding.
    if (this.amount != 0L) {
      output.writeInt64(3, this.amount);
    }
    // Empty strings are skipped. Example: orderId "ab" writes tag 34, length 2 and two bytes, four
    // bytes in all, which computeStringSize also reports.
    if (!this.orderId.equals("")) {
      output.writeString(4, this.orderId);
    }
    if (!this.extra.equals("")) {
      output.writeString(5, this.extra);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.gameId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
    }
    if (this.transactionType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.transactionType);
    }
    if (this.amount != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.amount);
    }
    if (!this.orderId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.orderId);
    }
    if (!this.extra.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.extra);
    }
    return size;
  }

  @Override
  public GameTransactionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.gameId = input.readInt64();
          break;
        }
        case 16: {
          this.transactionType = input.readInt32();
          break;
        }
        case 24: {
          this.amount = input.readInt64();
          break;
        }
        // 34 and 42 are fields 4 and 5 with wire type 2 (length-delimited): 4 × 8 + 2 and 5 × 8 +
        // 2.
        case 34: {
          this.orderId = input.readString();
          break;
        }
        case 42: {
          this.extra = input.readString();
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
