/*
 * Shows a video page: a two-slide carousel above a two-column grid of sample videos. onCreateView
 * binds the views, then setupViews builds the carousel and creates the adapter over the videos
 * list, then loadVideos fills that list and tells the adapter. That order matters, as loadVideos
 * calls the adapter that setupViews creates. Bindings are released in onDestroyView.
 */
package com.soltebex.prototype.news.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.prototype.news.R;
import com.soltebex.prototype.news.adapter.VideoAdapter;
import com.soltebex.prototype.news.model.VideoBean;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends Fragment {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    public static VideoFragment newInstance(String param1) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    private String param1;
    /**
     * These views are filled by ButterKnife.bind in onCreateView and set back to null by unbind in
     * onDestroyView.
     */
    @BindView(R.id.slVideo)
    SliderLayout slVideo;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvClick)
    TextView tvClick;
    @BindView(R.id.rcvVideos)
    RecyclerView rcvVideos;
    private VideoAdapter adapter;
    /**
     * The adapter reads this list directly, so it must be changed in place rather than replaced.
     */
    private List<VideoBean> videos = new ArrayList<VideoBean>();
    private Unbinder unbinder;

    public VideoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is made with the plain constructor, leaving param1
        // null.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.news_fragment_video, container, false);
        // Binding must come first, since setupViews reads slVideo and rcvVideos.
        unbinder = ButterKnife.bind(this, v);

        setupViews();
        // videos is a field that outlives the view, so loadVideos clears it before refilling.
        loadVideos();

        return v;
    }

    private void loadVideos() {
        videos.clear();
        // Four identical sample entries, all using the same drawable.
        videos.add(new VideoBean("1232", "2016-09-08", "跑步对身体的5大益处", R.drawable.news_run));
        videos.add(new VideoBean("1232", "2016-09-08", "跑步对身体的5大益处", R.drawable.news_run));
        videos.add(new VideoBean("1232", "2016-09-08", "跑步对身体的5大益处", R.drawable.news_run));
        videos.add(new VideoBean("1232", "2016-09-08", "跑步对身体的5大益处", R.drawable.news_run));
        // The adapter holds the same list, so only a refresh is needed for the new rows to show.
        adapter.notifyDataSetChanged();
    }

    private void setupViews() {
        TextSliderView sliderFirst = new TextSliderView(getActivity());
        sliderFirst.description("科教:医学护理教学视频")
                .image(R.drawable.news_run);

        TextSliderView sliderSecond = new TextSliderView(getActivity());
        sliderSecond.description("冬季养生注意事项")
                .image(R.drawable.news_banner2);

        slVideo.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        slVideo.addSlider(sliderFirst);
        slVideo.addSlider(sliderSecond);

        // Two columns, so the four samples form two rows.
        rcvVideos.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new VideoAdapter(R.layout.news_item_video, videos);
        rcvVideos.setAdapter(adapter);
    }

    @Override
    public void onStop() {
        // Pauses the carousel timer when the fragment stops.
        slVideo.stopAutoCycle();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice throws, so the field is cleared and checked to keep a second call
        // harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
