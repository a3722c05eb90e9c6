/*
 * Only forwards the context and the database name to Dao.DbHelper and adds no behaviour.
 */
package unnamed;

import android.content.Context;

/**
 * The app's open helper. The bundled bank already carries the schema version, so it is opened
 * as it is.
 */
public class MotoDbHelper extends Dao.DbHelper {
    public MotoDbHelper(Context context, String name) {
        super(context, name);
    }
}
