/*
 * Shows one idiom's details. onCreateView reads the "type" and "idiom_id" arguments, binds the
 * views, then asks AllusionDetailLoader to fetch the record with requestType and idiomId as
 * strings. onDetailLoaded passes a result to bindResult, which fills the title, image, four-cell
 * word grid and text fields. contentType picks the mode: 0 shows the record's own image and title,
 * 2 shows a fixed banner, and any other value shows a next button that requests type 1 with id 0.
 */
package com.garrilix.cdxhb.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.cdxhb.R;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.bean.cdxhb.AllusionDetailBean;
import com.garrilix.common.bean.cdxhb.AllusionDetailResult;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AllusionDetailLoader;

public class AllusionDetailFragment extends BaseFragment implements View.OnClickListener {

    private CommonRecyclerAdapter<String> idiomAdapter;
    private TextView titleView;
    private ImageView backView;
    private ImageView idiomImage;
    private RecyclerView recyclerView;
    private TextView pinyinView;
    private TextView explainView;
    private TextView allusionView;
    private TextView fromView;
    private TextView nextView;

    private FragmentActivity hostActivity;
    private List<String> words;
    /**
     * Stays 0 unless bindViews or a next tap sets it to 1.
     */
    int requestType;
    private int idiomId;
    private int contentType;

    private AllusionDetailLoader loader;

    public AllusionDetailFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        hostActivity = getActivity();
        View view = inflater.inflate(R.layout.fragment_allusion_detail, container, false);
        loader = new AllusionDetailLoader(hostActivity, this);
        if (getArguments() != null) {
            // Missing arguments leave both contentType and idiomId at 0.
            contentType = getArguments().getInt("type", 0);
            idiomId = getArguments().getInt("idiom_id", 0);
        }
        // bindViews must run before loadDetail because it can overwrite the request values. For
        // example, type 1 with idiom_id 42 sends ("1","0"), while type 0 with idiom_id 42 sends
        // ("0","42").
        bindViews(view);
        loadDetail();
        return view;
    }

    @Override
    public void initImmersionBar() {
        // Gives a white status bar and navigation bar with dark status-bar icons, and pads the
        // content to fit the system windows.
        ImmersionBar barConfig = ImmersionBar.with(this);
        barConfig.fitsSystemWindows(true);
        barConfig.statusBarColor("#ffffff");
        barConfig.navigationBarColor("#ffffff");
        barConfig.statusBarDarkFont(true, 0.2f);
        barConfig.init();
    }

    private void setupIdiomList() {
        // The adapter is built once; the four-column grid holds the four words added in
        // bindResult.
        if (idiomAdapter == null) {
            idiomAdapter = new CommonRecyclerAdapter<String>(hostActivity, R.layout.item_tool_idiom) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, String item, int position) {
                    helper.setText(R.id.idiomTv, item);
                }
            };
            recyclerView.setLayoutManager(new XGridLayoutManager(hostActivity, 4));
            recyclerView.setAdapter(idiomAdapter);
        }
    }

    private void bindResult(AllusionDetailResult detailResult) {
        // Binding is skipped when there is no result or when the base-class check isDetachedOrGone
        // reports true.
        if (detailResult == null || isDetachedOrGone()) {
            return;
        }
        if (detailResult.getChengyu() == null) {
            return;
        }
        AllusionDetailBean chengyu = detailResult.getChengyu();
        // The title and image come from the record only in mode 0. Mode 2 keeps its banner, and an
        // empty img hides the image.
        if (contentType == 0) {
            titleView.setText(chengyu.getName());
            if (!TextUtils.isEmpty(chengyu.getImg())) {
                idiomImage.setVisibility(View.VISIBLE);
                Glide.with(hostActivity)
                        .load(chengyu.getImg())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(idiomImage);
            } else {
                idiomImage.setVisibility(View.GONE);
            }
        }

        // The list is reused across loads and refilled with exactly four entries. Null words are
        // added as they are.
        if (words == null) {
            words = new ArrayList<>();
        } else {
            words.clear();
        }
        words.add(chengyu.getWord1());
        words.add(chengyu.getWord2());
        words.add(chengyu.getWord3());
        words.add(chengyu.getWord4());
        idiomAdapter.replaceAll(words);

        // These text fields are filled in every mode.
        pinyinView.setText(chengyu.getPinyin());
        fromView.setText(chengyu.getChu_cu());
        explainView.setText(chengyu.getShiyi());
        allusionView.setText(chengyu.getD_gu());
    }

    private void bindViews(View view) {
        idiomImage = view.findViewById(R.id.iv_idiom);
        recyclerView = view.findViewById(R.id.recyclerView);
        pinyinView = view.findViewById(R.id.tv_pinyin);
        fromView = view.findViewById(R.id.tv_from);
        explainView = view.findViewById(R.id.tv_explain);
        allusionView = view.findViewById(R.id.tv_allusion);
        titleView = view.findViewById(R.id.tv_title);
        nextView = view.findViewById(R.id.tv_next);
        backView = view.findViewById(R.id.iv_back);
        nextView.setOnClickListener(this);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button finishes the host activity when there is one.
                if (hostActivity != null) {
                    hostActivity.finish();
                }
            }
        });
        setupIdiomList();
        // Mode 0 waits for the loaded image. Mode 2 loads the bundled banner at once.
        if (contentType == 0) {
            nextView.setVisibility(View.GONE);
            idiomImage.setVisibility(View.VISIBLE);
        } else if (contentType == 2) {
            nextView.setVisibility(View.GONE);
            idiomImage.setVisibility(View.VISIBLE);
            Glide.with(hostActivity)
                    .load(R.mipmap.banner_bmzz_big)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(idiomImage);
        } else {
            nextView.setVisibility(View.VISIBLE);
            idiomImage.setVisibility(View.GONE);
            // Any other mode ignores the passed idiom_id and asks for type 1 with id 0.
            requestType = 1;
            idiomId = 0;
        }
    }

    private void loadDetail() {
        // The loader exists only after onCreateView, so an earlier call does nothing.
        if (loader != null) {
            loader.load(String.valueOf(requestType), String.valueOf(idiomId));
        }
    }

    @Override
    public void onClick(View v) {
        // Only tv_next is handled. Each tap resends the same ("1","0") request and rebinds
        // whatever comes back.
        switch (v.getId()) {
            case R.id.tv_next:
                requestType = 1;
                idiomId = 0;
                loadDetail();
                break;
        }
    }

    public void onDetailLoaded(AllusionDetailResult result) {
        bindResult(result);
    }

    /**
     * A failed load changes nothing, so the screen keeps its previous content.
     */
    public void onLoadFailed(int errorCode, String errorMsg) {

    }

}
