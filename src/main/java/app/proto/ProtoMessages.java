/*
 * Defines protocol buffer message classes for the nano runtime, with each message's fields held as
 * public members. Most classes share one cycle: the constructor calls clear() to set defaults and
 * reset the size cache, writeTo emits each field that differs from its default under its field
 * number, computeSerializedSize adds up exactly the bytes writeTo would emit, and mergeFrom reads
 * tags until the input ends and folds each known field into the current object. The messages refer
 * to one another: Snapshot holds RecordGroups, which hold Records, and Stats holds Metrics, which
 * hold Annotations and RankUsers. Parsing appends to repeated fields and merges into sub-messages
 * that already exist, so an instance reused without clear() keeps what it held before. Several int
 * fields accept only a fixed set of values when read, and a value outside that set leaves the
 * field unchanged.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Serves only as a namespace: the nested classes are static members reached as ProtoMessages.Name,
 * and the interface declares no methods of its own.
 */
public interface ProtoMessages {

    /**
     * Wraps a repeated list of Stats messages, all carried under field number 1 as
     * length-delimited entries, so the tag byte of each entry is 10, (1 << 3) | 2.
     */
    public static final class StatsList extends
            MessageNano {

        // array fields
        public app.proto.ProtoMessages.Stats[] stats;

        /**
         * Calls clear() so stats begins as a zero-length array rather than null, and the size
         * cache begins unset.
         */
        public StatsList() {
            clear();
        }

        /**
         * Resets every field to its default and returns this so calls can be chained.
         * Stats.emptyArray() returns one zero-length array that every caller shares; it has no
         * slots, so no caller can store into it, and mergeFrom replaces it with a fresh array
         * before adding elements.
         */
        public StatsList clear() {
            stats = app.proto.ProtoMessages.Stats.emptyArray();
            // -1 marks the cached serialized size as not yet computed, so the next size query
            // computes it again from the current field values.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A null or empty array writes nothing, and null elements inside the array are
            // skipped, so only the non-null elements reach the output.
            if (this.stats != null && this.stats.length > 0) {
                for (int i = 0; i < this.stats.length; i++) {
                    app.proto.ProtoMessages.Stats element = this.stats[i];
                    if (element != null) {
                        // Each element goes out as its own field-1 entry, prefixed by its length.
                        // The prefix comes from the element's size, so the element's
                        // computeSerializedSize must agree with what its writeTo emits.
                        output.writeMessage(1, element);
                    }
                }
            }
            // Called after the declared fields, so anything the base class emits follows them in
            // the output.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base size and adds exactly the bytes writeTo emits, testing the same
            // conditions. A change to one of the two methods must be mirrored in the other, or the
            // length prefix that an enclosing message writes will disagree with the bytes that
            // follow it.
            int size = super.computeSerializedSize();
            if (this.stats != null && this.stats.length > 0) {
                for (int i = 0; i < this.stats.length; i++) {
                    app.proto.ProtoMessages.Stats element = this.stats[i];
                    if (element != null) {
                        // Each entry costs its tag (one byte for field 1), a varint length and the
                        // element's own size. Example: an element of 20 bytes adds 1 + 1 + 20 =
                        // 22.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public StatsList mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Reads one tag per pass. Each case consumes exactly its own field's payload, so the
            // next readTag always starts on a tag boundary.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the buffer or at the end of a pushed limit.
                    // This is how a nested readMessage call stops at the boundary of its own
                    // message instead of reading into the parent.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and discarded, not stored, so writing this
                        // object out again drops them. parseUnknownField returns false only for an
                        // end-group tag, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Counts the consecutive field-1 entries that start here, including the
                        // one whose tag was just read, then rewinds to that entry's payload.
                        // Example: with 2 stats already held and 3 consecutive entries, newArray
                        // gets 5 slots, the loop fills indexes 2 and 3, and the read after the
                        // loop fills index 4.
                        int i = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int len = this.stats == null ? 0 : this.stats.length;
                        app.proto.ProtoMessages.Stats[] newArray =
                                new app.proto.ProtoMessages.Stats[len + i];
                        // Existing elements are copied to the front, so parsing appends to the
                        // list rather than replacing it.
                        if (len != 0) {
                            System.arraycopy(this.stats, 0, newArray, 0, len);
                        }
                        // After each entry except the last, the next tag is read and discarded. It
                        // is known to be another tag 10 because it was counted above.
                        for (; len < newArray.length - 1; len++) {
                            newArray[len] = new app.proto.ProtoMessages.Stats();
                            input.readMessage(newArray[len]);
                            input.readTag();
                        }
                        // The last counted entry is read without consuming the tag after it, so
                        // the outer loop's readTag sees that tag, whatever field it belongs to.
                        newArray[len] = new app.proto.ProtoMessages.Stats();
                        input.readMessage(newArray[len]);
                        // The new array replaces the old reference only after all entries are
                        // read, so if a read throws, stats still holds the earlier elements.
                        this.stats = newArray;
                        break;
                    }
                }
            }
        }

        }

    /**
     * Carries a signed offset as field 1 in zigzag sint64 form and a level as field 2 in plain
     * int32 form.
     */
    public static final class Timing extends
            MessageNano {

        // message fields
        public long offset;
        public int level;

        public Timing() {
            clear();
        }

        /**
         * Zero in both fields means absent: writeTo omits them, and a later mergeFrom that does
         * not see a field leaves its zero in place.
         */
        public Timing clear() {
            offset = 0L;
            level = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Zigzag encoding keeps small negative offsets short: -1 becomes 1 and takes one byte
            // after the tag, where a plain int64 of -1 would take ten.
            if (this.offset != 0L) {
                output.writeSInt64(1, this.offset);
            }
            if (this.level != 0) {
                // level is written without checking the accepted set, but mergeFrom keeps only
                // some values, so a level outside that set does not come back after a round trip.
                output.writeInt32(2, this.level);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: offset = -2 zigzags to 3, which fits in one byte, so with its tag the field
            // costs 2 bytes.
            if (this.offset != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(1, this.offset);
            }
            if (this.level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.level);
            }
            return size;
        }

        @Override
        public Timing mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Tag 8 is field 1 with wire type 0 (varint), (1 << 3) | 0; readSInt64
                        // undoes the zigzag encoding.
                        this.offset = input.readSInt64();
                        break;
                    }
                    case 16: {
                        // Only 0 to 7 and 15 are accepted. Any other value, for example 9, is read
                        // and discarded, so level keeps whatever it held before, which is 0 on a
                        // fresh object.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 15:
                                this.level = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        }

    /**
     * Holds a list of Records under field 1 and an optional summary Record under field 2.
     */
    public static final class RecordGroup extends
            MessageNano {

        // array fields
        public Record[] records;

        // message fields
        public Record summary;

        public RecordGroup() {
            clear();
        }

        public RecordGroup clear() {
            records = Record.emptyArray();
            // summary starts as null, which means absent: writeTo omits a null summary, and
            // mergeFrom creates one only when field 2 appears.
            summary = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Same rule as the other lists: a null or empty array writes nothing, and null
            // elements are skipped.
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; i++) {
                    Record element = this.records[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.summary != null) {
                output.writeMessage(2, this.summary);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo: each non-null record adds its tag, length varint and size, and the
            // summary adds the same for field 2.
            int size = super.computeSerializedSize();
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; i++) {
                    Record element = this.records[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (this.summary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.summary);
            }
            return size;
        }

        @Override
        public RecordGroup mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Uses the same append scheme as StatsList: it counts the consecutive
                        // tag-10 entries, grows records by that many and fills the new slots in
                        // wire order.
                        int i = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int len = this.records == null ? 0 : this.records.length;
                        Record[] newArray =
                                new Record[len + i];
                        if (len != 0) {
                            System.arraycopy(this.records, 0, newArray, 0, len);
                        }
                        // Consumes the tag after every record but the last; the last record's
                        // following tag is left for the outer loop.
                        for (; len < newArray.length - 1; len++) {
                            newArray[len] = new Record();
                            input.readMessage(newArray[len]);
                            input.readTag();
                        }
                        newArray[len] = new Record();
                        input.readMessage(newArray[len]);
                        this.records = newArray;
                        break;
                    }
                    case 18: {
                        // A second field-2 entry merges into the same summary object instead of
                        // replacing it: scalar fields in the later entry overwrite the earlier
                        // ones, and repeated fields append.
                        if (this.summary == null) {
                            this.summary = new Record();
                        }
                        input.readMessage(this.summary);
                        break;
                    }
                }
            }
        }

        }

    /**
     * Carries one record with 18 numbered fields. Most of its integer fields use zigzag sint
     * encodings, so negative values stay short, and field 16 is a repeated list of LongList
     * messages.
     */
    public static final class Record extends
            MessageNano {

        /**
         * volatile, so a thread that reads a non-null reference also sees the array fully
         * constructed under the double-checked locking below.
         */
        private static volatile Record[] _emptyArray;
        /**
         * Returns one zero-length array shared by every caller. The lock is taken only while the
         * field is still null, so after the first call no thread blocks.
         */
        public static Record[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Every emptyArray method in these classes locks the same runtime object, so first
                // calls from different message types also wait on one another.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // A second check inside the lock keeps two threads that both saw null from
                    // each creating an instance.
                    if (_emptyArray == null) {
                        _emptyArray = new Record[0];
                    }
                }
            }
            return _emptyArray;
        }

        // message fields
        public long timeMicros;
        public String label;
        public int kind;
        public int flags;
        public long sizeBytes;
        public int priority;
        public long offsetBytes;
        public String source;
        public long duration;
        public int retries;
        public int channel;
        public long start;
        public long end;
        /**
         * metrics is field 14, an embedded message; null means it is absent.
         */
        public app.proto.CommonProtos.Sample metrics;
        public long sequence;
        /**
         * idLists is field 16. Its tag, (16 << 3) | 2 = 130, is 128 or more and so takes two
         * varint bytes.
         */
        public app.proto.CommonProtos.LongList[] idLists;
        public boolean enabled;
        /**
         * annotation is field 18, an embedded Annotation; null means absent.
         */
        public Annotation annotation;

        public Record() {
            clear();
        }

        public Record clear() {
            timeMicros = 0L;
            // Strings default to the empty string, not null. writeTo and computeSerializedSize
            // call equals on label and source, so assigning null to either would throw
            // NullPointerException there.
            label = "";
            kind = 0;
            flags = 0;
            sizeBytes = 0L;
            priority = 0;
            offsetBytes = 0L;
            source = "";
            duration = 0L;
            retries = 0;
            channel = 0;
            start = 0L;
            end = 0L;
            // metrics and annotation stay null until they are assigned or parsed, and null means
            // the field is absent on the wire.
            metrics = null;
            sequence = 0L;
            // idLists starts as the shared empty LongList array, so the length checks in writeTo
            // see 0 and write nothing.
            idLists = app.proto.CommonProtos.LongList.emptyArray();
            enabled = false;
            annotation = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in field-number order, 1 to 18, each only when it differs from
            // its default.
            if (this.timeMicros != 0L) {
                output.writeSInt64(1, this.timeMicros);
            }
            // An empty label is omitted, so after a round trip an empty label and an absent one
            // look the same.
            if (!this.label.equals("")) {
                output.writeString(2, this.label);
            }
            if (this.kind != 0) {
                // kind uses plain int32, unlike the zigzag sint32 fields around it, so a negative
                // kind would take ten bytes after the tag.
                output.writeInt32(3, this.kind);
            }
            if (this.flags != 0) {
                // flags, priority, retries and channel use zigzag sint32. Example: flags = -3
                // encodes as 5 and takes one byte after the tag.
                output.writeSInt32(4, this.flags);
            }
            if (this.sizeBytes != 0L) {
                output.writeSInt64(5, this.sizeBytes);
            }
            if (this.priority != 0) {
                output.writeSInt32(6, this.priority);
            }
            if (this.offsetBytes != 0L) {
                output.writeSInt64(7, this.offsetBytes);
            }
            if (!this.source.equals("")) {
                output.writeString(8, this.source);
            }
            if (this.duration != 0L) {
                output.writeSInt64(9, this.duration);
            }
            if (this.retries != 0) {
                output.writeSInt32(10, this.retries);
            }
            if (this.channel != 0) {
                output.writeSInt32(11, this.channel);
            }
            if (this.start != 0L) {
                output.writeSInt64(12, this.start);
            }
            if (this.end != 0L) {
                output.writeSInt64(13, this.end);
            }
            if (this.metrics != null) {
                // Field 14 is written with its own length prefix, taken from the size of the
                // metrics message.
                output.writeMessage(14, this.metrics);
            }
            if (this.sequence != 0L) {
                output.writeSInt64(15, this.sequence);
            }
            // Each non-null LongList goes out as a separate field-16 entry under the two-byte tag
            // 130.
            if (this.idLists != null && this.idLists.length > 0) {
                for (int i = 0; i < this.idLists.length; i++) {
                    app.proto.CommonProtos.LongList element = this.idLists[i];
                    if (element != null) {
                        output.writeMessage(16, element);
                    }
                }
            }
            if (this.enabled) {
                // Only true is written. false is the default and is omitted, so a reader cannot
                // tell false from absent.
                output.writeBool(17, this.enabled);
            }
            if (this.annotation != null) {
                output.writeMessage(18, this.annotation);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo field by field. A field added to one method but not the other would
            // make an enclosing length prefix disagree with the bytes written.
            int size = super.computeSerializedSize();
            if (this.timeMicros != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(1, this.timeMicros);
            }
            if (!this.label.equals("")) {
                // A string costs its tag, a varint of its UTF-8 byte length, and those bytes.
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.label);
            }
            if (this.kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.kind);
            }
            if (this.flags != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(4, this.flags);
            }
            if (this.sizeBytes != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(5, this.sizeBytes);
            }
            if (this.priority != 0) {
                size += CodedOutputByteBufferNano
                        .computeSInt32Size(6, this.priority);
            }
            if (this.offsetBytes != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(7, this.offsetBytes);
            }
            if (!this.source.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(8, this.source);
            }
            if (this.duration != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(9, this.duration);
            }
            if (this.retries != 0) {
                size += CodedOutputByteBufferNano
                        .computeSInt32Size(10, this.retries);
            }
            if (this.channel != 0) {
                size += CodedOutputByteBufferNano
                        .computeSInt32Size(11, this.channel);
            }
            if (this.start != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(12, this.start);
            }
            if (this.end != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(13, this.end);
            }
            if (this.metrics != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(14, this.metrics);
            }
            if (this.sequence != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(15, this.sequence);
            }
            if (this.idLists != null && this.idLists.length > 0) {
                for (int i = 0; i < this.idLists.length; i++) {
                    app.proto.CommonProtos.LongList element = this.idLists[i];
                    if (element != null) {
                        // computeMessageSize for field 16 counts the two-byte tag, so each
                        // non-null list costs 2 bytes plus its length varint plus its own size.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(16, element);
                    }
                }
            }
            if (this.enabled) {
                // A true boolean costs one tag byte and one value byte, 2 in all.
                size += CodedOutputByteBufferNano.computeBoolSize(17, this.enabled);
            }
            if (this.annotation != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(18, this.annotation);
            }
            return size;
        }

        @Override
        public Record mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Cases are matched by the whole tag, field number and wire type together, so a known
            // field number that arrives with a different wire type falls to default and is
            // skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Tag 8 is field 1 as a varint; readSInt64 undoes the zigzag encoding that
                        // writeSInt64 applied.
                        this.timeMicros = input.readSInt64();
                        break;
                    }
                    case 18: {
                        this.label = input.readString();
                        break;
                    }
                    case 24: {
                        // kind accepts only 0, 1 and 2. Any other value is read and dropped,
                        // leaving kind as it was.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.kind = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 32: {
                        this.flags = input.readSInt32();
                        break;
                    }
                    case 40: {
                        this.sizeBytes = input.readSInt64();
                        break;
                    }
                    case 48: {
                        this.priority = input.readSInt32();
                        break;
                    }
                    case 56: {
                        this.offsetBytes = input.readSInt64();
                        break;
                    }
                    case 66: {
                        this.source = input.readString();
                        break;
                    }
                    case 72: {
                        this.duration = input.readSInt64();
                        break;
                    }
                    case 80: {
                        this.retries = input.readSInt32();
                        break;
                    }
                    case 88: {
                        this.channel = input.readSInt32();
                        break;
                    }
                    case 96: {
                        this.start = input.readSInt64();
                        break;
                    }
                    case 104: {
                        this.end = input.readSInt64();
                        break;
                    }
                    case 114: {
                        // A repeated field-14 entry merges into the metrics object that already
                        // exists instead of replacing it.
                        if (this.metrics == null) {
                            this.metrics = new app.proto.CommonProtos.Sample();
                        }
                        input.readMessage(this.metrics);
                        break;
                    }
                    case 120: {
                        this.sequence = input.readSInt64();
                        break;
                    }
                    case 130: {
                        // Tag 130 is field 16, length-delimited. It uses the same counting and
                        // appending scheme as the other repeated messages, with the count taken
                        // over consecutive tag-130 entries.
                        int i = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 130);
                        int len = this.idLists == null ? 0 : this.idLists.length;
                        app.proto.CommonProtos.LongList[] newArray =
                                new app.proto.CommonProtos.LongList[len + i];
                        if (len != 0) {
                            System.arraycopy(this.idLists, 0, newArray, 0, len);
                        }
                        // Each pass reads one LongList and then consumes the next two-byte tag
                        // 130, which was counted above.
                        for (; len < newArray.length - 1; len++) {
                            newArray[len] = new app.proto.CommonProtos.LongList();
                            input.readMessage(newArray[len]);
                            input.readTag();
                        }
                        newArray[len] = new app.proto.CommonProtos.LongList();
                        input.readMessage(newArray[len]);
                        this.idLists = newArray;
                        break;
                    }
                    case 136: {
                        // Tag 136 is field 17 as a varint, (17 << 3) | 0. readBool treats any
                        // nonzero varint as true.
                        this.enabled = input.readBool();
                        break;
                    }
                    case 146: {
                        // Tag 146 is field 18, length-delimited; a second entry merges into the
                        // same annotation.
                        if (this.annotation == null) {
                            this.annotation = new Annotation();
                        }
                        input.readMessage(this.annotation);
                        break;
                    }
                }
            }
        }

        }

    /**
     * Groups three optional RecordGroups under fields 1, 2 and 3; each is written only when it is
     * non-null.
     */
    public static final class Snapshot extends
            MessageNano {

        // message fields
        public RecordGroup current;
        public RecordGroup previous;
        public RecordGroup baseline;

        /**
         * Calls clear(), so all three groups start as null and the size cache starts unset.
         */
        public Snapshot() {
            clear();
        }

        public Snapshot clear() {
            current = null;
            previous = null;
            baseline = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each group is a length-prefixed embedded message, so its own size must be right for
            // the prefix to match its bytes.
            if (this.current != null) {
                output.writeMessage(1, this.current);
            }
            if (this.previous != null) {
                output.writeMessage(2, this.previous);
            }
            if (this.baseline != null) {
                output.writeMessage(3, this.baseline);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds each non-null group's tag, length varint and size, in the same order as
            // writeTo.
            int size = super.computeSerializedSize();
            if (this.current != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.current);
            }
            if (this.previous != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.previous);
            }
            if (this.baseline != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.baseline);
            }
            return size;
        }

        @Override
        public Snapshot mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Each of the three cases merges repeated entries into the group that
                        // already exists. For a RecordGroup that means its records are appended
                        // and its summary is merged.
                        if (this.current == null) {
                            this.current = new RecordGroup();
                        }
                        input.readMessage(this.current);
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2 and tag 26 is field 3, both length-delimited.
                        if (this.previous == null) {
                            this.previous = new RecordGroup();
                        }
                        input.readMessage(this.previous);
                        break;
                    }
                    case 26: {
                        if (this.baseline == null) {
                            this.baseline = new RecordGroup();
                        }
                        input.readMessage(this.baseline);
                        break;
                    }
                }
            }
        }

        }

    /**
     * Holds two int32 values, upper as field 1 and lower as field 2, each limited to a small range
     * when read.
     */
    public static final class Limits extends
            MessageNano {

        // message fields
        public int upper;
        public int lower;

        public Limits() {
            clear();
        }

        public Limits clear() {
            upper = 0;
            lower = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Both values are written without a range check; mergeFrom enforces the ranges only
            // when reading.
            if (this.upper != 0) {
                output.writeInt32(1, this.upper);
            }
            if (this.lower != 0) {
                output.writeInt32(2, this.lower);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.upper != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.upper);
            }
            if (this.lower != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.lower);
            }
            return size;
        }

        @Override
        public Limits mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // upper accepts 0 to 8. Other values are read and dropped, so upper keeps
                        // its previous value.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                this.upper = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 16: {
                        // lower accepts 0 to 7, one value fewer than upper. Example: lower = 8 is
                        // written by writeTo, but reading it back leaves lower at its previous
                        // value.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.lower = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        }

    /**
     * Wraps a repeated list of Point2 messages under field 1.
     */
    public static final class PointList extends
            MessageNano {

        // array fields
        public Point2[] points;

        public PointList() {
            clear();
        }

        public PointList clear() {
            points = Point2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A null or empty array writes nothing, and null entries are skipped.
            if (this.points != null && this.points.length > 0) {
                for (int i = 0; i < this.points.length; i++) {
                    Point2 element = this.points[i];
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
            if (this.points != null && this.points.length > 0) {
                for (int i = 0; i < this.points.length; i++) {
                    Point2 element = this.points[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public PointList mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Appends the consecutive tag-10 entries after the existing points, as in
                        // the other list messages.
                        int i = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int len = this.points == null ? 0 : this.points.length;
                        Point2[] newArray =
                                new Point2[len + i];
                        if (len != 0) {
                            System.arraycopy(this.points, 0, newArray, 0, len);
                        }
                        for (; len < newArray.length - 1; len++) {
                            newArray[len] = new Point2();
                            input.readMessage(newArray[len]);
                            input.readTag();
                        }
                        newArray[len] = new Point2();
                        input.readMessage(newArray[len]);
                        this.points = newArray;
                        break;
                    }
                }
            }
        }

        }

    /**
     * Holds a timestamp (zigzag sint64, field 1), a repeated int32 list (field 2), a float weight
     * (field 3, fixed 32 bits) and a count (plain int64, field 4).
     */
    public static final class Point2 extends
            MessageNano {

        /**
         * Backs emptyArray with the same lazily created, shared zero-length array pattern as
         * Record.
         */
        private static volatile Point2[] _emptyArray;
        public static Point2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Point2[0];
                    }
                }
            }
            return _emptyArray;
        }

        // message fields
        public long timestamp;
        /**
         * values is written in unpacked form, but it is read in either unpacked or packed form,
         * and an element is kept only if it lies in 0 to 3.
         */
        public int[] values;
        /**
         * weight is compared by bit pattern in writeTo and computeSerializedSize rather than with
         * the != operator.
         */
        public float weight;
        public long count;

        public Point2() {
            clear();
        }

        public Point2 clear() {
            timestamp = 0L;
            // values starts as the runtime's shared zero-length int array, never null.
            values = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
            weight = 0F;
            count = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.timestamp != 0L) {
                output.writeSInt64(1, this.timestamp);
            }
            // Writes one tag-16 entry per element, without filtering, so elements outside 0 to 3
            // are sent but dropped when read back.
            if (this.values != null && this.values.length > 0) {
                for (int i = 0; i < this.values.length; i++) {
                    output.writeInt32(2, this.values[i]);
                }
            }
            // Comparing bit patterns means -0.0, which == treats as equal to 0.0, is still written
            // and keeps its sign after a round trip; 0.0 itself is skipped.
            if (Float.floatToIntBits(this.weight)
                    != Float.floatToIntBits(0F)) {
                output.writeFloat(3, this.weight);
            }
            if (this.count != 0L) {
                // count uses plain int64, so a negative count takes ten bytes after the tag.
                output.writeInt64(4, this.count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(1, this.timestamp);
            }
            if (this.values != null && this.values.length > 0) {
                // Each element costs its varint size plus one tag byte, since tag 16 fits in one
                // byte. Every element is counted, because writeTo writes all of them.
                int dataSize = 0;
                for (int i = 0; i < this.values.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.values[i]);
                }
                size += dataSize;
                // Example: values {1, 3} give 1 + 1 data bytes and 2 tag bytes, 4 in all. A
                // negative element would cost 10 data bytes.
                size += 1 * this.values.length;
            }
            if (Float.floatToIntBits(this.weight)
                    != Float.floatToIntBits(0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.weight);
            }
            if (this.count != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.count);
            }
            return size;
        }

        @Override
        public Point2 mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.timestamp = input.readSInt64();
                        break;
                    }
                    case 16: {
                        // Unpacked form: counts this entry and the tag-16 entries that follow it,
                        // at least 1, then rewinds to this entry's value.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 16);
                        int[] newArray = new int[arrayLength];
                        int i = 0;
                        int j = 0;
                        // The tag before each value except the first is read here, because the
                        // outer loop already read the first tag; the tag after the last value is
                        // left for the outer loop.
                        for (; i < arrayLength; i++) {
                            if (i != 0) {
                                input.readTag();
                            }
                            // Values outside 0 to 3 are read and discarded. j counts only the kept
                            // values, so the end of newArray may stay unused.
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    newArray[j++] = value;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // If nothing was kept, values is left untouched. Example: existing {2} and
                        // entries {1, 7, 3} give j = 2, and values becomes {2, 1, 3}.
                        if (j != 0) {
                            int len = this.values == null ? 0 : this.values.length;
                            // When values was empty and every entry was kept, newArray is already
                            // the exact result and is used as is; otherwise the kept prefix is
                            // copied after the existing elements.
                            if (len == 0 && j == newArray.length) {
                                this.values = newArray;
                            } else {
                                int[] newValues =
                                        new int[len + j];
                                if (len != 0) {
                                    System.arraycopy(this.values, 0, newValues, 0, len);
                                }
                                System.arraycopy(newArray, 0, newValues, len, j);
                                this.values = newValues;
                            }
                        }
                        break;
                    }
                    case 18: {
                        // Packed form, tag 18 (field 2, length-delimited): a byte count followed
                        // by varints, read under a pushed limit so the reads stop at the end of
                        // the packed run.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // First pass to compute array length
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // This pass counts only values in 0 to 3, so the array is sized for the
                        // kept elements alone.
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    arrayLength++;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // If no value was kept, the input is already at the limit, so neither a
                        // rewind nor a second pass is needed before popLimit.
                        if (arrayLength != 0) {
                            // Rewinds to the first packed value and reads the run again, this time
                            // storing the kept values after the existing ones. Both passes apply
                            // the same filter, so i ends exactly at newArray.length.
                            input.rewindToPosition(startPos);
                            int len = this.values == null ? 0 : this.values.length;
                            int[] newArray = new int[len + arrayLength];
                            if (len != 0) {
                                System.arraycopy(this.values, 0, newArray, 0, len);
                            }
                            int i = len;
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                        newArray[i++] = value;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            this.values = newArray;
                        }
                        // Restores the enclosing limit so the outer tag loop can continue past the
                        // packed run.
                        input.popLimit(limit);
                        break;
                    }
                    case 29: {
                        // Tag 29 is field 3 with wire type 5, (3 << 3) | 5, a little-endian 32-bit
                        // float.
                        this.weight = input.readFloat();
                        break;
                    }
                    case 32: {
                        // Tag 32 is field 4, read as a plain varint int64.
                        this.count = input.readInt64();
                        break;
                    }
                }
            }
        }

        }

    /**
     * Holds a repeated list of zigzag sint64 ids under field 1; they are written unpacked and read
     * in either unpacked or packed form.
     */
    public static final class Ids extends
            MessageNano {

        // array fields
        public long[] ids;

        public Ids() {
            clear();
        }

        public Ids clear() {
            // ids starts as the runtime's shared zero-length long array, so writeTo writes nothing
            // until ids are assigned or parsed.
            ids = com.google.protobuf.nano.WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each id becomes its own tag-8 entry, and zigzag encoding keeps small negative ids
            // short.
            if (this.ids != null && this.ids.length > 0) {
                for (int i = 0; i < this.ids.length; i++) {
                    output.writeSInt64(1, this.ids[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.ids != null && this.ids.length > 0) {
                // Adds each id's zigzag varint size, then one tag byte per id. Example: ids {-1,
                // 300} zigzag to 1 and 600, which take 1 and 2 bytes; with 2 tag bytes that is 5
                // in all.
                int dataSize = 0;
                for (int i = 0; i < this.ids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeSInt64SizeNoTag(this.ids[i]);
                }
                size += dataSize;
                size += 1 * this.ids.length;
            }
            return size;
        }

        @Override
        public Ids mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Unpacked form: counts the consecutive tag-8 entries, grows the array by
                        // that many and reads the ids in order. Every id is kept, with no
                        // filtering.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 8);
                        int len = this.ids == null ? 0 : this.ids.length;
                        long[] newArray =
                                new long[len + arrayLength];
                        if (len != 0) {
                            System.arraycopy(this.ids, 0, newArray, 0, len);
                        }
                        // Consumes the tag after each id except the last; those tags were counted
                        // as 8.
                        for (int i = len; i < newArray.length - 1; i++) {
                            newArray[i] = input.readSInt64();
                            input.readTag();
                        }
                        // The last slot is filled after the loop so the tag that follows it stays
                        // unread for the outer loop.
                        newArray[newArray.length - 1] = input.readSInt64();
                        this.ids = newArray;
                        break;
                    }
                    case 10: {
                        // Packed form, tag 10 (field 1, length-delimited): counts every varint up
                        // to the limit, rewinds, then reads them into the slots after the existing
                        // ids.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // First pass to compute array length
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readSInt64();
                            arrayLength++;
                        }
                        // An empty packed run, with a byte count of 0, gives arrayLength 0, so the
                        // array is rebuilt at its old length and the rewind returns to the same
                        // position.
                        input.rewindToPosition(startPos);
                        int len = this.ids == null ? 0 : this.ids.length;
                        long[] newArray =
                                new long[len + arrayLength];
                        if (len != 0) {
                            System.arraycopy(this.ids, 0, newArray, 0, len);
                        }
                        // Both passes read the same varints under the same limit, so exactly
                        // arrayLength values fill the new slots.
                        for (int i = len; i < newArray.length; i++) {
                            newArray[i] = input.readSInt64();
                        }
                        this.ids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        }

    /**
     * Wraps one optional Stats message under field 1.
     */
    public static final class StatsBox extends
            MessageNano {

        // message fields
        public Stats stats;

        public StatsBox() {
            clear();
        }

        public StatsBox clear() {
            // null means absent, and writeTo then emits nothing beyond what the base class writes.
            stats = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // The Stats is length-prefixed, so its own size computation must match its writeTo.
            if (this.stats != null) {
                output.writeMessage(1, this.stats);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.stats != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.stats);
            }
            return size;
        }

        @Override
        public StatsBox mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Repeated field-1 entries merge into the same Stats object instead of
                        // replacing it.
                        if (this.stats == null) {
                            this.stats = new Stats();
                        }
                        input.readMessage(this.stats);
                        break;
                    }
                }
            }
        }

        }

    /**
     * Holds a single zigzag sint64 value under field 1. Zero is the default and is not written.
     */
    public static final class Counter extends
            MessageNano {

        // message fields
        public long value;

        public Counter() {
            clear();
        }

        public Counter clear() {
            value = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Zigzag keeps small negative counts short: -1 becomes 1, one byte after the tag.
            if (this.value != 0L) {
                output.writeSInt64(1, this.value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.value != 0L) {
                // Example: value = 1 zigzags to 2, so the size is 1 tag byte plus 1 value byte, 2
                // in all; value = 0 adds nothing.
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.value);
            }
            return size;
        }

        @Override
        public Counter mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // A later field-1 entry overwrites an earlier one, so the last occurrence
                        // wins.
                        this.value = input.readSInt64();
                        break;
                    }
                }
            }
        }

        }

    /**
     * Carries a version (int32, field 1), a repeated list of codes (int32, field 2), an optional
     * Stats (field 3) and a compressed flag (bool, field 4).
     */
    public static final class Header extends
            MessageNano {

        // message fields
        public int version;
        /**
         * codes is written unpacked and read back in either form, with no filtering of values.
         */
        public int[] codes;
        public Stats stats;
        public boolean compressed;

        public Header() {
            clear();
        }

        public Header clear() {
            version = 0;
            // codes starts as the runtime's shared zero-length int array, never null.
            codes = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
            stats = null;
            compressed = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.version != 0) {
                output.writeInt32(1, this.version);
            }
            // One tag-16 entry per code, written in array order.
            if (this.codes != null && this.codes.length > 0) {
                for (int i = 0; i < this.codes.length; i++) {
                    output.writeInt32(2, this.codes[i]);
                }
            }
            if (this.stats != null) {
                output.writeMessage(3, this.stats);
            }
            // Only true is written; false is omitted and reads back as the default.
            if (this.compressed) {
                output.writeBool(4, this.compressed);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.version != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.version);
            }
            if (this.codes != null && this.codes.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.codes.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.codes[i]);
                }
                size += dataSize;
                // Each code adds its varint size plus one tag byte. A negative code takes 10
                // varint bytes, so codes {5, -1} cost 1 + 10 + 2 = 13.
                size += 1 * this.codes.length;
            }
            if (this.stats != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.stats);
            }
            if (this.compressed) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.compressed);
            }
            return size;
        }

        @Override
        public Header mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.version = input.readInt32();
                        break;
                    }
                    case 16: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 16);
                        int len = this.codes == null ? 0 : this.codes.length;
                        int[] newArray =
                                new int[len + arrayLength];
                        if (len != 0) {
                            System.arraycopy(this.codes, 0, newArray, 0, len);
                        }
                        // Consumes the tag after each code except the last, so the outer loop
                        // reads the tag that follows the run.
                        for (int i = len; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[newArray.length - 1] = input.readInt32();
                        this.codes = newArray;
                        break;
                    }
                    case 18: {
                        // Packed form, tag 18: reads the byte count, limits the input to it,
                        // counts the varints, rewinds and reads them after the existing codes.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // First pass to compute array length
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int len = this.codes == null ? 0 : this.codes.length;
                        int[] newArray =
                                new int[len + arrayLength];
                        if (len != 0) {
                            System.arraycopy(this.codes, 0, newArray, 0, len);
                        }
                        for (int i = len; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.codes = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 26: {
                        // Repeated field-3 entries merge into the same Stats object.
                        if (this.stats == null) {
                            this.stats = new Stats();
                        }
                        input.readMessage(this.stats);
                        break;
                    }
                    case 32: {
                        // Tag 32 is field 4 as a varint; any nonzero value reads as true.
                        this.compressed = input.readBool();
                        break;
                    }
                }
            }
        }

        }

    /**
     * Holds one zigzag sint64 position under field 1, omitted when zero.
     */
    public static final class Marker extends
            MessageNano {

        // message fields
        public long position;

        public Marker() {
            clear();
        }

        public Marker clear() {
            position = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Example: position = -5 zigzags to 9, one byte, so the field costs 2 bytes with its
            // tag.
            if (this.position != 0L) {
                output.writeSInt64(1, this.position);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.position != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(1, this.position);
            }
            return size;
        }

        @Override
        public Marker mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // A later field-1 entry overwrites an earlier one.
                        this.position = input.readSInt64();
                        break;
                    }
                }
            }
        }

        }

    /** An action on the room PK panel (0 to 5), where it was touched, and the PK's stats. */
    public static final class PkEvent extends MessageNano {
        public int action;
        public int touchX;
        public Stats stats;

        @Override
        public PkEvent mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Carries one statistics record with 20 numbered fields: plain int64 counters, zigzag sint64
     * for updatedAt alone, an unsigned code, two optional Metrics sub-messages, and three int
     * fields that accept only a few values when read.
     */
    public static final class Stats extends
            MessageNano {

        private static volatile Stats[] _emptyArray;
        /**
         * Backs the empty array used by StatsList, shared by all callers and created once under
         * the runtime lock.
         */
        public static Stats[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Stats[0];
                    }
                }
            }
            return _emptyArray;
        }

        // message fields
        public int code;
        public int mode;
        public long bytesIn;
        public long bytesOut;
        public long packets;
        public long errors;
        /**
         * maxLatency and minLatency are declared next to the counters, but on the wire they are
         * fields 15 and 16, after active.
         */
        public long maxLatency;
        public long minLatency;
        /**
         * primary and secondary are fields 7 and 8; null means absent.
         */
        public Metrics primary;
        public Metrics secondary;
        public int state;
        public long createdAt;
        /**
         * createdAt is plain int64 (field 10), while updatedAt is zigzag sint64 (field 11), so a
         * negative updatedAt stays short and a negative createdAt takes ten bytes.
         */
        public long updatedAt;
        public int kind;
        public String label;
        public boolean active;
        public int rank;
        public int slot;
        public String message;
        public long totalScore;

        public Stats() {
            clear();
        }

        public Stats clear() {
            code = 0;
            mode = 0;
            bytesIn = 0L;
            bytesOut = 0L;
            packets = 0L;
            errors = 0L;
            maxLatency = 0L;
            minLatency = 0L;
            primary = null;
            secondary = null;
            state = 0;
            createdAt = 0L;
            updatedAt = 0L;
            kind = 0;
            // label and message default to the empty string. writeTo calls equals on them, so they
            // must not be null.
            label = "";
            active = false;
            rank = 0;
            slot = 0;
            message = "";
            totalScore = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.code != 0) {
                // code is written as unsigned 32-bit, so a negative int takes five varint bytes
                // rather than ten. Example: code = -1 goes out as 4294967295, five bytes.
                output.writeUInt32(1, this.code);
            }
            if (this.mode != 0) {
                output.writeInt32(2, this.mode);
            }
            if (this.bytesIn != 0L) {
                output.writeInt64(3, this.bytesIn);
            }
            if (this.bytesOut != 0L) {
                output.writeInt64(4, this.bytesOut);
            }
            if (this.packets != 0L) {
                output.writeInt64(5, this.packets);
            }
            if (this.errors != 0L) {
                output.writeInt64(6, this.errors);
            }
            if (this.primary != null) {
                output.writeMessage(7, this.primary);
            }
            if (this.secondary != null) {
                output.writeMessage(8, this.secondary);
            }
            if (this.state != 0) {
                output.writeInt32(9, this.state);
            }
            if (this.createdAt != 0L) {
                output.writeInt64(10, this.createdAt);
            }
            if (this.updatedAt != 0L) {
                // updatedAt is the only field here using zigzag sint64; the other longs use plain
                // int64.
                output.writeSInt64(11, this.updatedAt);
            }
            if (this.kind != 0) {
                output.writeInt32(12, this.kind);
            }
            if (!this.label.equals("")) {
                output.writeString(13, this.label);
            }
            if (this.active) {
                output.writeBool(14, this.active);
            }
            // Fields are emitted in field-number order, so maxLatency (15) and minLatency (16)
            // follow active (14) rather than their declaration position.
            if (this.maxLatency != 0L) {
                output.writeInt64(15, this.maxLatency);
            }
            if (this.minLatency != 0L) {
                output.writeInt64(16, this.minLatency);
            }
            if (this.rank != 0) {
                output.writeInt32(17, this.rank);
            }
            if (this.slot != 0) {
                output.writeInt32(18, this.slot);
            }
            // message is field 19, whose tag (19 << 3) | 2 = 154 takes two bytes.
            if (!this.message.equals("")) {
                output.writeString(19, this.message);
            }
            if (this.totalScore != 0L) {
                output.writeInt64(20, this.totalScore);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo in the same field order; the sizes of fields 16 to 20 count a
            // two-byte tag.
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.code);
            }
            if (this.mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.mode);
            }
            if (this.bytesIn != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.bytesIn);
            }
            if (this.bytesOut != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.bytesOut);
            }
            if (this.packets != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.packets);
            }
            if (this.errors != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.errors);
            }
            if (this.primary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.primary);
            }
            if (this.secondary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.secondary);
            }
            if (this.state != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.state);
            }
            if (this.createdAt != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.createdAt);
            }
            if (this.updatedAt != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(11, this.updatedAt);
            }
            if (this.kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.kind);
            }
            if (!this.label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.label);
            }
            if (this.active) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, this.active);
            }
            if (this.maxLatency != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(15, this.maxLatency);
            }
            if (this.minLatency != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(16, this.minLatency);
            }
            if (this.rank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, this.rank);
            }
            if (this.slot != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, this.slot);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.message);
            }
            if (this.totalScore != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(20, this.totalScore);
            }
            return size;
        }

        @Override
        public Stats mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // readUInt32 returns the 32 bits as a Java int, so values above
                        // Integer.MAX_VALUE read back as negative, matching what writeUInt32
                        // wrote.
                        this.code = input.readUInt32();
                        break;
                    }
                    case 16: {
                        this.mode = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.bytesIn = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.bytesOut = input.readInt64();
                        break;
                    }
                    case 40: {
                        this.packets = input.readInt64();
                        break;
                    }
                    case 48: {
                        this.errors = input.readInt64();
                        break;
                    }
                    case 58: {
                        // Repeated field-7 entries merge into the existing primary Metrics, and
                        // field-8 entries merge into secondary in the same way.
                        if (this.primary == null) {
                            this.primary = new Metrics();
                        }
                        input.readMessage(this.primary);
                        break;
                    }
                    case 66: {
                        if (this.secondary == null) {
                            this.secondary = new Metrics();
                        }
                        input.readMessage(this.secondary);
                        break;
                    }
                    case 72: {
                        this.state = input.readInt32();
                        break;
                    }
                    case 80: {
                        this.createdAt = input.readInt64();
                        break;
                    }
                    case 88: {
                        this.updatedAt = input.readSInt64();
                        break;
                    }
                    case 96: {
                        // kind (field 12) accepts only 0 and 1. Other values are read and dropped,
                        // leaving kind as it was.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.kind = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 106: {
                        this.label = input.readString();
                        break;
                    }
                    case 112: {
                        // Tag 112 is field 14 as a varint; any nonzero value reads as true.
                        this.active = input.readBool();
                        break;
                    }
                    case 120: {
                        this.maxLatency = input.readInt64();
                        break;
                    }
                    case 128: {
                        this.minLatency = input.readInt64();
                        break;
                    }
                    case 136: {
                        // Tag 136 is field 17, rank, which accepts only 0 and 1.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.rank = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 154: {
                        // Tag 154 is field 19, (19 << 3) | 2, a length-delimited string.
                        this.message = input.readString();
                        break;
                    }
                    case 160: {
                        // Tag 160 is field 20 as a plain varint int64.
                        this.totalScore = input.readInt64();
                        break;
                    }
                    case 144: {
                        // Tag 144 is field 18, slot, which accepts 0 to 3. The order of the cases
                        // does not matter to the switch.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.slot = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        }

    /**
     * Carries measurements with embedded Interval and Detail messages, two repeated Annotation
     * lists and two repeated RankUser lists. Field numbers 4 and 11 are not used, so entries with
     * those numbers are skipped as unknown.
     */
    public static final class Metrics extends
            MessageNano {

        // message fields
        public int flags;
        /**
         * window is field 2 and point is field 13; both are null when absent.
         */
        public app.proto.ChairMessages.Interval window;
        public app.proto.CommonProtos.Detail point;
        public long offset;
        /**
         * tags and annotations are separate repeated Annotation fields, 5 and 6, each read with
         * the counting and appending scheme.
         */
        public Annotation[] tags;
        public Annotation[] annotations;
        public long bytes;
        public long packets;
        public long delay;
        public long total;
        public int mode;
        /**
         * firstInfoValue and secondInfoValue are plain int32 fields 14 and 15, with no range check
         * on read.
         */
        public int firstInfoValue;
        public int secondInfoValue;
        /**
         * firstRanking and secondRanking are fields 16 and 17. Unlike the other repeated fields,
         * they grow by one element for each entry read.
         */
        public RankUser[] firstRanking;
        public RankUser[] secondRanking;

        public Metrics() {
            clear();
        }

        public Metrics clear() {
            flags = 0;
            window = null;
            point = null;
            offset = 0L;
            tags = Annotation.emptyArray();
            annotations = Annotation.emptyArray();
            bytes = 0L;
            packets = 0L;
            delay = 0L;
            total = 0L;
            mode = 0;
            firstInfoValue = 0;
            secondInfoValue = 0;
            // Both ranking arrays start as the shared empty RankUser array; writeTo and
            // computeSerializedSize depend on them being non-null.
            firstRanking = RankUser.emptyArray();
            secondRanking = RankUser.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.flags != 0) {
                // flags is written as unsigned 32-bit, so a negative value takes five bytes.
                output.writeUInt32(1, this.flags);
            }
            if (this.window != null) {
                output.writeMessage(2, this.window);
            }
            if (this.offset != 0L) {
                output.writeSInt64(3, this.offset);
            }
            // tags and annotations skip null arrays and null elements, as the other lists do.
            if (this.tags != null && this.tags.length > 0) {
                for (int i = 0; i < this.tags.length; i++) {
                    Annotation element = this.tags[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.annotations != null && this.annotations.length > 0) {
                for (int i = 0; i < this.annotations.length; i++) {
                    Annotation element = this.annotations[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (this.bytes != 0L) {
                output.writeInt64(7, this.bytes);
            }
            if (this.packets != 0L) {
                output.writeSInt64(8, this.packets);
            }
            if (this.delay != 0L) {
                output.writeSInt64(9, this.delay);
            }
            if (this.total != 0L) {
                output.writeInt64(10, this.total);
            }
            if (this.mode != 0) {
                // mode may be -1, which plain int32 encodes in ten bytes, so mode = -1 costs 11
                // bytes with its tag.
                output.writeInt32(12, this.mode);
            }
            if (this.point != null) {
                output.writeMessage(13, this.point);
            }
            if (this.firstInfoValue != 0) {
                output.writeInt32(14, this.firstInfoValue);
            }
            if (this.secondInfoValue != 0) {
                output.writeInt32(15, this.secondInfoValue);
            }
            // These two loops neither test the arrays for null nor skip null entries, so both
            // arrays and every element must be non-null; clear() and mergeFrom store only non-null
            // values. Each RankUser goes out as one field-16 or field-17 entry with a two-byte
            // tag.
            for (RankUser user : this.firstRanking) {
                output.writeMessage(16, user);
            }
            for (RankUser user : this.secondRanking) {
                output.writeMessage(17, user);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Follows writeTo field by field, so fields 16 and 17 count a two-byte tag for each
            // ranking entry.
            int size = super.computeSerializedSize();
            if (this.flags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.flags);
            }
            if (this.window != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.window);
            }
            if (this.offset != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(3, this.offset);
            }
            if (this.tags != null && this.tags.length > 0) {
                for (int i = 0; i < this.tags.length; i++) {
                    Annotation element = this.tags[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(5, element);
                    }
                }
            }
            if (this.annotations != null && this.annotations.length > 0) {
                for (int i = 0; i < this.annotations.length; i++) {
                    Annotation element = this.annotations[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(6, element);
                    }
                }
            }
            if (this.bytes != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.bytes);
            }
            if (this.packets != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(8, this.packets);
            }
            if (this.delay != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(9, this.delay);
            }
            if (this.total != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.total);
            }
            if (this.mode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.mode);
            }
            if (this.point != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.point);
            }
            if (this.firstInfoValue != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, this.firstInfoValue);
            }
            if (this.secondInfoValue != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, this.secondInfoValue);
            }
            // Each ranking entry costs the two-byte tag, its length varint and its size, matching
            // the loops in writeTo.
            for (RankUser user : this.firstRanking) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, user);
            }
            for (RankUser user : this.secondRanking) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, user);
            }
            return size;
        }

        @Override
        public Metrics mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 112 is field 14 and tag 120 is field 15, both read as plain int32 with
                    // no filtering.
                    case 112: {
                        this.firstInfoValue = input.readInt32();
                        break;
                    }
                    case 120: {
                        this.secondInfoValue = input.readInt32();
                        break;
                    }
                    case 130: {
                        // Each field-16 entry is parsed into a new RankUser before it is added, so
                        // a read that fails leaves firstRanking unchanged.
                        RankUser user = new RankUser();
                        input.readMessage(user);
                        // Grows the array by copying it one element longer, so n entries copy 0,
                        // 1, ..., n - 1 earlier references in turn. Example: three entries give
                        // arrays of length 1, 2 and 3.
                        this.firstRanking = java.util.Arrays.copyOf(this.firstRanking, this.firstRanking.length + 1);
                        this.firstRanking[this.firstRanking.length - 1] = user;
                        break;
                    }
                    case 138: {
                        // Tag 138 is field 17, (17 << 3) | 2, added to secondRanking in the same
                        // way.
                        RankUser user = new RankUser();
                        input.readMessage(user);
                        this.secondRanking = java.util.Arrays.copyOf(this.secondRanking, this.secondRanking.length + 1);
                        this.secondRanking[this.secondRanking.length - 1] = user;
                        break;
                    }
                    // flags reads back as the raw 32 bits written by writeUInt32.
                    case 8: {
                        this.flags = input.readUInt32();
                        break;
                    }
                    case 18: {
                        // A repeated field-2 entry merges into the existing window Interval.
                        if (this.window == null) {
                            this.window = new app.proto.ChairMessages.Interval();
                        }
                        input.readMessage(this.window);
                        break;
                    }
                    case 24: {
                        this.offset = input.readSInt64();
                        break;
                    }
                    case 42: {
                        // Tag 42 is field 5, the tags list. Consecutive entries are counted and
                        // appended as in the other repeated message fields.
                        int i = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 42);
                        int len = this.tags == null ? 0 : this.tags.length;
                        Annotation[] newArray =
                                new Annotation[len + i];
                        if (len != 0) {
                            System.arraycopy(this.tags, 0, newArray, 0, len);
                        }
                        for (; len < newArray.length - 1; len++) {
                            newArray[len] = new Annotation();
                            input.readMessage(newArray[len]);
                            input.readTag();
                        }
                        newArray[len] = new Annotation();
                        input.readMessage(newArray[len]);
                        this.tags = newArray;
                        break;
                    }
                    case 50: {
                        // Tag 50 is field 6, the annotations list, handled in the same way.
                        int i = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 50);
                        int len = this.annotations == null ? 0 : this.annotations.length;
                        Annotation[] newArray =
                                new Annotation[len + i];
                        if (len != 0) {
                            System.arraycopy(this.annotations, 0, newArray, 0, len);
                        }
                        for (; len < newArray.length - 1; len++) {
                            newArray[len] = new Annotation();
                            input.readMessage(newArray[len]);
                            input.readTag();
                        }
                        newArray[len] = new Annotation();
                        input.readMessage(newArray[len]);
                        this.annotations = newArray;
                        break;
                    }
                    case 56: {
                        this.bytes = input.readInt64();
                        break;
                    }
                    case 64: {
                        // packets (field 8) and delay (field 9) are zigzag sint64, while bytes and
                        // total are plain int64.
                        this.packets = input.readSInt64();
                        break;
                    }
                    case 72: {
                        this.delay = input.readSInt64();
                        break;
                    }
                    case 80: {
                        this.total = input.readInt64();
                        break;
                    }
                    case 96: {
                        // mode accepts -1 to 5. Any other value, such as 6, is read and dropped,
                        // leaving mode unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case -1:
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.mode = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 106: {
                        // Tag 106 is field 13; repeated entries merge into the existing point.
                        if (this.point == null) {
                            this.point = new app.proto.CommonProtos.Detail();
                        }
                        input.readMessage(this.point);
                        break;
                    }
                }
            }
        }

        }

    /**
     * Holds one annotation: a zigzag timestamp (field 1), a plain int64 value (field 2), name and
     * text strings (fields 3 and 4) and an important flag (field 5).
     */
    public static final class Annotation extends
            MessageNano {

        private static volatile Annotation[] _emptyArray;
        /**
         * The same lazily created, shared empty array as the other message types; Metrics uses it
         * as the default for both of its Annotation lists.
         */
        public static Annotation[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Annotation[0];
                    }
                }
            }
            return _emptyArray;
        }

        // message fields
        public long timestamp;
        /**
         * value is plain int64, so a negative value takes ten bytes after the tag.
         */
        public long value;
        public String name;
        public String text;
        public boolean important;
        /** The same values as timestamp and text (one wire field each), under the names other
         * callers read: the user id and the head image. */
        public long timeStamp;
        public String icon;

        public Annotation() {
            clear();
        }

        public Annotation clear() {
            timestamp = 0L;
            value = 0L;
            name = "";
            text = "";
            important = false;
            // timeStamp and icon are cleared together with the other fields, so a reused object
            // keeps no old copies.
            timeStamp = 0L;
            icon = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Only timestamp and text are written for fields 1 and 4. timeStamp and icon are never
            // written, so a change made only to them does not reach the output.
            if (this.timestamp != 0L) {
                output.writeSInt64(1, this.timestamp);
            }
            if (this.value != 0L) {
                output.writeInt64(2, this.value);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (!this.text.equals("")) {
                output.writeString(4, this.text);
            }
            // Only true is written; false is omitted.
            if (this.important) {
                output.writeBool(5, this.important);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(1, this.timestamp);
            }
            if (this.value != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.value);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.text);
            }
            if (this.important) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.important);
            }
            return size;
        }

        @Override
        public Annotation mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.timestamp = input.readSInt64();
                        // Reading field 1 also copies the value into timeStamp. The copy is taken
                        // only here, so later assignments to either field do not update the other.
                        this.timeStamp = this.timestamp;
                        break;
                    }
                    case 16: {
                        this.value = input.readInt64();
                        break;
                    }
                    case 26: {
                        this.name = input.readString();
                        break;
                    }
                    case 34: {
                        this.text = input.readString();
                        // Reading field 4 also copies the string into icon, once, in the same way.
                        this.icon = this.text;
                        break;
                    }
                    case 40: {
                        // Tag 40 is field 5 as a varint; any nonzero value reads as true.
                        this.important = input.readBool();
                        break;
                    }
                }
            }
        }

        }

    /**
     * One contributor in a PK side's ranking: the avatar shown and the user id that a tap opens.
     * userId is the same value as id (one wire field).
     */
    public static final class RankUser extends
            MessageNano {

        private static volatile RankUser[] _emptyArray;
        /**
         * Backs the default for both ranking arrays in Metrics with one shared zero-length array,
         * created once under the runtime lock.
         */
        public static RankUser[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RankUser[0];
                    }
                }
            }
            return _emptyArray;
        }

        // message fields
        public long id;
        public String icon;
        /**
         * userId is filled only by mergeFrom, from field 1; writeTo sends id, so set id to change
         * what is written.
         */
        public long userId;
        public String name;
        public int count;

        public RankUser() {
            clear();
        }

        public RankUser clear() {
            id = 0L;
            icon = "";
            userId = 0L;
            name = "";
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // id uses plain int64, so a negative id takes ten bytes after the tag.
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            // icon and name must not be null, because equals is called on them here and in
            // computeSerializedSize.
            if (!this.icon.equals("")) {
                output.writeString(2, this.icon);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (this.count != 0) {
                output.writeInt32(4, this.count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds one tag byte per written field; all four fields use tags below 128.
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
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.count);
            }
            return size;
        }

        @Override
        public RankUser mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.id = input.readInt64();
                        // The copy is made once per field-1 entry. If field 1 appears twice, both
                        // id and userId end with the last value.
                        this.userId = this.id;
                        break;
                    }
                    case 18: {
                        this.icon = input.readString();
                        break;
                    }
                    case 26: {
                        this.name = input.readString();
                        break;
                    }
                    case 32: {
                        // count is read as any int32, with no filter.
                        this.count = input.readInt32();
                        break;
                    }
                }
            }
        }

        }

    /**
     * Wraps a repeated list of PkChannelItem messages under field 1.
     */
    public static final class NodeList extends
            MessageNano {

        // array fields
        public PkChannelItem[] nodes;

        public NodeList() {
            clear();
        }

        public NodeList clear() {
            nodes = PkChannelItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A null or empty array writes nothing, and null entries are skipped.
            if (this.nodes != null && this.nodes.length > 0) {
                for (int i = 0; i < this.nodes.length; i++) {
                    PkChannelItem element = this.nodes[i];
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
            if (this.nodes != null && this.nodes.length > 0) {
                for (int i = 0; i < this.nodes.length; i++) {
                    PkChannelItem element = this.nodes[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public NodeList mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Appends the consecutive tag-10 entries after the existing nodes, reading
                        // all but the last with the next tag consumed.
                        int i = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int len = this.nodes == null ? 0 : this.nodes.length;
                        PkChannelItem[] newArray =
                                new PkChannelItem[len + i];
                        if (len != 0) {
                            System.arraycopy(this.nodes, 0, newArray, 0, len);
                        }
                        for (; len < newArray.length - 1; len++) {
                            newArray[len] = new PkChannelItem();
                            input.readMessage(newArray[len]);
                            input.readTag();
                        }
                        newArray[len] = new PkChannelItem();
                        input.readMessage(newArray[len]);
                        this.nodes = newArray;
                        break;
                    }
                }
            }
        }

        }

    /**
     * Holds one zigzag sint64 time under field 1, omitted when zero.
     */
    public static final class Stamp extends
            MessageNano {

        // message fields
        public long time;

        public Stamp() {
            clear();
        }

        public Stamp clear() {
            time = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Zigzag keeps small negative times short; a time of -1 costs 2 bytes with its tag.
            if (this.time != 0L) {
                output.writeSInt64(1, this.time);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.time);
            }
            return size;
        }

        @Override
        public Stamp mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // A later field-1 entry overwrites an earlier one.
                        this.time = input.readSInt64();
                        break;
                    }
                }
            }
        }

        }

    /**
     * results is written unpacked, one-byte tag 24 per value, and read in both forms with no
     * filter.
     */
    public static final class PkChannelItem extends
            MessageNano {

        private static volatile PkChannelItem[] _emptyArray;
        /**
         * Backs NodeList's default array with one shared zero-length array, created once under the
         * runtime lock.
         */
        public static PkChannelItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PkChannelItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        // message fields
        public long id;
        /**
         * state is plain int32 and is read with no range check.
         */
        public int state;
        public int[] results;
        /**
         * interval is field 4; null means absent.
         */
        public app.proto.ChairMessages.Interval interval;

        public PkChannelItem() {
            clear();
        }

        public PkChannelItem clear() {
            id = 0L;
            state = 0;
            // results starts as the runtime's shared zero-length int array, so writeTo writes no
            // field-3 entries until results are assigned or parsed.
            results = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
            interval = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.id != 0L) {
                // id is zigzag sint64, so small negative ids stay short.
                output.writeSInt64(1, this.id);
            }
            if (this.state != 0) {
                output.writeInt32(2, this.state);
            }
            if (this.results != null && this.results.length > 0) {
                for (int i = 0; i < this.results.length; i++) {
                    output.writeInt32(3, this.results[i]);
                }
            }
            if (this.interval != null) {
                output.writeMessage(4, this.interval);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(1, this.id);
            }
            if (this.state != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.state);
            }
            if (this.results != null && this.results.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.results.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.results[i]);
                }
                size += dataSize;
                // One tag byte per index. Example: results {0, 1} give 2 data bytes and 2 tag
                // bytes, 4 in all.
                size += 1 * this.results.length;
            }
            if (this.interval != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.interval);
            }
            return size;
        }

        @Override
        public PkChannelItem mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.id = input.readSInt64();
                        break;
                    }
                    case 16: {
                        this.state = input.readInt32();
                        break;
                    }
                    case 24: {
                        // Unpacked results. Counts this entry and the tag-24 entries that follow
                        // it, at least 1, then rewinds.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano
                                .getRepeatedFieldArrayLength(input, 24);
                        // Existing results are copied to the front, so parsing appends to them.
                        int len = this.results == null ? 0 : this.results.length;
                        int[] newArray =
                                new int[len + arrayLength];
                        if (len != 0) {
                            System.arraycopy(this.results, 0, newArray, 0, len);
                        }
                        // Reads the tag after each value except the last, consuming only tags
                        // counted as 24. Example: 3 entries with no earlier results fill slots 0
                        // and 1 in the loop and slot 2 after it.
                        for (int i = len; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // The tag after the last value stays unread, so the outer loop's readTag
                        // picks it up.
                        newArray[newArray.length - 1] = input.readInt32();
                        this.results = newArray;
                        break;
                    }
                    case 26: {
                        // Packed results of field 3: a byte count, then int32 varints under a
                        // pushed limit.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // First pass to compute array length
                        int arrayLength = 0;
                        // Counts every value, rewinds, then reads them after the existing results.
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int len = this.results == null ? 0 : this.results.length;
                        int[] newArray =
                                new int[len + arrayLength];
                        if (len != 0) {
                            System.arraycopy(this.results, 0, newArray, 0, len);
                        }
                        for (int i = len; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.results = newArray;
                        // Restores the enclosing limit so the outer loop reads on past the packed
                        // run.
                        input.popLimit(limit);
                        break;
                    }
                    // A repeated field 4 merges into the existing interval object.
                    case 34: {
                        if (this.interval == null) {
                            this.interval = new app.proto.ChairMessages.Interval();
                        }
                        input.readMessage(this.interval);
                        break;
                    }
                }
            }
        }

        }

    /**
     * Holds one unsigned 32-bit code under field 1.
     */
    public static final class Code extends
            MessageNano {

        // message fields
        public int code;

        public Code() {
            clear();
        }

        public Code clear() {
            code = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.code != 0) {
                // Example: code = -1 is sent as the unsigned 4294967295, which takes five varint
                // bytes, or 6 with the tag; code = 0 is not written.
                output.writeUInt32(1, this.code);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, this.code);
            }
            return size;
        }

        @Override
        public Code mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Values above Integer.MAX_VALUE come back as negative ints, the same bits
                        // that were written.
                        this.code = input.readUInt32();
                        break;
                    }
                }
            }
        }

        }

    /**
     * Holds an event with zigzag start and end times (fields 1 and 2), a severity (field 3), a
     * message string (field 4) and a category (field 5) that accepts only 0 and 1 when read.
     */
    public static final class Event extends
            MessageNano {

        // message fields
        public long startMillis;
        public long endMillis;
        public int severity;
        public String message;
        public int category;

        public Event() {
            clear();
        }

        public Event clear() {
            startMillis = 0L;
            endMillis = 0L;
            severity = 0;
            message = "";
            category = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Both times are zigzag sint64 and are written only when nonzero.
            if (this.startMillis != 0L) {
                output.writeSInt64(1, this.startMillis);
            }
            if (this.endMillis != 0L) {
                output.writeSInt64(2, this.endMillis);
            }
            if (this.severity != 0) {
                // severity is plain int32 and is read back with no filter.
                output.writeInt32(3, this.severity);
            }
            if (!this.message.equals("")) {
                output.writeString(4, this.message);
            }
            if (this.category != 0) {
                // category is written without a range check, but mergeFrom keeps only 0 and 1.
                output.writeInt32(5, this.category);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.startMillis != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(1, this.startMillis);
            }
            if (this.endMillis != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(2, this.endMillis);
            }
            if (this.severity != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.severity);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.message);
            }
            if (this.category != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.category);
            }
            return size;
        }

        @Override
        public Event mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.startMillis = input.readSInt64();
                        break;
                    }
                    case 16: {
                        this.endMillis = input.readSInt64();
                        break;
                    }
                    case 24: {
                        this.severity = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.message = input.readString();
                        break;
                    }
                    case 40: {
                        // Values other than 0 and 1, for example 2, are read and dropped, leaving
                        // category unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.category = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        }

    /**
     * Wraps one optional Stats message under field 1, the same wire layout as StatsBox.
     */
    public static final class Owner extends
            MessageNano {

        // message fields
        public Stats stats;

        public Owner() {
            clear();
        }

        public Owner clear() {
            stats = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.stats != null) {
                output.writeMessage(1, this.stats);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.stats != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.stats);
            }
            return size;
        }

        @Override
        public Owner mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Repeated field-1 entries merge into the same Stats object.
                        if (this.stats == null) {
                            this.stats = new Stats();
                        }
                        input.readMessage(this.stats);
                        break;
                    }
                }
            }
        }

        }

    /**
     * Holds an unsigned attempts count (field 1), a zigzag delta (field 2) and a plain int32
     * bucket (field 3).
     */
    public static final class Report2 extends
            MessageNano {

        // message fields
        public int attempts;
        public long delta;
        public int bucket;

        public Report2() {
            clear();
        }

        public Report2 clear() {
            attempts = 0;
            delta = 0L;
            bucket = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.attempts != 0) {
                // attempts uses unsigned varint encoding: a negative int is sent as its unsigned
                // 32-bit value, in five bytes.
                output.writeUInt32(1, this.attempts);
            }
            if (this.delta != 0L) {
                // delta is zigzag sint64, so -1 costs 2 bytes with its tag.
                output.writeSInt64(2, this.delta);
            }
            if (this.bucket != 0) {
                output.writeInt32(3, this.bucket);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.attempts != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(1, this.attempts);
            }
            if (this.delta != 0L) {
                size += CodedOutputByteBufferNano.computeSInt64Size(2, this.delta);
            }
            if (this.bucket != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.bucket);
            }
            return size;
        }

        @Override
        public Report2 mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // readUInt32 gives back the same 32 bits, so a value written as negative
                        // reads back as negative.
                        this.attempts = input.readUInt32();
                        break;
                    }
                    case 16: {
                        this.delta = input.readSInt64();
                        break;
                    }
                    case 24: {
                        this.bucket = input.readInt32();
                        break;
                    }
                }
            }
        }

        }

    /**
     * A message with no fields: writeTo and computeSerializedSize are inherited unchanged, and
     * parsing skips every field it meets.
     */
    public static final class Empty extends
            MessageNano {

        public Empty() {
            clear();
        }

        /**
         * Only the size cache needs resetting, since there are no fields.
         */
        public Empty clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Empty mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Every tag is unknown here, so the whole input is skipped and discarded.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        }

    /**
     * Holds an armed flag (bool, field 1) and a zigzag sequence (sint64, field 2).
     */
    public static final class Signal extends
            MessageNano {

        // message fields
        public boolean armed;
        public long sequence;

        public Signal() {
            clear();
        }

        public Signal clear() {
            armed = false;
            sequence = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.armed) {
                output.writeBool(1, this.armed);
            }
            if (this.sequence != 0L) {
                output.writeSInt64(2, this.sequence);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.armed) {
                // A true flag costs 2 bytes, tag plus value; false costs nothing.
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.armed);
            }
            if (this.sequence != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(2, this.sequence);
            }
            return size;
        }

        @Override
        public Signal mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Any nonzero varint reads as true.
                        this.armed = input.readBool();
                        break;
                    }
                    case 16: {
                        this.sequence = input.readSInt64();
                        break;
                    }
                }
            }
        }

        }

    /**
     * Holds an open flag (field 1) and a zigzag threshold (field 2), the same wire layout as
     * Signal.
     */
    public static final class Gate extends
            MessageNano {

        // message fields
        public boolean open;
        public long threshold;

        public Gate() {
            clear();
        }

        public Gate clear() {
            open = false;
            threshold = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Only true is written, so closed and absent look the same to a reader.
            if (this.open) {
                output.writeBool(1, this.open);
            }
            if (this.threshold != 0L) {
                output.writeSInt64(2, this.threshold);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.open) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.open);
            }
            if (this.threshold != 0L) {
                size += CodedOutputByteBufferNano
                        .computeSInt64Size(2, this.threshold);
            }
            return size;
        }

        @Override
        public Gate mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Any nonzero varint reads as true.
                        this.open = input.readBool();
                        break;
                    }
                    case 16: {
                        this.threshold = input.readSInt64();
                        break;
                    }
                }
            }
        }

        }

    /**
     * Holds a kind (field 1), limited to a few values when read, and optional start and end
     * Interval messages (fields 2 and 3).
     */
    public static final class Range extends
            MessageNano {

        // message fields
        public int kind;
        public app.proto.ChairMessages.Interval start;
        public app.proto.ChairMessages.Interval end;

        public Range() {
            clear();
        }

        public Range clear() {
            kind = 0;
            start = null;
            end = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // kind is written without a range check; mergeFrom keeps only 0 to 3.
            if (this.kind != 0) {
                output.writeInt32(1, this.kind);
            }
            if (this.start != null) {
                output.writeMessage(2, this.start);
            }
            if (this.end != null) {
                output.writeMessage(3, this.end);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.kind != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
            }
            if (this.start != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.start);
            }
            if (this.end != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.end);
            }
            return size;
        }

        @Override
        public Range mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // kind accepts 0 to 3; other values are read and dropped, leaving kind
                        // unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.kind = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 18: {
                        // Repeated field-2 entries merge into the existing start Interval.
                        if (this.start == null) {
                            this.start = new app.proto.ChairMessages.Interval();
                        }
                        input.readMessage(this.start);
                        break;
                    }
                    case 26: {
                        // Repeated field-3 entries merge into the existing end Interval in the
                        // same way.
                        if (this.end == null) {
                            this.end = new app.proto.ChairMessages.Interval();
                        }
                        input.readMessage(this.end);
                        break;
                    }
                }
            }
        }

        }
}
