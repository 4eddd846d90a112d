package proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the PushNoticeModel calls and pushes. Each message holds the fields
 * that the app reads or writes, numbered in declaration order.
 */
public interface PushNoticeModel {
  public static final class NoticeInfo extends MessageNano {
    private static volatile NoticeInfo[] cachedEmpty;

    public static NoticeInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new NoticeInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String dialogPattern;
    public int showScene;
    public String dialogPatternUrl;
    public int callbackId;
    public String title;
    public String content;
    public app.proto.SystemProto.DialogButton[] buttons;
    public int id;
    public String dialogStyle;
    public int location;
    public long roomIds;

    public NoticeInfo() {
      clear();
    }

    public NoticeInfo clear() {
      dialogPattern = "";
      showScene = 0;
      dialogPatternUrl = "";
      callbackId = 0;
      title = "";
      content = "";
      buttons = app.proto.SystemProto.DialogButton.emptyArray();
      id = 0;
      dialogStyle = "";
      location = 0;
      roomIds = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.dialogPattern.equals("")) {
        output.writeString(1, this.dialogPattern);
      }
      if (this.showScene != 0) {
        output.writeInt32(2, this.showScene);
      }
      if (!this.dialogPatternUrl.equals("")) {
        output.writeString(3, this.dialogPatternUrl);
      }
      if (this.callbackId != 0) {
        output.writeInt32(4, this.callbackId);
      }
      if (!this.title.equals("")) {
        output.writeString(5, this.title);
      }
      if (!this.content.equals("")) {
        output.writeString(6, this.content);
      }
      if (this.buttons != null && this.buttons.length > 0) {
        for (int i = 0; i < this.buttons.length; i++) {
          app.proto.SystemProto.DialogButton element = this.buttons[i];
          if (element != null) {
            output.writeMessage(7, element);
          }
        }
      }
      if (this.id != 0) {
        output.writeInt32(8, this.id);
      }
      if (!this.dialogStyle.equals("")) {
        output.writeString(9, this.dialogStyle);
      }
      if (this.location != 0) {
        output.writeInt32(10, this.location);
      }
      if (this.roomIds != 0L) {
        output.writeInt64(11, this.roomIds);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.dialogPattern.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.dialogPattern);
      }
      if (this.showScene != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.showScene);
      }
      if (!this.dialogPatternUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.dialogPatternUrl);
      }
      if (this.callbackId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.callbackId);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.content);
      }
      if (this.buttons != null && this.buttons.length > 0) {
        for (int i = 0; i < this.buttons.length; i++) {
          app.proto.SystemProto.DialogButton element = this.buttons[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, element);
          }
        }
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.id);
      }
      if (!this.dialogStyle.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.dialogStyle);
      }
      if (this.location != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.location);
      }
      if (this.roomIds != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.roomIds);
      }
      return size;
    }

    @Override
    public NoticeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.dialogPattern = input.readString();
            break;
          }
          case 16: {
            this.showScene = input.readInt32();
            break;
          }
          case 26: {
            this.dialogPatternUrl = input.readString();
            break;
          }
          case 32: {
            this.callbackId = input.readInt32();
            break;
          }
          case 42: {
            this.title = input.readString();
            break;
          }
          case 50: {
            this.content = input.readString();
            break;
          }
          case 58: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
            int offset = this.buttons == null ? 0 : this.buttons.length;
            app.proto.SystemProto.DialogButton[] next = new app.proto.SystemProto.DialogButton[offset + count];
            if (offset != 0) {
              System.arraycopy(this.buttons, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new app.proto.SystemProto.DialogButton();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new app.proto.SystemProto.DialogButton();
            input.readMessage(next[offset]);
            this.buttons = next;
            break;
          }
          case 64: {
            this.id = input.readInt32();
            break;
          }
          case 74: {
            this.dialogStyle = input.readString();
            break;
          }
          case 80: {
            this.location = input.readInt32();
            break;
          }
          case 88: {
            this.roomIds = input.readInt64();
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
}
