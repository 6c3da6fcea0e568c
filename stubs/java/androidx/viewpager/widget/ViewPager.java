// Stand-in for the AndroidX ViewPager: shows one page of a FragmentStatePagerAdapter at a
// time; the tab strip stand-in switches pages. Not the library's code.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class ViewPager extends FrameLayout {
    public FragmentStatePagerAdapter adapter;
    public int currentItem = -1;
    public Object currentPage;
    public Runnable onPageChange;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStatePagerAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    /** Removes the shown page and places the one at position. */
    public void setCurrentItem(int position) {
        if (position == currentItem) {
            return;
        }
        if (currentPage != null) {
            adapter.destroyItem(this, currentItem, currentPage);
        }
        currentItem = position;
        currentPage = adapter.instantiateItem(this, position);
        if (onPageChange != null) {
            onPageChange.run();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
