/*
 * Iterates, read-only, over a byte, int, long, short or Object array or an IndexedList, using one
 * kind code set by the constructor. Primitive elements are wrapped as UByte, UInt, ULong or
 * UShort, while Object and list elements are returned unchanged. hasNext and next share the index
 * field, and remove always throws.
 */
package util.result;

import collections.IndexedList;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.main.Checks;

import markers.MappedMarker;

public class ArrayIterator implements Iterator, MappedMarker {
    /**
     * Holds whichever array or list the constructor received; hasNext and next cast it according
     * to kind.
     */
    public final Object array;
    /**
     * Position of the next element. It starts at 0 and goes up by one after each successful next.
     */
    public int index;
    // Selects the element type held in array.
    public final int kind;

    public ArrayIterator(byte[] array) {
        this.kind = 0;
        Checks.checkNotNullParameter(array, "array");
        this.array = array;
    }

    public ArrayIterator(int[] array) {
        this.kind = 1;
        Checks.checkNotNullParameter(array, "array");
        this.array = array;
    }

    public ArrayIterator(long[] array) {
        this.kind = 2;
        Checks.checkNotNullParameter(array, "array");
        this.array = array;
    }

    public ArrayIterator(Object[] array) {
        // No case in hasNext or next matches kind 5, so Object arrays take the code that follows
        // each switch.
        this.kind = 5;
        Checks.checkNotNullParameter(array, "array");
        this.array = array;
    }

    public ArrayIterator(short[] array) {
        this.kind = 3;
        Checks.checkNotNullParameter(array, "array");
        this.array = array;
    }

    /**
     * Unlike the array constructors, this one has no null check. A null list fails with a
     * NullPointerException at the first getSize or get call.
     */
    public ArrayIterator(IndexedList array) {
        this.kind = 4;
        this.array = array;
    }

    /**
     * Compares index with the held array's length or the list's size. The size is read on every
     * call, so a list that changes size is bounded by its current size.
     */
    public final boolean hasNext() {
        int kind = this.kind;
        Object obj = this.array;
        boolean hasNext = true;
        switch (kind) {
            case 0:
                if (this.index >= ((byte[]) obj).length) {
                    hasNext = false;
                }
                return hasNext;
            case 1:
                if (this.index >= ((int[]) obj).length) {
                    hasNext = false;
                }
                return hasNext;
            case 2:
                if (this.index >= ((long[]) obj).length) {
                    hasNext = false;
                }
                return hasNext;
            case 3:
                if (this.index >= ((short[]) obj).length) {
                    hasNext = false;
                }
                return hasNext;
            case 4:
                if (this.index >= ((IndexedList) obj).getSize()) {
                    hasNext = false;
                }
                return hasNext;
        }

        // Only kind 5, Object arrays, reaches this point.
        if (this.index >= ((Object[]) obj).length) {
            hasNext = false;
        }
        return hasNext;
    }

    /**
     * For kinds 0 to 3 the bounds check comes before index moves, so a failing call leaves index
     * unchanged and puts it in the exception message. Example: a two-element byte array yields
     * UByte values from positions 0 and 1, then throws with message "2".
     */
    public final Object next() {
        int position;
        int kind = this.kind;
        Object obj = this.array;
        switch (kind) {
            case 0:
                position = this.index;
                byte[] array8 = (byte[]) obj;
                if (position >= array8.length) {
                    throw new NoSuchElementException(String.valueOf(this.index));
                } else {
                    this.index = position + 1;
                    return new UByte(array8[position]);
                }
            case 1:
                position = this.index;
                int[] array2 = (int[]) obj;
                if (position >= array2.length) {
                    throw new NoSuchElementException(String.valueOf(this.index));
                } else {
                    this.index = position + 1;
                    return new UInt(array2[position]);
                }
            case 2:
                position = this.index;
                long[] array5 = (long[]) obj;
                if (position >= array5.length) {
                    throw new NoSuchElementException(String.valueOf(this.index));
                } else {
                    this.index = position + 1;
                    return new ULong(array5[position]);
                }
            case 3:
                position = this.index;
                short[] array7 = (short[]) obj;
                if (position >= array7.length) {
                    throw new NoSuchElementException(String.valueOf(this.index));
                } else {
                    this.index = position + 1;
                    return new UShort(array7[position]);
                }
            case 4:
                // The list case reuses hasNext, so its bound is the list's current size, and its
                // exception carries no message.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                } else {
                    position = this.index;
                    this.index = position + 1;

                    IndexedList collection = (IndexedList) obj;
                    return collection.get(position);
                }
        }
        // Object arrays rely on the array's own bounds check. index is advanced inside the access,
        // and on failure it is moved back, so repeated calls past the end keep throwing without
        // index creeping upward.
        try {
            Object[] objectArray = (Object[]) obj;
            Object element = objectArray[this.index++];
            return element;
        } catch (ArrayIndexOutOfBoundsException e) {
            --this.index;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    /**
     * Every kind throws the same UnsupportedOperationException, so the switch does not change the
     * outcome.
     */
    public final void remove() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
