/*
 * Gives Room's SharedSQLiteStatement a shorter name in package compat.
 */
package compat

typealias SharedStatement = androidx.room.SharedSQLiteStatement
