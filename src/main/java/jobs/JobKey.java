package jobs;

/**
 * The marker the util.result lazies hold until their value is set (kotlin's UNINITIALIZED_VALUE,
 * which is internal to the stdlib).
 */
public final class JobKey {
    public static final JobKey UNINITIALIZED = new JobKey();

    private JobKey() {
    }
}
