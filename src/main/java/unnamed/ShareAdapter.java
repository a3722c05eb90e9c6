/*
 * Backs a RecyclerView list of three share targets, each shown as an icon and a label. A tap
 * dispatches on the entry's type: the first two types call the share handler with the link, title
 * and description, and the third opens the system chooser with a plain-text send intent. After any
 * tap, the callback receives the tapped entry if one was supplied.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.yy.moto.R;

import org.yy.moto.share.bean.SocialShare;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {
    public ShareItem[] items;
    public SocialShare socialShare;
    public ShareHandler handler;
    public ShareCallback callback;

    public ShareAdapter(SocialShare socialShare, ShareHandler handler, ShareCallback callback) {
        // The third argument of each entry is its type, which the click switch below matches: 0
        // and 1 go to the handler, and 2 goes to the system chooser.
        items = new ShareItem[]{new ShareItem("微信好友", R.drawable.share_wechat, 0), new ShareItem("朋友圈", R.drawable.share_moments, 1), new ShareItem("更多", R.drawable.share_more, 2)};
        this.socialShare = socialShare;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        holder.bind(this.items[position]);
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item, parent, false)
        );
    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }

    /**
     * An inner class, so its click listener reads the adapter's handler, socialShare and callback
     * fields at the moment of the tap.
     */
    public class ShareViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public ShareItem item;

        public ShareViewHolder(View itemView) {
            super(itemView);
            // The listener is set once per holder and reads the item field when tapped, so after
            // the holder is rebound to another position a tap acts on the newly bound entry.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (item.getType()) {
                        case 0:
                            handler.shareToWeChatFriend(v.getContext(), socialShare.getUrl(), socialShare.getTitle(), socialShare.getDes());
                            break;
                        case 1:
                            handler.shareToWeChatMoments(v.getContext(), socialShare.getUrl(), socialShare.getTitle(), socialShare.getDes());
                            break;
                        case 2:
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_SUBJECT, "应用分享");
                            // The description and URL are joined with no separator; with
                            // description "Try this" and URL "u", the text sent is "Try thisu".
                            intent.putExtra(Intent.EXTRA_TEXT, socialShare.getDes() + socialShare.getUrl());
                            intent = Intent.createChooser(intent, socialShare.getTitle());
                            // The click's context may not be an Activity, and starting an activity
                            // from a context that is not an Activity requires a new task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            v.getContext().startActivity(intent);
                            break;
                        default:
                            break;
                    }
                    if (callback != null) {
                        callback.onResult(item);
                    }
                }
            });
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
        }

        public void bind(ShareItem item) {
            this.item = item;
            this.title.setText(item.getName());
            this.icon.setImageResource(item.getIcon());
        }
    }
}
