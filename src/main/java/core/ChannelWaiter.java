package core;

import internal.Completion;

/** kotlinx.coroutines.Waiter (internal there): a waiter parked in a segment of a waiter list. */
public interface ChannelWaiter {
    void invokeOnSegmentCancellation(Completion segment, int index);
}
