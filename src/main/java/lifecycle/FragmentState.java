package lifecycle;

/**
 * The saved state of a fragment.
 */
public final class FragmentState {
}
