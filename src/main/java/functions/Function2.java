package functions;

/** kotlin.jvm.functions.Function2 under the name the Java coroutine bodies import (raw there). */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
