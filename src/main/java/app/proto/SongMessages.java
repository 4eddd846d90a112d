/*
 * Groups request and response messages about songs. Requests carry a song id, or paging values
 * plus an optional keyword. Responses carry either a repeated list of MusicProto.Song messages or
 * a single int32 result. Each class follows the same cycle: the constructor calls clear() to set
 * defaults, and writeTo emits only non-default fields in field-number order. computeSerializedSize
 * applies identical tests, so the length prefix written when a message is nested stays correct.
 * mergeFrom reads tags until it sees a zero tag, overwriting scalars and appending to repeated
 * fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface SongMessages {

  /**
   * Request holding one song id as varint field 1. An id of 0 cannot be told apart from an unset
   * id, because zero is never written.
   */
  final class AddPlayerSongReq extends MessageNano {
    private static volatile AddPlayerSongReq[] emptyArray;
    /**
     * Double-checked lazy creation of a shared zero-length array. The volatile read lets later
     * calls skip the lock once the array exists.
     */
    public static AddPlayerSongReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AddPlayerSongReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int songId;
    public AddPlayerSongReq() {
      clear();
    }
    public AddPlayerSongReq clear() {
      this.songId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Leaving zero off the wire is lossless: when the field is absent, the receiver's clear()
      // has already set it to 0.
      if (this.songId != 0) {
        output.writeInt32(1, this.songId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.songId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.songId);
      }
      return size;
    }
    @Override
    public AddPlayerSongReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        // readTag returns 0 once the input is exhausted. A stream that simply ends is therefore a
        // complete message, and empty input yields the defaults.
        case 0:
          return this;
        // Tag 8 is field 1 with varint wire type. A repeated occurrence overwrites the earlier
        // value, so the last one in the stream wins.
        case 8:
          this.songId = input.readInt32();
          break;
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
   * Response carrying a repeated list of songs under field 1. Each element is written as its own
   * length-delimited record.
   */
  final class AddPlayerSongRsp extends MessageNano {
    private static volatile AddPlayerSongRsp[] emptyArray;
    public static AddPlayerSongRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AddPlayerSongRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public MusicProto.Song[] songs;
    public AddPlayerSongRsp() {
      clear();
    }
    public AddPlayerSongRsp clear() {
      this.songs = MusicProto.Song.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The loop accepts a null array and skips null elements. A null slot is dropped, so the
      // decoded list on the other side is shorter.
      for (int i = 0; this.songs != null && i < this.songs.length; i++) {
        if (this.songs[i] != null)
          output.writeMessage(1, this.songs[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // This loop must skip exactly the same elements as writeTo. For each song,
      // computeMessageSize adds the tag, the length prefix and the nested message's own size.
      for (int i = 0; this.songs != null && i < this.songs.length; i++) {
        if (this.songs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.songs[i]);
      }
      return size;
    }
    @Override
    public AddPlayerSongRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // getRepeatedFieldArrayLength counts how many consecutive field-1 records follow,
          // starting with the one whose tag was just read. It then rewinds the input so the
          // records can be parsed in order.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // New records are appended after the songs already present, because mergeFrom merges
          // rather than replaces. Example: 2 existing songs and 3 consecutive records give count 3
          // and an array of 5, filled at indices 2, 3 and 4.
          int i = this.songs == null ? 0 : this.songs.length;
          MusicProto.Song[] next = new MusicProto.Song[i + count];
          // The copy is skipped when there is nothing to keep, including when songs is null.
          if (i != 0) {
            System.arraycopy(this.songs, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new MusicProto.Song();
            input.readMessage(next[i]);
            // Reading the tag between records consumes the tag 10 of the next record, which the
            // counting pass already confirmed is there.
            input.readTag();
          }
          // The last record is read without consuming a following tag, so the outer loop's readTag
          // sees whatever comes next.
          next[i] = new MusicProto.Song();
          input.readMessage(next[i]);
          this.songs = next;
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
   * Same shape as AddPlayerSongReq: a single song id as varint field 1, left out of the output
   * when it is 0.
   */
  final class DeletePlayerSongReq extends MessageNano {
    private static volatile DeletePlayerSongReq[] emptyArray;
    public static DeletePlayerSongReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DeletePlayerSongReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int songId;
    public DeletePlayerSongReq() {
      clear();
    }
    public DeletePlayerSongReq clear() {
      this.songId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.songId != 0) {
        output.writeInt32(1, this.songId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.songId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.songId);
      }
      return size;
    }
    @Override
    public DeletePlayerSongReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.songId = input.readInt32();
          break;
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
   * Response with a repeated song list under field 1, encoded and merged exactly like
   * AddPlayerSongRsp.
   */
  final class DeletePlayerSongRsp extends MessageNano {
    private static volatile DeletePlayerSongRsp[] emptyArray;
    public static DeletePlayerSongRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DeletePlayerSongRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public MusicProto.Song[] songs;
    public DeletePlayerSongRsp() {
      clear();
    }
    public DeletePlayerSongRsp clear() {
      this.songs = MusicProto.Song.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Songs are written in array order, and the parser appends them in stream order, so element
      // order survives a round trip.
      for (int i = 0; this.songs != null && i < this.songs.length; i++) {
        if (this.songs[i] != null)
          output.writeMessage(1, this.songs[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.songs != null && i < this.songs.length; i++) {
        if (this.songs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.songs[i]);
      }
      return size;
    }
    @Override
    public DeletePlayerSongRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.songs == null ? 0 : this.songs.length;
          // The new array is sized before any record is parsed. If a record fails to parse,
          // readMessage throws, and this.songs keeps its old value because the assignment below is
          // never reached.
          MusicProto.Song[] next = new MusicProto.Song[i + count];
          if (i != 0) {
            System.arraycopy(this.songs, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new MusicProto.Song();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new MusicProto.Song();
          input.readMessage(next[i]);
          this.songs = next;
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
   * Request with page as field 1 and pageSize as field 2, both varints, each omitted when 0.
   */
  final class GetPlayerSongReq extends MessageNano {
    private static volatile GetPlayerSongReq[] emptyArray;
    public static GetPlayerSongReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetPlayerSongReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int page;
    public int pageSize;
    public GetPlayerSongReq() {
      clear();
    }
    public GetPlayerSongReq clear() {
      this.page = 0;
      this.pageSize = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in ascending field-number order. mergeFrom accepts them in any order
      // because it dispatches on each tag separately.
      if (this.page != 0) {
        output.writeInt32(1, this.page);
      }
      if (this.pageSize != 0) {
        output.writeInt32(2, this.pageSize);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.page != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
      }
      if (this.pageSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
      }
      return size;
    }
    @Override
    public GetPlayerSongReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.page = input.readInt32();
          break;
        // Tag 16 is field 2 as a varint (2 * 8 + 0).
        case 16:
          this.pageSize = input.readInt32();
          break;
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
   * Repeated song list under field 1, built and parsed like the other song-list responses in this
   * interface.
   */
  final class GetPlayerSongRsp extends MessageNano {
    private static volatile GetPlayerSongRsp[] emptyArray;
    public static GetPlayerSongRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetPlayerSongRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public MusicProto.Song[] songs;
    public GetPlayerSongRsp() {
      clear();
    }
    public GetPlayerSongRsp clear() {
      this.songs = MusicProto.Song.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.songs != null && i < this.songs.length; i++) {
        if (this.songs[i] != null)
          output.writeMessage(1, this.songs[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.songs != null && i < this.songs.length; i++) {
        if (this.songs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.songs[i]);
      }
      return size;
    }
    @Override
    public GetPlayerSongRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // A null songs array counts as empty here. Merging into a message whose field was set to
          // null starts filling at index 0 instead of throwing.
          int i = this.songs == null ? 0 : this.songs.length;
          MusicProto.Song[] next = new MusicProto.Song[i + count];
          if (i != 0) {
            System.arraycopy(this.songs, 0, next, 0, i);
          }
          // With count 1 the loop body never runs, because next.length - 1 equals the starting
          // index; only the read after the loop executes.
          for (; i < next.length - 1; i++) {
            next[i] = new MusicProto.Song();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new MusicProto.Song();
          input.readMessage(next[i]);
          this.songs = next;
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
   * Request with a keyword string as field 1, and page and pageSize as varint fields 2 and 3.
   */
  final class GetSongReq extends MessageNano {
    private static volatile GetSongReq[] emptyArray;
    public static GetSongReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetSongReq[0];
          }
        }
      }
      return emptyArray;
    }
    public String keyword;
    public int page;
    public int pageSize;
    public GetSongReq() {
      clear();
    }
    public GetSongReq clear() {
      this.keyword = "";
      this.page = 0;
      this.pageSize = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // keyword must be non-null when writing or sizing, because equals is called on it; clear()
      // sets it to the empty string, not null.
      if (!this.keyword.equals("")) {
        output.writeString(1, this.keyword);
      }
      if (this.page != 0) {
        output.writeInt32(2, this.page);
      }
      if (this.pageSize != 0) {
        output.writeInt32(3, this.pageSize);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.keyword.equals("")) {
        // computeStringSize counts the tag, the varint length and the UTF-8 byte length. A keyword
        // with multi-byte characters therefore costs more than its char count.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.keyword);
      }
      if (this.page != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.page);
      }
      if (this.pageSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.pageSize);
      }
      return size;
    }
    @Override
    public GetSongReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited; tags 16 and 24 below are varint fields 2 and 3.
        case 10:
          this.keyword = input.readString();
          break;
        case 16:
          this.page = input.readInt32();
          break;
        case 24:
          this.pageSize = input.readInt32();
          break;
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
   * Holds only a repeated song list under field 1, encoded like GetPlayerSongRsp.
   */
  final class GetSongRsp extends MessageNano {
    private static volatile GetSongRsp[] emptyArray;
    public static GetSongRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetSongRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public MusicProto.Song[] songs;
    public GetSongRsp() {
      clear();
    }
    public GetSongRsp clear() {
      this.songs = MusicProto.Song.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each non-null song becomes one tag-10 record. An empty array writes nothing, so an empty
      // response and a default one encode identically.
      for (int i = 0; this.songs != null && i < this.songs.length; i++) {
        if (this.songs[i] != null)
          output.writeMessage(1, this.songs[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.songs != null && i < this.songs.length; i++) {
        if (this.songs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.songs[i]);
      }
      return size;
    }
    @Override
    public GetSongRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.songs == null ? 0 : this.songs.length;
          // count is at least 1, because the current tag already matched. next therefore always
          // has a slot for the final read after the loop.
          MusicProto.Song[] next = new MusicProto.Song[i + count];
          if (i != 0) {
            System.arraycopy(this.songs, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new MusicProto.Song();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new MusicProto.Song();
          input.readMessage(next[i]);
          this.songs = next;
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
   * Request carrying one song id as varint field 1, laid out the same as the add and delete
   * requests.
   */
  final class ReportSongReq extends MessageNano {
    private static volatile ReportSongReq[] emptyArray;
    public static ReportSongReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReportSongReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int songId;
    public ReportSongReq() {
      clear();
    }
    public ReportSongReq clear() {
      this.songId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.songId != 0) {
        output.writeInt32(1, this.songId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.songId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.songId);
      }
      return size;
    }
    @Override
    public ReportSongReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          // A song id of 0 in the stream is read and stored like any other value, even though
          // writeTo does not emit 0.
          this.songId = input.readInt32();
          break;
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
   * Response with one int32 result as field 1. A result of 0 is not written, so the receiver sees
   * 0 both when 0 was sent and when the field was missing.
   */
  final class ReportSongRsp extends MessageNano {
    private static volatile ReportSongRsp[] emptyArray;
    public static ReportSongRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReportSongRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public int result;
    public ReportSongRsp() {
      clear();
    }
    public ReportSongRsp clear() {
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
    public ReportSongRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.result = input.readInt32();
          break;
        default:
          // Unrecognized fields are skipped and not stored, so re-serializing this message does
          // not reproduce them.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
