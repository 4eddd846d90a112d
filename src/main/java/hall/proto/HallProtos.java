package hall.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface HallProtos {

  final class BannerEntry extends MessageNano {
    private static volatile BannerEntry[] emptyArray;
    public static BannerEntry[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BannerEntry[0];
          }
        }
      }
      return emptyArray;
    }
    public BannerEntry() {
      clear();
    }
    public BannerEntry clear() {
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
    public BannerEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
    public static BannerEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BannerEntry(), data);
    }
  }

  final class BannerItem extends MessageNano {
    private static volatile BannerItem[] emptyArray;
    public static BannerItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BannerItem[0];
          }
        }
      }
      return emptyArray;
    }
    public BannerItem() {
      clear();
    }
    public BannerItem clear() {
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
    public BannerItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class HallDataInfo extends MessageNano {
    private static volatile HallDataInfo[] emptyArray;
    public static HallDataInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new HallDataInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public HallDataInfo() {
      clear();
    }
    public HallDataInfo clear() {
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
    public HallDataInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class HallGuide extends MessageNano {
    private static volatile HallGuide[] emptyArray;
    public static HallGuide[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new HallGuide[0];
          }
        }
      }
      return emptyArray;
    }
    public HallGuide() {
      clear();
    }
    public HallGuide clear() {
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
    public HallGuide mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
    public static HallGuide parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new HallGuide(), data);
    }
  }

  final class HallSkill extends MessageNano {
    private static volatile HallSkill[] emptyArray;
    public static HallSkill[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new HallSkill[0];
          }
        }
      }
      return emptyArray;
    }
    public HallSkill() {
      clear();
    }
    public HallSkill clear() {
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
    public HallSkill mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ModuleDataReq extends MessageNano {
    private static volatile ModuleDataReq[] emptyArray;
    public static ModuleDataReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ModuleDataReq[0];
          }
        }
      }
      return emptyArray;
    }
    public ModuleDataReq() {
      clear();
    }
    public ModuleDataReq clear() {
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
    public ModuleDataReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class RankData extends MessageNano {
    private static volatile RankData[] emptyArray;
    public static RankData[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RankData[0];
          }
        }
      }
      return emptyArray;
    }
    public RankData() {
      clear();
    }
    public RankData clear() {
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
    public RankData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class RankItem extends MessageNano {
    private static volatile RankItem[] emptyArray;
    public static RankItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RankItem[0];
          }
        }
      }
      return emptyArray;
    }
    public RankItem() {
      clear();
    }
    public RankItem clear() {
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
    public RankItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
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
