package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;
import java.util.Map;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface ChairMessages {

  final class AcceptInviteSitChairReq extends MessageNano {
    private static volatile AcceptInviteSitChairReq[] emptyArray;
    public static AcceptInviteSitChairReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AcceptInviteSitChairReq[0];
          }
        }
      }
      return emptyArray;
    }
    public AcceptInviteSitChairReq() {
      clear();
    }
    public AcceptInviteSitChairReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public AcceptInviteSitChairReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class AcceptInviteSitChairRsp extends MessageNano {
    private static volatile AcceptInviteSitChairRsp[] emptyArray;
    public static AcceptInviteSitChairRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AcceptInviteSitChairRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public AcceptInviteSitChairRsp() {
      clear();
    }
    public AcceptInviteSitChairRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public AcceptInviteSitChairRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class AcceptSendBillReq extends MessageNano {
    private static volatile AcceptSendBillReq[] emptyArray;
    public static AcceptSendBillReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AcceptSendBillReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int accept;
    public AcceptSendBillReq() {
      clear();
    }
    public AcceptSendBillReq clear() {
      this.accept = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.accept != 0) {
        output.writeInt32(1, this.accept);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.accept != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.accept);
      }
      return size;
    }
    @Override
    public AcceptSendBillReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.accept = input.readInt32();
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

  final class AcceptSendBillRsp extends MessageNano {
    private static volatile AcceptSendBillRsp[] emptyArray;
    public static AcceptSendBillRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AcceptSendBillRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public AcceptSendBillRsp() {
      clear();
    }
    public AcceptSendBillRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public AcceptSendBillRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class AccompanyOnOffEvent extends MessageNano {
    private static volatile AccompanyOnOffEvent[] emptyArray;
    public static AccompanyOnOffEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AccompanyOnOffEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public long targetId;
    public boolean accompanyOnOff;
    public long userId;
    public boolean on;
    public AccompanyOnOffEvent() {
      clear();
    }
    public AccompanyOnOffEvent clear() {
      this.targetId = 0L;
      this.accompanyOnOff = false;
      this.userId = 0L;
      this.on = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.targetId != 0L) {
        output.writeInt64(1, this.targetId);
      }
      if (this.accompanyOnOff) {
        output.writeBool(2, this.accompanyOnOff);
      }
      if (this.userId != 0L) {
        output.writeInt64(3, this.userId);
      }
      if (this.on) {
        output.writeBool(4, this.on);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.targetId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
      }
      if (this.accompanyOnOff) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.accompanyOnOff);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.userId);
      }
      if (this.on) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.on);
      }
      return size;
    }
    @Override
    public AccompanyOnOffEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.targetId = input.readInt64();
          break;
        case 16:
          this.accompanyOnOff = input.readBool();
          break;
        case 24:
          this.userId = input.readInt64();
          break;
        case 32:
          this.on = input.readBool();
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

  final class AdminChangeBroadcast extends MessageNano {
    private static volatile AdminChangeBroadcast[] emptyArray;
    public static AdminChangeBroadcast[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AdminChangeBroadcast[0];
          }
        }
      }
      return emptyArray;
    }
    public int opType;
    public long playerId;
    public AdminChangeBroadcast() {
      clear();
    }
    public AdminChangeBroadcast clear() {
      this.opType = 0;
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.opType != 0) {
        output.writeInt32(1, this.opType);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.opType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.opType);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      return size;
    }
    @Override
    public AdminChangeBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.opType = input.readInt32();
          break;
        case 16:
          this.playerId = input.readInt64();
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

  final class AllDecorateConfReq extends MessageNano {
    private static volatile AllDecorateConfReq[] emptyArray;
    public static AllDecorateConfReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AllDecorateConfReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public AllDecorateConfReq() {
      clear();
    }
    public AllDecorateConfReq clear() {
      this.type = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      return size;
    }
    @Override
    public AllDecorateConfReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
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

  final class AllDecorateConfRsp extends MessageNano {
    private static volatile AllDecorateConfRsp[] emptyArray;
    public static AllDecorateConfRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AllDecorateConfRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ThemeInfo[] item;
    public AllDecorateConfRsp() {
      clear();
    }
    public AllDecorateConfRsp clear() {
      this.item = ThemeInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.item != null && i < this.item.length; i++) {
        if (this.item[i] != null)
          output.writeMessage(1, this.item[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.item != null && i < this.item.length; i++) {
        if (this.item[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.item[i]);
      }
      return size;
    }
    @Override
    public AllDecorateConfRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.item == null ? 0 : this.item.length;
          ThemeInfo[] next = new ThemeInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.item, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new ThemeInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new ThemeInfo();
          input.readMessage(next[i]);
          this.item = next;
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

  final class Anchor extends MessageNano {
    private static volatile Anchor[] emptyArray;
    public static Anchor[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Anchor[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public String name;
    public int wealthLevel;
    public int charmLevel;
    public String icon;
    public int adminType;
    public int flags;
    public int flags2;
    public Anchor() {
      clear();
    }
    public Anchor clear() {
      this.id = 0L;
      this.name = "";
      this.wealthLevel = 0;
      this.charmLevel = 0;
      this.icon = "";
      this.adminType = 0;
      this.flags = 0;
      this.flags2 = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(3, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(4, this.charmLevel);
      }
      if (!this.icon.equals("")) {
        output.writeString(5, this.icon);
      }
      if (this.adminType != 0) {
        output.writeInt32(6, this.adminType);
      }
      if (this.flags != 0) {
        output.writeInt32(7, this.flags);
      }
      if (this.flags2 != 0) {
        output.writeInt32(8, this.flags2);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.charmLevel);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.icon);
      }
      if (this.adminType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.adminType);
      }
      if (this.flags != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.flags);
      }
      if (this.flags2 != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.flags2);
      }
      return size;
    }
    @Override
    public Anchor mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 24:
          this.wealthLevel = input.readInt32();
          break;
        case 32:
          this.charmLevel = input.readInt32();
          break;
        case 42:
          this.icon = input.readString();
          break;
        case 48:
          this.adminType = input.readInt32();
          break;
        case 56:
          this.flags = input.readInt32();
          break;
        case 64:
          this.flags2 = input.readInt32();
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

  final class AnchorClickWelcomeReq extends MessageNano {
    private static volatile AnchorClickWelcomeReq[] emptyArray;
    public static AnchorClickWelcomeReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AnchorClickWelcomeReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long anchorId;
    public AnchorClickWelcomeReq() {
      clear();
    }
    public AnchorClickWelcomeReq clear() {
      this.anchorId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.anchorId != 0L) {
        output.writeInt64(1, this.anchorId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.anchorId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.anchorId);
      }
      return size;
    }
    @Override
    public AnchorClickWelcomeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.anchorId = input.readInt64();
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

  final class AnchorClickWelcomeRsp extends MessageNano {
    private static volatile AnchorClickWelcomeRsp[] emptyArray;
    public static AnchorClickWelcomeRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AnchorClickWelcomeRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public AnchorClickWelcomeRsp() {
      clear();
    }
    public AnchorClickWelcomeRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public AnchorClickWelcomeRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class AnswerShareZeroChairReq extends MessageNano {
    private static volatile AnswerShareZeroChairReq[] emptyArray;
    public static AnswerShareZeroChairReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AnswerShareZeroChairReq[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean accept;
    public long shareId;
    public AnswerShareZeroChairReq() {
      clear();
    }
    public AnswerShareZeroChairReq clear() {
      this.accept = false;
      this.shareId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.accept) {
        output.writeBool(1, this.accept);
      }
      if (this.shareId != 0L) {
        output.writeInt64(2, this.shareId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.accept) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.accept);
      }
      if (this.shareId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.shareId);
      }
      return size;
    }
    @Override
    public AnswerShareZeroChairReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.accept = input.readBool();
          break;
        case 16:
          this.shareId = input.readInt64();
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

  final class AnswerShareZeroChairRes extends MessageNano {
    private static volatile AnswerShareZeroChairRes[] emptyArray;
    public static AnswerShareZeroChairRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AnswerShareZeroChairRes[0];
          }
        }
      }
      return emptyArray;
    }
    public AnswerShareZeroChairRes() {
      clear();
    }
    public AnswerShareZeroChairRes clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public AnswerShareZeroChairRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class AnswerShareZeroChairRsp extends MessageNano {
    private static volatile AnswerShareZeroChairRsp[] emptyArray;
    public static AnswerShareZeroChairRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AnswerShareZeroChairRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public AnswerShareZeroChairRsp() {
      clear();
    }
    public AnswerShareZeroChairRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public AnswerShareZeroChairRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class BaseDecorateConfReq extends MessageNano {
    private static volatile BaseDecorateConfReq[] emptyArray;
    public static BaseDecorateConfReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BaseDecorateConfReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String md5;
    public BaseDecorateConfReq() {
      clear();
    }
    public BaseDecorateConfReq clear() {
      this.md5 = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.md5.equals("")) {
        output.writeString(1, this.md5);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.md5.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.md5);
      }
      return size;
    }
    @Override
    public BaseDecorateConfReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.md5 = input.readString();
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

  final class BaseDecorateConfRsp extends MessageNano {
    private static volatile BaseDecorateConfRsp[] emptyArray;
    public static BaseDecorateConfRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BaseDecorateConfRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int result;
    public DecorateConfigItem[] item;
    public String md5;
    public DecorateConfigItem[] intimateItem;
    public BaseDecorateConfRsp() {
      clear();
    }
    public BaseDecorateConfRsp clear() {
      this.result = 0;
      this.item = DecorateConfigItem.emptyArray();
      this.md5 = "";
      this.intimateItem = DecorateConfigItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.result != 0) {
        output.writeInt32(1, this.result);
      }
      for (int i = 0; this.item != null && i < this.item.length; i++) {
        if (this.item[i] != null)
          output.writeMessage(2, this.item[i]);
      }
      if (!this.md5.equals("")) {
        output.writeString(3, this.md5);
      }
      for (int i = 0; this.intimateItem != null && i < this.intimateItem.length; i++) {
        if (this.intimateItem[i] != null)
          output.writeMessage(4, this.intimateItem[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.result != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
      }
      for (int i = 0; this.item != null && i < this.item.length; i++) {
        if (this.item[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.item[i]);
      }
      if (!this.md5.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.md5);
      }
      for (int i = 0; this.intimateItem != null && i < this.intimateItem.length; i++) {
        if (this.intimateItem[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(4, this.intimateItem[i]);
      }
      return size;
    }
    @Override
    public BaseDecorateConfRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.result = input.readInt32();
          break;
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.item == null ? 0 : this.item.length;
          DecorateConfigItem[] next = new DecorateConfigItem[i + count];
          if (i != 0) {
            System.arraycopy(this.item, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new DecorateConfigItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new DecorateConfigItem();
          input.readMessage(next[i]);
          this.item = next;
          break;
        }
        case 26:
          this.md5 = input.readString();
          break;
        case 34: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int i = this.intimateItem == null ? 0 : this.intimateItem.length;
          DecorateConfigItem[] next = new DecorateConfigItem[i + count];
          if (i != 0) {
            System.arraycopy(this.intimateItem, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new DecorateConfigItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new DecorateConfigItem();
          input.readMessage(next[i]);
          this.intimateItem = next;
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

  final class BcOrderChairQueueUpdate extends MessageNano {
    private static volatile BcOrderChairQueueUpdate[] emptyArray;
    public static BcOrderChairQueueUpdate[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BcOrderChairQueueUpdate[0];
          }
        }
      }
      return emptyArray;
    }
    public ChairPlayer[] chairQueue;
    public BcOrderChairQueueUpdate() {
      clear();
    }
    public BcOrderChairQueueUpdate clear() {
      this.chairQueue = ChairPlayer.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.chairQueue != null && i < this.chairQueue.length; i++) {
        if (this.chairQueue[i] != null)
          output.writeMessage(1, this.chairQueue[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.chairQueue != null && i < this.chairQueue.length; i++) {
        if (this.chairQueue[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.chairQueue[i]);
      }
      return size;
    }
    @Override
    public BcOrderChairQueueUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.chairQueue == null ? 0 : this.chairQueue.length;
          ChairPlayer[] next = new ChairPlayer[i + count];
          if (i != 0) {
            System.arraycopy(this.chairQueue, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new ChairPlayer();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new ChairPlayer();
          input.readMessage(next[i]);
          this.chairQueue = next;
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

  final class BillTime extends MessageNano {
    private static volatile BillTime[] emptyArray;
    public static BillTime[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillTime[0];
          }
        }
      }
      return emptyArray;
    }
    public int time;
    public BillTime() {
      clear();
    }
    public BillTime clear() {
      this.time = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.time != 0) {
        output.writeInt32(1, this.time);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.time != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.time);
      }
      return size;
    }
    @Override
    public BillTime mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.time = input.readInt32();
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

  final class BroadcastChair extends MessageNano {
    private static volatile BroadcastChair[] emptyArray;
    public static BroadcastChair[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BroadcastChair[0];
          }
        }
      }
      return emptyArray;
    }
    public int response;
    public int tagId;
    public int message;
    public boolean isFollowMsg;
    public String isOrderMsg;
    public long userId;
    public Chair chair;
    public int type;
    public BroadcastChair() {
      clear();
    }
    public BroadcastChair clear() {
      this.response = 0;
      this.tagId = 0;
      this.message = 0;
      this.isFollowMsg = false;
      this.isOrderMsg = "";
      this.userId = 0L;
      this.chair = null;
      this.type = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.response != 0) {
        output.writeInt32(1, this.response);
      }
      if (this.tagId != 0) {
        output.writeInt32(2, this.tagId);
      }
      if (this.message != 0) {
        output.writeInt32(3, this.message);
      }
      if (this.isFollowMsg) {
        output.writeBool(4, this.isFollowMsg);
      }
      if (!this.isOrderMsg.equals("")) {
        output.writeString(5, this.isOrderMsg);
      }
      if (this.userId != 0L) {
        output.writeInt64(6, this.userId);
      }
      if (this.chair != null) {
        output.writeMessage(7, this.chair);
      }
      if (this.type != 0) {
        output.writeInt32(8, this.type);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.response != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.response);
      }
      if (this.tagId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.tagId);
      }
      if (this.message != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.message);
      }
      if (this.isFollowMsg) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.isFollowMsg);
      }
      if (!this.isOrderMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.isOrderMsg);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.userId);
      }
      if (this.chair != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, this.chair);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.type);
      }
      return size;
    }
    @Override
    public BroadcastChair mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.response = input.readInt32();
          break;
        case 16:
          this.tagId = input.readInt32();
          break;
        case 24:
          this.message = input.readInt32();
          break;
        case 32:
          this.isFollowMsg = input.readBool();
          break;
        case 42:
          this.isOrderMsg = input.readString();
          break;
        case 48:
          this.userId = input.readInt64();
          break;
        case 58:
          if (this.chair == null) {
            this.chair = new Chair();
          }
          input.readMessage(this.chair);
          break;
        case 64:
          this.type = input.readInt32();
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

  final class BroadcastChairAdminOptEvent extends MessageNano {
    private static volatile BroadcastChairAdminOptEvent[] emptyArray;
    public static BroadcastChairAdminOptEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BroadcastChairAdminOptEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public long operatorId;
    public long playerId;
    public String operatorName;
    public String playerName;
    public int optType;
    public BroadcastChairAdminOptEvent() {
      clear();
    }
    public BroadcastChairAdminOptEvent clear() {
      this.operatorId = 0L;
      this.playerId = 0L;
      this.operatorName = "";
      this.playerName = "";
      this.optType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.operatorId != 0L) {
        output.writeInt64(1, this.operatorId);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      if (!this.operatorName.equals("")) {
        output.writeString(3, this.operatorName);
      }
      if (!this.playerName.equals("")) {
        output.writeString(4, this.playerName);
      }
      if (this.optType != 0) {
        output.writeInt32(5, this.optType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.operatorId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.operatorId);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      if (!this.operatorName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.operatorName);
      }
      if (!this.playerName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.playerName);
      }
      if (this.optType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.optType);
      }
      return size;
    }
    @Override
    public BroadcastChairAdminOptEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.operatorId = input.readInt64();
          break;
        case 16:
          this.playerId = input.readInt64();
          break;
        case 26:
          this.operatorName = input.readString();
          break;
        case 34:
          this.playerName = input.readString();
          break;
        case 40:
          this.optType = input.readInt32();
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

  final class BroadcastCollectRoom extends MessageNano {
    private static volatile BroadcastCollectRoom[] emptyArray;
    public static BroadcastCollectRoom[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BroadcastCollectRoom[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public long playerId;
    public int collectType;
    public BroadcastCollectRoom() {
      clear();
    }
    public BroadcastCollectRoom clear() {
      this.roomId = 0L;
      this.playerId = 0L;
      this.collectType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      if (this.collectType != 0) {
        output.writeInt32(3, this.collectType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      if (this.collectType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.collectType);
      }
      return size;
    }
    @Override
    public BroadcastCollectRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
          break;
        case 16:
          this.playerId = input.readInt64();
          break;
        case 24:
          this.collectType = input.readInt32();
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

  final class BroadcastEmoji extends MessageNano {
    private static volatile BroadcastEmoji[] emptyArray;
    public static BroadcastEmoji[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BroadcastEmoji[0];
          }
        }
      }
      return emptyArray;
    }
    public int emotionId;
    public long playerId;
    public BroadcastEmoji() {
      clear();
    }
    public BroadcastEmoji clear() {
      this.emotionId = 0;
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.emotionId != 0) {
        output.writeInt32(1, this.emotionId);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.emotionId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.emotionId);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      return size;
    }
    @Override
    public BroadcastEmoji mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.emotionId = input.readInt32();
          break;
        case 16:
          this.playerId = input.readInt64();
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

  final class BroadcastItem extends MessageNano {
    private static volatile BroadcastItem[] emptyArray;
    public static BroadcastItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BroadcastItem[0];
          }
        }
      }
      return emptyArray;
    }
    public int charmLevel;
    public String icon;
    public int sex;
    public long id2;
    public String name;
    public long playerId;
    public long roomId;
    public int wealthLevel;
    public GiftData gift;
    public String broadcastContent;
    public long createTime;
    public String id;
    public int kind;
    public int pos;
    public BroadcastItem() {
      clear();
    }
    public BroadcastItem clear() {
      this.charmLevel = 0;
      this.icon = "";
      this.sex = 0;
      this.id2 = 0L;
      this.name = "";
      this.playerId = 0L;
      this.roomId = 0L;
      this.wealthLevel = 0;
      this.gift = null;
      this.broadcastContent = "";
      this.createTime = 0L;
      this.id = "";
      this.kind = 0;
      this.pos = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.charmLevel != 0) {
        output.writeInt32(1, this.charmLevel);
      }
      if (!this.icon.equals("")) {
        output.writeString(2, this.icon);
      }
      if (this.sex != 0) {
        output.writeInt32(3, this.sex);
      }
      if (this.id2 != 0L) {
        output.writeInt64(4, this.id2);
      }
      if (!this.name.equals("")) {
        output.writeString(5, this.name);
      }
      if (this.playerId != 0L) {
        output.writeInt64(6, this.playerId);
      }
      if (this.roomId != 0L) {
        output.writeInt64(7, this.roomId);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(8, this.wealthLevel);
      }
      if (this.gift != null) {
        output.writeMessage(9, this.gift);
      }
      if (!this.broadcastContent.equals("")) {
        output.writeString(10, this.broadcastContent);
      }
      if (this.createTime != 0L) {
        output.writeInt64(11, this.createTime);
      }
      if (!this.id.equals("")) {
        output.writeString(12, this.id);
      }
      if (this.kind != 0) {
        output.writeInt32(13, this.kind);
      }
      if (this.pos != 0) {
        output.writeInt32(14, this.pos);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.charmLevel);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
      }
      if (this.id2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.id2);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.playerId);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.roomId);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.wealthLevel);
      }
      if (this.gift != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, this.gift);
      }
      if (!this.broadcastContent.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.broadcastContent);
      }
      if (this.createTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.createTime);
      }
      if (!this.id.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.id);
      }
      if (this.kind != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, this.kind);
      }
      if (this.pos != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.pos);
      }
      return size;
    }
    @Override
    public BroadcastItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.charmLevel = input.readInt32();
          break;
        case 18:
          this.icon = input.readString();
          break;
        case 24:
          this.sex = input.readInt32();
          break;
        case 32:
          this.id2 = input.readInt64();
          break;
        case 42:
          this.name = input.readString();
          break;
        case 48:
          this.playerId = input.readInt64();
          break;
        case 56:
          this.roomId = input.readInt64();
          break;
        case 64:
          this.wealthLevel = input.readInt32();
          break;
        case 74:
          if (this.gift == null) {
            this.gift = new GiftData();
          }
          input.readMessage(this.gift);
          break;
        case 82:
          this.broadcastContent = input.readString();
          break;
        case 88:
          this.createTime = input.readInt64();
          break;
        case 98:
          this.id = input.readString();
          break;
        case 104:
          this.kind = input.readInt32();
          break;
        case 112:
          this.pos = input.readInt32();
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

  final class BroadcastRoomNum extends MessageNano {
    private static volatile BroadcastRoomNum[] emptyArray;
    public static BroadcastRoomNum[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BroadcastRoomNum[0];
          }
        }
      }
      return emptyArray;
    }
    public int totalNum;
    public BroadcastRoomNum() {
      clear();
    }
    public BroadcastRoomNum clear() {
      this.totalNum = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.totalNum != 0) {
        output.writeInt32(1, this.totalNum);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.totalNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.totalNum);
      }
      return size;
    }
    @Override
    public BroadcastRoomNum mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.totalNum = input.readInt32();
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

  final class BroadcastUseDecorate extends MessageNano {
    private static volatile BroadcastUseDecorate[] emptyArray;
    public static BroadcastUseDecorate[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BroadcastUseDecorate[0];
          }
        }
      }
      return emptyArray;
    }
    public long decorateId;
    public BroadcastUseDecorate() {
      clear();
    }
    public BroadcastUseDecorate clear() {
      this.decorateId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.decorateId != 0L) {
        output.writeInt64(1, this.decorateId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.decorateId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.decorateId);
      }
      return size;
    }
    @Override
    public BroadcastUseDecorate mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.decorateId = input.readInt64();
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

  final class BroadcastViewerNum extends MessageNano {
    private static volatile BroadcastViewerNum[] emptyArray;
    public static BroadcastViewerNum[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BroadcastViewerNum[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public BroadcastViewerNum() {
      clear();
    }
    public BroadcastViewerNum clear() {
      this.roomId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      return size;
    }
    @Override
    public BroadcastViewerNum mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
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

  final class BroadcastWelcome extends MessageNano {
    private static volatile BroadcastWelcome[] emptyArray;
    public static BroadcastWelcome[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BroadcastWelcome[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public GiftTarget target;
    public String greetingMsg;
    public Anchor anchor;
    public BroadcastWelcome() {
      clear();
    }
    public BroadcastWelcome clear() {
      this.roomId = 0L;
      this.target = null;
      this.greetingMsg = "";
      this.anchor = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      if (this.target != null) {
        output.writeMessage(2, this.target);
      }
      if (!this.greetingMsg.equals("")) {
        output.writeString(3, this.greetingMsg);
      }
      if (this.anchor != null) {
        output.writeMessage(4, this.anchor);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (this.target != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.target);
      }
      if (!this.greetingMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.greetingMsg);
      }
      if (this.anchor != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.anchor);
      }
      return size;
    }
    @Override
    public BroadcastWelcome mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
          break;
        case 18:
          if (this.target == null) {
            this.target = new GiftTarget();
          }
          input.readMessage(this.target);
          break;
        case 26:
          this.greetingMsg = input.readString();
          break;
        case 34:
          if (this.anchor == null) {
            this.anchor = new Anchor();
          }
          input.readMessage(this.anchor);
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

  final class Broadcasts extends MessageNano {
    private static volatile Broadcasts[] emptyArray;
    public static Broadcasts[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Broadcasts[0];
          }
        }
      }
      return emptyArray;
    }
    public int charmLevel;
    public String icon;
    public int sex;
    public long id2;
    public String name;
    public long playerId;
    public long roomId;
    public int wealthLevel;
    public String broadcastContent;
    public long createTime;
    public String id;
    public int kind;
    public GiftData gift;
    public String label;
    public Broadcasts() {
      clear();
    }
    public Broadcasts clear() {
      this.charmLevel = 0;
      this.icon = "";
      this.sex = 0;
      this.id2 = 0L;
      this.name = "";
      this.playerId = 0L;
      this.roomId = 0L;
      this.wealthLevel = 0;
      this.broadcastContent = "";
      this.createTime = 0L;
      this.id = "";
      this.kind = 0;
      this.gift = null;
      this.label = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.charmLevel != 0) {
        output.writeInt32(1, this.charmLevel);
      }
      if (!this.icon.equals("")) {
        output.writeString(2, this.icon);
      }
      if (this.sex != 0) {
        output.writeInt32(3, this.sex);
      }
      if (this.id2 != 0L) {
        output.writeInt64(4, this.id2);
      }
      if (!this.name.equals("")) {
        output.writeString(5, this.name);
      }
      if (this.playerId != 0L) {
        output.writeInt64(6, this.playerId);
      }
      if (this.roomId != 0L) {
        output.writeInt64(7, this.roomId);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(8, this.wealthLevel);
      }
      if (!this.broadcastContent.equals("")) {
        output.writeString(9, this.broadcastContent);
      }
      if (this.createTime != 0L) {
        output.writeInt64(10, this.createTime);
      }
      if (!this.id.equals("")) {
        output.writeString(11, this.id);
      }
      if (this.kind != 0) {
        output.writeInt32(12, this.kind);
      }
      if (this.gift != null) {
        output.writeMessage(13, this.gift);
      }
      if (!this.label.equals("")) {
        output.writeString(14, this.label);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.charmLevel);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
      }
      if (this.id2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.id2);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.playerId);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.roomId);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.wealthLevel);
      }
      if (!this.broadcastContent.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.broadcastContent);
      }
      if (this.createTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.createTime);
      }
      if (!this.id.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.id);
      }
      if (this.kind != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.kind);
      }
      if (this.gift != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(13, this.gift);
      }
      if (!this.label.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.label);
      }
      return size;
    }
    @Override
    public Broadcasts mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.charmLevel = input.readInt32();
          break;
        case 18:
          this.icon = input.readString();
          break;
        case 24:
          this.sex = input.readInt32();
          break;
        case 32:
          this.id2 = input.readInt64();
          break;
        case 42:
          this.name = input.readString();
          break;
        case 48:
          this.playerId = input.readInt64();
          break;
        case 56:
          this.roomId = input.readInt64();
          break;
        case 64:
          this.wealthLevel = input.readInt32();
          break;
        case 74:
          this.broadcastContent = input.readString();
          break;
        case 80:
          this.createTime = input.readInt64();
          break;
        case 90:
          this.id = input.readString();
          break;
        case 96:
          this.kind = input.readInt32();
          break;
        case 106:
          if (this.gift == null) {
            this.gift = new GiftData();
          }
          input.readMessage(this.gift);
          break;
        case 114:
          this.label = input.readString();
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

  final class BuyDecorateReq extends MessageNano {
    private static volatile BuyDecorateReq[] emptyArray;
    public static BuyDecorateReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BuyDecorateReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long shopId;
    public long count;
    public BuyDecorateReq() {
      clear();
    }
    public BuyDecorateReq clear() {
      this.shopId = 0L;
      this.count = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.shopId != 0L) {
        output.writeInt64(1, this.shopId);
      }
      if (this.count != 0L) {
        output.writeInt64(2, this.count);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.shopId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.shopId);
      }
      if (this.count != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.count);
      }
      return size;
    }
    @Override
    public BuyDecorateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.shopId = input.readInt64();
          break;
        case 16:
          this.count = input.readInt64();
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

  final class BuyDecorateRsp extends MessageNano {
    private static volatile BuyDecorateRsp[] emptyArray;
    public static BuyDecorateRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BuyDecorateRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public BuyDecorateRsp() {
      clear();
    }
    public BuyDecorateRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public BuyDecorateRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class CancelCallShareZeroChairReq extends MessageNano {
    private static volatile CancelCallShareZeroChairReq[] emptyArray;
    public static CancelCallShareZeroChairReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CancelCallShareZeroChairReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long shareId;
    public CancelCallShareZeroChairReq() {
      clear();
    }
    public CancelCallShareZeroChairReq clear() {
      this.shareId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.shareId != 0L) {
        output.writeInt64(1, this.shareId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.shareId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.shareId);
      }
      return size;
    }
    @Override
    public CancelCallShareZeroChairReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.shareId = input.readInt64();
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

  final class CancelCallShareZeroChairRes extends MessageNano {
    private static volatile CancelCallShareZeroChairRes[] emptyArray;
    public static CancelCallShareZeroChairRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CancelCallShareZeroChairRes[0];
          }
        }
      }
      return emptyArray;
    }
    public CancelCallShareZeroChairRes() {
      clear();
    }
    public CancelCallShareZeroChairRes clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public CancelCallShareZeroChairRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class CancelReceiveWindowReq extends MessageNano {
    private static volatile CancelReceiveWindowReq[] emptyArray;
    public static CancelReceiveWindowReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CancelReceiveWindowReq[0];
          }
        }
      }
      return emptyArray;
    }
    public CancelReceiveWindowReq() {
      clear();
    }
    public CancelReceiveWindowReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public CancelReceiveWindowReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class CancelReceiveWindowRsp extends MessageNano {
    private static volatile CancelReceiveWindowRsp[] emptyArray;
    public static CancelReceiveWindowRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CancelReceiveWindowRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public CancelReceiveWindowRsp() {
      clear();
    }
    public CancelReceiveWindowRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public CancelReceiveWindowRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class CancelShareZeroChairReq extends MessageNano {
    private static volatile CancelShareZeroChairReq[] emptyArray;
    public static CancelShareZeroChairReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CancelShareZeroChairReq[0];
          }
        }
      }
      return emptyArray;
    }
    public CancelShareZeroChairReq() {
      clear();
    }
    public CancelShareZeroChairReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public CancelShareZeroChairReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class CancelShareZeroChairRsp extends MessageNano {
    private static volatile CancelShareZeroChairRsp[] emptyArray;
    public static CancelShareZeroChairRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CancelShareZeroChairRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public CancelShareZeroChairRsp() {
      clear();
    }
    public CancelShareZeroChairRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public CancelShareZeroChairRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Chair extends MessageNano {
    private static volatile Chair[] emptyArray;
    public static Chair[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Chair[0];
          }
        }
      }
      return emptyArray;
    }
    public ChairNickInfo player;
    public int status;
    public String zegoStreamId;
    public String rtcStreamId;
    public Chair() {
      clear();
    }
    public Chair clear() {
      this.player = null;
      this.status = 0;
      this.zegoStreamId = "";
      this.rtcStreamId = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.player != null) {
        output.writeMessage(1, this.player);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      if (!this.zegoStreamId.equals("")) {
        output.writeString(3, this.zegoStreamId);
      }
      if (!this.rtcStreamId.equals("")) {
        output.writeString(4, this.rtcStreamId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      if (!this.zegoStreamId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.zegoStreamId);
      }
      if (!this.rtcStreamId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.rtcStreamId);
      }
      return size;
    }
    @Override
    public Chair mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.player == null) {
            this.player = new ChairNickInfo();
          }
          input.readMessage(this.player);
          break;
        case 16:
          this.status = input.readInt32();
          break;
        case 26:
          this.zegoStreamId = input.readString();
          break;
        case 34:
          this.rtcStreamId = input.readString();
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

  final class ChairBanQueueEvent extends MessageNano {
    private static volatile ChairBanQueueEvent[] emptyArray;
    public static ChairBanQueueEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairBanQueueEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean forbid;
    public ChairBanQueueEvent() {
      clear();
    }
    public ChairBanQueueEvent clear() {
      this.forbid = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.forbid) {
        output.writeBool(1, this.forbid);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.forbid) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.forbid);
      }
      return size;
    }
    @Override
    public ChairBanQueueEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.forbid = input.readBool();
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

  final class ChairBanSpeakEvent extends MessageNano {
    private static volatile ChairBanSpeakEvent[] emptyArray;
    public static ChairBanSpeakEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairBanSpeakEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public long operatorId;
    public long playerId;
    public String operatorName;
    public String playerName;
    public boolean banned;
    public long targetId;
    public boolean banSpeak;
    public ChairBanSpeakEvent() {
      clear();
    }
    public ChairBanSpeakEvent clear() {
      this.operatorId = 0L;
      this.playerId = 0L;
      this.operatorName = "";
      this.playerName = "";
      this.banned = false;
      this.targetId = 0L;
      this.banSpeak = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.operatorId != 0L) {
        output.writeInt64(1, this.operatorId);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      if (!this.operatorName.equals("")) {
        output.writeString(3, this.operatorName);
      }
      if (!this.playerName.equals("")) {
        output.writeString(4, this.playerName);
      }
      if (this.banned) {
        output.writeBool(5, this.banned);
      }
      if (this.targetId != 0L) {
        output.writeInt64(6, this.targetId);
      }
      if (this.banSpeak) {
        output.writeBool(7, this.banSpeak);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.operatorId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.operatorId);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      if (!this.operatorName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.operatorName);
      }
      if (!this.playerName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.playerName);
      }
      if (this.banned) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.banned);
      }
      if (this.targetId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.targetId);
      }
      if (this.banSpeak) {
        size += CodedOutputByteBufferNano.computeBoolSize(7, this.banSpeak);
      }
      return size;
    }
    @Override
    public ChairBanSpeakEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.operatorId = input.readInt64();
          break;
        case 16:
          this.playerId = input.readInt64();
          break;
        case 26:
          this.operatorName = input.readString();
          break;
        case 34:
          this.playerName = input.readString();
          break;
        case 40:
          this.banned = input.readBool();
          break;
        case 48:
          this.targetId = input.readInt64();
          break;
        case 56:
          this.banSpeak = input.readBool();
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

  final class ChairButtonEvent extends MessageNano {
    private static volatile ChairButtonEvent[] emptyArray;
    public static ChairButtonEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairButtonEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean showRankButton;
    public ChairButtonEvent() {
      clear();
    }
    public ChairButtonEvent clear() {
      this.showRankButton = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.showRankButton) {
        output.writeBool(1, this.showRankButton);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.showRankButton) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.showRankButton);
      }
      return size;
    }
    @Override
    public ChairButtonEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.showRankButton = input.readBool();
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

  final class ChairCharmEvent extends MessageNano {
    private static volatile ChairCharmEvent[] emptyArray;
    public static ChairCharmEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairCharmEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public int chairId;
    public int charm;
    public ChairCharmEvent() {
      clear();
    }
    public ChairCharmEvent clear() {
      this.playerId = 0L;
      this.chairId = 0;
      this.charm = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.chairId != 0) {
        output.writeInt32(2, this.chairId);
      }
      if (this.charm != 0) {
        output.writeInt32(3, this.charm);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.chairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.chairId);
      }
      if (this.charm != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.charm);
      }
      return size;
    }
    @Override
    public ChairCharmEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.chairId = input.readInt32();
          break;
        case 24:
          this.charm = input.readInt32();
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

  final class ChairGroup extends MessageNano {
    private static volatile ChairGroup[] emptyArray;
    public static ChairGroup[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairGroup[0];
          }
        }
      }
      return emptyArray;
    }
    public ChairInfo[] chairs;
    public ChairGroup() {
      clear();
    }
    public ChairGroup clear() {
      this.chairs = ChairInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.chairs != null && i < this.chairs.length; i++) {
        if (this.chairs[i] != null)
          output.writeMessage(1, this.chairs[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.chairs != null && i < this.chairs.length; i++) {
        if (this.chairs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.chairs[i]);
      }
      return size;
    }
    @Override
    public ChairGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.chairs == null ? 0 : this.chairs.length;
          ChairInfo[] next = new ChairInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.chairs, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new ChairInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new ChairInfo();
          input.readMessage(next[i]);
          this.chairs = next;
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

  final class ChairInfo extends MessageNano {
    private static volatile ChairInfo[] emptyArray;
    public static ChairInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public ChairNickInfo player;
    public String extra;
    public int status;
    public int id;
    public int charm;
    public PlayerData playerData;
    public int state;
    public int lockStatus;
    public int position;
    public int micStatus;
    /** The same value as micStatus (one wire field), under the name most callers read. */
    public int micState;
    public String sdk3Id;
    public String sdk1Id;
    public int goldLevel;
    public String streamId;
    public String tmgStreamId;
    public int chairId;
    public int playerState;
    public long operatorId;
    public User user;
    public int userchair;
    public int speakStatus;
    public int locked;
    public ChairInfo() {
      clear();
    }
    public ChairInfo clear() {
      this.player = null;
      this.extra = "";
      this.status = 0;
      this.id = 0;
      this.charm = 0;
      this.playerData = null;
      this.state = 0;
      this.lockStatus = 0;
      this.position = 0;
      this.micStatus = 0;
      this.micState = 0;
      this.sdk3Id = "";
      this.sdk1Id = "";
      this.goldLevel = 0;
      this.streamId = "";
      this.tmgStreamId = "";
      this.chairId = 0;
      this.playerState = 0;
      this.operatorId = 0L;
      this.user = null;
      this.userchair = 0;
      this.speakStatus = 0;
      this.locked = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.player != null) {
        output.writeMessage(1, this.player);
      }
      if (!this.extra.equals("")) {
        output.writeString(2, this.extra);
      }
      if (this.status != 0) {
        output.writeInt32(3, this.status);
      }
      if (this.id != 0) {
        output.writeInt32(4, this.id);
      }
      if (this.charm != 0) {
        output.writeInt32(5, this.charm);
      }
      if (this.playerData != null) {
        output.writeMessage(6, this.playerData);
      }
      if (this.state != 0) {
        output.writeInt32(7, this.state);
      }
      if (this.lockStatus != 0) {
        output.writeInt32(8, this.lockStatus);
      }
      if (this.position != 0) {
        output.writeInt32(9, this.position);
      }
      if (this.micStatus != 0) {
        output.writeInt32(10, this.micStatus);
      }
      if (!this.sdk3Id.equals("")) {
        output.writeString(11, this.sdk3Id);
      }
      if (!this.sdk1Id.equals("")) {
        output.writeString(12, this.sdk1Id);
      }
      if (this.goldLevel != 0) {
        output.writeInt32(13, this.goldLevel);
      }
      if (!this.streamId.equals("")) {
        output.writeString(14, this.streamId);
      }
      if (!this.tmgStreamId.equals("")) {
        output.writeString(15, this.tmgStreamId);
      }
      if (this.chairId != 0) {
        output.writeInt32(16, this.chairId);
      }
      if (this.playerState != 0) {
        output.writeInt32(17, this.playerState);
      }
      if (this.operatorId != 0L) {
        output.writeInt64(18, this.operatorId);
      }
      if (this.user != null) {
        output.writeMessage(19, this.user);
      }
      if (this.userchair != 0) {
        output.writeInt32(20, this.userchair);
      }
      if (this.speakStatus != 0) {
        output.writeInt32(21, this.speakStatus);
      }
      if (this.locked != 0) {
        output.writeInt32(22, this.locked);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
      }
      if (!this.extra.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.extra);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.id);
      }
      if (this.charm != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.charm);
      }
      if (this.playerData != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, this.playerData);
      }
      if (this.state != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.state);
      }
      if (this.lockStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.lockStatus);
      }
      if (this.position != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.position);
      }
      if (this.micStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.micStatus);
      }
      if (!this.sdk3Id.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.sdk3Id);
      }
      if (!this.sdk1Id.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.sdk1Id);
      }
      if (this.goldLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, this.goldLevel);
      }
      if (!this.streamId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.streamId);
      }
      if (!this.tmgStreamId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.tmgStreamId);
      }
      if (this.chairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(16, this.chairId);
      }
      if (this.playerState != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(17, this.playerState);
      }
      if (this.operatorId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(18, this.operatorId);
      }
      if (this.user != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(19, this.user);
      }
      if (this.userchair != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(20, this.userchair);
      }
      if (this.speakStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(21, this.speakStatus);
      }
      if (this.locked != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(22, this.locked);
      }
      return size;
    }
    @Override
    public ChairInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.player == null) {
            this.player = new ChairNickInfo();
          }
          input.readMessage(this.player);
          break;
        case 18:
          this.extra = input.readString();
          break;
        case 24:
          this.status = input.readInt32();
          break;
        case 32:
          this.id = input.readInt32();
          break;
        case 40:
          this.charm = input.readInt32();
          break;
        case 50:
          if (this.playerData == null) {
            this.playerData = new PlayerData();
          }
          input.readMessage(this.playerData);
          break;
        case 56:
          this.state = input.readInt32();
          break;
        case 64:
          this.lockStatus = input.readInt32();
          break;
        case 72:
          this.position = input.readInt32();
          break;
        case 80:
          this.micStatus = input.readInt32();
          this.micState = this.micStatus;
          break;
        case 90:
          this.sdk3Id = input.readString();
          break;
        case 98:
          this.sdk1Id = input.readString();
          break;
        case 104:
          this.goldLevel = input.readInt32();
          break;
        case 114:
          this.streamId = input.readString();
          break;
        case 122:
          this.tmgStreamId = input.readString();
          break;
        case 128:
          this.chairId = input.readInt32();
          break;
        case 136:
          this.playerState = input.readInt32();
          break;
        case 144:
          this.operatorId = input.readInt64();
          break;
        case 154:
          if (this.user == null) {
            this.user = new User();
          }
          input.readMessage(this.user);
          break;
        case 160:
          this.userchair = input.readInt32();
          break;
        case 168:
          this.speakStatus = input.readInt32();
          break;
        case 176:
          this.locked = input.readInt32();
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

  final class ChairMicSpeakEvent extends MessageNano {
    private static volatile ChairMicSpeakEvent[] emptyArray;
    public static ChairMicSpeakEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairMicSpeakEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean isFollow;
    public int scenePlayer;
    public boolean isFocus;
    public boolean isBlock;
    public String reName;
    public String[] effects;
    public long playerId;
    public int type;
    public boolean isOpen;
    public int chairId;
    public int speaking;
    public int fromChairId;
    public int toChairId;
    public ChairMicSpeakEvent() {
      clear();
    }
    public ChairMicSpeakEvent clear() {
      this.isFollow = false;
      this.scenePlayer = 0;
      this.isFocus = false;
      this.isBlock = false;
      this.reName = "";
      this.effects = WireFormatNano.EMPTY_STRING_ARRAY;
      this.playerId = 0L;
      this.type = 0;
      this.isOpen = false;
      this.chairId = 0;
      this.speaking = 0;
      this.fromChairId = 0;
      this.toChairId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.isFollow) {
        output.writeBool(1, this.isFollow);
      }
      if (this.scenePlayer != 0) {
        output.writeInt32(2, this.scenePlayer);
      }
      if (this.isFocus) {
        output.writeBool(3, this.isFocus);
      }
      if (this.isBlock) {
        output.writeBool(4, this.isBlock);
      }
      if (!this.reName.equals("")) {
        output.writeString(5, this.reName);
      }
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        output.writeString(6, this.effects[i]);
      }
      if (this.playerId != 0L) {
        output.writeInt64(7, this.playerId);
      }
      if (this.type != 0) {
        output.writeInt32(8, this.type);
      }
      if (this.isOpen) {
        output.writeBool(9, this.isOpen);
      }
      if (this.chairId != 0) {
        output.writeInt32(10, this.chairId);
      }
      if (this.speaking != 0) {
        output.writeInt32(11, this.speaking);
      }
      if (this.fromChairId != 0) {
        output.writeInt32(12, this.fromChairId);
      }
      if (this.toChairId != 0) {
        output.writeInt32(13, this.toChairId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isFollow) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.isFollow);
      }
      if (this.scenePlayer != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.scenePlayer);
      }
      if (this.isFocus) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.isFocus);
      }
      if (this.isBlock) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.isBlock);
      }
      if (!this.reName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.reName);
      }
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.effects[i]);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.playerId);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.type);
      }
      if (this.isOpen) {
        size += CodedOutputByteBufferNano.computeBoolSize(9, this.isOpen);
      }
      if (this.chairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.chairId);
      }
      if (this.speaking != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.speaking);
      }
      if (this.fromChairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.fromChairId);
      }
      if (this.toChairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, this.toChairId);
      }
      return size;
    }
    @Override
    public ChairMicSpeakEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.isFollow = input.readBool();
          break;
        case 16:
          this.scenePlayer = input.readInt32();
          break;
        case 24:
          this.isFocus = input.readBool();
          break;
        case 32:
          this.isBlock = input.readBool();
          break;
        case 42:
          this.reName = input.readString();
          break;
        case 50: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
          int i = this.effects == null ? 0 : this.effects.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.effects, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.effects = next;
          break;
        }
        case 56:
          this.playerId = input.readInt64();
          break;
        case 64:
          this.type = input.readInt32();
          break;
        case 72:
          this.isOpen = input.readBool();
          break;
        case 80:
          this.chairId = input.readInt32();
          break;
        case 88:
          this.speaking = input.readInt32();
          break;
        case 96:
          this.fromChairId = input.readInt32();
          break;
        case 104:
          this.toChairId = input.readInt32();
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

  final class ChairMoveEvent extends MessageNano {
    private static volatile ChairMoveEvent[] emptyArray;
    public static ChairMoveEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairMoveEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public int fromChairId;
    public int toChairId;
    public long playerId;
    public int chairCharm;
    public ChatMessage message;
    public GameRoomInfo gameRoomInfo;
    public ChairMoveEvent() {
      clear();
    }
    public ChairMoveEvent clear() {
      this.fromChairId = 0;
      this.toChairId = 0;
      this.playerId = 0L;
      this.chairCharm = 0;
      this.message = null;
      this.gameRoomInfo = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.fromChairId != 0) {
        output.writeInt32(1, this.fromChairId);
      }
      if (this.toChairId != 0) {
        output.writeInt32(2, this.toChairId);
      }
      if (this.playerId != 0L) {
        output.writeInt64(3, this.playerId);
      }
      if (this.chairCharm != 0) {
        output.writeInt32(4, this.chairCharm);
      }
      if (this.message != null) {
        output.writeMessage(5, this.message);
      }
      if (this.gameRoomInfo != null) {
        output.writeMessage(6, this.gameRoomInfo);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.fromChairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.fromChairId);
      }
      if (this.toChairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.toChairId);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
      }
      if (this.chairCharm != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.chairCharm);
      }
      if (this.message != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.message);
      }
      if (this.gameRoomInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, this.gameRoomInfo);
      }
      return size;
    }
    @Override
    public ChairMoveEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.fromChairId = input.readInt32();
          break;
        case 16:
          this.toChairId = input.readInt32();
          break;
        case 24:
          this.playerId = input.readInt64();
          break;
        case 32:
          this.chairCharm = input.readInt32();
          break;
        case 42:
          if (this.message == null) {
            this.message = new ChatMessage();
          }
          input.readMessage(this.message);
          break;
        case 50:
          if (this.gameRoomInfo == null) {
            this.gameRoomInfo = new GameRoomInfo();
          }
          input.readMessage(this.gameRoomInfo);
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

  /**
   * The same message as GiftTarget, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class ChairNickInfo extends GiftTarget {
    private static volatile ChairNickInfo[] cachedEmpty;

    public static ChairNickInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ChairNickInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class ChairNotify extends MessageNano {
    private static volatile ChairNotify[] emptyArray;
    public static ChairNotify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairNotify[0];
          }
        }
      }
      return emptyArray;
    }
    public int value;
    public long fromId;
    public long toId;
    public String fromName;
    public String toName;
    public String publicText;
    public int type;
    public long oneId;
    public long twoId;
    public String oneName;
    public String twoName;
    public ChairNotify() {
      clear();
    }
    public ChairNotify clear() {
      this.value = 0;
      this.fromId = 0L;
      this.toId = 0L;
      this.fromName = "";
      this.toName = "";
      this.publicText = "";
      this.type = 0;
      this.oneId = 0L;
      this.twoId = 0L;
      this.oneName = "";
      this.twoName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.value != 0) {
        output.writeInt32(1, this.value);
      }
      if (this.fromId != 0L) {
        output.writeInt64(2, this.fromId);
      }
      if (this.toId != 0L) {
        output.writeInt64(3, this.toId);
      }
      if (!this.fromName.equals("")) {
        output.writeString(4, this.fromName);
      }
      if (!this.toName.equals("")) {
        output.writeString(5, this.toName);
      }
      if (!this.publicText.equals("")) {
        output.writeString(6, this.publicText);
      }
      if (this.type != 0) {
        output.writeInt32(7, this.type);
      }
      if (this.oneId != 0L) {
        output.writeInt64(8, this.oneId);
      }
      if (this.twoId != 0L) {
        output.writeInt64(9, this.twoId);
      }
      if (!this.oneName.equals("")) {
        output.writeString(10, this.oneName);
      }
      if (!this.twoName.equals("")) {
        output.writeString(11, this.twoName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.value != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.value);
      }
      if (this.fromId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.fromId);
      }
      if (this.toId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.toId);
      }
      if (!this.fromName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.fromName);
      }
      if (!this.toName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.toName);
      }
      if (!this.publicText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.publicText);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.type);
      }
      if (this.oneId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.oneId);
      }
      if (this.twoId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.twoId);
      }
      if (!this.oneName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.oneName);
      }
      if (!this.twoName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.twoName);
      }
      return size;
    }
    @Override
    public ChairNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.value = input.readInt32();
          break;
        case 16:
          this.fromId = input.readInt64();
          break;
        case 24:
          this.toId = input.readInt64();
          break;
        case 34:
          this.fromName = input.readString();
          break;
        case 42:
          this.toName = input.readString();
          break;
        case 50:
          this.publicText = input.readString();
          break;
        case 56:
          this.type = input.readInt32();
          break;
        case 64:
          this.oneId = input.readInt64();
          break;
        case 72:
          this.twoId = input.readInt64();
          break;
        case 82:
          this.oneName = input.readString();
          break;
        case 90:
          this.twoName = input.readString();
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

  final class ChairPlayer extends MessageNano {
    private static volatile ChairPlayer[] emptyArray;
    public static ChairPlayer[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairPlayer[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public String[] effects;
    public String icon;
    public int wealthLevel;
    public int charmLevel;
    public long id;
    public int roomMark;
    public int d;
    public int e;
    public int c;
    public int g;
    public String avatar;
    public long uid;
    public long id2;
    public long userId;
    public String avatarUrl;
    public int sex;
    public String nickname;
    public int anchorLevel;
    public String roomIcon;
    public int markType;
    public boolean admin;
    public long level;
    public String headImg;
    public ChairPlayer() {
      clear();
    }
    public ChairPlayer clear() {
      this.name = "";
      this.effects = WireFormatNano.EMPTY_STRING_ARRAY;
      this.icon = "";
      this.wealthLevel = 0;
      this.charmLevel = 0;
      this.id = 0L;
      this.roomMark = 0;
      this.d = 0;
      this.e = 0;
      this.c = 0;
      this.g = 0;
      this.avatar = "";
      this.uid = 0L;
      this.id2 = 0L;
      this.userId = 0L;
      this.avatarUrl = "";
      this.sex = 0;
      this.nickname = "";
      this.anchorLevel = 0;
      this.roomIcon = "";
      this.markType = 0;
      this.admin = false;
      this.level = 0L;
      this.headImg = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        output.writeString(2, this.effects[i]);
      }
      if (!this.icon.equals("")) {
        output.writeString(3, this.icon);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(4, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(5, this.charmLevel);
      }
      if (this.id != 0L) {
        output.writeInt64(6, this.id);
      }
      if (this.roomMark != 0) {
        output.writeInt32(7, this.roomMark);
      }
      if (this.d != 0) {
        output.writeInt32(8, this.d);
      }
      if (this.e != 0) {
        output.writeInt32(9, this.e);
      }
      if (this.c != 0) {
        output.writeInt32(10, this.c);
      }
      if (this.g != 0) {
        output.writeInt32(11, this.g);
      }
      if (!this.avatar.equals("")) {
        output.writeString(12, this.avatar);
      }
      if (this.uid != 0L) {
        output.writeInt64(13, this.uid);
      }
      if (this.id2 != 0L) {
        output.writeInt64(14, this.id2);
      }
      if (this.userId != 0L) {
        output.writeInt64(15, this.userId);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(16, this.avatarUrl);
      }
      if (this.sex != 0) {
        output.writeInt32(17, this.sex);
      }
      if (!this.nickname.equals("")) {
        output.writeString(18, this.nickname);
      }
      if (this.anchorLevel != 0) {
        output.writeInt32(19, this.anchorLevel);
      }
      if (!this.roomIcon.equals("")) {
        output.writeString(20, this.roomIcon);
      }
      if (this.markType != 0) {
        output.writeInt32(21, this.markType);
      }
      if (this.admin) {
        output.writeBool(22, this.admin);
      }
      if (this.level != 0L) {
        output.writeInt64(23, this.level);
      }
      if (!this.headImg.equals("")) {
        output.writeString(24, this.headImg);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.effects[i]);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.charmLevel);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.id);
      }
      if (this.roomMark != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.roomMark);
      }
      if (this.d != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.d);
      }
      if (this.e != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.e);
      }
      if (this.c != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.c);
      }
      if (this.g != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.g);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.avatar);
      }
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(13, this.uid);
      }
      if (this.id2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(14, this.id2);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(15, this.userId);
      }
      if (!this.avatarUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.avatarUrl);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(17, this.sex);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.nickname);
      }
      if (this.anchorLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(19, this.anchorLevel);
      }
      if (!this.roomIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.roomIcon);
      }
      if (this.markType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(21, this.markType);
      }
      if (this.admin) {
        size += CodedOutputByteBufferNano.computeBoolSize(22, this.admin);
      }
      if (this.level != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(23, this.level);
      }
      if (!this.headImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(24, this.headImg);
      }
      return size;
    }
    @Override
    public ChairPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.effects == null ? 0 : this.effects.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.effects, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.effects = next;
          break;
        }
        case 26:
          this.icon = input.readString();
          break;
        case 32:
          this.wealthLevel = input.readInt32();
          break;
        case 40:
          this.charmLevel = input.readInt32();
          break;
        case 48:
          this.id = input.readInt64();
          break;
        case 56:
          this.roomMark = input.readInt32();
          break;
        case 64:
          this.d = input.readInt32();
          break;
        case 72:
          this.e = input.readInt32();
          break;
        case 80:
          this.c = input.readInt32();
          break;
        case 88:
          this.g = input.readInt32();
          break;
        case 98:
          this.avatar = input.readString();
          break;
        case 104:
          this.uid = input.readInt64();
          break;
        case 112:
          this.id2 = input.readInt64();
          break;
        case 120:
          this.userId = input.readInt64();
          break;
        case 130:
          this.avatarUrl = input.readString();
          break;
        case 136:
          this.sex = input.readInt32();
          break;
        case 146:
          this.nickname = input.readString();
          break;
        case 152:
          this.anchorLevel = input.readInt32();
          break;
        case 162:
          this.roomIcon = input.readString();
          break;
        case 168:
          this.markType = input.readInt32();
          break;
        case 176:
          this.admin = input.readBool();
          break;
        case 184:
          this.level = input.readInt64();
          break;
        case 194:
          this.headImg = input.readString();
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

  final class ChairPlayerChangeEvent extends MessageNano {
    private static volatile ChairPlayerChangeEvent[] emptyArray;
    public static ChairPlayerChangeEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairPlayerChangeEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public ChairInfo chair;
    public int chairId;
    public ChairPlayerChangeEvent() {
      clear();
    }
    public ChairPlayerChangeEvent clear() {
      this.chair = null;
      this.chairId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.chair != null) {
        output.writeMessage(1, this.chair);
      }
      if (this.chairId != 0) {
        output.writeInt32(2, this.chairId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.chair != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.chair);
      }
      if (this.chairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.chairId);
      }
      return size;
    }
    @Override
    public ChairPlayerChangeEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.chair == null) {
            this.chair = new ChairInfo();
          }
          input.readMessage(this.chair);
          break;
        case 16:
          this.chairId = input.readInt32();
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

  final class ChairPlayerLeaveEvent extends MessageNano {
    private static volatile ChairPlayerLeaveEvent[] emptyArray;
    public static ChairPlayerLeaveEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairPlayerLeaveEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public long operatorId;
    public long targetId;
    public ChairPlayerLeaveEvent() {
      clear();
    }
    public ChairPlayerLeaveEvent clear() {
      this.operatorId = 0L;
      this.targetId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.operatorId != 0L) {
        output.writeInt64(1, this.operatorId);
      }
      if (this.targetId != 0L) {
        output.writeInt64(2, this.targetId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.operatorId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.operatorId);
      }
      if (this.targetId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.targetId);
      }
      return size;
    }
    @Override
    public ChairPlayerLeaveEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.operatorId = input.readInt64();
          break;
        case 16:
          this.targetId = input.readInt64();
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

  final class ChairQueueEvent extends MessageNano {
    private static volatile ChairQueueEvent[] emptyArray;
    public static ChairQueueEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairQueueEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public int optType;
    public ChairQueueEvent() {
      clear();
    }
    public ChairQueueEvent clear() {
      this.optType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.optType != 0) {
        output.writeInt32(1, this.optType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.optType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.optType);
      }
      return size;
    }
    @Override
    public ChairQueueEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.optType = input.readInt32();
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

  final class ChairQueueOptEvent extends MessageNano {
    private static volatile ChairQueueOptEvent[] emptyArray;
    public static ChairQueueOptEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairQueueOptEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public int queueStatus;
    public ChairNickInfo[] rankList;
    public ChairQueueOptEvent() {
      clear();
    }
    public ChairQueueOptEvent clear() {
      this.queueStatus = 0;
      this.rankList = ChairNickInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.queueStatus != 0) {
        output.writeInt32(1, this.queueStatus);
      }
      if (this.rankList != null && this.rankList.length > 0) {
        for (ChairNickInfo element : this.rankList) {
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.queueStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.queueStatus);
      }
      if (this.rankList != null && this.rankList.length > 0) {
        for (ChairNickInfo element : this.rankList) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }
    @Override
    public ChairQueueOptEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.queueStatus = input.readInt32();
          break;
        case 18:
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.rankList == null ? 0 : this.rankList.length;
          ChairNickInfo[] newArray = new ChairNickInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.rankList, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new ChairNickInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new ChairNickInfo();
          input.readMessage(newArray[i]);
          this.rankList = newArray;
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

  final class ChairSpeakOnOffEvent extends MessageNano {
    private static volatile ChairSpeakOnOffEvent[] emptyArray;
    public static ChairSpeakOnOffEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairSpeakOnOffEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public long targetId;
    public boolean speakOnOff;
    public long userId;
    public boolean speakOn;
    public ChairSpeakOnOffEvent() {
      clear();
    }
    public ChairSpeakOnOffEvent clear() {
      this.targetId = 0L;
      this.speakOnOff = false;
      this.userId = 0L;
      this.speakOn = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.targetId != 0L) {
        output.writeInt64(1, this.targetId);
      }
      if (this.speakOnOff) {
        output.writeBool(2, this.speakOnOff);
      }
      if (this.userId != 0L) {
        output.writeInt64(3, this.userId);
      }
      if (this.speakOn) {
        output.writeBool(4, this.speakOn);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.targetId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
      }
      if (this.speakOnOff) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.speakOnOff);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.userId);
      }
      if (this.speakOn) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.speakOn);
      }
      return size;
    }
    @Override
    public ChairSpeakOnOffEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.targetId = input.readInt64();
          break;
        case 16:
          this.speakOnOff = input.readBool();
          break;
        case 24:
          this.userId = input.readInt64();
          break;
        case 32:
          this.speakOn = input.readBool();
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

  final class ChairSpeakRequest extends MessageNano {
    private static volatile ChairSpeakRequest[] emptyArray;
    public static ChairSpeakRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairSpeakRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int error;
    public int chairId;
    public int status;
    public ChairSpeakRequest() {
      clear();
    }
    public ChairSpeakRequest clear() {
      this.error = 0;
      this.chairId = 0;
      this.status = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.error != 0) {
        output.writeInt32(1, this.error);
      }
      if (this.chairId != 0) {
        output.writeInt32(2, this.chairId);
      }
      if (this.status != 0) {
        output.writeInt32(3, this.status);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.error != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.error);
      }
      if (this.chairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.chairId);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
      }
      return size;
    }
    @Override
    public ChairSpeakRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.error = input.readInt32();
          break;
        case 16:
          this.chairId = input.readInt32();
          break;
        case 24:
          this.status = input.readInt32();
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

  final class ChairStatusChangeEvent extends MessageNano {
    private static volatile ChairStatusChangeEvent[] emptyArray;
    public static ChairStatusChangeEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairStatusChangeEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public int chairId;
    public int status;
    public ChairStatusChangeEvent() {
      clear();
    }
    public ChairStatusChangeEvent clear() {
      this.chairId = 0;
      this.status = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.chairId != 0) {
        output.writeInt32(1, this.chairId);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.chairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairId);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      return size;
    }
    @Override
    public ChairStatusChangeEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.chairId = input.readInt32();
          break;
        case 16:
          this.status = input.readInt32();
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

  final class ChangeChairReq extends MessageNano {
    private static volatile ChangeChairReq[] emptyArray;
    public static ChangeChairReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChangeChairReq[0];
          }
        }
      }
      return emptyArray;
    }
    public ChangeChairReq() {
      clear();
    }
    public ChangeChairReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ChangeChairReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ChangeChairRsp extends MessageNano {
    private static volatile ChangeChairRsp[] emptyArray;
    public static ChangeChairRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChangeChairRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ChangeChairRsp() {
      clear();
    }
    public ChangeChairRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ChangeChairRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ChangeRoomImageReq extends MessageNano {
    private static volatile ChangeRoomImageReq[] emptyArray;
    public static ChangeRoomImageReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChangeRoomImageReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long imageId;
    public long friendId;
    public ChangeRoomImageReq() {
      clear();
    }
    public ChangeRoomImageReq clear() {
      this.imageId = 0L;
      this.friendId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.imageId != 0L) {
        output.writeInt64(1, this.imageId);
      }
      if (this.friendId != 0L) {
        output.writeInt64(2, this.friendId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.imageId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.imageId);
      }
      if (this.friendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.friendId);
      }
      return size;
    }
    @Override
    public ChangeRoomImageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.imageId = input.readInt64();
          break;
        case 16:
          this.friendId = input.readInt64();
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

  final class ChangeRoomImageRsp extends MessageNano {
    private static volatile ChangeRoomImageRsp[] emptyArray;
    public static ChangeRoomImageRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChangeRoomImageRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ChangeRoomImageRsp() {
      clear();
    }
    public ChangeRoomImageRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ChangeRoomImageRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ChangeRoomModelV2Req extends MessageNano {
    private static volatile ChangeRoomModelV2Req[] emptyArray;
    public static ChangeRoomModelV2Req[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChangeRoomModelV2Req[0];
          }
        }
      }
      return emptyArray;
    }
    public int model;
    public int roomModel;
    public ChangeRoomModelV2Req() {
      clear();
    }
    public ChangeRoomModelV2Req clear() {
      this.model = 0;
      this.roomModel = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.model != 0) {
        output.writeInt32(1, this.model);
      }
      if (this.roomModel != 0) {
        output.writeInt32(2, this.roomModel);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.model != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.model);
      }
      if (this.roomModel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.roomModel);
      }
      return size;
    }
    @Override
    public ChangeRoomModelV2Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.model = input.readInt32();
          break;
        case 16:
          this.roomModel = input.readInt32();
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

  final class ChangeRoomModelV2Rsp extends MessageNano {
    private static volatile ChangeRoomModelV2Rsp[] emptyArray;
    public static ChangeRoomModelV2Rsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChangeRoomModelV2Rsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ChangeRoomModelV2Rsp() {
      clear();
    }
    public ChangeRoomModelV2Rsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ChangeRoomModelV2Rsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ChatBroadcast extends MessageNano {
    private static volatile ChatBroadcast[] emptyArray;
    public static ChatBroadcast[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChatBroadcast[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public long id2;
    public Msg msg;
    public long timestamp;
    public int flags;
    public int flags2;
    public String name;
    public int wealthLevel;
    public int charmLevel;
    public String icon;
    public app.proto.CommonProtos.PlayerEffect[] effects;
    public ChatBroadcast() {
      clear();
    }
    public ChatBroadcast clear() {
      this.playerId = 0L;
      this.id2 = 0L;
      this.msg = null;
      this.timestamp = 0L;
      this.flags = 0;
      this.flags2 = 0;
      this.name = "";
      this.wealthLevel = 0;
      this.charmLevel = 0;
      this.icon = "";
      this.effects = app.proto.CommonProtos.PlayerEffect.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.id2 != 0L) {
        output.writeInt64(2, this.id2);
      }
      if (this.msg != null) {
        output.writeMessage(3, this.msg);
      }
      if (this.timestamp != 0L) {
        output.writeInt64(4, this.timestamp);
      }
      if (this.flags != 0) {
        output.writeInt32(5, this.flags);
      }
      if (this.flags2 != 0) {
        output.writeInt32(6, this.flags2);
      }
      if (!this.name.equals("")) {
        output.writeString(7, this.name);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(8, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(9, this.charmLevel);
      }
      if (!this.icon.equals("")) {
        output.writeString(10, this.icon);
      }
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        if (this.effects[i] != null)
          output.writeMessage(11, this.effects[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.id2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id2);
      }
      if (this.msg != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.msg);
      }
      if (this.timestamp != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp);
      }
      if (this.flags != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.flags);
      }
      if (this.flags2 != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.flags2);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.name);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.charmLevel);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.icon);
      }
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        if (this.effects[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(11, this.effects[i]);
      }
      return size;
    }
    @Override
    public ChatBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.id2 = input.readInt64();
          break;
        case 26:
          if (this.msg == null) {
            this.msg = new Msg();
          }
          input.readMessage(this.msg);
          break;
        case 32:
          this.timestamp = input.readInt64();
          break;
        case 40:
          this.flags = input.readInt32();
          break;
        case 48:
          this.flags2 = input.readInt32();
          break;
        case 58:
          this.name = input.readString();
          break;
        case 64:
          this.wealthLevel = input.readInt32();
          break;
        case 72:
          this.charmLevel = input.readInt32();
          break;
        case 82:
          this.icon = input.readString();
          break;
        case 90: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
          int i = this.effects == null ? 0 : this.effects.length;
          app.proto.CommonProtos.PlayerEffect[] next = new app.proto.CommonProtos.PlayerEffect[i + count];
          if (i != 0) {
            System.arraycopy(this.effects, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.CommonProtos.PlayerEffect();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.CommonProtos.PlayerEffect();
          input.readMessage(next[i]);
          this.effects = next;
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

  final class ChatMessage extends MessageNano {
    private static volatile ChatMessage[] emptyArray;
    public static ChatMessage[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChatMessage[0];
          }
        }
      }
      return emptyArray;
    }
    public String chairs;
    public ChatMessage() {
      clear();
    }
    public ChatMessage clear() {
      this.chairs = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.chairs.equals("")) {
        output.writeString(1, this.chairs);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.chairs.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.chairs);
      }
      return size;
    }
    @Override
    public ChatMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.chairs = input.readString();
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

  final class ClanChairLimitEvent extends MessageNano {
    private static volatile ClanChairLimitEvent[] emptyArray;
    public static ClanChairLimitEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClanChairLimitEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean limit;
    public ClanChairLimitEvent() {
      clear();
    }
    public ClanChairLimitEvent clear() {
      this.limit = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.limit) {
        output.writeBool(1, this.limit);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.limit) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.limit);
      }
      return size;
    }
    @Override
    public ClanChairLimitEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.limit = input.readBool();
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

  final class ClearChairCharmReq extends MessageNano {
    private static volatile ClearChairCharmReq[] emptyArray;
    public static ClearChairCharmReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClearChairCharmReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public int chairId;
    public ClearChairCharmReq() {
      clear();
    }
    public ClearChairCharmReq clear() {
      this.playerId = 0L;
      this.chairId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.chairId != 0) {
        output.writeInt32(2, this.chairId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.chairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.chairId);
      }
      return size;
    }
    @Override
    public ClearChairCharmReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.chairId = input.readInt32();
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

  final class ClearChairCharmRsp extends MessageNano {
    private static volatile ClearChairCharmRsp[] emptyArray;
    public static ClearChairCharmRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClearChairCharmRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ClearChairCharmRsp() {
      clear();
    }
    public ClearChairCharmRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ClearChairCharmRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ClearChairQueueEvent extends MessageNano {
    private static volatile ClearChairQueueEvent[] emptyArray;
    public static ClearChairQueueEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClearChairQueueEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public ClearChairQueueEvent() {
      clear();
    }
    public ClearChairQueueEvent clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ClearChairQueueEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ClearChairQueueReq extends MessageNano {
    private static volatile ClearChairQueueReq[] emptyArray;
    public static ClearChairQueueReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClearChairQueueReq[0];
          }
        }
      }
      return emptyArray;
    }
    public ClearChairQueueReq() {
      clear();
    }
    public ClearChairQueueReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ClearChairQueueReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ClearChairQueueRsp extends MessageNano {
    private static volatile ClearChairQueueRsp[] emptyArray;
    public static ClearChairQueueRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClearChairQueueRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ClearChairQueueRsp() {
      clear();
    }
    public ClearChairQueueRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ClearChairQueueRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ClearOrderChairQueueReq extends MessageNano {
    private static volatile ClearOrderChairQueueReq[] emptyArray;
    public static ClearOrderChairQueueReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClearOrderChairQueueReq[0];
          }
        }
      }
      return emptyArray;
    }
    public ClearOrderChairQueueReq() {
      clear();
    }
    public ClearOrderChairQueueReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ClearOrderChairQueueReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ClearOrderChairQueueRsp extends MessageNano {
    private static volatile ClearOrderChairQueueRsp[] emptyArray;
    public static ClearOrderChairQueueRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClearOrderChairQueueRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ClearOrderChairQueueRsp() {
      clear();
    }
    public ClearOrderChairQueueRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ClearOrderChairQueueRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ClickJumpReq extends MessageNano {
    private static volatile ClickJumpReq[] emptyArray;
    public static ClickJumpReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClickJumpReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public long createTime;
    public ClickJumpReq() {
      clear();
    }
    public ClickJumpReq clear() {
      this.playerId = 0L;
      this.createTime = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.createTime != 0L) {
        output.writeInt64(2, this.createTime);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.createTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.createTime);
      }
      return size;
    }
    @Override
    public ClickJumpReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.createTime = input.readInt64();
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

  final class ClickJumpRes extends MessageNano {
    private static volatile ClickJumpRes[] emptyArray;
    public static ClickJumpRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClickJumpRes[0];
          }
        }
      }
      return emptyArray;
    }
    public ClickJumpRes() {
      clear();
    }
    public ClickJumpRes clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ClickJumpRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ClickTiaoTiaoReq extends MessageNano {
    private static volatile ClickTiaoTiaoReq[] emptyArray;
    public static ClickTiaoTiaoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClickTiaoTiaoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public ClickTiaoTiaoReq() {
      clear();
    }
    public ClickTiaoTiaoReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ClickTiaoTiaoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ClickTiaoTiaoRsp extends MessageNano {
    private static volatile ClickTiaoTiaoRsp[] emptyArray;
    public static ClickTiaoTiaoRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClickTiaoTiaoRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ClickTiaoTiaoRsp() {
      clear();
    }
    public ClickTiaoTiaoRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ClickTiaoTiaoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class CloseShareZeroChairReq extends MessageNano {
    private static volatile CloseShareZeroChairReq[] emptyArray;
    public static CloseShareZeroChairReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CloseShareZeroChairReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long shareId;
    public CloseShareZeroChairReq() {
      clear();
    }
    public CloseShareZeroChairReq clear() {
      this.shareId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.shareId != 0L) {
        output.writeInt64(1, this.shareId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.shareId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.shareId);
      }
      return size;
    }
    @Override
    public CloseShareZeroChairReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.shareId = input.readInt64();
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

  final class CloseShareZeroChairRes extends MessageNano {
    private static volatile CloseShareZeroChairRes[] emptyArray;
    public static CloseShareZeroChairRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CloseShareZeroChairRes[0];
          }
        }
      }
      return emptyArray;
    }
    public CloseShareZeroChairRes() {
      clear();
    }
    public CloseShareZeroChairRes clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public CloseShareZeroChairRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class CloseShareZeroChairRsp extends MessageNano {
    private static volatile CloseShareZeroChairRsp[] emptyArray;
    public static CloseShareZeroChairRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CloseShareZeroChairRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public CloseShareZeroChairRsp() {
      clear();
    }
    public CloseShareZeroChairRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public CloseShareZeroChairRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100002Push extends MessageNano {
    private static volatile Cmd100002Push[] emptyArray;
    public static Cmd100002Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100002Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100002Push() {
      clear();
    }
    public Cmd100002Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100002Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100028Push extends MessageNano {
    private static volatile Cmd100028Push[] emptyArray;
    public static Cmd100028Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100028Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100028Push() {
      clear();
    }
    public Cmd100028Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100028Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100041Push extends MessageNano {
    private static volatile Cmd100041Push[] emptyArray;
    public static Cmd100041Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100041Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100041Push() {
      clear();
    }
    public Cmd100041Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100041Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100042Push extends MessageNano {
    private static volatile Cmd100042Push[] emptyArray;
    public static Cmd100042Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100042Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100042Push() {
      clear();
    }
    public Cmd100042Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100042Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100046Push extends MessageNano {
    private static volatile Cmd100046Push[] emptyArray;
    public static Cmd100046Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100046Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100046Push() {
      clear();
    }
    public Cmd100046Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100046Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100050Push extends MessageNano {
    private static volatile Cmd100050Push[] emptyArray;
    public static Cmd100050Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100050Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100050Push() {
      clear();
    }
    public Cmd100050Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100050Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100051Push extends MessageNano {
    private static volatile Cmd100051Push[] emptyArray;
    public static Cmd100051Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100051Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100051Push() {
      clear();
    }
    public Cmd100051Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100051Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100102Push extends MessageNano {
    private static volatile Cmd100102Push[] emptyArray;
    public static Cmd100102Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100102Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100102Push() {
      clear();
    }
    public Cmd100102Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100102Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100103Push extends MessageNano {
    private static volatile Cmd100103Push[] emptyArray;
    public static Cmd100103Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100103Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100103Push() {
      clear();
    }
    public Cmd100103Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100103Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100104Push extends MessageNano {
    private static volatile Cmd100104Push[] emptyArray;
    public static Cmd100104Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100104Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100104Push() {
      clear();
    }
    public Cmd100104Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100104Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100105Push extends MessageNano {
    private static volatile Cmd100105Push[] emptyArray;
    public static Cmd100105Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100105Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100105Push() {
      clear();
    }
    public Cmd100105Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100105Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100106Push extends MessageNano {
    private static volatile Cmd100106Push[] emptyArray;
    public static Cmd100106Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100106Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100106Push() {
      clear();
    }
    public Cmd100106Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100106Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100110Push extends MessageNano {
    private static volatile Cmd100110Push[] emptyArray;
    public static Cmd100110Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100110Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100110Push() {
      clear();
    }
    public Cmd100110Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100110Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100111Push extends MessageNano {
    private static volatile Cmd100111Push[] emptyArray;
    public static Cmd100111Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100111Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100111Push() {
      clear();
    }
    public Cmd100111Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100111Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100112Push extends MessageNano {
    private static volatile Cmd100112Push[] emptyArray;
    public static Cmd100112Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100112Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100112Push() {
      clear();
    }
    public Cmd100112Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100112Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100113Push extends MessageNano {
    private static volatile Cmd100113Push[] emptyArray;
    public static Cmd100113Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100113Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100113Push() {
      clear();
    }
    public Cmd100113Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100113Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100114Push extends MessageNano {
    private static volatile Cmd100114Push[] emptyArray;
    public static Cmd100114Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100114Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100114Push() {
      clear();
    }
    public Cmd100114Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100114Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100115Push extends MessageNano {
    private static volatile Cmd100115Push[] emptyArray;
    public static Cmd100115Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100115Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100115Push() {
      clear();
    }
    public Cmd100115Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100115Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100116Push extends MessageNano {
    private static volatile Cmd100116Push[] emptyArray;
    public static Cmd100116Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100116Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100116Push() {
      clear();
    }
    public Cmd100116Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100116Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100118Push extends MessageNano {
    private static volatile Cmd100118Push[] emptyArray;
    public static Cmd100118Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100118Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100118Push() {
      clear();
    }
    public Cmd100118Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100118Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100119Push extends MessageNano {
    private static volatile Cmd100119Push[] emptyArray;
    public static Cmd100119Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100119Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100119Push() {
      clear();
    }
    public Cmd100119Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100119Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100125Push extends MessageNano {
    private static volatile Cmd100125Push[] emptyArray;
    public static Cmd100125Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100125Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100125Push() {
      clear();
    }
    public Cmd100125Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100125Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100126Push extends MessageNano {
    private static volatile Cmd100126Push[] emptyArray;
    public static Cmd100126Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100126Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100126Push() {
      clear();
    }
    public Cmd100126Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100126Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100128Push extends MessageNano {
    private static volatile Cmd100128Push[] emptyArray;
    public static Cmd100128Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100128Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100128Push() {
      clear();
    }
    public Cmd100128Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100128Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100129Push extends MessageNano {
    private static volatile Cmd100129Push[] emptyArray;
    public static Cmd100129Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100129Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100129Push() {
      clear();
    }
    public Cmd100129Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100129Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100130Push extends MessageNano {
    private static volatile Cmd100130Push[] emptyArray;
    public static Cmd100130Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100130Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100130Push() {
      clear();
    }
    public Cmd100130Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100130Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100131Push extends MessageNano {
    private static volatile Cmd100131Push[] emptyArray;
    public static Cmd100131Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100131Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100131Push() {
      clear();
    }
    public Cmd100131Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100131Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100132Push extends MessageNano {
    private static volatile Cmd100132Push[] emptyArray;
    public static Cmd100132Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100132Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100132Push() {
      clear();
    }
    public Cmd100132Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100132Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100133Push extends MessageNano {
    private static volatile Cmd100133Push[] emptyArray;
    public static Cmd100133Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100133Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100133Push() {
      clear();
    }
    public Cmd100133Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100133Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100134Push extends MessageNano {
    private static volatile Cmd100134Push[] emptyArray;
    public static Cmd100134Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100134Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100134Push() {
      clear();
    }
    public Cmd100134Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100134Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100135Push extends MessageNano {
    private static volatile Cmd100135Push[] emptyArray;
    public static Cmd100135Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100135Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100135Push() {
      clear();
    }
    public Cmd100135Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100135Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100136Push extends MessageNano {
    private static volatile Cmd100136Push[] emptyArray;
    public static Cmd100136Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100136Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100136Push() {
      clear();
    }
    public Cmd100136Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100136Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100140Push extends MessageNano {
    private static volatile Cmd100140Push[] emptyArray;
    public static Cmd100140Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100140Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100140Push() {
      clear();
    }
    public Cmd100140Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100140Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100141Push extends MessageNano {
    private static volatile Cmd100141Push[] emptyArray;
    public static Cmd100141Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100141Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100141Push() {
      clear();
    }
    public Cmd100141Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100141Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100150Push extends MessageNano {
    private static volatile Cmd100150Push[] emptyArray;
    public static Cmd100150Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100150Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100150Push() {
      clear();
    }
    public Cmd100150Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100150Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100152Push extends MessageNano {
    private static volatile Cmd100152Push[] emptyArray;
    public static Cmd100152Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100152Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100152Push() {
      clear();
    }
    public Cmd100152Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100152Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100155Push extends MessageNano {
    private static volatile Cmd100155Push[] emptyArray;
    public static Cmd100155Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100155Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100155Push() {
      clear();
    }
    public Cmd100155Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100155Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100163Push extends MessageNano {
    private static volatile Cmd100163Push[] emptyArray;
    public static Cmd100163Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100163Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100163Push() {
      clear();
    }
    public Cmd100163Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100163Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100164Push extends MessageNano {
    private static volatile Cmd100164Push[] emptyArray;
    public static Cmd100164Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100164Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100164Push() {
      clear();
    }
    public Cmd100164Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100164Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100165Push extends MessageNano {
    private static volatile Cmd100165Push[] emptyArray;
    public static Cmd100165Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100165Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100165Push() {
      clear();
    }
    public Cmd100165Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100165Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100167Push extends MessageNano {
    private static volatile Cmd100167Push[] emptyArray;
    public static Cmd100167Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100167Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100167Push() {
      clear();
    }
    public Cmd100167Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100167Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100168Push extends MessageNano {
    private static volatile Cmd100168Push[] emptyArray;
    public static Cmd100168Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100168Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100168Push() {
      clear();
    }
    public Cmd100168Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100168Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100170Push extends MessageNano {
    private static volatile Cmd100170Push[] emptyArray;
    public static Cmd100170Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100170Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100170Push() {
      clear();
    }
    public Cmd100170Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100170Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100172Push extends MessageNano {
    private static volatile Cmd100172Push[] emptyArray;
    public static Cmd100172Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100172Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100172Push() {
      clear();
    }
    public Cmd100172Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100172Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100173Push extends MessageNano {
    private static volatile Cmd100173Push[] emptyArray;
    public static Cmd100173Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100173Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100173Push() {
      clear();
    }
    public Cmd100173Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100173Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100174Push extends MessageNano {
    private static volatile Cmd100174Push[] emptyArray;
    public static Cmd100174Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100174Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100174Push() {
      clear();
    }
    public Cmd100174Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100174Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100175Push extends MessageNano {
    private static volatile Cmd100175Push[] emptyArray;
    public static Cmd100175Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100175Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100175Push() {
      clear();
    }
    public Cmd100175Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100175Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100179Push extends MessageNano {
    private static volatile Cmd100179Push[] emptyArray;
    public static Cmd100179Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100179Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100179Push() {
      clear();
    }
    public Cmd100179Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100179Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100180Push extends MessageNano {
    private static volatile Cmd100180Push[] emptyArray;
    public static Cmd100180Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100180Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100180Push() {
      clear();
    }
    public Cmd100180Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100180Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100181Push extends MessageNano {
    private static volatile Cmd100181Push[] emptyArray;
    public static Cmd100181Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100181Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100181Push() {
      clear();
    }
    public Cmd100181Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100181Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100182Push extends MessageNano {
    private static volatile Cmd100182Push[] emptyArray;
    public static Cmd100182Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100182Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100182Push() {
      clear();
    }
    public Cmd100182Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100182Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100183Push extends MessageNano {
    private static volatile Cmd100183Push[] emptyArray;
    public static Cmd100183Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100183Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100183Push() {
      clear();
    }
    public Cmd100183Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100183Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100185Push extends MessageNano {
    private static volatile Cmd100185Push[] emptyArray;
    public static Cmd100185Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100185Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100185Push() {
      clear();
    }
    public Cmd100185Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100185Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100186Push extends MessageNano {
    private static volatile Cmd100186Push[] emptyArray;
    public static Cmd100186Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100186Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100186Push() {
      clear();
    }
    public Cmd100186Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100186Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100187Push extends MessageNano {
    private static volatile Cmd100187Push[] emptyArray;
    public static Cmd100187Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100187Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100187Push() {
      clear();
    }
    public Cmd100187Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100187Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100188Push extends MessageNano {
    private static volatile Cmd100188Push[] emptyArray;
    public static Cmd100188Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100188Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100188Push() {
      clear();
    }
    public Cmd100188Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100188Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100189Push extends MessageNano {
    private static volatile Cmd100189Push[] emptyArray;
    public static Cmd100189Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100189Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100189Push() {
      clear();
    }
    public Cmd100189Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100189Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100192Push extends MessageNano {
    private static volatile Cmd100192Push[] emptyArray;
    public static Cmd100192Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100192Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100192Push() {
      clear();
    }
    public Cmd100192Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100192Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100193Push extends MessageNano {
    private static volatile Cmd100193Push[] emptyArray;
    public static Cmd100193Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100193Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100193Push() {
      clear();
    }
    public Cmd100193Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100193Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100194Push extends MessageNano {
    private static volatile Cmd100194Push[] emptyArray;
    public static Cmd100194Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100194Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100194Push() {
      clear();
    }
    public Cmd100194Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100194Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100196Push extends MessageNano {
    private static volatile Cmd100196Push[] emptyArray;
    public static Cmd100196Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100196Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100196Push() {
      clear();
    }
    public Cmd100196Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100196Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100198Push extends MessageNano {
    private static volatile Cmd100198Push[] emptyArray;
    public static Cmd100198Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100198Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100198Push() {
      clear();
    }
    public Cmd100198Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100198Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100199Push extends MessageNano {
    private static volatile Cmd100199Push[] emptyArray;
    public static Cmd100199Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100199Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100199Push() {
      clear();
    }
    public Cmd100199Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100199Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Cmd100200Push extends MessageNano {
    private static volatile Cmd100200Push[] emptyArray;
    public static Cmd100200Push[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd100200Push[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd100200Push() {
      clear();
    }
    public Cmd100200Push clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd100200Push mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class CollectRoomPush extends MessageNano {
    private static volatile CollectRoomPush[] emptyArray;
    public static CollectRoomPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CollectRoomPush[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public long uid;
    public long collectState;
    public CollectRoomPush() {
      clear();
    }
    public CollectRoomPush clear() {
      this.roomId = 0L;
      this.uid = 0L;
      this.collectState = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      if (this.uid != 0L) {
        output.writeInt64(2, this.uid);
      }
      if (this.collectState != 0L) {
        output.writeInt64(3, this.collectState);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.uid);
      }
      if (this.collectState != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.collectState);
      }
      return size;
    }
    @Override
    public CollectRoomPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
          break;
        case 16:
          this.uid = input.readInt64();
          break;
        case 24:
          this.collectState = input.readInt64();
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

  final class CollectionRoomReq extends MessageNano {
    private static volatile CollectionRoomReq[] emptyArray;
    public static CollectionRoomReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CollectionRoomReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public long roomId;
    public int collect;
    public CollectionRoomReq() {
      clear();
    }
    public CollectionRoomReq clear() {
      this.userId = 0L;
      this.roomId = 0L;
      this.collect = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      if (this.roomId != 0L) {
        output.writeInt64(2, this.roomId);
      }
      if (this.collect != 0) {
        output.writeInt32(3, this.collect);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
      }
      if (this.collect != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.collect);
      }
      return size;
    }
    @Override
    public CollectionRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
          break;
        case 16:
          this.roomId = input.readInt64();
          break;
        case 24:
          this.collect = input.readInt32();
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

  final class CollectionRoomRsp extends MessageNano {
    private static volatile CollectionRoomRsp[] emptyArray;
    public static CollectionRoomRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CollectionRoomRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public CollectionRoomRsp() {
      clear();
    }
    public CollectionRoomRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public CollectionRoomRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class CreateNewRoomReq extends MessageNano {
    private static volatile CreateNewRoomReq[] emptyArray;
    public static CreateNewRoomReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CreateNewRoomReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public String roomName;
    public String desc;
    public CreateNewRoomReq() {
      clear();
    }
    public CreateNewRoomReq clear() {
      this.userId = 0L;
      this.roomName = "";
      this.desc = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      if (!this.roomName.equals("")) {
        output.writeString(2, this.roomName);
      }
      if (!this.desc.equals("")) {
        output.writeString(3, this.desc);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.roomName);
      }
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.desc);
      }
      return size;
    }
    @Override
    public CreateNewRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
          break;
        case 18:
          this.roomName = input.readString();
          break;
        case 26:
          this.desc = input.readString();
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

  final class CreateNewRoomRsp extends MessageNano {
    private static volatile CreateNewRoomRsp[] emptyArray;
    public static CreateNewRoomRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CreateNewRoomRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public RoomInfo roomInfoExt;
    public CreateNewRoomRsp() {
      clear();
    }
    public CreateNewRoomRsp clear() {
      this.roomInfoExt = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomInfoExt != null) {
        output.writeMessage(1, this.roomInfoExt);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomInfoExt != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.roomInfoExt);
      }
      return size;
    }
    @Override
    public CreateNewRoomRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.roomInfoExt == null) {
            this.roomInfoExt = new RoomInfo();
          }
          input.readMessage(this.roomInfoExt);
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

  final class DateCard extends MessageNano {
    private static volatile DateCard[] emptyArray;
    public static DateCard[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DateCard[0];
          }
        }
      }
      return emptyArray;
    }
    public long uidOne;
    public long uidTwo;
    public int cardType;
    public String nameOne;
    public String nameTwo;
    public String headOne;
    public String headTwo;
    public DateCard() {
      clear();
    }
    public DateCard clear() {
      this.uidOne = 0L;
      this.uidTwo = 0L;
      this.cardType = 0;
      this.nameOne = "";
      this.nameTwo = "";
      this.headOne = "";
      this.headTwo = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.uidOne != 0L) {
        output.writeInt64(1, this.uidOne);
      }
      if (this.uidTwo != 0L) {
        output.writeInt64(2, this.uidTwo);
      }
      if (this.cardType != 0) {
        output.writeInt32(3, this.cardType);
      }
      if (!this.nameOne.equals("")) {
        output.writeString(4, this.nameOne);
      }
      if (!this.nameTwo.equals("")) {
        output.writeString(5, this.nameTwo);
      }
      if (!this.headOne.equals("")) {
        output.writeString(6, this.headOne);
      }
      if (!this.headTwo.equals("")) {
        output.writeString(7, this.headTwo);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uidOne != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.uidOne);
      }
      if (this.uidTwo != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.uidTwo);
      }
      if (this.cardType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.cardType);
      }
      if (!this.nameOne.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.nameOne);
      }
      if (!this.nameTwo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.nameTwo);
      }
      if (!this.headOne.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.headOne);
      }
      if (!this.headTwo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.headTwo);
      }
      return size;
    }
    @Override
    public DateCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.uidOne = input.readInt64();
          break;
        case 16:
          this.uidTwo = input.readInt64();
          break;
        case 24:
          this.cardType = input.readInt32();
          break;
        case 34:
          this.nameOne = input.readString();
          break;
        case 42:
          this.nameTwo = input.readString();
          break;
        case 50:
          this.headOne = input.readString();
          break;
        case 58:
          this.headTwo = input.readString();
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

  final class DateNotice extends MessageNano {
    private static volatile DateNotice[] emptyArray;
    public static DateNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DateNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public int sendId;
    public String gameGlory;
    public int receiveId;
    public String name;
    public String toName;
    public int datingType;
    public boolean global;
    public int goldStream;
    public DateNotice() {
      clear();
    }
    public DateNotice clear() {
      this.roomId = 0L;
      this.sendId = 0;
      this.gameGlory = "";
      this.receiveId = 0;
      this.name = "";
      this.toName = "";
      this.datingType = 0;
      this.global = false;
      this.goldStream = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      if (this.sendId != 0) {
        output.writeInt32(2, this.sendId);
      }
      if (!this.gameGlory.equals("")) {
        output.writeString(3, this.gameGlory);
      }
      if (this.receiveId != 0) {
        output.writeInt32(4, this.receiveId);
      }
      if (!this.name.equals("")) {
        output.writeString(5, this.name);
      }
      if (!this.toName.equals("")) {
        output.writeString(6, this.toName);
      }
      if (this.datingType != 0) {
        output.writeInt32(7, this.datingType);
      }
      if (this.global) {
        output.writeBool(8, this.global);
      }
      if (this.goldStream != 0) {
        output.writeInt32(9, this.goldStream);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (this.sendId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.sendId);
      }
      if (!this.gameGlory.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.gameGlory);
      }
      if (this.receiveId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.receiveId);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
      }
      if (!this.toName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.toName);
      }
      if (this.datingType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.datingType);
      }
      if (this.global) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, this.global);
      }
      if (this.goldStream != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.goldStream);
      }
      return size;
    }
    @Override
    public DateNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
          break;
        case 16:
          this.sendId = input.readInt32();
          break;
        case 26:
          this.gameGlory = input.readString();
          break;
        case 32:
          this.receiveId = input.readInt32();
          break;
        case 42:
          this.name = input.readString();
          break;
        case 50:
          this.toName = input.readString();
          break;
        case 56:
          this.datingType = input.readInt32();
          break;
        case 64:
          this.global = input.readBool();
          break;
        case 72:
          this.goldStream = input.readInt32();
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

  final class DecorateConf extends MessageNano {
    private static volatile DecorateConf[] emptyArray;
    public static DecorateConf[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DecorateConf[0];
          }
        }
      }
      return emptyArray;
    }
    public DecorateConf() {
      clear();
    }
    public DecorateConf clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public DecorateConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class DecorateConfigItem extends MessageNano {
    private static volatile DecorateConfigItem[] emptyArray;
    public static DecorateConfigItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DecorateConfigItem[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public String url;
    public String background;
    public String bgUrl;
    public String imageUrl;
    public String name;
    public String tips;
    public DecorateConfigItem() {
      clear();
    }
    public DecorateConfigItem clear() {
      this.id = 0L;
      this.url = "";
      this.background = "";
      this.bgUrl = "";
      this.imageUrl = "";
      this.name = "";
      this.tips = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (!this.url.equals("")) {
        output.writeString(2, this.url);
      }
      if (!this.background.equals("")) {
        output.writeString(3, this.background);
      }
      if (!this.bgUrl.equals("")) {
        output.writeString(4, this.bgUrl);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(5, this.imageUrl);
      }
      if (!this.name.equals("")) {
        output.writeString(6, this.name);
      }
      if (!this.tips.equals("")) {
        output.writeString(7, this.tips);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
      }
      if (!this.background.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.background);
      }
      if (!this.bgUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.bgUrl);
      }
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.imageUrl);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.name);
      }
      if (!this.tips.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.tips);
      }
      return size;
    }
    @Override
    public DecorateConfigItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
          break;
        case 18:
          this.url = input.readString();
          break;
        case 26:
          this.background = input.readString();
          break;
        case 34:
          this.bgUrl = input.readString();
          break;
        case 42:
          this.imageUrl = input.readString();
          break;
        case 50:
          this.name = input.readString();
          break;
        case 58:
          this.tips = input.readString();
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

  final class DecorateInfo extends MessageNano {
    private static volatile DecorateInfo[] emptyArray;
    public static DecorateInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DecorateInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public long[] decorateIds;
    public DecorateInfo() {
      clear();
    }
    public DecorateInfo clear() {
      this.decorateIds = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.decorateIds != null && i < this.decorateIds.length; i++) {
        output.writeInt64(1, this.decorateIds[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.decorateIds != null && i < this.decorateIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.decorateIds[i]);
      }
      return size;
    }
    @Override
    public DecorateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          int i = this.decorateIds == null ? 0 : this.decorateIds.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.decorateIds, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          next[i] = input.readInt64();
          this.decorateIds = next;
          break;
        }
        case 10: {
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt64();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.decorateIds == null ? 0 : this.decorateIds.length;
          long[] next = new long[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.decorateIds, 0, next, 0, i);
          }
          for (; i < next.length; i++) {
            next[i] = input.readInt64();
          }
          this.decorateIds = next;
          input.popLimit(limit);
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

  final class DecorateList extends MessageNano {
    private static volatile DecorateList[] emptyArray;
    public static DecorateList[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DecorateList[0];
          }
        }
      }
      return emptyArray;
    }
    public DecorateList() {
      clear();
    }
    public DecorateList clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public DecorateList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class DelBroadcastFriendRecordReq extends MessageNano {
    private static volatile DelBroadcastFriendRecordReq[] emptyArray;
    public static DelBroadcastFriendRecordReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DelBroadcastFriendRecordReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String content;
    public String id;
    public int kind;
    public long playerId;
    public DelBroadcastFriendRecordReq() {
      clear();
    }
    public DelBroadcastFriendRecordReq clear() {
      this.content = "";
      this.id = "";
      this.kind = 0;
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      if (!this.id.equals("")) {
        output.writeString(2, this.id);
      }
      if (this.kind != 0) {
        output.writeInt32(3, this.kind);
      }
      if (this.playerId != 0L) {
        output.writeInt64(4, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      if (!this.id.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.id);
      }
      if (this.kind != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.kind);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.playerId);
      }
      return size;
    }
    @Override
    public DelBroadcastFriendRecordReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.content = input.readString();
          break;
        case 18:
          this.id = input.readString();
          break;
        case 24:
          this.kind = input.readInt32();
          break;
        case 32:
          this.playerId = input.readInt64();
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

  final class DelBroadcastFriendRecordRes extends MessageNano {
    private static volatile DelBroadcastFriendRecordRes[] emptyArray;
    public static DelBroadcastFriendRecordRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DelBroadcastFriendRecordRes[0];
          }
        }
      }
      return emptyArray;
    }
    public DelBroadcastFriendRecordRes() {
      clear();
    }
    public DelBroadcastFriendRecordRes clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public DelBroadcastFriendRecordRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class DelBroadcastFriendRecordRsp extends MessageNano {
    private static volatile DelBroadcastFriendRecordRsp[] emptyArray;
    public static DelBroadcastFriendRecordRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DelBroadcastFriendRecordRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public DelBroadcastFriendRecordRsp() {
      clear();
    }
    public DelBroadcastFriendRecordRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public DelBroadcastFriendRecordRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class DelHeadlineReq extends MessageNano {
    private static volatile DelHeadlineReq[] emptyArray;
    public static DelHeadlineReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DelHeadlineReq[0];
          }
        }
      }
      return emptyArray;
    }
    public DelHeadlineReq() {
      clear();
    }
    public DelHeadlineReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public DelHeadlineReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class DelHeadlineRsp extends MessageNano {
    private static volatile DelHeadlineRsp[] emptyArray;
    public static DelHeadlineRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DelHeadlineRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public DelHeadlineRsp() {
      clear();
    }
    public DelHeadlineRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public DelHeadlineRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class DeleteHeadLineReq extends MessageNano {
    private static volatile DeleteHeadLineReq[] emptyArray;
    public static DeleteHeadLineReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DeleteHeadLineReq[0];
          }
        }
      }
      return emptyArray;
    }
    public DeleteHeadLineReq() {
      clear();
    }
    public DeleteHeadLineReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public DeleteHeadLineReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class DeleteHeadLineRes extends MessageNano {
    private static volatile DeleteHeadLineRes[] emptyArray;
    public static DeleteHeadLineRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DeleteHeadLineRes[0];
          }
        }
      }
      return emptyArray;
    }
    public DeleteHeadLineRes() {
      clear();
    }
    public DeleteHeadLineRes clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public DeleteHeadLineRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class DispatchBillTime extends MessageNano {
    private static volatile DispatchBillTime[] emptyArray;
    public static DispatchBillTime[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DispatchBillTime[0];
          }
        }
      }
      return emptyArray;
    }
    public int time;
    public DispatchBillTime() {
      clear();
    }
    public DispatchBillTime clear() {
      this.time = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.time != 0) {
        output.writeInt32(1, this.time);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.time != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.time);
      }
      return size;
    }
    @Override
    public DispatchBillTime mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.time = input.readInt32();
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

  final class DispatchTime extends MessageNano {
    private static volatile DispatchTime[] emptyArray;
    public static DispatchTime[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DispatchTime[0];
          }
        }
      }
      return emptyArray;
    }
    public int time;
    public DispatchTime() {
      clear();
    }
    public DispatchTime clear() {
      this.time = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.time != 0) {
        output.writeInt32(1, this.time);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.time != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.time);
      }
      return size;
    }
    @Override
    public DispatchTime mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.time = input.readInt32();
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

  final class DragonBallBroadcast extends MessageNano {
    private static volatile DragonBallBroadcast[] emptyArray;
    public static DragonBallBroadcast[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DragonBallBroadcast[0];
          }
        }
      }
      return emptyArray;
    }
    public int showType;
    public long playerId;
    public int[] ballNums;
    public String nickname;
    public DragonBallBroadcast() {
      clear();
    }
    public DragonBallBroadcast clear() {
      this.showType = 0;
      this.playerId = 0L;
      this.ballNums = WireFormatNano.EMPTY_INT_ARRAY;
      this.nickname = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.showType != 0) {
        output.writeInt32(1, this.showType);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      for (int i = 0; this.ballNums != null && i < this.ballNums.length; i++) {
        output.writeInt32(3, this.ballNums[i]);
      }
      if (!this.nickname.equals("")) {
        output.writeString(4, this.nickname);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.showType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.showType);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      for (int i = 0; this.ballNums != null && i < this.ballNums.length; i++) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.ballNums[i]);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.nickname);
      }
      return size;
    }
    @Override
    public DragonBallBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.showType = input.readInt32();
          break;
        case 16:
          this.playerId = input.readInt64();
          break;
        case 24: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
          int i = this.ballNums == null ? 0 : this.ballNums.length;
          int[] next = new int[i + count];
          if (i != 0) {
            System.arraycopy(this.ballNums, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt32();
            input.readTag();
          }
          next[i] = input.readInt32();
          this.ballNums = next;
          break;
        }
        case 26: {
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.ballNums == null ? 0 : this.ballNums.length;
          int[] next = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.ballNums, 0, next, 0, i);
          }
          for (; i < next.length; i++) {
            next[i] = input.readInt32();
          }
          this.ballNums = next;
          input.popLimit(limit);
          break;
        }
        case 34:
          this.nickname = input.readString();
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

  final class DragonBallReq extends MessageNano {
    private static volatile DragonBallReq[] emptyArray;
    public static DragonBallReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DragonBallReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int showType;
    public DragonBallReq() {
      clear();
    }
    public DragonBallReq clear() {
      this.showType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.showType != 0) {
        output.writeInt32(1, this.showType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.showType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.showType);
      }
      return size;
    }
    @Override
    public DragonBallReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.showType = input.readInt32();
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

  final class DragonBallRsp extends MessageNano {
    private static volatile DragonBallRsp[] emptyArray;
    public static DragonBallRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DragonBallRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int[] ballNums;
    public int showType;
    public long playerId;
    public String nickname;
    public DragonBallRsp() {
      clear();
    }
    public DragonBallRsp clear() {
      this.ballNums = WireFormatNano.EMPTY_INT_ARRAY;
      this.showType = 0;
      this.playerId = 0L;
      this.nickname = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.ballNums != null && i < this.ballNums.length; i++) {
        output.writeInt32(1, this.ballNums[i]);
      }
      if (this.showType != 0) {
        output.writeInt32(2, this.showType);
      }
      if (this.playerId != 0L) {
        output.writeInt64(3, this.playerId);
      }
      if (!this.nickname.equals("")) {
        output.writeString(4, this.nickname);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.ballNums != null && i < this.ballNums.length; i++) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.ballNums[i]);
      }
      if (this.showType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.showType);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.nickname);
      }
      return size;
    }
    @Override
    public DragonBallRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          int i = this.ballNums == null ? 0 : this.ballNums.length;
          int[] next = new int[i + count];
          if (i != 0) {
            System.arraycopy(this.ballNums, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt32();
            input.readTag();
          }
          next[i] = input.readInt32();
          this.ballNums = next;
          break;
        }
        case 10: {
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.ballNums == null ? 0 : this.ballNums.length;
          int[] next = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.ballNums, 0, next, 0, i);
          }
          for (; i < next.length; i++) {
            next[i] = input.readInt32();
          }
          this.ballNums = next;
          input.popLimit(limit);
          break;
        }
        case 16:
          this.showType = input.readInt32();
          break;
        case 24:
          this.playerId = input.readInt64();
          break;
        case 34:
          this.nickname = input.readString();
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

  final class ESportsInfoRes extends MessageNano {
    private static volatile ESportsInfoRes[] emptyArray;
    public static ESportsInfoRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ESportsInfoRes[0];
          }
        }
      }
      return emptyArray;
    }
    public ESportsInfoRes() {
      clear();
    }
    public ESportsInfoRes clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ESportsInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class EditRoomTopicReq extends MessageNano {
    private static volatile EditRoomTopicReq[] emptyArray;
    public static EditRoomTopicReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EditRoomTopicReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String topic;
    public EditRoomTopicReq() {
      clear();
    }
    public EditRoomTopicReq clear() {
      this.topic = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.topic.equals("")) {
        output.writeString(1, this.topic);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.topic.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.topic);
      }
      return size;
    }
    @Override
    public EditRoomTopicReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.topic = input.readString();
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

  final class EditRoomTopicRsp extends MessageNano {
    private static volatile EditRoomTopicRsp[] emptyArray;
    public static EditRoomTopicRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EditRoomTopicRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public EditRoomTopicRsp() {
      clear();
    }
    public EditRoomTopicRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public EditRoomTopicRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Emotion extends MessageNano {
    private static volatile Emotion[] emptyArray;
    public static Emotion[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Emotion[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public Emotion() {
      clear();
    }
    public Emotion clear() {
      this.type = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      return size;
    }
    @Override
    public Emotion mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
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

  final class EmotionBean extends MessageNano {
    private static volatile EmotionBean[] emptyArray;
    public static EmotionBean[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EmotionBean[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public String name;
    public String iconUrl;
    public int id;
    public String path;
    public EmotionBean() {
      clear();
    }
    public EmotionBean clear() {
      this.type = 0;
      this.name = "";
      this.iconUrl = "";
      this.id = 0;
      this.path = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(3, this.iconUrl);
      }
      if (this.id != 0) {
        output.writeInt32(4, this.id);
      }
      if (!this.path.equals("")) {
        output.writeString(5, this.path);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.iconUrl);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.id);
      }
      if (!this.path.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.path);
      }
      return size;
    }
    @Override
    public EmotionBean mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 26:
          this.iconUrl = input.readString();
          break;
        case 32:
          this.id = input.readInt32();
          break;
        case 42:
          this.path = input.readString();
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

  final class EmotionConfig extends MessageNano {
    private static volatile EmotionConfig[] emptyArray;
    public static EmotionConfig[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EmotionConfig[0];
          }
        }
      }
      return emptyArray;
    }
    public int[] source;
    public long playerId;
    public int resultFlag;
    public String[] resultNums;
    public int emotionId;
    public EmotionConfig() {
      clear();
    }
    public EmotionConfig clear() {
      this.source = WireFormatNano.EMPTY_INT_ARRAY;
      this.playerId = 0L;
      this.resultFlag = 0;
      this.resultNums = WireFormatNano.EMPTY_STRING_ARRAY;
      this.emotionId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.source != null && i < this.source.length; i++) {
        output.writeInt32(1, this.source[i]);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      if (this.resultFlag != 0) {
        output.writeInt32(3, this.resultFlag);
      }
      for (int i = 0; this.resultNums != null && i < this.resultNums.length; i++) {
        output.writeString(4, this.resultNums[i]);
      }
      if (this.emotionId != 0) {
        output.writeInt32(5, this.emotionId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.source != null && i < this.source.length; i++) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.source[i]);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      if (this.resultFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.resultFlag);
      }
      for (int i = 0; this.resultNums != null && i < this.resultNums.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.resultNums[i]);
      }
      if (this.emotionId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.emotionId);
      }
      return size;
    }
    @Override
    public EmotionConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          int[] grown = java.util.Arrays.copyOf(this.source, this.source.length + 1);
          grown[this.source.length] = input.readInt32();
          this.source = grown;
          break;
        }
        case 10: {
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.source == null ? 0 : this.source.length;
          int[] grown = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.source, 0, grown, 0, i);
          }
          for (; i < grown.length; i++) {
            grown[i] = input.readInt32();
          }
          this.source = grown;
          input.popLimit(limit);
          break;
        }
        case 16:
          this.playerId = input.readInt64();
          break;
        case 24:
          this.resultFlag = input.readInt32();
          break;
        case 34: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int i = this.resultNums == null ? 0 : this.resultNums.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.resultNums, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.resultNums = next;
          break;
        }
        case 40:
          this.emotionId = input.readInt32();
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

  final class EnterRoom extends MessageNano {
    private static volatile EnterRoom[] emptyArray;
    public static EnterRoom[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EnterRoom[0];
          }
        }
      }
      return emptyArray;
    }
    public int sdkType;
    public String permissionKey;
    public PermissionInfo permissionInfo;
    public ChairInfo[] chairs;
    public EnterRoom() {
      clear();
    }
    public EnterRoom clear() {
      this.sdkType = 0;
      this.permissionKey = "";
      this.permissionInfo = null;
      this.chairs = ChairInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.sdkType != 0) {
        output.writeInt32(1, this.sdkType);
      }
      if (!this.permissionKey.equals("")) {
        output.writeString(2, this.permissionKey);
      }
      if (this.permissionInfo != null) {
        output.writeMessage(3, this.permissionInfo);
      }
      for (int i = 0; this.chairs != null && i < this.chairs.length; i++) {
        if (this.chairs[i] != null)
          output.writeMessage(4, this.chairs[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.sdkType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.sdkType);
      }
      if (!this.permissionKey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.permissionKey);
      }
      if (this.permissionInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.permissionInfo);
      }
      for (int i = 0; this.chairs != null && i < this.chairs.length; i++) {
        if (this.chairs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(4, this.chairs[i]);
      }
      return size;
    }
    @Override
    public EnterRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.sdkType = input.readInt32();
          break;
        case 18:
          this.permissionKey = input.readString();
          break;
        case 26:
          if (this.permissionInfo == null) {
            this.permissionInfo = new PermissionInfo();
          }
          input.readMessage(this.permissionInfo);
          break;
        case 34: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int i = this.chairs == null ? 0 : this.chairs.length;
          ChairInfo[] next = new ChairInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.chairs, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new ChairInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new ChairInfo();
          input.readMessage(next[i]);
          this.chairs = next;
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

  final class EnterRoom2Request extends MessageNano {
    private static volatile EnterRoom2Request[] emptyArray;
    public static EnterRoom2Request[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EnterRoom2Request[0];
          }
        }
      }
      return emptyArray;
    }
    public EnterRoom2Request() {
      clear();
    }
    public EnterRoom2Request clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public EnterRoom2Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class EnterRoom2Response extends MessageNano {
    private static volatile EnterRoom2Response[] emptyArray;
    public static EnterRoom2Response[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EnterRoom2Response[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public EnterRoom2Response() {
      clear();
    }
    public EnterRoom2Response clear() {
      this.roomId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      return size;
    }
    @Override
    public EnterRoom2Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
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

  final class EnterRoomPush extends MessageNano {
    private static volatile EnterRoomPush[] emptyArray;
    public static EnterRoomPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EnterRoomPush[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public EnterRoomPush() {
      clear();
    }
    public EnterRoomPush clear() {
      this.roomId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      return size;
    }
    @Override
    public EnterRoomPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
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

  final class EnterRoomReq extends MessageNano {
    private static volatile EnterRoomReq[] emptyArray;
    public static EnterRoomReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EnterRoomReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public String password;
    public long followId;
    public int followType;
    public String followMsg;
    public String modeName;
    public String followName;
    public int enterRoomOpt;
    public boolean isLongLink;
    public int enterRoomWay;
    public String extra;
    public EnterRoomReq() {
      clear();
    }
    public EnterRoomReq clear() {
      this.roomId = 0L;
      this.password = "";
      this.followId = 0L;
      this.followType = 0;
      this.followMsg = "";
      this.modeName = "";
      this.followName = "";
      this.enterRoomOpt = 0;
      this.isLongLink = false;
      this.enterRoomWay = 0;
      this.extra = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      if (!this.password.equals("")) {
        output.writeString(2, this.password);
      }
      if (this.followId != 0L) {
        output.writeInt64(3, this.followId);
      }
      if (this.followType != 0) {
        output.writeInt32(4, this.followType);
      }
      if (!this.followMsg.equals("")) {
        output.writeString(5, this.followMsg);
      }
      if (!this.modeName.equals("")) {
        output.writeString(6, this.modeName);
      }
      if (!this.followName.equals("")) {
        output.writeString(7, this.followName);
      }
      if (this.enterRoomOpt != 0) {
        output.writeInt32(8, this.enterRoomOpt);
      }
      if (this.isLongLink) {
        output.writeBool(9, this.isLongLink);
      }
      if (this.enterRoomWay != 0) {
        output.writeInt32(10, this.enterRoomWay);
      }
      if (!this.extra.equals("")) {
        output.writeString(11, this.extra);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (!this.password.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.password);
      }
      if (this.followId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.followId);
      }
      if (this.followType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.followType);
      }
      if (!this.followMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.followMsg);
      }
      if (!this.modeName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.modeName);
      }
      if (!this.followName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.followName);
      }
      if (this.enterRoomOpt != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.enterRoomOpt);
      }
      if (this.isLongLink) {
        size += CodedOutputByteBufferNano.computeBoolSize(9, this.isLongLink);
      }
      if (this.enterRoomWay != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.enterRoomWay);
      }
      if (!this.extra.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.extra);
      }
      return size;
    }
    @Override
    public EnterRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
          break;
        case 18:
          this.password = input.readString();
          break;
        case 24:
          this.followId = input.readInt64();
          break;
        case 32:
          this.followType = input.readInt32();
          break;
        case 42:
          this.followMsg = input.readString();
          break;
        case 50:
          this.modeName = input.readString();
          break;
        case 58:
          this.followName = input.readString();
          break;
        case 64:
          this.enterRoomOpt = input.readInt32();
          break;
        case 72:
          this.isLongLink = input.readBool();
          break;
        case 80:
          this.enterRoomWay = input.readInt32();
          break;
        case 90:
          this.extra = input.readString();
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

  final class EnterRoomResult extends MessageNano {
    private static volatile EnterRoomResult[] emptyArray;
    public static EnterRoomResult[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EnterRoomResult[0];
          }
        }
      }
      return emptyArray;
    }
    public EnterRoomResult() {
      clear();
    }
    public EnterRoomResult clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public EnterRoomResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class EnterRoomRsp extends MessageNano {
    private static volatile EnterRoomRsp[] emptyArray;
    public static EnterRoomRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EnterRoomRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ChairInfo[] chairs;
    public IntimateInfo[] chairPlayers;
    public String permissionKey;
    public int sdkType;
    public LiveAuth liveAuth;
    public String shareRoomData;
    public Master master;
    public java.util.Map<Long, VipCardInfo> vipList;
    public boolean isClanChairLimit;
    public long roomId;
    public long roomId2;
    public String roomName;
    public String roomGreeting;
    public int viewerNum;
    public int roomCategory;
    public String password;
    public int roomPattern;
    public int roomVoiceMode;
    public String reception;
    public String notice;
    public long bgImageId;
    public boolean isShowRankButton;
    public int chairCharmStatus;
    public int chairCharm;
    public String roomCover;
    public boolean collect;
    public java.util.Map<Integer, DecorateInfo> usingDecorateMap;
    public int roomMode;
    public boolean publicRoom;
    public int ownerInRoom;
    public boolean isHourList;
    public app.proto.CommonProtos.RoomPattern roomPatternCommon;
    public String roomBgUrl;
    public boolean showSmallGift;
    public boolean talkInterval;
    public RoomOnOffStatus[] onOffStatus;
    public PermissionInfo permissionInfo;
    public int masterId;
    public boolean isMaster;
    public EnterRoomRsp() {
      clear();
    }
    public EnterRoomRsp clear() {
      this.chairs = ChairInfo.emptyArray();
      this.chairPlayers = IntimateInfo.emptyArray();
      this.permissionKey = "";
      this.sdkType = 0;
      this.liveAuth = null;
      this.shareRoomData = "";
      this.master = null;
      this.vipList = null;
      this.isClanChairLimit = false;
      this.roomId = 0L;
      this.roomId2 = 0L;
      this.roomName = "";
      this.roomGreeting = "";
      this.viewerNum = 0;
      this.roomCategory = 0;
      this.password = "";
      this.roomPattern = 0;
      this.roomVoiceMode = 0;
      this.reception = "";
      this.notice = "";
      this.bgImageId = 0L;
      this.isShowRankButton = false;
      this.chairCharmStatus = 0;
      this.chairCharm = 0;
      this.roomCover = "";
      this.collect = false;
      this.usingDecorateMap = null;
      this.roomMode = 0;
      this.publicRoom = false;
      this.ownerInRoom = 0;
      this.isHourList = false;
      this.roomPatternCommon = null;
      this.roomBgUrl = "";
      this.showSmallGift = false;
      this.talkInterval = false;
      this.onOffStatus = RoomOnOffStatus.emptyArray();
      this.permissionInfo = null;
      this.masterId = 0;
      this.isMaster = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.chairs != null && i < this.chairs.length; i++) {
        if (this.chairs[i] != null)
          output.writeMessage(1, this.chairs[i]);
      }
      for (int i = 0; this.chairPlayers != null && i < this.chairPlayers.length; i++) {
        if (this.chairPlayers[i] != null)
          output.writeMessage(2, this.chairPlayers[i]);
      }
      if (!this.permissionKey.equals("")) {
        output.writeString(3, this.permissionKey);
      }
      if (this.sdkType != 0) {
        output.writeInt32(4, this.sdkType);
      }
      if (this.liveAuth != null) {
        output.writeMessage(5, this.liveAuth);
      }
      if (!this.shareRoomData.equals("")) {
        output.writeString(6, this.shareRoomData);
      }
      if (this.master != null) {
        output.writeMessage(7, this.master);
      }
      if (this.vipList != null) {
        InternalNano.serializeMapField(output, this.vipList, 8, 3, 11);
      }
      if (this.isClanChairLimit) {
        output.writeBool(9, this.isClanChairLimit);
      }
      if (this.roomId != 0L) {
        output.writeInt64(10, this.roomId);
      }
      if (this.roomId2 != 0L) {
        output.writeInt64(11, this.roomId2);
      }
      if (!this.roomName.equals("")) {
        output.writeString(12, this.roomName);
      }
      if (!this.roomGreeting.equals("")) {
        output.writeString(13, this.roomGreeting);
      }
      if (this.viewerNum != 0) {
        output.writeInt32(14, this.viewerNum);
      }
      if (this.roomCategory != 0) {
        output.writeInt32(15, this.roomCategory);
      }
      if (!this.password.equals("")) {
        output.writeString(16, this.password);
      }
      if (this.roomPattern != 0) {
        output.writeInt32(17, this.roomPattern);
      }
      if (this.roomVoiceMode != 0) {
        output.writeInt32(18, this.roomVoiceMode);
      }
      if (!this.reception.equals("")) {
        output.writeString(19, this.reception);
      }
      if (!this.notice.equals("")) {
        output.writeString(20, this.notice);
      }
      if (this.bgImageId != 0L) {
        output.writeInt64(21, this.bgImageId);
      }
      if (this.isShowRankButton) {
        output.writeBool(22, this.isShowRankButton);
      }
      if (this.chairCharmStatus != 0) {
        output.writeInt32(23, this.chairCharmStatus);
      }
      if (this.chairCharm != 0) {
        output.writeInt32(24, this.chairCharm);
      }
      if (!this.roomCover.equals("")) {
        output.writeString(25, this.roomCover);
      }
      if (this.collect) {
        output.writeBool(26, this.collect);
      }
      if (this.usingDecorateMap != null) {
        InternalNano.serializeMapField(output, this.usingDecorateMap, 27, 5, 11);
      }
      if (this.roomMode != 0) {
        output.writeInt32(28, this.roomMode);
      }
      if (this.publicRoom) {
        output.writeBool(29, this.publicRoom);
      }
      if (this.ownerInRoom != 0) {
        output.writeInt32(30, this.ownerInRoom);
      }
      if (this.isHourList) {
        output.writeBool(31, this.isHourList);
      }
      if (this.roomPatternCommon != null) {
        output.writeMessage(32, this.roomPatternCommon);
      }
      if (!this.roomBgUrl.equals("")) {
        output.writeString(33, this.roomBgUrl);
      }
      if (this.showSmallGift) {
        output.writeBool(34, this.showSmallGift);
      }
      if (this.talkInterval) {
        output.writeBool(35, this.talkInterval);
      }
      for (int i = 0; this.onOffStatus != null && i < this.onOffStatus.length; i++) {
        if (this.onOffStatus[i] != null)
          output.writeMessage(36, this.onOffStatus[i]);
      }
      if (this.permissionInfo != null) {
        output.writeMessage(37, this.permissionInfo);
      }
      if (this.masterId != 0) {
        output.writeInt32(38, this.masterId);
      }
      if (this.isMaster) {
        output.writeBool(39, this.isMaster);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.chairs != null && i < this.chairs.length; i++) {
        if (this.chairs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.chairs[i]);
      }
      for (int i = 0; this.chairPlayers != null && i < this.chairPlayers.length; i++) {
        if (this.chairPlayers[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.chairPlayers[i]);
      }
      if (!this.permissionKey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.permissionKey);
      }
      if (this.sdkType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.sdkType);
      }
      if (this.liveAuth != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.liveAuth);
      }
      if (!this.shareRoomData.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.shareRoomData);
      }
      if (this.master != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, this.master);
      }
      if (this.vipList != null) {
        size += InternalNano.computeMapFieldSize(this.vipList, 8, 3, 11);
      }
      if (this.isClanChairLimit) {
        size += CodedOutputByteBufferNano.computeBoolSize(9, this.isClanChairLimit);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.roomId);
      }
      if (this.roomId2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.roomId2);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.roomName);
      }
      if (!this.roomGreeting.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.roomGreeting);
      }
      if (this.viewerNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.viewerNum);
      }
      if (this.roomCategory != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.roomCategory);
      }
      if (!this.password.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.password);
      }
      if (this.roomPattern != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(17, this.roomPattern);
      }
      if (this.roomVoiceMode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(18, this.roomVoiceMode);
      }
      if (!this.reception.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(19, this.reception);
      }
      if (!this.notice.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.notice);
      }
      if (this.bgImageId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(21, this.bgImageId);
      }
      if (this.isShowRankButton) {
        size += CodedOutputByteBufferNano.computeBoolSize(22, this.isShowRankButton);
      }
      if (this.chairCharmStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(23, this.chairCharmStatus);
      }
      if (this.chairCharm != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(24, this.chairCharm);
      }
      if (!this.roomCover.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(25, this.roomCover);
      }
      if (this.collect) {
        size += CodedOutputByteBufferNano.computeBoolSize(26, this.collect);
      }
      if (this.usingDecorateMap != null) {
        size += InternalNano.computeMapFieldSize(this.usingDecorateMap, 27, 5, 11);
      }
      if (this.roomMode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(28, this.roomMode);
      }
      if (this.publicRoom) {
        size += CodedOutputByteBufferNano.computeBoolSize(29, this.publicRoom);
      }
      if (this.ownerInRoom != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(30, this.ownerInRoom);
      }
      if (this.isHourList) {
        size += CodedOutputByteBufferNano.computeBoolSize(31, this.isHourList);
      }
      if (this.roomPatternCommon != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(32, this.roomPatternCommon);
      }
      if (!this.roomBgUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(33, this.roomBgUrl);
      }
      if (this.showSmallGift) {
        size += CodedOutputByteBufferNano.computeBoolSize(34, this.showSmallGift);
      }
      if (this.talkInterval) {
        size += CodedOutputByteBufferNano.computeBoolSize(35, this.talkInterval);
      }
      for (int i = 0; this.onOffStatus != null && i < this.onOffStatus.length; i++) {
        if (this.onOffStatus[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(36, this.onOffStatus[i]);
      }
      if (this.permissionInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(37, this.permissionInfo);
      }
      if (this.masterId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(38, this.masterId);
      }
      if (this.isMaster) {
        size += CodedOutputByteBufferNano.computeBoolSize(39, this.isMaster);
      }
      return size;
    }
    @Override
    public EnterRoomRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.chairs == null ? 0 : this.chairs.length;
          ChairInfo[] next = new ChairInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.chairs, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new ChairInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new ChairInfo();
          input.readMessage(next[i]);
          this.chairs = next;
          break;
        }
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.chairPlayers == null ? 0 : this.chairPlayers.length;
          IntimateInfo[] next = new IntimateInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.chairPlayers, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new IntimateInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new IntimateInfo();
          input.readMessage(next[i]);
          this.chairPlayers = next;
          break;
        }
        case 26:
          this.permissionKey = input.readString();
          break;
        case 32:
          this.sdkType = input.readInt32();
          break;
        case 42:
          if (this.liveAuth == null) {
            this.liveAuth = new LiveAuth();
          }
          input.readMessage(this.liveAuth);
          break;
        case 50:
          this.shareRoomData = input.readString();
          break;
        case 58:
          if (this.master == null) {
            this.master = new Master();
          }
          input.readMessage(this.master);
          break;
        case 66:
          this.vipList = InternalNano.mergeMapEntry(input, this.vipList, MapFactories.getMapFactory(), 3, 11, new VipCardInfo(), 8, 18);
          break;
        case 72:
          this.isClanChairLimit = input.readBool();
          break;
        case 80:
          this.roomId = input.readInt64();
          break;
        case 88:
          this.roomId2 = input.readInt64();
          break;
        case 98:
          this.roomName = input.readString();
          break;
        case 106:
          this.roomGreeting = input.readString();
          break;
        case 112:
          this.viewerNum = input.readInt32();
          break;
        case 120:
          this.roomCategory = input.readInt32();
          break;
        case 130:
          this.password = input.readString();
          break;
        case 136:
          this.roomPattern = input.readInt32();
          break;
        case 144:
          this.roomVoiceMode = input.readInt32();
          break;
        case 154:
          this.reception = input.readString();
          break;
        case 162:
          this.notice = input.readString();
          break;
        case 168:
          this.bgImageId = input.readInt64();
          break;
        case 176:
          this.isShowRankButton = input.readBool();
          break;
        case 184:
          this.chairCharmStatus = input.readInt32();
          break;
        case 192:
          this.chairCharm = input.readInt32();
          break;
        case 202:
          this.roomCover = input.readString();
          break;
        case 208:
          this.collect = input.readBool();
          break;
        case 218:
          this.usingDecorateMap = InternalNano.mergeMapEntry(input, this.usingDecorateMap, MapFactories.getMapFactory(), 5, 11, new DecorateInfo(), 8, 18);
          break;
        case 224:
          this.roomMode = input.readInt32();
          break;
        case 232:
          this.publicRoom = input.readBool();
          break;
        case 240:
          this.ownerInRoom = input.readInt32();
          break;
        case 248:
          this.isHourList = input.readBool();
          break;
        case 258:
          if (this.roomPatternCommon == null) {
            this.roomPatternCommon = new app.proto.CommonProtos.RoomPattern();
          }
          input.readMessage(this.roomPatternCommon);
          break;
        case 266:
          this.roomBgUrl = input.readString();
          break;
        case 272:
          this.showSmallGift = input.readBool();
          break;
        case 280:
          this.talkInterval = input.readBool();
          break;
        case 290: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 290);
          int i = this.onOffStatus == null ? 0 : this.onOffStatus.length;
          RoomOnOffStatus[] next = new RoomOnOffStatus[i + count];
          if (i != 0) {
            System.arraycopy(this.onOffStatus, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new RoomOnOffStatus();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new RoomOnOffStatus();
          input.readMessage(next[i]);
          this.onOffStatus = next;
          break;
        }
        case 298:
          if (this.permissionInfo == null) {
            this.permissionInfo = new PermissionInfo();
          }
          input.readMessage(this.permissionInfo);
          break;
        case 304:
          this.masterId = input.readInt32();
          break;
        case 312:
          this.isMaster = input.readBool();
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

  class FightStatus extends MessageNano {
    private static volatile FightStatus[] emptyArray;
    public static FightStatus[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FightStatus[0];
          }
        }
      }
      return emptyArray;
    }
    public long count;
    public int maxCount;
    public int countdown;
    public int num;
    public int freeFlowerCount;
    public int state;
    public int remainTime;
    public FightStatus() {
      clear();
    }
    public FightStatus clear() {
      this.count = 0L;
      this.maxCount = 0;
      this.countdown = 0;
      this.num = 0;
      this.freeFlowerCount = 0;
      this.state = 0;
      this.remainTime = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.count != 0L) {
        output.writeInt64(1, this.count);
      }
      if (this.maxCount != 0) {
        output.writeInt32(2, this.maxCount);
      }
      if (this.countdown != 0) {
        output.writeInt32(3, this.countdown);
      }
      if (this.num != 0) {
        output.writeInt32(4, this.num);
      }
      if (this.freeFlowerCount != 0) {
        output.writeInt32(5, this.freeFlowerCount);
      }
      if (this.state != 0) {
        output.writeInt32(6, this.state);
      }
      if (this.remainTime != 0) {
        output.writeInt32(7, this.remainTime);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.count != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.count);
      }
      if (this.maxCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.maxCount);
      }
      if (this.countdown != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.countdown);
      }
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.num);
      }
      if (this.freeFlowerCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.freeFlowerCount);
      }
      if (this.state != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.state);
      }
      if (this.remainTime != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.remainTime);
      }
      return size;
    }
    @Override
    public FightStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.count = input.readInt64();
          break;
        case 16:
          this.maxCount = input.readInt32();
          break;
        case 24:
          this.countdown = input.readInt32();
          break;
        case 32:
          this.num = input.readInt32();
          break;
        case 40:
          this.freeFlowerCount = input.readInt32();
          break;
        case 48:
          this.state = input.readInt32();
          break;
        case 56:
          this.remainTime = input.readInt32();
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

  final class FirstChargeTipReq extends MessageNano {
    private static volatile FirstChargeTipReq[] emptyArray;
    public static FirstChargeTipReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FirstChargeTipReq[0];
          }
        }
      }
      return emptyArray;
    }
    public FirstChargeTipReq() {
      clear();
    }
    public FirstChargeTipReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public FirstChargeTipReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class FirstChargeTipRsp extends MessageNano {
    private static volatile FirstChargeTipRsp[] emptyArray;
    public static FirstChargeTipRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FirstChargeTipRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int showGift;
    public FirstChargeTipRsp() {
      clear();
    }
    public FirstChargeTipRsp clear() {
      this.showGift = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.showGift != 0) {
        output.writeInt32(1, this.showGift);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.showGift != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.showGift);
      }
      return size;
    }
    @Override
    public FirstChargeTipRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.showGift = input.readInt32();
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

  final class FirstChargeWindowReq extends MessageNano {
    private static volatile FirstChargeWindowReq[] emptyArray;
    public static FirstChargeWindowReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FirstChargeWindowReq[0];
          }
        }
      }
      return emptyArray;
    }
    public FirstChargeWindowReq() {
      clear();
    }
    public FirstChargeWindowReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public FirstChargeWindowReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class FirstChargeWindowRsp extends MessageNano {
    private static volatile FirstChargeWindowRsp[] emptyArray;
    public static FirstChargeWindowRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FirstChargeWindowRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public FirstChargeWindowRsp() {
      clear();
    }
    public FirstChargeWindowRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public FirstChargeWindowRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * The same message as FightStatus, under the name some callers use; they hand one in where the
   * other is expected.
   */
  class Flower extends FightStatus {
    private static volatile Flower[] cachedEmpty;

    public static Flower[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Flower[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class FlowerBroadcast extends MessageNano {
    private static volatile FlowerBroadcast[] emptyArray;
    public static FlowerBroadcast[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FlowerBroadcast[0];
          }
        }
      }
      return emptyArray;
    }
    public long senderId;
    public long senderId2;
    public String senderIcon;
    public String senderName;
    public String receiverName;
    public long receiverId;
    public int giftWealthLevel;
    public int giftId;
    public FlowerBroadcast() {
      clear();
    }
    public FlowerBroadcast clear() {
      this.senderId = 0L;
      this.senderId2 = 0L;
      this.senderIcon = "";
      this.senderName = "";
      this.receiverName = "";
      this.receiverId = 0L;
      this.giftWealthLevel = 0;
      this.giftId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.senderId != 0L) {
        output.writeInt64(1, this.senderId);
      }
      if (this.senderId2 != 0L) {
        output.writeInt64(2, this.senderId2);
      }
      if (!this.senderIcon.equals("")) {
        output.writeString(3, this.senderIcon);
      }
      if (!this.senderName.equals("")) {
        output.writeString(4, this.senderName);
      }
      if (!this.receiverName.equals("")) {
        output.writeString(5, this.receiverName);
      }
      if (this.receiverId != 0L) {
        output.writeInt64(6, this.receiverId);
      }
      if (this.giftWealthLevel != 0) {
        output.writeInt32(7, this.giftWealthLevel);
      }
      if (this.giftId != 0) {
        output.writeInt32(8, this.giftId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.senderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.senderId);
      }
      if (this.senderId2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.senderId2);
      }
      if (!this.senderIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.senderIcon);
      }
      if (!this.senderName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.senderName);
      }
      if (!this.receiverName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.receiverName);
      }
      if (this.receiverId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.receiverId);
      }
      if (this.giftWealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.giftWealthLevel);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.giftId);
      }
      return size;
    }
    @Override
    public FlowerBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.senderId = input.readInt64();
          break;
        case 16:
          this.senderId2 = input.readInt64();
          break;
        case 26:
          this.senderIcon = input.readString();
          break;
        case 34:
          this.senderName = input.readString();
          break;
        case 42:
          this.receiverName = input.readString();
          break;
        case 48:
          this.receiverId = input.readInt64();
          break;
        case 56:
          this.giftWealthLevel = input.readInt32();
          break;
        case 64:
          this.giftId = input.readInt32();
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

  final class FlowerStatus extends MessageNano {
    private static volatile FlowerStatus[] emptyArray;
    public static FlowerStatus[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FlowerStatus[0];
          }
        }
      }
      return emptyArray;
    }
    public int amount;
    public int maxAmount;
    public int progress;
    public FlowerStatus() {
      clear();
    }
    public FlowerStatus clear() {
      this.amount = 0;
      this.maxAmount = 0;
      this.progress = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.amount != 0) {
        output.writeInt32(1, this.amount);
      }
      if (this.maxAmount != 0) {
        output.writeInt32(2, this.maxAmount);
      }
      if (this.progress != 0) {
        output.writeInt32(3, this.progress);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.amount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.amount);
      }
      if (this.maxAmount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.maxAmount);
      }
      if (this.progress != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.progress);
      }
      return size;
    }
    @Override
    public FlowerStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.amount = input.readInt32();
          break;
        case 16:
          this.maxAmount = input.readInt32();
          break;
        case 24:
          this.progress = input.readInt32();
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

  final class ForbidSpeakBack extends MessageNano {
    private static volatile ForbidSpeakBack[] emptyArray;
    public static ForbidSpeakBack[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ForbidSpeakBack[0];
          }
        }
      }
      return emptyArray;
    }
    public long targetId;
    public long operatorId;
    public String targetName;
    public String operatorName;
    public ForbidSpeakBack() {
      clear();
    }
    public ForbidSpeakBack clear() {
      this.targetId = 0L;
      this.operatorId = 0L;
      this.targetName = "";
      this.operatorName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.targetId != 0L) {
        output.writeInt64(1, this.targetId);
      }
      if (this.operatorId != 0L) {
        output.writeInt64(2, this.operatorId);
      }
      if (!this.targetName.equals("")) {
        output.writeString(3, this.targetName);
      }
      if (!this.operatorName.equals("")) {
        output.writeString(4, this.operatorName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.targetId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
      }
      if (this.operatorId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.operatorId);
      }
      if (!this.targetName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.targetName);
      }
      if (!this.operatorName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.operatorName);
      }
      return size;
    }
    @Override
    public ForbidSpeakBack mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.targetId = input.readInt64();
          break;
        case 16:
          this.operatorId = input.readInt64();
          break;
        case 26:
          this.targetName = input.readString();
          break;
        case 34:
          this.operatorName = input.readString();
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

  final class ForbidSpeakReq extends MessageNano {
    private static volatile ForbidSpeakReq[] emptyArray;
    public static ForbidSpeakReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ForbidSpeakReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public int forbidTime;
    public ForbidSpeakReq() {
      clear();
    }
    public ForbidSpeakReq clear() {
      this.playerId = 0L;
      this.forbidTime = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.forbidTime != 0) {
        output.writeInt32(2, this.forbidTime);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.forbidTime != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.forbidTime);
      }
      return size;
    }
    @Override
    public ForbidSpeakReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.forbidTime = input.readInt32();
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

  final class ForbidSpeakRsp extends MessageNano {
    private static volatile ForbidSpeakRsp[] emptyArray;
    public static ForbidSpeakRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ForbidSpeakRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ForbidSpeakRsp() {
      clear();
    }
    public ForbidSpeakRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ForbidSpeakRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GameConf extends MessageNano {
    private static volatile GameConf[] emptyArray;
    public static GameConf[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameConf[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public GameConf() {
      clear();
    }
    public GameConf clear() {
      this.id = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      return size;
    }
    @Override
    public GameConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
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

  final class GameInfo extends MessageNano {
    private static volatile GameInfo[] emptyArray;
    public static GameInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int gameId;
    public GameInfo() {
      clear();
    }
    public GameInfo clear() {
      this.gameId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.gameId != 0) {
        output.writeInt32(1, this.gameId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.gameId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.gameId);
      }
      return size;
    }
    @Override
    public GameInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.gameId = input.readInt32();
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

  final class GameInviteEvent extends MessageNano {
    private static volatile GameInviteEvent[] emptyArray;
    public static GameInviteEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameInviteEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public Inviter inviter;
    public GameInviteEvent() {
      clear();
    }
    public GameInviteEvent clear() {
      this.inviter = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.inviter != null) {
        output.writeMessage(1, this.inviter);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.inviter != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.inviter);
      }
      return size;
    }
    @Override
    public GameInviteEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.inviter == null) {
            this.inviter = new Inviter();
          }
          input.readMessage(this.inviter);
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

  final class GameRoomInfo extends MessageNano {
    private static volatile GameRoomInfo[] emptyArray;
    public static GameRoomInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GameRoomInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int roomInfo;
    public GameRoomInfo() {
      clear();
    }
    public GameRoomInfo clear() {
      this.roomInfo = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomInfo != 0) {
        output.writeInt32(1, this.roomInfo);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomInfo != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.roomInfo);
      }
      return size;
    }
    @Override
    public GameRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomInfo = input.readInt32();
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

  final class GangUpGameNameEvent extends MessageNano {
    private static volatile GangUpGameNameEvent[] emptyArray;
    public static GangUpGameNameEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GangUpGameNameEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public ChairNickInfo player;
    public ChairNickInfo nickInfo;
    public GangUpGameNameEvent() {
      clear();
    }
    public GangUpGameNameEvent clear() {
      this.player = null;
      this.nickInfo = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.player != null) {
        output.writeMessage(1, this.player);
      }
      if (this.nickInfo != null) {
        output.writeMessage(2, this.nickInfo);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
      }
      if (this.nickInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.nickInfo);
      }
      return size;
    }
    @Override
    public GangUpGameNameEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.player == null) {
            this.player = new ChairNickInfo();
          }
          input.readMessage(this.player);
          break;
        case 18:
          if (this.nickInfo == null) {
            this.nickInfo = new ChairNickInfo();
          }
          input.readMessage(this.nickInfo);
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

  /** The same message as RoomExt.GangUpRoomInfo, under the name the room pushes it by. */
  class GangUpRoomInfo extends app.proto.RoomExt.GangUpRoomInfo {
    private static volatile GangUpRoomInfo[] cachedEmpty;

    public static GangUpRoomInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GangUpRoomInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class GangupSendGameNameToRoomChatReq extends MessageNano {
    private static volatile GangupSendGameNameToRoomChatReq[] emptyArray;
    public static GangupSendGameNameToRoomChatReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GangupSendGameNameToRoomChatReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String gameName;
    public GangupSendGameNameToRoomChatReq() {
      clear();
    }
    public GangupSendGameNameToRoomChatReq clear() {
      this.gameName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.gameName.equals("")) {
        output.writeString(1, this.gameName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.gameName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.gameName);
      }
      return size;
    }
    @Override
    public GangupSendGameNameToRoomChatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.gameName = input.readString();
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

  final class GangupSendGameNameToRoomChatRsp extends MessageNano {
    private static volatile GangupSendGameNameToRoomChatRsp[] emptyArray;
    public static GangupSendGameNameToRoomChatRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GangupSendGameNameToRoomChatRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GangupSendGameNameToRoomChatRsp() {
      clear();
    }
    public GangupSendGameNameToRoomChatRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GangupSendGameNameToRoomChatRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetBFHeadlineBaseReq extends MessageNano {
    private static volatile GetBFHeadlineBaseReq[] emptyArray;
    public static GetBFHeadlineBaseReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBFHeadlineBaseReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetBFHeadlineBaseReq() {
      clear();
    }
    public GetBFHeadlineBaseReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetBFHeadlineBaseReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /** The same message as GetBFHeadlineBaseRsp (TopLineInfo), as HallService2 takes GetBFHeadlineBase's answer. */
  final class GetBFHeadlineBaseRes extends TopLineInfo {
    private static volatile GetBFHeadlineBaseRes[] emptyArray;
    public static GetBFHeadlineBaseRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBFHeadlineBaseRes[0];
          }
        }
      }
      return emptyArray;
    }
  }

  class GetBFHeadlineBaseRsp extends MessageNano {
    private static volatile GetBFHeadlineBaseRsp[] emptyArray;
    public static GetBFHeadlineBaseRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBFHeadlineBaseRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public String tips;
    public long baseGold;
    public int step;
    public String content;
    public GetBFHeadlineBaseRsp() {
      clear();
    }
    public GetBFHeadlineBaseRsp clear() {
      this.tips = "";
      this.baseGold = 0L;
      this.step = 0;
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.tips.equals("")) {
        output.writeString(1, this.tips);
      }
      if (this.baseGold != 0L) {
        output.writeInt64(2, this.baseGold);
      }
      if (this.step != 0) {
        output.writeInt32(3, this.step);
      }
      if (!this.content.equals("")) {
        output.writeString(4, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.tips.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.tips);
      }
      if (this.baseGold != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.baseGold);
      }
      if (this.step != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.step);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.content);
      }
      return size;
    }
    @Override
    public GetBFHeadlineBaseRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.tips = input.readString();
          break;
        case 16:
          this.baseGold = input.readInt64();
          break;
        case 24:
          this.step = input.readInt32();
          break;
        case 34:
          this.content = input.readString();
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

  final class GetBFHeadlineInfoReq extends MessageNano {
    private static volatile GetBFHeadlineInfoReq[] emptyArray;
    public static GetBFHeadlineInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBFHeadlineInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetBFHeadlineInfoReq() {
      clear();
    }
    public GetBFHeadlineInfoReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetBFHeadlineInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetBFHeadlineInfoRes extends MessageNano {
    private static volatile GetBFHeadlineInfoRes[] emptyArray;
    public static GetBFHeadlineInfoRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBFHeadlineInfoRes[0];
          }
        }
      }
      return emptyArray;
    }
    public GetBFHeadlineInfoRes() {
      clear();
    }
    public GetBFHeadlineInfoRes clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetBFHeadlineInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetBFHeadlineReq extends MessageNano {
    private static volatile GetBFHeadlineReq[] emptyArray;
    public static GetBFHeadlineReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBFHeadlineReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetBFHeadlineReq() {
      clear();
    }
    public GetBFHeadlineReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetBFHeadlineReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetBFHeadlineRsp extends MessageNano {
    private static volatile GetBFHeadlineRsp[] emptyArray;
    public static GetBFHeadlineRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBFHeadlineRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public Headline headline;
    public GetBFHeadlineRsp() {
      clear();
    }
    public GetBFHeadlineRsp clear() {
      this.headline = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.headline != null) {
        output.writeMessage(1, this.headline);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.headline != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.headline);
      }
      return size;
    }
    @Override
    public GetBFHeadlineRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.headline == null) {
            this.headline = new Headline();
          }
          input.readMessage(this.headline);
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

  final class GetBFInfoReq extends MessageNano {
    private static volatile GetBFInfoReq[] emptyArray;
    public static GetBFInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBFInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int id;
    public GetBFInfoReq() {
      clear();
    }
    public GetBFInfoReq clear() {
      this.id = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0) {
        output.writeInt32(1, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
      }
      return size;
    }
    @Override
    public GetBFInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt32();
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

  final class GetBFInfoRsp extends MessageNano {
    private static volatile GetBFInfoRsp[] emptyArray;
    public static GetBFInfoRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBFInfoRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GetBFInfoRsp() {
      clear();
    }
    public GetBFInfoRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetBFInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetBroadcastListReq extends MessageNano {
    private static volatile GetBroadcastListReq[] emptyArray;
    public static GetBroadcastListReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBroadcastListReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int pos;
    public GetBroadcastListReq() {
      clear();
    }
    public GetBroadcastListReq clear() {
      this.pos = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.pos != 0) {
        output.writeInt32(1, this.pos);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.pos != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.pos);
      }
      return size;
    }
    @Override
    public GetBroadcastListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.pos = input.readInt32();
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

  final class GetBroadcastListRes extends MessageNano {
    private static volatile GetBroadcastListRes[] emptyArray;
    public static GetBroadcastListRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBroadcastListRes[0];
          }
        }
      }
      return emptyArray;
    }
    public int status;
    public long time;
    public Broadcasts[] broadcasts;
    public int flag;
    public GetBroadcastListRes() {
      clear();
    }
    public GetBroadcastListRes clear() {
      this.status = 0;
      this.time = 0L;
      this.broadcasts = Broadcasts.emptyArray();
      this.flag = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.status != 0) {
        output.writeInt32(1, this.status);
      }
      if (this.time != 0L) {
        output.writeInt64(2, this.time);
      }
      for (int i = 0; this.broadcasts != null && i < this.broadcasts.length; i++) {
        if (this.broadcasts[i] != null)
          output.writeMessage(3, this.broadcasts[i]);
      }
      if (this.flag != 0) {
        output.writeInt32(4, this.flag);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }
      if (this.time != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.time);
      }
      for (int i = 0; this.broadcasts != null && i < this.broadcasts.length; i++) {
        if (this.broadcasts[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(3, this.broadcasts[i]);
      }
      if (this.flag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.flag);
      }
      return size;
    }
    @Override
    public GetBroadcastListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.status = input.readInt32();
          break;
        case 16:
          this.time = input.readInt64();
          break;
        case 26: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.broadcasts == null ? 0 : this.broadcasts.length;
          Broadcasts[] next = new Broadcasts[i + count];
          if (i != 0) {
            System.arraycopy(this.broadcasts, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new Broadcasts();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new Broadcasts();
          input.readMessage(next[i]);
          this.broadcasts = next;
          break;
        }
        case 32:
          this.flag = input.readInt32();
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

  final class GetChairQueueReq extends MessageNano {
    private static volatile GetChairQueueReq[] emptyArray;
    public static GetChairQueueReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetChairQueueReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetChairQueueReq() {
      clear();
    }
    public GetChairQueueReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetChairQueueReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetChairQueueRsp extends MessageNano {
    private static volatile GetChairQueueRsp[] emptyArray;
    public static GetChairQueueRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetChairQueueRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean forbidRank;
    public ChairNickInfo[] rankChairQueue;
    public GetChairQueueRsp() {
      clear();
    }
    public GetChairQueueRsp clear() {
      this.forbidRank = false;
      this.rankChairQueue = ChairNickInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.forbidRank) {
        output.writeBool(1, this.forbidRank);
      }
      for (int i = 0; this.rankChairQueue != null && i < this.rankChairQueue.length; i++) {
        if (this.rankChairQueue[i] != null)
          output.writeMessage(2, this.rankChairQueue[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.forbidRank) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.forbidRank);
      }
      for (int i = 0; this.rankChairQueue != null && i < this.rankChairQueue.length; i++) {
        if (this.rankChairQueue[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.rankChairQueue[i]);
      }
      return size;
    }
    @Override
    public GetChairQueueRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.forbidRank = input.readBool();
          break;
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.rankChairQueue == null ? 0 : this.rankChairQueue.length;
          ChairNickInfo[] next = new ChairNickInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.rankChairQueue, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new ChairNickInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new ChairNickInfo();
          input.readMessage(next[i]);
          this.rankChairQueue = next;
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

  final class GetESportsInfoReq extends MessageNano {
    private static volatile GetESportsInfoReq[] emptyArray;
    public static GetESportsInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetESportsInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetESportsInfoReq() {
      clear();
    }
    public GetESportsInfoReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetESportsInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetESportsInfoRsp extends MessageNano {
    private static volatile GetESportsInfoRsp[] emptyArray;
    public static GetESportsInfoRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetESportsInfoRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GetESportsInfoRsp() {
      clear();
    }
    public GetESportsInfoRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetESportsInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetEmotionInfoReq extends MessageNano {
    private static volatile GetEmotionInfoReq[] emptyArray;
    public static GetEmotionInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetEmotionInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetEmotionInfoReq() {
      clear();
    }
    public GetEmotionInfoReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetEmotionInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetEmotionInfoRsp extends MessageNano {
    private static volatile GetEmotionInfoRsp[] emptyArray;
    public static GetEmotionInfoRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetEmotionInfoRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public EmotionBean[] emotions;
    public GetEmotionInfoRsp() {
      clear();
    }
    public GetEmotionInfoRsp clear() {
      emotions = EmotionBean.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.emotions != null && this.emotions.length > 0) {
        for (EmotionBean element : this.emotions) {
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
      if (this.emotions != null && this.emotions.length > 0) {
        for (EmotionBean element : this.emotions) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }
    @Override
    public GetEmotionInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.emotions == null ? 0 : this.emotions.length;
          EmotionBean[] newArray = new EmotionBean[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.emotions, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new EmotionBean();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new EmotionBean();
          input.readMessage(newArray[i]);
          this.emotions = newArray;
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

  final class GetFlowerInfoReq extends MessageNano {
    private static volatile GetFlowerInfoReq[] emptyArray;
    public static GetFlowerInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetFlowerInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetFlowerInfoReq() {
      clear();
    }
    public GetFlowerInfoReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetFlowerInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetFlowerInfoRsp extends MessageNano {
    private static volatile GetFlowerInfoRsp[] emptyArray;
    public static GetFlowerInfoRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetFlowerInfoRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public OnlineFlower onlineFlower;
    public GetFlowerInfoRsp() {
      clear();
    }
    public GetFlowerInfoRsp clear() {
      this.onlineFlower = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.onlineFlower != null) {
        output.writeMessage(1, this.onlineFlower);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.onlineFlower != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.onlineFlower);
      }
      return size;
    }
    @Override
    public GetFlowerInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.onlineFlower == null) {
            this.onlineFlower = new OnlineFlower();
          }
          input.readMessage(this.onlineFlower);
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

  final class GetGangUpRoomGameInfoReq extends MessageNano {
    private static volatile GetGangUpRoomGameInfoReq[] emptyArray;
    public static GetGangUpRoomGameInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetGangUpRoomGameInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetGangUpRoomGameInfoReq() {
      clear();
    }
    public GetGangUpRoomGameInfoReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetGangUpRoomGameInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetGangUpRoomGameInfoRsp extends MessageNano {
    private static volatile GetGangUpRoomGameInfoRsp[] emptyArray;
    public static GetGangUpRoomGameInfoRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetGangUpRoomGameInfoRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GameConf[] list;
    public GetGangUpRoomGameInfoRsp() {
      clear();
    }
    public GetGangUpRoomGameInfoRsp clear() {
      this.list = GameConf.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.list != null && i < this.list.length; i++) {
        if (this.list[i] != null)
          output.writeMessage(1, this.list[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.list != null && i < this.list.length; i++) {
        if (this.list[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.list[i]);
      }
      return size;
    }
    @Override
    public GetGangUpRoomGameInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.list == null ? 0 : this.list.length;
          GameConf[] next = new GameConf[i + count];
          if (i != 0) {
            System.arraycopy(this.list, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new GameConf();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new GameConf();
          input.readMessage(next[i]);
          this.list = next;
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

  final class GetGangUpRoomInfoReq extends MessageNano {
    private static volatile GetGangUpRoomInfoReq[] emptyArray;
    public static GetGangUpRoomInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetGangUpRoomInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetGangUpRoomInfoReq() {
      clear();
    }
    public GetGangUpRoomInfoReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetGangUpRoomInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /** The gang-up room info call answers with the room info itself. */
  final class GetGangUpRoomInfoRsp extends GangUpRoomInfo {
    private static volatile GetGangUpRoomInfoRsp[] cachedEmpty;

    public static GetGangUpRoomInfoRsp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetGangUpRoomInfoRsp[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class GetJumpInfoReq extends MessageNano {
    private static volatile GetJumpInfoReq[] emptyArray;
    public static GetJumpInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetJumpInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetJumpInfoReq() {
      clear();
    }
    public GetJumpInfoReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetJumpInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetJumpInfoRsp extends MessageNano {
    private static volatile GetJumpInfoRsp[] emptyArray;
    public static GetJumpInfoRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetJumpInfoRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GetJumpInfoRsp() {
      clear();
    }
    public GetJumpInfoRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetJumpInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetMyRoomRankingHourReq extends MessageNano {
    private static volatile GetMyRoomRankingHourReq[] emptyArray;
    public static GetMyRoomRankingHourReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetMyRoomRankingHourReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public GetMyRoomRankingHourReq() {
      clear();
    }
    public GetMyRoomRankingHourReq clear() {
      this.type = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      return size;
    }
    @Override
    public GetMyRoomRankingHourReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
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

  final class GetMyRoomRankingHourRsp extends MessageNano {
    private static volatile GetMyRoomRankingHourRsp[] emptyArray;
    public static GetMyRoomRankingHourRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetMyRoomRankingHourRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int interval;
    public MyRank myRank;
    public GetMyRoomRankingHourRsp() {
      clear();
    }
    public GetMyRoomRankingHourRsp clear() {
      this.interval = 0;
      this.myRank = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.interval != 0) {
        output.writeInt32(1, this.interval);
      }
      if (this.myRank != null) {
        output.writeMessage(2, this.myRank);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.interval != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.interval);
      }
      if (this.myRank != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.myRank);
      }
      return size;
    }
    @Override
    public GetMyRoomRankingHourRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.interval = input.readInt32();
          break;
        case 18:
          if (this.myRank == null) {
            this.myRank = new MyRank();
          }
          input.readMessage(this.myRank);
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

  final class GetNewestSendChatReq extends MessageNano {
    private static volatile GetNewestSendChatReq[] emptyArray;
    public static GetNewestSendChatReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetNewestSendChatReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetNewestSendChatReq() {
      clear();
    }
    public GetNewestSendChatReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetNewestSendChatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetNewestSendChatRsp extends MessageNano {
    private static volatile GetNewestSendChatRsp[] emptyArray;
    public static GetNewestSendChatRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetNewestSendChatRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ChatBroadcast[] messages;
    public GetNewestSendChatRsp() {
      clear();
    }
    public GetNewestSendChatRsp clear() {
      this.messages = ChatBroadcast.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.messages != null && i < this.messages.length; i++) {
        if (this.messages[i] != null)
          output.writeMessage(1, this.messages[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.messages != null && i < this.messages.length; i++) {
        if (this.messages[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.messages[i]);
      }
      return size;
    }
    @Override
    public GetNewestSendChatRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.messages == null ? 0 : this.messages.length;
          ChatBroadcast[] next = new ChatBroadcast[i + count];
          if (i != 0) {
            System.arraycopy(this.messages, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new ChatBroadcast();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new ChatBroadcast();
          input.readMessage(next[i]);
          this.messages = next;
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

  final class GetOrderChairQueueReq extends MessageNano {
    private static volatile GetOrderChairQueueReq[] emptyArray;
    public static GetOrderChairQueueReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetOrderChairQueueReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetOrderChairQueueReq() {
      clear();
    }
    public GetOrderChairQueueReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetOrderChairQueueReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetOrderChairQueueRsp extends MessageNano {
    private static volatile GetOrderChairQueueRsp[] emptyArray;
    public static GetOrderChairQueueRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetOrderChairQueueRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ChairPlayer[] bossRankChairQueue;
    public GetOrderChairQueueRsp() {
      clear();
    }
    public GetOrderChairQueueRsp clear() {
      this.bossRankChairQueue = ChairPlayer.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.bossRankChairQueue != null && i < this.bossRankChairQueue.length; i++) {
        if (this.bossRankChairQueue[i] != null)
          output.writeMessage(1, this.bossRankChairQueue[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.bossRankChairQueue != null && i < this.bossRankChairQueue.length; i++) {
        if (this.bossRankChairQueue[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.bossRankChairQueue[i]);
      }
      return size;
    }
    @Override
    public GetOrderChairQueueRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.bossRankChairQueue == null ? 0 : this.bossRankChairQueue.length;
          ChairPlayer[] next = new ChairPlayer[i + count];
          if (i != 0) {
            System.arraycopy(this.bossRankChairQueue, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new ChairPlayer();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new ChairPlayer();
          input.readMessage(next[i]);
          this.bossRankChairQueue = next;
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

  final class GetPlayerRoomIdReq extends MessageNano {
    private static volatile GetPlayerRoomIdReq[] emptyArray;
    public static GetPlayerRoomIdReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetPlayerRoomIdReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public long roomId;
    public long officialRoomId;
    public GetPlayerRoomIdReq() {
      clear();
    }
    public GetPlayerRoomIdReq clear() {
      this.playerId = 0L;
      this.roomId = 0L;
      this.officialRoomId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.roomId != 0L) {
        output.writeInt64(2, this.roomId);
      }
      if (this.officialRoomId != 0L) {
        output.writeInt64(3, this.officialRoomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
      }
      if (this.officialRoomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.officialRoomId);
      }
      return size;
    }
    @Override
    public GetPlayerRoomIdReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.roomId = input.readInt64();
          break;
        case 24:
          this.officialRoomId = input.readInt64();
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

  final class GetPlayerRoomIdRes extends MessageNano {
    private static volatile GetPlayerRoomIdRes[] emptyArray;
    public static GetPlayerRoomIdRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetPlayerRoomIdRes[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public GetPlayerRoomIdRes() {
      clear();
    }
    public GetPlayerRoomIdRes clear() {
      this.roomId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      return size;
    }
    @Override
    public GetPlayerRoomIdRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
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

  /** The answer to RecommendRoomInfo (RecommendRoomInfoRes) under the name the exit panel reads. */
  final class GetRecommendRoomRes extends RecommendRoomInfoRes {
    private static volatile GetRecommendRoomRes[] emptyArray;
    public static GetRecommendRoomRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetRecommendRoomRes[0];
          }
        }
      }
      return emptyArray;
    }
    public RecommendRoomItem[] roomList;
    public GetRecommendRoomRes() {
      clear();
    }
    public GetRecommendRoomRes clear() {
      this.roomList = RecommendRoomItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.roomList != null && i < this.roomList.length; i++) {
        if (this.roomList[i] != null)
          output.writeMessage(1, this.roomList[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.roomList != null && i < this.roomList.length; i++) {
        if (this.roomList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.roomList[i]);
      }
      return size;
    }
    @Override
    public GetRecommendRoomRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.roomList == null ? 0 : this.roomList.length;
          RecommendRoomItem[] next = new RecommendRoomItem[i + count];
          if (i != 0) {
            System.arraycopy(this.roomList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new RecommendRoomItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new RecommendRoomItem();
          input.readMessage(next[i]);
          this.roomList = next;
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

  final class GetRoomConfReq extends MessageNano {
    private static volatile GetRoomConfReq[] emptyArray;
    public static GetRoomConfReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetRoomConfReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetRoomConfReq() {
      clear();
    }
    public GetRoomConfReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetRoomConfReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetRoomConfRsp extends MessageNano {
    private static volatile GetRoomConfRsp[] emptyArray;
    public static GetRoomConfRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetRoomConfRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public IntimateRoomImage[] intimateRoomImages;
    public int nameStatus;
    public String notice;
    public String reception;
    public String cover;
    public String name;
    public String password;
    public int charmStatus;
    public boolean smallGiftEffectOpen;
    public boolean talkDurationOpen;
    public int chairMode;
    public boolean publicChatOpen;
    public boolean notHomeDisplay;
    public int noticeStatus;
    public int receptionStatus;
    public GetRoomConfRsp() {
      clear();
    }
    public GetRoomConfRsp clear() {
      this.intimateRoomImages = IntimateRoomImage.emptyArray();
      this.nameStatus = 0;
      this.notice = "";
      this.reception = "";
      this.cover = "";
      this.name = "";
      this.password = "";
      this.charmStatus = 0;
      this.smallGiftEffectOpen = false;
      this.talkDurationOpen = false;
      this.chairMode = 0;
      this.publicChatOpen = false;
      this.notHomeDisplay = false;
      this.noticeStatus = 0;
      this.receptionStatus = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.intimateRoomImages != null && i < this.intimateRoomImages.length; i++) {
        if (this.intimateRoomImages[i] != null)
          output.writeMessage(1, this.intimateRoomImages[i]);
      }
      if (this.nameStatus != 0) {
        output.writeInt32(2, this.nameStatus);
      }
      if (!this.notice.equals("")) {
        output.writeString(3, this.notice);
      }
      if (!this.reception.equals("")) {
        output.writeString(4, this.reception);
      }
      if (!this.cover.equals("")) {
        output.writeString(5, this.cover);
      }
      if (!this.name.equals("")) {
        output.writeString(6, this.name);
      }
      if (!this.password.equals("")) {
        output.writeString(7, this.password);
      }
      if (this.charmStatus != 0) {
        output.writeInt32(8, this.charmStatus);
      }
      if (this.smallGiftEffectOpen) {
        output.writeBool(9, this.smallGiftEffectOpen);
      }
      if (this.talkDurationOpen) {
        output.writeBool(10, this.talkDurationOpen);
      }
      if (this.chairMode != 0) {
        output.writeInt32(11, this.chairMode);
      }
      if (this.publicChatOpen) {
        output.writeBool(12, this.publicChatOpen);
      }
      if (this.notHomeDisplay) {
        output.writeBool(13, this.notHomeDisplay);
      }
      if (this.noticeStatus != 0) {
        output.writeInt32(14, this.noticeStatus);
      }
      if (this.receptionStatus != 0) {
        output.writeInt32(15, this.receptionStatus);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.intimateRoomImages != null && i < this.intimateRoomImages.length; i++) {
        if (this.intimateRoomImages[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.intimateRoomImages[i]);
      }
      if (this.nameStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.nameStatus);
      }
      if (!this.notice.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.notice);
      }
      if (!this.reception.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.reception);
      }
      if (!this.cover.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.cover);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.name);
      }
      if (!this.password.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.password);
      }
      if (this.charmStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.charmStatus);
      }
      if (this.smallGiftEffectOpen) {
        size += CodedOutputByteBufferNano.computeBoolSize(9, this.smallGiftEffectOpen);
      }
      if (this.talkDurationOpen) {
        size += CodedOutputByteBufferNano.computeBoolSize(10, this.talkDurationOpen);
      }
      if (this.chairMode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.chairMode);
      }
      if (this.publicChatOpen) {
        size += CodedOutputByteBufferNano.computeBoolSize(12, this.publicChatOpen);
      }
      if (this.notHomeDisplay) {
        size += CodedOutputByteBufferNano.computeBoolSize(13, this.notHomeDisplay);
      }
      if (this.noticeStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.noticeStatus);
      }
      if (this.receptionStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.receptionStatus);
      }
      return size;
    }
    @Override
    public GetRoomConfRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.intimateRoomImages == null ? 0 : this.intimateRoomImages.length;
          IntimateRoomImage[] next = new IntimateRoomImage[i + count];
          if (i != 0) {
            System.arraycopy(this.intimateRoomImages, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new IntimateRoomImage();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new IntimateRoomImage();
          input.readMessage(next[i]);
          this.intimateRoomImages = next;
          break;
        }
        case 16:
          this.nameStatus = input.readInt32();
          break;
        case 26:
          this.notice = input.readString();
          break;
        case 34:
          this.reception = input.readString();
          break;
        case 42:
          this.cover = input.readString();
          break;
        case 50:
          this.name = input.readString();
          break;
        case 58:
          this.password = input.readString();
          break;
        case 64:
          this.charmStatus = input.readInt32();
          break;
        case 72:
          this.smallGiftEffectOpen = input.readBool();
          break;
        case 80:
          this.talkDurationOpen = input.readBool();
          break;
        case 88:
          this.chairMode = input.readInt32();
          break;
        case 96:
          this.publicChatOpen = input.readBool();
          break;
        case 104:
          this.notHomeDisplay = input.readBool();
          break;
        case 112:
          this.noticeStatus = input.readInt32();
          break;
        case 120:
          this.receptionStatus = input.readInt32();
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

  final class GetRoomInfoListReq extends MessageNano {
    private static volatile GetRoomInfoListReq[] emptyArray;
    public static GetRoomInfoListReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetRoomInfoListReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public GetRoomInfoListReq() {
      clear();
    }
    public GetRoomInfoListReq clear() {
      this.userId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      return size;
    }
    @Override
    public GetRoomInfoListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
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

  final class GetRoomInfoListRsp extends MessageNano {
    private static volatile GetRoomInfoListRsp[] emptyArray;
    public static GetRoomInfoListRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetRoomInfoListRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public String roomInfoExt;
    public Interval[] roomInfos;
    public GetRoomInfoListRsp() {
      clear();
    }
    public GetRoomInfoListRsp clear() {
      this.roomInfoExt = "";
      this.roomInfos = Interval.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.roomInfoExt.equals("")) {
        output.writeString(1, this.roomInfoExt);
      }
      for (int i = 0; this.roomInfos != null && i < this.roomInfos.length; i++) {
        if (this.roomInfos[i] != null)
          output.writeMessage(2, this.roomInfos[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.roomInfoExt.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.roomInfoExt);
      }
      for (int i = 0; this.roomInfos != null && i < this.roomInfos.length; i++) {
        if (this.roomInfos[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.roomInfos[i]);
      }
      return size;
    }
    @Override
    public GetRoomInfoListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.roomInfoExt = input.readString();
          break;
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.roomInfos == null ? 0 : this.roomInfos.length;
          Interval[] next = new Interval[i + count];
          if (i != 0) {
            System.arraycopy(this.roomInfos, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new Interval();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new Interval();
          input.readMessage(next[i]);
          this.roomInfos = next;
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
    public static GetRoomInfoListRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetRoomInfoListRsp(), data);
    }
  }

  final class GetRoomPasswordReq extends MessageNano {
    private static volatile GetRoomPasswordReq[] emptyArray;
    public static GetRoomPasswordReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetRoomPasswordReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetRoomPasswordReq() {
      clear();
    }
    public GetRoomPasswordReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetRoomPasswordReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetRoomPasswordRsp extends MessageNano {
    private static volatile GetRoomPasswordRsp[] emptyArray;
    public static GetRoomPasswordRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetRoomPasswordRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public String password;
    public GetRoomPasswordRsp() {
      clear();
    }
    public GetRoomPasswordRsp clear() {
      this.password = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.password.equals("")) {
        output.writeString(1, this.password);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.password.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.password);
      }
      return size;
    }
    @Override
    public GetRoomPasswordRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.password = input.readString();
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

  final class GetRoomRankListReq extends MessageNano {
    private static volatile GetRoomRankListReq[] emptyArray;
    public static GetRoomRankListReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetRoomRankListReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int rankType;
    public int page;
    public int type;
    public int rankFlag;
    public GetRoomRankListReq() {
      clear();
    }
    public GetRoomRankListReq clear() {
      this.rankType = 0;
      this.page = 0;
      this.type = 0;
      this.rankFlag = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.rankType != 0) {
        output.writeInt32(1, this.rankType);
      }
      if (this.page != 0) {
        output.writeInt32(2, this.page);
      }
      if (this.type != 0) {
        output.writeInt32(3, this.type);
      }
      if (this.rankFlag != 0) {
        output.writeInt32(4, this.rankFlag);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rankType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.rankType);
      }
      if (this.page != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
      }
      if (this.rankFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.rankFlag);
      }
      return size;
    }
    @Override
    public GetRoomRankListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.rankType = input.readInt32();
          break;
        case 16:
          this.page = input.readInt32();
          break;
        case 24:
          this.type = input.readInt32();
          break;
        case 32:
          this.rankFlag = input.readInt32();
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

  /**
   * The same message as RoomRankRsp, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class GetRoomRankListRsp extends RoomRankRsp {
    private static volatile GetRoomRankListRsp[] cachedEmpty;

    public static GetRoomRankListRsp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetRoomRankListRsp[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class GetRoomRankingHourReq extends MessageNano {
    private static volatile GetRoomRankingHourReq[] emptyArray;
    public static GetRoomRankingHourReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetRoomRankingHourReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public GetRoomRankingHourReq() {
      clear();
    }
    public GetRoomRankingHourReq clear() {
      this.type = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      return size;
    }
    @Override
    public GetRoomRankingHourReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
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

  final class GetRoomRankingHourRsp extends MessageNano {
    private static volatile GetRoomRankingHourRsp[] emptyArray;
    public static GetRoomRankingHourRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetRoomRankingHourRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public RoomInfo c;
    public ChairNickInfo d;
    public app.proto.CommonProtos.RankInfo b;
    public RoomRankingHour[] a;
    public RoomRankingHour[] rankingHour;
    public GetRoomRankingHourRsp() {
      clear();
    }
    public GetRoomRankingHourRsp clear() {
      this.c = null;
      this.d = null;
      this.b = null;
      this.a = RoomRankingHour.emptyArray();
      this.rankingHour = RoomRankingHour.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.c != null) {
        output.writeMessage(1, this.c);
      }
      if (this.d != null) {
        output.writeMessage(2, this.d);
      }
      if (this.b != null) {
        output.writeMessage(3, this.b);
      }
      for (int i = 0; this.a != null && i < this.a.length; i++) {
        if (this.a[i] != null)
          output.writeMessage(4, this.a[i]);
      }
      for (int i = 0; this.rankingHour != null && i < this.rankingHour.length; i++) {
        if (this.rankingHour[i] != null)
          output.writeMessage(5, this.rankingHour[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.c != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.c);
      }
      if (this.d != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.d);
      }
      if (this.b != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.b);
      }
      for (int i = 0; this.a != null && i < this.a.length; i++) {
        if (this.a[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(4, this.a[i]);
      }
      for (int i = 0; this.rankingHour != null && i < this.rankingHour.length; i++) {
        if (this.rankingHour[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(5, this.rankingHour[i]);
      }
      return size;
    }
    @Override
    public GetRoomRankingHourRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.c == null) {
            this.c = new RoomInfo();
          }
          input.readMessage(this.c);
          break;
        case 18:
          if (this.d == null) {
            this.d = new ChairNickInfo();
          }
          input.readMessage(this.d);
          break;
        case 26:
          if (this.b == null) {
            this.b = new app.proto.CommonProtos.RankInfo();
          }
          input.readMessage(this.b);
          break;
        case 34: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int i = this.a == null ? 0 : this.a.length;
          RoomRankingHour[] next = new RoomRankingHour[i + count];
          if (i != 0) {
            System.arraycopy(this.a, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new RoomRankingHour();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new RoomRankingHour();
          input.readMessage(next[i]);
          this.a = next;
          break;
        }
        case 42: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          int i = this.rankingHour == null ? 0 : this.rankingHour.length;
          RoomRankingHour[] next = new RoomRankingHour[i + count];
          if (i != 0) {
            System.arraycopy(this.rankingHour, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new RoomRankingHour();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new RoomRankingHour();
          input.readMessage(next[i]);
          this.rankingHour = next;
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

  final class GetScenePlayerReq extends MessageNano {
    private static volatile GetScenePlayerReq[] emptyArray;
    public static GetScenePlayerReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetScenePlayerReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long uid;
    public long playerId;
    public GetScenePlayerReq() {
      clear();
    }
    public GetScenePlayerReq clear() {
      this.uid = 0L;
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      return size;
    }
    @Override
    public GetScenePlayerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.uid = input.readInt64();
          break;
        case 16:
          this.playerId = input.readInt64();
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

  final class GetScenePlayerRsp extends MessageNano {
    private static volatile GetScenePlayerRsp[] emptyArray;
    public static GetScenePlayerRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetScenePlayerRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ChairNickInfo player;
    public GetScenePlayerRsp() {
      clear();
    }
    public GetScenePlayerRsp clear() {
      this.player = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.player != null) {
        output.writeMessage(1, this.player);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
      }
      return size;
    }
    @Override
    public GetScenePlayerRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.player == null) {
            this.player = new ChairNickInfo();
          }
          input.readMessage(this.player);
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

  final class GetTopThreeRoomOnlineNumReq extends MessageNano {
    private static volatile GetTopThreeRoomOnlineNumReq[] emptyArray;
    public static GetTopThreeRoomOnlineNumReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetTopThreeRoomOnlineNumReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int rankFlag;
    public GetTopThreeRoomOnlineNumReq() {
      clear();
    }
    public GetTopThreeRoomOnlineNumReq clear() {
      this.type = 0;
      this.rankFlag = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.rankFlag != 0) {
        output.writeInt32(2, this.rankFlag);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.rankFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.rankFlag);
      }
      return size;
    }
    @Override
    public GetTopThreeRoomOnlineNumReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.rankFlag = input.readInt32();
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

  final class GetTopThreeRoomOnlineNumRsp extends MessageNano {
    private static volatile GetTopThreeRoomOnlineNumRsp[] emptyArray;
    public static GetTopThreeRoomOnlineNumRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetTopThreeRoomOnlineNumRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int totalNum;
    public GetTopThreeRoomOnlineNumRsp() {
      clear();
    }
    public GetTopThreeRoomOnlineNumRsp clear() {
      this.totalNum = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.totalNum != 0) {
        output.writeInt32(1, this.totalNum);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.totalNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.totalNum);
      }
      return size;
    }
    @Override
    public GetTopThreeRoomOnlineNumRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.totalNum = input.readInt32();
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

  final class GetVoteInfoReq extends MessageNano {
    private static volatile GetVoteInfoReq[] emptyArray;
    public static GetVoteInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetVoteInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetVoteInfoReq() {
      clear();
    }
    public GetVoteInfoReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetVoteInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetVoteInfoRsp extends MessageNano {
    private static volatile GetVoteInfoRsp[] emptyArray;
    public static GetVoteInfoRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetVoteInfoRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public VoteInfo voteInfo;
    public GetVoteInfoRsp() {
      clear();
    }
    public GetVoteInfoRsp clear() {
      this.voteInfo = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.voteInfo != null) {
        output.writeMessage(1, this.voteInfo);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.voteInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.voteInfo);
      }
      return size;
    }
    @Override
    public GetVoteInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.voteInfo == null) {
            this.voteInfo = new VoteInfo();
          }
          input.readMessage(this.voteInfo);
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

  final class GetWorldGiftReq extends MessageNano {
    private static volatile GetWorldGiftReq[] emptyArray;
    public static GetWorldGiftReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetWorldGiftReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public int type;
    public GetWorldGiftReq() {
      clear();
    }
    public GetWorldGiftReq clear() {
      this.playerId = 0L;
      this.type = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      return size;
    }
    @Override
    public GetWorldGiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.type = input.readInt32();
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

  final class GetWorldGiftRes extends MessageNano {
    private static volatile GetWorldGiftRes[] emptyArray;
    public static GetWorldGiftRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetWorldGiftRes[0];
          }
        }
      }
      return emptyArray;
    }
    public GetWorldGiftRes() {
      clear();
    }
    public GetWorldGiftRes clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetWorldGiftRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetWorldGiftRsp extends MessageNano {
    private static volatile GetWorldGiftRsp[] emptyArray;
    public static GetWorldGiftRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetWorldGiftRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GetWorldGiftRsp() {
      clear();
    }
    public GetWorldGiftRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetWorldGiftRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetZegoTokenReq extends MessageNano {
    private static volatile GetZegoTokenReq[] emptyArray;
    public static GetZegoTokenReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetZegoTokenReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetZegoTokenReq() {
      clear();
    }
    public GetZegoTokenReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetZegoTokenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetZegoTokenRsp extends MessageNano {
    private static volatile GetZegoTokenRsp[] emptyArray;
    public static GetZegoTokenRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetZegoTokenRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GetZegoTokenRsp() {
      clear();
    }
    public GetZegoTokenRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetZegoTokenRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GiftData extends MessageNano {
    private static volatile GiftData[] emptyArray;
    public static GiftData[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftData[0];
          }
        }
      }
      return emptyArray;
    }
    public int giftId;
    public String sendName;
    public String getName;
    public int giftNumber;
    public String lockCode;
    public int getSex;
    public int sendSex;
    public String getAvatar;
    public String sendAvatar;
    public long getUserId;
    public long sendUserId;
    public long roomId;
    public long senderId;
    public long receiverId;
    public GiftData() {
      clear();
    }
    public GiftData clear() {
      this.giftId = 0;
      this.sendName = "";
      this.getName = "";
      this.giftNumber = 0;
      this.lockCode = "";
      this.getSex = 0;
      this.sendSex = 0;
      this.getAvatar = "";
      this.sendAvatar = "";
      this.getUserId = 0L;
      this.sendUserId = 0L;
      this.roomId = 0L;
      this.senderId = 0L;
      this.receiverId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.giftId != 0) {
        output.writeInt32(1, this.giftId);
      }
      if (!this.sendName.equals("")) {
        output.writeString(2, this.sendName);
      }
      if (!this.getName.equals("")) {
        output.writeString(3, this.getName);
      }
      if (this.giftNumber != 0) {
        output.writeInt32(4, this.giftNumber);
      }
      if (!this.lockCode.equals("")) {
        output.writeString(5, this.lockCode);
      }
      if (this.getSex != 0) {
        output.writeInt32(6, this.getSex);
      }
      if (this.sendSex != 0) {
        output.writeInt32(7, this.sendSex);
      }
      if (!this.getAvatar.equals("")) {
        output.writeString(8, this.getAvatar);
      }
      if (!this.sendAvatar.equals("")) {
        output.writeString(9, this.sendAvatar);
      }
      if (this.getUserId != 0L) {
        output.writeInt64(10, this.getUserId);
      }
      if (this.sendUserId != 0L) {
        output.writeInt64(11, this.sendUserId);
      }
      if (this.roomId != 0L) {
        output.writeInt64(12, this.roomId);
      }
      if (this.senderId != 0L) {
        output.writeInt64(13, this.senderId);
      }
      if (this.receiverId != 0L) {
        output.writeInt64(14, this.receiverId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
      }
      if (!this.sendName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.sendName);
      }
      if (!this.getName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.getName);
      }
      if (this.giftNumber != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.giftNumber);
      }
      if (!this.lockCode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.lockCode);
      }
      if (this.getSex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.getSex);
      }
      if (this.sendSex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.sendSex);
      }
      if (!this.getAvatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.getAvatar);
      }
      if (!this.sendAvatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.sendAvatar);
      }
      if (this.getUserId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.getUserId);
      }
      if (this.sendUserId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.sendUserId);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(12, this.roomId);
      }
      if (this.senderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(13, this.senderId);
      }
      if (this.receiverId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(14, this.receiverId);
      }
      return size;
    }
    @Override
    public GiftData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.giftId = input.readInt32();
          break;
        case 18:
          this.sendName = input.readString();
          break;
        case 26:
          this.getName = input.readString();
          break;
        case 32:
          this.giftNumber = input.readInt32();
          break;
        case 42:
          this.lockCode = input.readString();
          break;
        case 48:
          this.getSex = input.readInt32();
          break;
        case 56:
          this.sendSex = input.readInt32();
          break;
        case 66:
          this.getAvatar = input.readString();
          break;
        case 74:
          this.sendAvatar = input.readString();
          break;
        case 80:
          this.getUserId = input.readInt64();
          break;
        case 88:
          this.sendUserId = input.readInt64();
          break;
        case 96:
          this.roomId = input.readInt64();
          break;
        case 104:
          this.senderId = input.readInt64();
          break;
        case 112:
          this.receiverId = input.readInt64();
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

  final class GiftRecord extends MessageNano {
    private static volatile GiftRecord[] emptyArray;
    public static GiftRecord[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftRecord[0];
          }
        }
      }
      return emptyArray;
    }
    public String senderName;
    public String receiverName;
    public int senderSex;
    public int receiverSex;
    public String senderIcon;
    public String receiverIcon;
    public int giftNum;
    public int giftId;
    public long senderId;
    public long receiverId;
    public long userId;
    public long totalValue;
    public long coins;
    public long lastTime;
    public String roomName;
    public String cover;
    public int level;
    public String description;
    public int secondaryLevel;
    public int rankNo;
    public String avatarUrl;
    public String nickname;
    public int count;
    public GiftRecord() {
      clear();
    }
    public GiftRecord clear() {
      this.senderName = "";
      this.receiverName = "";
      this.senderSex = 0;
      this.receiverSex = 0;
      this.senderIcon = "";
      this.receiverIcon = "";
      this.giftNum = 0;
      this.giftId = 0;
      this.senderId = 0L;
      this.receiverId = 0L;
      this.userId = 0L;
      this.totalValue = 0L;
      this.coins = 0L;
      this.lastTime = 0L;
      this.roomName = "";
      this.cover = "";
      this.level = 0;
      this.description = "";
      this.secondaryLevel = 0;
      this.rankNo = 0;
      this.avatarUrl = "";
      this.nickname = "";
      this.count = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.senderName.equals("")) {
        output.writeString(1, this.senderName);
      }
      if (!this.receiverName.equals("")) {
        output.writeString(2, this.receiverName);
      }
      if (this.senderSex != 0) {
        output.writeInt32(3, this.senderSex);
      }
      if (this.receiverSex != 0) {
        output.writeInt32(4, this.receiverSex);
      }
      if (!this.senderIcon.equals("")) {
        output.writeString(5, this.senderIcon);
      }
      if (!this.receiverIcon.equals("")) {
        output.writeString(6, this.receiverIcon);
      }
      if (this.giftNum != 0) {
        output.writeInt32(7, this.giftNum);
      }
      if (this.giftId != 0) {
        output.writeInt32(8, this.giftId);
      }
      if (this.senderId != 0L) {
        output.writeInt64(9, this.senderId);
      }
      if (this.receiverId != 0L) {
        output.writeInt64(10, this.receiverId);
      }
      if (this.userId != 0L) {
        output.writeInt64(11, this.userId);
      }
      if (this.totalValue != 0L) {
        output.writeInt64(12, this.totalValue);
      }
      if (this.coins != 0L) {
        output.writeInt64(13, this.coins);
      }
      if (this.lastTime != 0L) {
        output.writeInt64(14, this.lastTime);
      }
      if (!this.roomName.equals("")) {
        output.writeString(15, this.roomName);
      }
      if (!this.cover.equals("")) {
        output.writeString(16, this.cover);
      }
      if (this.level != 0) {
        output.writeInt32(17, this.level);
      }
      if (!this.description.equals("")) {
        output.writeString(18, this.description);
      }
      if (this.secondaryLevel != 0) {
        output.writeInt32(19, this.secondaryLevel);
      }
      if (this.rankNo != 0) {
        output.writeInt32(20, this.rankNo);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(21, this.avatarUrl);
      }
      if (!this.nickname.equals("")) {
        output.writeString(22, this.nickname);
      }
      if (this.count != 0) {
        output.writeInt32(23, this.count);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.senderName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.senderName);
      }
      if (!this.receiverName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.receiverName);
      }
      if (this.senderSex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.senderSex);
      }
      if (this.receiverSex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.receiverSex);
      }
      if (!this.senderIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.senderIcon);
      }
      if (!this.receiverIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.receiverIcon);
      }
      if (this.giftNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.giftNum);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.giftId);
      }
      if (this.senderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.senderId);
      }
      if (this.receiverId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.receiverId);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.userId);
      }
      if (this.totalValue != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(12, this.totalValue);
      }
      if (this.coins != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(13, this.coins);
      }
      if (this.lastTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(14, this.lastTime);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.roomName);
      }
      if (!this.cover.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.cover);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(17, this.level);
      }
      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.description);
      }
      if (this.secondaryLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(19, this.secondaryLevel);
      }
      if (this.rankNo != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(20, this.rankNo);
      }
      if (!this.avatarUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(21, this.avatarUrl);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(22, this.nickname);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(23, this.count);
      }
      return size;
    }
    @Override
    public GiftRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.senderName = input.readString();
          break;
        case 18:
          this.receiverName = input.readString();
          break;
        case 24:
          this.senderSex = input.readInt32();
          break;
        case 32:
          this.receiverSex = input.readInt32();
          break;
        case 42:
          this.senderIcon = input.readString();
          break;
        case 50:
          this.receiverIcon = input.readString();
          break;
        case 56:
          this.giftNum = input.readInt32();
          break;
        case 64:
          this.giftId = input.readInt32();
          break;
        case 72:
          this.senderId = input.readInt64();
          break;
        case 80:
          this.receiverId = input.readInt64();
          break;
        case 88:
          this.userId = input.readInt64();
          break;
        case 96:
          this.totalValue = input.readInt64();
          break;
        case 104:
          this.coins = input.readInt64();
          break;
        case 112:
          this.lastTime = input.readInt64();
          break;
        case 122:
          this.roomName = input.readString();
          break;
        case 130:
          this.cover = input.readString();
          break;
        case 136:
          this.level = input.readInt32();
          break;
        case 146:
          this.description = input.readString();
          break;
        case 152:
          this.secondaryLevel = input.readInt32();
          break;
        case 160:
          this.rankNo = input.readInt32();
          break;
        case 170:
          this.avatarUrl = input.readString();
          break;
        case 178:
          this.nickname = input.readString();
          break;
        case 184:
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

  final class GiftRecordList extends MessageNano {
    private static volatile GiftRecordList[] emptyArray;
    public static GiftRecordList[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftRecordList[0];
          }
        }
      }
      return emptyArray;
    }
    public GiftRecord[] records;
    public GiftRecordList() {
      clear();
    }
    public GiftRecordList clear() {
      this.records = GiftRecord.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.records != null && i < this.records.length; i++) {
        if (this.records[i] != null)
          output.writeMessage(1, this.records[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.records != null && i < this.records.length; i++) {
        if (this.records[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.records[i]);
      }
      return size;
    }
    @Override
    public GiftRecordList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.records == null ? 0 : this.records.length;
          GiftRecord[] next = new GiftRecord[i + count];
          if (i != 0) {
            System.arraycopy(this.records, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new GiftRecord();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new GiftRecord();
          input.readMessage(next[i]);
          this.records = next;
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

  final class GiftRecordRes extends MessageNano {
    private static volatile GiftRecordRes[] emptyArray;
    public static GiftRecordRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftRecordRes[0];
          }
        }
      }
      return emptyArray;
    }
    public GiftRecord[] records;
    public GiftRecordRes() {
      clear();
    }
    public GiftRecordRes clear() {
      this.records = GiftRecord.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.records != null && i < this.records.length; i++) {
        if (this.records[i] != null)
          output.writeMessage(1, this.records[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.records != null && i < this.records.length; i++) {
        if (this.records[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.records[i]);
      }
      return size;
    }
    @Override
    public GiftRecordRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.records == null ? 0 : this.records.length;
          GiftRecord[] next = new GiftRecord[i + count];
          if (i != 0) {
            System.arraycopy(this.records, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new GiftRecord();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new GiftRecord();
          input.readMessage(next[i]);
          this.records = next;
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

  class GiftTarget extends MessageNano {
    private static volatile GiftTarget[] emptyArray;
    public static GiftTarget[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GiftTarget[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public int d;
    public int e;
    public int c;
    public long id;
    public int r;
    public int adminType;
    public String gameNickName;
    public app.proto.CommonProtos.PlayerEffect[] effects;
    public boolean isPresident;
    public boolean isVirtual;
    public int chairIndex;
    public int charmLevel;
    public int wealthLevel;
    public long playerId;
    public String nickname;
    public long userId;
    public String avatarUrl;
    public String avatarCdnPath;
    public String icon;
    public boolean isNew;
    public int sex;
    public int chairId;
    public long uid;
    public String nick;
    public String avatar;
    public String nickName;
    public int showId;
    public String newUserIcon;
    public int gender;
    public int flags;
    public int flags2;
    public String gameName;
    public int shortId;
    public boolean banSpeak;
    public int f;
    public int m;
    public int n;
    public int o;
    public int p;
    public int g;
    public int E;
    public int chairBanSpeak;
    public int chairSpeakOnoff;
    public int soundOnoff;
    public int accompanyOnoff;
    public boolean muted;
    public boolean speakOnOff;
    public boolean accompanyOn;
    public boolean speaking;
    public int tags;
    public int index;
    public String level;
    public boolean isFirst;
    public boolean admin;
    public int createAt;
    public String headImg;
    public long id2;
    public int markType;
    public String roomIcon;
    public int roomMark;
    public int anchorLevel;
    public app.proto.CommonProtos.EffectInfo[] effect;
    public int onlineState;
    public GiftTarget() {
      clear();
    }
    public GiftTarget clear() {
      this.name = "";
      this.d = 0;
      this.e = 0;
      this.c = 0;
      this.id = 0L;
      this.r = 0;
      this.adminType = 0;
      this.gameNickName = "";
      this.effects = app.proto.CommonProtos.PlayerEffect.emptyArray();
      this.isPresident = false;
      this.isVirtual = false;
      this.chairIndex = 0;
      this.charmLevel = 0;
      this.wealthLevel = 0;
      this.playerId = 0L;
      this.nickname = "";
      this.userId = 0L;
      this.avatarUrl = "";
      this.avatarCdnPath = "";
      this.icon = "";
      this.isNew = false;
      this.sex = 0;
      this.chairId = 0;
      this.uid = 0L;
      this.nick = "";
      this.avatar = "";
      this.nickName = "";
      this.showId = 0;
      this.newUserIcon = "";
      this.gender = 0;
      this.flags = 0;
      this.flags2 = 0;
      this.gameName = "";
      this.shortId = 0;
      this.banSpeak = false;
      this.f = 0;
      this.m = 0;
      this.n = 0;
      this.o = 0;
      this.p = 0;
      this.g = 0;
      this.E = 0;
      this.chairBanSpeak = 0;
      this.chairSpeakOnoff = 0;
      this.soundOnoff = 0;
      this.accompanyOnoff = 0;
      this.muted = false;
      this.speakOnOff = false;
      this.accompanyOn = false;
      this.speaking = false;
      this.tags = 0;
      this.index = 0;
      this.level = "";
      this.isFirst = false;
      this.admin = false;
      this.createAt = 0;
      this.headImg = "";
      this.id2 = 0L;
      this.markType = 0;
      this.roomIcon = "";
      this.roomMark = 0;
      this.anchorLevel = 0;
      this.effect = app.proto.CommonProtos.EffectInfo.emptyArray();
      this.onlineState = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (this.d != 0) {
        output.writeInt32(2, this.d);
      }
      if (this.e != 0) {
        output.writeInt32(3, this.e);
      }
      if (this.c != 0) {
        output.writeInt32(4, this.c);
      }
      if (this.id != 0L) {
        output.writeInt64(5, this.id);
      }
      if (this.r != 0) {
        output.writeInt32(6, this.r);
      }
      if (this.adminType != 0) {
        output.writeInt32(7, this.adminType);
      }
      if (!this.gameNickName.equals("")) {
        output.writeString(8, this.gameNickName);
      }
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        if (this.effects[i] != null)
          output.writeMessage(9, this.effects[i]);
      }
      if (this.isPresident) {
        output.writeBool(10, this.isPresident);
      }
      if (this.isVirtual) {
        output.writeBool(11, this.isVirtual);
      }
      if (this.chairIndex != 0) {
        output.writeInt32(12, this.chairIndex);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(13, this.charmLevel);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(14, this.wealthLevel);
      }
      if (this.playerId != 0L) {
        output.writeInt64(15, this.playerId);
      }
      if (!this.nickname.equals("")) {
        output.writeString(16, this.nickname);
      }
      if (this.userId != 0L) {
        output.writeInt64(17, this.userId);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(18, this.avatarUrl);
      }
      if (!this.avatarCdnPath.equals("")) {
        output.writeString(19, this.avatarCdnPath);
      }
      if (!this.icon.equals("")) {
        output.writeString(20, this.icon);
      }
      if (this.isNew) {
        output.writeBool(21, this.isNew);
      }
      if (this.sex != 0) {
        output.writeInt32(22, this.sex);
      }
      if (this.chairId != 0) {
        output.writeInt32(23, this.chairId);
      }
      if (this.uid != 0L) {
        output.writeInt64(24, this.uid);
      }
      if (!this.nick.equals("")) {
        output.writeString(25, this.nick);
      }
      if (!this.avatar.equals("")) {
        output.writeString(26, this.avatar);
      }
      if (!this.nickName.equals("")) {
        output.writeString(27, this.nickName);
      }
      if (this.showId != 0) {
        output.writeInt32(28, this.showId);
      }
      if (!this.newUserIcon.equals("")) {
        output.writeString(29, this.newUserIcon);
      }
      if (this.gender != 0) {
        output.writeInt32(30, this.gender);
      }
      if (this.flags != 0) {
        output.writeInt32(31, this.flags);
      }
      if (this.flags2 != 0) {
        output.writeInt32(32, this.flags2);
      }
      if (!this.gameName.equals("")) {
        output.writeString(33, this.gameName);
      }
      if (this.shortId != 0) {
        output.writeInt32(34, this.shortId);
      }
      if (this.banSpeak) {
        output.writeBool(35, this.banSpeak);
      }
      if (this.f != 0) {
        output.writeInt32(36, this.f);
      }
      if (this.m != 0) {
        output.writeInt32(37, this.m);
      }
      if (this.n != 0) {
        output.writeInt32(38, this.n);
      }
      if (this.o != 0) {
        output.writeInt32(39, this.o);
      }
      if (this.p != 0) {
        output.writeInt32(40, this.p);
      }
      if (this.g != 0) {
        output.writeInt32(41, this.g);
      }
      if (this.E != 0) {
        output.writeInt32(42, this.E);
      }
      if (this.chairBanSpeak != 0) {
        output.writeInt32(43, this.chairBanSpeak);
      }
      if (this.chairSpeakOnoff != 0) {
        output.writeInt32(44, this.chairSpeakOnoff);
      }
      if (this.soundOnoff != 0) {
        output.writeInt32(45, this.soundOnoff);
      }
      if (this.accompanyOnoff != 0) {
        output.writeInt32(46, this.accompanyOnoff);
      }
      if (this.muted) {
        output.writeBool(47, this.muted);
      }
      if (this.speakOnOff) {
        output.writeBool(48, this.speakOnOff);
      }
      if (this.accompanyOn) {
        output.writeBool(49, this.accompanyOn);
      }
      if (this.speaking) {
        output.writeBool(50, this.speaking);
      }
      if (this.tags != 0) {
        output.writeInt32(51, this.tags);
      }
      if (this.index != 0) {
        output.writeInt32(52, this.index);
      }
      if (!this.level.equals("")) {
        output.writeString(53, this.level);
      }
      if (this.isFirst) {
        output.writeBool(54, this.isFirst);
      }
      if (this.admin) {
        output.writeBool(55, this.admin);
      }
      if (this.createAt != 0) {
        output.writeInt32(56, this.createAt);
      }
      if (!this.headImg.equals("")) {
        output.writeString(57, this.headImg);
      }
      if (this.id2 != 0L) {
        output.writeInt64(58, this.id2);
      }
      if (this.markType != 0) {
        output.writeInt32(59, this.markType);
      }
      if (!this.roomIcon.equals("")) {
        output.writeString(60, this.roomIcon);
      }
      if (this.roomMark != 0) {
        output.writeInt32(61, this.roomMark);
      }
      if (this.anchorLevel != 0) {
        output.writeInt32(62, this.anchorLevel);
      }
      for (int i = 0; this.effect != null && i < this.effect.length; i++) {
        if (this.effect[i] != null)
          output.writeMessage(63, this.effect[i]);
      }
      if (this.onlineState != 0) {
        output.writeInt32(64, this.onlineState);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (this.d != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.d);
      }
      if (this.e != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.e);
      }
      if (this.c != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.c);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.id);
      }
      if (this.r != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.r);
      }
      if (this.adminType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.adminType);
      }
      if (!this.gameNickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.gameNickName);
      }
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        if (this.effects[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(9, this.effects[i]);
      }
      if (this.isPresident) {
        size += CodedOutputByteBufferNano.computeBoolSize(10, this.isPresident);
      }
      if (this.isVirtual) {
        size += CodedOutputByteBufferNano.computeBoolSize(11, this.isVirtual);
      }
      if (this.chairIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.chairIndex);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, this.charmLevel);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.wealthLevel);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(15, this.playerId);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.nickname);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(17, this.userId);
      }
      if (!this.avatarUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.avatarUrl);
      }
      if (!this.avatarCdnPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(19, this.avatarCdnPath);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.icon);
      }
      if (this.isNew) {
        size += CodedOutputByteBufferNano.computeBoolSize(21, this.isNew);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(22, this.sex);
      }
      if (this.chairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(23, this.chairId);
      }
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(24, this.uid);
      }
      if (!this.nick.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(25, this.nick);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(26, this.avatar);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(27, this.nickName);
      }
      if (this.showId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(28, this.showId);
      }
      if (!this.newUserIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(29, this.newUserIcon);
      }
      if (this.gender != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(30, this.gender);
      }
      if (this.flags != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(31, this.flags);
      }
      if (this.flags2 != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(32, this.flags2);
      }
      if (!this.gameName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(33, this.gameName);
      }
      if (this.shortId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(34, this.shortId);
      }
      if (this.banSpeak) {
        size += CodedOutputByteBufferNano.computeBoolSize(35, this.banSpeak);
      }
      if (this.f != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(36, this.f);
      }
      if (this.m != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(37, this.m);
      }
      if (this.n != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(38, this.n);
      }
      if (this.o != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(39, this.o);
      }
      if (this.p != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(40, this.p);
      }
      if (this.g != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(41, this.g);
      }
      if (this.E != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(42, this.E);
      }
      if (this.chairBanSpeak != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(43, this.chairBanSpeak);
      }
      if (this.chairSpeakOnoff != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(44, this.chairSpeakOnoff);
      }
      if (this.soundOnoff != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(45, this.soundOnoff);
      }
      if (this.accompanyOnoff != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(46, this.accompanyOnoff);
      }
      if (this.muted) {
        size += CodedOutputByteBufferNano.computeBoolSize(47, this.muted);
      }
      if (this.speakOnOff) {
        size += CodedOutputByteBufferNano.computeBoolSize(48, this.speakOnOff);
      }
      if (this.accompanyOn) {
        size += CodedOutputByteBufferNano.computeBoolSize(49, this.accompanyOn);
      }
      if (this.speaking) {
        size += CodedOutputByteBufferNano.computeBoolSize(50, this.speaking);
      }
      if (this.tags != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(51, this.tags);
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(52, this.index);
      }
      if (!this.level.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(53, this.level);
      }
      if (this.isFirst) {
        size += CodedOutputByteBufferNano.computeBoolSize(54, this.isFirst);
      }
      if (this.admin) {
        size += CodedOutputByteBufferNano.computeBoolSize(55, this.admin);
      }
      if (this.createAt != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(56, this.createAt);
      }
      if (!this.headImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(57, this.headImg);
      }
      if (this.id2 != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(58, this.id2);
      }
      if (this.markType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(59, this.markType);
      }
      if (!this.roomIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(60, this.roomIcon);
      }
      if (this.roomMark != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(61, this.roomMark);
      }
      if (this.anchorLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(62, this.anchorLevel);
      }
      for (int i = 0; this.effect != null && i < this.effect.length; i++) {
        if (this.effect[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(63, this.effect[i]);
      }
      if (this.onlineState != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(64, this.onlineState);
      }
      return size;
    }
    @Override
    public GiftTarget mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 16:
          this.d = input.readInt32();
          break;
        case 24:
          this.e = input.readInt32();
          break;
        case 32:
          this.c = input.readInt32();
          break;
        case 40:
          this.id = input.readInt64();
          break;
        case 48:
          this.r = input.readInt32();
          break;
        case 56:
          this.adminType = input.readInt32();
          break;
        case 66:
          this.gameNickName = input.readString();
          break;
        case 74: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
          int i = this.effects == null ? 0 : this.effects.length;
          app.proto.CommonProtos.PlayerEffect[] next = new app.proto.CommonProtos.PlayerEffect[i + count];
          if (i != 0) {
            System.arraycopy(this.effects, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.CommonProtos.PlayerEffect();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.CommonProtos.PlayerEffect();
          input.readMessage(next[i]);
          this.effects = next;
          break;
        }
        case 80:
          this.isPresident = input.readBool();
          break;
        case 88:
          this.isVirtual = input.readBool();
          break;
        case 96:
          this.chairIndex = input.readInt32();
          break;
        case 104:
          this.charmLevel = input.readInt32();
          break;
        case 112:
          this.wealthLevel = input.readInt32();
          break;
        case 120:
          this.playerId = input.readInt64();
          break;
        case 130:
          this.nickname = input.readString();
          break;
        case 136:
          this.userId = input.readInt64();
          break;
        case 146:
          this.avatarUrl = input.readString();
          break;
        case 154:
          this.avatarCdnPath = input.readString();
          break;
        case 162:
          this.icon = input.readString();
          break;
        case 168:
          this.isNew = input.readBool();
          break;
        case 176:
          this.sex = input.readInt32();
          break;
        case 184:
          this.chairId = input.readInt32();
          break;
        case 192:
          this.uid = input.readInt64();
          break;
        case 202:
          this.nick = input.readString();
          break;
        case 210:
          this.avatar = input.readString();
          break;
        case 218:
          this.nickName = input.readString();
          break;
        case 224:
          this.showId = input.readInt32();
          break;
        case 234:
          this.newUserIcon = input.readString();
          break;
        case 240:
          this.gender = input.readInt32();
          break;
        case 248:
          this.flags = input.readInt32();
          break;
        case 256:
          this.flags2 = input.readInt32();
          break;
        case 266:
          this.gameName = input.readString();
          break;
        case 272:
          this.shortId = input.readInt32();
          break;
        case 280:
          this.banSpeak = input.readBool();
          break;
        case 288:
          this.f = input.readInt32();
          break;
        case 296:
          this.m = input.readInt32();
          break;
        case 304:
          this.n = input.readInt32();
          break;
        case 312:
          this.o = input.readInt32();
          break;
        case 320:
          this.p = input.readInt32();
          break;
        case 328:
          this.g = input.readInt32();
          break;
        case 336:
          this.E = input.readInt32();
          break;
        case 344:
          this.chairBanSpeak = input.readInt32();
          break;
        case 352:
          this.chairSpeakOnoff = input.readInt32();
          break;
        case 360:
          this.soundOnoff = input.readInt32();
          break;
        case 368:
          this.accompanyOnoff = input.readInt32();
          break;
        case 376:
          this.muted = input.readBool();
          break;
        case 384:
          this.speakOnOff = input.readBool();
          break;
        case 392:
          this.accompanyOn = input.readBool();
          break;
        case 400:
          this.speaking = input.readBool();
          break;
        case 408:
          this.tags = input.readInt32();
          break;
        case 416:
          this.index = input.readInt32();
          break;
        case 426:
          this.level = input.readString();
          break;
        case 432:
          this.isFirst = input.readBool();
          break;
        case 440:
          this.admin = input.readBool();
          break;
        case 448:
          this.createAt = input.readInt32();
          break;
        case 458:
          this.headImg = input.readString();
          break;
        case 464:
          this.id2 = input.readInt64();
          break;
        case 472:
          this.markType = input.readInt32();
          break;
        case 482:
          this.roomIcon = input.readString();
          break;
        case 488:
          this.roomMark = input.readInt32();
          break;
        case 496:
          this.anchorLevel = input.readInt32();
          break;
        case 506: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 506);
          int i = this.effect == null ? 0 : this.effect.length;
          app.proto.CommonProtos.EffectInfo[] next = new app.proto.CommonProtos.EffectInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.effect, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.CommonProtos.EffectInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.CommonProtos.EffectInfo();
          input.readMessage(next[i]);
          this.effect = next;
          break;
        }
        case 512: {
          this.onlineState = input.readInt32();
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

  class GuideInfo extends MessageNano {
    private static volatile GuideInfo[] emptyArray;
    public static GuideInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GuideInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public User user;
    public String guideText;
    public long roomId;
    public String extra;
    public GuideInfo() {
      clear();
    }
    public GuideInfo clear() {
      this.user = null;
      this.guideText = "";
      this.roomId = 0L;
      this.extra = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.user != null) {
        output.writeMessage(1, this.user);
      }
      if (!this.guideText.equals("")) {
        output.writeString(2, this.guideText);
      }
      if (this.roomId != 0L) {
        output.writeInt64(3, this.roomId);
      }
      if (!this.extra.equals("")) {
        output.writeString(4, this.extra);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.user != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.user);
      }
      if (!this.guideText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.guideText);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
      }
      if (!this.extra.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.extra);
      }
      return size;
    }
    @Override
    public GuideInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.user == null) {
            this.user = new User();
          }
          input.readMessage(this.user);
          break;
        case 18:
          this.guideText = input.readString();
          break;
        case 24:
          this.roomId = input.readInt64();
          break;
        case 34:
          this.extra = input.readString();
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

  final class H5SkipInfoReq extends MessageNano {
    private static volatile H5SkipInfoReq[] emptyArray;
    public static H5SkipInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new H5SkipInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String info;
    public H5SkipInfoReq() {
      clear();
    }
    public H5SkipInfoReq clear() {
      this.info = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.info.equals("")) {
        output.writeString(1, this.info);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.info.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.info);
      }
      return size;
    }
    @Override
    public H5SkipInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.info = input.readString();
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

  final class H5SkipInfoRsp extends MessageNano {
    private static volatile H5SkipInfoRsp[] emptyArray;
    public static H5SkipInfoRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new H5SkipInfoRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean skip;
    public int roomId;
    public H5SkipInfoRsp() {
      clear();
    }
    public H5SkipInfoRsp clear() {
      this.skip = false;
      this.roomId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.skip) {
        output.writeBool(1, this.skip);
      }
      if (this.roomId != 0) {
        output.writeInt32(2, this.roomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.skip) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.skip);
      }
      if (this.roomId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.roomId);
      }
      return size;
    }
    @Override
    public H5SkipInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.skip = input.readBool();
          break;
        case 16:
          this.roomId = input.readInt32();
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

  final class Headline extends MessageNano {
    private static volatile Headline[] emptyArray;
    public static Headline[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Headline[0];
          }
        }
      }
      return emptyArray;
    }
    public int status;
    public Headline() {
      clear();
    }
    public Headline clear() {
      this.status = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.status != 0) {
        output.writeInt32(1, this.status);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }
      return size;
    }
    @Override
    public Headline mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.status = input.readInt32();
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

  /**
   * The same message as RoomInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class Interval extends RoomInfo {
    private static volatile Interval[] cachedEmpty;

    public static Interval[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Interval[0];
          }
        }
      }
      return cachedEmpty;
    }
  }


  final class IntimateBubbleNotice extends MessageNano {
    private static volatile IntimateBubbleNotice[] emptyArray;
    public static IntimateBubbleNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateBubbleNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public ChairNickInfo fromUser;
    public ChairNickInfo toUser;
    public int value;
    public String text;
    public boolean showBg;
    public IntimateBubbleNotice() {
      clear();
    }
    public IntimateBubbleNotice clear() {
      this.fromUser = null;
      this.toUser = null;
      this.value = 0;
      this.text = "";
      this.showBg = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.fromUser != null) {
        output.writeMessage(1, this.fromUser);
      }
      if (this.toUser != null) {
        output.writeMessage(2, this.toUser);
      }
      if (this.value != 0) {
        output.writeInt32(3, this.value);
      }
      if (!this.text.equals("")) {
        output.writeString(4, this.text);
      }
      if (this.showBg) {
        output.writeBool(5, this.showBg);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.fromUser != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.fromUser);
      }
      if (this.toUser != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.toUser);
      }
      if (this.value != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.value);
      }
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.text);
      }
      if (this.showBg) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.showBg);
      }
      return size;
    }
    @Override
    public IntimateBubbleNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.fromUser == null) {
            this.fromUser = new ChairNickInfo();
          }
          input.readMessage(this.fromUser);
          break;
        case 18:
          if (this.toUser == null) {
            this.toUser = new ChairNickInfo();
          }
          input.readMessage(this.toUser);
          break;
        case 24:
          this.value = input.readInt32();
          break;
        case 34:
          this.text = input.readString();
          break;
        case 40:
          this.showBg = input.readBool();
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

  final class IntimateChairListEvent extends MessageNano {
    private static volatile IntimateChairListEvent[] emptyArray;
    public static IntimateChairListEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateChairListEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public IntimateInfo[] intimates;
    public IntimateChairListEvent() {
      clear();
    }
    public IntimateChairListEvent clear() {
      this.intimates = IntimateInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.intimates != null && i < this.intimates.length; i++) {
        if (this.intimates[i] != null)
          output.writeMessage(1, this.intimates[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.intimates != null && i < this.intimates.length; i++) {
        if (this.intimates[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.intimates[i]);
      }
      return size;
    }
    @Override
    public IntimateChairListEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.intimates == null ? 0 : this.intimates.length;
          IntimateInfo[] next = new IntimateInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.intimates, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new IntimateInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new IntimateInfo();
          input.readMessage(next[i]);
          this.intimates = next;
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

  final class IntimateInfo extends MessageNano {
    private static volatile IntimateInfo[] emptyArray;
    public static IntimateInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public int intimateType;
    public IntimateInfo() {
      clear();
    }
    public IntimateInfo clear() {
      this.playerId = 0L;
      this.intimateType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.intimateType != 0) {
        output.writeInt32(2, this.intimateType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.intimateType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.intimateType);
      }
      return size;
    }
    @Override
    public IntimateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.intimateType = input.readInt32();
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

  final class IntimateRoomImage extends MessageNano {
    private static volatile IntimateRoomImage[] emptyArray;
    public static IntimateRoomImage[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateRoomImage[0];
          }
        }
      }
      return emptyArray;
    }
    public String imageName;
    public String friendName;
    public int leftTime;
    public long imageId;
    public long friendId;
    public IntimateRoomImage() {
      clear();
    }
    public IntimateRoomImage clear() {
      this.imageName = "";
      this.friendName = "";
      this.leftTime = 0;
      this.imageId = 0L;
      this.friendId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.imageName.equals("")) {
        output.writeString(1, this.imageName);
      }
      if (!this.friendName.equals("")) {
        output.writeString(2, this.friendName);
      }
      if (this.leftTime != 0) {
        output.writeInt32(3, this.leftTime);
      }
      if (this.imageId != 0L) {
        output.writeInt64(4, this.imageId);
      }
      if (this.friendId != 0L) {
        output.writeInt64(5, this.friendId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.imageName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.imageName);
      }
      if (!this.friendName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.friendName);
      }
      if (this.leftTime != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.leftTime);
      }
      if (this.imageId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.imageId);
      }
      if (this.friendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.friendId);
      }
      return size;
    }
    @Override
    public IntimateRoomImage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.imageName = input.readString();
          break;
        case 18:
          this.friendName = input.readString();
          break;
        case 24:
          this.leftTime = input.readInt32();
          break;
        case 32:
          this.imageId = input.readInt64();
          break;
        case 40:
          this.friendId = input.readInt64();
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

  final class Inviter extends MessageNano {
    private static volatile Inviter[] emptyArray;
    public static Inviter[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Inviter[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public Inviter() {
      clear();
    }
    public Inviter clear() {
      this.id = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      return size;
    }
    @Override
    public Inviter mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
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

  final class JumpChairQueueReq extends MessageNano {
    private static volatile JumpChairQueueReq[] emptyArray;
    public static JumpChairQueueReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new JumpChairQueueReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public JumpChairQueueReq() {
      clear();
    }
    public JumpChairQueueReq clear() {
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      return size;
    }
    @Override
    public JumpChairQueueReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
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

  final class JumpChairQueueRsp extends MessageNano {
    private static volatile JumpChairQueueRsp[] emptyArray;
    public static JumpChairQueueRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new JumpChairQueueRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public JumpChairQueueRsp() {
      clear();
    }
    public JumpChairQueueRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public JumpChairQueueRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class KickedOutPush extends MessageNano {
    private static volatile KickedOutPush[] emptyArray;
    public static KickedOutPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new KickedOutPush[0];
          }
        }
      }
      return emptyArray;
    }
    public long kickType;
    public long message;
    public String operatorId;
    public String duration;
    public KickedOutPush() {
      clear();
    }
    public KickedOutPush clear() {
      this.kickType = 0L;
      this.message = 0L;
      this.operatorId = "";
      this.duration = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.kickType != 0L) {
        output.writeInt64(1, this.kickType);
      }
      if (this.message != 0L) {
        output.writeInt64(2, this.message);
      }
      if (!this.operatorId.equals("")) {
        output.writeString(3, this.operatorId);
      }
      if (!this.duration.equals("")) {
        output.writeString(4, this.duration);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.kickType != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.kickType);
      }
      if (this.message != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.message);
      }
      if (!this.operatorId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.operatorId);
      }
      if (!this.duration.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.duration);
      }
      return size;
    }
    @Override
    public KickedOutPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.kickType = input.readInt64();
          break;
        case 16:
          this.message = input.readInt64();
          break;
        case 26:
          this.operatorId = input.readString();
          break;
        case 34:
          this.duration = input.readString();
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

  final class KickoutRoomReq extends MessageNano {
    private static volatile KickoutRoomReq[] emptyArray;
    public static KickoutRoomReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new KickoutRoomReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public KickoutRoomReq() {
      clear();
    }
    public KickoutRoomReq clear() {
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      return size;
    }
    @Override
    public KickoutRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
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

  final class KickoutRoomRsp extends MessageNano {
    private static volatile KickoutRoomRsp[] emptyArray;
    public static KickoutRoomRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new KickoutRoomRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public KickoutRoomRsp() {
      clear();
    }
    public KickoutRoomRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public KickoutRoomRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class LeaveChairReq extends MessageNano {
    private static volatile LeaveChairReq[] emptyArray;
    public static LeaveChairReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LeaveChairReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public int chairId;
    public LeaveChairReq() {
      clear();
    }
    public LeaveChairReq clear() {
      this.playerId = 0L;
      this.chairId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.chairId != 0) {
        output.writeInt32(2, this.chairId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.chairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.chairId);
      }
      return size;
    }
    @Override
    public LeaveChairReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.chairId = input.readInt32();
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

  final class LeaveChairRsp extends MessageNano {
    private static volatile LeaveChairRsp[] emptyArray;
    public static LeaveChairRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LeaveChairRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public VipInfo info;
    public LeaveChairRsp() {
      clear();
    }
    public LeaveChairRsp clear() {
      this.info = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      }
      return size;
    }
    @Override
    public LeaveChairRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.info == null) {
            this.info = new VipInfo();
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
  }

  final class LeaveRoomReq extends MessageNano {
    private static volatile LeaveRoomReq[] emptyArray;
    public static LeaveRoomReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LeaveRoomReq[0];
          }
        }
      }
      return emptyArray;
    }
    public LeaveRoomReq() {
      clear();
    }
    public LeaveRoomReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public LeaveRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class LeaveRoomResponse extends MessageNano {
    private static volatile LeaveRoomResponse[] emptyArray;
    public static LeaveRoomResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LeaveRoomResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public LeaveRoomResponse() {
      clear();
    }
    public LeaveRoomResponse clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public LeaveRoomResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class LeaveRoomRsp extends MessageNano {
    private static volatile LeaveRoomRsp[] emptyArray;
    public static LeaveRoomRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LeaveRoomRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public LeaveRoomRsp() {
      clear();
    }
    public LeaveRoomRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public LeaveRoomRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class LimitSitChairEvent extends MessageNano {
    private static volatile LimitSitChairEvent[] emptyArray;
    public static LimitSitChairEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LimitSitChairEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public String tip;
    public LimitSitChairEvent() {
      clear();
    }
    public LimitSitChairEvent clear() {
      this.tip = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.tip.equals("")) {
        output.writeString(1, this.tip);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.tip.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.tip);
      }
      return size;
    }
    @Override
    public LimitSitChairEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.tip = input.readString();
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

  final class LiveAuth extends MessageNano {
    private static volatile LiveAuth[] emptyArray;
    public static LiveAuth[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LiveAuth[0];
          }
        }
      }
      return emptyArray;
    }
    public String permissionKey;
    public LiveAuth() {
      clear();
    }
    public LiveAuth clear() {
      this.permissionKey = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.permissionKey.equals("")) {
        output.writeString(1, this.permissionKey);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.permissionKey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.permissionKey);
      }
      return size;
    }
    @Override
    public LiveAuth mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.permissionKey = input.readString();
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

  final class LockAllChairReq extends MessageNano {
    private static volatile LockAllChairReq[] emptyArray;
    public static LockAllChairReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LockAllChairReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int lockFlag;
    public LockAllChairReq() {
      clear();
    }
    public LockAllChairReq clear() {
      this.lockFlag = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.lockFlag != 0) {
        output.writeInt32(1, this.lockFlag);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.lockFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.lockFlag);
      }
      return size;
    }
    @Override
    public LockAllChairReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.lockFlag = input.readInt32();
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

  final class LockAllChairRsp extends MessageNano {
    private static volatile LockAllChairRsp[] emptyArray;
    public static LockAllChairRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LockAllChairRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public LockAllChairRsp() {
      clear();
    }
    public LockAllChairRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public LockAllChairRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Master extends MessageNano {
    private static volatile Master[] emptyArray;
    public static Master[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Master[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public Master() {
      clear();
    }
    public Master clear() {
      this.id = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      return size;
    }
    @Override
    public Master mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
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

  final class MateChoiceChairReq extends MessageNano {
    private static volatile MateChoiceChairReq[] emptyArray;
    public static MateChoiceChairReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MateChoiceChairReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public MateChoiceChairReq() {
      clear();
    }
    public MateChoiceChairReq clear() {
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      return size;
    }
    @Override
    public MateChoiceChairReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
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

  final class MateChoiceChairRsp extends MessageNano {
    private static volatile MateChoiceChairRsp[] emptyArray;
    public static MateChoiceChairRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MateChoiceChairRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public MateChoiceChairRsp() {
      clear();
    }
    public MateChoiceChairRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public MateChoiceChairRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class MateChoiceGoldSteamNotice extends MessageNano {
    private static volatile MateChoiceGoldSteamNotice[] emptyArray;
    public static MateChoiceGoldSteamNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MateChoiceGoldSteamNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public int goldLevel;
    public long playerId;
    public int preId;
    public MateChoiceGoldSteamNotice() {
      clear();
    }
    public MateChoiceGoldSteamNotice clear() {
      this.goldLevel = 0;
      this.playerId = 0L;
      this.preId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.goldLevel != 0) {
        output.writeInt32(1, this.goldLevel);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      if (this.preId != 0) {
        output.writeInt32(3, this.preId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.goldLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.goldLevel);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      if (this.preId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.preId);
      }
      return size;
    }
    @Override
    public MateChoiceGoldSteamNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.goldLevel = input.readInt32();
          break;
        case 16:
          this.playerId = input.readInt64();
          break;
        case 24:
          this.preId = input.readInt32();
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

  final class MateChoiceMatchNotice extends MessageNano {
    private static volatile MateChoiceMatchNotice[] emptyArray;
    public static MateChoiceMatchNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MateChoiceMatchNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public DateNotice dateNotice;
    public MateChoiceMatchNotice() {
      clear();
    }
    public MateChoiceMatchNotice clear() {
      this.dateNotice = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.dateNotice != null) {
        output.writeMessage(1, this.dateNotice);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.dateNotice != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.dateNotice);
      }
      return size;
    }
    @Override
    public MateChoiceMatchNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.dateNotice == null) {
            this.dateNotice = new DateNotice();
          }
          input.readMessage(this.dateNotice);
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

  final class MateChoiceNotMatchNotice extends MessageNano {
    private static volatile MateChoiceNotMatchNotice[] emptyArray;
    public static MateChoiceNotMatchNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MateChoiceNotMatchNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public MateChoiceNotMatchNotice() {
      clear();
    }
    public MateChoiceNotMatchNotice clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public MateChoiceNotMatchNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class MateChoiceNumNotice extends MessageNano {
    private static volatile MateChoiceNumNotice[] emptyArray;
    public static MateChoiceNumNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MateChoiceNumNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public int num;
    public MateChoiceNumNotice() {
      clear();
    }
    public MateChoiceNumNotice clear() {
      this.num = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.num != 0) {
        output.writeInt32(1, this.num);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.num);
      }
      return size;
    }
    @Override
    public MateChoiceNumNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.num = input.readInt32();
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

  final class MateChoiceResultNotice extends MessageNano {
    private static volatile MateChoiceResultNotice[] emptyArray;
    public static MateChoiceResultNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MateChoiceResultNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public Map<Long, Long> chairs;
    public MateChoiceResultNotice() {
      clear();
    }
    public MateChoiceResultNotice clear() {
      this.chairs = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.chairs != null) {
        InternalNano.serializeMapField(output, this.chairs, 1, 3, 3);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.chairs != null) {
        size += InternalNano.computeMapFieldSize(this.chairs, 1, 3, 3);
      }
      return size;
    }
    @Override
    public MateChoiceResultNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.chairs = InternalNano.mergeMapEntry(input, this.chairs, MapFactories.getMapFactory(), 3, 3, null, 8, 16);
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

  final class MateChoiceResultReq extends MessageNano {
    private static volatile MateChoiceResultReq[] emptyArray;
    public static MateChoiceResultReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MateChoiceResultReq[0];
          }
        }
      }
      return emptyArray;
    }
    public MateChoiceResultReq() {
      clear();
    }
    public MateChoiceResultReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public MateChoiceResultReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class MateChoiceResultRsp extends MessageNano {
    private static volatile MateChoiceResultRsp[] emptyArray;
    public static MateChoiceResultRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MateChoiceResultRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public MateChoiceResultRsp() {
      clear();
    }
    public MateChoiceResultRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public MateChoiceResultRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class MateChoiceStartNotice extends MessageNano {
    private static volatile MateChoiceStartNotice[] emptyArray;
    public static MateChoiceStartNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MateChoiceStartNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public MateChoiceStartNotice() {
      clear();
    }
    public MateChoiceStartNotice clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public MateChoiceStartNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class MateInfo extends MessageNano {
    private static volatile MateInfo[] emptyArray;
    public static MateInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MateInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public MateInfo() {
      clear();
    }
    public MateInfo clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public MateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class MicEmojiUpdate extends MessageNano {
    private static volatile MicEmojiUpdate[] emptyArray;
    public static MicEmojiUpdate[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MicEmojiUpdate[0];
          }
        }
      }
      return emptyArray;
    }
    public MicEmojiUpdate() {
      clear();
    }
    public MicEmojiUpdate clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public MicEmojiUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class MoveChairReq extends MessageNano {
    private static volatile MoveChairReq[] emptyArray;
    public static MoveChairReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MoveChairReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int fromChairId;
    public int toChairId;
    public MoveChairReq() {
      clear();
    }
    public MoveChairReq clear() {
      this.fromChairId = 0;
      this.toChairId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.fromChairId != 0) {
        output.writeInt32(1, this.fromChairId);
      }
      if (this.toChairId != 0) {
        output.writeInt32(2, this.toChairId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.fromChairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.fromChairId);
      }
      if (this.toChairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.toChairId);
      }
      return size;
    }
    @Override
    public MoveChairReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.fromChairId = input.readInt32();
          break;
        case 16:
          this.toChairId = input.readInt32();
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

  final class MoveChairRsp extends MessageNano {
    private static volatile MoveChairRsp[] emptyArray;
    public static MoveChairRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MoveChairRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public MoveChairRsp() {
      clear();
    }
    public MoveChairRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public MoveChairRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Msg extends MessageNano {
    private static volatile Msg[] emptyArray;
    public static Msg[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Msg[0];
          }
        }
      }
      return emptyArray;
    }
    public byte[] options;
    public String content;
    public Msg() {
      clear();
    }
    public Msg clear() {
      this.options = WireFormatNano.EMPTY_BYTES;
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!java.util.Arrays.equals(this.options, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, this.options);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!java.util.Arrays.equals(this.options, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, this.options);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      return size;
    }
    @Override
    public Msg mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.options = input.readBytes();
          break;
        case 18:
          this.content = input.readString();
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

  final class MuteOtherRoomChairReq extends MessageNano {
    private static volatile MuteOtherRoomChairReq[] emptyArray;
    public static MuteOtherRoomChairReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MuteOtherRoomChairReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public int chairIndex;
    public boolean mute;
    public int duration;
    public MuteOtherRoomChairReq() {
      clear();
    }
    public MuteOtherRoomChairReq clear() {
      this.roomId = 0L;
      this.chairIndex = 0;
      this.mute = false;
      this.duration = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      if (this.chairIndex != 0) {
        output.writeInt32(2, this.chairIndex);
      }
      if (this.mute) {
        output.writeBool(3, this.mute);
      }
      if (this.duration != 0) {
        output.writeInt32(4, this.duration);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (this.chairIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.chairIndex);
      }
      if (this.mute) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.mute);
      }
      if (this.duration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.duration);
      }
      return size;
    }
    @Override
    public MuteOtherRoomChairReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
          break;
        case 16:
          this.chairIndex = input.readInt32();
          break;
        case 24:
          this.mute = input.readBool();
          break;
        case 32:
          this.duration = input.readInt32();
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

  final class MuteOtherRoomChairRsp extends MessageNano {
    private static volatile MuteOtherRoomChairRsp[] emptyArray;
    public static MuteOtherRoomChairRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MuteOtherRoomChairRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public MuteOtherRoomChairRsp() {
      clear();
    }
    public MuteOtherRoomChairRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public MuteOtherRoomChairRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class MyRank extends MessageNano {
    private static volatile MyRank[] emptyArray;
    public static MyRank[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MyRank[0];
          }
        }
      }
      return emptyArray;
    }
    public int rank;
    public int score;
    public MyRank() {
      clear();
    }
    public MyRank clear() {
      this.rank = 0;
      this.score = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.rank != 0) {
        output.writeInt32(1, this.rank);
      }
      if (this.score != 0) {
        output.writeInt32(2, this.score);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.rank);
      }
      if (this.score != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.score);
      }
      return size;
    }
    @Override
    public MyRank mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.rank = input.readInt32();
          break;
        case 16:
          this.score = input.readInt32();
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

  final class NextRewardRoomReq extends MessageNano {
    private static volatile NextRewardRoomReq[] emptyArray;
    public static NextRewardRoomReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NextRewardRoomReq[0];
          }
        }
      }
      return emptyArray;
    }
    public NextRewardRoomReq() {
      clear();
    }
    public NextRewardRoomReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public NextRewardRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class NextRewardRoomRsp extends MessageNano {
    private static volatile NextRewardRoomRsp[] emptyArray;
    public static NextRewardRoomRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NextRewardRoomRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public NextRewardRoomRsp() {
      clear();
    }
    public NextRewardRoomRsp clear() {
      this.roomId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      return size;
    }
    @Override
    public NextRewardRoomRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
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

  /**
   * The same message as FightStatus, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class OnlineFlower extends Flower {
    private static volatile OnlineFlower[] cachedEmpty;

    public static OnlineFlower[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OnlineFlower[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class OptChairQueueReq extends MessageNano {
    private static volatile OptChairQueueReq[] emptyArray;
    public static OptChairQueueReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OptChairQueueReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int cancelFlag;
    public long playerId;
    public OptChairQueueReq() {
      clear();
    }
    public OptChairQueueReq clear() {
      this.cancelFlag = 0;
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.cancelFlag != 0) {
        output.writeInt32(1, this.cancelFlag);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.cancelFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.cancelFlag);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      return size;
    }
    @Override
    public OptChairQueueReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.cancelFlag = input.readInt32();
          break;
        case 16:
          this.playerId = input.readInt64();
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

  final class OptChairQueueRsp extends MessageNano {
    private static volatile OptChairQueueRsp[] emptyArray;
    public static OptChairQueueRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OptChairQueueRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public OptChairQueueRsp() {
      clear();
    }
    public OptChairQueueRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public OptChairQueueRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class OptOrderChairQueueReq extends MessageNano {
    private static volatile OptOrderChairQueueReq[] emptyArray;
    public static OptOrderChairQueueReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OptOrderChairQueueReq[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean cancelFlag;
    public long playerId;
    public OptOrderChairQueueReq() {
      clear();
    }
    public OptOrderChairQueueReq clear() {
      this.cancelFlag = false;
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.cancelFlag) {
        output.writeBool(1, this.cancelFlag);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.cancelFlag) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.cancelFlag);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      return size;
    }
    @Override
    public OptOrderChairQueueReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.cancelFlag = input.readBool();
          break;
        case 16:
          this.playerId = input.readInt64();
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

  final class OptOrderChairQueueRsp extends MessageNano {
    private static volatile OptOrderChairQueueRsp[] emptyArray;
    public static OptOrderChairQueueRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OptOrderChairQueueRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public OptOrderChairQueueRsp() {
      clear();
    }
    public OptOrderChairQueueRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public OptOrderChairQueueRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class OrderBillTime extends MessageNano {
    private static volatile OrderBillTime[] emptyArray;
    public static OrderBillTime[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OrderBillTime[0];
          }
        }
      }
      return emptyArray;
    }
    public int status;
    public String content;
    public OrderBillTime() {
      clear();
    }
    public OrderBillTime clear() {
      this.status = 0;
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.status != 0) {
        output.writeInt32(1, this.status);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      return size;
    }
    @Override
    public OrderBillTime mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.status = input.readInt32();
          break;
        case 18:
          this.content = input.readString();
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

  final class Owner extends MessageNano {
    private static volatile Owner[] emptyArray;
    public static Owner[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Owner[0];
          }
        }
      }
      return emptyArray;
    }
    public long uid;
    public String nickName;
    public Owner() {
      clear();
    }
    public Owner clear() {
      this.uid = 0L;
      this.nickName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      if (!this.nickName.equals("")) {
        output.writeString(2, this.nickName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
      }
      return size;
    }
    @Override
    public Owner mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.uid = input.readInt64();
          break;
        case 18:
          this.nickName = input.readString();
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

  final class PermissionInfo extends MessageNano {
    private static volatile PermissionInfo[] emptyArray;
    public static PermissionInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PermissionInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String key;
    public PermissionInfo() {
      clear();
    }
    public PermissionInfo clear() {
      this.key = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.key.equals("")) {
        output.writeString(1, this.key);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      }
      return size;
    }
    @Override
    public PermissionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.key = input.readString();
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

  final class PkListener extends MessageNano {
    private static volatile PkListener[] emptyArray;
    public static PkListener[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PkListener[0];
          }
        }
      }
      return emptyArray;
    }
    public PkListener() {
      clear();
    }
    public PkListener clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public PkListener mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class PkPluginRequest extends MessageNano {
    private static volatile PkPluginRequest[] emptyArray;
    public static PkPluginRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PkPluginRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public PkPluginRequest() {
      clear();
    }
    public PkPluginRequest clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public PkPluginRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class PkRoomInfo extends MessageNano {
    private static volatile PkRoomInfo[] emptyArray;
    public static PkRoomInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PkRoomInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public ChairInfo[] chairs;
    public long roomId;
    public PkRoomInfo() {
      clear();
    }
    public PkRoomInfo clear() {
      this.chairs = ChairInfo.emptyArray();
      this.roomId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.chairs != null && i < this.chairs.length; i++) {
        if (this.chairs[i] != null)
          output.writeMessage(1, this.chairs[i]);
      }
      if (this.roomId != 0L) {
        output.writeInt64(2, this.roomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.chairs != null && i < this.chairs.length; i++) {
        if (this.chairs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.chairs[i]);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
      }
      return size;
    }
    @Override
    public PkRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.chairs == null ? 0 : this.chairs.length;
          ChairInfo[] next = new ChairInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.chairs, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new ChairInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new ChairInfo();
          input.readMessage(next[i]);
          this.chairs = next;
          break;
        }
        case 16:
          this.roomId = input.readInt64();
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

  final class PkState extends MessageNano {
    private static volatile PkState[] emptyArray;
    public static PkState[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PkState[0];
          }
        }
      }
      return emptyArray;
    }
    public PkState() {
      clear();
    }
    public PkState clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public PkState mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class PlayDiceBroadcast extends MessageNano {
    private static volatile PlayDiceBroadcast[] emptyArray;
    public static PlayDiceBroadcast[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayDiceBroadcast[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public int point;
    public PlayDiceBroadcast() {
      clear();
    }
    public PlayDiceBroadcast clear() {
      this.playerId = 0L;
      this.point = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.point != 0) {
        output.writeInt32(2, this.point);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.point != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.point);
      }
      return size;
    }
    @Override
    public PlayDiceBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.point = input.readInt32();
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

  final class PlayDiceReq extends MessageNano {
    private static volatile PlayDiceReq[] emptyArray;
    public static PlayDiceReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayDiceReq[0];
          }
        }
      }
      return emptyArray;
    }
    public PlayDiceReq() {
      clear();
    }
    public PlayDiceReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public PlayDiceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class PlayDiceRsp extends MessageNano {
    private static volatile PlayDiceRsp[] emptyArray;
    public static PlayDiceRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayDiceRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public PlayDiceRsp() {
      clear();
    }
    public PlayDiceRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public PlayDiceRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Player extends MessageNano {
    private static volatile Player[] emptyArray;
    public static Player[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Player[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public Player() {
      clear();
    }
    public Player clear() {
      this.id = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      return size;
    }
    @Override
    public Player mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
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

  final class PlayerData extends MessageNano {
    private static volatile PlayerData[] emptyArray;
    public static PlayerData[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerData[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public int d;
    public int c;
    public String name;
    public int e;
    public String gameNickName;
    public app.proto.CommonProtos.PlayerEffect[] effects;
    public int g;
    public int h;
    public int i;
    public int j;
    public int k;
    public PlayerData() {
      clear();
    }
    public PlayerData clear() {
      this.id = 0L;
      this.d = 0;
      this.c = 0;
      this.name = "";
      this.e = 0;
      this.gameNickName = "";
      this.effects = app.proto.CommonProtos.PlayerEffect.emptyArray();
      this.g = 0;
      this.h = 0;
      this.i = 0;
      this.j = 0;
      this.k = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (this.d != 0) {
        output.writeInt32(2, this.d);
      }
      if (this.c != 0) {
        output.writeInt32(3, this.c);
      }
      if (!this.name.equals("")) {
        output.writeString(4, this.name);
      }
      if (this.e != 0) {
        output.writeInt32(5, this.e);
      }
      if (!this.gameNickName.equals("")) {
        output.writeString(6, this.gameNickName);
      }
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        if (this.effects[i] != null)
          output.writeMessage(7, this.effects[i]);
      }
      if (this.g != 0) {
        output.writeInt32(8, this.g);
      }
      if (this.h != 0) {
        output.writeInt32(9, this.h);
      }
      if (this.i != 0) {
        output.writeInt32(10, this.i);
      }
      if (this.j != 0) {
        output.writeInt32(11, this.j);
      }
      if (this.k != 0) {
        output.writeInt32(12, this.k);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (this.d != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.d);
      }
      if (this.c != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.c);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }
      if (this.e != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.e);
      }
      if (!this.gameNickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.gameNickName);
      }
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        if (this.effects[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(7, this.effects[i]);
      }
      if (this.g != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.g);
      }
      if (this.h != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.h);
      }
      if (this.i != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.i);
      }
      if (this.j != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.j);
      }
      if (this.k != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.k);
      }
      return size;
    }
    @Override
    public PlayerData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
          break;
        case 16:
          this.d = input.readInt32();
          break;
        case 24:
          this.c = input.readInt32();
          break;
        case 34:
          this.name = input.readString();
          break;
        case 40:
          this.e = input.readInt32();
          break;
        case 50:
          this.gameNickName = input.readString();
          break;
        case 58: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
          int i = this.effects == null ? 0 : this.effects.length;
          app.proto.CommonProtos.PlayerEffect[] next = new app.proto.CommonProtos.PlayerEffect[i + count];
          if (i != 0) {
            System.arraycopy(this.effects, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.CommonProtos.PlayerEffect();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.CommonProtos.PlayerEffect();
          input.readMessage(next[i]);
          this.effects = next;
          break;
        }
        case 64:
          this.g = input.readInt32();
          break;
        case 72:
          this.h = input.readInt32();
          break;
        case 80:
          this.i = input.readInt32();
          break;
        case 88:
          this.j = input.readInt32();
          break;
        case 96:
          this.k = input.readInt32();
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

  final class PlayerInfo extends MessageNano {
    private static volatile PlayerInfo[] emptyArray;
    public static PlayerInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public PlayerInfo() {
      clear();
    }
    public PlayerInfo clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public PlayerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
    public static PlayerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PlayerInfo(), data);
    }
  }

  final class PlayerRoomStatus extends MessageNano {
    private static volatile PlayerRoomStatus[] emptyArray;
    public static PlayerRoomStatus[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerRoomStatus[0];
          }
        }
      }
      return emptyArray;
    }
    public PlayerRoomStatus() {
      clear();
    }
    public PlayerRoomStatus clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public PlayerRoomStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Players extends MessageNano {
    private static volatile Players[] emptyArray;
    public static Players[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Players[0];
          }
        }
      }
      return emptyArray;
    }
    public String icon;
    public String nickName;
    public long playerId;
    public int vote;
    public Players() {
      clear();
    }
    public Players clear() {
      this.icon = "";
      this.nickName = "";
      this.playerId = 0L;
      this.vote = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.icon.equals("")) {
        output.writeString(1, this.icon);
      }
      if (!this.nickName.equals("")) {
        output.writeString(2, this.nickName);
      }
      if (this.playerId != 0L) {
        output.writeInt64(3, this.playerId);
      }
      if (this.vote != 0) {
        output.writeInt32(4, this.vote);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.nickName);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
      }
      if (this.vote != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.vote);
      }
      return size;
    }
    @Override
    public Players mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.icon = input.readString();
          break;
        case 18:
          this.nickName = input.readString();
          break;
        case 24:
          this.playerId = input.readInt64();
          break;
        case 32:
          this.vote = input.readInt32();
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

  final class PlayersRoomsReq extends MessageNano {
    private static volatile PlayersRoomsReq[] emptyArray;
    public static PlayersRoomsReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayersRoomsReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public long[] playerIds;
    public PlayersRoomsReq() {
      clear();
    }
    public PlayersRoomsReq clear() {
      this.type = 0;
      this.playerIds = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      for (int i = 0; this.playerIds != null && i < this.playerIds.length; i++) {
        output.writeInt64(2, this.playerIds[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      for (int i = 0; this.playerIds != null && i < this.playerIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerIds[i]);
      }
      return size;
    }
    @Override
    public PlayersRoomsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
          int i = this.playerIds == null ? 0 : this.playerIds.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.playerIds, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          next[i] = input.readInt64();
          this.playerIds = next;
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

  final class PlayersRoomsRsp extends MessageNano {
    private static volatile PlayersRoomsRsp[] emptyArray;
    public static PlayersRoomsRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayersRoomsRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public Map<Long, PlayerRoomStatus> rooms;
    public PlayersRoomsRsp() {
      clear();
    }
    public PlayersRoomsRsp clear() {
      this.rooms = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.rooms != null) {
        InternalNano.serializeMapField(output, this.rooms, 1, 3, 11);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rooms != null) {
        size += InternalNano.computeMapFieldSize(this.rooms, 1, 3, 11);
      }
      return size;
    }
    @Override
    public PlayersRoomsRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.rooms = InternalNano.mergeMapEntry(input, this.rooms, MapFactories.getMapFactory(), 3, 11, new PlayerRoomStatus(), 8, 18);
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

  final class PresentFlowerReq extends MessageNano {
    private static volatile PresentFlowerReq[] emptyArray;
    public static PresentFlowerReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PresentFlowerReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long[] receiverIds;
    public PresentFlowerReq() {
      clear();
    }
    public PresentFlowerReq clear() {
      this.receiverIds = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.receiverIds != null && i < this.receiverIds.length; i++) {
        output.writeInt64(1, this.receiverIds[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.receiverIds != null && i < this.receiverIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.receiverIds[i]);
      }
      return size;
    }
    @Override
    public PresentFlowerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          int i = this.receiverIds == null ? 0 : this.receiverIds.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.receiverIds, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          next[i] = input.readInt64();
          this.receiverIds = next;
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

  final class PresentFlowerRsp extends MessageNano {
    private static volatile PresentFlowerRsp[] emptyArray;
    public static PresentFlowerRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PresentFlowerRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public PresentFlowerRsp() {
      clear();
    }
    public PresentFlowerRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public PresentFlowerRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class PresenterWelcomeInfoReq extends MessageNano {
    private static volatile PresenterWelcomeInfoReq[] emptyArray;
    public static PresenterWelcomeInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PresenterWelcomeInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public PresenterWelcomeInfoReq() {
      clear();
    }
    public PresenterWelcomeInfoReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public PresenterWelcomeInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class PresenterWelcomeInfoRsp extends MessageNano {
    private static volatile PresenterWelcomeInfoRsp[] emptyArray;
    public static PresenterWelcomeInfoRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PresenterWelcomeInfoRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public String malePetName;
    public String femalePetName;
    public String welcomeText;
    public boolean autoWelcome;
    public String featureDesc;
    public int maxWealthLevel;
    public int welcomeInterval;
    public PresenterWelcomeInfoRsp() {
      clear();
    }
    public PresenterWelcomeInfoRsp clear() {
      this.malePetName = "";
      this.femalePetName = "";
      this.welcomeText = "";
      this.autoWelcome = false;
      this.featureDesc = "";
      this.maxWealthLevel = 0;
      this.welcomeInterval = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.malePetName.equals("")) {
        output.writeString(1, this.malePetName);
      }
      if (!this.femalePetName.equals("")) {
        output.writeString(2, this.femalePetName);
      }
      if (!this.welcomeText.equals("")) {
        output.writeString(3, this.welcomeText);
      }
      if (this.autoWelcome) {
        output.writeBool(4, this.autoWelcome);
      }
      if (!this.featureDesc.equals("")) {
        output.writeString(5, this.featureDesc);
      }
      if (this.maxWealthLevel != 0) {
        output.writeInt32(6, this.maxWealthLevel);
      }
      if (this.welcomeInterval != 0) {
        output.writeInt32(7, this.welcomeInterval);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.malePetName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.malePetName);
      }
      if (!this.femalePetName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.femalePetName);
      }
      if (!this.welcomeText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.welcomeText);
      }
      if (this.autoWelcome) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.autoWelcome);
      }
      if (!this.featureDesc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.featureDesc);
      }
      if (this.maxWealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.maxWealthLevel);
      }
      if (this.welcomeInterval != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.welcomeInterval);
      }
      return size;
    }
    @Override
    public PresenterWelcomeInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.malePetName = input.readString();
          break;
        case 18:
          this.femalePetName = input.readString();
          break;
        case 26:
          this.welcomeText = input.readString();
          break;
        case 32:
          this.autoWelcome = input.readBool();
          break;
        case 42:
          this.featureDesc = input.readString();
          break;
        case 48:
          this.maxWealthLevel = input.readInt32();
          break;
        case 56:
          this.welcomeInterval = input.readInt32();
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

  final class PriceInfo extends MessageNano {
    private static volatile PriceInfo[] emptyArray;
    public static PriceInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PriceInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int price;
    public long id;
    public int num;
    public String unit;
    public PriceInfo() {
      clear();
    }
    public PriceInfo clear() {
      this.price = 0;
      this.id = 0L;
      this.num = 0;
      this.unit = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.price != 0) {
        output.writeInt32(1, this.price);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (this.num != 0) {
        output.writeInt32(3, this.num);
      }
      if (this.unit != null && !this.unit.equals("")) {
        output.writeString(4, this.unit);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.price);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.num);
      }
      if (this.unit != null && !this.unit.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.unit);
      }
      return size;
    }
    @Override
    public PriceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.price = input.readInt32();
          break;
        case 16:
          this.id = input.readInt64();
          break;
        case 24:
          this.num = input.readInt32();
          break;
        case 34:
          this.unit = input.readString();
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

  final class PublishVoteNotify extends MessageNano {
    private static volatile PublishVoteNotify[] emptyArray;
    public static PublishVoteNotify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PublishVoteNotify[0];
          }
        }
      }
      return emptyArray;
    }
    public VoteItem[] voteList;
    public PublishVoteNotify() {
      clear();
    }
    public PublishVoteNotify clear() {
      this.voteList = VoteItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.voteList != null && i < this.voteList.length; i++) {
        if (this.voteList[i] != null)
          output.writeMessage(1, this.voteList[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.voteList != null && i < this.voteList.length; i++) {
        if (this.voteList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.voteList[i]);
      }
      return size;
    }
    @Override
    public PublishVoteNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.voteList == null ? 0 : this.voteList.length;
          VoteItem[] next = new VoteItem[i + count];
          if (i != 0) {
            System.arraycopy(this.voteList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new VoteItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new VoteItem();
          input.readMessage(next[i]);
          this.voteList = next;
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

  final class PublishVoteReq extends MessageNano {
    private static volatile PublishVoteReq[] emptyArray;
    public static PublishVoteReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PublishVoteReq[0];
          }
        }
      }
      return emptyArray;
    }
    public PublishVoteReq() {
      clear();
    }
    public PublishVoteReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public PublishVoteReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class PublishVoteRsp extends MessageNano {
    private static volatile PublishVoteRsp[] emptyArray;
    public static PublishVoteRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PublishVoteRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public PublishVoteRsp() {
      clear();
    }
    public PublishVoteRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public PublishVoteRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class PushHeadlineReq extends MessageNano {
    private static volatile PushHeadlineReq[] emptyArray;
    public static PushHeadlineReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PushHeadlineReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String headline;
    public int type;
    public PushHeadlineReq() {
      clear();
    }
    public PushHeadlineReq clear() {
      this.headline = "";
      this.type = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.headline.equals("")) {
        output.writeString(1, this.headline);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.headline.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.headline);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      return size;
    }
    @Override
    public PushHeadlineReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.headline = input.readString();
          break;
        case 16:
          this.type = input.readInt32();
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

  final class PushHeadlineRsp extends MessageNano {
    private static volatile PushHeadlineRsp[] emptyArray;
    public static PushHeadlineRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PushHeadlineRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public PushHeadlineRsp() {
      clear();
    }
    public PushHeadlineRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public PushHeadlineRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class RankHeadInfo extends MessageNano {
    private static volatile RankHeadInfo[] emptyArray;
    public static RankHeadInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RankHeadInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int sex;
    public String icon;
    public long userId;
    public int level;
    public String nickname;
    public int distanceScore;
    public int rankIndex;
    public int score;
    public RankHeadInfo() {
      clear();
    }
    public RankHeadInfo clear() {
      this.sex = 0;
      this.icon = "";
      this.userId = 0L;
      this.level = 0;
      this.nickname = "";
      this.distanceScore = 0;
      this.rankIndex = 0;
      this.score = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.sex != 0) {
        output.writeInt32(1, this.sex);
      }
      if (!this.icon.equals("")) {
        output.writeString(2, this.icon);
      }
      if (this.userId != 0L) {
        output.writeInt64(3, this.userId);
      }
      if (this.level != 0) {
        output.writeInt32(4, this.level);
      }
      if (!this.nickname.equals("")) {
        output.writeString(5, this.nickname);
      }
      if (this.distanceScore != 0) {
        output.writeInt32(6, this.distanceScore);
      }
      if (this.rankIndex != 0) {
        output.writeInt32(7, this.rankIndex);
      }
      if (this.score != 0) {
        output.writeInt32(8, this.score);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.sex);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.userId);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.level);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.nickname);
      }
      if (this.distanceScore != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.distanceScore);
      }
      if (this.rankIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.rankIndex);
      }
      if (this.score != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.score);
      }
      return size;
    }
    @Override
    public RankHeadInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.sex = input.readInt32();
          break;
        case 18:
          this.icon = input.readString();
          break;
        case 24:
          this.userId = input.readInt64();
          break;
        case 32:
          this.level = input.readInt32();
          break;
        case 42:
          this.nickname = input.readString();
          break;
        case 48:
          this.distanceScore = input.readInt32();
          break;
        case 56:
          this.rankIndex = input.readInt32();
          break;
        case 64:
          this.score = input.readInt32();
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

  final class ReceiveWindowNotice extends MessageNano {
    private static volatile ReceiveWindowNotice[] emptyArray;
    public static ReceiveWindowNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReceiveWindowNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public ReceiveWindowNotice() {
      clear();
    }
    public ReceiveWindowNotice clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ReceiveWindowNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ReceptionChangeBroadcast extends MessageNano {
    private static volatile ReceptionChangeBroadcast[] emptyArray;
    public static ReceptionChangeBroadcast[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReceptionChangeBroadcast[0];
          }
        }
      }
      return emptyArray;
    }
    public String reception;
    public long detail;
    public ReceptionChangeBroadcast() {
      clear();
    }
    public ReceptionChangeBroadcast clear() {
      this.reception = "";
      this.detail = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.reception.equals("")) {
        output.writeString(1, this.reception);
      }
      if (this.detail != 0L) {
        output.writeInt64(2, this.detail);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.reception.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.reception);
      }
      if (this.detail != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.detail);
      }
      return size;
    }
    @Override
    public ReceptionChangeBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.reception = input.readString();
          break;
        case 16:
          this.detail = input.readInt64();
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

  final class ReceptionUpdate extends MessageNano {
    private static volatile ReceptionUpdate[] emptyArray;
    public static ReceptionUpdate[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReceptionUpdate[0];
          }
        }
      }
      return emptyArray;
    }
    public String reception;
    public ReceptionUpdate() {
      clear();
    }
    public ReceptionUpdate clear() {
      this.reception = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.reception.equals("")) {
        output.writeString(1, this.reception);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.reception.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.reception);
      }
      return size;
    }
    @Override
    public ReceptionUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.reception = input.readString();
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

  class RecommendRoom extends MessageNano {
    private static volatile RecommendRoom[] emptyArray;
    public static RecommendRoom[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RecommendRoom[0];
          }
        }
      }
      return emptyArray;
    }
    public String coverUrl;
    public String name;
    public int type;
    public String tagName;
    public String desc;
    public int hot;
    public long roomId;
    public RecommendRoom() {
      clear();
    }
    public RecommendRoom clear() {
      this.coverUrl = "";
      this.name = "";
      this.type = 0;
      this.tagName = "";
      this.desc = "";
      this.hot = 0;
      this.roomId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.coverUrl.equals("")) {
        output.writeString(1, this.coverUrl);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.type != 0) {
        output.writeInt32(3, this.type);
      }
      if (!this.tagName.equals("")) {
        output.writeString(4, this.tagName);
      }
      if (!this.desc.equals("")) {
        output.writeString(5, this.desc);
      }
      if (this.hot != 0) {
        output.writeInt32(6, this.hot);
      }
      if (this.roomId != 0L) {
        output.writeInt64(7, this.roomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.coverUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.coverUrl);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
      }
      if (!this.tagName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.tagName);
      }
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.desc);
      }
      if (this.hot != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.hot);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.roomId);
      }
      return size;
    }
    @Override
    public RecommendRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.coverUrl = input.readString();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 24:
          this.type = input.readInt32();
          break;
        case 34:
          this.tagName = input.readString();
          break;
        case 42:
          this.desc = input.readString();
          break;
        case 48:
          this.hot = input.readInt32();
          break;
        case 56:
          this.roomId = input.readInt64();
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

  final class RecommendRoomInfoReq extends MessageNano {
    private static volatile RecommendRoomInfoReq[] emptyArray;
    public static RecommendRoomInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RecommendRoomInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public RecommendRoomInfoReq() {
      clear();
    }
    public RecommendRoomInfoReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public RecommendRoomInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  class RecommendRoomInfoRes extends MessageNano {
    private static volatile RecommendRoomInfoRes[] emptyArray;
    public static RecommendRoomInfoRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RecommendRoomInfoRes[0];
          }
        }
      }
      return emptyArray;
    }
    public RecommendRoomInfoRes() {
      clear();
    }
    public RecommendRoomInfoRes clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public RecommendRoomInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class RecommendRoomInfoRsp extends MessageNano {
    private static volatile RecommendRoomInfoRsp[] emptyArray;
    public static RecommendRoomInfoRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RecommendRoomInfoRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public RecommendRoomInfoRsp() {
      clear();
    }
    public RecommendRoomInfoRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public RecommendRoomInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /** A recommended room (RecommendRoom) under the name the exit panel's click gives. */
  final class RecommendRoomItem extends RecommendRoom {
    private static volatile RecommendRoomItem[] emptyArray;
    public static RecommendRoomItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RecommendRoomItem[0];
          }
        }
      }
      return emptyArray;
    }
  }

  final class ReportMp3Req extends MessageNano {
    private static volatile ReportMp3Req[] emptyArray;
    public static ReportMp3Req[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReportMp3Req[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean isPlay;
    public String name;
    public long duration;
    public ReportMp3Req() {
      clear();
    }
    public ReportMp3Req clear() {
      this.isPlay = false;
      this.name = "";
      this.duration = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.isPlay) {
        output.writeBool(1, this.isPlay);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.duration != 0L) {
        output.writeInt64(3, this.duration);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isPlay) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.isPlay);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.duration != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.duration);
      }
      return size;
    }
    @Override
    public ReportMp3Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.isPlay = input.readBool();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 24:
          this.duration = input.readInt64();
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

  final class ReportMp3Rsp extends MessageNano {
    private static volatile ReportMp3Rsp[] emptyArray;
    public static ReportMp3Rsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReportMp3Rsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ReportMp3Rsp() {
      clear();
    }
    public ReportMp3Rsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ReportMp3Rsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ReqShareZeroChairReq extends MessageNano {
    private static volatile ReqShareZeroChairReq[] emptyArray;
    public static ReqShareZeroChairReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReqShareZeroChairReq[0];
          }
        }
      }
      return emptyArray;
    }
    public ReqShareZeroChairReq() {
      clear();
    }
    public ReqShareZeroChairReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ReqShareZeroChairReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ReqShareZeroChairRsp extends MessageNano {
    private static volatile ReqShareZeroChairRsp[] emptyArray;
    public static ReqShareZeroChairRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReqShareZeroChairRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ReqShareZeroChairRsp() {
      clear();
    }
    public ReqShareZeroChairRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ReqShareZeroChairRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class RoomAdminInformationReq extends MessageNano {
    private static volatile RoomAdminInformationReq[] emptyArray;
    public static RoomAdminInformationReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomAdminInformationReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public RoomAdminInformationReq() {
      clear();
    }
    public RoomAdminInformationReq clear() {
      this.roomId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      return size;
    }
    @Override
    public RoomAdminInformationReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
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

  final class RoomAdminInformationRsp extends MessageNano {
    private static volatile RoomAdminInformationRsp[] emptyArray;
    public static RoomAdminInformationRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomAdminInformationRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public RoomPeopleInfo[] adminList;
    public RoomPeopleInfo[] superAdminList;
    public int adminLimit;
    public int superAdminLimit;
    public String[] admins;
    public String[] viceAdmins;
    public int viceAdminLimit;
    public Owner owner;
    public long giftCount;
    public int collectCount;
    public RoomAdminInformationRsp() {
      clear();
    }
    public RoomAdminInformationRsp clear() {
      this.adminList = RoomPeopleInfo.emptyArray();
      this.superAdminList = RoomPeopleInfo.emptyArray();
      this.adminLimit = 0;
      this.superAdminLimit = 0;
      this.admins = WireFormatNano.EMPTY_STRING_ARRAY;
      this.viceAdmins = WireFormatNano.EMPTY_STRING_ARRAY;
      this.viceAdminLimit = 0;
      this.owner = null;
      this.giftCount = 0L;
      this.collectCount = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.adminList != null && i < this.adminList.length; i++) {
        if (this.adminList[i] != null)
          output.writeMessage(1, this.adminList[i]);
      }
      for (int i = 0; this.superAdminList != null && i < this.superAdminList.length; i++) {
        if (this.superAdminList[i] != null)
          output.writeMessage(2, this.superAdminList[i]);
      }
      if (this.adminLimit != 0) {
        output.writeInt32(3, this.adminLimit);
      }
      if (this.superAdminLimit != 0) {
        output.writeInt32(4, this.superAdminLimit);
      }
      for (int i = 0; this.admins != null && i < this.admins.length; i++) {
        output.writeString(5, this.admins[i]);
      }
      if (this.viceAdminLimit != 0) {
        output.writeInt32(6, this.viceAdminLimit);
      }
      if (this.owner != null) {
        output.writeMessage(7, this.owner);
      }
      for (int i = 0; this.viceAdmins != null && i < this.viceAdmins.length; i++) {
        output.writeString(9, this.viceAdmins[i]);
      }
      if (this.giftCount != 0L) {
        output.writeInt64(10, this.giftCount);
      }
      if (this.collectCount != 0) {
        output.writeInt32(11, this.collectCount);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.adminList != null && i < this.adminList.length; i++) {
        if (this.adminList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.adminList[i]);
      }
      for (int i = 0; this.superAdminList != null && i < this.superAdminList.length; i++) {
        if (this.superAdminList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.superAdminList[i]);
      }
      if (this.adminLimit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.adminLimit);
      }
      if (this.superAdminLimit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.superAdminLimit);
      }
      for (int i = 0; this.admins != null && i < this.admins.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.admins[i]);
      }
      if (this.viceAdminLimit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.viceAdminLimit);
      }
      if (this.owner != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, this.owner);
      }
      for (int i = 0; this.viceAdmins != null && i < this.viceAdmins.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.viceAdmins[i]);
      }
      if (this.giftCount != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.giftCount);
      }
      if (this.collectCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.collectCount);
      }
      return size;
    }
    @Override
    public RoomAdminInformationRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.adminList == null ? 0 : this.adminList.length;
          RoomPeopleInfo[] next = new RoomPeopleInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.adminList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new RoomPeopleInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new RoomPeopleInfo();
          input.readMessage(next[i]);
          this.adminList = next;
          break;
        }
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.superAdminList == null ? 0 : this.superAdminList.length;
          RoomPeopleInfo[] next = new RoomPeopleInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.superAdminList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new RoomPeopleInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new RoomPeopleInfo();
          input.readMessage(next[i]);
          this.superAdminList = next;
          break;
        }
        case 24:
          this.adminLimit = input.readInt32();
          break;
        case 32:
          this.superAdminLimit = input.readInt32();
          break;
        case 42: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          int i = this.admins == null ? 0 : this.admins.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.admins, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.admins = next;
          break;
        }
        case 48:
          this.viceAdminLimit = input.readInt32();
          break;
        case 58:
          if (this.owner == null) {
            this.owner = new Owner();
          }
          input.readMessage(this.owner);
          break;
        case 74: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
          int i = this.viceAdmins == null ? 0 : this.viceAdmins.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.viceAdmins, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.viceAdmins = next;
          break;
        }
        case 80:
          this.giftCount = input.readInt64();
          break;
        case 88:
          this.collectCount = input.readInt32();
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

  final class RoomChairCharmEvent extends MessageNano {
    private static volatile RoomChairCharmEvent[] emptyArray;
    public static RoomChairCharmEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomChairCharmEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public int displayCharm;
    public String operatorName;
    public int adminType;
    public int status;
    public RoomChairCharmEvent() {
      clear();
    }
    public RoomChairCharmEvent clear() {
      this.displayCharm = 0;
      this.operatorName = "";
      this.adminType = 0;
      this.status = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.displayCharm != 0) {
        output.writeInt32(1, this.displayCharm);
      }
      if (!this.operatorName.equals("")) {
        output.writeString(2, this.operatorName);
      }
      if (this.adminType != 0) {
        output.writeInt32(3, this.adminType);
      }
      if (this.status != 0) {
        output.writeInt32(4, this.status);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.displayCharm != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.displayCharm);
      }
      if (!this.operatorName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.operatorName);
      }
      if (this.adminType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.adminType);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.status);
      }
      return size;
    }
    @Override
    public RoomChairCharmEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.displayCharm = input.readInt32();
          break;
        case 18:
          this.operatorName = input.readString();
          break;
        case 24:
          this.adminType = input.readInt32();
          break;
        case 32:
          this.status = input.readInt32();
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

  final class RoomChairModeBroadcast extends MessageNano {
    private static volatile RoomChairModeBroadcast[] emptyArray;
    public static RoomChairModeBroadcast[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomChairModeBroadcast[0];
          }
        }
      }
      return emptyArray;
    }
    public int chairMode;
    public RoomChairModeBroadcast() {
      clear();
    }
    public RoomChairModeBroadcast clear() {
      this.chairMode = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.chairMode != 0) {
        output.writeInt32(1, this.chairMode);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.chairMode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairMode);
      }
      return size;
    }
    @Override
    public RoomChairModeBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.chairMode = input.readInt32();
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

  final class RoomChairModeEvent extends MessageNano {
    private static volatile RoomChairModeEvent[] emptyArray;
    public static RoomChairModeEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomChairModeEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public int chairMode;
    public long operatorId;
    public String operatorName;
    public int adminType;
    public RoomChairModeEvent() {
      clear();
    }
    public RoomChairModeEvent clear() {
      this.chairMode = 0;
      this.operatorId = 0L;
      this.operatorName = "";
      this.adminType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.chairMode != 0) {
        output.writeInt32(1, this.chairMode);
      }
      if (this.operatorId != 0L) {
        output.writeInt64(2, this.operatorId);
      }
      if (!this.operatorName.equals("")) {
        output.writeString(3, this.operatorName);
      }
      if (this.adminType != 0) {
        output.writeInt32(4, this.adminType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.chairMode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairMode);
      }
      if (this.operatorId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.operatorId);
      }
      if (!this.operatorName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.operatorName);
      }
      if (this.adminType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.adminType);
      }
      return size;
    }
    @Override
    public RoomChairModeEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.chairMode = input.readInt32();
          break;
        case 16:
          this.operatorId = input.readInt64();
          break;
        case 26:
          this.operatorName = input.readString();
          break;
        case 32:
          this.adminType = input.readInt32();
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

  final class RoomClosedPush extends MessageNano {
    private static volatile RoomClosedPush[] emptyArray;
    public static RoomClosedPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomClosedPush[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public RoomClosedPush() {
      clear();
    }
    public RoomClosedPush clear() {
      this.roomId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      return size;
    }
    @Override
    public RoomClosedPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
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

  final class RoomCollectEvent extends MessageNano {
    private static volatile RoomCollectEvent[] emptyArray;
    public static RoomCollectEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomCollectEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public int collectFlag;
    public long roomId;
    public long playerId;
    public RoomCollectEvent() {
      clear();
    }
    public RoomCollectEvent clear() {
      this.collectFlag = 0;
      this.roomId = 0L;
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.collectFlag != 0) {
        output.writeInt32(1, this.collectFlag);
      }
      if (this.roomId != 0L) {
        output.writeInt64(2, this.roomId);
      }
      if (this.playerId != 0L) {
        output.writeInt64(3, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.collectFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.collectFlag);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
      }
      return size;
    }
    @Override
    public RoomCollectEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.collectFlag = input.readInt32();
          break;
        case 16:
          this.roomId = input.readInt64();
          break;
        case 24:
          this.playerId = input.readInt64();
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

  final class RoomCoverChanged extends MessageNano {
    private static volatile RoomCoverChanged[] emptyArray;
    public static RoomCoverChanged[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomCoverChanged[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public String cover;
    public RoomCoverChanged() {
      clear();
    }
    public RoomCoverChanged clear() {
      this.roomId = 0L;
      this.cover = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      if (!this.cover.equals("")) {
        output.writeString(2, this.cover);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (!this.cover.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.cover);
      }
      return size;
    }
    @Override
    public RoomCoverChanged mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
          break;
        case 18:
          this.cover = input.readString();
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

  final class RoomImage extends MessageNano {
    private static volatile RoomImage[] emptyArray;
    public static RoomImage[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomImage[0];
          }
        }
      }
      return emptyArray;
    }
    public long imageId;
    public long id;
    public String name;
    public String partnerName;
    public RoomImage() {
      clear();
    }
    public RoomImage clear() {
      this.imageId = 0L;
      this.id = 0L;
      this.name = "";
      this.partnerName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.imageId != 0L) {
        output.writeInt64(1, this.imageId);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (!this.partnerName.equals("")) {
        output.writeString(4, this.partnerName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.imageId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.imageId);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (!this.partnerName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.partnerName);
      }
      return size;
    }
    @Override
    public RoomImage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.imageId = input.readInt64();
          break;
        case 16:
          this.id = input.readInt64();
          break;
        case 26:
          this.name = input.readString();
          break;
        case 34:
          this.partnerName = input.readString();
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

  final class RoomImageBroadcast extends MessageNano {
    private static volatile RoomImageBroadcast[] emptyArray;
    public static RoomImageBroadcast[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomImageBroadcast[0];
          }
        }
      }
      return emptyArray;
    }
    public long imageId;
    public RoomImageBroadcast() {
      clear();
    }
    public RoomImageBroadcast clear() {
      this.imageId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.imageId != 0L) {
        output.writeInt64(1, this.imageId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.imageId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.imageId);
      }
      return size;
    }
    @Override
    public RoomImageBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.imageId = input.readInt64();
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

  final class RoomImageListReq extends MessageNano {
    private static volatile RoomImageListReq[] emptyArray;
    public static RoomImageListReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomImageListReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long friendId;
    public RoomImageListReq() {
      clear();
    }
    public RoomImageListReq clear() {
      this.friendId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.friendId != 0L) {
        output.writeInt64(1, this.friendId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.friendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
      }
      return size;
    }
    @Override
    public RoomImageListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.friendId = input.readInt64();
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

  final class RoomImageListRsp extends MessageNano {
    private static volatile RoomImageListRsp[] emptyArray;
    public static RoomImageListRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomImageListRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public RoomImage[] roomImages;
    public RoomImageListRsp() {
      clear();
    }
    public RoomImageListRsp clear() {
      this.roomImages = RoomImage.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.roomImages != null && i < this.roomImages.length; i++) {
        if (this.roomImages[i] != null)
          output.writeMessage(1, this.roomImages[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.roomImages != null && i < this.roomImages.length; i++) {
        if (this.roomImages[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.roomImages[i]);
      }
      return size;
    }
    @Override
    public RoomImageListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.roomImages == null ? 0 : this.roomImages.length;
          RoomImage[] next = new RoomImage[i + count];
          if (i != 0) {
            System.arraycopy(this.roomImages, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new RoomImage();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new RoomImage();
          input.readMessage(next[i]);
          this.roomImages = next;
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

  class RoomInfo extends MessageNano {
    private static volatile RoomInfo[] emptyArray;
    public static RoomInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public String greeting;
    public int onlineNum;
    public boolean locked;
    public String roomBackPic;
    public long roomId;
    public String roomImage;
    public long id;
    public String iconUrl;
    public int channelId;
    public long showId;
    public String icon;
    public long roomNumber;
    public String roomName;
    public String coverUrl;
    public RoomInfo() {
      clear();
    }
    public RoomInfo clear() {
      this.name = "";
      this.greeting = "";
      this.onlineNum = 0;
      this.locked = false;
      this.roomBackPic = "";
      this.roomId = 0L;
      this.roomImage = "";
      this.id = 0L;
      this.iconUrl = "";
      this.channelId = 0;
      this.showId = 0L;
      this.icon = "";
      this.roomNumber = 0L;
      this.roomName = "";
      this.coverUrl = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (!this.greeting.equals("")) {
        output.writeString(2, this.greeting);
      }
      if (this.onlineNum != 0) {
        output.writeInt32(3, this.onlineNum);
      }
      if (this.locked) {
        output.writeBool(4, this.locked);
      }
      if (!this.roomBackPic.equals("")) {
        output.writeString(5, this.roomBackPic);
      }
      if (this.roomId != 0L) {
        output.writeInt64(6, this.roomId);
      }
      if (!this.roomImage.equals("")) {
        output.writeString(7, this.roomImage);
      }
      if (this.id != 0L) {
        output.writeInt64(8, this.id);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(9, this.iconUrl);
      }
      if (this.channelId != 0) {
        output.writeInt32(10, this.channelId);
      }
      if (this.showId != 0L) {
        output.writeInt64(11, this.showId);
      }
      if (!this.icon.equals("")) {
        output.writeString(12, this.icon);
      }
      if (this.roomNumber != 0L) {
        output.writeInt64(13, this.roomNumber);
      }
      if (!this.roomName.equals("")) {
        output.writeString(14, this.roomName);
      }
      if (!this.coverUrl.equals("")) {
        output.writeString(15, this.coverUrl);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (!this.greeting.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.greeting);
      }
      if (this.onlineNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.onlineNum);
      }
      if (this.locked) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.locked);
      }
      if (!this.roomBackPic.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.roomBackPic);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.roomId);
      }
      if (!this.roomImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.roomImage);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.id);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.iconUrl);
      }
      if (this.channelId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.channelId);
      }
      if (this.showId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.showId);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.icon);
      }
      if (this.roomNumber != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(13, this.roomNumber);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.roomName);
      }
      if (!this.coverUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.coverUrl);
      }
      return size;
    }
    @Override
    public RoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 18:
          this.greeting = input.readString();
          break;
        case 24:
          this.onlineNum = input.readInt32();
          break;
        case 32:
          this.locked = input.readBool();
          break;
        case 42:
          this.roomBackPic = input.readString();
          break;
        case 48:
          this.roomId = input.readInt64();
          break;
        case 58:
          this.roomImage = input.readString();
          break;
        case 64:
          this.id = input.readInt64();
          break;
        case 74:
          this.iconUrl = input.readString();
          break;
        case 80:
          this.channelId = input.readInt32();
          break;
        case 88:
          this.showId = input.readInt64();
          break;
        case 98:
          this.icon = input.readString();
          break;
        case 104:
          this.roomNumber = input.readInt64();
          break;
        case 114:
          this.roomName = input.readString();
          break;
        case 122:
          this.coverUrl = input.readString();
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

  final class RoomIntimateInfo extends MessageNano {
    private static volatile RoomIntimateInfo[] emptyArray;
    public static RoomIntimateInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomIntimateInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public proto.room.RoomProto.ChairPlayer intimate;
    public RoomIntimateInfo() {
      clear();
    }
    public RoomIntimateInfo clear() {
      this.intimate = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.intimate != null) {
        output.writeMessage(1, this.intimate);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.intimate != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.intimate);
      }
      return size;
    }
    @Override
    public RoomIntimateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.intimate == null) {
            this.intimate = new proto.room.RoomProto.ChairPlayer();
          }
          input.readMessage(this.intimate);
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

  final class RoomModeItem extends MessageNano {
    private static volatile RoomModeItem[] emptyArray;
    public static RoomModeItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomModeItem[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean unlocked;
    public String description;
    public String lockTip;
    public String iconPath;
    public boolean isNew;
    public int modeId;
    public String title;
    public RoomModeItem() {
      clear();
    }
    public RoomModeItem clear() {
      this.unlocked = false;
      this.description = "";
      this.lockTip = "";
      this.iconPath = "";
      this.isNew = false;
      this.modeId = 0;
      this.title = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.unlocked) {
        output.writeBool(1, this.unlocked);
      }
      if (!this.description.equals("")) {
        output.writeString(2, this.description);
      }
      if (!this.lockTip.equals("")) {
        output.writeString(3, this.lockTip);
      }
      if (!this.iconPath.equals("")) {
        output.writeString(4, this.iconPath);
      }
      if (this.isNew) {
        output.writeBool(5, this.isNew);
      }
      if (this.modeId != 0) {
        output.writeInt32(6, this.modeId);
      }
      if (!this.title.equals("")) {
        output.writeString(7, this.title);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.unlocked) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.unlocked);
      }
      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.description);
      }
      if (!this.lockTip.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.lockTip);
      }
      if (!this.iconPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.iconPath);
      }
      if (this.isNew) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.isNew);
      }
      if (this.modeId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.modeId);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.title);
      }
      return size;
    }
    @Override
    public RoomModeItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.unlocked = input.readBool();
          break;
        case 18:
          this.description = input.readString();
          break;
        case 26:
          this.lockTip = input.readString();
          break;
        case 34:
          this.iconPath = input.readString();
          break;
        case 40:
          this.isNew = input.readBool();
          break;
        case 48:
          this.modeId = input.readInt32();
          break;
        case 58:
          this.title = input.readString();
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

  final class RoomModeListResponse extends MessageNano {
    private static volatile RoomModeListResponse[] emptyArray;
    public static RoomModeListResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomModeListResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public RoomModeItem[] list;
    public app.proto.GameProto.GameInfo[] gameList;
    public RoomModeItem currentMode;
    public RoomModeListResponse() {
      clear();
    }
    public RoomModeListResponse clear() {
      this.list = RoomModeItem.emptyArray();
      this.gameList = app.proto.GameProto.GameInfo.emptyArray();
      this.currentMode = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.list != null && i < this.list.length; i++) {
        if (this.list[i] != null)
          output.writeMessage(1, this.list[i]);
      }
      for (int i = 0; this.gameList != null && i < this.gameList.length; i++) {
        if (this.gameList[i] != null)
          output.writeMessage(2, this.gameList[i]);
      }
      if (this.currentMode != null) {
        output.writeMessage(3, this.currentMode);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.list != null && i < this.list.length; i++) {
        if (this.list[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.list[i]);
      }
      for (int i = 0; this.gameList != null && i < this.gameList.length; i++) {
        if (this.gameList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.gameList[i]);
      }
      if (this.currentMode != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.currentMode);
      }
      return size;
    }
    @Override
    public RoomModeListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.list == null ? 0 : this.list.length;
          RoomModeItem[] next = new RoomModeItem[i + count];
          if (i != 0) {
            System.arraycopy(this.list, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new RoomModeItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new RoomModeItem();
          input.readMessage(next[i]);
          this.list = next;
          break;
        }
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.gameList == null ? 0 : this.gameList.length;
          app.proto.GameProto.GameInfo[] next = new app.proto.GameProto.GameInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.gameList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.GameProto.GameInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.GameProto.GameInfo();
          input.readMessage(next[i]);
          this.gameList = next;
          break;
        }
        case 26:
          if (this.currentMode == null) {
            this.currentMode = new RoomModeItem();
          }
          input.readMessage(this.currentMode);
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

  final class RoomModelConf extends MessageNano {
    private static volatile RoomModelConf[] emptyArray;
    public static RoomModelConf[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomModelConf[0];
          }
        }
      }
      return emptyArray;
    }
    public int id;
    public String name;
    public RoomModelConf() {
      clear();
    }
    public RoomModelConf clear() {
      this.id = 0;
      this.name = "";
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
      return size;
    }
    @Override
    public RoomModelConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class RoomModelListConfReq extends MessageNano {
    private static volatile RoomModelListConfReq[] emptyArray;
    public static RoomModelListConfReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomModelListConfReq[0];
          }
        }
      }
      return emptyArray;
    }
    public RoomModelListConfReq() {
      clear();
    }
    public RoomModelListConfReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public RoomModelListConfReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class RoomModelListConfRsp extends MessageNano {
    private static volatile RoomModelListConfRsp[] emptyArray;
    public static RoomModelListConfRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomModelListConfRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public RoomModelConf[] list;
    public RoomModelListConfRsp() {
      clear();
    }
    public RoomModelListConfRsp clear() {
      this.list = RoomModelConf.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.list != null && i < this.list.length; i++) {
        if (this.list[i] != null)
          output.writeMessage(1, this.list[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.list != null && i < this.list.length; i++) {
        if (this.list[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.list[i]);
      }
      return size;
    }
    @Override
    public RoomModelListConfRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.list == null ? 0 : this.list.length;
          RoomModelConf[] next = new RoomModelConf[i + count];
          if (i != 0) {
            System.arraycopy(this.list, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new RoomModelConf();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new RoomModelConf();
          input.readMessage(next[i]);
          this.list = next;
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

  final class RoomModelListReq extends MessageNano {
    private static volatile RoomModelListReq[] emptyArray;
    public static RoomModelListReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomModelListReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public RoomModelListReq() {
      clear();
    }
    public RoomModelListReq clear() {
      this.roomId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      return size;
    }
    @Override
    public RoomModelListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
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

  final class RoomModelListRsp extends MessageNano {
    private static volatile RoomModelListRsp[] emptyArray;
    public static RoomModelListRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomModelListRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public proto.model.HallModels.GameBeanData[] roomModels;
    public app.proto.GameProto.GameInfo[] roomPatterns;
    public app.proto.GameProto.GameInfo[] gameList;
    public proto.model.HallModels.GameBeanData[] games;
    public RoomModelListRsp() {
      clear();
    }
    public RoomModelListRsp clear() {
      roomModels = proto.model.HallModels.GameBeanData.emptyArray();
      roomPatterns = app.proto.GameProto.GameInfo.emptyArray();
      this.gameList = app.proto.GameProto.GameInfo.emptyArray();
      this.games = proto.model.HallModels.GameBeanData.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomModels != null && this.roomModels.length > 0) {
        for (proto.model.HallModels.GameBeanData element : this.roomModels) {
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.roomPatterns != null && this.roomPatterns.length > 0) {
        for (app.proto.GameProto.GameInfo element : this.roomPatterns) {
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      for (int i = 0; this.gameList != null && i < this.gameList.length; i++) {
        if (this.gameList[i] != null)
          output.writeMessage(3, this.gameList[i]);
      }
      for (int i = 0; this.games != null && i < this.games.length; i++) {
        if (this.games[i] != null)
          output.writeMessage(4, this.games[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomModels != null && this.roomModels.length > 0) {
        for (proto.model.HallModels.GameBeanData element : this.roomModels) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.roomPatterns != null && this.roomPatterns.length > 0) {
        for (app.proto.GameProto.GameInfo element : this.roomPatterns) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      for (int i = 0; this.gameList != null && i < this.gameList.length; i++) {
        if (this.gameList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(3, this.gameList[i]);
      }
      for (int i = 0; this.games != null && i < this.games.length; i++) {
        if (this.games[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(4, this.games[i]);
      }
      return size;
    }
    @Override
    public RoomModelListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.roomModels == null ? 0 : this.roomModels.length;
          proto.model.HallModels.GameBeanData[] newArray = new proto.model.HallModels.GameBeanData[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.roomModels, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new proto.model.HallModels.GameBeanData();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new proto.model.HallModels.GameBeanData();
          input.readMessage(newArray[i]);
          this.roomModels = newArray;
          break;
        }
        case 18: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.roomPatterns == null ? 0 : this.roomPatterns.length;
          app.proto.GameProto.GameInfo[] newArray = new app.proto.GameProto.GameInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.roomPatterns, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.proto.GameProto.GameInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new app.proto.GameProto.GameInfo();
          input.readMessage(newArray[i]);
          this.roomPatterns = newArray;
          break;
        }
        case 26: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.gameList == null ? 0 : this.gameList.length;
          app.proto.GameProto.GameInfo[] next = new app.proto.GameProto.GameInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.gameList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.GameProto.GameInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.GameProto.GameInfo();
          input.readMessage(next[i]);
          this.gameList = next;
          break;
        }
        case 34: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int i = this.games == null ? 0 : this.games.length;
          proto.model.HallModels.GameBeanData[] next = new proto.model.HallModels.GameBeanData[i + count];
          if (i != 0) {
            System.arraycopy(this.games, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new proto.model.HallModels.GameBeanData();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new proto.model.HallModels.GameBeanData();
          input.readMessage(next[i]);
          this.games = next;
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

  final class RoomModelListV2Req extends MessageNano {
    private static volatile RoomModelListV2Req[] emptyArray;
    public static RoomModelListV2Req[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomModelListV2Req[0];
          }
        }
      }
      return emptyArray;
    }
    public RoomModelListV2Req() {
      clear();
    }
    public RoomModelListV2Req clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public RoomModelListV2Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class RoomNewSettingEvent extends MessageNano {
    private static volatile RoomNewSettingEvent[] emptyArray;
    public static RoomNewSettingEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomNewSettingEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int settingType;
    public long bgImageId;
    public String notice;
    public boolean publicScreenOpen;
    public boolean displayInHomepage;
    public long operatorId;
    public String operatorName;
    public int roomType;
    public int voiceMode;
    public int result;
    public String roomName;
    public String reception;
    public String password;
    public app.proto.CommonProtos.RoomPattern patternCommon;
    public String bgUrl;
    public boolean showSmallGift;
    public boolean talkInterval;
    public RoomNewSettingEvent() {
      clear();
    }
    public RoomNewSettingEvent clear() {
      this.type = 0;
      this.settingType = 0;
      this.bgImageId = 0L;
      this.notice = "";
      this.publicScreenOpen = false;
      this.displayInHomepage = false;
      this.operatorId = 0L;
      this.operatorName = "";
      this.roomType = 0;
      this.voiceMode = 0;
      this.result = 0;
      this.roomName = "";
      this.reception = "";
      this.password = "";
      this.patternCommon = null;
      this.bgUrl = "";
      this.showSmallGift = false;
      this.talkInterval = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.settingType != 0) {
        output.writeInt32(2, this.settingType);
      }
      if (this.bgImageId != 0L) {
        output.writeInt64(3, this.bgImageId);
      }
      if (!this.notice.equals("")) {
        output.writeString(4, this.notice);
      }
      if (this.publicScreenOpen) {
        output.writeBool(5, this.publicScreenOpen);
      }
      if (this.displayInHomepage) {
        output.writeBool(6, this.displayInHomepage);
      }
      if (this.operatorId != 0L) {
        output.writeInt64(7, this.operatorId);
      }
      if (!this.operatorName.equals("")) {
        output.writeString(8, this.operatorName);
      }
      if (this.roomType != 0) {
        output.writeInt32(9, this.roomType);
      }
      if (this.voiceMode != 0) {
        output.writeInt32(10, this.voiceMode);
      }
      if (this.result != 0) {
        output.writeInt32(11, this.result);
      }
      if (!this.roomName.equals("")) {
        output.writeString(12, this.roomName);
      }
      if (!this.reception.equals("")) {
        output.writeString(13, this.reception);
      }
      if (!this.password.equals("")) {
        output.writeString(14, this.password);
      }
      if (this.patternCommon != null) {
        output.writeMessage(15, this.patternCommon);
      }
      if (!this.bgUrl.equals("")) {
        output.writeString(16, this.bgUrl);
      }
      if (this.showSmallGift) {
        output.writeBool(17, this.showSmallGift);
      }
      if (this.talkInterval) {
        output.writeBool(18, this.talkInterval);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.settingType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.settingType);
      }
      if (this.bgImageId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.bgImageId);
      }
      if (!this.notice.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.notice);
      }
      if (this.publicScreenOpen) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.publicScreenOpen);
      }
      if (this.displayInHomepage) {
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.displayInHomepage);
      }
      if (this.operatorId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.operatorId);
      }
      if (!this.operatorName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.operatorName);
      }
      if (this.roomType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.roomType);
      }
      if (this.voiceMode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.voiceMode);
      }
      if (this.result != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.result);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.roomName);
      }
      if (!this.reception.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.reception);
      }
      if (!this.password.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.password);
      }
      if (this.patternCommon != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(15, this.patternCommon);
      }
      if (!this.bgUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.bgUrl);
      }
      if (this.showSmallGift) {
        size += CodedOutputByteBufferNano.computeBoolSize(17, this.showSmallGift);
      }
      if (this.talkInterval) {
        size += CodedOutputByteBufferNano.computeBoolSize(18, this.talkInterval);
      }
      return size;
    }
    @Override
    public RoomNewSettingEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.settingType = input.readInt32();
          break;
        case 24:
          this.bgImageId = input.readInt64();
          break;
        case 34:
          this.notice = input.readString();
          break;
        case 40:
          this.publicScreenOpen = input.readBool();
          break;
        case 48:
          this.displayInHomepage = input.readBool();
          break;
        case 56:
          this.operatorId = input.readInt64();
          break;
        case 66:
          this.operatorName = input.readString();
          break;
        case 72:
          this.roomType = input.readInt32();
          break;
        case 80:
          this.voiceMode = input.readInt32();
          break;
        case 88:
          this.result = input.readInt32();
          break;
        case 98:
          this.roomName = input.readString();
          break;
        case 106:
          this.reception = input.readString();
          break;
        case 114:
          this.password = input.readString();
          break;
        case 122:
          if (this.patternCommon == null) {
            this.patternCommon = new app.proto.CommonProtos.RoomPattern();
          }
          input.readMessage(this.patternCommon);
          break;
        case 130:
          this.bgUrl = input.readString();
          break;
        case 136:
          this.showSmallGift = input.readBool();
          break;
        case 144:
          this.talkInterval = input.readBool();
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

  final class RoomNumMessage extends MessageNano {
    private static volatile RoomNumMessage[] emptyArray;
    public static RoomNumMessage[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomNumMessage[0];
          }
        }
      }
      return emptyArray;
    }
    public int num;
    public RoomNumMessage() {
      clear();
    }
    public RoomNumMessage clear() {
      this.num = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.num != 0) {
        output.writeInt32(1, this.num);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.num);
      }
      return size;
    }
    @Override
    public RoomNumMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.num = input.readInt32();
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

  final class RoomOnOffStatus extends MessageNano {
    private static volatile RoomOnOffStatus[] emptyArray;
    public static RoomOnOffStatus[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomOnOffStatus[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int status;
    public RoomOnOffStatus() {
      clear();
    }
    public RoomOnOffStatus clear() {
      this.type = 0;
      this.status = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      return size;
    }
    @Override
    public RoomOnOffStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.status = input.readInt32();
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

  final class RoomPattern extends MessageNano {
    private static volatile RoomPattern[] emptyArray;
    public static RoomPattern[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomPattern[0];
          }
        }
      }
      return emptyArray;
    }
    public String bgUrl;
    public RoomPattern() {
      clear();
    }
    public RoomPattern clear() {
      this.bgUrl = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.bgUrl.equals("")) {
        output.writeString(1, this.bgUrl);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.bgUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.bgUrl);
      }
      return size;
    }
    @Override
    public RoomPattern mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.bgUrl = input.readString();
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

  final class RoomPeopleInfo extends MessageNano {
    private static volatile RoomPeopleInfo[] emptyArray;
    public static RoomPeopleInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomPeopleInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public String nickname;
    public RoomPeopleInfo() {
      clear();
    }
    public RoomPeopleInfo clear() {
      this.userId = 0L;
      this.nickname = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      if (!this.nickname.equals("")) {
        output.writeString(2, this.nickname);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
      }
      return size;
    }
    @Override
    public RoomPeopleInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
          break;
        case 18:
          this.nickname = input.readString();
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

  final class RoomRankItem extends MessageNano {
    private static volatile RoomRankItem[] emptyArray;
    public static RoomRankItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomRankItem[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public String icon;
    public String name;
    public int rank;
    public long score;
    public long gap;
    public int sex;
    public int wealthLevel;
    public RoomRankItem() {
      clear();
    }
    public RoomRankItem clear() {
      this.id = 0L;
      this.icon = "";
      this.name = "";
      this.rank = 0;
      this.score = 0L;
      this.gap = 0L;
      this.sex = 0;
      this.wealthLevel = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0) {
        output.writeInt64(1, this.id);
      }
      if (!this.icon.equals("")) {
        output.writeString(2, this.icon);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (this.rank != 0) {
        output.writeInt32(4, this.rank);
      }
      if (this.score != 0L) {
        output.writeInt64(5, this.score);
      }
      if (this.gap != 0L) {
        output.writeInt64(6, this.gap);
      }
      if (this.sex != 0) {
        output.writeInt32(7, this.sex);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(8, this.wealthLevel);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (this.rank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.rank);
      }
      if (this.score != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.score);
      }
      if (this.gap != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.gap);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.sex);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.wealthLevel);
      }
      return size;
    }
    @Override
    public RoomRankItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
          break;
        case 18:
          this.icon = input.readString();
          break;
        case 26:
          this.name = input.readString();
          break;
        case 32:
          this.rank = input.readInt32();
          break;
        case 40:
          this.score = input.readInt64();
          break;
        case 48:
          this.gap = input.readInt64();
          break;
        case 56:
          this.sex = input.readInt32();
          break;
        case 64:
          this.wealthLevel = input.readInt32();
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

  class RoomRankRsp extends MessageNano {
    private static volatile RoomRankRsp[] emptyArray;
    public static RoomRankRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomRankRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int paradigm;
    public int rankType;
    public long roomId;
    public app.proto.CommonProtos.RankItem[] ranks;
    public SelfRankInfo selfRank;
    public int rankStyle;
    public int rankFlag;
    public app.proto.CommonProtos.RankItem[] rankList;
    public RankHeadInfo headInfo;
    public app.proto.CommonProtos.RankItem[] roomRankList;
    public RoomRankItem myRank;
    public Map<Long, VipCardInfo> vipInfoMap;
    public Map<Long, VipCardInfo> vipCards;
    public RoomRankRsp() {
      clear();
    }
    public RoomRankRsp clear() {
      this.paradigm = 0;
      this.rankType = 0;
      this.roomId = 0L;
      this.ranks = app.proto.CommonProtos.RankItem.emptyArray();
      this.selfRank = null;
      this.rankStyle = 0;
      this.rankFlag = 0;
      this.rankList = app.proto.CommonProtos.RankItem.emptyArray();
      this.headInfo = null;
      this.roomRankList = app.proto.CommonProtos.RankItem.emptyArray();
      this.myRank = null;
      this.vipInfoMap = null;
      this.vipCards = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.paradigm != 0) {
        output.writeInt32(1, this.paradigm);
      }
      if (this.rankType != 0) {
        output.writeInt32(2, this.rankType);
      }
      if (this.roomId != 0L) {
        output.writeInt64(3, this.roomId);
      }
      for (int i = 0; this.ranks != null && i < this.ranks.length; i++) {
        if (this.ranks[i] != null)
          output.writeMessage(4, this.ranks[i]);
      }
      if (this.selfRank != null) {
        output.writeMessage(6, this.selfRank);
      }
      if (this.rankStyle != 0) {
        output.writeInt32(7, this.rankStyle);
      }
      if (this.rankFlag != 0) {
        output.writeInt32(8, this.rankFlag);
      }
      for (int i = 0; this.rankList != null && i < this.rankList.length; i++) {
        if (this.rankList[i] != null)
          output.writeMessage(9, this.rankList[i]);
      }
      if (this.headInfo != null) {
        output.writeMessage(10, this.headInfo);
      }
      for (int i = 0; this.roomRankList != null && i < this.roomRankList.length; i++) {
        if (this.roomRankList[i] != null)
          output.writeMessage(11, this.roomRankList[i]);
      }
      if (this.myRank != null) {
        output.writeMessage(12, this.myRank);
      }
      if (this.vipInfoMap != null) {
        InternalNano.serializeMapField(output, this.vipInfoMap, 13, 3, 11);
      }
      if (this.vipCards != null) {
        InternalNano.serializeMapField(output, this.vipCards, 14, 3, 11);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.paradigm != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.paradigm);
      }
      if (this.rankType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.rankType);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
      }
      for (int i = 0; this.ranks != null && i < this.ranks.length; i++) {
        if (this.ranks[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(4, this.ranks[i]);
      }
      if (this.selfRank != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, this.selfRank);
      }
      if (this.rankStyle != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.rankStyle);
      }
      if (this.rankFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.rankFlag);
      }
      for (int i = 0; this.rankList != null && i < this.rankList.length; i++) {
        if (this.rankList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(9, this.rankList[i]);
      }
      if (this.headInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(10, this.headInfo);
      }
      for (int i = 0; this.roomRankList != null && i < this.roomRankList.length; i++) {
        if (this.roomRankList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(11, this.roomRankList[i]);
      }
      if (this.myRank != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(12, this.myRank);
      }
      if (this.vipInfoMap != null) {
        size += InternalNano.computeMapFieldSize(this.vipInfoMap, 13, 3, 11);
      }
      if (this.vipCards != null) {
        size += InternalNano.computeMapFieldSize(this.vipCards, 14, 3, 11);
      }
      return size;
    }
    @Override
    public RoomRankRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.paradigm = input.readInt32();
          break;
        case 16:
          this.rankType = input.readInt32();
          break;
        case 24:
          this.roomId = input.readInt64();
          break;
        case 34: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int i = this.ranks == null ? 0 : this.ranks.length;
          app.proto.CommonProtos.RankItem[] next = new app.proto.CommonProtos.RankItem[i + count];
          if (i != 0) {
            System.arraycopy(this.ranks, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.CommonProtos.RankItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.CommonProtos.RankItem();
          input.readMessage(next[i]);
          this.ranks = next;
          break;
        }
        case 50:
          if (this.selfRank == null) {
            this.selfRank = new SelfRankInfo();
          }
          input.readMessage(this.selfRank);
          break;
        case 56:
          this.rankStyle = input.readInt32();
          break;
        case 64:
          this.rankFlag = input.readInt32();
          break;
        case 74: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
          int i = this.rankList == null ? 0 : this.rankList.length;
          app.proto.CommonProtos.RankItem[] next = new app.proto.CommonProtos.RankItem[i + count];
          if (i != 0) {
            System.arraycopy(this.rankList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.CommonProtos.RankItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.CommonProtos.RankItem();
          input.readMessage(next[i]);
          this.rankList = next;
          break;
        }
        case 82:
          if (this.headInfo == null) {
            this.headInfo = new RankHeadInfo();
          }
          input.readMessage(this.headInfo);
          break;
        case 90: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
          int i = this.roomRankList == null ? 0 : this.roomRankList.length;
          app.proto.CommonProtos.RankItem[] next = new app.proto.CommonProtos.RankItem[i + count];
          if (i != 0) {
            System.arraycopy(this.roomRankList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.CommonProtos.RankItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.CommonProtos.RankItem();
          input.readMessage(next[i]);
          this.roomRankList = next;
          break;
        }
        case 98:
          if (this.myRank == null) {
            this.myRank = new RoomRankItem();
          }
          input.readMessage(this.myRank);
          break;
        case 106:
          this.vipInfoMap = InternalNano.mergeMapEntry(input, this.vipInfoMap, MapFactories.getMapFactory(), 3, 11, new VipCardInfo(), 8, 18);
          break;
        case 114:
          this.vipCards = InternalNano.mergeMapEntry(input, this.vipCards, MapFactories.getMapFactory(), 3, 11, new VipCardInfo(), 8, 18);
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

  final class RoomRankingHour extends MessageNano {
    private static volatile RoomRankingHour[] emptyArray;
    public static RoomRankingHour[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomRankingHour[0];
          }
        }
      }
      return emptyArray;
    }
    public RoomInfo a;
    public ChairNickInfo b;
    public app.proto.CommonProtos.RankInfo c;
    public RoomRankingHour() {
      clear();
    }
    public RoomRankingHour clear() {
      this.a = null;
      this.b = null;
      this.c = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.a != null) {
        output.writeMessage(1, this.a);
      }
      if (this.b != null) {
        output.writeMessage(2, this.b);
      }
      if (this.c != null) {
        output.writeMessage(3, this.c);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.a != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.a);
      }
      if (this.b != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.b);
      }
      if (this.c != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.c);
      }
      return size;
    }
    @Override
    public RoomRankingHour mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.a == null) {
            this.a = new RoomInfo();
          }
          input.readMessage(this.a);
          break;
        case 18:
          if (this.b == null) {
            this.b = new ChairNickInfo();
          }
          input.readMessage(this.b);
          break;
        case 26:
          if (this.c == null) {
            this.c = new app.proto.CommonProtos.RankInfo();
          }
          input.readMessage(this.c);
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

  final class RoomSettingEvent extends MessageNano {
    private static volatile RoomSettingEvent[] emptyArray;
    public static RoomSettingEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomSettingEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public String roomName;
    public String password;
    public String greeting;
    public int roomPattern;
    public int voiceMode;
    public int pattern;
    public RoomSettingEvent() {
      clear();
    }
    public RoomSettingEvent clear() {
      this.roomName = "";
      this.password = "";
      this.greeting = "";
      this.roomPattern = 0;
      this.voiceMode = 0;
      this.pattern = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.roomName.equals("")) {
        output.writeString(1, this.roomName);
      }
      if (!this.password.equals("")) {
        output.writeString(2, this.password);
      }
      if (!this.greeting.equals("")) {
        output.writeString(3, this.greeting);
      }
      if (this.roomPattern != 0) {
        output.writeInt32(4, this.roomPattern);
      }
      if (this.voiceMode != 0) {
        output.writeInt32(5, this.voiceMode);
      }
      if (this.pattern != 0) {
        output.writeInt32(6, this.pattern);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.roomName);
      }
      if (!this.password.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.password);
      }
      if (!this.greeting.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.greeting);
      }
      if (this.roomPattern != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.roomPattern);
      }
      if (this.voiceMode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.voiceMode);
      }
      if (this.pattern != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.pattern);
      }
      return size;
    }
    @Override
    public RoomSettingEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.roomName = input.readString();
          break;
        case 18:
          this.password = input.readString();
          break;
        case 26:
          this.greeting = input.readString();
          break;
        case 32:
          this.roomPattern = input.readInt32();
          break;
        case 40:
          this.voiceMode = input.readInt32();
          break;
        case 48:
          this.pattern = input.readInt32();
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

  final class RoomSettingNotify extends MessageNano {
    private static volatile RoomSettingNotify[] emptyArray;
    public static RoomSettingNotify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomSettingNotify[0];
          }
        }
      }
      return emptyArray;
    }
    public int result;
    public int settingType;
    public int chairMode;
    public int chairCharmStatus;
    public RoomSettingNotify() {
      clear();
    }
    public RoomSettingNotify clear() {
      this.result = 0;
      this.settingType = 0;
      this.chairMode = 0;
      this.chairCharmStatus = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.result != 0) {
        output.writeInt32(1, this.result);
      }
      if (this.settingType != 0) {
        output.writeInt32(2, this.settingType);
      }
      if (this.chairMode != 0) {
        output.writeInt32(3, this.chairMode);
      }
      if (this.chairCharmStatus != 0) {
        output.writeInt32(4, this.chairCharmStatus);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.result != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
      }
      if (this.settingType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.settingType);
      }
      if (this.chairMode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.chairMode);
      }
      if (this.chairCharmStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.chairCharmStatus);
      }
      return size;
    }
    @Override
    public RoomSettingNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.result = input.readInt32();
          break;
        case 16:
          this.settingType = input.readInt32();
          break;
        case 24:
          this.chairMode = input.readInt32();
          break;
        case 32:
          this.chairCharmStatus = input.readInt32();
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

  final class RoomThemeBuyNotify extends MessageNano {
    private static volatile RoomThemeBuyNotify[] emptyArray;
    public static RoomThemeBuyNotify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomThemeBuyNotify[0];
          }
        }
      }
      return emptyArray;
    }
    public RoomThemeBuyNotify() {
      clear();
    }
    public RoomThemeBuyNotify clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public RoomThemeBuyNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class RoomThemeGoods extends MessageNano {
    private static volatile RoomThemeGoods[] emptyArray;
    public static RoomThemeGoods[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomThemeGoods[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public int num;
    public int price;
    public String unit;
    public String pic;
    public RoomThemeGoods() {
      clear();
    }
    public RoomThemeGoods clear() {
      this.id = 0L;
      this.num = 0;
      this.price = 0;
      this.unit = "";
      this.pic = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (this.num != 0) {
        output.writeInt32(2, this.num);
      }
      if (this.price != 0) {
        output.writeInt32(3, this.price);
      }
      if (!this.unit.equals("")) {
        output.writeString(4, this.unit);
      }
      if (!this.pic.equals("")) {
        output.writeString(5, this.pic);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.price);
      }
      if (!this.unit.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.unit);
      }
      if (!this.pic.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.pic);
      }
      return size;
    }
    @Override
    public RoomThemeGoods mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
          break;
        case 16:
          this.num = input.readInt32();
          break;
        case 24:
          this.price = input.readInt32();
          break;
        case 34:
          this.unit = input.readString();
          break;
        case 42:
          this.pic = input.readString();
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

  final class RoomThemeInfo extends MessageNano {
    private static volatile RoomThemeInfo[] emptyArray;
    public static RoomThemeInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomThemeInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public RoomThemeGoods[] goods;
    public long id;
    public String name;
    public String smallBgUrl;
    public RoomThemeInfo() {
      clear();
    }
    public RoomThemeInfo clear() {
      this.goods = RoomThemeGoods.emptyArray();
      this.id = 0L;
      this.name = "";
      this.smallBgUrl = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.goods != null && i < this.goods.length; i++) {
        if (this.goods[i] != null)
          output.writeMessage(1, this.goods[i]);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (!this.smallBgUrl.equals("")) {
        output.writeString(4, this.smallBgUrl);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.goods != null && i < this.goods.length; i++) {
        if (this.goods[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.goods[i]);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (!this.smallBgUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.smallBgUrl);
      }
      return size;
    }
    @Override
    public RoomThemeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.goods == null ? 0 : this.goods.length;
          RoomThemeGoods[] next = new RoomThemeGoods[i + count];
          if (i != 0) {
            System.arraycopy(this.goods, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new RoomThemeGoods();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new RoomThemeGoods();
          input.readMessage(next[i]);
          this.goods = next;
          break;
        }
        case 16:
          this.id = input.readInt64();
          break;
        case 26:
          this.name = input.readString();
          break;
        case 34:
          this.smallBgUrl = input.readString();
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

  final class RoomTopicReq extends MessageNano {
    private static volatile RoomTopicReq[] emptyArray;
    public static RoomTopicReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomTopicReq[0];
          }
        }
      }
      return emptyArray;
    }
    public RoomTopicReq() {
      clear();
    }
    public RoomTopicReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public RoomTopicReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class RoomTopicRsp extends MessageNano {
    private static volatile RoomTopicRsp[] emptyArray;
    public static RoomTopicRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomTopicRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public String token;
    public String topic;
    public RoomTopicRsp() {
      clear();
    }
    public RoomTopicRsp clear() {
      this.token = "";
      this.topic = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.token.equals("")) {
        output.writeString(1, this.token);
      }
      if (!this.topic.equals("")) {
        output.writeString(2, this.topic);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.token.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.token);
      }
      if (!this.topic.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.topic);
      }
      return size;
    }
    @Override
    public RoomTopicRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.token = input.readString();
          break;
        case 18:
          this.topic = input.readString();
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

  final class RoomUserListReq extends MessageNano {
    private static volatile RoomUserListReq[] emptyArray;
    public static RoomUserListReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomUserListReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int page;
    public int size;
    public int index;
    public boolean excludeRobot;
    public RoomUserListReq() {
      clear();
    }
    public RoomUserListReq clear() {
      this.page = 0;
      this.size = 0;
      this.index = 0;
      this.excludeRobot = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.page != 0) {
        output.writeInt32(1, this.page);
      }
      if (this.size != 0) {
        output.writeInt32(2, this.size);
      }
      if (this.index != 0) {
        output.writeInt32(3, this.index);
      }
      if (this.excludeRobot) {
        output.writeBool(4, this.excludeRobot);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.page != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
      }
      if (this.size != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.size);
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.index);
      }
      if (this.excludeRobot) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.excludeRobot);
      }
      return size;
    }
    @Override
    public RoomUserListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.page = input.readInt32();
          break;
        case 16:
          this.size = input.readInt32();
          break;
        case 24:
          this.index = input.readInt32();
          break;
        case 32:
          this.excludeRobot = input.readBool();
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

  final class RoomUserListRsp extends MessageNano {
    private static volatile RoomUserListRsp[] emptyArray;
    public static RoomUserListRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomUserListRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ChairNickInfo[] players;
    public int realPlayerNum;
    public ChairNickInfo[] adminList;
    public ChairNickInfo[] value;
    public Map<Long, VipCardInfo> roomVips;
    public RoomUserListRsp() {
      clear();
    }
    public RoomUserListRsp clear() {
      this.players = ChairNickInfo.emptyArray();
      this.realPlayerNum = 0;
      this.adminList = ChairNickInfo.emptyArray();
      this.value = ChairNickInfo.emptyArray();
      this.roomVips = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.players != null && i < this.players.length; i++) {
        if (this.players[i] != null)
          output.writeMessage(1, this.players[i]);
      }
      if (this.realPlayerNum != 0) {
        output.writeInt32(2, this.realPlayerNum);
      }
      for (int i = 0; this.adminList != null && i < this.adminList.length; i++) {
        if (this.adminList[i] != null)
          output.writeMessage(3, this.adminList[i]);
      }
      for (int i = 0; this.value != null && i < this.value.length; i++) {
        if (this.value[i] != null)
          output.writeMessage(4, this.value[i]);
      }
      if (this.roomVips != null) {
        InternalNano.serializeMapField(output, this.roomVips, 5, 3, 11);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.players != null && i < this.players.length; i++) {
        if (this.players[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.players[i]);
      }
      if (this.realPlayerNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.realPlayerNum);
      }
      for (int i = 0; this.adminList != null && i < this.adminList.length; i++) {
        if (this.adminList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(3, this.adminList[i]);
      }
      for (int i = 0; this.value != null && i < this.value.length; i++) {
        if (this.value[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(4, this.value[i]);
      }
      if (this.roomVips != null) {
        size += InternalNano.computeMapFieldSize(this.roomVips, 5, 3, 11);
      }
      return size;
    }
    @Override
    public RoomUserListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.players == null ? 0 : this.players.length;
          ChairNickInfo[] next = new ChairNickInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.players, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new ChairNickInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new ChairNickInfo();
          input.readMessage(next[i]);
          this.players = next;
          break;
        }
        case 16:
          this.realPlayerNum = input.readInt32();
          break;
        case 26: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.adminList == null ? 0 : this.adminList.length;
          ChairNickInfo[] next = new ChairNickInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.adminList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new ChairNickInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new ChairNickInfo();
          input.readMessage(next[i]);
          this.adminList = next;
          break;
        }
        case 34: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int i = this.value == null ? 0 : this.value.length;
          ChairNickInfo[] next = new ChairNickInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.value, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new ChairNickInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new ChairNickInfo();
          input.readMessage(next[i]);
          this.value = next;
          break;
        }
        case 42:
          this.roomVips = InternalNano.mergeMapEntry(input, this.roomVips, MapFactories.getMapFactory(), 3, 11, new VipCardInfo(), 8, 18);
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

  final class RoomVoteItem extends MessageNano {
    private static volatile RoomVoteItem[] emptyArray;
    public static RoomVoteItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomVoteItem[0];
          }
        }
      }
      return emptyArray;
    }
    public Players[] players;
    public long count;
    public long time;
    public String voteName;
    public RoomVoteItem() {
      clear();
    }
    public RoomVoteItem clear() {
      this.players = Players.emptyArray();
      this.count = 0L;
      this.time = 0L;
      this.voteName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.players != null && i < this.players.length; i++) {
        if (this.players[i] != null)
          output.writeMessage(1, this.players[i]);
      }
      if (this.count != 0L) {
        output.writeInt64(2, this.count);
      }
      if (this.time != 0L) {
        output.writeInt64(3, this.time);
      }
      if (!this.voteName.equals("")) {
        output.writeString(4, this.voteName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.players != null && i < this.players.length; i++) {
        if (this.players[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.players[i]);
      }
      if (this.count != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.count);
      }
      if (this.time != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.time);
      }
      if (!this.voteName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.voteName);
      }
      return size;
    }
    @Override
    public RoomVoteItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.players == null ? 0 : this.players.length;
          Players[] next = new Players[i + count];
          if (i != 0) {
            System.arraycopy(this.players, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new Players();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new Players();
          input.readMessage(next[i]);
          this.players = next;
          break;
        }
        case 16:
          this.count = input.readInt64();
          break;
        case 24:
          this.time = input.readInt64();
          break;
        case 34:
          this.voteName = input.readString();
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

  final class RoomVoteLogReq extends MessageNano {
    private static volatile RoomVoteLogReq[] emptyArray;
    public static RoomVoteLogReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomVoteLogReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public int start;
    public int count;
    public RoomVoteLogReq() {
      clear();
    }
    public RoomVoteLogReq clear() {
      this.roomId = 0L;
      this.start = 0;
      this.count = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      if (this.start != 0) {
        output.writeInt32(2, this.start);
      }
      if (this.count != 0) {
        output.writeInt32(3, this.count);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (this.start != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.start);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
      }
      return size;
    }
    @Override
    public RoomVoteLogReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
          break;
        case 16:
          this.start = input.readInt32();
          break;
        case 24:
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

  final class RoomVoteLogRsp extends MessageNano {
    private static volatile RoomVoteLogRsp[] emptyArray;
    public static RoomVoteLogRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomVoteLogRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public RoomVoteItem[] records;
    public RoomVoteLogRsp() {
      clear();
    }
    public RoomVoteLogRsp clear() {
      this.records = RoomVoteItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.records != null && i < this.records.length; i++) {
        if (this.records[i] != null)
          output.writeMessage(1, this.records[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.records != null && i < this.records.length; i++) {
        if (this.records[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.records[i]);
      }
      return size;
    }
    @Override
    public RoomVoteLogRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.records == null ? 0 : this.records.length;
          RoomVoteItem[] next = new RoomVoteItem[i + count];
          if (i != 0) {
            System.arraycopy(this.records, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new RoomVoteItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new RoomVoteItem();
          input.readMessage(next[i]);
          this.records = next;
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

  final class Sdk2Info extends MessageNano {
    private static volatile Sdk2Info[] emptyArray;
    public static Sdk2Info[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Sdk2Info[0];
          }
        }
      }
      return emptyArray;
    }
    public String sdk2OpenId;
    public Sdk2Info() {
      clear();
    }
    public Sdk2Info clear() {
      this.sdk2OpenId = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.sdk2OpenId.equals("")) {
        output.writeString(1, this.sdk2OpenId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.sdk2OpenId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.sdk2OpenId);
      }
      return size;
    }
    @Override
    public Sdk2Info mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.sdk2OpenId = input.readString();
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

  final class SelfRankInfo extends MessageNano {
    private static volatile SelfRankInfo[] emptyArray;
    public static SelfRankInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SelfRankInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int sex;
    public String headImg;
    public long userId;
    public int level;
    public String name;
    public int gap;
    public int rank;
    public int score;
    public int wealthLevel;
    public int charmLevel;
    public SelfRankInfo() {
      clear();
    }
    public SelfRankInfo clear() {
      this.sex = 0;
      this.headImg = "";
      this.userId = 0L;
      this.level = 0;
      this.name = "";
      this.gap = 0;
      this.rank = 0;
      this.score = 0;
      this.wealthLevel = 0;
      this.charmLevel = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.sex != 0) {
        output.writeInt32(1, this.sex);
      }
      if (!this.headImg.equals("")) {
        output.writeString(2, this.headImg);
      }
      if (this.userId != 0L) {
        output.writeInt64(3, this.userId);
      }
      if (this.level != 0) {
        output.writeInt32(4, this.level);
      }
      if (!this.name.equals("")) {
        output.writeString(5, this.name);
      }
      if (this.gap != 0) {
        output.writeInt32(6, this.gap);
      }
      if (this.rank != 0) {
        output.writeInt32(7, this.rank);
      }
      if (this.score != 0) {
        output.writeInt32(8, this.score);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(9, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(10, this.charmLevel);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.sex);
      }
      if (!this.headImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.headImg);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.userId);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.level);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
      }
      if (this.gap != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.gap);
      }
      if (this.rank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.rank);
      }
      if (this.score != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.score);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.charmLevel);
      }
      return size;
    }
    @Override
    public SelfRankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.sex = input.readInt32();
          break;
        case 18:
          this.headImg = input.readString();
          break;
        case 24:
          this.userId = input.readInt64();
          break;
        case 32:
          this.level = input.readInt32();
          break;
        case 42:
          this.name = input.readString();
          break;
        case 48:
          this.gap = input.readInt32();
          break;
        case 56:
          this.rank = input.readInt32();
          break;
        case 64:
          this.score = input.readInt32();
          break;
        case 72:
          this.wealthLevel = input.readInt32();
          break;
        case 80:
          this.charmLevel = input.readInt32();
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

  final class SendChatReq extends MessageNano {
    private static volatile SendChatReq[] emptyArray;
    public static SendChatReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SendChatReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String content;
    public boolean extraFlag;
    public byte[] options;
    public SendChatReq() {
      clear();
    }
    public SendChatReq clear() {
      this.content = "";
      this.extraFlag = false;
      this.options = WireFormatNano.EMPTY_BYTES;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      if (this.extraFlag) {
        output.writeBool(2, this.extraFlag);
      }
      if (!java.util.Arrays.equals(this.options, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, this.options);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      if (this.extraFlag) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.extraFlag);
      }
      if (!java.util.Arrays.equals(this.options, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(3, this.options);
      }
      return size;
    }
    @Override
    public SendChatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.content = input.readString();
          break;
        case 16:
          this.extraFlag = input.readBool();
          break;
        case 26:
          this.options = input.readBytes();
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

  final class SendChatRsp extends MessageNano {
    private static volatile SendChatRsp[] emptyArray;
    public static SendChatRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SendChatRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SendChatRsp() {
      clear();
    }
    public SendChatRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SendChatRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SendEmotionReq extends MessageNano {
    private static volatile SendEmotionReq[] emptyArray;
    public static SendEmotionReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SendEmotionReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int emotionId;
    public SendEmotionReq() {
      clear();
    }
    public SendEmotionReq clear() {
      this.emotionId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.emotionId != 0) {
        output.writeInt32(1, this.emotionId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.emotionId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.emotionId);
      }
      return size;
    }
    @Override
    public SendEmotionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.emotionId = input.readInt32();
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

  final class SendEmotionRsp extends MessageNano {
    private static volatile SendEmotionRsp[] emptyArray;
    public static SendEmotionRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SendEmotionRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SendEmotionRsp() {
      clear();
    }
    public SendEmotionRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SendEmotionRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SendTopLineInfoReq extends MessageNano {
    private static volatile SendTopLineInfoReq[] emptyArray;
    public static SendTopLineInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SendTopLineInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String message;
    public int playEffect;
    public SendTopLineInfoReq() {
      clear();
    }
    public SendTopLineInfoReq clear() {
      this.message = "";
      this.playEffect = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.message.equals("")) {
        output.writeString(1, this.message);
      }
      if (this.playEffect != 0) {
        output.writeInt32(2, this.playEffect);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.message);
      }
      if (this.playEffect != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.playEffect);
      }
      return size;
    }
    @Override
    public SendTopLineInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.message = input.readString();
          break;
        case 16:
          this.playEffect = input.readInt32();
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

  final class SendTopLineInfoRes extends MessageNano {
    private static volatile SendTopLineInfoRes[] emptyArray;
    public static SendTopLineInfoRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SendTopLineInfoRes[0];
          }
        }
      }
      return emptyArray;
    }
    public SendTopLineInfoRes() {
      clear();
    }
    public SendTopLineInfoRes clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SendTopLineInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetAccompanyOnOffReq extends MessageNano {
    private static volatile SetAccompanyOnOffReq[] emptyArray;
    public static SetAccompanyOnOffReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetAccompanyOnOffReq[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean onOff;
    public SetAccompanyOnOffReq() {
      clear();
    }
    public SetAccompanyOnOffReq clear() {
      this.onOff = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.onOff) {
        output.writeBool(1, this.onOff);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.onOff) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.onOff);
      }
      return size;
    }
    @Override
    public SetAccompanyOnOffReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.onOff = input.readBool();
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

  final class SetAccompanyOnOffRsp extends MessageNano {
    private static volatile SetAccompanyOnOffRsp[] emptyArray;
    public static SetAccompanyOnOffRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetAccompanyOnOffRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SetAccompanyOnOffRsp() {
      clear();
    }
    public SetAccompanyOnOffRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetAccompanyOnOffRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetChairBanQueueReq extends MessageNano {
    private static volatile SetChairBanQueueReq[] emptyArray;
    public static SetChairBanQueueReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetChairBanQueueReq[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean chairBanQueue;
    public SetChairBanQueueReq() {
      clear();
    }
    public SetChairBanQueueReq clear() {
      this.chairBanQueue = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.chairBanQueue) {
        output.writeBool(1, this.chairBanQueue);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.chairBanQueue) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.chairBanQueue);
      }
      return size;
    }
    @Override
    public SetChairBanQueueReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.chairBanQueue = input.readBool();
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

  final class SetChairBanQueueRsp extends MessageNano {
    private static volatile SetChairBanQueueRsp[] emptyArray;
    public static SetChairBanQueueRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetChairBanQueueRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SetChairBanQueueRsp() {
      clear();
    }
    public SetChairBanQueueRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetChairBanQueueRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetChairSpeakOnOffReq extends MessageNano {
    private static volatile SetChairSpeakOnOffReq[] emptyArray;
    public static SetChairSpeakOnOffReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetChairSpeakOnOffReq[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean speakOnOff;
    public SetChairSpeakOnOffReq() {
      clear();
    }
    public SetChairSpeakOnOffReq clear() {
      this.speakOnOff = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.speakOnOff) {
        output.writeBool(1, this.speakOnOff);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.speakOnOff) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.speakOnOff);
      }
      return size;
    }
    @Override
    public SetChairSpeakOnOffReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.speakOnOff = input.readBool();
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

  final class SetChairSpeakOnOffRsp extends MessageNano {
    private static volatile SetChairSpeakOnOffRsp[] emptyArray;
    public static SetChairSpeakOnOffRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetChairSpeakOnOffRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SetChairSpeakOnOffRsp() {
      clear();
    }
    public SetChairSpeakOnOffRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetChairSpeakOnOffRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetChairSpeakReq extends MessageNano {
    private static volatile SetChairSpeakReq[] emptyArray;
    public static SetChairSpeakReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetChairSpeakReq[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean banSpeak;
    public long playerId;
    public SetChairSpeakReq() {
      clear();
    }
    public SetChairSpeakReq clear() {
      this.banSpeak = false;
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.banSpeak) {
        output.writeBool(1, this.banSpeak);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.banSpeak) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.banSpeak);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      return size;
    }
    @Override
    public SetChairSpeakReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.banSpeak = input.readBool();
          break;
        case 16:
          this.playerId = input.readInt64();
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

  final class SetChairSpeakRsp extends MessageNano {
    private static volatile SetChairSpeakRsp[] emptyArray;
    public static SetChairSpeakRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetChairSpeakRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SetChairSpeakRsp() {
      clear();
    }
    public SetChairSpeakRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetChairSpeakRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetChairStatusReq extends MessageNano {
    private static volatile SetChairStatusReq[] emptyArray;
    public static SetChairStatusReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetChairStatusReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int chairId;
    public int status;
    public SetChairStatusReq() {
      clear();
    }
    public SetChairStatusReq clear() {
      this.chairId = 0;
      this.status = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.chairId != 0) {
        output.writeInt32(1, this.chairId);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.chairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.chairId);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      return size;
    }
    @Override
    public SetChairStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.chairId = input.readInt32();
          break;
        case 16:
          this.status = input.readInt32();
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

  final class SetChairStatusRsp extends MessageNano {
    private static volatile SetChairStatusRsp[] emptyArray;
    public static SetChairStatusRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetChairStatusRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SetChairStatusRsp() {
      clear();
    }
    public SetChairStatusRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetChairStatusRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetChairStatusSpeakReq extends MessageNano {
    private static volatile SetChairStatusSpeakReq[] emptyArray;
    public static SetChairStatusSpeakReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetChairStatusSpeakReq[0];
          }
        }
      }
      return emptyArray;
    }
    public SetChairStatusSpeakReq() {
      clear();
    }
    public SetChairStatusSpeakReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetChairStatusSpeakReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetChairStatusSpeakRsp extends MessageNano {
    private static volatile SetChairStatusSpeakRsp[] emptyArray;
    public static SetChairStatusSpeakRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetChairStatusSpeakRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SetChairStatusSpeakRsp() {
      clear();
    }
    public SetChairStatusSpeakRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetChairStatusSpeakRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetFlagReq extends MessageNano {
    private static volatile SetFlagReq[] emptyArray;
    public static SetFlagReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetFlagReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int value;
    public SetFlagReq() {
      clear();
    }
    public SetFlagReq clear() {
      this.type = 0;
      this.value = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.value != 0) {
        output.writeInt32(2, this.value);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.value != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.value);
      }
      return size;
    }
    @Override
    public SetFlagReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.value = input.readInt32();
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

  final class SetPresenterReq extends MessageNano {
    private static volatile SetPresenterReq[] emptyArray;
    public static SetPresenterReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetPresenterReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public int operation;
    public SetPresenterReq() {
      clear();
    }
    public SetPresenterReq clear() {
      this.playerId = 0L;
      this.operation = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.operation != 0) {
        output.writeInt32(2, this.operation);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.operation != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.operation);
      }
      return size;
    }
    @Override
    public SetPresenterReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.operation = input.readInt32();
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

  final class SetPresenterRsp extends MessageNano {
    private static volatile SetPresenterRsp[] emptyArray;
    public static SetPresenterRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetPresenterRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SetPresenterRsp() {
      clear();
    }
    public SetPresenterRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetPresenterRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetPresenterWelcomeInfoReq extends MessageNano {
    private static volatile SetPresenterWelcomeInfoReq[] emptyArray;
    public static SetPresenterWelcomeInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetPresenterWelcomeInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String malePetName;
    public String femalePetName;
    public String welcomeText;
    public boolean autoWelcome;
    public SetPresenterWelcomeInfoReq() {
      clear();
    }
    public SetPresenterWelcomeInfoReq clear() {
      this.malePetName = "";
      this.femalePetName = "";
      this.welcomeText = "";
      this.autoWelcome = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.malePetName.equals("")) {
        output.writeString(1, this.malePetName);
      }
      if (!this.femalePetName.equals("")) {
        output.writeString(2, this.femalePetName);
      }
      if (!this.welcomeText.equals("")) {
        output.writeString(3, this.welcomeText);
      }
      if (this.autoWelcome) {
        output.writeBool(4, this.autoWelcome);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.malePetName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.malePetName);
      }
      if (!this.femalePetName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.femalePetName);
      }
      if (!this.welcomeText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.welcomeText);
      }
      if (this.autoWelcome) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.autoWelcome);
      }
      return size;
    }
    @Override
    public SetPresenterWelcomeInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.malePetName = input.readString();
          break;
        case 18:
          this.femalePetName = input.readString();
          break;
        case 26:
          this.welcomeText = input.readString();
          break;
        case 32:
          this.autoWelcome = input.readBool();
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

  final class SetPresenterWelcomeInfoRsp extends MessageNano {
    private static volatile SetPresenterWelcomeInfoRsp[] emptyArray;
    public static SetPresenterWelcomeInfoRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetPresenterWelcomeInfoRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SetPresenterWelcomeInfoRsp() {
      clear();
    }
    public SetPresenterWelcomeInfoRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetPresenterWelcomeInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetReceptionReq extends MessageNano {
    private static volatile SetReceptionReq[] emptyArray;
    public static SetReceptionReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetReceptionReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String reception;
    public SetReceptionReq() {
      clear();
    }
    public SetReceptionReq clear() {
      this.reception = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.reception.equals("")) {
        output.writeString(1, this.reception);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.reception.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.reception);
      }
      return size;
    }
    @Override
    public SetReceptionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.reception = input.readString();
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

  final class SetReceptionRsp extends MessageNano {
    private static volatile SetReceptionRsp[] emptyArray;
    public static SetReceptionRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetReceptionRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int status;
    public String content;
    public int greeting;
    public SetReceptionRsp() {
      clear();
    }
    public SetReceptionRsp clear() {
      this.status = 0;
      this.content = "";
      this.greeting = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.status != 0) {
        output.writeInt32(1, this.status);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      if (this.greeting != 0) {
        output.writeInt32(3, this.greeting);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      if (this.greeting != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.greeting);
      }
      return size;
    }
    @Override
    public SetReceptionRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.status = input.readInt32();
          break;
        case 18:
          this.content = input.readString();
          break;
        case 24:
          this.greeting = input.readInt32();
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

  final class SetRoomAdminEvent extends MessageNano {
    private static volatile SetRoomAdminEvent[] emptyArray;
    public static SetRoomAdminEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomAdminEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public int adminLevel;
    public String targetName;
    public long targetId;
    public SetRoomAdminEvent() {
      clear();
    }
    public SetRoomAdminEvent clear() {
      this.adminLevel = 0;
      this.targetName = "";
      this.targetId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.adminLevel != 0) {
        output.writeInt32(1, this.adminLevel);
      }
      if (!this.targetName.equals("")) {
        output.writeString(2, this.targetName);
      }
      if (this.targetId != 0L) {
        output.writeInt64(3, this.targetId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.adminLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.adminLevel);
      }
      if (!this.targetName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.targetName);
      }
      if (this.targetId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.targetId);
      }
      return size;
    }
    @Override
    public SetRoomAdminEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.adminLevel = input.readInt32();
          break;
        case 18:
          this.targetName = input.readString();
          break;
        case 24:
          this.targetId = input.readInt64();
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

  final class SetRoomAdminReq extends MessageNano {
    private static volatile SetRoomAdminReq[] emptyArray;
    public static SetRoomAdminReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomAdminReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public int type;
    public long playerId;
    public int adminType;
    public SetRoomAdminReq() {
      clear();
    }
    public SetRoomAdminReq clear() {
      this.roomId = 0L;
      this.type = 0;
      this.playerId = 0L;
      this.adminType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      if (this.playerId != 0L) {
        output.writeInt64(3, this.playerId);
      }
      if (this.adminType != 0) {
        output.writeInt32(4, this.adminType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
      }
      if (this.adminType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.adminType);
      }
      return size;
    }
    @Override
    public SetRoomAdminReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
          break;
        case 16:
          this.type = input.readInt32();
          break;
        case 24:
          this.playerId = input.readInt64();
          break;
        case 32:
          this.adminType = input.readInt32();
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

  final class SetRoomAdminRsp extends MessageNano {
    private static volatile SetRoomAdminRsp[] emptyArray;
    public static SetRoomAdminRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomAdminRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SetRoomAdminRsp() {
      clear();
    }
    public SetRoomAdminRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetRoomAdminRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetRoomChairCharmReq extends MessageNano {
    private static volatile SetRoomChairCharmReq[] emptyArray;
    public static SetRoomChairCharmReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomChairCharmReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int status;
    public SetRoomChairCharmReq() {
      clear();
    }
    public SetRoomChairCharmReq clear() {
      this.status = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.status != 0) {
        output.writeInt32(1, this.status);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }
      return size;
    }
    @Override
    public SetRoomChairCharmReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.status = input.readInt32();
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

  final class SetRoomChairCharmRsp extends MessageNano {
    private static volatile SetRoomChairCharmRsp[] emptyArray;
    public static SetRoomChairCharmRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomChairCharmRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int status;
    public SetRoomChairCharmRsp() {
      clear();
    }
    public SetRoomChairCharmRsp clear() {
      this.status = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.status != 0) {
        output.writeInt32(1, this.status);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }
      return size;
    }
    @Override
    public SetRoomChairCharmRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.status = input.readInt32();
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

  final class SetRoomHomeDisplayReq extends MessageNano {
    private static volatile SetRoomHomeDisplayReq[] emptyArray;
    public static SetRoomHomeDisplayReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomHomeDisplayReq[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean isOpen;
    public SetRoomHomeDisplayReq() {
      clear();
    }
    public SetRoomHomeDisplayReq clear() {
      this.isOpen = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.isOpen) {
        output.writeBool(1, this.isOpen);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isOpen) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.isOpen);
      }
      return size;
    }
    @Override
    public SetRoomHomeDisplayReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.isOpen = input.readBool();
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

  final class SetRoomHomeDisplayRsp extends MessageNano {
    private static volatile SetRoomHomeDisplayRsp[] emptyArray;
    public static SetRoomHomeDisplayRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomHomeDisplayRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SetRoomHomeDisplayRsp() {
      clear();
    }
    public SetRoomHomeDisplayRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetRoomHomeDisplayRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetRoomLowGiftSwitchReq extends MessageNano {
    private static volatile SetRoomLowGiftSwitchReq[] emptyArray;
    public static SetRoomLowGiftSwitchReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomLowGiftSwitchReq[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean isOpen;
    public SetRoomLowGiftSwitchReq() {
      clear();
    }
    public SetRoomLowGiftSwitchReq clear() {
      this.isOpen = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.isOpen) {
        output.writeBool(1, this.isOpen);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isOpen) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.isOpen);
      }
      return size;
    }
    @Override
    public SetRoomLowGiftSwitchReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.isOpen = input.readBool();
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

  final class SetRoomLowGiftSwitchRsp extends MessageNano {
    private static volatile SetRoomLowGiftSwitchRsp[] emptyArray;
    public static SetRoomLowGiftSwitchRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomLowGiftSwitchRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SetRoomLowGiftSwitchRsp() {
      clear();
    }
    public SetRoomLowGiftSwitchRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetRoomLowGiftSwitchRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetRoomModeReq extends MessageNano {
    private static volatile SetRoomModeReq[] emptyArray;
    public static SetRoomModeReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomModeReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int mode;
    public SetRoomModeReq() {
      clear();
    }
    public SetRoomModeReq clear() {
      this.mode = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.mode != 0) {
        output.writeInt32(1, this.mode);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.mode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
      }
      return size;
    }
    @Override
    public SetRoomModeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.mode = input.readInt32();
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

  final class SetRoomModeRsp extends MessageNano {
    private static volatile SetRoomModeRsp[] emptyArray;
    public static SetRoomModeRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomModeRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int mode;
    public SetRoomModeRsp() {
      clear();
    }
    public SetRoomModeRsp clear() {
      this.mode = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.mode != 0) {
        output.writeInt32(1, this.mode);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.mode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
      }
      return size;
    }
    @Override
    public SetRoomModeRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.mode = input.readInt32();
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

  final class SetRoomNameReq extends MessageNano {
    private static volatile SetRoomNameReq[] emptyArray;
    public static SetRoomNameReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomNameReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public SetRoomNameReq() {
      clear();
    }
    public SetRoomNameReq clear() {
      this.name = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      return size;
    }
    @Override
    public SetRoomNameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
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

  final class SetRoomNameRsp extends MessageNano {
    private static volatile SetRoomNameRsp[] emptyArray;
    public static SetRoomNameRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomNameRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SetRoomNameRsp() {
      clear();
    }
    public SetRoomNameRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetRoomNameRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetRoomNoticeReq extends MessageNano {
    private static volatile SetRoomNoticeReq[] emptyArray;
    public static SetRoomNoticeReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomNoticeReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String notice;
    public SetRoomNoticeReq() {
      clear();
    }
    public SetRoomNoticeReq clear() {
      this.notice = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.notice.equals("")) {
        output.writeString(1, this.notice);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.notice.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.notice);
      }
      return size;
    }
    @Override
    public SetRoomNoticeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.notice = input.readString();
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

  final class SetRoomNoticeRsp extends MessageNano {
    private static volatile SetRoomNoticeRsp[] emptyArray;
    public static SetRoomNoticeRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomNoticeRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int status;
    public String content;
    public SetRoomNoticeRsp() {
      clear();
    }
    public SetRoomNoticeRsp clear() {
      this.status = 0;
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.status != 0) {
        output.writeInt32(1, this.status);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      return size;
    }
    @Override
    public SetRoomNoticeRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.status = input.readInt32();
          break;
        case 18:
          this.content = input.readString();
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

  final class SetRoomPasswordReq extends MessageNano {
    private static volatile SetRoomPasswordReq[] emptyArray;
    public static SetRoomPasswordReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomPasswordReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String password;
    public SetRoomPasswordReq() {
      clear();
    }
    public SetRoomPasswordReq clear() {
      this.password = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.password.equals("")) {
        output.writeString(1, this.password);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.password.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.password);
      }
      return size;
    }
    @Override
    public SetRoomPasswordReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.password = input.readString();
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

  final class SetRoomPasswordRsp extends MessageNano {
    private static volatile SetRoomPasswordRsp[] emptyArray;
    public static SetRoomPasswordRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomPasswordRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SetRoomPasswordRsp() {
      clear();
    }
    public SetRoomPasswordRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetRoomPasswordRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetRoomPublicScreenReq extends MessageNano {
    private static volatile SetRoomPublicScreenReq[] emptyArray;
    public static SetRoomPublicScreenReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomPublicScreenReq[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean isOpen;
    public SetRoomPublicScreenReq() {
      clear();
    }
    public SetRoomPublicScreenReq clear() {
      this.isOpen = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.isOpen) {
        output.writeBool(1, this.isOpen);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isOpen) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.isOpen);
      }
      return size;
    }
    @Override
    public SetRoomPublicScreenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.isOpen = input.readBool();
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

  final class SetRoomPublicScreenRsp extends MessageNano {
    private static volatile SetRoomPublicScreenRsp[] emptyArray;
    public static SetRoomPublicScreenRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomPublicScreenRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SetRoomPublicScreenRsp() {
      clear();
    }
    public SetRoomPublicScreenRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetRoomPublicScreenRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetRoomReq extends MessageNano {
    private static volatile SetRoomReq[] emptyArray;
    public static SetRoomReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String roomName;
    public int roomPsw;
    public int roomCategory;
    public String roomGreeting;
    public int roomVoiceMode;
    public int roomPattern;
    public int pattern;
    public int roomCharmStatus;
    public boolean showChairLimit;
    public SetRoomReq() {
      clear();
    }
    public SetRoomReq clear() {
      this.roomName = "";
      this.roomPsw = 0;
      this.roomCategory = 0;
      this.roomGreeting = "";
      this.roomVoiceMode = 0;
      this.roomPattern = 0;
      this.pattern = 0;
      this.roomCharmStatus = 0;
      this.showChairLimit = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.roomName.equals("")) {
        output.writeString(1, this.roomName);
      }
      if (this.roomPsw != 0) {
        output.writeInt32(2, this.roomPsw);
      }
      if (this.roomCategory != 0) {
        output.writeInt32(3, this.roomCategory);
      }
      if (!this.roomGreeting.equals("")) {
        output.writeString(4, this.roomGreeting);
      }
      if (this.roomVoiceMode != 0) {
        output.writeInt32(5, this.roomVoiceMode);
      }
      if (this.roomPattern != 0) {
        output.writeInt32(6, this.roomPattern);
      }
      if (this.pattern != 0) {
        output.writeInt32(7, this.pattern);
      }
      if (this.roomCharmStatus != 0) {
        output.writeInt32(8, this.roomCharmStatus);
      }
      if (this.showChairLimit) {
        output.writeBool(9, this.showChairLimit);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.roomName);
      }
      if (this.roomPsw != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.roomPsw);
      }
      if (this.roomCategory != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.roomCategory);
      }
      if (!this.roomGreeting.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.roomGreeting);
      }
      if (this.roomVoiceMode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.roomVoiceMode);
      }
      if (this.roomPattern != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.roomPattern);
      }
      if (this.pattern != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.pattern);
      }
      if (this.roomCharmStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.roomCharmStatus);
      }
      if (this.showChairLimit) {
        size += CodedOutputByteBufferNano.computeBoolSize(9, this.showChairLimit);
      }
      return size;
    }
    @Override
    public SetRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.roomName = input.readString();
          break;
        case 16:
          this.roomPsw = input.readInt32();
          break;
        case 24:
          this.roomCategory = input.readInt32();
          break;
        case 34:
          this.roomGreeting = input.readString();
          break;
        case 40:
          this.roomVoiceMode = input.readInt32();
          break;
        case 48:
          this.roomPattern = input.readInt32();
          break;
        case 56:
          this.pattern = input.readInt32();
          break;
        case 64:
          this.roomCharmStatus = input.readInt32();
          break;
        case 72:
          this.showChairLimit = input.readBool();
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

  final class SetRoomRsp extends MessageNano {
    private static volatile SetRoomRsp[] emptyArray;
    public static SetRoomRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public String roomName;
    public SetRoomRsp() {
      clear();
    }
    public SetRoomRsp clear() {
      this.roomName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.roomName.equals("")) {
        output.writeString(1, this.roomName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.roomName);
      }
      return size;
    }
    @Override
    public SetRoomRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.roomName = input.readString();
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

  final class SetRoomSendMsgSwitchReq extends MessageNano {
    private static volatile SetRoomSendMsgSwitchReq[] emptyArray;
    public static SetRoomSendMsgSwitchReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomSendMsgSwitchReq[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean isOpen;
    public SetRoomSendMsgSwitchReq() {
      clear();
    }
    public SetRoomSendMsgSwitchReq clear() {
      this.isOpen = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.isOpen) {
        output.writeBool(1, this.isOpen);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isOpen) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.isOpen);
      }
      return size;
    }
    @Override
    public SetRoomSendMsgSwitchReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.isOpen = input.readBool();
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

  final class SetRoomSendMsgSwitchRsp extends MessageNano {
    private static volatile SetRoomSendMsgSwitchRsp[] emptyArray;
    public static SetRoomSendMsgSwitchRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetRoomSendMsgSwitchRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SetRoomSendMsgSwitchRsp() {
      clear();
    }
    public SetRoomSendMsgSwitchRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetRoomSendMsgSwitchRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SetToneQualityReq extends MessageNano {
    private static volatile SetToneQualityReq[] emptyArray;
    public static SetToneQualityReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetToneQualityReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int quality;
    public SetToneQualityReq() {
      clear();
    }
    public SetToneQualityReq clear() {
      this.quality = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.quality != 0) {
        output.writeInt32(1, this.quality);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.quality != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.quality);
      }
      return size;
    }
    @Override
    public SetToneQualityReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.quality = input.readInt32();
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

  final class SetToneQualityRsp extends MessageNano {
    private static volatile SetToneQualityRsp[] emptyArray;
    public static SetToneQualityRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetToneQualityRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SetToneQualityRsp() {
      clear();
    }
    public SetToneQualityRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SetToneQualityRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  class ShareChairInfo extends MessageNano {
    private static volatile ShareChairInfo[] emptyArray;
    public static ShareChairInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ShareChairInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public Chair[] chairs;
    public long roomId;
    public Player player;
    public ShareChairInfo() {
      clear();
    }
    public ShareChairInfo clear() {
      this.chairs = Chair.emptyArray();
      this.roomId = 0L;
      this.player = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.chairs != null && i < this.chairs.length; i++) {
        if (this.chairs[i] != null)
          output.writeMessage(1, this.chairs[i]);
      }
      if (this.roomId != 0L) {
        output.writeInt64(2, this.roomId);
      }
      if (this.player != null) {
        output.writeMessage(3, this.player);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.chairs != null && i < this.chairs.length; i++) {
        if (this.chairs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.chairs[i]);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
      }
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.player);
      }
      return size;
    }
    @Override
    public ShareChairInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.chairs == null ? 0 : this.chairs.length;
          Chair[] next = new Chair[i + count];
          if (i != 0) {
            System.arraycopy(this.chairs, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new Chair();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new Chair();
          input.readMessage(next[i]);
          this.chairs = next;
          break;
        }
        case 16:
          this.roomId = input.readInt64();
          break;
        case 26:
          if (this.player == null) {
            this.player = new Player();
          }
          input.readMessage(this.player);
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

  final class ShareZeroChairInfo extends MessageNano {
    private static volatile ShareZeroChairInfo[] emptyArray;
    public static ShareZeroChairInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ShareZeroChairInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public long shareId;
    public int status;
    public SharingRoomChairs roomAChairs;
    public SharingRoomChairs roomBChairs;
    public long reqRoomId;
    public String extra;
    public ShareZeroChairInfo() {
      clear();
    }
    public ShareZeroChairInfo clear() {
      this.shareId = 0L;
      this.status = 0;
      this.roomAChairs = null;
      this.roomBChairs = null;
      this.reqRoomId = 0L;
      this.extra = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.shareId != 0L) {
        output.writeInt64(1, this.shareId);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      if (this.roomAChairs != null) {
        output.writeMessage(3, this.roomAChairs);
      }
      if (this.roomBChairs != null) {
        output.writeMessage(4, this.roomBChairs);
      }
      if (this.reqRoomId != 0L) {
        output.writeInt64(5, this.reqRoomId);
      }
      if (!this.extra.equals("")) {
        output.writeString(6, this.extra);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.shareId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.shareId);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      if (this.roomAChairs != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.roomAChairs);
      }
      if (this.roomBChairs != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.roomBChairs);
      }
      if (this.reqRoomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.reqRoomId);
      }
      if (!this.extra.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.extra);
      }
      return size;
    }
    @Override
    public ShareZeroChairInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.shareId = input.readInt64();
          break;
        case 16:
          this.status = input.readInt32();
          break;
        case 26:
          if (this.roomAChairs == null) {
            this.roomAChairs = new SharingRoomChairs();
          }
          input.readMessage(this.roomAChairs);
          break;
        case 34:
          if (this.roomBChairs == null) {
            this.roomBChairs = new SharingRoomChairs();
          }
          input.readMessage(this.roomBChairs);
          break;
        case 40:
          this.reqRoomId = input.readInt64();
          break;
        case 50:
          this.extra = input.readString();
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

  final class ShareZeroChairReq extends MessageNano {
    private static volatile ShareZeroChairReq[] emptyArray;
    public static ShareZeroChairReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ShareZeroChairReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public long userId;
    public ShareZeroChairReq() {
      clear();
    }
    public ShareZeroChairReq clear() {
      this.roomId = 0L;
      this.userId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      if (this.userId != 0L) {
        output.writeInt64(2, this.userId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.userId);
      }
      return size;
    }
    @Override
    public ShareZeroChairReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
          break;
        case 16:
          this.userId = input.readInt64();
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

  final class ShareZeroChairRes extends MessageNano {
    private static volatile ShareZeroChairRes[] emptyArray;
    public static ShareZeroChairRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ShareZeroChairRes[0];
          }
        }
      }
      return emptyArray;
    }
    public long shareId;
    public ShareZeroChairRes() {
      clear();
    }
    public ShareZeroChairRes clear() {
      this.shareId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.shareId != 0L) {
        output.writeInt64(1, this.shareId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.shareId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.shareId);
      }
      return size;
    }
    @Override
    public ShareZeroChairRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.shareId = input.readInt64();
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

  /**
   * The same message as ShareChairInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class SharingRoomChairs extends ShareChairInfo {
    private static volatile SharingRoomChairs[] cachedEmpty;

    public static SharingRoomChairs[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SharingRoomChairs[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class SitChairReq extends MessageNano {
    private static volatile SitChairReq[] emptyArray;
    public static SitChairReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SitChairReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public int chairId;
    public SitChairReq() {
      clear();
    }
    public SitChairReq clear() {
      this.playerId = 0L;
      this.chairId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.chairId != 0) {
        output.writeInt32(2, this.chairId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.chairId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.chairId);
      }
      return size;
    }
    @Override
    public SitChairReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.chairId = input.readInt32();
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

  final class SitChairRsp extends MessageNano {
    private static volatile SitChairRsp[] emptyArray;
    public static SitChairRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SitChairRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public String sdk3OpenId;
    public Sdk2Info sdk2Info;
    public SitChairRsp() {
      clear();
    }
    public SitChairRsp clear() {
      this.sdk3OpenId = "";
      this.sdk2Info = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.sdk3OpenId.equals("")) {
        output.writeString(1, this.sdk3OpenId);
      }
      if (this.sdk2Info != null) {
        output.writeMessage(2, this.sdk2Info);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.sdk3OpenId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.sdk3OpenId);
      }
      if (this.sdk2Info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.sdk2Info);
      }
      return size;
    }
    @Override
    public SitChairRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.sdk3OpenId = input.readString();
          break;
        case 18:
          if (this.sdk2Info == null) {
            this.sdk2Info = new Sdk2Info();
          }
          input.readMessage(this.sdk2Info);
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

  final class StartMateChoiceReq extends MessageNano {
    private static volatile StartMateChoiceReq[] emptyArray;
    public static StartMateChoiceReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new StartMateChoiceReq[0];
          }
        }
      }
      return emptyArray;
    }
    public StartMateChoiceReq() {
      clear();
    }
    public StartMateChoiceReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public StartMateChoiceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class StartMateChoiceRsp extends MessageNano {
    private static volatile StartMateChoiceRsp[] emptyArray;
    public static StartMateChoiceRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new StartMateChoiceRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public StartMateChoiceRsp() {
      clear();
    }
    public StartMateChoiceRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public StartMateChoiceRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class StartVoteNotify extends MessageNano {
    private static volatile StartVoteNotify[] emptyArray;
    public static StartVoteNotify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new StartVoteNotify[0];
          }
        }
      }
      return emptyArray;
    }
    public VoteInfo voteInfo;
    public StartVoteNotify() {
      clear();
    }
    public StartVoteNotify clear() {
      this.voteInfo = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.voteInfo != null) {
        output.writeMessage(1, this.voteInfo);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.voteInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.voteInfo);
      }
      return size;
    }
    @Override
    public StartVoteNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.voteInfo == null) {
            this.voteInfo = new VoteInfo();
          }
          input.readMessage(this.voteInfo);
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

  final class StartVoteReq extends MessageNano {
    private static volatile StartVoteReq[] emptyArray;
    public static StartVoteReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new StartVoteReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String voteName;
    public int limitTime;
    public long[] seatNumList;
    public StartVoteReq() {
      clear();
    }
    public StartVoteReq clear() {
      this.voteName = "";
      this.limitTime = 0;
      this.seatNumList = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.voteName.equals("")) {
        output.writeString(1, this.voteName);
      }
      if (this.limitTime != 0) {
        output.writeInt32(2, this.limitTime);
      }
      for (int i = 0; this.seatNumList != null && i < this.seatNumList.length; i++) {
        output.writeInt64(3, this.seatNumList[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.voteName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.voteName);
      }
      if (this.limitTime != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.limitTime);
      }
      for (int i = 0; this.seatNumList != null && i < this.seatNumList.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.seatNumList[i]);
      }
      return size;
    }
    @Override
    public StartVoteReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.voteName = input.readString();
          break;
        case 16:
          this.limitTime = input.readInt32();
          break;
        case 24: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
          int i = this.seatNumList == null ? 0 : this.seatNumList.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.seatNumList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          next[i] = input.readInt64();
          this.seatNumList = next;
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

  final class StartVoteRsp extends MessageNano {
    private static volatile StartVoteRsp[] emptyArray;
    public static StartVoteRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new StartVoteRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public StartVoteRsp() {
      clear();
    }
    public StartVoteRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public StartVoteRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SuperMgrOperReq extends MessageNano {
    private static volatile SuperMgrOperReq[] emptyArray;
    public static SuperMgrOperReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SuperMgrOperReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int operateType;
    public long roomId;
    public long targetId;
    public SuperMgrOperReq() {
      clear();
    }
    public SuperMgrOperReq clear() {
      this.operateType = 0;
      this.roomId = 0L;
      this.targetId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.operateType != 0) {
        output.writeInt32(1, this.operateType);
      }
      if (this.roomId != 0L) {
        output.writeInt64(2, this.roomId);
      }
      if (this.targetId != 0L) {
        output.writeInt64(3, this.targetId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.operateType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.operateType);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.roomId);
      }
      if (this.targetId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.targetId);
      }
      return size;
    }
    @Override
    public SuperMgrOperReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.operateType = input.readInt32();
          break;
        case 16:
          this.roomId = input.readInt64();
          break;
        case 24:
          this.targetId = input.readInt64();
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

  final class SuperMgrOperRsp extends MessageNano {
    private static volatile SuperMgrOperRsp[] emptyArray;
    public static SuperMgrOperRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SuperMgrOperRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SuperMgrOperRsp() {
      clear();
    }
    public SuperMgrOperRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SuperMgrOperRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class SwitchVoiceSdk extends MessageNano {
    private static volatile SwitchVoiceSdk[] emptyArray;
    public static SwitchVoiceSdk[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SwitchVoiceSdk[0];
          }
        }
      }
      return emptyArray;
    }
    public int sdkType;
    public SwitchVoiceSdk() {
      clear();
    }
    public SwitchVoiceSdk clear() {
      this.sdkType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.sdkType != 0) {
        output.writeInt32(1, this.sdkType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.sdkType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.sdkType);
      }
      return size;
    }
    @Override
    public SwitchVoiceSdk mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.sdkType = input.readInt32();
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

  final class ThemeInfo extends MessageNano {
    private static volatile ThemeInfo[] emptyArray;
    public static ThemeInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ThemeInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public String tips;
    public int ownedTime;
    public String surplusTime;
    public boolean using;
    public boolean canBuy;
    public PriceInfo[] prices;
    public String imageUrl;
    public String soundEffectUrl;
    public ThemeInfo() {
      clear();
    }
    public ThemeInfo clear() {
      this.id = 0L;
      this.tips = "";
      this.ownedTime = 0;
      this.surplusTime = "";
      this.using = false;
      this.canBuy = false;
      this.prices = PriceInfo.emptyArray();
      this.imageUrl = "";
      this.soundEffectUrl = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (!this.tips.equals("")) {
        output.writeString(2, this.tips);
      }
      if (this.ownedTime != 0) {
        output.writeInt32(3, this.ownedTime);
      }
      if (!this.surplusTime.equals("")) {
        output.writeString(4, this.surplusTime);
      }
      if (this.using) {
        output.writeBool(5, this.using);
      }
      if (this.canBuy) {
        output.writeBool(6, this.canBuy);
      }
      for (int i = 0; this.prices != null && i < this.prices.length; i++) {
        if (this.prices[i] != null)
          output.writeMessage(7, this.prices[i]);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(8, this.imageUrl);
      }
      if (!this.soundEffectUrl.equals("")) {
        output.writeString(9, this.soundEffectUrl);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (!this.tips.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.tips);
      }
      if (this.ownedTime != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.ownedTime);
      }
      if (!this.surplusTime.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.surplusTime);
      }
      if (this.using) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.using);
      }
      if (this.canBuy) {
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.canBuy);
      }
      for (int i = 0; this.prices != null && i < this.prices.length; i++) {
        if (this.prices[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(7, this.prices[i]);
      }
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.imageUrl);
      }
      if (!this.soundEffectUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.soundEffectUrl);
      }
      return size;
    }
    @Override
    public ThemeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
          break;
        case 18:
          this.tips = input.readString();
          break;
        case 24:
          this.ownedTime = input.readInt32();
          break;
        case 34:
          this.surplusTime = input.readString();
          break;
        case 40:
          this.using = input.readBool();
          break;
        case 48:
          this.canBuy = input.readBool();
          break;
        case 58: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
          int i = this.prices == null ? 0 : this.prices.length;
          PriceInfo[] next = new PriceInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.prices, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new PriceInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new PriceInfo();
          input.readMessage(next[i]);
          this.prices = next;
          break;
        }
        case 66:
          this.imageUrl = input.readString();
          break;
        case 74:
          this.soundEffectUrl = input.readString();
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

  final class TopLine extends MessageNano {
    private static volatile TopLine[] emptyArray;
    public static TopLine[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TopLine[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public String icon;
    public int sex;
    public String name;
    public String content;
    public int gold;
    public int wealthLevel;
    public int charmLevel;
    public int waitTime;
    public int duration;
    public TopLine() {
      clear();
    }
    public TopLine clear() {
      this.playerId = 0L;
      this.icon = "";
      this.sex = 0;
      this.name = "";
      this.content = "";
      this.gold = 0;
      this.wealthLevel = 0;
      this.charmLevel = 0;
      this.waitTime = 0;
      this.duration = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (!this.icon.equals("")) {
        output.writeString(2, this.icon);
      }
      if (this.sex != 0) {
        output.writeInt32(3, this.sex);
      }
      if (!this.name.equals("")) {
        output.writeString(4, this.name);
      }
      if (!this.content.equals("")) {
        output.writeString(5, this.content);
      }
      if (this.gold != 0) {
        output.writeInt32(6, this.gold);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(7, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(8, this.charmLevel);
      }
      if (this.waitTime != 0) {
        output.writeInt32(9, this.waitTime);
      }
      if (this.duration != 0) {
        output.writeInt32(10, this.duration);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.content);
      }
      if (this.gold != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.gold);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.wealthLevel);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.charmLevel);
      }
      if (this.waitTime != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.waitTime);
      }
      if (this.duration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.duration);
      }
      return size;
    }
    @Override
    public TopLine mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 18:
          this.icon = input.readString();
          break;
        case 24:
          this.sex = input.readInt32();
          break;
        case 34:
          this.name = input.readString();
          break;
        case 42:
          this.content = input.readString();
          break;
        case 48:
          this.gold = input.readInt32();
          break;
        case 56:
          this.wealthLevel = input.readInt32();
          break;
        case 64:
          this.charmLevel = input.readInt32();
          break;
        case 72:
          this.waitTime = input.readInt32();
          break;
        case 80:
          this.duration = input.readInt32();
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

  final class TopLineData extends MessageNano {
    private static volatile TopLineData[] emptyArray;
    public static TopLineData[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TopLineData[0];
          }
        }
      }
      return emptyArray;
    }
    public TopLine topLine;
    public TopLineData() {
      clear();
    }
    public TopLineData clear() {
      this.topLine = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.topLine != null) {
        output.writeMessage(1, this.topLine);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.topLine != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.topLine);
      }
      return size;
    }
    @Override
    public TopLineData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.topLine == null) {
            this.topLine = new TopLine();
          }
          input.readMessage(this.topLine);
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

  /**
   * The same message as GetBFHeadlineBaseRsp, under the name some callers use; they hand one in where the
   * other is expected.
   */
  class TopLineInfo extends GetBFHeadlineBaseRsp {
    private static volatile TopLineInfo[] cachedEmpty;

    public static TopLineInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TopLineInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class TopLineResult extends MessageNano {
    private static volatile TopLineResult[] emptyArray;
    public static TopLineResult[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TopLineResult[0];
          }
        }
      }
      return emptyArray;
    }
    public TopLineResult() {
      clear();
    }
    public TopLineResult clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public TopLineResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class UpdateGroupStatusReq extends MessageNano {
    private static volatile UpdateGroupStatusReq[] emptyArray;
    public static UpdateGroupStatusReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UpdateGroupStatusReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int status;
    public UpdateGroupStatusReq() {
      clear();
    }
    public UpdateGroupStatusReq clear() {
      this.status = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.status != 0) {
        output.writeInt32(1, this.status);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }
      return size;
    }
    @Override
    public UpdateGroupStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.status = input.readInt32();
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

  final class UpdateGroupStatusRsp extends MessageNano {
    private static volatile UpdateGroupStatusRsp[] emptyArray;
    public static UpdateGroupStatusRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UpdateGroupStatusRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public UpdateGroupStatusRsp() {
      clear();
    }
    public UpdateGroupStatusRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public UpdateGroupStatusRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class UseDecorateReq extends MessageNano {
    private static volatile UseDecorateReq[] emptyArray;
    public static UseDecorateReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UseDecorateReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long decorateId;
    public UseDecorateReq() {
      clear();
    }
    public UseDecorateReq clear() {
      this.decorateId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.decorateId != 0L) {
        output.writeInt64(1, this.decorateId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.decorateId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.decorateId);
      }
      return size;
    }
    @Override
    public UseDecorateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.decorateId = input.readInt64();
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

  final class UseDecorateRsp extends MessageNano {
    private static volatile UseDecorateRsp[] emptyArray;
    public static UseDecorateRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UseDecorateRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public UseDecorateRsp() {
      clear();
    }
    public UseDecorateRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public UseDecorateRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class User extends MessageNano {
    private static volatile User[] emptyArray;
    public static User[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new User[0];
          }
        }
      }
      return emptyArray;
    }
    public String icon;
    public String name;
    public long id;
    public long userId;
    public boolean speakOnOff;
    public boolean accompanyOn;
    public boolean banSpeak;
    public boolean soundOn;
    public User() {
      clear();
    }
    public User clear() {
      this.icon = "";
      this.name = "";
      this.id = 0L;
      this.userId = 0L;
      this.speakOnOff = false;
      this.accompanyOn = false;
      this.banSpeak = false;
      this.soundOn = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.icon.equals("")) {
        output.writeString(1, this.icon);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.id != 0L) {
        output.writeInt64(3, this.id);
      }
      if (this.userId != 0L) {
        output.writeInt64(4, this.userId);
      }
      if (this.speakOnOff) {
        output.writeBool(5, this.speakOnOff);
      }
      if (this.accompanyOn) {
        output.writeBool(6, this.accompanyOn);
      }
      if (this.banSpeak) {
        output.writeBool(7, this.banSpeak);
      }
      if (this.soundOn) {
        output.writeBool(8, this.soundOn);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.userId);
      }
      if (this.speakOnOff) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.speakOnOff);
      }
      if (this.accompanyOn) {
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.accompanyOn);
      }
      if (this.banSpeak) {
        size += CodedOutputByteBufferNano.computeBoolSize(7, this.banSpeak);
      }
      if (this.soundOn) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, this.soundOn);
      }
      return size;
    }
    @Override
    public User mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.icon = input.readString();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 24:
          this.id = input.readInt64();
          break;
        case 32:
          this.userId = input.readInt64();
          break;
        case 40:
          this.speakOnOff = input.readBool();
          break;
        case 48:
          this.accompanyOn = input.readBool();
          break;
        case 56:
          this.banSpeak = input.readBool();
          break;
        case 64:
          this.soundOn = input.readBool();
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

  final class UserSpeakReq extends MessageNano {
    private static volatile UserSpeakReq[] emptyArray;
    public static UserSpeakReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserSpeakReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String content;
    public int flag;
    public UserSpeakReq() {
      clear();
    }
    public UserSpeakReq clear() {
      this.content = "";
      this.flag = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      if (this.flag != 0) {
        output.writeInt32(2, this.flag);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      if (this.flag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.flag);
      }
      return size;
    }
    @Override
    public UserSpeakReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.content = input.readString();
          break;
        case 16:
          this.flag = input.readInt32();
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

  final class UserSpeakRes extends MessageNano {
    private static volatile UserSpeakRes[] emptyArray;
    public static UserSpeakRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserSpeakRes[0];
          }
        }
      }
      return emptyArray;
    }
    public int result;
    public UserSpeakRes() {
      clear();
    }
    public UserSpeakRes clear() {
      this.result = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.result != 0) {
        output.writeInt32(1, this.result);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.result != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.result);
      }
      return size;
    }
    @Override
    public UserSpeakRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.result = input.readInt32();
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

  final class UserSpeakRsp extends MessageNano {
    private static volatile UserSpeakRsp[] emptyArray;
    public static UserSpeakRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserSpeakRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public UserSpeakRsp() {
      clear();
    }
    public UserSpeakRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public UserSpeakRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class UserTagEvent extends MessageNano {
    private static volatile UserTagEvent[] emptyArray;
    public static UserTagEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserTagEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public int tags;
    public UserTagEvent() {
      clear();
    }
    public UserTagEvent clear() {
      this.userId = 0L;
      this.tags = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      if (this.tags != 0) {
        output.writeInt32(2, this.tags);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      if (this.tags != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.tags);
      }
      return size;
    }
    @Override
    public UserTagEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
          break;
        case 16:
          this.tags = input.readInt32();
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

  final class UserVoteItem extends MessageNano {
    private static volatile UserVoteItem[] emptyArray;
    public static UserVoteItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserVoteItem[0];
          }
        }
      }
      return emptyArray;
    }
    public String nickName;
    public String voteName;
    public long time;
    public long playerId;
    public UserVoteItem() {
      clear();
    }
    public UserVoteItem clear() {
      this.nickName = "";
      this.voteName = "";
      this.time = 0L;
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.nickName.equals("")) {
        output.writeString(1, this.nickName);
      }
      if (!this.voteName.equals("")) {
        output.writeString(2, this.voteName);
      }
      if (this.time != 0L) {
        output.writeInt64(3, this.time);
      }
      if (this.playerId != 0L) {
        output.writeInt64(4, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.nickName);
      }
      if (!this.voteName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.voteName);
      }
      if (this.time != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.time);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.playerId);
      }
      return size;
    }
    @Override
    public UserVoteItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.nickName = input.readString();
          break;
        case 18:
          this.voteName = input.readString();
          break;
        case 24:
          this.time = input.readInt64();
          break;
        case 32:
          this.playerId = input.readInt64();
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

  final class UserVoteLogReq extends MessageNano {
    private static volatile UserVoteLogReq[] emptyArray;
    public static UserVoteLogReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserVoteLogReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int start;
    public int count;
    public UserVoteLogReq() {
      clear();
    }
    public UserVoteLogReq clear() {
      this.start = 0;
      this.count = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.start != 0) {
        output.writeInt32(1, this.start);
      }
      if (this.count != 0) {
        output.writeInt32(2, this.count);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.start != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.start);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
      }
      return size;
    }
    @Override
    public UserVoteLogReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.start = input.readInt32();
          break;
        case 16:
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

  final class UserVoteLogRsp extends MessageNano {
    private static volatile UserVoteLogRsp[] emptyArray;
    public static UserVoteLogRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserVoteLogRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public UserVoteItem[] records;
    public UserVoteLogRsp() {
      clear();
    }
    public UserVoteLogRsp clear() {
      this.records = UserVoteItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.records != null && i < this.records.length; i++) {
        if (this.records[i] != null)
          output.writeMessage(1, this.records[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.records != null && i < this.records.length; i++) {
        if (this.records[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.records[i]);
      }
      return size;
    }
    @Override
    public UserVoteLogRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.records == null ? 0 : this.records.length;
          UserVoteItem[] next = new UserVoteItem[i + count];
          if (i != 0) {
            System.arraycopy(this.records, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new UserVoteItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new UserVoteItem();
          input.readMessage(next[i]);
          this.records = next;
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

  final class UsingDecorateList extends MessageNano {
    private static volatile UsingDecorateList[] emptyArray;
    public static UsingDecorateList[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UsingDecorateList[0];
          }
        }
      }
      return emptyArray;
    }
    public long[] decorateIds;
    public UsingDecorateList() {
      clear();
    }
    public UsingDecorateList clear() {
      this.decorateIds = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.decorateIds != null && i < this.decorateIds.length; i++) {
        output.writeInt64(1, this.decorateIds[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.decorateIds != null && i < this.decorateIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.decorateIds[i]);
      }
      return size;
    }
    @Override
    public UsingDecorateList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          int i = this.decorateIds == null ? 0 : this.decorateIds.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.decorateIds, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          next[i] = input.readInt64();
          this.decorateIds = next;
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

  final class VipCardInfo extends MessageNano {
    private static volatile VipCardInfo[] emptyArray;
    public static VipCardInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VipCardInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int level;
    public int vipLevel;
    public VipCardInfo() {
      clear();
    }
    public VipCardInfo clear() {
      this.level = 0;
      this.vipLevel = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.level != 0) {
        output.writeInt32(1, this.level);
      }
      if (this.vipLevel != 0) {
        output.writeInt32(2, this.vipLevel);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
      }
      if (this.vipLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.vipLevel);
      }
      return size;
    }
    @Override
    public VipCardInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.level = input.readInt32();
          break;
        case 16:
          this.vipLevel = input.readInt32();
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

  final class VipInfo extends MessageNano {
    private static volatile VipInfo[] emptyArray;
    public static VipInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VipInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int level;
    public String openId;
    public VipInfo() {
      clear();
    }
    public VipInfo clear() {
      this.level = 0;
      this.openId = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.level != 0) {
        output.writeInt32(1, this.level);
      }
      if (!this.openId.equals("")) {
        output.writeString(2, this.openId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
      }
      if (!this.openId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.openId);
      }
      return size;
    }
    @Override
    public VipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.level = input.readInt32();
          break;
        case 18:
          this.openId = input.readString();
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

  final class VoteInfo extends MessageNano {
    private static volatile VoteInfo[] emptyArray;
    public static VoteInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VoteInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public VotePlayer[] players;
    public long voteId;
    public String title;
    public long endTime;
    public long currentTime;
    public int status;
    public long playerId;
    public String playerName;
    public VoteInfo() {
      clear();
    }
    public VoteInfo clear() {
      this.players = VotePlayer.emptyArray();
      this.voteId = 0L;
      this.title = "";
      this.endTime = 0L;
      this.currentTime = 0L;
      this.status = 0;
      this.playerId = 0L;
      this.playerName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.players != null && i < this.players.length; i++) {
        if (this.players[i] != null)
          output.writeMessage(1, this.players[i]);
      }
      if (this.voteId != 0L) {
        output.writeInt64(2, this.voteId);
      }
      if (!this.title.equals("")) {
        output.writeString(3, this.title);
      }
      if (this.endTime != 0L) {
        output.writeInt64(4, this.endTime);
      }
      if (this.currentTime != 0L) {
        output.writeInt64(5, this.currentTime);
      }
      if (this.status != 0) {
        output.writeInt32(6, this.status);
      }
      if (this.playerId != 0L) {
        output.writeInt64(7, this.playerId);
      }
      if (!this.playerName.equals("")) {
        output.writeString(8, this.playerName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.players != null && i < this.players.length; i++) {
        if (this.players[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.players[i]);
      }
      if (this.voteId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.voteId);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
      }
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.endTime);
      }
      if (this.currentTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.currentTime);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.status);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.playerId);
      }
      if (!this.playerName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.playerName);
      }
      return size;
    }
    @Override
    public VoteInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.players == null ? 0 : this.players.length;
          VotePlayer[] next = new VotePlayer[i + count];
          if (i != 0) {
            System.arraycopy(this.players, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new VotePlayer();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new VotePlayer();
          input.readMessage(next[i]);
          this.players = next;
          break;
        }
        case 16:
          this.voteId = input.readInt64();
          break;
        case 26:
          this.title = input.readString();
          break;
        case 32:
          this.endTime = input.readInt64();
          break;
        case 40:
          this.currentTime = input.readInt64();
          break;
        case 48:
          this.status = input.readInt32();
          break;
        case 56:
          this.playerId = input.readInt64();
          break;
        case 66:
          this.playerName = input.readString();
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

  /**
   * The same message as VoteResult, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class VoteItem extends VoteResult {
    private static volatile VoteItem[] cachedEmpty;

    public static VoteItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VoteItem[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class VotePlayer extends MessageNano {
    private static volatile VotePlayer[] emptyArray;
    public static VotePlayer[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VotePlayer[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public String name;
    public int voteCount;
    public String icon;
    public VotePlayer() {
      clear();
    }
    public VotePlayer clear() {
      this.playerId = 0L;
      this.name = "";
      this.voteCount = 0;
      this.icon = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.voteCount != 0) {
        output.writeInt32(3, this.voteCount);
      }
      if (!this.icon.equals("")) {
        output.writeString(4, this.icon);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.voteCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.voteCount);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
      }
      return size;
    }
    @Override
    public VotePlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 24:
          this.voteCount = input.readInt32();
          break;
        case 34:
          this.icon = input.readString();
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

  final class VoteReq extends MessageNano {
    private static volatile VoteReq[] emptyArray;
    public static VoteReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VoteReq[0];
          }
        }
      }
      return emptyArray;
    }
    public long targetId;
    public VoteReq() {
      clear();
    }
    public VoteReq clear() {
      this.targetId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.targetId != 0L) {
        output.writeInt64(1, this.targetId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.targetId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.targetId);
      }
      return size;
    }
    @Override
    public VoteReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.targetId = input.readInt64();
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

  class VoteResult extends MessageNano {
    private static volatile VoteResult[] emptyArray;
    public static VoteResult[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VoteResult[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public String name;
    public long voteNum;
    public VoteResult() {
      clear();
    }
    public VoteResult clear() {
      this.playerId = 0L;
      this.name = "";
      this.voteNum = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.voteNum != 0L) {
        output.writeInt64(3, this.voteNum);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.voteNum != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.voteNum);
      }
      return size;
    }
    @Override
    public VoteResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 24:
          this.voteNum = input.readInt64();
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

  final class VoteRsp extends MessageNano {
    private static volatile VoteRsp[] emptyArray;
    public static VoteRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VoteRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public VoteRsp() {
      clear();
    }
    public VoteRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public VoteRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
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
