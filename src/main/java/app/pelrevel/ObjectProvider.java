package app.pelrevel;

public final class ObjectProvider implements f8.a_2 {

    @Override
    public Object get() {
        // Each call returns a new instance. Nothing is cached here.
        return new b8.f_2();
    }
}
