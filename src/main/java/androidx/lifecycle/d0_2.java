package androidx.lifecycle;

/** MutableLiveData under its obfuscated name (ThemeSettings' settings), with its short member names. */
public class d0_2<T> extends MutableLiveData<T> {

    public d0_2(T value) {
        super(value);
    }

    public d0_2() {
        super();
    }

    /** setValue. */
    public void h(T value) {
        setValue(value);
    }

    /** removeObserver. */
    public void g(Observer<? super T> observer) {
        removeObserver(observer);
    }
}
