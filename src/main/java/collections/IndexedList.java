package collections;

/** The name util.result.ArrayIterator uses for kotlin.collections.AbstractList (getSize, get). */
public abstract class IndexedList<E> extends kotlin.collections.AbstractList<E> {
}
