/*
 * Comparator that orders Comparable values largest first by calling compareTo with its arguments
 * swapped; reversed returns the shared NaturalOrder instance.
 */
package app.sort;

import app.main.Checks;

import java.util.Comparator;

public final class ReverseNaturalOrder implements Comparator {
    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

    @Override
    public final int compare(Object a, Object b) {

        // An argument that is not Comparable fails this cast with a ClassCastException.
        Comparable comparableA = (Comparable) a;
        Comparable comparableB = (Comparable) b;
        Checks.checkNotNullParameter(comparableA, "a");

        Checks.checkNotNullParameter(comparableB, "b");

        // The arguments are swapped: compare(1, 2) computes 2.compareTo(1), which is 1, so 2 sorts
        // before 1.
        int result = comparableB.compareTo(comparableA);
        return result;
    }

    @Override
    public final Comparator reversed() {

        NaturalOrder comparator = NaturalOrder.INSTANCE;
        return comparator;
    }

    public ReverseNaturalOrder() {
    }

}
