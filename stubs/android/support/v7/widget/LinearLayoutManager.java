/* Stand-in for android.support.v7.widget.LinearLayoutManager (support library, not served here): the RecyclerView stand-in always lays out vertically. */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
