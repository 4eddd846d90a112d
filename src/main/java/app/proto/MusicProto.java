/*
 * Defines Song, a nano protobuf message for one track. It carries an int id, a name, an artist, a
 * 64-bit size, an int duration, an uploader, a cloud path and an int user id on fields 1 to 8.
 * MessageNano.toByteArray sizes the message through computeSerializedSize before it calls writeTo,
 * so the two methods must test the same conditions. A field goes out only when it differs from
 * what clear() set. mergeFrom reads tags until the input ends and assigns each known one, so
 * parsing into a used Song overwrites only the fields present on the wire.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface MusicProto {

  final class Song extends MessageNano {
    private static volatile Song[] emptyArray;
    /**
     * Returns one shared zero-length array, created on the first call. The volatile field and the
     * second null check inside InternalNano.LAZY_INIT_LOCK stop two racing threads from publishing
     * different arrays.
     */
    public static Song[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Song[0];
          }
        }
      }
      return emptyArray;
    }
    public int songId;
    public String name;
    public String artist;
    public long size;
    public int duration;
    public String uploader;
    public String cloudPath;
    public int userid;
    public Song() {
      clear();
    }
    public Song clear() {
      this.songId = 0;
      this.name = "";
      this.artist = "";
      this.size = 0L;
      this.duration = 0;
      this.uploader = "";
      this.cloudPath = "";
      this.userid = 0;
      // -1 marks the cached size as stale, so the next size query recomputes it instead of reusing
      // a length from before the reset.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.songId != 0) {
        output.writeInt32(1, this.songId);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.artist.equals("")) {
        output.writeString(3, this.artist);
      }
      if (this.size != 0L) {
        output.writeInt64(4, this.size);
      }
      if (this.duration != 0) {
        output.writeInt32(5, this.duration);
      }
      if (!this.uploader.equals("")) {
        output.writeString(6, this.uploader);
      }
      if (!this.cloudPath.equals("")) {
        output.writeString(7, this.cloudPath);
      }
      if (this.userid != 0) {
        output.writeInt32(8, this.userid);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // The local variable size hides the field of the same name, so the field has to be read as
      // this.size; a bare size here would test the running total.
      int size = super.computeSerializedSize();
      if (this.songId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.songId);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (!this.artist.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.artist);
      }
      if (this.size != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.size);
      }
      if (this.duration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.duration);
      }
      if (!this.uploader.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.uploader);
      }
      if (!this.cloudPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.cloudPath);
      }
      if (this.userid != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.userid);
      }
      return size;
    }
    @Override
    public Song mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Case labels are whole tags: the field number shifted left three bits, plus the wire
        // type. So 8 is field 1 as a varint, 18 is field 2 length-delimited and 64 is field 8 as a
        // varint.
        case 8:
          this.songId = input.readInt32();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 26:
          this.artist = input.readString();
          break;
        case 32:
          this.size = input.readInt64();
          break;
        case 40:
          this.duration = input.readInt32();
          break;
        case 50:
          this.uploader = input.readString();
          break;
        case 58:
          this.cloudPath = input.readString();
          break;
        case 64:
          this.userid = input.readInt32();
          break;
        default:
          // Unknown fields are skipped by wire type and not stored, so they are lost if this Song
          // is written back out. A false return from the library stops parsing, just as the end of
          // input does.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
