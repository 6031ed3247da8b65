package data

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.Data
import app.state.SharedState

typealias Entry = androidx.work.impl.model.WorkProgress

/** Inserts or replaces a work's progress row. */
class EntryInsertAdapter(val owner: SharedState, database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<Entry>(database) {
    override fun createQuery() = "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement?, entity: Entry) {
        statement!!.bindString(1, entity.workSpecId)
        statement.bindBlob(2, Data.toByteArrayInternal(entity.progress))
    }
}

/** The progress table's deletes: kind 0 one work's row (by its id), kind 1 all rows. */
class EntryStatement(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery() =
        if (kind == 0) "DELETE from WorkProgress where work_spec_id=?" else "DELETE FROM WorkProgress"
}
