package a5;

/**
 * The animator update listener of androidx.appcompat.app.WindowDecorActionBar as
 * app/dispatch/AnimatorUpdateHandler reaches it: b is the action bar (an e.u0).
 */
public final class e_2 {
    public final Object b;

    public e_2(Object b) {
        this.b = b;
    }
}
