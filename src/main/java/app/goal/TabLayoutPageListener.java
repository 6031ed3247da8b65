/*
 * Keeps a TabLayout in step with a paging view: when a page is selected, the tab at the same
 * position is selected too.
 */
package app.goal;

import com.google.android.material.tabs.TabLayout;

import app.pager.PageChangeBase;

public final class TabLayoutPageListener extends PageChangeBase {
    public final int type;
    public final TabLayout tabLayout;

    public TabLayoutPageListener(TabLayout tabLayout, int type) {
        this.type = type;
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onPageSelected(int position) {
        // Both type branches perform the same selection, so type has no effect on the outcome.
        switch (this.type) {
            case 0:
                TabLayout first = this.tabLayout;
                first.selectTab(first.getTabAt(position), true);
                break;
            default:
                TabLayout other = this.tabLayout;
                other.selectTab(other.getTabAt(position), true);
        }
    }
}
