// Stand-in for the AndroidX ViewPager: shows one page of a pager adapter stand-in (b.m.b.j0) at a
// time; the tab strip stand-in switches pages. Not the library's code.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.m.b.j0;

public class ViewPager extends FrameLayout {
    public j0 adapter;
    public int currentItem = -1;
    public Object currentPage;
    public Runnable onPageChange;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(j0 adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    /** Removes the shown page and places the one at position. */
    public void setCurrentItem(int position) {
        if (position == currentItem) {
            return;
        }
        if (currentPage != null) {
            adapter.a(this, currentItem, currentPage);
        }
        currentItem = position;
        currentPage = adapter.e(this, position);
        if (onPageChange != null) {
            onPageChange.run();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
