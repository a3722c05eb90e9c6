/*
 * Builds a popup with a three-column grid of share targets from ShareAdapter, given the page to
 * share and a ShareHandler. The adapter's callback dismisses the popup once a target has been
 * used.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.yy.moto.share.bean.SocialShare;

/**
 * The share targets in a popup along the bottom; a tap on one shares and closes it.
 */
public class SharePopup extends android.widget.PopupWindow {

    public SharePopup(Activity activity, String title, String des, String url) {
        super(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        // The callback ignores its argument; any result from the adapter just closes the popup.
        list.setAdapter(new ShareAdapter(new SocialShare(title, des, url), new ShareHandler(), new ShareCallback() {
            @Override
            public void onResult(Object obj) {
                dismiss();
            }
        }));
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Together with setFocusable, this lets a tap outside the popup or back close it.
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
