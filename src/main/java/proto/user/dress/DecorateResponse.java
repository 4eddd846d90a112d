/*
 * Carries two repeated nested-message lists, PropItem entries as field 1 and DressItem entries as
 * field 2, plus one int as field 3, in protobuf nano form. clear points both lists at the shared
 * empty arrays of their element types, so the arrays are not null after construction. writeTo and
 * computeSerializedSize walk each array and skip null elements. mergeFrom appends newly decoded
 * elements after any already present rather than replacing the list.
 */
package proto.user.dress;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the Decorate call; fields numbered in declaration order.
 */
public final class DecorateResponse extends MessageNano {
  private static volatile DecorateResponse[] cachedEmpty;

  public static DecorateResponse[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new DecorateResponse[0];
        }
      }
    }
    return cachedEmpty;
  }

  public proto.user.dress.PropItem[] propList;
  public proto.user.dress.DressItem[] myDressList;
  public int type;

  public DecorateResponse() {
    clear();
  }

  public DecorateResponse clear() {
    // Using the shared empty arrays instead of null lets the length checks and the append logic in
    // mergeFrom work without a special case.
    propList = proto.user.dress.PropItem.emptyArray();
    myDressList = proto.user.dress.DressItem.emptyArray();
    type = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A null element is left out entirely, so the written count can be smaller than the array
    // length. computeSerializedSize applies the same skip, so the two stay in agreement.
    if (this.propList != null && this.propList.length > 0) {
      for (int i = 0; i < this.propList.length; i++) {
        proto.user.dress.PropItem element = this.propList[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (this.myDressList != null && this.myDressList.length > 0) {
      for (int i = 0; i < this.myDressList.length; i++) {
        proto.user.dress.DressItem element = this.myDressList[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if (this.type != 0) {
      output.writeInt32(3, this.type);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.propList != null && this.propList.length > 0) {
      for (int i = 0; i < this.propList.length; i++) {
        proto.user.dress.PropItem element = this.propList[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (this.myDressList != null && this.myDressList.length > 0) {
      for (int i = 0; i < this.myDressList.length; i++) {
        proto.user.dress.DressItem element = this.myDressList[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
    }
    return size;
  }

  @Override
  public DecorateResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // getRepeatedFieldArrayLength counts how many consecutive field-1 entries start here and
          // then returns the input to its current position, so the whole run is decoded into one
          // new array.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // New elements go after existing ones: with 2 items already held and a run of 3, next
          // has 5 slots and decoding starts at index 2.
          int offset = this.propList == null ? 0 : this.propList.length;
          proto.user.dress.PropItem[] next = new proto.user.dress.PropItem[offset + count];
          if (offset != 0) {
            System.arraycopy(this.propList, 0, next, 0, offset);
          }
          // Every element except the last is followed by readTag, which consumes the repeated tag
          // of the next entry in the run. The last element is not, so the outer loop reads
          // whatever tag follows the run.
          for (; offset < next.length - 1; offset++) {
            next[offset] = new proto.user.dress.PropItem();
            input.readMessage(next[offset]);
            input.readTag();
          }
          next[offset] = new proto.user.dress.PropItem();
          input.readMessage(next[offset]);
          this.propList = next;
          break;
        }
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int offset = this.myDressList == null ? 0 : this.myDressList.length;
          proto.user.dress.DressItem[] next = new proto.user.dress.DressItem[offset + count];
          if (offset != 0) {
            System.arraycopy(this.myDressList, 0, next, 0, offset);
          }
          for (; offset < next.length - 1; offset++) {
            next[offset] = new proto.user.dress.DressItem();
            input.readMessage(next[offset]);
            input.readTag();
          }
          next[offset] = new proto.user.dress.DressItem();
          input.readMessage(next[offset]);
          this.myDressList = next;
          break;
        }
        // Field 3 as a varint: 3 * 8 + 0 = 24.
        case 24: {
          this.type = input.readInt32();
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
