package core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** kotlinx.coroutines.CompletionHandler ((Throwable?) -> Unit) under the name CoroutineDelegate imports. */
public interface CompletionHandler extends Function1<Throwable, Unit> {
}
