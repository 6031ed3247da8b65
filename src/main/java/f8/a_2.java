package f8;

/** javax.inject.Provider under the name the components use. */
public interface a_2 extends javax.inject.Provider<Object> {
}
