package unnamed;

import android.view.View;

/**
 * The view lookup of the bindings: a view the layout lacks throws, naming its id.
 */
public final class BindingUtil {

    public static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceEntryName(id)));
        }
        return view;
    }
}
