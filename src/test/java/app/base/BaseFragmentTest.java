package app.base;

import com.bumptech.glide.AUFgt_2;

import org.junit.Test;

public class BaseFragmentTest {
    @Test
    public void attachAndDetachHooksDoNothingByDefault() {
        BaseFragment fragment = new BaseFragment() { };
        fragment.onAttach(null, new AUFgt_2());
        fragment.onDetach();
    }
}
