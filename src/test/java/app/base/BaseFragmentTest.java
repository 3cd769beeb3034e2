/*
 * Checks that BaseFragment's attach and detach hooks accept null arguments and return without
 * throwing.
 */
package app.base;

import org.junit.Test;

public class BaseFragmentTest {
    @Test
    public void attachAndDetachHooksDoNothingByDefault() {
        BaseFragment fragment = new BaseFragment() { };
        fragment.onAttach(null, null);
        fragment.onDetach();
    }
}
