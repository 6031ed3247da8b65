/*
 * Aliases Room's database base class and the insertion adapter for Entry rows.
 */
package persistence

import data.Entry

typealias Database = androidx.room.RoomDatabase
typealias InsertAdapter = androidx.room.EntityInsertionAdapter<Entry>
