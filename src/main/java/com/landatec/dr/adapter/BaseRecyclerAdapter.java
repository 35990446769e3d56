/*
 * Provides a generic RecyclerView adapter that inflates one layout for every row and leaves
 * filling each row to a subclass's bind method. onCreateViewHolder creates an anonymous holder
 * whose bind forwards to the adapter's bind with the item cast to T. onBindViewHolder calls it
 * with the item at that position, then tags the row's root view with the position. The holder
 * offers helpers that find child views by id, keep them in a list for later lookups, and set text,
 * Glide images, visibility, size, colour, background and tags on them.
 */
package com.landatec.dr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseRecyclerViewHolder> {
    private Context context;
    /**
     * The list passed to the constructor is used as is, not copied; its size is the item count,
     * and changes to it appear only after the caller notifies the adapter.
     */
    private ArrayList<T> data;
    private int resLayout;
    /**
     * Refers to the holder created most recently by onCreateViewHolder; earlier holders are not
     * kept here.
     */
    BaseRecyclerViewHolder myViewHolder;

    public abstract void bind(BaseRecyclerViewHolder viewHolder, T item, int position);

    public BaseRecyclerAdapter(Context context, int resLayout, ArrayList<T> data) {
        this.context = context;
        this.resLayout = resLayout;
        this.data = data;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resLayout, parent, false);
        // The anonymous subclass bridges the holder's raw bind signature to the typed adapter
        // method; the cast to T is unchecked, so an item of the wrong type fails only where the
        // subclass uses it.
        myViewHolder = new BaseRecyclerViewHolder(view) {
            @Override
            public void bind(BaseRecyclerViewHolder viewHolder, Object item, int position) {
                BaseRecyclerAdapter.this.bind(viewHolder, (T) item, position);
            }
        };
        // Every holder helper searches for children under this field, so it has to be set before
        // the holder is bound.
        myViewHolder.view = view;
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        holder.bind(holder, data.get(position), position);
        // The tag is set after bind, so the root view's tag always ends up as the current
        // position, even if bind stored another tag on it.
        holder.view.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public abstract static class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
        View view = null;
        /**
         * Child views already looked up; getCahceView searches this list before a helper falls
         * back to findViewById on the root view.
         */
        List<View> views = new ArrayList<>();

        public BaseRecyclerViewHolder(View view) {
            super(view);
        }

        /**
         * Looks the view up every time and appends it to the list, and changes nothing if the id
         * does not name a TextView.
         */
        public void setText(int id, String text) {
            View v = view.findViewById(id);
            views.add(v);
            if (v instanceof TextView) {
                ((TextView) v).setText(text);
            }
        }

        /**
         * Sets only the left compound drawable from a resource id; the zeros leave top, right and
         * bottom without a drawable.
         */
        public void setCompoundDrawablesLeftWithIntrinsicBounds(int id, int resourceId) {
            View v = view.findViewById(id);
            views.add(v);
            if (v instanceof TextView) {
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
            }
        }

        public View getRootView() {
            return view;
        }

        /**
         * Accepts a drawable resource id as an Integer or a URL as a String; any other
         * Serializable type, or a view that is not an ImageView, leaves the image unchanged.
         */
        public <T extends Serializable> void setImageUrl(int id, T t) {
            View v = getCahceView(id);
            if (v == null) {
                v = view.findViewById(id);
                views.add(v);
            }
            if (v instanceof ImageView) {
                if (t instanceof Integer) {
                    int resId = (int) t;

                    Glide.with(view.getContext()).load(resId).into((ImageView) v);
                } else if (t instanceof String) {
                    String url = (String) t;
                    Glide.with(view.getContext()).load(url).into((ImageView) v);
                }
            }
        }

        public <T extends Serializable> void setImageUrl(int id, T t, int errorImg) {
            View v = getCahceView(id);
            if (v == null) {
                v = view.findViewById(id);
                views.add(v);
            }
            if (v instanceof ImageView) {
                if (t instanceof Integer) {
                    int resId = (int) t;

                    // The error drawable is set through applyDefaultRequestOptions on the request
                    // manager for this context, not on the single request as in setRaduisImageUrl.
                    Glide.with(view.getContext()).applyDefaultRequestOptions(new RequestOptions().error(errorImg)).load(resId).into((ImageView) v);
                } else if (t instanceof String) {
                    String url = (String) t;
                    Glide.with(view.getContext()).applyDefaultRequestOptions(new RequestOptions().error(errorImg)).load(url).into((ImageView) v);
                }
            }
        }

        public <T extends Serializable> void setRaduisImageUrl(int radius, int id, T t, int errorImg) {
            View v = getCahceView(id);
            if (v == null) {
                v = view.findViewById(id);
                views.add(v);
            }
            if (v instanceof ImageView) {
                if (t instanceof Integer) {
                    int resId = (int) t;

                    // RoundedCorners takes the radius in pixels and is applied as a bitmap
                    // transformation, together with the error drawable.
                    Glide.with(view.getContext()).load(resId).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)).error(errorImg)).into((ImageView) v);
                } else if (t instanceof String) {
                    String url = (String) t;
                    Glide.with(view.getContext()).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)).error(errorImg)).into((ImageView) v);
                }
            }
        }

        private View getCahceView(int id) {
            View v = null;
            // Checks every entry and returns the last one with a matching id, so with duplicates
            // the newest wins; the scan stops at the first null entry, which the setters store
            // when findViewById finds nothing.
            for (int i = 0; i < views.size(); i++) {
                if (views.get(i) == null) {
                    break;
                }
                if (views.get(i).getId() == id) {
                    v = views.get(i);
                }
            }
            return v;
        }

        public void setClickListener(int viewId, View.OnClickListener onClickListener) {
            View v = getCahceView(viewId);
            if (v == null) {
                // A view found here is not added to the list, and if no child has this id,
                // setOnClickListener on null throws a NullPointerException.
                v = view.findViewById(viewId);
            }
            v.setOnClickListener(onClickListener);
        }

        public View findViewById(int viewId) {
            View v = getCahceView(viewId);
            if (v == null) {
                v = view.findViewById(viewId);
            }
            return v;
        }

        public void setVisibility(int id, int visibility) {
            View v = getCahceView(id);
            if (v == null) {
                v = view.findViewById(id);
                views.add(v);
            }
            v.setVisibility(visibility);
        }

        public void setTextSize(int id, int size) {
            View v = getCahceView(id);
            if (v == null) {
                v = view.findViewById(id);
                views.add(v);
            }
            if (v instanceof TextView) {
                ((TextView) v).setTextSize(size);
            }
        }

        public void setSrcDrawable(int id, int resid) {
            View v = getCahceView(id);
            if (v == null) {
                v = view.findViewById(id);
                views.add(v);
            }
            if (v instanceof ImageView) {
                ((ImageView) v).setImageResource(resid);
            }
        }

        public void setBackground(int id, int resId) {
            View v = getCahceView(id);
            if (v == null) {
                v = view.findViewById(id);
                views.add(v);
            }
            v.setBackgroundResource(resId);
        }

        public void setSize(int id, int widthdp, int heightdp) {
            View v = getCahceView(id);
            if (v == null) {
                v = view.findViewById(id);
                views.add(v);
            }
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            // Both values are in dp and are converted to pixels with the screen density before
            // they are written into the view's existing layout params.
            layoutParams.width = new DensityUtil().dip2px(widthdp);
            layoutParams.height = new DensityUtil().dip2px(heightdp);
            v.setLayoutParams(layoutParams);
        }

        public void setTextColor(int id, int color) {
            // The cast comes before the null check, so a cached view that is not a TextView throws
            // ClassCastException.
            TextView v = (TextView) getCahceView(id);
            if (v == null) {
                v = (TextView) view.findViewById(id);
                views.add(v);
            }

            v.setTextColor(color);
        }

        /**
         * Reads a child's tag; the row's own position tag from onBindViewHolder is on getRootView
         * instead.
         */
        public Object getTag(int id) {
            View v = getCahceView(id);
            if (v == null) {
                v = view.findViewById(id);
                views.add(v);
            }
            return v.getTag();
        }

        public void setTag(int id, Object tag) {
            View v = getCahceView(id);
            if (v == null) {
                v = view.findViewById(id);
                views.add(v);
            }
            v.setTag(tag);
        }

        /**
         * Implemented by the anonymous holder in onCreateViewHolder; adapter subclasses implement
         * the adapter's bind instead.
         */
        public abstract void bind(BaseRecyclerViewHolder viewHolder, T item, int position);
    }
}
