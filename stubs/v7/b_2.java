package v7;

/**
 * Stand-in for an ad SDK's (not identified) internal class b_2 (the SDK is not served here): only the calls that the
 * R8-merged runners in app/dispatch and ads/touch name; each does nothing.
 */
public class b_2 {
    public static void a(b_2 t, java.io.Serializable s) {
    }
}
