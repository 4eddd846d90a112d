/*
 * Defines an empty request, a response carrying a repeated list of MainTab entries as field 1, and
 * MainTab itself with two strings, tag and name. The request writes nothing of its own and only
 * skips input. The response writes each non-null entry as a field-1 record and appends parsed
 * entries to its array; MainTab writes each string only when it is non-empty and reads them back
 * from tags 10 and 18.
 */
package tab.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface MainTabMessages {

  final class GetMainTabsReq extends MessageNano {
    private static volatile GetMainTabsReq[] emptyArray;
    public static GetMainTabsReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetMainTabsReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetMainTabsReq() {
      clear();
    }
    /**
     * With no fields, resetting only clears the cached size.
     */
    public GetMainTabsReq clear() {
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
    public GetMainTabsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Any field received is skipped, so extra data sent with the request is dropped.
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

  final class GetMainTabsRes extends MessageNano {
    private static volatile GetMainTabsRes[] emptyArray;
    public static GetMainTabsRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetMainTabsRes[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * A null array counts as empty and null elements are skipped; the array's order is the order
     * tabs are written.
     */
    public MainTab[] tabs;
    public GetMainTabsRes() {
      clear();
    }
    public GetMainTabsRes clear() {
      // Shares MainTab's lazily created zero-length array, so clearing allocates nothing.
      this.tabs = MainTab.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.tabs != null && i < this.tabs.length; i++) {
        if (this.tabs[i] != null)
          output.writeMessage(1, this.tabs[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.tabs != null && i < this.tabs.length; i++) {
        if (this.tabs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.tabs[i]);
      }
      return size;
    }
    @Override
    public GetMainTabsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts the run of tag-10 records beginning with the one just read, then rewinds, so
          // the array grows once per run instead of once per tab.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.tabs == null ? 0 : this.tabs.length;
          // Example: 1 tab already held and a run of 2 gives 3 slots; slot 1 is read by the loop
          // and slot 2 by the final read.
          MainTab[] next = new MainTab[i + count];
          if (i != 0) {
            System.arraycopy(this.tabs, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new MainTab();
            input.readMessage(next[i]);
            // Consumes the tag 10 of the next tab in the run; the count taken from this same input
            // means that tag is there.
            input.readTag();
          }
          next[i] = new MainTab();
          input.readMessage(next[i]);
          // The new array replaces the reference; an array obtained before this call still holds
          // only the old tabs.
          this.tabs = next;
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

  final class MainTab extends MessageNano {
    private static volatile MainTab[] emptyArray;
    public static MainTab[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MainTab[0];
          }
        }
      }
      return emptyArray;
    }
    public String tag;
    public String name;
    public MainTab() {
      clear();
    }
    public MainTab clear() {
      this.tag = "";
      this.name = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Both strings must be non-null, since equals is called on them; empty strings are left out
      // of the output.
      if (!this.tag.equals("")) {
        output.writeString(1, this.tag);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.tag.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.tag);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      return size;
    }
    @Override
    public MainTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // this. is needed here: the local int tag shadows the field, and without it the
          // assignment would target the int and fail to compile.
          this.tag = input.readString();
          break;
        }
        case 18: {
          this.name = input.readString();
          break;
        }
        default:
          // Fields other than 1 and 2 are skipped and not kept.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
