@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // printQuoted is internal in kotlinx.serialization.json

package app.jsontext

import kotlinx.serialization.json.internal.printQuoted

/** kotlinx.serialization.json's string quoting (quotes and escapes as JSON text). */
object StringQuoting {
    fun printQuoted(value: String, builder: StringBuilder) = builder.printQuoted(value)
}
