/*
 * Defines protobuf-nano message types and their wire encoding. Each class keeps its data in public
 * fields, and writeTo emits only the fields that differ from their defaults, in field-number
 * order. computeSerializedSize reports the byte count for those same fields, and parseFields reads
 * them back; mergeFrom delegates to parseFields. Messages nest: Envelope wraps a Stats message
 * from ProtoMessages, ItemList holds repeated Item entries, and each Item may carry one Detail.
 * The constructor calls clear to set defaults, but parsing does not clear first, so merging into a
 * used instance overwrites scalars, appends to repeated fields and merges into nested messages
 * already present.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface Messages2 {

	final class Envelope extends MessageNano {

		/**
		 * Null means absent. The first field-1 entry creates a Stats, and any later field-1 entry
		 * in the same input merges into that same instance instead of replacing it.
		 */
		public ProtoMessages.Stats payload;

		@Override
		public MessageNano mergeFrom(final CodedInputByteBufferNano input)
			throws java.io.IOException {
			// Delegates to parseFields, which returns the concrete type so direct callers get an
			// Envelope without a cast.
			return parseFields(input);
		}

		public Envelope() {
			super();
			this.clear();
		}

		public Envelope clear() {
			payload = null;
			// Setting -1 marks the serialized size as not computed, so the next size query runs
			// computeSerializedSize again instead of reusing a stale value.
			this.cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output)
			throws java.io.IOException {
			if (payload != null) {
				output.writeMessage(1, payload);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (payload != null) {
				// Must test the same condition as writeTo, because the length prefix written for
				// this message comes from this size and has to match the bytes writeTo produces.
				size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
			}
			return size;
		}

		public Envelope parseFields(final CodedInputByteBufferNano input)
			throws java.io.IOException {
			int tag;
			// readTag returns 0 at the end of the input or of the current pushed limit, which ends
			// the loop. Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2 = 10.
			while ((tag = input.readTag()) != 0) {
				switch (tag) {
				case 10:
					if (payload == null) {
						payload = new ProtoMessages.Stats();
					}
					input.readMessage(payload);
					break;
				default:
					// Skips fields this message does not declare. If parseUnknownField returns
					// false, parsing stops and the message is returned as read so far.
					if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
					}
					return this;
				}
			}
			return this;
		}
	}

	final class Tally extends MessageNano {

		/**
		 * Encoded as sint64 (zigzag), so small negative values stay short: -1 maps to 1 and takes
		 * one byte, where plain int64 would take ten.
		 */
		public long amount;
		/**
		 * Written and read as an unsigned 32-bit varint.
		 */
		public int count;
		public boolean flag;

		@Override
		public MessageNano mergeFrom(final CodedInputByteBufferNano input)
			throws java.io.IOException {
			return parseFields(input);
		}

		public Tally() {
			super();
			this.clear();
		}

		public Tally clear() {
			amount = 0L;
			count = 0;
			flag = false;
			this.cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output)
			throws java.io.IOException {
			// A field at its default is skipped in writeTo, and computeSerializedSize applies the
			// same tests, so a freshly cleared Tally encodes to zero bytes.
			if (amount != 0L) {
				output.writeSInt64(1, amount);
			}
			if (count != 0) {
				output.writeUInt32(2, count);
			}
			if (flag) {
				output.writeBool(3, flag);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (amount != 0L) {
				size += CodedOutputByteBufferNano.computeSInt64Size(1, amount);
			}
			if (count != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(2, count);
			}
			if (flag) {
				size += CodedOutputByteBufferNano.computeBoolSize(3, flag);
			}
			return size;
		}

		public Tally parseFields(final CodedInputByteBufferNano input)
			throws java.io.IOException {
			int tag;
			while ((tag = input.readTag()) != 0) {
				switch (tag) {
				// Tags 8, 16 and 24 are fields 1, 2 and 3 with the varint wire type.
				case 8:
					amount = input.readSInt64();
					break;
				case 16:
					count = input.readUInt32();
					break;
				case 24:
					flag = input.readBool();
					break;
				default:
					if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
					}
					return this;
				}
			}
			return this;
		}
	}

	/** A list of repeated item messages. */
	final class ItemList extends MessageNano {

		/**
		 * Never null after clear, because it starts as the shared empty array from
		 * Item.emptyArray. parseFields always builds a new, larger array rather than writing into
		 * the existing one, so the shared empty array is never modified.
		 */
		public Item[] items;

		@Override
		public MessageNano mergeFrom(final CodedInputByteBufferNano input)
			throws java.io.IOException {
			return parseFields(input);
		}

		public ItemList() {
			super();
			this.clear();
		}

		public ItemList clear() {
			items = Item.emptyArray();
			this.cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output)
			throws java.io.IOException {
			// Null elements are skipped here and also in computeSerializedSize, which keeps the
			// two counts in step.
			if (items != null && items.length > 0) {
				for (int index = 0; index < items.length; index++) {
					final Item element = items[index];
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
			if (items != null && items.length > 0) {
				for (int index = 0; index < items.length; index++) {
					final Item element = items[index];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(1, element);
					}
				}
			}
			return size;
		}

		public ItemList parseFields(final CodedInputByteBufferNano input)
			throws java.io.IOException {
			int tag;
			while ((tag = input.readTag()) != 0) {
				switch (tag) {
				case 10:
					// Counts the run of consecutive field-1 entries starting at the current one,
					// then rewinds, so arraylength is at least 1. For example, with 2 items
					// already present and a run of 3, expanded has length 5 and indices 2 to 4 are
					// filled.
					final int arraylength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
					final Item[] current = items;
					final int base = current == null ? 0 : current.length;
					final Item[] expanded = new Item[base + arraylength];
					if (base != 0) {
						System.arraycopy(items, 0, expanded, 0, base);
					}
					int index = base;
					// Every element except the last is followed by readTag, which consumes the
					// next tag in the run, already known to be 10. After the last element the tag
					// is left for the outer loop, which handles whatever follows the run.
					for (; index < expanded.length - 1; index++) {
						expanded[index] = new Item();
						input.readMessage(expanded[index]);
						input.readTag();
					}
					expanded[index] = new Item();
					input.readMessage(expanded[index]);
					items = expanded;
					break;
				default:
					if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
					}
					return this;
				}
			}
			return this;
		}
	}

	final class Item extends MessageNano {

		/**
		 * A single zero-length array shared by every caller of emptyArray. The field is volatile
		 * so the lazily created array is seen fully built by other threads.
		 */
		private static volatile Item[] cache;

		public static Item[] emptyArray() {
			if (cache == null) {
				// Double-checked creation: the unlocked check avoids taking the lock once the
				// array exists, and the locked check ensures it is created only once.
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (cache == null) {
						cache = new Item[0];
					}
				}
			}
			return cache;
		}

		public long id;
		public int kind;
		/**
		 * Field 3. writeTo always emits it unpacked, one tag per value, while parseFields accepts
		 * both the unpacked tag 24 and the packed tag 26.
		 */
		public int[] tags;
		/**
		 * Field 5, handled the same way as tags: written unpacked, read from either tag 40 or
		 * packed tag 42.
		 */
		public int[] values;
		public Detail detail;

		@Override
		public MessageNano mergeFrom(final CodedInputByteBufferNano input)
			throws java.io.IOException {
			return parseFields(input);
		}

		public Item() {
			super();
			this.clear();
		}

		public Item clear() {
			id = 0L;
			kind = 0;
			tags = WireFormatNano.EMPTY_INT_ARRAY;
			values = WireFormatNano.EMPTY_INT_ARRAY;
			detail = null;
			this.cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output)
			throws java.io.IOException {
			if (id != 0L) {
				output.writeSInt64(1, id);
			}
			if (kind != 0) {
				output.writeInt32(2, kind);
			}
			// Emits one tag per element, so an array of n values produces n separate field-3
			// entries.
			if (tags != null && tags.length > 0) {
				for (int index = 0; index < tags.length; index++) {
					output.writeInt32(3, tags[index]);
				}
			}
			if (detail != null) {
				output.writeMessage(4, detail);
			}
			if (values != null && values.length > 0) {
				for (int index = 0; index < values.length; index++) {
					output.writeInt32(5, values[index]);
				}
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (id != 0L) {
				size += CodedOutputByteBufferNano.computeSInt64Size(1, id);
			}
			if (kind != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
			}
			if (tags != null && tags.length > 0) {
				int dataSize = 0;
				for (int index = 0; index < tags.length; index++) {
					dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(tags[index]);
				}
				// Adds one tag byte per element, because the field-3 varint tag (24) fits in a
				// single byte. For example, tags {1, 300} give 1 + 2 = 3 data bytes plus 2 tag
				// bytes, for 5 in total.
				size += dataSize + tags.length * 1;
			}
			if (detail != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(4, detail);
			}
			if (values != null && values.length > 0) {
				int dataSize = 0;
				for (int index = 0; index < values.length; index++) {
					dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(values[index]);
				}
				size += dataSize + values.length * 1;
			}
			return size;
		}

		public Item parseFields(final CodedInputByteBufferNano input)
			throws java.io.IOException {
			int tag;
			while ((tag = input.readTag()) != 0) {
				switch (tag) {
				case 8:
					id = input.readSInt64();
					break;
				case 16:
					kind = input.readInt32();
					break;
				// Unpacked run of field 3, appended to the existing tags in the same way ItemList
				// appends items.
				case 24: {
					final int arraylength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
					final int[] current = tags;
					final int base = current == null ? 0 : current.length;
					final int[] expanded = new int[base + arraylength];
					if (base != 0) {
						System.arraycopy(tags, 0, expanded, 0, base);
					}
					int index = base;
					for (; index < expanded.length - 1; index++) {
						expanded[index] = input.readInt32();
						input.readTag();
					}
					expanded[index] = input.readInt32();
					tags = expanded;
					break;
				}
				case 26: {
					// packed encoding: count the values first, then read them
					final int length2 = input.readRawVarint32();
					// The limit confines both the counting pass and the reading pass to this
					// field's bytes. popLimit at the end restores the enclosing limit.
					final int oldlimit = input.pushLimit(length2);
					int count = 0;
					final int saveposition = input.getPosition();
					// First pass: decodes and counts the varints so the array can be sized
					// exactly. For example, bytes 01 96 01 05 hold three values (1, 150, 5), so
					// count is 3.
					while (input.getBytesUntilLimit() > 0) {
						input.readInt32();
						count++;
					}
					// Returns to the first value so the second pass reads the same bytes into the
					// array.
					input.rewindToPosition(saveposition);
					final int[] current = tags;
					final int base = current == null ? 0 : current.length;
					final int[] expanded = new int[base + count];
					if (base != 0) {
						System.arraycopy(tags, 0, expanded, 0, base);
					}
					for (int index = base; index < expanded.length; index++) {
						expanded[index] = input.readInt32();
					}
					tags = expanded;
					input.popLimit(oldlimit);
					break;
				}
				case 34:
					if (detail == null) {
						detail = new Detail();
					}
					input.readMessage(detail);
					break;
				case 40: {
					final int arraylength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
					final int[] current = values;
					final int base = current == null ? 0 : current.length;
					final int[] expanded = new int[base + arraylength];
					if (base != 0) {
						System.arraycopy(values, 0, expanded, 0, base);
					}
					int index = base;
					for (; index < expanded.length - 1; index++) {
						expanded[index] = input.readInt32();
						input.readTag();
					}
					expanded[index] = input.readInt32();
					values = expanded;
					break;
				}
				// Packed form of field 5, handled exactly like the packed tags case.
				case 42: {
					// packed encoding: count the values first, then read them
					final int length2 = input.readRawVarint32();
					final int oldlimit = input.pushLimit(length2);
					int count = 0;
					final int saveposition = input.getPosition();
					while (input.getBytesUntilLimit() > 0) {
						input.readInt32();
						count++;
					}
					input.rewindToPosition(saveposition);
					final int[] current = values;
					final int base = current == null ? 0 : current.length;
					final int[] expanded = new int[base + count];
					if (base != 0) {
						System.arraycopy(values, 0, expanded, 0, base);
					}
					for (int index = base; index < expanded.length; index++) {
						expanded[index] = input.readInt32();
					}
					values = expanded;
					input.popLimit(oldlimit);
					break;
				}
				default:
					if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
					}
					return this;
				}
			}
			return this;
		}
	}

	final class Detail extends MessageNano {

		public long start;
		/**
		 * The four string fields must stay non-null, because writeTo and computeSerializedSize
		 * call equals on them. clear sets them to empty strings.
		 */
		public String title;
		public boolean enabled;
		public long end;
		public long duration;
		public String label;
		public int priority;
		public long offset;
		public String note;
		/**
		 * createdAt and updatedAt use plain int64 rather than zigzag, so any negative value takes
		 * ten bytes on the wire.
		 */
		public long createdAt;
		public long updatedAt;
		public int state;
		public String description;

		@Override
		public MessageNano mergeFrom(final CodedInputByteBufferNano input)
			throws java.io.IOException {
			return parseFields(input);
		}

		public Detail() {
			super();
			this.clear();
		}

		public Detail clear() {
			start = 0L;
			title = "";
			enabled = false;
			end = 0L;
			duration = 0L;
			label = "";
			priority = 0;
			offset = 0L;
			note = "";
			createdAt = 0L;
			updatedAt = 0L;
			state = 0;
			description = "";
			this.cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output)
			throws java.io.IOException {
			if (start != 0L) {
				output.writeSInt64(1, start);
			}
			// An empty string counts as the default and is not written.
			if (!title.equals("")) {
				output.writeString(2, title);
			}
			if (enabled) {
				output.writeBool(3, enabled);
			}
			if (end != 0L) {
				output.writeSInt64(4, end);
			}
			if (duration != 0L) {
				output.writeSInt64(5, duration);
			}
			if (!label.equals("")) {
				output.writeString(6, label);
			}
			if (priority != 0) {
				output.writeInt32(7, priority);
			}
			if (offset != 0L) {
				output.writeSInt64(8, offset);
			}
			if (!note.equals("")) {
				output.writeString(9, note);
			}
			if (createdAt != 0L) {
				// Unlike the zigzag sint64 fields above, field 10 is written with writeInt64.
				output.writeInt64(10, createdAt);
			}
			if (updatedAt != 0L) {
				output.writeInt64(11, updatedAt);
			}
			if (state != 0) {
				output.writeInt32(12, state);
			}
			if (!description.equals("")) {
				output.writeString(13, description);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (start != 0L) {
				size += CodedOutputByteBufferNano.computeSInt64Size(1, start);
			}
			if (!title.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(2, title);
			}
			if (enabled) {
				size += CodedOutputByteBufferNano.computeBoolSize(3, enabled);
			}
			if (end != 0L) {
				size += CodedOutputByteBufferNano.computeSInt64Size(4, end);
			}
			if (duration != 0L) {
				size += CodedOutputByteBufferNano.computeSInt64Size(5, duration);
			}
			if (!label.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(6, label);
			}
			if (priority != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(7, priority);
			}
			if (offset != 0L) {
				size += CodedOutputByteBufferNano.computeSInt64Size(8, offset);
			}
			if (!note.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(9, note);
			}
			if (createdAt != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(10, createdAt);
			}
			if (updatedAt != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(11, updatedAt);
			}
			if (state != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(12, state);
			}
			if (!description.equals("")) {
				size += CodedOutputByteBufferNano.computeStringSize(13, description);
			}
			return size;
		}

		public Detail parseFields(final CodedInputByteBufferNano input)
			throws java.io.IOException {
			int tag;
			while ((tag = input.readTag()) != 0) {
				switch (tag) {
				case 8:
					start = input.readSInt64();
					break;
				case 18:
					title = input.readString();
					break;
				case 24:
					enabled = input.readBool();
					break;
				case 32:
					end = input.readSInt64();
					break;
				case 40:
					duration = input.readSInt64();
					break;
				case 50:
					label = input.readString();
					break;
				case 56:
					priority = input.readInt32();
					break;
				case 64:
					offset = input.readSInt64();
					break;
				case 74:
					note = input.readString();
					break;
				case 80:
					createdAt = input.readInt64();
					break;
				case 88:
					updatedAt = input.readInt64();
					break;
				case 96:
					// values outside the known enum range are ignored
					final int value = input.readInt32();
					switch (value) {
					case -1:
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
						state = value;
						break;
					default:
						break;
					}
					break;
				case 106:
					description = input.readString();
					break;
				default:
					if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
					}
					return this;
				}
			}
			return this;
		}
	}

	final class Heartbeat extends MessageNano {

		/**
		 * Encoded as sint64 (zigzag) under field 1. A zero sequence is omitted from the output.
		 */
		public long sequence;

		@Override
		public MessageNano mergeFrom(final CodedInputByteBufferNano input)
			throws java.io.IOException {
			return parseFields(input);
		}

		public Heartbeat() {
			super();
			this.clear();
		}

		public Heartbeat clear() {
			sequence = 0L;
			this.cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output)
			throws java.io.IOException {
			if (sequence != 0L) {
				output.writeSInt64(1, sequence);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (sequence != 0L) {
				size += CodedOutputByteBufferNano.computeSInt64Size(1, sequence);
			}
			return size;
		}

		public Heartbeat parseFields(final CodedInputByteBufferNano input)
			throws java.io.IOException {
			int tag;
			while ((tag = input.readTag()) != 0) {
				switch (tag) {
				case 8:
					sequence = input.readSInt64();
					break;
				default:
					if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
					}
					return this;
				}
			}
			return this;
		}
	}
}
