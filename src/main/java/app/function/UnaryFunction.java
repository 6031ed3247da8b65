package app.function;

/** A dialog's close callback as ToggleOrPaymentClickListener takes it (BoardCallback). */
public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
