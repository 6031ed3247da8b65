/*
 * Lets app.pager.TabPagerAdapter be used under the name StatsPagerAdapter.
 */
package adapters

typealias StatsPagerAdapter = app.pager.TabPagerAdapter
