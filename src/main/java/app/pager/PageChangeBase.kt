package app.pager

import androidx.viewpager2.widget.ViewPager2

/** A pager's page-change callback (TabLayoutPageListener keeps the tab row in step). */
abstract class PageChangeBase : ViewPager2.OnPageChangeCallback()
