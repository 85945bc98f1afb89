/*
 * The intent builders put the image list, optional titles, start position and optional thumbnail
 * list into extras, and initDataFromIntent reads them back into fields. onCreate builds the black
 * root with a pager and a caption in code and relies on those fields already being filled. The
 * pager makes one ZImageView per page and removes it again when the page is dropped, and each page
 * change rewrites the caption through showCaption.
 */
package com.jalrator.textile.common.ui.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

/**
 * Full-screen image preview: swipe between the images; the caption shows the image's title (when
 * given) and its place, e.g. "红色 2/5". A tap closes the screen. Thumbnails the caller already
 * shows (newIntent) stand in for the originals until they have loaded.
 */
public class PreviewImageActivity extends BaseActivity {
    /**
     * Extra keys shared by the intent builders and initDataFromIntent; both sides must use the
     * same strings.
     */
    private static final String KEY_IMAGES = "images";
    private static final String KEY_TITLES = "titles";
    private static final String KEY_POSITION = "position";
    private static final String KEY_DISPLAYED = "displayed";

    /**
     * Never null once read from the intent: a missing extra becomes an empty list, which gives a
     * pager with no pages.
     */
    private ArrayList<String> images;
    private ArrayList<String> titles;
    private ArrayList<String> displayed;
    private int position;
    private TextView caption;

    /**
     * A single image becomes a one-item list opened at position 0, with no titles.
     */
    public static Intent getIntent(Context context, String image) {
        ArrayList<String> images = new ArrayList<>();
        images.add(image);
        return getIntent(context, images, 0);
    }

    public static Intent getIntent(Context context, ArrayList<String> images, int position) {
        // No titles, so the caption shows only the place, such as "3/5".
        return getIntent(context, images, null, position);
    }

    public static Intent getIntent(Context context, ArrayList<String> images, ArrayList<String> titles, int position) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putStringArrayListExtra(KEY_IMAGES, images);
        intent.putStringArrayListExtra(KEY_TITLES, titles);
        intent.putExtra(KEY_POSITION, position);
        return intent;
    }

    /**
     * Like getIntent; displayed are the thumbnails the caller shows for the images (or null), shown
     * while the originals load.
     */
    public static Intent newIntent(Context context, ArrayList<String> images, ArrayList<String> displayed, int position) {
        // Goes through the overload without titles, so these captions show only the place;
        // putStringArrayListExtra returns the same intent, which lets the call chain.
        return getIntent(context, images, position).putStringArrayListExtra(KEY_DISPLAYED, displayed);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        images = intent.getStringArrayListExtra(KEY_IMAGES);
        if (images == null) {
            images = new ArrayList<>();
        }
        // Titles and thumbnails stay null when their extras are absent.
        titles = intent.getStringArrayListExtra(KEY_TITLES);
        displayed = intent.getStringArrayListExtra(KEY_DISPLAYED);
        position = intent.getIntExtra(KEY_POSITION, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        caption = new TextView(this);
        caption.setTextColor(Color.WHITE);
        // The bottom padding of 48 px keeps the caption clear of the screen's lower edge.
        caption.setPadding(0, 0, 0, 48);
        // Added after the pager, so the caption draws on top of the images.
        root.addView(caption, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so identity tells whether a view
                // belongs to a page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ZImageView image = new ZImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A thumbnail is used only when the list reaches this index: with 5 images and 3
                // thumbnails, the fourth and fifth pages load without one.
                String thumbnail = index < ListUtil.size(displayed) ? displayed.get(index) : null;
                if (StringUtil.isNotEmpty(thumbnail)) {
                    // Glide's thumbnail request fills the view until the full image has loaded.
                    Glide.with(image).load(images.get(index)).thumbnail(Glide.with(image).load(thumbnail)).into(image);
                } else {
                    image.load(images.get(index));
                }
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on any page closes the whole screen, not just that page.
                        finish();
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                // Removes the page view that instantiateItem added.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showCaption(index);
            }
        });
        // The listener is added first so later page changes update the caption; the direct call
        // below sets it for the start page as well.
        pager.setCurrentItem(position);
        showCaption(position);
    }

    private void showCaption(int index) {
        // With two titles and five images, index 1 reads "<second title> 2/5" and index 3 reads
        // "4/5".
        String title = index < ListUtil.size(titles) ? titles.get(index) + " " : "";
        caption.setText(title + (index + 1) + "/" + images.size());
    }

    /**
     * Left empty: nothing beyond what the intent carries is kept here.
     */
    @Override
    protected void doRestoreInstanceState(Bundle state) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }
}
