/*
 * Declares protobuf nano message types as classes nested in one interface, which makes each of
 * them a public static class reached as Messages.Name. Each type keeps its protobuf fields as
 * public Java fields. clear sets the defaults the constructor starts from, and writeTo emits only
 * the fields that differ from those defaults, in field-number order. computeSerializedSize adds up
 * the same bytes, so a parent can write a nested message's length prefix before its body. Parsing
 * goes through mergeFrom and never clears first: scalars are overwritten, repeated fields
 * appended, nested singular messages merged into the existing instance, and unknown fields
 * skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * Nano protobuf message types.
 */
public interface Messages {

  /**
   * Repeated element of {@link Batch}, with a shared empty array.
   */
  public final class Item extends MessageNano {
    /**
     * Holds the one zero-length Item array that emptyArray hands out. It is volatile so that a
     * thread which sees it non-null also sees the finished array under the double-checked lock
     * below.
     */
    private static volatile Item[] cachedEmpty;

    /**
     * Creates the shared array lazily. The unlocked null test keeps the common path free of
     * locking, and the second test inside the lock stops two racing threads from both assigning. A
     * zero-length array has no slots to write, so Batch.clear can give this same instance to every
     * Batch. Code that wants children replaces the array rather than filling it.
     */
    public static Item[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Item[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field numbers 1 to 7 follow declaration order, so code is field 1 and depth is field 7. The
     * tags readFrom matches are field number times eight plus the wire type, so code arrives as
     * tag 8 and title as tag 34.
     */
    public int code;
    public int width;
    public int height;
    public String title;
    public String subtitle;
    public String footer;
    public int depth;

    /**
     * Runs clear so the three strings start as empty strings rather than null. writeTo and
     * computeSerializedSize call equals on them, and that call would throw on a null string.
     */
    public Item() {
      clear();
    }

    /**
     * Resets every field to the default that writeTo skips. It sets cachedSize to -1 so that a
     * size cached for the old contents is not reused. It returns this, so
     * item.clear().mergeFrom(input) can reuse an instance without merging into its old values.
     */
    public Item clear() {
      code = 0;
      width = 0;
      height = 0;
      title = "";
      subtitle = "";
      footer = "";
      depth = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields in ascending field number and skips zeros and empty strings, so an all-default
     * Item writes zero bytes. Any change to these tests must also be made in
     * computeSerializedSize. A parent writes the length prefix of a nested Item from that size, so
     * the two methods must agree byte for byte.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (code != 0) {
        output.writeInt32(1, code);
      }
      if (width != 0) {
        output.writeInt32(2, width);
      }
      if (height != 0) {
        output.writeInt32(3, height);
      }
      if (!title.equals("")) {
        output.writeString(4, title);
      }
      if (!subtitle.equals("")) {
        output.writeString(5, subtitle);
      }
      if (!footer.equals("")) {
        output.writeString(6, footer);
      }
      if (depth != 0) {
        output.writeInt32(7, depth);
      }
      // Calls the base writeTo last. For a plain MessageNano subclass it adds no bytes, so the
      // output ends with the highest-numbered field that is present.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the base size, which is zero for a plain MessageNano, and adds tag plus
      // payload for each field writeTo would write. Example: code = 300 costs 1 tag byte plus 2
      // varint bytes, 3 in all. title = "ab" costs 1 tag byte, 1 length byte and 2 UTF-8 bytes, 4
      // in all.
      int size = super.computeSerializedSize();
      if (code != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, code);
      }
      if (width != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, width);
      }
      if (height != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, height);
      }
      if (!title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, title);
      }
      if (!subtitle.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, subtitle);
      }
      if (!footer.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, footer);
      }
      if (depth != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, depth);
      }
      return size;
    }

    /**
     * Overrides MessageNano's parse hook so that both top-level parsing and a parent's readMessage
     * land in readFrom. Because readFrom returns Item, a caller holding an Item gets an Item back
     * without a cast.
     */
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Reads tags until readTag returns 0, which marks the end of the input or of the length limit
     * a parent pushed around this message. Fields are not cleared first. A field absent from the
     * input keeps its old value, and a field sent twice ends with the last value read.
     */
    public Item readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            code = input.readInt32();
            break;
          case 16:
            width = input.readInt32();
            break;
          case 24:
            height = input.readInt32();
            break;
          // Tag 34 is field 4 with wire type 2 (length-delimited), computed as (4 << 3) | 2. The
          // subtitle and footer cases, tags 42 and 50, follow the same pattern for fields 5 and 6.
          case 34:
            title = input.readString();
            break;
          case 42:
            subtitle = input.readString();
            break;
          case 50:
            footer = input.readString();
            break;
          case 56:
            depth = input.readInt32();
            break;
          // Skips and discards any tag that matches no case, including a known field number sent
          // with an unexpected wire type, so such a field is not written back out.
          // parseUnknownField returns false only for an end-group tag, and that ends this message.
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
   * Three ints, a repeated {@link Item} and flags.
   */
  public final class Batch extends MessageNano {
    /**
     * first, second and third are int32 fields 1 to 3; children is field 4 and flags is field 5.
     * writeTo emits them in that order.
     */
    public int first;
    public int second;
    public int third;
    /**
     * Never null after clear. Until readFrom or a caller replaces it, it holds the array shared by
     * every Batch. writeTo and computeSerializedSize tolerate a null array and skip null elements.
     */
    public Item[] children;
    public int flags;

    public Batch() {
      clear();
    }

    public Batch clear() {
      first = 0;
      second = 0;
      third = 0;
      // Shares Item's single zero-length array instead of allocating a new one for each Batch.
      children = Item.emptyArray();
      flags = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (first != 0) {
        output.writeInt32(1, first);
      }
      if (second != 0) {
        output.writeInt32(2, second);
      }
      if (third != 0) {
        output.writeInt32(3, third);
      }
      // Writes each non-null child as its own field-4 record: tag 34, a length prefix, then the
      // child's bytes. Null slots are skipped, so reading the output back yields a shorter array
      // with no nulls.
      if (children != null && children.length > 0) {
        for (int i = 0; i < children.length; i++) {
          Item element = children[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (flags != 0) {
        output.writeInt32(5, flags);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo field by field. computeMessageSize counts each child's tag, length varint
      // and body, and it also sizes the child, which is the size writeMessage then uses for that
      // child's prefix.
      int size = super.computeSerializedSize();
      if (first != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, first);
      }
      if (second != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, second);
      }
      if (third != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, third);
      }
      if (children != null && children.length > 0) {
        for (int i = 0; i < children.length; i++) {
          Item element = children[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      if (flags != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, flags);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Same loop as Item.readFrom. Scalars take the last value seen, and children accumulates
     * across every field-4 run in the input.
     */
    public Batch readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            first = input.readInt32();
            break;
          case 16:
            second = input.readInt32();
            break;
          case 24:
            third = input.readInt32();
            break;
          // Field-4 records often sit back to back. getRepeatedFieldArrayLength reads ahead to
          // count the run of consecutive tag-34 records that starts with this one, then rewinds,
          // so one array can be sized for the whole run.
          case 34:
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            // Records from this run are appended after the children already present, so merging
            // two inputs into one Batch concatenates their lists.
            int offset = children == null ? 0 : children.length;
            Item[] next = new Item[offset + count];
            if (offset != 0) {
              System.arraycopy(children, 0, next, 0, offset);
            }
            // Reads every record but the last, consuming the repeated tag 34 that comes before
            // each next one. Example: 2 existing children and a run of 3 give next a length of 5;
            // this loop fills indexes 2 and 3, and the lines below fill index 4.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new Item();
              input.readMessage(next[offset]);
              input.readTag();
            }
            // Reads the last record without consuming another tag, so the outer loop's readTag
            // sees whatever field follows the run.
            next[offset] = new Item();
            input.readMessage(next[offset]);
            children = next;
            break;
          // Tag 40 is field 5 as a varint, (5 << 3) | 0.
          case 40:
            flags = input.readInt32();
            break;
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
   * String label with an int level and a long stamp.
   */
  public final class Label extends MessageNano {
    /**
     * label is field 1 (tag 10), level is field 2 (tag 16) and stamp is field 3 (tag 24). stamp is
     * written as int64, so values beyond the int range survive a round trip.
     */
    public String label;
    public int level;
    public long stamp;

    public Label() {
      clear();
    }

    public Label clear() {
      label = "";
      level = 0;
      stamp = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!label.equals("")) {
        output.writeString(1, label);
      }
      if (level != 0) {
        output.writeInt32(2, level);
      }
      // A negative stamp costs ten varint bytes, as every negative int64 varint does, plus one tag
      // byte.
      if (stamp != 0L) {
        output.writeInt64(3, stamp);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!label.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, label);
      }
      if (level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, level);
      }
      if (stamp != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, stamp);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Same tag loop as the classes above: later values overwrite earlier ones, and absent fields
     * keep their previous contents.
     */
    public Label readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            label = input.readString();
            break;
          case 16:
            level = input.readInt32();
            break;
          case 24:
            stamp = input.readInt64();
            break;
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
   * Two int values.
   */
  public final class Pair extends MessageNano {
    /**
     * min and max are independent int32 fields 1 and 2. Nothing here checks that min does not
     * exceed max.
     */
    public int min;
    public int max;

    public Pair() {
      clear();
    }

    public Pair clear() {
      min = 0;
      max = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // writeInt32 sign-extends a negative value to 64 bits, so its varint takes ten bytes. With
      // its tag, min = -1 costs 11 bytes, while min = 1 costs 2.
      if (min != 0) {
        output.writeInt32(1, min);
      }
      if (max != 0) {
        output.writeInt32(2, max);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (min != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, min);
      }
      if (max != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, max);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Tag 8 sets min and tag 16 sets max. A pair sent with only max keeps whatever min the object
     * already held.
     */
    public Pair readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            min = input.readInt32();
            break;
          case 16:
            max = input.readInt32();
            break;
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
   * Int-keyed map holder.
   */
  public final class IntegerMap extends MessageNano {
    /**
     * Stays null until the first entry is read or a caller sets it. writeTo and
     * computeSerializedSize skip the field while it is null, so a null map and an empty map both
     * serialize to nothing.
     */
    public Map<Integer, Integer> welfareStatus;

    public IntegerMap() {
      clear();
    }

    public IntegerMap clear() {
      // Drops the map reference rather than emptying the map, so a map a caller still holds is not
      // changed by clear.
      welfareStatus = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (welfareStatus != null) {
        // Writes each entry as its own field-1 record holding a key and a value. The two type
        // arguments after the field number must match the ones readFrom passes to mergeMapEntry,
        // or a round trip misreads the entries.
        InternalNano.serializeMapField(output, welfareStatus, 1, 5, 5);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (welfareStatus != null) {
        // Uses the same field number and type arguments as writeTo, so the size matches what is
        // written.
        size += InternalNano.computeMapFieldSize(welfareStatus, 1, 5, 5);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public IntegerMap readFrom(CodedInputByteBufferNano input) throws IOException {
      // The factory supplies the map to put entries in when welfareStatus is still null.
      MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
      // Entries from every field-1 record, and from every input merged into this object, go into
      // the same map. Call clear first to start from an empty map.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            // Each tag-10 field is one entry whose key is tag 8 (field 1, varint) and whose value
            // is tag 16 (field 2, varint). The result is assigned back because the map may still be
            // null before the first entry. A later entry with the same key replaces the earlier
            // value.
            welfareStatus = InternalNano.mergeMapEntry(
                    input, welfareStatus, mapFactory, 5, 5, null, 8, 16);
            break;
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
   * Five strings and two ints.
   */
  public final class Details extends MessageNano {
    /**
     * The five strings and two ints are fields 1 to 7 in declaration order, with count at 4 and
     * priority at 7. readFrom maps tag 10 to name and tag 56 to priority.
     */
    public String name;
    public String title;
    public String summary;
    public int count;
    public String kind;
    public String link;
    public int priority;

    public Details() {
      clear();
    }

    /**
     * Strings reset to empty strings, never null, because writeTo and computeSerializedSize call
     * equals on each of them.
     */
    public Details clear() {
      name = "";
      title = "";
      summary = "";
      count = 0;
      kind = "";
      link = "";
      priority = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * An empty string is not written, so on the wire it looks the same as a field that was never
     * set. A reader cannot tell "" from absent.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!name.equals("")) {
        output.writeString(1, name);
      }
      if (!title.equals("")) {
        output.writeString(2, title);
      }
      if (!summary.equals("")) {
        output.writeString(3, summary);
      }
      if (count != 0) {
        output.writeInt32(4, count);
      }
      if (!kind.equals("")) {
        output.writeString(5, kind);
      }
      if (!link.equals("")) {
        output.writeString(6, link);
      }
      if (priority != 0) {
        output.writeInt32(7, priority);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each computeStringSize counts the tag, the length varint and the UTF-8 byte length, which
      // can exceed the Java char count for non-ASCII text.
      int size = super.computeSerializedSize();
      if (!name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, name);
      }
      if (!title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, title);
      }
      if (!summary.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, summary);
      }
      if (count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, count);
      }
      if (!kind.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, kind);
      }
      if (!link.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, link);
      }
      if (priority != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, priority);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Each case matches only the wire type its field is written with. A string arriving under a
     * varint tag with the same field number falls to default and is skipped.
     */
    public Details readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            name = input.readString();
            break;
          case 18:
            title = input.readString();
            break;
          case 26:
            summary = input.readString();
            break;
          case 32:
            count = input.readInt32();
            break;
          case 42:
            kind = input.readString();
            break;
          case 50:
            link = input.readString();
            break;
          case 56:
            priority = input.readInt32();
            break;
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
   * Single int level.
   */
  public final class Level2 extends MessageNano {
    /**
     * The only field is number 1. A zero level writes nothing, so an all-default Level2 is zero
     * bytes long and reads back as level 0.
     */
    public int level;

    public Level2() {
      clear();
    }

    public Level2 clear() {
      level = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (level != 0) {
        output.writeInt32(1, level);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, level);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Keeps the last field-1 value in the input and skips everything else.
     */
    public Level2 readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            level = input.readInt32();
            break;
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
   * Single int counter value.
   */
  public final class CountValue extends MessageNano {
    /**
     * Same single-field layout as Level2 and IntValue, so bytes written by any of the three parse
     * as another. Only the Java type differs.
     */
    public int value;

    public CountValue() {
      clear();
    }

    public CountValue clear() {
      value = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (value != 0) {
        output.writeInt32(1, value);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (value != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, value);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Reads field 1 as an int32 varint. A zero value never appears on the wire from writeTo, but
     * one read from input still overwrites value.
     */
    public CountValue readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            value = input.readInt32();
            break;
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
   * Single-field integer wrapper.
   */
  public final class IntValue extends MessageNano {
    /**
     * value is field 1 as an int32 varint, the same wire form as CountValue.value.
     */
    public int value;

    public IntValue() {
      clear();
    }

    public IntValue clear() {
      value = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (value != 0) {
        output.writeInt32(1, value);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (value != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, value);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Same single-field loop as CountValue, with its own return type so callers need no cast.
     */
    public IntValue readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            value = input.readInt32();
            break;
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
   * Empty message.
   */
  public final class EmptyMessageC extends MessageNano {
    /**
     * Has no fields and overrides neither writeTo nor computeSerializedSize, so it always
     * serializes to zero bytes under the base implementations.
     */
    public EmptyMessageC() {
      clear();
    }

    public EmptyMessageC clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Consumes and skips every field it meets until the end of its input, so nothing from the
     * input is kept.
     */
    public EmptyMessageC readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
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
   * Empty message.
   */
  public final class EmptyMessageB extends MessageNano {
    /**
     * Same empty shape as EmptyMessageC: no fields, so writing produces zero bytes.
     */
    public EmptyMessageB() {
      clear();
    }

    public EmptyMessageB clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Skips every field until readTag returns 0 or an end-group tag stops parsing.
     */
    public EmptyMessageB readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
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
   * Empty message.
   */
  public final class EmptyMessageA extends MessageNano {
    /**
     * Same empty shape as EmptyMessageC, as a separate Java type.
     */
    public EmptyMessageA() {
      clear();
    }

    public EmptyMessageA clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Like the other empty messages, it consumes the input only to move past it.
     */
    public EmptyMessageA readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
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
   * Empty message.
   */
  public final class EmptyMessageF extends MessageNano {
    /**
     * Same empty shape as EmptyMessageC, as a separate Java type.
     */
    public EmptyMessageF() {
      clear();
    }

    public EmptyMessageF clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Skips every field; nothing is stored.
     */
    public EmptyMessageF readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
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
   * Empty message.
   */
  public class EmptyMessageE extends MessageNano {
    /**
     * Not final, unlike the other empty messages, because BuyNiceIdSlotRequest extends it.
     */
    public EmptyMessageE() {
      clear();
    }

    public EmptyMessageE clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Returns EmptyMessageE even when this is a BuyNiceIdSlotRequest, so a caller holding the
     * subclass needs a cast to keep the narrower type.
     */
    public EmptyMessageE readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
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
   * Empty message.
   */
  public final class EmptyMessageD extends MessageNano {
    /**
     * Same empty shape as EmptyMessageC, as a separate Java type.
     */
    public EmptyMessageD() {
      clear();
    }

    public EmptyMessageD clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Skips every field; nothing is stored.
     */
    public EmptyMessageD readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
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
   * Key/value row with two longs, with a shared empty array.
   */
  public final class Metric extends MessageNano {
    /**
     * Same lazily built shared zero-length array as Item's. Record.clear uses it for its metrics
     * field.
     */
    private static volatile Metric[] cachedEmpty;

    public static Metric[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Metric[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * millis is field 1 and extra is field 4, both int64. key and value are string fields 2 and 3.
     */
    public long millis;
    public String key;
    public String value;
    public long extra;

    public Metric() {
      clear();
    }

    public Metric clear() {
      millis = 0L;
      key = "";
      value = "";
      extra = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (millis != 0L) {
        output.writeInt64(1, millis);
      }
      if (!key.equals("")) {
        output.writeString(2, key);
      }
      if (!value.equals("")) {
        output.writeString(3, value);
      }
      if (extra != 0L) {
        output.writeInt64(4, extra);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (millis != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, millis);
      }
      if (!key.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, key);
      }
      if (!value.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, value);
      }
      if (extra != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, extra);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Tags 8, 18, 26 and 32 are fields 1 to 4 with the wire types they are written with: varint,
     * length-delimited, length-delimited, varint.
     */
    public Metric readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            millis = input.readInt64();
            break;
          case 18:
            key = input.readString();
            break;
          case 26:
            value = input.readString();
            break;
          case 32:
            extra = input.readInt64();
            break;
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
   * Single int version.
   */
  public final class Version extends MessageNano {
    /**
     * version is field 1. A zero version is not written, so version 0 and a missing version are
     * the same on the wire.
     */
    public int version;

    public Version() {
      clear();
    }

    public Version clear() {
      version = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (version != 0) {
        output.writeInt32(1, version);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (version != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, version);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public Version readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            version = input.readInt32();
            break;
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
   * Single enum-like mode; only 0 and 12 are accepted when reading.
   */
  public final class Mode extends MessageNano {
    /**
     * Field 1, a varint. readFrom accepts only 0 and 12 into it.
     */
    public int mode;

    public Mode() {
      clear();
    }

    public Mode clear() {
      mode = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The 0-or-12 check applies only when reading. writeTo emits whatever nonzero value the
      // field holds.
      if (mode != 0) {
        output.writeInt32(1, mode);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (mode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public Mode readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            // Any other value is read and discarded, leaving mode as it was. A Mode holding 12
            // that merges an input carrying 5 still holds 12, and a fresh Mode stays 0.
            int value = input.readInt32();
            if (value == 0 || value == 12) {
              mode = value;
            }
            break;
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
   * Single long moment.
   */
  public final class Timestamp extends MessageNano {
    /**
     * moment is field 1 as int64. As with every scalar here, zero is not written.
     */
    public long moment;

    public Timestamp() {
      clear();
    }

    public Timestamp clear() {
      moment = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (moment != 0L) {
        output.writeInt64(1, moment);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (moment != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, moment);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Reads field 1 with readInt64, so the full 64-bit range round-trips.
     */
    public Timestamp readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            moment = input.readInt64();
            break;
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
   * Three int values.
   */
  public final class Triple extends MessageNano {
    /**
     * x, y and z are fields 1, 2 and 3 (tags 8, 16, 24). Each is sent only when nonzero, so (0, 5,
     * 0) writes only y: tag 16 and the byte 5, two bytes in all.
     */
    public int x;
    public int y;
    public int z;

    public Triple() {
      clear();
    }

    public Triple clear() {
      x = 0;
      y = 0;
      z = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (x != 0) {
        output.writeInt32(1, x);
      }
      if (y != 0) {
        output.writeInt32(2, y);
      }
      if (z != 0) {
        output.writeInt32(3, z);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (x != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, x);
      }
      if (y != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, y);
      }
      if (z != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, z);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public Triple readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            x = input.readInt32();
            break;
          case 16:
            y = input.readInt32();
            break;
          case 24:
            z = input.readInt32();
            break;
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
   * Single long tick.
   */
  public final class Ticket extends MessageNano {
    /**
     * tick is field 1 as int64, sent only when nonzero.
     */
    public long tick;

    public Ticket() {
      clear();
    }

    public Ticket clear() {
      tick = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (tick != 0L) {
        output.writeInt64(1, tick);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (tick != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, tick);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public Ticket readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            tick = input.readInt64();
            break;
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
   * Repeated int64 list, read in both unpacked and packed form.
   */
  public final class Samples extends MessageNano {
    /**
     * size is field 1, values is field 2 and limit is field 3. size is an ordinary field; no code
     * here ties it to values.length.
     */
    public int size;
    /**
     * Never null after clear. It starts as the library's shared empty long array, which readFrom
     * replaces with a new array rather than growing in place.
     */
    public long[] values;
    public int limit;

    public Samples() {
      clear();
    }

    public Samples clear() {
      size = 0;
      values = WireFormatNano.EMPTY_LONG_ARRAY;
      limit = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // values is written unpacked, with its own tag 16 before each element, although readFrom
      // also accepts the packed form under tag 18.
      if (size != 0) {
        output.writeInt32(1, size);
      }
      if (values != null && values.length > 0) {
        for (int i = 0; i < values.length; i++) {
          output.writeInt64(2, values[i]);
        }
      }
      if (limit != 0) {
        output.writeInt32(3, limit);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // The local size shadows the field, so the field is reached as this.size here. A bare size
      // would test the running total instead.
      int size = super.computeSerializedSize();
      if (this.size != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.size);
      }
      if (values != null && values.length > 0) {
        int bytes = 0;
        for (int i = 0; i < values.length; i++) {
          bytes += CodedOutputByteBufferNano.computeInt64SizeNoTag(values[i]);
        }
        // Each element costs its varint bytes plus one tag byte, because tag 16 fits in one byte.
        // Example: values {1, 300} cost (1 + 2) + 2 = 5 bytes.
        size += bytes + values.length * 1;
      }
      if (limit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, limit);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public Samples readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            size = input.readInt32();
            break;
          // Handles an unpacked run. It is counted ahead and appended in one allocation, as with
          // Batch's children, using readInt64 instead of readMessage.
          case 16:
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
            int offset = values == null ? 0 : values.length;
            long[] next = new long[offset + count];
            if (offset != 0) {
              System.arraycopy(values, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readInt64();
              input.readTag();
            }
            next[offset] = input.readInt64();
            values = next;
            break;
          // Handles the packed form, field 2 with wire type 2: a byte length followed by bare
          // varints. The pushed limit confines reading to those bytes.
          case 18:
            int packedLimit = input.pushLimit(input.readRawVarint32());
            int start = input.getPosition();
            // Decodes the varints once just to count them, because their widths vary and the count
            // cannot be derived from the byte length. It then rewinds and decodes them again into
            // a correctly sized array. Example: a 3-byte block holding 1 and 300 counts 2 values.
            int valueCount = 0;
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              ++valueCount;
            }
            input.rewindToPosition(start);
            int valueIndex = values == null ? 0 : values.length;
            long[] expand = new long[valueIndex + valueCount];
            if (valueIndex != 0) {
              System.arraycopy(values, 0, expand, 0, valueIndex);
            }
            for (; valueIndex < expand.length; valueIndex++) {
              expand[valueIndex] = input.readInt64();
            }
            values = expand;
            // popLimit restores the enclosing limit returned by pushLimit, so the outer loop
            // resumes after the packed block within the parent's bounds.
            input.popLimit(packedLimit);
            break;
          case 24:
            limit = input.readInt32();
            break;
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
   * Repeated {@link Record} with a long offset.
   */
  public final class Snapshot extends MessageNano {
    /**
     * Typed as ActRankInfo, the Record subclass. readFrom fills it with ActRankInfo instances,
     * while writeTo and computeSerializedSize treat the elements as Record.
     */
    public ActRankInfo[] records;
    public long offset;

    public Snapshot() {
      clear();
    }

    public Snapshot clear() {
      records = ActRankInfo.emptyArray();
      offset = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (records != null && records.length > 0) {
        for (int i = 0; i < records.length; i++) {
          Record element = records[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      // offset is field 2 as int64, written after every record.
      if (offset != 0L) {
        output.writeInt64(2, offset);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (records != null && records.length > 0) {
        for (int i = 0; i < records.length; i++) {
          Record element = records[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (offset != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, offset);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public Snapshot readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            // Uses the same appending scheme as Batch's children, so a run of n records costs one
            // array copy rather than n.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = records == null ? 0 : records.length;
            ActRankInfo[] next = new ActRankInfo[offset + count];
            if (offset != 0) {
              System.arraycopy(records, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new ActRankInfo();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new ActRankInfo();
            input.readMessage(next[offset]);
            records = next;
            break;
          case 16:
            // this. is required here. The case above declares a local int named offset, and a
            // local declared in one switch case stays in scope in later cases, so a bare offset
            // would name that local instead of the field.
            this.offset = input.readInt64();
            break;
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
   * Long amount with an int scale.
   */
  public class Counter extends MessageNano {
    /**
     * Counter is not final because VoteQuery extends it. amount is field 1 as int64; scale, type
     * and channelId are int32 fields 2 to 4.
     */
    public long amount;
    public int scale;
    public int type;
    public int channelId;

    public Counter() {
      clear();
    }

    public Counter clear() {
      amount = 0L;
      scale = 0;
      type = 0;
      channelId = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (amount != 0L) {
        output.writeInt64(1, amount);
      }
      if (scale != 0) {
        output.writeInt32(2, scale);
      }
      if (type != 0) {
        output.writeInt32(3, type);
      }
      if (channelId != 0) {
        output.writeInt32(4, channelId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (amount != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, amount);
      }
      if (scale != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, scale);
      }
      if (type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, type);
      }
      if (channelId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, channelId);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Also serves VoteQuery, and returns Counter for it.
     */
    public Counter readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            amount = input.readInt64();
            break;
          case 16:
            scale = input.readInt32();
            break;
          case 24:
            type = input.readInt32();
            break;
          case 32:
            channelId = input.readInt32();
            break;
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
   * Time-windowed report holding data points.
   */
  public final class Report2 extends Progress {
    /**
     * Report2 extends Progress, whose writeTo and computeSerializedSize add nothing of their own.
     * Its wire form is just from, to and points as fields 1, 2 and 3.
     */
    public long from;
    public long to;
    public SharedMessages.DataPoint[] points;

    /**
     * Progress's constructor already calls clear, which dispatches to this override, so clear runs
     * twice. The second call assigns the same defaults again.
     */
    public Report2() {
      clear();
    }

    /**
     * Does not call Progress.clear. That method only resets cachedSize, which this override also
     * does.
     */
    public Report2 clear() {
      from = 0L;
      to = 0L;
      points = SharedMessages.DataPoint.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (from != 0L) {
        output.writeInt64(1, from);
      }
      if (to != 0L) {
        output.writeInt64(2, to);
      }
      // Writes each non-null data point as its own field-3 record; null slots are skipped.
      if (points != null && points.length > 0) {
        for (int i = 0; i < points.length; i++) {
          SharedMessages.DataPoint element = points[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (from != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, from);
      }
      if (to != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, to);
      }
      if (points != null && points.length > 0) {
        for (int i = 0; i < points.length; i++) {
          SharedMessages.DataPoint element = points[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    /**
     * Overrides Progress.mergeFrom, which skips every field. Parsing into a Report2 through a
     * Progress reference therefore still reads from, to and points.
     */
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public Report2 readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            from = input.readInt64();
            break;
          case 16:
            to = input.readInt64();
            break;
          // Tag 26 is field 3 with wire type 2. Runs of points append to the existing array, as in
          // Batch.
          case 26:
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int offset = points == null ? 0 : points.length;
            SharedMessages.DataPoint[] next = new SharedMessages.DataPoint[offset + count];
            if (offset != 0) {
              System.arraycopy(points, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new SharedMessages.DataPoint();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new SharedMessages.DataPoint();
            input.readMessage(next[offset]);
            points = next;
            break;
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
   * Scalar-only numeric span.
   */
  public final class Span extends MessageNano {
    /**
     * low and high are int64 fields 1 and 2. No ordering between them is enforced.
     */
    public long low;
    public long high;

    public Span() {
      clear();
    }

    public Span clear() {
      low = 0L;
      high = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (low != 0L) {
        output.writeInt64(1, low);
      }
      if (high != 0L) {
        output.writeInt64(2, high);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (low != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, low);
      }
      if (high != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, high);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public Span readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            low = input.readInt64();
            break;
          case 16:
            high = input.readInt64();
            break;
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
   * 2D point with int coordinates.
   */
  public final class Point2 extends MessageNano {
    /**
     * row and column are int32 fields 1 and 2. The zero point (0, 0) writes zero bytes.
     */
    public int row;
    public int column;

    public Point2() {
      clear();
    }

    public Point2 clear() {
      row = 0;
      column = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (row != 0) {
        output.writeInt32(1, row);
      }
      if (column != 0) {
        output.writeInt32(2, column);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (row != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, row);
      }
      if (column != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, column);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public Point2 readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            row = input.readInt32();
            break;
          case 16:
            column = input.readInt32();
            break;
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
   * Top-level record built from the {@link SharedMessages} types.
   */
  public final class Envelope extends MessageNano {
    /**
     * Repeated fields default to the shared empty array of each element type. The three singular
     * messages, header, meta and trailer, default to null and are not written while null.
     */
    public SharedMessages.Bundle[] bundles;
    public SharedMessages.Annotation[] annotations;
    public SharedMessages.LabelEntry[] labels;
    /**
     * notes and tags both hold SharedMessages.Tag but are separate fields, 4 and 11, kept in
     * separate arrays.
     */
    public SharedMessages.Tag[] notes;
    public SharedMessages.Header header;
    public SharedMessages.SpanEntry[] spans;
    public SharedMessages.Meta meta;
    public SharedMessages.Stat[] stats;
    /**
     * These elements are SharedMessages.Event, a different type from Messages.Event further down.
     */
    public SharedMessages.Event[] events;
    public SharedMessages.Row[] rows;
    public SharedMessages.Tag[] tags;
    public SharedMessages.Trailer trailer;
    /**
     * welfare is field 13 and holds TaskMessages.TaskInfo, the only element type here not taken
     * from SharedMessages.
     */
    public TaskMessages.TaskInfo[] welfare;

    public Envelope() {
      clear();
    }

    public Envelope clear() {
      bundles = SharedMessages.Bundle.emptyArray();
      annotations = SharedMessages.Annotation.emptyArray();
      labels = SharedMessages.LabelEntry.emptyArray();
      notes = SharedMessages.Tag.emptyArray();
      header = null;
      spans = SharedMessages.SpanEntry.emptyArray();
      meta = null;
      stats = SharedMessages.Stat.emptyArray();
      events = SharedMessages.Event.emptyArray();
      rows = SharedMessages.Row.emptyArray();
      tags = SharedMessages.Tag.emptyArray();
      trailer = null;
      welfare = TaskMessages.TaskInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields in number order, 1 to 13. Each repeated element becomes its own
     * length-delimited record, so an Envelope with two bundles and a header writes three records.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (bundles != null && bundles.length > 0) {
        for (int i = 0; i < bundles.length; i++) {
          SharedMessages.Bundle element = bundles[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (annotations != null && annotations.length > 0) {
        for (int i = 0; i < annotations.length; i++) {
          SharedMessages.Annotation element = annotations[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (labels != null && labels.length > 0) {
        for (int i = 0; i < labels.length; i++) {
          SharedMessages.LabelEntry element = labels[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (notes != null && notes.length > 0) {
        for (int i = 0; i < notes.length; i++) {
          SharedMessages.Tag element = notes[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (header != null) {
        output.writeMessage(5, header);
      }
      if (spans != null && spans.length > 0) {
        for (int i = 0; i < spans.length; i++) {
          SharedMessages.SpanEntry element = spans[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      if (meta != null) {
        output.writeMessage(7, meta);
      }
      if (stats != null && stats.length > 0) {
        for (int i = 0; i < stats.length; i++) {
          SharedMessages.Stat element = stats[i];
          if (element != null) {
            output.writeMessage(8, element);
          }
        }
      }
      if (events != null && events.length > 0) {
        for (int i = 0; i < events.length; i++) {
          SharedMessages.Event element = events[i];
          if (element != null) {
            output.writeMessage(9, element);
          }
        }
      }
      if (rows != null && rows.length > 0) {
        for (int i = 0; i < rows.length; i++) {
          SharedMessages.Row element = rows[i];
          if (element != null) {
            output.writeMessage(10, element);
          }
        }
      }
      if (tags != null && tags.length > 0) {
        for (int i = 0; i < tags.length; i++) {
          SharedMessages.Tag element = tags[i];
          if (element != null) {
            output.writeMessage(11, element);
          }
        }
      }
      if (trailer != null) {
        output.writeMessage(12, trailer);
      }
      // This array is iterated with for-each and no length test. It writes the same bytes, because
      // an empty array yields no iterations.
      if (welfare != null) {
        for (TaskMessages.TaskInfo element : welfare) {
          if (element != null) {
            output.writeMessage(13, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Mirrors writeTo field by field. Each computeMessageSize call also sizes the nested message,
     * and writeMessage uses that size for the nested message's length prefix.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (bundles != null && bundles.length > 0) {
        for (int i = 0; i < bundles.length; i++) {
          SharedMessages.Bundle element = bundles[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (annotations != null && annotations.length > 0) {
        for (int i = 0; i < annotations.length; i++) {
          SharedMessages.Annotation element = annotations[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      if (labels != null && labels.length > 0) {
        for (int i = 0; i < labels.length; i++) {
          SharedMessages.LabelEntry element = labels[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      if (notes != null && notes.length > 0) {
        for (int i = 0; i < notes.length; i++) {
          SharedMessages.Tag element = notes[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      if (header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, header);
      }
      if (spans != null && spans.length > 0) {
        for (int i = 0; i < spans.length; i++) {
          SharedMessages.SpanEntry element = spans[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
          }
        }
      }
      if (meta != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, meta);
      }
      if (stats != null && stats.length > 0) {
        for (int i = 0; i < stats.length; i++) {
          SharedMessages.Stat element = stats[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, element);
          }
        }
      }
      if (events != null && events.length > 0) {
        for (int i = 0; i < events.length; i++) {
          SharedMessages.Event element = events[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, element);
          }
        }
      }
      if (rows != null && rows.length > 0) {
        for (int i = 0; i < rows.length; i++) {
          SharedMessages.Row element = rows[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, element);
          }
        }
      }
      if (tags != null && tags.length > 0) {
        for (int i = 0; i < tags.length; i++) {
          SharedMessages.Tag element = tags[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, element);
          }
        }
      }
      if (trailer != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(12, trailer);
      }
      if (welfare != null) {
        for (TaskMessages.TaskInfo element : welfare) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, element);
          }
        }
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Each repeated case declares its own local names, because all cases share one switch-block
     * scope and reusing count in a second case would not compile.
     */
    public Envelope readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2. Every message field here uses (field << 3) | 2, so
          // field 13 arrives as 106.
          case 10:
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = bundles == null ? 0 : bundles.length;
            SharedMessages.Bundle[] next = new SharedMessages.Bundle[offset + count];
            if (offset != 0) {
              System.arraycopy(bundles, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new SharedMessages.Bundle();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new SharedMessages.Bundle();
            input.readMessage(next[offset]);
            bundles = next;
            break;
          case 18:
            int markerCount = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int markerOffset = annotations == null ? 0 : annotations.length;
            SharedMessages.Annotation[] markerNext = new SharedMessages.Annotation[markerOffset + markerCount];
            if (markerOffset != 0) {
              System.arraycopy(annotations, 0, markerNext, 0, markerOffset);
            }
            for (; markerOffset < markerNext.length - 1; markerOffset++) {
              markerNext[markerOffset] = new SharedMessages.Annotation();
              input.readMessage(markerNext[markerOffset]);
              input.readTag();
            }
            markerNext[markerOffset] = new SharedMessages.Annotation();
            input.readMessage(markerNext[markerOffset]);
            annotations = markerNext;
            break;
          case 26:
            int labelCount = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int labelOffset = labels == null ? 0 : labels.length;
            SharedMessages.LabelEntry[] labelNext = new SharedMessages.LabelEntry[labelOffset + labelCount];
            if (labelOffset != 0) {
              System.arraycopy(labels, 0, labelNext, 0, labelOffset);
            }
            for (; labelOffset < labelNext.length - 1; labelOffset++) {
              labelNext[labelOffset] = new SharedMessages.LabelEntry();
              input.readMessage(labelNext[labelOffset]);
              input.readTag();
            }
            labelNext[labelOffset] = new SharedMessages.LabelEntry();
            input.readMessage(labelNext[labelOffset]);
            labels = labelNext;
            break;
          case 34:
            int modeCount = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int modeOffset = notes == null ? 0 : notes.length;
            SharedMessages.Tag[] modeNext = new SharedMessages.Tag[modeOffset + modeCount];
            if (modeOffset != 0) {
              System.arraycopy(notes, 0, modeNext, 0, modeOffset);
            }
            for (; modeOffset < modeNext.length - 1; modeOffset++) {
              modeNext[modeOffset] = new SharedMessages.Tag();
              input.readMessage(modeNext[modeOffset]);
              input.readTag();
            }
            modeNext[modeOffset] = new SharedMessages.Tag();
            input.readMessage(modeNext[modeOffset]);
            notes = modeNext;
            break;
          // A singular message is created only the first time it appears. A second field-5 record
          // merges into the same Header instead of replacing it, which is protobuf's merge rule
          // for embedded messages.
          case 42:
            if (header == null) {
              header = new SharedMessages.Header();
            }
            input.readMessage(header);
            break;
          case 50:
            int timestampCount = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
            int timestampOffset = spans == null ? 0 : spans.length;
            SharedMessages.SpanEntry[] timestampNext = new SharedMessages.SpanEntry[timestampOffset + timestampCount];
            if (timestampOffset != 0) {
              System.arraycopy(spans, 0, timestampNext, 0, timestampOffset);
            }
            for (; timestampOffset < timestampNext.length - 1; timestampOffset++) {
              timestampNext[timestampOffset] = new SharedMessages.SpanEntry();
              input.readMessage(timestampNext[timestampOffset]);
              input.readTag();
            }
            timestampNext[timestampOffset] = new SharedMessages.SpanEntry();
            input.readMessage(timestampNext[timestampOffset]);
            spans = timestampNext;
            break;
          // Handles meta the same way as header: it is created on first sight, and later field-7
          // records merge into it.
          case 58:
            if (meta == null) {
              meta = new SharedMessages.Meta();
            }
            input.readMessage(meta);
            break;
          case 66:
            int mapCount = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
            int mapOffset = stats == null ? 0 : stats.length;
            SharedMessages.Stat[] mapNext = new SharedMessages.Stat[mapOffset + mapCount];
            if (mapOffset != 0) {
              System.arraycopy(stats, 0, mapNext, 0, mapOffset);
            }
            for (; mapOffset < mapNext.length - 1; mapOffset++) {
              mapNext[mapOffset] = new SharedMessages.Stat();
              input.readMessage(mapNext[mapOffset]);
              input.readTag();
            }
            mapNext[mapOffset] = new SharedMessages.Stat();
            input.readMessage(mapNext[mapOffset]);
            stats = mapNext;
            break;
          case 74:
            int eventCount = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
            int eventOffset = events == null ? 0 : events.length;
            SharedMessages.Event[] eventNext = new SharedMessages.Event[eventOffset + eventCount];
            if (eventOffset != 0) {
              System.arraycopy(events, 0, eventNext, 0, eventOffset);
            }
            for (; eventOffset < eventNext.length - 1; eventOffset++) {
              eventNext[eventOffset] = new SharedMessages.Event();
              input.readMessage(eventNext[eventOffset]);
              input.readTag();
            }
            eventNext[eventOffset] = new SharedMessages.Event();
            input.readMessage(eventNext[eventOffset]);
            events = eventNext;
            break;
          case 82:
            int rowCount = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
            int rowOffset = rows == null ? 0 : rows.length;
            SharedMessages.Row[] rowNext = new SharedMessages.Row[rowOffset + rowCount];
            if (rowOffset != 0) {
              System.arraycopy(rows, 0, rowNext, 0, rowOffset);
            }
            for (; rowOffset < rowNext.length - 1; rowOffset++) {
              rowNext[rowOffset] = new SharedMessages.Row();
              input.readMessage(rowNext[rowOffset]);
              input.readTag();
            }
            rowNext[rowOffset] = new SharedMessages.Row();
            input.readMessage(rowNext[rowOffset]);
            rows = rowNext;
            break;
          case 90:
            int tagCount = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
            int tagOffset = tags == null ? 0 : tags.length;
            SharedMessages.Tag[] tagNext = new SharedMessages.Tag[tagOffset + tagCount];
            if (tagOffset != 0) {
              System.arraycopy(tags, 0, tagNext, 0, tagOffset);
            }
            for (; tagOffset < tagNext.length - 1; tagOffset++) {
              tagNext[tagOffset] = new SharedMessages.Tag();
              input.readMessage(tagNext[tagOffset]);
              input.readTag();
            }
            tagNext[tagOffset] = new SharedMessages.Tag();
            input.readMessage(tagNext[tagOffset]);
            tags = tagNext;
            break;
          // Handles trailer like header and meta: one instance, merged into by every field-12
          // record.
          case 98:
            if (trailer == null) {
              trailer = new SharedMessages.Trailer();
            }
            input.readMessage(trailer);
            break;
          // Field 13 runs append TaskInfo records to welfare with the same count-ahead scheme used
          // for the SharedMessages arrays.
          case 106:
            int welfareCount = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
            int welfareOffset = welfare == null ? 0 : welfare.length;
            TaskMessages.TaskInfo[] welfareNext = new TaskMessages.TaskInfo[welfareOffset + welfareCount];
            if (welfareOffset != 0) {
              System.arraycopy(welfare, 0, welfareNext, 0, welfareOffset);
            }
            for (; welfareOffset < welfareNext.length - 1; welfareOffset++) {
              welfareNext[welfareOffset] = new TaskMessages.TaskInfo();
              input.readMessage(welfareNext[welfareOffset]);
              input.readTag();
            }
            welfareNext[welfareOffset] = new TaskMessages.TaskInfo();
            input.readMessage(welfareNext[welfareOffset]);
            welfare = welfareNext;
            break;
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
   * Repeated int64 list, read in both unpacked and packed form.
   */
  public final class IdList extends MessageNano {
    /**
     * Field 1 of int64. writeTo emits it unpacked under tag 8, and readFrom accepts either form.
     */
    public long[] values;

    public IdList() {
      clear();
    }

    public IdList clear() {
      values = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (values != null && values.length > 0) {
        for (int i = 0; i < values.length; i++) {
          output.writeInt64(1, values[i]);
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (values != null && values.length > 0) {
        int bytes = 0;
        for (int i = 0; i < values.length; i++) {
          bytes += CodedOutputByteBufferNano.computeInt64SizeNoTag(values[i]);
        }
        // Tag 8 fits in one byte, hence the one extra byte per element added to the varint total.
        size += bytes + values.length * 1;
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public IdList readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unpacked and packed runs may alternate in one input. Both cases append, so values keep
          // their input order across runs.
          case 8:
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
            int offset = values == null ? 0 : values.length;
            long[] next = new long[offset + count];
            if (offset != 0) {
              System.arraycopy(values, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readInt64();
              input.readTag();
            }
            next[offset] = input.readInt64();
            values = next;
            break;
          // Handles field 1 packed, under tag 10: the block is counted in a first pass, rewound,
          // then decoded into the grown array, as in Samples.
          case 10:
            int packedLimit = input.pushLimit(input.readRawVarint32());
            int start = input.getPosition();
            int valueCount = 0;
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              ++valueCount;
            }
            input.rewindToPosition(start);
            int valueIndex = values == null ? 0 : values.length;
            long[] expand = new long[valueIndex + valueCount];
            if (valueIndex != 0) {
              System.arraycopy(values, 0, expand, 0, valueIndex);
            }
            for (; valueIndex < expand.length; valueIndex++) {
              expand[valueIndex] = input.readInt64();
            }
            values = expand;
            input.popLimit(packedLimit);
            break;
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
   * Three longs, a name, a flag and a status.
   */
  public final class Segment extends MessageNano {
    /**
     * start, end and total are int64 fields 1 to 3, name is field 4, active is field 5 as a bool
     * and status is field 6.
     */
    public long start;
    public long end;
    public long total;
    public String name;
    public boolean active;
    public int status;

    public Segment() {
      clear();
    }

    public Segment clear() {
      start = 0L;
      end = 0L;
      total = 0L;
      name = "";
      active = false;
      status = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (start != 0L) {
        output.writeInt64(1, start);
      }
      if (end != 0L) {
        output.writeInt64(2, end);
      }
      if (total != 0L) {
        output.writeInt64(3, total);
      }
      if (!name.equals("")) {
        output.writeString(4, name);
      }
      // false is the default and is not written. true costs two bytes: tag 40 and the value 1.
      if (active) {
        output.writeBool(5, active);
      }
      if (status != 0) {
        output.writeInt32(6, status);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (start != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, start);
      }
      if (end != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, end);
      }
      if (total != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, total);
      }
      if (!name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, name);
      }
      if (active) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, active);
      }
      if (status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, status);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public Segment readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            start = input.readInt64();
            break;
          case 16:
            end = input.readInt64();
            break;
          case 24:
            total = input.readInt64();
            break;
          case 34:
            name = input.readString();
            break;
          // Tag 40 is field 5 as a varint. readBool treats any nonzero varint as true.
          case 40:
            active = input.readBool();
            break;
          case 48:
            status = input.readInt32();
            break;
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
   * Same layout as {@link Segment}.
   */
  public final class SegmentState extends MessageNano {
    /**
     * Field for field the same as Segment, so bytes written by one parse as the other.
     */
    public long start;
    public long end;
    public long total;
    public String name;
    public boolean active;
    public int status;

    public SegmentState() {
      clear();
    }

    public SegmentState clear() {
      start = 0L;
      end = 0L;
      total = 0L;
      name = "";
      active = false;
      status = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (start != 0L) {
        output.writeInt64(1, start);
      }
      if (end != 0L) {
        output.writeInt64(2, end);
      }
      if (total != 0L) {
        output.writeInt64(3, total);
      }
      if (!name.equals("")) {
        output.writeString(4, name);
      }
      if (active) {
        output.writeBool(5, active);
      }
      if (status != 0) {
        output.writeInt32(6, status);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (start != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, start);
      }
      if (end != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, end);
      }
      if (total != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, total);
      }
      if (!name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, name);
      }
      if (active) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, active);
      }
      if (status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, status);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    /**
     * Same tag table as Segment.readFrom.
     */
    public SegmentState readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            start = input.readInt64();
            break;
          case 16:
            end = input.readInt64();
            break;
          case 24:
            total = input.readInt64();
            break;
          case 34:
            name = input.readString();
            break;
          case 40:
            active = input.readBool();
            break;
          case 48:
            status = input.readInt32();
            break;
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
   * Repeated {@link Record} only.
   */
  public final class RecordList extends MessageNano {
    /**
     * Never null after clear; it holds Record elements under field 1.
     */
    public Record[] records;

    public RecordList() {
      clear();
    }

    public RecordList clear() {
      records = Record.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (records != null && records.length > 0) {
        for (int i = 0; i < records.length; i++) {
          Record element = records[i];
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
      if (records != null && records.length > 0) {
        for (int i = 0; i < records.length; i++) {
          Record element = records[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public RecordList readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Creates plain Record instances, unlike Snapshot, which creates ActRankInfo for the
          // same field layout.
          case 10:
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = records == null ? 0 : records.length;
            Record[] next = new Record[offset + count];
            if (offset != 0) {
              System.arraycopy(records, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new Record();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new Record();
            input.readMessage(next[offset]);
            records = next;
            break;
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
   * Record with scalar fields and repeated {@link Metric}, with a shared empty array.
   */
  public class Record extends MessageNano {
    /**
     * Record's own shared empty array. ActRankInfo keeps a separate one of its own type.
     */
    private static volatile Record[] cachedEmpty;

    public static Record[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Record[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * The ten fields are numbered 1 to 10 in declaration order. score is a float carried as 32
     * fixed bits, and metrics is a repeated Metric under field 10.
     */
    public long id;
    public float score;
    public long timestamp;
    public String name;
    public String title;
    public String text;
    public String source;
    public long start;
    public long end;
    public Metric[] metrics;

    public Record() {
      clear();
    }

    public Record clear() {
      id = 0L;
      score = 0.0F;
      timestamp = 0L;
      name = "";
      title = "";
      text = "";
      source = "";
      start = 0L;
      end = 0L;
      metrics = Metric.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (id != 0L) {
        output.writeInt64(1, id);
      }
      // Compares bit patterns rather than using !=. -0.0F has bits that differ from 0.0F, so it is
      // written, whereas score != 0.0F would treat it as zero and skip it.
      if (Float.floatToIntBits(score) != Float.floatToIntBits(0.0F)) {
        output.writeFloat(2, score);
      }
      if (timestamp != 0L) {
        output.writeInt64(3, timestamp);
      }
      if (!name.equals("")) {
        output.writeString(4, name);
      }
      if (!title.equals("")) {
        output.writeString(5, title);
      }
      if (!text.equals("")) {
        output.writeString(6, text);
      }
      if (!source.equals("")) {
        output.writeString(7, source);
      }
      if (start != 0L) {
        output.writeInt64(8, start);
      }
      if (end != 0L) {
        output.writeInt64(9, end);
      }
      if (metrics != null && metrics.length > 0) {
        for (int i = 0; i < metrics.length; i++) {
          Metric element = metrics[i];
          if (element != null) {
            output.writeMessage(10, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, id);
      }
      // A float always costs its tag plus four bytes, here five, whatever its value.
      if (Float.floatToIntBits(score) != Float.floatToIntBits(0.0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(2, score);
      }
      if (timestamp != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
      }
      if (!name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, name);
      }
      if (!title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, title);
      }
      if (!text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, text);
      }
      if (!source.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, source);
      }
      if (start != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, start);
      }
      if (end != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, end);
      }
      if (metrics != null && metrics.length > 0) {
        for (int i = 0; i < metrics.length; i++) {
          Metric element = metrics[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, element);
          }
        }
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public Record readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            id = input.readInt64();
            break;
          // Tag 21 is field 2 with wire type 5, fixed 32-bit, computed as (2 << 3) | 5.
          case 21:
            score = input.readFloat();
            break;
          case 24:
            timestamp = input.readInt64();
            break;
          case 34:
            name = input.readString();
            break;
          case 42:
            title = input.readString();
            break;
          case 50:
            text = input.readString();
            break;
          case 58:
            source = input.readString();
            break;
          case 64:
            start = input.readInt64();
            break;
          case 72:
            end = input.readInt64();
            break;
          // Tag 82 is field 10 with wire type 2. Runs of Metric records append to metrics with the
          // count-ahead scheme.
          case 82:
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
            int offset = metrics == null ? 0 : metrics.length;
            Metric[] next = new Metric[offset + count];
            if (offset != 0) {
              System.arraycopy(metrics, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new Metric();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new Metric();
            input.readMessage(next[offset]);
            metrics = next;
            break;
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
   * Repeated {@link SharedMessages.Entry} only.
   */
  public final class EntryList extends MessageNano {
    /**
     * Field 1 records of SharedMessages.Entry. Null slots are skipped when writing.
     */
    public SharedMessages.Entry[] entries;

    public EntryList() {
      clear();
    }

    public EntryList clear() {
      entries = SharedMessages.Entry.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (entries != null && entries.length > 0) {
        for (int i = 0; i < entries.length; i++) {
          SharedMessages.Entry element = entries[i];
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
      if (entries != null && entries.length > 0) {
        for (int i = 0; i < entries.length; i++) {
          SharedMessages.Entry element = entries[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public EntryList readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Reads each field-1 run into one grown array and appends it after the entries already
          // held.
          case 10:
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = entries == null ? 0 : entries.length;
            SharedMessages.Entry[] next = new SharedMessages.Entry[offset + count];
            if (offset != 0) {
              System.arraycopy(entries, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new SharedMessages.Entry();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new SharedMessages.Entry();
            input.readMessage(next[offset]);
            entries = next;
            break;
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
   * Repeated int64 ids, read in both unpacked and packed form, with two longs.
   */
  public final class IdQuery extends MessageNano {
    /**
     * ids is field 1 as repeated int64; start and end are int64 fields 2 and 3.
     */
    public long[] ids;
    public long start;
    public long end;

    public IdQuery() {
      clear();
    }

    public IdQuery clear() {
      ids = WireFormatNano.EMPTY_LONG_ARRAY;
      start = 0L;
      end = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (ids != null && ids.length > 0) {
        for (int i = 0; i < ids.length; i++) {
          output.writeInt64(1, ids[i]);
        }
      }
      if (start != 0L) {
        output.writeInt64(2, start);
      }
      if (end != 0L) {
        output.writeInt64(3, end);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (ids != null && ids.length > 0) {
        int bytes = 0;
        for (int i = 0; i < ids.length; i++) {
          bytes += CodedOutputByteBufferNano.computeInt64SizeNoTag(ids[i]);
        }
        // One tag byte per id, since tag 8 fits in a single byte, added to the varint total.
        size += bytes + ids.length * 1;
      }
      if (start != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, start);
      }
      if (end != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, end);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public IdQuery readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
            int offset = ids == null ? 0 : ids.length;
            long[] next = new long[offset + count];
            if (offset != 0) {
              System.arraycopy(ids, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readInt64();
              input.readTag();
            }
            next[offset] = input.readInt64();
            ids = next;
            break;
          // Handles the packed form with the same count, rewind and decode passes as Samples, here
          // saving the start as position.
          case 10:
            int packedLimit = input.pushLimit(input.readRawVarint32());
            int position = input.getPosition();
            int valueCount = 0;
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              ++valueCount;
            }
            input.rewindToPosition(position);
            int valueIndex = ids == null ? 0 : ids.length;
            long[] expand = new long[valueIndex + valueCount];
            if (valueIndex != 0) {
              System.arraycopy(ids, 0, expand, 0, valueIndex);
            }
            for (; valueIndex < expand.length; valueIndex++) {
              expand[valueIndex] = input.readInt64();
            }
            ids = expand;
            input.popLimit(packedLimit);
            break;
          case 16:
            start = input.readInt64();
            break;
          case 24:
            end = input.readInt64();
            break;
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
   * Two ints and a long time.
   */
  public final class Marker extends MessageNano {
    /**
     * first and second are int32 fields 1 and 2, and time is field 3 as int64.
     */
    public int first;
    public int second;
    public long time;

    public Marker() {
      clear();
    }

    public Marker clear() {
      first = 0;
      second = 0;
      time = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (first != 0) {
        output.writeInt32(1, first);
      }
      if (second != 0) {
        output.writeInt32(2, second);
      }
      if (time != 0L) {
        output.writeInt64(3, time);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (first != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, first);
      }
      if (second != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, second);
      }
      if (time != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, time);
      }
      return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      return readFrom(input);
    }

    public Marker readFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            first = input.readInt32();
            break;
          case 16:
            second = input.readInt32();
            break;
          case 24:
            time = input.readInt64();
            break;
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
   * Good-number list: the numbers held and the bounds of the range.
   */
  public final class Series extends MessageNano {
    /**
     * The static field and the static method share the name emptyArray. Java keeps fields and
     * methods in separate namespaces, so both are allowed, and the method body reads the field.
     */
    private static volatile Series[] emptyArray;
    public static Series[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Series[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * series is field 1 as repeated int64; minimum and maximum are int64 fields 2 and 3.
     */
    public long[] series;
    public long minimum;
    public long maximum;
    public Series() {
      clear();
    }
    public Series clear() {
      series = WireFormatNano.EMPTY_LONG_ARRAY;
      minimum = 0L;
      maximum = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The null test sits in the loop condition, so a null series writes nothing. Each element
      // gets its own tag 8.
      for (int i = 0; this.series != null && i < this.series.length; i++) {
        output.writeInt64(1, this.series[i]);
      }
      if (this.minimum != 0L) {
        output.writeInt64(2, this.minimum);
      }
      if (this.maximum != 0L) {
        output.writeInt64(3, this.maximum);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.series != null && i < this.series.length; i++) {
        // computeInt64Size includes each element's tag byte, which Samples and IdList add by hand.
        // The totals come out the same.
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.series[i]);
      }
      if (this.minimum != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.minimum);
      }
      if (this.maximum != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.maximum);
      }
      return size;
    }
    /**
     * Parses directly in mergeFrom with a covariant Series return type, instead of forwarding to a
     * readFrom method as the earlier classes do.
     */
    @Override
    public Series mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Braces give each case its own scope, so the packed and unpacked cases can both use the
        // names i and next.
        case 8: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          int i = this.series == null ? 0 : this.series.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.series, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          next[i] = input.readInt64();
          this.series = next;
          break;
        }
        case 10: {
          // The first varint after tag 10 is the byte length of the packed block, and the pushed
          // limit stops decoding at its end.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt64();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.series == null ? 0 : this.series.length;
          long[] next = new long[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.series, 0, next, 0, i);
          }
          for (; i < next.length; i++) {
            next[i] = input.readInt64();
          }
          this.series = next;
          input.popLimit(limit);
          break;
        }
        case 16:
          this.minimum = input.readInt64();
          break;
        case 24:
          this.maximum = input.readInt64();
          break;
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
   * Card-progress query: player id, activity id and sub-activity id.
   */
  public final class Stamp extends MessageNano {
    private static volatile Stamp[] emptyArray;
    public static Stamp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Stamp[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * deadline is field 1 as int64; count and limit are int32 fields 2 and 3.
     */
    public long deadline;
    public int count;
    public int limit;
    public Stamp() {
      clear();
    }
    public Stamp clear() {
      deadline = 0L;
      count = 0;
      limit = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.deadline != 0L) {
        output.writeInt64(1, this.deadline);
      }
      if (this.count != 0) {
        output.writeInt32(2, this.count);
      }
      if (this.limit != 0) {
        output.writeInt32(3, this.limit);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.deadline != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.deadline);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
      }
      if (this.limit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.limit);
      }
      return size;
    }
    /**
     * Parses directly in mergeFrom and returns Stamp. Absent fields keep their previous values.
     */
    @Override
    public Stamp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.deadline = input.readInt64();
          break;
        case 16:
          this.count = input.readInt32();
          break;
        case 24:
          this.limit = input.readInt32();
          break;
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
   * Room vote info: heat, rank, volume, page url, vote id and whether the vote is on.
   */
  public final class Event extends MessageNano {
    private static volatile Event[] emptyArray;
    public static Event[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Event[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * start, end and step are int64 fields 1 to 3, text is field 4, mode is field 5 and enabled is
     * field 6 as a bool.
     */
    public long start;
    public long end;
    public long step;
    public String text;
    public int mode;
    public boolean enabled;
    public Event() {
      clear();
    }
    public Event clear() {
      start = 0L;
      end = 0L;
      step = 0L;
      text = "";
      mode = 0;
      enabled = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.start != 0L) {
        output.writeInt64(1, this.start);
      }
      if (this.end != 0L) {
        output.writeInt64(2, this.end);
      }
      if (this.step != 0L) {
        output.writeInt64(3, this.step);
      }
      if (!this.text.equals("")) {
        output.writeString(4, this.text);
      }
      if (this.mode != 0) {
        output.writeInt32(5, this.mode);
      }
      if (this.enabled) {
        output.writeBool(6, this.enabled);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.start != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.start);
      }
      if (this.end != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.end);
      }
      if (this.step != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.step);
      }
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.text);
      }
      if (this.mode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.mode);
      }
      if (this.enabled) {
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.enabled);
      }
      return size;
    }
    /**
     * Parses directly in mergeFrom. Tag 48 is field 6 as a varint, read as a bool.
     */
    @Override
    public Event mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.start = input.readInt64();
          break;
        case 16:
          this.end = input.readInt64();
          break;
        case 24:
          this.step = input.readInt64();
          break;
        case 34:
          this.text = input.readString();
          break;
        case 40:
          this.mode = input.readInt32();
          break;
        case 48:
          this.enabled = input.readBool();
          break;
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
   * Room or player vote change push: heat and rank.
   */
  public final class Session extends MessageNano {
    private static volatile Session[] emptyArray;
    public static Session[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Session[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * start, end and result are int64 fields 1 to 3, each written only when nonzero.
     */
    public long start;
    public long end;
    public long result;
    public Session() {
      clear();
    }
    public Session clear() {
      start = 0L;
      end = 0L;
      result = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.start != 0L) {
        output.writeInt64(1, this.start);
      }
      if (this.end != 0L) {
        output.writeInt64(2, this.end);
      }
      if (this.result != 0L) {
        output.writeInt64(3, this.result);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.start != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.start);
      }
      if (this.end != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.end);
      }
      if (this.result != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.result);
      }
      return size;
    }
    /**
     * Parses directly in mergeFrom. A repeated field number keeps its last value.
     */
    @Override
    public Session mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.start = input.readInt64();
          break;
        case 16:
          this.end = input.readInt64();
          break;
        case 24:
          this.result = input.readInt64();
          break;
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
   * Player activity progress answer; Report2, the answer the card progress call declares, is one.
   */
  public class Progress extends MessageNano {
    /**
     * Progress is not final, so Report2 can extend it and add the fields it lacks.
     */
    private static volatile Progress[] emptyArray;
    public static Progress[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Progress[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * When a Report2 is built, this clear call dispatches to Report2's override.
     */
    public Progress() {
      clear();
    }
    public Progress clear() {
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
    /**
     * Skips every field, so a plain Progress keeps nothing from the input. A Report2 parses
     * through its own override instead.
     */
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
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
   * Welfare list: the status of each task.
   */
  public final class Items extends MessageNano {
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
    /**
     * list is field 1 and holds TaskMessages.TaskStatus records. Null slots are skipped when
     * writing and sizing.
     */
    public TaskMessages.TaskStatus[] list;
    public Items() {
      clear();
    }
    public Items clear() {
      list = TaskMessages.TaskStatus.emptyArray();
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
    public Items mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Appends each field-1 run to list, using the count-ahead scheme with i as the write
        // index.
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.list == null ? 0 : this.list.length;
          TaskMessages.TaskStatus[] next = new TaskMessages.TaskStatus[i + count];
          if (i != 0) {
            System.arraycopy(this.list, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new TaskMessages.TaskStatus();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new TaskMessages.TaskStatus();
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

  /**
   * The same message as Counter, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public final class VoteQuery extends Counter {
    /**
     * VoteQuery adds only a typed empty array. Its fields, clear, writeTo and readFrom come from
     * Counter, and clear and readFrom return Counter.
     */
    private static volatile VoteQuery[] cachedEmpty;

    public static VoteQuery[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VoteQuery[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * The same message as {@link Record}, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public final class ActRankInfo extends Record {
    /**
     * This static method hides Record.emptyArray, so ActRankInfo.emptyArray() returns the
     * ActRankInfo[] that Snapshot.clear needs, while Record.emptyArray() still returns Record[].
     */
    private static volatile ActRankInfo[] cachedEmpty;

    public static ActRankInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ActRankInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * The same message as {@link EmptyMessageE}, under the name some callers use; they hand one in
   * where the other is expected.
   */
  public final class BuyNiceIdSlotRequest extends EmptyMessageE {
    /**
     * Like its base class, it has no fields and serializes to zero bytes. The class adds only a
     * typed empty array.
     */
    private static volatile BuyNiceIdSlotRequest[] cachedEmpty;

    public static BuyNiceIdSlotRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BuyNiceIdSlotRequest[0];
          }
        }
      }
      return cachedEmpty;
    }
  }
}
