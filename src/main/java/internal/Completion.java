package internal;

/** kotlinx.coroutines.internal.Segment (internal there): one segment of a waiter list. */
public abstract class Completion {
}
