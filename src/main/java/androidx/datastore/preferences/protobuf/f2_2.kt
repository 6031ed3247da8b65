package androidx.datastore.preferences.protobuf

/** The source given to a SharedState(source, output, schema) holder (not identified further). */
open class f2_2

/** The output given to a SharedState(source, output, schema) holder (not identified further). */
open class h2_2
