/*
 * Packs many unrelated one-argument functions into a single Lambda subclass, with the variant
 * number picking which branch of invoke runs. The companion keeps shared instances for some
 * variants, and the others must be built with their number directly. Variants 17 and 18 go to
 * resolveDescriptor, 19 and 20 go to buildDescriptor, and 1 plus any unlisted number go to the
 * Map.Entry overload of invoke. Each of those helpers tests for only one number and treats every
 * other variant as its second case.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // SavedStateHandlesVM is internal in lifecycle-viewmodel-savedstate
package app.core

import android.content.Context
import androidx.lifecycle.SavedStateHandlesVM
import app.builtins.AppDescriptors
import app.concurrent.Dispatcher
import app.concurrent.ExecutorDispatcher
import app.coroutinecontext.ContextElement
import app.datastore.PreferencesKey
import app.descriptors.DescriptorBuilder
import app.json.DeferredDescriptor
import app.json.JsonValue
import app.jsonelements.ElementDescriptorLambda
import app.jsontext.StringQuoting
import app.reflect.ClassReference
import app.registry.BuiltinSerializers
import app.sequences.ItemSequence
import app.serialization.EngineRegistry
import app.serializers.Serializer
import app.sqlite.SqlDatabase
import app.sqlite.SqlStatement
import app.viewmodel.ViewModelExtras
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.jvm.internal.Lambda

// One class for many single-argument lambdas; variant selects which body runs.
class JsonSerializerRegistry(val variant: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Each field's number must match its branch in invoke; variants 3 to 8 have no shared instance
     * here.
     */
    companion object {
        @JvmField val EMPTY_MIGRATIONS = JsonSerializerRegistry(0)
        @JvmField val PREFERENCE_ENTRY_TO_STRING = JsonSerializerRegistry(1)
        @JvmField val SAVED_STATE_HANDLES_INITIALIZER = JsonSerializerRegistry(2)
        @JvmField val INTERSTITIAL_AD_NOOP = JsonSerializerRegistry(9)
        @JvmField val SEQUENCE_ITERATOR = JsonSerializerRegistry(10)
        @JvmField val IDENTITY = JsonSerializerRegistry(11)
        @JvmField val IS_NULL = JsonSerializerRegistry(12)
        @JvmField val LINE_IDENTITY = JsonSerializerRegistry(13)
        @JvmField val AS_DISPATCHER = JsonSerializerRegistry(14)
        @JvmField val AS_EXECUTOR_DISPATCHER = JsonSerializerRegistry(15)
        @JvmField val IGNORE_THROWABLE = JsonSerializerRegistry(16)
        @JvmField val SERIALIZER_LOOKUP = JsonSerializerRegistry(17)
        @JvmField val NULLABLE_SERIALIZER_LOOKUP = JsonSerializerRegistry(18)
        @JvmField val EMPTY_DESCRIPTOR_BUILDER = JsonSerializerRegistry(19)
        @JvmField val JSON_ELEMENT_DESCRIPTOR_BUILDER = JsonSerializerRegistry(20)
        @JvmField val JSON_OBJECT_ENTRY_TO_STRING = JsonSerializerRegistry(21)
    }

    /**
     * Looks the class up in EngineRegistry first and falls back to BuiltinSerializers.map; variant
     * 17 returns the hit as is, while any other variant wraps it with AppDescriptors.wrap.
     */
    fun resolveDescriptor(key: ClassReference): Serializer<*>? = when (variant) {
        17   -> EngineRegistry.lookup(key) ?: BuiltinSerializers.map[key] as Serializer<*>?
        else -> {
            var serializer = EngineRegistry.lookup(key)
            if (serializer == null) {
                serializer = BuiltinSerializers.map[key] as Serializer<*>?
            }
            // A miss in both tables yields null and skips wrapping.
            if (serializer != null) AppDescriptors.wrap(serializer) else null
        }
    }

    fun buildDescriptor(
        builder: DescriptorBuilder
    ) {
        // Variant 19 leaves the builder untouched; any other variant adds the five JSON element
        // kinds below in this order, each behind a DeferredDescriptor built from its
        // ElementDescriptorLambda.
        when (variant) {
            19   -> {}
            else -> {
                DescriptorBuilder.element(builder, "JsonPrimitive", DeferredDescriptor(ElementDescriptorLambda.PRIMITIVE))
                DescriptorBuilder.element(builder, "JsonNull", DeferredDescriptor(ElementDescriptorLambda.NULL))
                DescriptorBuilder.element(builder, "JsonLiteral", DeferredDescriptor(ElementDescriptorLambda.LITERAL))
                DescriptorBuilder.element(builder, "JsonObject", DeferredDescriptor(ElementDescriptorLambda.OBJECT))
                DescriptorBuilder.element(builder, "JsonArray", DeferredDescriptor(ElementDescriptorLambda.ARRAY))
            }
        }
    }

    /**
     * Variant 1 renders a preferences entry as two spaces, the key's name, " = " and the value, so
     * a key named count holding 3 gives "  count = 3". Other variants need a String key and a
     * JsonValue value: they write the key through StringQuoting.printQuoted, then ':' and the
     * value's string form.
     */
    fun invoke(entry: Map.Entry<*, *>): CharSequence = when (variant) {
        1    -> "  ${(entry.key as PreferencesKey<*>).name} = ${entry.value}"
        else -> {
            val key = entry.key as String
            val value = entry.value as JsonValue?
            val builder = StringBuilder()
            StringQuoting.printQuoted(key, builder)
            builder.append(':').append(value).toString()
        }
    }

    /**
     * Every branch casts its argument first, so a value of the wrong type throws
     * ClassCastException even in branches such as 0, 2, 6, 9 and 16 that then ignore it.
     */
    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                o as Context
                return emptyList<Any>()
            }
            1 -> return invoke(o as Map.Entry<*, *>)
            2 -> {
                o as ViewModelExtras
                // A new SavedStateHandlesVM is returned on each call; the extras are not read.
                return SavedStateHandlesVM()
            }
            3 -> return (o as SqlDatabase).attachedDatabases()
            4 -> return (o as SqlDatabase).writeAheadLoggingEnabled()
            5 -> return (o as SqlDatabase).path()
            6 -> {
                o as SqlDatabase
                return null
            }
            7 -> return (o as SqlStatement).executeInsert()
            8 -> return (o as SqlStatement).executeUpdateDelete()
            9 -> {
                o as InterstitialAd
                return Unit
            }
            10 -> return (o as ItemSequence).iterator()
            11 -> return o
            // Returns a Boolean, true only for null.
            12 -> return o == null
            // Unlike variant 11, this throws on null or on any non-String input.
            13 -> return o as String
            14 -> {
                // The nullable cast lets null through; the safe cast then maps both null and any
                // element that is not a Dispatcher to null.
                val element = o as ContextElement?
                return element as? Dispatcher
            }
            15 -> {
                val element = o as ContextElement?
                return element as? ExecutorDispatcher
            }
            16 -> {
                // The throwable, or null, is accepted and dropped; the result is always null.
                o as Throwable?
                return null
            }
            17 -> return resolveDescriptor(o as ClassReference)
            18 -> return resolveDescriptor(o as ClassReference)
            19 -> {
                buildDescriptor(o as DescriptorBuilder)
                return Unit
            }
            20 -> {
                buildDescriptor(o as DescriptorBuilder)
                return Unit
            }
            else -> return invoke(o as Map.Entry<*, *>)
        }
    }
}
