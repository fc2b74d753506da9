/* Stand-in for android.support.v7.widget.RecyclerView (support library, not served here): a vertical LinearLayout that creates, binds and shows every adapter item. */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    private Adapter<?> adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached.add(this);
        }
        relayout();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    /**
     * The manager is only stored and never used, so items always stack vertically, unlike the
     * library's RecyclerView, where the manager arranges children in a list or grid.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /* Brings that child into view if it exists. */
    public void scrollToPosition(int position) {
        View child = getChildAt(position);
        if (child != null) {
            child.requestRectangleOnScreen(new android.graphics.Rect(0, 0, child.getWidth(), child.getHeight()));
        }
    }

    void relayout() {
        removeAllViews();
        if (adapter != null) {
            addAll(adapter);
        }
    }

    /**
     * Every item gets a new holder, bound up front, unlike the library, which creates and binds
     * holders only for items on screen and reuses them.
     */
    private <VH extends ViewHolder> void addAll(Adapter<VH> a) {
        int count = a.getItemCount();
        for (int position = 0; position < count; position++) {
            VH holder = a.onCreateViewHolder(this, a.getItemViewType(position));
            holder.layoutPosition = position;
            a.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(attached)) {
                view.relayout();
            }
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        /**
         * A removal rebuilds all child views, as an insertion does, rather than updating the
         * single changed item as the library does.
         */
        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;
        int layoutPosition = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return layoutPosition;
        }
    }

    public static abstract class LayoutManager {
    }
}
