package q8;

/** The name app/dispatch/SingleTargetRunner uses for kotlin.jvm.functions.Function0. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
