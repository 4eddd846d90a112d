package proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the CommentProtos calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface CommentProtos {
  public static final class AcceptDispatchInfo extends MessageNano {
    private static volatile AcceptDispatchInfo[] cachedEmpty;

    public static AcceptDispatchInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new AcceptDispatchInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String orderNum;

    public AcceptDispatchInfo() {
      clear();
    }

    public AcceptDispatchInfo clear() {
      orderNum = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.orderNum.equals("")) {
        output.writeString(1, this.orderNum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.orderNum.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.orderNum);
      }
      return size;
    }

    @Override
    public AcceptDispatchInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.orderNum = input.readString();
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

  public static final class AcceptDispatchResponse extends MessageNano {
    private static volatile AcceptDispatchResponse[] cachedEmpty;

    public static AcceptDispatchResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new AcceptDispatchResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public AcceptDispatchResponse() {
      clear();
    }

    public AcceptDispatchResponse clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public AcceptDispatchResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class AnchorOrderSetReq extends MessageNano {
    private static volatile AnchorOrderSetReq[] cachedEmpty;

    public static AnchorOrderSetReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new AnchorOrderSetReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long userId;

    public AnchorOrderSetReq() {
      clear();
    }

    public AnchorOrderSetReq clear() {
      userId = 0L;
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
    public AnchorOrderSetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.userId = input.readInt64();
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

  public static final class AppealComplaint extends MessageNano {
    private static volatile AppealComplaint[] cachedEmpty;

    public static AppealComplaint[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new AppealComplaint[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.nano.CommentProtos.AppealStatusItem[] items;
    public proto.nano.CommentProtos.OrderInfo order;

    public AppealComplaint() {
      clear();
    }

    public AppealComplaint clear() {
      items = proto.nano.CommentProtos.AppealStatusItem.emptyArray();
      order = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          proto.nano.CommentProtos.AppealStatusItem element = this.items[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.order != null) {
        output.writeMessage(2, this.order);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          proto.nano.CommentProtos.AppealStatusItem element = this.items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.order != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.order);
      }
      return size;
    }

    @Override
    public AppealComplaint mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.items == null ? 0 : this.items.length;
            proto.nano.CommentProtos.AppealStatusItem[] next = new proto.nano.CommentProtos.AppealStatusItem[offset + count];
            if (offset != 0) {
              System.arraycopy(this.items, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.nano.CommentProtos.AppealStatusItem();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.nano.CommentProtos.AppealStatusItem();
            input.readMessage(next[offset]);
            this.items = next;
            break;
          }
          case 18: {
            if (this.order == null) {
              this.order = new proto.nano.CommentProtos.OrderInfo();
            }
            input.readMessage(this.order);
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

  public static final class AppealOrderReq extends MessageNano {
    private static volatile AppealOrderReq[] cachedEmpty;

    public static AppealOrderReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new AppealOrderReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String content;
    public String orderNum;
    public String[] attachments;
    public int type;

    public AppealOrderReq() {
      clear();
    }

    public AppealOrderReq clear() {
      content = "";
      orderNum = "";
      attachments = WireFormatNano.EMPTY_STRING_ARRAY;
      type = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      if (!this.orderNum.equals("")) {
        output.writeString(2, this.orderNum);
      }
      if (this.attachments != null && this.attachments.length > 0) {
        for (int i = 0; i < this.attachments.length; i++) {
          String element = this.attachments[i];
          if (element != null) {
            output.writeString(3, element);
          }
        }
      }
      if (this.type != 0) {
        output.writeInt32(4, this.type);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      if (!this.orderNum.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.orderNum);
      }
      if (this.attachments != null && this.attachments.length > 0) {
        for (int i = 0; i < this.attachments.length; i++) {
          String element = this.attachments[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeStringSize(3, element);
          }
        }
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
      }
      return size;
    }

    @Override
    public AppealOrderReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.content = input.readString();
            break;
          }
          case 18: {
            this.orderNum = input.readString();
            break;
          }
          case 26: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int offset = this.attachments == null ? 0 : this.attachments.length;
            String[] next = new String[offset + count];
            if (offset != 0) {
              System.arraycopy(this.attachments, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readString();
              input.readTag();
            }
            next[offset] = input.readString();
            this.attachments = next;
            break;
          }
          case 32: {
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

  public static final class AppealOrderRes extends MessageNano {
    private static volatile AppealOrderRes[] cachedEmpty;

    public static AppealOrderRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new AppealOrderRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public AppealOrderRes() {
      clear();
    }

    public AppealOrderRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public AppealOrderRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class AppealStatusItem extends MessageNano {
    private static volatile AppealStatusItem[] cachedEmpty;

    public static AppealStatusItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new AppealStatusItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long time;
    public long complaintId;
    public int complaintType;

    public AppealStatusItem() {
      clear();
    }

    public AppealStatusItem clear() {
      time = 0L;
      complaintId = 0L;
      complaintType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.time != 0L) {
        output.writeInt64(1, this.time);
      }
      if (this.complaintId != 0L) {
        output.writeInt64(2, this.complaintId);
      }
      if (this.complaintType != 0) {
        output.writeInt32(3, this.complaintType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.time != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.time);
      }
      if (this.complaintId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.complaintId);
      }
      if (this.complaintType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.complaintType);
      }
      return size;
    }

    @Override
    public AppealStatusItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.time = input.readInt64();
            break;
          }
          case 16: {
            this.complaintId = input.readInt64();
            break;
          }
          case 24: {
            this.complaintType = input.readInt32();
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

  /**
   * The same message as DispatchOrderMessage, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class BadgeInfo extends DispatchOrderMessage {
    private static volatile BadgeInfo[] cachedEmpty;

    public static BadgeInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BadgeInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static final class Bill extends MessageNano {
    private static volatile Bill[] cachedEmpty;

    public static Bill[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Bill[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int checkStatus;

    public Bill() {
      clear();
    }

    public Bill clear() {
      checkStatus = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.checkStatus != 0) {
        output.writeInt32(1, this.checkStatus);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.checkStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.checkStatus);
      }
      return size;
    }

    @Override
    public Bill mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.checkStatus = input.readInt32();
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

  public static final class BillConfReq extends MessageNano {
    private static volatile BillConfReq[] cachedEmpty;

    public static BillConfReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillConfReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BillConfReq() {
      clear();
    }

    public BillConfReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BillConfReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class BillConfRes extends MessageNano {
    private static volatile BillConfRes[] cachedEmpty;

    public static BillConfRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillConfRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public java.util.Map<Integer, proto.nano.CommentProtos.SkillConfig> skills;
    public java.util.Map<Integer, proto.nano.CommentProtos.LevelConfig> levels;
    public java.util.Map<Integer, proto.nano.CommentProtos.TimbreConfig> timbreMap;
    public int commissionPercent;
    public int minBillAmount;
    public boolean dispatchEnabled;
    public boolean bindPhoneRequired;
    public int bannerModId;

    public BillConfRes() {
      clear();
    }

    public BillConfRes clear() {
      skills = null;
      levels = null;
      timbreMap = null;
      commissionPercent = 0;
      minBillAmount = 0;
      dispatchEnabled = false;
      bindPhoneRequired = false;
      bannerModId = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.skills != null) {
        InternalNano.serializeMapField(output, this.skills, 1, 5, 11);
      }
      if (this.levels != null) {
        InternalNano.serializeMapField(output, this.levels, 2, 5, 11);
      }
      if (this.timbreMap != null) {
        InternalNano.serializeMapField(output, this.timbreMap, 3, 5, 11);
      }
      if (this.commissionPercent != 0) {
        output.writeInt32(4, this.commissionPercent);
      }
      if (this.minBillAmount != 0) {
        output.writeInt32(5, this.minBillAmount);
      }
      if (this.dispatchEnabled) {
        output.writeBool(6, this.dispatchEnabled);
      }
      if (this.bindPhoneRequired) {
        output.writeBool(7, this.bindPhoneRequired);
      }
      if (this.bannerModId != 0) {
        output.writeInt32(8, this.bannerModId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.skills != null) {
        size += InternalNano.computeMapFieldSize(this.skills, 1, 5, 11);
      }
      if (this.levels != null) {
        size += InternalNano.computeMapFieldSize(this.levels, 2, 5, 11);
      }
      if (this.timbreMap != null) {
        size += InternalNano.computeMapFieldSize(this.timbreMap, 3, 5, 11);
      }
      if (this.commissionPercent != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.commissionPercent);
      }
      if (this.minBillAmount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.minBillAmount);
      }
      if (this.dispatchEnabled) {
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.dispatchEnabled);
      }
      if (this.bindPhoneRequired) {
        size += CodedOutputByteBufferNano.computeBoolSize(7, this.bindPhoneRequired);
      }
      if (this.bannerModId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.bannerModId);
      }
      return size;
    }

    @Override
    public BillConfRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            this.skills = InternalNano.mergeMapEntry(input, this.skills, mapFactory, 5, 11, new proto.nano.CommentProtos.SkillConfig(), 8, 18);
            break;
          case 18:
            this.levels = InternalNano.mergeMapEntry(input, this.levels, mapFactory, 5, 11, new proto.nano.CommentProtos.LevelConfig(), 8, 18);
            break;
          case 26:
            this.timbreMap = InternalNano.mergeMapEntry(input, this.timbreMap, mapFactory, 5, 11, new proto.nano.CommentProtos.TimbreConfig(), 8, 18);
            break;
          case 32: {
            this.commissionPercent = input.readInt32();
            break;
          }
          case 40: {
            this.minBillAmount = input.readInt32();
            break;
          }
          case 48: {
            this.dispatchEnabled = input.readBool();
            break;
          }
          case 56: {
            this.bindPhoneRequired = input.readBool();
            break;
          }
          case 64: {
            this.bannerModId = input.readInt32();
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

  public static final class BillFeedbackReq extends MessageNano {
    private static volatile BillFeedbackReq[] cachedEmpty;

    public static BillFeedbackReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillFeedbackReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long type;
    public String content;
    public String[] images;

    public BillFeedbackReq() {
      clear();
    }

    public BillFeedbackReq clear() {
      type = 0L;
      content = "";
      images = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0L) {
        output.writeInt64(1, this.type);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      if (this.images != null && this.images.length > 0) {
        for (int i = 0; i < this.images.length; i++) {
          String element = this.images[i];
          if (element != null) {
            output.writeString(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.type);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      if (this.images != null && this.images.length > 0) {
        for (int i = 0; i < this.images.length; i++) {
          String element = this.images[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeStringSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public BillFeedbackReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.type = input.readInt64();
            break;
          }
          case 18: {
            this.content = input.readString();
            break;
          }
          case 26: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int offset = this.images == null ? 0 : this.images.length;
            String[] next = new String[offset + count];
            if (offset != 0) {
              System.arraycopy(this.images, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readString();
              input.readTag();
            }
            next[offset] = input.readString();
            this.images = next;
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

  public static final class BillFeedbackRes extends MessageNano {
    private static volatile BillFeedbackRes[] cachedEmpty;

    public static BillFeedbackRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillFeedbackRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BillFeedbackRes() {
      clear();
    }

    public BillFeedbackRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BillFeedbackRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The same message as OrderProto.OrderMessageInfo, under the name the order lists and pushes
   * use; they hand one in where the other is expected.
   */
  public static final class BillOrder extends app.proto.OrderProto.OrderMessageInfo {
    private static volatile BillOrder[] cachedEmpty;

    public static BillOrder[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillOrder[0];
          }
        }
      }
      return cachedEmpty;
    }

    public static BillOrder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BillOrder(), data);
    }
  }

  public static final class BillPictureData extends MessageNano {
    private static volatile BillPictureData[] cachedEmpty;

    public static BillPictureData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillPictureData[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BillPictureData() {
      clear();
    }

    public BillPictureData clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BillPictureData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class BillPlayerListRes extends MessageNano {
    private static volatile BillPlayerListRes[] cachedEmpty;

    public static BillPlayerListRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillPlayerListRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    /** The players recommended for a skill. */
    public proto.nano.CommentProtos.Player[] billPlayerList;

    public BillPlayerListRes() {
      clear();
    }

    public BillPlayerListRes clear() {
      billPlayerList = proto.nano.CommentProtos.Player.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public BillPlayerListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class BillPush extends MessageNano {
    private static volatile BillPush[] cachedEmpty;

    public static BillPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillPush[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BillPush() {
      clear();
    }

    public BillPush clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BillPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class BillSkill extends MessageNano {
    private static volatile BillSkill[] cachedEmpty;

    public static BillSkill[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillSkill[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String photoUrl;
    public String[] homePics;
    public String voiceUrl;
    public int voiceDuration;

    public BillSkill() {
      clear();
    }

    public BillSkill clear() {
      photoUrl = "";
      homePics = WireFormatNano.EMPTY_STRING_ARRAY;
      voiceUrl = "";
      voiceDuration = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.photoUrl.equals("")) {
        output.writeString(1, this.photoUrl);
      }
      if (this.homePics != null && this.homePics.length > 0) {
        for (int i = 0; i < this.homePics.length; i++) {
          String element = this.homePics[i];
          if (element != null) {
            output.writeString(2, element);
          }
        }
      }
      if (!this.voiceUrl.equals("")) {
        output.writeString(3, this.voiceUrl);
      }
      if (this.voiceDuration != 0) {
        output.writeInt32(4, this.voiceDuration);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.photoUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.photoUrl);
      }
      if (this.homePics != null && this.homePics.length > 0) {
        for (int i = 0; i < this.homePics.length; i++) {
          String element = this.homePics[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, element);
          }
        }
      }
      if (!this.voiceUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.voiceUrl);
      }
      if (this.voiceDuration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.voiceDuration);
      }
      return size;
    }

    @Override
    public BillSkill mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.photoUrl = input.readString();
            break;
          }
          case 18: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int offset = this.homePics == null ? 0 : this.homePics.length;
            String[] next = new String[offset + count];
            if (offset != 0) {
              System.arraycopy(this.homePics, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readString();
              input.readTag();
            }
            next[offset] = input.readString();
            this.homePics = next;
            break;
          }
          case 26: {
            this.voiceUrl = input.readString();
            break;
          }
          case 32: {
            this.voiceDuration = input.readInt32();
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

  public static final class BillSkillCheckReq extends MessageNano {
    private static volatile BillSkillCheckReq[] cachedEmpty;
    public static BillSkillCheckReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillSkillCheckReq[0];
          }
        }
      }
      return cachedEmpty;
    }
    public int type;
    public int photoExpiredReason;
    public String photoUrl;
    public int itemType;
    public int voiceExpiredReason;
    public String introducePath;
    public int voiceLength;
    public String introduce;
    public String[] images;
    /** A whole submission (item type 0) carries the level chosen and the avatar besides. */
    public int skillLevelId;
    public String iconUrl;
    public BillSkillCheckReq() {
      clear();
    }
    public BillSkillCheckReq clear() {
      this.type = 0;
      this.photoExpiredReason = 0;
      this.photoUrl = "";
      this.itemType = 0;
      this.voiceExpiredReason = 0;
      this.introducePath = "";
      this.voiceLength = 0;
      this.introduce = "";
      this.images = WireFormatNano.EMPTY_STRING_ARRAY;
      this.skillLevelId = 0;
      this.iconUrl = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.photoExpiredReason != 0) {
        output.writeInt32(2, this.photoExpiredReason);
      }
      if (!this.photoUrl.equals("")) {
        output.writeString(3, this.photoUrl);
      }
      if (this.itemType != 0) {
        output.writeInt32(4, this.itemType);
      }
      if (this.voiceExpiredReason != 0) {
        output.writeInt32(5, this.voiceExpiredReason);
      }
      if (!this.introducePath.equals("")) {
        output.writeString(6, this.introducePath);
      }
      if (this.voiceLength != 0) {
        output.writeInt32(7, this.voiceLength);
      }
      if (!this.introduce.equals("")) {
        output.writeString(8, this.introduce);
      }
      if (this.images != null && this.images.length > 0) {
        for (String element : this.images) {
          if (element != null) output.writeString(9, element);
        }
      }
      if (this.skillLevelId != 0) output.writeInt32(10, this.skillLevelId);
      if (!this.iconUrl.equals("")) output.writeString(11, this.iconUrl);
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.photoExpiredReason != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.photoExpiredReason);
      }
      if (!this.photoUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.photoUrl);
      }
      if (this.itemType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.itemType);
      }
      if (this.voiceExpiredReason != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.voiceExpiredReason);
      }
      if (!this.introducePath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.introducePath);
      }
      if (this.voiceLength != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.voiceLength);
      }
      if (!this.introduce.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.introduce);
      }
      if (this.images != null && this.images.length > 0) {
        for (String element : this.images) {
          if (element != null) size += CodedOutputByteBufferNano.computeStringSize(9, element);
        }
      }
      if (this.skillLevelId != 0) size += CodedOutputByteBufferNano.computeInt32Size(10, this.skillLevelId);
      if (!this.iconUrl.equals("")) size += CodedOutputByteBufferNano.computeStringSize(11, this.iconUrl);
      return size;
    }
    @Override
    public BillSkillCheckReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.type = input.readInt32();
            break;
          }
          case 16: {
            this.photoExpiredReason = input.readInt32();
            break;
          }
          case 26: {
            this.photoUrl = input.readString();
            break;
          }
          case 32: {
            this.itemType = input.readInt32();
            break;
          }
          case 40: {
            this.voiceExpiredReason = input.readInt32();
            break;
          }
          case 50: {
            this.introducePath = input.readString();
            break;
          }
          case 56: {
            this.voiceLength = input.readInt32();
            break;
          }
          case 66: {
            this.introduce = input.readString();
            break;
          }
          case 74: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
            int i = this.images == null ? 0 : this.images.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) System.arraycopy(this.images, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            newArray[i] = input.readString();
            this.images = newArray;
            break;
          }
          case 80:
            this.skillLevelId = input.readInt32();
            break;
          case 90:
            this.iconUrl = input.readString();
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
    public static BillSkillCheckReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BillSkillCheckReq(), data);
    }
  }

  public static final class BillSkillCheckRes extends MessageNano {
    private static volatile BillSkillCheckRes[] cachedEmpty;

    public static BillSkillCheckRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillSkillCheckRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BillSkillCheckRes() {
      clear();
    }

    public BillSkillCheckRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BillSkillCheckRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The same message as DispatchInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class BillSkillPrice extends proto.nano.CommentProtos.DispatchInfo {
    private static volatile BillSkillPrice[] cachedEmpty;

    public static BillSkillPrice[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillSkillPrice[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static final class BillSkillSort extends MessageNano {
    private static volatile BillSkillSort[] cachedEmpty;

    public static BillSkillSort[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillSkillSort[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BillSkillSort() {
      clear();
    }

    public BillSkillSort clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BillSkillSort mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class CertifiedSkill extends MessageNano {
    private static volatile CertifiedSkill[] cachedEmpty;

    public static CertifiedSkill[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CertifiedSkill[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int status;

    public CertifiedSkill() {
      clear();
    }

    public CertifiedSkill clear() {
      status = 0;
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
    public CertifiedSkill mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.status = input.readInt32();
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

  public static final class ClanInfo extends MessageNano {
    private static volatile ClanInfo[] cachedEmpty;

    public static ClanInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ClanInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long id;
    public String name;
    public int type;

    public ClanInfo() {
      clear();
    }

    public ClanInfo clear() {
      id = 0L;
      name = "";
      type = 0;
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
      if (this.type != 0) {
        output.writeInt32(3, this.type);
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
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
      }
      return size;
    }

    @Override
    public ClanInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.id = input.readInt64();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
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

  public static final class ClearMsgRedReq extends MessageNano {
    private static volatile ClearMsgRedReq[] cachedEmpty;

    public static ClearMsgRedReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ClearMsgRedReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;

    public ClearMsgRedReq() {
      clear();
    }

    public ClearMsgRedReq clear() {
      type = 0;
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
    public ClearMsgRedReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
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

  public static final class ClearMsgRedRes extends MessageNano {
    private static volatile ClearMsgRedRes[] cachedEmpty;

    public static ClearMsgRedRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ClearMsgRedRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public ClearMsgRedRes() {
      clear();
    }

    public ClearMsgRedRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public ClearMsgRedRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static class CommentResult extends MessageNano {
    private static volatile CommentResult[] cachedEmpty;

    public static CommentResult[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommentResult[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CommentResult() {
      clear();
    }

    public CommentResult clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CommentResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class Condition extends MessageNano {
    private static volatile Condition[] cachedEmpty;

    public static Condition[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Condition[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.nano.CommentProtos.SkillCondition[] skills;
    public int type;
    public int minLevel;

    public Condition() {
      clear();
    }

    public Condition clear() {
      skills = proto.nano.CommentProtos.SkillCondition.emptyArray();
      type = 0;
      minLevel = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.skills != null && this.skills.length > 0) {
        for (int i = 0; i < this.skills.length; i++) {
          proto.nano.CommentProtos.SkillCondition element = this.skills[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      if (this.minLevel != 0) {
        output.writeInt32(3, this.minLevel);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.skills != null && this.skills.length > 0) {
        for (int i = 0; i < this.skills.length; i++) {
          proto.nano.CommentProtos.SkillCondition element = this.skills[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      if (this.minLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.minLevel);
      }
      return size;
    }

    @Override
    public Condition mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.skills == null ? 0 : this.skills.length;
            proto.nano.CommentProtos.SkillCondition[] next = new proto.nano.CommentProtos.SkillCondition[offset + count];
            if (offset != 0) {
              System.arraycopy(this.skills, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.nano.CommentProtos.SkillCondition();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.nano.CommentProtos.SkillCondition();
            input.readMessage(next[offset]);
            this.skills = next;
            break;
          }
          case 16: {
            this.type = input.readInt32();
            break;
          }
          case 24: {
            this.minLevel = input.readInt32();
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

  public static class ConfigInfo extends MessageNano {
    private static volatile ConfigInfo[] cachedEmpty;

    public static ConfigInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ConfigInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public ConfigInfo() {
      clear();
    }

    /** A page of the visit log: the visits, newest first, and the next page's number (-1: none). */
    public proto.user.UserProto.VisitRecord[] list;
    public int nextPage;

    public ConfigInfo clear() {
      list = proto.user.UserProto.VisitRecord.emptyArray();
      nextPage = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (proto.user.UserProto.VisitRecord item : this.list) {
        if (item != null) {
          output.writeMessage(1, item);
        }
      }
      if (this.nextPage != 0) {
        output.writeInt32(2, this.nextPage);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (proto.user.UserProto.VisitRecord item : this.list) {
        if (item != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, item);
        }
      }
      if (this.nextPage != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.nextPage);
      }
      return size;
    }

    @Override
    public ConfigInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            proto.user.UserProto.VisitRecord[] merged = new proto.user.UserProto.VisitRecord[this.list.length + count];
            System.arraycopy(this.list, 0, merged, 0, this.list.length);
            for (int i = this.list.length; i < merged.length; i++) {
              merged[i] = new proto.user.UserProto.VisitRecord();
              input.readMessage(merged[i]);
              if (i < merged.length - 1) {
                input.readTag();
              }
            }
            this.list = merged;
            break;
          }
          case 16: {
            this.nextPage = input.readInt32();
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

  public static final class ContentInfo extends MessageNano {
    private static volatile ContentInfo[] cachedEmpty;

    public static ContentInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ContentInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public ContentInfo() {
      clear();
    }

    public ContentInfo clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public ContentInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The same message as CouponInfo2, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class Coupon extends app.proto.CouponProto.CouponInfo2 {
    private static volatile Coupon[] cachedEmpty;

    public static Coupon[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Coupon[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static final class CouponBroadcast extends MessageNano {
    private static volatile CouponBroadcast[] cachedEmpty;

    public static CouponBroadcast[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CouponBroadcast[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CouponBroadcast() {
      clear();
    }

    public CouponBroadcast clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CouponBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class CouponChangeMsg extends MessageNano {
    private static volatile CouponChangeMsg[] cachedEmpty;

    public static CouponChangeMsg[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CouponChangeMsg[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CouponChangeMsg() {
      clear();
    }

    public CouponChangeMsg clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CouponChangeMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class CouponConfBroadcast extends MessageNano {
    private static volatile CouponConfBroadcast[] cachedEmpty;

    public static CouponConfBroadcast[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CouponConfBroadcast[0];
          }
        }
      }
      return cachedEmpty;
    }

    public java.util.Map<Long, proto.nano.CommentProtos.OrderSetting> couponConf;

    public CouponConfBroadcast() {
      clear();
    }

    public CouponConfBroadcast clear() {
      couponConf = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.couponConf != null) {
        InternalNano.serializeMapField(output, this.couponConf, 1, 3, 11);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.couponConf != null) {
        size += InternalNano.computeMapFieldSize(this.couponConf, 1, 3, 11);
      }
      return size;
    }

    @Override
    public CouponConfBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            this.couponConf = InternalNano.mergeMapEntry(input, this.couponConf, mapFactory, 3, 11, new proto.nano.CommentProtos.OrderSetting(), 8, 18);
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

  public static final class CouponConfReq extends MessageNano {
    private static volatile CouponConfReq[] cachedEmpty;

    public static CouponConfReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CouponConfReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CouponConfReq() {
      clear();
    }

    public CouponConfReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CouponConfReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class CouponConfRes extends MessageNano {
    private static volatile CouponConfRes[] cachedEmpty;

    public static CouponConfRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CouponConfRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public java.util.Map<Long, proto.nano.CommentProtos.OrderSetting> couponConf;

    public CouponConfRes() {
      clear();
    }

    public CouponConfRes clear() {
      couponConf = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.couponConf != null) {
        InternalNano.serializeMapField(output, this.couponConf, 1, 3, 11);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.couponConf != null) {
        size += InternalNano.computeMapFieldSize(this.couponConf, 1, 3, 11);
      }
      return size;
    }

    @Override
    public CouponConfRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            this.couponConf = InternalNano.mergeMapEntry(input, this.couponConf, mapFactory, 3, 11, new proto.nano.CommentProtos.OrderSetting(), 8, 18);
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

  public static final class CouponExpireMsg extends MessageNano {
    private static volatile CouponExpireMsg[] cachedEmpty;

    public static CouponExpireMsg[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CouponExpireMsg[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CouponExpireMsg() {
      clear();
    }

    public CouponExpireMsg clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CouponExpireMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class CouponLimit extends MessageNano {
    private static volatile CouponLimit[] cachedEmpty;

    public static CouponLimit[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CouponLimit[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CouponLimit() {
      clear();
    }

    public CouponLimit clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CouponLimit mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static class DetailInfo extends MessageNano {
    private static volatile DetailInfo[] cachedEmpty;

    public static DetailInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new DetailInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String data;

    public DetailInfo() {
      clear();
    }

    public DetailInfo clear() {
      data = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.data.equals("")) {
        output.writeString(1, this.data);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.data.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.data);
      }
      return size;
    }

    @Override
    public DetailInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            this.data = input.readString();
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

  public static class DetailRecord extends MessageNano {
    private static volatile DetailRecord[] cachedEmpty;
    public static DetailRecord[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new DetailRecord[0];
          }
        }
      }
      return cachedEmpty;
    }
    public int dispatchTime;
    public app.proto.OrderProto.DispatchingOrderInfo info;
    public proto.nano.CommentProtos.DispatchOrder order;
    public DetailRecord() {
      clear();
    }
    public DetailRecord clear() {
      this.dispatchTime = 0;
      this.info = null;
      this.order = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.dispatchTime != 0) {
        output.writeInt32(1, this.dispatchTime);
      }
      if (this.info != null) {
        output.writeMessage(2, this.info);
      }
      if (this.order != null) {
        output.writeMessage(3, this.order);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.dispatchTime != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.dispatchTime);
      }
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.info);
      }
      if (this.order != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.order);
      }
      return size;
    }
    @Override
    public DetailRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.dispatchTime = input.readInt32();
            break;
          }
          case 18: {
            if (this.info == null) this.info = new app.proto.OrderProto.DispatchingOrderInfo();
            input.readMessage(this.info);
            break;
          }
          case 26: {
            if (this.order == null) this.order = new proto.nano.CommentProtos.DispatchOrder();
            input.readMessage(this.order);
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
    public static DetailRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DetailRecord(), data);
    }
  }

  public static class DispatchInfo extends MessageNano {
    private static volatile DispatchInfo[] cachedEmpty;
    public static DispatchInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new DispatchInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
    public proto.nano.CommentProtos.GoldReward[] prices;
    public String unit;
    public proto.nano.CommentProtos.GoldReward[] rewards;
    public long price;
    public DispatchInfo() {
      clear();
    }
    public DispatchInfo clear() {
      this.prices = proto.nano.CommentProtos.GoldReward.emptyArray();
      this.unit = "";
      this.rewards = proto.nano.CommentProtos.GoldReward.emptyArray();
      this.price = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.prices != null && this.prices.length > 0) {
        for (proto.nano.CommentProtos.GoldReward element : this.prices) {
          if (element != null) output.writeMessage(1, element);
        }
      }
      if (!this.unit.equals("")) {
        output.writeString(2, this.unit);
      }
      if (this.rewards != null && this.rewards.length > 0) {
        for (proto.nano.CommentProtos.GoldReward element : this.rewards) {
          if (element != null) output.writeMessage(3, element);
        }
      }
      if (this.price != 0L) {
        output.writeInt64(4, this.price);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.prices != null && this.prices.length > 0) {
        for (proto.nano.CommentProtos.GoldReward element : this.prices) {
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
      if (!this.unit.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.unit);
      }
      if (this.rewards != null && this.rewards.length > 0) {
        for (proto.nano.CommentProtos.GoldReward element : this.rewards) {
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
      if (this.price != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.price);
      }
      return size;
    }
    @Override
    public DispatchInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.prices == null ? 0 : this.prices.length;
            proto.nano.CommentProtos.GoldReward[] newArray = new proto.nano.CommentProtos.GoldReward[i + arrayLength];
            if (i != 0) System.arraycopy(this.prices, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.nano.CommentProtos.GoldReward();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.nano.CommentProtos.GoldReward();
            input.readMessage(newArray[i]);
            this.prices = newArray;
            break;
          }
          case 18: {
            this.unit = input.readString();
            break;
          }
          case 26: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = this.rewards == null ? 0 : this.rewards.length;
            proto.nano.CommentProtos.GoldReward[] newArray = new proto.nano.CommentProtos.GoldReward[i + arrayLength];
            if (i != 0) System.arraycopy(this.rewards, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.nano.CommentProtos.GoldReward();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.nano.CommentProtos.GoldReward();
            input.readMessage(newArray[i]);
            this.rewards = newArray;
            break;
          }
          case 32: {
            this.price = input.readInt64();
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
    public static DispatchInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DispatchInfo(), data);
    }
  }

  public static final class DispatchInfoRes extends MessageNano {
    private static volatile DispatchInfoRes[] cachedEmpty;

    public static DispatchInfoRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new DispatchInfoRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public DispatchInfoRes() {
      clear();
    }

    public DispatchInfoRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public DispatchInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class DispatchListRequest extends MessageNano {
    private static volatile DispatchListRequest[] cachedEmpty;

    public static DispatchListRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new DispatchListRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public DispatchListRequest() {
      clear();
    }

    public DispatchListRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public DispatchListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class DispatchListResponse extends MessageNano {
    private static volatile DispatchListResponse[] cachedEmpty;
    public static DispatchListResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new DispatchListResponse[0];
          }
        }
      }
      return cachedEmpty;
    }
    public BadgeInfo[] orders;
    public DispatchListResponse() {
      clear();
    }
    public DispatchListResponse clear() {
      this.orders = BadgeInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.orders != null && this.orders.length > 0) {
        for (BadgeInfo element : this.orders) {
          if (element != null) output.writeMessage(1, element);
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.orders != null && this.orders.length > 0) {
        for (BadgeInfo element : this.orders) {
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
      return size;
    }
    @Override
    public DispatchListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.orders == null ? 0 : this.orders.length;
            BadgeInfo[] newArray = new BadgeInfo[i + arrayLength];
            if (i != 0) System.arraycopy(this.orders, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new BadgeInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new BadgeInfo();
            input.readMessage(newArray[i]);
            this.orders = newArray;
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
    public static DispatchListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DispatchListResponse(), data);
    }
  }

  public static final class DispatchMsg extends MessageNano {
    private static volatile DispatchMsg[] cachedEmpty;

    public static DispatchMsg[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new DispatchMsg[0];
          }
        }
      }
      return cachedEmpty;
    }

    public DispatchMsg() {
      clear();
    }

    public DispatchMsg clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public DispatchMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class DispatchOrder extends MessageNano {
    private static volatile DispatchOrder[] cachedEmpty;

    public static DispatchOrder[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new DispatchOrder[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int requirementType;
    public int sex;
    public String remark;
    /** Negative when there is no order. */
    public int status;

    public DispatchOrder() {
      clear();
    }

    public DispatchOrder clear() {
      requirementType = 0;
      sex = 0;
      remark = "";
      status = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.requirementType != 0) {
        output.writeInt32(1, this.requirementType);
      }
      if (this.sex != 0) {
        output.writeInt32(2, this.sex);
      }
      if (!this.remark.equals("")) {
        output.writeString(3, this.remark);
      }
      if (this.status != 0) {
        output.writeInt32(4, this.status);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.requirementType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.requirementType);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.sex);
      }
      if (!this.remark.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.remark);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.status);
      }
      return size;
    }

    @Override
    public DispatchOrder mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.requirementType = input.readInt32();
            break;
          }
          case 16: {
            this.sex = input.readInt32();
            break;
          }
          case 26: {
            this.remark = input.readString();
            break;
          }
          case 32: {
            this.status = input.readInt32();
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

  public static class DispatchOrderMessage extends MessageNano {
    private static volatile DispatchOrderMessage[] cachedEmpty;

    public static DispatchOrderMessage[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new DispatchOrderMessage[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int count;
    public String roomName;
    public String bossName;
    public long skillId;
    public String bossIcon;
    public String tagIcon;
    public int wealthLevel;
    public String desc;
    public long createTime;
    public long groupId;
    public String orderId;
    public long bossId;

    public DispatchOrderMessage() {
      clear();
    }

    public DispatchOrderMessage clear() {
      count = 0;
      roomName = "";
      bossName = "";
      skillId = 0L;
      bossIcon = "";
      tagIcon = "";
      wealthLevel = 0;
      desc = "";
      createTime = 0L;
      groupId = 0L;
      orderId = "";
      bossId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.count != 0) {
        output.writeInt32(1, this.count);
      }
      if (!this.roomName.equals("")) {
        output.writeString(2, this.roomName);
      }
      if (!this.bossName.equals("")) {
        output.writeString(3, this.bossName);
      }
      if (this.skillId != 0L) {
        output.writeInt64(4, this.skillId);
      }
      if (!this.bossIcon.equals("")) {
        output.writeString(5, this.bossIcon);
      }
      if (!this.tagIcon.equals("")) {
        output.writeString(6, this.tagIcon);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(7, this.wealthLevel);
      }
      if (!this.desc.equals("")) {
        output.writeString(8, this.desc);
      }
      if (this.createTime != 0L) {
        output.writeInt64(9, this.createTime);
      }
      if (this.groupId != 0L) {
        output.writeInt64(10, this.groupId);
      }
      if (!this.orderId.equals("")) {
        output.writeString(11, this.orderId);
      }
      if (this.bossId != 0L) {
        output.writeInt64(12, this.bossId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.roomName);
      }
      if (!this.bossName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.bossName);
      }
      if (this.skillId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.skillId);
      }
      if (!this.bossIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.bossIcon);
      }
      if (!this.tagIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.tagIcon);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.wealthLevel);
      }
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.desc);
      }
      if (this.createTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.createTime);
      }
      if (this.groupId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.groupId);
      }
      if (!this.orderId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.orderId);
      }
      if (this.bossId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(12, this.bossId);
      }
      return size;
    }

    @Override
    public DispatchOrderMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.count = input.readInt32();
            break;
          }
          case 18: {
            this.roomName = input.readString();
            break;
          }
          case 26: {
            this.bossName = input.readString();
            break;
          }
          case 32: {
            this.skillId = input.readInt64();
            break;
          }
          case 42: {
            this.bossIcon = input.readString();
            break;
          }
          case 50: {
            this.tagIcon = input.readString();
            break;
          }
          case 56: {
            this.wealthLevel = input.readInt32();
            break;
          }
          case 66: {
            this.desc = input.readString();
            break;
          }
          case 72: {
            this.createTime = input.readInt64();
            break;
          }
          case 80: {
            this.groupId = input.readInt64();
            break;
          }
          case 90: {
            this.orderId = input.readString();
            break;
          }
          case 96: {
            this.bossId = input.readInt64();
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

  public static final class DispatchStatusReq extends MessageNano {
    private static volatile DispatchStatusReq[] cachedEmpty;

    public static DispatchStatusReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new DispatchStatusReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public boolean enabled;

    public DispatchStatusReq() {
      clear();
    }

    public DispatchStatusReq clear() {
      enabled = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.enabled) {
        output.writeBool(1, this.enabled);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.enabled) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
      }
      return size;
    }

    @Override
    public DispatchStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.enabled = input.readBool();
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

  public static final class DispatchStatusRes extends MessageNano {
    private static volatile DispatchStatusRes[] cachedEmpty;

    public static DispatchStatusRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new DispatchStatusRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public DispatchStatusRes() {
      clear();
    }

    public DispatchStatusRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public DispatchStatusRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class FlagInfo extends MessageNano {
    private static volatile FlagInfo[] cachedEmpty;

    public static FlagInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FlagInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public FlagInfo() {
      clear();
    }

    public FlagInfo clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public FlagInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class FooterInfo extends MessageNano {
    private static volatile FooterInfo[] cachedEmpty;

    public static FooterInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FooterInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public FooterInfo() {
      clear();
    }

    public FooterInfo clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public FooterInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class GetBillPlayerSkillInfoReq extends MessageNano {
    private static volatile GetBillPlayerSkillInfoReq[] cachedEmpty;

    public static GetBillPlayerSkillInfoReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetBillPlayerSkillInfoReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;
    public long onlyUid;

    public GetBillPlayerSkillInfoReq() {
      clear();
    }

    public GetBillPlayerSkillInfoReq clear() {
      type = 0;
      onlyUid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.onlyUid != 0L) {
        output.writeInt64(2, this.onlyUid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.onlyUid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.onlyUid);
      }
      return size;
    }

    @Override
    public GetBillPlayerSkillInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.type = input.readInt32();
            break;
          }
          case 16: {
            this.onlyUid = input.readInt64();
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

  public static final class GetBillPlayerSkillInfoRes extends MessageNano {
    private static volatile GetBillPlayerSkillInfoRes[] cachedEmpty;

    public static GetBillPlayerSkillInfoRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetBillPlayerSkillInfoRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    /** The player's certification of the skill asked for, as last submitted. */
    public app.proto.OrderProto.SkillCheck skillCheck;

    /** The player's skill as it takes orders (its settings page). */
    public app.proto.OrderProto.SkillBill skillBill;

    public GetBillPlayerSkillInfoRes() {
      clear();
    }

    public GetBillPlayerSkillInfoRes clear() {
      skillCheck = null;
      skillBill = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.skillCheck != null) output.writeMessage(1, this.skillCheck);
      if (this.skillBill != null) output.writeMessage(2, this.skillBill);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.skillCheck != null) size += CodedOutputByteBufferNano.computeMessageSize(1, this.skillCheck);
      if (this.skillBill != null) size += CodedOutputByteBufferNano.computeMessageSize(2, this.skillBill);
      return size;
    }

    @Override
    public GetBillPlayerSkillInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            if (this.skillCheck == null) this.skillCheck = new app.proto.OrderProto.SkillCheck();
            input.readMessage(this.skillCheck);
            break;
          case 18:
            if (this.skillBill == null) this.skillBill = new app.proto.OrderProto.SkillBill();
            input.readMessage(this.skillBill);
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

  public static final class GetBillStatusIconReq extends MessageNano {
    private static volatile GetBillStatusIconReq[] cachedEmpty;

    public static GetBillStatusIconReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetBillStatusIconReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public GetBillStatusIconReq() {
      clear();
    }

    public GetBillStatusIconReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetBillStatusIconReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class GetBillStatusIconRes extends MessageNano {
    private static volatile GetBillStatusIconRes[] cachedEmpty;

    public static GetBillStatusIconRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetBillStatusIconRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    /** The avatar a skill's certification starts from (the player's own). */
    public String url;

    public GetBillStatusIconRes() {
      clear();
    }

    public GetBillStatusIconRes clear() {
      url = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.url.equals("")) output.writeString(1, this.url);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.url.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
      return size;
    }

    @Override
    public GetBillStatusIconRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            this.url = input.readString();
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

  public static final class GetHistoryOrderUidMapReq extends MessageNano {
    private static volatile GetHistoryOrderUidMapReq[] cachedEmpty;

    public static GetHistoryOrderUidMapReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetHistoryOrderUidMapReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public GetHistoryOrderUidMapReq() {
      clear();
    }

    public GetHistoryOrderUidMapReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetHistoryOrderUidMapReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class GetHistoryOrderUidMapRes extends MessageNano {
    private static volatile GetHistoryOrderUidMapRes[] cachedEmpty;
    public static GetHistoryOrderUidMapRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetHistoryOrderUidMapRes[0];
          }
        }
      }
      return cachedEmpty;
    }
    public java.util.Map<Long, String> bossUidMap;
    public java.util.Map<Long, String> ppUidMap;
    public GetHistoryOrderUidMapRes() {
      clear();
    }
    public GetHistoryOrderUidMapRes clear() {
      bossUidMap = null;
      ppUidMap = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.bossUidMap != null) {
        InternalNano.serializeMapField(output, this.bossUidMap, 1, InternalNano.TYPE_INT64, InternalNano.TYPE_STRING);
      }
      if (this.ppUidMap != null) {
        InternalNano.serializeMapField(output, this.ppUidMap, 2, InternalNano.TYPE_INT64, InternalNano.TYPE_STRING);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.bossUidMap != null) {
        size += InternalNano.computeMapFieldSize(this.bossUidMap, 1, InternalNano.TYPE_INT64, InternalNano.TYPE_STRING);
      }
      if (this.ppUidMap != null) {
        size += InternalNano.computeMapFieldSize(this.ppUidMap, 2, InternalNano.TYPE_INT64, InternalNano.TYPE_STRING);
      }
      return size;
    }
    @Override
    public GetHistoryOrderUidMapRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            this.bossUidMap = InternalNano.mergeMapEntry(input, this.bossUidMap, mapFactory,
                InternalNano.TYPE_INT64, InternalNano.TYPE_STRING, null, 8, 18);
            break;
          case 18:
            this.ppUidMap = InternalNano.mergeMapEntry(input, this.ppUidMap, mapFactory,
                InternalNano.TYPE_INT64, InternalNano.TYPE_STRING, null, 8, 18);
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

  public static final class GoldReward extends MessageNano {
    private static volatile GoldReward[] cachedEmpty;

    public static GoldReward[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GoldReward[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long id;
    public int price;
    public int type;
    public int amount;
    public int value;

    public GoldReward() {
      clear();
    }

    public GoldReward clear() {
      id = 0L;
      price = 0;
      type = 0;
      amount = 0;
      value = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (this.price != 0) {
        output.writeInt32(2, this.price);
      }
      if (this.type != 0) {
        output.writeInt32(3, this.type);
      }
      if (this.amount != 0) {
        output.writeInt32(4, this.amount);
      }
      if (this.value != 0) {
        output.writeInt32(5, this.value);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.price);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
      }
      if (this.amount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.amount);
      }
      if (this.value != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.value);
      }
      return size;
    }

    @Override
    public GoldReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.id = input.readInt64();
            break;
          }
          case 16: {
            this.price = input.readInt32();
            break;
          }
          case 24: {
            this.type = input.readInt32();
            break;
          }
          case 32: {
            this.amount = input.readInt32();
            break;
          }
          case 40: {
            this.value = input.readInt32();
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

  public static final class ItemInfo extends MessageNano {
    private static volatile ItemInfo[] cachedEmpty;

    public static ItemInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ItemInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public ItemInfo() {
      clear();
    }

    public ItemInfo clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public ItemInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static class KindInfo extends MessageNano {
    private static volatile KindInfo[] cachedEmpty;

    public static KindInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new KindInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public KindInfo() {
      clear();
    }

    public KindInfo clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public KindInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class LastReadBillMsgReq extends MessageNano {
    private static volatile LastReadBillMsgReq[] cachedEmpty;

    public static LastReadBillMsgReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new LastReadBillMsgReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long lastReadTime;

    public LastReadBillMsgReq() {
      clear();
    }

    public LastReadBillMsgReq clear() {
      lastReadTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.lastReadTime != 0L) {
        output.writeInt64(1, this.lastReadTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.lastReadTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.lastReadTime);
      }
      return size;
    }

    @Override
    public LastReadBillMsgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.lastReadTime = input.readInt64();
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

  public static final class LastReadBillMsgRes extends MessageNano {
    private static volatile LastReadBillMsgRes[] cachedEmpty;

    public static LastReadBillMsgRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new LastReadBillMsgRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public LastReadBillMsgRes() {
      clear();
    }

    public LastReadBillMsgRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public LastReadBillMsgRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The same message as SkillGroup, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class LevelConfig extends proto.nano.CommentProtos.SkillGroup {
    private static volatile LevelConfig[] cachedEmpty;

    public static LevelConfig[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new LevelConfig[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static final class NewPrices extends MessageNano {
    private static volatile NewPrices[] cachedEmpty;

    public static NewPrices[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new NewPrices[0];
          }
        }
      }
      return cachedEmpty;
    }

    public NewPrices() {
      clear();
    }

    public NewPrices clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public NewPrices mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class NoticeMsg extends MessageNano {
    private static volatile NoticeMsg[] cachedEmpty;

    public static NoticeMsg[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new NoticeMsg[0];
          }
        }
      }
      return cachedEmpty;
    }

    public NoticeMsg() {
      clear();
    }

    public NoticeMsg clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public NoticeMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /** The coupon push: the same message as OrderProto.CouponInfo, which its snack bar shows. */
  public static final class NotifyEvent extends app.proto.OrderProto.CouponInfo {
    private static volatile NotifyEvent[] cachedEmpty;

    public static NotifyEvent[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new NotifyEvent[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static final class NotifyPayload extends MessageNano {
    private static volatile NotifyPayload[] cachedEmpty;

    public static NotifyPayload[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new NotifyPayload[0];
          }
        }
      }
      return cachedEmpty;
    }

    public NotifyPayload() {
      clear();
    }

    public NotifyPayload clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public NotifyPayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class OrderBillCheckStatusEvent extends MessageNano {
    private static volatile OrderBillCheckStatusEvent[] cachedEmpty;

    public static OrderBillCheckStatusEvent[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderBillCheckStatusEvent[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long userId;
    public app.proto.OrderProto.BillPlayerCard checkStatus;
    public proto.nano.CommentProtos.Bill bill;

    public OrderBillCheckStatusEvent() {
      clear();
    }

    public OrderBillCheckStatusEvent clear() {
      userId = 0L;
      checkStatus = null;
      bill = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      if (this.checkStatus != null) {
        output.writeMessage(2, this.checkStatus);
      }
      if (this.bill != null) {
        output.writeMessage(3, this.bill);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      if (this.checkStatus != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.checkStatus);
      }
      if (this.bill != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.bill);
      }
      return size;
    }

    @Override
    public OrderBillCheckStatusEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.userId = input.readInt64();
            break;
          }
          case 18: {
            if (this.checkStatus == null) {
              this.checkStatus = new app.proto.OrderProto.BillPlayerCard();
            }
            input.readMessage(this.checkStatus);
            break;
          }
          case 26: {
            if (this.bill == null) {
              this.bill = new proto.nano.CommentProtos.Bill();
            }
            input.readMessage(this.bill);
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

  public static final class OrderButton extends MessageNano {
    private static volatile OrderButton[] cachedEmpty;
    public static OrderButton[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderButton[0];
          }
        }
      }
      return cachedEmpty;
    }
    public String text;
    public int type;
    public byte[] callback;
    public String url;
    public boolean needPopup;
    public String secondPopupMsg;
    public boolean disabled;
    /** The look of the button on the detail page (2 the refuse look, 4 the complaint look). */
    public int style;
    /** When set, the button counts down to this time after its text. */
    public long endTime;
    public OrderButton() {
      clear();
    }
    public OrderButton clear() {
      this.text = "";
      this.type = 0;
      this.callback = WireFormatNano.EMPTY_BYTES;
      this.url = "";
      this.needPopup = false;
      this.secondPopupMsg = "";
      this.disabled = false;
      this.style = 0;
      this.endTime = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.text.equals("")) {
        output.writeString(1, this.text);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      if (!java.util.Arrays.equals(this.callback, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(3, this.callback);
      }
      if (!this.url.equals("")) {
        output.writeString(4, this.url);
      }
      if (this.needPopup) {
        output.writeBool(5, this.needPopup);
      }
      if (!this.secondPopupMsg.equals("")) {
        output.writeString(6, this.secondPopupMsg);
      }
      if (this.disabled) {
        output.writeBool(7, this.disabled);
      }
      if (this.style != 0) {
        output.writeInt32(8, this.style);
      }
      if (this.endTime != 0L) {
        output.writeInt64(9, this.endTime);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      if (!java.util.Arrays.equals(this.callback, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(3, this.callback);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.url);
      }
      if (this.needPopup) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.needPopup);
      }
      if (!this.secondPopupMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.secondPopupMsg);
      }
      if (this.disabled) {
        size += CodedOutputByteBufferNano.computeBoolSize(7, this.disabled);
      }
      if (this.style != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.style);
      }
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.endTime);
      }
      return size;
    }
    @Override
    public OrderButton mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.text = input.readString();
            break;
          }
          case 16: {
            this.type = input.readInt32();
            break;
          }
          case 26: {
            this.callback = input.readBytes();
            break;
          }
          case 34: {
            this.url = input.readString();
            break;
          }
          case 40: {
            this.needPopup = input.readBool();
            break;
          }
          case 50: {
            this.secondPopupMsg = input.readString();
            break;
          }
          case 56: {
            this.disabled = input.readBool();
            break;
          }
          case 64: {
            this.style = input.readInt32();
            break;
          }
          case 72: {
            this.endTime = input.readInt64();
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
    public static OrderButton parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OrderButton(), data);
    }
  }

  public static final class OrderComplaintReq extends MessageNano {
    private static volatile OrderComplaintReq[] cachedEmpty;

    public static OrderComplaintReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderComplaintReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String orderNum;

    public OrderComplaintReq() {
      clear();
    }

    public OrderComplaintReq clear() {
      orderNum = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.orderNum.equals("")) {
        output.writeString(1, this.orderNum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.orderNum.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.orderNum);
      }
      return size;
    }

    @Override
    public OrderComplaintReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.orderNum = input.readString();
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

  /**
   * The same message as OrderInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class OrderDetail extends proto.nano.CommentProtos.OrderInfo {
    private static volatile OrderDetail[] cachedEmpty;

    public static OrderDetail[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderDetail[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static final class OrderDetailReq extends MessageNano {
    private static volatile OrderDetailReq[] cachedEmpty;

    public static OrderDetailReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderDetailReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String orderNo;

    public OrderDetailReq() {
      clear();
    }

    public OrderDetailReq clear() {
      orderNo = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.orderNo.equals("")) {
        output.writeString(1, this.orderNo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.orderNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.orderNo);
      }
      return size;
    }

    @Override
    public OrderDetailReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.orderNo = input.readString();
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

  public static class OrderDetailRes extends MessageNano {
    private static volatile OrderDetailRes[] cachedEmpty;
    public static OrderDetailRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderDetailRes[0];
          }
        }
      }
      return cachedEmpty;
    }
    public BillOrder detail;
    public OrderDetailRes() {
      clear();
    }
    public OrderDetailRes clear() {
      this.detail = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.detail != null) {
        output.writeMessage(1, this.detail);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.detail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
      }
      return size;
    }
    @Override
    public OrderDetailRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.detail == null) this.detail = new BillOrder();
            input.readMessage(this.detail);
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
    public static OrderDetailRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OrderDetailRes(), data);
    }
  }

  public static final class OrderDispatchRequest extends MessageNano {
    private static volatile OrderDispatchRequest[] cachedEmpty;

    public static OrderDispatchRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderDispatchRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;
    public long orderId;
    public int calcKey;
    public int code;
    public int option;
    public String remark;
    public String orderNo;

    public OrderDispatchRequest() {
      clear();
    }

    public OrderDispatchRequest clear() {
      type = 0;
      orderId = 0L;
      calcKey = 0;
      code = 0;
      option = 0;
      remark = "";
      orderNo = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.orderId != 0L) {
        output.writeInt64(2, this.orderId);
      }
      if (this.calcKey != 0) {
        output.writeInt32(3, this.calcKey);
      }
      if (this.code != 0) {
        output.writeInt32(4, this.code);
      }
      if (this.option != 0) {
        output.writeInt32(5, this.option);
      }
      if (!this.remark.equals("")) {
        output.writeString(6, this.remark);
      }
      if (!this.orderNo.equals("")) {
        output.writeString(7, this.orderNo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.orderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.orderId);
      }
      if (this.calcKey != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.calcKey);
      }
      if (this.code != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.code);
      }
      if (this.option != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.option);
      }
      if (!this.remark.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.remark);
      }
      if (!this.orderNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.orderNo);
      }
      return size;
    }

    @Override
    public OrderDispatchRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.type = input.readInt32();
            break;
          }
          case 16: {
            this.orderId = input.readInt64();
            break;
          }
          case 24: {
            this.calcKey = input.readInt32();
            break;
          }
          case 32: {
            this.code = input.readInt32();
            break;
          }
          case 40: {
            this.option = input.readInt32();
            break;
          }
          case 50: {
            this.remark = input.readString();
            break;
          }
          case 58: {
            this.orderNo = input.readString();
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

  /**
   * The same message as DetailRecord, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class OrderDispatchResponse extends proto.nano.CommentProtos.DetailRecord {
    private static volatile OrderDispatchResponse[] cachedEmpty;

    public static OrderDispatchResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderDispatchResponse[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static final class OrderExtra extends MessageNano {
    private static volatile OrderExtra[] cachedEmpty;

    public static OrderExtra[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderExtra[0];
          }
        }
      }
      return cachedEmpty;
    }

    public OrderExtra() {
      clear();
    }

    public OrderExtra clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public OrderExtra mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static class OrderInfo extends MessageNano {
    private static volatile OrderInfo[] cachedEmpty;
    public static OrderInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
    public proto.nano.CommentProtos.PriceInfo price;
    public long id;
    public boolean valid;
    public long expireTime;
    public proto.nano.CommentProtos.Condition condition;
    public int skillId;
    public int sex;
    public String remark;
    public OrderSetting setting;
    /** The banner a skill page shows for this coupon. */
    public app.proto.OrderProto.CouponConf couponConf;
    public OrderInfo() {
      clear();
    }
    public OrderInfo clear() {
      this.price = null;
      this.id = 0L;
      this.valid = false;
      this.expireTime = 0L;
      this.condition = null;
      this.skillId = 0;
      this.sex = 0;
      this.remark = "";
      this.setting = null;
      this.couponConf = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.price != null) {
        output.writeMessage(1, this.price);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (this.valid) {
        output.writeBool(3, this.valid);
      }
      if (this.expireTime != 0L) {
        output.writeInt64(4, this.expireTime);
      }
      if (this.condition != null) {
        output.writeMessage(5, this.condition);
      }
      if (this.skillId != 0) {
        output.writeInt32(6, this.skillId);
      }
      if (this.sex != 0) {
        output.writeInt32(7, this.sex);
      }
      if (!this.remark.equals("")) {
        output.writeString(8, this.remark);
      }
      if (this.setting != null) {
        output.writeMessage(9, this.setting);
      }
      if (this.couponConf != null) {
        output.writeMessage(10, this.couponConf);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.price != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.price);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      if (this.valid) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.valid);
      }
      if (this.expireTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.expireTime);
      }
      if (this.condition != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.condition);
      }
      if (this.skillId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.skillId);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.sex);
      }
      if (!this.remark.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.remark);
      }
      if (this.setting != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, this.setting);
      }
      if (this.couponConf != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(10, this.couponConf);
      }
      return size;
    }
    @Override
    public OrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.price == null) this.price = new proto.nano.CommentProtos.PriceInfo();
            input.readMessage(this.price);
            break;
          }
          case 16: {
            this.id = input.readInt64();
            break;
          }
          case 24: {
            this.valid = input.readBool();
            break;
          }
          case 32: {
            this.expireTime = input.readInt64();
            break;
          }
          case 42: {
            if (this.condition == null) this.condition = new proto.nano.CommentProtos.Condition();
            input.readMessage(this.condition);
            break;
          }
          case 48: {
            this.skillId = input.readInt32();
            break;
          }
          case 56: {
            this.sex = input.readInt32();
            break;
          }
          case 66: {
            this.remark = input.readString();
            break;
          }
          case 74: {
            if (this.setting == null) this.setting = new OrderSetting();
            input.readMessage(this.setting);
            break;
          }
          case 82: {
            if (this.couponConf == null) this.couponConf = new app.proto.OrderProto.CouponConf();
            input.readMessage(this.couponConf);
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
    public static OrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OrderInfo(), data);
    }
  }

  public static final class OrderItem extends MessageNano {
    private static volatile OrderItem[] cachedEmpty;

    public static OrderItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String icon;
    public String name;

    public OrderItem() {
      clear();
    }

    public OrderItem clear() {
      icon = "";
      name = "";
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
      return size;
    }

    @Override
    public OrderItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.icon = input.readString();
            break;
          }
          case 18: {
            this.name = input.readString();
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

  public static final class OrderListEvent extends MessageNano {
    private static volatile OrderListEvent[] cachedEmpty;

    public static OrderListEvent[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderListEvent[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String[] orders;

    public OrderListEvent() {
      clear();
    }

    public OrderListEvent clear() {
      orders = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.orders != null && this.orders.length > 0) {
        for (int i = 0; i < this.orders.length; i++) {
          String element = this.orders[i];
          if (element != null) {
            output.writeString(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.orders != null && this.orders.length > 0) {
        for (int i = 0; i < this.orders.length; i++) {
          String element = this.orders[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public OrderListEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.orders == null ? 0 : this.orders.length;
            String[] next = new String[offset + count];
            if (offset != 0) {
              System.arraycopy(this.orders, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readString();
              input.readTag();
            }
            next[offset] = input.readString();
            this.orders = next;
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

  public static final class OrderListReq extends MessageNano {
    private static volatile OrderListReq[] cachedEmpty;

    public static OrderListReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderListReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public OrderListReq() {
      clear();
    }

    public OrderListReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public OrderListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class OrderListRes extends MessageNano {
    private static volatile OrderListRes[] cachedEmpty;
    public static OrderListRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderListRes[0];
          }
        }
      }
      return cachedEmpty;
    }
    public OrderInfo[] orders;
    public OrderListRes() {
      clear();
    }
    public OrderListRes clear() {
      this.orders = OrderInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.orders != null && this.orders.length > 0) {
        for (OrderInfo element : this.orders) {
          if (element != null) output.writeMessage(1, element);
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.orders != null && this.orders.length > 0) {
        for (OrderInfo element : this.orders) {
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
      return size;
    }
    @Override
    public OrderListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.orders == null ? 0 : this.orders.length;
            OrderInfo[] newArray = new OrderInfo[i + arrayLength];
            if (i != 0) System.arraycopy(this.orders, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new OrderInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new OrderInfo();
            input.readMessage(newArray[i]);
            this.orders = newArray;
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
    public static OrderListRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OrderListRes(), data);
    }
  }

  public static final class OrderLogsReq extends MessageNano {
    private static volatile OrderLogsReq[] cachedEmpty;

    public static OrderLogsReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderLogsReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;
    public int page;
    public long cursor;

    public OrderLogsReq() {
      clear();
    }

    public OrderLogsReq clear() {
      type = 0;
      page = 0;
      cursor = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.page != 0) {
        output.writeInt32(2, this.page);
      }
      if (this.cursor != 0L) {
        output.writeInt64(3, this.cursor);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.page != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
      }
      if (this.cursor != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.cursor);
      }
      return size;
    }

    @Override
    public OrderLogsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.type = input.readInt32();
            break;
          }
          case 16: {
            this.page = input.readInt32();
            break;
          }
          case 24: {
            this.cursor = input.readInt64();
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

  /**
   * The same message as OrderPage, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class OrderLogsRes extends proto.nano.CommentProtos.OrderPage {
    private static volatile OrderLogsRes[] cachedEmpty;

    public static OrderLogsRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderLogsRes[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /** The order push: the order notice (its data an order) with the push's type. */
  public static final class OrderMsg extends app.proto.OrderProto.OrderNotifyInfo {
    private static volatile OrderMsg[] cachedEmpty;

    public static OrderMsg[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderMsg[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;
    public boolean needDialog;

    public OrderMsg() {
      clear();
    }

    public OrderMsg clear() {
      super.clear();
      type = 0;
      needDialog = false;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      if (this.needDialog) {
        output.writeBool(3, this.needDialog);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      if (this.needDialog) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.needDialog);
      }
      return size;
    }

    @Override
    public OrderMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.data = input.readBytes();
            break;
          }
          case 16: {
            this.type = input.readInt32();
            break;
          }
          case 24: {
            this.needDialog = input.readBool();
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


  public static final class OrderMsgDetail extends MessageNano {
    private static volatile OrderMsgDetail[] cachedEmpty;

    public static OrderMsgDetail[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderMsgDetail[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String title;
    public proto.nano.CommentProtos.OrderButton[] buttons;
    public String statusText;
    public int arrowType;
    public String status;
    public String desc;
    public String detail;
    public String tips;
    public String content;
    public String orderId;

    public static OrderMsgDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OrderMsgDetail(), data);
    }

    public OrderMsgDetail() {
      clear();
    }

    public OrderMsgDetail clear() {
      title = "";
      buttons = proto.nano.CommentProtos.OrderButton.emptyArray();
      statusText = "";
      arrowType = 0;
      status = "";
      desc = "";
      detail = "";
      tips = "";
      content = "";
      orderId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.title.equals("")) {
        output.writeString(1, this.title);
      }
      if (this.buttons != null && this.buttons.length > 0) {
        for (int i = 0; i < this.buttons.length; i++) {
          proto.nano.CommentProtos.OrderButton element = this.buttons[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (!this.statusText.equals("")) {
        output.writeString(3, this.statusText);
      }
      if (this.arrowType != 0) {
        output.writeInt32(4, this.arrowType);
      }
      if (!this.status.equals("")) {
        output.writeString(5, this.status);
      }
      if (!this.desc.equals("")) {
        output.writeString(6, this.desc);
      }
      if (!this.detail.equals("")) {
        output.writeString(7, this.detail);
      }
      if (!this.tips.equals("")) {
        output.writeString(8, this.tips);
      }
      if (!this.content.equals("")) {
        output.writeString(9, this.content);
      }
      if (!this.orderId.equals("")) {
        output.writeString(10, this.orderId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
      }
      if (this.buttons != null && this.buttons.length > 0) {
        for (int i = 0; i < this.buttons.length; i++) {
          proto.nano.CommentProtos.OrderButton element = this.buttons[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      if (!this.statusText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.statusText);
      }
      if (this.arrowType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.arrowType);
      }
      if (!this.status.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.status);
      }
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.desc);
      }
      if (!this.detail.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.detail);
      }
      if (!this.tips.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.tips);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.content);
      }
      if (!this.orderId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.orderId);
      }
      return size;
    }

    @Override
    public OrderMsgDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.title = input.readString();
            break;
          }
          case 18: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int offset = this.buttons == null ? 0 : this.buttons.length;
            proto.nano.CommentProtos.OrderButton[] next = new proto.nano.CommentProtos.OrderButton[offset + count];
            if (offset != 0) {
              System.arraycopy(this.buttons, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.nano.CommentProtos.OrderButton();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.nano.CommentProtos.OrderButton();
            input.readMessage(next[offset]);
            this.buttons = next;
            break;
          }
          case 26: {
            this.statusText = input.readString();
            break;
          }
          case 32: {
            this.arrowType = input.readInt32();
            break;
          }
          case 42: {
            this.status = input.readString();
            break;
          }
          case 50: {
            this.desc = input.readString();
            break;
          }
          case 58: {
            this.detail = input.readString();
            break;
          }
          case 66: {
            this.tips = input.readString();
            break;
          }
          case 74: {
            this.content = input.readString();
            break;
          }
          case 82: {
            this.orderId = input.readString();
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

  public static final class OrderOperationReq extends MessageNano {
    private static volatile OrderOperationReq[] cachedEmpty;

    public static OrderOperationReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderOperationReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;
    public String orderNo;
    public int action;
    public byte[] payload;

    public OrderOperationReq() {
      clear();
    }

    public OrderOperationReq clear() {
      type = 0;
      orderNo = "";
      action = 0;
      payload = WireFormatNano.EMPTY_BYTES;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (!this.orderNo.equals("")) {
        output.writeString(2, this.orderNo);
      }
      if (this.action != 0) {
        output.writeInt32(3, this.action);
      }
      if (!java.util.Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(4, this.payload);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (!this.orderNo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.orderNo);
      }
      if (this.action != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.action);
      }
      if (!java.util.Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(4, this.payload);
      }
      return size;
    }

    @Override
    public OrderOperationReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.type = input.readInt32();
            break;
          }
          case 18: {
            this.orderNo = input.readString();
            break;
          }
          case 24: {
            this.action = input.readInt32();
            break;
          }
          case 34: {
            this.payload = input.readBytes();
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

  /**
   * The same message as KindInfo, under the name some callers use; they hand one in where the other
   * is expected.
   */
  public static final class OrderOperationRes extends proto.nano.CommentProtos.KindInfo {
    private static volatile OrderOperationRes[] cachedEmpty;

    public static OrderOperationRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderOperationRes[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static class OrderPage extends MessageNano {
    private static volatile OrderPage[] cachedEmpty;

    public static OrderPage[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderPage[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int orderType;
    public int nextPageId;
    public proto.nano.CommentProtos.BillOrder[] servicingOrders;
    public proto.nano.CommentProtos.BillOrder[] historyOrders;
    public int nextCursor;
    public proto.nano.CommentProtos.BillOrder[] orders;
    public int code;
    public proto.nano.CommentProtos.BillOrder[] progressList;

    public OrderPage() {
      clear();
    }

    public OrderPage clear() {
      orderType = 0;
      nextPageId = 0;
      servicingOrders = proto.nano.CommentProtos.BillOrder.emptyArray();
      historyOrders = proto.nano.CommentProtos.BillOrder.emptyArray();
      nextCursor = 0;
      orders = proto.nano.CommentProtos.BillOrder.emptyArray();
      code = 0;
      progressList = proto.nano.CommentProtos.BillOrder.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.orderType != 0) {
        output.writeInt32(1, this.orderType);
      }
      if (this.nextPageId != 0) {
        output.writeInt32(2, this.nextPageId);
      }
      if (this.servicingOrders != null && this.servicingOrders.length > 0) {
        for (int i = 0; i < this.servicingOrders.length; i++) {
          proto.nano.CommentProtos.BillOrder element = this.servicingOrders[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (this.historyOrders != null && this.historyOrders.length > 0) {
        for (int i = 0; i < this.historyOrders.length; i++) {
          proto.nano.CommentProtos.BillOrder element = this.historyOrders[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (this.nextCursor != 0) {
        output.writeInt32(5, this.nextCursor);
      }
      if (this.orders != null && this.orders.length > 0) {
        for (int i = 0; i < this.orders.length; i++) {
          proto.nano.CommentProtos.BillOrder element = this.orders[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      if (this.code != 0) {
        output.writeInt32(7, this.code);
      }
      if (this.progressList != null && this.progressList.length > 0) {
        for (int i = 0; i < this.progressList.length; i++) {
          proto.nano.CommentProtos.BillOrder element = this.progressList[i];
          if (element != null) {
            output.writeMessage(8, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.orderType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.orderType);
      }
      if (this.nextPageId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.nextPageId);
      }
      if (this.servicingOrders != null && this.servicingOrders.length > 0) {
        for (int i = 0; i < this.servicingOrders.length; i++) {
          proto.nano.CommentProtos.BillOrder element = this.servicingOrders[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      if (this.historyOrders != null && this.historyOrders.length > 0) {
        for (int i = 0; i < this.historyOrders.length; i++) {
          proto.nano.CommentProtos.BillOrder element = this.historyOrders[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      if (this.nextCursor != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.nextCursor);
      }
      if (this.orders != null && this.orders.length > 0) {
        for (int i = 0; i < this.orders.length; i++) {
          proto.nano.CommentProtos.BillOrder element = this.orders[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
          }
        }
      }
      if (this.code != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.code);
      }
      if (this.progressList != null && this.progressList.length > 0) {
        for (int i = 0; i < this.progressList.length; i++) {
          proto.nano.CommentProtos.BillOrder element = this.progressList[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, element);
          }
        }
      }
      return size;
    }

    @Override
    public OrderPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.orderType = input.readInt32();
            break;
          }
          case 16: {
            this.nextPageId = input.readInt32();
            break;
          }
          case 26: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int offset = this.servicingOrders == null ? 0 : this.servicingOrders.length;
            proto.nano.CommentProtos.BillOrder[] next = new proto.nano.CommentProtos.BillOrder[offset + count];
            if (offset != 0) {
              System.arraycopy(this.servicingOrders, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.nano.CommentProtos.BillOrder();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.nano.CommentProtos.BillOrder();
            input.readMessage(next[offset]);
            this.servicingOrders = next;
            break;
          }
          case 34: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int offset = this.historyOrders == null ? 0 : this.historyOrders.length;
            proto.nano.CommentProtos.BillOrder[] next = new proto.nano.CommentProtos.BillOrder[offset + count];
            if (offset != 0) {
              System.arraycopy(this.historyOrders, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.nano.CommentProtos.BillOrder();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.nano.CommentProtos.BillOrder();
            input.readMessage(next[offset]);
            this.historyOrders = next;
            break;
          }
          case 40: {
            this.nextCursor = input.readInt32();
            break;
          }
          case 50: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
            int offset = this.orders == null ? 0 : this.orders.length;
            proto.nano.CommentProtos.BillOrder[] next = new proto.nano.CommentProtos.BillOrder[offset + count];
            if (offset != 0) {
              System.arraycopy(this.orders, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.nano.CommentProtos.BillOrder();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.nano.CommentProtos.BillOrder();
            input.readMessage(next[offset]);
            this.orders = next;
            break;
          }
          case 56: {
            this.code = input.readInt32();
            break;
          }
          case 66: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
            int offset = this.progressList == null ? 0 : this.progressList.length;
            proto.nano.CommentProtos.BillOrder[] next = new proto.nano.CommentProtos.BillOrder[offset + count];
            if (offset != 0) {
              System.arraycopy(this.progressList, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.nano.CommentProtos.BillOrder();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.nano.CommentProtos.BillOrder();
            input.readMessage(next[offset]);
            this.progressList = next;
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

  public static final class OrderProfit extends MessageNano {
    private static volatile OrderProfit[] cachedEmpty;

    public static OrderProfit[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderProfit[0];
          }
        }
      }
      return cachedEmpty;
    }

    public OrderProfit() {
      clear();
    }

    public OrderProfit clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public OrderProfit mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class OrderProfitReq extends MessageNano {
    private static volatile OrderProfitReq[] cachedEmpty;

    public static OrderProfitReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderProfitReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public OrderProfitReq() {
      clear();
    }

    public OrderProfitReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public OrderProfitReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The same message as TemplateInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class OrderProfitRes extends proto.nano.CommentProtos.TemplateInfo {
    private static volatile OrderProfitRes[] cachedEmpty;

    public static OrderProfitRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderProfitRes[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static final class OrderRemindMsg extends MessageNano {
    private static volatile OrderRemindMsg[] cachedEmpty;

    public static OrderRemindMsg[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderRemindMsg[0];
          }
        }
      }
      return cachedEmpty;
    }

    public OrderRemindMsg() {
      clear();
    }

    public OrderRemindMsg clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public OrderRemindMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class OrderResultMsg extends MessageNano {
    private static volatile OrderResultMsg[] cachedEmpty;

    public static OrderResultMsg[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderResultMsg[0];
          }
        }
      }
      return cachedEmpty;
    }

    public OrderResultMsg() {
      clear();
    }

    public OrderResultMsg clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public OrderResultMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class OrderServicingReq extends MessageNano {
    private static volatile OrderServicingReq[] cachedEmpty;

    public static OrderServicingReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderServicingReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public OrderServicingReq() {
      clear();
    }

    public OrderServicingReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public OrderServicingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The same message as SourceInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class OrderServicingRes extends proto.nano.CommentProtos.SourceInfo {
    private static volatile OrderServicingRes[] cachedEmpty;

    public static OrderServicingRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderServicingRes[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static class OrderSetting extends MessageNano {
    private static volatile OrderSetting[] cachedEmpty;
    public static OrderSetting[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderSetting[0];
          }
        }
      }
      return cachedEmpty;
    }
    public String couponTag;
    public proto.nano.CommentProtos.CouponLimit[] limits;
    public String name;
    public String limitedDesc;
    public String skillName;
    public int colorValue;
    public String imagePath;
    public proto.nano.CommentProtos.SkillSettingItem[] levels;
    public proto.nano.CommentProtos.TimbreConfig[] timbreList;
    public proto.nano.CommentProtos.BillSkillPrice[] prices;
    public boolean skillCheckEnabled;
    public String textColor;
    public String bgImage;
    public String iconPath;
    public int shelfStatus;
    public String iconUrl;
    public int id;
    public String offlineIconUrl;
    public boolean needSoundCard;
    public String logoUrl;
    public String bgColor;
    public String icon;
    public java.util.Map<Integer, SkillHoursBonusEnum> newPrices;
    public String unit;
    public int giftId;
    public int giftCount;
    public boolean enabled;
    public proto.nano.CommentProtos.SkillSettingItem[] items;
    public String selectedTextColor;
    public String selectedBorderColor;
    public String normalTextColor;
    public String normalBorderColor;
    public int locked;
    public String couponText;
    public int reserveDays;
    /** The units a skill is priced in (the first is the one its price shows with). */
    public app.proto.OrderProto.PriceUnit[] priceUnits;
    /** Where the skill stands among the others offered for certification (the lower, the earlier). */
    public int priority;
    /** What a certification's screens are headed with. */
    public String title;
    /** A certification asks for a level (a rank in the game) besides the screenshot. */
    public boolean needSkillLevel;
    /** A certification takes the profile's sound card as its picture. */
    public boolean soundCard;
    public String[] homePageExampleUrl;
    public String soundContent;
    /** The example pictures of a certification's level screenshot. */
    public String[] exampleImages;
    public OrderSetting() {
      clear();
    }
    public OrderSetting clear() {
      this.couponTag = "";
      this.limits = proto.nano.CommentProtos.CouponLimit.emptyArray();
      this.name = "";
      this.limitedDesc = "";
      this.skillName = "";
      this.colorValue = 0;
      this.imagePath = "";
      this.levels = proto.nano.CommentProtos.SkillSettingItem.emptyArray();
      this.timbreList = proto.nano.CommentProtos.TimbreConfig.emptyArray();
      this.prices = proto.nano.CommentProtos.BillSkillPrice.emptyArray();
      this.skillCheckEnabled = false;
      this.textColor = "";
      this.bgImage = "";
      this.iconPath = "";
      this.shelfStatus = 0;
      this.iconUrl = "";
      this.id = 0;
      this.offlineIconUrl = "";
      this.needSoundCard = false;
      this.logoUrl = "";
      this.bgColor = "";
      this.icon = "";
      this.newPrices = null;
      this.unit = "";
      this.giftId = 0;
      this.giftCount = 0;
      this.enabled = false;
      this.items = proto.nano.CommentProtos.SkillSettingItem.emptyArray();
      this.selectedTextColor = "";
      this.selectedBorderColor = "";
      this.normalTextColor = "";
      this.normalBorderColor = "";
      this.locked = 0;
      this.couponText = "";
      this.reserveDays = 0;
      this.priceUnits = app.proto.OrderProto.PriceUnit.emptyArray();
      this.priority = 0;
      this.title = "";
      this.needSkillLevel = false;
      this.soundCard = false;
      this.homePageExampleUrl = WireFormatNano.EMPTY_STRING_ARRAY;
      this.exampleImages = WireFormatNano.EMPTY_STRING_ARRAY;
      this.soundContent = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.couponTag.equals("")) {
        output.writeString(1, this.couponTag);
      }
      if (this.limits != null && this.limits.length > 0) {
        for (proto.nano.CommentProtos.CouponLimit element : this.limits) {
          if (element != null) output.writeMessage(2, element);
        }
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (!this.limitedDesc.equals("")) {
        output.writeString(4, this.limitedDesc);
      }
      if (!this.skillName.equals("")) {
        output.writeString(5, this.skillName);
      }
      if (this.colorValue != 0) {
        output.writeInt32(6, this.colorValue);
      }
      if (!this.imagePath.equals("")) {
        output.writeString(7, this.imagePath);
      }
      if (this.levels != null && this.levels.length > 0) {
        for (proto.nano.CommentProtos.SkillSettingItem element : this.levels) {
          if (element != null) output.writeMessage(8, element);
        }
      }
      if (this.timbreList != null && this.timbreList.length > 0) {
        for (proto.nano.CommentProtos.TimbreConfig element : this.timbreList) {
          if (element != null) output.writeMessage(9, element);
        }
      }
      if (this.prices != null && this.prices.length > 0) {
        for (proto.nano.CommentProtos.BillSkillPrice element : this.prices) {
          if (element != null) output.writeMessage(10, element);
        }
      }
      if (this.skillCheckEnabled) {
        output.writeBool(11, this.skillCheckEnabled);
      }
      if (!this.textColor.equals("")) {
        output.writeString(12, this.textColor);
      }
      if (!this.bgImage.equals("")) {
        output.writeString(13, this.bgImage);
      }
      if (!this.iconPath.equals("")) {
        output.writeString(14, this.iconPath);
      }
      if (this.shelfStatus != 0) {
        output.writeInt32(15, this.shelfStatus);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(16, this.iconUrl);
      }
      if (this.id != 0) {
        output.writeInt32(17, this.id);
      }
      if (!this.offlineIconUrl.equals("")) {
        output.writeString(18, this.offlineIconUrl);
      }
      if (this.needSoundCard) {
        output.writeBool(19, this.needSoundCard);
      }
      if (!this.logoUrl.equals("")) {
        output.writeString(20, this.logoUrl);
      }
      if (!this.bgColor.equals("")) {
        output.writeString(21, this.bgColor);
      }
      if (!this.icon.equals("")) {
        output.writeString(22, this.icon);
      }
      if (this.newPrices != null) {
        InternalNano.serializeMapField(output, this.newPrices, 23, InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE);
      }
      if (!this.unit.equals("")) {
        output.writeString(24, this.unit);
      }
      if (this.giftId != 0) {
        output.writeInt32(25, this.giftId);
      }
      if (this.giftCount != 0) {
        output.writeInt32(26, this.giftCount);
      }
      if (this.enabled) {
        output.writeBool(27, this.enabled);
      }
      if (this.items != null && this.items.length > 0) {
        for (proto.nano.CommentProtos.SkillSettingItem element : this.items) {
          if (element != null) output.writeMessage(28, element);
        }
      }
      if (!this.selectedTextColor.equals("")) {
        output.writeString(29, this.selectedTextColor);
      }
      if (!this.selectedBorderColor.equals("")) {
        output.writeString(30, this.selectedBorderColor);
      }
      if (!this.normalTextColor.equals("")) {
        output.writeString(31, this.normalTextColor);
      }
      if (!this.normalBorderColor.equals("")) {
        output.writeString(32, this.normalBorderColor);
      }
      if (this.locked != 0) {
        output.writeInt32(33, this.locked);
      }
      if (!this.couponText.equals("")) {
        output.writeString(34, this.couponText);
      }
      if (this.reserveDays != 0) {
        output.writeInt32(35, this.reserveDays);
      }
      if (this.priceUnits != null) {
        for (app.proto.OrderProto.PriceUnit element : this.priceUnits) {
          if (element != null) output.writeMessage(36, element);
        }
      }
      if (this.priority != 0) output.writeInt32(37, this.priority);
      if (!this.title.equals("")) output.writeString(38, this.title);
      if (this.needSkillLevel) output.writeBool(39, this.needSkillLevel);
      if (this.soundCard) output.writeBool(40, this.soundCard);
      for (String url : this.homePageExampleUrl) {
        if (url != null) output.writeString(41, url);
      }
      if (!this.soundContent.equals("")) output.writeString(42, this.soundContent);
      for (String url : this.exampleImages) {
        if (url != null) output.writeString(43, url);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.couponTag.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.couponTag);
      }
      if (this.limits != null && this.limits.length > 0) {
        for (proto.nano.CommentProtos.CouponLimit element : this.limits) {
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (!this.limitedDesc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.limitedDesc);
      }
      if (!this.skillName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.skillName);
      }
      if (this.colorValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.colorValue);
      }
      if (!this.imagePath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.imagePath);
      }
      if (this.levels != null && this.levels.length > 0) {
        for (proto.nano.CommentProtos.SkillSettingItem element : this.levels) {
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(8, element);
        }
      }
      if (this.timbreList != null && this.timbreList.length > 0) {
        for (proto.nano.CommentProtos.TimbreConfig element : this.timbreList) {
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(9, element);
        }
      }
      if (this.prices != null && this.prices.length > 0) {
        for (proto.nano.CommentProtos.BillSkillPrice element : this.prices) {
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(10, element);
        }
      }
      if (this.skillCheckEnabled) {
        size += CodedOutputByteBufferNano.computeBoolSize(11, this.skillCheckEnabled);
      }
      if (!this.textColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.textColor);
      }
      if (!this.bgImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.bgImage);
      }
      if (!this.iconPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.iconPath);
      }
      if (this.shelfStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.shelfStatus);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.iconUrl);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(17, this.id);
      }
      if (!this.offlineIconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.offlineIconUrl);
      }
      if (this.needSoundCard) {
        size += CodedOutputByteBufferNano.computeBoolSize(19, this.needSoundCard);
      }
      if (!this.logoUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.logoUrl);
      }
      if (!this.bgColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(21, this.bgColor);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(22, this.icon);
      }
      if (this.newPrices != null) {
        size += InternalNano.computeMapFieldSize(this.newPrices, 23, InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE);
      }
      if (!this.unit.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(24, this.unit);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(25, this.giftId);
      }
      if (this.giftCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(26, this.giftCount);
      }
      if (this.enabled) {
        size += CodedOutputByteBufferNano.computeBoolSize(27, this.enabled);
      }
      if (this.items != null && this.items.length > 0) {
        for (proto.nano.CommentProtos.SkillSettingItem element : this.items) {
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(28, element);
        }
      }
      if (!this.selectedTextColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(29, this.selectedTextColor);
      }
      if (!this.selectedBorderColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(30, this.selectedBorderColor);
      }
      if (!this.normalTextColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(31, this.normalTextColor);
      }
      if (!this.normalBorderColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(32, this.normalBorderColor);
      }
      if (this.locked != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(33, this.locked);
      }
      if (!this.couponText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(34, this.couponText);
      }
      if (this.reserveDays != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(35, this.reserveDays);
      }
      if (this.priceUnits != null) {
        for (app.proto.OrderProto.PriceUnit element : this.priceUnits) {
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(36, element);
        }
      }
      if (this.priority != 0) size += CodedOutputByteBufferNano.computeInt32Size(37, this.priority);
      if (!this.title.equals("")) size += CodedOutputByteBufferNano.computeStringSize(38, this.title);
      if (this.needSkillLevel) size += CodedOutputByteBufferNano.computeBoolSize(39, this.needSkillLevel);
      if (this.soundCard) size += CodedOutputByteBufferNano.computeBoolSize(40, this.soundCard);
      for (String url : this.homePageExampleUrl) {
        if (url != null) size += CodedOutputByteBufferNano.computeStringSize(41, url);
      }
      if (!this.soundContent.equals("")) size += CodedOutputByteBufferNano.computeStringSize(42, this.soundContent);
      for (String url : this.exampleImages) {
        if (url != null) size += CodedOutputByteBufferNano.computeStringSize(43, url);
      }
      return size;
    }
    @Override
    public OrderSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.couponTag = input.readString();
            break;
          }
          case 18: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = this.limits == null ? 0 : this.limits.length;
            proto.nano.CommentProtos.CouponLimit[] newArray = new proto.nano.CommentProtos.CouponLimit[i + arrayLength];
            if (i != 0) System.arraycopy(this.limits, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.nano.CommentProtos.CouponLimit();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.nano.CommentProtos.CouponLimit();
            input.readMessage(newArray[i]);
            this.limits = newArray;
            break;
          }
          case 26: {
            this.name = input.readString();
            break;
          }
          case 34: {
            this.limitedDesc = input.readString();
            break;
          }
          case 42: {
            this.skillName = input.readString();
            break;
          }
          case 48: {
            this.colorValue = input.readInt32();
            break;
          }
          case 58: {
            this.imagePath = input.readString();
            break;
          }
          case 66: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
            int i = this.levels == null ? 0 : this.levels.length;
            proto.nano.CommentProtos.SkillSettingItem[] newArray = new proto.nano.CommentProtos.SkillSettingItem[i + arrayLength];
            if (i != 0) System.arraycopy(this.levels, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.nano.CommentProtos.SkillSettingItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.nano.CommentProtos.SkillSettingItem();
            input.readMessage(newArray[i]);
            this.levels = newArray;
            break;
          }
          case 74: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
            int i = this.timbreList == null ? 0 : this.timbreList.length;
            proto.nano.CommentProtos.TimbreConfig[] newArray = new proto.nano.CommentProtos.TimbreConfig[i + arrayLength];
            if (i != 0) System.arraycopy(this.timbreList, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.nano.CommentProtos.TimbreConfig();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.nano.CommentProtos.TimbreConfig();
            input.readMessage(newArray[i]);
            this.timbreList = newArray;
            break;
          }
          case 82: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
            int i = this.prices == null ? 0 : this.prices.length;
            proto.nano.CommentProtos.BillSkillPrice[] newArray = new proto.nano.CommentProtos.BillSkillPrice[i + arrayLength];
            if (i != 0) System.arraycopy(this.prices, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.nano.CommentProtos.BillSkillPrice();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.nano.CommentProtos.BillSkillPrice();
            input.readMessage(newArray[i]);
            this.prices = newArray;
            break;
          }
          case 88: {
            this.skillCheckEnabled = input.readBool();
            break;
          }
          case 98: {
            this.textColor = input.readString();
            break;
          }
          case 106: {
            this.bgImage = input.readString();
            break;
          }
          case 114: {
            this.iconPath = input.readString();
            break;
          }
          case 120: {
            this.shelfStatus = input.readInt32();
            break;
          }
          case 130: {
            this.iconUrl = input.readString();
            break;
          }
          case 136: {
            this.id = input.readInt32();
            break;
          }
          case 146: {
            this.offlineIconUrl = input.readString();
            break;
          }
          case 152: {
            this.needSoundCard = input.readBool();
            break;
          }
          case 162: {
            this.logoUrl = input.readString();
            break;
          }
          case 170: {
            this.bgColor = input.readString();
            break;
          }
          case 178: {
            this.icon = input.readString();
            break;
          }
          case 186: {
            this.newPrices = InternalNano.mergeMapEntry(input, this.newPrices, MapFactories.getMapFactory(), InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE, new SkillHoursBonusEnum(), 8, 18);
            break;
          }
          case 194: {
            this.unit = input.readString();
            break;
          }
          case 200: {
            this.giftId = input.readInt32();
            break;
          }
          case 208: {
            this.giftCount = input.readInt32();
            break;
          }
          case 216: {
            this.enabled = input.readBool();
            break;
          }
          case 226: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 226);
            int i = this.items == null ? 0 : this.items.length;
            proto.nano.CommentProtos.SkillSettingItem[] newArray = new proto.nano.CommentProtos.SkillSettingItem[i + arrayLength];
            if (i != 0) System.arraycopy(this.items, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.nano.CommentProtos.SkillSettingItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.nano.CommentProtos.SkillSettingItem();
            input.readMessage(newArray[i]);
            this.items = newArray;
            break;
          }
          case 234: {
            this.selectedTextColor = input.readString();
            break;
          }
          case 242: {
            this.selectedBorderColor = input.readString();
            break;
          }
          case 250: {
            this.normalTextColor = input.readString();
            break;
          }
          case 258: {
            this.normalBorderColor = input.readString();
            break;
          }
          case 264: {
            this.locked = input.readInt32();
            break;
          }
          case 274: {
            this.couponText = input.readString();
            break;
          }
          case 280: {
            this.reserveDays = input.readInt32();
            break;
          }
          case 290: {
            app.proto.OrderProto.PriceUnit unit = new app.proto.OrderProto.PriceUnit();
            input.readMessage(unit);
            app.proto.OrderProto.PriceUnit[] units = java.util.Arrays.copyOf(this.priceUnits, this.priceUnits.length + 1);
            units[this.priceUnits.length] = unit;
            this.priceUnits = units;
            break;
          }
          case 296: this.priority = input.readInt32(); break;
          case 306: this.title = input.readString(); break;
          case 312: this.needSkillLevel = input.readBool(); break;
          case 320: this.soundCard = input.readBool(); break;
          case 330: {
            String[] urls = java.util.Arrays.copyOf(this.homePageExampleUrl, this.homePageExampleUrl.length + 1);
            urls[urls.length - 1] = input.readString();
            this.homePageExampleUrl = urls;
            break;
          }
          case 338: this.soundContent = input.readString(); break;
          case 346: {
            String[] urls = java.util.Arrays.copyOf(this.exampleImages, this.exampleImages.length + 1);
            urls[urls.length - 1] = input.readString();
            this.exampleImages = urls;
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
    public static OrderSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OrderSetting(), data);
    }
  }

  public static final class OrderStatusMsg extends MessageNano {
    private static volatile OrderStatusMsg[] cachedEmpty;

    public static OrderStatusMsg[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderStatusMsg[0];
          }
        }
      }
      return cachedEmpty;
    }

    public OrderStatusMsg() {
      clear();
    }

    public OrderStatusMsg clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public OrderStatusMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class OrderUnReadMsg extends MessageNano {
    private static volatile OrderUnReadMsg[] cachedEmpty;

    public static OrderUnReadMsg[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new OrderUnReadMsg[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int count;

    public OrderUnReadMsg() {
      clear();
    }

    public OrderUnReadMsg clear() {
      count = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.count != 0) {
        output.writeInt32(1, this.count);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
      }
      return size;
    }

    @Override
    public OrderUnReadMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.count = input.readInt32();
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

  public static final class PayForOrderReq extends MessageNano {
    private static volatile PayForOrderReq[] cachedEmpty;

    public static PayForOrderReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PayForOrderReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.nano.CommentProtos.PayRequestInfo payInfo;

    public PayForOrderReq() {
      clear();
    }

    public PayForOrderReq clear() {
      payInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.payInfo != null) {
        output.writeMessage(1, this.payInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.payInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.payInfo);
      }
      return size;
    }

    @Override
    public PayForOrderReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.payInfo == null) {
              this.payInfo = new proto.nano.CommentProtos.PayRequestInfo();
            }
            input.readMessage(this.payInfo);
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

  public static final class PayRequestInfo extends MessageNano {
    private static volatile PayRequestInfo[] cachedEmpty;

    public static PayRequestInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PayRequestInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long orderId;
    public int payType;
    public long skillOrderId;
    public String skillName;
    public proto.nano.CommentProtos.BillSkillPrice skillPrice;
    public long contactId;
    public long deadline;

    public PayRequestInfo() {
      clear();
    }

    public PayRequestInfo clear() {
      orderId = 0L;
      payType = 0;
      skillOrderId = 0L;
      skillName = "";
      skillPrice = null;
      contactId = 0L;
      deadline = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.orderId != 0L) {
        output.writeInt64(1, this.orderId);
      }
      if (this.payType != 0) {
        output.writeInt32(2, this.payType);
      }
      if (this.skillOrderId != 0L) {
        output.writeInt64(3, this.skillOrderId);
      }
      if (!this.skillName.equals("")) {
        output.writeString(4, this.skillName);
      }
      if (this.skillPrice != null) {
        output.writeMessage(5, this.skillPrice);
      }
      if (this.contactId != 0L) {
        output.writeInt64(6, this.contactId);
      }
      if (this.deadline != 0L) {
        output.writeInt64(7, this.deadline);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.orderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.orderId);
      }
      if (this.payType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.payType);
      }
      if (this.skillOrderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.skillOrderId);
      }
      if (!this.skillName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.skillName);
      }
      if (this.skillPrice != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.skillPrice);
      }
      if (this.contactId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.contactId);
      }
      if (this.deadline != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.deadline);
      }
      return size;
    }

    @Override
    public PayRequestInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.orderId = input.readInt64();
            break;
          }
          case 16: {
            this.payType = input.readInt32();
            break;
          }
          case 24: {
            this.skillOrderId = input.readInt64();
            break;
          }
          case 34: {
            this.skillName = input.readString();
            break;
          }
          case 42: {
            if (this.skillPrice == null) {
              this.skillPrice = new proto.nano.CommentProtos.BillSkillPrice();
            }
            input.readMessage(this.skillPrice);
            break;
          }
          case 48: {
            this.contactId = input.readInt64();
            break;
          }
          case 56: {
            this.deadline = input.readInt64();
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

  public static final class PayResponse extends MessageNano {
    private static volatile PayResponse[] cachedEmpty;
    public static PayResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PayResponse[0];
          }
        }
      }
      return cachedEmpty;
    }
    public BillOrder result;
    public PayResponse() {
      clear();
    }
    public PayResponse clear() {
      this.result = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.result != null) {
        output.writeMessage(1, this.result);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.result != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.result);
      }
      return size;
    }
    @Override
    public PayResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.result == null) this.result = new BillOrder();
            input.readMessage(this.result);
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
    public static PayResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PayResponse(), data);
    }
  }

  public static final class PayloadInfo extends MessageNano {
    private static volatile PayloadInfo[] cachedEmpty;

    public static PayloadInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PayloadInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public app.proto.OrderProto.SkillCheck skillCheck;

    public PayloadInfo() {
      clear();
    }

    public PayloadInfo clear() {
      skillCheck = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.skillCheck != null) {
        output.writeMessage(1, this.skillCheck);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.skillCheck != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.skillCheck);
      }
      return size;
    }

    @Override
    public PayloadInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.skillCheck == null) {
              this.skillCheck = new app.proto.OrderProto.SkillCheck();
            }
            input.readMessage(this.skillCheck);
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

  public static final class Player extends MessageNano {
    private static volatile Player[] cachedEmpty;

    public static Player[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Player[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String[] skills;
    public int status;
    public boolean acceptDispatchOrderMsg;
    public long id;
    public String icon;
    public String name;
    public boolean online;
    public proto.nano.CommentProtos.SkillInfo[] skillInfos;
    public int sex;
    /** The skills as a skill's page reads them (OrderProto.PlayerInfo2's skills, 19): the zone hands them on. */
    public app.proto.OrderProto.PlayerSkill[] playerSkills;

    public Player() {
      clear();
    }

    public Player clear() {
      skills = WireFormatNano.EMPTY_STRING_ARRAY;
      status = 0;
      acceptDispatchOrderMsg = false;
      id = 0L;
      icon = "";
      name = "";
      online = false;
      skillInfos = proto.nano.CommentProtos.SkillInfo.emptyArray();
      sex = 0;
      playerSkills = app.proto.OrderProto.PlayerSkill.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.skills != null && this.skills.length > 0) {
        for (int i = 0; i < this.skills.length; i++) {
          String element = this.skills[i];
          if (element != null) {
            output.writeString(12, element);
          }
        }
      }
      if (this.status != 0) {
        output.writeInt32(10, this.status);
      }
      if (this.acceptDispatchOrderMsg) {
        output.writeBool(13, this.acceptDispatchOrderMsg);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (!this.icon.equals("")) {
        output.writeString(3, this.icon);
      }
      if (!this.name.equals("")) {
        output.writeString(5, this.name);
      }
      if (this.online) {
        output.writeBool(11, this.online);
      }
      if (this.skillInfos != null && this.skillInfos.length > 0) {
        for (int i = 0; i < this.skillInfos.length; i++) {
          proto.nano.CommentProtos.SkillInfo element = this.skillInfos[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.sex != 0) {
        output.writeInt32(4, this.sex);
      }
      if (this.playerSkills != null && this.playerSkills.length > 0) {
        for (int i = 0; i < this.playerSkills.length; i++) {
          app.proto.OrderProto.PlayerSkill element = this.playerSkills[i];
          if (element != null) {
            output.writeMessage(19, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.skills != null && this.skills.length > 0) {
        for (int i = 0; i < this.skills.length; i++) {
          String element = this.skills[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeStringSize(12, element);
          }
        }
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.status);
      }
      if (this.acceptDispatchOrderMsg) {
        size += CodedOutputByteBufferNano.computeBoolSize(13, this.acceptDispatchOrderMsg);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
      }
      if (this.online) {
        size += CodedOutputByteBufferNano.computeBoolSize(11, this.online);
      }
      if (this.skillInfos != null && this.skillInfos.length > 0) {
        for (int i = 0; i < this.skillInfos.length; i++) {
          proto.nano.CommentProtos.SkillInfo element = this.skillInfos[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
      }
      if (this.playerSkills != null && this.playerSkills.length > 0) {
        for (int i = 0; i < this.playerSkills.length; i++) {
          app.proto.OrderProto.PlayerSkill element = this.playerSkills[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(19, element);
          }
        }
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
          case 98: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
            int offset = this.skills == null ? 0 : this.skills.length;
            String[] next = new String[offset + count];
            if (offset != 0) {
              System.arraycopy(this.skills, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readString();
              input.readTag();
            }
            next[offset] = input.readString();
            this.skills = next;
            break;
          }
          case 80: {
            this.status = input.readInt32();
            break;
          }
          case 104: {
            this.acceptDispatchOrderMsg = input.readBool();
            break;
          }
          case 16: {
            this.id = input.readInt64();
            break;
          }
          case 26: {
            this.icon = input.readString();
            break;
          }
          case 42: {
            this.name = input.readString();
            break;
          }
          case 88: {
            this.online = input.readBool();
            break;
          }
          case 10: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.skillInfos == null ? 0 : this.skillInfos.length;
            proto.nano.CommentProtos.SkillInfo[] next = new proto.nano.CommentProtos.SkillInfo[offset + count];
            if (offset != 0) {
              System.arraycopy(this.skillInfos, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.nano.CommentProtos.SkillInfo();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.nano.CommentProtos.SkillInfo();
            input.readMessage(next[offset]);
            this.skillInfos = next;
            break;
          }
          case 32: {
            this.sex = input.readInt32();
            break;
          }
          case 154: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
            int offset = this.playerSkills == null ? 0 : this.playerSkills.length;
            app.proto.OrderProto.PlayerSkill[] next = new app.proto.OrderProto.PlayerSkill[offset + count];
            if (offset != 0) {
              System.arraycopy(this.playerSkills, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new app.proto.OrderProto.PlayerSkill();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new app.proto.OrderProto.PlayerSkill();
            input.readMessage(next[offset]);
            this.playerSkills = next;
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

    public static Player parseFrom(byte[] data) {
      try {
        return MessageNano.mergeFrom(new Player(), data);
      } catch (InvalidProtocolBufferNanoException e) {
        throw new IllegalArgumentException(e);
      }
    }
  }

  public static class PlayerCardInfo extends MessageNano {
    private static volatile PlayerCardInfo[] cachedEmpty;

    public static PlayerCardInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PlayerCardInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String[] cards;
    public String[] auditContent;
    public int auditStatus;
    public String[] content;
    public String detail;
    public int status;
    public app.proto.OrderProto.PriceItem[] items;
    public String[] extraItems;

    public PlayerCardInfo() {
      clear();
    }

    public PlayerCardInfo clear() {
      cards = WireFormatNano.EMPTY_STRING_ARRAY;
      auditContent = WireFormatNano.EMPTY_STRING_ARRAY;
      auditStatus = 0;
      content = WireFormatNano.EMPTY_STRING_ARRAY;
      detail = "";
      status = 0;
      items = app.proto.OrderProto.PriceItem.emptyArray();
      extraItems = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.cards != null && this.cards.length > 0) {
        for (int i = 0; i < this.cards.length; i++) {
          String element = this.cards[i];
          if (element != null) {
            output.writeString(1, element);
          }
        }
      }
      for (int i = 0; this.auditContent != null && i < this.auditContent.length; i++) {
        output.writeString(2, this.auditContent[i]);
      }
      if (this.auditStatus != 0) {
        output.writeInt32(3, this.auditStatus);
      }
      for (int i = 0; this.content != null && i < this.content.length; i++) {
        output.writeString(4, this.content[i]);
      }
      if (!this.detail.equals("")) {
        output.writeString(5, this.detail);
      }
      if (this.status != 0) {
        output.writeInt32(6, this.status);
      }
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          output.writeMessage(7, this.items[i]);
      }
      for (int i = 0; this.extraItems != null && i < this.extraItems.length; i++) {
        output.writeString(8, this.extraItems[i]);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.cards != null && this.cards.length > 0) {
        for (int i = 0; i < this.cards.length; i++) {
          String element = this.cards[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, element);
          }
        }
      }
      for (int i = 0; this.auditContent != null && i < this.auditContent.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.auditContent[i]);
      }
      if (this.auditStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.auditStatus);
      }
      for (int i = 0; this.content != null && i < this.content.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.content[i]);
      }
      if (!this.detail.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.detail);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.status);
      }
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(7, this.items[i]);
      }
      for (int i = 0; this.extraItems != null && i < this.extraItems.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.extraItems[i]);
      }
      return size;
    }

    @Override
    public PlayerCardInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.cards == null ? 0 : this.cards.length;
            String[] next = new String[offset + count];
            if (offset != 0) {
              System.arraycopy(this.cards, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readString();
              input.readTag();
            }
            next[offset] = input.readString();
            this.cards = next;
            break;
          }
          case 18: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = this.auditContent == null ? 0 : this.auditContent.length;
            String[] next = new String[i + count];
            if (i != 0) {
              System.arraycopy(this.auditContent, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = input.readString();
              input.readTag();
            }
            next[i] = input.readString();
            this.auditContent = next;
            break;
          }
          case 24:
            this.auditStatus = input.readInt32();
            break;
          case 34: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = this.content == null ? 0 : this.content.length;
            String[] next = new String[i + count];
            if (i != 0) {
              System.arraycopy(this.content, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = input.readString();
              input.readTag();
            }
            next[i] = input.readString();
            this.content = next;
            break;
          }
          case 42:
            this.detail = input.readString();
            break;
          case 48:
            this.status = input.readInt32();
            break;
          case 58: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
            int i = this.items == null ? 0 : this.items.length;
            app.proto.OrderProto.PriceItem[] next = new app.proto.OrderProto.PriceItem[i + count];
            if (i != 0) {
              System.arraycopy(this.items, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new app.proto.OrderProto.PriceItem();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new app.proto.OrderProto.PriceItem();
            input.readMessage(next[i]);
            this.items = next;
            break;
          }
          case 66: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
            int i = this.extraItems == null ? 0 : this.extraItems.length;
            String[] next = new String[i + count];
            if (i != 0) {
              System.arraycopy(this.extraItems, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = input.readString();
              input.readTag();
            }
            next[i] = input.readString();
            this.extraItems = next;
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

  public static final class PlayerEvent extends MessageNano {
    private static volatile PlayerEvent[] cachedEmpty;

    public static PlayerEvent[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PlayerEvent[0];
          }
        }
      }
      return cachedEmpty;
    }

    public PlayerEvent() {
      clear();
    }

    public PlayerEvent clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PlayerEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class PlayerInfoReq extends MessageNano {
    private static volatile PlayerInfoReq[] cachedEmpty;

    public static PlayerInfoReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PlayerInfoReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long orderId;
    public boolean includeDetail;
    public boolean open;

    public PlayerInfoReq() {
      clear();
    }

    public PlayerInfoReq clear() {
      orderId = 0L;
      includeDetail = false;
      open = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.orderId != 0L) {
        output.writeInt64(1, this.orderId);
      }
      if (this.includeDetail) {
        output.writeBool(2, this.includeDetail);
      }
      if (this.open) {
        output.writeBool(3, this.open);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.orderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.orderId);
      }
      if (this.includeDetail) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.includeDetail);
      }
      if (this.open) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.open);
      }
      return size;
    }

    @Override
    public PlayerInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.orderId = input.readInt64();
            break;
          }
          case 16: {
            this.includeDetail = input.readBool();
            break;
          }
          case 24: {
            this.open = input.readBool();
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

  public static final class PriceInfo extends MessageNano {
    private static volatile PriceInfo[] cachedEmpty;

    public static PriceInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PriceInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int mode;
    public int reduce;
    public int threshold;
    public int percent;
    public proto.nano.CommentProtos.Prices[] prices;
    public String unit;

    /** The prices under the name the chat's skill card reads. */
    public proto.nano.CommentProtos.Prices[] getPriceList() {
      return prices;
    }

    public PriceInfo() {
      clear();
    }

    public PriceInfo clear() {
      mode = 0;
      reduce = 0;
      threshold = 0;
      percent = 0;
      prices = proto.nano.CommentProtos.Prices.emptyArray();
      unit = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.mode != 0) {
        output.writeInt32(1, this.mode);
      }
      if (this.reduce != 0) {
        output.writeInt32(2, this.reduce);
      }
      if (this.threshold != 0) {
        output.writeInt32(3, this.threshold);
      }
      if (this.percent != 0) {
        output.writeInt32(4, this.percent);
      }
      if (this.prices != null && this.prices.length > 0) {
        for (int i = 0; i < this.prices.length; i++) {
          proto.nano.CommentProtos.Prices element = this.prices[i];
          if (element != null) {
            output.writeMessage(5, element);
          }
        }
      }
      if (!this.unit.equals("")) {
        output.writeString(6, this.unit);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.mode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
      }
      if (this.reduce != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.reduce);
      }
      if (this.threshold != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.threshold);
      }
      if (this.percent != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.percent);
      }
      if (this.prices != null && this.prices.length > 0) {
        for (int i = 0; i < this.prices.length; i++) {
          proto.nano.CommentProtos.Prices element = this.prices[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, element);
          }
        }
      }
      if (!this.unit.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.unit);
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
          case 8: {
            this.mode = input.readInt32();
            break;
          }
          case 16: {
            this.reduce = input.readInt32();
            break;
          }
          case 24: {
            this.threshold = input.readInt32();
            break;
          }
          case 32: {
            this.percent = input.readInt32();
            break;
          }
          case 42: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
            int offset = this.prices == null ? 0 : this.prices.length;
            proto.nano.CommentProtos.Prices[] next = new proto.nano.CommentProtos.Prices[offset + count];
            if (offset != 0) {
              System.arraycopy(this.prices, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.nano.CommentProtos.Prices();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.nano.CommentProtos.Prices();
            input.readMessage(next[offset]);
            this.prices = next;
            break;
          }
          case 50: {
            this.unit = input.readString();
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

  public static final class Prices extends MessageNano {
    private static volatile Prices[] cachedEmpty;

    public static Prices[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Prices[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String unitName;
    public int price;

    public Prices() {
      clear();
    }

    public Prices clear() {
      unitName = "";
      price = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.unitName.equals("")) {
        output.writeString(1, this.unitName);
      }
      if (this.price != 0) {
        output.writeInt32(2, this.price);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.unitName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.unitName);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.price);
      }
      return size;
    }

    @Override
    public Prices mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.unitName = input.readString();
            break;
          }
          case 16: {
            this.price = input.readInt32();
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

  public static final class RatingInfo extends MessageNano {
    private static volatile RatingInfo[] cachedEmpty;

    public static RatingInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RatingInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int score;

    public RatingInfo() {
      clear();
    }

    public RatingInfo clear() {
      score = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.score != 0) {
        output.writeInt32(1, this.score);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.score != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.score);
      }
      return size;
    }

    @Override
    public RatingInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.score = input.readInt32();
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

  public static class ReceivedCoupon extends MessageNano {
    private static volatile ReceivedCoupon[] cachedEmpty;

    public static ReceivedCoupon[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ReceivedCoupon[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String imageUrl;
    public String title;
    public String desc;
    public String topTitle;
    public String buttonText;
    public String rightText;
    public long expireTime;
    public String skipRoute;

    public ReceivedCoupon() {
      clear();
    }

    public ReceivedCoupon clear() {
      imageUrl = "";
      title = "";
      desc = "";
      topTitle = "";
      buttonText = "";
      rightText = "";
      expireTime = 0L;
      skipRoute = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.imageUrl.equals("")) {
        output.writeString(1, this.imageUrl);
      }
      if (!this.title.equals("")) {
        output.writeString(2, this.title);
      }
      if (!this.desc.equals("")) {
        output.writeString(3, this.desc);
      }
      if (!this.topTitle.equals("")) {
        output.writeString(4, this.topTitle);
      }
      if (!this.buttonText.equals("")) {
        output.writeString(5, this.buttonText);
      }
      if (!this.rightText.equals("")) {
        output.writeString(6, this.rightText);
      }
      if (this.expireTime != 0L) {
        output.writeInt64(7, this.expireTime);
      }
      if (!this.skipRoute.equals("")) {
        output.writeString(8, this.skipRoute);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.imageUrl);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
      }
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.desc);
      }
      if (!this.topTitle.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.topTitle);
      }
      if (!this.buttonText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.buttonText);
      }
      if (!this.rightText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.rightText);
      }
      if (this.expireTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.expireTime);
      }
      if (!this.skipRoute.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.skipRoute);
      }
      return size;
    }

    @Override
    public ReceivedCoupon mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.imageUrl = input.readString();
            break;
          }
          case 18: {
            this.title = input.readString();
            break;
          }
          case 26: {
            this.desc = input.readString();
            break;
          }
          case 34: {
            this.topTitle = input.readString();
            break;
          }
          case 42: {
            this.buttonText = input.readString();
            break;
          }
          case 50: {
            this.rightText = input.readString();
            break;
          }
          case 56: {
            this.expireTime = input.readInt64();
            break;
          }
          case 66: {
            this.skipRoute = input.readString();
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

  public static final class RedPointPush extends MessageNano {
    private static volatile RedPointPush[] cachedEmpty;

    public static RedPointPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RedPointPush[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String desc;
    public int num;
    public int visitorNum;

    public RedPointPush() {
      clear();
    }

    public RedPointPush clear() {
      desc = "";
      num = 0;
      visitorNum = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.desc.equals("")) {
        output.writeString(1, this.desc);
      }
      if (this.num != 0) {
        output.writeInt32(2, this.num);
      }
      if (this.visitorNum != 0) {
        output.writeInt32(3, this.visitorNum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.desc);
      }
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.num);
      }
      if (this.visitorNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.visitorNum);
      }
      return size;
    }

    @Override
    public RedPointPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.desc = input.readString();
            break;
          }
          case 16: {
            this.num = input.readInt32();
            break;
          }
          case 24: {
            this.visitorNum = input.readInt32();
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

  public static final class RequirementType extends MessageNano {
    private static volatile RequirementType[] cachedEmpty;

    public static RequirementType[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RequirementType[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String name;

    public RequirementType() {
      clear();
    }

    public RequirementType clear() {
      name = "";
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
    public RequirementType mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.name = input.readString();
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

  public static final class SayHelloReq extends MessageNano {
    private static volatile SayHelloReq[] cachedEmpty;

    public static SayHelloReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SayHelloReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long targetId;

    public SayHelloReq() {
      clear();
    }

    public SayHelloReq clear() {
      targetId = 0L;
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
    public SayHelloReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.targetId = input.readInt64();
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

  public static final class SayHelloRes extends MessageNano {
    private static volatile SayHelloRes[] cachedEmpty;

    public static SayHelloRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SayHelloRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public SayHelloRes() {
      clear();
    }

    public SayHelloRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public SayHelloRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static class ServicingOrderRes extends MessageNano {
    private static volatile ServicingOrderRes[] cachedEmpty;

    public static ServicingOrderRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ServicingOrderRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.nano.CommentProtos.BillOrder order;

    public ServicingOrderRes() {
      clear();
    }

    public ServicingOrderRes clear() {
      order = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.order != null) {
        output.writeMessage(1, this.order);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.order != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.order);
      }
      return size;
    }

    @Override
    public ServicingOrderRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.order == null) {
              this.order = new proto.nano.CommentProtos.BillOrder();
            }
            input.readMessage(this.order);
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

  public static final class SetBillSkillsSortReq extends MessageNano {
    private static volatile SetBillSkillsSortReq[] cachedEmpty;
    public static SetBillSkillsSortReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SetBillSkillsSortReq[0];
          }
        }
      }
      return cachedEmpty;
    }
    public proto.api.order.BillSkillSort[] sortList;
    public SetBillSkillsSortReq() {
      clear();
    }
    public SetBillSkillsSortReq clear() {
      this.sortList = proto.api.order.BillSkillSort.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.sortList != null && this.sortList.length > 0) {
        for (proto.api.order.BillSkillSort element : this.sortList) {
          if (element != null) output.writeMessage(1, element);
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.sortList != null && this.sortList.length > 0) {
        for (proto.api.order.BillSkillSort element : this.sortList) {
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
      return size;
    }
    @Override
    public SetBillSkillsSortReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.sortList == null ? 0 : this.sortList.length;
            proto.api.order.BillSkillSort[] newArray = new proto.api.order.BillSkillSort[i + arrayLength];
            if (i != 0) System.arraycopy(this.sortList, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.api.order.BillSkillSort();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.api.order.BillSkillSort();
            input.readMessage(newArray[i]);
            this.sortList = newArray;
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
    public static SetBillSkillsSortReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SetBillSkillsSortReq(), data);
    }
  }

  public static final class SetBillSkillsSortRes extends MessageNano {
    private static volatile SetBillSkillsSortRes[] cachedEmpty;

    public static SetBillSkillsSortRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SetBillSkillsSortRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public SetBillSkillsSortRes() {
      clear();
    }

    public SetBillSkillsSortRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public SetBillSkillsSortRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class Setting extends MessageNano {
    private static volatile Setting[] cachedEmpty;

    public static Setting[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Setting[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String couponText;

    public Setting() {
      clear();
    }

    public Setting clear() {
      couponText = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.couponText.equals("")) {
        output.writeString(1, this.couponText);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.couponText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.couponText);
      }
      return size;
    }

    @Override
    public Setting mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.couponText = input.readString();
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

  public static final class SkillCondition extends MessageNano {
    private static volatile SkillCondition[] cachedEmpty;
    public static SkillCondition[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillCondition[0];
          }
        }
      }
      return cachedEmpty;
    }
    public int orderType;
    public long uid;
    public long threshold;
    public SkillCondition() {
      clear();
    }
    public SkillCondition clear() {
      this.orderType = 0;
      this.uid = 0L;
      this.threshold = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.orderType != 0) {
        output.writeInt32(1, this.orderType);
      }
      if (this.uid != 0L) {
        output.writeInt64(2, this.uid);
      }
      if (this.threshold != 0L) {
        output.writeInt64(3, this.threshold);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.orderType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.orderType);
      }
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.uid);
      }
      if (this.threshold != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.threshold);
      }
      return size;
    }
    @Override
    public SkillCondition mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.orderType = input.readInt32();
            break;
          }
          case 16: {
            this.uid = input.readInt64();
            break;
          }
          case 24: {
            this.threshold = input.readInt64();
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
    public static SkillCondition parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SkillCondition(), data);
    }
  }

  /**
   * The same message as OrderSetting, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class SkillConfig extends proto.nano.CommentProtos.OrderSetting {
    private static volatile SkillConfig[] cachedEmpty;

    public static SkillConfig[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillConfig[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static class SkillDesc extends MessageNano {
    private static volatile SkillDesc[] cachedEmpty;

    public static SkillDesc[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillDesc[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String desc;
    public long id;

    public SkillDesc() {
      clear();
    }

    public SkillDesc clear() {
      desc = "";
      id = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.desc.equals("")) {
        output.writeString(1, this.desc);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.desc);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      return size;
    }

    @Override
    public SkillDesc mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.desc = input.readString();
            break;
          }
          case 16: {
            this.id = input.readInt64();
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

  public static class SkillGroup extends MessageNano {
    private static volatile SkillGroup[] cachedEmpty;
    public static SkillGroup[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillGroup[0];
          }
        }
      }
      return cachedEmpty;
    }
    public int level;
    public String iconUrl;
    public SkillGroup() {
      clear();
    }
    public SkillGroup clear() {
      this.level = 0;
      this.iconUrl = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.level != 0) {
        output.writeInt32(1, this.level);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(2, this.iconUrl);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.iconUrl);
      }
      return size;
    }
    @Override
    public SkillGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.level = input.readInt32();
            break;
          }
          case 18: {
            this.iconUrl = input.readString();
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
    public static SkillGroup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SkillGroup(), data);
    }
  }

  public static final class SkillHoursBonusEnum extends MessageNano {
    private static volatile SkillHoursBonusEnum[] cachedEmpty;

    public static SkillHoursBonusEnum[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillHoursBonusEnum[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int giftId;
    public int giftCount;

    public SkillHoursBonusEnum() {
      clear();
    }

    public SkillHoursBonusEnum clear() {
      giftId = 0;
      giftCount = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.giftId != 0) {
        output.writeInt32(1, this.giftId);
      }
      if (this.giftCount != 0) {
        output.writeInt32(2, this.giftCount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftId);
      }
      if (this.giftCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftCount);
      }
      return size;
    }

    @Override
    public SkillHoursBonusEnum mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.giftId = input.readInt32();
            break;
          }
          case 16: {
            this.giftCount = input.readInt32();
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

  public static final class SkillInfo extends MessageNano {
    private static volatile SkillInfo[] cachedEmpty;

    public static SkillInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int maxOrderCount;
    public int skillId;
    public int type;
    public String imageUrl;
    public long priceId;
    public int levelId;
    public String voiceUrl;
    public int voiceDuration;
    public int tagId;
    public String desc;
    public int orderCount;
    public int switchStatus;
    public int score;
    public String voice;
    public String introText;
    public long settingId;
    public int id;
    public String icon;
    public String name;
    public String skillName;
    public String photoUrl;
    public boolean isCertified;
    public int level;
    public int price;
    public String description;
    public boolean isExpert;
    public boolean hasSkill;
    public String[] abilityPicUrls;

    public SkillInfo() {
      clear();
    }

    public SkillInfo clear() {
      maxOrderCount = 0;
      skillId = 0;
      type = 0;
      imageUrl = "";
      priceId = 0L;
      levelId = 0;
      voiceUrl = "";
      voiceDuration = 0;
      tagId = 0;
      desc = "";
      orderCount = 0;
      switchStatus = 0;
      score = 0;
      voice = "";
      introText = "";
      settingId = 0L;
      id = 0;
      icon = "";
      name = "";
      skillName = "";
      photoUrl = "";
      isCertified = false;
      level = 0;
      price = 0;
      description = "";
      isExpert = false;
      hasSkill = false;
      abilityPicUrls = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.maxOrderCount != 0) {
        output.writeInt32(6, this.maxOrderCount);
      }
      if (this.skillId != 0) {
        output.writeInt32(1, this.skillId);
      }
      if (this.type != 0) {
        output.writeInt32(5, this.type);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(29, this.imageUrl);
      }
      if (this.priceId != 0L) {
        output.writeInt64(30, this.priceId);
      }
      if (this.levelId != 0) {
        output.writeInt32(31, this.levelId);
      }
      if (!this.voiceUrl.equals("")) {
        output.writeString(7, this.voiceUrl);
      }
      if (this.voiceDuration != 0) {
        output.writeInt32(8, this.voiceDuration);
      }
      if (this.tagId != 0) {
        output.writeInt32(9, this.tagId);
      }
      if (!this.desc.equals("")) {
        output.writeString(10, this.desc);
      }
      if (this.orderCount != 0) {
        output.writeInt32(3, this.orderCount);
      }
      if (this.switchStatus != 0) {
        output.writeInt32(2, this.switchStatus);
      }
      if (this.score != 0) {
        output.writeInt32(13, this.score);
      }
      if (!this.voice.equals("")) {
        output.writeString(14, this.voice);
      }
      if (!this.introText.equals("")) {
        output.writeString(15, this.introText);
      }
      if (this.settingId != 0L) {
        output.writeInt64(16, this.settingId);
      }
      if (this.id != 0) {
        output.writeInt32(17, this.id);
      }
      if (!this.icon.equals("")) {
        output.writeString(18, this.icon);
      }
      if (!this.name.equals("")) {
        output.writeString(19, this.name);
      }
      if (!this.skillName.equals("")) {
        output.writeString(20, this.skillName);
      }
      if (!this.photoUrl.equals("")) {
        output.writeString(21, this.photoUrl);
      }
      if (this.isCertified) {
        output.writeBool(22, this.isCertified);
      }
      if (this.level != 0) {
        output.writeInt32(23, this.level);
      }
      if (this.price != 0) {
        output.writeInt32(24, this.price);
      }
      if (!this.description.equals("")) {
        output.writeString(25, this.description);
      }
      if (this.isExpert) {
        output.writeBool(26, this.isExpert);
      }
      if (this.hasSkill) {
        output.writeBool(27, this.hasSkill);
      }
      if (this.abilityPicUrls != null && this.abilityPicUrls.length > 0) {
        for (int i = 0; i < this.abilityPicUrls.length; i++) {
          String element = this.abilityPicUrls[i];
          if (element != null) {
            output.writeString(28, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.maxOrderCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.maxOrderCount);
      }
      if (this.skillId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
      }
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(29, this.imageUrl);
      }
      if (this.priceId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(30, this.priceId);
      }
      if (this.levelId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(31, this.levelId);
      }
      if (!this.voiceUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.voiceUrl);
      }
      if (this.voiceDuration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.voiceDuration);
      }
      if (this.tagId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.tagId);
      }
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.desc);
      }
      if (this.orderCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.orderCount);
      }
      if (this.switchStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.switchStatus);
      }
      if (this.score != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, this.score);
      }
      if (!this.voice.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.voice);
      }
      if (!this.introText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.introText);
      }
      if (this.settingId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(16, this.settingId);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(17, this.id);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.icon);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(19, this.name);
      }
      if (!this.skillName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.skillName);
      }
      if (!this.photoUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(21, this.photoUrl);
      }
      if (this.isCertified) {
        size += CodedOutputByteBufferNano.computeBoolSize(22, this.isCertified);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(23, this.level);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(24, this.price);
      }
      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(25, this.description);
      }
      if (this.isExpert) {
        size += CodedOutputByteBufferNano.computeBoolSize(26, this.isExpert);
      }
      if (this.hasSkill) {
        size += CodedOutputByteBufferNano.computeBoolSize(27, this.hasSkill);
      }
      if (this.abilityPicUrls != null && this.abilityPicUrls.length > 0) {
        for (int i = 0; i < this.abilityPicUrls.length; i++) {
          String element = this.abilityPicUrls[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeStringSize(28, element);
          }
        }
      }
      return size;
    }

    @Override
    public SkillInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 48: {
            this.maxOrderCount = input.readInt32();
            break;
          }
          case 8: {
            this.skillId = input.readInt32();
            break;
          }
          case 40: {
            this.type = input.readInt32();
            break;
          }
          case 234: {
            this.imageUrl = input.readString();
            break;
          }
          case 240: {
            this.priceId = input.readInt64();
            break;
          }
          case 248: {
            this.levelId = input.readInt32();
            break;
          }
          case 58: {
            this.voiceUrl = input.readString();
            break;
          }
          case 64: {
            this.voiceDuration = input.readInt32();
            break;
          }
          case 72: {
            this.tagId = input.readInt32();
            break;
          }
          case 82: {
            this.desc = input.readString();
            break;
          }
          case 24: {
            this.orderCount = input.readInt32();
            break;
          }
          case 16: {
            this.switchStatus = input.readInt32();
            break;
          }
          case 104: {
            this.score = input.readInt32();
            break;
          }
          case 114: {
            this.voice = input.readString();
            break;
          }
          case 122: {
            this.introText = input.readString();
            break;
          }
          case 128: {
            this.settingId = input.readInt64();
            break;
          }
          case 136: {
            this.id = input.readInt32();
            break;
          }
          case 146: {
            this.icon = input.readString();
            break;
          }
          case 154: {
            this.name = input.readString();
            break;
          }
          case 162: {
            this.skillName = input.readString();
            break;
          }
          case 170: {
            this.photoUrl = input.readString();
            break;
          }
          case 176: {
            this.isCertified = input.readBool();
            break;
          }
          case 184: {
            this.level = input.readInt32();
            break;
          }
          case 192: {
            this.price = input.readInt32();
            break;
          }
          case 202: {
            this.description = input.readString();
            break;
          }
          case 208: {
            this.isExpert = input.readBool();
            break;
          }
          case 216: {
            this.hasSkill = input.readBool();
            break;
          }
          case 226: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 226);
            int offset = this.abilityPicUrls == null ? 0 : this.abilityPicUrls.length;
            String[] next = new String[offset + count];
            if (offset != 0) {
              System.arraycopy(this.abilityPicUrls, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readString();
              input.readTag();
            }
            next[offset] = input.readString();
            this.abilityPicUrls = next;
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

  public static final class SkillLevel extends MessageNano {
    private static volatile SkillLevel[] cachedEmpty;

    public static SkillLevel[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillLevel[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String name;
    public String textColor;
    public String bgColor;

    public SkillLevel() {
      clear();
    }

    public SkillLevel clear() {
      name = "";
      textColor = "";
      bgColor = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (!this.textColor.equals("")) {
        output.writeString(2, this.textColor);
      }
      if (!this.bgColor.equals("")) {
        output.writeString(3, this.bgColor);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (!this.textColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.textColor);
      }
      if (!this.bgColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.bgColor);
      }
      return size;
    }

    @Override
    public SkillLevel mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.name = input.readString();
            break;
          }
          case 18: {
            this.textColor = input.readString();
            break;
          }
          case 26: {
            this.bgColor = input.readString();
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

  public static final class SkillListResponse extends MessageNano {
    private static volatile SkillListResponse[] cachedEmpty;
    public static SkillListResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillListResponse[0];
          }
        }
      }
      return cachedEmpty;
    }
    public proto.nano.CommentProtos.Player player;
    public Player setting;
    public FooterInfo skillList;
    public SkillListResponse() {
      clear();
    }
    public SkillListResponse clear() {
      this.player = null;
      this.setting = null;
      this.skillList = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.player != null) {
        output.writeMessage(1, this.player);
      }
      if (this.setting != null) {
        output.writeMessage(2, this.setting);
      }
      if (this.skillList != null) {
        output.writeMessage(3, this.skillList);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
      }
      if (this.setting != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.setting);
      }
      if (this.skillList != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.skillList);
      }
      return size;
    }
    @Override
    public SkillListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.player == null) this.player = new proto.nano.CommentProtos.Player();
            input.readMessage(this.player);
            break;
          }
          case 18: {
            if (this.setting == null) this.setting = new Player();
            input.readMessage(this.setting);
            break;
          }
          case 26: {
            if (this.skillList == null) this.skillList = new FooterInfo();
            input.readMessage(this.skillList);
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
    public static SkillListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SkillListResponse(), data);
    }
  }

  /**
   * The same message as SkillDesc, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static class SkillSetting extends proto.nano.CommentProtos.SkillDesc {
    private static volatile SkillSetting[] cachedEmpty;

    public static SkillSetting[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillSetting[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static final class SkillSettingItem extends MessageNano {
    private static volatile SkillSettingItem[] cachedEmpty;

    public static SkillSettingItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillSettingItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String levelName;
    public int level;
    public String text;
    public String color;

    public SkillSettingItem() {
      clear();
    }

    public SkillSettingItem clear() {
      levelName = "";
      level = 0;
      text = "";
      color = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.levelName.equals("")) {
        output.writeString(1, this.levelName);
      }
      if (this.level != 0) {
        output.writeInt32(2, this.level);
      }
      if (!this.text.equals("")) {
        output.writeString(3, this.text);
      }
      if (!this.color.equals("")) {
        output.writeString(4, this.color);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.levelName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.levelName);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.level);
      }
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.text);
      }
      if (!this.color.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.color);
      }
      return size;
    }

    @Override
    public SkillSettingItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.levelName = input.readString();
            break;
          }
          case 16: {
            this.level = input.readInt32();
            break;
          }
          case 26: {
            this.text = input.readString();
            break;
          }
          case 34: {
            this.color = input.readString();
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

  public static final class SkillSort extends MessageNano {
    private static volatile SkillSort[] cachedEmpty;

    public static SkillSort[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillSort[0];
          }
        }
      }
      return cachedEmpty;
    }

    public SkillSort() {
      clear();
    }

    public SkillSort clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public SkillSort mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class SkillSwitchRequest extends MessageNano {
    private static volatile SkillSwitchRequest[] cachedEmpty;

    public static SkillSwitchRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillSwitchRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long skillId;
    public proto.nano.CommentProtos.SkillSwitchState state;

    public SkillSwitchRequest() {
      clear();
    }

    public SkillSwitchRequest clear() {
      skillId = 0L;
      state = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.skillId != 0L) {
        output.writeInt64(1, this.skillId);
      }
      if (this.state != null) {
        output.writeMessage(2, this.state);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.skillId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.skillId);
      }
      if (this.state != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.state);
      }
      return size;
    }

    @Override
    public SkillSwitchRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.skillId = input.readInt64();
            break;
          }
          case 18: {
            if (this.state == null) {
              this.state = new proto.nano.CommentProtos.SkillSwitchState();
            }
            input.readMessage(this.state);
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

  public static final class SkillSwitchResponse extends MessageNano {
    private static volatile SkillSwitchResponse[] cachedEmpty;

    public static SkillSwitchResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillSwitchResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public SkillSwitchResponse() {
      clear();
    }

    public SkillSwitchResponse clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public SkillSwitchResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class SkillSwitchState extends MessageNano {
    private static volatile SkillSwitchState[] cachedEmpty;

    public static SkillSwitchState[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillSwitchState[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int type;
    public int value;

    public SkillSwitchState() {
      clear();
    }

    public SkillSwitchState clear() {
      type = 0;
      value = 0;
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
    public SkillSwitchState mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.type = input.readInt32();
            break;
          }
          case 16: {
            this.value = input.readInt32();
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

  public static final class SkillTag extends MessageNano {
    private static volatile SkillTag[] cachedEmpty;

    public static SkillTag[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SkillTag[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String name;
    public String text;

    public SkillTag() {
      clear();
    }

    public SkillTag clear() {
      name = "";
      text = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (!this.text.equals("")) {
        output.writeString(2, this.text);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
      }
      return size;
    }

    @Override
    public SkillTag mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.name = input.readString();
            break;
          }
          case 18: {
            this.text = input.readString();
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

  /** The servicing order answer: the order as ServicingOrderRes holds it. */
  public static class SourceInfo extends proto.nano.CommentProtos.ServicingOrderRes {
    private static volatile SourceInfo[] cachedEmpty;

    public static SourceInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SourceInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }


  /** The order profit answer: the income as OrderIncome holds it. */
  public static class TemplateInfo extends app.proto.OrderProto.OrderIncome {
    private static volatile TemplateInfo[] cachedEmpty;

    public static TemplateInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TemplateInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }


  /**
   * The same message as SkillSetting, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class TimbreConfig extends proto.nano.CommentProtos.SkillSetting {
    private static volatile TimbreConfig[] cachedEmpty;

    public static TimbreConfig[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TimbreConfig[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static final class UnitInfo extends MessageNano {
    private static volatile UnitInfo[] cachedEmpty;

    public static UnitInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UnitInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String unitName;

    public UnitInfo() {
      clear();
    }

    public UnitInfo clear() {
      unitName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.unitName.equals("")) {
        output.writeString(1, this.unitName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.unitName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.unitName);
      }
      return size;
    }

    @Override
    public UnitInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.unitName = input.readString();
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

  public static final class UserCoupon extends MessageNano {
    private static volatile UserCoupon[] cachedEmpty;

    public static UserCoupon[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UserCoupon[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.nano.CommentProtos.OrderSetting setting;
    public long expireTime;

    public UserCoupon() {
      clear();
    }

    public UserCoupon clear() {
      setting = null;
      expireTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.setting != null) {
        output.writeMessage(1, this.setting);
      }
      if (this.expireTime != 0L) {
        output.writeInt64(2, this.expireTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.setting != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.setting);
      }
      if (this.expireTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.expireTime);
      }
      return size;
    }

    @Override
    public UserCoupon mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.setting == null) {
              this.setting = new proto.nano.CommentProtos.OrderSetting();
            }
            input.readMessage(this.setting);
            break;
          }
          case 16: {
            this.expireTime = input.readInt64();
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

  public static final class UserInfo extends MessageNano {
    private static volatile UserInfo[] cachedEmpty;

    public static UserInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UserInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long id;
    public String avatar;
    public String name;
    public int sex;
    public int age;

    public UserInfo() {
      clear();
    }

    public UserInfo clear() {
      id = 0L;
      avatar = "";
      name = "";
      sex = 0;
      age = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (!this.avatar.equals("")) {
        output.writeString(2, this.avatar);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (this.sex != 0) {
        output.writeInt32(4, this.sex);
      }
      if (this.age != 0) {
        output.writeInt32(5, this.age);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.avatar);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
      }
      if (this.age != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.age);
      }
      return size;
    }

    @Override
    public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.id = input.readInt64();
            break;
          }
          case 18: {
            this.avatar = input.readString();
            break;
          }
          case 26: {
            this.name = input.readString();
            break;
          }
          case 32: {
            this.sex = input.readInt32();
            break;
          }
          case 40: {
            this.age = input.readInt32();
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

  public static final class VisitBillPlayerReq extends MessageNano {
    private static volatile VisitBillPlayerReq[] cachedEmpty;

    public static VisitBillPlayerReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VisitBillPlayerReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long playerId;
    public int cardType;
    public int level;

    public VisitBillPlayerReq() {
      clear();
    }

    public VisitBillPlayerReq clear() {
      playerId = 0L;
      cardType = 0;
      level = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.cardType != 0) {
        output.writeInt32(2, this.cardType);
      }
      if (this.level != 0) {
        output.writeInt32(3, this.level);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.cardType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.cardType);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.level);
      }
      return size;
    }

    @Override
    public VisitBillPlayerReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.playerId = input.readInt64();
            break;
          }
          case 16: {
            this.cardType = input.readInt32();
            break;
          }
          case 24: {
            this.level = input.readInt32();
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

  /**
   * The same message as DetailInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class VisitBillPlayerRes extends proto.nano.CommentProtos.DetailInfo {
    private static volatile VisitBillPlayerRes[] cachedEmpty;

    public static VisitBillPlayerRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VisitBillPlayerRes[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static final class VisitItem extends MessageNano {
    private static volatile VisitItem[] cachedEmpty;

    public static VisitItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VisitItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public VisitItem() {
      clear();
    }

    public VisitItem clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public VisitItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class VisitLogV2RedReq extends MessageNano {
    private static volatile VisitLogV2RedReq[] cachedEmpty;

    public static VisitLogV2RedReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VisitLogV2RedReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public VisitLogV2RedReq() {
      clear();
    }

    public VisitLogV2RedReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public VisitLogV2RedReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class VisitLogV2Req extends MessageNano {
    private static volatile VisitLogV2Req[] cachedEmpty;

    public static VisitLogV2Req[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VisitLogV2Req[0];
          }
        }
      }
      return cachedEmpty;
    }

    /** The page asked for, from 1. */
    public int page;

    public VisitLogV2Req() {
      clear();
    }

    public VisitLogV2Req clear() {
      page = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.page != 0) {
        output.writeInt32(1, this.page);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.page != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
      }
      return size;
    }

    @Override
    public VisitLogV2Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.page = input.readInt32();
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

  /**
   * The same message as ConfigInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class VisitLogV2Res extends proto.nano.CommentProtos.ConfigInfo {
    private static volatile VisitLogV2Res[] cachedEmpty;

    public static VisitLogV2Res[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VisitLogV2Res[0];
          }
        }
      }
      return cachedEmpty;
    }
  }
}
