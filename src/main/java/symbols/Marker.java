package symbols;

/** kotlinx.coroutines.internal.Symbol (final there): the token a successful tryResume returns. */
public final class Marker {
    public final String symbol;

    public Marker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
