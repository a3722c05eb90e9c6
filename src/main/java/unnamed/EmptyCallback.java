/*
 * LoadSir state view backed by layout_empty; onCreateView returns that resource id.
 */
package unnamed;

import com.kingja.loadsir.callback.Callback;

import org.yy.moto.R;

public class EmptyCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_empty;
    }
}
