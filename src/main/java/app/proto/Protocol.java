package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface Protocol {

  class Broadcast extends MessageNano {
    private static volatile Broadcast[] emptyArray;
    public static Broadcast[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Broadcast[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public int giftId;
    public int giftNum;
    public int animBgType;
    public int streamerLevel;
    public int giftWealthLevel;
    public long senderId;
    public long senderId2;
    public String senderName;
    public String senderIcon;
    public long receiverId;
    public String receiverName;
    public String receiverIcon;
    public boolean roomGift;
    public long roomId2;
    public int boxId;
    public String message;
    public String roomName;
    public long sendTime;
    public int boxExtraId;
    public int boxExtraNum;
    public int curSendTimes;
    public boolean batch;
    public app.proto.GiftProto.GiftBroadcast[] items;
    public boolean all;
    public boolean allRoomShow;
    public long fromId;
    public long fromName;
    public int remain;
    public String avatar;
    public String nickname;
    public String receiver;
    public int count;
    public Broadcast() {
      clear();
    }
    public Broadcast clear() {
      roomId = 0L;
      giftId = 0;
      giftNum = 0;
      animBgType = 0;
      streamerLevel = 0;
      giftWealthLevel = 0;
      senderId = 0L;
      senderId2 = 0L;
      senderName = "";
      senderIcon = "";
      receiverId = 0L;
      receiverName = "";
      receiverIcon = "";
      roomGift = false;
      roomId2 = 0L;
      boxId = 0;
      message = "";
      roomName = "";
      sendTime = 0L;
      boxExtraId = 0;
      boxExtraNum = 0;
      curSendTimes = 0;
      batch = false;
      items = app.proto.GiftProto.GiftBroadcast.emptyArray();
      all = false;
      allRoomShow = false;
      fromId = 0L;
      fromName = 0L;
      remain = 0;
      avatar = "";
      nickname = "";
      receiver = "";
      count = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      if (this.giftId != 0) {
        output.writeInt32(2, this.giftId);
      }
      if (this.giftNum != 0) {
        output.writeInt32(3, this.giftNum);
      }
      if (this.animBgType != 0) {
        output.writeInt32(4, this.animBgType);
      }
      if (this.streamerLevel != 0) {
        output.writeInt32(5, this.streamerLevel);
      }
      if (this.giftWealthLevel != 0) {
        output.writeInt32(6, this.giftWealthLevel);
      }
      if (this.senderId != 0L) {
        output.writeInt64(7, this.senderId);
      }
      if (this.senderId2 != 0L) {
        output.writeInt64(8, this.senderId2);
      }
      if (!this.senderName.equals("")) {
        output.writeString(9, this.senderName);
      }
      if (!this.senderIcon.equals("")) {
        output.writeString(10, this.senderIcon);
      }
      if (this.receiverId != 0L) {
        output.writeInt64(11, this.receiverId);
      }
      if (!this.receiverName.equals("")) {
        output.writeString(12, this.receiverName);
      }
      if (!this.receiverIcon.equals("")) {
        output.writeString(13, this.receiverIcon);
      }
      if (this.roomGift) {
        output.writeBool(14, this.roomGift);
      }
      if (this.roomId2 != 0L) {
        output.writeInt64(15, this.roomId2);
      }
      if (this.boxId != 0) {
        output.writeInt32(16, this.boxId);
      }
      if (!this.message.equals("")) {
        output.writeString(17, this.message);
      }
      if (!this.roomName.equals("")) {
        output.writeString(18, this.roomName);
      }
      if (this.sendTime != 0L) {
        output.writeInt64(19, this.sendTime);
      }
      if (this.boxExtraId != 0) {
        output.writeInt32(20, this.boxExtraId);
      }
      if (this.boxExtraNum != 0) {
        output.writeInt32(21, this.boxExtraNum);
      }
      if (this.curSendTimes != 0) {
        output.writeInt32(22, this.curSendTimes);
      }
      if (this.batch) {
        output.writeBool(23, this.batch);
      }
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          output.writeMessage(24, this.items[i]);
      }
      if (this.all) {
        output.writeBool(25, this.all);
      }
      if (this.allRoomShow) {
        output.writeBool(26, this.allRoomShow);
      }
      if (this.fromId != 0L) {
        output.writeInt64(27, this.fromId);
      }
      if (this.fromName != 0L) {
        output.writeInt64(28, this.fromName);
      }
      if (this.remain != 0) {
        output.writeInt32(29, this.remain);
      }
      if (!this.avatar.equals("")) {
        output.writeString(30, this.avatar);
      }
      if (!this.nickname.equals("")) {
        output.writeString(31, this.nickname);
      }
      if (!this.receiver.equals("")) {
        output.writeString(32, this.receiver);
      }
      if (this.count != 0) {
        output.writeInt32(33, this.count);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftId);
      }
      if (this.giftNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.giftNum);
      }
      if (this.animBgType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.animBgType);
      }
      if (this.streamerLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.streamerLevel);
      }
      if (this.giftWealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.giftWealthLevel);
      }
      if (this.senderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.senderId);
      }
      if (this.senderId2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.senderId2);
      }
      if (!this.senderName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.senderName);
      }
      if (!this.senderIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.senderIcon);
      }
      if (this.receiverId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.receiverId);
      }
      if (!this.receiverName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.receiverName);
      }
      if (!this.receiverIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.receiverIcon);
      }
      if (this.roomGift) {
        size += CodedOutputByteBufferNano.computeBoolSize(14, this.roomGift);
      }
      if (this.roomId2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(15, this.roomId2);
      }
      if (this.boxId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(16, this.boxId);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.message);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.roomName);
      }
      if (this.sendTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(19, this.sendTime);
      }
      if (this.boxExtraId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(20, this.boxExtraId);
      }
      if (this.boxExtraNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(21, this.boxExtraNum);
      }
      if (this.curSendTimes != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(22, this.curSendTimes);
      }
      if (this.batch) {
        size += CodedOutputByteBufferNano.computeBoolSize(23, this.batch);
      }
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(24, this.items[i]);
      }
      if (this.all) {
        size += CodedOutputByteBufferNano.computeBoolSize(25, this.all);
      }
      if (this.allRoomShow) {
        size += CodedOutputByteBufferNano.computeBoolSize(26, this.allRoomShow);
      }
      if (this.fromId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(27, this.fromId);
      }
      if (this.fromName != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(28, this.fromName);
      }
      if (this.remain != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(29, this.remain);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(30, this.avatar);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(31, this.nickname);
      }
      if (!this.receiver.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(32, this.receiver);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(33, this.count);
      }
      return size;
    }
    @Override
    public Broadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
          break;
        case 16:
          this.giftId = input.readInt32();
          break;
        case 24:
          this.giftNum = input.readInt32();
          break;
        case 32:
          this.animBgType = input.readInt32();
          break;
        case 40:
          this.streamerLevel = input.readInt32();
          break;
        case 48:
          this.giftWealthLevel = input.readInt32();
          break;
        case 56:
          this.senderId = input.readInt64();
          break;
        case 64:
          this.senderId2 = input.readInt64();
          break;
        case 74:
          this.senderName = input.readString();
          break;
        case 82:
          this.senderIcon = input.readString();
          break;
        case 88:
          this.receiverId = input.readInt64();
          break;
        case 98:
          this.receiverName = input.readString();
          break;
        case 106:
          this.receiverIcon = input.readString();
          break;
        case 112:
          this.roomGift = input.readBool();
          break;
        case 120:
          this.roomId2 = input.readInt64();
          break;
        case 128:
          this.boxId = input.readInt32();
          break;
        case 138:
          this.message = input.readString();
          break;
        case 146:
          this.roomName = input.readString();
          break;
        case 152:
          this.sendTime = input.readInt64();
          break;
        case 160:
          this.boxExtraId = input.readInt32();
          break;
        case 168:
          this.boxExtraNum = input.readInt32();
          break;
        case 176:
          this.curSendTimes = input.readInt32();
          break;
        case 184:
          this.batch = input.readBool();
          break;
        case 194: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 194);
          int i = this.items == null ? 0 : this.items.length;
          app.proto.GiftProto.GiftBroadcast[] next = new app.proto.GiftProto.GiftBroadcast[i + count];
          if (i != 0) {
            System.arraycopy(this.items, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.GiftProto.GiftBroadcast();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.GiftProto.GiftBroadcast();
          input.readMessage(next[i]);
          this.items = next;
          break;
        }
        case 200:
          this.all = input.readBool();
          break;
        case 208:
          this.allRoomShow = input.readBool();
          break;
        case 216:
          this.fromId = input.readInt64();
          break;
        case 224:
          this.fromName = input.readInt64();
          break;
        case 232:
          this.remain = input.readInt32();
          break;
        case 242:
          this.avatar = input.readString();
          break;
        case 250:
          this.nickname = input.readString();
          break;
        case 258:
          this.receiver = input.readString();
          break;
        case 264:
          this.count = input.readInt32();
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
}
