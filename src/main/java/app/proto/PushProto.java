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
public interface PushProto {

  final class AccountInfo extends MessageNano {
    private static volatile AccountInfo[] emptyArray;
    public static AccountInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AccountInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean draw;
    public String bindphone;
    public int registerType;
    public AccountInfo() {
      clear();
    }
    public AccountInfo clear() {
      this.draw = false;
      this.bindphone = "";
      this.registerType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.draw) {
        output.writeBool(1, this.draw);
      }
      if (!this.bindphone.equals("")) {
        output.writeString(2, this.bindphone);
      }
      if (this.registerType != 0) {
        output.writeInt32(3, this.registerType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.draw) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.draw);
      }
      if (!this.bindphone.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.bindphone);
      }
      if (this.registerType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.registerType);
      }
      return size;
    }
    @Override
    public AccountInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.draw = input.readBool();
          break;
        case 18:
          this.bindphone = input.readString();
          break;
        case 24:
          this.registerType = input.readInt32();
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

  final class AuditDetailPush extends MessageNano {
    private static volatile AuditDetailPush[] emptyArray;
    public static AuditDetailPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AuditDetailPush[0];
          }
        }
      }
      return emptyArray;
    }
    public int mindAuditStatus;
    public int nicknameAuditStatus;
    public int signatureAuditStatus;
    public int nickNameAuditStatus;
    public String nickNameAuditValue;
    public String signatureAuditValue;
    public int greetingAuditStatus;
    public String greetingAuditValue;
    public String mindAuditValue;
    public int nameStatus;
    public String name;
    public int iconStatus;
    public String icon;
    public int signatureStatus;
    public String signature;
    public int mindStatus;
    public String mind;
    public int greetingStatus;
    public String greeting;
    public int soundCardStatus;
    public String soundCard;
    public String content;
    public int status;
    public String welcome;
    public int welcomeStatus;
    public AuditDetailPush() {
      clear();
    }
    public AuditDetailPush clear() {
      this.mindAuditStatus = 0;
      this.nicknameAuditStatus = 0;
      this.signatureAuditStatus = 0;
      this.nickNameAuditStatus = 0;
      this.nickNameAuditValue = "";
      this.signatureAuditValue = "";
      this.greetingAuditStatus = 0;
      this.greetingAuditValue = "";
      this.mindAuditValue = "";
      this.nameStatus = 0;
      this.name = "";
      this.iconStatus = 0;
      this.icon = "";
      this.signatureStatus = 0;
      this.signature = "";
      this.mindStatus = 0;
      this.mind = "";
      this.greetingStatus = 0;
      this.greeting = "";
      this.soundCardStatus = 0;
      this.soundCard = "";
      this.content = "";
      this.status = 0;
      this.welcome = "";
      this.welcomeStatus = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.mindAuditStatus != 0) {
        output.writeInt32(1, this.mindAuditStatus);
      }
      if (this.nicknameAuditStatus != 0) {
        output.writeInt32(2, this.nicknameAuditStatus);
      }
      if (this.signatureAuditStatus != 0) {
        output.writeInt32(3, this.signatureAuditStatus);
      }
      if (this.nickNameAuditStatus != 0) {
        output.writeInt32(4, this.nickNameAuditStatus);
      }
      if (!this.nickNameAuditValue.equals("")) {
        output.writeString(5, this.nickNameAuditValue);
      }
      if (!this.signatureAuditValue.equals("")) {
        output.writeString(6, this.signatureAuditValue);
      }
      if (this.greetingAuditStatus != 0) {
        output.writeInt32(7, this.greetingAuditStatus);
      }
      if (!this.greetingAuditValue.equals("")) {
        output.writeString(8, this.greetingAuditValue);
      }
      if (!this.mindAuditValue.equals("")) {
        output.writeString(9, this.mindAuditValue);
      }
      if (this.nameStatus != 0) {
        output.writeInt32(10, this.nameStatus);
      }
      if (!this.name.equals("")) {
        output.writeString(11, this.name);
      }
      if (this.iconStatus != 0) {
        output.writeInt32(12, this.iconStatus);
      }
      if (!this.icon.equals("")) {
        output.writeString(13, this.icon);
      }
      if (this.signatureStatus != 0) {
        output.writeInt32(14, this.signatureStatus);
      }
      if (!this.signature.equals("")) {
        output.writeString(15, this.signature);
      }
      if (this.mindStatus != 0) {
        output.writeInt32(16, this.mindStatus);
      }
      if (!this.mind.equals("")) {
        output.writeString(17, this.mind);
      }
      if (this.greetingStatus != 0) {
        output.writeInt32(18, this.greetingStatus);
      }
      if (!this.greeting.equals("")) {
        output.writeString(19, this.greeting);
      }
      if (this.soundCardStatus != 0) {
        output.writeInt32(20, this.soundCardStatus);
      }
      if (!this.soundCard.equals("")) {
        output.writeString(21, this.soundCard);
      }
      if (!this.content.equals("")) {
        output.writeString(22, this.content);
      }
      if (this.status != 0) {
        output.writeInt32(23, this.status);
      }
      if (!this.welcome.equals("")) {
        output.writeString(24, this.welcome);
      }
      if (this.welcomeStatus != 0) {
        output.writeInt32(25, this.welcomeStatus);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.mindAuditStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.mindAuditStatus);
      }
      if (this.nicknameAuditStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.nicknameAuditStatus);
      }
      if (this.signatureAuditStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.signatureAuditStatus);
      }
      if (this.nickNameAuditStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.nickNameAuditStatus);
      }
      if (!this.nickNameAuditValue.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.nickNameAuditValue);
      }
      if (!this.signatureAuditValue.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.signatureAuditValue);
      }
      if (this.greetingAuditStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.greetingAuditStatus);
      }
      if (!this.greetingAuditValue.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.greetingAuditValue);
      }
      if (!this.mindAuditValue.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.mindAuditValue);
      }
      if (this.nameStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.nameStatus);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.name);
      }
      if (this.iconStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.iconStatus);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.icon);
      }
      if (this.signatureStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.signatureStatus);
      }
      if (!this.signature.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.signature);
      }
      if (this.mindStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(16, this.mindStatus);
      }
      if (!this.mind.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.mind);
      }
      if (this.greetingStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(18, this.greetingStatus);
      }
      if (!this.greeting.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(19, this.greeting);
      }
      if (this.soundCardStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(20, this.soundCardStatus);
      }
      if (!this.soundCard.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(21, this.soundCard);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(22, this.content);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(23, this.status);
      }
      if (!this.welcome.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(24, this.welcome);
      }
      if (this.welcomeStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(25, this.welcomeStatus);
      }
      return size;
    }
    @Override
    public AuditDetailPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.mindAuditStatus = input.readInt32();
          break;
        case 16:
          this.nicknameAuditStatus = input.readInt32();
          break;
        case 24:
          this.signatureAuditStatus = input.readInt32();
          break;
        case 32:
          this.nickNameAuditStatus = input.readInt32();
          break;
        case 42:
          this.nickNameAuditValue = input.readString();
          break;
        case 50:
          this.signatureAuditValue = input.readString();
          break;
        case 56:
          this.greetingAuditStatus = input.readInt32();
          break;
        case 66:
          this.greetingAuditValue = input.readString();
          break;
        case 74:
          this.mindAuditValue = input.readString();
          break;
        case 80:
          this.nameStatus = input.readInt32();
          break;
        case 90:
          this.name = input.readString();
          break;
        case 96:
          this.iconStatus = input.readInt32();
          break;
        case 106:
          this.icon = input.readString();
          break;
        case 112:
          this.signatureStatus = input.readInt32();
          break;
        case 122:
          this.signature = input.readString();
          break;
        case 128:
          this.mindStatus = input.readInt32();
          break;
        case 138:
          this.mind = input.readString();
          break;
        case 144:
          this.greetingStatus = input.readInt32();
          break;
        case 154:
          this.greeting = input.readString();
          break;
        case 160:
          this.soundCardStatus = input.readInt32();
          break;
        case 170:
          this.soundCard = input.readString();
          break;
        case 178:
          this.content = input.readString();
          break;
        case 184:
          this.status = input.readInt32();
          break;
        case 194:
          this.welcome = input.readString();
          break;
        case 200:
          this.welcomeStatus = input.readInt32();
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

  final class BindBankCardRequest extends MessageNano {
    private static volatile BindBankCardRequest[] emptyArray;
    public static BindBankCardRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BindBankCardRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public String[] cardNos;
    public BindBankCardRequest() {
      clear();
    }
    public BindBankCardRequest clear() {
      this.cardNos = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.cardNos != null && i < this.cardNos.length; i++) {
        output.writeString(1, this.cardNos[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.cardNos != null && i < this.cardNos.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.cardNos[i]);
      }
      return size;
    }
    @Override
    public BindBankCardRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.cardNos == null ? 0 : this.cardNos.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.cardNos, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.cardNos = next;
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

  final class BindBankCardResponse extends MessageNano {
    private static volatile BindBankCardResponse[] emptyArray;
    public static BindBankCardResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BindBankCardResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public BindBankCardResponse() {
      clear();
    }
    public BindBankCardResponse clear() {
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
    public BindBankCardResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class BindPhoneItem extends MessageNano {
    private static volatile BindPhoneItem[] emptyArray;
    public static BindPhoneItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BindPhoneItem[0];
          }
        }
      }
      return emptyArray;
    }
    public BindPhoneItem() {
      clear();
    }
    public BindPhoneItem clear() {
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
    public BindPhoneItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class BindPhoneRequest extends MessageNano {
    private static volatile BindPhoneRequest[] emptyArray;
    public static BindPhoneRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BindPhoneRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public String areaCode;
    public String phone;
    public String code;
    public int type;
    public BindPhoneRequest() {
      clear();
    }
    public BindPhoneRequest clear() {
      this.areaCode = "";
      this.phone = "";
      this.code = "";
      this.type = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.areaCode.equals("")) {
        output.writeString(1, this.areaCode);
      }
      if (!this.phone.equals("")) {
        output.writeString(2, this.phone);
      }
      if (!this.code.equals("")) {
        output.writeString(3, this.code);
      }
      if (this.type != 0) {
        output.writeInt32(4, this.type);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.areaCode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.areaCode);
      }
      if (!this.phone.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.phone);
      }
      if (!this.code.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.code);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
      }
      return size;
    }
    @Override
    public BindPhoneRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.areaCode = input.readString();
          break;
        case 18:
          this.phone = input.readString();
          break;
        case 26:
          this.code = input.readString();
          break;
        case 32:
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

  final class BindPhoneResponse extends MessageNano {
    private static volatile BindPhoneResponse[] emptyArray;
    public static BindPhoneResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BindPhoneResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean data;
    public BindPhoneResponse() {
      clear();
    }
    public BindPhoneResponse clear() {
      this.data = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.data) {
        output.writeBool(1, this.data);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.data) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.data);
      }
      return size;
    }
    @Override
    public BindPhoneResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.data = input.readBool();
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

  final class BroadcastShortIdPush extends MessageNano {
    private static volatile BroadcastShortIdPush[] emptyArray;
    public static BroadcastShortIdPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BroadcastShortIdPush[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public long shortId;
    public BroadcastShortIdPush() {
      clear();
    }
    public BroadcastShortIdPush clear() {
      this.playerId = 0L;
      this.shortId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.shortId != 0L) {
        output.writeInt64(2, this.shortId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.shortId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.shortId);
      }
      return size;
    }
    @Override
    public BroadcastShortIdPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.shortId = input.readInt64();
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

  final class ChangePrivacyRequest extends MessageNano {
    private static volatile ChangePrivacyRequest[] emptyArray;
    public static ChangePrivacyRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChangePrivacyRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public PrivacySettingItem setting;
    public ChangePrivacyRequest() {
      clear();
    }
    public ChangePrivacyRequest clear() {
      this.setting = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.setting != null) {
        output.writeMessage(1, this.setting);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.setting != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.setting);
      }
      return size;
    }
    @Override
    public ChangePrivacyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.setting == null) {
            this.setting = new PrivacySettingItem();
          }
          input.readMessage(this.setting);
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

  final class ChangePrivacyResponse extends MessageNano {
    private static volatile ChangePrivacyResponse[] emptyArray;
    public static ChangePrivacyResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChangePrivacyResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public Setting setting;
    public ChangePrivacyResponse() {
      clear();
    }
    public ChangePrivacyResponse clear() {
      this.setting = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.setting != null) {
        output.writeMessage(1, this.setting);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.setting != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.setting);
      }
      return size;
    }
    @Override
    public ChangePrivacyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.setting == null) {
            this.setting = new Setting();
          }
          input.readMessage(this.setting);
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

  final class ChargeHistory extends MessageNano {
    private static volatile ChargeHistory[] emptyArray;
    public static ChargeHistory[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChargeHistory[0];
          }
        }
      }
      return emptyArray;
    }
    public ChargeHistory() {
      clear();
    }
    public ChargeHistory clear() {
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
    public ChargeHistory mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class ChargeList extends MessageNano {
    private static volatile ChargeList[] emptyArray;
    public static ChargeList[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChargeList[0];
          }
        }
      }
      return emptyArray;
    }
    public ChargeList() {
      clear();
    }
    public ChargeList clear() {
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
    public ChargeList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class ChargeTodayPush extends MessageNano {
    private static volatile ChargeTodayPush[] emptyArray;
    public static ChargeTodayPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChargeTodayPush[0];
          }
        }
      }
      return emptyArray;
    }
    public int isChargeToday;
    public ChargeTodayPush() {
      clear();
    }
    public ChargeTodayPush clear() {
      this.isChargeToday = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.isChargeToday != 0) {
        output.writeInt32(1, this.isChargeToday);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isChargeToday != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.isChargeToday);
      }
      return size;
    }
    @Override
    public ChargeTodayPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.isChargeToday = input.readInt32();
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

  final class CharmLevelPush extends MessageNano {
    private static volatile CharmLevelPush[] emptyArray;
    public static CharmLevelPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CharmLevelPush[0];
          }
        }
      }
      return emptyArray;
    }
    public int level;
    public int subLevel;
    public long id;
    public String name;
    public long playerId;
    public long charm;
    public int charmLevel;
    public CharmLevelPush() {
      clear();
    }
    public CharmLevelPush clear() {
      this.level = 0;
      this.subLevel = 0;
      this.id = 0L;
      this.name = "";
      this.playerId = 0L;
      this.charm = 0L;
      this.charmLevel = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.level != 0) {
        output.writeInt32(1, this.level);
      }
      if (this.subLevel != 0) {
        output.writeInt32(2, this.subLevel);
      }
      if (this.id != 0L) {
        output.writeInt64(3, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(4, this.name);
      }
      if (this.playerId != 0L) {
        output.writeInt64(5, this.playerId);
      }
      if (this.charm != 0L) {
        output.writeInt64(6, this.charm);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(7, this.charmLevel);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
      }
      if (this.subLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.subLevel);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.playerId);
      }
      if (this.charm != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.charm);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.charmLevel);
      }
      return size;
    }
    @Override
    public CharmLevelPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.level = input.readInt32();
          break;
        case 16:
          this.subLevel = input.readInt32();
          break;
        case 24:
          this.id = input.readInt64();
          break;
        case 34:
          this.name = input.readString();
          break;
        case 40:
          this.playerId = input.readInt64();
          break;
        case 48:
          this.charm = input.readInt64();
          break;
        case 56:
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

  final class CreateNewTokenRequest extends MessageNano {
    private static volatile CreateNewTokenRequest[] emptyArray;
    public static CreateNewTokenRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CreateNewTokenRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public String key;
    public long accountId;
    public app.proto.CommonProtos.DeviceInfo device;
    public CreateNewTokenRequest() {
      clear();
    }
    public CreateNewTokenRequest clear() {
      this.key = "";
      this.accountId = 0L;
      this.device = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.key.equals("")) {
        output.writeString(1, this.key);
      }
      if (this.accountId != 0L) {
        output.writeInt64(2, this.accountId);
      }
      if (this.device != null) {
        output.writeMessage(3, this.device);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      }
      if (this.accountId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.accountId);
      }
      if (this.device != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.device);
      }
      return size;
    }
    @Override
    public CreateNewTokenRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.key = input.readString();
          break;
        case 16:
          this.accountId = input.readInt64();
          break;
        case 26:
          if (this.device == null) {
            this.device = new app.proto.CommonProtos.DeviceInfo();
          }
          input.readMessage(this.device);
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

  final class CreateNewTokenResponse extends MessageNano {
    private static volatile CreateNewTokenResponse[] emptyArray;
    public static CreateNewTokenResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CreateNewTokenResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public String key;
    public CreateNewTokenResponse() {
      clear();
    }
    public CreateNewTokenResponse clear() {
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
    public CreateNewTokenResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class DeleteOssImageListRequest extends MessageNano {
    private static volatile DeleteOssImageListRequest[] emptyArray;
    public static DeleteOssImageListRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DeleteOssImageListRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public int type;
    public String imgUrl;
    public DeleteOssImageListRequest() {
      clear();
    }
    public DeleteOssImageListRequest clear() {
      this.id = 0L;
      this.type = 0;
      this.imgUrl = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      if (!this.imgUrl.equals("")) {
        output.writeString(3, this.imgUrl);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      if (!this.imgUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.imgUrl);
      }
      return size;
    }
    @Override
    public DeleteOssImageListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
          break;
        case 16:
          this.type = input.readInt32();
          break;
        case 26:
          this.imgUrl = input.readString();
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

  final class DeleteOssImageListResponse extends MessageNano {
    private static volatile DeleteOssImageListResponse[] emptyArray;
    public static DeleteOssImageListResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DeleteOssImageListResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public DeleteOssImageListResponse() {
      clear();
    }
    public DeleteOssImageListResponse clear() {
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
    public DeleteOssImageListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class Detail extends MessageNano {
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
    public app.proto.OrderProto.TimbreInfo timbreInfo;
    public int constellationId;
    public String soundCard;
    public int stature;
    public int weight;
    public int education;
    public int emotion;
    public int yearIncome;
    public int reside;
    public int purchaseRoom;
    public int purchaseVehicle;
    public boolean realAuth;
    public Detail() {
      clear();
    }
    public Detail clear() {
      this.timbreInfo = null;
      this.constellationId = 0;
      this.soundCard = "";
      this.stature = 0;
      this.weight = 0;
      this.education = 0;
      this.emotion = 0;
      this.yearIncome = 0;
      this.reside = 0;
      this.purchaseRoom = 0;
      this.purchaseVehicle = 0;
      this.realAuth = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.timbreInfo != null) {
        output.writeMessage(1, this.timbreInfo);
      }
      if (this.constellationId != 0) {
        output.writeInt32(2, this.constellationId);
      }
      if (!this.soundCard.equals("")) {
        output.writeString(3, this.soundCard);
      }
      if (this.stature != 0) {
        output.writeInt32(4, this.stature);
      }
      if (this.weight != 0) {
        output.writeInt32(5, this.weight);
      }
      if (this.education != 0) {
        output.writeInt32(6, this.education);
      }
      if (this.emotion != 0) {
        output.writeInt32(7, this.emotion);
      }
      if (this.yearIncome != 0) {
        output.writeInt32(8, this.yearIncome);
      }
      if (this.reside != 0) {
        output.writeInt32(9, this.reside);
      }
      if (this.purchaseRoom != 0) {
        output.writeInt32(10, this.purchaseRoom);
      }
      if (this.purchaseVehicle != 0) {
        output.writeInt32(11, this.purchaseVehicle);
      }
      if (this.realAuth) {
        output.writeBool(12, this.realAuth);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.timbreInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.timbreInfo);
      }
      if (this.constellationId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.constellationId);
      }
      if (!this.soundCard.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.soundCard);
      }
      if (this.stature != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.stature);
      }
      if (this.weight != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.weight);
      }
      if (this.education != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.education);
      }
      if (this.emotion != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.emotion);
      }
      if (this.yearIncome != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.yearIncome);
      }
      if (this.reside != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.reside);
      }
      if (this.purchaseRoom != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.purchaseRoom);
      }
      if (this.purchaseVehicle != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.purchaseVehicle);
      }
      if (this.realAuth) {
        size += CodedOutputByteBufferNano.computeBoolSize(12, this.realAuth);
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
        case 10:
          if (this.timbreInfo == null) {
            this.timbreInfo = new app.proto.OrderProto.TimbreInfo();
          }
          input.readMessage(this.timbreInfo);
          break;
        case 16:
          this.constellationId = input.readInt32();
          break;
        case 26:
          this.soundCard = input.readString();
          break;
        case 32:
          this.stature = input.readInt32();
          break;
        case 40:
          this.weight = input.readInt32();
          break;
        case 48:
          this.education = input.readInt32();
          break;
        case 56:
          this.emotion = input.readInt32();
          break;
        case 64:
          this.yearIncome = input.readInt32();
          break;
        case 72:
          this.reside = input.readInt32();
          break;
        case 80:
          this.purchaseRoom = input.readInt32();
          break;
        case 88:
          this.purchaseVehicle = input.readInt32();
          break;
        case 96:
          this.realAuth = input.readBool();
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

  final class DialogCallbackRequest extends MessageNano {
    private static volatile DialogCallbackRequest[] emptyArray;
    public static DialogCallbackRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DialogCallbackRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public byte[] content;
    public int type;
    public int option;
    public DialogCallbackRequest() {
      clear();
    }
    public DialogCallbackRequest clear() {
      this.content = WireFormatNano.EMPTY_BYTES;
      this.type = 0;
      this.option = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!java.util.Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, this.content);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      if (this.option != 0) {
        output.writeInt32(3, this.option);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!java.util.Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, this.content);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      if (this.option != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.option);
      }
      return size;
    }
    @Override
    public DialogCallbackRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.content = input.readBytes();
          break;
        case 16:
          this.type = input.readInt32();
          break;
        case 24:
          this.option = input.readInt32();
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

  final class DialogCallbackResponse extends MessageNano {
    private static volatile DialogCallbackResponse[] emptyArray;
    public static DialogCallbackResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DialogCallbackResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public DialogCallbackResponse() {
      clear();
    }
    public DialogCallbackResponse clear() {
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
    public DialogCallbackResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class DialogCallbackV2Request extends MessageNano {
    private static volatile DialogCallbackV2Request[] emptyArray;
    public static DialogCallbackV2Request[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DialogCallbackV2Request[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public byte[] content;
    public DialogCallbackV2Request() {
      clear();
    }
    public DialogCallbackV2Request clear() {
      this.type = 0;
      this.content = WireFormatNano.EMPTY_BYTES;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (!java.util.Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (!java.util.Arrays.equals(this.content, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(2, this.content);
      }
      return size;
    }
    @Override
    public DialogCallbackV2Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 18:
          this.content = input.readBytes();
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

  final class DialogCallbackV2Response extends MessageNano {
    private static volatile DialogCallbackV2Response[] emptyArray;
    public static DialogCallbackV2Response[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DialogCallbackV2Response[0];
          }
        }
      }
      return emptyArray;
    }
    public DialogCallbackV2Response() {
      clear();
    }
    public DialogCallbackV2Response clear() {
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
    public DialogCallbackV2Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class DialogListRequest extends MessageNano {
    private static volatile DialogListRequest[] emptyArray;
    public static DialogListRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DialogListRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean flag;
    public DialogListRequest() {
      clear();
    }
    public DialogListRequest clear() {
      this.flag = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.flag) {
        output.writeBool(1, this.flag);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.flag) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.flag);
      }
      return size;
    }
    @Override
    public DialogListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.flag = input.readBool();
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

  final class DialogListResponse extends MessageNano {
    private static volatile DialogListResponse[] emptyArray;
    public static DialogListResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DialogListResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public proto.nano.PushNoticeModel.NoticeInfo[] dialogList;
    public int delay;
    public DialogListResponse() {
      clear();
    }
    public DialogListResponse clear() {
      this.dialogList = proto.nano.PushNoticeModel.NoticeInfo.emptyArray();
      this.delay = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.dialogList != null && i < this.dialogList.length; i++) {
        if (this.dialogList[i] != null)
          output.writeMessage(1, this.dialogList[i]);
      }
      if (this.delay != 0) {
        output.writeInt32(2, this.delay);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.dialogList != null && i < this.dialogList.length; i++) {
        if (this.dialogList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.dialogList[i]);
      }
      if (this.delay != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.delay);
      }
      return size;
    }
    @Override
    public DialogListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.dialogList == null ? 0 : this.dialogList.length;
          proto.nano.PushNoticeModel.NoticeInfo[] next = new proto.nano.PushNoticeModel.NoticeInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.dialogList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new proto.nano.PushNoticeModel.NoticeInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new proto.nano.PushNoticeModel.NoticeInfo();
          input.readMessage(next[i]);
          this.dialogList = next;
          break;
        }
        case 16:
          this.delay = input.readInt32();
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

  final class DiamondChangCoinRequest extends MessageNano {
    private static volatile DiamondChangCoinRequest[] emptyArray;
    public static DiamondChangCoinRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DiamondChangCoinRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int goldNum;
    public String extra;
    public DiamondChangCoinRequest() {
      clear();
    }
    public DiamondChangCoinRequest clear() {
      this.goldNum = 0;
      this.extra = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.goldNum != 0) {
        output.writeInt32(1, this.goldNum);
      }
      if (!this.extra.equals("")) {
        output.writeString(2, this.extra);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.goldNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.goldNum);
      }
      if (!this.extra.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.extra);
      }
      return size;
    }
    @Override
    public DiamondChangCoinRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.goldNum = input.readInt32();
          break;
        case 18:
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

  final class DiamondChangCoinResponse extends MessageNano {
    private static volatile DiamondChangCoinResponse[] emptyArray;
    public static DiamondChangCoinResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DiamondChangCoinResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public DiamondChangCoinResponse() {
      clear();
    }
    public DiamondChangCoinResponse clear() {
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
    public DiamondChangCoinResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class DyBoolConfig extends MessageNano {
    private static volatile DyBoolConfig[] emptyArray;
    public static DyBoolConfig[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DyBoolConfig[0];
          }
        }
      }
      return emptyArray;
    }
    public String key;
    public boolean value;
    public DyBoolConfig() {
      clear();
    }
    public DyBoolConfig clear() {
      this.key = "";
      this.value = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.key.equals("")) {
        output.writeString(1, this.key);
      }
      if (this.value) {
        output.writeBool(2, this.value);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      }
      if (this.value) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.value);
      }
      return size;
    }
    @Override
    public DyBoolConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.key = input.readString();
          break;
        case 16:
          this.value = input.readBool();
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

  final class DyIntConfig extends MessageNano {
    private static volatile DyIntConfig[] emptyArray;
    public static DyIntConfig[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DyIntConfig[0];
          }
        }
      }
      return emptyArray;
    }
    public String key;
    public long value;
    public DyIntConfig() {
      clear();
    }
    public DyIntConfig clear() {
      this.key = "";
      this.value = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.key.equals("")) {
        output.writeString(1, this.key);
      }
      if (this.value != 0L) {
        output.writeInt64(2, this.value);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      }
      if (this.value != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.value);
      }
      return size;
    }
    @Override
    public DyIntConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.key = input.readString();
          break;
        case 16:
          this.value = input.readInt64();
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

  final class DyStrConfig extends MessageNano {
    private static volatile DyStrConfig[] emptyArray;
    public static DyStrConfig[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DyStrConfig[0];
          }
        }
      }
      return emptyArray;
    }
    public String key;
    public String value;
    public DyStrConfig() {
      clear();
    }
    public DyStrConfig clear() {
      this.key = "";
      this.value = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.key.equals("")) {
        output.writeString(1, this.key);
      }
      if (!this.value.equals("")) {
        output.writeString(2, this.value);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      }
      if (!this.value.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
      }
      return size;
    }
    @Override
    public DyStrConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.key = input.readString();
          break;
        case 18:
          this.value = input.readString();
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

  final class DyConfig extends MessageNano {
    private static volatile DyConfig[] emptyArray;
    public static DyConfig[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DyConfig[0];
          }
        }
      }
      return emptyArray;
    }
    public String group;
    public DyBoolConfig[] boolConfigs;
    public DyIntConfig[] intConfigs;
    public DyStrConfig[] strConfigs;
    public DyConfig() {
      clear();
    }
    public DyConfig clear() {
      this.group = "";
      this.boolConfigs = DyBoolConfig.emptyArray();
      this.intConfigs = DyIntConfig.emptyArray();
      this.strConfigs = DyStrConfig.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.group.equals("")) {
        output.writeString(1, this.group);
      }
      for (int i = 0; this.boolConfigs != null && i < this.boolConfigs.length; i++) {
        if (this.boolConfigs[i] != null)
          output.writeMessage(2, this.boolConfigs[i]);
      }
      for (int i = 0; this.intConfigs != null && i < this.intConfigs.length; i++) {
        if (this.intConfigs[i] != null)
          output.writeMessage(3, this.intConfigs[i]);
      }
      for (int i = 0; this.strConfigs != null && i < this.strConfigs.length; i++) {
        if (this.strConfigs[i] != null)
          output.writeMessage(4, this.strConfigs[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.group.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.group);
      }
      for (int i = 0; this.boolConfigs != null && i < this.boolConfigs.length; i++) {
        if (this.boolConfigs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.boolConfigs[i]);
      }
      for (int i = 0; this.intConfigs != null && i < this.intConfigs.length; i++) {
        if (this.intConfigs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(3, this.intConfigs[i]);
      }
      for (int i = 0; this.strConfigs != null && i < this.strConfigs.length; i++) {
        if (this.strConfigs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(4, this.strConfigs[i]);
      }
      return size;
    }
    @Override
    public DyConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.group = input.readString();
          break;
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.boolConfigs == null ? 0 : this.boolConfigs.length;
          DyBoolConfig[] next = new DyBoolConfig[i + count];
          if (i != 0) {
            System.arraycopy(this.boolConfigs, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new DyBoolConfig();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new DyBoolConfig();
          input.readMessage(next[i]);
          this.boolConfigs = next;
          break;
        }
        case 26: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.intConfigs == null ? 0 : this.intConfigs.length;
          DyIntConfig[] next = new DyIntConfig[i + count];
          if (i != 0) {
            System.arraycopy(this.intConfigs, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new DyIntConfig();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new DyIntConfig();
          input.readMessage(next[i]);
          this.intConfigs = next;
          break;
        }
        case 34: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int i = this.strConfigs == null ? 0 : this.strConfigs.length;
          DyStrConfig[] next = new DyStrConfig[i + count];
          if (i != 0) {
            System.arraycopy(this.strConfigs, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new DyStrConfig();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new DyStrConfig();
          input.readMessage(next[i]);
          this.strConfigs = next;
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

  final class DyConfigReq extends MessageNano {
    private static volatile DyConfigReq[] emptyArray;
    public static DyConfigReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DyConfigReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String group;
    public DyConfigReq() {
      clear();
    }
    public DyConfigReq clear() {
      this.group = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.group.equals("")) {
        output.writeString(1, this.group);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.group.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.group);
      }
      return size;
    }
    @Override
    public DyConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.group = input.readString();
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

  final class Family extends MessageNano {
    private static volatile Family[] emptyArray;
    public static Family[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Family[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public long level;
    public Family() {
      clear();
    }
    public Family clear() {
      this.name = "";
      this.level = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (this.level != 0L) {
        output.writeInt64(2, this.level);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (this.level != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.level);
      }
      return size;
    }
    @Override
    public Family mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 16:
          this.level = input.readInt64();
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

  final class ForwardPictureRequest extends MessageNano {
    private static volatile ForwardPictureRequest[] emptyArray;
    public static ForwardPictureRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ForwardPictureRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long imgId;
    public long toPlayerId;
    public ForwardPictureRequest() {
      clear();
    }
    public ForwardPictureRequest clear() {
      this.imgId = 0L;
      this.toPlayerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.imgId != 0L) {
        output.writeInt64(1, this.imgId);
      }
      if (this.toPlayerId != 0L) {
        output.writeInt64(2, this.toPlayerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.imgId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.imgId);
      }
      if (this.toPlayerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.toPlayerId);
      }
      return size;
    }
    @Override
    public ForwardPictureRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.imgId = input.readInt64();
          break;
        case 16:
          this.toPlayerId = input.readInt64();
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

  final class ForwardPictureResponse extends MessageNano {
    private static volatile ForwardPictureResponse[] emptyArray;
    public static ForwardPictureResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ForwardPictureResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public ForwardPictureResponse() {
      clear();
    }
    public ForwardPictureResponse clear() {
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
    public ForwardPictureResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class GetBindPhoneItemRequest extends MessageNano {
    private static volatile GetBindPhoneItemRequest[] emptyArray;
    public static GetBindPhoneItemRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBindPhoneItemRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public GetBindPhoneItemRequest() {
      clear();
    }
    public GetBindPhoneItemRequest clear() {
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
    public GetBindPhoneItemRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class GetBindPhoneItemResponse extends MessageNano {
    private static volatile GetBindPhoneItemResponse[] emptyArray;
    public static GetBindPhoneItemResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBindPhoneItemResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean force;
    public BindPhoneItem[] items;
    public GetBindPhoneItemResponse() {
      clear();
    }
    public GetBindPhoneItemResponse clear() {
      this.force = false;
      this.items = BindPhoneItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.force) {
        output.writeBool(1, this.force);
      }
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null) output.writeMessage(2, this.items[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.force) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.force);
      }
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(2, this.items[i]);
      }
      return size;
    }
    @Override
    public GetBindPhoneItemResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          this.force = input.readBool();
          break;
        }
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.items == null ? 0 : this.items.length;
          BindPhoneItem[] next = new BindPhoneItem[i + count];
          if (i != 0) {
            System.arraycopy(this.items, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new BindPhoneItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new BindPhoneItem();
          input.readMessage(next[i]);
          this.items = next;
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
    public static GetBindPhoneItemResponse parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetBindPhoneItemResponse(), data);
    }
  }

  final class GetChargeHistoryRequest extends MessageNano {
    private static volatile GetChargeHistoryRequest[] emptyArray;
    public static GetChargeHistoryRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetChargeHistoryRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public GetChargeHistoryRequest() {
      clear();
    }
    public GetChargeHistoryRequest clear() {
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
    public GetChargeHistoryRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class GetChargeHistoryResponse extends MessageNano {
    private static volatile GetChargeHistoryResponse[] emptyArray;
    public static GetChargeHistoryResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetChargeHistoryResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public proto.model.HallModels.LogCharge[] logChargeList;

    public GetChargeHistoryResponse() {
      clear();
    }
    public GetChargeHistoryResponse clear() {
      logChargeList = proto.model.HallModels.LogCharge.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.logChargeList != null) {
        for (proto.model.HallModels.LogCharge element : this.logChargeList) {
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
      if (this.logChargeList != null) {
        for (proto.model.HallModels.LogCharge element : this.logChargeList) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }
    @Override
    public GetChargeHistoryResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.logChargeList == null ? 0 : this.logChargeList.length;
            proto.model.HallModels.LogCharge[] newArray = new proto.model.HallModels.LogCharge[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.logChargeList, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new proto.model.HallModels.LogCharge();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new proto.model.HallModels.LogCharge();
            input.readMessage(newArray[i]);
            this.logChargeList = newArray;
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

  final class GetChongZhiRequest extends MessageNano {
    private static volatile GetChongZhiRequest[] emptyArray;
    public static GetChongZhiRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetChongZhiRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public long amount;
    public GetChongZhiRequest() {
      clear();
    }
    public GetChongZhiRequest clear() {
      this.type = 0;
      this.amount = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.amount != 0L) {
        output.writeInt64(2, this.amount);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.amount != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.amount);
      }
      return size;
    }
    @Override
    public GetChongZhiRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.amount = input.readInt64();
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

  final class GetChongZhiResponse extends MessageNano {
    private static volatile GetChongZhiResponse[] emptyArray;
    public static GetChongZhiResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetChongZhiResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public ImageInfo info;
    public GetChongZhiResponse() {
      clear();
    }
    public GetChongZhiResponse clear() {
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
    public GetChongZhiResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.info == null) {
            this.info = new ImageInfo();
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

  final class GetDynConfReq extends MessageNano {
    private static volatile GetDynConfReq[] emptyArray;
    public static GetDynConfReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetDynConfReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetDynConfReq() {
      clear();
    }
    public GetDynConfReq clear() {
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
    public GetDynConfReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class GetDynConfRsp extends MessageNano {
    private static volatile GetDynConfRsp[] emptyArray;
    public static GetDynConfRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetDynConfRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GetDynConfRsp() {
      clear();
    }
    public GetDynConfRsp clear() {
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
    public GetDynConfRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class GetLevelRequest extends MessageNano {
    private static volatile GetLevelRequest[] emptyArray;
    public static GetLevelRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetLevelRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public GetLevelRequest() {
      clear();
    }
    public GetLevelRequest clear() {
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
    public GetLevelRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class GetLevelResponse extends MessageNano {
    private static volatile GetLevelResponse[] emptyArray;
    public static GetLevelResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetLevelResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public int wealthRank;
    public long wealth;
    public int charmRank;
    public long charm;
    public int devoteRank;
    public int devote;
    public long orderCount;
    public int orderLevel;
    public int orderRank;
    public GetLevelResponse() {
      clear();
    }
    public GetLevelResponse clear() {
      this.wealthRank = 0;
      this.wealth = 0L;
      this.charmRank = 0;
      this.charm = 0L;
      this.devoteRank = 0;
      this.devote = 0;
      this.orderCount = 0L;
      this.orderLevel = 0;
      this.orderRank = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.wealthRank != 0) {
        output.writeInt32(1, this.wealthRank);
      }
      if (this.wealth != 0L) {
        output.writeInt64(2, this.wealth);
      }
      if (this.charmRank != 0) {
        output.writeInt32(3, this.charmRank);
      }
      if (this.charm != 0L) {
        output.writeInt64(4, this.charm);
      }
      if (this.devoteRank != 0) {
        output.writeInt32(5, this.devoteRank);
      }
      if (this.devote != 0) {
        output.writeInt32(6, this.devote);
      }
      if (this.orderCount != 0L) {
        output.writeInt64(7, this.orderCount);
      }
      if (this.orderLevel != 0) {
        output.writeInt32(8, this.orderLevel);
      }
      if (this.orderRank != 0) {
        output.writeInt32(9, this.orderRank);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.wealthRank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.wealthRank);
      }
      if (this.wealth != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.wealth);
      }
      if (this.charmRank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.charmRank);
      }
      if (this.charm != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.charm);
      }
      if (this.devoteRank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.devoteRank);
      }
      if (this.devote != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.devote);
      }
      if (this.orderCount != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.orderCount);
      }
      if (this.orderLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.orderLevel);
      }
      if (this.orderRank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.orderRank);
      }
      return size;
    }
    @Override
    public GetLevelResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.wealthRank = input.readInt32();
          break;
        case 16:
          this.wealth = input.readInt64();
          break;
        case 24:
          this.charmRank = input.readInt32();
          break;
        case 32:
          this.charm = input.readInt64();
          break;
        case 40:
          this.devoteRank = input.readInt32();
          break;
        case 48:
          this.devote = input.readInt32();
          break;
        case 56:
          this.orderCount = input.readInt64();
          break;
        case 64:
          this.orderLevel = input.readInt32();
          break;
        case 72:
          this.orderRank = input.readInt32();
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

  final class GetOnOffListRequest extends MessageNano {
    private static volatile GetOnOffListRequest[] emptyArray;
    public static GetOnOffListRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetOnOffListRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public GetOnOffListRequest() {
      clear();
    }
    public GetOnOffListRequest clear() {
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
    public GetOnOffListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class GetOnOffListResponse extends MessageNano {
    private static volatile GetOnOffListResponse[] emptyArray;
    public static GetOnOffListResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetOnOffListResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public Items[] items;
    public GetOnOffListResponse() {
      clear();
    }
    public GetOnOffListResponse clear() {
      this.items = Items.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          output.writeMessage(1, this.items[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.items[i]);
      }
      return size;
    }
    @Override
    public GetOnOffListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          Items[] next = new Items[i + count];
          if (i != 0) {
            System.arraycopy(this.items, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new Items();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new Items();
          input.readMessage(next[i]);
          this.items = next;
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

  final class GetPlayerGainsRequest extends MessageNano {
    private static volatile GetPlayerGainsRequest[] emptyArray;
    public static GetPlayerGainsRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetPlayerGainsRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public GetPlayerGainsRequest() {
      clear();
    }
    public GetPlayerGainsRequest clear() {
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
    public GetPlayerGainsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class GetPlayerGainsResponse extends MessageNano {
    private static volatile GetPlayerGainsResponse[] emptyArray;
    public static GetPlayerGainsResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetPlayerGainsResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public GetPlayerGainsResponse() {
      clear();
    }
    public GetPlayerGainsResponse clear() {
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
    public GetPlayerGainsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class GetPlayerInfoListRequest extends MessageNano {
    private static volatile GetPlayerInfoListRequest[] emptyArray;
    public static GetPlayerInfoListRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetPlayerInfoListRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long[] playerIds;
    public long[] ids;
    public GetPlayerInfoListRequest() {
      clear();
    }
    public GetPlayerInfoListRequest clear() {
      this.playerIds = WireFormatNano.EMPTY_LONG_ARRAY;
      this.ids = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.playerIds != null && i < this.playerIds.length; i++) {
        output.writeInt64(1, this.playerIds[i]);
      }
      for (int i = 0; this.ids != null && i < this.ids.length; i++) {
        output.writeInt64(2, this.ids[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.playerIds != null && i < this.playerIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerIds[i]);
      }
      for (int i = 0; this.ids != null && i < this.ids.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.ids[i]);
      }
      return size;
    }
    @Override
    public GetPlayerInfoListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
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
        case 16: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
          int i = this.ids == null ? 0 : this.ids.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.ids, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          next[i] = input.readInt64();
          this.ids = next;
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

  final class GetPlayerInfoListResponse extends MessageNano {
    private static volatile GetPlayerInfoListResponse[] emptyArray;
    public static GetPlayerInfoListResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetPlayerInfoListResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public app.proto.CommonProtos.UserInfo[] players;
    public app.proto.CommonProtos.PlayerInfo[] playerInfos;
    public GetPlayerInfoListResponse() {
      clear();
    }
    public GetPlayerInfoListResponse clear() {
      this.players = app.proto.CommonProtos.UserInfo.emptyArray();
      this.playerInfos = app.proto.CommonProtos.PlayerInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.players != null && i < this.players.length; i++) {
        if (this.players[i] != null)
          output.writeMessage(1, this.players[i]);
      }
      for (int i = 0; this.playerInfos != null && i < this.playerInfos.length; i++) {
        if (this.playerInfos[i] != null)
          output.writeMessage(2, this.playerInfos[i]);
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
      for (int i = 0; this.playerInfos != null && i < this.playerInfos.length; i++) {
        if (this.playerInfos[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.playerInfos[i]);
      }
      return size;
    }
    @Override
    public GetPlayerInfoListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.players == null ? 0 : this.players.length;
          app.proto.CommonProtos.UserInfo[] next = new app.proto.CommonProtos.UserInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.players, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.CommonProtos.UserInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.CommonProtos.UserInfo();
          input.readMessage(next[i]);
          this.players = next;
          break;
        }
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.playerInfos == null ? 0 : this.playerInfos.length;
          app.proto.CommonProtos.PlayerInfo[] next = new app.proto.CommonProtos.PlayerInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.playerInfos, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.CommonProtos.PlayerInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.CommonProtos.PlayerInfo();
          input.readMessage(next[i]);
          this.playerInfos = next;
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

  final class GetPlayerLevelInfoRequest extends MessageNano {
    private static volatile GetPlayerLevelInfoRequest[] emptyArray;
    public static GetPlayerLevelInfoRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetPlayerLevelInfoRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public GetPlayerLevelInfoRequest() {
      clear();
    }
    public GetPlayerLevelInfoRequest clear() {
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
    public GetPlayerLevelInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /**
   * The same message as PlayerLevelInfo, under the name the level request answers with.
   */
  final class GetPlayerLevelInfoResponse extends PlayerLevelInfo {
    private static volatile GetPlayerLevelInfoResponse[] emptyArray;
    public static GetPlayerLevelInfoResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetPlayerLevelInfoResponse[0];
          }
        }
      }
      return emptyArray;
    }
  }


  final class GetPlayerRequest extends MessageNano {
    private static volatile GetPlayerRequest[] emptyArray;
    public static GetPlayerRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetPlayerRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public long playerId;
    public long id;
    public GetPlayerRequest() {
      clear();
    }
    public GetPlayerRequest clear() {
      this.userId = 0L;
      this.playerId = 0L;
      this.id = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      if (this.id != 0L) {
        output.writeInt64(3, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
      }
      return size;
    }
    @Override
    public GetPlayerRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
          break;
        case 16:
          this.playerId = input.readInt64();
          break;
        case 24:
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

  final class GetPlayerResponse extends MessageNano {
    private static volatile GetPlayerResponse[] emptyArray;
    public static GetPlayerResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetPlayerResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public app.proto.CommonProtos.Player player;
    public app.proto.CommonProtos.PlayerEffect[] effects;
    public app.proto.CommonProtos.ClanInfo clanInfo;
    public Detail detail;
    public int charmWeekRank;
    public int wealthWeekRank;
    public AccountInfo accountInfo;
    public app.proto.OrderProto.BillPlayerCard billPlayerCard;
    public Family family;
    public ThirdLogin thirdLogin;
    public ImageInfo info;
    public GetPlayerResponse() {
      clear();
    }
    public GetPlayerResponse clear() {
      this.player = null;
      this.effects = app.proto.CommonProtos.PlayerEffect.emptyArray();
      this.clanInfo = null;
      this.detail = null;
      this.charmWeekRank = 0;
      this.wealthWeekRank = 0;
      this.accountInfo = null;
      this.billPlayerCard = null;
      this.family = null;
      this.thirdLogin = null;
      this.info = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.player != null) {
        output.writeMessage(1, this.player);
      }
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        if (this.effects[i] != null)
          output.writeMessage(2, this.effects[i]);
      }
      if (this.clanInfo != null) {
        output.writeMessage(3, this.clanInfo);
      }
      if (this.detail != null) {
        output.writeMessage(4, this.detail);
      }
      if (this.charmWeekRank != 0) {
        output.writeInt32(5, this.charmWeekRank);
      }
      if (this.wealthWeekRank != 0) {
        output.writeInt32(6, this.wealthWeekRank);
      }
      if (this.accountInfo != null) {
        output.writeMessage(7, this.accountInfo);
      }
      if (this.billPlayerCard != null) {
        output.writeMessage(8, this.billPlayerCard);
      }
      if (this.family != null) {
        output.writeMessage(9, this.family);
      }
      if (this.thirdLogin != null) {
        output.writeMessage(10, this.thirdLogin);
      }
      if (this.info != null) {
        output.writeMessage(11, this.info);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
      }
      for (int i = 0; this.effects != null && i < this.effects.length; i++) {
        if (this.effects[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.effects[i]);
      }
      if (this.clanInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.clanInfo);
      }
      if (this.detail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.detail);
      }
      if (this.charmWeekRank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.charmWeekRank);
      }
      if (this.wealthWeekRank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.wealthWeekRank);
      }
      if (this.accountInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, this.accountInfo);
      }
      if (this.billPlayerCard != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, this.billPlayerCard);
      }
      if (this.family != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, this.family);
      }
      if (this.thirdLogin != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(10, this.thirdLogin);
      }
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(11, this.info);
      }
      return size;
    }
    @Override
    public GetPlayerResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.player == null) {
            this.player = new app.proto.CommonProtos.Player();
          }
          input.readMessage(this.player);
          break;
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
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
        case 26:
          if (this.clanInfo == null) {
            this.clanInfo = new app.proto.CommonProtos.ClanInfo();
          }
          input.readMessage(this.clanInfo);
          break;
        case 34:
          if (this.detail == null) {
            this.detail = new Detail();
          }
          input.readMessage(this.detail);
          break;
        case 40:
          this.charmWeekRank = input.readInt32();
          break;
        case 48:
          this.wealthWeekRank = input.readInt32();
          break;
        case 58:
          if (this.accountInfo == null) {
            this.accountInfo = new AccountInfo();
          }
          input.readMessage(this.accountInfo);
          break;
        case 66:
          if (this.billPlayerCard == null) {
            this.billPlayerCard = new app.proto.OrderProto.BillPlayerCard();
          }
          input.readMessage(this.billPlayerCard);
          break;
        case 74:
          if (this.family == null) {
            this.family = new Family();
          }
          input.readMessage(this.family);
          break;
        case 82:
          if (this.thirdLogin == null) {
            this.thirdLogin = new ThirdLogin();
          }
          input.readMessage(this.thirdLogin);
          break;
        case 90:
          if (this.info == null) {
            this.info = new ImageInfo();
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

  final class GetTatolGainRequest extends MessageNano {
    private static volatile GetTatolGainRequest[] emptyArray;
    public static GetTatolGainRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetTatolGainRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public GetTatolGainRequest() {
      clear();
    }
    public GetTatolGainRequest clear() {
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
    public GetTatolGainRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class GetTatolGainResponse extends MessageNano {
    private static volatile GetTatolGainResponse[] emptyArray;
    public static GetTatolGainResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetTatolGainResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public int total;
    public GetTatolGainResponse() {
      clear();
    }
    public GetTatolGainResponse clear() {
      this.total = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.total != 0) {
        output.writeInt32(1, this.total);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.total != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
      }
      return size;
    }
    @Override
    public GetTatolGainResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.total = input.readInt32();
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

  final class GetVoicePrintReadArticleRequest extends MessageNano {
    private static volatile GetVoicePrintReadArticleRequest[] emptyArray;
    public static GetVoicePrintReadArticleRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetVoicePrintReadArticleRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int articleId;
    public GetVoicePrintReadArticleRequest() {
      clear();
    }
    public GetVoicePrintReadArticleRequest clear() {
      this.articleId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.articleId != 0) {
        output.writeInt32(1, this.articleId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.articleId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.articleId);
      }
      return size;
    }
    @Override
    public GetVoicePrintReadArticleRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.articleId = input.readInt32();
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

  /** The texts to read aloud for a voice appraisal. */
  final class GetVoicePrintReadArticleResponse extends MessageNano {
    private static volatile GetVoicePrintReadArticleResponse[] emptyArray;
    public static GetVoicePrintReadArticleResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetVoicePrintReadArticleResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public proto.message.ConfigProto.VoicePrintReadArticle[] voicePrintReadArticleList;
    public GetVoicePrintReadArticleResponse() {
      clear();
    }
    public GetVoicePrintReadArticleResponse clear() {
      this.voicePrintReadArticleList = proto.message.ConfigProto.VoicePrintReadArticle.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; i < this.voicePrintReadArticleList.length; i++) {
        output.writeMessage(1, this.voicePrintReadArticleList[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; i < this.voicePrintReadArticleList.length; i++) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.voicePrintReadArticleList[i]);
      }
      return size;
    }
    @Override
    public GetVoicePrintReadArticleResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          proto.message.ConfigProto.VoicePrintReadArticle[] next = java.util.Arrays.copyOf(this.voicePrintReadArticleList, this.voicePrintReadArticleList.length + 1);
          next[next.length - 1] = new proto.message.ConfigProto.VoicePrintReadArticle();
          input.readMessage(next[next.length - 1]);
          this.voicePrintReadArticleList = next;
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

  final class GlobalNotice extends MessageNano {
    private static volatile GlobalNotice[] emptyArray;
    public static GlobalNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GlobalNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public GlobalNotice() {
      clear();
    }
    public GlobalNotice clear() {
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
    public GlobalNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class GoldFlowingRequest extends MessageNano {
    private static volatile GoldFlowingRequest[] emptyArray;
    public static GoldFlowingRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GoldFlowingRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int page;
    public GoldFlowingRequest() {
      clear();
    }
    public GoldFlowingRequest clear() {
      this.type = 0;
      this.page = 0;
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
      return size;
    }
    @Override
    public GoldFlowingRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.page = input.readInt32();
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

  final class GoldFlowingResponse extends MessageNano {
    private static volatile GoldFlowingResponse[] emptyArray;
    public static GoldFlowingResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GoldFlowingResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public GoldFlowingResponse() {
      clear();
    }
    public GoldFlowingResponse clear() {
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
    public GoldFlowingResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class GradeUpInfo extends MessageNano {
    private static volatile GradeUpInfo[] emptyArray;
    public static GradeUpInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GradeUpInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public long roomId;
    public String resourceUrl;
    public String nickName;
    public String newLevelDesc;
    public GradeUpInfo() {
      clear();
    }
    public GradeUpInfo clear() {
      this.roomId = 0L;
      this.resourceUrl = "";
      this.nickName = "";
      this.newLevelDesc = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      if (!this.resourceUrl.equals("")) {
        output.writeString(2, this.resourceUrl);
      }
      if (!this.nickName.equals("")) {
        output.writeString(3, this.nickName);
      }
      if (!this.newLevelDesc.equals("")) {
        output.writeString(4, this.newLevelDesc);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (!this.resourceUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.resourceUrl);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.nickName);
      }
      if (!this.newLevelDesc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.newLevelDesc);
      }
      return size;
    }
    @Override
    public GradeUpInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.roomId = input.readInt64();
          break;
        case 18:
          this.resourceUrl = input.readString();
          break;
        case 26:
          this.nickName = input.readString();
          break;
        case 34:
          this.newLevelDesc = input.readString();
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

  final class ImageInfo extends MessageNano {
    private static volatile ImageInfo[] emptyArray;
    public static ImageInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ImageInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public int width;
    public int height;
    public boolean isVideo;
    public String imageUrl;
    public int auditStatus;
    public int likeCount;
    public int forwardCount;
    public boolean isLike;
    public int type;
    public int value;
    public String avatarUrl;
    public String nickname;
    public ImageInfo() {
      clear();
    }
    public ImageInfo clear() {
      this.id = 0L;
      this.width = 0;
      this.height = 0;
      this.isVideo = false;
      this.imageUrl = "";
      this.auditStatus = 0;
      this.likeCount = 0;
      this.forwardCount = 0;
      this.isLike = false;
      this.type = 0;
      this.value = 0;
      this.avatarUrl = "";
      nickname = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (this.width != 0) {
        output.writeInt32(2, this.width);
      }
      if (this.height != 0) {
        output.writeInt32(3, this.height);
      }
      if (this.isVideo) {
        output.writeBool(4, this.isVideo);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(5, this.imageUrl);
      }
      if (this.auditStatus != 0) {
        output.writeInt32(6, this.auditStatus);
      }
      if (this.likeCount != 0) {
        output.writeInt32(7, this.likeCount);
      }
      if (this.forwardCount != 0) {
        output.writeInt32(8, this.forwardCount);
      }
      if (this.isLike) {
        output.writeBool(9, this.isLike);
      }
      if (this.type != 0) {
        output.writeInt32(10, this.type);
      }
      if (this.value != 0) {
        output.writeInt32(11, this.value);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(12, this.avatarUrl);
      }
      if (!this.nickname.equals("")) {
        output.writeString(13, this.nickname);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (this.width != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.width);
      }
      if (this.height != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.height);
      }
      if (this.isVideo) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.isVideo);
      }
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.imageUrl);
      }
      if (this.auditStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.auditStatus);
      }
      if (this.likeCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.likeCount);
      }
      if (this.forwardCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.forwardCount);
      }
      if (this.isLike) {
        size += CodedOutputByteBufferNano.computeBoolSize(9, this.isLike);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.type);
      }
      if (this.value != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.value);
      }
      if (!this.avatarUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.avatarUrl);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.nickname);
      }
      return size;
    }
    @Override
    public ImageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 106:
          this.nickname = input.readString();
          break;
        case 8:
          this.id = input.readInt64();
          break;
        case 16:
          this.width = input.readInt32();
          break;
        case 24:
          this.height = input.readInt32();
          break;
        case 32:
          this.isVideo = input.readBool();
          break;
        case 42:
          this.imageUrl = input.readString();
          break;
        case 48:
          this.auditStatus = input.readInt32();
          break;
        case 56:
          this.likeCount = input.readInt32();
          break;
        case 64:
          this.forwardCount = input.readInt32();
          break;
        case 72:
          this.isLike = input.readBool();
          break;
        case 80:
          this.type = input.readInt32();
          break;
        case 88:
          this.value = input.readInt32();
          break;
        case 98:
          this.avatarUrl = input.readString();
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
   * The same message as ConfigProto.ImageInfoList, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class ImageInfoList extends proto.message.ConfigProto.ImageInfoList {
    private static volatile ImageInfoList[] cachedEmpty;

    public static ImageInfoList[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ImageInfoList[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class ImageInfoRequest extends MessageNano {
    private static volatile ImageInfoRequest[] emptyArray;
    public static ImageInfoRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ImageInfoRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public ImageInfoRequest() {
      clear();
    }
    public ImageInfoRequest clear() {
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
    public ImageInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class ImageInfoResponse extends MessageNano {
    private static volatile ImageInfoResponse[] emptyArray;
    public static ImageInfoResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ImageInfoResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public ImageInfoList images;
    public ImageInfoResponse() {
      clear();
    }
    public ImageInfoResponse clear() {
      this.images = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.images != null) {
        output.writeMessage(1, this.images);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.images != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.images);
      }
      return size;
    }
    @Override
    public ImageInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.images == null) {
            this.images = new ImageInfoList();
          }
          input.readMessage(this.images);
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

  final class InUseAdditionCardRequest extends MessageNano {
    private static volatile InUseAdditionCardRequest[] emptyArray;
    public static InUseAdditionCardRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new InUseAdditionCardRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public InUseAdditionCardRequest() {
      clear();
    }
    public InUseAdditionCardRequest clear() {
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
    public InUseAdditionCardRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class InUseAdditionCardResponse extends MessageNano {
    private static volatile InUseAdditionCardResponse[] emptyArray;
    public static InUseAdditionCardResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new InUseAdditionCardResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public Items[] list;
    public InUseAdditionCardResponse() {
      clear();
    }
    public InUseAdditionCardResponse clear() {
      this.list = Items.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.list != null) {
        for (Items element : this.list) {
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
      if (this.list != null) {
        for (Items element : this.list) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }
    @Override
    public InUseAdditionCardResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.list == null ? 0 : this.list.length;
          Items[] newArray = new Items[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.list, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Items();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new Items();
          input.readMessage(newArray[i]);
          this.list = newArray;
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

  final class Items extends MessageNano {
    private static volatile Items[] emptyArray;
    public static Items[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Items[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int onOff;
    public Items() {
      clear();
    }
    public Items clear() {
      this.type = 0;
      this.onOff = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.onOff != 0) {
        output.writeInt32(2, this.onOff);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.onOff != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.onOff);
      }
      return size;
    }
    @Override
    public Items mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.onOff = input.readInt32();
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

  final class LabelConf extends MessageNano {
    private static volatile LabelConf[] emptyArray;
    public static LabelConf[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LabelConf[0];
          }
        }
      }
      return emptyArray;
    }
    public LabelConf() {
      clear();
    }
    public LabelConf clear() {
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
    public LabelConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class LabelInfo extends MessageNano {
    private static volatile LabelInfo[] emptyArray;
    public static LabelInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LabelInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public LabelInfo() {
      clear();
    }
    public LabelInfo clear() {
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
    public LabelInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class LikeRequest extends MessageNano {
    private static volatile LikeRequest[] emptyArray;
    public static LikeRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LikeRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public long targetId;
    public long playerId;
    public int likeType;
    public long id;
    public LikeRequest() {
      clear();
    }
    public LikeRequest clear() {
      this.type = 0;
      this.targetId = 0L;
      this.playerId = 0L;
      this.likeType = 0;
      this.id = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.targetId != 0L) {
        output.writeInt64(2, this.targetId);
      }
      if (this.playerId != 0L) {
        output.writeInt64(3, this.playerId);
      }
      if (this.likeType != 0) {
        output.writeInt32(4, this.likeType);
      }
      if (this.id != 0L) {
        output.writeInt64(5, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.targetId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.targetId);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
      }
      if (this.likeType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.likeType);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.id);
      }
      return size;
    }
    @Override
    public LikeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.targetId = input.readInt64();
          break;
        case 24:
          this.playerId = input.readInt64();
          break;
        case 32:
          this.likeType = input.readInt32();
          break;
        case 40:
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

  final class LikeResponse extends MessageNano {
    private static volatile LikeResponse[] emptyArray;
    public static LikeResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LikeResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public LikeResponse() {
      clear();
    }
    public LikeResponse clear() {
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
    public LikeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class MyVisitListRequest extends MessageNano {
    private static volatile MyVisitListRequest[] emptyArray;
    public static MyVisitListRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MyVisitListRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public MyVisitListRequest() {
      clear();
    }
    public MyVisitListRequest clear() {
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
    public MyVisitListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class MyVisitListResponse extends MessageNano {
    private static volatile MyVisitListResponse[] emptyArray;

    public static MyVisitListResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MyVisitListResponse[0];
          }
        }
      }
      return emptyArray;
    }

    public app.proto.CommonProtos.VisitInfo[] visitors;

    public MyVisitListResponse() {
      clear();
    }

    public MyVisitListResponse clear() {
      visitors = app.proto.CommonProtos.VisitInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; i < this.visitors.length; i++) {
        output.writeMessage(1, this.visitors[i]);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; i < this.visitors.length; i++) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.visitors[i]);
      }
      return size;
    }

    @Override
    public MyVisitListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            app.proto.CommonProtos.VisitInfo[] next = java.util.Arrays.copyOf(this.visitors, this.visitors.length + 1);
            next[next.length - 1] = new app.proto.CommonProtos.VisitInfo();
            input.readMessage(next[next.length - 1]);
            this.visitors = next;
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

  final class NewVersionContent extends MessageNano {
    private static volatile NewVersionContent[] emptyArray;
    public static NewVersionContent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NewVersionContent[0];
          }
        }
      }
      return emptyArray;
    }
    public NewVersionContent() {
      clear();
    }
    public NewVersionContent clear() {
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
    public NewVersionContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class NoAuthBeforeLoginRequest extends MessageNano {
    private static volatile NoAuthBeforeLoginRequest[] emptyArray;
    public static NoAuthBeforeLoginRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NoAuthBeforeLoginRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public NoAuthBeforeLoginRequest() {
      clear();
    }
    public NoAuthBeforeLoginRequest clear() {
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
    public NoAuthBeforeLoginRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class NoAuthOnOffListRequest extends MessageNano {
    private static volatile NoAuthOnOffListRequest[] emptyArray;
    public static NoAuthOnOffListRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NoAuthOnOffListRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int appId;
    public String appVersion;
    public NoAuthOnOffListRequest() {
      clear();
    }
    public NoAuthOnOffListRequest clear() {
      this.appId = 0;
      this.appVersion = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.appId != 0) {
        output.writeInt32(1, this.appId);
      }
      if (!this.appVersion.equals("")) {
        output.writeString(2, this.appVersion);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.appId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.appId);
      }
      if (!this.appVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.appVersion);
      }
      return size;
    }
    @Override
    public NoAuthOnOffListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.appId = input.readInt32();
          break;
        case 18:
          this.appVersion = input.readString();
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

  final class OnOffItem extends MessageNano {
    private static volatile OnOffItem[] emptyArray;
    public static OnOffItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OnOffItem[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int status;
    public OnOffItem() {
      clear();
    }
    public OnOffItem clear() {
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
    public OnOffItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class OnOffPush extends MessageNano {
    private static volatile OnOffPush[] emptyArray;
    public static OnOffPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OnOffPush[0];
          }
        }
      }
      return emptyArray;
    }
    public ImageInfo info;
    public OnOffPush() {
      clear();
    }
    public OnOffPush clear() {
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
    public OnOffPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.info == null) {
            this.info = new ImageInfo();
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
    public String avatar;
    public String name;
    public Player() {
      clear();
    }
    public Player clear() {
      this.id = 0L;
      this.avatar = "";
      this.name = "";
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
        case 18:
          this.avatar = input.readString();
          break;
        case 26:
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

  final class PlayerFlagsKVPush extends MessageNano {
    private static volatile PlayerFlagsKVPush[] emptyArray;
    public static PlayerFlagsKVPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerFlagsKVPush[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public int key;
    public int value;
    public PlayerFlagsKVPush() {
      clear();
    }
    public PlayerFlagsKVPush clear() {
      this.playerId = 0L;
      this.key = 0;
      this.value = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.key != 0) {
        output.writeInt32(2, this.key);
      }
      if (this.value != 0) {
        output.writeInt32(3, this.value);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.key != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.key);
      }
      if (this.value != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.value);
      }
      return size;
    }
    @Override
    public PlayerFlagsKVPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.key = input.readInt32();
          break;
        case 24:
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

  final class PlayerFlagsPush extends MessageNano {
    private static volatile PlayerFlagsPush[] emptyArray;
    public static PlayerFlagsPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerFlagsPush[0];
          }
        }
      }
      return emptyArray;
    }
    public int flagType;
    public long flagValue;
    public PlayerFlagsPush() {
      clear();
    }
    public PlayerFlagsPush clear() {
      this.flagType = 0;
      this.flagValue = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.flagType != 0) {
        output.writeInt32(1, this.flagType);
      }
      if (this.flagValue != 0L) {
        output.writeInt64(2, this.flagValue);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.flagType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.flagType);
      }
      if (this.flagValue != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.flagValue);
      }
      return size;
    }
    @Override
    public PlayerFlagsPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.flagType = input.readInt32();
          break;
        case 16:
          this.flagValue = input.readInt64();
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

  class PlayerLevelInfo extends MessageNano {
    private static volatile PlayerLevelInfo[] emptyArray;
    public static PlayerLevelInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerLevelInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int wealthLevel;
    public int nextWealthLevel;
    public int wealthValue;
    public int nextWealthValue;
    public int wealthProgress;
    public int charmLevel;
    public int nextCharmLevel;
    public int charmValue;
    public int nextCharmValue;
    public int charmProgress;
    public PlayerLevelInfo() {
      clear();
    }
    public PlayerLevelInfo clear() {
      this.wealthLevel = 0;
      this.nextWealthLevel = 0;
      this.wealthValue = 0;
      this.nextWealthValue = 0;
      this.wealthProgress = 0;
      this.charmLevel = 0;
      this.nextCharmLevel = 0;
      this.charmValue = 0;
      this.nextCharmValue = 0;
      this.charmProgress = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.wealthLevel != 0) {
        output.writeInt32(1, this.wealthLevel);
      }
      if (this.nextWealthLevel != 0) {
        output.writeInt32(2, this.nextWealthLevel);
      }
      if (this.wealthValue != 0) {
        output.writeInt32(3, this.wealthValue);
      }
      if (this.nextWealthValue != 0) {
        output.writeInt32(4, this.nextWealthValue);
      }
      if (this.wealthProgress != 0) {
        output.writeInt32(5, this.wealthProgress);
      }
      if (this.charmLevel != 0) {
        output.writeInt32(6, this.charmLevel);
      }
      if (this.nextCharmLevel != 0) {
        output.writeInt32(7, this.nextCharmLevel);
      }
      if (this.charmValue != 0) {
        output.writeInt32(8, this.charmValue);
      }
      if (this.nextCharmValue != 0) {
        output.writeInt32(9, this.nextCharmValue);
      }
      if (this.charmProgress != 0) {
        output.writeInt32(10, this.charmProgress);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.wealthLevel);
      }
      if (this.nextWealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.nextWealthLevel);
      }
      if (this.wealthValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.wealthValue);
      }
      if (this.nextWealthValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.nextWealthValue);
      }
      if (this.wealthProgress != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.wealthProgress);
      }
      if (this.charmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.charmLevel);
      }
      if (this.nextCharmLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.nextCharmLevel);
      }
      if (this.charmValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.charmValue);
      }
      if (this.nextCharmValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.nextCharmValue);
      }
      if (this.charmProgress != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.charmProgress);
      }
      return size;
    }
    @Override
    public PlayerLevelInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.wealthLevel = input.readInt32();
          break;
        case 16:
          this.nextWealthLevel = input.readInt32();
          break;
        case 24:
          this.wealthValue = input.readInt32();
          break;
        case 32:
          this.nextWealthValue = input.readInt32();
          break;
        case 40:
          this.wealthProgress = input.readInt32();
          break;
        case 48:
          this.charmLevel = input.readInt32();
          break;
        case 56:
          this.nextCharmLevel = input.readInt32();
          break;
        case 64:
          this.charmValue = input.readInt32();
          break;
        case 72:
          this.nextCharmValue = input.readInt32();
          break;
        case 80:
          this.charmProgress = input.readInt32();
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

  final class PlayerSearchRes extends MessageNano {
    private static volatile PlayerSearchRes[] emptyArray;
    public static PlayerSearchRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerSearchRes[0];
          }
        }
      }
      return emptyArray;
    }
    public PlayerSearchRes() {
      clear();
    }
    public PlayerSearchRes clear() {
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
    public PlayerSearchRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class PlayerVoice extends MessageNano {
    private static volatile PlayerVoice[] emptyArray;
    public static PlayerVoice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerVoice[0];
          }
        }
      }
      return emptyArray;
    }
    public String voiceCardUrl;
    public int gender;
    public app.proto.CommonProtos.VoiceColor[] voiceColorList;
    public String summary;
    public int heartRate;
    public int temperature;
    public PlayerVoice() {
      clear();
    }
    public PlayerVoice clear() {
      this.voiceCardUrl = "";
      this.gender = 0;
      this.voiceColorList = app.proto.CommonProtos.VoiceColor.emptyArray();
      this.summary = "";
      this.heartRate = 0;
      this.temperature = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.voiceCardUrl.equals("")) {
        output.writeString(1, this.voiceCardUrl);
      }
      if (this.gender != 0) {
        output.writeInt32(2, this.gender);
      }
      for (int i = 0; this.voiceColorList != null && i < this.voiceColorList.length; i++) {
        if (this.voiceColorList[i] != null)
          output.writeMessage(3, this.voiceColorList[i]);
      }
      if (!this.summary.equals("")) {
        output.writeString(4, this.summary);
      }
      if (this.heartRate != 0) {
        output.writeInt32(5, this.heartRate);
      }
      if (this.temperature != 0) {
        output.writeInt32(6, this.temperature);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.voiceCardUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.voiceCardUrl);
      }
      if (this.gender != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.gender);
      }
      for (int i = 0; this.voiceColorList != null && i < this.voiceColorList.length; i++) {
        if (this.voiceColorList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(3, this.voiceColorList[i]);
      }
      if (!this.summary.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.summary);
      }
      if (this.heartRate != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.heartRate);
      }
      if (this.temperature != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.temperature);
      }
      return size;
    }
    @Override
    public PlayerVoice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.voiceCardUrl = input.readString();
          break;
        case 16:
          this.gender = input.readInt32();
          break;
        case 26: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.voiceColorList == null ? 0 : this.voiceColorList.length;
          app.proto.CommonProtos.VoiceColor[] next = new app.proto.CommonProtos.VoiceColor[i + count];
          if (i != 0) {
            System.arraycopy(this.voiceColorList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new app.proto.CommonProtos.VoiceColor();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new app.proto.CommonProtos.VoiceColor();
          input.readMessage(next[i]);
          this.voiceColorList = next;
          break;
        }
        case 34:
          this.summary = input.readString();
          break;
        case 40:
          this.heartRate = input.readInt32();
          break;
        case 48:
          this.temperature = input.readInt32();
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

  final class PlayerVoiceRequest extends MessageNano {
    private static volatile PlayerVoiceRequest[] emptyArray;
    public static PlayerVoiceRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerVoiceRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public PlayerVoiceRequest() {
      clear();
    }
    public PlayerVoiceRequest clear() {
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
    public PlayerVoiceRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /** One player's voice appraisal: the same message as SoundIdentificationResult. */
  final class PlayerVoiceResponse extends SoundIdentificationResult {
    private static volatile PlayerVoiceResponse[] emptyArray;
    public static PlayerVoiceResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerVoiceResponse[0];
          }
        }
      }
      return emptyArray;
    }
  }


  final class PrivacySettingItem extends MessageNano {
    private static volatile PrivacySettingItem[] emptyArray;
    public static PrivacySettingItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PrivacySettingItem[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int value;
    public PrivacySettingItem() {
      clear();
    }
    public PrivacySettingItem clear() {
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
    public PrivacySettingItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class PrivacySettingRequest extends MessageNano {
    private static volatile PrivacySettingRequest[] emptyArray;
    public static PrivacySettingRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PrivacySettingRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public PrivacySettingRequest() {
      clear();
    }
    public PrivacySettingRequest clear() {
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
    public PrivacySettingRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class PrivacySettingResponse extends MessageNano {
    private static volatile PrivacySettingResponse[] emptyArray;
    public static PrivacySettingResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PrivacySettingResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public OnOffItem[] onOffList;
    public String visibleText;
    public PrivacySettingItem[] settings;
    public PrivacySettingResponse() {
      clear();
    }
    public PrivacySettingResponse clear() {
      this.onOffList = OnOffItem.emptyArray();
      this.visibleText = "";
      this.settings = PrivacySettingItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.onOffList != null && i < this.onOffList.length; i++) {
        if (this.onOffList[i] != null)
          output.writeMessage(1, this.onOffList[i]);
      }
      if (!this.visibleText.equals("")) {
        output.writeString(2, this.visibleText);
      }
      for (int i = 0; this.settings != null && i < this.settings.length; i++) {
        if (this.settings[i] != null)
          output.writeMessage(3, this.settings[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.onOffList != null && i < this.onOffList.length; i++) {
        if (this.onOffList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.onOffList[i]);
      }
      if (!this.visibleText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.visibleText);
      }
      for (int i = 0; this.settings != null && i < this.settings.length; i++) {
        if (this.settings[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(3, this.settings[i]);
      }
      return size;
    }
    @Override
    public PrivacySettingResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.onOffList == null ? 0 : this.onOffList.length;
          OnOffItem[] next = new OnOffItem[i + count];
          if (i != 0) {
            System.arraycopy(this.onOffList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new OnOffItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new OnOffItem();
          input.readMessage(next[i]);
          this.onOffList = next;
          break;
        }
        case 18:
          this.visibleText = input.readString();
          break;
        case 26: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.settings == null ? 0 : this.settings.length;
          PrivacySettingItem[] next = new PrivacySettingItem[i + count];
          if (i != 0) {
            System.arraycopy(this.settings, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new PrivacySettingItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new PrivacySettingItem();
          input.readMessage(next[i]);
          this.settings = next;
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

  final class RoomChangeCoinRequest extends MessageNano {
    private static volatile RoomChangeCoinRequest[] emptyArray;
    public static RoomChangeCoinRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomChangeCoinRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int goldNum;
    public String extra;
    public RoomChangeCoinRequest() {
      clear();
    }
    public RoomChangeCoinRequest clear() {
      this.goldNum = 0;
      this.extra = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.goldNum != 0) {
        output.writeInt32(1, this.goldNum);
      }
      if (!this.extra.equals("")) {
        output.writeString(2, this.extra);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.goldNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.goldNum);
      }
      if (!this.extra.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.extra);
      }
      return size;
    }
    @Override
    public RoomChangeCoinRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.goldNum = input.readInt32();
          break;
        case 18:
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

  final class RoomChangeCoinResponse extends MessageNano {
    private static volatile RoomChangeCoinResponse[] emptyArray;
    public static RoomChangeCoinResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomChangeCoinResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public RoomChangeCoinResponse() {
      clear();
    }
    public RoomChangeCoinResponse clear() {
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
    public RoomChangeCoinResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class RoomPlayerIconModify extends MessageNano {
    private static volatile RoomPlayerIconModify[] emptyArray;
    public static RoomPlayerIconModify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomPlayerIconModify[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public String icon;
    public long userId;
    public RoomPlayerIconModify() {
      clear();
    }
    public RoomPlayerIconModify clear() {
      this.playerId = 0L;
      this.icon = "";
      this.userId = 0L;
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
      if (this.userId != 0L) {
        output.writeInt64(3, this.userId);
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
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.userId);
      }
      return size;
    }
    @Override
    public RoomPlayerIconModify mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class RoomPlayerNameModify extends MessageNano {
    private static volatile RoomPlayerNameModify[] emptyArray;
    public static RoomPlayerNameModify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomPlayerNameModify[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public String name;
    public long userId;
    public RoomPlayerNameModify() {
      clear();
    }
    public RoomPlayerNameModify clear() {
      this.playerId = 0L;
      this.name = "";
      this.userId = 0L;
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
      if (this.userId != 0L) {
        output.writeInt64(3, this.userId);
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
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.userId);
      }
      return size;
    }
    @Override
    public RoomPlayerNameModify mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class RoomWithdrawDiamandRequest extends MessageNano {
    private static volatile RoomWithdrawDiamandRequest[] emptyArray;
    public static RoomWithdrawDiamandRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomWithdrawDiamandRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int amount;
    public RoomWithdrawDiamandRequest() {
      clear();
    }
    public RoomWithdrawDiamandRequest clear() {
      this.amount = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.amount != 0) {
        output.writeInt32(1, this.amount);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.amount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.amount);
      }
      return size;
    }
    @Override
    public RoomWithdrawDiamandRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.amount = input.readInt32();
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

  final class RoomWithdrawDiamandResponse extends MessageNano {
    private static volatile RoomWithdrawDiamandResponse[] emptyArray;
    public static RoomWithdrawDiamandResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomWithdrawDiamandResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public RoomWithdrawDiamandResponse() {
      clear();
    }
    public RoomWithdrawDiamandResponse clear() {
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
    public RoomWithdrawDiamandResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class SaveOssImageListRequest extends MessageNano {
    private static volatile SaveOssImageListRequest[] emptyArray;
    public static SaveOssImageListRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SaveOssImageListRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public String[] ossPaths;
    public long roomId;
    public SaveOssImageListRequest() {
      clear();
    }
    public SaveOssImageListRequest clear() {
      this.type = 0;
      this.ossPaths = WireFormatNano.EMPTY_STRING_ARRAY;
      this.roomId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      for (int i = 0; this.ossPaths != null && i < this.ossPaths.length; i++) {
        output.writeString(2, this.ossPaths[i]);
      }
      if (this.roomId != 0L) {
        output.writeInt64(3, this.roomId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      for (int i = 0; this.ossPaths != null && i < this.ossPaths.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.ossPaths[i]);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.roomId);
      }
      return size;
    }
    @Override
    public SaveOssImageListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.ossPaths == null ? 0 : this.ossPaths.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.ossPaths, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.ossPaths = next;
          break;
        }
        case 24:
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

  final class SaveOssImageListResponse extends MessageNano {
    private static volatile SaveOssImageListResponse[] emptyArray;
    public static SaveOssImageListResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SaveOssImageListResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public SaveOssImageListResponse() {
      clear();
    }
    public SaveOssImageListResponse clear() {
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
    public SaveOssImageListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class SearchPlayersRequest extends MessageNano {
    private static volatile SearchPlayersRequest[] emptyArray;
    public static SearchPlayersRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SearchPlayersRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int pageNum;
    public int pageSize;
    public String query;
    public SearchPlayersRequest() {
      clear();
    }
    public SearchPlayersRequest clear() {
      this.pageNum = 0;
      this.pageSize = 0;
      this.query = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.pageNum != 0) {
        output.writeInt32(1, this.pageNum);
      }
      if (this.pageSize != 0) {
        output.writeInt32(2, this.pageSize);
      }
      if (!this.query.equals("")) {
        output.writeString(3, this.query);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.pageNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.pageNum);
      }
      if (this.pageSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
      }
      if (!this.query.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.query);
      }
      return size;
    }
    @Override
    public SearchPlayersRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.pageNum = input.readInt32();
          break;
        case 16:
          this.pageSize = input.readInt32();
          break;
        case 26:
          this.query = input.readString();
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

  final class SearchPlayersResponse extends MessageNano {
    private static volatile SearchPlayersResponse[] emptyArray;
    public static SearchPlayersResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SearchPlayersResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public CommonProtos.SearchPlayerItem[] players;
    public SearchPlayersResponse() {
      clear();
    }
    public SearchPlayersResponse clear() {
      this.players = CommonProtos.SearchPlayerItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.players != null && i < this.players.length; i++) {
        if (this.players[i] != null)
          output.writeMessage(1, this.players[i]);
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
      return size;
    }
    @Override
    public SearchPlayersResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.players == null ? 0 : this.players.length;
          CommonProtos.SearchPlayerItem[] next = new CommonProtos.SearchPlayerItem[i + count];
          if (i != 0) {
            System.arraycopy(this.players, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new CommonProtos.SearchPlayerItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new CommonProtos.SearchPlayerItem();
          input.readMessage(next[i]);
          this.players = next;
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

  final class SetUserInfoRequest extends MessageNano {
    private static volatile SetUserInfoRequest[] emptyArray;
    public static SetUserInfoRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetUserInfoRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public String value12;
    public String value7;
    public int value13;
    public int value14;
    public int value15;
    public int value16;
    public int value17;
    public int value18;
    public int value19;
    public int value20;
    public String value22;
    public String value23;
    public String nickName;
    public int sex;
    public String signature;
    public String greeting;
    public String birthday;
    public String area;
    public String mind;
    public SetUserInfoRequest() {
      clear();
    }
    public SetUserInfoRequest clear() {
      this.type = 0;
      this.value12 = "";
      this.value7 = "";
      this.value13 = 0;
      this.value14 = 0;
      this.value15 = 0;
      this.value16 = 0;
      this.value17 = 0;
      this.value18 = 0;
      this.value19 = 0;
      this.value20 = 0;
      this.value22 = "";
      this.value23 = "";
      this.nickName = "";
      this.sex = 0;
      this.signature = "";
      this.greeting = "";
      this.birthday = "";
      this.area = "";
      this.mind = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (!this.value12.equals("")) {
        output.writeString(2, this.value12);
      }
      if (!this.value7.equals("")) {
        output.writeString(3, this.value7);
      }
      if (this.value13 != 0) {
        output.writeInt32(4, this.value13);
      }
      if (this.value14 != 0) {
        output.writeInt32(5, this.value14);
      }
      if (this.value15 != 0) {
        output.writeInt32(6, this.value15);
      }
      if (this.value16 != 0) {
        output.writeInt32(7, this.value16);
      }
      if (this.value17 != 0) {
        output.writeInt32(8, this.value17);
      }
      if (this.value18 != 0) {
        output.writeInt32(9, this.value18);
      }
      if (this.value19 != 0) {
        output.writeInt32(10, this.value19);
      }
      if (this.value20 != 0) {
        output.writeInt32(11, this.value20);
      }
      if (!this.value22.equals("")) {
        output.writeString(12, this.value22);
      }
      if (!this.value23.equals("")) {
        output.writeString(13, this.value23);
      }
      if (!this.nickName.equals("")) {
        output.writeString(14, this.nickName);
      }
      if (this.sex != 0) {
        output.writeInt32(15, this.sex);
      }
      if (!this.signature.equals("")) {
        output.writeString(16, this.signature);
      }
      if (!this.greeting.equals("")) {
        output.writeString(17, this.greeting);
      }
      if (!this.birthday.equals("")) {
        output.writeString(18, this.birthday);
      }
      if (!this.area.equals("")) {
        output.writeString(19, this.area);
      }
      if (!this.mind.equals("")) {
        output.writeString(20, this.mind);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (!this.value12.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.value12);
      }
      if (!this.value7.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.value7);
      }
      if (this.value13 != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.value13);
      }
      if (this.value14 != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.value14);
      }
      if (this.value15 != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.value15);
      }
      if (this.value16 != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.value16);
      }
      if (this.value17 != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.value17);
      }
      if (this.value18 != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.value18);
      }
      if (this.value19 != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.value19);
      }
      if (this.value20 != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.value20);
      }
      if (!this.value22.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.value22);
      }
      if (!this.value23.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.value23);
      }
      if (!this.nickName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.nickName);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.sex);
      }
      if (!this.signature.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.signature);
      }
      if (!this.greeting.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.greeting);
      }
      if (!this.birthday.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.birthday);
      }
      if (!this.area.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(19, this.area);
      }
      if (!this.mind.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.mind);
      }
      return size;
    }
    @Override
    public SetUserInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 18:
          this.value12 = input.readString();
          break;
        case 26:
          this.value7 = input.readString();
          break;
        case 32:
          this.value13 = input.readInt32();
          break;
        case 40:
          this.value14 = input.readInt32();
          break;
        case 48:
          this.value15 = input.readInt32();
          break;
        case 56:
          this.value16 = input.readInt32();
          break;
        case 64:
          this.value17 = input.readInt32();
          break;
        case 72:
          this.value18 = input.readInt32();
          break;
        case 80:
          this.value19 = input.readInt32();
          break;
        case 88:
          this.value20 = input.readInt32();
          break;
        case 98:
          this.value22 = input.readString();
          break;
        case 106:
          this.value23 = input.readString();
          break;
        case 114:
          this.nickName = input.readString();
          break;
        case 120:
          this.sex = input.readInt32();
          break;
        case 130:
          this.signature = input.readString();
          break;
        case 138:
          this.greeting = input.readString();
          break;
        case 146:
          this.birthday = input.readString();
          break;
        case 154:
          this.area = input.readString();
          break;
        case 162:
          this.mind = input.readString();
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

  final class SetUserInfoResponse extends MessageNano {
    private static volatile SetUserInfoResponse[] emptyArray;
    public static SetUserInfoResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetUserInfoResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public int auditStatus;
    public String auditValue;
    public String value;
    public SetUserInfoResponse() {
      clear();
    }
    public SetUserInfoResponse clear() {
      this.auditStatus = 0;
      this.auditValue = "";
      this.value = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.auditStatus != 0) {
        output.writeInt32(1, this.auditStatus);
      }
      if (!this.auditValue.equals("")) {
        output.writeString(2, this.auditValue);
      }
      if (!this.value.equals("")) {
        output.writeString(3, this.value);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.auditStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.auditStatus);
      }
      if (!this.auditValue.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.auditValue);
      }
      if (!this.value.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.value);
      }
      return size;
    }
    @Override
    public SetUserInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.auditStatus = input.readInt32();
          break;
        case 18:
          this.auditValue = input.readString();
          break;
        case 26:
          this.value = input.readString();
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

  final class SetUserTagRequest extends MessageNano {
    private static volatile SetUserTagRequest[] emptyArray;
    public static SetUserTagRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetUserTagRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public String tag;
    public SetUserTagRequest() {
      clear();
    }
    public SetUserTagRequest clear() {
      this.tag = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.tag.equals("")) {
        output.writeString(1, this.tag);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.tag.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.tag);
      }
      return size;
    }
    @Override
    public SetUserTagRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.tag = input.readString();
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

  final class SetUserTagResponse extends MessageNano {
    private static volatile SetUserTagResponse[] emptyArray;
    public static SetUserTagResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SetUserTagResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public SetUserTagResponse() {
      clear();
    }
    public SetUserTagResponse clear() {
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
    public SetUserTagResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class Setting extends MessageNano {
    private static volatile Setting[] emptyArray;
    public static Setting[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Setting[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int value;
    public Setting() {
      clear();
    }
    public Setting clear() {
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
    public Setting mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class SettingPasswdRequest extends MessageNano {
    private static volatile SettingPasswdRequest[] emptyArray;
    public static SettingPasswdRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SettingPasswdRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public String password;
    public SettingPasswdRequest() {
      clear();
    }
    public SettingPasswdRequest clear() {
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
    public SettingPasswdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class SettingPasswdResponse extends MessageNano {
    private static volatile SettingPasswdResponse[] emptyArray;
    public static SettingPasswdResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SettingPasswdResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public SettingPasswdResponse() {
      clear();
    }
    public SettingPasswdResponse clear() {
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
    public SettingPasswdResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class ShowBindPhoneIdsRequest extends MessageNano {
    private static volatile ShowBindPhoneIdsRequest[] emptyArray;
    public static ShowBindPhoneIdsRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ShowBindPhoneIdsRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean needPullPhoneBindAccount;
    public ShowBindPhoneIdsRequest() {
      clear();
    }
    public ShowBindPhoneIdsRequest clear() {
      this.needPullPhoneBindAccount = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.needPullPhoneBindAccount) {
        output.writeBool(1, this.needPullPhoneBindAccount);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.needPullPhoneBindAccount) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.needPullPhoneBindAccount);
      }
      return size;
    }
    @Override
    public ShowBindPhoneIdsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.needPullPhoneBindAccount = input.readBool();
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

  /** One account bound to a phone, as the account picker lists it. */
  final class BindPhoneAccount extends MessageNano {
    private static volatile BindPhoneAccount[] emptyArray;
    public static BindPhoneAccount[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BindPhoneAccount[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public String icon;
    public String name;
    public String extra;
    public int loginType;
    public BindPhoneAccount() {
      clear();
    }
    public BindPhoneAccount clear() {
      this.id = 0L;
      this.icon = "";
      this.name = "";
      this.extra = "";
      this.loginType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (!this.icon.equals("")) {
        output.writeString(2, this.icon);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (!this.extra.equals("")) {
        output.writeString(4, this.extra);
      }
      if (this.loginType != 0) {
        output.writeInt32(5, this.loginType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (!this.extra.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.extra);
      }
      if (this.loginType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.loginType);
      }
      return size;
    }
    @Override
    public BindPhoneAccount mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        case 34:
          this.extra = input.readString();
          break;
        case 40:
          this.loginType = input.readInt32();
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

  final class ShowBindPhoneIdsResponse extends MessageNano {
    private static volatile ShowBindPhoneIdsResponse[] emptyArray;
    public static ShowBindPhoneIdsResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ShowBindPhoneIdsResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean bindPhoneOpen;
    public long[] ids;
    public BindPhoneAccount[] list;
    public ShowBindPhoneIdsResponse() {
      clear();
    }
    public ShowBindPhoneIdsResponse clear() {
      this.bindPhoneOpen = false;
      this.ids = WireFormatNano.EMPTY_LONG_ARRAY;
      this.list = BindPhoneAccount.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.bindPhoneOpen) {
        output.writeBool(1, this.bindPhoneOpen);
      }
      for (int i = 0; this.ids != null && i < this.ids.length; i++) {
        output.writeInt64(2, this.ids[i]);
      }
      for (int i = 0; this.list != null && i < this.list.length; i++) {
        output.writeMessage(3, this.list[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.bindPhoneOpen) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.bindPhoneOpen);
      }
      for (int i = 0; this.ids != null && i < this.ids.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.ids[i]);
      }
      for (int i = 0; this.list != null && i < this.list.length; i++) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.list[i]);
      }
      return size;
    }
    @Override
    public ShowBindPhoneIdsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.bindPhoneOpen = input.readBool();
          break;
        case 16: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
          int i = this.ids == null ? 0 : this.ids.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.ids, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          next[i] = input.readInt64();
          this.ids = next;
          break;
        }
        case 18: {
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt64();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.ids == null ? 0 : this.ids.length;
          long[] next = new long[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.ids, 0, next, 0, i);
          }
          for (; i < next.length; i++) {
            next[i] = input.readInt64();
          }
          this.ids = next;
          input.popLimit(limit);
          break;
        }
        case 26: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.list == null ? 0 : this.list.length;
          BindPhoneAccount[] next = new BindPhoneAccount[i + count];
          if (i != 0) {
            System.arraycopy(this.list, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new BindPhoneAccount();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new BindPhoneAccount();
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
    public static ShowBindPhoneIdsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ShowBindPhoneIdsResponse(), data);
    }
  }

  class SoundIdentificationResult extends MessageNano {
    private static volatile SoundIdentificationResult[] emptyArray;
    public static SoundIdentificationResult[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SoundIdentificationResult[0];
          }
        }
      }
      return emptyArray;
    }
    public Player player;
    public PlayerVoice playerVoice;
    public String voiceCard;
    public SoundIdentificationResult() {
      clear();
    }
    public SoundIdentificationResult clear() {
      this.player = null;
      this.playerVoice = null;
      this.voiceCard = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.player != null) {
        output.writeMessage(1, this.player);
      }
      if (this.playerVoice != null) {
        output.writeMessage(2, this.playerVoice);
      }
      if (!this.voiceCard.equals("")) {
        output.writeString(3, this.voiceCard);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
      }
      if (this.playerVoice != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.playerVoice);
      }
      if (!this.voiceCard.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.voiceCard);
      }
      return size;
    }
    @Override
    public SoundIdentificationResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.player == null) {
            this.player = new Player();
          }
          input.readMessage(this.player);
          break;
        case 18:
          if (this.playerVoice == null) {
            this.playerVoice = new PlayerVoice();
          }
          input.readMessage(this.playerVoice);
          break;
        case 26:
          this.voiceCard = input.readString();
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

  final class SuperManagerRequest extends MessageNano {
    private static volatile SuperManagerRequest[] emptyArray;
    public static SuperManagerRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SuperManagerRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public int type;
    public int time;
    public int operType;
    public long targetId;
    public String content;
    public SuperManagerRequest() {
      clear();
    }
    public SuperManagerRequest clear() {
      this.playerId = 0L;
      this.type = 0;
      this.time = 0;
      this.operType = 0;
      this.targetId = 0L;
      this.content = "";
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
      if (this.time != 0) {
        output.writeInt32(3, this.time);
      }
      if (this.operType != 0) {
        output.writeInt32(4, this.operType);
      }
      if (this.targetId != 0L) {
        output.writeInt64(5, this.targetId);
      }
      if (!this.content.equals("")) {
        output.writeString(6, this.content);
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
      if (this.time != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.time);
      }
      if (this.operType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.operType);
      }
      if (this.targetId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.targetId);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.content);
      }
      return size;
    }
    @Override
    public SuperManagerRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        case 24:
          this.time = input.readInt32();
          break;
        case 32:
          this.operType = input.readInt32();
          break;
        case 40:
          this.targetId = input.readInt64();
          break;
        case 50:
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

  final class SuperManagerResponse extends MessageNano {
    private static volatile SuperManagerResponse[] emptyArray;
    public static SuperManagerResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SuperManagerResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public SuperManagerResponse() {
      clear();
    }
    public SuperManagerResponse clear() {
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
    public SuperManagerResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class ThirdLogin extends MessageNano {
    private static volatile ThirdLogin[] emptyArray;
    public static ThirdLogin[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ThirdLogin[0];
          }
        }
      }
      return emptyArray;
    }
    public String phone;
    public ThirdLogin() {
      clear();
    }
    public ThirdLogin clear() {
      this.phone = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.phone.equals("")) {
        output.writeString(1, this.phone);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.phone.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.phone);
      }
      return size;
    }
    @Override
    public ThirdLogin mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.phone = input.readString();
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

  final class TypeImageListRequest extends MessageNano {
    private static volatile TypeImageListRequest[] emptyArray;
    public static TypeImageListRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TypeImageListRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public int type;
    public TypeImageListRequest() {
      clear();
    }
    public TypeImageListRequest clear() {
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
    public TypeImageListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class TypeImageListResponse extends MessageNano {
    private static volatile TypeImageListResponse[] emptyArray;
    public static TypeImageListResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TypeImageListResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public ImageInfo[] images;
    public TypeImageListResponse() {
      clear();
    }
    public TypeImageListResponse clear() {
      this.type = 0;
      this.images = ImageInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      for (int i = 0; this.images != null && i < this.images.length; i++) {
        if (this.images[i] != null)
          output.writeMessage(2, this.images[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      for (int i = 0; this.images != null && i < this.images.length; i++) {
        if (this.images[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.images[i]);
      }
      return size;
    }
    @Override
    public TypeImageListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.images == null ? 0 : this.images.length;
          ImageInfo[] next = new ImageInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.images, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new ImageInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new ImageInfo();
          input.readMessage(next[i]);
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

  final class UpdateContent extends MessageNano {
    private static volatile UpdateContent[] emptyArray;
    public static UpdateContent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UpdateContent[0];
          }
        }
      }
      return emptyArray;
    }
    public String[] contents;
    public String title;
    public UpdateContent() {
      clear();
    }
    public UpdateContent clear() {
      this.contents = WireFormatNano.EMPTY_STRING_ARRAY;
      this.title = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.contents != null && i < this.contents.length; i++) {
        output.writeString(1, this.contents[i]);
      }
      if (!this.title.equals("")) {
        output.writeString(2, this.title);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.contents != null && i < this.contents.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.contents[i]);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
      }
      return size;
    }
    @Override
    public UpdateContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.contents == null ? 0 : this.contents.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.contents, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.contents = next;
          break;
        }
        case 18:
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

  final class UpdatePasswdRequest extends MessageNano {
    private static volatile UpdatePasswdRequest[] emptyArray;
    public static UpdatePasswdRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UpdatePasswdRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public String oldPassword;
    public String newPassword;
    public String verifyPassword;
    public UpdatePasswdRequest() {
      clear();
    }
    public UpdatePasswdRequest clear() {
      this.oldPassword = "";
      this.newPassword = "";
      this.verifyPassword = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.oldPassword.equals("")) {
        output.writeString(1, this.oldPassword);
      }
      if (!this.newPassword.equals("")) {
        output.writeString(2, this.newPassword);
      }
      if (!this.verifyPassword.equals("")) {
        output.writeString(3, this.verifyPassword);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.oldPassword.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.oldPassword);
      }
      if (!this.newPassword.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.newPassword);
      }
      if (!this.verifyPassword.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.verifyPassword);
      }
      return size;
    }
    @Override
    public UpdatePasswdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.oldPassword = input.readString();
          break;
        case 18:
          this.newPassword = input.readString();
          break;
        case 26:
          this.verifyPassword = input.readString();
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

  final class UpdatePasswdResponse extends MessageNano {
    private static volatile UpdatePasswdResponse[] emptyArray;
    public static UpdatePasswdResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UpdatePasswdResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public UpdatePasswdResponse() {
      clear();
    }
    public UpdatePasswdResponse clear() {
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
    public UpdatePasswdResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class UpdateVoiceRequest extends MessageNano {
    private static volatile UpdateVoiceRequest[] emptyArray;
    public static UpdateVoiceRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UpdateVoiceRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public String content;
    public UpdateVoiceRequest() {
      clear();
    }
    public UpdateVoiceRequest clear() {
      this.type = 0;
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      return size;
    }
    @Override
    public UpdateVoiceRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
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

  final class UpdateVoiceResponse extends MessageNano {
    private static volatile UpdateVoiceResponse[] emptyArray;
    public static UpdateVoiceResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UpdateVoiceResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public String soundCard;
    public UpdateVoiceResponse() {
      clear();
    }
    public UpdateVoiceResponse clear() {
      this.soundCard = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.soundCard.equals("")) {
        output.writeString(1, this.soundCard);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.soundCard.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.soundCard);
      }
      return size;
    }
    @Override
    public UpdateVoiceResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.soundCard = input.readString();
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

  final class UploadPicRequest extends MessageNano {
    private static volatile UploadPicRequest[] emptyArray;
    public static UploadPicRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UploadPicRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public long extraId;
    public long playerId;
    public UploadPicRequest() {
      clear();
    }
    public UploadPicRequest clear() {
      this.type = 0;
      this.extraId = 0L;
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.extraId != 0L) {
        output.writeInt64(2, this.extraId);
      }
      if (this.playerId != 0L) {
        output.writeInt64(3, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.extraId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.extraId);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.playerId);
      }
      return size;
    }
    @Override
    public UploadPicRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.extraId = input.readInt64();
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

  final class UserAuditDetailRequest extends MessageNano {
    private static volatile UserAuditDetailRequest[] emptyArray;
    public static UserAuditDetailRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserAuditDetailRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public UserAuditDetailRequest() {
      clear();
    }
    public UserAuditDetailRequest clear() {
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
    public UserAuditDetailRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class UserAuthInfo extends MessageNano {
    private static volatile UserAuthInfo[] emptyArray;
    public static UserAuthInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserAuthInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public UserAuthInfo() {
      clear();
    }
    public UserAuthInfo clear() {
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
    public UserAuthInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class UserAuthInfoRequest extends MessageNano {
    private static volatile UserAuthInfoRequest[] emptyArray;
    public static UserAuthInfoRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserAuthInfoRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public UserAuthInfoRequest() {
      clear();
    }
    public UserAuthInfoRequest clear() {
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
    public UserAuthInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class UserAuthInfoResponse extends MessageNano {
    private static volatile UserAuthInfoResponse[] emptyArray;
    public static UserAuthInfoResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserAuthInfoResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public UserAuthInfoResponse() {
      clear();
    }
    public UserAuthInfoResponse clear() {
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
    public UserAuthInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class UserBanPush extends MessageNano {
    private static volatile UserBanPush[] emptyArray;
    public static UserBanPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserBanPush[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int flag;
    public int duration;
    public UserBanPush() {
      clear();
    }
    public UserBanPush clear() {
      this.type = 0;
      this.flag = 0;
      this.duration = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.flag != 0) {
        output.writeInt32(2, this.flag);
      }
      if (this.duration != 0) {
        output.writeInt32(3, this.duration);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.flag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.flag);
      }
      if (this.duration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.duration);
      }
      return size;
    }
    @Override
    public UserBanPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.flag = input.readInt32();
          break;
        case 24:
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

  final class UserHighQualityAuthRequest extends MessageNano {
    private static volatile UserHighQualityAuthRequest[] emptyArray;
    public static UserHighQualityAuthRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserHighQualityAuthRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long[] playerIds;
    public UserHighQualityAuthRequest() {
      clear();
    }
    public UserHighQualityAuthRequest clear() {
      this.playerIds = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.playerIds != null && i < this.playerIds.length; i++) {
        output.writeInt64(1, this.playerIds[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.playerIds != null && i < this.playerIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerIds[i]);
      }
      return size;
    }
    @Override
    public UserHighQualityAuthRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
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

  final class UserHighQualityAuthResponse extends MessageNano {
    private static volatile UserHighQualityAuthResponse[] emptyArray;
    public static UserHighQualityAuthResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserHighQualityAuthResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public Map<Integer, String> images;
    public UserHighQualityAuthResponse() {
      clear();
    }
    public UserHighQualityAuthResponse clear() {
      this.images = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.images != null) {
        InternalNano.serializeMapField(output, this.images, 1, 5, 9);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.images != null) {
        size += InternalNano.computeMapFieldSize(this.images, 1, 5, 9);
      }
      return size;
    }
    @Override
    public UserHighQualityAuthResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.images = InternalNano.mergeMapEntry(input, this.images, MapFactories.getMapFactory(), 5, 9, null, 8, 18);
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

  final class UserLabel extends MessageNano {
    private static volatile UserLabel[] emptyArray;
    public static UserLabel[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserLabel[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public proto.message.ConfigProto.LabelConf[] labelList;
    public UserLabel() {
      clear();
    }
    public UserLabel clear() {
      this.type = 0;
      this.labelList = proto.message.ConfigProto.LabelConf.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      for (int i = 0; this.labelList != null && i < this.labelList.length; i++) {
        if (this.labelList[i] != null)
          output.writeMessage(2, this.labelList[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      for (int i = 0; this.labelList != null && i < this.labelList.length; i++) {
        if (this.labelList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.labelList[i]);
      }
      return size;
    }
    @Override
    public UserLabel mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.labelList == null ? 0 : this.labelList.length;
          proto.message.ConfigProto.LabelConf[] next = new proto.message.ConfigProto.LabelConf[i + count];
          if (i != 0) {
            System.arraycopy(this.labelList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new proto.message.ConfigProto.LabelConf();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new proto.message.ConfigProto.LabelConf();
          input.readMessage(next[i]);
          this.labelList = next;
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

  final class UserLabelConfRequest extends MessageNano {
    private static volatile UserLabelConfRequest[] emptyArray;
    public static UserLabelConfRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserLabelConfRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public UserLabelConfRequest() {
      clear();
    }
    public UserLabelConfRequest clear() {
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
    public UserLabelConfRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class UserLabelConfResponse extends MessageNano {
    private static volatile UserLabelConfResponse[] emptyArray;
    public static UserLabelConfResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserLabelConfResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public proto.message.ConfigProto.LabelConf[] labelList;
    public UserLabelConfResponse() {
      clear();
    }
    public UserLabelConfResponse clear() {
      this.labelList = proto.message.ConfigProto.LabelConf.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.labelList != null && i < this.labelList.length; i++) {
        if (this.labelList[i] != null)
          output.writeMessage(1, this.labelList[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.labelList != null && i < this.labelList.length; i++) {
        if (this.labelList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.labelList[i]);
      }
      return size;
    }
    @Override
    public UserLabelConfResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.labelList == null ? 0 : this.labelList.length;
          proto.message.ConfigProto.LabelConf[] next = new proto.message.ConfigProto.LabelConf[i + count];
          if (i != 0) {
            System.arraycopy(this.labelList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new proto.message.ConfigProto.LabelConf();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new proto.message.ConfigProto.LabelConf();
          input.readMessage(next[i]);
          this.labelList = next;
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

  final class UserLabelRequest extends MessageNano {
    private static volatile UserLabelRequest[] emptyArray;
    public static UserLabelRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserLabelRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public UserLabelRequest() {
      clear();
    }
    public UserLabelRequest clear() {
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
    public UserLabelRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class UserLabelResponse extends MessageNano {
    private static volatile UserLabelResponse[] emptyArray;
    public static UserLabelResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserLabelResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public UserLabel[] userLabels;
    public UserLabelResponse() {
      clear();
    }
    public UserLabelResponse clear() {
      this.userLabels = UserLabel.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.userLabels != null && i < this.userLabels.length; i++) {
        if (this.userLabels[i] != null)
          output.writeMessage(1, this.userLabels[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.userLabels != null && i < this.userLabels.length; i++) {
        if (this.userLabels[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.userLabels[i]);
      }
      return size;
    }
    @Override
    public UserLabelResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.userLabels == null ? 0 : this.userLabels.length;
          UserLabel[] next = new UserLabel[i + count];
          if (i != 0) {
            System.arraycopy(this.userLabels, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new UserLabel();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new UserLabel();
          input.readMessage(next[i]);
          this.userLabels = next;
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

  /** The user push 500024: GoodsProto.ImPaySetting, under the name the push registry gives it. */
  final class UserPushEmpty extends app.proto.GoodsProto.ImPaySetting {
  }

  final class UserRspMessage extends MessageNano {
    private static volatile UserRspMessage[] emptyArray;
    public static UserRspMessage[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserRspMessage[0];
          }
        }
      }
      return emptyArray;
    }
    public UserRspMessage() {
      clear();
    }
    public UserRspMessage clear() {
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
    public UserRspMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class UserSetLabelRequest extends MessageNano {
    private static volatile UserSetLabelRequest[] emptyArray;
    public static UserSetLabelRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserSetLabelRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int[] idList;
    public int type;
    public UserSetLabelRequest() {
      clear();
    }
    public UserSetLabelRequest clear() {
      this.idList = WireFormatNano.EMPTY_INT_ARRAY;
      this.type = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.idList != null && i < this.idList.length; i++) {
        output.writeInt32(1, this.idList[i]);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.idList != null && i < this.idList.length; i++) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.idList[i]);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      return size;
    }
    @Override
    public UserSetLabelRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          int i = this.idList == null ? 0 : this.idList.length;
          int[] next = new int[i + count];
          if (i != 0) {
            System.arraycopy(this.idList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt32();
            input.readTag();
          }
          next[i] = input.readInt32();
          this.idList = next;
          break;
        }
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

  final class UserSetLabelResponse extends MessageNano {
    private static volatile UserSetLabelResponse[] emptyArray;
    public static UserSetLabelResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserSetLabelResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public UserSetLabelResponse() {
      clear();
    }
    public UserSetLabelResponse clear() {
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
    public UserSetLabelResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class UserVoiceConfRequest extends MessageNano {
    private static volatile UserVoiceConfRequest[] emptyArray;
    public static UserVoiceConfRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserVoiceConfRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public UserVoiceConfRequest() {
      clear();
    }
    public UserVoiceConfRequest clear() {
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
    public UserVoiceConfRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /** The texts offered for a voice sign: the same message as VoiceWordsRes. */
  final class UserVoiceConfResponse extends VoiceWordsRes {
    private static volatile UserVoiceConfResponse[] cachedEmpty;
    public static UserVoiceConfResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UserVoiceConfResponse[0];
          }
        }
      }
      return cachedEmpty;
    }
  }


  final class UserVoiceRequest extends MessageNano {
    private static volatile UserVoiceRequest[] emptyArray;
    public static UserVoiceRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserVoiceRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public UserVoiceRequest() {
      clear();
    }
    public UserVoiceRequest clear() {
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
    public UserVoiceRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class UserVoiceResponse extends MessageNano {
    private static volatile UserVoiceResponse[] emptyArray;
    public static UserVoiceResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserVoiceResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public int photos;
    public proto.message.ConfigProto.VoiceSign[] voices;
    public int likeCount;
    public boolean liked;
    public UserVoiceResponse() {
      clear();
    }
    public UserVoiceResponse clear() {
      this.photos = 0;
      this.voices = proto.message.ConfigProto.VoiceSign.emptyArray();
      this.likeCount = 0;
      this.liked = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.photos != 0) {
        output.writeInt32(1, this.photos);
      }
      if (this.voices != null) {
        for (proto.message.ConfigProto.VoiceSign v : this.voices) {
          if (v != null) output.writeMessage(2, v);
        }
      }
      if (this.likeCount != 0) {
        output.writeInt32(3, this.likeCount);
      }
      if (this.liked) {
        output.writeBool(4, this.liked);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.photos != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.photos);
      }
      if (this.voices != null) {
        for (proto.message.ConfigProto.VoiceSign v : this.voices) {
          if (v != null) size += CodedOutputByteBufferNano.computeMessageSize(2, v);
        }
      }
      if (this.likeCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.likeCount);
      }
      if (this.liked) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.liked);
      }
      return size;
    }
    @Override
    public UserVoiceResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.photos = input.readInt32();
          break;
        case 18: {
          int n = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int k = this.voices == null ? 0 : this.voices.length;
          proto.message.ConfigProto.VoiceSign[] a = new proto.message.ConfigProto.VoiceSign[k + n];
          if (k != 0) System.arraycopy(this.voices, 0, a, 0, k);
          for (; k < a.length - 1; k++) {
            a[k] = new proto.message.ConfigProto.VoiceSign();
            input.readMessage(a[k]);
            input.readTag();
          }
          a[k] = new proto.message.ConfigProto.VoiceSign();
          input.readMessage(a[k]);
          this.voices = a;
          break;
        }
        case 24:
          this.likeCount = input.readInt32();
          break;
        case 32:
          this.liked = input.readBool();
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

  final class VisitNumRequest extends MessageNano {
    private static volatile VisitNumRequest[] emptyArray;
    public static VisitNumRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VisitNumRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public VisitNumRequest() {
      clear();
    }
    public VisitNumRequest clear() {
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
    public VisitNumRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class VisitNumResponse extends MessageNano {
    private static volatile VisitNumResponse[] emptyArray;
    public static VisitNumResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VisitNumResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public int total;
    public int increase;
    public VisitNumResponse() {
      clear();
    }
    public VisitNumResponse clear() {
      this.total = 0;
      this.increase = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.total != 0) {
        output.writeInt32(1, this.total);
      }
      if (this.increase != 0) {
        output.writeInt32(2, this.increase);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.total != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
      }
      if (this.increase != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.increase);
      }
      return size;
    }
    @Override
    public VisitNumResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.total = input.readInt32();
          break;
        case 16:
          this.increase = input.readInt32();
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

  final class VisitorListRequest extends MessageNano {
    private static volatile VisitorListRequest[] emptyArray;
    public static VisitorListRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VisitorListRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public int type;
    public VisitorListRequest() {
      clear();
    }
    public VisitorListRequest clear() {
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
    public VisitorListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class VisitorListResponse extends MessageNano {
    private static volatile VisitorListResponse[] emptyArray;

    public static VisitorListResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VisitorListResponse[0];
          }
        }
      }
      return emptyArray;
    }

    public app.proto.CommonProtos.VisitInfo[] visitors;

    public VisitorListResponse() {
      clear();
    }

    public VisitorListResponse clear() {
      visitors = app.proto.CommonProtos.VisitInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; i < this.visitors.length; i++) {
        output.writeMessage(1, this.visitors[i]);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; i < this.visitors.length; i++) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.visitors[i]);
      }
      return size;
    }

    @Override
    public VisitorListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            app.proto.CommonProtos.VisitInfo[] next = java.util.Arrays.copyOf(this.visitors, this.visitors.length + 1);
            next[next.length - 1] = new app.proto.CommonProtos.VisitInfo();
            input.readMessage(next[next.length - 1]);
            this.visitors = next;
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

  final class VisitorOptLimitRequest extends MessageNano {
    private static volatile VisitorOptLimitRequest[] emptyArray;
    public static VisitorOptLimitRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VisitorOptLimitRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public VisitorOptLimitRequest() {
      clear();
    }
    public VisitorOptLimitRequest clear() {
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
    public VisitorOptLimitRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /** Who may hide a visit: the levels (wealth, charm) above the limit by limitType; the limit and its rule under the names each page reads. */
  final class VisitorOptLimitResponse extends MessageNano {
    private static volatile VisitorOptLimitResponse[] emptyArray;

    public static VisitorOptLimitResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VisitorOptLimitResponse[0];
          }
        }
      }
      return emptyArray;
    }

    public String ruleText;
    public int limitType;
    public String tips;
    public String text;
    public int type;
    public int levelLimit;
    public int limitLevel;
    public int minLevel;

    public VisitorOptLimitResponse() {
      clear();
    }

    public VisitorOptLimitResponse clear() {
      ruleText = "";
      limitType = 0;
      tips = "";
      text = "";
      type = 0;
      levelLimit = 0;
      limitLevel = 0;
      minLevel = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.ruleText.equals("")) {
        output.writeString(1, this.ruleText);
      }
      if (this.limitType != 0) {
        output.writeInt32(2, this.limitType);
      }
      if (!this.tips.equals("")) {
        output.writeString(3, this.tips);
      }
      if (!this.text.equals("")) {
        output.writeString(4, this.text);
      }
      if (this.type != 0) {
        output.writeInt32(5, this.type);
      }
      if (this.levelLimit != 0) {
        output.writeInt32(6, this.levelLimit);
      }
      if (this.limitLevel != 0) {
        output.writeInt32(7, this.limitLevel);
      }
      if (this.minLevel != 0) {
        output.writeInt32(8, this.minLevel);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.ruleText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.ruleText);
      }
      if (this.limitType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.limitType);
      }
      if (!this.tips.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.tips);
      }
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.text);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
      }
      if (this.levelLimit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.levelLimit);
      }
      if (this.limitLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.limitLevel);
      }
      if (this.minLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.minLevel);
      }
      return size;
    }

    @Override
    public VisitorOptLimitResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            this.ruleText = input.readString();
            break;
          case 16:
            this.limitType = input.readInt32();
            break;
          case 26:
            this.tips = input.readString();
            break;
          case 34:
            this.text = input.readString();
            break;
          case 40:
            this.type = input.readInt32();
            break;
          case 48:
            this.levelLimit = input.readInt32();
            break;
          case 56:
            this.limitLevel = input.readInt32();
            break;
          case 64:
            this.minLevel = input.readInt32();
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

  final class VisitorOptRequest extends MessageNano {
    private static volatile VisitorOptRequest[] emptyArray;
    public static VisitorOptRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VisitorOptRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public int handleType;
    public long visitorPlayerId;
    public int type;
    public long orderId;
    public VisitorOptRequest() {
      clear();
    }
    public VisitorOptRequest clear() {
      this.playerId = 0L;
      this.handleType = 0;
      this.visitorPlayerId = 0L;
      this.type = 0;
      this.orderId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.handleType != 0) {
        output.writeInt32(2, this.handleType);
      }
      if (this.visitorPlayerId != 0L) {
        output.writeInt64(3, this.visitorPlayerId);
      }
      if (this.type != 0) {
        output.writeInt32(4, this.type);
      }
      if (this.orderId != 0L) {
        output.writeInt64(5, this.orderId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.handleType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.handleType);
      }
      if (this.visitorPlayerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.visitorPlayerId);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
      }
      if (this.orderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.orderId);
      }
      return size;
    }
    @Override
    public VisitorOptRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.handleType = input.readInt32();
          break;
        case 24:
          this.visitorPlayerId = input.readInt64();
          break;
        case 32:
          this.type = input.readInt32();
          break;
        case 40:
          this.orderId = input.readInt64();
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

  final class VisitorOptResponse extends MessageNano {
    private static volatile VisitorOptResponse[] emptyArray;
    public static VisitorOptResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VisitorOptResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public int result;
    public VisitorOptResponse() {
      clear();
    }
    public VisitorOptResponse clear() {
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
    public VisitorOptResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class VisitorStatRequest extends MessageNano {
    private static volatile VisitorStatRequest[] emptyArray;
    public static VisitorStatRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VisitorStatRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public VisitorStatRequest() {
      clear();
    }
    public VisitorStatRequest clear() {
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
    public VisitorStatRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * The same message as VisitorStatRes, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class VisitorStatResponse extends proto.message.ConfigProto.VisitorStatRes {
    private static volatile VisitorStatResponse[] cachedEmpty;

    public static VisitorStatResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VisitorStatResponse[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class VoiceColorAppraisalRequest extends MessageNano {
    private static volatile VoiceColorAppraisalRequest[] emptyArray;
    public static VoiceColorAppraisalRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VoiceColorAppraisalRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public String content;
    public VoiceColorAppraisalRequest() {
      clear();
    }
    public VoiceColorAppraisalRequest clear() {
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      return size;
    }
    @Override
    public VoiceColorAppraisalRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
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

  final class VoiceColorAppraisalResponse extends MessageNano {
    private static volatile VoiceColorAppraisalResponse[] emptyArray;
    public static VoiceColorAppraisalResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VoiceColorAppraisalResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public VoiceColorAppraisalResponse() {
      clear();
    }
    public VoiceColorAppraisalResponse clear() {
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
    public VoiceColorAppraisalResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class VoiceColorPush extends MessageNano {
    private static volatile VoiceColorPush[] emptyArray;
    public static VoiceColorPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VoiceColorPush[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean success;
    public VoiceColorPush() {
      clear();
    }
    public VoiceColorPush clear() {
      this.success = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.success) {
        output.writeBool(1, this.success);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.success) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.success);
      }
      return size;
    }
    @Override
    public VoiceColorPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.success = input.readBool();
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

  /** A text offered to read aloud for a voice sign (UserVoiceConf) and the one a sign was read from. */
  class VoiceItem extends MessageNano {
    private static volatile VoiceItem[] emptyArray;
    public static VoiceItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VoiceItem[0];
          }
        }
      }
      return emptyArray;
    }
    public int id;
    public String title;
    public String content;
    public VoiceItem() {
      clear();
    }
    public VoiceItem clear() {
      this.id = 0;
      this.title = "";
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0) {
        output.writeInt32(1, this.id);
      }
      if (!this.title.equals("")) {
        output.writeString(2, this.title);
      }
      if (!this.content.equals("")) {
        output.writeString(3, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
      }
      return size;
    }
    @Override
    public VoiceItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt32();
          break;
        case 18:
          this.title = input.readString();
          break;
        case 26:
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

  class VoicePrintReadArticle extends MessageNano {
    private static volatile VoicePrintReadArticle[] emptyArray;
    public static VoicePrintReadArticle[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VoicePrintReadArticle[0];
          }
        }
      }
      return emptyArray;
    }
    public String title;
    public String content;
    public VoicePrintReadArticle() {
      clear();
    }
    public VoicePrintReadArticle clear() {
      this.title = "";
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.title.equals("")) {
        output.writeString(1, this.title);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      return size;
    }
    @Override
    public VoicePrintReadArticle mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.title = input.readString();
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

  final class VoiceSignUpdate extends MessageNano {
    private static volatile VoiceSignUpdate[] emptyArray;
    public static VoiceSignUpdate[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VoiceSignUpdate[0];
          }
        }
      }
      return emptyArray;
    }
    public VoiceSignUpdate() {
      clear();
    }
    public VoiceSignUpdate clear() {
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
    public VoiceSignUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /** The same message as VoiceItem, under the name the voice words list uses. */
  final class VoiceWordItem extends VoiceItem {
    private static volatile VoiceWordItem[] cachedEmpty;
    public static VoiceWordItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VoiceWordItem[0];
          }
        }
      }
      return cachedEmpty;
    }
  }


  class VoiceWordsRes extends MessageNano {
    private static volatile VoiceWordsRes[] emptyArray;
    public static VoiceWordsRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VoiceWordsRes[0];
          }
        }
      }
      return emptyArray;
    }
    public VoiceWordItem[] list;
    public VoiceWordsRes() {
      clear();
    }
    public VoiceWordsRes clear() {
      this.list = VoiceWordItem.emptyArray();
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
    public VoiceWordsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.list == null ? 0 : this.list.length;
          VoiceWordItem[] next = new VoiceWordItem[i + count];
          if (i != 0) {
            System.arraycopy(this.list, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new VoiceWordItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new VoiceWordItem();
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

  final class WealthLevelPush extends MessageNano {
    private static volatile WealthLevelPush[] emptyArray;
    public static WealthLevelPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new WealthLevelPush[0];
          }
        }
      }
      return emptyArray;
    }
    public int level;
    public int subLevel;
    public long id;
    public String name;
    public long playerId;
    public long wealth;
    public int wealthLevel;
    public WealthLevelPush() {
      clear();
    }
    public WealthLevelPush clear() {
      this.level = 0;
      this.subLevel = 0;
      this.id = 0L;
      this.name = "";
      this.playerId = 0L;
      this.wealth = 0L;
      this.wealthLevel = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.level != 0) {
        output.writeInt32(1, this.level);
      }
      if (this.subLevel != 0) {
        output.writeInt32(2, this.subLevel);
      }
      if (this.id != 0L) {
        output.writeInt64(3, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(4, this.name);
      }
      if (this.playerId != 0L) {
        output.writeInt64(5, this.playerId);
      }
      if (this.wealth != 0L) {
        output.writeInt64(6, this.wealth);
      }
      if (this.wealthLevel != 0) {
        output.writeInt32(7, this.wealthLevel);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
      }
      if (this.subLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.subLevel);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.playerId);
      }
      if (this.wealth != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.wealth);
      }
      if (this.wealthLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.wealthLevel);
      }
      return size;
    }
    @Override
    public WealthLevelPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.level = input.readInt32();
          break;
        case 16:
          this.subLevel = input.readInt32();
          break;
        case 24:
          this.id = input.readInt64();
          break;
        case 34:
          this.name = input.readString();
          break;
        case 40:
          this.playerId = input.readInt64();
          break;
        case 48:
          this.wealth = input.readInt64();
          break;
        case 56:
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

  final class WithdrawDiamandRequest extends MessageNano {
    private static volatile WithdrawDiamandRequest[] emptyArray;
    public static WithdrawDiamandRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new WithdrawDiamandRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public int amount;
    public WithdrawDiamandRequest() {
      clear();
    }
    public WithdrawDiamandRequest clear() {
      this.amount = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.amount != 0) {
        output.writeInt32(1, this.amount);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.amount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.amount);
      }
      return size;
    }
    @Override
    public WithdrawDiamandRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.amount = input.readInt32();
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

  final class WithdrawDiamandResponse extends MessageNano {
    private static volatile WithdrawDiamandResponse[] emptyArray;
    public static WithdrawDiamandResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new WithdrawDiamandResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public WithdrawDiamandResponse() {
      clear();
    }
    public WithdrawDiamandResponse clear() {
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
    public WithdrawDiamandResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
