/*
 * LoadSir state view backed by layout_error; onCreateView returns that resource id.
 */
package unnamed;

import com.kingja.loadsir.callback.Callback;

import org.yy.moto.R;

public class ErrorCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_error;
    }
}
