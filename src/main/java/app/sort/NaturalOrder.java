/*
 * Comparator that orders Comparable values by their own compareTo, smallest first; reversed
 * returns the shared ReverseNaturalOrder instance.
 */
package app.sort;

import app.main.Checks;

import java.util.Comparator;

public final class NaturalOrder implements Comparator {

    public static final NaturalOrder INSTANCE = new NaturalOrder();


    @Override
    public final int compare(Object a, Object b) {

        // An argument that is not Comparable fails this cast with a ClassCastException.
        Comparable comparableA = (Comparable) a;
        Comparable comparableB = (Comparable) b;
        Checks.checkNotNullParameter(comparableA, "a");

        Checks.checkNotNullParameter(comparableB, "b");

        int result = comparableA.compareTo(comparableB);
        return result;
    }

    @Override
    public final Comparator reversed() {

        // Returns the shared instance rather than a new wrapper, so reversing twice gives back
        // NaturalOrder.INSTANCE.
        ReverseNaturalOrder comparator = ReverseNaturalOrder.INSTANCE;
        return comparator;
    }

    public NaturalOrder() {
    }

}
