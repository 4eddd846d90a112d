// Stand-in for vlayout's DelegateAdapter: joins several section adapters into one RecyclerView
// adapter, each section laid out by the LayoutHelper it creates.
package com.alibaba.android.vlayout;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** One section of the list. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();

        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }
    }

    private final VirtualLayoutManager layoutManager;
    private final boolean hasConsistItemType;
    private final List<Section> sections = new ArrayList<>();
    /**
     * Without consistent item types each (section adapter, type) pair gets its own type here. The
     * table only grows, so a recycled view never meets another section's type.
     */
    private final List<Adapter> typeAdapters = new ArrayList<>();
    private final List<Integer> typeSubTypes = new ArrayList<>();

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        this.hasConsistItemType = hasConsistItemType;
    }

    private final class Section extends RecyclerView.AdapterDataObserver {
        final Adapter adapter;
        final LayoutHelper helper;

        Section(Adapter adapter) {
            this.adapter = adapter;
            this.helper = adapter.onCreateLayoutHelper();
        }

        private int offset() {
            return offsetOf(this);
        }

        @Override
        public void onChanged() {
            updateHelpers();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(offset() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(offset() + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateHelpers();
            notifyItemRangeInserted(offset() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateHelpers();
            notifyItemRangeRemoved(offset() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateHelpers();
            int offset = offset();
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(offset + fromPosition + i, offset + toPosition + i);
            }
        }
    }

    private int offsetOf(Section section) {
        int offset = 0;
        for (Section s : sections) {
            if (s == section) {
                break;
            }
            offset += s.adapter.getItemCount();
        }
        return offset;
    }

    private void updateHelpers() {
        List<LayoutHelper> helpers = new ArrayList<>();
        int start = 0;
        for (Section s : sections) {
            int count = s.adapter.getItemCount();
            if (s.helper != null) {
                s.helper.setItemCount(count);
                s.helper.setRange(start, start + count - 1);
                helpers.add(s.helper);
            }
            start += count;
        }
        if (layoutManager != null) {
            layoutManager.setLayoutHelpers(helpers);
        }
    }

    public void setAdapters(List<Adapter> adapters) {
        for (Section s : sections) {
            s.adapter.unregisterAdapterDataObserver(s);
        }
        sections.clear();
        if (adapters != null) {
            for (Adapter adapter : adapters) {
                Section s = new Section(adapter);
                adapter.registerAdapterDataObserver(s);
                sections.add(s);
            }
        }
        updateHelpers();
        notifyDataSetChanged();
    }

    private List<Adapter> currentAdapters() {
        List<Adapter> list = new ArrayList<>();
        for (Section s : sections) {
            list.add(s.adapter);
        }
        return list;
    }

    public void addAdapter(Adapter adapter) {
        addAdapters(sections.size(), java.util.Collections.singletonList(adapter));
    }

    public void addAdapter(int position, Adapter adapter) {
        addAdapters(position, java.util.Collections.singletonList(adapter));
    }

    public void addAdapters(List<Adapter> adapters) {
        addAdapters(sections.size(), adapters);
    }

    public void addAdapters(int position, List<Adapter> adapters) {
        if (adapters == null || adapters.isEmpty()) {
            return;
        }
        List<Adapter> list = currentAdapters();
        list.addAll(Math.max(0, Math.min(position, list.size())), adapters);
        setAdapters(list);
    }

    public void removeAdapter(Adapter adapter) {
        List<Adapter> list = currentAdapters();
        if (list.remove(adapter)) {
            setAdapters(list);
        }
    }

    public void removeAdapter(int index) {
        if (index >= 0 && index < sections.size()) {
            removeAdapter(sections.get(index).adapter);
        }
    }

    public void clear() {
        setAdapters(null);
    }

    public int getAdaptersCount() {
        return sections.size();
    }

    public Adapter findAdapterByIndex(int index) {
        return index >= 0 && index < sections.size() ? sections.get(index).adapter : null;
    }

    /** The section's observer and adapter that hold the global position, or null past the end. */
    public Pair<RecyclerView.AdapterDataObserver, Adapter> findAdapterByPosition(int position) {
        Section s = sectionAt(position, new int[1]);
        return s == null ? null : Pair.create((RecyclerView.AdapterDataObserver) s, s.adapter);
    }

    /** The section holding the global position, and the position inside it. */
    private Section sectionAt(int position, int[] local) {
        int start = 0;
        for (Section s : sections) {
            int count = s.adapter.getItemCount();
            if (position < start + count) {
                local[0] = position - start;
                return s;
            }
            start += count;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section s : sections) {
            count += s.adapter.getItemCount();
        }
        return count;
    }

    // With hasConsistItemType false, this stub returns an index into its own type table, while
    // vlayout returns a Cantor pairing of the sub-type and the section's index. For example, if
    // sections A and B each report sub-type 0, they get types 0 and 1 here, in the order this
    // method first meets them. With hasConsistItemType true, both return the section's own
    // sub-type.
    @Override
    public int getItemViewType(int position) {
        int[] local = new int[1];
        Section s = sectionAt(position, local);
        if (s == null) {
            return RecyclerView.INVALID_TYPE;
        }
        int subType = s.adapter.getItemViewType(local[0]);
        for (int i = 0; i < typeAdapters.size(); i++) {
            boolean sameOwner = hasConsistItemType || typeAdapters.get(i) == s.adapter;
            if (sameOwner && typeSubTypes.get(i) == subType) {
                return hasConsistItemType ? subType : i;
            }
        }
        typeAdapters.add(s.adapter);
        typeSubTypes.add(subType);
        return hasConsistItemType ? subType : typeAdapters.size() - 1;
    }

    private int typeIndex(int viewType) {
        if (!hasConsistItemType) {
            return viewType >= 0 && viewType < typeAdapters.size() ? viewType : -1;
        }
        return typeSubTypes.indexOf(viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int index = typeIndex(viewType);
        if (index < 0) {
            throw new IllegalStateException("No section adapter for view type " + viewType);
        }
        return typeAdapters.get(index).onCreateViewHolder(parent, typeSubTypes.get(index));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] local = new int[1];
        Section s = sectionAt(position, local);
        if (s != null) {
            s.adapter.onBindViewHolder(holder, local[0]);
            s.adapter.onBindViewHolderWithOffset(holder, local[0], position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int[] local = new int[1];
        Section s = sectionAt(position, local);
        if (s != null) {
            s.adapter.onBindViewHolder(holder, local[0], payloads);
            s.adapter.onBindViewHolderWithOffset(holder, local[0], position);
        }
    }

    @Override
    public long getItemId(int position) {
        int[] local = new int[1];
        Section s = sectionAt(position, local);
        return s != null ? s.adapter.getItemId(local[0]) : RecyclerView.NO_ID;
    }

    private Adapter ownerOf(RecyclerView.ViewHolder holder) {
        int index = typeIndex(holder.getItemViewType());
        return index < 0 ? null : typeAdapters.get(index);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Adapter owner = ownerOf(holder);
        if (owner != null) {
            owner.onViewRecycled(holder);
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        Adapter owner = ownerOf(holder);
        return owner != null && owner.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Adapter owner = ownerOf(holder);
        if (owner != null) {
            owner.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Adapter owner = ownerOf(holder);
        if (owner != null) {
            owner.onViewDetachedFromWindow(holder);
        }
    }
}
