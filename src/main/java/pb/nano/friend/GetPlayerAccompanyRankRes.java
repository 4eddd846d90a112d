/*
 * Holds one page of accompany rank entries: repeated AccompanyItem sub-messages in field 1, an
 * optional single item in field 2 and an int32 rank in field 3. Encoding writes the non-null items
 * in order, then mine if set, then rank if nonzero, and the size method checks the same
 * conditions. mergeFrom reads a run of consecutive field-1 entries in one step and appends them to
 * any items already present.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import proto.friend.FriendRelationProtos.AccompanyItem;

/**
 * Response message of the GetPlayerAccompanyRank call; fields numbered in declaration order.
 */
public final class GetPlayerAccompanyRankRes extends MessageNano {
  private static volatile GetPlayerAccompanyRankRes[] cachedEmpty;

  public static GetPlayerAccompanyRankRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetPlayerAccompanyRankRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  /** The page of the player's accompany rank, highest value first. */
  public AccompanyItem[] items;
  /** The asking user's own entry on that rank, when the rank is not their own. */
  public AccompanyItem mine;
  /** The asking user's place on the rank (1 first), 0 when not on it. */
  public int rank;

  public GetPlayerAccompanyRankRes() {
    clear();
  }

  public GetPlayerAccompanyRankRes clear() {
    items = AccompanyItem.emptyArray();
    mine = null;
    rank = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A null array and null entries are both tolerated and skipped, so they vanish from the
    // encoding.
    for (int i = 0; this.items != null && i < this.items.length; i++) {
      if (this.items[i] != null) {
        output.writeMessage(1, this.items[i]);
      }
    }
    if (this.mine != null) {
      output.writeMessage(2, this.mine);
    }
    if (this.rank != 0) {
      output.writeInt32(3, this.rank);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    for (int i = 0; this.items != null && i < this.items.length; i++) {
      if (this.items[i] != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.items[i]);
      }
    }
    if (this.mine != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.mine);
    }
    if (this.rank != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.rank);
    }
    return size;
  }

  @Override
  public GetPlayerAccompanyRankRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts how many field-1 tags follow in a row from here, then rewinds, so the array is
          // sized once per run instead of once per entry.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          AccompanyItem[] next = new AccompanyItem[i + length];
          // Existing items stay at the front, so merging two encodings joins their lists.
          if (i != 0) {
            System.arraycopy(this.items, 0, next, 0, i);
          }
          // Reads all but the last entry and consumes the following tag each time; that tag must
          // be 10, because the count above covered only consecutive tags of 10.
          for (; i < next.length - 1; i++) {
            next[i] = new AccompanyItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          // The last entry is read without consuming a tag, so the readTag at the top of the loop
          // picks up whatever follows the run.
          next[i] = new AccompanyItem();
          input.readMessage(next[i]);
          this.items = next;
          break;
        }
        case 18: {
          // An existing mine is reused, so repeated field-2 data merges into one item.
          if (this.mine == null) {
            this.mine = new AccompanyItem();
          }
          input.readMessage(this.mine);
          break;
        }
        case 24: {
          this.rank = input.readInt32();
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
