package internal;

/**
 * A named marker value, told apart from every other value by identity.
 */
public final class DecisionState {
    public final String symbol;
    // Kept as given.
    public final int kind;

    public DecisionState(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    /**
     * Only the symbol is shown: symbol NO_DECISION prints as <NO_DECISION>.
     */
    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
