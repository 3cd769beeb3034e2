package options;

/**
 * Hears a single-choice dialog: which item is picked, then the confirmation.
 */
public interface OptionSelectedListener {
    /**
     * which is the picked item's position; this comes before onConfirmed.
     */
    void onSelected(int which);

    void onConfirmed();
}
