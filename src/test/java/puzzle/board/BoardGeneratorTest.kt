package puzzle.board

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoardGeneratorTest {

    /** tableIndex and slot -1 are the stored defaults; the first call climbs them to table 0 (= table1), slot 0. */
    private fun generator(level: Int, tableIndex: Int = -1, slot: Int = -1) =
        BoardGenerator().also { it.level = level; it.tableIndex = tableIndex; it.slot = slot }

    private val BoardGenerator.cursor get() = tableIndex to slot

    @Test
    fun everyLevelGivesTwentySevenDigitsFromOneToNine() {
        for (level in 10..12) {
            val generator = generator(level)
            repeat(25) {
                val values = generator.generateValues()
                assertEquals(27, values.size)
                assertTrue(values.joinToString(), values.all { it in 1..9 })
            }
        }
    }

    @Test
    fun callsWalkTheSlotsThenTheTablesAndWrapPast350() {
        val generator = generator(10)
        generator.generateValues()
        assertEquals(0 to 0, generator.cursor)
        repeat(9) { generator.generateValues() }
        assertEquals(0 to 9, generator.cursor)
        generator.generateValues()
        assertEquals(1 to 0, generator.cursor)
        // Slots 1..9 are randomized, not the stored digits.
        assertFalse(generator.generateValues().contentEquals(BoardGenerator.tableFor(1)))

        val last = generator(10, 350, 9)
        last.generateValues()
        assertEquals(351 to 0, last.cursor)
        last.generateValues()
        assertEquals(0 to 0, last.cursor)
        last.generateValues()
        assertEquals(0 to 1, last.cursor)
    }

    @Test
    fun harderLevelsRerollMoreDirectMatchesOfTheStoredTable() {
        val stored = BoardGenerator.tableFor(1).copyOf()
        // Slot 0 serves table1 as stored, apart from the re-rolled cells. table1 holds 10 direct
        // matches, so 10 * 0.3 / 0.5 / 0.7, truncated, plus one are re-rolled, each to another digit.
        val changed = (10..12).map { level ->
            val values = generator(level).generateValues()
            values.indices.count { values[it] != stored[it] }
        }
        assertEquals(listOf(4, 6, 8), changed)
        // The stored table itself is left as it was.
        assertArrayEquals(stored, BoardGenerator.tableFor(1))
    }
}
