package q8;

/** kotlin.jvm.functions.Function1 under the name ClickActionListener's modes 2 and 3 call. */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
