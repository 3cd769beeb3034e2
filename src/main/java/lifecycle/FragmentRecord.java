package lifecycle;

/**
 * The record a fragment manager keeps of one fragment.
 */
public final class FragmentRecord {
}
