/*
 * Shows image paths or URLs in a three-column grid that ends in an upload cell, stored as a null
 * entry. The list imgs feeds the adapter built in onViewCreated. setImages, setImg and addImage
 * edit that list and then call notifyDataSetChanged, and addImage keeps the null entry last by
 * removing and re-adding it. Clicks on any cell go to the listener set through addImgListener,
 * with the cell's position and whether it is the upload cell. The mutators and getImgs need
 * onViewCreated to have run first, because the adapter and the trailing null are made there.
 */
package com.landatec.dr.widget.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.landatec.dr.R;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.databinding.FragGridImgUploadBinding;

import java.util.ArrayList;
import java.util.List;

public class GridImgUploadFragment extends Fragment {
    private FragGridImgUploadBinding binding;
    private BaseRecyclerAdapter<String> adapter;
    private List<String> imgs = new ArrayList<>();
    /**
     * The marker is null, so the null check in bind picks it out. A null path passed in would also
     * draw as an upload cell.
     */
    public final static String UPLOAD_ITEM = null;
    public interface OnClickListener{
        void onClick(View view, int position, boolean isLast, String imgPath);
    }
    private OnClickListener onClickListener;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_grid_img_upload, null,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view made again for the same fragment keeps the marker its list already ends with.
        if (imgs.isEmpty()) imgs.add(UPLOAD_ITEM);
        // The cast holds because imgs is created as an ArrayList.
        adapter = new BaseRecyclerAdapter<String>(getContext(), R.layout.item_imgview, (ArrayList<String>) imgs) {
            @Override
            public void bind(BaseRecyclerViewHolder holder, String s, final int position) {
                if(s == null){
                    holder.setSrcDrawable(R.id.img_iv, R.mipmap.icon_name_photo_upload);
                }else{
                    holder.setImageUrl(R.id.img_iv, s);
                }
                holder.setClickListener(R.id.img_iv, view -> {
                    if(onClickListener != null){
                        // isLast is true for the upload cell: with two images the list has three
                        // entries, and position 2 reports true.
                        onClickListener.onClick(view, position, position == imgs.size() - 1, s);
                    }
                });
            }
        };
        // Three columns per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setAdapter(adapter);
    }

    public void setImages(List<String> list){
        imgs.clear();
        imgs.addAll(list);
        imgs.add(UPLOAD_ITEM);
        adapter.notifyDataSetChanged();
    }

    public void setImg(int position, String imgUrl){
        imgs.set(position, imgUrl);
        adapter.notifyDataSetChanged();
    }

    public void addImage(String path){
        // Drops the null marker so the new path lands before it; for example [a, null] becomes [a,
        // b, null].
        imgs.remove(imgs.size() - 1);
        imgs.add(path);
        imgs.add(UPLOAD_ITEM);
        adapter.notifyDataSetChanged();
    }

    public List<String> getImgs(){
        // A copy without the trailing upload marker; the grid's own list stays as it is.
        return new ArrayList<>(imgs.subList(0, imgs.size() - 1));
    }

    public void addImgListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

}
