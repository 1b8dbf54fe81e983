/*
 * Lets the user pick a body part on a figure, then opens SymptomActivity with that part and the
 * current gender. Two images are stacked: ivPerson shows the drawn body, and ivBackground holds a
 * colour map in which the pixel under a touch identifies the part. onTouch records that colour on
 * press, clears it if the finger drifts, and hands it to doClick on release. The head panel's text
 * buttons instead set selectedPart and call doClick(0). The gender and front fields decide which
 * pair of images onClick loads, so they must stay in step with what is shown.
 */
package com.soltebex.prototype.tools.triage.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.tools.R;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.txutils.util.ImageUtils;

@Router("triage")
public class TriageActivity extends BaseTitleActivity implements View.OnTouchListener {
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.iv_close_tip)
    ImageView ivCloseTip;
    /**
     * 1 selects the male images and 0 the female ones; the same value is sent to SymptomActivity.
     */
    private int gender = 1;
    /**
     * True while the front view is shown; only the turn button flips it.
     */
    private boolean front = true;
    /**
     * Screen position of the press, compared with later moves to tell a tap from a drag.
     */
    private float touchRawX;
    private float touchRawY;
    /**
     * Colour read on press. 0 means no tap is pending, so ACTION_UP skips doClick.
     */
    private int pixelColor;
    /**
     * Part name set by a head panel button and used when doClick receives 0; it starts empty.
     */
    private String selectedPart = "";

    @Override
    protected String getTitleText() {
        return getString(com.soltebex.prototype.tools.R.string.tools_title_triage);
    }

    @Override
    public int getLayoutId() {
        return com.soltebex.prototype.tools.R.layout.tools_activity_triage;
    }

    @Override
    public void initView() {
        // Starts on the male front pair to match gender 1 and front true. Every call in this class
        // loads the map with false and the figure with true.
        ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_front_male_map, ivBackground, false);
        ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_male_front, ivPerson, true);
        // Only the colour map takes touches, so the pixel lookup reads ivBackground's drawable.
        ivBackground.setOnTouchListener(this);
        ivCloseTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llTip.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the activity comes back into view, for example from the symptom list, it
        // starts with the head panel hidden.
        llHead.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_face, R.id.tv_head, R.id.tv_brain, R.id.tv_eye, R.id.tv_ear, R.id.tv_nose, R.id.tv_mouse, R.id.tv_throat, R.id.turn, R.id.iv_gender})
    public void onClick(View view) {
        int id = view.getId();
        // The gender toggle keeps the current side: male front becomes female front, and male back
        // becomes female back. Both genders use the same back map, but each has its own front map.
        if (id == com.soltebex.prototype.tools.R.id.iv_gender) {
            llHead.setVisibility(View.GONE);
            if (gender == 1) {
                if (front) {
                    ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_front_female_map, ivBackground, false);
                    ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_female_front, ivPerson, true);
                } else {
                    ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_back_map, ivBackground, false);
                    ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_female_back, ivPerson, true);
                }
                ivGender.setImageResource(com.soltebex.prototype.tools.R.mipmap.tools_body_sex_woman);
                gender = 0;
            } else {
                if (front) {
                    ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_front_male_map, ivBackground, false);
                    ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_male_front, ivPerson, true);
                } else {
                    ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_back_map, ivBackground, false);
                    ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_male_back, ivPerson, true);
                }
                ivGender.setImageResource(com.soltebex.prototype.tools.R.mipmap.tools_body_sex_man);
                gender = 1;
            }
        } else if (id == com.soltebex.prototype.tools.R.id.turn) {
            llHead.setVisibility(View.GONE);
            // Turning keeps the gender. The back map is chosen without regard to gender, while the
            // front map and both figures depend on it.
            if (front) {
                ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_back_map, ivBackground, false);
                if (gender == 1) {
                    ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_male_back, ivPerson, true);
                } else {
                    ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_female_back, ivPerson, true);
                }
            } else {
                if (gender == 1) {
                    ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_front_male_map, ivBackground, false);
                    ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_male_front, ivPerson, true);
                } else {
                    ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_front_female_map, ivBackground, false);
                    ImageUtils.loadResource(this, com.soltebex.prototype.tools.R.mipmap.tools_body_female_front, ivPerson, true);
                }
            }
            // Flipped only after the new images are loaded, because the branches above test the
            // old value.
            front = !front;
        } else {
            // The remaining ids are the head panel's part buttons. Each one sets selectedPart, and
            // an id that matches none of them leaves the previous value in place.
            if (id == com.soltebex.prototype.tools.R.id.tv_head) {
                selectedPart = "头部";
            } else if (id == com.soltebex.prototype.tools.R.id.tv_brain) {
                selectedPart = "颅脑";
            } else if (id == com.soltebex.prototype.tools.R.id.tv_eye) {
                selectedPart = "眼";
            } else if (id == com.soltebex.prototype.tools.R.id.tv_throat) {
                selectedPart = "咽喉";
            } else if (id == com.soltebex.prototype.tools.R.id.tv_nose) {
                selectedPart = "鼻";
            } else if (id == com.soltebex.prototype.tools.R.id.tv_ear) {
                selectedPart = "耳";
            } else if (id == com.soltebex.prototype.tools.R.id.tv_mouse) {
                selectedPart = "口";
            } else if (id == com.soltebex.prototype.tools.R.id.tv_face) {
                selectedPart = "面部";
            }
            // 0 is the value doClick maps to selectedPart.
            doClick(0);
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The view-relative position feeds the pixel lookup, and the raw screen position
                // feeds the drag check.
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                touchRawX = motionEvent.getRawX();
                touchRawY = motionEvent.getRawY();
                Drawable drawable = ivBackground.getDrawable();
                if (drawable != null) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    // Scale the touch point to the colour map bitmap and read the colour under it
                    float xx = x * bitmapDrawable.getBitmap().getWidth() / ivPerson.getWidth();
                    // Both axes are scaled by ivPerson's size. For a 400-pixel-wide bitmap in an
                    // 800-pixel-wide view, a touch at x=200 reads column 100.
                    float yy = y * bitmapDrawable.getBitmap().getHeight() / ivPerson.getHeight();
                    pixelColor = bitmapDrawable.getBitmap().getPixel((int) xx, (int) yy);
                    // A touch on any colour other than the head colour closes an open head panel.
                    // A touch on the head colour leaves the panel for doClick to show.
                    if (pixelColor != -131071 && llHead.getVisibility() == View.VISIBLE) {
                        llHead.setVisibility(View.GONE);
                    }
                    // A touch on this colour is not consumed. Even if an ACTION_UP later passed it
                    // to doClick, no branch there matches it, so nothing opens.
                    if (pixelColor == -16777216) {
                        return false;
                    }
                    return true;
                } else {
                    // With no image loaded there is nothing to look up.
                    return false;
                }
            case MotionEvent.ACTION_MOVE:
                float moveX = motionEvent.getRawX();
                float moveY = motionEvent.getRawY();
                float cY = moveY - touchRawY;
                float cX = moveX - touchRawX;
                // The tap survives only while both axes moved less than 15 pixels. A move of 20
                // right and 5 down cancels it, as does 20 and 20.
                if (Math.abs(cX) < 15 && Math.abs(cY) < 15) {
                    return true;
                } else {
                    // Zeroing the colour cancels the tap, so the following ACTION_UP does nothing.
                    pixelColor = 0;
                    return true;
                }
            case MotionEvent.ACTION_UP:
                if (pixelColor != 0) {
                    doClick(pixelColor);
                    // The colour is reset after the click so that a later ACTION_UP cannot fire
                    // the same tap twice.
                    pixelColor = 0;
                }
                return true;
            // Other actions are consumed but leave pixelColor alone until the next press
            // overwrites it.
            default:
                return true;
        }
    }

    // Each colour of the map image stands for one body part; 0 means a part chosen from the head panel
    private void doClick(int pixel) {
        // The head colour does not open symptoms directly. It reveals the head panel, whose
        // buttons then pick a finer part.
        if (pixel == -131071) {
            llHead.setVisibility(View.VISIBLE);
        } else {
            // Each recognised colour sets the part name that is sent to SymptomActivity.
            String partName = "";
            if (pixel == -2304) {
                partName = "上肢";
            } else if (pixel == -11206910) {
                partName = "下肢";
            } else if (pixel == -65294) {
                partName = "胸部";
            } else if (pixel == -15466241) {
                partName = "腹部";
            } else if (pixel == -16646401) {
                partName = "男性生殖";
            } else if (pixel == -9149453) {
                partName = "女性生殖";
            } else if (pixel == -405753) {
                partName = "颈部";
            } else if (pixel == -14682225) {
                partName = "全身";
            } else if (pixel == -1182610) {
                partName = "盆腔";
            } else if (pixel == -3272864) {
                partName = "背部";
            } else if (pixel == -12230706) {
                partName = "骨";
            } else if (pixel == -6152212) {
                partName = "腰部";
            } else if (pixel == -1695460) {
                partName = "臀部";
            } else if (pixel == 0) {
                partName = selectedPart;
            } else {
                // A colour that matches no part opens nothing.
                return;
            }
            // The gender goes out as the int 1 or 0 that the toggle currently shows.
            SymptomActivity.start(this, partName, gender);
        }
    }
}
