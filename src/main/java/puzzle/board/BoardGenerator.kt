/*
 * Builds a 27-digit board, laid out as 3 rows of 9, from a numbered set of fixed digit tables.
 * Each generateValues call moves a (tableIndex, slot) cursor kept in the instance, copies the
 * selected table, and randomizes every digit unless slot is 0. The digits are then placed into
 * Cell objects. Neighbouring cells that are equal or sum to ten are paired greedily, and a
 * level-dependent share of the paired cells get new random digits. The grid is then flattened back
 * into the returned array. Callers can set tableIndex, slot and level directly, and successive
 * calls on one instance continue from where the cursor stopped.
 */
package puzzle.board

import app.main.AppLogger
import com.valdaza.features.domain.core.structure.Cell
import puzzle.tables.Tables251To300
import puzzle.tables.Tables301To350
import puzzle.tables.Tables51To100
import puzzle.tables.early.Tables1To50
import puzzle.tables.late.Tables201To250
import puzzle.tables.middle.Tables101To150
import puzzle.tables.upper.Tables151To200
import app.settings.EasyLevel
import app.settings.MediumLevel
import app.tutorial.TutorialResult
import java.util.Random

/**
 * The only state is the three public fields; generateValues reads and moves tableIndex and slot
 * but never changes level.
 */
class BoardGenerator {

    /**
     * Table number passed to tableFor. Values 0 and 1, and anything above 350, read the first
     * table. A value above 350 is reset to 0 on the next cursor step, and a negative value climbs
     * by one per step.
     */
    @JvmField
    var tableIndex = 0

    /**
     * Position within the current table, 0..9 in normal stepping. Slot 0 means the table's digits
     * are used unchanged, and slots 1 to 9 randomize them. Stepping from 9 wraps to 0 on the next
     * table, so index k is served as (k, 0), (k, 1) ... (k, 9) before (k+1, 0).
     */
    @JvmField
    var slot = 0

    /**
     * Compared with EasyLevel.level and MediumLevel.level to pick the share of paired cells that
     * get re-rolled; any other value gets the largest share.
     */
    @JvmField
    var level = 0

    /**
     * Returns a new 27-element array in row-major order, where index row * 9 + column holds that
     * cell of a 3 by 9 grid. Each call moves the cursor at least one step, and up to six steps
     * when tables fail the length and digit check.
     */
    fun generateValues(): IntArray {
        var values = IntArray(0)
        // values and count live outside the loop so that the last fetched table is still there for
        // the randomizing step and count can bound the retries.
        var count = 0
        // Advance the table cursor until a 27-digit table of 1..9 is found, giving up after six tries.
        do {
            when {
                // Checked first. From (350, 9) a step gives (351, 0), which reads the first table
                // through tableFor's fallback. The step after that resets to (0, 0), which is the
                // first table again, still with slot 0.
                tableIndex > 350 -> tableIndex = 0
                // Checked before the negative case, so (-1, 9) steps straight to (0, 0).
                slot > 8 -> {
                    slot = 0
                    tableIndex++
                }
                // Reached only while slot is 0..8; for example (-3, 2) becomes (-2, 3).
                tableIndex < 0 -> {
                    tableIndex++
                    slot++
                }
                else -> slot++
            }
            // If all six tries fail, the last table is used anyway, with whatever length and
            // digits it has.
            // A copy, so the randomizing and re-rolling below never change the stored table.
            values = tableFor(tableIndex).copyOf()
            count++
            val size = tableFor(tableIndex).size
        } while (!(size == 27 && values.all { it in 1..9 }) && count <= 5)

        // Randomize the table's digits when the slot cursor is non-zero, keeping them in 1..9.
        for (k in values.indices) {
            var n = values[k]
            // Slot is read after the search loop, so the slot of the final cursor step decides
            // whether randomizing happens.
            if (slot != 0) {
                // shift starts as a random 1..9 and ends up as the new digit. Worked cases: n=4
                // with shift 3 gives sum 7, so the digit becomes 7. n=7 with shift 5 gives sum 12
                // and 5 < 7, so it becomes 2. n=6 with shift 6 gives 12 and shift equals n, so it
                // becomes 9 - 6 = 3. n=3 with shift 8 gives 11 and shift is above n, so 8 is kept.
                var shift = Random().nextInt(9) + 1
                val sum = shift + n
                if (sum <= 9) {
                    shift = sum
                } else if (shift <= n) {
                    if (shift < n) shift = n - shift else shift = 9 - shift
                }
                // For table digits in 1..9, shift arrives here in 0..9, so only the zero branch
                // can change it. The over-nine and sign handling acts only on out-of-range table
                // values. For example, n = 20 with shift 3 gives 17, then 9 - 17 = -8, then 8
                // after the final sign flip.
                if (shift > 9) {
                    shift = 9 - shift
                } else if (shift == 0) {
                    // Zero arises only from n = 9 with a roll of 9, and it is replaced by (1..3) +
                    // (2..6), which is a value in 3..9.
                    shift = Random().nextInt(3) + 1 + (Random().nextInt(5) + 2)
                } else if ((if (shift < 0) shift * -1 else shift) <= 9) {
                    if (shift < 0) shift *= -1
                } else {
                    if (shift < 0) shift *= -1
                    shift -= 9
                }
                if (shift < 0) shift *= -1
                // Apart from that zero case, which can land back on 9, the new digit always
                // differs from the table digit. A sum is larger than n, n - shift is smaller, and
                // a kept shift is above n.
                n = shift
            }
            values[k] = n
        }

        // The placeholder cells are all replaced by the loop below. The array supplies the 3 by 9
        // shape that inBounds and the pairing scan index into.
        val cells = Array(3) { Array(9) { Cell(0, 0, 0, false) } }
        var flat = 0
        for (r in cells.indices) {
            for (c in cells[r].indices) {
                // Reads values in row-major order, which needs at least 27 entries. A shorter
                // table kept after six failed tries would throw an index error here.
                cells[r][c] = Cell(r, c, values[flat++], false)
            }
        }

        // Find "Direct match" pairs: neighbours that are equal or sum to ten, each cell used once.
        val hints = ArrayList<TutorialResult>()
        for (r in cells.indices) {
            for (c in cells[r].indices) {
                // Local function that captures the scanning position (r, c), while (row, col) is
                // the candidate neighbour. The first match found claims both cells, so the scan
                // order and the direction order decide which pairs form.
                fun tryPair(row: Int, col: Int) {
                    // Neighbours off the 3 by 9 grid, such as row -1 or column 9, are skipped.
                    if (!inBounds(row, col, cells)) return
                    val other = cells[row][col]
                    val cell = cells[r][c]
                    // Both cells must still be free. A claimed cell keeps solvedState set, so
                    // each cell joins at most one pair and each (r, c) enters hints at most once.
                    if ((other.value == cell.value || other.value + cell.value == 10) && !other.solvedState && !cell.solvedState) {
                        cell.solvedState = true
                        other.solvedState = true
                        // Only the scanning cell is recorded. The partner is marked solved but
                        // never enters hints, so hints.size equals the number of pairs.
                        hints.add(TutorialResult(r, c))
                    }
                }
                // Directions are tried in this order: right, down, down-right, up-right,
                // down-left, up-left. Left and up are not probed, because the other cell comes
                // earlier in the scan and already probed right or down. Example: a top row
                // starting 3, 7, 7 pairs (0,0) with (0,1) by sum ten, and (0,2) can no longer use
                // (0,1).
                tryPair(r, c + 1)
                tryPair(r + 1, c)
                tryPair(r + 1, c + 1)
                tryPair(r - 1, c + 1)
                tryPair(r + 1, c - 1)
                tryPair(r - 1, c - 1)
            }
        }

        // Re-roll up to 30% / 50% / 70% (plus one) of the direct matches, depending on level.
        val limit = when (level) {
            // Example with 7 pairs: easy gives 2.1, so 2 + 1 = 3; medium gives 3.5, so 3 + 1 = 4;
            // any other level gives 4.9, so 4 + 1 = 5. With 0 or 1 pairs the limit is 1 at every
            // level, so a lone pair is re-rolled.
            EasyLevel.level -> (hints.size.toFloat() * 0.3f).toInt() + 1
            MediumLevel.level -> (hints.size.toFloat() * 0.5f).toInt() + 1
            else -> (hints.size.toFloat() * 0.7f).toInt() + 1
        }

        var rerolledCount = 0
        // Walks the cells row-major and stops once limit re-rolls are done. hints was filled in
        // the same row-major order and holds each position at most once. So the re-rolled cells
        // are exactly the first min(limit, hints.size) entries of hints.
        outer@ for (r in cells.indices) {
            for (c in cells[r].indices) {
                if (rerolledCount >= limit) break@outer
                // Scans the whole hint list for each cell. At most one hint matches a given (r,
                // c), so a cell is re-rolled at most once, and that is why checking the limit only
                // before each cell keeps rerolledCount within limit.
                hints.forEach { hint ->
                    if (hint.row == r && hint.col == c) {
                        // Replace the digit with a random one that differs from the current value.
                        var newValue = Random().nextInt(9) + 1
                        // A roll equal to the current digit is lowered by one; current 5 with a
                        // roll of 5 becomes 4. Only a roll of 1 on a 1 drops to 0, which is then
                        // lifted by 3..6.
                        if (newValue == cells[r][c].value) {
                            if (--newValue > 9) {
                                newValue -= 9
                            } else if (newValue <= 0) {
                                newValue += Random().nextInt(4) + 3
                            }
                        } else if (newValue > 9) {
                            newValue -= 9
                        } else if (newValue <= 0) {
                            newValue += Random().nextInt(4) + 3
                        }
                        // Only the scanning cell of the pair changes and its partner keeps its
                        // digit. The new digit is picked without looking at neighbours, so a
                        // partner of 4 with a new 6 still sums to ten.
                        cells[r][c].value = newValue
                        rerolledCount++
                    }
                }
            }
        }

        // Writes the grid back into the copied array in the same row-major order used to fill it,
        // so index r * 9 + c holds cell (r, c).
        flat = 0
        for (r in cells.indices) {
            for (c in cells[r].indices) {
                values[flat++] = cells[r][c].value
            }
        }
        // The second count can be below limit when fewer pairs exist than the limit allows.
        AppLogger.log("SetSelection", "Total Direct match: ${hints.size}")
        AppLogger.log("SetSelection", "Total removed: $rerolledCount")
        return values
    }

    companion object {

        @JvmStatic
        fun inBounds(row: Int, col: Int, grid: Array<Array<Cell>>): Boolean {
            return try {
                val cell = grid[row][col]
                true
            } catch (e: Exception) {
                false
            }
        }

        // Index 1 and any index outside 2..350 fall back to the first table.
        @JvmStatic
        fun tableFor(index: Int): IntArray =
            when(index) {
                // Each index maps to one stored array, and no copy is made here; generateValues
                // copies the result before changing any digit.
                2-> Tables1To50.table2
                3-> Tables1To50.table3
                4-> Tables1To50.table4
                5-> Tables1To50.table5
                6-> Tables1To50.table6
                7-> Tables1To50.table7
                8-> Tables1To50.table8
                9-> Tables1To50.table9
                10-> Tables1To50.table10
                11-> Tables1To50.table11
                12-> Tables1To50.table12
                13-> Tables1To50.table13
                14-> Tables1To50.table14
                15-> Tables1To50.table15
                16-> Tables1To50.table16
                17-> Tables1To50.table17
                18-> Tables1To50.table18
                19-> Tables1To50.table19
                20-> Tables1To50.table20
                21-> Tables1To50.table21
                22-> Tables1To50.table22
                23-> Tables1To50.table23
                24-> Tables1To50.table24
                25-> Tables1To50.table25
                26-> Tables1To50.table26
                27-> Tables1To50.table27
                28-> Tables1To50.table28
                29-> Tables1To50.table29
                30-> Tables1To50.table30
                31-> Tables1To50.table31
                32-> Tables1To50.table32
                33-> Tables1To50.table33
                34-> Tables1To50.table34
                35-> Tables1To50.table35
                36-> Tables1To50.table36
                37-> Tables1To50.table37
                38-> Tables1To50.table38
                39-> Tables1To50.table39
                40-> Tables1To50.table40
                41-> Tables1To50.table41
                42-> Tables1To50.table42
                43-> Tables1To50.table43
                44-> Tables1To50.table44
                45-> Tables1To50.table45
                46-> Tables1To50.table46
                47-> Tables1To50.table47
                48-> Tables1To50.table48
                49-> Tables1To50.table49
                50-> Tables1To50.table50
                // Indices 51..100 come from Tables51To100, one array per index.
                51-> Tables51To100.table51
                52-> Tables51To100.table52
                53-> Tables51To100.table53
                54-> Tables51To100.table54
                55-> Tables51To100.table55
                56-> Tables51To100.table56
                57-> Tables51To100.table57
                58-> Tables51To100.table58
                59-> Tables51To100.table59
                60-> Tables51To100.table60
                61-> Tables51To100.table61
                62-> Tables51To100.table62
                63-> Tables51To100.table63
                64-> Tables51To100.table64
                65-> Tables51To100.table65
                66-> Tables51To100.table66
                67-> Tables51To100.table67
                68-> Tables51To100.table68
                69-> Tables51To100.table69
                70-> Tables51To100.table70
                71-> Tables51To100.table71
                72-> Tables51To100.table72
                73-> Tables51To100.table73
                74-> Tables51To100.table74
                75-> Tables51To100.table75
                76-> Tables51To100.table76
                77-> Tables51To100.table77
                78-> Tables51To100.table78
                79-> Tables51To100.table79
                80-> Tables51To100.table80
                81-> Tables51To100.table81
                82-> Tables51To100.table82
                83-> Tables51To100.table83
                84-> Tables51To100.table84
                85-> Tables51To100.table85
                86-> Tables51To100.table86
                87-> Tables51To100.table87
                88-> Tables51To100.table88
                89-> Tables51To100.table89
                90-> Tables51To100.table90
                91-> Tables51To100.table91
                92-> Tables51To100.table92
                93-> Tables51To100.table93
                94-> Tables51To100.table94
                95-> Tables51To100.table95
                96-> Tables51To100.table96
                97-> Tables51To100.table97
                98-> Tables51To100.table98
                99-> Tables51To100.table99
                100-> Tables51To100.table100
                // Indices 101..150 come from Tables101To150.
                101-> Tables101To150.table101
                102-> Tables101To150.table102
                103-> Tables101To150.table103
                104-> Tables101To150.table104
                105-> Tables101To150.table105
                106-> Tables101To150.table106
                107-> Tables101To150.table107
                108-> Tables101To150.table108
                109-> Tables101To150.table109
                110-> Tables101To150.table110
                111-> Tables101To150.table111
                112-> Tables101To150.table112
                113-> Tables101To150.table113
                114-> Tables101To150.table114
                115-> Tables101To150.table115
                116-> Tables101To150.table116
                117-> Tables101To150.table117
                118-> Tables101To150.table118
                119-> Tables101To150.table119
                120-> Tables101To150.table120
                121-> Tables101To150.table121
                122-> Tables101To150.table122
                123-> Tables101To150.table123
                124-> Tables101To150.table124
                125-> Tables101To150.table125
                126-> Tables101To150.table126
                127-> Tables101To150.table127
                128-> Tables101To150.table128
                129-> Tables101To150.table129
                130-> Tables101To150.table130
                131-> Tables101To150.table131
                132-> Tables101To150.table132
                133-> Tables101To150.table133
                134-> Tables101To150.table134
                135-> Tables101To150.table135
                136-> Tables101To150.table136
                137-> Tables101To150.table137
                138-> Tables101To150.table138
                139-> Tables101To150.table139
                140-> Tables101To150.table140
                141-> Tables101To150.table141
                142-> Tables101To150.table142
                143-> Tables101To150.table143
                144-> Tables101To150.table144
                145-> Tables101To150.table145
                146-> Tables101To150.table146
                147-> Tables101To150.table147
                148-> Tables101To150.table148
                149-> Tables101To150.table149
                150-> Tables101To150.table150
                // Indices 151..200 come from Tables151To200.
                151-> Tables151To200.table151
                152-> Tables151To200.table152
                153-> Tables151To200.table153
                154-> Tables151To200.table154
                155-> Tables151To200.table155
                156-> Tables151To200.table156
                157-> Tables151To200.table157
                158-> Tables151To200.table158
                159-> Tables151To200.table159
                160-> Tables151To200.table160
                161-> Tables151To200.table161
                162-> Tables151To200.table162
                163-> Tables151To200.table163
                164-> Tables151To200.table164
                165-> Tables151To200.table165
                166-> Tables151To200.table166
                167-> Tables151To200.table167
                168-> Tables151To200.table168
                169-> Tables151To200.table169
                170-> Tables151To200.table170
                171-> Tables151To200.table171
                172-> Tables151To200.table172
                173-> Tables151To200.table173
                174-> Tables151To200.table174
                175-> Tables151To200.table175
                176-> Tables151To200.table176
                177-> Tables151To200.table177
                178-> Tables151To200.table178
                179-> Tables151To200.table179
                180-> Tables151To200.table180
                181-> Tables151To200.table181
                182-> Tables151To200.table182
                183-> Tables151To200.table183
                184-> Tables151To200.table184
                185-> Tables151To200.table185
                186-> Tables151To200.table186
                187-> Tables151To200.table187
                188-> Tables151To200.table188
                189-> Tables151To200.table189
                190-> Tables151To200.table190
                191-> Tables151To200.table191
                192-> Tables151To200.table192
                193-> Tables151To200.table193
                194-> Tables151To200.table194
                195-> Tables151To200.table195
                196-> Tables151To200.table196
                197-> Tables151To200.table197
                198-> Tables151To200.table198
                199-> Tables151To200.table199
                200-> Tables151To200.table200
                // Indices 201..250 come from Tables201To250.
                201-> Tables201To250.table201
                202-> Tables201To250.table202
                203-> Tables201To250.table203
                204-> Tables201To250.table204
                205-> Tables201To250.table205
                206-> Tables201To250.table206
                207-> Tables201To250.table207
                208-> Tables201To250.table208
                209-> Tables201To250.table209
                210-> Tables201To250.table210
                211-> Tables201To250.table211
                212-> Tables201To250.table212
                213-> Tables201To250.table213
                214-> Tables201To250.table214
                215-> Tables201To250.table215
                216-> Tables201To250.table216
                217-> Tables201To250.table217
                218-> Tables201To250.table218
                219-> Tables201To250.table219
                220-> Tables201To250.table220
                221-> Tables201To250.table221
                222-> Tables201To250.table222
                223-> Tables201To250.table223
                224-> Tables201To250.table224
                225-> Tables201To250.table225
                226-> Tables201To250.table226
                227-> Tables201To250.table227
                228-> Tables201To250.table228
                229-> Tables201To250.table229
                230-> Tables201To250.table230
                231-> Tables201To250.table231
                232-> Tables201To250.table232
                233-> Tables201To250.table233
                234-> Tables201To250.table234
                235-> Tables201To250.table235
                236-> Tables201To250.table236
                237-> Tables201To250.table237
                238-> Tables201To250.table238
                239-> Tables201To250.table239
                240-> Tables201To250.table240
                241-> Tables201To250.table241
                242-> Tables201To250.table242
                243-> Tables201To250.table243
                244-> Tables201To250.table244
                245-> Tables201To250.table245
                246-> Tables201To250.table246
                247-> Tables201To250.table247
                248-> Tables201To250.table248
                249-> Tables201To250.table249
                250-> Tables201To250.table250
                // Indices 251..300 come from Tables251To300.
                251-> Tables251To300.table251
                252-> Tables251To300.table252
                253-> Tables251To300.table253
                254-> Tables251To300.table254
                255-> Tables251To300.table255
                256-> Tables251To300.table256
                257-> Tables251To300.table257
                258-> Tables251To300.table258
                259-> Tables251To300.table259
                260-> Tables251To300.table260
                261-> Tables251To300.table261
                262-> Tables251To300.table262
                263-> Tables251To300.table263
                264-> Tables251To300.table264
                265-> Tables251To300.table265
                266-> Tables251To300.table266
                267-> Tables251To300.table267
                268-> Tables251To300.table268
                269-> Tables251To300.table269
                270-> Tables251To300.table270
                271-> Tables251To300.table271
                272-> Tables251To300.table272
                273-> Tables251To300.table273
                274-> Tables251To300.table274
                275-> Tables251To300.table275
                276-> Tables251To300.table276
                277-> Tables251To300.table277
                278-> Tables251To300.table278
                279-> Tables251To300.table279
                280-> Tables251To300.table280
                281-> Tables251To300.table281
                282-> Tables251To300.table282
                283-> Tables251To300.table283
                284-> Tables251To300.table284
                285-> Tables251To300.table285
                286-> Tables251To300.table286
                287-> Tables251To300.table287
                288-> Tables251To300.table288
                289-> Tables251To300.table289
                290-> Tables251To300.table290
                291-> Tables251To300.table291
                292-> Tables251To300.table292
                293-> Tables251To300.table293
                294-> Tables251To300.table294
                295-> Tables251To300.table295
                296-> Tables251To300.table296
                297-> Tables251To300.table297
                298-> Tables251To300.table298
                299-> Tables251To300.table299
                300-> Tables251To300.table300
                // Indices 301..350 come from Tables301To350.
                301-> Tables301To350.table301
                302-> Tables301To350.table302
                303-> Tables301To350.table303
                304-> Tables301To350.table304
                305-> Tables301To350.table305
                306-> Tables301To350.table306
                307-> Tables301To350.table307
                308-> Tables301To350.table308
                309-> Tables301To350.table309
                310-> Tables301To350.table310
                311-> Tables301To350.table311
                312-> Tables301To350.table312
                313-> Tables301To350.table313
                314-> Tables301To350.table314
                315-> Tables301To350.table315
                316-> Tables301To350.table316
                317-> Tables301To350.table317
                318-> Tables301To350.table318
                319-> Tables301To350.table319
                320-> Tables301To350.table320
                321-> Tables301To350.table321
                322-> Tables301To350.table322
                323-> Tables301To350.table323
                324-> Tables301To350.table324
                325-> Tables301To350.table325
                326-> Tables301To350.table326
                327-> Tables301To350.table327
                328-> Tables301To350.table328
                329-> Tables301To350.table329
                330-> Tables301To350.table330
                331-> Tables301To350.table331
                332-> Tables301To350.table332
                333-> Tables301To350.table333
                334-> Tables301To350.table334
                335-> Tables301To350.table335
                336-> Tables301To350.table336
                337-> Tables301To350.table337
                338-> Tables301To350.table338
                339-> Tables301To350.table339
                340-> Tables301To350.table340
                341-> Tables301To350.table341
                342-> Tables301To350.table342
                343-> Tables301To350.table343
                344-> Tables301To350.table344
                345-> Tables301To350.table345
                346-> Tables301To350.table346
                347-> Tables301To350.table347
                348-> Tables301To350.table348
                349-> Tables301To350.table349
                // 350 is the highest mapped index, which matches the bound above which
                // generateValues resets tableIndex to 0.
                350-> Tables301To350.table350
                else -> Tables1To50.table1
            }
    }
}
