package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the BlinddateExt calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface BlinddateExt {
  /**
   * The same message as BlindDateInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class BlindDateInfo extends proto.cp.CpProto.BlindDateInfo {
    private static volatile BlindDateInfo[] cachedEmpty;

    public static BlindDateInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static final class BlindDateInfoRequest extends MessageNano {
    private static volatile BlindDateInfoRequest[] cachedEmpty;

    public static BlindDateInfoRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateInfoRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BlindDateInfoRequest() {
      clear();
    }

    public BlindDateInfoRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BlindDateInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static final class BlindDateInfoResponse extends MessageNano {
    private static volatile BlindDateInfoResponse[] cachedEmpty;

    public static BlindDateInfoResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateInfoResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BlindDateInfoResponse() {
      clear();
    }

    public BlindDateInfoResponse clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BlindDateInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static final class BlindDateResConfRequest extends MessageNano {
    private static volatile BlindDateResConfRequest[] cachedEmpty;

    public static BlindDateResConfRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateResConfRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BlindDateResConfRequest() {
      clear();
    }

    public BlindDateResConfRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BlindDateResConfRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static final class BlindDateResConfResponse extends MessageNano {
    private static volatile BlindDateResConfResponse[] cachedEmpty;

    public static BlindDateResConfResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateResConfResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String resLsit;

    public BlindDateResConfResponse() {
      clear();
    }

    public BlindDateResConfResponse clear() {
      resLsit = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.resLsit.equals("")) {
        output.writeString(1, this.resLsit);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.resLsit.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.resLsit);
      }
      return size;
    }

    @Override
    public BlindDateResConfResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.resLsit = input.readString();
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

  public static final class BlindDateResItem extends MessageNano {
    private static volatile BlindDateResItem[] cachedEmpty;

    public static BlindDateResItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateResItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String url;
    public long version;
    public long id;
    public int type;

    public BlindDateResItem() {
      clear();
    }

    public BlindDateResItem clear() {
      url = "";
      version = 0L;
      id = 0L;
      type = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.url.equals("")) {
        output.writeString(1, this.url);
      }
      if (this.version != 0L) {
        output.writeInt64(2, this.version);
      }
      if (this.id != 0L) {
        output.writeInt64(3, this.id);
      }
      if (this.type != 0) {
        output.writeInt32(4, this.type);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
      }
      if (this.version != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.version);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
      }
      return size;
    }

    @Override
    public BlindDateResItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.url = input.readString();
            break;
          }
          case 16: {
            this.version = input.readInt64();
            break;
          }
          case 24: {
            this.id = input.readInt64();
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

  public static final class BlindDateResult extends MessageNano {
    private static volatile BlindDateResult[] cachedEmpty;

    public static BlindDateResult[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateResult[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BlindDateResult() {
      clear();
    }

    public BlindDateResult clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BlindDateResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static final class BlindDateResultAndBannerItem extends MessageNano {
    private static volatile BlindDateResultAndBannerItem[] cachedEmpty;

    public static BlindDateResultAndBannerItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateResultAndBannerItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BlindDateResultAndBannerItem() {
      clear();
    }

    public BlindDateResultAndBannerItem clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BlindDateResultAndBannerItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static final class BlindDateSceneInfoPush extends MessageNano {
    private static volatile BlindDateSceneInfoPush[] cachedEmpty;

    public static BlindDateSceneInfoPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateSceneInfoPush[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BlindDateSceneInfoPush() {
      clear();
    }

    public BlindDateSceneInfoPush clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BlindDateSceneInfoPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static final class BlindDateVIPPush extends MessageNano {
    private static volatile BlindDateVIPPush[] cachedEmpty;

    public static BlindDateVIPPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateVIPPush[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BlindDateVIPPush() {
      clear();
    }

    public BlindDateVIPPush clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BlindDateVIPPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static final class PublicResultRes extends MessageNano {
    private static volatile PublicResultRes[] cachedEmpty;

    public static PublicResultRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PublicResultRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public PublicResultRes() {
      clear();
    }

    public PublicResultRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PublicResultRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static final class SubmitSceneImageReq extends MessageNano {
    private static volatile SubmitSceneImageReq[] cachedEmpty;

    public static SubmitSceneImageReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SubmitSceneImageReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String imageUrl;
    public long sceneId;

    public SubmitSceneImageReq() {
      clear();
    }

    public SubmitSceneImageReq clear() {
      imageUrl = "";
      sceneId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.imageUrl.equals("")) {
        output.writeString(1, this.imageUrl);
      }
      if (this.sceneId != 0L) {
        output.writeInt64(2, this.sceneId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.imageUrl);
      }
      if (this.sceneId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.sceneId);
      }
      return size;
    }

    @Override
    public SubmitSceneImageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.imageUrl = input.readString();
            break;
          }
          case 16: {
            this.sceneId = input.readInt64();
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

  public static final class SubmitSceneImageRes extends MessageNano {
    private static volatile SubmitSceneImageRes[] cachedEmpty;

    public static SubmitSceneImageRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SubmitSceneImageRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public SubmitSceneImageRes() {
      clear();
    }

    public SubmitSceneImageRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public SubmitSceneImageRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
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
