package functions;

/** kotlin.jvm.functions.Function1 under the name the Java coroutine bodies import (raw there). */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
