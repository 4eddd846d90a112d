/*
 * Carries two lists of nested messages, an md5 string and two booleans, encoded as nano protocol
 * buffer fields 1 to 5. writeTo() and computeSerializedSize() walk both lists the same way and
 * write each non-null element as a nested message. mergeFrom() appends to the lists each time
 * their fields appear instead of replacing them, and it overwrites the scalar fields.
 */
package proto.hall.msg;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the HallNav call; fields numbered in declaration order.
 */
public class HallNavResponse extends MessageNano {
  private static volatile HallNavResponse[] cachedEmpty;

  public static HallNavResponse[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new HallNavResponse[0];
        }
      }
    }
    return cachedEmpty;
  }

  public proto.hall.msg.HallModData[] mods;
  public String md5;
  public plugin_pb.nano.PhomeExt.HallNavItem[] navList;
  public boolean fromCache;
  public boolean isRemember;

  public HallNavResponse() {
    clear();
  }

  public HallNavResponse clear() {
    mods = proto.hall.msg.HallModData.emptyArray();
    md5 = "";
    // The field's element type is PhomeExt.HallNavItem, but the default array comes from the
    // subclass proto.hall.msg.HallNavItem. Java arrays are covariant, so the zero-length subclass
    // array can be stored here.
    navList = proto.hall.msg.HallNavItem.emptyArray();
    fromCache = false;
    isRemember = false;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // A null or empty list writes nothing, and null elements inside a list are skipped. The same
    // checks in computeSerializedSize() keep the counted size equal to the bytes written.
    if (this.mods != null && this.mods.length > 0) {
      for (int i = 0; i < this.mods.length; i++) {
        proto.hall.msg.HallModData element = this.mods[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (!this.md5.equals("")) {
      output.writeString(2, this.md5);
    }
    if (this.navList != null && this.navList.length > 0) {
      for (int i = 0; i < this.navList.length; i++) {
        plugin_pb.nano.PhomeExt.HallNavItem element = this.navList[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    // Booleans are written only when true, so false and absent read back the same; a true flag
    // costs 2 bytes, one tag byte and one value byte.
    if (this.fromCache) {
      output.writeBool(4, this.fromCache);
    }
    if (this.isRemember) {
      output.writeBool(5, this.isRemember);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.mods != null && this.mods.length > 0) {
      for (int i = 0; i < this.mods.length; i++) {
        proto.hall.msg.HallModData element = this.mods[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (!this.md5.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.md5);
    }
    if (this.navList != null && this.navList.length > 0) {
      for (int i = 0; i < this.navList.length; i++) {
        plugin_pb.nano.PhomeExt.HallNavItem element = this.navList[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    if (this.fromCache) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, this.fromCache);
    }
    if (this.isRemember) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, this.isRemember);
    }
    return size;
  }

  @Override
  public HallNavResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // getRepeatedFieldArrayLength counts how many tag-10 records follow in a row, starting
          // with the current one. Example: with 2 entries held and 3 on the wire, next has 5
          // slots. The loop fills slots 2 and 3 and reads the following tag 10 after each. Slot 4
          // is read after the loop without taking the next tag, which the outer loop then reads.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int offset = this.mods == null ? 0 : this.mods.length;
          proto.hall.msg.HallModData[] next = new proto.hall.msg.HallModData[offset + count];
          if (offset != 0) {
            System.arraycopy(this.mods, 0, next, 0, offset);
          }
          for (; offset < next.length - 1; offset++) {
            next[offset] = new proto.hall.msg.HallModData();
            input.readMessage(next[offset]);
            input.readTag();
          }
          next[offset] = new proto.hall.msg.HallModData();
          input.readMessage(next[offset]);
          this.mods = next;
          break;
        }
        case 18: {
          this.md5 = input.readString();
          break;
        }
        case 26: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int offset = this.navList == null ? 0 : this.navList.length;
          plugin_pb.nano.PhomeExt.HallNavItem[] next = new plugin_pb.nano.PhomeExt.HallNavItem[offset + count];
          if (offset != 0) {
            System.arraycopy(this.navList, 0, next, 0, offset);
          }
          for (; offset < next.length - 1; offset++) {
            // Entries are built as the subclass proto.hall.msg.HallNavItem, so every parsed
            // element has that type even though the array is declared with the parent type.
            next[offset] = new proto.hall.msg.HallNavItem();
            input.readMessage(next[offset]);
            input.readTag();
          }
          next[offset] = new proto.hall.msg.HallNavItem();
          input.readMessage(next[offset]);
          this.navList = next;
          break;
        }
        case 32: {
          this.fromCache = input.readBool();
          break;
        }
        case 40: {
          this.isRemember = input.readBool();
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
